/*
 * Callbacks a presenter uses to fill a brand screen: the brand itself, its goods list, the coupons
 * on offer, and the result of receiving one.
 */
package com.android.wanlink.app.home.view;

import com.android.wanlink.app.bean.BrandBean;
import com.android.wanlink.app.bean.CouponBrandBean;
import com.android.wanlink.app.bean.CouponReciveBean;
import com.android.wanlink.app.bean.GoodsListBean;
import com.android.wanlink.base.BaseView;

import java.util.List;

public interface BrandCouponView extends BaseView{

    void showBrand(BrandBean brandBean);

    void showGoodsList(GoodsListBean goodsListBean);

    void showCouponBrands(List<CouponBrandBean> couponBrandBeanList);

    void onCouponReceived(CouponReciveBean couponReciveBean);
}
