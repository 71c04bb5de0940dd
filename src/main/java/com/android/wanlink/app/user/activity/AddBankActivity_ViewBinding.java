package com.android.wanlink.app.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.e;

import com.android.wanlink.R;

/**
 * Binds five input fields and two click targets for AddBankActivity. Both clicks go to
 * onViewClicked, which tells them apart by view id.
 */
public class AddBankActivity_ViewBinding implements Unbinder {
  private AddBankActivity target;

  private View viewRlBank;

  private View viewTvBtn;

  /**
   * Uses the window's decor view as the source root.
   */
  @UiThread
  public AddBankActivity_ViewBinding(AddBankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankActivity_ViewBinding(final AddBankActivity target, View source) {
    this.target = target;

    View view;
    target.etName = e.b(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvBank = e.b(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    target.etCardNo = e.b(source, R.id.et_card_no, "field 'etCardNo'", EditText.class);
    target.etBank = e.b(source, R.id.et_bank, "field 'etBank'", EditText.class);
    target.etPhone = e.b(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = e.a(source, R.id.rl_bank, "method 'onViewClicked'");
    viewRlBank = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = e.a(source, R.id.tv_btn, "method 'onViewClicked'");
    viewTvBtn = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Can be called only once, because a second call throws. Fields are nulled and both listeners
   * removed so the views keep no reference back to the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddBankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.tvBank = null;
    target.etCardNo = null;
    target.etBank = null;
    target.etPhone = null;

    viewRlBank.setOnClickListener(null);
    viewRlBank = null;
    viewTvBtn.setOnClickListener(null);
    viewTvBtn = null;
  }
}
