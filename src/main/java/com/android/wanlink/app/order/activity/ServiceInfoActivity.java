/*
 * Screen where the user enters after-sale return details, read from an OrderReturnBean passed in
 * the intent. handleExtras stores the return's id, type and way, and initView then shows or hides
 * the express, address, remark and contact sections depending on them, so it needs handleExtras to
 * have run first. setListeners asks the ShippingPresenter for branches, addresses and express
 * companies; the show* callbacks fill in defaults, which the user can change through
 * AddressActivity, a BranchHolder event or the express picker. The submit button checks the fields
 * for the chosen way and then sends everything to the presenter; the cancel button asks for
 * confirmation first. On success, MessageEvents are posted on EventBus before the screen closes.
 */
package com.android.wanlink.app.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.AddressBean;
import com.android.wanlink.app.bean.BranchBean;
import com.android.wanlink.app.bean.ExpressBean;
import com.android.wanlink.app.bean.OrderReturnBean;
import com.android.wanlink.app.cart.activity.BranchActivity;
import com.android.wanlink.app.order.presenter.ShippingPresenter;
import com.android.wanlink.app.order.view.DeliverOptionsView;
import com.android.wanlink.app.user.activity.AddressActivity;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.base.TitleBarMvpActivity;
import com.android.wanlink.event.BranchHolder;
import com.android.wanlink.event.MessageEvent;
import com.android.wanlink.util.StringUtils;
import com.android.wanlink.widget.dialog.CommonDialog;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description : 售后信息
 */
public class ServiceInfoActivity extends TitleBarMvpActivity implements DeliverOptionsView {

  @BindView(R.id.tv_address)
  TextView tvAddress;
  @BindView(R.id.tv_name)
  TextView tvName;
  @BindView(R.id.tv_phone)
  TextView tvPhone;
  @BindView(R.id.rl_address)
  RelativeLayout rlAddress;
  @BindView(R.id.tv_arrow)
  ImageView tvArrow;
  @BindView(R.id.ll_address)
  LinearLayout llAddress;
  @BindView(R.id.tv_tip)
  TextView tvTip;
  @BindView(R.id.et_remark)
  EditText etRemark;
  @BindView(R.id.ll_remark)
  RelativeLayout llRemark;
  @BindView(R.id.tv_express)
  TextView tvExpress;
  @BindView(R.id.et_express_no)
  EditText etExpressNo;
  @BindView(R.id.ll_express)
  LinearLayout llExpress;
  @BindView(R.id.tv_branch)
  TextView tvBranch;
  @BindView(R.id.tv_branch_name)
  TextView tvBranchName;
  @BindView(R.id.tv_branch_phone)
  TextView tvBranchPhone;
  @BindView(R.id.tv_branch_address)
  TextView tvBranchAddress;
  @BindView(R.id.ll_name)
  LinearLayout llName;
  @BindView(R.id.et_name)
  EditText etName;
  @BindView(R.id.et_phone)
  EditText etPhone;
  /**
   * "0" selects the express shipping layout and checks; any other value takes the branch drop-off
   * layout in initView and the contact checks on submit.
   */
  private String returnWay;
  private String returnType;
  /**
   * Intent key under which callers must put a Serializable OrderReturnBean; handleExtras reads it
   * with no null check.
   */
  public static final String RETURN_DATA_EXTRA = "RETURN_DATA";
  private OrderReturnBean returnBean;
  private String returnId;
  /**
   * These ids and texts start as null and are filled by the presenter callbacks or the user's
   * picks; submitReturn receives them as they stand, so anything never chosen is sent as null.
   */
  private String expressId;
  private String addressId;
  private String branchId;
  private String expressNo;
  private String remark;
  private String consignee;
  private String phone;
  private String expressName;
  private List<ExpressBean> expressList = new ArrayList<>();

  @Override
  protected BasePresenter createPresenter() {
    // The other methods cast presenter to ShippingPresenter, so an override of
    // createShippingPresenter must still return one.
    return createShippingPresenter();
  }

  protected ShippingPresenter createShippingPresenter() {
    return new ShippingPresenter();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_service_info;
  }

  @Override
  public boolean useEventBus() {
    return true;
  }

  @Override
  public void handleExtras(Intent intent) {
    super.handleExtras(intent);
    // If the extra is missing, returnBean is null and the next line throws NullPointerException.
    returnBean = (OrderReturnBean) intent.getSerializableExtra(RETURN_DATA_EXTRA);
    returnId = returnBean.getId();
    returnType = returnBean.getReturnType();
    returnWay = returnBean.getReturnWay();
  }

