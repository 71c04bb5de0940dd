/*
 * Searches the user's orders by keyword and lets them act on each result in the list. A keyword
 * submitted from the keyboard, the search button or a history tag is stored in keyword, saved to
 * search history and passed to reloadOrders. reloadOrders resets pageNo to 1 and asks
 * OrderListPresenter for that page. The presenter answers through showOrderList, onSubmitSuccess,
 * onReceiptConfirmed and showReturnReasons. pageNo and keyword are shared by the first load and
 * load-more. selectedOrder is set on every item or button tap, so the later reason picker, confirm
 * dialog and success callbacks know which order they concern.
 */
package com.android.wanlink.app.order.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.OrderListBean;
import com.android.wanlink.app.bean.OrderListDetailsBean;
import com.android.wanlink.app.bean.ReturnReasonBean;
import com.android.wanlink.app.cart.activity.PayActivity;
import com.android.wanlink.app.order.adapter.OrderListAdapter;
import com.android.wanlink.app.order.presenter.OrderListPresenter;
import com.android.wanlink.app.order.view.OrderListView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.base.TitleBarMvpActivity;
import com.android.wanlink.event.MessageEvent;
import com.android.wanlink.manager.SearchHistoryManager;
import com.android.wanlink.widget.dialog.CommonDialog;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OrderListView so the presenter can deliver results back here. Every presenter call
 * casts presenter to OrderListPresenter, which holds because createPresenter returns
 * createOrderListPresenter().
 */
