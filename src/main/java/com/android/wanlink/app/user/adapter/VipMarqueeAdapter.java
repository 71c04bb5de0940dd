/*
 * Feeds the scrolling marquee of recent VIP sign-ups. Each entry becomes a line with the member's
 * avatar and a sentence saying that the nickname just opened a membership type. The marquee view
 * calls onCreateView for each item view and onBindView to fill it from the list passed to the
 * constructor.
 */
package com.android.wanlink.app.user.adapter;

import android.content.Context;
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

public class VipMarqueeAdapter extends XMarqueeViewAdapter<VipVirtualBean.VipOpenListBean>
{

    private Context context;

    public VipMarqueeAdapter(List<VipVirtualBean.VipOpenListBean> mDatas,Context context) {
        super(mDatas);
        this.context = context;
    }

    @Override
    public View onCreateView(XMarqueeView parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip_marquee, null);
    }

    @Override
    public void onBindView(View parent, View convertView, int position) {
        // mDatas is the list given to the superclass constructor, indexed by the marquee's
        // position.
        VipVirtualBean.VipOpenListBean bean = mDatas.get(position);
        TextView text = convertView.findViewById(R.id.text);
        ImageView avatar = convertView.findViewById(R.id.avatar);

        ImageLoader2.loadAvatar(context, bean.getHeadImg(), avatar);

        // Any class id other than "01", including null, is shown as the preferred card membership.
        String type = "优选卡会员";
        //按会员类型选择文案
        if ("01".equals(bean.getVipClsId())) {
            type = "星悦卡会员";
        }

        // The text reads as the nickname followed by "just opened" and the membership type.
        text.setText(bean.getNickName()+"刚刚开通了"+type);
    }
}
