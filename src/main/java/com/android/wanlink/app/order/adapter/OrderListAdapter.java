/*
 * Renders each order record as an item_order_list card. The card shows status text and colour, two
 * action buttons, a delivery tag, contact fields, a combined thumbnail of up to four product
 * images, and either one product line or an inflated list of all products. The order status string
 * drives the whole bottom bar. Button taps reach the host as child clicks on tv_right_btn1 and
 * tv_right_btn2, so the host must map them to actions using the same status.
 */
package com.android.wanlink.app.order.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.OrderListBean;
import com.android.wanlink.app.bean.OrderListDetailsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.othershe.combinebitmap.CombineBitmap;
import com.othershe.combinebitmap.layout.DingLayoutManager;

import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter {
	private Context context;

	public OrderListAdapter( Context context,@Nullable List<OrderListBean.RecordsBean> data) {
		super(R.layout.item_order_list, data);
		this.context = context;
	}

	@Override
	protected void convert(BaseViewHolder helper, Object item) {
		bindOrder(helper, (OrderListBean.RecordsBean) item);
	}

	/**
	 * 绑定订单
	 */
	protected void bindOrder(final BaseViewHolder helper, OrderListBean.RecordsBean item) {
		// Named left and right by screen position. These are the same two ids the host receives
		// child clicks from.
		TextView btnLeft = helper.getView(R.id.tv_right_btn1);
		TextView btnRight = helper.getView(R.id.tv_right_btn2);
		LinearLayout bottomLayout = helper.getView(R.id.ll_bottom);
		// 状态
		if ("1".equals(item.getOrderStatus())) {
			helper.setText(R.id.tv_status, "待付款");
			helper.setTextColor(R.id.tv_status, context.getResources().getColor(R.color.appColor));
			bottomLayout.setVisibility(View.VISIBLE);
			btnLeft.setVisibility(View.VISIBLE);
			btnRight.setVisibility(View.VISIBLE);
			btnLeft.setText("取消");
			btnRight.setText("去付款");
			btnLeft.setTextColor(context.getResources().getColor(R.color.hint));
			btnLeft.setBackgroundResource(R.drawable.shape_gray_stroke14);
			btnRight.setTextColor(context.getResources().getColor(R.color.appColor));
			btnRight.setBackgroundResource(R.drawable.shape_app_stroke14);
		} else if ("2".equals(item.getOrderStatus())) {
			helper.setText(R.id.tv_status, "待发货");
			helper.setTextColor(R.id.tv_status, context.getResources().getColor(R.color.appColor));
			bottomLayout.setVisibility(View.VISIBLE);
			btnLeft.setVisibility(View.GONE);
			btnRight.setVisibility(View.GONE);
		} else if ("3".equals(item.getOrderStatus())) {
			helper.setText(R.id.tv_status, "待收货");
			helper.setTextColor(R.id.tv_status, context.getResources().getColor(R.color.appColor));
			bottomLayout.setVisibility(View.VISIBLE);
			btnLeft.setVisibility(View.VISIBLE);
			btnRight.setVisibility(View.VISIBLE);
			btnLeft.setText("查看物流");
			btnRight.setText("确认收货");
			btnLeft.setTextColor(context.getResources().getColor(R.color.hint));
			btnLeft.setBackgroundResource(R.drawable.shape_gray_stroke14);
			btnRight.setTextColor(context.getResources().getColor(R.color.appColor));
			btnRight.setBackgroundResource(R.drawable.shape_app_stroke14);
		} else if ("4".equals(item.getOrderStatus())) {
			helper.setText(R.id.tv_status, "待评价");
			helper.setTextColor(R.id.tv_status, context.getResources().getColor(R.color.appColor));
			bottomLayout.setVisibility(View.VISIBLE);
			btnLeft.setVisibility(View.VISIBLE);
			btnRight.setVisibility(View.VISIBLE);
			btnLeft.setText("查看物流");
			btnRight.setText("评价");
			btnLeft.setTextColor(context.getResources().getColor(R.color.hint));
			btnLeft.setBackgroundResource(R.drawable.shape_gray_stroke14);
			btnRight.setTextColor(context.getResources().getColor(R.color.appColor));
			btnRight.setBackgroundResource(R.drawable.shape_app_stroke14);
		} else if ("5".equals(item.getOrderStatus())) {
			bottomLayout.setVisibility(View.VISIBLE);
			helper.setText(R.id.tv_status, "已完成");
			helper.setTextColor(R.id.tv_status, context.getResources().getColor(R.color.green));
			btnLeft.setVisibility(View.VISIBLE);
			btnRight.setVisibility(View.VISIBLE);
			btnLeft.setText("查看物流");
			btnRight.setText("已评价");
			btnLeft.setTextColor(context.getResources().getColor(R.color.hint));
			btnLeft.setBackgroundResource(R.drawable.shape_gray_stroke14);
			btnRight.setTextColor(context.getResources().getColor(R.color.hint));
			btnRight.setBackgroundResource(R.drawable.shape_gray_stroke14);
		} else if ("6".equals(item.getOrderStatus())) {
			// Status "6" hides the whole bottom bar and leaves the buttons inside it as they were.
			// A status outside "1" to "6" touches none of these views, so they keep whatever an
			// earlier binding set.
			bottomLayout.setVisibility(View.GONE);
			helper.setText(R.id.tv_status, "已关闭");
			helper.setTextColor(R.id.tv_status, context.getResources().getColor(R.color.hint));
		}

		helper.setText(R.id.tv_date, item.getOrderTime());
		helper.setText(R.id.tv_address, item.getVipDetailAddress());
		// 邮寄|自提
		if ("2".equals(item.getDeliverType())) {
			helper.setText(R.id.tv_tag, "邮寄");
		} else {
			helper.setText(R.id.tv_tag, "自提");
		}
		helper.setText(R.id.tv_name, item.getVipName());
		helper.setText(R.id.tv_phone, item.getVipMobile());
		// 商品集合
		List<OrderListDetailsBean> productList = item.getOrderListDetails();

		// 最多取前4张图片
		int length;
		// Caps the composite at four pictures: 3 products give 3 URLs, and 7 products give the
		// first 4.
		if(productList.size() < 5){
			length = productList.size();
		} else {
			length = 4;
		}
		// 合成图片
		String[] urls = new String[length];
		for (int i = 0 ; i < urls.length; i++) {
			urls[i] = productList.get(i).getPicUrl();
		}
		// CombineBitmap merges the URLs into one image arranged by DingLayoutManager, with size 90
		// and gap 2, and puts it on the icon view.
		CombineBitmap.init(context)
				// 选择排列方式
				.setLayoutManager(new DingLayoutManager())
				.setSize(90)
				.setGap(2)
				.setUrls(urls)
				.setImageView((ImageView) helper.getView(R.id.icon))
				.build();
		// 单个商品
		if (productList.size() == 1) {
			OrderListDetailsBean bean = productList.get(0);
			helper.getView(R.id.tv_name1).setVisibility(View.VISIBLE);
			helper.getView(R.id.tv_desc1).setVisibility(View.VISIBLE);
			helper.getView(R.id.ll_content).setVisibility(View.GONE);
			helper.setText(R.id.tv_name1, bean.getItemName());
			helper.setText(R.id.tv_desc1, bean.getSpecItemName() + "    X" + bean.getAmount());
		} else {
			helper.getView(R.id.tv_name1).setVisibility(View.GONE);
			helper.getView(R.id.tv_desc1).setVisibility(View.GONE);
			helper.getView(R.id.ll_content).setVisibility(View.VISIBLE);
			// 商品列表
			LinearLayout contentLayout = helper.getView(R.id.ll_content);
			// Clearing first stops a recycled holder from stacking rows left over from an earlier
			// order.
			contentLayout.removeAllViews();
			for(int i = 0; i< productList.size(); i++){
				OrderListDetailsBean bean = productList.get(i);
				// Inflating with a null parent drops the root's layout params, so each row gets
				// the LinearLayout defaults when added.
				View itemView = LayoutInflater.from(context).inflate(R.layout.item_order_desc, null);
				TextView nameText = (TextView) itemView.findViewById(R.id.name);
				TextView specText = (TextView) itemView.findViewById(R.id.spec);
				TextView amountText = (TextView) itemView.findViewById(R.id.amount);
				nameText.setText(bean.getItemName());
				specText.setText(bean.getSpecItemName());
				amountText.setText("X" + bean.getAmount());
				contentLayout.addView(itemView);
			}
		}
		// getTotoalAmount is shown as the item count in front of the paid amount, which comes from
		// getPayable.
		helper.setText(R.id.tv_amount, "共" + item.getTotoalAmount() + "个，实付");
		helper.setText(R.id.tv_payment, "¥" + item.getPayable());

		// Registered on every bind, including when the buttons are hidden, so the host only gets
		// taps on visible buttons.
		helper.addOnClickListener(R.id.tv_right_btn1);
		helper.addOnClickListener(R.id.tv_right_btn2);
	}
}
