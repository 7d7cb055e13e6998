/*
 * Shows a grid of news agencies parsed by JsonDataManager and opens an agency's detail page in
 * NewsDetailActivity when it is tapped. A tap opens anything only if MainActivity reported a
 * connection at startup; otherwise a toast is shown. Opening an article advances MainActivity's
 * shared counter. On counts 1, 4, 7 and so on an interstitial is requested, and onResume shows it
 * when the user comes back.
 */
package com.telneria.newspaper;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.telneria.newspaper.adapter.GridViewAdapter;
import com.telneria.newspaper.utils.GridViewItem;
import com.telneria.newspaper.utils.JsonDataManager;

import java.util.ArrayList;

public class NewsAgencyFragment extends Fragment {
	
	private GridView gridView;
	private ArrayList<GridViewItem> mItems;
	private GridViewAdapter gridViewAdapter;	
	MainActivity mainActivity;
	private Integer connectionStatus = 0;
	
	private Integer readCount = 0;
	private boolean showAds = false;
	
	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		
		View rootView =  inflater.inflate(R.layout.grid_layout,
                container, false);
		
		this.mainActivity = (MainActivity)getActivity();
		// Read once when the view is created; it is not rechecked on each tap.
		this.connectionStatus = this.mainActivity.getConnectionStatus();
		JsonDataManager jsonDataManager = new JsonDataManager(getActivity());
		mItems = jsonDataManager.parseNewsAgency();
		gridViewAdapter = new GridViewAdapter(getActivity(), mItems);
		gridView = (GridView)rootView.findViewById(R.id.gridView1);
		gridView.setAdapter(gridViewAdapter);
		
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				
				GridViewItem item = gridViewAdapter.getItem(position);
				String detail_url = item.detail_url;
				
				// Items without a detail URL ignore taps.
				if(detail_url != null) {
					//connection status== 1
					if(connectionStatus == 1) {
						goDetailActivity(detail_url);
					}
					else {
						 Toast.makeText(getActivity(), "Please check your internet connection.", Toast.LENGTH_SHORT).show();
					}
						
				}
			}
		});
		
		return rootView;
	}
	
   private void goDetailActivity(String detail_url) {
	   
	   readCount = mainActivity.incrementReadCount();
	   // The count is shared with the other fragments: for example, two list articles and then one
	   // here gives 3, and 3 % 3 is 0, so no ad is requested.
	   if( (readCount % 3) == 1) {
		   showAds = true;
		   mainActivity.requestNewInterstitial();
	   }
	   
	   Intent intent = new Intent(getActivity(),NewsDetailActivity.class);
	   intent.putExtra("DETAIL_URL", detail_url);
	   startActivity(intent);
		
	}

@Override
	public void onResume() {
		super.onResume();
		
		
		// showAds makes the ad play only once, on the resume after the detail page closes;
		// readCount has not changed since that open, so the modulo check still holds.
		if( (readCount % 3) == 1 && showAds) {
			showAds = false;
			mainActivity.showInterstitial();
		}
		
		
	}

}
