/*
 * Turns a list of tracking entries into a vertical timeline of item_deliver rows. convert casts
 * each item and passes it to bindTrack, which writes the time and message and hides the connector
 * above the first row and the one below the last, so the line only joins rows that exist.
 */
package com.android.wanlink.app.order.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.DeliverBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DeliverAdapter extends BaseQuickAdapter {
	private Context context;

	public DeliverAdapter( Context context,@Nullable List<DeliverBean.DeliverDetailListBean> data) {
		super(R.layout.item_deliver, data);
		this.context = context;
	}

	@Override
	protected void convert(BaseViewHolder helper, Object item) {
		bindTrack(helper, (DeliverBean.DeliverDetailListBean) item);
	}

	/**
	 * 绑定物流跟踪
	 */
	protected void bindTrack(BaseViewHolder helper, DeliverBean.DeliverDetailListBean item) {
		// Both connectors are made visible first because a recycled holder may still have one
		// hidden from an earlier first or last position. With a single item, both get hidden.
		int position = helper.getLayoutPosition();
		// line
		helper.getView(R.id.line_top).setVisibility(View.VISIBLE);
		helper.getView(R.id.line_bottom).setVisibility(View.VISIBLE);
		// 第一条
		if (position == 0) {
			helper.getView(R.id.line_top).setVisibility(View.GONE);
		}
		// 最后一条
		if (position == getItemCount() - 1) {
			helper.getView(R.id.line_bottom).setVisibility(View.GONE);
		}

		helper.setText(R.id.tv_date, item.getTrackingTime());
		helper.setText(R.id.tv_content, item.getTrackingMsg());
	}
}
