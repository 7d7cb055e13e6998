/*
 * Shows one news category, named by the newsCategory argument, as a list that loads more items on
 * scrolling and reloads on pull-to-refresh. Items come from the JSON string MainActivity holds, or
 * from LoadData when that string is empty; LoadData fetches the JSON, caches it or falls back to
 * the NewsListCache file. Each scroll to the bottom parses the next page of mPageLimit items from
 * the same string and appends it after mLoaderExistTime ms, until the list holds mMaximumItem
 * items. Article taps open NewsDetailActivity and drive the same every-third-article ad logic as
 * NewsAgencyFragment.
 */
package com.telneria.newspaper;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.Toast;

import com.telneria.newspaper.adapter.ListViewAdapter;
import com.telneria.newspaper.utils.ConnectionDetector;
import com.telneria.newspaper.utils.InternalStorageManager;
import com.telneria.newspaper.utils.JsonDataManager;
import com.telneria.newspaper.utils.ListViewItem;
import com.telneria.newspaper.utils.SwipeRefreshListFragment;
import com.telneria.newspaper.utils.WebServiceHandler;

import java.util.ArrayList;

public class NewsListFragment extends SwipeRefreshListFragment {
	
	private static String url = "http://newsfeed.example/newspaper/api_dataset";
	MainActivity mainActivity;
	
	
	ArrayList<ListViewItem> mItems;
	JsonDataManager jsonDataManager;
	private String mNewsCategory;
	/**
	 * 1-based page number passed to parseJsonData; a refresh resets it to 1.
	 */
	private int mPageNo = 1;
	private int mPageLimit = 15;
	/**
	 * Paging limit until countJsonDataItems replaces it with the category's item count.
	 */
	private int mMaximumItem = 100;//hard coded
	private boolean mIsLoading = false;
	/**
	 * Delay in milliseconds before a parsed page is appended, which keeps the footer spinner
	 * visible for that time.
	 */
	private int mLoaderExistTime = 1000;
	private View mFooterView;
	private Integer sdkVersion;
	private ListViewAdapter listViewAdapter;
	private String jsonString;
	private Integer connectionStatus = 0;
	
	private Integer readCount = 0;
	private boolean showAds = false;
	private boolean pullToRefresh = false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		//get the category argument
		mNewsCategory = getArguments().getString("newsCategory");
		
		//get the main activity reference
		this.mainActivity = (MainActivity)getActivity();
		this.jsonString = mainActivity.getJsonString();
		this.connectionStatus = mainActivity.getConnectionStatus();
		
		jsonDataManager = new JsonDataManager(getActivity());
		// Inflated once, with no parent, and reused as the footer on every page load.
		mFooterView =  LayoutInflater.from(getActivity()).inflate(R.layout.loading_view, null);
		
