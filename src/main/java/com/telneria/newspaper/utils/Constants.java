/*
 * Shared string constants: a publisher name, the news feed and short share link addresses, a
 * stored preference key name and an interstitial ad unit id.
 */
package com.telneria.newspaper.utils;

public class Constants {
    public static final String PUBLISHER_NAME = "Sample+Publisher";

    public static final String LOAD_DATA_URL = "http://newsfeed.example/newspaper/api_dataset";
    public static final String SHORT_PLAY_STORE_URL = "https://short-link.example/newspaper";

    public static final String PROPERTY_REG_ID="registrationId";

    public static final String INTERSTITIAL_AD_UNIT_ID =
            "ca-app-pub-0000000000000000/0000000000";
}
