/*
 * Binds flash-sale goods cards: a wide rounded image, name, description, purchase limit,
 * sold-share progress, discounted and struck-through prices, a discount label and an action area.
 * convert passes each record to bindFlash. The action area depends on flashStage, which the host
 * sets through setFlashStage and which applies to every row. Stages below 2 show a buy button, and
 * higher stages show a notice or cancel-notice target chosen by the record's noticeId.
 * setFlashStage does not refresh rows itself, so the host must trigger a rebind after changing it.
 */
package com.android.wanlink.app.home.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.FlashBean;
import com.android.wanlink.helper.RoundedCornersTransform;
import com.android.wanlink.util.DensityUtils;
import com.android.wanlink.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FlashAdapter extends BaseQuickAdapter<FlashBean.RecordsBean, BaseViewHolder> {

    private Context context;
    /**
     * Starts at 0, which makes every row show the sold-out button until the host sets another
     * stage.
     */
    private int flashStage = 0;

    public FlashAdapter(Context context, @Nullable List<FlashBean.RecordsBean> data) {
        super(R.layout.item_home_flash_goods, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FlashBean.RecordsBean item) {
        bindFlash(helper, item);
    }

    public void setFlashStage(int flashStage) {
        this.flashStage = flashStage;
    }

    protected void bindFlash(BaseViewHolder helper, FlashBean.RecordsBean item) {
        // Percentage already sold, computed with integer division, which needs a non-zero
        // activityQty: 200 in total with 50 left gives (200 - 50) * 100 / 200 = 75.
        int progressValue = (item.getActivityQty() - item.getLastActivityQty()) * 100 / item.getActivityQty();

        // The index picture is preferred, and an empty or null one falls back to the main picture.
        String indexImg = item.getIndexPicUrl();
        if (TextUtils.isEmpty(indexImg)) {
            indexImg = item.getMainPicUrl();
        }

        int screenWidth = DensityUtils.getScreenWidth();
        int itemWidth = screenWidth - DensityUtils.dp2px(20.0F);
        // The height keeps a 355:160 ratio to the width: a 1020 px width gives 1020 * 160 / 355 =
        // 459 px after truncation.
        int itemHeight = itemWidth * 160 / 355;

        ImageView img = helper.getView(R.id.img);
        ViewGroup.LayoutParams lp = img.getLayoutParams();
        lp.width = itemWidth;
        lp.height = itemHeight;
        img.setLayoutParams(lp);
        RequestOptions options = new RequestOptions();
        RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(context, DensityUtils.dp2px(14.0F));
        roundedCornersTransform.setSquareCorners(true, true, false, false);
        options.transforms(new CenterCrop(), roundedCornersTransform);
        options.placeholder(R.mipmap.default_goods_img1);
        Glide.with(context).load(indexImg).apply(options).into(img);

        helper.setText(R.id.name, item.getName());
        helper.setText(R.id.desc, item.getDescribe());
        // The limit arrives as a string and is parsed as an integer, so a non-numeric value throws
        // NumberFormatException. Zero or a negative value hides the limit label.
        if (Integer.parseInt(item.getActivityLimit()) > 0) {
            helper.getView(R.id.limit).setVisibility(View.VISIBLE);
            helper.setText(R.id.limit, "限购" + item.getActivityLimit() + "件");
        } else {
            helper.getView(R.id.limit).setVisibility(View.GONE);
        }
        helper.setText(R.id.progress_value, "已抢购" + progressValue + "%");
        ProgressBar progressBar = helper.getView(R.id.progress_bar);
        // The same truncated percentage drives both the label text and the progress bar.
        progressBar.setProgress(progressValue);
        TextView vipPrice = helper.getView(R.id.vip_price);
        vipPrice.setText(StringUtils.formatPrice("¥" + item.getDiscountPrice(), 12, 18));
        TextView price = helper.getView(R.id.price);
        price.setText("¥" + item.getScVipPrice1());
        price.getPaint().setFlags(price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // Discount expressed as the paid share in tenths of the original price. For example, 100
        // and 30 give 30 * 10 / 100 = 3.0. This runs only when both prices are non-empty; otherwise
        // the discount label is cleared.
        if (!TextUtils.isEmpty(item.getScVipPrice1()) && !TextUtils.isEmpty(item.getDiscountPrice())) {
            double price1 = Double.parseDouble(item.getScVipPrice1());
            double price2 = Double.parseDouble(item.getDiscountPrice());
            double discount = price2 * 10 / price1;
            String zhekou = StringUtils.formatNumber(discount, "0.0");
            helper.setText(R.id.discount, zhekou + "折");
        } else {
            helper.setText(R.id.discount, "");
        }

        // The notice views are hidden in stages 0 and 1 because a recycled row may have shown
        // them.
        if (flashStage < 2) {
            helper.getView(R.id.ll_flash).setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.ll_flash);
            helper.getView(R.id.ll_notice).setVisibility(View.GONE);
            helper.getView(R.id.tv_cancel_notice).setVisibility(View.GONE);
            // Stage 0 or no remaining stock shows the sold-out text on a gray background.
            // Otherwise the buy text uses the app-colored background.
            if (item.getLastActivityQty() == 0 || flashStage == 0) {
                helper.setText(R.id.tv_flash, "已告罄");
                helper.getView(R.id.ll_flash).setBackgroundResource(R.drawable.shape_gray_solid12);
            } else {
                helper.setText(R.id.tv_flash, "去抢购");
                helper.getView(R.id.ll_flash).setBackgroundResource(R.drawable.shape_app_solid12);
            }
        } else {
            helper.getView(R.id.ll_flash).setVisibility(View.GONE);
            // A non-empty noticeId shows the cancel-notice view and any other value shows the
            // set-notice view, so exactly one of the two is visible.
            if (!TextUtils.isEmpty(item.getNoticeId())) {
                helper.getView(R.id.tv_cancel_notice).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_notice).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.ll_notice).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_cancel_notice).setVisibility(View.GONE);
            }
            // The buy button is registered in stages 0 and 1, the two notice targets here.
            helper.addOnClickListener(R.id.ll_notice);
            helper.addOnClickListener(R.id.tv_cancel_notice);
        }
    }
}
