/*
 * Binds welfare goods records into a two-column grid item through BaseQuickAdapter, where convert
 * hands each row to bindRecord. bindRecord sizes the picture as a square from the screen width,
 * loads it, and fills in the name, the purchase limit and two prices, with the first price crossed
 * out. The bottom button's text depends on the current user's VIP class id from UserManager. For
 * id "00" the button shows the difference between the two prices as a saving, and for any other id
 * it shows a plain buy label.
 */
package com.android.wanlink.app.member.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.MemberGoodsBean;
import com.android.wanlink.manager.UserManager;
import com.android.wanlink.util.DensityUtils;
import com.android.wanlink.util.ImageLoader2;
import com.android.wanlink.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MemberGoodsAdapter1 extends BaseQuickAdapter<MemberGoodsBean.RecordsBean,BaseViewHolder> {

    private Context context;

    public MemberGoodsAdapter1(Context context, @Nullable List<MemberGoodsBean.RecordsBean> data){
        super( R.layout.item_member_goods1, data );
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberGoodsBean.RecordsBean item) {
        bindRecord(helper,item);
    }

    protected void bindRecord(BaseViewHolder helper, MemberGoodsBean.RecordsBean item) {

        // Two columns share the screen width minus 44dp of gaps. For example, on a 1080px screen
        // at density 3, 44dp is 132px, so each image is (1080 - 132) / 2 = 474px square. Integer
        // division drops any odd pixel.
        int width = (DensityUtils.getScreenWidth() - DensityUtils.dp2px(44.0F)) / 2;

        ImageView imageView = helper.getView(R.id.icon);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = width;
        imageView.setLayoutParams(layoutParams);
        ImageLoader2.loadRoundedWithDefault(context, item.getMainPicUrl(), imageView,3);

        helper.setText(R.id.name,item.getName());
        helper.setText(R.id.limit,"限购" + item.getActivityLimit() + "件");
        TextView vip_price = helper.getView(R.id.vip_price);
        vip_price.setText(StringUtils.formatPrice("¥" + item.getScVipPrice2() ,12,16));

        TextView price = helper.getView(R.id.price);
        price.setText("¥" + item.getScVipPrice1());
        // OR-ing in the strike-through flag keeps the paint's other flags. The flag stays on the
        // recycled TextView's paint, and every bind sets it again.
        price.getPaint().setFlags(price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        TextView tvBtn = helper.getView(R.id.tv_btn);
        // A class id of "00" is the case that gets the savings text. Any other value, including
        // null, falls to the buy label.
        if ("00".equals(UserManager.getInstance().getVipClassId())) {
            // Both prices come in as strings and are parsed here, so a null or non-numeric price
            // throws while binding. For example, 59.9 and 39.9 give 20.00 with the "0.00" pattern.
            String price1 = "开通会员立省¥" + StringUtils.formatNumber(Double.parseDouble(item.getScVipPrice1()) - Double.parseDouble(item.getScVipPrice2()),"0.00");
            SpannableStringBuilder span1 = new SpannableStringBuilder(price1);
            // The prefix "开通会员立省" is six characters long, so offsets 0 to 6 stay normal and
            // everything from 6 on (the ¥ and the amount) is bold.
            span1.setSpan(new StyleSpan(Typeface.NORMAL), 0, 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            span1.setSpan(new StyleSpan(Typeface.BOLD), 6, price1.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tvBtn.setText(span1);
        } else {
            tvBtn.setText("立即购买");
        }
    }
}
