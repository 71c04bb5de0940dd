/*
 * Shows a paged list of goods for one class id, with three sort tabs and a screening panel for
 * price range, a free-shipping tag and brand tags. Every query goes through presenter.loadGoods
 * with the same eleven arguments read from fields, so UI listeners only update those fields. A
 * request is sent only from setListeners, the empty-view tap, load-more, a sort-tab switch or the
 * confirm button. Results arrive through the BrandView callbacks showGoodsList and showBrands,
 * where pageNum decides whether the list is replaced or appended to.
 */
package com.android.wanlink.app.cart.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.GoodsBean;
import com.android.wanlink.app.bean.GoodsListBean;
import com.android.wanlink.app.bean.ItemBrandBean;
import com.android.wanlink.app.cart.adapter.GoodsAdapter;
import com.android.wanlink.app.cart.presenter.GoodsPresenter;
import com.android.wanlink.app.cart.view.BrandView;
import com.android.wanlink.base.TitleBarMvpActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

/**
 * 商品分类下的商品列表
 */
public class GoodsListActivity extends TitleBarMvpActivity<BrandView, GoodsPresenter> implements BrandView {
    /**
     * Intent extra keys read in initView: the class id is sent with every query, and the class
     * name becomes the title.
     */
    public static final String EXTRA_GOODS_CLASS_ID = "GOODS_CLASS_ID";
    public static final String EXTRA_GOODS_CLASS_NAME = "GOODS_CLASS_NAME";

