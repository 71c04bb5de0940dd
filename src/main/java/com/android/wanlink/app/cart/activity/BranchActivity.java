/*
 * Lets the user pick a store branch from a searchable list and hands the choice to EventBus
 * subscribers. On start it asks for location permission. A grant starts an AMap fix whose callback
 * stores the coordinates and then loads branches. A denial loads branches at once with the default
 * zero coordinates. Every load goes through BranchPresenter with the current longitude, latitude
 * and keyword, and the result arrives in showBranches. Tapping a branch posts a BranchHolder built
 * from the name and phone fields, then closes the screen.
 */
package com.android.wanlink.app.cart.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.android.wanlink.R;
import com.android.wanlink.app.bean.BranchBean;
import com.android.wanlink.app.bean.MemberDtoBean;
import com.android.wanlink.app.cart.adapter.BranchAdapter;
import com.android.wanlink.app.cart.presenter.BranchPresenter;
import com.android.wanlink.app.cart.view.BranchListView;
import com.android.wanlink.app.user.activity.WebViewActivity;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.base.TitleBarMvpActivity;
import com.android.wanlink.event.BranchHolder;
import com.android.wanlink.manager.UserManager;
import com.android.wanlink.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.permissions.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BranchActivity extends TitleBarMvpActivity implements BranchListView {

    /**
     * Intent extra read by handleExtras for the mode; when it is absent the mode stays 0.
     */
    public static final String SELECT_TYPE = "SELECT_TYPE";

    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.ll_contact)
    LinearLayout llContact;
    @BindView(R.id.ll_rule)
    LinearLayout llRule;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Created only after location permission is granted, so on denial it stays null and the
     * relocate click does nothing.
     */
    private AMapLocationClient locationClient = null;
    /**
     * Both coordinates stay 0.0 until a fix succeeds, and a failed fix keeps the last values, so
     * loads without a fix send "0.0".
     */
    private double latitude;
    private double longitude;
    private BranchAdapter adapter;
    /**
     * 0 shows the contact fields and requires a valid name and phone before a branch is accepted;
     * any other value hides those fields and skips the checks.
     */
    private int selectType = 0;

    @Override
    protected BasePresenter createPresenter() {
        // The casts of presenter to BranchPresenter throughout this class depend on this returning
        // a BranchPresenter.
        return newPresenter();
    }

    protected BranchPresenter newPresenter() {
        return new BranchPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_branch;
    }

    @Override
    public void handleExtras(Intent bundle) {
        super.handleExtras(bundle);
        selectType = bundle.getIntExtra(SELECT_TYPE, 0);
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("选择门店");
        // Leads either to a location fix or, on denial, to the first branch load; nothing else in
        // initView starts a load.
        requestLocationPermission();

        // Prefills the contact fields from the signed-in member, falling back to the nick name
        // when the real name is empty; with no member both fields start empty.
        MemberDtoBean memberDtoBean = UserManager.getInstance().getMemberDto();
        if (memberDtoBean != null) {
            String realName = memberDtoBean.getRealName();
            if (TextUtils.isEmpty(realName)) {
                realName = memberDtoBean.getNickName();
            }
            etName.setText(realName);
            etPhone.setText(memberDtoBean.getPhone());
        }

        adapter = new BranchAdapter(context, new ArrayList<BranchBean>());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        if (selectType != 0) {
            llContact.setVisibility(View.GONE);
            llRule.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        super.initData();
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including clearing the field, reloads with the untrimmed text,
                // whereas the editor action below trims it.
                keyword = s.toString();
                ((BranchPresenter) presenter).loadBranches(String.valueOf(longitude), String.valueOf(latitude), keyword);
            }
        });

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts to the search action or action id 0, but only when a KeyEvent came with
                // it; returning false leaves the default handling of the action in place.
                if ((actionId == 0 || actionId == EditorInfo.IME_ACTION_SEARCH)
                        && event != null) {
                    keyword = editText.getText().toString().trim();
                    ((BranchPresenter) presenter).loadBranches(String.valueOf(longitude), String.valueOf(latitude), keyword);
                }
                return false;
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String name = etName.getText().toString();
                String phone = etPhone.getText().toString();
                // Only the default mode validates: an empty name, an empty phone, or a phone that
                // fails StringUtils.isPhoneNumber shows a toast and keeps the screen open.
                if (selectType == 0) {
                    if (TextUtils.isEmpty(name)) {
                        showToast("请输入收货人姓名");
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
                BranchBean branchBean = (BranchBean) adapter.getItem(position);
                BranchHolder branchHolder = new BranchHolder();
                branchHolder.setBranch(branchBean);
                branchHolder.setLabel(name);
                // The holder carries the entered name as its label and the phone as its note; in
                // the non-zero mode these are whatever the hidden, prefilled fields hold.
                branchHolder.setNote(phone);
                // Subscribers to BranchHolder receive the selection, and the activity finishes
                // right after posting.
                EventBus.getDefault().post(branchHolder);
                finish();
            }
        });
    }

    private void requestLocationPermission() {
        String[] permissions = new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION};
        RxPermissions rxPermissions = new RxPermissions(this);
        // The request emits one Boolean for both location permissions together, and that Boolean
        // drives onPermissionResult.
        rxPermissions.request(permissions).subscribe(granted -> onPermissionResult(granted));
    }

    private void onPermissionResult(Boolean granted) throws Exception {
        // Without permission the list is loaded at once with 0.0 coordinates and the current
        // keyword, which is null if nothing has been typed yet.
        if (granted) {
            startLocation();
        } else {
            ((BranchPresenter) presenter).loadBranches(String.valueOf(longitude), String.valueOf(latitude), keyword);
        }
    }

    /**
     * Starts a location request whose listener handles the result. An error code of 0 records the
     * coordinates and shows the city and district. Any other code, or a null location, shows a
     * failure text and keeps the old coordinates.
     */
    private void startLocation() {
        //初始化定位
        locationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                if (location != null) {
                    int errorCode = location.getErrorCode();
                    if (errorCode == 0) {
                        showToast("定位成功");
                        latitude = location.getLatitude();
                        longitude = location.getLongitude();
                        tvLocation.setText(location.getCity() + location.getDistrict());
                    } else {
                        tvLocation.setText("定位失败");
                        showToast("定位失败");
                    }
                } else {
                    tvLocation.setText("定位失败");
                    showToast("定位失败");
                }
                // Stopping after the first callback makes each start yield a single fix, and the
                // branch load that follows runs on success and on failure alike.
                locationClient.stopLocation();
                ((BranchPresenter) presenter).loadBranches(String.valueOf(longitude), String.valueOf(latitude), keyword);
            }
        });
        //开始定位
        locationClient.startLocation();
        showToast("开始定位");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The client exists only if permission was granted, hence the null check before releasing
        // it.
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    @Override
    public void showBranches(List<BranchBean> branches) {
        // Replaces the whole list with the presenter's result.
        adapter.setNewData(branches);
    }

    /**
     * Current search text, null until the user types; it is passed unchanged to every branch load.
     */
    private String keyword;

    @OnClick({R.id.tv_location, R.id.iv_location, R.id.ll_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_location:
            case R.id.tv_location:
                // Tapping the location text or icon restarts the same client, whose listener stops
                // it again and reloads the list; if permission was never granted the tap does
                // nothing.
                if (locationClient != null) {
                    locationClient.startLocation();
                    showToast("开始定位");
                }
                break;
            case R.id.ll_rule:
                // Opens the web page for the branch pick-up rules, chosen by the CONFIG_TYPE value
                // and shown under the given title.
                Bundle bundle = new Bundle();
                bundle.putString("CONFIG_TYPE", "branch_mention");
                bundle.putString("TITLE", "门店自提相关条例");
                openActivity(WebViewActivity.class, bundle);
                break;
        }
    }
}
