/*
 * Runs the home screen's tabbed pager. Tab 0 is always the default feed page, and each subject the
 * presenter loads adds one tab after it, so tab i shows subjects[i - 1]. bindViews builds the
 * one-tab pager, initData asks the presenter for subjects, and showSubjects rebuilds the pages and
 * tab titles when they arrive. Scrolling, status-bar colouring and the event handler all read the
 * shared subjects list and rely on that offset of one.
 */
package com.android.wanlink.app.home.frament;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.SubjectBean;
import com.android.wanlink.app.cart.activity.ClassActivity;
import com.android.wanlink.app.cart.activity.SearchGoodsActivity;
import com.android.wanlink.app.home.adapter.FragmentListPagerAdapter;
import com.android.wanlink.app.home.presenter.SubjectPresenter;
import com.android.wanlink.app.home.view.SubjectListView;
import com.android.wanlink.app.user.activity.ServiceActivity;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.base.MvpFragment;
import com.android.wanlink.event.MessageEvent;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class HomeFragment extends MvpFragment implements SubjectListView {
    /**
     * Orange is used for the default tab; blue is used for any subject tab without a usable colour
     * of its own.
     */
    public static final String ORANGE_BG_COLOR = "#F64315";
    public static final String BLUE_BG_COLOR = "#1587F6";

    private FragmentListPagerAdapter pagerAdapter;
    /**
     * Starts empty rather than null, so scrolling and colouring work before the first load, and
     * onEvent treats an empty list as not yet loaded.
     */
    private List<SubjectBean> subjects = new ArrayList<>();
    private String pendingSubjectId;

    /**
     * The same list object is handed to the pager adapter, so clearing and refilling it here
     * changes the adapter's pages directly.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.top_view)
    View topView;

    @Override
    protected BasePresenter createPresenter() {
        return createHomePresenter();
    }

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }


    protected SubjectPresenter createHomePresenter() {
        return new SubjectPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void bindViews(View view) {
        super.bindViews(view);

        // Cleared first so that binding the views again does not add a second default page.
        fragments.clear();

        List<String> titleDatas = new ArrayList<>();
        fragments.add(DefaultFragment.newInstance());
        titleDatas.add("推荐");
        String[] tabTitles = new String[titleDatas.size()];
        titleDatas.toArray(tabTitles);

        pagerAdapter = new FragmentListPagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);

        //将ViewPager于TabLayout绑定起来
        slidingTabLayout.setViewPager(viewPager, tabTitles);

    }

    @Override
    public void initData() {
        super.initData();
        ((SubjectPresenter) presenter).loadSubjects();
    }

    @Override
    public void setListeners() {
        super.setListeners();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Events are named by position; for example, selecting tab 2 logs subject2.
                updateStatusBarColor(position);
                MobclickAgent.onEvent(context, "subject" + position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void scrollToSubject(String subjectId) {
        // Kept until the subjects arrive: showSubjects scrolls to it then.
        pendingSubjectId = subjectId;
        // A null or empty id still replaces the stored one, which cancels any scroll that
        // showSubjects would otherwise make.
        if (TextUtils.isEmpty(subjectId) || subjects == null) {
            return;
        }
        for (int i = 0; i < subjects.size(); i++) {
            if (subjectId.equals(subjects.get(i).getId())) {
                // The +1 skips the default tab, so a match at subjects[0] scrolls to page 1; if
                // nothing matches, the current page stays.
                viewPager.setCurrentItem(i + 1, true);
                return;
            }
        }
    }

    @Override
    public void initImmersionBar() {
        // When the pager is not bound yet, this falls back to tab 0, which gives the orange
        // colour.
        int position = viewPager != null ? viewPager.getCurrentItem() : 0;
        updateStatusBarColor(position);
    }

    public void updateStatusBarColor(int position) {
        String bgColor;
        // Example with three subjects: position 0 gives orange; position 2 uses subjects[1]'s
        // colour, or blue if that is empty; position 5 finds no subject and gives blue.
        if (position > 0) {
            if (subjects != null && subjects.size() > position - 1) {
                SubjectBean subjectBean = subjects.get(position - 1);
                //首页状态栏颜色
                if (!TextUtils.isEmpty(subjectBean.getBgColor())) {
                    bgColor = subjectBean.getBgColor();
                } else {
                    bgColor = BLUE_BG_COLOR;
                }
            } else {
                bgColor = BLUE_BG_COLOR;
            }
        } else {
            bgColor = ORANGE_BG_COLOR;
        }

        // Color.parseColor throws IllegalArgumentException on text it cannot read, so a bad
        // subject colour ends up in this catch and only prints a trace.
        try {
            if (topView != null) {
                topView.setBackgroundColor(Color.parseColor(bgColor));
            }
            ImmersionBar.with(this)
                    .statusBarDarkFont(false)
                    .flymeOSStatusBarFontColor(R.color.white)
                    .keyboardEnable(true)
                    .fitsSystemWindows(true)
                    .statusBarColor(bgColor)
                    .init();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showSubjects(List<SubjectBean> subjectBeanList) {
        this.subjects = subjectBeanList;
        fragments.clear();
        List<String> titleDatas = new ArrayList<>();
        fragments.add(DefaultFragment.newInstance());
        titleDatas.add("推荐");
        for (int i = 0; i < subjects.size(); i++) {
            SubjectBean subjectBean = subjects.get(i);
            fragments.add(SubjectFragment.newInstance(subjectBean));
            titleDatas.add(subjectBean.getSubjectName());
        }
        String[] tabTitles = new String[titleDatas.size()];
        titleDatas.toArray(tabTitles);

        // The adapter already holds this same list; passing it again mainly triggers
        // notifyDataSetChanged so the pager picks up the new pages.
        pagerAdapter.setFragments(fragments);
        slidingTabLayout.setViewPager(viewPager, tabTitles);
        // Runs only after the pager has its new pages, so the page index it computes exists.
        scrollToSubject(pendingSubjectId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        switch (event.getCode()) {
            case 15:
                // Event code 15 reloads subjects only while none have been shown; all other codes
                // are ignored.
                if (subjects == null || subjects.size() == 0) {
                    ((SubjectPresenter) presenter).loadSubjects();
                }
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.ll_class, R.id.ll_serve, R.id.rl_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_class:
                MobclickAgent.onEvent(context, "all_class");
                openActivity(ClassActivity.class);
                break;
            case R.id.ll_serve:
                // The service screen needs a signed-in user; anyone else is sent to login instead.
                if (isLoggedIn()) {
                    openActivity(ServiceActivity.class);
                } else {
                    goToLogin();
                }
                break;
            case R.id.rl_search:
                openActivity(SearchGoodsActivity.class);
                break;
            default:
                break;
        }
    }
}
