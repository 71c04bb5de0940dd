/*
 * Daily sign-in screen. On start it reads the current user and asks the presenter to load sign-in
 * info if the user has already signed in, or to sign in otherwise. showSign, the SignView
 * callback, fills the score and streak texts and shows the reward popup only while the user is
 * still unsigned. It also turns the signed dates into marks on the calendar, whose title follows
 * the current or selected month.
 */
package com.android.wanlink.app.user.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.SignBean;
import com.android.wanlink.app.bean.UserBean;
import com.android.wanlink.app.user.presenter.SignPresenter;
import com.android.wanlink.app.user.view.SignView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.base.TitleBarMvpActivity;
import com.android.wanlink.event.MessageEvent;
import com.android.wanlink.manager.UserManager;
import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.Calendar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能:签到
 */
public class SignActivity extends TitleBarMvpActivity implements  SignView,CalendarView.OnCalendarSelectListener {

    @BindView(R.id.tv_allscore)
    TextView tvAllscore;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.calendarTitle)
    TextView mCalendarTitle;
    @BindView(R.id.calendarView)
    com.haibin.calendarview.CalendarView mCalendarView;
    @BindView(R.id.tv_sign_score)
    TextView tvSignScore;
    @BindView(R.id.tv_sign_day)
    TextView tvSignDay;
    @BindView(R.id.sign_view)
    RelativeLayout signView;
    /**
     * User object from UserManager; setListeners reads its sign flag to choose the request, and
     * showSign reads and updates it.
     */
    private UserBean userBean;

    /**
     * Builds the presenter that createPresenter hands to the base class; the inherited presenter
     * field is later cast back to SignPresenter.
     */
    protected SignPresenter clearContainer() {
        return new SignPresenter();
    }

    @Override
    protected BasePresenter createPresenter() {
        return clearContainer();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign;
    }


    @Override
    public void setListeners() {
       super.setListeners();
        // Moves to today before the current year and month are read for the title.
        mCalendarView.scrollToCurrent();

        mCalendarTitle.setText(mCalendarView.getCurYear() + "年" + mCalendarView
                .getCurMonth() + "月");
        userBean = UserManager.getInstance().getUser();
        // Without a logged-in user no sign-in request is made.
        if (userBean != null) {
            if (userBean.isIsSign()) {   //已经签到
                ((SignPresenter) presenter).loadSignInfo();
            }else{
                ((SignPresenter) presenter).signIn();
            }
        }
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("每日签到");
        mCalendarView.setOnCalendarSelectListener(this);
    }

    /**
     * btn_know only hides the reward popup; the arrows page the calendar back and forward.
     */
    @OnClick({R.id.arrow_down, R.id.arrow_up,R.id.tv_rule,R.id.btn_mall_score,R.id.btn_know})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.arrow_down:
                mCalendarView.scrollToNext();
                break;
            case R.id.arrow_up:
                mCalendarView.scrollToPre();
                break;
            case R.id.tv_rule:
                openActivity(SignRuleActivity.class);
                break;
            case R.id.btn_mall_score:
                openActivity(ScoreActivity.class);
                break;
            case R.id.btn_know:
                signView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * A date outside the calendar's range is ignored.
     */
    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        mCalendarTitle.setText(calendar.getYear() + "年" + calendar
                .getMonth() + "月");
    }

    @Override
    public void showSign(SignBean bean) {
        // The first result while unsigned shows the popup, flips the flag so later calls take the
        // else branch, stores the new total as a string on the user's counts and posts a
        // MessageEvent of type 5 on the default EventBus.
        if (!userBean.isIsSign()) {   //未签到
            signView.setVisibility(View.VISIBLE);
            userBean.setIsSign(true);
            userBean.getAttentionNumDto().setIntegralNum(String.valueOf(bean.getIntegralTotal()));
            MessageEvent messageEvent = new MessageEvent();
            messageEvent.setType(5);
            org.greenrobot.eventbus.EventBus.getDefault().post(messageEvent);
        }else {  //签到过
            signView.setVisibility(View.GONE);
        }
        tvDay.setText("已连续签到" + bean.getSignCount() + "天");
        tvSignDay.setText("已连续签到" + bean.getSignCount() + "天");
        tvScore.setText(String.valueOf(bean.getIntegralToday()));
        tvSignScore.setText("获得"+bean.getIntegralToday()+"积分");
        tvAllscore.setText(bean.getIntegralTotal()+"积分");
        // Each date string is split on '-' into year, month and day; entries with fewer than three
        // parts are skipped, and a non-numeric part makes parseInt throw. Marks are keyed by the
        // scheme's toString, so a repeated date replaces its earlier entry.
        Map<String,Calendar> map = new HashMap<>();
        List<String> list = bean.getSignDateList();
        for (int i = 0; i < list.size(); i++) {
            String[] strs = list.get(i).split("-");
            if(strs.length >= 3){
                int year = Integer.parseInt(strs[0]);
                int month = Integer.parseInt(strs[1]);
                int day = Integer.parseInt(strs[2]);
                map.put(createScheme(year,month,day,0xFFF64315,"记").toString(),createScheme(year,month,day,0xFFF64315,"记"));
            }

        }

        // Hands the marks to the calendar, which draws them on matching days.
        mCalendarView.setSchemeDate(map);
    }

    /**
     * Builds a Calendar for one day that carries a scheme colour and text, which is what the
     * calendar view draws as a mark.
     */
    private Calendar createScheme(int year, int month, int day, int color, String text) {
        Calendar scheme = new Calendar();
        scheme.setYear(year);
        scheme.setMonth(month);
        scheme.setDay(day);
        scheme.setSchemeColor(color);
        scheme.setScheme(text);
        return scheme;
    }


}
