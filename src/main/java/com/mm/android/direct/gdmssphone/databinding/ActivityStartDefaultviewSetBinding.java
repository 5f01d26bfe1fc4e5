/*
 * Binds the activity_start_defaultview_set layout: a LinearLayout root with common title,
 * defaultview set alarm iv, defaultview set door access iv, defaultview set door iv,
 * defaultview set home iv and defaultview set preview iv, reached as typed fields. inflate
 * creates the tree from the layout resource and hands the root to bind; bind looks each view
 * up by id and throws naming the first one that is absent.
 */
package com.mm.android.direct.gdmssphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.android.mobilecommon.widget.CommonTitle;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Instances come only from bind, because the constructor is private. Every field is final and set
 * once, so a binding never holds a null view.
 */
public final class ActivityStartDefaultviewSetBinding implements ViewBinding {
  /**
   * Root of the tree, given back by getRoot instead of a public field. bind narrows it to
   * LinearLayout with a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitle commonTitle;

  @NonNull
  public final ImageView defaultviewSetAlarmIv;

  @NonNull
  public final ImageView defaultviewSetDoorAccessIv;

  @NonNull
  public final ImageView defaultviewSetDoorIv;

  @NonNull
  public final ImageView defaultviewSetHomeIv;

  @NonNull
  public final ImageView defaultviewSetPreviewIv;

  /**
   * Only bind calls this, and only after all six lookups succeed, so every argument is non-null.
   */
  private ActivityStartDefaultviewSetBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitle commonTitle,
      @NonNull ImageView defaultviewSetAlarmIv,
      @NonNull ImageView defaultviewSetDoorAccessIv,
      @NonNull ImageView defaultviewSetDoorIv,
      @NonNull ImageView defaultviewSetHomeIv,
      @NonNull ImageView defaultviewSetPreviewIv) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.defaultviewSetAlarmIv = defaultviewSetAlarmIv;
    this.defaultviewSetDoorAccessIv = defaultviewSetDoorAccessIv;
    this.defaultviewSetDoorIv = defaultviewSetDoorIv;
    this.defaultviewSetHomeIv = defaultviewSetHomeIv;
    this.defaultviewSetPreviewIv = defaultviewSetPreviewIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartDefaultviewSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartDefaultviewSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. With true, LayoutInflater returns the parent instead of the
    // layout's own root, and bind would then search the wrong view. If a parent is given, it only
    // supplies layout params here.
    View root = inflater.inflate(LayoutIds.activity_start_defaultview_set, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartDefaultviewSetBinding bind(@NonNull View rootView) {
    // Holds the id being tried. After a failed lookup it still names the missing view for the
    // message.
    int id;
    // Any null lookup breaks out of this labeled block, past the return, to the throw. Lookups run
    // in field order, so only the first absent view is reported. For example, if both
    // defaultview_set_door_iv and defaultview_set_home_iv are missing, only
    // defaultview_set_door_iv is named.
    missingId: {
      id = ViewIds.common_title;
      CommonTitle commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIds.defaultview_set_alarm_iv;
      ImageView defaultviewSetAlarmIv = ViewBindings.findChildViewById(rootView, id);
      if (defaultviewSetAlarmIv == null) {
        break missingId;
      }

      id = ViewIds.defaultview_set_door_access_iv;
      ImageView defaultviewSetDoorAccessIv = ViewBindings.findChildViewById(rootView, id);
      if (defaultviewSetDoorAccessIv == null) {
        break missingId;
      }

      id = ViewIds.defaultview_set_door_iv;
      ImageView defaultviewSetDoorIv = ViewBindings.findChildViewById(rootView, id);
      if (defaultviewSetDoorIv == null) {
        break missingId;
      }

      id = ViewIds.defaultview_set_home_iv;
      ImageView defaultviewSetHomeIv = ViewBindings.findChildViewById(rootView, id);
      if (defaultviewSetHomeIv == null) {
        break missingId;
      }

      id = ViewIds.defaultview_set_preview_iv;
      ImageView defaultviewSetPreviewIv = ViewBindings.findChildViewById(rootView, id);
      if (defaultviewSetPreviewIv == null) {
        break missingId;
      }

      // This cast runs only after all lookups pass. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityStartDefaultviewSetBinding((LinearLayout) rootView, commonTitle,
          defaultviewSetAlarmIv, defaultviewSetDoorAccessIv, defaultviewSetDoorIv,
          defaultviewSetHomeIv, defaultviewSetPreviewIv);
    }
    // Reached only through a break. getResourceName turns the int id into its "package:type/entry"
    // name, so the message shows a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
