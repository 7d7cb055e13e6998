/*
 * Hosts the news pager behind an action bar with five tabs and keeps tab and page selection in
 * step both ways. On creation it reads the JSON, connection status and start tab that the landing
 * screen passed in. The fragments read these back through getJsonString and getConnectionStatus,
 * and they share one article counter through incrementReadCount. For AdColony interstitials,
 * requestNewInterstitial registers this activity for availability changes; when an ad becomes
 * available a video ad is built, and showInterstitial plays it only once one exists.
 */
package com.telneria.newspaper;

import android.app.ActionBar;
import android.app.ActionBar.Tab;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.WindowManager;

import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyAd;
import com.jirbo.adcolony.AdColonyAdAvailabilityListener;
import com.jirbo.adcolony.AdColonyAdListener;
import com.jirbo.adcolony.AdColonyVideoAd;
import com.telneria.newspaper.adapter.TabsPagerAdapter;

public class MainActivity extends FragmentActivity implements ActionBar.TabListener, AdColonyAdAvailabilityListener, AdColonyAdListener 
{
		
	private ViewPager viewPager;
	private TabsPagerAdapter mAdapter;
	private ActionBar actionBar;
	private String jsonString = "";
	/**
	 * Index of the tab to open first; 4 selects the icon tab.
	 */
	private Integer activeTab = 0;
	private Integer connectionStatus = 0;
	/**
	 * Article counter shared by every fragment of this activity; it only grows.
	 */
	private Integer readCount = 0;
	
	//adcolony
	AdColonyVideoAd adColonyVideoAd;
	
    private String[] tabs = { "সর্বশেষ", "নির্বাচিত", "বিনোদন", "প্রযুক্তি" };
    
    /**
     * Assigns the final AdColony identifiers declared further down; Java requires each of them to
     * be set exactly once, here.
     */
    public MainActivity()
    {
    	APP_ID = "YOUR_ADCOLONY_APP_ID";
	    ZONE_ID = "YOUR_ADCOLONY_ZONE_ID";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
      //get active Tab id
        Intent intent = getIntent();
	    // getInt returns 0 for a missing key, so a missing tab or status means tab 0 and no
	    // connection.
	    this.activeTab = intent.getExtras().getInt("ACTIVE_TAB");
	    this.connectionStatus = intent.getExtras().getInt("CONNECTION_STATUS");
	    this.jsonString = intent.getExtras().getString("JSON_DATA_STRING");
        
        requestNewInterstitial();
        
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
        setContentView(R.layout.viewpager);
        viewPager = (ViewPager) findViewById(R.id.pager);

        mAdapter = new TabsPagerAdapter(getSupportFragmentManager());
        
        viewPager.setAdapter(mAdapter);
        actionBar = getActionBar();
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowHomeEnabled(false);
        
        // Adding Tabs
        for (String tab_name : tabs) {
            actionBar.addTab(actionBar.newTab().setText(tab_name)
                    .setTabListener(this));
        }
        
        // The icon-only tab is added last, at position 4, after the four titled tabs.
        ActionBar.Tab tab = actionBar.newTab()
        		.setIcon(R.drawable.ic_basic_news)
                .setTabListener(this);
        	
        actionBar.addTab(tab);
        
      //switch to the active tab
        if(activeTab != 0) {
        	// Selecting a tab calls onTabSelected, which moves the pager to the same index; index
        	// 0 is left to the first tab, which the action bar selects by default.
        	actionBar.setSelectedNavigationItem(activeTab);
        }
        
        /**
         * on swiping the viewpager make respective tab selected
         * */
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            
        	 @Override
            public void onPageSelected(int position) {
                // on changing the page
                // make respected tab selected
                actionBar.setSelectedNavigationItem(position);
            }
        	 
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }
 
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }
    
    protected void requestNewInterstitial()
    {    
    	// Also called by the fragments on every third article opened; each call configures
    	// AdColony and adds this activity as a listener again, in place of the earlier one.
    	AdColony.configure(this, "version:1.0,store:google", APP_ID, ZONE_ID);
    	AdColony.removeAdAvailabilityListener(this);
    	AdColony.addAdAvailabilityListener(this);
	    if (AdColony.statusForZone(ZONE_ID).equals("active"))
	    {
	    }
    }

    protected void showInterstitial()
    {
    	
        // adColonyVideoAd stays null until an availability callback reports an ad, so until then
        // this does nothing; after that, the same object is reused until a newer callback replaces
        // it.
        if (adColonyVideoAd != null)
        {
            adColonyVideoAd.show();
        }
        
    }
    
    private final String APP_ID;
    private final String ZONE_ID;

    @Override
    public void onTabReselected(Tab tab, FragmentTransaction ft) {
    }
 
    @Override
    public void onTabSelected(Tab tab, FragmentTransaction ft) {
        // on tab selected
        // show respected fragment view
        viewPager.setCurrentItem(tab.getPosition());
    }
 
    @Override
    public void onTabUnselected(Tab tab, FragmentTransaction ft) {
    }
    
    public String getJsonString() {
		return this.jsonString;
	}
    /**
     * Increments first, so the first article opened gets 1; the fragments use this value modulo 3
     * to decide on ads.
     */
    public Integer incrementReadCount() {
    	this.readCount++;
		return this.readCount;
	}
    public Integer getConnectionStatus() {
		return this.connectionStatus;
	}
    
   //adcolony
    
    @Override
	public void onAdColonyAdAvailabilityChange(final boolean available, String zone_id) 
	{
    	
    	// The ad object is created inside runOnUiThread, the thread that showInterstitial also
    	// runs on; when available is false, the previous ad is left in place.
    	this.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				if (available)
	            {
	                adColonyVideoAd = new AdColonyVideoAd(ZONE_ID).withListener(MainActivity.this);
	            }			
			}
		});
	}

	@Override
	public void onAdColonyAdAttemptFinished(AdColonyAd ad) {
		
	}

	@Override
	public void onAdColonyAdStarted(AdColonyAd ad) {
		
	}
	
	@Override
    public void onResume()
    {
        super.onResume();
        // AdColony is told about each resume and each pause of this activity.
        AdColony.resume(this);     
    }

    @Override
    public void onPause()
    {
        super.onPause();
        AdColony.pause();          
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Unregisters the availability listener added in requestNewInterstitial, so callbacks stop
        // reaching this destroyed activity.
        AdColony.removeAdAvailabilityListener(this);
    }
	
}
