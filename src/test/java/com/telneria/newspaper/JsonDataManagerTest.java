/*
 * Checks JsonDataManager's two pure helpers: the relative-time text for a publish time, and paging
 * through one category of a dataset.
 */
package com.telneria.newspaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telneria.newspaper.utils.JsonDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonDataManagerTest {

    private final JsonDataManager manager = new JsonDataManager(Host.context());

    @Test
    public void newsTimeFallsIntoItsBucket() {
        // Each case subtracts from epoch seconds plus 21600, the same shifted now that
        // Host.dataset uses for its publish times.
        long now = System.currentTimeMillis() / 1000L + 21600;
        assertEquals("- এই মাত্র", manager.formatNewsTime(now - 10 * 60));
        assertEquals("- একটু আগে", manager.formatNewsTime(now - 20 * 60));
        assertEquals("- 45 মিনিট আগে", manager.formatNewsTime(now - 45 * 60));
        // Five hours and one minute shows 5 whole hours, and 50 hours shows 2 days, so both round
        // down.
        assertEquals("- 5 ঘন্টা আগে", manager.formatNewsTime(now - 5 * 3600 - 60));
        assertEquals("- 2 দিন আগে", manager.formatNewsTime(now - 50 * 3600));
    }

    @Test
    public void pagesEndWithTheCategoryAndBadDataGivesNothing() {
        String json = "{\"latestNewsList\":[{\"site_name\":\"s\",\"news_time\":0,\"title\":\"t\",\"detail_url\":\"u\",\"has_image\":\"0\"}]}";
        // With has_image "0" and no image_url key, image_url becomes "", which ListViewAdapter
        // treats as no picture.
        assertEquals("", manager.parseJsonData(json, "latestNewsList", 1, 15).get(0).image_url);
        assertTrue(manager.parseJsonData(json, "latestNewsList", 2, 15).isEmpty());
        assertTrue(manager.parseJsonData("{}", "latestNewsList", 1, 15).isEmpty());
        assertEquals(0, manager.countJsonDataItems(null, "latestNewsList"));
    }
}