public class SearchOrderActivity extends TitleBarMvpActivity implements OrderListView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.flowlayout)
    TagFlowLayout flowlayout;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;

    /**
     * Footer view that showOrderList shows once the last page has been reached and hides
     * otherwise.
     */
    private TextView noMoreView;
    private OrderListAdapter orderAdapter;
    /**
     * Page last requested. A value of 1 makes the next result replace the list, and higher values
     * make it append (see showOrderList).
     */
    private int pageNo = 1;
    /**
     * Keyword sent with every page request. It starts empty and changes only when a non-empty
     * search is submitted or a history tag is tapped, not while the user types.
     */
    private String keyword = "";
    /**
     * Order the user last tapped or pressed a button on; the picker, confirm dialog,
     * onSubmitSuccess and onReceiptConfirmed all read it afterwards.
     */
    private OrderListBean.RecordsBean selectedOrder;
    /**
     * Replaced by showReturnReasons after loadReturnReasons in initData; until then the reason
     * picker opens with an empty list.
     */
    private List<ReturnReasonBean> returnReasons = new ArrayList<>();

    /**
     * Fetched once when the activity is constructed. The tag adapter renders from this list, so
     * history adds and clears appear only through it when notifyDataChanged is called.
     */
    private List<String> historyKeywords = SearchHistoryManager.getInstance().getOrderHistory();

    private TagAdapter<String> keywordAdapter = new TagAdapter<String>(historyKeywords) {
        @Override
        public View getView(FlowLayout parent, int position, String s) {
            // Each history keyword becomes one tag, a TextView inflated from item_keyword_tag.
            TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_keyword_tag, null, false);
            tv.setText(s);
            return tv;
        }
    };

    @Override
    protected BasePresenter createPresenter() {
        return createOrderListPresenter();
    }

    /**
     * Separate factory so createPresenter and the casts elsewhere agree on the presenter type.
     */
    protected OrderListPresenter createOrderListPresenter() {
        return new OrderListPresenter();
    }

    /**
     * Registers the activity for events so onEvent receives MessageEvent on the main thread.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_order;
    }

    /**
     * No shared title bar; the layout supplies its own back button (iv_back) and search box.
     */
    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public void initView() {
        super.initView();
        // The list starts empty; the empty view with its no-orders message appears when a search
        // returns nothing.
        orderAdapter = new OrderListAdapter(this, new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(orderAdapter);
        setEmptyView(orderAdapter, R.mipmap.empty_order, "未搜索到相关订单", null);
        noMoreView = addNoMoreFooter(orderAdapter);

        flowlayout.setAdapter(keywordAdapter);
        // Redraws the tags so saved history is visible before any search is made.
        keywordAdapter.notifyDataChanged();
    }


    //event回调 重新加载列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Only events with code 8 reload; the list is fetched again from page 1 with the current
        // keyword.
        if (event.getCode() == 8) {
            reloadOrders();
        }
    }

    /**
     * Resetting pageNo first makes showOrderList replace the list instead of appending to it.
     */
    private void reloadOrders() {
        pageNo = 1;
        ((OrderListPresenter) presenter).loadOrderList(pageNo, "", keyword);
    }

    @Override
    public void initData() {
        super.initData();
        ((OrderListPresenter) presenter).loadReturnReasons();
        // llSearch is visible while the box holds any text and hidden when it is empty;
        // showOrderList also hides it once results arrive.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    llSearch.setVisibility(View.VISIBLE);
                } else {
                    llSearch.setVisibility(View.GONE);
                }
            }
        });
        // 软键盘搜索按钮的点击监听
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL is what an Enter key reports (once on key down). IME_ACTION_SEARCH is
                // the keyboard's search action, which comes without a key event.
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        String input = editText.getText().toString();
                        // keyword only changes on a non-empty submit, so later load-more pages
                        // keep the keyword of the list on screen.
                        if (!TextUtils.isEmpty(input)) {
                            keyword = input;
                            SearchHistoryManager.getInstance().addOrderHistory(keyword);
                            keywordAdapter.notifyDataChanged();
                            reloadOrders();
                        }
                    }
                }
                // Returning false leaves the editor action to its default handling as well.
                return false;
            }
        });

        flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Guards against a tap position beyond the current history size. The tag's keyword
                // is put into the box and searched, without being added to history again.
                if (position < historyKeywords.size()) {
                    keyword = historyKeywords.get(position);
                    editText.setText(keyword);
                    reloadOrders();
                }
                return false;
            }
        });

        orderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageNo is advanced before the request, so showOrderList sees a value above 1 and
                // appends the page.
                pageNo++;
                ((OrderListPresenter) presenter).loadOrderList(pageNo, "", keyword);
            }
        }, recyclerView);

        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored as well as used here; only the order number is passed to the detail
                // screen.
                selectedOrder = (OrderListBean.RecordsBean) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("ORDER_NO", selectedOrder.getOrderNo());
                openActivity(OrderDetailActivity.class, bundle);
            }
        });
        //订单主要操作（支付 退款 确认收货 评论 查看全部评价）
        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                // Every button tap records the order first, because the picker, the dialog and the
                // success callbacks read selectedOrder later.
                selectedOrder = (OrderListBean.RecordsBean) adapter.getItem(position);
                String orderStatus = selectedOrder.getOrderStatus();
                // First button: statuses "1" and "2" both open the reason picker, and any other
                // status opens DeliverActivity with SHIP_TYPE "0".
                if (id == R.id.tv_right_btn1) {
                    if ("1".equals(orderStatus)) {
                        showReasonPicker();
                    } else if ("2".equals(orderStatus)) {
                        showReasonPicker();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("SHIP_TYPE", "0");
                        bundle.putString("ORDER_NO", selectedOrder.getOrderNo());
                        openActivity(DeliverActivity.class, bundle);
                    }
                } else if (id == R.id.tv_right_btn2) {
                    if ("1".equals(orderStatus)) {
                        //立即支付
                        Bundle bundle = new Bundle();
                        bundle.putString("ORDER_NO", selectedOrder.getOrderNo());
                        bundle.putString("PAYMENT", selectedOrder.getPayable());
                        bundle.putString("OPR_PAY_TYPE", "1");
                        List<OrderListDetailsBean> listDetailsBeans = selectedOrder.getOrderListDetails();
                        // IS_VIP_ITEM is "1" if any line item has isVipItem "1", otherwise "0".
                        // For example, items with "0","1","0" stop at the second item and send
                        // "1"; an empty item list sends "0".
                        String isVip = "0";
                        for (int i = 0; i < listDetailsBeans.size(); i++) {
                            if ("1".equals(listDetailsBeans.get(i).getIsVipItem())) {
                                isVip = "1";
                                break;
                            }
                        }
                        bundle.putString("IS_VIP_ITEM", isVip);
                        openActivity(PayActivity.class, bundle);
                    } else if ("2".equals(orderStatus)) {
                        showReasonPicker();
                    } else if ("3".equals(orderStatus)) {
                        //确认收货
                        new CommonDialog(context)
                                .setTitleText("确认此订单商品已到货？")
                                .setConfirmText("确定")
                                .setCancelText("取消")
                                .setConfirmListener(new CommonDialog.OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        ((OrderListPresenter) presenter).confirmReceive(selectedOrder.getOrderNo());
                                    }
                                })
                                .show();
                    } else if ("4".equals(orderStatus)) {
                        //去评论
                        Bundle bundle = new Bundle();
                        bundle.putString("ORDER_NO", selectedOrder.getOrderNo());
                        openActivity(ReviewActivity.class, bundle);
                    } else if ("5".equals(orderStatus) && selectedOrder.getOrderListDetails().size() > 0) {
                        OrderListDetailsBean detailsBean = selectedOrder.getOrderListDetails().get(0);

                        Bundle bundle = new Bundle();
                        bundle.putString("GOODS_ID", detailsBean.getItemId());
                        openActivity(ReviewListActivity.class, bundle);
                    }
                }
            }
        });
    }

    @Override
    public void showOrderList(OrderListBean bean) {
        // pageNo 1 means a new search or reload, so the list is replaced; later pages are appended
        // and end the load-more spinner.
        if (pageNo == 1) {
            orderAdapter.setNewData(bean.getRecords());
        } else {
            orderAdapter.addData(bean.getRecords());
            orderAdapter.loadMoreComplete();
        }
        // Example: current 2 of 3 pages keeps load-more on with the footer hidden; current 3 of 3
        // shows the footer and stops further page requests.
        if (bean.getCurrent() >= bean.getPages()) {
            noMoreView.setVisibility(View.VISIBLE);
            orderAdapter.setEnableLoadMore(false);
        } else {
            noMoreView.setVisibility(View.GONE);
            orderAdapter.setEnableLoadMore(true);
        }
        // Hides llSearch after results arrive even though the box still holds the keyword.
        llSearch.setVisibility(View.GONE);
    }

    @Override
    public void onSubmitSuccess() {
        // Reloads from page 1, then opens OrderActionActivity with ACTION_TYPE 0 for the order
        // picked before the reason was sent; onReceiptConfirmed does the same with ACTION_TYPE 1.
        reloadOrders();
        Bundle bundle = new Bundle();
        bundle.putInt("ACTION_TYPE", 0);
        bundle.putString("ORDER_NO", selectedOrder.getOrderNo());
        openActivity(OrderActionActivity.class, bundle);
    }

    @Override
    public void onReceiptConfirmed() {
        reloadOrders();
        Bundle bundle = new Bundle();
        bundle.putInt("ACTION_TYPE", 1);
        bundle.putString("ORDER_NO", selectedOrder.getOrderNo());
        openActivity(OrderActionActivity.class, bundle);
    }

    @Override
    public void showReturnReasons(List<ReturnReasonBean> list) {
        // Replaces the reference, so a picker built after this call uses the new reasons.
        returnReasons = list;
    }

    private void showReasonPicker() {
        // Built anew on every call from the current returnReasons. The chosen reason is sent with
        // selectedOrder's number to updateOrderStatus.
        OptionsPickerView<ReturnReasonBean> pvCustomLunar = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Ignores a selection outside the list, e.g. when the picker was opened with no
                // reasons loaded.
                if (options1 >= returnReasons.size()) {
                    return;
                }
                String item = returnReasons.get(options1).getReason();
                ((OrderListPresenter) presenter).updateOrderStatus(selectedOrder.getOrderNo(), item);
            }
        }).build();

        pvCustomLunar.setPicker(returnReasons);
        pvCustomLunar.show();
    }

    @OnClick({R.id.iv_back, R.id.tv_search, R.id.tv_clear, R.id.iv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                // Same path as the keyboard search action: empty input is ignored and leaves
                // keyword unchanged.
                String input = editText.getText().toString();
                if (!TextUtils.isEmpty(input)) {
                    keyword = input;
                    SearchHistoryManager.getInstance().addOrderHistory(keyword);
                    keywordAdapter.notifyDataChanged();
                    reloadOrders();
                }
                break;
            case R.id.iv_clear:
            // Both clear buttons wipe all saved order history and redraw the tags.
            case R.id.tv_clear:
                SearchHistoryManager.getInstance().clearOrderHistory();
                keywordAdapter.notifyDataChanged();
                showToast("清除成功");
                break;
        }
    }
}
