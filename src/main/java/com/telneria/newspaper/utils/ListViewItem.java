/*
 * Immutable holder for one news row, filled by JsonDataManager.parseJsonData; news_time holds an
 * already formatted label, not a timestamp, and image_url is empty when the entry has no image.
 */
package com.telneria.newspaper.utils;

import android.graphics.drawable.Drawable;

public class ListViewItem {
    public final Drawable icon;
    public final String image_url;
    public final String site_name;
    public final String news_time;
    public final String title;
    public final String detail_url;

    public ListViewItem(Drawable icon,String image_url,  String site_name, String news_time, String title, String detail_url) {
        this.icon = icon;
        this.image_url = image_url;
        this.site_name = site_name;
        this.news_time = news_time;
        this.title = title;
        this.detail_url = detail_url;
    }
}
