/*
 * Binds invitation reward records to item_invite rows. Each row shows the invitee's avatar and
 * nickname, the date part of the invite time and the points earned.
 */
package com.android.wanlink.app.user.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.InviteListBean;
import com.android.wanlink.util.ImageLoader2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 邀请积分记录adapter
 */

public class InviteAdapter extends BaseQuickAdapter<InviteListBean.RecordsBean, BaseViewHolder> {

    private Context context;

    public InviteAdapter(Context context, @Nullable List<InviteListBean.RecordsBean> data) {
        super(R.layout.item_invite, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteListBean.RecordsBean item) {
        bindInvite(helper, item);
    }

    /**
     * 绑定邀请记录item
     */
    protected void bindInvite(BaseViewHolder helper, InviteListBean.RecordsBean bean) {
        ImageLoader2.loadAvatar(context, bean.getHeadImg(), (ImageView) helper.getView(R.id.avatar));
        helper.setText(R.id.name, bean.getNickName());
        if (!TextUtils.isEmpty(bean.getTime())) {
            // 只显示日期部分
            String[] times = bean.getTime().split("\\s");
            if (times.length > 0) {
                helper.setText(R.id.date, times[0]);
            }
        }
        // The amount always gets a leading plus and the 积分 suffix; for example, 10 becomes
        // "+10积分".
        helper.setText(R.id.score, "+" + bean.getAmount() + "积分");
    }
}
