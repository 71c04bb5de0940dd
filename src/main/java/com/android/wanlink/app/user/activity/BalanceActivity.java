/*
 * Shows balance records grouped by month under three tabs, each of which sets a type code of "0",
 * "1" or "2". Choosing a tab marks its underline and asks the presenter for that type's month
 * rows. showBalanceList then selects the first row and requests its changes, and
 * showBalanceChanges writes them into the row held in pendingBean. Tapping a row toggles its
 * selection and fetches its changes only when it holds none yet. Scrolling to the top row waits on
 * a timer whose subscription is disposed on completion, error or destroy.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.BalanceChangeBean;
import com.android.wanlink.app.bean.BalanceListBean;
import com.android.wanlink.app.user.adapter.BalanceAdapter;
import com.android.wanlink.app.user.presenter.BalanceDetailPresenter;
import com.android.wanlink.app.user.view.BalanceRecordView;
import com.android.wanlink.base.TitleBarMvpActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BalanceActivity extends TitleBarMvpActivity<BalanceRecordView, BalanceDetailPresenter> implements BalanceRecordView {

    @BindView(R.id.tab_line1)
    View tabLine1;
    @BindView(R.id.tab_line2)
    View tabLine2;
    @BindView(R.id.tab_line3)
    View tabLine3;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private BalanceAdapter adapter;
    /**
     * Type code sent with both presenter requests; "0", "1" and "2" match the first, second and
     * third tab.
     */
    private String type = "0";
    /**
     * Index of the selected month row, or -1 after the selected row is tapped again.
     */
    private int selectedPosition = 0;
    /**
     * Month row whose changes were last requested, or null when none was.
     */
    private BalanceListBean pendingBean;
    /**
     * Latest scroll timer subscription; each new timer replaces it, though every one is also
     * passed to addDisposable.
     */
    private Disposable disposable;

    @Override
    protected BalanceDetailPresenter createPresenter() {
        return new BalanceDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_balance;
    }

    @Override
    public void setListeners() {
        super.setListeners();

        // Runs the first load for the default type "0", so the first tab is underlined and its
        // months are requested when the screen starts.
        updateTabLines();
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("余额明细");

        adapter = new BalanceAdapter(context, new ArrayList<>());

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        setEmptyView(adapter, R.mipmap.empty_score, "暂无明细", null);
        addDividerDecoration(recyclerView);
    }

    /**
     * Hides all three underlines before showing one, so only the current tab is marked; a type
     * outside the three codes leaves none visible but still triggers a load.
     */
    private void updateTabLines() {
        tabLine1.setVisibility(View.GONE);
        tabLine2.setVisibility(View.GONE);
        tabLine3.setVisibility(View.GONE);
        if ("0".equals(type)) {
            tabLine1.setVisibility(View.VISIBLE);
        } else if ("1".equals(type)) {
            tabLine2.setVisibility(View.VISIBLE);
        } else if ("2".equals(type)) {
            tabLine3.setVisibility(View.VISIBLE);
        }

        presenter.loadBalanceList(type);
    }

    @Override
    public void initData() {
        super.initData();

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the selected row again clears the selection with -1. For example, with
                // row 2 selected, a tap on row 2 deselects it and requests nothing.
                if (selectedPosition == position) {
                    selectedPosition = -1;
                    BalanceActivity.this.adapter.setSelectedPosition(selectedPosition);
                } else {
                    selectedPosition = position;
                    BalanceActivity.this.adapter.setSelectedPosition(selectedPosition);
                    
                    BalanceListBean bean = (BalanceListBean) BalanceActivity.this.adapter.getItem(position);
                    // An empty record list is treated as not yet loaded, so its changes are
                    // requested; a top row that already has records only needs scrolling.
                    if (bean.getList().size() == 0) {
                        pendingBean = bean;
                        presenter.loadBalanceChanges(bean.getYear(), bean.getMonth(), type);
                    } else if (selectedPosition == 0) {
                        scrollToPosition(selectedPosition);
                    }
                }
            }
        });
    }

    private void scrollToPosition(final int position) {
        // Scrolls after a 200 ms delay on the main thread, and onNext skips the scroll if
        // recyclerView was cleared in the meantime.
        Observable.timer(200, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                disposable = d;
                addDisposable(disposable);
            }

            @Override
            public void onNext(@NonNull Long aLong) {
                if (recyclerView != null) {
                    recyclerView.scrollToPosition(position);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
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
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Disposes the latest timer in case it is still pending when the screen goes away.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }

    @OnClick({R.id.rl_tab1, R.id.rl_tab2, R.id.rl_tab3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_tab1:
                type = "0";
                updateTabLines();
                break;
            case R.id.rl_tab2:
                type = "1";
                updateTabLines();
                break;
            case R.id.rl_tab3:
                type = "2";
                updateTabLines();
                break;
            default:
                break;
        }
    }

    @Override
    public void showBalanceList(List<BalanceListBean> list) {
        adapter.setNewData(list);
        // A non-empty reply selects row 0 and fetches its changes at once; an empty one leaves
        // selectedPosition as it was.
        if (list.size() > 0) {
            selectedPosition = 0;
            adapter.setSelectedPosition(selectedPosition);

            BalanceListBean bean = list.get(0);
            pendingBean = bean;
            presenter.loadBalanceChanges(bean.getYear(), bean.getMonth(), type);
        }
    }

    @Override
    public void showBalanceChanges(List<BalanceChangeBean> list) {
        // The reply may arrive after the selection changed or the list was replaced. Its records
        // go to the row they were requested for, or are dropped when that row is no longer listed.
        int position = pendingBean == null ? -1 : adapter.getData().indexOf(pendingBean);
        if (position >= 0) {
            // The records are stored on the row itself, so a later tap on that row finds a
            // non-empty list and skips the request.
            pendingBean.setList(list);

            adapter.notifyItemChanged(position);

            // Only the top row triggers the delayed scroll, the same as in the item-click path.
            if (position == 0) {
                scrollToPosition(position);
            }
        }
    }
}
