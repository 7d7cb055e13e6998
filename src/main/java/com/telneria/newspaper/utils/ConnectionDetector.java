/*
 * Answers two questions about connectivity: whether the device reports an active, connected
 * network, and whether the news feed itself answers. The second asks the first before anything
 * else, so it makes no request when there is no network.
 */
package com.telneria.newspaper.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class ConnectionDetector {
    private Context mContext;

    public ConnectionDetector(Context context) {
        this.mContext = context;
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network gives null, which counts as offline.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Makes a real request to the news feed, so it must run on a background thread.
     */
    public boolean isConnectedToInternet() {
        if (!isNetworkAvailable()) {
            return false;
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(Constants.LOAD_DATA_URL).openConnection();
            // Only a 200 counts, and an empty 200 body still counts as connected; any other
            // status, or an IOException such as a refused connection, gives false.
            boolean connected = connection.getResponseCode() == HttpURLConnection.HTTP_OK;
            connection.disconnect();
            return connected;
        } catch (IOException e) {
            return false;
        }
    }
}
