/*
 * Drives the personal-center screen: it shows either a login prompt or the member's avatar, name,
 * membership tier and sign-in state, fills a four-column shortcut grid, and sends taps to other
 * screens. Data comes from the cached user and member held by UserManager. initData runs on every
 * onResume and asks the presenter to reload. The UserView callbacks onRefreshDone (rebuilds the
 * header and grid) and showUser (fills counters and order badges) then apply the results. EventBus
 * MessageEvents refresh selected parts on the main thread, and a null memberBean is treated as
 * logged out, so most taps lead to the login screen.
 */
package com.android.wanlink.app.user.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.wanlink.R;
import com.android.wanlink.app.MainActivity;
import com.android.wanlink.app.bean.ConfigBean;
import com.android.wanlink.app.bean.MemberDtoBean;
import com.android.wanlink.app.bean.UserBean;
import com.android.wanlink.app.bean.UserGridBean;
import com.android.wanlink.app.order.activity.OrderListActivity;
import com.android.wanlink.app.order.activity.ServiceListActivity;
import com.android.wanlink.app.user.activity.AddressActivity;
import com.android.wanlink.app.user.activity.CollectActivity;
import com.android.wanlink.app.user.activity.CouponActivity;
import com.android.wanlink.app.user.activity.FansActivity;
import com.android.wanlink.app.user.activity.FollowActivity;
import com.android.wanlink.app.user.activity.IncomeActivity;
import com.android.wanlink.app.user.activity.InviteActivity;
import com.android.wanlink.app.user.activity.InviteCodeActivity;
import com.android.wanlink.app.user.activity.MessageActivity;
import com.android.wanlink.app.user.activity.MoneyActivity;
import com.android.wanlink.app.user.activity.MoreActivity;
import com.android.wanlink.app.user.activity.ScoreActivity;
import com.android.wanlink.app.user.activity.ScoreMallActivity;
import com.android.wanlink.app.user.activity.ServiceActivity;
import com.android.wanlink.app.user.activity.SignActivity;
import com.android.wanlink.app.user.activity.UserInfoActivity;
import com.android.wanlink.app.user.activity.WebViewActivity;
import com.android.wanlink.app.user.activity.WelfareActivity;
import com.android.wanlink.app.user.adapter.UserAdapter;
import com.android.wanlink.app.user.presenter.UserPresenter;
import com.android.wanlink.app.user.view.UserView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.base.MvpFragment;
import com.android.wanlink.event.MessageEvent;
import com.android.wanlink.manager.ActivityStack;
import com.android.wanlink.manager.UserManager;
import com.android.wanlink.util.ImageLoader2;
import com.android.wanlink.widget.dialog.CommonDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人中心界面
 */
public class UserFragment extends MvpFragment implements UserView {

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    @BindView(R.id.msg_num)
    TextView msgNum;

