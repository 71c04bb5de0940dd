/*
 * Feeds a scrolling marquee of recent membership openings. onCreateView inflates one row layout.
 * onBindView loads the avatar and builds the line "nickname 刚刚开通了 card name", with the card name
 * in bold and colored yellow for class "01".
 */
package com.android.wanlink.app.member.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.VipVirtualBean;
import com.android.wanlink.util.ImageLoader2;
import com.stx.xmarqueeview.XMarqueeView;
import com.stx.xmarqueeview.XMarqueeViewAdapter;

import java.util.List;

public class VipMarqueeAdapter extends XMarqueeViewAdapter<VipVirtualBean.VipOpenListBean> {

    private Context context;

    public VipMarqueeAdapter(List<VipVirtualBean.VipOpenListBean> mDataList, Context context) {
        super(mDataList);
        this.context = context;
    }

    @Override
    public View onCreateView(XMarqueeView marqueeView) {
        return LayoutInflater.from( marqueeView.getContext()).inflate(R.layout.item_member_marquee,null);
    }

    @Override
    public void onBindView(View parent, View itemView, int position) {
        // mDatas is the base class's list, which is the one passed to the constructor.
        VipVirtualBean.VipOpenListBean item = mDatas.get(position);

        TextView tvText = itemView.findViewById(R.id.text);
        ImageView imageView = itemView.findViewById(R.id.avatar);
        ImageLoader2.loadAvatar(context, item.getHeadImg(), imageView);

        // Both card names are five characters long, which the span offsets below depend on. Any id
        // other than "01", including null, gets the first card name.
        String vipName = "01".equals(item.getVipClsId()) ? "星禾卡会员" : "优选卡会员";
        // A null nickname is concatenated as the text "null".
        String text =  item.getNickName() + "刚刚开通了" + vipName;

        // 末尾5个字符为会员卡名称
        SpannableStringBuilder span = new SpannableStringBuilder(text);
        // "刚刚开通了" is also five characters long. For example, the nickname "小明" gives a
        // 12-character text, normal from 0 to 7 and bold from 7 to 12.
        span.setSpan(new StyleSpan(Typeface.NORMAL), 0, text.length() - 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        span.setSpan(new StyleSpan(Typeface.BOLD), text.length() - 5, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        int defaultColor = context.getResources().getColor(R.color.color444);
        // Members other than "01" get the default color, so the color span is still applied but
        // leaves the name in the body color.
        int newColor = "01".equals(item.getVipClsId()) ? context.getResources().getColor(R.color.yellow) : defaultColor;

        ForegroundColorSpan span2 = new ForegroundColorSpan(newColor);
        span.setSpan(span2,text.length() - 5, text.length(),Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        tvText.setText(span);
    }
}
