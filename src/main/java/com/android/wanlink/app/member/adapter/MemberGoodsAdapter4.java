/*
 * Binds VIP virtual items into a two-column item_member_goods4 layout. bindVipItem forces the icon
 * to a square sized from the screen width, loads the picture center-cropped, and shows the item
 * name and the formatted price.
 */
package com.android.wanlink.app.member.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.VipVirtualBean;
import com.android.wanlink.util.DensityUtils;
import com.android.wanlink.util.ImageLoader2;
import com.android.wanlink.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MemberGoodsAdapter4 extends BaseQuickAdapter<VipVirtualBean.VipItemListBean,BaseViewHolder> {

    private Context context;

    public MemberGoodsAdapter4(Context context, @Nullable List<VipVirtualBean.VipItemListBean> data){
        super( R.layout.item_member_goods4, data );
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, VipVirtualBean.VipItemListBean item) {
        bindVipItem(helper, item);
    }


    protected void bindVipItem(BaseViewHolder helper, VipVirtualBean.VipItemListBean item) {

        // 64dp is held back for margins across the two columns. For example, a 720px screen at
        // density 2 reserves 128px, giving (720 - 128) / 2 = 296px per side.
        int width = (DensityUtils.getScreenWidth() - DensityUtils.dp2px(64.0F)) / 2;

        ImageView imageView = helper.getView(R.id.icon);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = width;
        // Setting width and height to the same value keeps the icon square whatever size the item
        // XML declares. Passing the params back through setLayoutParams asks for a new layout.
        layoutParams.height = width;
        imageView.setLayoutParams(layoutParams);
        // This looks the icon up again by id instead of reusing imageView, but both refer to the
        // same view in this holder.
        ImageLoader2.loadCenterCropDefault(context, item.getPicUrl(),(ImageView) helper.getView(R.id.icon));

        helper.setText(R.id.name,item.getItemName());

        TextView price = helper.getView(R.id.price);
        price.setText(StringUtils.formatPrice("¥" + item.getPrice() ,11,15));
    }
}
