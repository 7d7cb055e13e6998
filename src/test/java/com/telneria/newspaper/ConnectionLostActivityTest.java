/*
 * Checks the connection-lost screen: a tap shows a checking state, and a failed check returns to
 * the retry prompt with a toast. A successful check starts the landing screen and finishes this
 * one, and taps made while a check is running are ignored.
 */
package com.telneria.newspaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import newsfeed.NewsFeedServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ConnectionLostActivityTest {

    @Test
    public void tapChecksTheConnectionOnceAtATime() throws Exception {
        NewsFeedServer feed = Host.serve(Host.dataset("news", 1));
        ConnectionLostActivity activity = Host.start(new Intent(Host.context(), ConnectionLostActivity.class));
        View screen = activity.findViewById(R.id.mainLayout);
        TextView retry = (TextView) activity.findViewById(R.id.tvRetry);
        View progress = activity.findViewById(R.id.pbRefresh);

        // With the feed stopped the network is still up, so the check fails on the feed request
        // itself.
        feed.stop();
        screen.performClick();
        assertEquals("Checking Connection...", retry.getText().toString());
        assertEquals(View.VISIBLE, progress.getVisibility());
        Host.await(() -> "Tap to Retry".equals(retry.getText().toString()));
        assertEquals("Please check your internet connection.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivRefresh).getVisibility());

        Host.serve(Host.dataset("news", 1));
        screen.performClick();
        // The second tap comes while the first check is still running and must not start another
        // check.
        screen.performClick();
        Intent landing = Host.nextStartedActivity();
        assertEquals(LandingScreenActivity.class.getName(), landing.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // The text returns to the retry prompt once the check ends, even after a success.
        Host.await(() -> "Tap to Retry".equals(retry.getText().toString()));
        // A second check would start the landing screen once more.
        Thread.sleep(300);
        // Gives a second check time to finish and post its result before asserting that no further
        // start was asked for.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("a second check ran", shadowOf(activity).getNextStartedActivity());
    }
}
