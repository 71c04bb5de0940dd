/*
 * Feeds a list of buyer records to a scrolling marquee. Each row is inflated from a fixed layout,
 * then filled with the buyer's avatar and a line built from the nickname plus a fixed suffix. The
 * base adapter holds the list as mDatas and calls onCreateView first, then onBindView with the row
 * index.
 */
package com.android.wanlink.app.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.BuyMemberBean;
import com.android.wanlink.util.ImageLoader2;
import com.stx.xmarqueeview.XMarqueeView;
import com.stx.xmarqueeview.XMarqueeViewAdapter;

import java.util.List;

public class BuyMemberMarqueeAdapter extends XMarqueeViewAdapter<BuyMemberBean> {
    /**
     * Only used to load the avatar image; the row layout itself is inflated from the marquee's own
     * context.
     */
    private Context context;

    public BuyMemberMarqueeAdapter(List<BuyMemberBean> datas, Context context) {
        super(datas);
        this.context = context;
    }

    @Override
    public View onCreateView(XMarqueeView xMarqueeView) {
        return LayoutInflater.from(xMarqueeView.getContext()).inflate(R.layout.item_buy_marquee, null);
    }

    @Override
    public void onBindView(View parent, View view, int position) {
        BuyMemberBean bean = mDatas.get(position);

        TextView tvText = (TextView) view.findViewById(R.id.text);
        ImageView ivAvatar = (ImageView) view.findViewById(R.id.avatar);
        ImageLoader2.loadAvatar(context, bean.getHeadImg(), ivAvatar);
        tvText.setText(bean.getNickName() + "刚刚提交了采购需求");

    }
}