    @BindView(R.id.user_avatar)
    ImageView userAvatar;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_sign)
    TextView userSign;

    @BindView(R.id.tv_login)
    TextView tvLogin;

    @BindView(R.id.vip_icon)
    ImageView vipIcon;
    @BindView(R.id.vip_text)
    TextView vipText;
    @BindView(R.id.user_vip)
    ImageView userVip;
    @BindView(R.id.vip_btn)
    Button vipBtn;
    @BindView(R.id.user_copy_btn)
    Button copyBtn;

    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.tv_score)
    TextView tvScore;

    @BindView(R.id.order_pay_num)
    TextView orderPayNum;
    @BindView(R.id.order_delivery_num)
    TextView orderDeliveryNum;
    @BindView(R.id.order_receive_num)
    TextView orderReceiveNum;
    @BindView(R.id.order_service_num)
    TextView orderServiceNum;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private UserBean userBean;
    private MemberDtoBean memberBean;
    private UserAdapter userAdapter;
    private List<UserGridBean> gridItems;

    /**
     * Delegates to createPresenter2 so the presenter is always a UserPresenter, which the casts in
     * initData, onEvent and the logout dialog rely on.
     */
    @Override
    protected BasePresenter createPresenter() {
        return createPresenter2();
    }

    public static UserFragment newInstance() {
        return new UserFragment();
    }

    protected UserPresenter createPresenter2() {
        return new UserPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user;
    }

    @Override
    public void initImmersionBar() {
        // Light status-bar text on the app colour, with fitsSystemWindows so the content is laid
        // out below the bar.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .flymeOSStatusBarFontColor(R.color.white)
                .keyboardEnable(true)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appColor)
                .init();
    }

    @Override
    public void bindViews(View view) {
        super.bindViews(view);
        // The adapter must exist before updateUserInfo runs below, because initGridData hands it
        // the grid list through setNewData.
        userAdapter = new UserAdapter(context, new ArrayList<>());
        // 宫格布局
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(userAdapter);
        updateUserInfo();
    }

    @Override
    public void setListeners() {
        super.setListeners();

        userAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes gridItems, the same list last passed to setNewData.
                // Dispatching by icon id instead of position matters because hidden items shift
                // positions: a logged-in non-VIP grid has 8 entries, a VIP grid 11.
                int iconId = gridItems.get(position).getIconId();
                onGridItemClick(iconId);
            }
        });

    }

    /**
     * Always starts from the logged-out look (login text shown, name and tier image hidden) and
     * only switches to the member look once a member is found, so logging out leaves no stale
     * header.
     */
    private void updateUserInfo() {
        tvLogin.setVisibility(View.VISIBLE);
        userName.setVisibility(View.GONE);
        userVip.setVisibility(View.GONE);
        // The configured "normal_jump_describe" text is the default line under the tier, shown
        // when logged out or on the "00" tier.
        ConfigBean configBean = UserManager.getInstance().findConfigByCode("normal_jump_describe");
        if (configBean != null) {
            vipText.setText(configBean.getValue());
        }
        userBean = UserManager.getInstance().getUser();
        memberBean = UserManager.getInstance().getMemberDto();
        // The grid is rebuilt before the null-member return, so a logged-out user still gets a
        // grid, just without the VIP-only and exit entries.
        initGridData();
        if (memberBean == null) {
            return;
        }
        tvLogin.setVisibility(View.GONE);
        userName.setVisibility(View.VISIBLE);
        userVip.setVisibility(View.VISIBLE);

        ImageLoader2.loadAvatar(context, memberBean.getHeadImg(), userAvatar);
        userName.setText(memberBean.getNickName());
        // Tier id "00" shows the upgrade button, and "01" shows the invite code with a copy
        // button. Any other value, null included, shows an expiry date.
        String clsId = memberBean.getVipClsId();
        if ("00".equals(clsId)) {
            vipIcon.setVisibility(View.GONE);
            copyBtn.setVisibility(View.GONE);
            if (configBean != null) {
                vipText.setText(configBean.getValue());
            }
            userVip.setImageResource(R.mipmap.user_vip00);
            vipBtn.setText("升级会员");
        } else if ("01".equals(clsId)) {
            vipIcon.setVisibility(View.VISIBLE);
            copyBtn.setVisibility(View.VISIBLE);
            vipText.setText("邀请码:" + memberBean.getInviteCode());
            userVip.setImageResource(R.mipmap.user_vip01);
            vipBtn.setText("查看权益");
        } else {
            vipIcon.setVisibility(View.VISIBLE);
            copyBtn.setVisibility(View.GONE);
            // An empty or null expiry still prints the label with nothing after it.
            String expiredTime = memberBean.getExpiredTime();
            if (!TextUtils.isEmpty(expiredTime)) {
                // Only the first whitespace-separated token is kept, so a value like "A B" shows
                // "A". A whitespace-only value splits to an empty array, and the text is left
                // unchanged.
                String[] split = expiredTime.split("\\s");
                if (split.length > 0) {
                    vipText.setText("会员过期日期:" + split[0]);
                }
            } else {
                vipText.setText("会员过期日期:");
            }
            userVip.setImageResource(R.mipmap.user_vip11);
            vipBtn.setText("查看权益");
        }
        if (userBean.isIsSign()) {
            userSign.setText("已签到");
        } else {
            userSign.setText("去签到");
        }
    }

    @Override
    public void initData() {
        super.initData();
        // The cached beans are refreshed before the two presenter requests, whose results arrive
        // through onRefreshDone and showUser.
        userBean = UserManager.getInstance().getUser();
        memberBean = UserManager.getInstance().getMemberDto();
        ((UserPresenter) presenter).loadUserDetail();
        ((UserPresenter) presenter).loadUserInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs the "mine" analytics event, then resets the scroll to the top and reloads, so every
        // return to this screen shows fresh data.
        MobclickAgent.onEvent(context, "mine");
        scrollView.scrollTo(0, 0);
        initData();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Beans are re-read from UserManager first so every branch below sees the current cache.
        userBean = UserManager.getInstance().getUser();
        memberBean = UserManager.getInstance().getMemberDto();
        // Type 1 updates only the avatar and name, and types 2, 3, 4, 8 and 9 reload detail
        // through the presenter. Type 5 updates the sign-in label and score, type 12 rebuilds the
        // header and grid, and other types are ignored.
        switch (event.getType()) {
            case 1:
                ImageLoader2.loadAvatar(context, memberBean.getHeadImg(), userAvatar);
                userName.setText(memberBean.getNickName());
                break;
            case 2:
            case 3:
            case 4:
            case 8:
            case 9:
                ((UserPresenter) presenter).loadUserDetail();
                break;
            case 5:
                if (userBean.isIsSign()) {
                    userSign.setText("已签到");
                } else {
                    userSign.setText("去签到");
                }
                String score = userBean.getAttentionNumDto().getIntegralNum();
                tvScore.setText(score);
                break;
            case 12:
                updateUserInfo();
                break;
            default:
                break;
        }
    }

    private void initGridData() {
        // icons and titles are parallel arrays matched by index (11 each), so an entry added to
        // one must be added to the other at the same position.
        int[] icons = {
                R.mipmap.user_money, R.mipmap.user_income,
                R.mipmap.user_address, R.mipmap.user_coupon,
                R.mipmap.user_gift, R.mipmap.user_welfare,
                R.mipmap.user_serve, R.mipmap.user_more,
                R.mipmap.user_invite, R.mipmap.user_help,
                R.mipmap.user_exit,
        };
        String[] titles = {
                "我的钱包", "我的收益", "收货地址",
                "优惠券", "推荐有礼", "会员福利",
                "在线客服", "更多服务", "邀请赚钱", "帮助中心", "退出登录",
        };
        // Only tier "01" counts as VIP here; a null member, "00" or any other tier hides the
        // VIP-only entries.
        boolean isVip = memberBean != null && "01".equals(memberBean.getVipClsId());
        gridItems = new ArrayList<>();
        for (int i = 0; i < icons.length; i++) {
            int icon = icons[i];
            String title = titles[i];
            UserGridBean bean = new UserGridBean(icon, title);
            // Income, gift and invite are kept only for VIP members, exit only when isLoggedIn()
            // is true, and every other icon always appears.
            switch (icon) {
                case R.mipmap.user_income:
                case R.mipmap.user_gift:
                case R.mipmap.user_invite:
                    if (isVip) {
                        gridItems.add(bean);
                    }
                    break;
                case R.mipmap.user_exit:
                    if (isLoggedIn()) {
                        gridItems.add(bean);
                    }
                    break;
                default:
                    gridItems.add(bean);
                    break;
            }
        }
        // Passing the same list object the click listener reads keeps grid positions and gridItems
        // aligned.
        userAdapter.setNewData(gridItems);
    }

    private void onGridItemClick(int iconId) {
        // With no member, every grid tap goes to login instead of opening a screen.
        if (memberBean == null) {
            goToLogin();
            return;
        }
        switch (iconId) {
            case R.mipmap.user_score:
                openActivity(ScoreMallActivity.class);
                break;
            case R.mipmap.user_income:
                openActivity(IncomeActivity.class);
                break;
            case R.mipmap.user_address:
                openActivity(AddressActivity.class);
                break;
            case R.mipmap.user_coupon:
                openActivity(CouponActivity.class);
                break;
            case R.mipmap.user_gift:
                openActivity(InviteActivity.class);
                break;
            case R.mipmap.user_money:
                openActivity(MoneyActivity.class);
                break;
            case R.mipmap.user_serve:
                openActivity(ServiceActivity.class);
                break;
            case R.mipmap.user_more:
                openActivity(MoreActivity.class);
                break;
            case R.mipmap.user_invite:
                openActivity(InviteCodeActivity.class);
                break;
            case R.mipmap.user_help:
                // Help opens the shared web view, given a title and a "more_help" config type
                // under the TITLE and CONFIG_TYPE keys.
                Bundle bundle = new Bundle();
                bundle.putString("TITLE", "帮助");
                bundle.putString("CONFIG_TYPE", "more_help");
                openActivity(WebViewActivity.class, bundle);
                break;
            case R.mipmap.user_welfare:
                openActivity(WelfareActivity.class);
                break;
            case R.mipmap.user_exit:
                // On confirm, the presenter logs out, every activity in ActivityStack is finished,
                // and then the login screen opens, in that order. Cancelling changes nothing.
                CommonDialog dialog = new CommonDialog(context);
                dialog.setTitleText("确认退出登录？")
                        .setCancelText("取消")
                        .setConfirmText("确认")
                        .setConfirmListener(new CommonDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                ((UserPresenter) presenter).logout();
                                ActivityStack.getInstance().finishAllActivities();
                                goToLogin();
                            }
                        }).show();
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.tv_login, R.id.user_setting, R.id.user_message, R.id.user_avatar,
            R.id.vip_btn, R.id.user_copy_btn,
            R.id.user_name, R.id.user_vip, R.id.rl_sign, R.id.ll_order,
            R.id.ll_collect, R.id.ll_follow, R.id.ll_fans, R.id.ll_score,
            R.id.order_pay, R.id.order_delivery, R.id.order_receive, R.id.order_service})
    public void onViewClicked(View view) {
        int id = view.getId();
        // The VIP button is checked before the login check, so it works when logged out too. It
        // logs "member_open" and opens MainActivity with FRAGMENT_PAGE 1.
        if (id == R.id.vip_btn) {
            MobclickAgent.onEvent(context, "member_open");
            Bundle bundle = new Bundle();
            bundle.putInt("FRAGMENT_PAGE", 1);
            openActivity(MainActivity.class, bundle);
            return;
        }
        // The local copy gives every branch below one non-null member for the whole click.
        MemberDtoBean memberBean = this.memberBean;
        if (memberBean == null) {
            goToLogin();
            return;
        }
        // tv_login and any other bound id without a case do nothing here when logged in; when
        // logged out, the check above already sent them to login.
        switch (id) {
            case R.id.user_setting:
            case R.id.user_avatar:
            case R.id.user_name:
            case R.id.user_vip:
                openActivity(UserInfoActivity.class);
                break;
            case R.id.user_copy_btn:
                // Copies the invite code as plain text labelled "邀请码". Any exception, including a
                // missing activity or clipboard service, shows the failure toast.
                try {
                    String inviteCode = memberBean.getInviteCode();
                    ClipboardManager mClipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("邀请码", inviteCode);
                    mClipboardManager.setPrimaryClip(mClipData);
                    showToast("复制成功");
                } catch (Exception e) {
                    showToast("复制失败");
                    e.printStackTrace();
                }
                break;
            case R.id.rl_sign:
                MobclickAgent.onEvent(context, "sign");
                openActivity(SignActivity.class);
                break;
            case R.id.ll_collect:
                openActivity(CollectActivity.class);
                break;
            case R.id.ll_follow:
                openActivity(FollowActivity.class);
                break;
            case R.id.ll_fans:
                openActivity(FansActivity.class);
                break;
            case R.id.ll_score:
                openActivity(ScoreActivity.class);
                break;
            case R.id.ll_order:
                // The full order list opens with no status extra, while the three order shortcuts
                // below pass ORDER_STATUS "1", "2" or "3" to open a filtered list.
                openActivity(OrderListActivity.class);
                break;
            case R.id.user_message:
                openActivity(MessageActivity.class);
                break;
            case R.id.order_pay:
                Bundle bundle = new Bundle();
                bundle.putString("ORDER_STATUS", "1");
                openActivity(OrderListActivity.class, bundle);
                break;
            case R.id.order_delivery:
                bundle = new Bundle();
                bundle.putString("ORDER_STATUS", "2");
                openActivity(OrderListActivity.class, bundle);
                break;
            case R.id.order_receive:
                bundle = new Bundle();
                bundle.putString("ORDER_STATUS", "3");
                openActivity(OrderListActivity.class, bundle);
                break;
            case R.id.order_service:
                // After-sales opens its own list screen instead of OrderListActivity.
                openActivity(ServiceListActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefreshDone() {
        // The presenter's refresh finishing re-reads the cache and rebuilds the header and grid.
        updateUserInfo();
    }

    @Override
    public void showUser(UserBean userBean) {
        // The unread-message badge shows only for a positive count; zero or less hides it.
        int msgCount = userBean.getMsgCount();
        if (msgCount > 0) {
            msgNum.setVisibility(View.VISIBLE);
            msgNum.setText(String.valueOf(msgCount));
        } else {
            msgNum.setVisibility(View.GONE);
        }
        // The four counters come from the attention-count object and are shown as the strings
        // received, with no parsing.
        String followNum = userBean.getAttentionNumDto().getAttentionNum();
        String collectNum = userBean.getAttentionNumDto().getCollectionNum();
        String fansNum = userBean.getAttentionNumDto().getFansNum();
        String scoreNum = userBean.getAttentionNumDto().getIntegralNum();
        tvCollect.setText(collectNum);
        tvFollow.setText(followNum);
        tvFans.setText(fansNum);
        tvScore.setText(scoreNum);

        String orderPayStr = userBean.getOrderNumDto().getWaitPayNum();
        String orderDeliveryStr = userBean.getOrderNumDto().getWaitSendNum();
        String orderReceiveStr = userBean.getOrderNumDto().getWaitReceiveNum();
        String orderServiceStr = userBean.getOrderNumDto().getAfterSalesNum();
        // Each order badge follows the same rule: an empty or null string or a value of 0 or less
        // hides it, and a positive value is shown. For example, "0" hides the badge and "3" shows
        // "3".
        if (TextUtils.isEmpty(orderPayStr) || Integer.parseInt(orderPayStr) <= 0) {
            orderPayNum.setVisibility(View.GONE);
        } else {
            orderPayNum.setText(orderPayStr);
            orderPayNum.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(orderDeliveryStr) || Integer.parseInt(orderDeliveryStr) <= 0) {
            orderDeliveryNum.setVisibility(View.GONE);
        } else {
            orderDeliveryNum.setText(orderDeliveryStr);
            orderDeliveryNum.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(orderReceiveStr) || Integer.parseInt(orderReceiveStr) <= 0) {
            orderReceiveNum.setVisibility(View.GONE);
        } else {
            orderReceiveNum.setText(orderReceiveStr);
            orderReceiveNum.setVisibility(View.VISIBLE);
        }
        // The after-sales count uses the same hide-or-show rule as the three order badges above.
        if (TextUtils.isEmpty(orderServiceStr) || Integer.parseInt(orderServiceStr) <= 0) {
            orderServiceNum.setVisibility(View.GONE);
        } else {
            orderServiceNum.setText(orderServiceStr);
            orderServiceNum.setVisibility(View.VISIBLE);
        }
    }
}
