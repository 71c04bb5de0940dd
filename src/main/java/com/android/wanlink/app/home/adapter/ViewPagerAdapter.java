/*
 * Pages a fixed list of ready-made views. instantiateItem adds the view at a position to the pager
 * and returns that same view as the page key, destroyItem removes it, and isViewFromObject matches
 * by identity.
 */
package com.android.wanlink.app.home.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

    private List<View> views;

    private Context context;

    public ViewPagerAdapter(List<View> views, Context context) {
        this.views = views;
        this.context = context;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ViewPager pViewPager = (ViewPager) container;
        // A view can have only one parent, so it must be removed here before instantiateItem can
        // add it again on a later visit.
        pViewPager.removeView(views.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ViewPager pViewPager = (ViewPager) container;
        pViewPager.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
