/*
 * Renders second-level category sections. Each section has an optional rounded banner, a title,
 * and a nested three-column grid of its sub-categories built by ClassGridAdapter. Tapping a grid
 * cell opens GoodsListActivity for that sub-category.
 */
package com.android.wanlink.app.cart.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.ClassBean;
import com.android.wanlink.app.cart.activity.GoodsListActivity;
import com.android.wanlink.util.ImageLoader2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * @Description: 商品分类列表2
 */
public class ClassAdapter2 extends BaseQuickAdapter {
    private Context context;

    public ClassAdapter2(Context context, @Nullable List<ClassBean> data) {
        super(R.layout.item_class2, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindClass(helper, (ClassBean) item);
    }

    protected void bindClass(BaseViewHolder helper, ClassBean item) {
        // A null or empty banner URL hides the image. A set one shows it again on a reused row and
        // loads it with a rounding value of 3 and default_goods_img1 as the default image.
        if (TextUtils.isEmpty(item.getBanner())) {
            helper.getView(R.id.iv_banner).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.iv_banner).setVisibility(View.VISIBLE);
            ImageLoader2.loadRounded(context, item.getBanner(), helper.getView(R.id.iv_banner), 3, R.mipmap.default_goods_img1);
        }
        helper.setText(R.id.text, item.getName());
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // Vertical scrolling is turned off, so the grid lays out every cell and the outer list
        // does the scrolling.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Builds a new grid adapter and layout manager on every bind, replacing those left on the
        // reused row.
        ClassGridAdapter gridAdapter = new ClassGridAdapter(context, item.getItemClsList());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(gridAdapter);
        recyclerView.setFocusable(false);

        gridAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked sub-category supplies the id and name that GoodsListActivity
                // receives as GOODS_CLASS_ID and GOODS_CLASS_NAME.
                ClassBean.ItemClsListBean onItem = (ClassBean.ItemClsListBean) adapter.getItem(position);
                Intent intent = new Intent(context, GoodsListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("GOODS_CLASS_ID", onItem.getId());
                bundle.putString("GOODS_CLASS_NAME", onItem.getName());
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
    }
}
