/*
 * An AlertDialog with a title and two text buttons, cancel and confirm, whose content comes from
 * the inflated dialog_view layout with its views bound by ButterKnife. Each constructor inflates
 * and binds before anything else, so the chained setters can always reach the bound TextViews. The
 * setters return the dialog so calls can be chained before show(). A click on either button
 * reaches onViewClicked, which dismisses the dialog and then calls the matching listener if one
 * has been set.
 */
package com.android.wanlink.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.wanlink.R;

public class CommonDialog extends AlertDialog {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    private OnConfirmListener confirmListener;
    private OnCancelListener cancelListener;

    public CommonDialog(Context context) {
        super(context);
        // Inflated with the raw context. The other two constructors inflate with getContext(),
        // which carries the dialog theme.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_view, null);
        // Fills tvTitle, tvCancel and tvConfirm and routes their clicks to onViewClicked. Every
        // setter below relies on this having run.
        ButterKnife.bind(this, dialogView);
        setView(dialogView);
        // Only this constructor turns off cancelling by back press or outside touch. The other two
        // keep the AlertDialog default or the flag passed in.
        setCancelable(false);
    }

    public CommonDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_view, null);
        ButterKnife.bind(this, dialogView);
        setView(dialogView);
    }

    public CommonDialog(Context context, int themeResId) {
        super(context, themeResId);
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_view, null);
        ButterKnife.bind(this, dialogView);
        setView(dialogView);
    }

    public CommonDialog setTitleText(String msg) {
        tvTitle.setText(msg);
        return this;
    }

    // An empty text hides the button
    public CommonDialog setCancelText(String msg) {
        if (TextUtils.isEmpty(msg)) {
            tvCancel.setVisibility(View.GONE);
        } else {
            tvCancel.setText(msg);
            tvCancel.setVisibility(View.VISIBLE);
        }
        return this;
    }

    // An empty text hides the button
    public CommonDialog setConfirmText(String msg) {
        if (TextUtils.isEmpty(msg)) {
            tvConfirm.setVisibility(View.GONE);
        } else {
            tvConfirm.setText(msg);
            tvConfirm.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * Replaces any earlier listener. Passing null makes confirm only dismiss the dialog.
     */
    public CommonDialog setConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    public CommonDialog setCancelListener(OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        // Dismissal comes first and does not depend on a listener, so either button always closes
        // the dialog. The listener then runs after the dismiss call.
        dismiss();
        switch (view.getId()) {
            case R.id.tv_cancel:
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
                break;
            case R.id.tv_confirm:
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
                break;
            default:
                break;
        }
    }

    public interface OnConfirmListener {
        void onConfirm();
    }

    /**
     * Distinct from DialogInterface.OnCancelListener, which the second constructor takes. This one
     * is called only from the cancel button, not when the dialog is cancelled by back press.
     */
    public interface OnCancelListener {
        void onCancel();
    }
}
