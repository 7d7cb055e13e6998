/*
 * Acts as a splash screen: after 500 ms it fetches the news JSON on a background thread and starts
 * MainActivity with it. A fetched body is written to the NewsListCache file; when the fetch gives
 * nothing, the cached copy is read instead. connectionStatus is set in doInBackground and passed
 * on in onPostExecute, together with the JSON and the index of the tab to open.
 */
package com.telneria.newspaper;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.telneria.newspaper.utils.ConnectionDetector;
import com.telneria.newspaper.utils.InternalStorageManager;
import com.telneria.newspaper.utils.WebServiceHandler;

public class LandingScreenActivity extends Activity {
	
	private int connectionStatus = 0; //0 means no connection , 1 means connected
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.landing_screen);
		
		View spinnerView = findViewById(R.id.mainSpinner1);
		spinnerView.setVisibility(View.VISIBLE);
		
		Handler handler = new Handler();
		
		handler.postDelayed( new Runnable() {

		        @Override
		        public void run() {
		            new LoadData().execute();
		        }
		    }, 500 );
		
	}
	
	private class LoadData extends AsyncTask<Void, Void, String>
	{		
		@Override
		protected String doInBackground(Void... arg0) {
			
			WebServiceHandler sh = new WebServiceHandler();
			String url = "http://newsfeed.example/newspaper/api_dataset";
			
			String jsonStr = sh.makeServiceCall(url, 1);     
			
			// If the fetch returns null but the detector still reports internet, jsonStr becomes
			// an empty string, so the cache is read while connectionStatus stays 1. Null only
			// survives when the device is offline, and that sets connectionStatus to 0.
			if (jsonStr == null) 
			{
				ConnectionDetector connectionDetector = new ConnectionDetector(getApplicationContext());
				if(connectionDetector.isConnectedToInternet()) {
					jsonStr = "";
				}
			}

			connectionStatus = 1; //means good
			
			InternalStorageManager internalStorageManager = new InternalStorageManager();
			
			if (jsonStr != null && !jsonStr.isEmpty()) {
				
				internalStorageManager.writeFile(LandingScreenActivity.this, "NewsListCache", jsonStr);
				
			}
			else {
				
				if (jsonStr == null) 
				{
					connectionStatus = 0; //means no connection
				}
				jsonStr = internalStorageManager.readFile(LandingScreenActivity.this, "NewsListCache");
			}	
			
			return jsonStr;
		} 
		@Override
		protected void onPostExecute(String result) {

			super.onPostExecute(result);
			
			Intent mainIntent = new Intent(LandingScreenActivity.this,MainActivity.class);
			
			// Empty data, meaning nothing fetched and nothing cached, opens tab 4, the icon tab
			// that MainActivity adds after its four text tabs.
			if(result.isEmpty()) {
				mainIntent.putExtra("ACTIVE_TAB",4);
			}
			else {
				mainIntent.putExtra("ACTIVE_TAB",0);
			}
			mainIntent.putExtra("CONNECTION_STATUS",connectionStatus);
			mainIntent.putExtra("JSON_DATA_STRING", result);
			startActivity(mainIntent);
			finish();

		}
	}
}
