/*
 * Binds the views of the appeal_cancel_by_pwd_layout resource to typed fields. inflate creates the
 * view tree and hands it to bind, which looks up every required child by ID, wraps the included
 * title in its own DeviceAddTitleBinding, and builds the instance through the private constructor.
 * After a successful bind every field is non-null, and the first absent view aborts with a
 * NullPointerException naming its resource.
 */
package com.mm.android.deviceaddmoudle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.android.mobilecommon.widget.ClearPasswordEditText;
import com.mm.android.mobilecommon.widget.SpecialTextView;

import app.ids.ViewIds;
import app.res.LayoutIds;

public final class AppealCancelByPwdLayoutBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout so that getRoot returns the same root that bind
   * cast, not a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final TextView gotoNext;

  @NonNull
  public final SpecialTextView disclaimer;

  @NonNull
  public final TextView lostPwd;

  @NonNull
  public final ClearPasswordEditText password;

  @NonNull
  public final TextView pwdTip;

  @NonNull
  public final LinearLayout tips;

  /**
   * A nested binding rather than a view, so the title's own children are reached through its
   * fields.
   */
  @NonNull
  public final DeviceAddTitleBinding title;

  @NonNull
  public final TextView wrongPwd;

  /**
   * Parameters follow the order in which bind looks the views up. gotoNext, lostPwd, pwdTip and
   * wrongPwd are all TextView, so swapping them in a call would compile and silently bind the
   * wrong views.
   */
  private AppealCancelByPwdLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull DeviceAddTitleBinding title, @NonNull ClearPasswordEditText password,
      @NonNull LinearLayout bottomView, @NonNull LinearLayout tips,
      @NonNull TextView gotoNext, @NonNull SpecialTextView disclaimer,
      @NonNull TextView lostPwd, @NonNull TextView pwdTip,
      @NonNull TextView wrongPwd) {
    this.rootView = rootView;
    this.title = title;
    this.password = password;
    this.bottomView = bottomView;
    this.tips = tips;
    this.gotoNext = gotoNext;
    this.disclaimer = disclaimer;
    this.lostPwd = lostPwd;
    this.pwdTip = pwdTip;
    this.wrongPwd = wrongPwd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppealCancelByPwdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, inflate returns the new root instead of the parent, while parent
    // still supplies layout params. Attaching is then done by hand, so a null parent with
    // attachToParent true throws a NullPointerException at addView.
    View root = inflater.inflate(LayoutIds.appeal_cancel_by_pwd_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppealCancelByPwdLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // id is overwritten before each lookup, so after a break it still holds the ID that failed.
    // For example, if only tv_lost_pwd is absent, title through disclaimer are found first and the
    // error names tv_lost_pwd.
    missingId: {
      id = ViewIds.appeal_cancel_title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Wrapped right after its lookup, so a failure inside the title's own bind surfaces before
      // password is checked.
      DeviceAddTitleBinding binding_title = DeviceAddTitleBinding.bind(title);

      id = ViewIds.device_password;
      ClearPasswordEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = ViewIds.ll_bottom_view;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = ViewIds.ll_tips;
      LinearLayout tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = ViewIds.rtv_goto_next;
      TextView gotoNext = ViewBindings.findChildViewById(rootView, id);
      if (gotoNext == null) {
        break missingId;
      }

      id = ViewIds.tv_disclaimer;
      SpecialTextView disclaimer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }

      id = ViewIds.tv_lost_pwd;
      TextView lostPwd = ViewBindings.findChildViewById(rootView, id);
      if (lostPwd == null) {
        break missingId;
      }

      id = ViewIds.tv_pwd_tip;
      TextView pwdTip = ViewBindings.findChildViewById(rootView, id);
      if (pwdTip == null) {
        break missingId;
      }

      id = ViewIds.tv_wrong_pwd;
      TextView wrongPwd = ViewBindings.findChildViewById(rootView, id);
      if (wrongPwd == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new AppealCancelByPwdLayoutBinding((ConstraintLayout) rootView, binding_title,
          password, bottomView, tips, gotoNext, disclaimer, lostPwd, pwdTip, wrongPwd);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
