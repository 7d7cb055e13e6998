/*
 * Checks the start-up decision of the landing screen: it always starts MainActivity and finishes,
 * and the extras it passes depend on whether the feed answers and whether a cached copy exists.
 * The four launches run in order and share the cache file, so each case relies on the state the
 * previous one left.
 */
package com.telneria.newspaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.telneria.newspaper.utils.InternalStorageManager;

import newsfeed.NewsFeedServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LandingScreenActivityTest {

    private Intent launch() throws InterruptedException {
        LandingScreenActivity activity = Robolectric.buildActivity(LandingScreenActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mainSpinner1).getVisibility());
        // Waits while the app loads in the background, failing after 20 seconds if MainActivity is
        // never started.
        Intent main = Host.nextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        return main;
    }

    private void assertStarts(Intent main, int activeTab, int connectionStatus, String json) {
        assertEquals(activeTab, main.getIntExtra("ACTIVE_TAB", -1));
        assertEquals(connectionStatus, main.getIntExtra("CONNECTION_STATUS", -1));
        assertEquals(json, main.getStringExtra("JSON_DATA_STRING"));
    }

    @Test
    public void loadsTheFeedCachesItAndFallsBackToTheCache() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        InternalStorageManager storage = new InternalStorageManager();
        String dataset = Host.dataset("feed", 3);
        NewsFeedServer feed = Host.serve(dataset);
        assertStarts(launch(), 0, 1, dataset);
        // A successful load is also written to NewsListCache, which the later cases fall back on.
        assertEquals(dataset, storage.readFile(context, "NewsListCache"));
        feed.stop();

        // The feed answers, but with nothing: still connected, the cache is shown.
        feed = Host.serve("");
        assertStarts(launch(), 0, 1, dataset);
        feed.stop();

        // With no active network the status becomes 0, but the cached dataset still goes through
        // on tab 0.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertStarts(launch(), 0, 0, dataset);

        context.deleteFile("NewsListCache");
        // With neither network nor cache, MainActivity opens on tab 4, the agency grid, with empty
        // data.
        assertStarts(launch(), 4, 0, "");
    }
}
