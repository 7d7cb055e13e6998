/*
 * Runs a full start-up that prints what it finds instead of asserting. It serves the feed folder,
 * launches the landing screen and follows each activity the app starts until MainActivity is
 * reached. It then prints the tab titles, the selected tab and the rows of the page the pager
 * shows.
 */
package com.telneria.newspaper;

import android.app.ActionBar;
import android.app.Activity;
import android.support.v4.app.ListFragment;
import android.support.v4.view.ViewPager;
import android.widget.ListAdapter;

import com.telneria.newspaper.utils.ListViewItem;

import java.io.File;

import newsfeed.NewsFeedServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as a device would, with the news feed stand-in serving stubs/feed (or the folder
 * that -Dfeed.dir names), and prints what the main screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        new NewsFeedServer(new File(System.getProperty("feed.dir", "stubs/feed")));
        Activity activity = Robolectric.buildActivity(LandingScreenActivity.class).setup().get();
        // The chain may pass through other screens; each step waits up to Host.await's 20 seconds
        // for the next intent.
        while (!(activity instanceof MainActivity)) {
            activity = Host.start(Host.nextStartedActivity());
        }
        ActionBar actionBar = activity.getActionBar();
        for (int i = 0; i < actionBar.getTabCount(); i++) {
            CharSequence text = actionBar.getTabAt(i).getText();
            // The fifth tab has only an icon, so its text is null.
            System.out.println("tab " + i + ": " + (text != null ? text : "[news agencies]"));
        }
        System.out.println("selected tab: " + actionBar.getSelectedNavigationIndex());
        int page = ((ViewPager) activity.findViewById(R.id.pager)).getCurrentItem();
        Object shown = Host.page((MainActivity) activity, page);
        // Pages that are not ListFragments list no rows.
        ListAdapter list = shown instanceof ListFragment ? ((ListFragment) shown).getListAdapter() : null;
        for (int i = 0; list != null && i < list.getCount(); i++) {
            ListViewItem item = (ListViewItem) list.getItem(i);
            System.out.println(item.site_name + " " + item.news_time + " | " + item.title);
        }
    }
}
