/*
 * Checks the agency grid on the fifth page: each of its 33 cells shows its agency's title and a
 * drawable, and a tap opens that agency's site in NewsDetailActivity. With CONNECTION_STATUS 0, a
 * tap only shows a toast.
 */
package com.telneria.newspaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.telneria.newspaper.utils.GridViewItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewsAgencyFragmentTest {

    private static GridView grid(MainActivity activity) {
        return (GridView) Host.page(activity, 4).getView().findViewById(R.id.gridView1);
    }

    @Test
    public void gridShowsEachAgencyAndOpensItsPage() throws Exception {
        MainActivity activity = Host.start(Host.mainIntent(4, 1, ""));
        GridView grid = grid(activity);
        assertEquals(33, grid.getAdapter().getCount());
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // getView gets no recycled view, so each cell is inflated and bound from scratch.
            View cell = grid.getAdapter().getView(i, null, grid);
            GridViewItem item = (GridViewItem) grid.getItemAtPosition(i);
            assertEquals(item.title, ((TextView) cell.findViewById(R.id.textView1)).getText().toString());
            // link_image is only the failure message, naming the item whose drawable is null.
            assertNotNull(item.link_image, ((ImageView) cell.findViewById(R.id.imageView1)).getDrawable());
        }
        assertEquals("বিবিসি বাংলা", ((GridViewItem) grid.getItemAtPosition(5)).title);

        grid.performItemClick(null, 5, 0);
        Intent detail = Host.nextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("https://www.bbc.com/bengali", detail.getStringExtra("DETAIL_URL"));
    }

    @Test
    public void offlineTapSaysSo() throws Exception {
        // Status 0 blocks taps here even though the network is still up, unlike the news list,
        // which goes by the live network.
        MainActivity activity = Host.start(Host.mainIntent(4, 0, ""));
        grid(activity).performItemClick(null, 0, 0);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Please check your internet connection.", ShadowToast.getTextOfLatestToast());
    }
}
