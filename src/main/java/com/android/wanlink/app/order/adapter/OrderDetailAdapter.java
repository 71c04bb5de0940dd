/*
 * Shows each product of one order in item_order_detail rows with image, name, spec and quantity,
 * price, and two action buttons. The host sets the order status and return status through the
 * setters before the list binds. bindDetail reads those shared fields together with each item's
 * own flags to decide whether the second button shows and what the first button says. Taps on
 * either button reach the host as child clicks through the base adapter.
 */
package com.android.wanlink.app.order.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.OrderListDetailsBean;
import com.android.wanlink.util.ImageLoader2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OrderDetailAdapter extends BaseQuickAdapter {
	private Context context;
	/**
	 * Order-level return flag. Only "1" lets the after-sale button appear, and only while the
	 * order status is "4" or "5".
	 */
	private String returnStatus;
	private String orderStatus;

	public OrderDetailAdapter( Context context,@Nullable List<OrderListDetailsBean> data) {
		super(R.layout.item_order_detail, data);
		this.context = context;
	}

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	public void setReturnStatus(String returnStatus) {
		this.returnStatus = returnStatus;
	}

	@Override
	protected void convert(BaseViewHolder helper, Object item) {
		bindDetail(helper, (OrderListDetailsBean) item);
	}

	/**
	 * 绑定商品明细
	 */
	protected void bindDetail(BaseViewHolder helper, OrderListDetailsBean item) {
		// 图片
		ImageLoader2.loadCenterCropDefault(context,item.getPicUrl(),((ImageView) helper.getView(R.id.icon)));
		// 名称
		helper.setText(R.id.name, item.getItemName());
		// 规格数量
		helper.setText(R.id.tv_spec, item.getSpecItemName() + "    数量：" + item.getAmount());
		// 价格
		helper.setText(R.id.tv_price, "¥" + item.getDealPrice());

		// 是否已评价
		helper.getView(R.id.tv_right_btn1).setVisibility(View.GONE);
		helper.getView(R.id.tv_right_btn2).setVisibility(View.GONE);
		// The second button depends only on the item's review flag being "1". Any other value,
		// null included, leaves it hidden.
		if ("1".equals(item.getIsReview())) {
			helper.getView(R.id.tv_right_btn2).setVisibility(View.VISIBLE);
		} else{
			helper.getView(R.id.tv_right_btn2).setVisibility(View.GONE);
		}
		// 是否退货
		if("1".equals(item.getIsReturn()) && "1".equals(returnStatus) && ("4".equals(orderStatus)||"5".equals(orderStatus))){
			helper.getView(R.id.tv_right_btn1).setVisibility(View.VISIBLE);
			// cusStatus "0" picks the apply label and "9" the success label. Any other value, null
			// included, gets the in-progress label.
			if ("0".equals(item.getCusStatus())) {
				helper.setText(R.id.tv_right_btn1, "申请售后");
			} else if("9".equals(item.getCusStatus())) {
				helper.setText(R.id.tv_right_btn1, "售后成功");
			} else{
				helper.setText(R.id.tv_right_btn1, "售后中");
			}
		} else if("2".equals(orderStatus)){
			helper.getView(R.id.tv_right_btn1).setVisibility(View.VISIBLE);
			if ("0".equals(item.getCusStatus())) {
				helper.setText(R.id.tv_right_btn1, "申请退款");
			} else if("9".equals(item.getCusStatus())) {
				helper.setText(R.id.tv_right_btn1, "售后成功");
			} else{
				helper.setText(R.id.tv_right_btn1, "售后中");
			}
		} else{
			helper.getView(R.id.tv_right_btn1).setVisibility(View.GONE);
		}

		// Registering both ids lets the host's child click listener tell the two buttons apart by
		// view id.
		helper.addOnClickListener(R.id.tv_right_btn1);
		helper.addOnClickListener(R.id.tv_right_btn2);
	}
}
