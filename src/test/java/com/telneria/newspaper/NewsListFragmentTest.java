/*
 * Checks the news list tabs end to end. Each tab shows the first 15 entries of its category, and
 * scrolling to the last row appends the next page from data already held. Pull-to-refresh reloads
 * from the feed and falls back to the cache, a load that ends after the screen is gone still
 * writes the cache, and a tap opens the article unless there is no network.
 */
package com.telneria.newspaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.telneria.newspaper.utils.InternalStorageManager;
import com.telneria.newspaper.utils.ListViewItem;

import java.util.ArrayList;
import java.util.List;

import newsfeed.NewsFeedServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class NewsListFragmentTest {

    private static ListView list(MainActivity activity, int tab) {
        return ((NewsListFragment) Host.page(activity, tab)).getListView();
    }

    private static String title(ListView list, int position) {
        return ((ListViewItem) list.getItemAtPosition(position)).title;
    }

    @Test
    public void eachTabListsTheFirstPageOfItsCategory() throws Exception {
        // Served only so the first row's picture can be downloaded; the list data comes from the
        // intent.
        Host.serve(Host.dataset("news", 20));
        MainActivity activity = Host.start(Host.mainIntent(0, 1, Host.dataset("news", 20)));
        ListView latest = list(activity, 0);
        // 15 is the page size, as in JsonDataManagerTest's parseJsonData calls, so 20 entries give
        // 15 rows.
        assertEquals(15, latest.getAdapter().getCount());
        assertEquals("news leadNewsList 14", title(list(activity, 1), 14));

        View row = latest.getAdapter().getView(0, null, latest);
        assertEquals("site 0", ((TextView) row.findViewById(R.id.tvSiteName)).getText().toString());
        // Entries were published 9000 seconds ago, two and a half hours, which shows as 2 hours.
        assertEquals("- 2 ঘন্টা আগে", ((TextView) row.findViewById(R.id.tvNewsTime)).getText().toString());
        assertEquals("news latestNewsList 0", ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
        ImageView icon = (ImageView) row.findViewById(R.id.ivIcon);
        // The first entry has a picture, 120 pixels wide; the placeholder is 64.
        Host.await(() -> ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth() == 120);
    }

    @Test
    public void scrollingToTheEndAppendsTheNextPageUpToTheCount() throws Exception {
        MainActivity activity = Host.start(Host.mainIntent(0, 1, Host.dataset("news", 20)));
        ListView latest = list(activity, 0);
        // Selecting index 14, the last row of the first page, counts as reaching the end and
        // starts the next page, which shows a footer while it loads.
        latest.setSelection(14);
        Host.await(() -> latest.getFooterViewsCount() == 1);
        // The user turns to another tab before the page is added, and the list's view goes.
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        // Without smooth scrolling the pager moves at once, so the latest tab's view goes before
        // the page is added.
        pager.setCurrentItem(4, false);
        Host.await(() -> latest.getFooterViewsCount() == 0);
        pager.setCurrentItem(0);
        // Back on tab 0, a new list view shows all 20 rows, so the appended page was kept with the
        // fragment, not the view.
        assertEquals(20, list(activity, 0).getAdapter().getCount());
        assertEquals("news latestNewsList 19", title(list(activity, 0), 19));
    }

    @Test
    public void pullToRefreshReloadsTheFeedOrShowsTheCacheOffline() throws Exception {
        Context context = Host.context();
        NewsFeedServer feed = Host.serve(Host.dataset("first", 20));
        // With no data at start, the fragment loads by itself.
        MainActivity activity = Host.start(Host.mainIntent(0, 1, ""));
        ListView latest = list(activity, 0);
        Host.await(() -> latest.getAdapter() != null && title(latest, 0).equals("first latestNewsList 0"));
        feed.stop();
        // The feed is stopped, yet the next page still appears, since it comes from the dataset
        // already loaded.
        latest.setSelection(14);
        Host.await(() -> latest.getAdapter().getCount() == 20);

        String refreshed = Host.dataset("refreshed", 20);
        feed = Host.serve(refreshed);
        SwipeRefreshLayout.OnRefreshListener pull = ReflectionHelpers.getField(latest.getParent(), "mListener");
        pull.onRefresh();
        Host.await(() -> title(latest, 0).equals("refreshed latestNewsList 0"));
        // A refresh starts over at the first page of 15 and rewrites the cache.
        assertEquals(15, latest.getAdapter().getCount());
        assertEquals(refreshed, new InternalStorageManager().readFile(context, "NewsListCache"));
        feed.stop();
        latest.setSelection(14);
        Host.await(() -> latest.getAdapter().getCount() == 20);
        assertEquals("refreshed latestNewsList 15", title(latest, 15));

        new InternalStorageManager().writeFile(context, "NewsListCache", Host.dataset("cached", 3));
        // With the feed stopped, a refresh falls back to whatever NewsListCache holds, here a
        // 3-entry dataset, and shows a toast.
        pull.onRefresh();
        Host.await(() -> title(latest, 0).equals("cached latestNewsList 0"));
        assertEquals("Please connect with internet.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLoadThatEndsAfterTheScreenIsGoneIsStillCached() throws Exception {
        String dataset = Host.dataset("late", 3);
        Host.serve(dataset);
        // The loads are held until the screen is gone.
        List<Runnable> loads = new ArrayList<Runnable>();
        // Every AsyncTask goes to this list instead of running, so the loads can be run after the
        // activity is destroyed.
        ShadowPausedAsyncTask.overrideExecutor(loads::add);
        Robolectric.buildActivity(MainActivity.class, Host.mainIntent(0, 1, "")).setup().pause().stop().destroy();
        // Running the held tasks here and then idling the main looper delivers their results after
        // destroy.
        loads.forEach(Runnable::run);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(dataset, new InternalStorageManager().readFile(Host.context(), "NewsListCache"));
    }

    @Test
    public void tapOpensTheArticleUnlessOfflineWithoutNetwork() throws Exception {
        // Status 0 with the network still up: a list tap still opens the article, since the list
        // goes by the live network.
        MainActivity activity = Host.start(Host.mainIntent(0, 0, Host.dataset("news", 3)));
        ListView latest = list(activity, 0);
        latest.performItemClick(null, 2, 0);
        Intent detail = Host.nextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("http://newsfeed.example/news/latestNewsList/2", detail.getStringExtra("DETAIL_URL"));

        // Taking the active network away is what blocks the tap.
        shadowOf((ConnectivityManager) Host.context().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        latest.performItemClick(null, 1, 0);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Please check your internet connection.", ShadowToast.getTextOfLatestToast());
    }
}
