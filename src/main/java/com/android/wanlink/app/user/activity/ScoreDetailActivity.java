/*
 * Shows the user's point balance and a month-by-month list of point changes, with two tabs that
 * switch the record type sent to the presenter between "0" and "1". initData asks the presenter
 * for the month list and the balance. showScoreDetails fills the list, expands the first month and
 * requests its changes, and showScoreChanges attaches the returned changes to the row held in
 * pendingBean. Tapping a month toggles its expansion and fetches its changes only when its list is
 * still empty. currentType, selectedPosition and pendingBean are shared by these callbacks, so
 * each change request carries the tab type in effect when it is sent.
 */
package com.android.wanlink.app.user.activity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.ScoreChangeBean;
import com.android.wanlink.app.bean.ScoreDetailBean;
import com.android.wanlink.app.user.adapter.ScoreDetailAdapter;
import com.android.wanlink.app.user.presenter.ScoreDetailPresenter;
import com.android.wanlink.app.user.view.ScoreDetailView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.base.TitleBarMvpActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ScoreDetailActivity extends TitleBarMvpActivity implements ScoreDetailView {
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tab_line1)
    View tabLine1;
    @BindView(R.id.tab_line2)
    View tabLine2;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Record type passed to every presenter request; the tabs set it to "0" or "1".
     */
    private String currentType = "0";
    /**
     * Index of the expanded month, or -1 when none is expanded.
     */
    private int selectedPosition = 0;
    /**
     * Month row whose changes were last requested, or null when none was.
     */
    private ScoreDetailBean pendingBean;

    /**
     * Created in initView; setListeners registers its click listener on this adapter, so it must
     * exist by then.
     */
    private ScoreDetailAdapter scoreAdapter;
    /**
     * Subscription of the latest delayed scroll; each new scroll overwrites it, and it is also
     * passed to addDisposable.
     */
    private Disposable disposable;

    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }

    protected ScoreDetailPresenter buildPresenter() {
        return new ScoreDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_score_detail;
    }

    @Override
    public void initData() {
        super.initData();
        // Reset to the first tab's type so the first month list and every later change request
        // match tab 1.
        currentType = "0";
        ((ScoreDetailPresenter) presenter).loadMonthList(currentType);
        ((ScoreDetailPresenter) presenter).loadScore();
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("积分明细");
        // Starts empty; showScoreDetails replaces the data once the month list arrives.
        scoreAdapter = new ScoreDetailAdapter(context, new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(scoreAdapter);
        setEmptyView(scoreAdapter, R.mipmap.empty_score, "暂无明细", null);
    }

    @Override
    public void setListeners() {
        super.setListeners();
        scoreAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the month that is already expanded collapses it: the selection becomes
                // -1 and nothing is requested.
                if (selectedPosition == position) {
                    selectedPosition = -1;
                    scoreAdapter.setSelectedPosition(selectedPosition);
                } else {
                    selectedPosition = position;
                    scoreAdapter.setSelectedPosition(position);
                    ScoreDetailBean data = scoreAdapter.getItem(position);
                    // An empty change list means the month has not been filled yet, so its changes
                    // are requested; pendingBean lets showScoreChanges find the row by identity
                    // instead of by position.
                    if (data.getList().size() == 0) {
                        pendingBean = data;
                        ((ScoreDetailPresenter) presenter).loadScoreChanges(currentType, data.getYear(), data.getMonth());
                    } else {
                        // The month is already filled, so no request is made; only the first row
                        // gets the delayed scroll, as in showScoreChanges.
                        if (selectedPosition == 0) {
                            scrollToPosition(selectedPosition);
                        }
                    }
                }
            }
        });
    }

    /**
     * Waits 200 ms, then scrolls on the main thread; the view is checked for null because the
     * bound fields may have been cleared by the time the timer fires.
     */
    private void scrollToPosition(final int postion) {
        Observable
                .timer(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers
                        .mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onNext(@NonNull Long item) {
                        if (recyclerView != null) {
                            recyclerView.scrollToPosition(postion);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        // The timer emits once, so after it ends the stored subscription is
                        // disposed and the field cleared.
                        if (disposable != null && !disposable.isDisposed()) {
                            disposable.dispose();
                            disposable = null;
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (disposable != null && !disposable.isDisposed()) {
                            disposable.dispose();
                            disposable = null;
                        }
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Kept in the field and also passed to addDisposable along with the
                        // activity's other subscriptions.
                        disposable = d;
                        addDisposable(disposable);
                    }
                });
    }

    /**
     * Switching tabs reloads the month list for that type. showScoreDetails then resets the
     * selection to the first month.
     */
    @OnClick({R.id.rl_tab1, R.id.rl_tab2})
    public void onViewClicked(View view) {
        // Each tab shows its own underline and hides the other's before reloading the month list.
        switch (view.getId()) {
            case R.id.rl_tab1:
                tabLine1.setVisibility(View.VISIBLE);
                tabLine2.setVisibility(View.GONE);
                currentType = "0";
                ((ScoreDetailPresenter) presenter).loadMonthList(currentType);
                break;
            case R.id.rl_tab2:
                tabLine1.setVisibility(View.GONE);
                tabLine2.setVisibility(View.VISIBLE);
                currentType = "1";
                ((ScoreDetailPresenter) presenter).loadMonthList(currentType);
                break;
        }
    }

    @Override
    public void showScoreDetails(List<ScoreDetailBean> scoreDetailBeanList) {
        scoreAdapter.setNewData(scoreDetailBeanList);
        // With an empty list the selection and pendingBean keep their old values, and the adapter
        // shows its empty view.
        if (scoreDetailBeanList.size() > 0) {
            // The first month is expanded and loaded automatically; for example a new list of 6
            // months selects row 0 and requests changes for that row's year and month.
            selectedPosition = 0;
            scoreAdapter.setSelectedPosition(selectedPosition);
            ScoreDetailBean data = scoreDetailBeanList.get(0);
            pendingBean = data;
            ((ScoreDetailPresenter) presenter).loadScoreChanges(currentType, data.getYear(), data.getMonth());
        }
    }

    @Override
    public void showScoreChanges(List<ScoreChangeBean> scoreChangeBeanList) {
        // Results go to the row they were requested for, or are dropped when that row is no
        // longer listed.
        int position = pendingBean == null ? -1 : scoreAdapter.getData().indexOf(pendingBean);
        // A list replaced by a tab switch after the request gives -1 here, so those changes are
        // dropped.
        if (position >= 0) {
            // The changes are stored on the bean itself, so a later tap on this month sees a
            // non-empty list and makes no new request.
            pendingBean.setList(scoreChangeBeanList);
            scoreAdapter.notifyItemChanged(position);
            if (position == 0) {
                scrollToPosition(position);
            }
        }
    }

    @Override
    public void showScoreMessage(String usefulIntegral) {
        tvScore.setText(usefulIntegral);
    }
}
