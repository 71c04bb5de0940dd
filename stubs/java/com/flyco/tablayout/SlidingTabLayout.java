/* Stand-in for FlycoTabLayout's SlidingTabLayout (com.flyco.tablayout, not served here): own code, only what wanlink calls. */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A scrollable row of tab titles bound to a ViewPager: tapping a title opens its page, and
 * paging marks the title (bold, darker, underlined) and scrolls it into view.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    private static final int SELECTED_COLOR = 0xFF333333;
    private static final int UNSELECTED_COLOR = 0xFF888888;
    private final LinearLayout tabs;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private ViewPager viewPager;
    private int currentTab;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        // The tl_ styling attributes the library reads from XML are ignored here: the colours,
        // text size, padding and indicator are fixed in this class.
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        indicatorPaint.setColor(SELECTED_COLOR);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /** Binds to a pager that already has its adapter; titles[i] names page i. */
    public void setViewPager(ViewPager vp, String[] titles) {
        viewPager = vp;
        vp.removeOnPageChangeListener(this);
        vp.addOnPageChangeListener(this);
        tabs.removeAllViews();
        // A null or empty title array gives no tabs, and the number of titles is not checked
        // against the adapter's page count; the library throws IllegalStateException in these
        // cases.
        for (int i = 0; titles != null && i < titles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            int pad = (int) (12 * density);
            tab.setPadding(pad, 0, pad, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentTab(position);
                }
            });
            tabs.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        currentTab = vp.getCurrentItem();
        updateTabs();
    }

    /** Gives the pager an adapter over the fragments, then binds to it. */
    public void setViewPager(ViewPager vp, final String[] titles, FragmentActivity fa, final ArrayList<Fragment> fragments) {
        vp.setAdapter(new FragmentPagerAdapter(fa.getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        setViewPager(vp, titles);
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        if (viewPager != null) {
            viewPager.setCurrentItem(currentTab);
        }
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            tab.setTextColor(i == currentTab ? SELECTED_COLOR : UNSELECTED_COLOR);
            tab.setTypeface(Typeface.DEFAULT, i == currentTab ? Typeface.BOLD : Typeface.NORMAL);
        }
        final View tab = tabs.getChildAt(currentTab);
        if (tab != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
                }
            });
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabs.getChildAt(currentTab);
        if (tab != null) {
            float inset = tab.getWidth() / 4f;
            canvas.drawRect(tab.getLeft() + inset, getHeight() - 2 * density,
                    tab.getRight() - inset, getHeight(), indicatorPaint);
        }
    }

    /**
     * Ignored in this stub, so the indicator jumps to the new tab on selection instead of
     * following the swipe as the library's does.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentTab = position;
        updateTabs();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
