/*
 * Binds brand cards in a list: each row shows a banner, a logo, the brand name and up to three
 * product slots taken from the record's item list. convert hands each record to bindBrand, which
 * loads the images, sizes the product images and fills or hides each slot. bindBrand passes the
 * image and price text of each product to bindGoods. Clicks on the banner and on each filled slot
 * are registered as child clicks, so a listener on the adapter can tell them apart by view id.
 */
package com.android.wanlink.app.home.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.BrandListBean;
import com.android.wanlink.app.bean.GoodsBean;
import com.android.wanlink.helper.RoundedCornersTransform;
import com.android.wanlink.util.DensityUtils;
import com.android.wanlink.util.ImageLoader2;
import com.android.wanlink.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BrandAdapter extends BaseQuickAdapter<BrandListBean.RecordsBean, BaseViewHolder> {

    /**
     * Context supplied by the constructor and used for Glide requests, the image loader and the
     * rounding transform.
     */
    private Context context;

    public BrandAdapter(Context context, @Nullable List<BrandListBean.RecordsBean> data) {
        super(R.layout.item_brand, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BrandListBean.RecordsBean item) {
        bindBrand(helper, item);
    }

    protected void bindBrand(BaseViewHolder helper, BrandListBean.RecordsBean item) {
        ImageView banner = helper.getView(R.id.banner);
        RequestOptions options = new RequestOptions();
        // CenterCrop is listed before the rounding transform, so Glide crops the bitmap first and
        // then rounds the corners of the cropped result, with a radius of dp2px(6).
        RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(context, DensityUtils.dp2px(6.0F));
        roundedCornersTransform.setSquareCorners(true, true, false, false);
        options.transforms(new CenterCrop(), roundedCornersTransform);
        Glide.with(context).load(item.getBannerUrl()).apply(options).into(banner);

        ImageLoader2.loadAvatar(context, item.getLogo(), (ImageView) helper.getView(R.id.logo));

        helper.setText(R.id.name, item.getName());
        helper.addOnClickListener(R.id.banner);

        ImageView img1 = helper.getView(R.id.img1);
        ImageView img2 = helper.getView(R.id.img2);
        ImageView img3 = helper.getView(R.id.img3);

        int screenWidth = DensityUtils.getScreenWidth();
        // Three equal squares per row: on a 1080 px screen where dp2px(60) gives 180, each image
        // is (1080 - 180) / 3 = 300 px on a side.
        int itemWidth = (screenWidth - DensityUtils.dp2px(60.0F)) / 3;
        // The single LayoutParams object read from img1 is applied to all three images, so they
        // share one size.
        ViewGroup.LayoutParams lp = img1.getLayoutParams();
        lp.width = itemWidth;
        lp.height = itemWidth;
        img1.setLayoutParams(lp);
        img2.setLayoutParams(lp);
        img3.setLayoutParams(lp);
        // Slots are filled in order from the first three list entries. A missing entry makes its
        // slot INVISIBLE, which keeps its space so the filled slots stay in place; an empty list
        // leaves all three slots blank.
        if (item.getBrandItemDtoList().size() > 0) {
            helper.getView(R.id.ll_goods1).setVisibility(View.VISIBLE);
            bindGoods(item.getBrandItemDtoList().get(0), img1, helper.getView(R.id.vip_price1), helper.getView(R.id.price1));
            helper.addOnClickListener(R.id.ll_goods1);
        } else {
            helper.getView(R.id.ll_goods1).setVisibility(View.INVISIBLE);
        }
        if (item.getBrandItemDtoList().size() > 1) {
            helper.getView(R.id.ll_goods2).setVisibility(View.VISIBLE);
            bindGoods(item.getBrandItemDtoList().get(1), img2, helper.getView(R.id.vip_price2), helper.getView(R.id.price2));
            helper.addOnClickListener(R.id.ll_goods2);
        } else {
            helper.getView(R.id.ll_goods2).setVisibility(View.INVISIBLE);
        }
        if (item.getBrandItemDtoList().size() > 2) {
            helper.getView(R.id.ll_goods3).setVisibility(View.VISIBLE);
            bindGoods(item.getBrandItemDtoList().get(2), img3, helper.getView(R.id.vip_price3), helper.getView(R.id.price3));
            helper.addOnClickListener(R.id.ll_goods3);
        } else {
            helper.getView(R.id.ll_goods3).setVisibility(View.INVISIBLE);
        }
    }

    private void bindGoods(GoodsBean item, ImageView img, TextView vipPrice, TextView price) {
        ImageLoader2.loadRoundedWithDefault(context, item.getMainPicUrl(), img, 3);

        String priceStr = "¥" + item.getScVipPrice2();
        // The second price field becomes the styled VIP price, and when formatPrice returns null
        // the plain string is shown instead.
        Spannable priceSpn = StringUtils.formatPrice(priceStr, 10, 12);
        if (priceSpn != null) {
            vipPrice.setText(priceSpn);
        } else {
            vipPrice.setText(priceStr);
        }
        price.setText("¥" + item.getScVipPrice1());
        // The first price field is drawn struck through by OR-ing the strike-through flag into the
        // paint's existing flags, so the other flags are kept.
        price.getPaint().setFlags(price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