		//if there is a json data then parse it
		if(!jsonString.isEmpty()) {
			// With 40 items and a limit of 15, pages 1 to 3 give 15, 15 and 10 items, and paging
			// stops once the list reaches 40.
			mMaximumItem = jsonDataManager.countJsonDataItems(jsonString, mNewsCategory);
			
			//returns required fields for listview as ArrayList<ListViewItem>
			mItems = jsonDataManager.parseJsonData(jsonString, mNewsCategory, mPageNo, mPageLimit);
			
			// An empty first page leaves no adapter, so later scroll pages have nothing to append
			// to.
			if(!mItems.isEmpty()) {
				listViewAdapter = new ListViewAdapter(getActivity(), mItems); 
				setListAdapter(listViewAdapter);
			}
		}
		else {
		
			//load data
			new LoadData().execute();
		}
	}
	
	@Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        getListView().setDivider(null);
        getListView().setBackgroundResource(R.drawable.background);
        
        getListView().setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }
            
            
            
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                    int visibleItemCount, int totalItemCount) {
            // onScroll fires repeatedly, so mIsLoading blocks new loads until a non-empty page is
            // appended. Otherwise only LoadData resets it, so an empty page or missing JSON stops
            // paging until the next load.
            if(!mIsLoading && firstVisibleItem+visibleItemCount >= totalItemCount && totalItemCount < mMaximumItem) {
                 // Reached when the last visible row hits the end of the list (for example, first
                 // visible 5 plus 10 visible against 15 items) and fewer than mMaximumItem items
                 // are shown.
                 mIsLoading = true;
                 
                 
            	 // Paging reads the jsonString taken from MainActivity, or the one LoadData last
            	 // fetched.
            	 if(!jsonString.isEmpty()) {
                	
            		//legacy support
            		sdkVersion = Build.VERSION.SDK_INT;
            		// The footer is only added and removed on versions newer than JELLY_BEAN_MR2;
            		// older versions load pages with no spinner.
            		if(sdkVersion > Build.VERSION_CODES.JELLY_BEAN_MR2) {
            			getListView().addFooterView(mFooterView,null,false);
            		}
            		
            		//parse only further elements
            		mPageNo++;
            		// mPageNo is raised before parsing, so the second scroll load reads page 2; it
            		// is raised even when that page turns out empty.
            		mItems = jsonDataManager.parseJsonData(jsonString, mNewsCategory, mPageNo, mPageLimit);
            		
            		// The page, its adapter and its list are kept, as a refresh may replace the
            		// adapter and the view may be gone when the runnable runs.
            		final ArrayList<ListViewItem> items = mItems;
            		final ListViewAdapter adapter = listViewAdapter;
            		final ListView listView = getListView();
            		Handler handler = new Handler();
            		handler.postDelayed(new Runnable() {

					@Override
					public void run() {
						if(adapter != null) {
						
							if(!items.isEmpty()) {
								adapter.addAll(items);
								adapter.notifyDataSetChanged();
								mIsLoading = false;
							}
						}
						
						if(sdkVersion > Build.VERSION_CODES.JELLY_BEAN_MR2) {
							listView.removeFooterView(mFooterView);
						}
					}
				
            		},mLoaderExistTime);
            		
					
            	}
            	
            	
                 
            	}   
			}
        });
        
        
        // pullToRefresh tells LoadData to stop the refresh spinner, and mPageNo goes back to 1 so
        // the reload replaces the list with the first page.
        setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			
			@Override
			public void onRefresh() {
				
				pullToRefresh = true;
				mPageNo = 1;
				new LoadData().execute();
				
			}
		});
    }
	
	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		
		ListViewItem item = (ListViewItem) getListView().getItemAtPosition(position);
		
		if(item.detail_url != null) {
			//connection status == 1
			if(connectionStatus == 1) {
				goDetailActivity(item.detail_url);
			}
			else {
				// When the startup status was not 1, a fresh isNetworkAvailable check decides
				// whether the article opens; a toast appears only when that check fails.
				ConnectionDetector connectionDetector = new ConnectionDetector(getActivity());
				 
				 if(connectionDetector.isNetworkAvailable()) {
					 goDetailActivity(item.detail_url);
				 }
				 else {
					 Toast.makeText(getActivity(), "Please check your internet connection.", Toast.LENGTH_SHORT).show();
				 }
			}
		
		}
	}
	
	/**
	 * Unlike NewsAgencyFragment, this starts the detail page before advancing the counter; on
	 * counts 1, 4, 7 and so on an ad is requested for onResume.
	 */
	private void goDetailActivity(String detail_url) {
		Intent intent = new Intent(getActivity(),NewsDetailActivity.class);
		intent.putExtra("DETAIL_URL", detail_url);
		startActivity(intent);
		
		readCount = mainActivity.incrementReadCount();
		   if( (readCount % 3) == 1) {
			   showAds = true;
			   mainActivity.requestNewInterstitial();
		   }
	}
		
		
   @Override
	public void onResume() {
		super.onResume();
		
		
		// Plays the requested ad once, when the fragment resumes after the detail page.
		if( (readCount % 3) == 1 && showAds) {
			showAds = false;
			mainActivity.showInterstitial();
		}
		
		
	}

	
	/**
	 * doInBackground returns the fetched body, an empty string when the fetch failed but the
	 * device is online, or null when it is offline; onPostExecute turns that result into the list.
	 */
	private class LoadData extends AsyncTask<Void, Void, String>
	{

		
		@Override
		protected String doInBackground(Void... arg0) {
			
			WebServiceHandler sh = new WebServiceHandler();
			
			String jsonStr = sh.makeServiceCall(url, 1);     
			
			if (jsonStr == null) 
			{
				ConnectionDetector connectionDetector = new ConnectionDetector(mainActivity);
				if(!connectionDetector.isConnectedToInternet()) {
					jsonStr = null;
				}
				else {
					jsonStr = "";
				}
			}
			
			return jsonStr;
		} 
		@Override
		protected void onPostExecute(String result) {

			super.onPostExecute(result);
			
			InternalStorageManager internalStorageManager = new InternalStorageManager();
			String jsonStr;
			// A non-empty body is cached and used; null shows a toast before the cache is read,
			// while an empty string reads the cache silently.
			if (result != null && !result.isEmpty()) {
				
				internalStorageManager.writeFile(mainActivity, "NewsListCache", result);
				jsonStr = result;
				
			}
			else {
				
				if (result == null) 
				{
					Toast.makeText(mainActivity,
			                  "Please connect with internet.",
			                  Toast.LENGTH_LONG).show();
				}
				jsonStr = internalStorageManager.readFile(mainActivity, "NewsListCache");
			}
			
			// Further pages come from this JSON.
			jsonString = jsonStr;
			// Recounting the category and clearing mIsLoading lets scrolling page again, even
			// after an earlier empty page had left mIsLoading set.
			mMaximumItem = jsonDataManager.countJsonDataItems(jsonString, mNewsCategory);
			mIsLoading = false;
			
			//returns required fields for listview as ArrayList<ListViewItem>
			mItems = jsonDataManager.parseJsonData(jsonStr, mNewsCategory, mPageNo, mPageLimit);
			
			// The adapter is replaced only by a non-empty page, so a failed reload keeps the
			// current list.
			if(mItems != null && !mItems.isEmpty()) {
				listViewAdapter = new ListViewAdapter(mainActivity, mItems); 
				setListAdapter(listViewAdapter);
			}
			
			if(pullToRefresh) {
				// Only a pull-to-refresh starts the spinner, so the initial load leaves it alone.
				setRefreshing(false);
				pullToRefresh = false;
			}
			
		}
	}
}
