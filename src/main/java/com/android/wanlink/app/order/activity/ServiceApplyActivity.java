/*
 * Collects an after-sales request for one order item and submits it through a ReturnPresenter. The
 * item arrives as an intent extra in handleExtras, initView fills the header and quantity from it,
 * and setListeners asks the presenter for reasons, which come back through showReturnReasons. On
 * submit, onViewClicked checks the form. With images selected it hands them to the presenter and
 * submits later from showImages; otherwise it submits directly. showOrderReturn then reveals the
 * success overlay, whose button opens the detail screen for the stored return id.
 */
package com.android.wanlink.app.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.OrderReturnBean;
import com.android.wanlink.app.bean.PickerEntity;
import com.android.wanlink.app.bean.ReturnReasonBean;
import com.android.wanlink.app.bean.ServiceListBean;
import com.android.wanlink.app.order.presenter.ReturnPresenter;
import com.android.wanlink.app.order.view.ReturnDetailView;
import com.android.wanlink.app.user.adapter.ImgGridAdapter;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.base.TitleBarMvpActivity;
import com.android.wanlink.event.MessageEvent;
import com.android.wanlink.manager.FileUploader;
import com.android.wanlink.util.ImageLoader2;
import com.android.wanlink.util.StringUtils;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * @description:售后申请页
 */

public class ServiceApplyActivity extends TitleBarMvpActivity implements ReturnDetailView {

    /**
     * Intent key for the serialized ServiceListBean.RecordsBean; initView, the plus button and
     * both submit paths dereference serviceRecord, so callers must supply it.
     */
    public static final String EXTRA_SERVICE_DATA = "SERVICE_DATA";
    /**
     * Intent key for the return type string; setListeners picks reason set "2" for "0" and "4" for
     * any other value, including null when the extra is absent.
     */
    public static final String EXTRA_RETURN_TYPE = "RETURN_TYPE";
    /**
     * Cap on attached images; the gallery is opened with only the free slots, e.g. one attached
     * image leaves maxSelectNum 2.
     */
    private static final int MAX_IMAGE_COUNT = 3;

