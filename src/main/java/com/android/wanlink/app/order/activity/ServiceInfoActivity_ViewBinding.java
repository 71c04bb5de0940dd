/*
 * Looks up the service-info screen's views in a root view and stores them in the activity's
 * fields. It then attaches debounced click listeners to five views, all forwarding to the
 * activity's single onViewClicked method, which tells them apart by the view passed in. The
 * binding keeps the activity and the five clickable views so that unbind can later null every
 * field and detach every listener. Construction must happen on the UI thread after the layout is
 * set, and unbind may run only once.
 */
package com.android.wanlink.app.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.wanlink.R;

public class ServiceInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set on construction and cleared by unbind; a null value marks the binding as already released.
   */
  private ServiceInfoActivity target;

  /**
   * These clickable views are kept only so unbind can remove their listeners; none of them is
   * written into the activity.
   */
  private View viewBranch;

  private View viewAddress;

  private View viewBtn1;

  private View viewBtn2;

  private View viewRlExpress;

  @UiThread
  public ServiceInfoActivity_ViewBinding(ServiceInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceInfoActivity_ViewBinding(final ServiceInfoActivity target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field if the id is absent from the
    // layout or the view is of another type, so layout ids and field types must agree.
    target.tvArrow = Utils.findRequiredViewAsType(source, R.id.tv_arrow, "field 'tvArrow'", ImageView.class);
    target.tvBranchName = Utils.findRequiredViewAsType(source, R.id.tv_branch_name, "field 'tvBranchName'", TextView.class);
    target.tvBranchPhone = Utils.findRequiredViewAsType(source, R.id.tv_branch_phone, "field 'tvBranchPhone'", TextView.class);
    target.tvBranchAddress = Utils.findRequiredViewAsType(source, R.id.tv_branch_address, "field 'tvBranchAddress'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    target.tvExpress = Utils.findRequiredViewAsType(source, R.id.tv_express, "field 'tvExpress'", TextView.class);
    target.etExpressNo = Utils.findRequiredViewAsType(source, R.id.et_express_no, "field 'etExpressNo'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    // The view with id ll_remark must be a RelativeLayout to match the field's declared type.
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", RelativeLayout.class);
    target.llExpress = Utils.findRequiredViewAsType(source, R.id.ll_express, "field 'llExpress'", LinearLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvBranch = Utils.findRequiredViewAsType(source, R.id.tv_branch, "field 'tvBranch'", TextView.class);
    // All five click targets share one handler, so onViewClicked must switch on the view's id; the
    // debouncing listener drops a second click that arrives before the first has been handled.
    viewBranch = Utils.findRequiredView(source, R.id.branch, "method 'onViewClicked'");
    viewBranch.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    viewAddress = Utils.findRequiredView(source, R.id.address, "method 'onViewClicked'");
    viewAddress.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    viewBtn1 = Utils.findRequiredView(source, R.id.tv_btn1, "method 'onViewClicked'");
    viewBtn1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    viewBtn2 = Utils.findRequiredView(source, R.id.tv_btn2, "method 'onViewClicked'");
    viewBtn2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    viewRlExpress = Utils.findRequiredView(source, R.id.rl_express, "method 'onViewClicked'");
    viewRlExpress.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceInfoActivity target = this.target;
    // A second unbind is an error rather than a no-op, because the target reference is already
    // gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's hold on its views; any use of them after unbind
    // hits null.
    target.tvArrow = null;
    target.tvBranchName = null;
    target.tvBranchPhone = null;
    target.tvBranchAddress = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.rlAddress = null;
    target.llAddress = null;
    target.etName = null;
    target.etPhone = null;
    target.llName = null;
    target.tvExpress = null;
    target.etExpressNo = null;
    target.etRemark = null;
    target.llRemark = null;
    target.llExpress = null;
    target.tvTip = null;
    target.tvBranch = null;

    // Detaching each listener removes the anonymous listener's reference to the activity before
    // the view reference itself is dropped.
    viewBranch.setOnClickListener(null);
    viewBranch = null;
    viewAddress.setOnClickListener(null);
    viewAddress = null;
    viewBtn1.setOnClickListener(null);
    viewBtn1 = null;
    viewBtn2.setOnClickListener(null);
    viewBtn2 = null;
    viewRlExpress.setOnClickListener(null);
    viewRlExpress = null;
  }
}
