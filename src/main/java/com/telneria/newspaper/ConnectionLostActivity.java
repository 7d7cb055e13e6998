/*
 * Shows a connection-lost screen where a tap anywhere on the main layout runs a connectivity check
 * on a background thread. While the check runs, the refresh icon is swapped for a progress bar. If
 * the device is online, the landing screen is started and this activity finishes; otherwise a
 * toast is shown and the retry prompt comes back. mAlreadyTouchScreen is 1 from the tap until the
 * result arrives, so taps in between start no second check.
 */
package com.telneria.newspaper;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.telneria.newspaper.utils.ConnectionDetector;

public class ConnectionLostActivity extends Activity {
	
	private ImageView ivRefresh;
	private ProgressBar pbRefresh;
	private TextView tvRetry;
	private int mAlreadyTouchScreen = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.connection_lost);
		
		tvRetry = (TextView)findViewById(R.id.tvRetry);
		ivRefresh = (ImageView)findViewById(R.id.ivRefresh);
		pbRefresh = (ProgressBar)findViewById(R.id.pbRefresh);
		
		LinearLayout lLayout = (LinearLayout)findViewById(R.id.mainLayout);
		lLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				if(mAlreadyTouchScreen == 0) {
					mAlreadyTouchScreen = 1;
					new InternetConnectionCheck().execute();
				}
			}
		});
	}
	
	private class InternetConnectionCheck extends AsyncTask<Void, Void, Boolean>
	{
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			
			ivRefresh.setVisibility(View.GONE);
			pbRefresh.setVisibility(View.VISIBLE);
			tvRetry.setText("Checking Connection...");
		}
		
		@Override
		protected Boolean doInBackground(Void... params) {
			// Runs on the AsyncTask worker thread, which keeps the connectivity check off the UI
			// thread.
			ConnectionDetector connectionDetector = new ConnectionDetector(getApplicationContext());
			
			return connectionDetector.isConnectedToInternet();
		}
		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			
			if(result) {
				Intent intent = new Intent(ConnectionLostActivity.this,LandingScreenActivity.class);
				startActivity(intent);
				finish();
			}
			else {
				Toast.makeText(ConnectionLostActivity.this, "Please check your internet connection.", Toast.LENGTH_LONG).show();
			}
			
			// The flag is reset after either outcome, so after a failed check the next tap can
			// retry.
			mAlreadyTouchScreen = 0;
			
			pbRefresh.setVisibility(View.GONE);
			ivRefresh.setVisibility(View.VISIBLE);
			tvRetry.setText("Tap to Retry");
		}
		
	}

}
