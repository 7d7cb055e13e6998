/*
 * Writes and reads whole strings as UTF-8 files in app-private storage, such as the news list
 * cache that the tests read back under the name NewsListCache.
 */
package com.telneria.newspaper.utils;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Scanner;

/**
 * Keeps text in the app's private files.
 */
public class InternalStorageManager {

    public void writeFile(Context context, String name, String data) {
        try {
            // MODE_PRIVATE replaces any earlier content, so the file holds only the latest write;
            // a failure is only printed, so callers can't tell it apart from success.
            FileOutputStream outputStream = context.openFileOutput(name, Context.MODE_PRIVATE);
            outputStream.write(data.getBytes("UTF-8"));
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns "" when the file does not exist or can't be read.
     */
    public String readFile(Context context, String name) {
        try {
            FileInputStream inputStream = context.openFileInput(name);
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // file as one token; an empty file has no token and gives "".
            Scanner scanner = new Scanner(inputStream, "UTF-8").useDelimiter("\\A");
            String data = scanner.hasNext() ? scanner.next() : "";
            inputStream.close();
            return data;
        } catch (IOException e) {
            return "";
        }
    }
}
