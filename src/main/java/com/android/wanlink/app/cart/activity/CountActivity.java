/*
 * Shows a checkout confirmation screen for the cart list held by UserManager, works out the totals
 * through CheckoutPresenter, and submits the order. initView reads the payment extra and builds
 * amountParams from the cart. setListeners then starts the address, total and coupon requests.
 * Presenter callbacks and a BranchHolder event update shared state (delivery type, recipient
 * fields, favMoney, vare), and each change to favMoney or vare is followed by another
 * loadCartCount whose answer becomes payable. submitOrder sends that state to createOrder, and
 * showOrderCreated posts two events and hands off to PayActivity.
 */
package com.android.wanlink.app.cart.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.AddressBean;
import com.android.wanlink.app.bean.AmountParams;
import com.android.wanlink.app.bean.BranchBean;
import com.android.wanlink.app.bean.CartCountBean;
import com.android.wanlink.app.bean.CartListBean;
import com.android.wanlink.app.bean.ConfigBean;
import com.android.wanlink.app.bean.CouponListBean;
import com.android.wanlink.app.bean.ItemParams;
import com.android.wanlink.app.bean.OrderCreateBean;
import com.android.wanlink.app.bean.OrderParams;
import com.android.wanlink.app.cart.adapter.CountAdapter;
import com.android.wanlink.app.cart.presenter.CheckoutPresenter;
import com.android.wanlink.app.cart.view.CheckoutView;
import com.android.wanlink.app.user.activity.AddressActivity;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.base.TitleBarMvpActivity;
import com.android.wanlink.event.BranchHolder;
import com.android.wanlink.event.MessageEvent;
import com.android.wanlink.manager.UserManager;
import com.android.wanlink.widget.dialog.CouponSelectDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description 结算确认
 */
public class CountActivity extends TitleBarMvpActivity implements CheckoutView {

