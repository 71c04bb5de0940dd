/*
 * Shows three member-type rows, each with its referral points and referral count. Rows are matched
 * purely by array index: ROW_IDS, MEMBER_TYPES, the amount and count views and the order of counts
 * in showInvite all share positions 0 to 2. Tapping a row opens the list screen with that row's
 * type. The presenter loads the totals from setListeners.
 */
package com.android.wanlink.app.user.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.InviteBean;
import com.android.wanlink.app.bean.InviteListBean;
import com.android.wanlink.app.bean.InviteRuleBean;
import com.android.wanlink.app.user.presenter.InvitePresenter;
import com.android.wanlink.app.user.view.InviteView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.base.TitleBarMvpActivity;

/**
 * 推荐有礼：按会员类型显示推荐所得积分和人数，点一行进入该类型的推荐列表，右上角进入奖励规则
 */
public class InviteActivity extends TitleBarMvpActivity implements InviteView {
    /**
     * Rows in screen order, with the MEMBER_TYPE each opens in InviteListActivity.
     */
    private static final int[] ROW_IDS = {R.id.ll_type1, R.id.ll_type2, R.id.ll_type3};
    /**
     * Position i pairs with ROW_IDS[i], so ll_type2 opens type "11"; reorder both arrays together.
     */
    private static final String[] MEMBER_TYPES = {"00", "11", "01"};
    /**
     * Sized at three to match ROW_IDS; a longer ROW_IDS would index past the end of these arrays.
     */
    private final TextView[] tvAmounts = new TextView[3];
    private final TextView[] tvCounts = new TextView[3];

    @Override
    protected BasePresenter createPresenter() {
        return new InvitePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite;
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("推荐有礼");
        setRightText1("奖励规则", v -> openActivity(InviteRuleActivity.class));
        int[] amountIds = {R.id.tv_amount1, R.id.tv_amount2, R.id.tv_amount3};
        int[] countIds = {R.id.tv_count1, R.id.tv_count2, R.id.tv_count3};
        for (int i = 0; i < ROW_IDS.length; i++) {
            tvAmounts[i] = (TextView) findViewById(amountIds[i]);
            tvCounts[i] = (TextView) findViewById(countIds[i]);
            // Each row gets a fresh Bundle captured by its own lambda, so each row keeps its own
            // type.
            Bundle bundle = new Bundle();
            bundle.putString(InviteListActivity.MEMBER_TYPE_KEY, MEMBER_TYPES[i]);
            findViewById(ROW_IDS[i]).setOnClickListener(v -> openActivity(InviteListActivity.class, bundle));
        }
    }

    @Override
    public void setListeners() {
        super.setListeners();
        ((InvitePresenter) presenter).loadInviteInfo();
    }

    @Override
    public void showInvite(InviteBean inviteBean) {
        // This order must match the rows: putong, youxuan and wanlin fill positions 0, 1 and 2.
        InviteBean.InviteCountBean[] counts = {inviteBean.getPutong(), inviteBean.getYouxuan(), inviteBean.getWanlin()};
        for (int i = 0; i < counts.length; i++) {
            // A missing type leaves its row's texts unchanged; for example, a null youxuan skips
            // position 1.
            if (counts[i] != null) {
                // With amount 20 and count 3, the row shows +20积分 and 已推荐3人.
                tvAmounts[i].setText("+" + counts[i].getAmount() + "积分");
                tvCounts[i].setText("已推荐" + counts[i].getCount() + "人");
            }
        }
    }

    /**
     * InviteView requires these methods; this screen shows no list or rule, so they do nothing.
     */
    @Override
    public void showInviteList(InviteListBean inviteListBean) {
    }

    @Override
    public void showInviteRule(InviteRuleBean inviteRuleBean) {
    }
}
