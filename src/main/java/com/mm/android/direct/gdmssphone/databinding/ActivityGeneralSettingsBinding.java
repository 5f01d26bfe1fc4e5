/*
 * Binds the activity_general_settings layout: a LinearLayout root with miv appearance, miv
 * clear cache, miv default preview, miv hard decoding, miv home preload and 6 more views,
 * reached as typed fields (title wrapped in its own binding). inflate creates the tree from
 * the layout resource and hands the root to bind; bind looks each view up by id and throws
 * naming the first one that is absent.
 */
package com.mm.android.direct.gdmssphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.android.mobilecommon.widget.itemview.MultiItemView;

import app.ids.ViewIds;
import app.res5.LayoutIds;

public final class ActivityGeneralSettingsBinding implements ViewBinding {
  /**
   * Same object passed to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All ten item fields are typed MultiItemView, so bind throws ClassCastException if any of their
   * ids holds a view of another class.
   */
  @NonNull
  public final MultiItemView mivAppearance;

  @NonNull
  public final MultiItemView mivClearCache;

  @NonNull
  public final MultiItemView mivDefaultPreview;

  @NonNull
  public final MultiItemView mivHardDecoding;

  @NonNull
  public final MultiItemView mivHomePreload;

  @NonNull
  public final MultiItemView mivLocation;

  @NonNull
  public final MultiItemView mivNotification;

  @NonNull
  public final MultiItemView mivPushTime;

  @NonNull
  public final MultiItemView mivSwitchOption;

  @NonNull
  public final MultiItemView mivSystemPermission;

  /**
   * Holds the TitleBinding built over the included view, not the raw view, so the title's inner
   * views are reached through it.
   */
  @NonNull
  public final TitleBinding title;

  /**
   * Only stores references; all eleven have been checked for null in bind before this call.
   */
  private ActivityGeneralSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull MultiItemView mivAppearance,
      @NonNull MultiItemView mivClearCache,
      @NonNull MultiItemView mivDefaultPreview,
      @NonNull MultiItemView mivHardDecoding,
      @NonNull MultiItemView mivHomePreload,
      @NonNull MultiItemView mivLocation,
      @NonNull MultiItemView mivNotification,
      @NonNull MultiItemView mivPushTime,
      @NonNull MultiItemView mivSwitchOption,
      @NonNull MultiItemView mivSystemPermission,
      @NonNull TitleBinding title) {
    this.rootView = rootView;
    this.mivAppearance = mivAppearance;
    this.mivClearCache = mivClearCache;
    this.mivDefaultPreview = mivDefaultPreview;
    this.mivHardDecoding = mivHardDecoding;
    this.mivHomePreload = mivHomePreload;
    this.mivLocation = mivLocation;
    this.mivNotification = mivNotification;
    this.mivPushTime = mivPushTime;
    this.mivSwitchOption = mivSwitchOption;
    this.mivSystemPermission = mivSystemPermission;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGeneralSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root comes back detached and without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGeneralSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the inflated root that bind needs; the
    // parent is used only for layout params.
    View root = inflater.inflate(LayoutIds.activity_general_settings, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException
    // before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGeneralSettingsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the failed
    // lookup.
    int id;
    // Eleven lookups run in fixed order and the first miss breaks out; later ids are then never
    // looked up.
    missingId: {
      id = ViewIds.miv_appearance;
      // The generic result is cast on assignment, so a wrong view class throws ClassCastException
      // instead of breaking out.
      MultiItemView mivAppearance = ViewBindings.findChildViewById(rootView, id);
      if (mivAppearance == null) {
        break missingId;
      }

      id = ViewIds.miv_clear_cache;
      MultiItemView mivClearCache = ViewBindings.findChildViewById(rootView, id);
      if (mivClearCache == null) {
        break missingId;
      }

      id = ViewIds.miv_default_preview;
      MultiItemView mivDefaultPreview = ViewBindings.findChildViewById(rootView, id);
      if (mivDefaultPreview == null) {
        break missingId;
      }

      id = ViewIds.miv_hard_decoding;
      MultiItemView mivHardDecoding = ViewBindings.findChildViewById(rootView, id);
      if (mivHardDecoding == null) {
        break missingId;
      }

      id = ViewIds.miv_home_preload;
      MultiItemView mivHomePreload = ViewBindings.findChildViewById(rootView, id);
      if (mivHomePreload == null) {
        break missingId;
      }

      // If both miv_location and miv_push_time are absent, the loop of checks stops here and only
      // miv_location is named.
      id = ViewIds.miv_location;
      MultiItemView mivLocation = ViewBindings.findChildViewById(rootView, id);
      if (mivLocation == null) {
        break missingId;
      }

      id = ViewIds.miv_notification;
      MultiItemView mivNotification = ViewBindings.findChildViewById(rootView, id);
      if (mivNotification == null) {
        break missingId;
      }

      id = ViewIds.miv_push_time;
      MultiItemView mivPushTime = ViewBindings.findChildViewById(rootView, id);
      if (mivPushTime == null) {
        break missingId;
      }

      id = ViewIds.miv_switch_option;
      MultiItemView mivSwitchOption = ViewBindings.findChildViewById(rootView, id);
      if (mivSwitchOption == null) {
        break missingId;
      }

      id = ViewIds.miv_system_permission;
      MultiItemView mivSystemPermission = ViewBindings.findChildViewById(rootView, id);
      if (mivSystemPermission == null) {
        break missingId;
      }

      // The title is looked up last, so a layout missing it is reported only after all ten items
      // have been found.
      id = ViewIds.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The found view is handed to TitleBinding.bind, and the resulting binding is passed to the
      // constructor in place of the view.
      TitleBinding binding_title = TitleBinding.bind(title);

      // Cast of the root to LinearLayout runs last; a root of any other class throws
      // ClassCastException here.
      return new ActivityGeneralSettingsBinding((LinearLayout) rootView, mivAppearance,
          mivClearCache, mivDefaultPreview, mivHardDecoding, mivHomePreload, mivLocation,
          mivNotification, mivPushTime, mivSwitchOption, mivSystemPermission, binding_title);
    }
    // Reached only through a break; getResourceName gives the full name of the id that failed,
    // such as the one for miv_clear_cache if that view is the first missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view fails here at bind time instead of surfacing later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
