/*
 * Reads a URL's whole body into a UTF-8 string through URL.openStream, which sends a GET.
 */
package com.telneria.newspaper.utils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

public class WebServiceHandler {

    /**
     * Returns the response body, or null when the request fails or the server answers with an
     * error. Only GET (method 1) is used by the callers.
     */
    public String makeServiceCall(String url, int method) {
        try {
            InputStream inputStream = new URL(url).openStream();
            // Same whole-input read as InternalStorageManager.readFile: an empty body gives "",
            // not null, so callers can tell an empty answer from a failed one.
            Scanner scanner = new Scanner(inputStream, "UTF-8").useDelimiter("\\A");
            String response = scanner.hasNext() ? scanner.next() : "";
            inputStream.close();
            return response;
        } catch (IOException e) {
            return null;
        }
    }
}
