/*
 * Binds the activity_channel_forbid layout: a LinearLayout root with active check, active
 * layout, bypassed check, bypassed layout, disable tamper check and 3 more views, reached as
 * typed fields (title wrapped in its own binding). inflate creates the tree from the layout
 * resource and hands the root to bind; bind looks each view up by id and throws naming the
 * first one that is absent.
 */
package com.mm.android.alarmgatewaymodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Holds one resolved reference per required view of this layout. The constructor is private, so
 * instances come only from bind, and every field is non-null once a binding exists.
 */
public final class ActivityChannelForbidBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the active_check id. The lookup casts on assignment, so a different widget class
   * under that id fails with ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public final CheckBox activeCheck;

  @NonNull
  public final LinearLayout activeLayout;

  @NonNull
  public final CheckBox bypassedCheck;

  @NonNull
  public final LinearLayout bypassedLayout;

  @NonNull
  public final CheckBox disableTamperCheck;

  @NonNull
  public final LinearLayout disableTamperLayout;

  @NonNull
  public final LinearLayout sideLayout;

  /**
   * Not the raw view: a nested binding that AlarmgatewayModuleTitleBinding.bind creates over the
   * view found under the title id.
   */
  @NonNull
  public final AlarmgatewayModuleTitleBinding title;

  /**
   * Private, so bind is the only way to create an instance. It only stores references that bind
   * has already checked for null.
   */
  private ActivityChannelForbidBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox activeCheck,
      @NonNull LinearLayout activeLayout,
      @NonNull CheckBox bypassedCheck,
      @NonNull LinearLayout bypassedLayout,
      @NonNull CheckBox disableTamperCheck,
      @NonNull LinearLayout disableTamperLayout,
      @NonNull LinearLayout sideLayout,
      @NonNull AlarmgatewayModuleTitleBinding title) {
    this.rootView = rootView;
    this.activeCheck = activeCheck;
    this.activeLayout = activeLayout;
    this.bypassedCheck = bypassedCheck;
    this.bypassedLayout = bypassedLayout;
    this.disableTamperCheck = disableTamperCheck;
    this.disableTamperLayout = disableTamperLayout;
    this.sideLayout = sideLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChannelForbidBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChannelForbidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so this call returns the layout's own root and not the parent;
    // any attaching is done by hand below. A non-null parent still supplies the layout params for
    // the root.
    View root = inflater.inflate(LayoutIds.activity_channel_forbid, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChannelForbidBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that came back null.
    int id;
    // Labelled block: any failed lookup breaks out to the error path after it, and reaching the
    // return means every view was found.
    missingId: {
      id = ViewIds.active_check;
      CheckBox activeCheck = ViewBindings.findChildViewById(rootView, id);
      if (activeCheck == null) {
        break missingId;
      }

      id = ViewIds.active_layout;
      LinearLayout activeLayout = ViewBindings.findChildViewById(rootView, id);
      if (activeLayout == null) {
        break missingId;
      }

      id = ViewIds.bypassed_check;
      CheckBox bypassedCheck = ViewBindings.findChildViewById(rootView, id);
      if (bypassedCheck == null) {
        break missingId;
      }

      id = ViewIds.bypassed_layout;
      LinearLayout bypassedLayout = ViewBindings.findChildViewById(rootView, id);
      if (bypassedLayout == null) {
        break missingId;
      }

      id = ViewIds.disable_tamper_check;
      CheckBox disableTamperCheck = ViewBindings.findChildViewById(rootView, id);
      if (disableTamperCheck == null) {
        break missingId;
      }

      id = ViewIds.disable_tamper_layout;
      LinearLayout disableTamperLayout = ViewBindings.findChildViewById(rootView, id);
      if (disableTamperLayout == null) {
        break missingId;
      }

      id = ViewIds.side_layout;
      LinearLayout sideLayout = ViewBindings.findChildViewById(rootView, id);
      if (sideLayout == null) {
        break missingId;
      }

      id = ViewIds.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Runs only after all of this layout's own views were found, so the title binding's own work
      // comes last.
      AlarmgatewayModuleTitleBinding binding_title = AlarmgatewayModuleTitleBinding.bind(title);

      // The passed view must itself be a LinearLayout; any other root class throws
      // ClassCastException here, after every lookup has succeeded.
      return new ActivityChannelForbidBinding((LinearLayout) rootView, activeCheck, activeLayout,
          bypassedCheck, bypassedLayout, disableTamperCheck, disableTamperLayout, sideLayout,
          binding_title);
    }
    // getResourceName turns the numeric id into its "package:type/entry" name, which the exception
    // message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
