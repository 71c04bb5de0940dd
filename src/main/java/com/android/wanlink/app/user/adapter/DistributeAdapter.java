/*
 * Lists share records as rows with avatar, nickname and a sentence saying when the order was paid
 * and its total. The amount, from the yuan sign onward, is drawn in the app colour.
 */
package com.android.wanlink.app.user.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.MyShareBean;
import com.android.wanlink.util.ImageLoader2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DistributeAdapter extends BaseQuickAdapter {

    private Context context;

    public DistributeAdapter(Context context, @Nullable List<MyShareBean.RecordsBean> data) {
        super(R.layout.item_distribute, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindData(helper, (MyShareBean.RecordsBean) item);
    }

    protected void bindData(BaseViewHolder helper, MyShareBean.RecordsBean bean) {
        ImageLoader2.loadAvatar(context, bean.getHeadImg(), (ImageView) helper.getView(R.id.icon));
        helper.setText(R.id.name, bean.getNickName());

        String text = "在" + bean.getCreateTime() + " 支付了订单金额 ¥" + bean.getTotalPrice();
        Spannable builder = new SpannableStringBuilder(text);
        int color = context.getResources().getColor(R.color.appColor);

        // lastIndexOf picks the "¥" placed just before the total, so a sign earlier in the text
        // cannot move the span; "在 T 支付了订单金额 ¥12.5" colours "¥12.5" through the end of the text.
        builder.setSpan(new ForegroundColorSpan(color), text.lastIndexOf("¥"), text.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        helper.setText(R.id.text, builder);
    }

}
