/*
 * Base for the app's activities: onCreate runs a fixed sequence of hooks that subclasses override
 * instead of onCreate. The sequence is status bar, beforeSetContentView, layout and ButterKnife
 * binding, handleExtras, initView, setListeners, initData, then optional EventBus registration.
 * The class also owns a lazily created RxJava CompositeDisposable released in onDestroy, one
 * loading dialog, and helpers for starting activities, toasts and the soft keyboard. The activity
 * pushes itself onto ActivityStack on create and passes itself back on destroy. BasePresenter
 * reaches the public context field and disposeAll through this type.
 */
package com.android.wanlink.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import com.android.wanlink.R;
import com.android.wanlink.app.home.activity.LoginActivity;
import com.android.wanlink.manager.ActivityStack;
import com.android.wanlink.manager.UserManager;
import com.android.wanlink.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Set to this activity in onCreate; presenters read it through BasePresenter.getContext.
     */
    public Context context;
    /**
     * One dialog per activity: showLoading keeps it while it is showing and builds a new one
     * otherwise.
     */
    private ProgressDialog progressDialog;
    protected abstract int getLayoutId();
    /**
     * Created on the first addDisposable, so it stays null for screens that never subscribe.
     */
    private CompositeDisposable disposables;
    private PopupWindow popupWindow;

    public void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    /**
     * Uses dispose rather than clear, so after this call the composite is finished and RxJava
     * disposes at once anything added to it later, which fits its call from onDestroy.
     */
    public void disposeAll() {
        if (disposables != null) {
            disposables.dispose();
        }
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Assigned first so every hook called below can already use context.
        context = this;
        ActivityStack.getInstance().pushActivity(this);
        // Must come before any content is set, because Android rejects window features requested
        // after setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        initStatusBar();
        // Runs before the layout is set so a subclass can install its own frame;
        // TitleBarMvpActivity puts activity_base in place here and redirects setContentView into
        // it.
        beforeSetContentView();
        setContentView(getLayoutId());
        ButterKnife.bind(this);

        // handleExtras is called only when the launching intent carries a non-null extras bundle.
        if (getIntent() != null && getIntent().getExtras()!= null) {
            handleExtras(getIntent());
        }
        initView();
        setListeners();
        initData();

        // 初始化 EventBus
        if (useEventBus()) {
            // Registration comes after initData, so non-sticky events posted during the setup
            // hooks do not reach this activity; subclasses opt in by overriding useEventBus.
            EventBus.getDefault().register(this);
        }
    }

    public void handleExtras(Intent intent) {}

    // 是否初始化EventBus
    public boolean useEventBus() {
        return false;
    }

    // 初始化状态栏
    public void initStatusBar() {
        //在BaseActivity里初始化
        ImmersionBar.with(this)
                .statusBarDarkFont(true)   //默认状态栏字体颜色为黑色
                .flymeOSStatusBarFontColor(R.color.black)  //修改flyme OS状态栏字体颜色
                .keyboardEnable(true)//解决软键盘与底部输入框冲突问题
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .init();
    }

    private void fitContentToWindow() {
        ViewGroup content = (ViewGroup) getWindow().findViewById(android.R.id.content);
        View contentChild = content.getChildAt(0);
        if (contentChild != null) {
            contentChild.setFitsSystemWindows(true);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the activity comes back to the foreground, the soft keyboard is closed.
        hideKeyboard();
    }

    @Override
    public void onDestroy() {
        ActivityStack.getInstance().finishActivity(this);

        // Unregistered before super.onDestroy so no event is delivered to the activity once it is
        // torn down.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        disposeAll();
        super.onDestroy();
    }

    @Override
    public void recreate() {
        // Restarts by finishing and launching the same intent with transitions suppressed around
        // both steps, instead of the framework's in-place recreate; the new instance starts from
        // onCreate with no saved state.
        Intent intent = getIntent();
        overridePendingTransition(0, 0);
        finish();
        overridePendingTransition(0, 0);
        startActivity(intent);
    }

    public void beforeSetContentView() {
    }

    public void initView() {
    }

    public void setListeners() {
    }

    public void initData() {
    }

    // 打开页面
    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    // 打开页面
    public void openActivity(Class<?> cls, Bundle data) {
        // Closes the keyboard before leaving; a null bundle starts the target with no extras.
        hideKeyboard();
        Intent intent = new Intent(this, cls);
        if (data != null) {
            intent.putExtras(data);
        }
        startActivity(intent);
    }

    // 打开页面并且当前页面结束
    public void openActivityAndFinish(Class<?> cls) {
        openActivityAndFinish(cls, null);
    }

    public void openActivityAndFinish(Class<?> cls, Bundle data) {
        // startActivity is requested before finish, so the next screen is already on its way when
        // this one closes.
        openActivity(cls, data);
        finish();
    }

    // 打开页面并回调结果
    public void openActivityForResult(Class<?> cls, int requestCode) {
        hideKeyboard();
        Intent intent = new Intent(this, cls);
        startActivityForResult(intent, requestCode);
    }

    // 打开页面并回调结果
    public void openActivityForResult(Class<?> cls, int requestCode, Bundle data) {
        hideKeyboard();
        Intent intent = new Intent(this, cls);
        if (data != null) {
            intent.putExtras(data);
        }
        startActivityForResult(intent, requestCode);
    }

    // 显示loading 框
    public void showLoading() {
        // A dialog already on screen is kept, so repeated calls do not stack spinners; a dismissed
        // one is replaced. It is not cancelable by back or outside touch, so only hideLoading
        // removes it.
        if (progressDialog != null && progressDialog.isShowing()) {
            return;
        }
        progressDialog = new ProgressDialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("请求网络中...");
        progressDialog.show();
    }

    // 显示loading 框
    public void showLoadingMessage(String message) {
        // Unlike showLoading, a visible dialog is reused and only its text changes.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.setMessage(message);
        } else {
            progressDialog = new ProgressDialog(this);
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage(message);
            progressDialog.show();
        }
    }

    // 关闭loading 框
    public void hideLoading() {
        // Does nothing when no dialog was ever created or it is already dismissed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    //展示toast
    public void showToast(String message) {
        // TextUtils.isEmpty is true for both null and "", so neither produces a toast.
        if (TextUtils.isEmpty(message))
            return;

        // Posting through runOnUiThread lets background threads call this; on the UI thread the
        // runnable runs at once.
        runOnUiThread(new ToastRunnable(context, message));
    }

    // 隐藏键盘
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the decor view's window token, so the keyboard closes whichever view holds focus.
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    // 显示键盘
    public void showKeyboard(EditText editText) {
        if (editText != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // Focus is requested first because the input method shows the keyboard for the
                // focused view.
                editText.requestFocus();
                imm.showSoftInput(editText, 0);
            }
        }
    }

    /**
     * Opens LoginActivity on top without finishing this screen; goToLogin below does the same.
     */
    public void redirectToLogin() {
        openActivity(LoginActivity.class);
    }

    public void goToLogin() {
        openActivity(LoginActivity.class);
    }
    public boolean isLoggedIn() {
        // A non-null member from UserManager is what counts as logged in.
        return UserManager.getInstance().getMemberDto() != null;
    }

    /**
     * Static and holding the context only weakly, so a queued toast does not keep its activity
     * from being collected; BaseFragment reuses it.
     */
    public static class ToastRunnable implements Runnable {
        private WeakReference<Context> contextRef;
        private String message;

        public ToastRunnable(Context context, String text) {
            this.contextRef = new WeakReference<Context>(context);
            this.message = text;
        }
        @Override
        public void run() {
            Context context = this.contextRef.get();
            // If the context has already been collected, the toast is dropped.
            if (context != null) {
                ToastUtils.showLongNow(context, this.message);
            }
        }
    }


}
