/*
 * Shows one order's detail screen: it reads the order number from the launching intent, asks the
 * presenter for the order and for the return reasons, and fills the views when the presenter calls
 * back through the AfterSaleView methods. The numeric order status string drives what is shown and
 * what the buttons do: the progress icons, the bottom buttons and, for status "1", a countdown to
 * automatic cancellation run by an RxJava interval. Taps either open other screens with bundles or
 * call presenter actions. A successful action reloads the order and posts an EventBus event. The
 * loaded order and the countdown subscription are shared state, replaced on each load.
 */
package com.android.wanlink.app.order.activity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.wanlink.R;
import com.android.wanlink.app.order.view.AfterSaleView;
import com.android.wanlink.app.order.presenter.OrderActionPresenter;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.base.TitleBarMvpActivity;
import com.android.wanlink.app.bean.DeliverBean;
import com.android.wanlink.app.bean.OrderDetailBean;
import com.android.wanlink.app.bean.OrderListDetailsBean;
import com.android.wanlink.app.bean.ReturnReasonBean;
import com.android.wanlink.app.bean.ServiceListBean;
import com.android.wanlink.app.cart.activity.GoodsDetailActivity;
import com.android.wanlink.app.cart.activity.PayActivity;
import com.android.wanlink.app.order.adapter.OrderDetailAdapter;
import com.android.wanlink.event.MessageEvent;
import com.android.wanlink.util.DateUtils;
import com.android.wanlink.widget.dialog.CommonDialog;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 订单详情
 */
