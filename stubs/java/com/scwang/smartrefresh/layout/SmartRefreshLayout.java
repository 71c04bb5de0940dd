/* Stand-in for SmartRefreshLayout 1.x (not served here): own code, only what wanlink calls. */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.view.ScrollingView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.ScrollView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayDeque;

/**
 * Wraps one content view. Pulling down at the top refreshes, pulling up at the bottom (or
 * scrolling to the end) loads more; the content follows the finger and springs back.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private final int touchSlop;
    private final float triggerOffset;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore;
    private boolean loadMoreSet;
    private boolean refreshing;
    private boolean loading;
    private float downY;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int dragDir;

    /**
     * Ending a refresh here only clears the flag after the delay. Throughout this stub no header
     * or footer is drawn: a pull only shifts the content view. The real layout shows a header
     * while refreshing and animates it closed when finishRefresh is called.
     */
    private final Runnable endRefresh = new Runnable() {
        @Override
        public void run() {
            refreshing = false;
        }
    };
    private final Runnable endLoading = new Runnable() {
        @Override
        public void run() {
            loading = false;
        }
    };
    private final ViewTreeObserver.OnScrollChangedListener scrollWatcher =
            new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    View target = scrollTarget();
                    // Scrolled to the very end of content that does scroll.
                    if (target != null && target.canScrollVertically(-1) && !target.canScrollVertically(1)) {
                        startLoadMore();
                    }
                }
            };

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerOffset = 50 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        loadMoreSet = true;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        if (!loadMoreSet) {
            enableLoadMore = listener != null;
        }
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        removeCallbacks(endRefresh);
        postDelayed(endRefresh, Math.max(0, delayed));
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(0);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        removeCallbacks(endLoading);
        postDelayed(endLoading, Math.max(0, delayed));
        return this;
    }

    /** Starts a refresh as if pulled down; runs once the current work on the main thread is done. */
    @Override
    public boolean autoRefresh() {
        post(new Runnable() {
            @Override
            public void run() {
                startRefresh();
            }
        });
        return true;
    }

    private void startRefresh() {
        if (!enableRefresh || refreshing || loading || refreshListener == null) {
            return;
        }
        refreshing = true;
        removeCallbacks(endRefresh);
        refreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        if (!enableLoadMore || refreshing || loading || loadMoreListener == null) {
            return;
        }
        loading = true;
        removeCallbacks(endLoading);
        loadMoreListener.onLoadMore(this);
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    /** The first scrolling view inside the content (the content itself when none is found). */
    private View scrollTarget() {
        View content = content();
        ArrayDeque<View> queue = new ArrayDeque<>();
        if (content != null) {
            queue.add(content);
        }
        while (!queue.isEmpty()) {
            View v = queue.poll();
            if (v instanceof ScrollingView || v instanceof AbsListView || v instanceof ScrollView) {
                return v;
            }
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) {
                    queue.add(g.getChildAt(i));
                }
            }
        }
        return content;
    }

    /** Decides from the finger's travel whether this layout takes over the gesture. */
    private boolean startDrag(MotionEvent ev) {
        float dy = ev.getY() - downY;
        View target = scrollTarget();
        if (dragDir != 0 || target == null || refreshing || loading || Math.abs(dy) < touchSlop) {
            return dragDir != 0;
        }
        if (dy > 0 && enableRefresh && refreshListener != null && !target.canScrollVertically(-1)) {
            dragDir = 1;
        } else if (dy < 0 && enableLoadMore && loadMoreListener != null && !target.canScrollVertically(1)) {
            dragDir = -1;
        }
        if (dragDir != 0) {
            downY = ev.getY();
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return dragDir != 0;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragDir = 0;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && startDrag(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (startDrag(ev) && content != null) {
                    // The content follows half the finger's travel, and letting go springs it back
                    // without any header coming into view, unlike the real layout, which reveals
                    // its header or footer in that space.
                    float offset = (ev.getY() - downY) / 2;
                    content.setTranslationY(dragDir > 0 ? Math.max(0, offset) : Math.min(0, offset));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragDir != 0 && content != null) {
                    float offset = Math.abs(content.getTranslationY());
                    content.animate().translationY(0).setDuration(200).start();
                    if (offset >= triggerOffset && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        if (dragDir > 0) {
                            startRefresh();
                        } else {
                            startLoadMore();
                        }
                    }
                }
                dragDir = 0;
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollWatcher);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = 0;
        int h = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            w = Math.max(w, child.getMeasuredWidth());
            h = Math.max(h, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(w + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(h + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
        }
    }
}
