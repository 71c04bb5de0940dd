/*
 * Renders monthly balance summaries as an accordion, where each row shows year, month and a signed
 * total. At most one row, chosen through setSelectedPosition, is highlighted and expands a nested
 * list of that month's changes drawn by BalanceChangeAdapter. Selection lives in one field shared
 * by all rows, and changing it redraws the whole list so the old row collapses and the new one
 * opens.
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

public class BalanceAdapter extends BaseQuickAdapter {

    private Context context;

    /**
     * -1 matches no layout position, so every row starts collapsed.
     */
    private int selectedPosition = -1;

    public BalanceAdapter(Context context, @Nullable List<BalanceListBean> data) {
        super(R.layout.item_balance, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindData(helper, (BalanceListBean) item);
    }

    /**
     * Compared against the holder's layout position, so pass a position in that space; passing 2
     * highlights and expands the row at layout position 2.
     */
    public void setSelectedPosition(int selectedPosition){
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    protected void bindData(BaseViewHolder helper, BalanceListBean bean) {
        helper.setText(R.id.date, bean.getYear()+"年"+ bean.getMonth()+"月");
        String totalAmount = bean.getTotalAmount();
        // Null or empty totals skip parsing, and any other value must parse as a double; positive
        // amounts gain a "+", so "35.5" becomes "+35.5", while zero and negatives show as given.
        if (!TextUtils.isEmpty(totalAmount)) {
            if (Double.parseDouble(totalAmount) > 0) {
                totalAmount = "+" + totalAmount;
            }
        }
        helper.setText(R.id.total, totalAmount);

        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recyclerView);
        // Hidden first so a recycled view never shows an earlier month's list; it reappears only
        // for the selected row when that row has at least one change.
        recyclerView.setVisibility(View.GONE);
        if (selectedPosition == helper.getLayoutPosition()){
            helper.setBackgroundRes(R.id.rl_title,R.color.appBg);
            if (bean.getList().size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                // Layout manager, adapter and divider are set up once per recycled view and later
                // binds only swap the data, so dividers do not pile up.
                if (recyclerView.getAdapter() == null) {
                    // Vertical scrolling is turned off so the outer list does all the scrolling.
                    recyclerView.setLayoutManager(new LinearLayoutManager(context) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    });
                    recyclerView.setAdapter(new BalanceChangeAdapter(context, bean.getList()));
                    recyclerView.addItemDecoration(new RecyclerViewDivider.Builder(context)
                            .setOrientation(RecyclerView.VERTICAL)
                            .setStyle(3)
                            .setColorRes(R.color.line)
                            .setSize(1f)
                            .setMargin(0f)
                            .build());
                }else{
                    ((BalanceChangeAdapter) recyclerView.getAdapter()).setNewData(bean.getList());
                }
            }
        }else{
            helper.setBackgroundRes(R.id.rl_title,R.color.white);
            recyclerView.setVisibility(View.GONE);
        }
    }

}
