/*
 * Runs the shared-procurement form. initData has the presenter load the marquee of recent
 * requesters and the category list. The user fills in the need, category, description and phone
 * and may attach up to three images; submit then validates the inputs. Without images the
 * presenter submits at once; with images it uploads them first, and onImagesUploaded submits using
 * the values saved into fields at click time. onSubmitSuccess shows the success panel, and the
 * marquee flips only between onStart and onStop.
 */
package com.android.wanlink.app.home.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.BuyCateBean;
import com.android.wanlink.app.bean.BuyMemberBean;
import com.android.wanlink.app.bean.MemberDtoBean;
import com.android.wanlink.app.home.adapter.BuyMemberMarqueeAdapter;
import com.android.wanlink.app.home.presenter.BuyPresenter;
import com.android.wanlink.app.home.view.BuyView;
import com.android.wanlink.app.user.adapter.ImgGridAdapter;
import com.android.wanlink.base.TitleBarMvpActivity;
import com.android.wanlink.manager.FileUploader;
import com.android.wanlink.manager.UserManager;
import com.android.wanlink.util.StringUtils;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.stx.xmarqueeview.XMarqueeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 共享采购：提交采购需求（需求、分类、说明、图片、联系电话），滚动展示刚提交需求的会员，
 * 并可进入采购经理申请。由 wanlink://procurement 打开
 */
public class ShareBuyActivity extends TitleBarMvpActivity<BuyView, BuyPresenter> implements BuyView {

    /**
     * Cap on attached images; the gallery's selection limit is this number minus the images
     * already held, e.g. 3 − 1 = 2.
     */
    private static final int MAX_IMAGE_COUNT = 3;

    private XMarqueeView marqueeView;
    private EditText etNeed;
    private TextView tvCate;
    private EditText etDesc;
    private GridView gridView;
    private EditText etPhone;
    private View llSuccess;

    private BuyMemberMarqueeAdapter marqueeAdapter;
    private ImgGridAdapter imgAdapter;
    /**
     * Starts as an empty list rather than null so showCatePicker can test its size before
     * categories arrive; showBuyCates replaces the whole list.
     */
    private List<BuyCateBean> cates = new ArrayList<>();
    /**
     * Empty until a category is picked; submitting is refused while it is empty.
     */
    private String cateId = "";
    /**
     * Kept as fields so onImagesUploaded can submit them once the upload finishes.
     */
    private String need = "";
    private String desc = "";
    private String phone = "";

    @Override
    protected BuyPresenter createPresenter() {
        return new BuyPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_buy;
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("共享采购");
        marqueeView = (XMarqueeView) findViewById(R.id.marqueeView);
        etNeed = (EditText) findViewById(R.id.et_need);
        tvCate = (TextView) findViewById(R.id.tv_cate);
        etDesc = (EditText) findViewById(R.id.et_desc);
        gridView = (GridView) findViewById(R.id.gridView);
        etPhone = (EditText) findViewById(R.id.et_phone);
        llSuccess = findViewById(R.id.ll_success);

        // Prefills the phone from the logged-in member when there is one; with no member the field
        // stays blank for the user to type.
        MemberDtoBean memberDto = UserManager.getInstance().getMemberDto();
        if (memberDto != null) {
            etPhone.setText(memberDto.getPhone());
        }
        imgAdapter = new ImgGridAdapter(context);
        gridView.setAdapter(imgAdapter);
        // The upload token is requested when the screen opens, ahead of any upload.
        FileUploader.getInstance().fetchUploadToken();
    }

