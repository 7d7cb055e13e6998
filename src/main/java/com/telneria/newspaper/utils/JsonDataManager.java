/*
 * Turns JSON text into item lists for list and grid screens. parseJsonData reads one page of a
 * named array from a feed string into ListViewItems, each with a default drawable and a relative
 * time label from formatNewsTime. countJsonDataItems returns that array's full length, which lets
 * callers work out how many pages exist. parseNewsAgency reads a bundled raw resource and resolves
 * each entry's icon by resource name. Parse errors are printed, and the methods return what was
 * built so far, or zero.
 */
package com.telneria.newspaper.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.telneria.newspaper.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonDataManager {
    private Context mContext;
    private static final String TAG_DETAIL_URL = "detail_url";
    private static final String TAG_HAS_IMAGE = "has_image";
    private static final String TAG_IMAGE_URL = "image_url";
    private static final String TAG_NEWS_TIME = "news_time";
    private static final String TAG_SITE_NAME = "site_name";
    private static final String TAG_TITLE = "title";

    public JsonDataManager(Context context){
        this.mContext = context;
    }

    /**
     * Pages start at 1: page 2 with limit 10 reads indices 10 to 19; if the array holds 15, the
     * end clamps to 15 and five items return. A page past the end makes start at least the end, so
     * nothing is added. Page 0 gives a negative start, getJSONObject throws, and the catch returns
     * an empty list.
     */
    public ArrayList<ListViewItem> parseJsonData(String jsonStr, String newsSection, int mPageNo, int mPageLimit) {
        ArrayList<ListViewItem> mItems = new ArrayList<ListViewItem>();
        if (jsonStr != null) {
            try {
                JSONObject jsonObj = new JSONObject(jsonStr);
                JSONArray mNewsList = jsonObj.getJSONArray(newsSection);
                Resources resources = mContext.getResources();

                int start = (mPageNo-1)*mPageLimit;
                int mLastItem = mPageNo*mPageLimit;
                int mTotalItem = mNewsList.length();
                if(mLastItem>mTotalItem){
                    mLastItem = mTotalItem;
                }

                for (int i = start; i < mLastItem; i++) {

                    JSONObject c = mNewsList.getJSONObject(i);

                    String site_name = c.getString(TAG_SITE_NAME);
                    String news_time = formatNewsTime(c.getLong(TAG_NEWS_TIME));
                    String title = c.getString(TAG_TITLE);

                    String detail_url = c.getString(TAG_DETAIL_URL);

                    // has_image is read as a string, and only the exact value "1" loads image_url;
                    // any other value leaves it empty.
                    String has_image = c.getString(TAG_HAS_IMAGE);
                    String image_url = "";
                    if (has_image.equals("1")) {
                        image_url = c.getString(TAG_IMAGE_URL);
                    }
                    // Every item gets the default drawable, whether or not an image_url was found.
                    mItems.add(new ListViewItem(resources.getDrawable(R.drawable.default_image), image_url, site_name, news_time, title,
                            detail_url));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            Log.e("parseJsonData", "Couldn't parse data from json object");
        }
        return mItems;
    }

    public ArrayList<GridViewItem> parseNewsAgency() {
        ArrayList<GridViewItem> data = new ArrayList<GridViewItem>();
        Resources resources = mContext.getResources();
        InputStream inputStream = resources.openRawResource(R.raw.news_agency);

        ByteArrayOutputStream byteArrayOutputStream =
                new ByteArrayOutputStream();
        int ctr;
        try {
            // Copies the stream one byte at a time into memory; if a read fails, the bytes
            // gathered so far are still parsed below.
            ctr = inputStream.read();
            while (ctr != -1) {
                byteArrayOutputStream.write(ctr);
                ctr = inputStream.read();
            }
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            // toString decodes the bytes with the platform default charset.
            JSONObject jsonObject = new JSONObject(byteArrayOutputStream.toString());

            JSONArray jArray = jsonObject.getJSONArray("news_agency");
            for(int i =0; i<jArray.length();i++){
                String title = jArray.getJSONObject(i).getString("title");
                String link_image = jArray.getJSONObject(i).getString("link_image");
                String detail_url = jArray.getJSONObject(i).getString("detail_url");

                // link_image must equal a drawable's resource name; getIdentifier returns 0 when
                // none matches, getDrawable then throws, and the broad catch ends the list at that
                // entry.
                int resourceId = resources.getIdentifier(link_image, "drawable", mContext.getPackageName());

                data.add(new GridViewItem(resources.getDrawable(resourceId), link_image, title, detail_url));
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Counts every entry in the section, without paging; returns 0 for null input, bad JSON or a
     * missing section.
     */
    public int countJsonDataItems(String jsonStr, String newsSection) {
        int total = 0;

        if (jsonStr != null) {
            try {
                JSONObject jsonObj = new JSONObject(jsonStr);
                JSONArray mNewsList = jsonObj.getJSONArray(newsSection);
                total = mNewsList.length();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            Log.e("countParseJsonData", "Couldn't count data from the json object");
        }
        return total;
    }

    /**
     * Builds a Bengali relative-time label from a timestamp in seconds.
     */
    public String formatNewsTime(long news_time){
        String time = "";
        // current time in seconds, shifted forward by six hours
        long bd_time = System.currentTimeMillis() / 1000L + 21600;
        // Worked values: 2400 s gives 40 minutes, 7200 s gives 2 hours, 90000 s gives 1 day. Upper
        // bounds are inclusive, so exactly 3600 s shows 60 minutes rather than 1 hour.
        long different = bd_time - news_time;

        // A timestamp later than the shifted clock gives a negative difference and also lands
        // here.
        if(different<=15*60){
            time = "- এই মাত্র";
        }else if(different>15*60 && different<=30*60){
            time = "- একটু আগে";
        }else if(different>30*60 && different<=60*60){
            int m = (int) (different/60);
            time = "- "+m+" মিনিট আগে";
        }else if(different>60*60 && different<=24*60*60){
            int h = (int) (different/(60*60));
            time = "- "+h+" ঘন্টা আগে";
        }else{
            int d = (int) (different/(24*60*60));
            time = "- "+d+" দিন আগে";
        }
        return time;
    }
}
