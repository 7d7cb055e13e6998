/*
 * Shows one article: it loads the page named by the DETAIL_URL extra into a WebView and keeps the
 * progress bar visible until the first page-finished callback hides it.
 */
package com.telneria.newspaper;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

public class NewsDetailActivity extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news_detail);
		
		final ProgressBar loadingProgressBar = (ProgressBar)findViewById(R.id.loadingProgressBar);
		WebView wvNewsDetail = (WebView)findViewById(R.id.wvNewsDetail);
		
		// The page opens inside this WebView; the progress bar goes once it has loaded.
		wvNewsDetail.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				loadingProgressBar.setVisibility(View.GONE);
			}
		});
		// Both list rows and agency cells start this activity with the article link under
		// DETAIL_URL.
		wvNewsDetail.loadUrl(getIntent().getStringExtra("DETAIL_URL"));
	}
}
