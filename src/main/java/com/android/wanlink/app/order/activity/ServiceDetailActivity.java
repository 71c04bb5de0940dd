/*
 * Shows one after-sales return record and lets the user act on it. handleExtras stores the return
 * id, setListeners asks ServiceDetailPresenter to load it, and the showServiceDetail callback
 * keeps the return, order line and branch beans, then sets panels, status text and two bottom
 * buttons from returnStatus and returnType. The click handlers read those stored beans, so they
 * depend on showServiceDetail having run first. A confirmed cancel goes through the presenter's
 * updateServiceStatus; onSubmitSuccess posts two refresh events and closes the screen, and a type
 * 11 MessageEvent reloads the record.
 */
package com.android.wanlink.app.order.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.BranchBean;
import com.android.wanlink.app.bean.OrderReturnBean;
import com.android.wanlink.app.bean.ServiceDetailBean;
import com.android.wanlink.app.bean.ServiceListBean;
import com.android.wanlink.app.order.presenter.ServiceDetailPresenter;
import com.android.wanlink.app.order.view.ServiceDetailView;
import com.android.wanlink.app.user.activity.ServiceActivity;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.base.TitleBarMvpActivity;
import com.android.wanlink.event.MessageEvent;
import com.android.wanlink.util.ImageLoader2;
import com.android.wanlink.widget.dialog.CommonDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ServiceDetailActivity extends TitleBarMvpActivity implements ServiceDetailView {
    /**
     * Intent extra key under which the caller passes the id of the return record to show.
     */
    public static final String EXTRA_RETURN_ID = "RETURN_ID";
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_icon)
    ImageView tvIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_spec)
    TextView tvSpec;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_way)
    TextView tvWay;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_fail)
    TextView tvFail;
    @BindView(R.id.tv_btn1)
    TextView tvBtn1;
    @BindView(R.id.tv_btn2)
    TextView tvBtn2;
    @BindView(R.id.rl_way)
    RelativeLayout rlWay;
    @BindView(R.id.rl_reason)
    RelativeLayout rlReason;
    @BindView(R.id.status1)
    ImageView status1;
    @BindView(R.id.status2)
    ImageView status2;
    @BindView(R.id.status21)
    ImageView status21;
    @BindView(R.id.status3)
    ImageView status3;
    @BindView(R.id.status4)
    ImageView status4;
    @BindView(R.id.status5)
    ImageView status5;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.ll_info2)
    LinearLayout llInfo2;
    @BindView(R.id.ll_fail)
    LinearLayout llFail;
    @BindView(R.id.ll_success)
    LinearLayout llSuccess;
    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_deliver_name)
    TextView tvDeliverName;
    @BindView(R.id.tv_deliver_phone)
    TextView tvDeliverPhone;
    @BindView(R.id.tv_deliver_address)
    TextView tvDeliverAddress;
    @BindView(R.id.tv_express)
    TextView tvExpress;
    @BindView(R.id.tv_express_no)
    TextView tvExpressNo;
    @BindView(R.id.tv_branch)
    TextView tvBranch;
    @BindView(R.id.tv_branch_name)
    TextView tvBranchName;
    @BindView(R.id.tv_branch_phone)
    TextView tvBranchPhone;
    @BindView(R.id.tv_branch_address)
    TextView tvBranchAddress;
    @BindView(R.id.ll_express)
    LinearLayout llExpress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.ll_branch)
    LinearLayout llBranch;
    @BindView(R.id.ll_remark)
    RelativeLayout llRemark;
    @BindView(R.id.ll_contact)
    LinearLayout llContact;
    @BindView(R.id.tv_contact_name)
    TextView tvContactName;
    @BindView(R.id.tv_contact_phone)
    TextView tvContactPhone;
    @BindView(R.id.ll_service)
    LinearLayout llService;
    @BindView(R.id.ll_service_tag)
    LinearLayout llServiceTag;


    /**
     * Starts as an empty string, but handleExtras overwrites it with the extra, which is null when
     * the caller did not supply one.
     */
    private String returnId = "";
    /**
     * The three beans below are filled only by showServiceDetail and are read afterwards by the
     * click handlers and fillReturnInfo; branch may stay null.
     */
    private OrderReturnBean orderReturn;
    private ServiceDetailBean.OrderDescBean orderDetail;
    private BranchBean branch;

    /**
     * Holds the URL strings of the images attached to the return; it starts empty and is filled
     * only while the status is "1".
     */
    private BaseQuickAdapter adapter;


    @Override
    protected BasePresenter createPresenter() {
        // Delegates to clearContainer, so a subclass can supply a different ServiceDetailPresenter
        // by overriding that one method.
        return clearContainer();
    }

    protected ServiceDetailPresenter clearContainer() {
        return new ServiceDetailPresenter();
    }

    @Override
    public boolean useEventBus() {
        // Opts this screen into event delivery; the @Subscribe handler onEvent depends on it.
        return true;
    }

    @Override
    public void handleExtras(Intent intent) {
        super.handleExtras(intent);
        returnId = intent.getStringExtra(EXTRA_RETURN_ID);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_detail;
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("售后详情");
        // Three-column staggered grid with vertical scrolling turned off, so the image grid never
        // scrolls by itself.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_service_image, new ArrayList<String>()) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, String s) {
                loadImage(baseViewHolder, s);
            }

            // Each cell loads its URL center-cropped into the item's icon view, using that view's
            // own context.
            protected void loadImage(BaseViewHolder holder, String url) {
                ImageView view = (ImageView) holder.getView(R.id.icon);
                ImageLoader2.loadCenterCropDefault(view.getContext(), url, view);
            }
        };
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setListeners() {
        super.setListeners();
        ((ServiceDetailPresenter) presenter).loadServiceDetail(returnId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Only type 11 events trigger a reload; every other type is ignored. The reload also
        // re-runs super.setListeners.
        if (event.getType() == 11) {
            setListeners();
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Tapping an image opens the full preview of all attached images, starting at the tapped
        // one. For example, with three URLs, tapping the second cell passes position 1 and a list
        // of three LocalMedia, so the user can swipe through all three.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List data = adapter.getData();
                //预览图片
                List<LocalMedia> images = new ArrayList<>();
                // PictureSelector previews LocalMedia objects, so each URL string is wrapped in
                // one, keeping the adapter's order so that position still matches.
                for (int i = 0; i < data.size(); i++) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath((String) data.get(i));
                    images.add(localMedia);
                }
                //自定义内置预览界面样式
                PictureSelector.create((Activity) context).themeStyle(R.style.pictureSelectStyle2).openExternalPreview(position, images);
            }
        });
    }

    private void showCancelDialog() {
        // Returns of type "2" cannot be cancelled from this screen; the user gets a toast asking
        // them to contact customer service and no dialog is shown.
        if ("2".equals(orderReturn.getReturnType())) {
            showToast("请联系客服");
            return;
        }

        // The cancel request is sent only after the user confirms in the dialog; it passes the
        // stored return's id to the presenter.
        CommonDialog dialog = new CommonDialog(context);
        dialog.setTitleText("确定取消申请？")
                .setConfirmText("确定")
                .setCancelText("取消")
                .setConfirmListener(new CommonDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        ((ServiceDetailPresenter) presenter).updateServiceStatus(orderReturn.getId());
                    }
                }).show();
    }

    @OnClick({R.id.tv_btn1, R.id.tv_btn2})
    public void onViewClicked(View view) {
        // tv_btn1 always opens the cancel flow; showServiceDetail only shows it for status "2".
        // The action of tv_btn2 follows the status so it matches the label showServiceDetail gave
        // it, and statuses without a branch here do nothing.
        switch (view.getId()) {
            case R.id.tv_btn1:
                showCancelDialog();
                break;
            case R.id.tv_btn2:
                // Status "1" cancels, "2" opens ServiceInfoActivity with the whole return bean to
                // enter return details, "3" applies again, "7" opens the customer-service screen,
                // and "8" opens delivery tracking.
                String status = orderReturn.getReturnStatus();
                if ("1".equals(status)) {
                    showCancelDialog();
                } else if ("2".equals(status)) {
                    //填写物流
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("RETURN_DATA", orderReturn);
                    openActivity(ServiceInfoActivity.class, bundle);
                } else if ("3".equals(status)) {
                    // Reapplying for a type "2" return goes to ApplyReturnActivity keyed by order
                    // number. Every other type goes to SelectApplyActivity with a row bean built
                    // from the order line.
                    if ("2".equals(orderReturn.getReturnType())) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("ORDER_NO", orderReturn.getOrderNo());
                        openActivity(ApplyReturnActivity.class, bundle);
                        return;
                    }

                    // Copies amount, item name, picture, spec, total price, detail id and order
                    // status from the stored order line into a list-row bean for
                    // SelectApplyActivity.
                    ServiceListBean.RecordsBean item = new ServiceListBean.RecordsBean();
                    item.setAmount(orderDetail.getAmount());
                    item.setItemName(orderDetail.getItemName());
                    item.setPicUrl(orderDetail.getPicUrl());
                    item.setSpecItemName(orderDetail.getSpecItemName());
                    item.setTotalPrice(orderDetail.getTotalPrice());
                    item.setOrderDetailId(orderDetail.getId());
                    item.setOrderStatus(orderDetail.getOrderStatus());

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("SERVICE_DATA", item);
                    openActivity(SelectApplyActivity.class, bundle);
                } else if ("7".equals(status)) {
                    // The customer-service screen needs a signed-in user; otherwise the login flow
                    // is started instead.
                    if (isLoggedIn()) {
                        openActivity(ServiceActivity.class);
                    } else {
                        goToLogin();
                    }
                } else if ("8".equals(status)) {
                    // Only returnType "0" acts here; for that type, status "8" shows the "查看物流"
                    // button. Other types hide the bottom bar in showServiceDetail.
                    // DeliverActivity gets ship type "2" and the return serial number.
                    if ("0".equals(orderReturn.getReturnType())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("SHIP_TYPE", "2");
                        bundle.putString("ORDER_RETURN_NO", orderReturn.getReturnSn());
                        openActivity(DeliverActivity.class, bundle);
                    }

                }
                break;
        }
    }

    @Override
    public void showServiceDetail(ServiceDetailBean data) {
        // branch may be null, so fillReturnInfo checks it before use; orderReturn and orderDetail
        // are dereferenced right away.
        orderReturn = data.getOrderReturn();
        orderDetail = data.getOrderDetail();
        branch = data.getBranchConfigNameDto();

        ImageLoader2.loadCenterCropDefault(context, orderDetail.getPicUrl(), tvIcon);
        tvName.setText(orderDetail.getItemName());
        // The spec name is followed by four spaces and the quantity label. For example, spec "Red"
        // with amount 2 shows "Red    数量：2".
        tvSpec.setText(orderDetail.getSpecItemName() + "    数量：" + orderDetail.getAmount());
        tvPrice.setText("¥" + orderDetail.getTotalPrice());

        // Each status branch sets only some views; views it does not touch keep what the layout or
        // an earlier call left. Statuses outside "1" to "9" change nothing in this block.
        String status = orderReturn.getReturnStatus();
        // Status "1" is the only branch that fills the application-info panel: type, way, reason,
        // memo, quantity, contact and images. The type "2" block below can show that panel for
        // other statuses.
        if ("1".equals(status)) {//等待审核
            llInfo.setVisibility(View.VISIBLE);
            // Any returnType other than "0" is labelled as a refund here, and any returnWay other
            // than "0" as store pickup.
            if ("0".equals(orderReturn.getReturnType())) {
                tvType.setText("换货");
            } else {
                tvType.setText("退款");
            }

            if ("0".equals(orderReturn.getReturnWay())) {//邮寄快递
                tvWay.setText("邮寄快递");
            } else {
                tvWay.setText("门店自提");
            }

            tvReason.setText(orderReturn.getReturnReason());
            tvDesc.setText(orderReturn.getReturnMemo());
            tvNum.setText(orderReturn.getReturnAmount());
            tvContact.setText(orderReturn.getName());
            tvPhone.setText(orderReturn.getPhone());

            // returnPics holds a JSON array string of image URLs, parsed with Gson; a null or
            // empty value hides the grid instead.
            if (!TextUtils.isEmpty(orderReturn.getReturnPics())) {
                recyclerView.setVisibility(View.VISIBLE);
                List<String> list = new Gson().fromJson(orderReturn.getReturnPics(), new ArrayList<String>().getClass());
                adapter.setNewData(list);
            } else {
                recyclerView.setVisibility(View.GONE);
            }
            ivStatus.setImageResource(R.mipmap.order_service_icon1);
            tvStatus.setText("等待审核通过");
            tvBtn1.setVisibility(View.GONE);
            tvBtn2.setVisibility(View.VISIBLE);
            tvBtn2.setText("取消申请");
            tvBtn2.setBackgroundResource(R.color.gray);
        } else if ("2".equals(status)) {//审核通过
            // At status "2" both buttons are visible: tv_btn1 cancels and tv_btn2 opens the
            // return-details entry screen.
            llInfo.setVisibility(View.GONE);
            tvBtn1.setVisibility(View.VISIBLE);
            tvBtn1.setText("取消售后");
            tvBtn2.setVisibility(View.VISIBLE);
            tvBtn2.setText("填写退货");
            tvBtn2.setBackgroundResource(R.color.appColor);
            ivStatus.setImageResource(R.mipmap.order_service_icon2);
            tvStatus.setText("审核通过，请填写相关信息");
        } else if ("3".equals(status)) {
            // status2 to status5 are progress markers, and more become visible as the return moves
            // on. For example, status "6" shows two, "8" three and "9" four.
            status2.setVisibility(View.VISIBLE);
            llInfo.setVisibility(View.GONE);
            llFail.setVisibility(View.VISIBLE);
            llSuccess.setVisibility(View.GONE);
            llReturn.setVisibility(View.GONE);
            tvFail.setText("申请未通过");//审核未通过
            tvBtn1.setVisibility(View.GONE);
            tvBtn2.setVisibility(View.VISIBLE);
            tvBtn2.setText("再次申请");
            tvBtn2.setBackgroundResource(R.color.appColor);
            ivStatus.setImageResource(R.mipmap.order_service_icon3);
            tvStatus.setText("申请未通过，售后关闭");
        } else if ("4".equals(status)) {//买家正在退货
            status2.setVisibility(View.VISIBLE);
            llInfo.setVisibility(View.GONE);
            rlBottom.setVisibility(View.GONE);
            ivStatus.setImageResource(R.mipmap.order_service_icon4);
            tvStatus.setText("买家正在退货，商家等待验收");
            fillReturnInfo();
        } else if ("5".equals(status)) {//买家已经退货至门店
            status2.setVisibility(View.VISIBLE);
            llInfo.setVisibility(View.GONE);
            rlBottom.setVisibility(View.GONE);
            ivStatus.setImageResource(R.mipmap.order_service_icon4);
            tvStatus.setText("买家已退至门店，商家等待验收");
            fillReturnInfo();
        } else if ("6".equals(status)) {//商家验收通过
            status2.setVisibility(View.VISIBLE);
            status3.setVisibility(View.VISIBLE);
            llInfo.setVisibility(View.GONE);
            rlBottom.setVisibility(View.GONE);
            ivStatus.setImageResource(R.mipmap.order_service_icon5);
            // Only returnType "1" is worded as a refund; any other type is described as an
            // exchange.
            if ("1".equals(orderReturn.getReturnType())) {
                tvStatus.setText("商家验收通过，正在安排退款");
            } else {
                tvStatus.setText("商家验收通过，正在安排换货");
            }
            fillReturnInfo();
        } else if ("7".equals(status)) {//商家验收未通过
            llInfo.setVisibility(View.GONE);
            llFail.setVisibility(View.VISIBLE);
            llSuccess.setVisibility(View.GONE);
            llReturn.setVisibility(View.VISIBLE);
            tvFail.setText("验收未通过");
            tvBtn1.setVisibility(View.GONE);
            tvBtn2.setVisibility(View.VISIBLE);
            tvBtn2.setText("联系客服");
            tvBtn2.setBackgroundResource(R.color.appColor);
            ivStatus.setImageResource(R.mipmap.order_service_icon3);
            tvStatus.setText("商家验收未通过，请等待联系客服");
        } else if ("8".equals(status)) {//退款中或商家已发货
            status2.setVisibility(View.VISIBLE);
            status3.setVisibility(View.VISIBLE);
            status4.setVisibility(View.VISIBLE);
            llInfo.setVisibility(View.GONE);
            // Refunds (type "1") hide the bottom bar. Other types show only tv_btn2 as the
            // logistics button, which onViewClicked handles for type "0".
            if ("1".equals(orderReturn.getReturnType())) {
                ivStatus.setImageResource(R.mipmap.order_service_icon6);
                tvStatus.setText("退款将在3-5天内退回到您支付时的账户");
                rlBottom.setVisibility(View.GONE);
            } else {
                ivStatus.setImageResource(R.mipmap.order_service_icon8);
                tvStatus.setText("商家已经发货，请耐心等待物流");
                rlBottom.setVisibility(View.VISIBLE);
                tvBtn1.setVisibility(View.GONE);
                tvBtn2.setVisibility(View.VISIBLE);
                tvBtn2.setText("查看物流");
                tvBtn2.setBackgroundResource(R.color.appColor);
            }
            fillReturnInfo();
        } else if ("9".equals(status)) {//售后成功
            status2.setVisibility(View.VISIBLE);
            status3.setVisibility(View.VISIBLE);
            status4.setVisibility(View.VISIBLE);
            status5.setVisibility(View.VISIBLE);
            llInfo.setVisibility(View.GONE);
            rlBottom.setVisibility(View.GONE);
            ivStatus.setImageResource(R.mipmap.order_service_icon2);
            // Type "1" reports a refund. Otherwise returnWay "0" reports a finished exchange, and
            // any other way asks the user to collect at the store.
            if ("1".equals(orderReturn.getReturnType())) {
                tvStatus.setText("售后成功，已退款");
            } else if ("0".equals(orderReturn.getReturnWay())) {//换货
                tvStatus.setText("售后成功，已换货");
            } else {
                tvStatus.setText("售后成功，请到门店自提");
            }
            fillReturnInfo();
        }

        // Runs after the status branch and overrides it for returnType "2". It shows the info
        // panel labelled as a refund and fills contact, phone and reason. It hides the service,
        // return-info, fail, success and tag sections, and keeps the bottom bar only for status
        // "3", where tv_btn2 reapplies.
        if ("2".equals(orderReturn.getReturnType())) {
            llInfo.setVisibility(View.VISIBLE);
            tvType.setText("退款");
            tvContact.setText(orderReturn.getName());
            tvPhone.setText(orderReturn.getPhone());
            tvReason.setText(orderReturn.getReturnReason());

            //退款详情界面隐藏
            llService.setVisibility(View.GONE);
            llInfo2.setVisibility(View.GONE);
            if ("3".equals(status)) {
                rlBottom.setVisibility(View.VISIBLE);
            } else {
                rlBottom.setVisibility(View.GONE);
            }
            llFail.setVisibility(View.GONE);
            llSuccess.setVisibility(View.GONE);
            llServiceTag.setVisibility(View.GONE);
        }

    }

    /**
     * Called for statuses "4", "5", "6", "8" and "9". It shows the second info panel and fills
     * branch, return-address, express, remark and contact fields, then hides the sections that do
     * not apply to the return way and type.
     */
    private void fillReturnInfo() {
        llInfo2.setVisibility(View.VISIBLE);
        if (branch != null) {
            // The store address is province, city, county and street joined with no separator. For
            // example, the parts "A", "B", "C" and "No.1" give "ABCNo.1". The branch memo is shown
            // as the store name.
            StringBuilder addressB = new StringBuilder();
            addressB.append(branch.getProvinceName());
            addressB.append(branch.getCityName());
            addressB.append(branch.getCountyName());
            addressB.append(branch.getAddress());
            String address = addressB.toString();

            tvBranchName.setText(branch.getMemo());
            tvBranchPhone.setText(branch.getPhone());
            tvBranchAddress.setText(address);
        }

        tvDeliverName.setText(orderReturn.getReturnName());
        tvDeliverPhone.setText(orderReturn.getReturnPhone());
        tvDeliverAddress.setText(orderReturn.getReturnAddr());
        tvExpress.setText(orderReturn.getExpressName());
        tvExpressNo.setText(orderReturn.getTrachingNo());
        tvRemark.setText(orderReturn.getReturnMark());
        tvContactName.setText(orderReturn.getName());
        tvContactPhone.setText(orderReturn.getPhone());

        String returnWay = orderReturn.getReturnWay();
        String returnType = orderReturn.getReturnType();
        // For returnWay "0" the contact block is hidden, and a refund (type "1") also hides the
        // address and remark. Any other way shows the store header text and hides the address and
        // express blocks.
        if ("0".equals(returnWay)) {
            llContact.setVisibility(View.GONE);
            if ("1".equals(returnType)) {//退款
                llAddress.setVisibility(View.GONE);
                llRemark.setVisibility(View.GONE);
            }
        } else {
            tvBranch.setText("亲，请把退款商品送至以下门店");
            llAddress.setVisibility(View.GONE);
            llExpress.setVisibility(View.GONE);
        }
    }


    @Override
    public void onSubmitSuccess() {
        // notify other screens to refresh
        MessageEvent event = new MessageEvent();
        // Posts a type 10 event and then a type 9 event, each in a new MessageEvent, and then
        // closes the screen. Neither is type 11, so onEvent here does not reload before finish.
        event.setType(10);
        EventBus.getDefault().post(event);

        event = new MessageEvent();
        event.setType(9);
        EventBus.getDefault().post(event);

        finish();
    }
}
