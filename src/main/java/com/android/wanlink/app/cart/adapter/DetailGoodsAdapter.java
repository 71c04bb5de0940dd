/*
 * Binds goods tiles for a detail page: each image is sized to a square of one third of the screen
 * width minus 20dp and loaded with rounded corners, then the name, a formatted scVipPrice2 and a
 * struck-through scVipPrice1 are shown.
 */
package com.android.wanlink.app.cart.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.GoodsBean;
import com.android.wanlink.util.DensityUtils;
import com.android.wanlink.util.ImageLoader2;
import com.android.wanlink.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DetailGoodsAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    private Context context;

    public DetailGoodsAdapter(Context context, @Nullable List<GoodsBean> data) {
        super(R.layout.item_detail_goods, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        bindDetailGoods(helper, item);
    }

    /**
     * 商品单条目
     */
    protected void bindDetailGoods(BaseViewHolder holder, GoodsBean bean) {

        ImageView ivBanner = holder.getView(R.id.icon);
        // Example: on a 1080px-wide screen where dp2px(20) returns 60, the side is 1080 / 3 - 60 =
        // 300px; the integer division happens before the margin is subtracted.
        int dw = DensityUtils.getScreenWidth() / 3 - DensityUtils.dp2px(20.0F);
        ViewGroup.LayoutParams lp = ivBanner.getLayoutParams();
        lp.width = dw;
        // Height is set equal to width so the tile stays square whatever size the layout declares.
        lp.height = dw;
        ivBanner.setLayoutParams(lp);

        ImageLoader2.loadRoundedWithDefault(context, bean.getMainPicUrl(), ivBanner,3);
        holder.setText(R.id.name, bean.getName());

        // 会员
        TextView tvVipPrice = (TextView) holder.getView(R.id.vip_price);
        tvVipPrice.setText(StringUtils.formatPrice("¥" + bean.getScVipPrice2(), 12, 18));

        // 零售
        TextView tvPrice = (TextView) holder.getView(R.id.price);
        tvPrice.setText("¥" + bean.getScVipPrice1());
        // The strike-through flag is OR-ed onto the existing paint flags, so other flags are kept,
        // and nothing here clears it again.
        tvPrice.getPaint().setFlags(tvPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

}
