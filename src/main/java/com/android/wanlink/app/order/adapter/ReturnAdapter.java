/*
 * Lists the products chosen for a return request in item_return_apply rows. convert casts each
 * item and bindReturn fills the picture, name, spec with quantity and price.
 */
package com.android.wanlink.app.order.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.OrderListDetailsBean;
import com.android.wanlink.util.ImageLoader2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ReturnAdapter extends BaseQuickAdapter {
	private Context context;

	public ReturnAdapter( Context context,@Nullable List<OrderListDetailsBean> data) {
		super(R.layout.item_return_apply, data);
		this.context = context;
	}

	@Override
	protected void convert(BaseViewHolder helper, Object item) {
		bindReturn(helper, (OrderListDetailsBean) item);
	}

	/**
	 * 绑定商品明细
	 */
	protected void bindReturn(BaseViewHolder helper, OrderListDetailsBean item) {
		// 图片
		ImageLoader2.loadAvatar(context,item.getPicUrl(),((ImageView) helper.getView(R.id.icon)));
		// 名称
		helper.setText(R.id.name, item.getItemName());
		// 规格数量
		helper.setText(R.id.spec, item.getSpecItemName() + "    数量：" + item.getAmount());
		// 价格
		helper.setText(R.id.price, "¥" + item.getTotalPrice());
	}
}
