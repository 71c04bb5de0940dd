/*
 * Pages a caller-supplied list of fragments in a ViewPager: the page count and each page come
 * straight from the list, and setFragments swaps in a list and tells the pager to refresh.
 */
package com.android.wanlink.app.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentListPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments = new ArrayList<>();

    public FragmentListPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        // The list is stored by reference, not copied, so later edits the caller makes to it
        // appear after the next notifyDataSetChanged.
        fragments = fragmentList;
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

}
