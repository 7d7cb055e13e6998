/*
 * Supplies the five pages of a tab pager. Indexes 0 to 3 each get a new NewsListFragment whose
 * arguments name one list under the "newsCategory" key (latest, lead, entertainment, technology),
 * and index 4 gets a NewsAgencyFragment with no arguments.
 */
package com.telneria.newspaper.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.telneria.newspaper.NewsAgencyFragment;
import com.telneria.newspaper.NewsListFragment;

public class TabsPagerAdapter extends FragmentPagerAdapter {
	public TabsPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int index) {
		Fragment fragment = null;
		Bundle bundle = new Bundle();

		switch (index) {
		case 0:
			NewsListFragment latestNewsFragment = new NewsListFragment();
			fragment = latestNewsFragment;
			bundle.putString("newsCategory", "latestNewsList");
            latestNewsFragment.setArguments(bundle);
			break;
		case 1:
            NewsListFragment leadNewsFragment = new NewsListFragment();
            bundle.putString("newsCategory", "leadNewsList");
            leadNewsFragment.setArguments(bundle);
			fragment = leadNewsFragment;
			break;
		case 2:
            NewsListFragment entertainmentNewsFragment = new NewsListFragment();
            bundle.putString("newsCategory", "entertainmentNewsList");
            entertainmentNewsFragment.setArguments(bundle);
			fragment = entertainmentNewsFragment;
			break;
		case 3:
            NewsListFragment technologyNewsFragment = new NewsListFragment();
            bundle.putString("newsCategory", "technologyNewsList");
            technologyNewsFragment.setArguments(bundle);
			fragment = technologyNewsFragment;
			break;
            case 4:
                fragment = new NewsAgencyFragment();
            break;
		}
		return fragment;
	}

	@Override
	public int getCount() {
		return 5;
	}
}
