/*
 * Shows headline titles in a scrolling marquee and opens the headline detail screen when one is
 * tapped. Each row is a plain TextView inflated from a fixed layout. onBindView sets the title,
 * stores the row index as the view tag, and attaches a click listener. The listener reads that
 * index back, finds the record, and passes its id as the TOP_LINE_ID extra.
 */
package com.android.wanlink.app.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.TopLineBean;
import com.android.wanlink.app.home.activity.TopLineDetailActivity;
import com.stx.xmarqueeview.XMarqueeView;
import com.stx.xmarqueeview.XMarqueeViewAdapter;

import java.util.List;

public class TopLineMarqueeAdapter extends XMarqueeViewAdapter<TopLineBean.RecordsBean> {
    private Context context;

    public TopLineMarqueeAdapter(List<TopLineBean.RecordsBean> datas, Context context) {
        super(datas);
        this.context = context;
    }

    @Override
    public View onCreateView(XMarqueeView xMarqueeView) {
        return LayoutInflater.from(xMarqueeView.getContext()).inflate(R.layout.item_top_line_marquee, null);
    }

    @Override
    public void onBindView(View parent, View view, int position) {

        final TopLineBean.RecordsBean bean = mDatas.get(position);

        // This cast only works while the root of the row layout is itself a TextView.
        TextView tv = (TextView) view;
        tv.setText(bean.getToplineName());
        tv.setTag(position);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Binding the view again for another position replaces both the tag and the
                // listener, so the lookup always uses the latest index.
                int tag = (int) view.getTag();
                TopLineBean.RecordsBean bean = mDatas.get(tag);
                Intent intent = new Intent(context, TopLineDetailActivity.class);
                intent.putExtra("TOP_LINE_ID", bean.getId());
                context.startActivity(intent);
            }
        });
    }
}
