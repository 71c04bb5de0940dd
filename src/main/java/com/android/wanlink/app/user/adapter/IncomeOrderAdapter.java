/*
 * Binds income order records to item_income_order rows. Each row shows the order number, the date,
 * a source label from the type code, a status badge and the rebate amount. Every bind builds a new
 * IncomeGoodsAdapter for the order's goods and puts it in the row's nested list; tapping a goods
 * item there opens GoodsDetailActivity. The layout manager and adapter are replaced on each bind,
 * but the divider is added only once per row view.
 */
package com.android.wanlink.app.user.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.IncomeOrderBean;
import com.android.wanlink.app.cart.activity.GoodsDetailActivity;
import com.android.wanlink.util.DateUtils;
import com.android.wanlink.widget.RecyclerViewDivider;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 收益订单adapter
 */

public class IncomeOrderAdapter extends BaseQuickAdapter<IncomeOrderBean.RecordsBean, BaseViewHolder> {

    private Context context;

    public IncomeOrderAdapter(Context context, @Nullable List<IncomeOrderBean.RecordsBean> data) {
        super(R.layout.item_income_order, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeOrderBean.RecordsBean item) {
        bindOrder(helper, item);
    }

    /**
     * 绑定订单item
     */
    protected void bindOrder(BaseViewHolder helper, IncomeOrderBean.RecordsBean bean) {
        helper.setText(R.id.tv_order_no, "订单号:" + bean.getOrderNo());
        helper.setText(R.id.tv_time, DateUtils.formatDate(bean.getTime(), "yyyy-MM-dd"));
        // Types are compared as strings. Types 5, 6, 8, 9 and 10 have their own labels; any other
        // value, null included, gets the consumption label.
        if ("5".equals(bean.getType())) {
            helper.setText(R.id.tv_from, "来源:我的分享");
        } else if ("6".equals(bean.getType())) {
            helper.setText(R.id.tv_from, "来源:团队分享奖励");
        } else if ("8".equals(bean.getType())) {
            helper.setText(R.id.tv_from, "来源:金牌团队管理奖励");
        } else if ("9".equals(bean.getType())) {
            helper.setText(R.id.tv_from, "来源:银牌团队管理奖励");
        } else if ("10".equals(bean.getType())) {
            helper.setText(R.id.tv_from, "来源:铜牌团队管理奖励");
        } else {
            helper.setText(R.id.tv_from, "来源:我的消费");
        }
        // Only statuses 0, 1 and 2 set the badge. Any other value leaves the badge text, color and
        // background as the row view last had them.
        if ("0".equals(bean.getStatus())) {
            helper.setText(R.id.tv_status, "待到账");
            helper.setTextColor(R.id.tv_status, context.getResources().getColor(R.color.appColor));
            helper.setBackgroundRes(R.id.tv_status, R.drawable.shape_order_status1);
        } else if ("1".equals(bean.getStatus())) {
            helper.setText(R.id.tv_status, "已到账");
            helper.setTextColor(R.id.tv_status, context.getResources().getColor(R.color.appColor));
            helper.setBackgroundRes(R.id.tv_status, R.drawable.shape_order_status1);
        } else if ("2".equals(bean.getStatus())) {
            helper.setText(R.id.tv_status, "订单失败");
            helper.setTextColor(R.id.tv_status, context.getResources().getColor(R.color.gray));
            helper.setBackgroundRes(R.id.tv_status, R.drawable.shape_order_status2);
        }
        helper.setText(R.id.tv_payment, bean.getRebate());
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // Because a fresh adapter is built on every bind, the nested rows always match this
        // order's goods, even when the row view is recycled.
        IncomeGoodsAdapter goodsAdapter = new IncomeGoodsAdapter(context, bean.getItemList());
        // Scrolling is disabled so the nested list does not scroll by itself inside the outer
        // list.
        recyclerView.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setAdapter(goodsAdapter);
        // A recycled row keeps its divider.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new RecyclerViewDivider.Builder(context)
                    .setOrientation(1).setStyle(3).setColorRes(R.color.line)
                    .setSize(1f).setMargin(0f).build());
        }
        // The listener goes on the adapter just created, so each bind attaches exactly one click
        // handler.
        goodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The goods item is read back from the clicked nested adapter by position, and its
                // id is passed to the detail screen under the GOODS_ID extra.
                IncomeOrderBean.ItemListBean goods = (IncomeOrderBean.ItemListBean) adapter.getItem(position);
                Intent intent = new Intent(IncomeOrderAdapter.this.context, GoodsDetailActivity.class);
                intent.putExtra("GOODS_ID", goods.getItemId());
                context.startActivity(intent);
            }
        });
    }
}
