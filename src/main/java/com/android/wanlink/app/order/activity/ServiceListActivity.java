/*
 * Lists after-sales orders in a pull-to-refresh list, filtered by one of four status tabs, and
 * loads further pages as the user scrolls. setListeners is the one reload path: it resets to page
 * 1 and asks the presenter for the list and the order count. It is reached from pull-to-refresh,
 * the empty view, tab clicks and an event bus message of type 10. The presenter answers through
 * showServiceList, which replaces or appends rows according to the shared page counter and turns
 * paging off once the last page has arrived. Row buttons open the apply screen, the after-sales
 * detail screen or the service screen.
 */
package com.android.wanlink.app.order.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.ServiceListBean;
import com.android.wanlink.app.order.adapter.ServiceListAdapter;
import com.android.wanlink.app.order.presenter.ServicePresenter;
import com.android.wanlink.app.order.view.ServiceListView;
import com.android.wanlink.app.user.activity.ServiceActivity;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.base.TitleBarMvpActivity;
import com.android.wanlink.event.MessageEvent;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 售后订单列表
 */
public class ServiceListActivity extends TitleBarMvpActivity implements ServiceListView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_tab1)
    TextView tvTab1;
    @BindView(R.id.tv_tab2)
    TextView tvTab2;
    @BindView(R.id.tv_tab3)
    TextView tvTab3;
    @BindView(R.id.tv_tab4)
    TextView tvTab4;

    private ServiceListAdapter adapter;
    /**
     * One-based page number of the latest list request; showServiceList compares each response
     * against it.
     */
    private int page = 1;
    /**
     * Sent to the presenter with every list request: "" for the first tab, and "1", "2" and "3"
     * for the other three.
     */
    private String statusFilter = "";   // 当前筛选状态
    private TextView noMoreView;

    @Override
    protected BasePresenter createPresenter() {
        // Every presenter cast in this class assumes this returns a ServicePresenter.
        return clearContainer();
    }

    protected ServicePresenter clearContainer() {
        return new ServicePresenter();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_list;
    }

    @Override
    public void setListeners() {
        super.setListeners();
        // Resetting the page before the request means a late response for an older page is
        // discarded by showServiceList.
        page = 1;
        ((ServicePresenter) presenter).loadServiceList(page, statusFilter);
        ((ServicePresenter) presenter).loadOrderNum();
        // Ends the refresh animation after three seconds even if no response arrives; a response
        // schedules its own finish one second later.
        refreshLayout.finishRefresh(3000);
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("售后/退换");

        adapter = new ServiceListAdapter(this, new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // Tapping the empty view triggers the same full reload as pulling down.
        setEmptyView(adapter, R.mipmap.empty_order, "暂无售后订单", v -> setListeners());
        noMoreView = addNoMoreFooter(adapter);
        // Paging is driven by the adapter's load-more listener instead, so the layout's own
        // load-more gesture stays off.
        refreshLayout.setEnableLoadMore(false);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        // Only type 10 reloads; this screen itself posts type 9 after a submission.
        if (messageEvent.getType() == 10) {
            setListeners();
        }
    }

    @Override
    public void initData() {
        super.initData();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                setListeners();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The counter is advanced before the request, so the response must report this new
                // page number to be shown.
                page++;
                ((ServicePresenter) presenter).loadServiceList(page, statusFilter);
            }
        }, recyclerView);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ServiceListBean.RecordsBean recordsBean = (ServiceListBean.RecordsBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_right_btn2:
                        // A record with no return status or status "0" is passed whole to the
                        // apply screen; any other status opens the detail screen with the record's
                        // return id.
                        if(TextUtils.isEmpty(recordsBean.getReturnStatus()) || "0".equals(recordsBean.getReturnStatus())){
                            //申请
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("SERVICE_DATA",recordsBean);
                            openActivity(SelectApplyActivity.class,bundle);
                        }else{
                            //查看售后详情
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("RETURN_ID",recordsBean.getOrderReturnId());
                            openActivity(ServiceDetailActivity.class,bundle);
                        }
                        break;
                    case R.id.tv_right_btn1:
                        // The service screen opens only for a logged-in user; otherwise the login
                        // flow is started.
                        if (isLoggedIn()) {
                            openActivity(ServiceActivity.class);
                        } else {
                            goToLogin();
                        }
                        break;
                }
            }
        });
    }

    @OnClick({R.id.tv_tab1, R.id.tv_tab2, R.id.tv_tab3, R.id.tv_tab4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tab1:
                statusFilter = "";
                break;
            case R.id.tv_tab2:
                statusFilter = "1";
                break;
            case R.id.tv_tab3:
                statusFilter = "2";
                break;
            case R.id.tv_tab4:
                statusFilter = "3";
                break;
        }
        // The highlight is recomputed from statusFilter first, then the list reloads from page 1
        // under the new filter.
        updateTabColors();
        setListeners();
    }

    private void updateTabColors() {
        tvTab1.setTextColor(context.getResources().getColor(R.color.color444));
        tvTab2.setTextColor(context.getResources().getColor(R.color.color444));
        tvTab3.setTextColor(context.getResources().getColor(R.color.color444));
        tvTab4.setTextColor(context.getResources().getColor(R.color.color444));
        // Any value other than "1", "2" or "3" highlights the first tab.
        if ("1".equals(statusFilter)) {
            tvTab2.setTextColor(context.getResources().getColor(R.color.appColor));
        } else if ("2".equals(statusFilter)) {
            tvTab3.setTextColor(context.getResources().getColor(R.color.appColor));
        } else if ("3".equals(statusFilter)) {
            tvTab4.setTextColor(context.getResources().getColor(R.color.appColor));
        } else {
            tvTab1.setTextColor(context.getResources().getColor(R.color.appColor));
        }
    }

    @Override
    public void showServiceList(ServiceListBean serviceListBean) {
        // A response for a page other than the one last requested is stale and is dropped.
        if (serviceListBean.getCurrent() != page) {
            return;
        }
        // Page 1 replaces the rows, so switching tabs or refreshing never mixes old and new
        // records; later pages append.
        if (page == 1) {
            adapter.setNewData(serviceListBean.getRecords());
        } else {
            adapter.addData(serviceListBean.getRecords());
        }

        adapter.loadMoreComplete();
        refreshLayout.finishLoadMore();

        // For example, with 3 pages, the response for page 3 shows the no-more footer and stops
        // paging, while page 2 hides the footer and keeps paging on.
        if (serviceListBean.getCurrent() >= serviceListBean.getPages()) {
            noMoreView.setVisibility(View.VISIBLE);
            adapter.setEnableLoadMore(false);
            refreshLayout.setEnableLoadMore(false);
        } else {
            noMoreView.setVisibility(View.GONE);
            adapter.setEnableLoadMore(true);
        }
        refreshLayout.finishRefresh(1000);

    }

    @Override
    public void onSubmitSuccess() {
        // Posts type 9 for other subscribers; this screen's own subscriber ignores it, since it
        // reloads only on type 10.
        MessageEvent event = new MessageEvent();
        event.setType(9);
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
    }

}
