/*
 * Binds single balance-change entries into item_balance_change rows: creation time, source
 * description, a signed amount, and a title label picked from the entry's pay-type code.
 * BalanceAdapter uses it for the expanded month's list.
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

public class BalanceChangeAdapter extends BaseQuickAdapter {

    private Context context;

    public BalanceChangeAdapter(Context context, @Nullable List<BalanceChangeBean> data) {
        super(R.layout.item_balance_change, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindData(helper, (BalanceChangeBean) item);
    }

    protected void bindData(BaseViewHolder helper, BalanceChangeBean bean) {
        helper.setText(R.id.date, bean.getCreateTime());
        helper.setText(R.id.from, "来源:" + bean.getOperDesc());

        String changeBalance = bean.getChangeBalance();
        // Null or empty amounts are shown as-is; other text must parse as a double, and positive
        // values gain a "+", so "20" becomes "+20".
        if (!TextUtils.isEmpty(changeBalance)) {
            if (Double.parseDouble(changeBalance) > 0) {
                changeBalance = "+" + changeBalance;
            }
        }
        helper.setText(R.id.money, changeBalance);

        // Cleared before the lookup so a recycled row keeps no earlier label when the code is
        // absent or matches no case.
        helper.setText(R.id.title, "");

        if (!TextUtils.isEmpty(bean.getPayType())) {
            // Stays 0 when the trimmed text is not an integer, so such codes get the same label as
            // code 0; " 7 " trims to 7 and shows "收益".
            int payType = 0;
            try {
                payType = Integer.parseInt(bean.getPayType().trim());
            }catch (NumberFormatException e){
                e.printStackTrace();
            }
            // Several codes share one label: 1, 15 and 17 all show "充值", while 2 alone shows "提现".
            switch (payType) {
                case 1:
                case 15:
                case 17:
                    helper.setText(R.id.title, "充值");
                    break;

                case 4:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                    helper.setText(R.id.title, "收益");
                    break;

                case 0:
                case 3:
                case 18:
                    helper.setText(R.id.title, "消费");
                    break;

                case 5:
                case 19:
                    helper.setText(R.id.title, "退款");
                    break;

                case 2:
                    helper.setText(R.id.title, "提现");
                    break;

                case 20:
                    helper.setText(R.id.title, "转入");
                    break;

                // Codes with no case leave the title empty.
                default:
                    break;
            }
        }

        helper.addOnClickListener(R.id.edit);
    }

}
