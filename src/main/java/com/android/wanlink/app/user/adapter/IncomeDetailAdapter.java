/*
 * Lists monthly income totals, with at most one row expanded at a time to show that month's
 * individual changes in a nested list. The owner calls setExpandedPosition with a row position, or
 * -1 for none, and the whole list is rebound. The matching row gets the appBg title background and
 * a visible nested list; every other row gets a white title and a hidden list.
 */
package com.android.wanlink.app.user.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.BalanceListBean;
import com.android.wanlink.widget.RecyclerViewDivider;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 收益明细adapter
 */

public class IncomeDetailAdapter extends BaseQuickAdapter<BalanceListBean, BaseViewHolder> {

    private Context context;
    /**
     * -1 never equals a layout position, so no row is expanded until a position is set.
     */
    private int expandedPosition = -1;  //当前被展开的item position，默认-1无展开

    public IncomeDetailAdapter(Context context, @Nullable List<BalanceListBean> data) {
        super(R.layout.item_balance, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BalanceListBean item) {
        bindBalanceList(helper, item);
    }

    public void setExpandedPosition(int expandedPosition) {
        this.expandedPosition = expandedPosition;
        notifyDataSetChanged();
    }

    /**
     * 绑定月度收益item
     */
    protected void bindBalanceList(BaseViewHolder helper, BalanceListBean bean) {
        helper.setText(R.id.date, bean.getMonth() + "月收益");
        String totalAmount = bean.getTotalAmount();
        // Same sign rule as the change rows: only a positive total gets a plus prefix, and a
        // non-numeric total makes parseDouble throw.
        helper.setText(R.id.total, !TextUtils.isEmpty(totalAmount) && Double.parseDouble(totalAmount) > 0 ? "+" + totalAmount : totalAmount);
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // The list is hidden first, so an expanded month with no changes still shows no nested
        // list.
        recyclerView.setVisibility(View.GONE);
        if (expandedPosition == helper.getLayoutPosition()) {
            helper.setBackgroundRes(R.id.rl_title, R.color.appBg);
            if (bean.getList().size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                // The nested list is set up once per row view. A recycled view that already has an
                // adapter only gets the new month's data, so the divider is not added a second
                // time.
                if (recyclerView.getAdapter() == null) {
                    // Vertical scrolling is turned off so the inner list does not scroll on its
                    // own inside the outer list.
                    recyclerView.setLayoutManager(new LinearLayoutManager(context) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    });
                    recyclerView.setAdapter(new IncomeChangeAdapter(context, bean.getList()));
                    recyclerView.addItemDecoration(new RecyclerViewDivider.Builder(context)
                            .setOrientation(1).setStyle(3).setColorRes(R.color.line)
                            .setSize(1f).setMargin(0f).build());
                } else {
                    ((IncomeChangeAdapter) recyclerView.getAdapter()).setNewData(bean.getList());
                }
            }
        } else {
            helper.setBackgroundRes(R.id.rl_title, R.color.white);
            recyclerView.setVisibility(View.GONE);
        }
    }
}
