/*
 * Binds goods cards with a rounded image, name, optional tag, optional rebate line, a formatted
 * scVipPrice2, a struck-through scVipPrice1 and a flow layout of labels. Whether the tag and
 * rebate show depends on the item's isAutotrophy value and on the user's vip class id, which is
 * read from UserManager on each bind. Every conditional view gets an explicit visibility on each
 * bind, because holders are reused between items.
 */
package com.android.wanlink.app.cart.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.GoodsBean;
import com.android.wanlink.manager.UserManager;
import com.android.wanlink.util.ImageLoader2;
import com.android.wanlink.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class GoodsAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    private Context context;

    public GoodsAdapter(Context context, @Nullable List<GoodsBean> data) {
        super(R.layout.item_goods, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        bindGoods(helper, item);
    }

    /**
     * 商品单条目
     */
    protected void bindGoods(BaseViewHolder holder, GoodsBean bean) {
        ImageLoader2.loadRoundedWithDefault(context, bean.getMainPicUrl(), (ImageView) holder.getView(R.id.icon),3);

        // Only an exact "0" hides the tag; any other value, including null, shows it and puts
        // seven spaces before the name so the text starts further along.
        if ("0".equals(bean.getIsAutotrophy())) {
            holder.setText(R.id.name, bean.getName());
            holder.getView(R.id.tag).setVisibility(View.GONE);
        } else {
            holder.setText(R.id.name, "       " + bean.getName());
            holder.getView(R.id.tag).setVisibility(View.VISIBLE);
        }

        String vipClassId = UserManager.getInstance().getVipClassId();
        // Hidden first so a reused holder does not keep the rebate of a previous item.
        holder.getView(R.id.rebate).setVisibility(View.GONE);
        // Shown only for vip class "01" with a non-empty rebate above zero, e.g. "0" stays hidden
        // while "3.5" shows "最高赚 ¥3.5"; the emptiness check short-circuits before parseDouble
        // runs.
        if ("01".equals(vipClassId)
                && !TextUtils.isEmpty(bean.getItemRebate())
                && Double.parseDouble(bean.getItemRebate()) > 0) {
            holder.getView(R.id.rebate).setVisibility(View.VISIBLE);
            holder.setText(R.id.rebate, "最高赚 ¥" + bean.getItemRebate());
        }

        // 会员
        TextView tvVipPrice = (TextView) holder.getView(R.id.vip_price);
        tvVipPrice.setText(StringUtils.formatPrice("¥" + bean.getScVipPrice2(), 12, 18));

        // 零售
        TextView tvPrice = (TextView) holder.getView(R.id.price);
        tvPrice.setText("¥" + bean.getScVipPrice1());
        // The strike-through is added to the existing paint flags rather than replacing them.
        tvPrice.getPaint().setFlags(tvPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        TagFlowLayout tagFlowLayout = holder.getView(R.id.flowlayout);
        // Each bind installs a new TagAdapter over the bean's label list, replacing the previous
        // one; every label inflates its own TextView from item_goods_tag with no parent attached.
        tagFlowLayout.setAdapter(new TagAdapter<String>(bean.getLabelList()) {
            @Override
            public View getView(FlowLayout parent, int position, String text) {
                TextView tvTag = (TextView) LayoutInflater.from(context).inflate(R.layout.item_goods_tag,
                        null, false);
                tvTag.setText(text);
                return tvTag;
            }
        });
    }

}
