/*
 * Binds the goods of one income order to item_income_goods rows; IncomeOrderAdapter uses it as the
 * nested list inside each order row. Each row shows a rounded thumbnail, the goods name, and one
 * line with the quantity and the amount actually paid.
 */
package com.android.wanlink.app.user.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.IncomeOrderBean;
import com.android.wanlink.util.ImageLoader2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 收益订单商品adapter
 */

public class IncomeGoodsAdapter extends BaseQuickAdapter<IncomeOrderBean.ItemListBean, BaseViewHolder> {

    private Context context;

    public IncomeGoodsAdapter(Context context, @Nullable List<IncomeOrderBean.ItemListBean> data) {
        super(R.layout.item_income_goods, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeOrderBean.ItemListBean item) {
        bindGoods(helper, item);
    }

    /**
     * 绑定订单中的商品item
     */
    protected void bindGoods(BaseViewHolder helper, IncomeOrderBean.ItemListBean bean) {
        ImageLoader2.loadRoundedWithDefault(context, bean.getItemImage(), (ImageView) helper.getView(R.id.icon), 6);
        helper.setText(R.id.name, bean.getItemName());
        // Both values go on one line, separated by four spaces. For example, quantity 2 and paid
        // 19.9 give "数量:2    实付:¥19.9".
        helper.setText(R.id.desc, "数量:" + bean.getItemNumber() + "    实付:¥" + bean.getItemRealMoney());
    }
}
