/*
 * Looks up the views of a UserInfoActivity layout by id, casts each to its field's type and stores
 * it in the activity, and sends clicks on seven of them to the activity's one onViewClicked
 * handler. The clickable views are also held in private fields so that unbind can detach their
 * listeners later. unbind clears the activity's fields and the listeners, and it works once per
 * binding: it clears target first, so a second call throws. Activity code that runs after unbind
 * must not touch the bound fields, because they are null by then.
 */
package com.android.wanlink.app.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.wanlink.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled; unbind sets it to null, and a second unbind uses that null to
   * detect the repeat call.
   */
  private UserInfoActivity target;

  /**
   * This and the other View fields below exist only so unbind can remove click listeners; the
   * activity's own fields hold the same views, cast to their types.
   */
  private View avatarView;

  private View birthdayView;

  private View homeAddressView;

  private View siteAddressView;

  private View inviterView;

  private View inviterImgView;

  private View saveView;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Searches for every id from the window's decor view, so any view in the activity's window can
    // be bound.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // Throws if no view with this id exists under source; the description string names the field
    // and method for that error message.
    view = Utils.findRequiredView(source, R.id.avatar, "field 'avatar' and method 'onViewClicked'");
    target.avatar = Utils.castView(view, R.id.avatar, "field 'avatar'", ImageView.class);
    avatarView = view;
    // The debouncing listener ignores a second tap that arrives before the first one has been
    // handled; this handler and every other click handler here forward to the same onViewClicked,
    // which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The text inputs only get a field and no listener, so unbind only has to null them.
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", EditText.class);
    target.truename = Utils.findRequiredViewAsType(source, R.id.truename, "field 'truename'", EditText.class);
    view = Utils.findRequiredView(source, R.id.birthday, "field 'birthday' and method 'onViewClicked'");
    target.birthday = Utils.castView(view, R.id.birthday, "field 'birthday'", TextView.class);
    birthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_address, "field 'homeAddress' and method 'onViewClicked'");
    target.homeAddress = Utils.castView(view, R.id.home_address, "field 'homeAddress'", TextView.class);
    homeAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.site_address, "field 'siteAddress' and method 'onViewClicked'");
    target.siteAddress = Utils.castView(view, R.id.site_address, "field 'siteAddress'", TextView.class);
    siteAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", EditText.class);
    target.vipId = Utils.findRequiredViewAsType(source, R.id.vip_id, "field 'vipId'", TextView.class);
    target.vipLevel = Utils.findRequiredViewAsType(source, R.id.vip_level, "field 'vipLevel'", TextView.class);
    target.vipDate = Utils.findRequiredViewAsType(source, R.id.vip_date, "field 'vipDate'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.inviter, "field 'inviter' and method 'onViewClicked'");
    target.inviter = Utils.castView(view, R.id.inviter, "field 'inviter'", TextView.class);
    inviterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.inviter_img, "field 'inviterImg' and method 'onViewClicked'");
    target.inviterImg = Utils.castView(view, R.id.inviter_img, "field 'inviterImg'", ImageView.class);
    inviterImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    // The save button has a click handler but no field in the activity, so saveView is the only
    // reference to it.
    view = Utils.findRequiredView(source, R.id.save, "method 'onViewClicked'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before anything else means a second unbind throws at once instead of
    // clearing the views twice.
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.nickname = null;
    target.truename = null;
    target.birthday = null;
    target.homeAddress = null;
    target.siteAddress = null;
    target.company = null;
    target.vipId = null;
    target.vipLevel = null;
    target.vipDate = null;
    target.phone = null;
    target.inviter = null;
    target.inviterImg = null;
    target.llDate = null;

    // Removes each listener so the views no longer hold anonymous handlers that reference the
    // activity.
    avatarView.setOnClickListener(null);
    avatarView = null;
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    homeAddressView.setOnClickListener(null);
    homeAddressView = null;
    siteAddressView.setOnClickListener(null);
    siteAddressView = null;
    inviterView.setOnClickListener(null);
    inviterView = null;
    inviterImgView.setOnClickListener(null);
    inviterImgView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