    /**
     * Intent extra key for the amount. initView shows it as both the total and the pay total until
     * a computed total replaces the latter.
     */
    public static final String PAYMENT = "PAYMENT";

    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.rl_tip)
    RelativeLayout rlTip;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address_tag)
    TextView tvAddressTag;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.rl_send)
    RelativeLayout rlSend;
    @BindView(R.id.tv_pay_total)
    TextView tvPayTotal;

    /**
     * Built in initView over cartList; row positions match cartList indexes.
     */
    private CountAdapter adapter;
    /**
     * Starts at "0" and becomes "1" when any cart item has isVipItem "1". It goes to PayActivity
     * as IS_VIP_ITEM.
     */
    private String branchId = "0";
    /**
     * Replaced in initView by UserManager's list. The adapter, row clicks and submitOrder all read
     * this same list.
     */
    private List<CartListBean> cartList = new ArrayList<>();
    private String payment;
    /**
     * JSON body of every loadCartCount call. favMoney carries the selected coupon's discount, and
     * vare carries the amount returned by applyCoupon (or "0" for pickup).
     */
    private AmountParams amountParams = new AmountParams();
    /**
     * Latest total from showCartCount. submitOrder sends whatever value is held here when pay is
     * tapped.
     */
    private String payable;
    /**
     * "0" until a recipient is chosen, "2" after an address arrives, "1" after a branch event. Pay
     * is refused while it is "0".
     */
    private String deliverType = "0";
    /**
     * Recipient fields filled from either an address or a branch, and sent as-is with the order.
     */
    private String vipName = "", vipMobile = "", vipAddress = "";
    /**
     * Sent with the order only when deliverType is "2".
     */
    private String vipAddressId = "";
    /**
     * Holds the branch id for pickup. submitOrder empties it for delivery before passing it to
     * createOrder.
     */
    private String orderAddressId = "";
    /**
     * Created once in initView. showCoupons feeds it the accumulated list, and the listener below
     * handles its callbacks.
     */
    private CouponSelectDialog couponDialog;
    /**
     * Page last requested. Only page 1 triggers the automatic best-coupon choice in showCoupons.
     */
    private int pageNo = 1;
    /**
     * Set by showCoupons when the server's current page reaches its page count. It stops further
     * load-more requests.
     */
    private boolean lastPage = false;
    /**
     * Grows with each page. The dialog's selection index points into this list.
     */
    private List<CouponListBean.RecordsBean> couponList = new ArrayList<>();
    /**
     * Null means no coupon. submitOrder adds coupon fields only when it is set.
     */
    private CouponListBean.RecordsBean selectedCoupon;

    /**
     * Every presenter call below casts to CheckoutPresenter, which holds because clearContainer
     * returns one.
     */
    @Override
    protected BasePresenter createPresenter() {
        return clearContainer();
    }

    protected CheckoutPresenter clearContainer() {
        return new CheckoutPresenter();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_count;
    }

    /**
     * Opts in to EventBus so the BranchHolder subscriber at the end of this class can receive
     * events.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Three requests start here: the default address, the first total, and page 1 via loadCoupons.
     * They read amountParams and payment, so initView must have filled both first.
     */
    @Override
    public void setListeners() {
        super.setListeners();
        ((CheckoutPresenter) presenter).loadAddress();
        ((CheckoutPresenter) presenter).loadCartCount(new Gson().toJson(amountParams));
        ((CheckoutPresenter) presenter).loadCoupons(pageNo, new Gson().toJson(amountParams.getOrderDetailJson()), payment);
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("结算确认");
        ConfigBean config = UserManager.getInstance().findConfigByCode("pay_tip");
        // The pay_tip config text replaces the layout's tip only when present and non-empty.
        if (null != config && !TextUtils.isEmpty(config.getValue())) {
            tvTip.setText(config.getValue());
        }
        if (getIntent() != null && getIntent().getExtras() != null) {
            payment = getIntent().getStringExtra(PAYMENT);
            tvTotal.setText("¥" + payment);
            tvPayTotal.setText("¥" + payment);
        }

        // branchId is reset before the loop, so its value depends only on the current cart
        // contents.
        branchId = "0";
        cartList = UserManager.getInstance().getCartList();
        List<ItemParams> list = new ArrayList<>();
        // Both amounts start at "0", so the first total has no coupon discount and no extra
        // charge.
        amountParams.setFavMoney("0");
        amountParams.setVare("0");
        // One ItemParams per cart entry, the same fields submitOrder uses except vipWord.
        for (int i = 0; i < cartList.size(); i++) {
            CartListBean cartBean = cartList.get(i);
            ItemParams item = new ItemParams();
            item.setAmount(cartBean.getAmount());
            item.setItemId(cartBean.getItemId());
            item.setIsPostage(cartBean.getIsPostage());
            item.setSpecItemConfigId(cartBean.getSpecConfigId());
            item.setCartId(cartBean.getId());
            item.setDealPrice(cartBean.price);
            list.add(item);
            if ("1".equals(cartBean.getIsVipItem())) {
                branchId = "1";
            }
        }
        amountParams.setOrderDetailJson(list);
        adapter = new CountAdapter(context, cartList);
        // The list itself never scrolls vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        recyclerView.setAdapter(adapter);
        couponDialog = new CouponSelectDialog();
        couponDialog.setup(context, couponDialogListener);
    }

    @Override
    public void initData() {
        super.initData();
        // position indexes cartList, the list the adapter displays, so the tapped row's item and
        // spec ids open the matching detail page.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CartListBean cartBean = cartList.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("GOODS_ID", cartBean.getItemId());
                bundle.putString("SPEC_ID", cartBean.getSpecConfigId());
                openActivity(GoodsDetailActivity.class, bundle);
            }
        });
    }

    private CouponSelectDialog.OnCouponSelectListener couponDialogListener = new CouponSelectDialog.OnCouponSelectListener() {
        @Override
        public void onLoadMore() {
            // pageNo is raised before the request, so the resulting showCoupons call sees a page
            // above 1 and does not auto-select.
            if (!lastPage) {
                pageNo++;
                ((CheckoutPresenter) presenter).loadCoupons(pageNo, new Gson().toJson(amountParams.getOrderDetailJson()), payment);
            }
        }

        @Override
        public void onCouponSelected(int index) {
            // Index -1 means no coupon. The discount returns to "0" and the total is fetched again
            // without it.
            if (index == -1) {
                selectedCoupon = null;
                tvCoupon.setText("不使用优惠券");
                amountParams.setFavMoney("0");
                ((CheckoutPresenter) presenter).loadCartCount(new Gson().toJson(amountParams));
            } else {
                // index refers to couponList across all loaded pages. For example, a coupon with
                // fulfilMoeny 100 and favMoney 10 is shown as 满100减10, and 10 becomes the
                // discount.
                selectedCoupon = couponList.get(index);
                tvCoupon.setText("满" + selectedCoupon.getFulfilMoeny() + "减" + selectedCoupon.getFavMoney());
                amountParams.setFavMoney(selectedCoupon.getFavMoney());
                ((CheckoutPresenter) presenter).loadCartCount(new Gson().toJson(amountParams));
            }
        }
    };

    @OnClick({R.id.iv_close, R.id.rl_address, R.id.rl_coupon, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                rlTip.setVisibility(View.GONE);
                break;
            // Opens AddressActivity with request code 0 and ADDRESS_TYPE 1. The chosen address
            // comes back in onActivityResult.
            case R.id.rl_address:
                Bundle bundle = new Bundle();
                bundle.putInt("ADDRESS_TYPE", 1);
                openActivityForResult(AddressActivity.class, 0, bundle);
                break;
            case R.id.rl_coupon:
                // The dialog opens only after at least one coupon has loaded; otherwise the tap
                // does nothing.
                if (null == couponDialog || couponList.size() <= 0) {
                } else
                    couponDialog.show(getSupportFragmentManager());
                break;
            case R.id.tv_pay:
                // deliverType is still "0" only when neither showAddress, onActivityResult nor a
                // branch event has run.
                if ("0".equals(deliverType)) {
                    showToast("请选择收货地址");
                } else {
                    MobclickAgent.onEvent(context, "goods_count");
                    submitOrder();
                }
                break;
        }
    }

    /**
     * Rebuilds the item list from cartList, this time including each item's remark as vipWord.
     */
    private void submitOrder() {
        OrderParams param = new OrderParams();
        List<ItemParams> list = new ArrayList<>();
        for (int i = 0; i < cartList.size(); i++) {
            CartListBean cartBean = cartList.get(i);
            ItemParams item = new ItemParams();
            item.setAmount(cartBean.getAmount());
            item.setItemId(cartBean.getItemId());
            item.setIsPostage(cartBean.getIsPostage());
            item.setSpecItemConfigId(cartBean.getSpecConfigId());
            item.setCartId(cartBean.getId());
            item.setDealPrice(cartBean.price);
            item.setVipWord(cartBean.remark);
            list.add(item);
        }
        param.setOrderDetailJson(list);
        // payment is the amount from the intent, vare is the last extra amount, and payable is the
        // latest server total.
        param.setPayment(payment);
        param.setVare(amountParams.getVare());
        param.setPayable(payable);
        // The coupon's threshold goes out as totalCouponPrice and its discount as couponPrice.
        if (null != selectedCoupon) {
            param.setCouponId(selectedCoupon.getId());
            param.setCouponPrice(selectedCoupon.getFavMoney());
            param.setTotalCouponPrice(selectedCoupon.getFulfilMoeny());
        }
        param.setDeliverType(deliverType);
        param.setVipAddress(vipAddress);
        param.setVipName(vipName);
        param.setVipMobile(vipMobile);
        // For address delivery, the id travels in the body and orderAddressId is emptied. For
        // pickup, orderAddressId still holds the branch id and vipAddressId is not set.
        if ("2".equals(deliverType)) {
            orderAddressId = "";
            param.setVipAddressId(vipAddressId);
        }
        String str = new Gson().toJson(param);
        ((CheckoutPresenter) presenter).createOrder(orderAddressId, str);
    }

    /**
     * Answer to each loadCartCount request. The last one to arrive sets both the shown pay total
     * and what submitOrder sends.
     */
    @Override
    public void showCartCount(CartCountBean cartCountBean) {
        payable = cartCountBean.getTotalPrice();
        tvPayTotal.setText("¥" + payable);
    }

    /**
     * Answer to loadAddress at startup. It fills the same fields as onActivityResult and switches
     * to address delivery.
     */
    @Override
    public void showAddress(AddressBean addressBean) {
        llAddress.setVisibility(View.GONE);
        deliverType = "2";
        vipAddressId = addressBean.getId();
        vipName = addressBean.getConsignee();
        vipMobile = addressBean.getPhone();
        vipAddress = addressBean.getProvinceName() + addressBean.getCityName() + addressBean.getCountyName() + addressBean.getAddress();

        tvName.setText(vipName);
        tvPhone.setText(vipMobile);
        tvAddressTag.setText("快递");
        tvAddress.setText("           " + vipAddress);
        ((CheckoutPresenter) presenter).applyCoupon(vipAddressId, payment, new Gson().toJson(amountParams.getOrderDetailJson()));
    }

    /**
     * Second step of the address chain: the returned totalPrice is kept as vare and shown in the
     * send row, then the total is requested again so it includes vare.
     */
    @Override
    public void updateCartCount(CartCountBean cartCountBean) {
        rlSend.setVisibility(View.VISIBLE);
        amountParams.setVare(cartCountBean.getTotalPrice());
        tvSend.setText(cartCountBean.getTotalPrice());
        ((CheckoutPresenter) presenter).loadCartCount(new Gson().toJson(amountParams));
    }

    @Override
    public void showCoupons(CouponListBean couponListBean) {
        // Decides the last page, for example current 2 of 2 pages gives true and current 1 of 3
        // gives false. A page count of 0 also counts as last.
        int current = couponListBean.getCurrent();
        int pages = couponListBean.getPages();
        if (current >= pages) {
            lastPage = true;
        } else {
            lastPage = false;
        }
        // Records are appended, so selection indexes stay valid across pages.
        couponList.addAll(couponListBean.getRecords());
        couponDialog.setCoupons(couponList, lastPage);

        // On the first page only, the coupon with the largest favMoney is chosen; ties keep the
        // earlier one. For favMoney 5, 10 and 10, the coupon at index 1 is chosen. Each favMoney
        // is parsed as a double.
        if (pageNo == 1 && couponListBean.getRecords().size() > 0) {
            selectedCoupon = couponListBean.getRecords().get(0);
            for (int i = 1; i < couponListBean.getRecords().size(); i++) {
                CouponListBean.RecordsBean bean = couponListBean.getRecords().get(i);
                if (Double.parseDouble(bean.getFavMoney()) > Double.parseDouble(selectedCoupon.getFavMoney())) {
                    selectedCoupon = bean;
                }
            }
            tvCoupon.setText("满" + selectedCoupon.getFulfilMoeny() + "减" + selectedCoupon.getFavMoney());
            amountParams.setFavMoney(selectedCoupon.getFavMoney());
            ((CheckoutPresenter) presenter).loadCartCount(new Gson().toJson(amountParams));
        }
    }

    /**
     * After the order exists, posts events of type 7 and 8, then opens PayActivity with the order
     * number, the server's payable amount and branchId, and closes this screen.
     */
    @Override
    public void showOrderCreated(OrderCreateBean orderCreateBean) {
        MessageEvent event = new MessageEvent();
        event.setType(7);
        EventBus.getDefault().post(event);
        MessageEvent event2 = new MessageEvent();
        event2.setType(8);
        EventBus.getDefault().post(event2);
        Bundle bundle = new Bundle();
        bundle.putString("ORDER_NO", orderCreateBean.getOrderNo());
        bundle.putString("PAYMENT", orderCreateBean.getPayable());
        bundle.putString("OPR_PAY_TYPE", "1");
        bundle.putString("IS_VIP_ITEM", branchId);
        openActivityAndFinish(PayActivity.class, bundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the address request (code 0) that returns RESULT_OK with data. The steps
        // that follow mirror showAddress.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK && data != null) { //收货地址
            llAddress.setVisibility(View.GONE);
            AddressBean addressBean = (AddressBean) data.getSerializableExtra("ADDRESS_DETAIL");
            deliverType = "2";
            vipAddressId = addressBean.getId();
            vipName = addressBean.getConsignee();
            vipMobile = addressBean.getPhone();
            vipAddress = addressBean.getProvinceName() + addressBean.getCityName() + addressBean.getCountyName() + addressBean.getAddress();

            tvName.setText(vipName);
            tvPhone.setText(vipMobile);
            tvAddressTag.setText("快递");
            tvAddress.setText("           " + vipAddress);
            ((CheckoutPresenter) presenter).applyCoupon(vipAddressId, payment, new Gson().toJson(amountParams.getOrderDetailJson()));
        }
    }

    /**
     * Delivered on the main thread when a branch is chosen. It switches to pickup: the branch id
     * goes into orderAddressId, and the label and note become the name and mobile.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BranchHolder event) {
        BranchBean branchBean = event.getBranch();
        deliverType = "1";
        orderAddressId = branchBean.getId();
        vipName = event.getLabel();
        vipMobile = event.getNote();
        vipAddress = branchBean.getProvinceName() + branchBean.getCityName() + branchBean.getCountyName() + branchBean.getAddress();

        llAddress.setVisibility(View.GONE);
        tvName.setText(vipName);
        tvPhone.setText(vipMobile);
        tvAddressTag.setText("自提");
        tvAddress.setText("           " + vipAddress);
        // Pickup has no extra amount, so the send row is hidden and vare is zeroed before the
        // total is fetched again.
        rlSend.setVisibility(View.GONE);
        amountParams.setVare("0");
        ((CheckoutPresenter) presenter).loadCartCount(new Gson().toJson(amountParams));
    }
}
