/*
 * Shows a paged list of goods for one coupon id taken from the launching intent, with
 * GoodsPresenter fetching pages and showGoodsList receiving them. pageNum is the shared cursor:
 * the first load and the empty-view retry reset it to 1, the load-more listener raises it before
 * each request, and showGoodsList reads it to choose between replacing and appending rows. Tapping
 * a row opens GoodsDetailActivity with that row's goods id and spec id.
 */
package com.android.wanlink.app.user.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.GoodsBean;
import com.android.wanlink.app.bean.GoodsListBean;
import com.android.wanlink.app.bean.ItemBrandBean;
import com.android.wanlink.app.cart.activity.GoodsDetailActivity;
import com.android.wanlink.app.cart.adapter.GoodsAdapter;
import com.android.wanlink.app.cart.presenter.GoodsPresenter;
import com.android.wanlink.app.cart.view.BrandView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.base.TitleBarMvpActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券专享区Activity
 */
public class CouponGoodsActivity extends TitleBarMvpActivity implements BrandView {

    /**
     * Key that initView reads, so a caller must put the coupon id under it as a string.
     */
    public static final String EXTRA_COUPON_ID = "COUPON_ID";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private GoodsAdapter goodsAdapter;
    private TextView footerView;

    private int pageNum = 1;
    private String couponId;

    @Override
    protected BasePresenter createPresenter() {
        // Gets the presenter from clearContainer, so a subclass can supply a different
        // GoodsPresenter by overriding that method.
        return clearContainer();
    }

    protected GoodsPresenter clearContainer(){
        return new GoodsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_goods;
    }

    @Override
    public void setListeners() {
        super.setListeners();
        // Page 1 makes showGoodsList replace the list. couponId is whatever initView stored, or
        // null when the intent had no extras.
        pageNum = 1;
        ((GoodsPresenter) presenter).loadGoods(pageNum, couponId);
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("优惠券专享区");
        if (getIntent() != null && getIntent().getExtras() != null) {
            couponId = getIntent().getStringExtra(EXTRA_COUPON_ID);
        }
        goodsAdapter = new GoodsAdapter(this, new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(goodsAdapter);
        addDividerDecoration(recyclerView);

        setEmptyView(goodsAdapter, R.mipmap.empty_order, "暂无优惠券商品", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageNum = 1;
                ((GoodsPresenter) presenter).loadGoods(pageNum, couponId);
            }
        });
        footerView = addNoMoreFooter(goodsAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        goodsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request so that showGoodsList sees a page above 1 and appends.
                pageNum++;
                ((GoodsPresenter) presenter).loadGoods(pageNum, couponId);
            }
        }, recyclerView);

        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsBean goodsBean = (GoodsBean) adapter.getData().get(position);
                // Rows that are null or have an empty id open nothing.
                if (goodsBean == null || TextUtils.isEmpty(goodsBean.getId())) {
                    return;
                }
                Bundle bundle = new Bundle();
                // GoodsDetailActivity receives the goods id under GOODS_ID and the spec id under
                // SPEC_ID.
                bundle.putString("GOODS_ID", goodsBean.getId());
                bundle.putString("SPEC_ID", goodsBean.getItemSpecConfigId());
                openActivity(GoodsDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public void showGoodsList(GoodsListBean goodsList) {
        if (pageNum == 1) {
            goodsAdapter.setNewData(goodsList.getRecords());
        } else {
            goodsAdapter.addData(goodsList.getRecords());
        }
        // Ends the adapter's loading state so that a later scroll can request the next page.
        goodsAdapter.loadMoreComplete();
        // Example: current 3 with pages 3 gives 3 >= 3, so the no-more footer shows and load-more
        // turns off. Current 1 of 3 hides the footer and keeps load-more on. An empty result with
        // current 0 and pages 0 also counts as the last page.
        if (goodsList.getCurrent() >= goodsList.getPages()) {
            footerView.setVisibility(View.VISIBLE);
            goodsAdapter.setEnableLoadMore(false);
        } else {
            footerView.setVisibility(View.GONE);
            goodsAdapter.setEnableLoadMore(true);
        }
    }

    @Override
    public void showBrands(List<ItemBrandBean> brandList) {
    }

}
