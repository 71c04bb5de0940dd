/*
 * Booking form in which the user picks a province, city and county from a linked three-level
 * picker and enters a community, a name and a phone number. The phone is prefilled from the stored
 * member. After validation, a confirm dialog calls FeedbackPresenter.submitFeedback with the
 * picked area ids and the inputs, and onRequestSuccess shows the success panel. Area lists are
 * read from AddressManager when the activity object is constructed.
 */
package com.android.wanlink.app.home.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.MemberDtoBean;
import com.android.wanlink.app.bean.ProviceEntity;
import com.android.wanlink.app.home.presenter.FeedbackPresenter;
import com.android.wanlink.app.home.view.HomeLoadingView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.base.TitleBarMvpActivity;
import com.android.wanlink.manager.AddressManager;
import com.android.wanlink.manager.UserManager;
import com.android.wanlink.util.StringUtils;
import com.android.wanlink.widget.dialog.CommonDialog;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

public class DecorationActivity extends TitleBarMvpActivity implements HomeLoadingView {

    @BindView(R.id.et_area)
    EditText etArea;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_success)
    LinearLayout llSuccess;
    /**
     * Set only by the picker, so an empty value means no region has been chosen. Submit checks it
     * first.
     */
    private String address;
    private String community;
    private String name;
    private String phone;
    /**
     * The ids come from the same picker selection as address, and they are what gets submitted.
     */
    private String provinceId;
    private String cityId;
    private String countyId;
    /**
     * Parallel lists: cities.get(i) holds the cities of provinces.get(i), and
     * counties.get(i).get(j) holds the counties of that city.
     */
    private List<ProviceEntity> provinces = AddressManager.getInstance().getProvinces();
    private ArrayList<ArrayList<ProviceEntity.CitiesBean>> cities = AddressManager.getInstance().getCities();
    private ArrayList<ArrayList<ArrayList<ProviceEntity.CitiesBean.CountiesBean>>> counties = AddressManager.getInstance().getCounties();

    @Override
    protected BasePresenter createPresenter() {
        // The cast in the confirm listener relies on this returning a FeedbackPresenter.
        return clearContainer();
    }

    protected FeedbackPresenter clearContainer() {
        return new FeedbackPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_decoration;
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("预约房监理");

        MemberDtoBean memberDto = UserManager.getInstance().getMemberDto();
        if (memberDto != null) {
            // Only a prefill; the submit step reads the phone again from etPhone.
            phone = memberDto.getPhone();
            etPhone.setText(phone);
        }
    }

    @Override
    public void onRequestSuccess() {
        llSuccess.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.tv_address, R.id.tv_apply, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_address:
                showAddressPicker();
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_apply:
                name = etName.getText().toString();
                community = etArea.getText().toString();
                phone = etPhone.getText().toString();
                // Check order is region, community, name, empty phone, then phone format. The
                // first failure shows a toast and stops.
                if (TextUtils.isEmpty(address)) {
                    showToast("请选择所在城市");
                    return;
                }
                if (TextUtils.isEmpty(community)) {
                    showToast("请输入小区名称");
                    return;
                }
                if (TextUtils.isEmpty(name)) {
                    showToast("请输入姓名");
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

                // Only the confirm listener submits, so passing validation alone sends nothing.
                new CommonDialog(context)
                        .setTitleText("确认提交需求信息？")
                        .setConfirmListener(new CommonDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                ((FeedbackPresenter) presenter).submitFeedback(provinceId, cityId, countyId, community, name, phone);
                            }
                        })
                        .show();
                break;
        }
    }

    private void showAddressPicker() {
        // Hides the keyboard before the picker appears.
        hideKeyboard();
        OptionsPickerView pvOptions = new OptionsPickerBuilder(DecorationActivity.this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Example: wheels 0, 1, 2 pick province 0, that province's city 1 and that city's
                // county 2. The names are joined without a separator, so "A", "B", "C" give "ABC".
                ProviceEntity pe = provinces.get(options1);
                ProviceEntity.CitiesBean city = cities.get(options1).get(options2);
                ProviceEntity.CitiesBean.CountiesBean county = counties.get(options1).get(options2).get(options3);
                address = pe.getAreaName() + city.getAreaName() + county.getAreaName();
                tvAddress.setText(address);

                provinceId = pe.getAreaId();
                cityId = city.getAreaId();
                countyId = county.getAreaId();
            }
        }).build();
        // Passing three linked lists makes each wheel show the children of the item chosen on the
        // wheel before it.
        pvOptions.setPicker(provinces, cities, counties);
        pvOptions.show();
    }
}
