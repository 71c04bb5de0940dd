/*
 * Binds team member consumption records to item_income_team rows. Each row shows the member's
 * avatar, loaded through ImageLoader2.loadAvatar, along with the nickname, the order count and the
 * total spent, all taken directly from the record with no formatting.
 */
package com.android.wanlink.app.user.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.ConsumeBean;
import com.android.wanlink.util.ImageLoader2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 团队成员消费adapter
 */

public class IncomeTeamAdapter extends BaseQuickAdapter<ConsumeBean, BaseViewHolder> {

    private Context context;

    public IncomeTeamAdapter(Context context, @Nullable List<ConsumeBean> data) {
        super(R.layout.item_income_team, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ConsumeBean item) {
        bindTeamMember(helper, item);
    }

    /**
     * 绑定团队成员item
     */
    protected void bindTeamMember(BaseViewHolder helper, ConsumeBean bean) {
        ImageLoader2.loadAvatar(context, bean.getHeadImg(), (ImageView) helper.getView(R.id.avatar));
        helper.setText(R.id.name, bean.getNickName());
        helper.setText(R.id.num, bean.getOrderNum());
        helper.setText(R.id.money, bean.getTotalPrice());
    }
}
