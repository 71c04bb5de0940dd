/*
 * Binds coupon cards whose look depends on each record's coupon type and on one status shared by
 * the whole list. The type chooses the title text and whether title_tag shows. The status chooses
 * the background, the action label and its color, and whether the receive window or the validity
 * window is printed. setStatus only stores the value, so rows already bound keep their old look
 * until they are bound again.
 */
package com.android.wanlink.app.cart.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.CouponListBean;
import com.android.wanlink.util.DateUtils;
import com.android.wanlink.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 优惠券列表
 */
public class GoodsCouponAdapter extends BaseQuickAdapter<CouponListBean.RecordsBean, BaseViewHolder> {

    private Context context;
    /**
     * One value for every row; 0 until setStatus is called.
     */
    private int status = 0;

    public GoodsCouponAdapter(Context context, @Nullable List<CouponListBean.RecordsBean> data) {
        super(R.layout.item_goods_coupon, data);
        this.context = context;
    }

    /**
     * 0: to receive, 1: to use, 2: used, other: expired
     */
    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponListBean.RecordsBean item) {
        bindCoupon(helper, item);
    }

    /**
     * 优惠券列表
     */
    protected void bindCoupon(BaseViewHolder holder, CouponListBean.RecordsBean bean) {
        // Made visible by default and hidden again for types 2, 3, 6 and 7, so a reused holder
        // always starts from a known state.
        holder.getView(R.id.title_tag).setVisibility(View.VISIBLE);

        // Any type other than 2, 3, 6 or 7, including null, keeps this general-use title with the
        // tag visible.
        String typeName = "全场通用";
        if ("2".equals(bean.getCouponType())) {
            typeName = "仅限" + bean.getItemClsName() + "分类可用";
            holder.getView(R.id.title_tag).setVisibility(View.GONE);
        } else if ("3".equals(bean.getCouponType())) {
            holder.getView(R.id.title_tag).setVisibility(View.GONE);
            typeName = "仅限特定商品可用";
        } else if ("6".equals(bean.getCouponType())) {
            typeName = "仅限" + bean.getBrandName() + "品牌可用";
            holder.getView(R.id.title_tag).setVisibility(View.GONE);
        } else if ("7".equals(bean.getCouponType())) {
            holder.getView(R.id.title_tag).setVisibility(View.GONE);
            typeName = "赠品优惠券";
        }

        holder.setText(R.id.title, typeName);
        // Example: favMoney 10 and fulfilMoeny 100 give "满100元可用" and "满100元减10元优惠券".
        holder.setText(R.id.money, StringUtils.formatPrice("¥" + bean.getFavMoney(), 12, 18));
        holder.setText(R.id.total, "满" + bean.getFulfilMoeny() + "元可用");
        holder.setText(R.id.name, "满" + bean.getFulfilMoeny() + "元减" + bean.getFavMoney() + "元优惠券");
        // Reset to the app color on each bind because the used/expired branch below switches it to
        // the hint color.
        holder.setTextColor(R.id.receive, context.getResources().getColor(R.color.appColor));

        // Status 0 prints the receive window; every other status prints the effective window.
        if (status == 0) {
            holder.setBackgroundRes(R.id.coupon_bg, R.mipmap.goods_coupon_bg);
            holder.setText(R.id.receive, "立即领取");
            holder.setText(R.id.date, "领取日期 " + DateUtils.formatDate(
                    bean.getReceiveBeginTime(), "yyyy.MM.dd")
                    + " - " + DateUtils.formatDate(
                    bean.getReceiveEndTime(), "yyyy.MM.dd"));
        } else {

            holder.setText(R.id.date, "有效日期 " + DateUtils.formatDate(
                    bean.getEffectBeginTime(), "yyyy.MM.dd")
                    + " - " + DateUtils.formatDate(
                    bean.getEffectEndTime(), "yyyy.MM.dd"));

            if (status == 1) {
                holder.setBackgroundRes(R.id.coupon_bg, R.mipmap.goods_coupon_bg);
                holder.setText(R.id.receive, "立即使用");
            } else {
                // Status 2 and every value other than 0 and 1 share the grey text and the second
                // background; only the label differs below, with 2 as "已使用" and anything else,
                // e.g. 3 or -1, as "已失效".
                holder.setTextColor(R.id.receive, context.getResources().getColor(R.color.hint));
                holder.setBackgroundRes(R.id.coupon_bg, R.mipmap.goods_coupon_bg2);
                if (status == 2) {
                    holder.setText(R.id.receive, "已使用");
                } else {
                    holder.setText(R.id.receive, "已失效");
                }
            }

        }

        // Registered for every status, including used and expired, so telling the states apart on
        // click is left to the listener.
        holder.addOnClickListener(R.id.receive);
    }

}
