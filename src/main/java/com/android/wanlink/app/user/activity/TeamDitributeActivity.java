/*
 * Shows team distribution totals and a paged list of team share records, filtered by one of three
 * tabs. initView builds the adapter with an empty-state view and a no-more footer. initData asks
 * the SharePresenter for the first page, and the load-more listener asks for each next page. Every
 * response arrives in showTeamShare, which replaces the list and header totals when pageNum is 1
 * and appends otherwise. type and pageNum are shared by the tab handler, the load-more listener
 * and the response handler, which is why a tab click resets pageNum to 1 before it requests.
 */
package com.android.wanlink.app.user.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.wanlink.R;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.base.TitleBarMvpActivity;
import com.android.wanlink.app.bean.MyShareBean;
import com.android.wanlink.app.bean.TeamShareBean;
import com.android.wanlink.app.user.adapter.IncomeTeamAdapter;
import com.android.wanlink.app.user.presenter.SharePresenter;
import com.android.wanlink.app.user.view.ShareView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

/**
 * 我的团队分销
 */
public class TeamDitributeActivity extends TitleBarMvpActivity implements ShareView {

    @BindView(R.id.tv_order_money)
    TextView tvOrderMoney;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_team_num)
    TextView tvTeamNum;
    @BindView(R.id.tv_tab1)
    TextView tvTab1;
    @BindView(R.id.tv_tab2)
    TextView tvTab2;
    @BindView(R.id.tv_tab3)
    TextView tvTab3;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private IncomeTeamAdapter adapter;
    private View footerView;
    /**
     * Filter value sent with every request. The tab handler sets one of three values, and the
     * initial value matches the first tab.
     */
    private String type = "1";
    /**
     * Page to request next, and also how the next response is treated: 1 means replace, anything
     * higher means append.
     */
    private int pageNum = 1;

    @Override
    protected BasePresenter createPresenter() {
        // Delegates to clearContainer. The SharePresenter it returns is what the SharePresenter
        // casts elsewhere in this class depend on.
        return clearContainer();
    }

    /**
     * Part of ShareView but unused on this screen.
     */
    @Override
    public void showMyShare(MyShareBean bean) {

    }

    /**
     * Handles one page of results. The branch taken depends on pageNum when the response arrives,
     * not on the page number inside the response.
     */
    @Override
    public void showTeamShare(TeamShareBean bean) {
        TeamShareBean.PageBean pageResult = bean.getPage();
        if (pageNum == 1) {
            TeamShareBean.MyShareCountBean countBean = bean.getMyShareCount();
            tvTeamNum.setText(countBean.getTeamCount());
            tvOrderNum.setText(countBean.getOrderNum());
            tvOrderMoney.setText(countBean.getTotalPrice());
            adapter.setNewData(pageResult.getRecords());
        } else {
            adapter.addData(pageResult.getRecords());
        }
        // Ends the adapter's loading state before deciding whether more pages exist.
        adapter.loadMoreComplete();
        // For example, with pages 3, the response for current 2 keeps load-more on and hides the
        // footer. After current 3, the footer shows and load-more is turned off, so page 4 is
        // never requested.
        if (pageResult.getCurrent() >= pageResult.getPages()) {
            footerView.setVisibility(View.VISIBLE);
            adapter.setEnableLoadMore(false);
        } else {
            footerView.setVisibility(View.GONE);
            adapter.setEnableLoadMore(true);
        }
    }

    protected SharePresenter clearContainer() {
        return new SharePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_team_distribute;
    }


    @Override
    public void initData() {
        super.initData();
        ((SharePresenter) presenter).loadTeamShares(type, pageNum);
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("我的团队分享销量");
        // Starts with an empty list; records arrive only through showTeamShare.
        adapter = new IncomeTeamAdapter(context, new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        setEmptyView(adapter, R.mipmap.empty_order, "暂无数据", null);
        recyclerView.setAdapter(adapter);
        // The footer is kept so showTeamShare can show or hide it.
        footerView = addNoMoreFooter(adapter);
    }

    @Override
    public void setListeners() {
        super.setListeners();
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request, so the response is appended as the next page.
                pageNum++;
                ((SharePresenter) presenter).loadTeamShares(type, pageNum);
            }
        }, recyclerView);
    }

    /**
     * Resets all three tabs to the unselected look, then highlights the clicked tab, sets its type
     * and reloads from page 1. Because pageNum is 1, the list and totals are replaced.
     */
    @OnClick({R.id.tv_tab1, R.id.tv_tab2, R.id.tv_tab3})
    public void onViewClicked(View view) {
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
                type = "1";
                pageNum = 1;
                ((SharePresenter) presenter).loadTeamShares(type, pageNum);
                break;
            case R.id.tv_tab2:
                tvTab2.setBackgroundResource(R.drawable.shape_app_solid14);
                tvTab2.setTextColor(context.getResources().getColor(R.color.white));
                type = "30";
                pageNum = 1;
                ((SharePresenter) presenter).loadTeamShares(type, pageNum);
                break;
            case R.id.tv_tab3:
                tvTab3.setBackgroundResource(R.drawable.shape_app_solid14);
                tvTab3.setTextColor(context.getResources().getColor(R.color.white));
                type = "";
                pageNum = 1;
                ((SharePresenter) presenter).loadTeamShares(type, pageNum);
                break;
            default:
                break;
        }
    }
}
