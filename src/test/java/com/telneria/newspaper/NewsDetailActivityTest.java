/*
 * Checks that the detail screen loads the DETAIL_URL it was given and keeps its progress bar until
 * the page reports finished.
 */
package com.telneria.newspaper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewsDetailActivityTest {

    @Test
    public void showsTheArticleWithProgressUntilLoaded() throws Exception {
        String url = "http://newsfeed.example/news/kuasha";
        NewsDetailActivity activity = Host.start(new Intent(Host.context(), NewsDetailActivity.class).putExtra("DETAIL_URL", url));
        WebView webView = (WebView) activity.findViewById(R.id.wvNewsDetail);
        View progress = activity.findViewById(R.id.loadingProgressBar);
        // Robolectric's WebView records the URL instead of loading it, so nothing finishes by
        // itself.
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, progress.getVisibility());

        // The client's callback is called directly to act as the page finishing.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
        assertEquals(View.GONE, progress.getVisibility());
    }
}
