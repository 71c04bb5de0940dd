/*
 * Lets the user apply for after-sales on a whole order. The order's items and the return reasons
 * are loaded through OrderStatusPresenter. The items are shown with the payment and the getVare
 * amount, and a reason is chosen in a picker. Applying joins every item's detail id and sends them
 * with the chosen reason through updateOrderStatus. onSubmitSuccess shows a success overlay and
 * posts MessageEvents of types 9 and 10, and that overlay's button hides it and opens
 * ServiceListActivity.
 */
package com.android.wanlink.app.order.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.OrderDetailBean;
import com.android.wanlink.app.bean.OrderListDetailsBean;
import com.android.wanlink.app.bean.ReturnReasonBean;
import com.android.wanlink.app.order.adapter.ReturnAdapter;
import com.android.wanlink.app.order.presenter.OrderStatusPresenter;
import com.android.wanlink.app.order.view.ReturnApplyView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.base.TitleBarMvpActivity;
import com.android.wanlink.event.MessageEvent;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ReturnApplyActivity extends TitleBarMvpActivity implements ReturnApplyView {

    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.view_success)
    RelativeLayout viewSuccess;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_post)
    TextView tvPost;
    private ReturnAdapter adapter;

    /**
     * Taken from the ORDER_NO extra; it stays null when the extra is absent and is passed on as is
     * to loadOrderDetail.
     */
    private String orderNo;
    /**
     * Stores getReason of the picked entry. Apply is refused while it is empty.
     */
    private String selectedReason = "";
    /**
     * Replaced by showReturnReasons; the picker shows whatever list this holds when it is built.
     */
    private List<ReturnReasonBean> reasons = new ArrayList<>();
    /**
     * Null until showOrderDetail arrives. Submit is refused while it is null.
     */
    private OrderDetailBean orderDetail;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected OrderStatusPresenter newPresenter() {
        return new OrderStatusPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_return_apply;
    }

    @Override
    public void handleExtras(Intent intent) {
        super.handleExtras(intent);
        if (intent.hasExtra("ORDER_NO")) {
            orderNo = intent.getStringExtra("ORDER_NO");
        }
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("售后申请");
        recyclerView.setVisibility(View.VISIBLE);
        adapter = new ReturnAdapter(context, new ArrayList<OrderListDetailsBean>());
        // The layout manager refuses vertical scrolling, so this RecyclerView never scrolls by
        // itself.
        recyclerView.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Both requests go out together; their replies reach showOrderDetail and showReturnReasons
        // in whichever order they return.
        super.initData();
        ((OrderStatusPresenter) presenter).loadOrderDetail(orderNo);
        ((OrderStatusPresenter) presenter).loadReturnReasons();
    }

    @OnClick({R.id.rl_reason, R.id.tv_apply, R.id.btn_know})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_reason:
                hideKeyboard();
                showReasonPicker();
                break;
            case R.id.tv_apply:
                hideKeyboard();
                // A missing reason is reported before a missing order, so a user with neither sees
                // only the reason message.
                if (TextUtils.isEmpty(selectedReason)) {
                    showToast("请选择退款原因");
                    return;
                }
                if (orderDetail == null) {
                    showToast("订单不存在");
                    return;
                }
                // comma-separated ids of all items in the order
                String detailNos = "";
                for (int i = 0; i < orderDetail.getOrderListDetails().size(); i++) {
                    OrderListDetailsBean detailsBean = orderDetail.getOrderListDetails().get(i);
                    // Example: detail ids 11, 12 and 13 give "11,12,13"; one item gives no comma;
                    // no items send "". Here updateOrderStatus receives these detail ids, not the
                    // order number.
                    if (i == 0) {
                        detailNos = detailsBean.getDetailId();
                    }
                    else {
                        detailNos += "," + detailsBean.getDetailId();
                    }
                }
                ((OrderStatusPresenter) presenter).updateOrderStatus(detailNos, selectedReason);
                break;
            case R.id.btn_know:
                // Hides the success overlay before moving on to ServiceListActivity.
                viewSuccess.setVisibility(View.GONE);
                openActivity(ServiceListActivity.class);
                break;
        }
    }

    private void showReasonPicker() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Returns without changing the selection when the index is past the end, as with
                // an empty reason list.
                if (options1 >= reasons.size()) {
                    return;
                }
                ReturnReasonBean reasonBean = reasons.get(options1);
                selectedReason = reasonBean.getReason();
                // The label shows getPickerViewText, while the value sent on apply is getReason.
                tvReason.setText(reasonBean.getPickerViewText());
            }
        }).build();
        pvOptions.setPicker(reasons);
        pvOptions.show();
    }

    @Override
    public void onSubmitSuccess() {
        // Uncovers the success overlay, whose btn_know leads on to ServiceListActivity.
        viewSuccess.setVisibility(View.VISIBLE);
        MessageEvent orderEvent = new MessageEvent();
        orderEvent.setType(9);
        EventBus.getDefault().post(orderEvent);
        MessageEvent serviceEvent = new MessageEvent();
        serviceEvent.setType(10);
        EventBus.getDefault().post(serviceEvent);
    }

    @Override
    public void showReturnReasons(List<ReturnReasonBean> data) {
        this.reasons = data;
    }

    @Override
    public void showOrderDetail(OrderDetailBean orderDetailBean) {
        this.orderDetail = orderDetailBean;
        // Replaces the adapter's rows with this order's items; a later reply replaces them again.
        adapter.setNewData(orderDetailBean.getOrderListDetails());
        // Both amounts are shown as returned, prefixed with "¥" and not reformatted.
        tvTotal.setText("¥" + orderDetailBean.getPayment());
        tvPost.setText("¥" + orderDetailBean.getVare());
    }

}
