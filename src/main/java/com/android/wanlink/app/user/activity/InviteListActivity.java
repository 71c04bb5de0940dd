/*
 * Shows the members a user has invited for one member type: a header with two totals above a paged
 * list. initView reads the type from the intent, and the type picks the title, the header
 * background and which part of the InviteBean summary fills the header. setListeners asks
 * InvitePresenter for the summary and for page pageNum, and the results come back through
 * showInvite and showInviteList. pageNum is shared by the load-more listener, the empty-view retry
 * and showInviteList, which uses it to choose between replacing and appending rows.
 */
package com.android.wanlink.app.user.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.InviteBean;
import com.android.wanlink.app.bean.InviteListBean;
import com.android.wanlink.app.bean.InviteRuleBean;
import com.android.wanlink.app.user.adapter.InviteAdapter;
import com.android.wanlink.app.user.presenter.InvitePresenter;
import com.android.wanlink.app.user.view.InviteView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.base.TitleBarMvpActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class InviteListActivity extends TitleBarMvpActivity implements InviteView {
    /**
     * Intent extra key. A value of "00" or "11" selects its own header and totals, and any other
     * value, including a missing one, falls to the third branch.
     */
    public static final String MEMBER_TYPE_KEY = "MEMBER_TYPE";
    private InviteAdapter adapter;
    /**
     * 1-based page last requested. The empty-view retry resets it to 1 and load-more raises it by
     * one before each request.
     */
    private int pageNum = 1;
    /**
     * Default type, which initView overwrites with whatever the intent carries.
     */
    private String memberType = "00";
    private List<InviteListBean.RecordsBean> records = new ArrayList<>();
    @BindView(R.id.tv_num1)
    TextView tvNum1;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;
    @BindView(R.id.tv_num2)
    TextView tvNum2;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private TextView noMoreView;

    @Override
    protected BasePresenter createPresenter() {
        return newInvitePresenter();
    }

    protected InvitePresenter newInvitePresenter() {
        return new InvitePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_list;
    }

    /**
     * The header summary and the list page are requested together, so memberType should already
     * hold the intent value by this point.
     */
    @Override
    public void setListeners() {
        super.setListeners();
        ((InvitePresenter) presenter).loadInviteInfo();
        ((InvitePresenter) presenter).loadInviteList(memberType, pageNum);
    }

    @Override
    public void initView() {
        super.initView();
        // getStringExtra returns null when the extra is absent, and null matches neither "00" nor
        // "11", so the else branch is taken.
        memberType = getIntent().getStringExtra(MEMBER_TYPE_KEY);
        if ("00".equals(memberType)) {
            setTitleText("推荐的普通会员");
            llHeader.setBackgroundResource(R.mipmap.invite_header_bg00);
        } else if ("11".equals(memberType)) {
            setTitleText("推荐的优选卡会员");
            llHeader.setBackgroundResource(R.mipmap.invite_header_bg11);
        } else {
            setTitleText("推荐的悦家卡会员");
            llHeader.setBackgroundResource(R.mipmap.invite_header_bg01);
        }
        adapter = new InviteAdapter(this, records);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        addDividerDecoration(recyclerView);
        // Retry from the empty view starts over at page 1, so showInviteList replaces the rows
        // rather than appending to them.
        setEmptyView(adapter, R.mipmap.empty_order, "还没有邀请记录", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageNum = 1;
                ((InvitePresenter) presenter).loadInviteList(memberType, pageNum);
            }
        });
        noMoreView = addNoMoreFooter(adapter);
    }

    @Override
    public void initData() {
        super.initData();
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number is raised before the request, so the response that arrives
                // afterwards is treated as an appended page.
                pageNum++;
                ((InvitePresenter) presenter).loadInviteList(memberType, pageNum);
            }
        }, recyclerView);
    }

    @Override
    public void showInviteList(InviteListBean inviteListBean) {
        // Page 1 replaces the adapter data, which covers both the first load and a retry; every
        // later page is appended after the rows already shown.
        if (pageNum == 1) {
            adapter.setNewData(inviteListBean.getRecords());
        } else {
            adapter.addData(inviteListBean.getRecords());
        }
        adapter.loadMoreComplete();
        // Paging stops once the returned current page reaches the page count. For example, current
        // 2 of 2 pages shows the no-more footer and disables load-more, while current 1 of 3 hides
        // it and keeps load-more on.
        if (inviteListBean.getCurrent() >= inviteListBean.getPages()) {
            noMoreView.setVisibility(View.VISIBLE);
            adapter.setEnableLoadMore(false);
        } else {
            noMoreView.setVisibility(View.GONE);
            adapter.setEnableLoadMore(true);
        }
    }

    @Override
    public void showInviteRule(InviteRuleBean inviteRuleBean) {

    }

    @Override
    public void showInvite(InviteBean inviteBean) {
        // Each type reads its own bucket: amount goes to tvNum1 and count to tvNum2.
        if ("00".equals(memberType)) {
            tvNum1.setText(String.valueOf(inviteBean.getPutong().getAmount()));
            tvNum2.setText(String.valueOf(inviteBean.getPutong().getCount()));
        } else if ("11".equals(memberType)) {
            tvNum1.setText(String.valueOf(inviteBean.getYouxuan().getAmount()));
            tvNum2.setText(String.valueOf(inviteBean.getYouxuan().getCount()));
        } else {
            tvNum1.setText(String.valueOf(inviteBean.getWanlin().getAmount()));
            tvNum2.setText(String.valueOf(inviteBean.getWanlin().getCount()));
        }
    }
}
