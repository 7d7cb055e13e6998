/*
 * Gathers the helpers the Robolectric tests share: waiting for background work while running the
 * main looper, following the activity starts the app asks for, building the intents and JSON
 * datasets the screens take, and serving a dataset from a temporary folder through NewsFeedServer.
 * Tests usually chain them as serve, start, await.
 */
package com.telneria.newspaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import newsfeed.NewsFeedServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part under Robolectric: runs the main looper while the app's background work goes on,
 * and starts the activities that the app asks for.
 */
public class Host {

    public static void await(BooleanSupplier done) throws InterruptedException {
        // The 20-second limit turns a hang into a failed assertion rather than a stuck test run.
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the app did not get there in time");
            }
            // The short sleep lets background threads get ahead; idling the main looper for up to
            // 100 ms of its clock then runs the callbacks they posted, such as onPostExecute.
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    public static Intent nextStartedActivity() throws InterruptedException {
        Intent[] next = new Intent[1];
        // A one-element array carries the intent out of the lambda, which can only assign to
        // effectively final locals; getNextStartedActivity removes the intent it returns, so each
        // call sees the next start.
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
        // The class comes from the intent's component name, so the intent must name an activity
        // class explicitly.
        Class<T> activityClass = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(activityClass, intent).setup().get();
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** The intent that LandingScreenActivity starts MainActivity with. */
    public static Intent mainIntent(int activeTab, int connectionStatus, String json) {
        return new Intent(context(), MainActivity.class).putExtra("ACTIVE_TAB", activeTab)
                .putExtra("CONNECTION_STATUS", connectionStatus).putExtra("JSON_DATA_STRING", json);
    }

    /** The fragment that MainActivity's pager shows at a position. */
    public static Fragment page(FragmentActivity activity, int position) {
        // FragmentPagerAdapter tags the fragments it adds with android:switcher:, the pager id and
        // the position, so this finds a page only after the pager has created it.
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
    }

    /**
     * A dataset with the given number of entries in each category; the first entry of each has the
     * stand-in's picture, and all were published two and a half hours ago.
     */
    public static String dataset(String titles, int entries) {
        // Seconds now, plus the same 21600 that JsonDataManagerTest adds, minus 9000 seconds: two
        // and a half hours, which shows as "- 2 ঘন্টা আগে" in NewsListFragmentTest.
        long newsTime = System.currentTimeMillis() / 1000L + 21600 - 9000;
        List<String> categories = new ArrayList<String>();
        for (String category : new String[] {"latestNewsList", "leadNewsList", "entertainmentNewsList", "technologyNewsList"}) {
            List<String> items = new ArrayList<String>();
            for (int i = 0; i < entries; i++) {
                // For titles "news" and 1 entry, the only latestNewsList entry has title "news
                // latestNewsList 0", a detail_url ending /news/latestNewsList/0 and has_image "1";
                // only index 0 gets "1".
                items.add(String.format("{\"site_name\":\"site %d\",\"news_time\":%d,\"title\":\"%s %s %d\","
                        + "\"detail_url\":\"http://newsfeed.example/news/%s/%d\",\"has_image\":\"%s\","
                        + "\"image_url\":\"http://newsfeed.example/newspaper/picture.png\"}",
                        i, newsTime, titles, category, i, category, i, i == 0 ? "1" : "0"));
            }
            categories.add("\"" + category + "\":[" + String.join(",", items) + "]");
        }
        return "{" + String.join(",", categories) + "}";
    }

    /** Starts the news feed stand-in on a new folder that holds this dataset and the sample picture. */
    public static NewsFeedServer serve(String dataset) throws IOException {
        File folder = Files.createTempDirectory("feed").toFile();
        File newspaper = new File(folder, "newspaper");
        newspaper.mkdir();
        Files.write(new File(newspaper, "api_dataset").toPath(), dataset.getBytes(StandardCharsets.UTF_8));
        // The picture is copied from stubs/feed, so tests must run with that folder under the
        // working directory.
        Files.copy(Paths.get("stubs/feed/newspaper/picture.png"), new File(newspaper, "picture.png").toPath());
        return new NewsFeedServer(folder);
    }
}
