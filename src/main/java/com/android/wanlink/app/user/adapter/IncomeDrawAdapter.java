/*
 * Binds transfer-out records to the same item_balance_change layout used for balance changes. Each
 * row shows the creation time, a title and source text chosen by transferTo, and the signed
 * outgoing amount.
 */
package com.android.wanlink.app.user.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.IncomeDrawBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 收益转出记录adapter
 */

public class IncomeDrawAdapter extends BaseQuickAdapter<IncomeDrawBean.RecordsBean, BaseViewHolder> {

    private Context context;

    public IncomeDrawAdapter(Context context, @Nullable List<IncomeDrawBean.RecordsBean> data) {
        super(R.layout.item_balance_change, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeDrawBean.RecordsBean item) {
        bindDrawRecord(helper, item);
    }

    /**
     * 绑定转出记录item
     */
    protected void bindDrawRecord(BaseViewHolder helper, IncomeDrawBean.RecordsBean bean) {
        helper.setText(R.id.date, bean.getCreateTime());
        // A transferTo of 0 means the balance; any other value is shown as a transfer to a bank
        // card.
        if (bean.getTransferTo() == 0) {
            helper.setText(R.id.title, "余额");
            helper.setText(R.id.from, "转出至余额");
        } else {
            helper.setText(R.id.title, "银行");
            helper.setText(R.id.from, "转出至银行卡");
        }
        String changeAmount = bean.getOutgoingAmount();
        // Only an amount above zero gets a plus prefix. An empty amount is shown as it is, and a
        // non-numeric one makes parseDouble throw.
        helper.setText(R.id.money, !TextUtils.isEmpty(changeAmount) && Double.parseDouble(changeAmount) > 0 ? "+" + changeAmount : changeAmount);
    }
}
