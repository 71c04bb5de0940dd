/*
 * Shows the signed-in member's income page and fills it from a chain of presenter callbacks.
 * setListeners starts the member-packet and share-count loads. showMemberPacket fills the header
 * and income totals, then starts the teammate and team-consume loads, which fill the inviter card
 * and the team-level cards. memberPacket, shareCount, inviteMobile and inviteParentId hold the
 * latest callback data for the click handlers. showTeamConsume reads memberPacket's role type, so
 * it relies on that chain: in this class the team-consume load starts only after memberPacket has
 * been stored.
 */
package com.android.wanlink.app.user.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.ConfigBean;
import com.android.wanlink.app.bean.MemberPacketBean;
import com.android.wanlink.app.bean.ShareCountBean;
import com.android.wanlink.app.bean.TeamConsumeBean;
import com.android.wanlink.app.bean.TeammateBean;
import com.android.wanlink.app.user.adapter.IncomeTeamAdapter;
import com.android.wanlink.app.user.presenter.UserCenterPresenter;
import com.android.wanlink.app.user.view.TeamView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.base.TitleBarMvpActivity;
import com.android.wanlink.event.MessageEvent;
import com.android.wanlink.manager.UserManager;
import com.android.wanlink.util.CallPhoneHelper;
import com.android.wanlink.util.DensityUtils;
import com.android.wanlink.util.ImageLoader2;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Every presenter call in this class casts the base presenter field to UserCenterPresenter.
 */
