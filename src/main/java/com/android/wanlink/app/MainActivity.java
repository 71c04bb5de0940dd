/*
 * Hosts the app's five bottom tabs in one container and switches between them by hiding and
 * showing fragments instead of replacing them. The start page and an optional subject id come from
 * Intent extras, both at launch and through onNewIntent. initData attaches the two presenters
 * before anything else, shows the chosen page, then starts the config load. When that load reports
 * back through onLoadFinished, the message and cart badge counts are requested, and they are
 * requested again on every onRestart. Both counts are requested only for a logged-in user, and the
 * presenters are detached in onDestroy.
 */
package com.android.wanlink.app;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.wanlink.R;
import com.android.wanlink.app.cart.fragment.CartFragment;
import com.android.wanlink.app.community.CommunityFragment;
import com.android.wanlink.app.home.frament.HomeFragment;
import com.android.wanlink.app.home.presenter.ConfigPresenter;
import com.android.wanlink.app.home.presenter.CountPresenter;
import com.android.wanlink.app.home.view.HomeStateView;
import com.android.wanlink.app.home.view.TabView;
import com.android.wanlink.app.member.fragment.MemberFragment;
import com.android.wanlink.app.user.fragment.UserFragment;
import com.android.wanlink.base.BaseActivity;

/**
 * description : 主页面。底部标签：首页(0)、会员(1)、购物车(2)、我的(3)、邻里圈(4)，由 FRAGMENT_PAGE 选择；
 * SUBJECT_ID 交给首页定位专题。启动时加载配置和用户，再加载消息和购物车角标
 */
public class MainActivity extends BaseActivity implements HomeStateView, TabView {

    /**
     * Extra key for the tab index to open: 0 home, 1 member, 2 cart, 3 mine, 4 community.
     */
    public static final String FRAGMENT_PAGE = "FRAGMENT_PAGE";
    /**
     * Extra key for a subject id that the home tab scrolls to once, the next time it is shown.
     */
    public static final String SUBJECT_ID = "SUBJECT_ID";

    private final ConfigPresenter configPresenter = new ConfigPresenter();
    private final CountPresenter countPresenter = new CountPresenter();

    /**
     * One slot per tab, filled lazily; its length must match the five entries of tabs, because
     * showPage indexes both arrays with the same counter.
     */
    private final Fragment[] fragments = new Fragment[5];
    private TextView[] tabs;
    private TextView tvMsgCount;
    private TextView tvCartCount;
    /**
     * Current tab index; it also serves as the fallback when an Intent carries no FRAGMENT_PAGE
     * extra.
     */
    private int page = 0;
    private String subjectId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void handleExtras(Intent intent) {
        // Passing page as the default keeps the current tab when the extra is absent, so an Intent
        // with only SUBJECT_ID does not reset the tab to home.
        page = intent.getIntExtra(FRAGMENT_PAGE, page);
        subjectId = intent.getStringExtra(SUBJECT_ID);
    }

    @Override
    public void initView() {
        tabs = new TextView[]{findViewById(R.id.tab_home), findViewById(R.id.tab_member),
                findViewById(R.id.tab_cart), findViewById(R.id.tab_mine), findViewById(R.id.tab_community)};
        tvMsgCount = findViewById(R.id.tv_msg_count);
        tvCartCount = findViewById(R.id.tv_cart_count);
        for (int i = 0; i < tabs.length; i++) {
            // Copied into a final local so each anonymous listener captures its own tab index
            // rather than the loop variable.
            final int index = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPage(index);
                }
            });
        }
    }

    @Override
    public void initData() {
        configPresenter.attachView(this);
        countPresenter.attachView(this);
        // Must follow attachView, because the first showPage may already create fragments while
        // the presenters are expected to be attached.
        showPage(page);
        configPresenter.loadConfig();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // handleExtras runs only when the Intent has extras, so an Intent without extras leaves
        // both page and any pending subjectId as they were.
        if (intent.getExtras() != null) {
            handleExtras(intent);
        }
        // Called even without extras, so bringing the activity back through a new Intent always
        // re-applies the current tab.
        showPage(page);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Refreshes the badges whenever the activity comes back from the stopped state, for
        // example after returning from the cart.
        loadCounts();
    }

    @Override
    public void onDestroy() {
        // Undoes the attachView calls from initData before the base class tears the activity down.
        configPresenter.detachView();
        countPresenter.detachView();
        super.onDestroy();
    }

    private Fragment createFragment(int index) {
        switch (index) {
            case 0:
                return HomeFragment.newInstance();
            case 1:
                return MemberFragment.newInstance();
            case 2:
                return CartFragment.newInstance();
            case 3:
                return UserFragment.newInstance();
            default:
                // Index 4 and any other index outside 0 to 3 fall through here and produce the
                // community fragment.
                return CommunityFragment.newInstance();
        }
    }

    private void showPage(int index) {
        page = index;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (fragments[i] == null) {
                // After recreation the fragment manager may still hold fragments added under the
                // tags tab0 to tab4, so they are looked up before a new one is created, which
                // avoids stacking duplicates.
                fragments[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
            }
            // Only the tab being shown is ever created; tabs never visited stay null and are
            // skipped by the show/hide step below.
            if (i == index && fragments[i] == null) {
                fragments[i] = createFragment(i);
                transaction.add(R.id.fl_content, fragments[i], "tab" + i);
            }
            if (fragments[i] != null) {
                if (i == index) {
                    transaction.show(fragments[i]);
                } else {
                    transaction.hide(fragments[i]);
                }
            }
            // Highlights the selected tab label in the app colour and turns every other label
            // gray.
            tabs[i].setTextColor(getResources().getColor(i == index ? R.color.appColor : R.color.gray));
        }
        // The commit runs synchronously, so the fragments are already added and visible by the
        // time the subject scroll below runs.
        transaction.commitNowAllowingStateLoss();
        // The scroll happens only on the home tab. subjectId is cleared afterwards, so a later
        // switch back to home does not scroll again.
        if (index == 0 && !TextUtils.isEmpty(subjectId)) {
            ((HomeFragment) fragments[0]).scrollToSubject(subjectId);
            subjectId = null;
        }
    }

    private void loadCounts() {
        // Both badge requests are skipped when nobody is logged in, which leaves the badges in
        // whatever state they already had.
        if (isLoggedIn()) {
            countPresenter.loadMessageCount();
            countPresenter.loadCartCount();
        }
    }

    @Override
    public void onLoadFinished() {
        // Callback from the config load started in initData, so badge counts are fetched only
        // after config and user data have been loaded.
        loadCounts();
    }

    @Override
    public void setMessageCount(int count) {
        setBadge(tvMsgCount, count);
    }

    @Override
    public void setCartCount(int count) {
        setBadge(tvCartCount, count);
    }

    private void setBadge(TextView badge, int count) {
        // Caps the label at two digits: for example 150 becomes "99+", 99 stays "99" and 7 becomes
        // "7".
        badge.setText(count > 99 ? "99+" : String.valueOf(count));
        // A zero or negative count hides the badge completely, so no "0" label is ever shown.
        badge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }
}
