/*
 * Builds the list fragment's view in code rather than from a layout, wrapping a bare ListView in a
 * SwipeRefreshLayout, and passes that layout's refresh listener and spinner state through to it.
 */
package com.telneria.newspaper.utils;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

/**
 * A ListFragment whose list sits directly in a SwipeRefreshLayout, so a pull at the top of the
 * list starts a refresh.
 */
public class SwipeRefreshListFragment extends ListFragment {
	
	private SwipeRefreshLayout mSwipeRefreshLayout;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ListView listView = new ListView(getActivity());
		// ListFragment looks up its list by android.R.id.list, so without this id getListView and
		// setListAdapter would not find it.
		listView.setId(android.R.id.list);
		mSwipeRefreshLayout = new SwipeRefreshLayout(getActivity());
		mSwipeRefreshLayout.addView(listView);
		return mSwipeRefreshLayout;
	}
	
	/**
	 * mSwipeRefreshLayout is set only in onCreateView, so this and setRefreshing must be called
	 * after the view exists.
	 */
	public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
		mSwipeRefreshLayout.setOnRefreshListener(listener);
	}
	
	public void setRefreshing(boolean refreshing) {
		mSwipeRefreshLayout.setRefreshing(refreshing);
	}
}
