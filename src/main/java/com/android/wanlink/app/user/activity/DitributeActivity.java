/*
 * Shows the user's share sales in three tabs, each giving a type string that is sent with every
 * SharePresenter.loadMyShares request. tabType and pageNum together form the query: a tab tap
 * swaps the type and resets to page 1, and the load-more listener raises pageNum. showMyShare
 * takes each reply. On page 1 it also fills the order-count and total-price header and replaces
 * the list, and on later pages it appends. A single visible underline marks the active tab.
 */
package com.android.wanlink.app.user.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.MyShareBean;
import com.android.wanlink.app.bean.TeamShareBean;
import com.android.wanlink.app.user.adapter.DistributeAdapter;
import com.android.wanlink.app.user.presenter.SharePresenter;
import com.android.wanlink.app.user.view.ShareView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.base.TitleBarMvpActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

/**
 * 我的分享销量Activity
 */
public class DitributeActivity extends TitleBarMvpActivity implements ShareView {

    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_order_money)
    TextView tvOrderMoney;
    @BindView(R.id.tab_line1)
    View tabLine1;
    @BindView(R.id.tab_line2)
    View tabLine2;
    @BindView(R.id.tab_line3)
    View tabLine3;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private DistributeAdapter distributeAdapter;
    private View footerView;

    /**
     * Starts with the same value the first tab sets.
     */
    private String tabType = "1";
    private int pageNum = 1;

    @Override
    protected BasePresenter createPresenter() {
        return clearContainer();
    }

    protected SharePresenter clearContainer(){
        return new SharePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_distribute;
    }

    @Override
    public void setListeners() {
        // The first request uses the starting tabType with page 1.
        super.setListeners();
        ((SharePresenter) presenter).loadMyShares(tabType, pageNum);
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("我的分享销量");
        distributeAdapter = new DistributeAdapter(context, new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // With a null listener, the empty view offers no retry tap here.
        setEmptyView(distributeAdapter, R.mipmap.empty_order, "暂无数据", null);
        recyclerView.setAdapter(distributeAdapter);
        footerView = addNoMoreFooter(distributeAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        distributeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request so that showMyShare appends instead of replacing.
                pageNum++;
                ((SharePresenter) presenter).loadMyShares(tabType, pageNum);
            }
        }, recyclerView);
    }

    @OnClick({R.id.rl_tab1, R.id.rl_tab2, R.id.rl_tab3})
    public void onViewClicked(View view) {
        // All three underlines are hidden first so that only the tapped tab's underline is visible
        // after the switch.
        tabLine1.setVisibility(View.GONE);
        tabLine2.setVisibility(View.GONE);
        tabLine3.setVisibility(View.GONE);

        switch (view.getId()) {
            case R.id.rl_tab1:
                tabLine1.setVisibility(View.VISIBLE);
                tabType = "1";
                pageNum = 1;
                ((SharePresenter) presenter).loadMyShares(tabType, pageNum);
                break;
            case R.id.rl_tab2:
                tabLine2.setVisibility(View.VISIBLE);
                tabType = "30";
                pageNum = 1;
                ((SharePresenter) presenter).loadMyShares(tabType, pageNum);
                break;
            case R.id.rl_tab3:
                tabLine3.setVisibility(View.VISIBLE);
                // The third tab sends an empty type string.
                tabType = "";
                pageNum = 1;
                ((SharePresenter) presenter).loadMyShares(tabType, pageNum);
                break;
        }
    }

    @Override
    public void showMyShare(MyShareBean myShare) {
        MyShareBean.PageBean pageBean = myShare.getPage();
        // The header totals are refreshed only with the first page, so later pages leave them as
        // they were.
        if (pageNum == 1) {
            MyShareBean.MyShareCountBean shareCount = myShare.getMyShareCount();
            tvOrderNum.setText(shareCount.getOrderNum());
            tvOrderMoney.setText(shareCount.getTotalPrice());
            distributeAdapter.setNewData(pageBean.getRecords());
        } else {
            distributeAdapter.addData(pageBean.getRecords());
        }
        distributeAdapter.loadMoreComplete();

        // Example: current 2 with pages 2 shows the no-more footer and turns load-more off, while
        // current 1 of 2 keeps load-more on.
        if (pageBean.getCurrent() >= pageBean.getPages()) {
            footerView.setVisibility(View.VISIBLE);
            distributeAdapter.setEnableLoadMore(false);
        } else {
            footerView.setVisibility(View.GONE);
            distributeAdapter.setEnableLoadMore(true);
        }
    }

    @Override
    public void showTeamShare(TeamShareBean teamShare) {
    }

}
