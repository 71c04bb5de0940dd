/* Stand-in for Banner 1.x (com.youth.banner, not served here): own code, only what wanlink calls. */
package com.youth.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * A ViewPager of item views made by the image loader, with a dot indicator; pages on by itself
 * every few seconds while auto-play runs and pauses while touched.
 */
public class Banner extends FrameLayout {
    private static final int DELAY_MS = 2000;
    private final ViewPager pager;
    private final LinearLayout indicator;
    private final List<View> pages = new ArrayList<>();
    private List<?> images = new ArrayList<>();
    private ImageLoaderInterface imageLoader;
    private boolean playing;

    private final Runnable flip = new Runnable() {
        @Override
        public void run() {
            if (playing && pages.size() > 1) {
                int next = (pager.getCurrentItem() + 1) % pages.size();
                // Going from the last page back to the first jumps there without animation,
                // because smooth scrolling is turned off when next is 0. The real banner adds
                // extra pages at both ends so that its loop scrolls on smoothly.
                pager.setCurrentItem(next, next != 0);
                postDelayed(this, DELAY_MS);
            }
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setGravity(Gravity.CENTER);
        int pad = dp(8);
        indicator.setPadding(pad, pad, pad, pad);
        addView(indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markDot(position);
            }
        });
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public Banner setImageLoader(ImageLoaderInterface imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> imageUrls) {
        images = imageUrls == null ? new ArrayList<>() : imageUrls;
        return this;
    }

    /** Where the dots sit: 5 left, 6 centre, 7 right. */
    public Banner setIndicatorGravity(int type) {
        indicator.setGravity(type == 5 ? Gravity.START | Gravity.CENTER_VERTICAL
                : type == 7 ? Gravity.END | Gravity.CENTER_VERTICAL : Gravity.CENTER);
        return this;
    }

    /** Builds one page per item (the loader shows it) and starts auto-play. */
    @SuppressWarnings("unchecked")
    public Banner start() {
        pages.clear();
        indicator.removeAllViews();
        for (Object item : images) {
            View page = imageLoader != null ? imageLoader.createImageView(getContext()) : null;
            if (page == null) {
                page = new ImageView(getContext());
            }
            if (imageLoader != null) {
                imageLoader.displayImage(getContext(), item, page);
            }
            pages.add(page);
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.setMargins(dp(3), 0, dp(3), 0);
            indicator.addView(dot, lp);
        }
        indicator.setVisibility(pages.size() > 1 ? VISIBLE : GONE);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = pages.get(position);
                if (page.getParent() != null) {
                    ((ViewGroup) page.getParent()).removeView(page);
                }
                container.addView(page, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        markDot(0);
        startAutoPlay();
        return this;
    }

    private void markDot(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? 0xFFFFFFFF : 0x88FFFFFF);
            indicator.getChildAt(i).setBackground(dot);
        }
    }

    public void startAutoPlay() {
        playing = true;
        removeCallbacks(flip);
        postDelayed(flip, DELAY_MS);
    }

    public void stopAutoPlay() {
        playing = false;
        removeCallbacks(flip);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(flip);
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && playing) {
            removeCallbacks(flip);
            postDelayed(flip, DELAY_MS);
        }
        return super.dispatchTouchEvent(ev);
    }
}
