/*
 * Binds balance change records to item_balance_change rows. Each row shows a fixed reward title,
 * the creation time, the signed amount and a source label chosen from the record's pay type. The
 * edit view is registered as a child click target, so the owning list's child click listener
 * receives taps on it.
 */
package com.android.wanlink.app.user.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.BalanceChangeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 收益明细子列表adapter
 */

public class IncomeChangeAdapter extends BaseQuickAdapter<BalanceChangeBean, BaseViewHolder> {

    private Context context;

    public IncomeChangeAdapter(Context context, @Nullable List<BalanceChangeBean> data) {
        super(R.layout.item_balance_change, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BalanceChangeBean item) {
        bindBalanceChange(helper, item);
    }

    /**
     * 绑定收益变动item
     */
    protected void bindBalanceChange(BaseViewHolder helper, BalanceChangeBean bean) {
        helper.setText(R.id.title, "奖励");
        helper.setText(R.id.date, bean.getCreateTime());
        String changeBalance = bean.getChangeBalance();
        // Only amounts above zero get a plus sign: "12.5" shows as "+12.5", while "-3" or "0" show
        // unchanged. An empty or null amount is passed through as it is, and a non-numeric one
        // makes parseDouble throw.
        helper.setText(R.id.money, !TextUtils.isEmpty(changeBalance) && Double.parseDouble(changeBalance) > 0 ? "+" + changeBalance : changeBalance);
        if (!TextUtils.isEmpty(bean.getPayType())) {
            int payType = 0;
            try {
                // A pay type that is not an integer leaves payType at 0, which matches no case
                // below.
                payType = Integer.parseInt(bean.getPayType().trim());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // An empty pay type skips this switch entirely. Codes outside 1 to 10 also set
            // nothing, so in both cases the from text stays as the row view last had it.
            switch (payType) {
                case 1:
                    helper.setText(R.id.from, "来源:直招会员奖励");
                    break;
                case 2:
                    helper.setText(R.id.from, "来源:团队新增会员奖励");
                    break;
                case 3:
                    helper.setText(R.id.from, "来源:开发销售经理奖励");
                    break;
                case 4:
                    helper.setText(R.id.from, "来源:开发合伙人奖励");
                    break;
                case 5:
                    helper.setText(R.id.from, "来源:个人分享销量奖励");
                    break;
                case 6:
                    helper.setText(R.id.from, "来源:团队分享销量奖励");
                    break;
                case 7:
                    helper.setText(R.id.from, "来源:会员礼包推新奖励");
                    break;
                case 8:
                    helper.setText(R.id.from, "来源:金牌团队管理奖励");
                    break;
                case 9:
                    helper.setText(R.id.from, "来源:银牌团队管理奖励");
                    break;
                case 10:
                    helper.setText(R.id.from, "来源:铜牌团队管理奖励");
                    break;
            }
        }
        helper.addOnClickListener(R.id.edit);
    }
}
