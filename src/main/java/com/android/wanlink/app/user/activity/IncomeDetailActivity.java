/*
 * Shows a user's income screen with two tabs that share one RecyclerView: monthly balance rows
 * that expand to show their changes, and a paged list of withdrawal records. During setup it asks
 * the presenter for the total, the month list and page 1 of the withdrawals, and the results come
 * back through the IncomeDrawView methods below. A month's changes are fetched only when a row
 * whose list is empty is expanded, and pendingBean ties each reply to the row it was requested
 * for. Withdrawal pages accumulate through load-more until the reported current page reaches the
 * page count.
 */
package com.android.wanlink.app.user.activity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.BalanceChangeBean;
import com.android.wanlink.app.bean.BalanceListBean;
import com.android.wanlink.app.bean.IncomeDrawBean;
import com.android.wanlink.app.user.adapter.IncomeDetailAdapter;
import com.android.wanlink.app.user.adapter.IncomeDrawAdapter;
import com.android.wanlink.app.user.presenter.IncomePresenter;
import com.android.wanlink.app.user.view.IncomeDrawView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.base.TitleBarMvpActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class IncomeDetailActivity extends TitleBarMvpActivity implements IncomeDrawView {

    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tab_line1)
    View tabLine1;
    @BindView(R.id.tab_line2)
    View tabLine2;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private IncomeDetailAdapter incomeDetailAdapter;
    private IncomeDrawAdapter incomeDrawAdapter;

    /**
     * Read from the ROLE_TYPE extra; it is used only to pass ROLE_TYPE on to IncomeDrawActivity
     * when the draw button is tapped.
     */
    private int roleType = 0;
    /**
     * Index of the expanded month row, or -1 when every row is collapsed.
     */
    private int selectedPosition = 0;
    /**
     * Month row whose changes were last requested, or null when none was.
     */
    private BalanceListBean pendingBean;
    private View noMoreView;
    /**
     * The 1-based withdrawal page last requested. Load-more raises it before asking, and
     * showIncomeDraw treats page 1 as a replace and any other page as an append.
     */
    private int currentPage = 1;

    /**
     * The most recent delayed-scroll subscription, kept so onDestroy can cancel a scroll that is
     * still pending.
     */
    private Disposable timerDisposable;

    @Override
    protected BasePresenter createPresenter() {
        // Every presenter call below casts the presenter to IncomePresenter, so this method must
        // keep returning that type.
        return clearContainer();
    }

    protected IncomePresenter clearContainer() {
        return new IncomePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_income_detail;
    }

    @Override
    public void handleExtras(Intent extras) {
        super.handleExtras(extras);
        // Defaults to 0 when the launching intent has no ROLE_TYPE extra.
        roleType = extras.getIntExtra("ROLE_TYPE", 0);
    }

    @Override
    public void setListeners() {
        // The three initial requests start only after the base setup has run.
        super.setListeners();
        ((IncomePresenter) presenter).loadIncomeTotal();
        ((IncomePresenter) presenter).loadIncomeList();
        ((IncomePresenter) presenter).loadIncomeDraws(currentPage);
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("收益明细");
        setRightText1("说明", view -> {
            Bundle bundle = new Bundle();
            bundle.putString("TITLE", "收益到账说明");
            bundle.putString("CONFIG_TYPE", "member_income");
            openActivity(WebViewActivity.class, bundle);
        });
        // Both adapters get the same empty view. Only the withdrawal adapter gets the no-more
        // footer, which showIncomeDraw later shows or hides.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        addDividerDecoration(recyclerView);
        incomeDetailAdapter = new IncomeDetailAdapter(context, new ArrayList<>());
        setEmptyView(incomeDetailAdapter, R.mipmap.empty_score, "您还没有记录哦", null);
        incomeDrawAdapter = new IncomeDrawAdapter(context, new ArrayList<>());
        setEmptyView(incomeDrawAdapter, R.mipmap.empty_score, "您还没有记录哦", null);
        noMoreView = addNoMoreFooter(incomeDrawAdapter);
        //初始化为收益明细
        recyclerView.setAdapter(incomeDetailAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        incomeDetailAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping the expanded row collapses it (selected 2, tap 2 gives -1). Tapping any
            // other row expands that row instead, so at most one row is open.
            if (selectedPosition == position) {
                selectedPosition = -1;
                incomeDetailAdapter.setExpandedPosition(-1);
            } else {
                selectedPosition = position;
                incomeDetailAdapter.setExpandedPosition(selectedPosition);
                BalanceListBean bean = incomeDetailAdapter.getItem(selectedPosition);
                // An empty list means this month's changes have not been fetched yet. The request
                // is recorded in pendingBean, and showBalanceChanges fills the row in when the
                // reply arrives. A row that already has its changes is just re-expanded, and only
                // the first row triggers a scroll.
                if (bean.getList().size() == 0) {
                    pendingBean = bean;
                    ((IncomePresenter) presenter).loadIncomeChanges(bean.getYear(), bean.getMonth());
                } else {
                    if (selectedPosition == 0)
                        scrollToPositionDelayed(selectedPosition);
                }
            }
        });
        incomeDrawAdapter.setOnLoadMoreListener(() -> {
            // The page is raised before the request, so the reply arrives with currentPage above 1
            // and is appended to the list.
            currentPage++;
            ((IncomePresenter) presenter).loadIncomeDraws(currentPage);
        }, recyclerView);
    }

    /**
     * Scrolls to position after a 200 ms timer that is observed on the main thread. The scroll is
     * skipped if recyclerView has already been cleared to null.
     */
    private void scrollToPositionDelayed(int position) {
        Observable.timer(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
            private Disposable own;

            @Override
            public void onSubscribe(@NonNull Disposable d) {
                own = d;
                // timerDisposable always points at the newest timer; addDisposable also hands this
                // same Disposable to the base class.
                timerDisposable = d;
                addDisposable(d);
            }

            @Override
            public void onNext(@NonNull Long aLong) {
                if (recyclerView != null)
                    recyclerView.scrollToPosition(position);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Clears the shared field only if it still holds this timer's own Disposable. This
                // stops an older timer that finishes late from clearing a newer one.
                if (timerDisposable != null && timerDisposable == own && !timerDisposable.isDisposed()) {
                    timerDisposable.dispose();
                    timerDisposable = null;
                }
            }

            @Override
            public void onComplete() {
                if (timerDisposable != null && timerDisposable == own && !timerDisposable.isDisposed()) {
                    timerDisposable.dispose();
                    timerDisposable = null;
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a scroll that is still waiting on its timer when the screen is destroyed.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
    }

    @OnClick({R.id.tv_draw, R.id.rl_tab1, R.id.rl_tab2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_draw:
                Bundle bundle = new Bundle();
                bundle.putInt("ROLE_TYPE", roleType);
                openActivity(IncomeDrawActivity.class, bundle);
                break;
            case R.id.rl_tab1:
                // Switching tabs swaps the adapter on the shared RecyclerView. Each adapter keeps
                // its own data, so returning to a tab shows what was already loaded without a new
                // request.
                tabLine1.setVisibility(View.VISIBLE);
                tabLine2.setVisibility(View.GONE);
                recyclerView.setAdapter(incomeDetailAdapter);
                break;
            case R.id.rl_tab2:
                tabLine1.setVisibility(View.GONE);
                tabLine2.setVisibility(View.VISIBLE);
                recyclerView.setAdapter(incomeDrawAdapter);
                break;
        }
    }

    @Override
    public void showDrawResult(String result) {
        tvMoney.setText(result);
    }

    @Override
    public void showBalanceList(List<BalanceListBean> result) {
        incomeDetailAdapter.setNewData(result);
        // For a non-empty list, the first month is expanded and its changes are requested at once.
        // For an empty list, only the adapter's empty view is shown.
        if (result.size() > 0) {
            selectedPosition = 0;
            incomeDetailAdapter.setExpandedPosition(0);
            BalanceListBean bean = result.get(0);
            pendingBean = bean;
            ((IncomePresenter) presenter).loadIncomeChanges(bean.getYear(), bean.getMonth());
        }
    }

    @Override
    public void showBalanceChanges(List<BalanceChangeBean> result) {
        // The result goes to the month it was requested for. It is dropped when the data was
        // replaced while the request was running.
        int position = pendingBean == null ? -1 : incomeDetailAdapter.getData().indexOf(pendingBean);
        if (position < 0)
            return;
        // Stores the changes on the bean that the row displays, then redraws only that row. As in
        // the tap handler, only the first row triggers a delayed scroll.
        pendingBean.setList(result);
        incomeDetailAdapter.notifyItemChanged(position);
        if (position == 0)
            scrollToPositionDelayed(position);
    }

    @Override
    public void showIncomeDraw(IncomeDrawBean result) {
        // Page 1 replaces the whole list, and every later page is added to the end.
        if (currentPage == 1)
            incomeDrawAdapter.setNewData(result.getRecords());
        else
            incomeDrawAdapter.addData(result.getRecords());
        incomeDrawAdapter.loadMoreComplete();

        // For example, current 3 of 3 pages shows the no-more footer and turns load-more off,
        // while current 1 of 3 hides the footer and keeps load-more on.
        if (result.getCurrent() >= result.getPages()) {
            noMoreView.setVisibility(View.VISIBLE);
            incomeDrawAdapter.setEnableLoadMore(false);
        } else {
            noMoreView.setVisibility(View.GONE);
            incomeDrawAdapter.setEnableLoadMore(true);
        }
    }
}
