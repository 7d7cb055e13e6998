/*
 * Checks MainActivity's five tabs and its pager, which must stay on the same index whichever one
 * moves, and its ad schedule: opened articles are counted across all tabs and an ad plays on the
 * return to this screen.
 */
package com.telneria.newspaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.ActionBar;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.ListView;

import com.jirbo.adcolony.AdColonyAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void tabsAndPagerFollowEachOther() throws Exception {
        MainActivity activity = Host.start(Host.mainIntent(2, 1, Host.dataset("news", 3)));
        ActionBar actionBar = activity.getActionBar();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        String[] titles = {"সর্বশেষ", "নির্বাচিত", "বিনোদন", "প্রযুক্তি"};
        // Four news tabs with Bengali titles, plus a fifth, icon-only tab for the agency grid at
        // index 4.
        assertEquals(5, actionBar.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], actionBar.getTabAt(i).getText());
        }
        assertNull(actionBar.getTabAt(4).getText());
        assertNotNull(actionBar.getTabAt(4).getIcon());
        // ACTIVE_TAB 2 selects both the tab and the pager page.
        assertEquals(2, actionBar.getSelectedNavigationIndex());
        assertEquals(2, pager.getCurrentItem());

        actionBar.selectTab(actionBar.getTabAt(4));
        assertEquals(4, pager.getCurrentItem());
        pager.setCurrentItem(1);
        assertEquals(1, actionBar.getSelectedNavigationIndex());
    }

    /** MainActivity as it is, counting the ads that AdColony starts for it. */
    public static class AdCountingActivity extends MainActivity {
        int adsStarted;

        /**
         * Overridden without calling super, so MainActivity's own ad-start handling does not run
         * here.
         */
        @Override
        public void onAdColonyAdStarted(AdColonyAd ad) {
            adsStarted++;
        }
    }

    @Test
    public void everyThirdArticleAcrossTabsShowsAnAdOnReturn() throws Exception {
        ActivityController<AdCountingActivity> controller = Robolectric.buildActivity(AdCountingActivity.class,
                Host.mainIntent(0, 1, Host.dataset("news", 3)).setClass(Host.context(), AdCountingActivity.class)).setup();
        AdCountingActivity activity = controller.get();
        ListView latest = ((NewsListFragment) Host.page(activity, 0)).getListView();
        ListView lead = ((NewsListFragment) Host.page(activity, 1)).getListView();
        // Expected count after each return: the first article plays an ad, then every third one
        // after it, so articles 1, 4 and 7 raise the count.
        int[] adsAfterEachArticle = {1, 1, 1, 2, 2, 2, 3};
        for (int article = 0; article < adsAfterEachArticle.length; article++) {
            // Article 0 comes from the latest list and articles 1 and 2 from the lead list,
            // showing that the count is shared across tabs; the rest come from the agency grid.
            if (article < 3) {
                (article == 0 ? latest : lead).performItemClick(null, article, 0);
            } else {
                ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(4);
                // The grid is looked up after the switch, so the pager has already created page 4.
                GridView grid = (GridView) Host.page(activity, 4).getView().findViewById(R.id.gridView1);
                grid.performItemClick(null, article, 0);
            }
            // Pausing and resuming acts as the return from the opened article, which is when the
            // ad starts.
            controller.pause().resume();
            assertEquals("ads after article " + (article + 1), adsAfterEachArticle[article], activity.adsStarted);
        }
    }
}
