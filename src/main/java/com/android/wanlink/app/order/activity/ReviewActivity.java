/*
 * Lets the user rate an order on two five-star rows and attach up to three pictures to each review
 * item, then submits everything through the presenter. The order number comes from the launching
 * Intent, and the presenter loads the review items into the adapter. Tapping an item's image slot
 * either opens the gallery picker or previews the existing images. The item touched last is kept
 * in currentReview, so the picker result handled in onActivityResult is added to that item's image
 * list. On success an event is posted and the screen hands off to OrderActionActivity.
 */
package com.android.wanlink.app.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.OrderReviewBean;
import com.android.wanlink.app.order.adapter.ReviewAdapter;
import com.android.wanlink.app.order.presenter.OrderReviewPresenter;
import com.android.wanlink.app.order.view.OrderReviewView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.base.TitleBarMvpActivity;
import com.android.wanlink.event.MessageEvent;
import com.android.wanlink.manager.FileUploader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价晒单.
 *
 */

public class ReviewActivity extends TitleBarMvpActivity implements OrderReviewView {

    /**
     * Intent extra key read in handleExtras; callers must put the order number under this key.
     */
    public final static String EXTRA_ORDER_NO = "ORDER_NO";
    /**
     * Image cap for each review item; openImagePicker subtracts the item's current count from it
     * to size the picker, e.g. 1 image already attached leaves 2 to choose.
     */
    private final static int MAX_IMAGE_COUNT = 3;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private ReviewAdapter adapter;
    /**
     * Set by both click listeners before the picker opens and read again in onActivityResult, so
     * picked images go to the item that was clicked last.
     */
    private OrderReviewBean currentReview; //当前正在操作的订单

    /**
     * Filled in initView with the bound star views in left-to-right order; setRating relies on
     * index i standing for star i+1.
     */
    private ImageView[] starRowOne;
    private ImageView[] starRowTwo;
    /**
     * Both ratings start at 5, so submitting without tapping any star sends 5 for each row;
     * setRating changes the star images only after a tap.
     */
    private int ratingOne = 5;  //首行评级
    private int ratingTwo = 5;  //次行评级
    private String orderNo = "";

    @BindView(R.id.iv_start1)
    ImageView ivStart1;
    @BindView(R.id.iv_start2)
    ImageView ivStart2;
    @BindView(R.id.iv_start3)
    ImageView ivStart3;
    @BindView(R.id.iv_start4)
    ImageView ivStart4;
    @BindView(R.id.iv_start5)
    ImageView ivStart5;
    @BindView(R.id.iv_start21)
    ImageView ivStart21;
    @BindView(R.id.iv_start22)
    ImageView ivStart22;
    @BindView(R.id.iv_start23)
    ImageView ivStart23;
    @BindView(R.id.iv_start24)
    ImageView ivStart24;
    @BindView(R.id.iv_start25)
    ImageView ivStart25;

    @Override
    protected BasePresenter createPresenter() {
        return createOrderReviewPresenter();
    }

    protected OrderReviewPresenter createOrderReviewPresenter() {
        return new OrderReviewPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_review;
    }

