/*
 * Checks how the messaging service turns a data message into a notification: title and text come
 * from the message, and a picture address becomes a large icon or a big picture. The tap target
 * depends on which of itemId and marketId is present.
 */
package com.telneria.newspaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.telneria.newspaper.fcm.MyFirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    /**
     * Served by Host.serve from the copied picture.png.
     */
    private static final String PICTURE = "http://newsfeed.example/newspaper/picture.png";

    /** Hands the service a data message as Google Play services would, and gives the notification it posts. */
    private static Notification receive(String... data) {
        Bundle bundle = new Bundle();
        // Arguments come in key, value pairs; an odd count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < data.length; i += 2) {
            bundle.putString(data[i], data[i + 1]);
        }
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(bundle));
        NotificationManager manager = (NotificationManager) Host.context().getSystemService(Context.NOTIFICATION_SERVICE);
        // Each message is read back under id 0, so each call returns the notification just posted.
        return shadowOf(manager).getNotification(0);
    }

    private static Intent tapIntent(Notification notification) {
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void dataMessagesBecomeNotifications() throws Exception {
        // The feed is served so that the picture addresses load.
        Host.serve(Host.dataset("news", 1));
        Notification notification = receive("title", "শিরোনাম", "message", "বার্তা", "itemId", "7", "largeIconUrl", PICTURE);
        assertEquals("শিরোনাম", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("বার্তা", notification.extras.getString(Notification.EXTRA_TEXT));
        assertNotNull(notification.getLargeIcon());
        Intent tap = tapIntent(notification);
        assertEquals(LandingScreenActivity.class.getName(), tap.getComponent().getClassName());
        // itemId arrives as the string "7" and reaches the landing screen as the int MOBILE_ID 7,
        // with RESTART set.
        assertEquals(7, tap.getIntExtra("MOBILE_ID", 0));
        assertTrue(tap.getBooleanExtra("RESTART", false));

        notification = receive("title", "t", "message", "m", "marketId", "com.example.app", "bigPictureUrl", PICTURE);
        assertEquals("market://details?id=com.example.app", tapIntent(notification).getDataString());
        // bigPictureUrl selects the big-picture style rather than just a large icon.
        assertEquals(Notification.BigPictureStyle.class.getName(), notification.extras.getString(Notification.EXTRA_TEMPLATE));

        // With neither an item nor a market, a tap opens the app.
        notification = receive("title", "t", "message", "only text");
        assertEquals("only text", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(LandingScreenActivity.class.getName(), tapIntent(notification).getComponent().getClassName());
    }
}
