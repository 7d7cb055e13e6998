/*
 * Holds a blocking helper that turns a picture address into a Bitmap, used by the list rows'
 * background downloads.
 */
package com.telneria.newspaper.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class Utility {

    /**
     * Downloads and decodes the picture at imageUrl; null when that fails. Blocks, so call it off
     * the UI thread.
     */
    public static Bitmap getBitmapFromUrl(String imageUrl) {
        try {
            InputStream inputStream = new URL(imageUrl).openStream();
            // decodeStream gives null for data it cannot decode, so callers get null both for that
            // and for network errors.
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
            return bitmap;
        } catch (IOException e) {
            return null;
        }
    }
}
