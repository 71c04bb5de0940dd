/*
 * Drives a goods-search screen. Typing in editText asks the presenter for keyword suggestions.
 * Submitting a word from the keyboard, the search button, a hot-word tag or a history tag runs
 * search(), which resets paging and calls presenter.searchGoods with every filter field. Results
 * come back through showGoodsList, which replaces the list on page 1 and appends on later pages.
 * The sort tabs, the price toggle and the filter panel (price range plus one shipping tag) write
 * into shared filter fields that every searchGoods call reads. The handlers show and hide
 * rlScreen, rvWorld and llSearch to switch between history/hot words, suggestions and results.
 */
package com.android.wanlink.app.cart.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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
import com.android.wanlink.app.bean.HotWordBean;
import com.android.wanlink.app.bean.ItemBrandBean;
import com.android.wanlink.app.bean.KeyWordBean;
import com.android.wanlink.app.cart.adapter.GoodsAdapter;
import com.android.wanlink.app.cart.adapter.KeyWordAdapter;
import com.android.wanlink.app.cart.presenter.GoodsSearchPresenter;
import com.android.wanlink.app.cart.view.SearchView;
import com.android.wanlink.base.TitleBarMvpActivity;
import com.android.wanlink.manager.SearchHistoryManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

/**
 * Acts as its own SearchView, so the presenter reports back by calling showGoodsList, showKeyWords
 * and showHotWords on this activity.
 */
