/*
 * Shows headline articles in swipeable tabs. initView sets a fixed title, setListeners asks
 * TopLinePresenter for the headline types, and showTopLineTypes turns the answer into one
 * TopLineFragment per tab. The first tab, 推荐, is always added with an empty type id. Each returned
 * type follows it in list order, with its own id and name.
 */
package com.android.wanlink.app.home.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.TopLineBean;
import com.android.wanlink.app.bean.TopLineTypeBean;
import com.android.wanlink.app.home.frament.TopLineFragment;
import com.android.wanlink.app.home.presenter.TopLinePresenter;
import com.android.wanlink.app.home.view.TopLineView;
import com.android.wanlink.base.TitleBarMvpActivity;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 头条页面
 **/
public class TopLineActivity extends TitleBarMvpActivity<TopLineView, TopLinePresenter> implements TopLineView {
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    protected TopLinePresenter createPresenter() {
        return new TopLinePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_top_line;
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("示例头条");
    }

    @Override
    public void setListeners() {
        super.setListeners();
        presenter.loadTopLineTypes();
    }

    @Override
    public void showTopLines(TopLineBean topLineBean) {

    }

    @Override
    public void showTopLineTypes(List<TopLineTypeBean> typeBeanList) {
        ArrayList<Fragment> fragments = new ArrayList<>();
        // One slot more than the number of types, for the leading 推荐 tab: 3 types give 4 titles
        // and 4 fragments, and the two counts have to match for setViewPager.
        String[] tabs = new String[typeBeanList.size() + 1];

        fragments.add(TopLineFragment.newInstance(""));
        tabs[0] = "推荐";
        for (int i = 0; i < typeBeanList.size(); i++) {
            TopLineTypeBean typeBean = typeBeanList.get(i);
            fragments.add(TopLineFragment.newInstance(typeBean.getId()));
            tabs[i + 1] = typeBean.getTopLineTypeName();
        }

        // Passing the activity lets the tab layout manage the fragment pages itself; tab and page
        // are then both reset to the first one, with no page-change animation.
        slidingTabLayout.setViewPager(viewPager, tabs, this, fragments);
        slidingTabLayout.setCurrentTab(0);
        viewPager.setCurrentItem(0, false);
    }

    @Override
    public void showTopLinesByType(TopLineBean topLineBean) {

    }
}