  @Override
  public void initView() {
    super.initView();
    setTitleText("售后信息");
    etName.setText(returnBean.getName());
    etPhone.setText(returnBean.getPhone());
    // Example: way "0" with type "0" keeps the express and address sections and shows the
    // parcel-note tip. Way "0" with another type also hides address and remark. Any other way
    // hides address and express, and shows the tip only when the type is not "0".
    if ("0".equals(returnWay)) {
      tvArrow.setVisibility(View.GONE);
      llName.setVisibility(View.GONE);
      if ("0".equals(returnType)) {
        tvTip.setText("*请在包裹中附带换货备注纸条");
      } else {
        llAddress.setVisibility(View.GONE);
        llRemark.setVisibility(View.GONE);
        tvTip.setText("*待我们收到包裹检查通过后，退款将在3-5天内退回到您支付时的账户。");
      }
    } else {
      tvBranch.setText("亲，请把退款商品送至以下门店");
      llAddress.setVisibility(View.GONE);
      llExpress.setVisibility(View.GONE);
      if ("0".equals(returnType)) {
        tvTip.setVisibility(View.GONE);
      } else {
        tvTip.setVisibility(View.VISIBLE);
        tvTip.setText("*待我们收到包裹检查通过后，退款将在3-5天内退回到您支付时的账户");
      }
    }
  }

  @Override
  public void setListeners() {
    super.setListeners();
    ((ShippingPresenter) presenter).loadBranches("", "", "万邻");
    ((ShippingPresenter) presenter).loadAddresses();
    ((ShippingPresenter) presenter).loadExpress();
  }

