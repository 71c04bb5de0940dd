/*
 * Points center screen: setListeners asks ScorePresenter for the user's points, and the answer
 * arrives in showScore, which fills the avatar, nickname and points. The rows rl_earn and
 * rl_detail open ScoreEarnActivity and ScoreDetailActivity.
 */
package com.android.wanlink.app.user.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.ScoreBean;
import com.android.wanlink.app.user.presenter.ScorePresenter;
import com.android.wanlink.app.user.view.ScoreView;
import com.android.wanlink.base.TitleBarMvpActivity;
import com.android.wanlink.util.ImageLoader2;

public class ScoreActivity extends TitleBarMvpActivity<ScoreView, ScorePresenter> implements ScoreView {
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_score)
    TextView tvScore;

    @Override
    protected ScorePresenter createPresenter() {
        return new ScorePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_score;
    }

    @Override
    public void setListeners() {
        super.setListeners();
        // The only request this screen makes; the three views stay as the layout defines them
        // until showScore runs.
        presenter.loadScore();
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("积分中心");
    }

    @OnClick({R.id.rl_earn, R.id.rl_detail})
    public void onViewClicked(View view) {
        // Only the two IDs bound by @OnClick reach this switch, so no default case is needed.
        switch (view.getId()) {
            case R.id.rl_earn:
                openActivity(ScoreEarnActivity.class);
                break;

            case R.id.rl_detail:
                openActivity(ScoreDetailActivity.class);
                break;
        }
    }

    @Override
    public void showScore(ScoreBean bean) {
        ImageLoader2.loadAvatar(context, bean.getHeadImg(), ivAvatar);

        tvName.setText(bean.getNickName());
        // The points text gets the 积分 suffix, so 120 becomes "120积分".
        tvScore.setText(bean.getIntegral() + "积分");
    }
}
