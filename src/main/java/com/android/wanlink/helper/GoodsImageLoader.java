/*
 * Serves as the banner's page factory: for each page the banner first gets a RecyclerView from
 * createImageView, then passes that page's data to displayImage, which binds it to a fresh
 * DetailGoodsAdapter. Tapping an item opens GoodsDetailActivity for that goods and spec. The
 * context given to the constructor, not the one the banner passes in, builds the adapter and
 * starts the activity.
 */
package com.android.wanlink.helper;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.wanlink.app.bean.GoodsBean;
import com.android.wanlink.app.cart.activity.GoodsDetailActivity;
import com.android.wanlink.app.cart.adapter.DetailGoodsAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.List;

/**
 * description : 商品详情页"推荐/热销"轮播的页面加载器。每页是一行三个商品（List&lt;GoodsBean&gt;），
 * 由 DetailGoodsAdapter 显示图片、名称和价格，点击进入该商品详情
 */
public class GoodsImageLoader implements ImageLoaderInterface<RecyclerView> {

    private final Context context;

    public GoodsImageLoader(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView createImageView(Context context) {
        RecyclerView recyclerView = new RecyclerView(context);
        // Three columns, so a page of three goods fills a single row.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        return recyclerView;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void displayImage(Context context, Object path, RecyclerView recyclerView) {
        // The banner's path object is cast unchecked to the page's goods list, and a new adapter
        // is created on every bind.
        DetailGoodsAdapter adapter = new DetailGoodsAdapter(this.context, (List<GoodsBean>) path);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsBean bean = (GoodsBean) adapter.getItem(position);
                Intent intent = new Intent(GoodsImageLoader.this.context, GoodsDetailActivity.class);
                intent.putExtra(GoodsDetailActivity.GOODS_ID_EXTRA, bean.getId());
                intent.putExtra(GoodsDetailActivity.SPEC_ID_EXTRA, bean.getItemSpecConfigId());
                GoodsImageLoader.this.context.startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
    }
}
