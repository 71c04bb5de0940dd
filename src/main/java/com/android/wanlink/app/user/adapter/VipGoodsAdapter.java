/*
 * Binds each VIP goods entry to a cell with a centre-cropped picture loaded from its URL, its name
 * and its price in yuan.
 */
package com.android.wanlink.app.user.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.VipVirtualBean;
import com.android.wanlink.util.ImageLoader2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class VipGoodsAdapter extends BaseQuickAdapter<VipVirtualBean.VipItemListBean, BaseViewHolder> {

    private Context context;

    public VipGoodsAdapter(Context context, @Nullable List<VipVirtualBean.VipItemListBean> data) {
        super(R.layout.item_vip_goods, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, VipVirtualBean.VipItemListBean item) {
        bindGoodsItem(helper, item);
    }

    protected void bindGoodsItem(BaseViewHolder helper, VipVirtualBean.VipItemListBean item) {
        ImageLoader2.loadCenterCropDefault(context, item.getPicUrl(), (ImageView) helper.getView(R.id.icon));
        helper.setText(R.id.name, item.getItemName());
        // The price is prefixed with the yuan sign and not formatted further, so the text appears
        // exactly as the entry supplies it.
        helper.setText(R.id.price, "¥" + item.getPrice());


    }
}
