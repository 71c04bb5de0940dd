/*
 * BaseFragment with a presenter: createPresenter runs in onCreate and the result is attached with
 * this fragment as its view. It is detached in onDestroy, after the base class has unregistered
 * from EventBus. The class also adds list helpers for BaseQuickAdapter screens (divider, empty
 * view, end-of-list footer). It reports each visible period to Umeng analytics under the concrete
 * class name.
 */
package com.android.wanlink.base;

import io.reactivex.annotations.Nullable;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.wanlink.R;
import com.android.wanlink.widget.RecyclerViewDivider;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.analytics.MobclickAgent;

public abstract class MvpFragment<V, T extends BasePresenter<V>> extends BaseFragment {
    protected T presenter;

    protected abstract T createPresenter();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //初始化当前的presenter
        presenter = createPresenter();
        // A null presenter is allowed; such a fragment skips both attach and detach.
        if (presenter != null) {
            // Unchecked cast: the subclass itself must implement V, or the presenter's later view
            // calls fail.
            presenter.attachView((V) this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    public void addDividerDecoration(RecyclerView recyclerView) {
        recyclerView.addItemDecoration(new RecyclerViewDivider.Builder(this.context)
                .setOrientation(1)
                .setStyle(3)
                .setColorRes(R.color.line)
                .setSize(1.0F)
                .setMargin(0.0F)
                .build());
    }

    public void setEmptyView(BaseQuickAdapter adapter, int emptyIcon, String emptyMessage, View.OnClickListener onClickListener) {
        // Inflated with no parent, so its layout params are set explicitly to fill the list area.
        View emptyView = getLayoutInflater().inflate(R.layout.view_empty, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        adapter.setEmptyView(emptyView);

        ImageView emptyIconView = (ImageView) emptyView.findViewById(R.id.empty_icon);
        emptyIconView.setImageResource(emptyIcon);

        TextView emptyTextView = (TextView) emptyView.findViewById(R.id.empty_text);
        emptyTextView.setText(emptyMessage);

        View emptyRefresh = emptyView.findViewById(R.id.empty_refresh);
        // Unlike TitleBarMvpActivity, the refresh view stays visible and is given the listener
        // even when it is null.
        emptyRefresh.setOnClickListener(onClickListener);

    }

    public TextView addNoMoreFooter(BaseQuickAdapter adapter) {
        TextView footer = new TextView(getActivity());
        // The height is 100 raw pixels, so the footer's size on screen depends on display density.
        footer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
        footer.setText("没有更多数据了");
        footer.setTextSize(14);
        footer.setTextColor(getResources().getColor(R.color.hint));
        footer.setGravity(Gravity.CENTER);
        adapter.addFooterView(footer);
        return footer;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause, so each visible period is logged under the subclass's
        // simple name.
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }
}
