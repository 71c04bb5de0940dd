/*
 * Fills each cell of a sub-category grid with a rounded icon and the sub-category name.
 * ClassAdapter2 creates one of these adapters for each section it binds.
 */
package com.android.wanlink.app.cart.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.ClassBean;
import com.android.wanlink.util.ImageLoader2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * @Description: 商品分类列表Grid
 */
public class ClassGridAdapter extends BaseQuickAdapter {
    private Context context;

    public ClassGridAdapter(Context context, @Nullable List<ClassBean.ItemClsListBean> data) {
        super(R.layout.item_class_grid, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindGridItem(helper, (ClassBean.ItemClsListBean) item);
    }

    protected void bindGridItem(BaseViewHolder helper, ClassBean.ItemClsListBean item) {
        // Passes 3 to ImageLoader2.loadRoundedWithDefault, the same call and value CartAdapter
        // uses for its row icons.
        ImageLoader2.loadRoundedWithDefault(context, item.getPicUrl(), helper.getView(R.id.icon), 3);
        helper.setText(R.id.text, item.getName());
    }
}
