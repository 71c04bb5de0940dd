/*
 * Shows a paged list of team consumption records for one team type, with three order-status tabs
 * and a header of totals. handleExtras reads the team type, and initView chooses the title and
 * header background from it and builds the adapter with an empty view and a "no more" footer.
 * setListeners issues the first request, and initData registers load-more, which advances pageNum.
 * teamType, orderStatus and pageNum are shared state: every request sends their current values,
 * and showConsumeList uses pageNum to choose between replacing and appending. initData uses the
 * adapter created in initView, so initView must run first.
 */
package com.android.wanlink.app.user.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.ConsumeListBean;
import com.android.wanlink.app.user.adapter.IncomeTeamAdapter;
import com.android.wanlink.app.user.presenter.ConsumePresenter;
import com.android.wanlink.app.user.view.ConsumeView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.base.TitleBarMvpActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class ConsumeActivity extends TitleBarMvpActivity implements ConsumeView {
    /**
     * Intent extra key for the team type. initView recognises the values "1", "2" and "3".
     */
    public final static String TEAM_TYPE = "TEAM_TYPE";
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_team_num)
    TextView tvTeamNum;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_order_money)
    TextView tvOrderMoney;
    @BindView(R.id.tv_tab1)
    TextView tvTab1;
    @BindView(R.id.tv_tab2)
    TextView tvTab2;
    @BindView(R.id.tv_tab3)
    TextView tvTab3;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private View footerView;
    private IncomeTeamAdapter adapter;

    // "1" 金牌，"2" 银牌，"3" 铜牌
    private String teamType = "1";
    /**
     * Status filter sent with every request. Tab 1 sets "1", tab 2 sets "30" and tab 3 sets an
     * empty string.
     */
    private String orderStatus = "1";
    /**
     * Page number, starting at 1. A value of 1 makes the next response replace the list and
     * refresh the header totals.
     */
    private int pageNum = 1;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected ConsumePresenter newPresenter() {
        return new ConsumePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_team_distribute;
    }

    @Override
    public void handleExtras(Intent extras) {
        super.handleExtras(extras);
        // Overwrites the default "1". If the extra is absent, teamType becomes null, no branch in
        // initView matches, and the title and header background stay at their defaults.
        teamType = extras.getStringExtra(TEAM_TYPE);
    }

    @Override
    public void setListeners() {
        super.setListeners();
        ((ConsumePresenter) presenter).loadConsumeList(teamType, orderStatus, pageNum);
    }

    @Override
    public void initView() {
        super.initView();
        // Comparing against the literal keeps this null-safe when teamType is null.
        if ("1".equals(teamType)) {
            setTitleText("我的金牌团队消费额");
            llTop.setBackgroundResource(R.drawable.shape_consume_bg1);
        } else if ("2".equals(teamType)) {
            setTitleText("我的银牌团队消费额");
            llTop.setBackgroundResource(R.drawable.shape_consume_bg2);
        } else if ("3".equals(teamType)) {
            setTitleText("我的铜牌团队消费额");
            llTop.setBackgroundResource(R.drawable.shape_consume_bg3);
        }

        adapter = new IncomeTeamAdapter(context, new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // No click listener is passed, so tapping the empty view does not retry the load.
        setEmptyView(adapter, R.mipmap.empty_order, "暂无数据", null);
        recyclerView.setAdapter(adapter);

        // The footer is kept so showConsumeList can show it on the last page and hide it
        // otherwise.
        footerView = addNoMoreFooter(adapter);
    }

    @Override
    public void initData() {
        super.initData();
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageNum is advanced before the request, so the response is handled with pageNum
                // above 1 and appended rather than replacing the list.
                pageNum++;
                ((ConsumePresenter) presenter).loadConsumeList(teamType, orderStatus, pageNum);
            }
        }, recyclerView);
    }

    @OnClick({R.id.tv_tab1, R.id.tv_tab2, R.id.tv_tab3})
    public void onViewClicked(View view) {
        // All three tabs are reset to the unselected style first; the switch then highlights only
        // the clicked one.
        tvTab1.setBackgroundResource(R.color.white);
        tvTab1.setTextColor(context.getResources().getColor(R.color.color444));
        tvTab2.setBackgroundResource(R.color.white);
        tvTab2.setTextColor(context.getResources().getColor(R.color.color444));
        tvTab3.setBackgroundResource(R.color.white);
        tvTab3.setTextColor(context.getResources().getColor(R.color.color444));
        switch (view.getId()) {
            case R.id.tv_tab1:
                tvTab1.setBackgroundResource(R.drawable.shape_app_solid14);
                tvTab1.setTextColor(context.getResources().getColor(R.color.white));
                orderStatus = "1";
                // Each tab resets pageNum to 1, so its response replaces the list and updates the
                // header totals instead of appending to the previous tab's rows.
                pageNum = 1;
                ((ConsumePresenter) presenter).loadConsumeList(teamType, orderStatus, pageNum);
                break;
            case R.id.tv_tab2:
                tvTab2.setBackgroundResource(R.drawable.shape_app_solid14);
                tvTab2.setTextColor(context.getResources().getColor(R.color.white));
                orderStatus = "30";
                pageNum = 1;
                ((ConsumePresenter) presenter).loadConsumeList(teamType, orderStatus, pageNum);
                break;
            case R.id.tv_tab3:
                tvTab3.setBackgroundResource(R.drawable.shape_app_solid14);
                tvTab3.setTextColor(context.getResources().getColor(R.color.white));
                orderStatus = "";
                pageNum = 1;
                ((ConsumePresenter) presenter).loadConsumeList(teamType, orderStatus, pageNum);
                break;
        }
    }

    @Override
    public void showConsumeList(ConsumeListBean data) {
        ConsumeListBean.PageBean page = data.getPage();

        // Header totals are read only for the first page. Later pages leave them untouched and do
        // not read getConsumeCount at all.
        if (pageNum == 1) {
            ConsumeListBean.ConsumeCountBean consumeCount = data.getConsumeCount();
            tvTeamNum.setText(consumeCount.getTeamCount());
            tvOrderNum.setText(consumeCount.getOrderNum());
            tvOrderMoney.setText(consumeCount.getTotalPrice());

            adapter.setNewData(page.getRecords());
        } else {
            adapter.addData(page.getRecords());
        }
        // Ends the adapter's loading state before the check below decides whether more pages may
        // be requested.
        adapter.loadMoreComplete();

        // Example: current 2 and pages 2 means the last page is reached, so the footer is shown
        // and load-more is disabled. Current 1 and pages 3 hides the footer and allows further
        // loading. Current 1 and pages 0 also counts as the end.
        if (page.getCurrent() >= page.getPages()) {
            footerView.setVisibility(View.VISIBLE);
            adapter.setEnableLoadMore(false);
        } else {
            footerView.setVisibility(View.GONE);
            adapter.setEnableLoadMore(true);
        }
    }
}
