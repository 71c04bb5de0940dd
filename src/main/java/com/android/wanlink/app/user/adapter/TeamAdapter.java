/*
 * Lists team members with avatar, name, join date, role and their invite, sales and order figures.
 * One row at a time can expand a detail area, chosen by the screen through setSelectedPosition.
 * getSelectedPosition lets the screen read the current choice when deciding what a tap on the
 * detail button should do.
 */
package com.android.wanlink.app.user.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.TeamDetailBean;
import com.android.wanlink.util.DateUtils;
import com.android.wanlink.util.ImageLoader2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TeamAdapter extends BaseQuickAdapter<TeamDetailBean.RecordsBean, BaseViewHolder> {

    private Context context;
    /**
     * -1 matches no row, so every member starts collapsed.
     */
    private int selectedPosition = -1;

    public TeamAdapter(Context context, @Nullable List<TeamDetailBean.RecordsBean> data) {
        super(R.layout.item_team, data);
        this.context = context;
    }

    /**
     * Lets the click handler compare the tapped position with the expanded one, for example to
     * toggle a row closed.
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Redraws every row so the previous expansion closes.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamDetailBean.RecordsBean item) {
        bindMemberItem(helper, item);

    }

    protected void bindMemberItem(BaseViewHolder helper, TeamDetailBean.RecordsBean item) {

        ImageLoader2.loadAvatar(context, item.getHeadImg(), (ImageView) helper.getView(R.id.icon));
        helper.setText(R.id.name,item.getNickName());
        // The join time is formatted with the pattern yyyy-MM-dd and followed by the word for
        // "joined".
        helper.setText(R.id.time, DateUtils.formatDate(item.getTime(), "yyyy-MM-dd") + "加入");

        // Role codes "4", "3" and "2" map to partner, sales manager and the star card member. Any
        // other value, including null, falls back to ordinary member.
        if ("4".equals(item.getRoleType())) {
            helper.setText(R.id.role,"合伙人");
        } else if ("3".equals(item.getRoleType())) {
            helper.setText(R.id.role,"销售经理");
        } else if ("2".equals(item.getRoleType())) {
            helper.setText(R.id.role,"星悦卡会员");
        } else {
            helper.setText(R.id.role,"普通会员");
        }

        helper.setText(R.id.people,item.getInviteNum());
        helper.setText(R.id.money,item.getTotalPrice());
        helper.setText(R.id.order,item.getOrderNum());

        // The expanded row shows the mobile number when present, and otherwise a "contact" prompt.
        // Collapsed rows show "view details".
        if (selectedPosition == helper.getLayoutPosition()) {
            helper.getView(R.id.ll_detail).setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(item.getMobile())) {
                helper.setText(R.id.detail,"联系Ta");
            } else {
                helper.setText(R.id.detail,item.getMobile());
            }

        } else {
            helper.getView(R.id.ll_detail).setVisibility(View.GONE);
            helper.setText(R.id.detail,"查看详情");
        }
        // The detail text is clickable in both states. The handler tells them apart through
        // getSelectedPosition.
        helper.addOnClickListener(R.id.detail);

    }
}