public class OrderDetailActivity extends TitleBarMvpActivity<AfterSaleView, OrderActionPresenter> implements AfterSaleView {
    /**
     * These views are assigned by the matching _ViewBinding class and set back to null when it
     * unbinds, so they hold views only between those two points.
     */
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.status1)
    ImageView status1;
    @BindView(R.id.status2)
    ImageView status2;
    @BindView(R.id.status3)
    ImageView status3;
    @BindView(R.id.status4)
    ImageView status4;
    @BindView(R.id.status5)
    ImageView status5;
    @BindView(R.id.tv_deliver)
    TextView tvDeliver;
    @BindView(R.id.deliver_tag)
    TextView deliverTag;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_post)
    TextView tvPost;
    @BindView(R.id.tv_payment)
    TextView tvPayment;
    @BindView(R.id.tv_right_btn1)
    TextView tvRightBtn1;
    @BindView(R.id.tv_right_btn2)
    TextView tvRightBtn2;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;

    /**
     * Intent extra key whose value handleExtras reads as the order number.
     */
    public static final String ORDER_NO_EXTRA = "ORDER_NO";

    /**
     * 自动取消订单时间半个小时
     */
    private static final int ORDER_TIMEOUT_MS = 30 * 60 * 1000;

    /**
     * Progress icons in step order; icon i is shown when the order status is greater than i, so
     * the array is built in handleExtras from the bound views.
     */
    private ImageView[] statusImages;
    private OrderDetailAdapter adapter;
    /**
     * Reasons offered by the cancel picker; empty until showReturnReasons replaces the list, so a
     * picker opened before then has nothing to choose.
     */
    private List<ReturnReasonBean> returnReasons = new ArrayList<>();
    /**
     * Last loaded order; null until the first showOrderDetail, which is why the delivery row click
     * checks it.
     */
    private OrderDetailBean orderDetail;
    /**
     * Order number used for every request and screen launch; getStringExtra replaces this default
     * with null when the extra is absent.
     */
    private String orderNo = "";
    /**
     * "1" when any line item of the loaded order is flagged as a VIP item, else "0"; forwarded to
     * the payment screen.
     */
    private String isVipItem = "0";

    /**
     * 订单倒计时
     */
    private Disposable countdownDisposable;
    /**
     * Milliseconds left before auto-cancel at the moment the countdown started; each tick
     * subtracts elapsed seconds from this fixed start value and never changes it.
     */
    private long remainingMillis = 0;
    /**
     * Pads minutes and seconds to two digits, e.g. 5 becomes "05".
     */
    private DecimalFormat timeFormat = new DecimalFormat("00");

    @Override
    protected OrderActionPresenter createPresenter() {
        // newPresenter is protected, so a subclass can override it to change the presenter.
        return newPresenter();
    }

    protected OrderActionPresenter newPresenter() {
        return new OrderActionPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the new order instead of the one that first
        // started the activity.
        setIntent(intent);
        // Without extras the previous order number and status icon array are kept.
        if (intent != null && intent.getExtras() != null) {
            handleExtras(intent);
        }

        // Re-runs the whole setup in order: the adapter is rebuilt, the presenter reloads the
        // order and reasons, and item click handlers are attached to the new adapter.
        initView();
        setListeners();
        initData();
    }

    @Override
    public void handleExtras(Intent intent) {
        super.handleExtras(intent);
        orderNo = intent.getStringExtra(ORDER_NO_EXTRA);

        // Built here from the bound fields; showOrderDetail indexes this array, so it must exist
        // before the first detail arrives.
        statusImages = new ImageView[]{status1, status2, status3, status4, status5};
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("订单详情");

        tvOrderNo.setText(orderNo);

        // The adapter starts empty and is filled by showOrderDetail.
        adapter = new OrderDetailAdapter(context, new ArrayList<OrderListDetailsBean>());
        // Vertical scrolling is turned off for this list's layout manager, so the list does not
        // scroll by itself.
        recyclerView.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        addDividerDecoration(recyclerView);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setListeners() {
        super.setListeners();
        // Besides listeners, this starts both network loads, whose results come back through
        // showOrderDetail and showReturnReasons; it is called again after a successful action to
        // refresh the screen.
        presenter.loadOrderDetail(orderNo);
        presenter.loadReturnReasons();
    }

    @Override
    public void initData() {
        super.initData();
        // Tapping a row opens the goods page for that item and its spec.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderListDetailsBean data = (OrderListDetailsBean) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("GOODS_ID", data.getItemId());
                bundle.putString("SPEC_ID", data.getSpecItemConfigId());
                openActivity(GoodsDetailActivity.class, bundle);
            }
        });
        // Buttons inside each row; orderDetail is set before the adapter receives rows, so it is
        // non-null whenever a row can be tapped.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle;
                OrderListDetailsBean data = (OrderListDetailsBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_right_btn1:    //申请售后
                        // With cusStatus "0" a new after-sale application is started; any other
                        // value opens the existing after-sale record by the item's after-sale id.
                        if ("0".equals(data.getCusStatus())) {
                            //申请售后页面
                            if ("2".equals(orderDetail.getOrderStatus())) {
                                // For order status "2" the return flow gets only the order number;
                                // any other status passes a service record built from this one
                                // item plus the order status.
                                bundle = new Bundle();
                                bundle.putSerializable("ORDER_NO", orderNo);
                                openActivity(ApplyReturnActivity.class, bundle);
                            } else {
                                ServiceListBean.RecordsBean serviceBean = new ServiceListBean.RecordsBean();
                                serviceBean.setAmount(data.getAmount());
                                serviceBean.setItemName(data.getItemName());
                                serviceBean.setPicUrl(data.getPicUrl());
                                serviceBean.setSpecItemName(data.getSpecItemName());
                                serviceBean.setTotalPrice(data.getTotalPrice());
                                serviceBean.setOrderDetailId(data.getDetailId());
                                serviceBean.setOrderStatus(orderDetail.getOrderStatus());
                                bundle = new Bundle();
                                bundle.putSerializable("SERVICE_DATA", serviceBean);
                                openActivity(SelectApplyActivity.class, bundle);
                            }
                        } else {
                            //售后详情页面
                            bundle = new Bundle();
                            bundle.putString("RETURN_ID", data.getAfterSaleId());
                            openActivity(ServiceDetailActivity.class, bundle);
                        }
                        break;
                    case R.id.tv_right_btn2:    //评论
                        // Opens the review list for this item's goods id.
                        bundle = new Bundle();
                        bundle.putString("GOODS_ID", data.getItemId());
                        openActivity(ReviewListActivity.class, bundle);
                        break;
                }
            }
        });
    }

    @Override
    public void showOrderDetail(OrderDetailBean data) {
        // Each load replaces the order and recomputes the VIP flag from "0", so a flag from an
        // earlier load never carries over.
        orderDetail = data;
        isVipItem = "0";
        List<OrderListDetailsBean> orderListDetailss = orderDetail.getOrderListDetails();
        for (int i = 0; i < orderListDetailss.size(); i++) {
            // Stops at the first flagged item, since one is enough to mark the whole order.
            if ("1".equals(orderListDetailss.get(i).getIsVipItem())) {
                isVipItem = "1";
                break;
            }
        }

        // Status and return flag are set before the new rows so the adapter draws them with the
        // current order's values.
        adapter.setOrderStatus(data.getOrderStatus());
        adapter.setReturnStatus(data.getIsCus());
        adapter.setNewData(data.getOrderListDetails());

        // An empty status stays 0 and hides every icon; a non-numeric status makes parseInt throw
        // NumberFormatException.
        int status = 0;
        if (!TextUtils.isEmpty(data.getOrderStatus())) {
            status = Integer.parseInt(data.getOrderStatus());
        }
        for (int i = 0; i < statusImages.length; i++) {
            // Icon i is visible when i < status and status is at most 5: status 3 shows icons 0 to
            // 2, status 5 shows all five, and status 0 or 6 hides all.
            if (i < status && status <= statusImages.length) {
                statusImages[i].setVisibility(View.VISIBLE);
            } else {
                statusImages[i].setVisibility(View.INVISIBLE);
            }
        }

        tvAddress.setText(data.getVipDetailAddress());
        // Delivery type "2" is mail: a placeholder is shown and, for status above 2, logistics are
        // requested, which showDeliver later writes over the placeholder. Any other type is shown
        // as self pickup with no postage.
        if ("2".equals(data.getDeliverType())) {
            tvDeliver.setText("暂无快递信息");
            if (status > 2) {
                //获取物流信息
                presenter.deliverOrder("0", orderNo, "", "");
            }

            tvPost.setText(data.getVare());
            deliverTag.setText("邮寄");
        } else {
            tvPost.setText("自提免邮");
            deliverTag.setText("自提");
            tvDeliver.setText("本单自提");
        }

        tvName.setText(data.getVipName());
        tvPhone.setText(data.getVipMobile());
        // A discount is shown only when it parses to a nonzero number; "0.00" or an empty value
        // shows the no-coupon text.
        if (!TextUtils.isEmpty(data.getFavMoney()) && Double.parseDouble(data.getFavMoney()) != 0) {
            tvCoupon.setText(data.getFavMoney());
        } else {
            tvCoupon.setText("没有使用优惠券");
        }

        tvTotal.setText("¥" + data.getPayment());
        tvPayment.setText("¥" + data.getPayable());
        // Any running countdown is stopped before a branch is chosen, so repeated loads never
        // leave two intervals updating tvTime.
        if (null != countdownDisposable && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
        // Status "1" shows cancel and pay, "2" hides the bar, "3" shows only confirm receipt, "4"
        // shows only review, and any other status hides the bar; onViewClicked picks its action
        // from the same status values.
        if ("1".equals(data.getOrderStatus())) {
            rlBottom.setVisibility(View.VISIBLE);

            tvRightBtn1.setVisibility(View.VISIBLE);
            tvRightBtn2.setVisibility(View.VISIBLE);
            tvRightBtn1.setText("取消");
            tvRightBtn2.setText("去付款");

            tvRightBtn1.setTextColor(context.getResources().getColor(R.color.hint));
            tvRightBtn1.setBackgroundResource(R.drawable.shape_gray_stroke14);
            tvRightBtn2.setTextColor(context.getResources().getColor(R.color.appColor));
            tvRightBtn2.setBackgroundResource(R.drawable.shape_app_stroke14);

            // Deadline is order time plus 30 minutes; e.g. an order placed 10 minutes ago gives
            // 1,800,000 − 600,000 = 1,200,000 ms left.
            remainingMillis = DateUtils.parse(data.getOrderTime()).getTime() + (ORDER_TIMEOUT_MS) - new Date().getTime();
            // When no time is left the countdown is not started and tvTime keeps its previous
            // visibility.
            if (remainingMillis > 2) {
                tvTime.setVisibility(View.VISIBLE);
                startCountdown();
            }
        } else if ("2".equals(data.getOrderStatus())) {
            rlBottom.setVisibility(View.GONE);

            tvRightBtn1.setVisibility(View.GONE);
            tvRightBtn2.setVisibility(View.GONE);
        } else if ("3".equals(data.getOrderStatus())) {
            rlBottom.setVisibility(View.VISIBLE);

            tvRightBtn1.setVisibility(View.GONE);
            tvRightBtn2.setVisibility(View.VISIBLE);
            tvRightBtn2.setText("确认收货");

            tvRightBtn2.setTextColor(context.getResources().getColor(R.color.appColor));
            tvRightBtn2.setBackgroundResource(R.drawable.shape_app_stroke14);
        } else if ("4".equals(data.getOrderStatus())) {
            rlBottom.setVisibility(View.VISIBLE);

            tvRightBtn1.setVisibility(View.GONE);
            tvRightBtn2.setVisibility(View.VISIBLE);
            tvRightBtn2.setText("评价");

            tvRightBtn2.setTextColor(context.getResources().getColor(R.color.appColor));
            tvRightBtn2.setBackgroundResource(R.drawable.shape_app_stroke14);
        } else {
            rlBottom.setVisibility(View.GONE);
        }
    }

    /**
     * Called only from a status "1" load, after any older countdown has been disposed.
     */
    private void startCountdown() {
        // Emits 0, 1, 2, … once per second starting one second after subscription, so the first
        // text appears after a one-second delay; ticks are observed on the main thread because
        // they update tvTime.
        Observable.interval(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Stored so a later load or onDestroy can stop it, and also handed to the
                        // base class through addDisposable.
                        countdownDisposable = d;
                        addDisposable(countdownDisposable);
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        updateCountdown(aLong);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    public void updateCountdown(@NonNull Long time) {
                        // Time left is the starting remainder minus whole elapsed seconds; with
                        // 125,000 ms, tick 0 shows 02 分 05 秒, tick 125 shows 00 分 00 秒, and tick
                        // 126 goes negative and disposes the interval.
                        long currentMillis = remainingMillis - time * 1000;
                        if (currentMillis < 0) {
                            if (null != countdownDisposable && !countdownDisposable.isDisposed()) {
                                countdownDisposable.dispose();
                            }
                        } else {
                            // Integer division drops the partial second, e.g. 65,900 ms gives 65
                            // s, shown as 01 分 05 秒.
                            long leftSeconds = currentMillis / 1000;
                            long minute = leftSeconds / 60;
                            long second = leftSeconds % 60;
                            String text = "将在 " + timeFormat.format(minute) + " 分 " + timeFormat.format(second) + " 秒后自动取消订单";
                            tvTime.setText(text);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no tick updates a view after the activity is destroyed.
        if (null != countdownDisposable && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
    }

    @Override
    public void onSubmitSuccess() {
        // Reloads the order and the reasons so the screen shows the new status.
        setListeners();

        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setType(8);
        // The type 8 event goes to any EventBus subscribers before the result screen opens.
        EventBus.getDefault().post(messageEvent);

        Bundle bundle = new Bundle();
        // ACTION_TYPE 0 opens the result screen for success; onReceiptConfirmed sends 1.
        bundle.putInt("ACTION_TYPE", 0);
        bundle.putString("ORDER_NO", orderNo);
        openActivity(OrderActionActivity.class, bundle);
    }

    @Override
    public void onReceiptConfirmed() {
        // Same refresh and type 8 event as onSubmitSuccess, then the result screen opens for this
        // order.
        setListeners();

        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setType(8);
        EventBus.getDefault().post(messageEvent);

        Bundle bundle = new Bundle();
        bundle.putInt("ACTION_TYPE", 1);
        bundle.putString("ORDER_NO", orderNo);
        openActivity(OrderActionActivity.class, bundle);
    }

    @Override
    public void showReturnReasons(List<ReturnReasonBean> data) {
        // Replaces the list the picker reads; until this arrives the picker has no options.
        returnReasons = data;
    }

    @Override
    public void showDeliver(DeliverBean data) {
        // Writes the courier name and tracking number over the delivery placeholder set in
        // showOrderDetail.
        tvDeliver.setText("快递公司：" + data.getExpressName() + "  快递单号：" + data.getTrackingNo());
    }

    @OnClick({R.id.tv_copy, R.id.tv_right_btn1, R.id.tv_right_btn2, R.id.rl_deliver})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_copy:
                // Any exception while getting the clipboard or setting the clip is caught and
                // shown as a copy failure instead of ending the activity.
                try {
                    ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData
                            .newPlainText("订单编号", orderNo));
                    showToast("复制成功");
                } catch (Exception e) {
                    showToast("复制失败");
                    e.printStackTrace();
                }
                break;
            case R.id.tv_right_btn1:
                // showOrderDetail makes this button visible only for status "1", where it reads
                // cancel, so it always opens the reason picker.
                showReasonPicker();
                break;
            case R.id.tv_right_btn2:
                // The action follows the same status values that set this button's label: pay for
                // "1", confirm receipt for "3", review for "4"; other statuses do nothing.
                String orderStatus = orderDetail.getOrderStatus();
                if ("1".equals(orderStatus)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("ORDER_NO", orderDetail.getOrderNo());
                    bundle.putString("PAYMENT", orderDetail.getPayable());
                    // Passes the payable amount rather than the total, plus the VIP flag computed
                    // on load.
                    bundle.putString("OPR_PAY_TYPE", "1");
                    bundle.putString("IS_VIP_ITEM", isVipItem);
                    openActivity(PayActivity.class, bundle);
                } else if ("3".equals(orderStatus)) {
                    new CommonDialog(context).setTitleText("确认此订单商品已到货？")
                            .setConfirmText("确定").setCancelText("取消").setConfirmListener(new CommonDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // Runs only after the user confirms in the dialog.
                            presenter.confirmReceive(orderNo);
                        }
                    }).show();
                } else if ("4".equals(orderStatus)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("ORDER_NO", orderNo);
                    openActivity(ReviewActivity.class, bundle);
                }
                break;
            case R.id.rl_deliver:
                // Tracking opens only for mailed orders, and only once the detail has loaded.
                if (orderDetail != null && "2".equals(orderDetail.getDeliverType())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("SHIP_TYPE", "0");
                    bundle.putString("ORDER_NO", orderNo);
                    openActivity(DeliverActivity.class, bundle);
                }
                break;
        }
    }

    /**
     * 退货原因选择器
     */
    private void showReasonPicker() {
        OptionsPickerView pickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Guards an index beyond the list, such as a selection made before any reasons
                // have loaded.
                if (options1 >= returnReasons.size()) {
                    return;
                }
                ReturnReasonBean data = returnReasons.get(options1);
                String returnReason = data.getReason();
                // Sends the chosen reason's text, not its index, together with the order number.
                presenter.updateOrderStatus(orderNo, returnReason);
            }
        }).build();
        pickerView.setPicker(returnReasons);
        pickerView.show();
    }
}
