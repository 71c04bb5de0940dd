/*
 * Collects a car owner's name, ID card number, remark, contact phone and up to three picked
 * photos, then passes them to CertifyPresenter in two stages. On submit, the inputs are checked
 * one at a time and their values are kept in fields. After a confirm dialog, the photos go to
 * uploadImages. The showNames callback then hands the names it receives, together with the kept
 * values, to submitCertify, and onCertifySubmitted reveals the success panel. A blocking tip
 * dialog appears when the logged-in member's class id is not "01".
 */
package com.android.wanlink.app.user.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.wanlink.R;
import com.android.wanlink.base.TitleBarMvpActivity;
import com.android.wanlink.app.bean.UserBean;
import com.android.wanlink.app.user.adapter.ImgGridAdapter;
import com.android.wanlink.app.user.presenter.CertifyPresenter;
import com.android.wanlink.app.user.view.TagListView;
import com.android.wanlink.manager.FileUploader;
import com.android.wanlink.manager.UserManager;
import com.android.wanlink.util.StringUtils;
import com.android.wanlink.widget.dialog.CommonDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class WelfareActivity extends TitleBarMvpActivity<TagListView, CertifyPresenter> implements TagListView {
    /**
     * Cap on photos per submission. The picker is limited to the slots still free, and once all
     * are used a toast appears instead.
     */
    private final static int maxImageCount = 3;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.et_contact)
    EditText etContact;
    @BindView(R.id.rl_tip)
    RelativeLayout rlTip;
    @BindView(R.id.ll_success)
    LinearLayout llSuccess;
    private ImgGridAdapter imgAdapter;
    /**
     * Holds the adapter's images as read on submit. The confirm dialog's lambda reads this field
     * when pressed, so it uploads the list captured by the latest submit.
     */
    private List<LocalMedia> selectedImages = new ArrayList<>();
    /**
     * These form values are copied from the inputs on submit and reused by showNames, so edits
     * made after submitting do not change what submitCertify receives.
     */
    private String ownerName = "";
    private String ownerIdCard = "";
    private String remark = "";
    private String contactPhone = "";
    /**
     * Kept as a field so the tv_know click listener can dismiss the dialog it belongs to.
     */
    AlertDialog tipDialog;

    @Override
    protected CertifyPresenter createPresenter() {
        return new CertifyPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welfare;
    }

    @Override
    public void setListeners() {
        super.setListeners();
        // Fetches the upload token while the screen is set up, ahead of any upload started from
        // the submit button.
        FileUploader.getInstance().fetchUploadToken();
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("会员福利");
        // With no user or member record, the contact field stays empty and no tip is shown. Any
        // class id other than "01", null included, opens the tip dialog.
        UserBean userInfo = UserManager.getInstance().getUser();
        if (null != userInfo && null != userInfo.getMemberDto()) {
            etContact.setText(userInfo.getMemberDto().getPhone());
            if(!"01".equals(userInfo.getMemberDto().getVipClsId())){
                showVipTipDialog();
            }
        }
        // The adapter starts empty, and images reach it only through onActivityResult.
        imgAdapter = new ImgGridAdapter(context);
        gridView.setAdapter(imgAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The last grid cell acts as the add button. Example: with 2 images held,
                // remainCount is 3 - 2 = 1, so the gallery allows one more pick; with 3 held, the
                // toast shows instead.
                if (position == imgAdapter.getCount() - 1) {//选择图片
                    int remainCount = maxImageCount - imgAdapter.getImages().size();
                    if (remainCount > 0) {
                        // Request code 188 must match the check in onActivityResult, or the picked
                        // images are never added.
                        PictureSelector.create(WelfareActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .theme(R.style.pictureSelectStyle)
                                .maxSelectNum(remainCount)
                                .selectionMode(2) // multiple selection
                                .compress(true)
                                .forResult(188);
                    } else {
                        showToast("最多只能上传" + maxImageCount + "张图片");
                    }
                } else {
                    // Any other cell previews the held images, starting at the tapped position.
                    PictureSelector.create(WelfareActivity.this)
                            .themeStyle(R.style.pictureSelectStyle2)
                            .openExternalPreview(position, imgAdapter.getImages());
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return with code 188 is handled, so a cancelled picker leaves the grid
        // unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 188) {
                List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                // New picks are appended to the existing ones, and notifyDataSetChanged redraws
                // the grid so the new cells appear.
                imgAdapter.addImages(images);
                imgAdapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick({R.id.btn_submit, R.id.tv_back, R.id.rl_tip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                ownerName = etName.getText().toString();
                ownerIdCard = etIdCard.getText().toString();
                remark = etRemark.getText().toString();
                contactPhone = etContact.getText().toString();
                selectedImages = imgAdapter.getImages();
                // Checks run in order and stop at the first failure, showing a single toast. The
                // upload starts only after every check passes and the user confirms.
                if (TextUtils.isEmpty(ownerName)) {
                    showToast("请输入车主姓名");
                } else if (TextUtils.isEmpty(ownerIdCard)) {
                    showToast("请输入车主身份证号");
                } else if (!StringUtils.isIdCard(ownerIdCard)) {
                    showToast("身份证号格式错误");
                } else if (TextUtils.isEmpty(contactPhone)) {
                    showToast("请输入手机号");
                } else if (!StringUtils.isPhoneNumber(contactPhone)) {
                    showToast("手机号格式错误");
                } else if (selectedImages.size() == 0) {
                    showToast("至少上传一张图片");
                } else {
                    new CommonDialog(context)
                            .setTitleText("确认提交需求信息？")
                            .setConfirmListener(() -> presenter.uploadImages(selectedImages))
                            .show();
                }
                break;
            // Back closes the screen and, by dropping into the next case, also hides the tip
            // banner.
            case R.id.tv_back:
                finish();
                // fall through
            case R.id.rl_tip:
                rlTip.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void showNames(List<String> names) {
        // Passes the form values captured on submit rather than re-reading the inputs, alongside
        // whatever names arrive.
        presenter.submitCertify(ownerName, ownerIdCard, remark, contactPhone, names);
    }

    @Override
    public void onCertifySubmitted() {
        llSuccess.setVisibility(View.VISIBLE);
    }

    public void showVipTipDialog() {
        // The view is inflated without a parent, so the dialog supplies its layout. With
        // setCancelable(false), back presses and outside taps cannot close it, which leaves
        // tv_know as the only way out.
        View popView = LayoutInflater.from(this).inflate(R.layout.dialog_welfare_view, null);
        tipDialog=new AlertDialog.Builder(this)
                .setView(popView)
                .create();
        tipDialog.setCancelable(false);
        tipDialog.show();

        popView.findViewById(R.id.tv_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
            }
        });
    }
}
