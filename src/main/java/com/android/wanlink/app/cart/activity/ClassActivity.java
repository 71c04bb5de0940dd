/*
 * Shows a two-pane catalogue, with categories on the left and goods on the right. Both panes are
 * filled from the same ClassBean list, so position i names the same category in each. Tapping a
 * category scrolls both panes to it, and user scrolling of the right pane moves the left selection
 * to follow. CartSummaryPresenter supplies the classes through showClasses and the cart count
 * through showSelectedClass. The count is reloaded when a MessageEvent of type 7 arrives, and an
 * optional CLASS_ID extra preselects a category once the classes arrive.
 */
package com.android.wanlink.app.cart.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.wanlink.R;
import com.android.wanlink.app.MainActivity;
import com.android.wanlink.app.bean.ClassBean;
import com.android.wanlink.app.cart.adapter.ClassAdapter1;
import com.android.wanlink.app.cart.adapter.ClassAdapter2;
import com.android.wanlink.app.cart.presenter.CartSummaryPresenter;
import com.android.wanlink.app.cart.view.ClassListView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.base.TitleBarMvpActivity;
import com.android.wanlink.event.MessageEvent;
import com.android.wanlink.manager.UserManager;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassActivity extends TitleBarMvpActivity implements ClassListView {

    public static final String CLASS_ID = "CLASS_ID";

    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.goods_num)
    TextView tvGoodsNum;

    private ClassAdapter1 categoryAdapter;
    private ClassAdapter2 goodsAdapter;
    /**
     * Kept as a field so the scroll listener can read the visible range of the right pane.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Empty unless the intent supplies CLASS_ID; getStringExtra returns null when the extra is
     * absent, and showClasses treats that like empty.
     */
    private String classId = "";
    private int currentIndex = 0;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected CartSummaryPresenter newPresenter() {
        return new CartSummaryPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_class;
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public void handleExtras(Intent bundle) {
        super.handleExtras(bundle);
        classId = bundle.getStringExtra(CLASS_ID);
    }

    @Override
    public void setListeners() {
        // Both loads start here, and their results come back through showClasses and
        // showSelectedClass.
        super.setListeners();
        ((CartSummaryPresenter) presenter).loadClasses();
        ((CartSummaryPresenter) presenter).loadTotalAmount();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        switch (event.getType()) {
            // Only type 7 is handled, refreshing the cart count; other types are ignored.
            case 7:
                ((CartSummaryPresenter) presenter).loadTotalAmount();
                break;
        }
    }

    @Override
    public void initView() {
        super.initView();
        categoryAdapter = new ClassAdapter1(context, new ArrayList<ClassBean>());
        recyclerView1.setLayoutManager(new LinearLayoutManager(context));
        recyclerView1.setAdapter(categoryAdapter);

        layoutManager = new LinearLayoutManager(context);
        goodsAdapter = new ClassAdapter2(context, new ArrayList<ClassBean>());
        recyclerView2.setLayoutManager(layoutManager);
        recyclerView2.setAdapter(goodsAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        categoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Because both adapters hold the same list, the clicked category's position is
                // also its position in the right pane.
                categoryAdapter.setSelectedPosition(position);
                recyclerView1.scrollToPosition(position);
                recyclerView2.scrollToPosition(position);
            }
        });

        recyclerView2.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Returning while idle ignores the callbacks that scrollToPosition produces, so a
                // clicked or preselected category is not overwritten; only dragging or flinging
                // moves the selection.
                if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }
                // 让左侧分类跟随右侧列表当前可见的位置
                int firstVisible = layoutManager.findFirstVisibleItemPosition();
                int lastVisible = layoutManager.findLastVisibleItemPosition();
                // Picks the middle visible item: items 5 to 9 give 7. When the first visible item
                // is below 3, the first visible item is used instead. When the last visible item
                // is past the count minus 3, the last visible one is used, and it wins if both
                // cases apply. With 20 items and items 15 to 18 visible, 18 is chosen.
                int middle = (firstVisible + lastVisible) / 2;
                if (firstVisible < 3) {
                    middle = firstVisible;
                }
                if (lastVisible > goodsAdapter.getItemCount() - 3) {
                    middle = lastVisible;
                }
                categoryAdapter.setSelectedPosition(middle);
                recyclerView1.scrollToPosition(middle);
            }
        });
    }

    @Override
    public void redirectToLogin() {
    }

    @Override
    public void showClasses(List<ClassBean> classes) {
        // Both panes get the same list, and the selection loop below relies on that shared order.
        categoryAdapter.setNewData(classes);
        goodsAdapter.setNewData(classes);
        if (!TextUtils.isEmpty(classId)) {
            // Selects and scrolls to the first category whose id equals classId; with no match the
            // default selection stays.
            for (int i = 0; i < classes.size(); i++) {
                ClassBean classBean = classes.get(i);
                if (classId.equals(classBean.getId())) {
                    categoryAdapter.setSelectedPosition(i);
                    recyclerView1.scrollToPosition(i);
                    recyclerView2.scrollToPosition(i);
                    break;
                }
            }
        }
    }

    @Override
    public void showSelectedClass(int goods) {
        // Counts above 99 show as 99+, and a zero or negative count hides the badge.
        if (goods > 0) {
            tvGoodsNum.setVisibility(View.VISIBLE);
            if (goods > 99) {
                tvGoodsNum.setText("99+");
            } else {
                tvGoodsNum.setText(String.valueOf(goods));
            }
        } else {
            tvGoodsNum.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_back, R.id.rl_search, R.id.iv_car})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_search:
                openActivity(SearchGoodsActivity.class);
                break;
            case R.id.iv_car:
                // A missing member means no one is signed in, so the cart button goes to login
                // instead.
                if (UserManager.getInstance().getMemberDto() == null) {
                    goToLogin();
                } else {
                    Bundle bundle = new Bundle();
                    // Opens MainActivity with fragment page 2 requested.
                    bundle.putInt("FRAGMENT_PAGE", 2);
                    openActivity(MainActivity.class, bundle);
                }
                break;
        }
    }
}
