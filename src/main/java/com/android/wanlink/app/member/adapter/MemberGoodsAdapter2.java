/*
 * Binds share goods into item_member_goods2 rows, where convert passes each GoodsBean to
 * bindGoods. bindGoods loads a rounded image, sets the name, picks one of two prices based on the
 * user's VIP class id, and shows the formatted rebate amount.
 */
package com.android.wanlink.app.member.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.GoodsBean;
import com.android.wanlink.manager.UserManager;
import com.android.wanlink.util.ImageLoader2;
import com.android.wanlink.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MemberGoodsAdapter2 extends BaseQuickAdapter<GoodsBean,BaseViewHolder> {

    private Context context;

    public MemberGoodsAdapter2(Context context, @Nullable List<GoodsBean> data){
        super( R.layout.item_member_goods2, data );
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        bindGoods(helper, item);
    }


    protected void bindGoods(BaseViewHolder helper, GoodsBean item) {

        ImageView imageView = helper.getView(R.id.icon);
        ImageLoader2.loadRoundedWithDefault(context, item.getMainPicUrl(), imageView,12);

        helper.setText(R.id.name,item.getName());
        // Users with class id "00" see getScVipPrice1, which is the price MemberGoodsAdapter1
        // shows crossed out. Every other id, including null, sees getScVipPrice2.
        if ("00".equals(UserManager.getInstance().getVipClassId())) {
            helper.setText(R.id.price,"¥" + item.getScVipPrice1());
        } else {
            helper.setText(R.id.price,"¥" + item.getScVipPrice2());
        }

        TextView share_price = helper.getView(R.id.share_price);
        // The ¥ sign is joined to the rebate before formatting, so formatPrice gets the symbol as
        // part of its text, as the other adapters' price labels do.
        share_price.setText(StringUtils.formatPrice("¥" + item.getItemRebate() ,14,20));
    }
}