    @Override
    public void handleExtras(Intent extras) {
        super.handleExtras(extras);
        // Replaces the "" default; if the extra is absent, getStringExtra returns null.
        orderNo = extras.getStringExtra(EXTRA_ORDER_NO);    //订单编号
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("评价晒单");

        starRowOne = new ImageView[]{ivStart1, ivStart2, ivStart3, ivStart4, ivStart5};     //初始化星星

        starRowTwo = new ImageView[]{ivStart21, ivStart22, ivStart23, ivStart24, ivStart25};

        adapter = new ReviewAdapter(context, new ArrayList<>());
        // Returning false stops the RecyclerView from scrolling vertically on its own.
        recyclerView.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setListeners() {
        // Besides the base listeners, this asks the presenter for the review items of orderNo,
        // which come back through showOrderReviews; it uses orderNo set in handleExtras.
        super.setListeners();
        ((OrderReviewPresenter)presenter).loadOrderReviews(orderNo);

        // Asks the FileUploader singleton for an upload token ahead of time; nothing in this class
        // reads the result directly.
        FileUploader.getInstance().fetchUploadToken();
    }

    @Override
    public void initData() {
        super.initData();

        // The adapter passes the item index and the tapped image position, and a position equal to
        // imgList.size() is the add slot after the existing images; with 2 images, positions 0 and
        // 1 preview and position 2 adds.
        adapter.setItemClickListener(new ReviewAdapter.ImageClickListener() {
            @Override
            public void onImageClick(int orderIndex, int imagePosition) {
                currentReview = (OrderReviewBean) adapter.getItem(orderIndex);
                if (imagePosition == currentReview.imgList.size()) {
                    //点击的是添加图片的位置
                    openImagePicker();

                } else {
                    // The preview opens at the tapped image with the item's whole list, so the
                    // user can swipe between the images.
                    PictureSelector.create(ReviewActivity.this)
                            .themeStyle(R.style.pictureSelectStyle2)
                            .openExternalPreview(imagePosition, currentReview.imgList);
                }
            }
        });

        // A separate child-click path for the ll_add_img view inside an item; it also records
        // currentReview before it opens the picker.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                currentReview = (OrderReviewBean) adapter.getItem(position);

                int id = view.getId();
                if (id == R.id.ll_add_img) {
                    openImagePicker();
                }
            }
        });
    }

    private void openImagePicker() {
        // With 3 images already attached this is 0, so the toast shows and no picker opens.
        int remainCount = MAX_IMAGE_COUNT - currentReview.imgList.size();

        if (remainCount <= 0) {
            showToast("最多只能上传3张图片");
            return;
        }
        // Images only, compressed, at most remainCount of them; the result comes back to
        // onActivityResult under request code 188.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.pictureSelectStyle)// 主题样式设置
                .maxSelectNum(remainCount)// 最大图片选择数量 int

                .selectionMode(2)// 多选
                .compress(true)// 是否压缩 true or false
                .forResult(188);

    }

    /**
     * One handler for the ten star views and the submit button, wired up by the generated binding
     * class.
     */
    @OnClick({R.id.iv_start1, R.id.iv_start2, R.id.iv_start21,
            R.id.iv_start22, R.id.iv_start23, R.id.iv_start24, R.id.iv_start25,
            R.id.iv_start3, R.id.iv_start4, R.id.iv_start5,
            R.id.tv_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_start1:
                setRating(1, 1);
                break;
            case R.id.iv_start2:
                setRating(2, 1);
                break;
            case R.id.iv_start3:
                setRating(3, 1);
                break;
            case R.id.iv_start4:
                setRating(4, 1);
                break;
            case R.id.iv_start5:
                setRating(5, 1);
                break;
            case R.id.iv_start21:
                setRating(1, 2);
                break;
            case R.id.iv_start22:
                setRating(2, 2);
                break;
            case R.id.iv_start23:
                setRating(3, 2);
                break;
            case R.id.iv_start24:
                setRating(4, 2);
                break;
            case R.id.iv_start25:
                setRating(5, 2);
                break;
            // Submit sends the adapter's current items, passing ratingTwo before ratingOne in that
            // argument order.
            case R.id.tv_btn:
                ((OrderReviewPresenter)presenter).submitReviews(adapter.getData(), ratingTwo, ratingOne);
                break;
        }
    }

    /**
     * v is the star count from 1 to 5 and row picks which rating field and star array change; any
     * row other than 2 counts as row one. Stars whose index is below v get the checked image, so
     * v=3 lights indices 0, 1 and 2 and clears 3 and 4.
     */
    private void setRating(int v, int row) {
        int rating = v;
        ImageView[] stars = starRowOne;

        if (row == 2) {
            ratingTwo = rating;
            stars = starRowTwo;
        } else {
            ratingOne = rating;
        }
        for (int i = 0; i < stars.length; i++) {
            if (i < rating) {
                //选中状态
                stars[i].setImageResource(R.mipmap.star_checked);
            } else {
                //未选中
                stars[i].setImageResource(R.mipmap.star_uncheck);
            }
        }
    }

    @Override
    public void showOrderReviews(List<OrderReviewBean> reviews) {
        // setNewData replaces the list, so earlier items and any images already picked for them
        // are dropped.
        adapter.setNewData(reviews);
    }

    @Override
    public void onSubmitSuccess() {
        // Posts a MessageEvent of type 8 on the default EventBus before leaving, so subscribers
        // receive it before this screen finishes.
        MessageEvent event = new MessageEvent();
        event.setType(8);

        EventBus.getDefault().post(event);

        // Passes ACTION_TYPE 2 and the order number to OrderActionActivity, and
        // openActivityAndFinish closes this screen.
        Bundle bundle = new Bundle();
        bundle.putInt("ACTION_TYPE", 2);
        bundle.putString("ORDER_NO", orderNo);
        openActivityAndFinish(OrderActionActivity.class, bundle);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, where resultCode is not RESULT_OK, changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片选择
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    // Adds the images to the item chosen before the picker opened, where
                    // maxSelectNum limited the pick to the remaining slots; the full refresh then
                    // redraws that item with the new thumbnails.
                    currentReview.imgList.addAll(images);
                    adapter.notifyDataSetChanged();
                    break;

            }
        }
    }
}
