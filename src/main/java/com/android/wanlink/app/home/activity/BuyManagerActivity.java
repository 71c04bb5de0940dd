/*
 * Collects an applicant's name, sex choice, specialty area, usual items, experience description,
 * phone and up to three photos, then submits them through an ImageUploadPresenter. initView loads
 * the banner from config, bolds the start of the intro text, prefills phone and real name from the
 * stored member, and starts FileUploader's token fetch. initData wires the photo grid. On submit
 * the inputs are copied into the String fields and checked in a fixed order. With photos attached,
 * the presenter uploads them first and its onImagesUploaded callback sends the form; without
 * photos the form is sent at once. onRequestSuccess then shows the success panel.
 */
package com.android.wanlink.app.home.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.ConfigBean;
import com.android.wanlink.app.bean.MemberDtoBean;
import com.android.wanlink.app.bean.PickerEntity;
import com.android.wanlink.app.home.presenter.ImageUploadPresenter;
import com.android.wanlink.app.home.view.HotKeywordView;
import com.android.wanlink.app.user.adapter.ImgGridAdapter;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.base.TitleBarMvpActivity;
import com.android.wanlink.manager.FileUploader;
import com.android.wanlink.manager.UserManager;
import com.android.wanlink.util.ImageLoader2;
import com.android.wanlink.util.StringUtils;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class BuyManagerActivity extends TitleBarMvpActivity implements HotKeywordView {

    /**
     * Cap on attached photos. The grid handler subtracts the current count from it to size each
     * gallery pick.
     */
    private static final int MAX_IMAGE_COUNT = 3;

    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.et_area)
    EditText etArea;
    @BindView(R.id.et_item)
    EditText etItem;
    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.ll_success)
    LinearLayout llSuccess;
    /**
     * Options for the sex picker. onOptionsSelect indexes this same list with the first wheel
     * position, so the picker and this list must stay the same list.
     */
    private List<PickerEntity> sexOptions = PickerEntity.getSexData();
    /**
     * Value sent as the sex id; it stays "0" unless the picker is used.
     */
    private String sexId = "0";
    /**
     * Form values are captured at submit time and kept in fields because onImagesUploaded runs
     * later and must send the same values that validation checked.
     */
    private String name = "";
    private String area = "";
    private String item = "";
    private String desc = "";
    private String phone = "";
    /**
     * Holds the chosen photos. The grid handler treats its last cell, position getCount() - 1, as
     * the add button.
     */
    private ImgGridAdapter imgAdapter;

    @Override
    protected BasePresenter createPresenter() {
        // The casts in onImagesUploaded and onViewClicked rely on this returning an
        // ImageUploadPresenter.
        return clearContainer();
    }

    protected ImageUploadPresenter clearContainer() {
        return new ImageUploadPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buy_manager;
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("共享采购");

        // The banner URL comes from config code apply_manager_top; without that entry the banner
        // keeps its layout content.
        ConfigBean bannerBean = UserManager.getInstance().findConfigByCode("apply_manager_top");
        if (bannerBean != null) {
            ImageLoader2.loadCenterCropAlt(context, bannerBean.getValue(), ivBanner);
        }

        // 前6个字加粗显示
        String text = tvText.getText().toString();
        Spannable spannable = new SpannableStringBuilder(text);
        // Span ends are fixed at 6, so this relies on the layout text having at least six
        // characters.
        spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, 6, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(new StyleSpan(Typeface.NORMAL), 6, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tvText.setText(spannable);

        // With no stored member, phone and name start empty for the user to type.
        MemberDtoBean memberDto = UserManager.getInstance().getMemberDto();
        if (memberDto != null) {
            etPhone.setText(memberDto.getPhone());
            etName.setText(memberDto.getRealName());
        }

        imgAdapter = new ImgGridAdapter(context);
        gridView.setAdapter(imgAdapter);

        FileUploader.getInstance().fetchUploadToken();
    }

    @Override
    public void initData() {
        super.initData();
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The last cell opens the gallery; any other cell opens a preview of the current
                // photos starting at the tapped position.
                if (position == imgAdapter.getCount() - 1) {
                    // Example: with 1 photo already chosen, maxSelect = 3 - 1 = 2. With 3 photos
                    // it is 0, and the toast stops the gallery from opening.
                    int maxSelect = MAX_IMAGE_COUNT - imgAdapter.getImages().size();
                    if (maxSelect <= 0) {
                        showToast("最多只能上传3张图片");
                        return;
                    }
                    // The selection returns through onActivityResult under
                    // PictureConfig.CHOOSE_REQUEST.
                    PictureSelector.create(BuyManagerActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(maxSelect)
                            .selectionMode(PictureConfig.MULTIPLE)
                            .compress(true)
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                } else {
                    PictureSelector.create(BuyManagerActivity.this)
                            .themeStyle(R.style.pictureSelectStyle2)
                            .openExternalPreview(position, imgAdapter.getImages());
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes leave the adapter unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Appends to the existing photos rather than replacing them. The gallery was
                // limited to the remaining slots, which keeps the total within MAX_IMAGE_COUNT.
                imgAdapter.addImages(selectList);
                imgAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onRequestSuccess() {
        // Called after a successful submit; it reveals the success panel over the form.
        llSuccess.setVisibility(View.VISIBLE);
    }

    @Override
    public void onImagesUploaded(List<String> images) {
        // Serializes the uploaded image strings as a JSON array, e.g. ["a","b"], and sends them
        // with the fields captured at the submit click.
        String imagesJson = new Gson().toJson(images);
        ((ImageUploadPresenter) presenter).publishGoods(name, sexId, area, item, desc, imagesJson, phone);
    }

    @OnClick({R.id.rl_sex, R.id.tv_btn, R.id.tv_back})
    public void onViewClicked(View view) {
        // Runs for all three buttons, before any picker or toast appears.
        hideKeyboard();
        switch (view.getId()) {
            case R.id.rl_sex:
                showSexPicker();
                break;
            case R.id.tv_btn:
                // Validation order is name, area, item, description, empty phone, then phone
                // format. The first failure shows a toast and stops the submit.
                name = etName.getText().toString();
                area = etArea.getText().toString();
                item = etItem.getText().toString();
                desc = etDesc.getText().toString();
                phone = etPhone.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    showToast("请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(area)) {
                    showToast("请输入您最专业的采购领域类别");
                    return;
                }
                if (TextUtils.isEmpty(item)) {
                    showToast("请输入您最常采购的具体商品");
                    return;
                }
                if (TextUtils.isEmpty(desc)) {
                    showToast("请描述您多年从事采购工作经验相关说明");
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

                // With photos, only the upload starts here and publishGoods waits for
                // onImagesUploaded. Without photos, the images argument is an empty string.
                List<LocalMedia> images = imgAdapter.getImages();
                if (images.size() > 0) {
                    ((ImageUploadPresenter) presenter).uploadImages(images);
                } else {
                    ((ImageUploadPresenter) presenter).publishGoods(name, sexId, area, item, desc, "", phone);
                }
                break;
            case R.id.tv_back:
                finish();
                break;
        }
    }

    /**
     * Builds a new picker on every tap. A selection updates both the id that is sent and the label
     * that is shown.
     */
    private void showSexPicker() {
        OptionsPickerView pv = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Only options1 matters, because setPicker is given a single list.
                PickerEntity sexEntity = sexOptions.get(options1);
                sexId = sexEntity.getId();
                tvSex.setText(sexEntity.getPickerViewText());
            }
        }).build();
        pv.setPicker(sexOptions);
        pv.show();
    }
}
