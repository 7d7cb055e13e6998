/*
 * Fills each cell of the news agency grid from a GridViewItem, showing its icon drawable and its
 * title, and reuses recycled cell views instead of inflating new ones.
 */
package com.telneria.newspaper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telneria.newspaper.R;
import com.telneria.newspaper.utils.GridViewItem;

import java.util.ArrayList;

public class GridViewAdapter extends ArrayAdapter<GridViewItem> {
	
	public GridViewAdapter(Context context, ArrayList<GridViewItem> items) {
		super(context, R.layout.grid_cell, items);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled cell already holds the grid_cell layout, so only a null convertView is
		// inflated; attach is false so the grid, not this method, adds the cell to parent.
		if(convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.grid_cell, parent, false);
		}
		
		GridViewItem item = getItem(position);
		((ImageView)convertView.findViewById(R.id.imageView1)).setImageDrawable(item.icon);
		((TextView)convertView.findViewById(R.id.textView1)).setText(item.title);
		return convertView;
	}
}