public class SearchGoodsActivity extends TitleBarMvpActivity<SearchView, GoodsSearchPresenter> implements SearchView {
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.tv_sort1)
    TextView tvSort1;
    @BindView(R.id.tv_sort2)
    TextView tvSort2;
    @BindView(R.id.tv_sort3)
    TextView tvSort3;
    @BindView(R.id.iv_price_sort)
    ImageView ivPriceSort;
    @BindView(R.id.iv_screen_icon)
    ImageView ivScreenIcon;
    @BindView(R.id.tv_sort4)
    TextView tvSort4;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.fl_history)
    TagFlowLayout flHistory;
    @BindView(R.id.fl_hot)
    TagFlowLayout flHot;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.rv_world)
    RecyclerView rvWorld;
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
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    private KeyWordAdapter keyWordAdapter;
    private GoodsAdapter goodsAdapter;
    private TextView footerView;
    /**
     * True only between a text change and the next search(). showKeyWords checks it so that
     * suggestions arriving after a search has started stay hidden.
     */
    private boolean keyWordsWanted;

    private String categoryId = "";//产品种类id
    /**
     * Page to request next. When it is 1, showGoodsList replaces the list instead of appending, so
     * every fresh search resets it to 1 before calling the presenter.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    private String keyword = "";//搜索关键字
    /**
     * Sent as "" for the first tab and "0" for the second; the price tab clears it.
     */
    private String sortField = "";//排序方式
    private String brandId = "";
    /**
     * Cycles between "0" and "1" in switchSort; "" means no price ordering, and the first two tabs
     * restore it.
     */
    private String priceSortOrder = "";//价格排序
    /**
     * Set to "1" or "0" by the tag listener; reset puts it back to "", which differs from "0".
     */
    private String freeShipping = "";//0: 包邮否, 1: 包邮是
    private String serviceFilter = "";
    /**
     * The price fields hold the raw, unvalidated text of the two price boxes and are updated on
     * every edit.
     */
    private String startPrice = "";//开始价格
    private String endPrice = "";//结束价格

    /**
     * History tags render from this list. After SearchHistoryManager adds or clears entries, the
     * handlers call historyAdapter.notifyDataChanged to redraw them.
     */
    private List<String> historyList = SearchHistoryManager.getInstance().getHistory();
    private List<HotWordBean> hotWordList = new ArrayList<>();

    private TagAdapter historyAdapter = new TagAdapter<String>(historyList) {
        @Override
        public View getView(FlowLayout parent, int position, String s) {
            TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_keyword_tag, null, false);
            tv.setText(s);
            return tv;
        }
    };

    /**
     * Backs the filter panel's single tag, so position 0 is the only position the flowlayout
     * listener can see. Selecting it switches to the highlighted background with white text;
     * unselecting restores the plain style.
     */
    private TagAdapter screenAdapter = new TagAdapter<String>(Arrays.asList("包邮")) {
        @Override
        public View getView(FlowLayout parent, int position, String s) {
            TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_screen_tag, null, false);
            tv.setText(s);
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

    protected GoodsSearchPresenter clearContainer() {
        return createPresenter();
    }

    protected GoodsSearchPresenter createPresenter() {
        return new GoodsSearchPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_goods;
    }

    /**
     * Requests hot words once during setup; the reply fills flHot through showHotWords.
     */
    @Override
    public void setListeners() {
        super.setListeners();
        presenter.getHotWords();
    }

    @Override
    public void handleExtras(Intent extras) {
        super.handleExtras(extras);
        // When the extra is absent, getStringExtra returns null, which replaces the "" default and
        // is passed to every searchGoods call.
        categoryId = extras.getStringExtra("GOODS_CLASS_ID");
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("搜索");

        // The suggestion list starts empty; showKeyWords replaces its data on each reply.
        keyWordAdapter = new KeyWordAdapter(this, new ArrayList<>());
        rvWorld.setLayoutManager(new LinearLayoutManager(context));
        rvWorld.setAdapter(keyWordAdapter);
        addDividerDecoration(rvWorld);

        goodsAdapter = new GoodsAdapter(this, new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(goodsAdapter);
        addDividerDecoration(recyclerView);
        setEmptyView(goodsAdapter, R.mipmap.empty_search, "未搜索到相关商品", null);
        // The footer is kept so showGoodsList can show it once the last page is reached.
        footerView = addNoMoreFooter(goodsAdapter);

        flowlayout.setAdapter(screenAdapter);
        flHistory.setAdapter(historyAdapter);
        // Draws the stored history tags right away.
        historyAdapter.notifyDataChanged();
    }

    @Override
    public void initData() {
        super.initData();
        // Fires when the list scrolls to its end while load-more is enabled. pageNum is bumped
        // before the request, so showGoodsList sees a page above 1 and appends.
        goodsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum++;
                presenter.searchGoods(categoryId, pageNum, pageSize, keyword, sortField, brandId, priceSortOrder,
                        freeShipping, serviceFilter, startPrice, endPrice);
            }
        }, recyclerView);
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsBean item = (GoodsBean) adapter.getData().get(position);
                // Items without an id are ignored, so no detail page opens with an empty GOODS_ID.
                if (item == null || TextUtils.isEmpty(item.getId())) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("GOODS_ID", item.getId());
                bundle.putString("SPEC_ID", item.getItemSpecConfigId());
                openActivity(GoodsDetailActivity.class, bundle);
            }
        });
        keyWordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Suggestions pass only the goods id; unlike result items, they pass no spec id.
                KeyWordBean item = (KeyWordBean) adapter.getData().get(position);
                if (item == null || TextUtils.isEmpty(item.getId())) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("GOODS_ID", item.getId());
                openActivity(GoodsDetailActivity.class, bundle);
            }
        });
        //包邮
        flowlayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // The tag layout reports the whole selected set. If it contains position 0, the
                // one tag is on and the value is "1"; otherwise it is "0". The value only takes
                // effect on the next searchGoods call, for example when tv_sure is pressed.
                if (selectPosSet.contains(0)) {
                    freeShipping = "1";
                } else {
                    freeShipping = "0";
                }
            }
        });
        //热搜
        flHot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Guards against a tap index outside the current hot-word list, which showHotWords
                // can replace.
                if (position < hotWordList.size()) {
                    HotWordBean item = hotWordList.get(position);
                    keyword = item.getWord();
                    // setText runs the text watcher synchronously, which sets keyWordsWanted and
                    // requests suggestions. search() then clears the flag, so that reply is not
                    // shown over the results.
                    editText.setText(keyword);
                    search();
                    //添加搜索记录
                    SearchHistoryManager.getInstance().addHistory(keyword);
                    historyAdapter.notifyDataChanged();
                }
                return false;
            }
        });
        //历史搜索
        flHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Same bounds guard as for hot words. A history tag is searched but not re-added
                // to history.
                if (position < historyList.size()) {
                    keyword = historyList.get(position);
                    editText.setText(keyword);
                    search();
                }
                return false;
            }
        });
        //输入搜索词-关键词联想
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This local variable shadows the field: typing only drives suggestions, and the
                // keyword field changes only when a search is submitted.
                String keyword = s.toString();
                if (!TextUtils.isEmpty(keyword)) {
                    //关键词联想
                    keyWordAdapter.setKeyword(keyword);
                    keyWordsWanted = true;
                    presenter.getKeyWords(keyword);
                } else {
                    // Empty text hides suggestions and brings back the history/hot-word panel.
                    rvWorld.setVisibility(View.GONE);
                    llSearch.setVisibility(View.VISIBLE);
                }

            }
        });
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //回车键盘搜索
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        keyword = editText.getText().toString();
                        // An empty box does nothing, so no blank query is searched or stored in
                        // history.
                        if (!TextUtils.isEmpty(keyword)) {
                            search();
                            SearchHistoryManager.getInstance().addHistory(keyword);
                            historyAdapter.notifyDataChanged();
                        }
                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
        //输入价格
        etStartPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stored as typed; it is sent only on the next searchGoods call.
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
    }

    @Override
    public void showGoodsList(GoodsListBean bean) {
        // pageNum 1 means a fresh search, so old results are replaced; any later page is appended.
        if (pageNum == 1) {
            goodsAdapter.setNewData(bean.getRecords());
        } else {
            goodsAdapter.addData(bean.getRecords());
        }
        goodsAdapter.loadMoreComplete();
        // For example, current 3 of 3 pages shows the no-more footer and turns load-more off;
        // current 1 of 3 hides the footer and keeps load-more on.
        if (bean.getCurrent() >= bean.getPages()) {
            footerView.setVisibility(View.VISIBLE);
            goodsAdapter.setEnableLoadMore(false);
        } else {
            footerView.setVisibility(View.GONE);
            goodsAdapter.setEnableLoadMore(true);
        }
        // Results take over the screen by hiding both the suggestions and the history/hot panel.
        rvWorld.setVisibility(View.GONE);
        llSearch.setVisibility(View.GONE);
    }

    @Override
    public void showKeyWords(List<KeyWordBean> list) {
        // Data is always replaced; visibility is decided separately below.
        keyWordAdapter.setNewData(list);
        String keyword = editText.getText().toString();
        // The list is shown only if no search has run since the last text change, the reply is
        // non-empty and the box still has text. For example, a reply that arrives after the user
        // cleared the box stays hidden.
        if (keyWordsWanted && list.size() > 0 && !TextUtils.isEmpty(keyword)) {
            rvWorld.setVisibility(View.VISIBLE);
        } else {
            rvWorld.setVisibility(View.GONE);
        }

    }

    @Override
    public void showHotWords(List<HotWordBean> list) {
        // Replacing hotWordList keeps the flHot click index in step with the tags this new adapter
        // draws.
        hotWordList = list;
        TagAdapter<HotWordBean> adapter = new TagAdapter<HotWordBean>(list) {
            @Override
            public View getView(FlowLayout parent, int position, HotWordBean bean) {
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_hotword_tag, null, false);
                tv.setText(bean.getWord());
                return tv;
            }
        };
        flHot.setAdapter(adapter);
    }

    @Override
    public void showBrands(List<ItemBrandBean> list) {
    }

    @OnClick({R.id.tv_reset, R.id.tv_sure, R.id.iv_clear, R.id.tv_clear, R.id.tv_sort1, R.id.tv_sort2, R.id.ll_sort3, R.id.ll_sort4,
            R.id.rl_screen, R.id.tv_search})
    public void onViewClicked(View view) {
        // Every click target bound in the view binding lands here, and they are told apart by id.
        switch (view.getId()) {
            case R.id.tv_sort1:
            case R.id.tv_sort2:
            case R.id.ll_sort3:
                switchSort(view.getId());
                break;
            case R.id.ll_sort4://筛选
                // Opens the filter panel and highlights the filter tab; nothing is searched until
                // tv_sure.
                ivScreenIcon.setImageResource(R.mipmap.goods_selected_icon);
                tvSort4.setTextColor(getResources().getColor(R.color.appColor));
                tvSort4.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                rlScreen.setVisibility(View.VISIBLE);
                break;
            // Tapping rlScreen itself hides the panel without searching.
            case R.id.rl_screen:
                hideKeyboard();
                rlScreen.setVisibility(View.GONE);
                break;
            case R.id.tv_reset:
                // Clears the price and shipping filters and restyles the tab, but keeps the panel
                // open and does not search. freeShipping goes to "", not "0".
                tvSort4.setTextColor(getResources().getColor(R.color.color444));
                tvSort4.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                ivScreenIcon.setImageResource(R.mipmap.goods_select_icon);
                hideKeyboard();
                etStartPrice.setText("");
                etEndPrice.setText("");
                startPrice = "";
                endPrice = "";
                freeShipping = "";
                serviceFilter = "";
                screenAdapter.notifyDataChanged();
                break;
            case R.id.tv_sure:
                // Applies the current filters from page 1. The list is not cleared first, but
                // showGoodsList replaces it because pageNum is 1.
                hideKeyboard();
                rlScreen.setVisibility(View.GONE);
                pageNum = 1;
                presenter.searchGoods(categoryId, pageNum, pageSize, keyword, sortField, brandId, priceSortOrder,
                        freeShipping, serviceFilter, startPrice, endPrice);
                break;
            case R.id.tv_search:
                keyword = editText.getText().toString();
                if (!TextUtils.isEmpty(keyword)) {
                    search();
                    SearchHistoryManager.getInstance().addHistory(keyword);
                    historyAdapter.notifyDataChanged();
                }
                break;
            // Both clear controls wipe the stored history and redraw the history tags.
            case R.id.iv_clear:
            case R.id.tv_clear:
                SearchHistoryManager.getInstance().clearHistory();
                historyAdapter.notifyDataChanged();
                showToast("清除成功");
                break;
        }
    }

    //按当前条件从第一页重新搜索
    private void search() {
        // Hides the keyboard before the results replace the view.
        hideKeyboard();
        // Clearing the flag stops a suggestion reply still in flight from reappearing over the
        // results.
        keyWordsWanted = false;
        rvWorld.setVisibility(View.GONE);
        llSearch.setVisibility(View.GONE);
        pageNum = 1;
        // Old results are dropped at once, so the previous query's items don't stay on screen
        // while the request is pending.
        goodsAdapter.getData().clear();
        goodsAdapter.notifyDataSetChanged();
        presenter.searchGoods(categoryId, pageNum, pageSize, keyword, sortField, brandId, priceSortOrder,
                freeShipping, serviceFilter, startPrice, endPrice);
    }

    /**
     * 切换排序项
     */
    private void switchSort(int id) {
        // All three tabs and the price icon are reset first, and then only the chosen tab is
        // highlighted below.
        tvSort1.setTextColor(getResources().getColor(R.color.color444));
        tvSort1.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        tvSort2.setTextColor(getResources().getColor(R.color.color444));
        tvSort2.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        tvSort3.setTextColor(getResources().getColor(R.color.color444));
        tvSort3.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        ivPriceSort.setImageResource(R.mipmap.price_sort_icon);
        // Every sort change clears the list and restarts from page 1.
        goodsAdapter.getData().clear();
        goodsAdapter.notifyDataSetChanged();
        pageNum = 1;
        switch (id) {
            case R.id.tv_sort1:
                // First tab: no sort field and no price order.
                sortField = "";
                priceSortOrder = "";
                tvSort1.setTextColor(getResources().getColor(R.color.appColor));
                tvSort1.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                presenter.searchGoods(categoryId, pageNum, pageSize, keyword, sortField, brandId, priceSortOrder,
                        freeShipping, serviceFilter, startPrice, endPrice);
                break;
            case R.id.tv_sort2:
                // The second tab sends sortField "0" and drops any price order, so a later price
                // tap starts again at "0".
                sortField = "0";
                priceSortOrder = "";
                tvSort2.setTextColor(getResources().getColor(R.color.appColor));
                tvSort2.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                presenter.searchGoods(categoryId, pageNum, pageSize, keyword, sortField, brandId, priceSortOrder,
                        freeShipping, serviceFilter, startPrice, endPrice);
                break;
            case R.id.ll_sort3:
                sortField = "";
                tvSort3.setTextColor(getResources().getColor(R.color.appColor));
                tvSort3.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                // Toggle: "0" becomes "1", and "" or "1" becomes "0". For example, starting from
                // the first tab, three price taps give "0", "1", "0", each with its own icon.
                if ("0".equals(priceSortOrder)) {
                    priceSortOrder = "1";
                    ivPriceSort.setImageResource(R.mipmap.price_sort_icon1);
                } else {
                    priceSortOrder = "0";
                    ivPriceSort.setImageResource(R.mipmap.price_sort_icon0);
                }
                presenter.searchGoods(categoryId, pageNum, pageSize, keyword, sortField, brandId, priceSortOrder,
                        freeShipping, serviceFilter, startPrice, endPrice);
                break;
        }
    }
}
