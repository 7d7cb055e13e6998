/*
 * Immutable holder for one news agency grid cell, filled by JsonDataManager.parseNewsAgency from
 * the bundled agency list.
 */
package com.telneria.newspaper.utils;

import android.graphics.drawable.Drawable;

public class GridViewItem {
    public final Drawable icon;
    /**
     * Drawable resource name from the JSON, also used to look up icon.
     */
    public final String link_image;
    public final String title;
    public final String detail_url;

    public GridViewItem(Drawable icon, String link_image, String title, String detail_url) {
        this.icon = icon;
        this.link_image = link_image;
        this.title = title;
        this.detail_url = detail_url;
    }
}
