/*
 * Team screen showing member counts and a paged list of members, filtered by member type and
 * ordered by a sort choice. memberType, sortType, keyword and pageNum are the shared query state:
 * every load passes all four to loadTeamDetail. showTeamDetail replaces the list when pageNum is 1
 * and appends otherwise. Tabs and dropdown choices reset pageNum to 1, while load-more increments
 * it. Each filter bar exists twice, inline and pinned at the top after scrolling, and both copies
 * keep the same captions and open state.
 */
package com.android.wanlink.app.user.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.TeamDetailBean;
import com.android.wanlink.app.user.adapter.TeamAdapter;
import com.android.wanlink.app.user.presenter.TeamPresenter;
import com.android.wanlink.app.user.view.TeamDetailView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.base.TitleBarMvpActivity;
import com.android.wanlink.util.CallPhoneHelper;
import com.android.wanlink.util.DensityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class TeamActivity extends TitleBarMvpActivity implements TeamDetailView {

    @BindView(R.id.tv_normal_num)
    TextView tvNormalNum;
    @BindView(R.id.tv_vip_num)
    TextView tvVipNum;
    @BindView(R.id.tv_manager_num)
    TextView tvManagerNum;
    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    @BindView(R.id.ll_tab4)
    LinearLayout llTab4;
    @BindView(R.id.tv_select1)
    TextView tvSelect1;
    @BindView(R.id.tv_select12)
    TextView tvSelect12;
    @BindView(R.id.iv_arrow1)
    ImageView ivArrow1;
    @BindView(R.id.iv_arrow12)
    ImageView ivArrow12;
    @BindView(R.id.tv_select2)
    TextView tvSelect2;
    @BindView(R.id.tv_select22)
    TextView tvSelect22;
    @BindView(R.id.iv_arrow2)
    ImageView ivArrow2;
    @BindView(R.id.iv_arrow22)
    ImageView ivArrow22;
    @BindView(R.id.rv_select)
    RecyclerView rvSelect;
    @BindView(R.id.rv_select2)
    RecyclerView rvSelect2;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    @BindView(R.id.ll_select2)
    LinearLayout llSelect2;
    @BindView(R.id.ll_top_select)
    LinearLayout llTopSelect;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.apply_view)
    RelativeLayout applyView;
    private TeamAdapter adapter;
    /**
     * Set from the ROLE_TYPE extra; initView shows the fourth tab and its divider only for 4, so
     * handleExtras must run before initView.
     */
    private int roleType = 0;
    private String keyword = "";
    /**
     * Query codes sent as strings; a code is the index of the chosen label in memberTypes or
     * sortTypes.
     */
    private String memberType = "0";
    private String sortType = "0";
    /**
     * Page to request, starting at 1; a value of 1 also makes showTeamDetail reset the counts and
     * replace the rows.
     */
    private int pageNum = 1;
    /**
     * Member id remembered when the apply dialog opens and sent when tv_apply_confirm is tapped.
     */
    private String selectedMemberId = "";
    private View footerView;
    /**
     * Tells the shared filterAdapter's click handler which list is showing: 1 for member types,
     * any other value for sort orders.
     */
    private int filterTab = 1;
    private BaseQuickAdapter filterAdapter;

    private List<String> memberTypes = new ArrayList<>();
    private List<String> sortTypes = new ArrayList<>();

    @Override
    protected BasePresenter createPresenter() {
        return clearContainer();
    }

    protected TeamPresenter clearContainer() {
        return new TeamPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_team;
    }

    @Override
    public void handleExtras(Intent intent) {
        super.handleExtras(intent);
        roleType = intent.getIntExtra("ROLE_TYPE", 0);
    }

    @Override
    public void setListeners() {
        super.setListeners();
        // Cleared before filling so repeated calls do not duplicate labels; list positions double
        // as the codes sent, and selectType indexes memberTypes, so it must be filled before a tab
        // is tapped.
        memberTypes.clear();
        memberTypes.add("全部类型");
        memberTypes.add("直招会员");
        memberTypes.add("普通会员");
        memberTypes.add("优选卡会员");
        memberTypes.add("万邻卡会员");
        memberTypes.add("销售经理");
        sortTypes.clear();
        sortTypes.add("按加入时间");
        sortTypes.add("按销售贡献");
        sortTypes.add("按直招人数");
        ((TeamPresenter) presenter).loadTeamDetail(keyword, memberType, sortType, pageNum);
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("我的团队");
        if (roleType == 4) {
            line.setVisibility(View.VISIBLE);
            llTab4.setVisibility(View.VISIBLE);
        } else {
            line.setVisibility(View.GONE);
            llTab4.setVisibility(View.GONE);
        }
        // Vertical scrolling is turned off in these lists and left to the surrounding layout.
        rvSelect.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvSelect2.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // One adapter backs both dropdowns, so they always show the same entries; onViewClicked
        // swaps its data between the two label lists.
        filterAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_team_select, new ArrayList<String>()) {

            @Override
            protected void convert(BaseViewHolder holder, String s) {
                bindSelectItem(holder, s);
            }

            protected void bindSelectItem(final BaseViewHolder holder, String s) {
                holder.setText(R.id.text, s);
            }


        };
        rvSelect.setAdapter(filterAdapter);
        rvSelect2.setAdapter(filterAdapter);
        adapter = new TeamAdapter(context, new ArrayList<TeamDetailBean.RecordsBean>());
        recyclerView.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setAdapter(adapter);
        // Paging comes from refreshLayout's load-more rather than the adapter's, and
        // pull-to-refresh is off.
        adapter.setEnableLoadMore(false);
        // Footer that becomes visible once the last page has loaded.
        footerView = addNoMoreFooter(adapter);
        setEmptyView(adapter, R.mipmap.empty_order, "暂无数据", null);

        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);
    }

    @Override
    public void initData() {
        super.initData();
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Past 119dp, converted to pixels, the pinned filter bar appears; above that point
                // only the inline bar shows.
                if (scrollY > DensityUtils.dp2px(119.0F)) {
                    llTopSelect.setVisibility(View.VISIBLE);
                } else {
                    llTopSelect.setVisibility(View.GONE);
                }
            }
        });


        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A first tap on a row only selects it. Tapping the selected row again calls its
                // mobile number, or, when none is given, remembers its member id and opens the
                // apply dialog.
                if (TeamActivity.this.adapter .getSelectedPosition() == position) {
                    TeamDetailBean.RecordsBean recordsBean = (TeamDetailBean.RecordsBean) TeamActivity.this.adapter .getItem(position);
                    if (TextUtils.isEmpty(recordsBean .getMobile())) {
                        selectedMemberId = recordsBean .getMemberId();
                        applyView.setVisibility(View.VISIBLE);
                    } else {
                        CallPhoneHelper.callPhone(TeamActivity.this, recordsBean .getMobile());
                    }
                } else {//设置选中
                    TeamActivity.this.adapter .setSelectedPosition(position);
                }
            }
        });


        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances before the request, so showTeamDetail appends rather than replaces.
                pageNum++;
                ((TeamPresenter) presenter).loadTeamDetail(keyword, memberType, sortType, pageNum);
            }
        });

        filterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped position becomes the code: position 3 in the type list sets
                // memberType to "3" and puts memberTypes.get(3) in both captions; sort choices
                // work the same way with sortTypes.
                if (filterTab == 1) {
                    memberType = String.valueOf(position);
                    tvSelect1.setText(memberTypes.get(position));
                    tvSelect12.setText(memberTypes.get(position));
                } else {
                    sortType = String.valueOf(position);
                    tvSelect2.setText(sortTypes.get(position));
                    tvSelect22.setText(sortTypes.get(position));
                }
                llSelect.setVisibility(View.GONE);
                llSelect2.setVisibility(View.GONE);
                // Back to page 1, so the new filter's results replace the list.
                pageNum = 1;
                ((TeamPresenter) presenter).loadTeamDetail(keyword, memberType, sortType, pageNum);
            }
        });
    }


    @OnClick({R.id.ll_tab1, R.id.ll_tab2, R.id.ll_tab3, R.id.ll_tab4, R.id.rl_select1, R.id.rl_select12, R.id.rl_select2, R.id.rl_select22, R.id.iv_apply_close,R.id.tv_apply_cancel,R.id.tv_apply_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tabs map to fixed type codes 0, 2, 4 and 5; for example ll_tab3 calls selectType(4),
            // which sends "4" and shows memberTypes.get(4).
            case R.id.ll_tab1:
                selectType(0);
                break;
            case R.id.ll_tab2:
                selectType(2);
                break;
            case R.id.ll_tab3:
                selectType(4);
                break;
            case R.id.ll_tab4:
                selectType(5);
                break;
            case R.id.rl_select1:
            case R.id.rl_select12:
                //选择类型
                filterTab = 1;
                // Swaps the shared adapter's data first; if either dropdown is open, the tap
                // closes both, otherwise it opens both, so they stay in step.
                filterAdapter.setNewData(memberTypes);
                if (llSelect.getVisibility() == View.VISIBLE || llSelect2.getVisibility() == View.VISIBLE) {
                    llSelect.setVisibility(View.GONE);
                    llSelect2.setVisibility(View.GONE);
                } else {
                    llSelect.setVisibility(View.VISIBLE);
                    llSelect2.setVisibility(View.VISIBLE);
                }
                break;
            // Same toggle as above, but with the sort labels and filterTab set to 2.
            case R.id.rl_select2:
            case R.id.rl_select22:
                //选择排序
                filterTab = 2;
                filterAdapter.setNewData(sortTypes);
                if (llSelect.getVisibility() == View.VISIBLE || llSelect2.getVisibility() == View.VISIBLE) {
                    llSelect.setVisibility(View.GONE);
                    llSelect2.setVisibility(View.GONE);
                } else {
                    llSelect.setVisibility(View.VISIBLE);
                    llSelect2.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_apply_close:
            case R.id.tv_apply_cancel:
                applyView.setVisibility(View.GONE);
                break;
            case R.id.tv_apply_confirm:
                // The dialog closes before the request; selectedMemberId comes from the last
                // second tap on a row with no mobile number.
                applyView.setVisibility(View.GONE);
                ((TeamPresenter) presenter).applyTeam(selectedMemberId);
                break;
        }

    }

    /**
     * Sets the type code and both captions from memberTypes, closes the dropdowns and reloads from
     * page 1; type must be a valid index into memberTypes.
     */
    private void selectType(int type) {
        memberType = String.valueOf(type);
        tvSelect1.setText(memberTypes.get(type));
        tvSelect12.setText(memberTypes.get(type));
        llSelect.setVisibility(View.GONE);
        llSelect2.setVisibility(View.GONE);
        pageNum = 1;
        ((TeamPresenter) presenter).loadTeamDetail(keyword, memberType, sortType, pageNum);
    }

    @Override
    public void showTeamDetail(TeamDetailBean bean) {
        TeamDetailBean.TeammateDetailsBean detailsBean = bean.getTeammateDetails();
        // On the first page it refreshes the counts, clears the row selection with -1 so a stale
        // position is not kept, and replaces the rows; later pages are appended.
        if (pageNum == 1) {
            TeamDetailBean.TeammateCountBean countBean = bean.getTeammateCount();
            tvNormalNum .setText(countBean.getNormal());
            tvVipNum .setText(countBean.getVip());
            tvManagerNum .setText(countBean.getManager());
            tvTotalNum .setText(countBean.getTotal());
            adapter .setSelectedPosition(-1);
            adapter .setNewData(detailsBean.getRecords());
        } else {
            adapter .addData(detailsBean.getRecords());
        }
        // Stops the load-more indicator before deciding whether more pages remain.
        refreshLayout.finishLoadMore();
        // A current page at or past pages means the last page: current 3 of 3 shows the footer and
        // disables load-more, while current 1 of 3 hides the footer and keeps paging on.
        if (detailsBean.getCurrent() >= detailsBean.getPages()) {
            footerView.setVisibility(View.VISIBLE);
            refreshLayout.setEnableLoadMore(false);
        } else {
            footerView.setVisibility(View.GONE);
            refreshLayout.setEnableLoadMore(true);
        }
    }
}