  @OnClick({R.id.tv_btn1, R.id.tv_btn2, R.id.branch, R.id.address, R.id.rl_express})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.branch:
        // Branch changes are allowed only when the way is exactly "1"; taps under any other value
        // are ignored.
        if ("1".equals(returnWay)) {
          Bundle bundle = new Bundle();
          bundle.putInt("SELECT_TYPE", 1);
          openActivity(BranchActivity.class, bundle);
        }
        break;
      case R.id.address:
        Bundle bundle = new Bundle();
        bundle.putInt("ADDRESS_TYPE", 2);
        // Request code 0 must match the check in onActivityResult, or the chosen address would be
        // dropped.
        openActivityForResult(AddressActivity.class, 0, bundle);
        break;
      case R.id.rl_express:
        hideKeyboard();
        showExpressPicker();
        break;
      case R.id.tv_btn2:
        // Express path: a tracking number is always required, and an address only when the type is
        // "0". Other ways need a contact name and a phone that passes StringUtils.isPhoneNumber.
        if ("0".equals(returnWay)) {
          expressNo = etExpressNo.getText().toString();
          remark = etRemark.getText().toString();
          if (TextUtils.isEmpty(expressNo)) {
            showToast("请输入快递单号");
            return;
          }
          if ("0".equals(returnType) && TextUtils.isEmpty(addressId)) {
            showToast("请选择收货地址");
            return;
          }
        } else {
          consignee = etName.getText().toString();
          remark = etRemark.getText().toString();
          phone = etPhone.getText().toString();
          if (TextUtils.isEmpty(consignee)) {
            showToast("请输入联系人");
            return;
          }
          if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号码");
            return;
          }
          if (!StringUtils.isPhoneNumber(phone)) {
            showToast("手机号格式错误");
            return;
          }
        }
        // Every field goes to the presenter whatever the way: on the express path consignee and
        // phone come from the selected address, while on the other path they are overwritten from
        // the text fields just above.
        hideKeyboard();
        ((ShippingPresenter) presenter).submitReturn(returnId, expressName, expressId, expressNo, remark, addressId, branchId,
            consignee, phone);
        break;
      case R.id.tv_btn1:
        hideKeyboard();
        // The cancel request is sent only from the dialog's confirm callback, so dismissing the
        // dialog leaves the return untouched.
        new CommonDialog(context).setTitleText("确定取消申请？")
            .setConfirmText("确定")
            .setCancelText("取消")
            .setConfirmListener(new CommonDialog.OnConfirmListener() {
              @Override
              public void onConfirm() {
                ((ShippingPresenter) presenter).cancelReturn(returnId);
              }
            })
            .show();
        break;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only request 0 with RESULT_OK and data replaces the address; backing out keeps the default
    // from showAddresses.
    if (requestCode == 0 && resultCode == RESULT_OK) {
      if (null != data) {
        rlAddress.setVisibility(View.VISIBLE);
        AddressBean addressBean = (AddressBean) data.getSerializableExtra("ADDRESS_DETAIL");
        addressId = addressBean.getId();
        consignee = addressBean.getConsignee();
        phone = addressBean.getPhone();
        // Parts are joined with no separators, e.g. province + city + county + street as one
        // string.
        String address = addressBean.getProvinceName()
            + addressBean.getCityName()
            + addressBean.getCountyName()
            + addressBean.getAddress();
        tvName.setText(consignee);
        tvPhone.setText(phone);
        tvAddress.setText(address);
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(BranchHolder event) {
    // Replaces the default from showBranches; whichever of the two arrives last sets branchId.
    BranchBean branchBean = event.getBranch();
    branchId = branchBean.getId();
    String address = branchBean.getProvinceName()
        + branchBean.getCityName()
        + branchBean.getCountyName()
        + branchBean.getAddress();
    tvBranchName.setText(branchBean.getMemo());
    tvBranchPhone.setText(branchBean.getPhone());
    tvBranchAddress.setText(address);
  }

  private void showExpressPicker() {
    OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
      @Override
      public void onOptionsSelect(int options1, int option2, int options3, View v) {
        // options1 indexes expressList directly; the picker is rebuilt on each tap, so it always
        // uses the latest list.
        ExpressBean expressBean = expressList.get(options1);
        expressId = expressBean.getId();
        expressName = expressBean.getName();
        tvExpress.setText(expressName);
      }
    }).build();
    pvOptions.setPicker(expressList);
    pvOptions.show();
  }

  @Override
  public void showAddresses(List<AddressBean> list) {
    // The first entry whose isDefault is "1" wins, else the first entry: for [A, B(default "1")] B
    // is chosen. An empty list hides the card and leaves addressId unchanged.
    if (list.size() > 0) {
      rlAddress.setVisibility(View.VISIBLE);
      AddressBean addressBean = list.get(0);
      for (int i = 0; i < list.size(); i++) {
        AddressBean bean = list.get(i);
        if ("1".equals(bean.getIsDefault())) {
          addressBean = bean;
          break;
        }
      }
      addressId = addressBean.getId();
      consignee = addressBean.getConsignee();
      phone = addressBean.getPhone();
      String address = addressBean.getProvinceName()
          + addressBean.getCityName()
          + addressBean.getCountyName()
          + addressBean.getAddress();
      tvName.setText(consignee);
      tvPhone.setText(phone);
      tvAddress.setText(address);
    } else {
      rlAddress.setVisibility(View.GONE);
    }
  }

  @Override
  public void showBranches(List<BranchBean> list) {
    // Takes the first branch; an empty list leaves branchId and the branch text unchanged.
    if (list.size() > 0) {
      BranchBean branchBean = list.get(0);
      branchId = branchBean.getId();
      String address = branchBean.getProvinceName()
          + branchBean.getCityName()
          + branchBean.getCountyName()
          + branchBean.getAddress();
      tvBranchName.setText(branchBean.getMemo());
      tvBranchPhone.setText(branchBean.getPhone());
      tvBranchAddress.setText(address);
    }
  }

  @Override
  public void showExpresses(List<ExpressBean> list) {
    // The list is replaced even when empty, so the picker then has nothing to show and the express
    // id and name keep their earlier values.
    expressList = list;
    if (list.size() > 0) {
      ExpressBean expressBean = expressList.get(0);
      expressId = expressBean.getId();
      expressName = expressBean.getName();
      tvExpress.setText(expressName);
    }
  }

  @Override
  public void onSubmitSuccess() {
    // Posts type 10 and then type 9 before opening ServiceListActivity and finishing this screen.
    MessageEvent event1 = new MessageEvent();
    event1.setType(10);
    EventBus.getDefault().post(event1);
    MessageEvent event2 = new MessageEvent();
    event2.setType(9);
    EventBus.getDefault().post(event2);
    openActivityAndFinish(ServiceListActivity.class);
  }

  @Override
  public void onReturnShipped() {
    // Once the return is shipped, type 11 is posted between 10 and 9, and the screen only closes
    // without opening the list.
    MessageEvent event1 = new MessageEvent();
    event1.setType(10);
    EventBus.getDefault().post(event1);
    MessageEvent event3 = new MessageEvent();
    event3.setType(11);
    EventBus.getDefault().post(event3);
    MessageEvent event2 = new MessageEvent();
    event2.setType(9);
    EventBus.getDefault().post(event2);
    finish();
  }
}
