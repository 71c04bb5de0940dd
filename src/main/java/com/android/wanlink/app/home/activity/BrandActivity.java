/*
 * Shows a paged list of brands and opens brand or goods detail screens from taps inside a row. The
 * first page is requested from BrandListPresenter in setListeners, and later pages come from the
 * adapter's load-more callback. Both replies arrive in showBrandList, which uses pageNum to decide
 * whether to replace or append rows. The no-more footer added in initView appears once the last
 * page has arrived, and load-more is turned off at the same time.
 */
package com.android.wanlink.app.home.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.BrandListBean;
import com.android.wanlink.app.bean.GoodsBean;
import com.android.wanlink.app.cart.activity.GoodsDetailActivity;
import com.android.wanlink.app.home.adapter.BrandAdapter;
import com.android.wanlink.app.home.presenter.BrandListPresenter;
import com.android.wanlink.app.home.view.BrandListView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.base.TitleBarMvpActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class BrandActivity extends TitleBarMvpActivity implements BrandListView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Footer returned by addNoMoreFooter; showBrandList toggles its visibility instead of removing
     * it.
     */
    private TextView emptyView;
    private BrandAdapter brandAdapter;
    /**
     * Page index that starts at 1 and is only ever increased, so page 1 is requested once, from
     * setListeners.
     */
    private int pageNum = 1;

    @Override
    protected BasePresenter createPresenter() {
        return createBrandListPresenter();
    }

    protected BrandListPresenter createBrandListPresenter() {
        return new BrandListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_brand;
    }

    @Override
    public void setListeners() {
        super.setListeners();
        ((BrandListPresenter) presenter).loadBrandList(pageNum);
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("品牌馆");
        brandAdapter = new BrandAdapter(context, new ArrayList<BrandListBean.RecordsBean>());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(brandAdapter);
        emptyView = addNoMoreFooter(brandAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        brandAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request, so showBrandList sees the page that
                // was asked for.
                pageNum++;
                ((BrandListPresenter) presenter).loadBrandList(pageNum);
            }
        }, recyclerView);
        brandAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Each row is a RecordsBean. A tap on the banner opens the brand, and a tap on one
                // of the three goods slots opens one of the brand's first three items.
                BrandListBean.RecordsBean recordsBean = (BrandListBean.RecordsBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.banner:
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("BRAND_ID", recordsBean.getId());
                        openActivity(BrandDetailActivity.class, bundle1);
                        break;
                    case R.id.ll_goods1:
                        List<GoodsBean> goods1List = recordsBean.getBrandItemDtoList();
                        // Slot ll_goods1 maps to index 0 of getBrandItemDtoList, ll_goods2 to
                        // index 1 and ll_goods3 to index 2. Each one passes both the goods id and
                        // its spec config id.
                        GoodsBean goodsBean1 = goods1List.get(0);
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("GOODS_ID", goodsBean1.getId());
                        bundle2.putString("SPEC_ID", goodsBean1.getItemSpecConfigId());
                        openActivity(GoodsDetailActivity.class, bundle2);
                        break;
                    case R.id.ll_goods2:
                        List<GoodsBean> goods2List = recordsBean.getBrandItemDtoList();
                        GoodsBean goodsBean2 = goods2List.get(1);
                        Bundle bundle3 = new Bundle();
                        bundle3.putString("GOODS_ID", goodsBean2.getId());
                        bundle3.putString("SPEC_ID", goodsBean2.getItemSpecConfigId());
                        openActivity(GoodsDetailActivity.class, bundle3);
                        break;
                    case R.id.ll_goods3:
                        List<GoodsBean> goods3List = recordsBean.getBrandItemDtoList();
                        GoodsBean goodsBean3 = goods3List.get(2);
                        Bundle bundle4 = new Bundle();
                        bundle4.putString("GOODS_ID", goodsBean3.getId());
                        bundle4.putString("SPEC_ID", goodsBean3.getItemSpecConfigId());
                        openActivity(GoodsDetailActivity.class, bundle4);
                        break;
                }
            }
        });
    }

    @Override
    public void showBrandList(BrandListBean brandListBean) {
        // Page 1 replaces all rows, and any later page is appended after the rows already shown.
        if (pageNum == 1) {
            brandAdapter.setNewData(brandListBean.getRecords());
        } else {
            brandAdapter.addData(brandListBean.getRecords());
        }
        // The loading state is ended first, so the adapter can request again if load-more stays
        // enabled.
        brandAdapter.loadMoreComplete();
        // For example, with 3 pages, a reply with current 3 shows the footer and stops load-more.
        // A reply with current 2 hides the footer, and the next scroll to the end requests page 3.
        if (brandListBean.getCurrent() >= brandListBean.getPages()) {
            emptyView.setVisibility(View.VISIBLE);
            brandAdapter.setEnableLoadMore(false);
        } else {
            emptyView.setVisibility(View.GONE);
            brandAdapter.setEnableLoadMore(true);
        }
    }
}
