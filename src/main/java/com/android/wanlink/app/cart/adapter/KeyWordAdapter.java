/*
 * Lists keyword suggestions and colors the first case-insensitive occurrence of the current search
 * keyword orange. setKeyword only stores the value, so each row picks up the keyword on its next
 * bind.
 */
package com.android.wanlink.app.cart.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.KeyWordBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class KeyWordAdapter extends BaseQuickAdapter<KeyWordBean, BaseViewHolder> {

    private Context context;
    /**
     * Empty by default, so rows show plain text until a keyword is set.
     */
    private String keyword = "";

    public KeyWordAdapter(Context context, @Nullable List<KeyWordBean> data) {
        super(R.layout.item_key_word, data);
        this.context = context;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    protected void convert(BaseViewHolder helper, KeyWordBean item) {
        bindKeyWord(helper, item);
    }

    /**
     * 关键词
     */
    protected void bindKeyWord(BaseViewHolder holder, KeyWordBean bean) {
        TextView tvText = (TextView) holder.getView(R.id.text);
        String text = bean.getItemName();
        tvText.setText(text);

        // An empty keyword leaves the plain text that was just set.
        if (TextUtils.isEmpty(keyword))
            return;

        // Case-insensitive match, highlighted in orange
        int index = text.toLowerCase().indexOf(keyword.toLowerCase());

        // Only the first occurrence is colored, e.g. text "Apple Pie" with keyword "pie" gives
        // index 6 and a span from 6 to 9 over "Pie".
        if (index < 0)
            return;

        Spannable span = new SpannableStringBuilder(text);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.orange));

        span.setSpan(colorSpan, index, index + keyword.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        // Replaces the plain text set earlier with the spanned copy.
        tvText.setText(span);
    }

}
