/*
 * Creates or edits a delivery address depending on the ADDRESS_TYPE extra: 0 creates one, and any
 * other value edits the AddressBean passed under ADDRESS_DETAIL. initView reads the type and sets
 * the title, and setListeners fills the form from it, so setListeners relies on initView having
 * run first. A three-level province, city and county picker and the default switch write straight
 * into the shared address object, and the save button copies the typed fields into it before
 * calling addAddress or updateAddress. Whatever AddressPresenter reports through showAddressResult
 * is toasted and posted as a type 6 MessageEvent, and then the screen closes.
 */
package com.android.wanlink.app.user.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.AddressBean;
import com.android.wanlink.app.bean.ProviceEntity;
import com.android.wanlink.app.user.presenter.AddressPresenter;
import com.android.wanlink.app.user.view.AddressView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.base.TitleBarMvpActivity;
import com.android.wanlink.event.MessageEvent;
import com.android.wanlink.manager.AddressManager;
import com.android.wanlink.manager.UserManager;
import com.android.wanlink.util.StringUtils;
import com.android.wanlink.widget.dialog.CommonDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @用途：添加/修改地址
 */
public class AddressDetailActivity extends TitleBarMvpActivity implements AddressView {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.iv_switch)
    ImageView ivSwitch;
    @BindView(R.id.btn_del)
    Button btnDel;
    /**
     * The three lists are parallel: cities.get(i) belongs to provinces.get(i), and
     * counties.get(i).get(j) belongs to that city.
     */
    private List<ProviceEntity> provinces = AddressManager.getInstance().getProvinces();
    private ArrayList<ArrayList<ProviceEntity.CitiesBean>> cities = AddressManager.getInstance().getCities();
    private ArrayList<ArrayList<ArrayList<ProviceEntity.CitiesBean.CountiesBean>>> counties = AddressManager.getInstance().getCounties();
    /**
     * Starts empty in create mode and is replaced by the passed-in bean in edit mode; every edit
     * on this screen is written into whichever object it holds.
     */
    private AddressBean address = new AddressBean();
    public static final String EXTRA_ADDRESS_TYPE = "ADDRESS_TYPE";
    public static final String EXTRA_ADDRESS_DETAIL = "ADDRESS_DETAIL";
    private int addressType = 0;

    @Override
    protected BasePresenter createPresenter() {
        return clearContainer();
    }

    protected AddressPresenter clearContainer() {
        return new AddressPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_detail;
    }

    @Override
    public void initView() {
        super.initView();
        addressType = getIntent().getIntExtra(EXTRA_ADDRESS_TYPE, 0);
        if (addressType == 0) {
            setTitleText("新建地址");
        } else {
            setTitleText("编辑地址");
        }
    }

    @Override
    public void setListeners() {
        super.setListeners();
        if (addressType == 0) {
            btnDel.setVisibility(View.GONE);
            // A new address starts with the logged-in member's phone, stored both in the field and
            // in the bean.
            String phone = UserManager.getInstance().getUser().getMemberDto().getPhone();
            etPhone.setText(phone);
            address.setPhone(phone);
        } else {
            // Edit mode needs the AddressBean extra; the form, the region text and the switch
            // image are all taken from it.
            address = (AddressBean) getIntent().getSerializableExtra(EXTRA_ADDRESS_DETAIL);
            etName.setText(address.getConsignee());
            etPhone.setText(address.getPhone());
            etAddress.setText(address.getAddress());
            // The region label is the three names joined with no separator, the same format the
            // picker writes.
            tvAddress.setText(address.getProvinceName() + address.getCityName() + address.getCountyName());
            // Only the string "1" counts as default, so null or any other value shows the switch
            // as off.
            if ("1".equals(address.getIsDefault())) {
                ivSwitch.setImageResource(R.mipmap.switch_open);
            } else {
                ivSwitch.setImageResource(R.mipmap.switch_close);
            }
            btnDel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showAddresses(List<AddressBean> addresses) {

    }

    @Override
    public void showAddressResult(String result) {
        // The screen closes this way whatever action produced the result, and the type 6 event
        // makes AddressActivity reload its list.
        showToast(result);
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setType(6);
        EventBus.getDefault().post(messageEvent);
        finish();
    }

    @OnClick({R.id.btn_del, R.id.iv_switch, R.id.rl_address, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_del://删除地址
                // Deletion happens only after the dialog is confirmed and uses the id of the
                // address being edited; the button is hidden in create mode.
                new CommonDialog(this)
                        .setTitleText("确认删除该地址？")
                        .setCancelText("取消")
                        .setConfirmText("确定")
                        .setConfirmListener(new CommonDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                ((AddressPresenter) presenter).deleteAddress(address.getId());
                            }
                        }).show();
                break;
            case R.id.iv_switch:
                // The flag and the image are toggled together, and the change stays in the bean
                // until save passes it to the presenter.
                if ("1".equals(address.getIsDefault())) {
                    ivSwitch.setImageResource(R.mipmap.switch_close);
                    address.setIsDefault("0");
                } else {
                    ivSwitch.setImageResource(R.mipmap.switch_open);
                    address.setIsDefault("1");
                }
                break;
            case R.id.rl_address:
                showAddressPicker();
                break;
            case R.id.btn_save://保存地址
                // The region text is checked rather than the codes: it stays empty until the
                // picker sets it in create mode, and it comes from the passed bean in edit mode.
                String addressStr = tvAddress.getText().toString();
                String detailStr = etAddress.getText().toString();
                String phone = etPhone.getText().toString();
                String name = etName.getText().toString();
                // Checks stop at the first failure, in this order: name, region, phone present,
                // phone format, detail address.
                if (TextUtils.isEmpty(name)) {
                    showToast("请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(addressStr)) {
                    showToast("请选择地区");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                    return;
                }
                if (!StringUtils.isPhoneNumber(phone)) {
                    showToast("手机号格式错误");
                    return;
                }
                if (TextUtils.isEmpty(detailStr)) {
                    showToast("请输入详细地址");
                    return;
                }

                // Region codes and names were already written by the picker and the default flag
                // by the switch, so only the typed fields are copied here.
                address.setPhone(phone);
                address.setConsignee(name);
                address.setAddress(detailStr);
                if (addressType == 0) {//添加地址
                    ((AddressPresenter) presenter).addAddress(address);
                } else {//编辑地址
                    ((AddressPresenter) presenter).updateAddress(address);
                }
                break;
        }
    }

    /**
     * 选择地区
     */
    private void showAddressPicker() {
        hideKeyboard();
        com.bigkoo.pickerview.view.OptionsPickerView pvOptions = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The indices address the parallel lists; for example, picks (2, 0, 3) read
                // provinces[2], cities[2][0] and counties[2][0][3].
                ProviceEntity pe = provinces.get(options1);
                ProviceEntity.CitiesBean cb = cities.get(options1).get(options2);
                ProviceEntity.CitiesBean.CountiesBean cu = counties.get(options1).get(options2).get(options3);
                // Both codes and names go into the bean, so a save sends the region in both forms.
                String tx = pe.getAreaName() + cb.getAreaName() + cu.getAreaName();
                tvAddress.setText(tx);
                address.setProvinceCode(pe.getAreaId());
                address.setCityCode(cb.getAreaId());
                address.setCountyCode(cu.getAreaId());
                address.setProvinceName(pe.getAreaName());
                address.setCityName(cb.getAreaName());
                address.setCountyName(cu.getAreaName());
            }
        }).build();
        pvOptions.setPicker(provinces, cities, counties);
        pvOptions.show();
    }
}
