/*
 * Shows a list of recommended inviters and hands the tapped one back to the caller as an activity
 * result. The presenter comes from createPresenter and starts loading in setListeners. It answers
 * through showRecommendList, which swaps the list in the adapter. Tapping a row puts that row's
 * invite code, nickname and avatar into the result Intent under the three key constants, then
 * finishes. Callers start this screen with REQUEST_INVITER and read the same keys back.
 */
package com.android.wanlink.app.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.RecommendBean;
import com.android.wanlink.app.home.adapter.RecommendAdapter;
import com.android.wanlink.app.home.presenter.RecommendPresenter;
import com.android.wanlink.app.home.view.RecommendListView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.base.TitleBarMvpActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class RecommendActivity extends TitleBarMvpActivity implements RecommendListView {

    /**
     * Extra keys shared with the caller, which reads the result back under these same three
     * constants.
     */
    public static final String INVITER_CODE_KEY = "INVIITER_CODE";
    public static final String INVITER_NAME_KEY = "INVIITER_NAME";
    public static final String INVITER_AVATAR_KEY = "INVIITER_AVATAR";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private RecommendAdapter recommendAdapter;
    private List<RecommendBean> recommendBeans = new ArrayList<>();
    /**
     * Request code callers pass when starting this screen; RegisterActivity matches it in
     * onActivityResult.
     */
    public static final int REQUEST_INVITER = 1;


    @Override
    protected BasePresenter createPresenter() {
        // Delegates to a protected factory so a subclass can supply its own RecommendPresenter;
        // setListeners casts presenter to that type, so the factory must return one.
        return createRecommendPresenter();
    }

    protected RecommendPresenter createRecommendPresenter() {
        return new RecommendPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recommend;
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("同城邀请人推荐");
        recommendAdapter = new RecommendAdapter(context, recommendBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(recommendAdapter);
        addDividerDecoration(recyclerView);
        recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // This reads the field that showRecommendList points at the adapter's list, so
                // position indexes the row that was tapped.
                RecommendBean recommendBean = recommendBeans.get(position);
                Intent intent = new Intent();
                intent.putExtra(INVITER_CODE_KEY, recommendBean.getInviteCode());
                intent.putExtra(INVITER_NAME_KEY, recommendBean.getNickName());
                intent.putExtra(INVITER_AVATAR_KEY, recommendBean.getHeadImg());
                // The chosen inviter reaches the caller only through this RESULT_OK Intent, and
                // finish then returns control to it.
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void setListeners() {
        // The load starts here, after initView has created the adapter that showRecommendList writes
        // into.
        super.setListeners();
        ((RecommendPresenter) presenter).loadRecommend();
    }

    @Override
    public void showRecommendList(List<RecommendBean> recommendBeans) {
        this.recommendBeans = recommendBeans;
        // The field and the adapter now hold the same received list; an empty list leaves the
        // recycler with no rows.
        recommendAdapter.setNewData(recommendBeans);
        recommendAdapter.notifyDataSetChanged();
    }
}
