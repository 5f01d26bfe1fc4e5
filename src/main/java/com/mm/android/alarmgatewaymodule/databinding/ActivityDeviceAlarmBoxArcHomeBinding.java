/*
 * Binds the RelativeLayout-rooted alarm box home layout to fourteen typed child views. Both
 * inflate overloads end in bind. bind resolves the ids one after another and either builds an
 * instance holding all of them or throws a NullPointerException that names the first one not
 * found. This layout has no includes, so every field is a plain view and no nested binding class
 * takes part. Callers reach the views through the public final fields and the root through
 * getRoot.
 */
package com.mm.android.alarmgatewaymodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.android.devicemodule.devicemanager_phone.widget.SwitchTextView;
import com.mm.android.mobilecommon.widget.CommonTitle;
import com.mm.android.mobilecommon.widget.roundview.RoundView.RoundTextView;

import app.ids.ViewIds;
import app.resources3.ResourceIds2;

/**
 * Immutable once built; instances come only from bind, directly or through inflate.
 */
public final class ActivityDeviceAlarmBoxArcHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView authCancel;

  @NonNull
  public final TextView authLeftTime;

  @NonNull
  public final LinearLayout authTips;

  /**
   * Same id name as the field in ActivityDeviceAlarmBoxArcHome2Binding, but typed RelativeLayout
   * here because each binding follows its own layout resource. Code moved between the two screens
   * must not assume the same type.
   */
  @NonNull
  public final RelativeLayout clDeviceAlarmBoxArcHead;

  /**
   * Typed CommonTitle here, whereas the other home binding types the same id name as
   * AlarmBoxHomeTitle.
   */
  @NonNull
  public final CommonTitle ctDeviceBarTitle;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivAlarmBoxIcon;

  @NonNull
  public final LinearLayout llAddOperation;

  @NonNull
  public final LinearLayout llSetMode;

  @NonNull
  public final RelativeLayout rlAddOperation;

  @NonNull
  public final RoundTextView rtvAwayAll;

  @NonNull
  public final RoundTextView rtvDisarmAll;

  @NonNull
  public final RoundTextView rtvHomeAll;

  @NonNull
  public final SwitchTextView stvSwitch;

  /**
   * Private, so the null checks in bind always run before any field is assigned.
   */
  private ActivityDeviceAlarmBoxArcHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView authCancel, @NonNull TextView authLeftTime,
      @NonNull LinearLayout authTips, @NonNull RelativeLayout clDeviceAlarmBoxArcHead,
      @NonNull CommonTitle ctDeviceBarTitle, @NonNull FrameLayout flContent,
      @NonNull ImageView ivAlarmBoxIcon, @NonNull LinearLayout llAddOperation,
      @NonNull LinearLayout llSetMode, @NonNull RelativeLayout rlAddOperation,
      @NonNull RoundTextView rtvAwayAll, @NonNull RoundTextView rtvDisarmAll,
      @NonNull RoundTextView rtvHomeAll, @NonNull SwitchTextView stvSwitch) {
    this.rootView = rootView;
    this.authCancel = authCancel;
    this.authLeftTime = authLeftTime;
    this.authTips = authTips;
    this.clDeviceAlarmBoxArcHead = clDeviceAlarmBoxArcHead;
    this.ctDeviceBarTitle = ctDeviceBarTitle;
    this.flContent = flContent;
    this.ivAlarmBoxIcon = ivAlarmBoxIcon;
    this.llAddOperation = llAddOperation;
    this.llSetMode = llSetMode;
    this.rlAddOperation = rlAddOperation;
    this.rtvAwayAll = rtvAwayAll;
    this.rtvDisarmAll = rtvDisarmAll;
    this.rtvHomeAll = rtvHomeAll;
    this.stvSwitch = stvSwitch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceAlarmBoxArcHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceAlarmBoxArcHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root itself even when
    // parent is given. parent only supplies layout params here.
    View root = inflater.inflate(ResourceIds2.activity_device_alarm_box_arc_home, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceAlarmBoxArcHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Reaching the statements after this block is possible only through a break, because the
    // success path returns inside it. id keeps the value it had at the failing check.
    missingId: {
      id = ViewIds.auth_cancel;
      // The lookups run in a fixed order, so if several views are missing, the one reported is the
      // earliest here; for example auth_cancel wins over every other id.
      TextView authCancel = ViewBindings.findChildViewById(rootView, id);
      if (authCancel == null) {
        break missingId;
      }

      id = ViewIds.auth_left_time;
      TextView authLeftTime = ViewBindings.findChildViewById(rootView, id);
      if (authLeftTime == null) {
        break missingId;
      }

      id = ViewIds.auth_tips;
      LinearLayout authTips = ViewBindings.findChildViewById(rootView, id);
      if (authTips == null) {
        break missingId;
      }

      id = ViewIds.cl_device_alarm_box_arc_head;
      RelativeLayout clDeviceAlarmBoxArcHead = ViewBindings.findChildViewById(rootView, id);
      if (clDeviceAlarmBoxArcHead == null) {
        break missingId;
      }

      id = ViewIds.ct_device_bar_title;
      CommonTitle ctDeviceBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctDeviceBarTitle == null) {
        break missingId;
      }

      id = ViewIds.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = ViewIds.iv_alarm_box_icon;
      ImageView ivAlarmBoxIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarmBoxIcon == null) {
        break missingId;
      }

      id = ViewIds.ll_add_operation;
      LinearLayout llAddOperation = ViewBindings.findChildViewById(rootView, id);
      if (llAddOperation == null) {
        break missingId;
      }

      id = ViewIds.ll_set_mode;
      LinearLayout llSetMode = ViewBindings.findChildViewById(rootView, id);
      if (llSetMode == null) {
        break missingId;
      }

      id = ViewIds.rl_add_operation;
      RelativeLayout rlAddOperation = ViewBindings.findChildViewById(rootView, id);
      if (rlAddOperation == null) {
        break missingId;
      }

      id = ViewIds.rtv_away_all;
      RoundTextView rtvAwayAll = ViewBindings.findChildViewById(rootView, id);
      if (rtvAwayAll == null) {
        break missingId;
      }

      id = ViewIds.rtv_disarm_all;
      RoundTextView rtvDisarmAll = ViewBindings.findChildViewById(rootView, id);
      if (rtvDisarmAll == null) {
        break missingId;
      }

      id = ViewIds.rtv_home_all;
      RoundTextView rtvHomeAll = ViewBindings.findChildViewById(rootView, id);
      if (rtvHomeAll == null) {
        break missingId;
      }

      id = ViewIds.stv_switch;
      SwitchTextView stvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (stvSwitch == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout. If the layout root were another type, this throws
      // ClassCastException after all fourteen lookups passed.
      return new ActivityDeviceAlarmBoxArcHomeBinding((RelativeLayout) rootView, authCancel,
          authLeftTime, authTips, clDeviceAlarmBoxArcHead, ctDeviceBarTitle, flContent,
          ivAlarmBoxIcon, llAddOperation, llSetMode, rlAddOperation, rtvAwayAll, rtvDisarmAll,
          rtvHomeAll, stvSwitch);
    }
    // Example: if only stv_switch is missing, the thirteen earlier lookups succeed, the block
    // breaks at the last check, and the message ends with the resource name of IdRes2.stv_switch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
