/*
 * Shows a paged list of orders filtered by a status tab, fetched through OrderListPresenter, and
 * turns row button taps into navigation or order-changing presenter calls. loadData restarts at
 * page 1 and also fetches the return reasons that showReasonPicker offers. Load-more requests
 * advance pageNo, and showOrderList replaces or appends by checking it, then switches the footer
 * and load-more by comparing the current page with the page count. statusFilter is shared by the
 * tabs, the launching intent and every list request. selectedRecord keeps the last tapped row, so
 * the picker callback and the success callbacks act on that order.
 */
package com.android.wanlink.app.order.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.wanlink.R;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.base.TitleBarMvpActivity;
import com.android.wanlink.app.bean.OrderListBean;
import com.android.wanlink.app.bean.OrderListDetailsBean;
import com.android.wanlink.app.bean.ReturnReasonBean;
import com.android.wanlink.app.cart.activity.PayActivity;
import com.android.wanlink.app.order.adapter.OrderListAdapter;
import com.android.wanlink.app.order.presenter.OrderListPresenter;
import com.android.wanlink.app.order.view.OrderListView;
import com.android.wanlink.event.MessageEvent;
import com.android.wanlink.widget.dialog.CommonDialog;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderListActivity extends TitleBarMvpActivity implements OrderListView {

    /**
     * Intent extra read in initView to preselect a tab; the tabs themselves use the values "" and
     * "1" to "4".
     */
    public static final String EXTRA_ORDER_STATUS = "ORDER_STATUS";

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
    @BindView(R.id.tv_tab5)
    TextView tvTab5;
    private OrderListAdapter adapter;
    /**
     * Holds the footer returned by addNoMoreFooter, not the adapter's empty view registered
     * through setEmptyView.
     */
    private TextView emptyView;

    /**
     * One-based page index. loadData resets it to 1 and each load-more request advances it, so
     * showOrderList can tell a replace from an append.
     */
    private int pageNo = 1;
    /**
     * Sent with every list request. The first tab sets "", and updateTabColors highlights the
     * first tab for any value other than "1" to "4".
     */
    private String statusFilter = "";

    /**
     * Replaced by showReturnReasons. While it is still empty the picker has nothing to offer, and
     * its callback returns without a request.
     */
    private List<ReturnReasonBean> returnReasons = new ArrayList<>();
    /**
     * Set on every row or row-button tap before navigating or opening a dialog. Later asynchronous
     * callbacks read it, so a newer tap overwrites the order they act on.
     */
    private OrderListBean.RecordsBean selectedRecord;

    @Override
    protected BasePresenter createPresenter() {
        // Delegating to newPresenter keeps the presenter an OrderListPresenter, which every
        // `(OrderListPresenter) presenter` cast in this class relies on.
        return newPresenter();
    }

    protected OrderListPresenter newPresenter() {
        return new OrderListPresenter();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    public void initData() {
        super.initData();
        loadData();
    }

    public void loadData() {
        // Every reload restarts at page 1, so showOrderList replaces the adapter data instead of
        // appending to it.
        pageNo = 1;
        ((OrderListPresenter) presenter).loadOrderList(pageNo, statusFilter, "");
        // Ends the pull-to-refresh animation after a 3000 ms delay even if no reply comes;
        // showOrderList asks again with 1000 ms once data arrives.
        refreshLayout.finishRefresh(3000);
        ((OrderListPresenter) presenter).loadReturnReasons();
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("订单列表");
        setRightIcon1(R.mipmap.right_search, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(SearchOrderActivity.class);
            }
        });
        // The default "" is kept when the intent has no extras; otherwise the extra's value
        // becomes the filter before the tabs are coloured.
        if (getIntent() != null && getIntent().getExtras() != null) {
            statusFilter = getIntent().getStringExtra(EXTRA_ORDER_STATUS);
        }
        updateTabColors();
        // Starts empty; rows only arrive through showOrderList.
        adapter = new OrderListAdapter(this, new ArrayList<OrderListBean.RecordsBean>());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // Tapping the empty view retries with the current statusFilter.
        setEmptyView(adapter, R.mipmap.empty_order, "暂无订单", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        // Footer that showOrderList shows only once the last page has arrived.
        emptyView = addNoMoreFooter(adapter);
        // The refresh layout's own load-more is off; paging runs through the adapter listener
        // registered in setListeners.
        refreshLayout.setEnableLoadMore(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Only events of type 8 trigger a reload; it is delivered on the main thread, so loadData
        // can touch views directly.
        if (event.getType() == 8) {
            loadData();
        }
    }

    @Override
    public void setListeners() {
        super.setListeners();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request, because showOrderList appends for any
                // page other than 1.
                pageNo++;
                ((OrderListPresenter) presenter).loadOrderList(pageNo, statusFilter, "");
            }
        }, recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectedRecord = (OrderListBean.RecordsBean)adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("ORDER_NO", selectedRecord.getOrderNo());
                openActivity(OrderDetailActivity.class, bundle);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                selectedRecord = (OrderListBean.RecordsBean)adapter.getItem(position);
                String orderStatus = selectedRecord.getOrderStatus();
                // First button: status "1" or "2" opens the reason picker, whose selection calls
                // updateOrderStatus. Any other status, null included, opens DeliverActivity with
                // SHIP_TYPE "0".
                if (id == R.id.tv_right_btn1) {
                    if ("1".equals(orderStatus)) {
                        showReasonPicker();
                    }
                    else if ("2".equals(orderStatus)) {
                        showReasonPicker();
                    }
                    else {
                        Bundle bundle = new Bundle();
                        bundle.putString("SHIP_TYPE", "0");
                        bundle.putString("ORDER_NO", selectedRecord.getOrderNo());
                        openActivity(DeliverActivity.class, bundle);
                    }
                }
                else if (id == R.id.tv_right_btn2) {
                    if ("1".equals(orderStatus)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("ORDER_NO", selectedRecord.getOrderNo());
                        bundle.putString("PAYMENT", selectedRecord.getPayable());
                        bundle.putString("OPR_PAY_TYPE", "1");
                        List<OrderListDetailsBean> orderListDetails = selectedRecord.getOrderListDetails();
                        // "1" as soon as any item of the order is a VIP item
                        String isVipItem = "0";
                        // Example: item flags "0", "1", "0" stop the loop at index 1 and send "1";
                        // an order with no items sends "0".
                        for (int i = 0; i < orderListDetails.size(); i++) {
                            if ("1".equals(orderListDetails.get(i).getIsVipItem())) {
                                isVipItem = "1";
                                break;
                            }
                        }
                        bundle.putString("IS_VIP_ITEM", isVipItem);
                        openActivity(PayActivity.class, bundle);
                    }
                    else if ("2".equals(orderStatus)) {
                        showReasonPicker();
                    }
                    else if ("3".equals(orderStatus)) {
                        // The confirm action reads selectedRecord when it fires, so it uses
                        // whichever row was tapped last.
                        CommonDialog dialog = new CommonDialog(context);
                        dialog.setTitleText("确认此订单商品已到货？")
                                .setConfirmText("确定")
                                .setCancelText("取消")
                                .setConfirmListener(new CommonDialog.OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        ((OrderListPresenter) presenter).confirmReceive(selectedRecord.getOrderNo());
                                    }
                                })
                                .show();
                    }
                    else if ("4".equals(orderStatus)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("ORDER_NO", selectedRecord.getOrderNo());
                        openActivity(ReviewActivity.class, bundle);
                    }
                    else if ("5".equals(orderStatus)) {
                        // An order without items opens nothing; otherwise only the first item's id
                        // is passed on.
                        if (selectedRecord.getOrderListDetails().size() > 0) {
                            OrderListDetailsBean detailsBean = selectedRecord.getOrderListDetails().get(0);
                            Bundle bundle = new Bundle();
                            bundle.putString("GOODS_ID", detailsBean.getItemId());
                            openActivity(ReviewListActivity.class, bundle);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void showOrderList(OrderListBean orderListBean) {
        if (pageNo == 1) {
            adapter.setNewData(orderListBean.getRecords());
        }
        else {
            adapter.addData(orderListBean.getRecords());
        }
        // Clears the adapter's loading state so that it can call onLoadMoreRequested again.
        adapter.loadMoreComplete();
        // last page reached: show the footer and stop loading more
        if (orderListBean.getCurrent() >= orderListBean.getPages()) {
            // Example: current 3 of 3 pages shows the footer and stops paging; current 1 of 3
            // hides it, and the next scroll requests page 2. An empty result with current 1 and 0
            // pages also ends paging.
            emptyView.setVisibility(View.VISIBLE);
            adapter.setEnableLoadMore(false);
        }
        else {
            emptyView.setVisibility(View.GONE);
            adapter.setEnableLoadMore(true);
        }
        // Ends the pull-to-refresh animation after 1000 ms.
        refreshLayout.finishRefresh(1000);
    }

    @Override
    public void onSubmitSuccess() {
        // Reloads from page 1 and posts a type 9 event. It then opens OrderActionActivity with
        // ACTION_TYPE 0, where onReceiptConfirmed uses 1.
        loadData();
        MessageEvent orderEvent = new MessageEvent();
        orderEvent.setType(9);
        EventBus.getDefault().post(orderEvent);
        Bundle bundle = new Bundle();
        bundle.putInt("ACTION_TYPE", 0);
        bundle.putString("ORDER_NO", selectedRecord.getOrderNo());
        openActivity(OrderActionActivity.class, bundle);
    }

    @Override
    public void onReceiptConfirmed() {
        // Same reload and type 9 post as onSubmitSuccess. Because loadData resets pageNo, the
        // refreshed list replaces the old rows rather than appending.
        loadData();
        MessageEvent orderEvent = new MessageEvent();
        orderEvent.setType(9);
        EventBus.getDefault().post(orderEvent);
        Bundle bundle = new Bundle();
        bundle.putInt("ACTION_TYPE", 1);
        bundle.putString("ORDER_NO", selectedRecord.getOrderNo());
        openActivity(OrderActionActivity.class, bundle);
    }

    @Override
    public void showReturnReasons(List<ReturnReasonBean> data) {
        // The list is only read when a picker is built, so the next showReasonPicker call uses
        // these reasons.
        returnReasons = data;
    }

    @OnClick({R.id.tv_tab1, R.id.tv_tab2,
            R.id.tv_tab3, R.id.tv_tab4,
            R.id.tv_tab5})
    public void onViewClicked(View view) {
        // Each tab only sets statusFilter; recolouring and a reload from page 1 follow for every
        // tab.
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
            case R.id.tv_tab5:
                statusFilter = "4";
                break;
        }
        updateTabColors();
        loadData();
    }

    /**
     * Resets all five tabs to color444, then highlights exactly one. For example, "3" highlights
     * tab 4, and "" or null highlights tab 1.
     */
    private void updateTabColors() {
        tvTab1.setTextColor(context.getResources().getColor(R.color.color444));
        tvTab2.setTextColor(context.getResources().getColor(R.color.color444));
        tvTab3.setTextColor(context.getResources().getColor(R.color.color444));
        tvTab4.setTextColor(context.getResources().getColor(R.color.color444));
        tvTab5.setTextColor(context.getResources().getColor(R.color.color444));
        if ("1".equals(statusFilter)) {
            tvTab2.setTextColor(context.getResources().getColor(R.color.appColor));
        }
        else if ("2".equals(statusFilter)) {
            tvTab3.setTextColor(context.getResources().getColor(R.color.appColor));
        }
        else if ("3".equals(statusFilter)) {
            tvTab4.setTextColor(context.getResources().getColor(R.color.appColor));
        }
        else if ("4".equals(statusFilter)) {
            tvTab5.setTextColor(context.getResources().getColor(R.color.appColor));
        }
        else {
            tvTab1.setTextColor(context.getResources().getColor(R.color.appColor));
        }
    }

    /**
     * The selected index options1 picks the reason text sent with updateOrderStatus for
     * selectedRecord.
     */
    private void showReasonPicker() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Keeps out an index past the end, for example when returnReasons is still empty
                // and the picker reports index 0.
                if (options1 >= returnReasons.size()) {
                    return;
                }
                final String text = returnReasons.get(options1).getReason();
                ((OrderListPresenter) presenter).updateOrderStatus(selectedRecord.getOrderNo(), text);
            }
        }).build();
        pvOptions.setPicker(returnReasons);
        pvOptions.show();
    }

}
