/* Stand-in for XMarqueeView (com.stx.xmarqueeview, not served here): own code, only what wanlink calls. */
package com.stx.xmarqueeview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Supplies the rows of an XMarqueeView: one view per item, bound by position. */
public abstract class XMarqueeViewAdapter<T> {
    protected List<T> mDatas;
    private XMarqueeView marqueeView;

    public XMarqueeViewAdapter(List<T> datas) {
        mDatas = datas == null ? new ArrayList<T>() : datas;
    }

    /** Replaces the items; an attached marquee rebuilds its rows. */
    public void setData(List<T> datas) {
        mDatas = datas == null ? new ArrayList<T>() : datas;
        if (marqueeView != null) {
            marqueeView.rebuild();
        }
    }

    public int getItemCount() {
        return mDatas.size();
    }

    public abstract View onCreateView(XMarqueeView parent);

    /** parent is the page holding view. */
    public abstract void onBindView(View parent, View view, int position);

    void attach(XMarqueeView view) {
        marqueeView = view;
    }
}