    @BindView(R.id.tv_sort1)
    TextView tvSort1;
    @BindView(R.id.tv_sort2)
    TextView tvSort2;
    @BindView(R.id.tv_sort3)
    TextView tvSort3;
    @BindView(R.id.ll_sort3)
    LinearLayout llSort3;
    @BindView(R.id.tv_sort4)
    TextView tvSort4;
    @BindView(R.id.ll_sort4)
    LinearLayout llSort4;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_start_price)
    EditText etStartPrice;
    @BindView(R.id.et_end_price)
    EditText etEndPrice;
    @BindView(R.id.flowlayout)
    TagFlowLayout flowlayout;
    @BindView(R.id.mflowlayout)
    TagFlowLayout mflowlayout;
    @BindView(R.id.rl_screen)
    RelativeLayout rlScreen;
    @BindView(R.id.iv_price_sort)
    ImageView ivPriceSort;
    @BindView(R.id.iv_screen_icon)
    ImageView ivScreenIcon;

    /**
     * Stays "0" only when the intent carries no extras bundle.
     */
    private String classId = "0";
    /**
     * One-based page index. It is reset to 1 before every fresh query and incremented by
     * load-more. showGoodsList reads it to choose replace or append, so it must be set before
     * loadGoods is called.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    private String keyword = "";
    /**
     * Set to "" or "0" by switchSortTab; keyword and categoryFilter are never changed in this
     * class and always go out as "".
     */
    private String sortType = "";
    private String categoryFilter = "";
    /**
     * Toggles between "0" and "1" on repeated price-tab taps and is cleared to "" by the other two
     * tabs.
     */
    private String priceSortOrder = "";
    /**
     * Starts as "" and returns to "" on reset or when the tag is deselected, so no filter is
     * sent in those states.
     */
    private String freeShippingFlag = "";//是否包邮 1是 0否
    /**
     * Comma-joined ids of the selected brand tags; for example, selected positions holding ids "7"
     * and "9" give "7,9".
     */
    private String brandIds = "";//品牌id
    /**
     * Updated as typed by the TextWatchers in initData and sent unchanged with the next query.
     */
    private String startPrice = "";
    private String endPrice = "";

    /**
     * The no-more footer from addNoMoreFooter; showGoodsList shows it only on the last page.
     */
    private TextView footerView;
    private GoodsAdapter adapter;

    //品牌
    private List<ItemBrandBean> brandList = new ArrayList<>();
    //品牌标签列表适配器
    private TagAdapter brandAdapter;
    //包邮
    private TagAdapter tagAdapter = new TagAdapter<String>(Arrays.asList("包邮")){

        // The adapter's single tag sits at position 0, which the select listener in initData
        // checks.
        @Override
        public View getView(FlowLayout parent, int position, String s) {
            TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_screen_tag, null, false);
            tv.setText(s);
            return tv;
        }

        // Selection styling swaps the background and text color; the brand adapter in showBrands
        // uses the same pair.
        @Override
        public void onSelected(int position, View view) {
            super.onSelected(position, view);
            TextView tv = (TextView) view;
            tv.setBackgroundResource(R.drawable.shape_app_solid12);
            tv.setTextColor(context.getResources().getColor(R.color.white));
        }

        @Override
        public void unSelected(int position, View view) {
            super.unSelected(position, view);
            TextView tv = (TextView) view;
            tv.setBackgroundResource(R.drawable.shape_bg_solid12);
            tv.setTextColor(context.getResources().getColor(R.color.color444));
        }

    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_list;
    }

    @Override
    protected GoodsPresenter createPresenter() {
        return new GoodsPresenter();
    }

    @Override
    public void setListeners() {
        super.setListeners();
        presenter.loadBrands(classId);
        pageNum = 1;
        presenter.loadGoods(classId, pageNum, pageSize, keyword, sortType, categoryFilter, priceSortOrder, freeShippingFlag, brandIds, startPrice, endPrice);
    }

    @Override
    public void initView() {
        super.initView();
        // Without extras, classId keeps its "0" default and no title is set.
        if (getIntent() != null && getIntent().getExtras() != null) {
            classId = getIntent().getStringExtra(EXTRA_GOODS_CLASS_ID);
            setTitleText(getIntent().getStringExtra(EXTRA_GOODS_CLASS_NAME));
        }
        setRightIcon1(R.mipmap.right_search, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Uses the same key string as EXTRA_GOODS_CLASS_ID, so the search screen receives
                // the current class id.
                bundle.putString("GOODS_CLASS_ID", classId);
                openActivity(SearchGoodsActivity.class, bundle);
            }
        });

        // Starts empty; showGoodsList fills it through setNewData or addData.
        adapter = new GoodsAdapter(this, new ArrayList<GoodsBean>());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        addDividerDecoration(recyclerView);
        // Tapping the empty view reloads page 1 with whatever filters are currently held in the
        // fields.
        setEmptyView(adapter, R.mipmap.empty_order, "暂无商品", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageNum = 1;
                presenter.loadGoods(classId, pageNum, pageSize, keyword, sortType, categoryFilter, priceSortOrder, freeShippingFlag, brandIds, startPrice, endPrice);
            }
        });
        // Kept so showGoodsList can toggle the footer's visibility.
        footerView = addNoMoreFooter(adapter);
        flowlayout.setAdapter(tagAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                                          @Override
                                          public void onLoadMoreRequested() {
                                              // Incrementing before the request makes
                                              // showGoodsList append; for example, after page 1
                                              // this asks for page 2.
                                              ++pageNum;
                                              presenter.loadGoods(classId, pageNum, pageSize, keyword, sortType, categoryFilter, priceSortOrder, freeShippingFlag, brandIds, startPrice, endPrice);
                                          }
                                      }
                , recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsBean bean = (GoodsBean) adapter.getData().get(position);
                // Items without an id are ignored, so the detail screen is never opened with an
                // empty GOODS_ID.
                if (bean == null || TextUtils.isEmpty(bean.getId())) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("GOODS_ID", bean.getId());
                bundle.putString("SPEC_ID", bean.getItemSpecConfigId());
                openActivity(GoodsDetailActivity.class, bundle);
            }
        });
        etStartPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The price only takes effect when a later query is sent, normally from the
                // confirm button.
                startPrice = s.toString();
            }
        });
        etEndPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                endPrice = s.toString();
            }
        });
        flowlayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Position 0 is the only free-shipping tag: selected gives "1", and deselected
                // goes back to "".
                if (selectPosSet.contains(0)) {
                    freeShippingFlag = "1";
                } else {
                    freeShippingFlag = "";
                }
            }
        });
        mflowlayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Rebuilt from scratch from the whole selected set on each change. Positions index
                // into brandList, which showBrands replaces together with the adapter.
                brandIds = "";
                for (int index : selectPosSet) {
                    ItemBrandBean bean = brandList.get(index);
                    if (TextUtils.isEmpty(brandIds)) {
                        brandIds = bean.getId();
                    }else {
                        brandIds = brandIds + "," + bean.getId();
                    }
                }
            }
        });
    }

    @Override
    public void showGoodsList(GoodsListBean bean) {
        // Page 1 replaces the list, so a fresh query or tab switch drops older results; later
        // pages append.
        if (pageNum == 1) {
            adapter.setNewData(bean.getRecords());
        } else {
            adapter.addData(bean.getRecords());
        }
        // Ends the adapter's loading state so the next scroll to the bottom can trigger load-more
        // again.
        adapter.loadMoreComplete();
        // The last page is reached when current is at least pages; for example, current 3 of 3
        // shows the footer and stops further load-more, while 2 of 3 hides it and keeps load-more
        // enabled.
        if (bean.getCurrent() >= bean.getPages()) {
            footerView.setVisibility(View.VISIBLE);
            adapter.setEnableLoadMore(false);
        } else {
            footerView.setVisibility(View.GONE);
            adapter.setEnableLoadMore(true);
        }
    }

    @Override
    public void showBrands(List<ItemBrandBean> data) {
        // brandList and the adapter are swapped together, so selected tag positions always map
        // into the same list the listener reads.
        brandList = data;
        brandAdapter = new TagAdapter<ItemBrandBean>(data) {
            @Override
            public View getView(FlowLayout parent, int position, ItemBrandBean t) {
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_screen_tag, null, false);
                tv.setText(t.getName());
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                TextView tv = (TextView) view;
                tv.setBackgroundResource(R.drawable.shape_app_solid12);
                tv.setTextColor(context.getResources().getColor(R.color.white));
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                TextView tv = (TextView) view;
                tv.setBackgroundResource(R.drawable.shape_bg_solid12);
                tv.setTextColor(context.getResources().getColor(R.color.color444));
            }

        };
        mflowlayout.setAdapter(brandAdapter);
    }

    /**
     * Single handler for every click bound in the view binding; the sort tabs are routed to
     * switchSortTab.
     */
    @OnClick({R.id.ll_sort3, R.id.tv_sort1, R.id.tv_sort2, R.id.ll_sort4, R.id.rl_screen, R.id.tv_reset, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sort1:
            case R.id.tv_sort2:
            case R.id.ll_sort3:
                switchSortTab(view.getId());
                break;
            case R.id.ll_sort4:
                // Only opens the screening panel and highlights the fourth tab; no request is sent
                // here.
                ivScreenIcon.setImageResource(R.mipmap.goods_selected_icon);
                tvSort4.setTextColor(getResources().getColor(R.color.appColor));
                tvSort4.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                rlScreen.setVisibility(View.VISIBLE);
                break;
            // Tapping the panel's background closes it without applying the filters.
            case R.id.rl_screen:
                hideKeyboard();
                rlScreen.setVisibility(View.GONE);
                break;
            // Clears the filter fields and price inputs and redraws both tag groups, but sends no
            // request; the cleared filters apply on the next query.
            case R.id.tv_reset:
                tvSort4.setTextColor(getResources().getColor(R.color.color444));
                tvSort4.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                ivScreenIcon.setImageResource(R.mipmap.goods_select_icon);
                hideKeyboard();
                etStartPrice.setText("");
                etEndPrice.setText("");
                startPrice = "";
                endPrice = "";
                freeShippingFlag = "";
                brandIds = "";
                tagAdapter.notifyDataChanged();
                // the brand tags only exist once the brand list has arrived
                if (brandAdapter != null) {
                    brandAdapter.notifyDataChanged();
                }
                break;
            // Confirming closes the panel and reloads from page 1 with all the current filter
            // fields.
            case R.id.tv_sure:
                hideKeyboard();
                rlScreen.setVisibility(View.GONE);
                pageNum = 1;
                presenter.loadGoods(classId, pageNum, pageSize, keyword, sortType, categoryFilter, priceSortOrder, freeShippingFlag, brandIds, startPrice, endPrice);
                break;
        }
    }

    /**
     * Resets all three tab styles and the price icon, empties the list, resets pageNum, then
     * highlights the chosen tab and reloads with its sort values.
     */
    private void switchSortTab(int viewId) {
        //排序
        tvSort1.setTextColor(getResources().getColor(R.color.color444));
        tvSort1.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        tvSort2.setTextColor(getResources().getColor(R.color.color444));
        tvSort2.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        tvSort3.setTextColor(getResources().getColor(R.color.color444));
        tvSort3.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);

        ivPriceSort.setImageResource(R.mipmap.price_sort_icon);

        // The old rows are removed at once, so results in the previous order are not shown while
        // the new page loads.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();

        pageNum = 1;

        switch (viewId) {
            case R.id.tv_sort1:
                tvSort1.setTextColor(getResources().getColor(R.color.appColor));
                tvSort1.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                sortType = "";
                priceSortOrder = "";
                presenter.loadGoods(classId, pageNum, pageSize, keyword, sortType, categoryFilter, priceSortOrder, freeShippingFlag, brandIds, startPrice, endPrice);
                break;
            case R.id.tv_sort2:
                tvSort2.setTextColor(getResources().getColor(R.color.appColor));
                tvSort2.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                sortType = "0";
                priceSortOrder = "";
                presenter.loadGoods(classId, pageNum, pageSize, keyword, sortType, categoryFilter, priceSortOrder, freeShippingFlag, brandIds, startPrice, endPrice);
                break;
            case R.id.ll_sort3:
                tvSort3.setTextColor(getResources().getColor(R.color.appColor));
                tvSort3.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                sortType = "";
                // First tap (order "" or "1") sets "0" with icon0; the next tap sets "1" with
                // icon1. Because the other tabs clear the value, returning to this tab always
                // starts at "0".
                if ("0".equals(priceSortOrder)) {
                    priceSortOrder = "1";
                    ivPriceSort.setImageResource(R.mipmap.price_sort_icon1);
                } else {
                    priceSortOrder = "0";
                    ivPriceSort.setImageResource(R.mipmap.price_sort_icon0);
                }
                presenter.loadGoods(classId, pageNum, pageSize, keyword, sortType, categoryFilter, priceSortOrder, freeShippingFlag, brandIds, startPrice, endPrice);
                break;
        }
    }
}
