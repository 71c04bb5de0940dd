/*
 * Binds points records to item_integral rows drawn as horizontal bars, each with a date and a
 * plus-prefixed amount. The first row gets the shape_app_solid6 background and the rest get the
 * gray one. Each bar's width grows with the record's amount, from a fixed minimum up to the full
 * row width.
 */
package com.android.wanlink.app.user.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.IntegralBean;
import com.android.wanlink.util.DateUtils;
import com.android.wanlink.util.DensityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 积分记录adapter
 */

public class IntegralAdapter extends BaseQuickAdapter<IntegralBean.RecordsBean, BaseViewHolder> {

    private Context context;

    public IntegralAdapter(Context context, @Nullable List<IntegralBean.RecordsBean> data) {
        super(R.layout.item_integral, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralBean.RecordsBean item) {
        bindIntegral(helper, item);
    }

    /**
     * 绑定积分item
     */
    protected void bindIntegral(BaseViewHolder helper, IntegralBean.RecordsBean bean) {
        // The creation time is reduced to year, month and day through DateUtils.formatDate.
        helper.setText(R.id.tv_date, DateUtils.formatDate(bean.getCreateTime(), "yyyy-MM-dd"));
        helper.setText(R.id.tv_money, "+" + bean.getChangeNums());

        RelativeLayout rl_bg = helper.getView(R.id.rl_bg);
        if (helper.getLayoutPosition() == 0) {
            rl_bg.setBackgroundResource(R.drawable.shape_app_solid6);
        } else {
            rl_bg.setBackgroundResource(R.drawable.shape_gray_solid6);
        }
        // 背景条宽度按数值比例计算，数值>=1时占满整行
        ViewGroup.LayoutParams layoutParams = rl_bg.getLayoutParams();
        // An amount that is not a number makes parseDouble throw, and the row is not finished
        // binding.
        double num = Double.parseDouble(bean.getChangeNums());
        if (num >= 1) {
            layoutParams.width = DensityUtils.getScreenWidth() - DensityUtils.dp2px(20.0F);
        } else {
            // The width is 155dp plus the amount times the screen width less 175dp. For example,
            // at one pixel per dp on a 360-wide screen, 0.5 gives (int)(185 × 0.5) + 155 = 92 +
            // 155 = 247. An amount of 0 gives 155, and a negative amount makes the bar narrower
            // still.
            layoutParams.width = (int) ((DensityUtils.getScreenWidth() - DensityUtils.dp2px(175.0F)) * num) + DensityUtils.dp2px(155.0F);
        }
        rl_bg.setLayoutParams(layoutParams);
    }
}
