/*
 * Activity base that wraps every screen in a common frame, activity_base, with a title bar above a
 * content container. beforeSetContentView creates and attaches the presenter, installs the frame
 * through the delegate and looks up the title bar views. The setContentView and findViewById
 * overrides then route the subclass layout and later lookups into rootContent. Most title bar
 * setters check their view for null, so calls made before the frame exists are ignored. On destroy
 * the presenter is detached before the base cleanup runs.
 */
package com.android.wanlink.base;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.wanlink.R;
import com.android.wanlink.util.DensityUtils;
import com.android.wanlink.widget.RecyclerViewDivider;
import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class TitleBarMvpActivity<V, T extends BasePresenter<V>> extends BaseActivity {
    protected T presenter;

    /**
     * Title bar views are looked up by id in beforeSetContentView, not bound by ButterKnife, and
     * are null until then.
     */
    RelativeLayout titleBar;
    RelativeLayout leftContainer;
    RelativeLayout rightContainer1;
    RelativeLayout rightContainer2;
    ImageView backIcon;
    TextView centerTitle;
    TextView leftText;
    ImageView rightIcon1;
    TextView rightText1;
    ImageView rightIcon2;
    TextView rightText2;
    View titleBarLine;
    /**
     * Receives the subclass layout; every findViewById call on this activity searches only inside
     * it.
     */
    public FrameLayout rootContent;

    @Override
    public View findViewById(int id) {
        // Title bar views lie outside rootContent, so they are reached through titleBar or the
        // window instead; rootContent is null until beforeSetContentView, so this must not run
        // earlier.
        return rootContent.findViewById(id);
    }
    private void clearContainer() {
        rootContent.removeAllViews();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Each call replaces the previous content instead of adding to it.
        clearContainer();
        // With attachToRoot true the layout becomes a child of rootContent and the returned view
        // is rootContent itself, which ButterKnife then binds.
        View view = getLayoutInflater().inflate(layoutResID, rootContent, true);
        ButterKnife.bind(this, view);
    }

    @Override
    public void setContentView(View view) {
        clearContainer();
        rootContent.addView(view);
        ButterKnife.bind(this, view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        clearContainer();
        rootContent.addView(view, params);
        ButterKnife.bind(this, view);
    }

    protected abstract T createPresenter();

    @Override
    public void onDestroy() {
        // Detaching first lets the presenter dispose this activity's subscriptions while its
        // reference is still valid; the base onDestroy then disposes the composite again and
        // unregisters EventBus.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }



    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();

        //初始化当前的presenter
        presenter = createPresenter();
        // Created before any layout exists so initView and initData can already use it; a null
        // result is allowed.
        if (presenter != null) {
            presenter.attachView((V) this);
        }
        // Goes through the delegate because this class's own setContentView targets rootContent,
        // which does not exist yet.
        getDelegate().setContentView(R.layout.activity_base);

        //初始化顶部标题栏
        titleBar = (RelativeLayout) getWindow().findViewById(R.id.layout_title_bar);
        // Looked up through the window because findViewById is overridden to search rootContent.
        rootContent = (FrameLayout) getWindow().findViewById(R.id.root_content);

        if (!showTitleBar()) {
            // With GONE the content takes the title bar's space; the child lookups below still
            // run.
            titleBar.setVisibility(View.GONE);
        }
        titleBarLine = titleBar.findViewById(R.id.title_bar_line);
        leftContainer = (RelativeLayout) titleBar.findViewById(R.id.left_con);
        backIcon = (ImageView) titleBar.findViewById(R.id.iv_back);

        leftText = (TextView) titleBar.findViewById(R.id.tv_left);
        centerTitle = (TextView) titleBar.findViewById(R.id.center_title);
        rightContainer1 = (RelativeLayout) titleBar.findViewById(R.id.right_con1);
        rightText1 = (TextView) titleBar.findViewById(R.id.tv_right1);
        rightIcon1 = (ImageView) titleBar.findViewById(R.id.iv_right1);
        rightContainer2 = (RelativeLayout) titleBar.findViewById(R.id.right_con2);
        rightText2 = (TextView) titleBar.findViewById(R.id.tv_right2);
        rightIcon2 = (ImageView) titleBar.findViewById(R.id.iv_right2);

        // 展示返回按钮
        setBackButtonVisible(true);
    }

    public boolean showTitleBar() {
        return true;
    }

    public void setTitleText(String title) {
        if (centerTitle != null) {
            centerTitle.setVisibility(View.VISIBLE);
            centerTitle.setText(title);
        }
    }

    public void setTitleBarColor(int color) {
        if (titleBar != null) {
            titleBar.setBackgroundColor(color);
            // The divider line takes the same color, so it no longer stands out from the bar.
            titleBarLine.setBackgroundColor(color);
        }
    }


    @Override
    public void setTitleColor(int color) {
        // Overrides Activity.setTitleColor; only centerTitle is null-checked, and the three side
        // texts are recolored with it.
        if (centerTitle != null) {
            centerTitle.setTextColor(color);
            leftText.setTextColor(color);
            rightText1.setTextColor(color);
            rightText2.setTextColor(color);
        }
    }

    public void setBackIcon(int ResId) {
        if (backIcon != null) {
            backIcon.setImageResource(ResId);
        }
    }

    /**
     * Showing the icon installs a listener on the whole left container that finishes the activity;
     * hiding it leaves any listener in place.
     */
    public void setBackButtonVisible(boolean visible) {
        if (backIcon != null) {
            if (visible) {
                backIcon.setVisibility(View.VISIBLE);
                if (leftContainer != null) {
                    leftContainer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Checked at click time because setLeftText may hide the icon later:
                            // with this default listener still set, a click on the left text then
                            // does nothing.
                            if (backIcon.isShown()) {
                                finish();
                            }
                        }
                    });
                }
            } else {
                backIcon.setVisibility(View.GONE);
            }
        }
    }

    // 绑定左侧点击事件
    public void setLeftClickListener(View.OnClickListener onClickListener) {
        // A non-null listener replaces the default back handler; null keeps the current one.
        if (onClickListener != null) {
            leftContainer.setOnClickListener(onClickListener);
        }
    }

    public void setLeftText(String message) {
        // Replaces the back icon with text; the left container keeps whatever listener it already
        // has.
        if (leftText != null) {
            leftText.setVisibility(View.VISIBLE);
            leftText.setText(message);
            if (backIcon != null) {
                backIcon.setVisibility(View.GONE);
            }
        }
    }

    public void setLeftText(String message, View.OnClickListener onClickListener) {
        if (leftText != null) {
            leftText.setVisibility(View.VISIBLE);
            leftText.setText(message);
            if (leftContainer != null && onClickListener != null) {
                leftContainer.setOnClickListener(onClickListener);
            }
            if (backIcon != null) {
                backIcon.setVisibility(View.GONE);
            }
        }
    }


    public void setRightIcon1(int ResId) {
        if (rightIcon1 != null) {
            rightIcon1.setVisibility(View.VISIBLE);
            rightIcon1.setImageResource(ResId);
        }
    }

    public void setRightIcon1(int ResId, View.OnClickListener onClickListener) {
        if (rightIcon1 != null) {
            rightIcon1.setVisibility(View.VISIBLE);
            rightIcon1.setImageResource(ResId);
            // The listener goes on rightContainer1, not the icon, and null keeps the current one;
            // setRightText1 targets the same container, so the last call sets the handler.
            if (rightContainer1 != null && onClickListener != null) {
                rightContainer1.setOnClickListener(onClickListener);
            }
        }
    }

    public void setRightIcon2(int ResId) {
        if (rightIcon2 != null) {
            rightIcon2.setVisibility(View.VISIBLE);
            rightIcon2.setImageResource(ResId);
        }
    }
    public void setRightIcon2(int ResId, View.OnClickListener onClickListener) {
        if (rightIcon2 != null) {
            rightIcon2.setVisibility(View.VISIBLE);
            rightIcon2.setImageResource(ResId);
            // Same rule for slot 2: rightContainer2 is shared with setRightText2.
            if (rightContainer2 != null && onClickListener != null) {
                rightContainer2.setOnClickListener(onClickListener);
            }
        }
    }
    // 添加右侧文字
    public void setRightText1(String message) {
        if (rightText1 != null) {
            rightText1.setVisibility(View.VISIBLE);
            rightText1.setText(message);
        }
    }

    // 添加右侧文字
    public void setRightText1(String message, View.OnClickListener onClickListener) {
        if (rightText1 != null) {
            rightText1.setVisibility(View.VISIBLE);
            rightText1.setText(message);
            if (rightContainer1 != null && onClickListener != null) {
                rightContainer1.setOnClickListener(onClickListener);
            }
        }

    }
    // 添加右侧文字
    public void setRightText2(String message) {
        if (rightText2 != null) {
            rightText2.setVisibility(View.VISIBLE);
            rightText2.setText(message);
        }
    }

    // 添加右侧文字
    public void setRightText2(String message, View.OnClickListener onClickListener) {
        if (rightText2 != null) {
            rightText2.setVisibility(View.VISIBLE);
            rightText2.setText(message);
            if (rightContainer2 != null && onClickListener != null) {
                rightContainer2.setOnClickListener(onClickListener);
            }
        }

    }

    public void addDividerDecoration(RecyclerView recyclerView) {
        recyclerView.addItemDecoration(new RecyclerViewDivider.Builder(this.context)
                .setOrientation(1)
                .setStyle(3)
                .setColorRes(R.color.line)
                .setSize(1.0F)
                .setMargin(0.0F)
                .build());
    }


    public void setEmptyView(BaseQuickAdapter adapter, int emptyIcon, String emptyMessage, View.OnClickListener onClickListener) {
        View emptyView = getLayoutInflater().inflate(R.layout.view_empty, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        adapter.setEmptyView(emptyView);

        ImageView emptyIconView = (ImageView) emptyView.findViewById(R.id.empty_icon);
        emptyIconView.setImageResource(emptyIcon);

        TextView emptyTextView = (TextView) emptyView.findViewById(R.id.empty_text);
        emptyTextView.setText(emptyMessage);

        Button emptyRefresh = (Button) emptyView.findViewById(R.id.empty_refresh);
        // The refresh button is shown only when a listener is given; otherwise it is hidden.
        if (onClickListener != null) {
            emptyRefresh.setVisibility(View.VISIBLE);
            emptyRefresh.setOnClickListener(onClickListener);
        } else {
            emptyRefresh.setVisibility(View.GONE);
        }
    }

    public TextView addNoMoreFooter(BaseQuickAdapter adapter) {
        // Overload using a footer height of 50.
        return addNoMoreFooter(adapter, 50);
    }
    public TextView addNoMoreFooter(BaseQuickAdapter adapter, int newHeight) {
        TextView footer = new TextView(this);
        // The height argument, 50 by default, goes through DensityUtils.dp2px before being used as
        // the layout height.
        footer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(newHeight)));
        footer.setText("没有更多数据了");
        footer.setTextSize(14);
        footer.setTextColor(getResources().getColor(R.color.hint));
        footer.setGravity(Gravity.CENTER);
        adapter.addFooterView(footer);
        return footer;
    }
}