    @Override
    public void setListeners() {
        super.setListeners();
        // A single listener serves all four views, so every click goes through onViewClicked.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        };
        findViewById(R.id.rl_cate).setOnClickListener(clickListener);
        findViewById(R.id.tv_submit).setOnClickListener(clickListener);
        findViewById(R.id.tv_manager).setOnClickListener(clickListener);
        findViewById(R.id.tv_back).setOnClickListener(clickListener);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The last cell opens the gallery, the others preview the picked images.
                if (position == imgAdapter.getCount() - 1) {
                    // Slots left: with 2 images held, 3 − 2 = 1 more may be picked; with 3 held
                    // the result is 0 and the toast shows instead.
                    int maxSelect = MAX_IMAGE_COUNT - imgAdapter.getImages().size();
                    if (maxSelect <= 0) {
                        showToast("最多只能上传3张图片");
                        return;
                    }
                    // Opens a compressed multi-select gallery; its result comes back in
                    // onActivityResult under CHOOSE_REQUEST.
                    PictureSelector.create(ShareBuyActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(maxSelect)
                            .selectionMode(PictureConfig.MULTIPLE)
                            .compress(true)
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                } else {
                    // The grid position is passed as the preview index, which relies on image
                    // cells coming before the add cell and in the same order as getImages.
                    PictureSelector.create(ShareBuyActivity.this)
                            .themeStyle(R.style.pictureSelectStyle2)
                            .openExternalPreview(position, imgAdapter.getImages());
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Both loads run in initData; categories can also be reloaded later from showCatePicker.
        presenter.loadBuyMembers();
        presenter.loadBuyCates();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result for another request code is ignored; only a successful
        // gallery result hands its media to the adapter.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            imgAdapter.addImages(PictureSelector.obtainMultipleResult(data));
        }
    }

    private void onViewClicked(View view) {
        // Runs before every branch, so the keyboard closes even when validation stops the submit.
        hideKeyboard();
        switch (view.getId()) {
            case R.id.rl_cate:
                showCatePicker();
                break;
            case R.id.tv_submit:
                // Trimmed values go into fields before validation, so a later onImagesUploaded
                // submits what was on screen at this click.
                need = etNeed.getText().toString().trim();
                desc = etDesc.getText().toString().trim();
                phone = etPhone.getText().toString().trim();
                // Checks run in this order: need, category, phone present, phone format. The first
                // failure shows its toast and returns without calling the presenter; the
                // description may be empty.
                if (TextUtils.isEmpty(need)) {
                    showToast("请输入采购需求");
                    return;
                }
                if (TextUtils.isEmpty(cateId)) {
                    showToast("请选择采购分类");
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
                // With images, submitting waits for onImagesUploaded.
                List<LocalMedia> images = imgAdapter.getImages();
                if (images.size() > 0) {
                    // This call only starts the upload; nothing is submitted until the presenter
                    // calls back onImagesUploaded.
                    presenter.uploadImages(images);
                } else {
                    // With no images the image argument is an empty string, unlike the JSON array
                    // text sent after an upload.
                    presenter.submitBuy("", cateId, need, desc, phone);
                }
                break;
            case R.id.tv_manager:
                openActivity(BuyManagerActivity.class);
                break;
            case R.id.tv_back:
                finish();
                break;
        }
    }

    private void showCatePicker() {
        // With no categories yet, a tap only starts a reload and shows nothing; the user must tap
        // again after showBuyCates fills the list.
        if (cates.size() == 0) {
            presenter.loadBuyCates();
            return;
        }
        // Names are built in the same order as cates so a picker index maps straight back, e.g.
        // option 2 selects cates.get(2).
        final List<String> names = new ArrayList<>();
        for (BuyCateBean cate : cates) {
            names.add(cate.getName());
        }
        OptionsPickerView<String> pv = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The picker has a single column, so only options1 is used; the stored id is what
                // the submit check tests.
                cateId = cates.get(options1).getId();
                tvCate.setText(names.get(options1));
            }
        }).build();
        pv.setPicker(names);
        pv.show();
    }

    @Override
    public void showBuyMembers(List<BuyMemberBean> buyMemberBeans) {
        // The adapter is created once; later lists replace its data.
        if (marqueeAdapter == null) {
            marqueeAdapter = new BuyMemberMarqueeAdapter(buyMemberBeans, context);
            marqueeView.setAdapter(marqueeAdapter);
        } else {
            marqueeAdapter.setData(buyMemberBeans);
        }
        // Flipping restarts after each new list, whether the adapter was just created or only
        // given new data.
        marqueeView.startFlipping();
    }

    @Override
    public void showBuyCates(List<BuyCateBean> buyCateBeans) {
        // Replaces the list reference; the picker builds its names from this list on the next tap.
        cates = buyCateBeans;
    }

    @Override
    public void onImagesUploaded(List<String> images) {
        // Serializes the returned addresses as JSON array text, e.g. ["a","b"], and submits it
        // together with the fields saved at click time.
        presenter.submitBuy(new Gson().toJson(images), cateId, need, desc, phone);
    }

    @Override
    public void onSubmitSuccess() {
        // Only reveals the success panel; the form inputs are not cleared here.
        llSuccess.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Flipping runs only while the screen is started: it begins here and stops in onStop.
        marqueeView.startFlipping();
    }

    @Override
    protected void onStop() {
        super.onStop();
        marqueeView.stopFlipping();
    }
}