    @BindView(R.id.tv_icon)
    ImageView tvIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_spec)
    TextView tvSpec;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_way)
    TextView tvWay;
    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.view_success)
    RelativeLayout viewSuccess;
    @BindView(R.id.ll_num)
    LinearLayout llNum;
    @BindView(R.id.rl_upload)
    RelativeLayout rlUpload;

    private ServiceListBean.RecordsBean serviceRecord;
    /**
     * Filled by showReturnReasons and empty until the presenter answers; the reason picker ignores
     * any selection past its end.
     */
    private List<ReturnReasonBean> reasonList = new ArrayList<>();
    private List<PickerEntity> wayList = PickerEntity.getWayData();
    private List<LocalMedia> selectedImages = new ArrayList<>();
    private ImgGridAdapter imageAdapter;

    /**
     * Empty until a reason is picked, which makes submission stop at the first check.
     */
    private String reasonId = "";
    private String returnType = "0";
    private String description = "";
    private String imageUrls = "";
    /**
     * Quantity to return, kept between 1 and the item's amount by the minus and plus buttons and
     * sent as text on submit.
     */
    private int num = 1;
    /**
     * Keeps "0" when the way picker is never used, so submission still sends a value.
     */
    private String wayId = "0";
    private String contactName = "";
    private String contactPhone = "";
    /**
     * Set by showOrderReturn and passed as RETURN_ID when the success button opens
     * ServiceDetailActivity.
     */
    private String returnId = "";

    /**
     * Returns a ReturnPresenter, which the casts of presenter elsewhere in this class depend on.
     */
    @Override
    protected BasePresenter createPresenter() {
        return clearContainer();
    }

    protected ReturnPresenter clearContainer() {
        return new ReturnPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_apply;
    }

    @Override
    public void handleExtras(Intent extras) {
        super.handleExtras(extras);
        // Overwrites the "0" default and becomes null when the extra is absent.
        returnType = extras.getStringExtra(EXTRA_RETURN_TYPE);
        if (extras.hasExtra(EXTRA_SERVICE_DATA)) {
            serviceRecord = (ServiceListBean.RecordsBean) extras.getSerializableExtra(EXTRA_SERVICE_DATA);
        }
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("售后申请");
        imageAdapter = new ImgGridAdapter(context);
        gridView.setAdapter(imageAdapter);
        // Requests the upload token as soon as the screen opens, ahead of any image upload on
        // submit.
        FileUploader.getInstance().fetchUploadToken();
        //申请售后页面显示
        rlUpload.setVisibility(View.VISIBLE);
        llNum.setVisibility(View.VISIBLE);
        //商品信息
        ImageLoader2.loadCenterCropDefault(context, serviceRecord.getPicUrl(), tvIcon);
        tvName.setText(serviceRecord.getItemName());
        tvSpec.setText(serviceRecord.getSpecItemName() + "    数量：" + serviceRecord.getAmount());
        tvPrice.setText("¥" + serviceRecord.getTotalPrice());
        // With an empty amount num keeps its default of 1; otherwise it starts at the full amount,
        // e.g. amount "3" gives num 3 and shows 3 in etNum.
        if (!TextUtils.isEmpty(serviceRecord.getAmount())) {
            num = Integer.parseInt(serviceRecord.getAmount());
            etNum.setText(serviceRecord.getAmount());
        }
    }

    @Override
    public void setListeners() {
        super.setListeners();
        //获取售后原因
        if ("0".equals(returnType)) {
            ((ReturnPresenter) presenter).loadReturnReasons("2");
        } else {
            ((ReturnPresenter) presenter).loadReturnReasons("4");
        }
    }

    @Override
    public void initData() {
        super.initData();
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == imageAdapter.getCount() - 1) {//最后一项，点击添加图片
                    // Free slots, e.g. 3 minus 1 attached image leaves 2; at zero the toast below
                    // is shown instead of the gallery.
                    int leftCount = MAX_IMAGE_COUNT - imageAdapter.getImages().size();
                    if (leftCount > 0) {
                        // The chosen images come back through onActivityResult under the same
                        // request code 188.
                        PictureSelector.create(ServiceApplyActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .theme(R.style.pictureSelectStyle)
                                .maxSelectNum(leftCount)
                                .selectionMode(2)
                                .compress(true)
                                .forResult(188);
                    } else {
                        showToast("最多只能上传" + MAX_IMAGE_COUNT + "张图片");
                    }
                } else {//点击预览
                    // Previews starting at the tapped position within the adapter's current image
                    // list.
                    PictureSelector.create(ServiceApplyActivity.this)
                            .themeStyle(R.style.pictureSelectStyle2)
                            .openExternalPreview(position, imageAdapter.getImages());
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks are ignored; only request 188 appends the chosen images to the grid and
        // redraws it.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    imageAdapter.addImages(images);
                    imageAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @OnClick({R.id.rl_reason, R.id.rl_way, R.id.iv_minus, R.id.iv_plus, R.id.tv_apply, R.id.btn_know})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_reason:
                hideKeyboard();
                showReasonPicker();
                break;
            case R.id.rl_way:
                hideKeyboard();
                showWayPicker();
                break;
            case R.id.iv_minus:
                // Minus stops at 1 and plus at the item's amount; with amount 2 and num 2, plus
                // does nothing while minus brings num to 1.
                if (num > 1) {
                    num--;
                    etNum.setText(String.valueOf(num));
                }
                break;
            case R.id.iv_plus:
                if (num < Integer.parseInt(serviceRecord.getAmount())) {
                    num++;
                    etNum.setText(String.valueOf(num));
                }
                break;
            //提交申请
            case R.id.tv_apply:
                hideKeyboard();
                // Form values are copied into fields here because showImages submits later from
                // these same fields.
                description = etDesc.getText().toString();
                contactName = etName.getText().toString();
                contactPhone = etPhone.getText().toString();
                selectedImages = imageAdapter.getImages();

                // The checks run in order, and the first failure shows its toast and returns
                // without calling the presenter.
                if (TextUtils.isEmpty(reasonId)) {
                    showToast("请选择售后原因");
                    return;
                }
                if (TextUtils.isEmpty(description)) {
                    showToast("请说明详细原因...");
                    return;
                }
                if (TextUtils.isEmpty(contactName)) {
                    showToast("请输入联系人");
                    return;
                }
                if (TextUtils.isEmpty(contactPhone)) {
                    showToast("请输入手机号码");
                    return;
                }
                if (!StringUtils.isPhoneNumber(contactPhone)) {
                    showToast("手机号格式错误");
                    return;
                }
                // With images, submission waits until the presenter calls showImages; without
                // them, imageUrls keeps its empty default.
                if (selectedImages.size() > 0) {
                    ((ReturnPresenter) presenter).uploadReturnImages(selectedImages);
                } else {
                    ((ReturnPresenter) presenter).submitReturn(serviceRecord.getOrderDetailId(), reasonId, returnType, description, imageUrls, String.valueOf(num), wayId, contactName, contactPhone);
                }
                break;
            //success页面的知道了按钮
            case R.id.btn_know:
                // Hides the overlay and replaces this screen with the detail page for the returnId
                // stored by showOrderReturn.
                viewSuccess.setVisibility(View.GONE);
                Bundle bundle = new Bundle();
                bundle.putString("RETURN_ID", returnId);
                openActivityAndFinish(ServiceDetailActivity.class, bundle);
                break;
        }
    }

    private void showReasonPicker() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Covers the empty case: until reasons arrive the picker has no rows to index.
                if (options1 >= reasonList.size()) {
                    return;
                }
                ReturnReasonBean returnReason = reasonList.get(options1);
                // The reason value itself is what submission later sends as reasonId.
                reasonId = returnReason.getReason();
                tvReason.setText(returnReason.getPickerViewText());
            }
        }).build();
        pvOptions.setPicker(reasonList);
        pvOptions.show();
    }

    private void showWayPicker() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // wayId takes the chosen entry's id, replacing the "0" default.
                PickerEntity pickerEntity = wayList.get(options1);
                wayId = pickerEntity.getId();
                tvWay.setText(pickerEntity.getPickerViewText());
            }
        }).build();
        pvOptions.setPicker(wayList);
        pvOptions.show();
    }

    @Override
    public void showOrderReturn(OrderReturnBean data) {
        // Shows the success overlay and keeps the new return id for the btn_know handler.
        viewSuccess.setVisibility(View.VISIBLE);
        returnId = data.getId();

        // Posts two events, type 9 and then type 10, on the default EventBus for subscribers
        // elsewhere.
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setType(9);
        EventBus.getDefault().post(messageEvent);

        MessageEvent messageEvent1 = new MessageEvent();
        messageEvent1.setType(10);
        EventBus.getDefault().post(messageEvent1);
    }

    @Override
    public void showImages(List<String> images) {
        // The uploaded URLs become one JSON array string, and the form is then submitted with the
        // values captured when tv_apply was tapped.
        imageUrls = new Gson().toJson(images);
        ((ReturnPresenter) presenter).submitReturn(serviceRecord.getOrderDetailId(), reasonId, returnType, description,
                imageUrls, String.valueOf(num), wayId, contactName, contactPhone);
    }

    @Override
    public void showReturnReasons(List<ReturnReasonBean> list) {
        // Replaces the list reference, so a picker opened afterwards shows the new reasons.
        this.reasonList = list;
    }
}
