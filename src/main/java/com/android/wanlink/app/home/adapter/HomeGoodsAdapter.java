/*
 * Binds two-column goods cards on the home page: a square rounded image, an optional rebate line,
 * a name with an optional tag, VIP and struck-through prices, and a wrapping row of label tags.
 * convert hands each GoodsBean to bindHomeGoods. The rebate depends on the signed-in user's VIP
 * class, read from UserManager on each bind, so a row reflects a change only when it is rebound.
 */
package com.android.wanlink.app.home.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.GoodsBean;
import com.android.wanlink.helper.RoundedCornersTransform;
import com.android.wanlink.manager.UserManager;
import com.android.wanlink.util.DensityUtils;
import com.android.wanlink.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class HomeGoodsAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    private Context context;

    public HomeGoodsAdapter(Context context, @Nullable List<GoodsBean> data) {
        super(R.layout.item_home_goods, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        bindHomeGoods(helper, item);
    }

    protected void bindHomeGoods(BaseViewHolder helper, GoodsBean item) {
        int screenWidth = DensityUtils.getScreenWidth();
        // Two squares per row: on a 1080 px screen where dp2px(30) is 90, each side is (1080 - 90)
        // / 2 = 495 px.
        int itemWidth = (screenWidth - DensityUtils.dp2px(30.0F)) / 2;
        ImageView img = helper.getView(R.id.icon);
        ViewGroup.LayoutParams lp = img.getLayoutParams();
        lp.width = itemWidth;
        lp.height = itemWidth;
        img.setLayoutParams(lp);
        RequestOptions options = new RequestOptions();
        RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(context, DensityUtils.dp2px(6.0F));
        roundedCornersTransform.setSquareCorners(true, true, false, false);
        options.transforms(new CenterCrop(), roundedCornersTransform);
        Glide.with(context).load(item.getMainPicUrl()).apply(options).into(img);

        String vipClassId = UserManager.getInstance().getVipClassId();
        // Hidden first so that a recycled row drops an old rebate. It is shown only for VIP class
        // "01" with a non-empty rebate that parses above zero, and the empty check runs before
        // parseDouble.
        helper.getView(R.id.rebate).setVisibility(View.GONE);
        if ("01".equals(vipClassId) && !TextUtils.isEmpty(item.getItemRebate()) && Double.parseDouble(item.getItemRebate()) > 0) {
            helper.getView(R.id.rebate).setVisibility(View.VISIBLE);
            helper.setText(R.id.rebate, "最高赚 ¥" + item.getItemRebate());
        }
        // Only an exact "0" hides the tag. Any other value, null included, shows the tag and
        // prefixes the name with eight spaces.
        if ("0".equals(item.getIsAutotrophy())) {
            helper.setText(R.id.name, item.getName());
            helper.getView(R.id.tag).setVisibility(View.GONE);
        } else {
            helper.setText(R.id.name, "        " + item.getName());
            helper.getView(R.id.tag).setVisibility(View.VISIBLE);
        }

        TextView vipPrice = helper.getView(R.id.vip_price);
        // The VIP price comes from the second price field, and the struck-through original price
        // comes from the first.
        vipPrice.setText(StringUtils.formatPrice("¥" + item.getScVipPrice2(), 12, 18));
        TextView price = helper.getView(R.id.price);
        price.setText("¥" + item.getScVipPrice1());
        price.getPaint().setFlags(price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        TagFlowLayout flowLayout = helper.getView(R.id.flowlayout);
        // A new TagAdapter is built on each bind from the item's label list. Each label inflates
        // item_goods_tag without a parent and sets its text.
        flowLayout.setAdapter(new TagAdapter<String>(item.getLabelList()) {
            @Override
            public View getView(FlowLayout flowLayout, int i, String s) {
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_goods_tag, null, false);
                tv.setText(s);
                return tv;
            }
        });
    }
}
