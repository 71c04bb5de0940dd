/*
 * Shows the user's total points and a list of point-earning tasks, reloaded each time the screen
 * resumes. The presenter passes a ScoreEarnBean to showScoreEarn, which filters the tasks by their
 * type string before handing them to the adapter. A tap on a task's child view opens the screen
 * for that task type, unless the task has reached its limit. The detail link opens
 * ScoreDetailActivity.
 */
package com.android.wanlink.app.user.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.wanlink.R;
import com.android.wanlink.app.MainActivity;
import com.android.wanlink.app.bean.ScoreEarnBean;
import com.android.wanlink.app.order.activity.OrderListActivity;
import com.android.wanlink.app.user.adapter.ScoreEarnAdapter;
import com.android.wanlink.app.user.presenter.ScoreEarnPresenter;
import com.android.wanlink.app.user.view.ScoreEarnView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.base.TitleBarMvpActivity;
import com.android.wanlink.manager.UserManager;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class ScoreEarnActivity extends TitleBarMvpActivity implements ScoreEarnView {
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private ScoreEarnAdapter earnAdapter;

    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }

    protected ScoreEarnPresenter buildPresenter() {
        return new ScoreEarnPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_score_earn;
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("积分赚取");
        earnAdapter = new ScoreEarnAdapter(context, new ArrayList<>());
        // Vertical scrolling is turned off for this list's layout manager.
        recyclerView.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setAdapter(earnAdapter);
    }

    @Override
    public void onResume() {
        // Loading in onResume refreshes totals and completion counts whenever the user comes back
        // from a task screen.
        super.onResume();
        ((ScoreEarnPresenter) presenter).loadScoreEarn();
    }

    @Override
    public void setListeners() {
        super.setListeners();
        earnAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ScoreEarnBean.MemberEarnIntegralDtoListBean data = (ScoreEarnBean.MemberEarnIntegralDtoListBean) adapter.getItem(position);
                // Tasks whose completed count has reached the limit ignore taps; for example
                // complete 3 with limit 3 returns here.
                if (data.getComplete() >= data.getLimit()) {
                    return;
                }
                // Empty or non-numeric type strings do nothing, and so does any number without a
                // case below.
                if (!TextUtils.isEmpty(data.getType())) {
                    int type;
                    try {
                        type = Integer.parseInt(data.getType());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    switch (type) {
                        case 1:
                            // Type 1 opens the main screen at page 0 and closes this one.
                            Bundle bundle1 = new Bundle();
                            bundle1.putInt("FRAGMENT_PAGE", 0);
                            openActivityAndFinish(MainActivity.class, bundle1);
                            break;
                        case 2:
                            openActivity(SignActivity.class);
                            break;
                        case 3:
                            // Type 3 opens the order list with order status "4".
                            Bundle bundle2 = new Bundle();
                            bundle2.putString("ORDER_STATUS", "4");
                            openActivity(OrderListActivity.class, bundle2);
                            break;
                        case 14:
                            openActivity(RechargeActivity.class);
                            break;
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                            // Types 9 to 13 open InviteActivity for members whose vip class id is
                            // "01"; anyone else goes to the main screen at page 1, closing this
                            // one.
                            if (UserManager.getInstance().getVipClassId().equals("01")) {
                                openActivity(InviteActivity.class);
                            } else {
                                Bundle bundle3 = new Bundle();
                                bundle3.putInt("FRAGMENT_PAGE", 1);
                                openActivityAndFinish(MainActivity.class, bundle3);
                            }
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void showScoreEarn(ScoreEarnBean earnBean) {
        // Total points are shown before the task list is filtered.
        tvScore.setText(earnBean.getTotalIntegral());
        List<ScoreEarnBean.MemberEarnIntegralDtoListBean> listBeans = earnBean.getMemberEarnIntegralDtoList();
        // Collects the items that are shown: every item whose type is empty, non-numeric or
        // outside 4 to 8; for example types "1", "5", "x" and "" keep "1", "x" and "".
        List<ScoreEarnBean.MemberEarnIntegralDtoListBean> deleteListBeans = new ArrayList<>();
        for (int i = 0; i < listBeans.size(); i++) {
            ScoreEarnBean.MemberEarnIntegralDtoListBean listBean = listBeans.get(i);
            if (!TextUtils.isEmpty(listBean.getType())) {
                try {
                    int type = Integer.parseInt(listBean.getType());
                    if (type >= 4 && type <= 8) {
                        // types 4 to 8 are left out of the list
                    } else {
                        deleteListBeans.add(listBean);
                    }
                } catch (NumberFormatException e) {
                    deleteListBeans.add(listBean);
                }
            } else {
                deleteListBeans.add(listBean);
            }
        }
        earnAdapter.setNewData(deleteListBeans);
    }

    @OnClick(R.id.tv_detail)
    public void onViewClicked() {
        openActivity(ScoreDetailActivity.class);
    }
}
