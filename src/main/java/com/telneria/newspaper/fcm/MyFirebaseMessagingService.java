/*
 * Turns each incoming Firebase data message into a system notification. onMessageReceived reads
 * six string fields from the data map, passing any that are absent as null, and hands them to
 * sendNotification. That method picks what a tap opens, adds optional images fetched by
 * Utility.getBitmapFromUrl, and posts the notification. A non-empty marketId sends the tap to a
 * store listing; otherwise the tap reopens LandingScreenActivity, optionally with a numeric item
 * id.
 */
package com.telneria.newspaper.fcm;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.telneria.newspaper.LandingScreenActivity;
import com.telneria.newspaper.R;
import com.telneria.newspaper.utils.Utility;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        String title = data.get("title");
        String message = data.get("message");
        String largeIconUrl = data.get("largeIconUrl");
        String bigPictureUrl = data.get("bigPictureUrl");
        String itemId = data.get("itemId");
        String marketId = data.get("marketId");

        sendNotification(title, message, largeIconUrl, bigPictureUrl, itemId, marketId);
    }

    private void sendNotification(String title, String message, String largeIconUrl,
                                  String bigPictureUrl, String itemId, String marketId) {
        PendingIntent pendingIntent;
        if(marketId != null && !marketId.isEmpty()) {
            String updateUrl = "market://details?id=" + marketId;
            Uri uri = Uri.parse(updateUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            pendingIntent = PendingIntent.getActivity(this, 0 ,intent ,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            Intent intent = new Intent(this, LandingScreenActivity.class);
            if(itemId != null && !itemId.isEmpty()) {
                // itemId must be a decimal integer string, because Integer.parseInt throws
                // NumberFormatException on anything else, such as "12a".
                intent.putExtra("MOBILE_ID", Integer.parseInt(itemId));
            }
            // RESTART is set on every landing-screen tap, and FLAG_ACTIVITY_CLEAR_TOP clears any
            // activities above an existing LandingScreenActivity in the task.
            intent.putExtra("RESTART", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // FLAG_ONE_SHOT lets this pending intent fire only once.
            pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                    PendingIntent.FLAG_ONE_SHOT);
        }

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        Bitmap largeIcon;
        // The large icon and the big picture are each added only when their URL is non-empty; an
        // empty string counts as absent, just like null.
        if(largeIconUrl != null && !largeIconUrl.isEmpty()) {
            largeIcon = Utility.getBitmapFromUrl(largeIconUrl);
            notificationBuilder.setLargeIcon(largeIcon);
        }

        if(bigPictureUrl != null && !bigPictureUrl.isEmpty()) {
            Bitmap bigPicture = Utility.getBitmapFromUrl(bigPictureUrl);
            NotificationCompat.BigPictureStyle notifyStyle = new NotificationCompat
                    .BigPictureStyle();
            // The summary repeats the message so the text still shows when the notification is
            // expanded to the picture.
            notifyStyle.setSummaryText(message);
            notifyStyle.bigPicture(bigPicture);

            notificationBuilder.setStyle(notifyStyle);
        }

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Because the ID is always 0, each new notification replaces the one already shown instead
        // of adding another.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }
}
