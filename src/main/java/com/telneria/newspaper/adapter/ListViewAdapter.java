/*
 * Binds each news row: site name, time text and title are set at once, and the item's icon
 * drawable goes in as a placeholder. When the item has a picture address, the picture is fetched
 * on a background thread and swapped in. Rows are reused, so each download checks that its row
 * still waits for the same address before showing the result.
 */
package com.telneria.newspaper.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telneria.newspaper.R;
import com.telneria.newspaper.utils.ListViewItem;
import com.telneria.newspaper.utils.Utility;

import java.util.ArrayList;

public class ListViewAdapter extends ArrayAdapter<ListViewItem> {
	
	public ListViewAdapter(Context context, ArrayList<ListViewItem> items) {
		super(context, R.layout.listview_item, items);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.listview_item, parent, false);
		}
		
		ListViewItem item = getItem(position);
		((TextView)convertView.findViewById(R.id.tvSiteName)).setText(item.site_name);
		((TextView)convertView.findViewById(R.id.tvNewsTime)).setText(item.news_time);
		((TextView)convertView.findViewById(R.id.tvTitle)).setText(item.title);
		
		final ImageView ivIcon = (ImageView)convertView.findViewById(R.id.ivIcon);
		// Set before any download starts, so a reused row never keeps the previous article's
		// picture while the new one loads.
		ivIcon.setImageDrawable(item.icon);
		// The tag names the picture this row waits for, so a recycled row ignores an older download.
		// Downloads run on the thread pool, so they never hold up the app's serial AsyncTasks.
		final String image_url = item.image_url;
		ivIcon.setTag(image_url);
		// An empty address means the item has no picture, as when has_image is "0"; the
		// placeholder then stays.
		if(!image_url.isEmpty()) {
			new AsyncTask<Void, Void, Bitmap>() {
				@Override
				protected Bitmap doInBackground(Void... params) {
					return Utility.getBitmapFromUrl(image_url);
				}
				
				@Override
				protected void onPostExecute(Bitmap bitmap) {
					// A failed download gives null and leaves the placeholder in place.
					if(bitmap != null && image_url.equals(ivIcon.getTag())) {
						ivIcon.setImageBitmap(bitmap);
					}
				}
			}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}
		return convertView;
	}
}
