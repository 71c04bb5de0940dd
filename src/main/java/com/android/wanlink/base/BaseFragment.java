/*
 * Fragment counterpart of BaseActivity, built on ImmersionBar's SimpleImmersionFragment.
 * onCreateView inflates getLayoutId, binds ButterKnife and calls bindViews; onActivityCreated then
 * runs initData, setListeners and optional EventBus registration. The RxJava composite is cleared
 * with the view in onDestroyView, while EventBus stays registered until onDestroy, so view
 * lifetime and fragment lifetime are handled apart. Dialog, toast, keyboard and navigation helpers
 * mirror the activity ones but go through getActivity, so they need the fragment attached.
 */
package com.android.wanlink.base;

import io.reactivex.annotations.Nullable;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.wanlink.R;
import com.android.wanlink.app.home.activity.LoginActivity;
import com.android.wanlink.manager.UserManager;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionFragment;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseFragment extends SimpleImmersionFragment {
    /**
     * Host activity, captured in onCreate; BasePresenter.getContext returns it.
     */
    public Context context;
    /**
     * Public so presenters and subclasses can reach the composite directly.
     */
    public CompositeDisposable disposables;
    protected ProgressDialog progressDialog;
    /**
     * Kept from onCreateView so onDestroyView can release exactly that binding.
     */
    protected Unbinder unbinder;

    protected abstract int getLayoutId();
    public void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }
    public void disposeAll() {
        if (disposables != null) {
            // Uses clear rather than dispose, so the same composite stays usable when the view is
            // rebuilt and new subscriptions are added.
            disposables.clear();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate, when the fragment is already attached to its host.
        context = this.getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // Runs after ButterKnife, so bound fields are already set when a subclass receives the
        // root view.
        bindViews(view);
        return view;
    }

    /**
     * Releases the bindings made in onCreateView when the view goes away, and drops what is pending
     * (answers, tickers), so nothing touches the unbound views, as when a pager drops the page.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        disposeAll();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order differs from BaseActivity: initData runs before setListeners here, and there is no
        // initView hook.
        initData();
        setListeners();

        // 初始化 EventBus
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            // The isRegistered guard matters because onActivityCreated can run again on the same
            // instance when its view is rebuilt, and EventBus throws on a second registration of
            // one subscriber.
            EventBus.getDefault().register(this);
        }
    }

    // 控制是否初始化EventBus
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregistered in onDestroy, not onDestroyView, so events still arrive while the fragment
        // has no view, for example on the back stack.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void bindViews(View view) {
    }

    public void initData() {
    }

    public void setListeners() {
    }

    // 打开页面
    protected void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    // 打开页面
    protected void openActivity(Class<?> cls, Bundle data) {
        hideKeyboard();
        // The intent is built against the host activity.
        Intent intent = new Intent(getActivity(), cls);
        if (data != null) {
            intent.putExtras(data);
        }
        startActivity(intent);
    }

    // 打开页面并且当前页面结束
    protected void openActivityAndFinish(Class<?> cls) {
        openActivityAndFinish(cls, null);
    }

    protected void openActivityAndFinish(Class<?> cls, Bundle data) {
        // Finishes the whole host activity, not only this fragment; the null check covers a
        // fragment already detached.
        openActivity(cls, data);
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    // 打开页面并回调结果
    protected void openActivityForResult(Class<?> cls, int requestCode) {
        hideKeyboard();
        Intent intent = new Intent(getActivity(), cls);
        startActivityForResult(intent, requestCode);
    }

    // 打开页面并回调结果
    protected void openActivityForResult(Class<?> cls, int requestCode, Bundle data) {
        hideKeyboard();
        Intent intent = new Intent(getActivity(), cls);
        if (data != null) {
            intent.putExtras(data);
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void initImmersionBar() {
        // Unlike BaseActivity's status bar setup, fitsSystemWindows is not set here.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)   //默认状态栏字体颜色为黑色
                .flymeOSStatusBarFontColor(R.color.black)  //修改flyme OS状态栏字体颜色
                .keyboardEnable(true)//解决软键盘与底部输入框冲突问题
                .statusBarColor(R.color.white)
                .init();
    }
    @Override
    public boolean immersionBarEnabled() {
        // Returning true makes SimpleImmersionFragment apply initImmersionBar for this fragment.
        return true;
    }

    // 显示loading 框
    public void showLoading() {
        // Same reuse rule as BaseActivity.showLoading, but the dialog is built on the host
        // activity.
        if (progressDialog != null && progressDialog.isShowing()) {
            return;
        }
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("请求网络中...");
        progressDialog.show();
    }

    // 显示loading 框
    public void showLoadingMessage(String message) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.setMessage(message);
        } else {
            progressDialog = new ProgressDialog(getActivity());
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
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showToast(String message) {
        if (TextUtils.isEmpty(message))
            return;
        // Uses the context captured in onCreate, held weakly by the runnable, and posts to the
        // host's UI thread.
        getActivity().runOnUiThread(new BaseActivity.ToastRunnable(context, message));
    }

    // 隐藏键盘
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Takes the host window's token, so the keyboard closes for any focused view in the
        // activity.
        imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
    }

    // 显示键盘
    public void showKeyboard(EditText editText) {
        if (editText != null) {
            InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                editText.requestFocus();
                imm.showSoftInput(editText, 0);
            }
        }
    }

    /**
     * Same as goToLogin: opens LoginActivity without finishing the host.
     */
    public void redirectToLogin() {
        openActivity(LoginActivity.class);
    }
    public void goToLogin() {
        openActivity(LoginActivity.class);
    }
    public boolean isLoggedIn() {
        // Same rule as BaseActivity: logged in when UserManager holds a member.
        return UserManager.getInstance().getMemberDto() != null;
    }
}