public class IncomeActivity extends TitleBarMvpActivity implements TeamView {
    /**
     * Bundle key for the member's role type, sent to the detail, order, draw and team screens. It
     * is put only once memberPacket has loaded, so receiving screens can get a bundle without it.
     */
    public static final String ROLE_TYPE_KEY = "ROLE_TYPE";

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.iv_avatar1)
    ImageView ivAvatar1;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.tv_role)
    TextView tvRole;
    @BindView(R.id.tv_role1)
    TextView tvRole1;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_code1)
    TextView tvCode1;

    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_today)
    TextView tvToday;
    @BindView(R.id.tv_yesterday)
    TextView tvYesterday;
    @BindView(R.id.tv_month)
    TextView tvMonth;

    /**
     * Today, month and total tabs plus the order count and amount for the first statistics group,
     * fed from shareCount's personal figures.
     */
    @BindView(R.id.tv_today1)
    TextView tvToday1;
    @BindView(R.id.tv_month1)
    TextView tvMonth1;
    @BindView(R.id.tv_sum1)
    TextView tvSum1;
    @BindView(R.id.tv_order_num1)
    TextView tvOrderNum1;
    @BindView(R.id.tv_order_money1)
    TextView tvOrderMoney1;

    /**
     * Same tab set for the second group, fed from shareCount's team figures.
     */
    @BindView(R.id.tv_today2)
    TextView tvToday2;
    @BindView(R.id.tv_month2)
    TextView tvMonth2;
    @BindView(R.id.tv_sum2)
    TextView tvSum2;
    @BindView(R.id.tv_order_num2)
    TextView tvOrderNum2;
    @BindView(R.id.tv_order_money2)
    TextView tvOrderMoney2;

    /**
     * Inviter card. showTeammate fills it and decides whether it is visible.
     */
    @BindView(R.id.iv_invite_avatar)
    ImageView ivInviteAvatar;
    @BindView(R.id.tv_invite_name)
    TextView tvInviteName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_invite_role)
    TextView tvInviteRole;
    @BindView(R.id.tv_vip_num1)
    TextView tvVipNum1;
    @BindView(R.id.tv_vip_num2)
    TextView tvVipNum2;
    @BindView(R.id.tv_vip_num3)
    TextView tvVipNum3;
    /**
     * Container that addTeamLevelView appends one card to per team level.
     */
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    /**
     * Apply overlay, shown when the invite row is tapped and no inviter phone number is known.
     */
    @BindView(R.id.apply_view)
    RelativeLayout applyView;
    @BindView(R.id.ll_distribute)
    LinearLayout llDistribute;
    @BindView(R.id.ll_invite)
    LinearLayout llInvite;

    /**
     * Empty until showTeammate runs. While it is empty, which TextUtils.isEmpty also treats null
     * as, the invite row opens the apply overlay instead of dialling.
     */
    private String inviteMobile = "";
    /**
     * Sent with submitApply. It is still the empty string if the user confirms before any teammate
     * data has arrived.
     */
    private String inviteParentId = "";

    /**
     * Null until the first showMemberPacket. Click handlers check it before reading the role type
     * or invite code.
     */
    private MemberPacketBean memberPacket;
    /**
     * Null until showShareCount. Before that, a statistics tab click only changes the tab styling.
     */
    private ShareCountBean shareCount;

    @Override
    protected BasePresenter createPresenter() {
        return createUserCenterPresenter();
    }

    /**
     * Protected so a subclass can return its own UserCenterPresenter. The casts in this class
     * require the result to be one.
     */
    protected UserCenterPresenter createUserCenterPresenter() {
        return new UserCenterPresenter();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_income;
    }

    /**
     * Opts this screen in to event bus delivery so that onEvent receives MessageEvent posts.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void setListeners() {
        super.setListeners();
        ((UserCenterPresenter) presenter).loadMemberPacket();
        ((UserCenterPresenter) presenter).loadShareCount();
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("我的收益");
        // The remote banner replaces the layout's image only when the config entry exists and has
        // a non-empty value. The placeholder and a corner value of 12 go to the loader.
        ConfigBean bean = UserManager.getInstance().findConfigByCode("my_income_logo");
        if (bean != null && !TextUtils.isEmpty(bean.getValue())) {
            ImageLoader2.loadRoundedBanner(context, bean, imageView, R.mipmap.income_banner, 12);
        }
    }

    @Override
    public void initData() {
        super.initData();
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The pinned top bar appears once the page has scrolled past 64 dp. For example,
                // if dp2px(64) gives 192 px, a scrollY of 200 shows rlTop and 150 hides it again.
                if (scrollY > DensityUtils.dp2px(64.0F)) {
                    rlTop.setVisibility(View.VISIBLE);
                } else {
                    rlTop.setVisibility(View.GONE);
                }
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Only events of type 16 trigger a user-info reload. All other event types are ignored
        // here.
        if (event.getType() == 16) {
            ((UserCenterPresenter) presenter).loadUserInfo();
        }
    }

    /**
     * Resets all three tabs to white with color444 text, then highlights just the one matching
     * type, where 1 is left, 2 is center and 3 is right. Without the reset, a previously selected
     * tab would stay highlighted. Any other type leaves all three unselected.
     */
    private void setTabStyle(int type, TextView tabLeft, TextView tabCenter, TextView tabRight) {
        tabLeft.setBackgroundResource(R.color.white);
        tabLeft.setTextColor(context.getResources().getColor(R.color.color444));
        tabCenter.setBackgroundResource(R.color.white);
        tabCenter.setTextColor(context.getResources().getColor(R.color.color444));
        tabRight.setBackgroundResource(R.color.white);
        tabRight.setTextColor(context.getResources().getColor(R.color.color444));
        switch (type) {
            case 1:
                tabLeft.setBackgroundResource(R.drawable.shape_app_solid14);
                tabLeft.setTextColor(context.getResources().getColor(R.color.white));
                break;
            case 2:
                tabCenter.setBackgroundResource(R.drawable.shape_app_solid14);
                tabCenter.setTextColor(context.getResources().getColor(R.color.white));
                break;
            case 3:
                tabRight.setBackgroundResource(R.drawable.shape_app_solid14);
                tabRight.setTextColor(context.getResources().getColor(R.color.white));
                break;
        }
    }


    @OnClick({R.id.tv_income, R.id.tv_order, R.id.tv_today1, R.id.tv_month1, R.id.tv_sum1,
            R.id.tv_today2, R.id.tv_month2, R.id.tv_sum2, R.id.tv_detail, R.id.tv_draw,
            R.id.rl_invite, R.id.rl_team, R.id.tv_explain, R.id.tv_copy, R.id.tv_code1,
            R.id.rl_distribute1, R.id.rl_distribute2, R.id.iv_apply_close, R.id.tv_apply_cancel, R.id.tv_apply_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_income://收益
            case R.id.tv_detail:
                // The bundle is always passed, even when it is empty because memberPacket has not
                // loaded yet.
                Bundle bundle = new Bundle();
                if (memberPacket != null) {
                    bundle.putInt(ROLE_TYPE_KEY, memberPacket.getRoleType());
                }
                openActivity(IncomeDetailActivity.class, bundle);
                break;
            case R.id.tv_order://订单
                Bundle bundle1 = new Bundle();
                if (memberPacket != null) {
                    bundle1.putInt(ROLE_TYPE_KEY, memberPacket.getRoleType());
                }
                openActivity(IncomeOrderActivity.class, bundle1);
                break;
            // Personal group: today, month and total map to getToday, getMonth and getAll. The
            // styling changes whether or not data exists.
            case R.id.tv_today1:
                setTabStyle(1, tvToday1, tvMonth1, tvSum1);
                if (shareCount != null) {
                    ShareCountBean.CountBean dayBean = shareCount.getToday();
                    tvOrderNum1.setText(String.valueOf(dayBean.getOrderNum()));
                    tvOrderMoney1.setText(dayBean.getTotalPrice());
                }
                break;
            case R.id.tv_month1:
                setTabStyle(2, tvToday1, tvMonth1, tvSum1);
                if (shareCount != null) {
                    ShareCountBean.CountBean monthBean = shareCount.getMonth();
                    tvOrderNum1.setText(String.valueOf(monthBean.getOrderNum()));
                    tvOrderMoney1.setText(monthBean.getTotalPrice());
                }
                break;
            case R.id.tv_sum1:
                setTabStyle(3, tvToday1, tvMonth1, tvSum1);
                if (shareCount != null) {
                    ShareCountBean.CountBean allBean = shareCount.getAll();
                    tvOrderNum1.setText(String.valueOf(allBean.getOrderNum()));
                    tvOrderMoney1.setText(allBean.getTotalPrice());
                }
                break;
            // Team group: the same three tabs read getTeamToday, getTeamMonth and getTeamAll and
            // write to the "2" views.
            case R.id.tv_today2:
                setTabStyle(1, tvToday2, tvMonth2, tvSum2);
                if (shareCount != null) {
                    ShareCountBean.CountBean dayBean = shareCount.getTeamToday();
                    tvOrderNum2.setText(String.valueOf(dayBean.getOrderNum()));
                    tvOrderMoney2.setText(dayBean.getTotalPrice());
                }
                break;
            case R.id.tv_month2:
                setTabStyle(2, tvToday2, tvMonth2, tvSum2);
                if (shareCount != null) {
                    ShareCountBean.CountBean monthBean = shareCount.getTeamMonth();
                    tvOrderNum2.setText(String.valueOf(monthBean.getOrderNum()));
                    tvOrderMoney2.setText(monthBean.getTotalPrice());
                }
                break;
            case R.id.tv_sum2:
                setTabStyle(3, tvToday2, tvMonth2, tvSum2);
                if (shareCount != null) {
                    ShareCountBean.CountBean allBean = shareCount.getTeamAll();
                    tvOrderNum2.setText(String.valueOf(allBean.getOrderNum()));
                    tvOrderMoney2.setText(allBean.getTotalPrice());
                }
                break;
            case R.id.tv_draw:
                Bundle bundle2 = new Bundle();
                if (memberPacket != null) {
                    bundle2.putInt(ROLE_TYPE_KEY, memberPacket.getRoleType());
                }
                openActivity(IncomeDrawActivity.class, bundle2);
                break;
            // When the inviter's number is known, this dials it through CallPhoneHelper. Otherwise
            // it shows the apply overlay, whose confirm button submits inviteParentId.
            case R.id.rl_invite:
                if (TextUtils.isEmpty(inviteMobile)) {
                    applyView.setVisibility(View.VISIBLE);
                } else {
                    CallPhoneHelper.callPhone(this, inviteMobile);
                }
                break;
            case R.id.rl_team:
                Bundle bundle3 = new Bundle();
                if (memberPacket != null) {
                    bundle3.putInt(ROLE_TYPE_KEY, memberPacket.getRoleType());
                }
                openActivity(TeamActivity.class, bundle3);
                break;
            // WebViewActivity receives a title and the config code "member_income" under the keys
            // TITLE and CONFIG_TYPE.
            case R.id.tv_explain://收益到账说明
                Bundle bundle4 = new Bundle();
                bundle4.putString("TITLE", "收益到账说明");
                bundle4.putString("CONFIG_TYPE", "member_income");
                openActivity(WebViewActivity.class, bundle4);
                break;
            case R.id.rl_distribute1:
                openActivity(DitributeActivity.class);
                break;
            case R.id.rl_distribute2:
                openActivity(TeamDitributeActivity.class);
                break;
            case R.id.tv_apply_cancel:
            case R.id.iv_apply_close:
                applyView.setVisibility(View.GONE);
                break;
            // Hides the overlay before submitting, so the overlay is gone whatever the submit
            // result.
            case R.id.tv_apply_confirm:
                applyView.setVisibility(View.GONE);
                ((UserCenterPresenter) presenter).submitApply(inviteParentId);
                break;
            case R.id.tv_copy:
            case R.id.tv_code1:
                // Copies the invite code as plain text. If memberPacket is still null, nothing
                // happens and no toast is shown. Any exception from the clipboard service shows
                // the failure toast instead.
                try {
                    if (memberPacket != null) {
                        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clipData = ClipData.newPlainText("邀请码", memberPacket.getInviteCode());
                        cm.setPrimaryClip(clipData);
                        showToast("复制成功");
                    }
                } catch (Exception e) {
                    showToast("复制失败");
                    e.printStackTrace();
                }
                break;
        }
    }


    @Override
    public void showTeamMessage(String num) {
        // Writes to the same view that showMemberPacket fills with the current income, so
        // whichever callback arrives last decides the text.
        tvIncome.setText(num);
    }

    @Override
    public void showMemberPacket(MemberPacketBean bean) {
        // Stored first so that the click handlers, showTeammate and the team-consume callback
        // started below can read the role type.
        this.memberPacket = bean;
        //会员信息
        ImageLoader2.loadAvatar(context, bean.getHeadImg(), ivAvatar);
        ImageLoader2.loadAvatar(context, bean.getHeadImg(), ivAvatar1);
        tvName.setText(bean.getNickName());
        tvName1.setText(bean.getNickName());
        tvCode.setText("邀请码" + bean.getInviteCode());
        tvCode1.setText("邀请码" + bean.getInviteCode());
        // The distribution section is hidden first, then shown again only for roles 3 and 4. Role
        // 4 also hides the inviter card. Any role other than 2, 3 or 4 gets the default label.
        llDistribute.setVisibility(View.GONE);
        int roleType = bean.getRoleType();
        if (roleType == 2) {
            tvRole.setText("星悦卡会员");
            tvRole1.setText("星悦卡会员");
        } else if (roleType == 3) {
            tvRole.setText("销售经理");
            tvRole1.setText("销售经理");
            llDistribute.setVisibility(View.VISIBLE);
        } else if (roleType == 4) {
            tvRole.setText("合伙人");
            tvRole1.setText("合伙人");
            llDistribute.setVisibility(View.VISIBLE);
            llInvite.setVisibility(View.GONE);
        } else {
            tvRole.setText("普通会员");
            tvRole1.setText("普通会员");
        }
        //收益
        MemberPacketBean.IncomeBean incomeBean = bean.getIncome();
        // Income figures arrive as strings and are shown exactly as received.
        tvTotal.setText(incomeBean.getIncomeAmountCount());
        tvIncome.setText(incomeBean.getCurrentIncome());
        tvToday.setText(incomeBean.getIncomeAmountCountToday());
        tvYesterday.setText(incomeBean.getIncomeAmountCountYesterday());
        tvMonth.setText(incomeBean.getIncomeAmountCountMonth());

        ((UserCenterPresenter) presenter).loadTeammates();
        ((UserCenterPresenter) presenter).loadTeamConsume();
    }

    @Override
    public void showShareCount(ShareCountBean bean) {
        // Both groups are filled from their "today" counts, whatever tab was selected before this
        // callback.
        this.shareCount = bean;
        ShareCountBean.CountBean dayBean = bean.getToday();
        tvOrderNum1.setText(String.valueOf(dayBean.getOrderNum()));
        tvOrderMoney1.setText(dayBean.getTotalPrice());
        ShareCountBean.CountBean teamBean = bean.getTeamToday();
        tvOrderNum2.setText(String.valueOf(teamBean.getOrderNum()));
        tvOrderMoney2.setText(teamBean.getTotalPrice());
    }

    @Override
    public void showTeammate(TeammateBean bean) {
        // The parent id is kept even when the card ends up hidden, and submitApply uses it later.
        inviteParentId = bean.getParentId();
        // The card stays hidden while no member packet is known or the member has role 4.
        // Otherwise it shows only when both the parent id and the parent name are non-empty.
        if (memberPacket == null || memberPacket.getRoleType() == 4) {
            llInvite.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(inviteParentId) || TextUtils.isEmpty(bean.getParentName())) {
                llInvite.setVisibility(View.GONE);
            } else {
                llInvite.setVisibility(View.VISIBLE);
            }
        }
        //邀请人信息
        ImageLoader2.loadAvatar(context, bean.getParentImgUrl(), ivInviteAvatar);
        tvInviteName.setText(bean.getParentName());

        // When the number is empty, the row shows the "联系Ta" prompt, and tapping the invite row
        // opens the apply overlay.
        inviteMobile = bean.getParentMobile();
        if (TextUtils.isEmpty(inviteMobile)) {
            tvMobile.setText("联系Ta");
        } else {
            tvMobile.setText(inviteMobile);
        }
        // The parent role arrives as a string. Comparing with "2".equals(...) means a null or
        // unknown value falls through to the default label.
        String roleType = bean.getParentRoleType();
        if ("2".equals(roleType)) {
            tvInviteRole.setText("星悦卡会员");
        } else if ("3".equals(roleType)) {
            tvInviteRole.setText("销售经理");
        } else if ("4".equals(roleType)) {
            tvInviteRole.setText("合伙人");
        } else {
            tvInviteRole.setText("普通会员");
        }
        tvVipNum1.setText(String.valueOf(bean.getNormal()));
        tvVipNum2.setText(String.valueOf(bean.getOptimization()));
        tvVipNum3.setText(String.valueOf(bean.getVip()));
    }

    @Override
    public void showTeamConsume(TeamConsumeBean bean) {
        // The number of cards depends on the role: role 3 gets levels 1 and 2, role 4 gets levels
        // 1 to 3, and every other role gets level 1 only. Each call appends new cards, and nothing
        // here clears llContent first.
        TeamConsumeBean.LevelBean level1 = bean.getLevel1();
        TeamConsumeBean.LevelBean level2 = bean.getLevel2();
        TeamConsumeBean.LevelBean level3 = bean.getLevel3();
        addTeamLevelView(1, level1);
        int roleType = memberPacket.getRoleType();
        if (roleType == 3) {
            addTeamLevelView(2, level2);
        } else if (roleType == 4) {
            addTeamLevelView(2, level2);
            addTeamLevelView(3, level3);
        }
    }


    private void addTeamLevelView(int type, TeamConsumeBean.LevelBean levelBean) {
        // Inflated with no parent. The card is attached only at the end, through
        // llContent.addView.
        View itemView = LayoutInflater.from(context).inflate(R.layout.view_income_team, null);
        ImageView ivIcon = itemView.findViewById(R.id.iv_icon);
        TextView tvName = itemView.findViewById(R.id.tv_name);
        if (type == 1) {
            ivIcon.setImageResource(R.mipmap.income_team_award1);
            tvName.setText("我的金牌团队消费额");
        } else if (type == 2) {
            ivIcon.setImageResource(R.mipmap.income_team_award2);
            tvName.setText("我的银牌团队消费额");
        } else if (type == 3) {
            ivIcon.setImageResource(R.mipmap.income_team_award3);
            tvName.setText("我的铜牌团队消费额");
        }

        // Tapping the card title opens ConsumeActivity with TEAM_TYPE set to the level as a
        // string, for example "2" for the second card.
        itemView.findViewById(R.id.ll_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("TEAM_TYPE", String.valueOf(type));
                openActivity(ConsumeActivity.class, bundle);
            }
        });

        RecyclerView recyclerView = itemView.findViewById(R.id.recyclerView);
        // Vertical scrolling is turned off so the list does not scroll on its own inside the
        // NestedScrollView.
        recyclerView.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // The card starts on the day data, matching the day tab.
        IncomeTeamAdapter adapter = new IncomeTeamAdapter(context, levelBean.getDay());
        recyclerView.setAdapter(adapter);

        View emptyView = LayoutInflater.from(context).inflate(R.layout.view_income_empty, null);
        // The empty placeholder is a fixed 50 dp tall and fills the width. It is shown when the
        // current list has no rows.
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(50.0F)));
        adapter.setEmptyView(emptyView);

        TextView todayView = itemView.findViewById(R.id.tv_today);
        TextView monthView = itemView.findViewById(R.id.tv_month);
        TextView sumView = itemView.findViewById(R.id.tv_sum);
        // Each tab restyles the three tabs in this card and swaps the adapter's data for the
        // matching list held in levelBean. The tabs of other cards are not affected.
        todayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTabStyle(1, todayView, monthView, sumView);
                adapter.setNewData(levelBean.getDay());
            }
        });
        monthView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTabStyle(2, todayView, monthView, sumView);
                adapter.setNewData(levelBean.getMonth());
            }
        });
        sumView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTabStyle(3, todayView, monthView, sumView);
                adapter.setNewData(levelBean.getAll());
            }
        });
        // Cards are appended in call order, so they appear as level 1, then 2, then 3.
        llContent.addView(itemView);
    }
}
