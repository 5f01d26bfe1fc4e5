/*
 * Binds the activity_motion_area layout: a LinearLayout root with activity motion area tv,
 * activity motion person area tv and motion title, reached as typed fields. inflate creates
 * the tree from the layout resource and hands the root to bind; bind looks each view up by id
 * and throws naming the first one that is absent.
 */
package com.mm.android.devicemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.android.mobilecommon.widget.CommonTitle;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Gives typed access to two TextViews and a CommonTitle inside the activity_motion_area layout,
 * whose root is a LinearLayout. inflate builds the tree and then calls bind, and bind can also
 * wrap a tree that already exists. The three children are found once in a fixed order and kept in
 * final fields. The first missing one stops binding with an exception naming its id.
 */
public final class ActivityMotionAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityMotionAreaTv;

  @NonNull
  public final TextView activityMotionPersonAreaTv;

  /**
   * Unlike the title bars of other screens, this CommonTitle is stored as the view itself, with no
   * nested binding around it.
   */
  @NonNull
  public final CommonTitle motionTitle;

  /**
   * Private; only bind creates instances, after confirming all three children are non-null.
   */
  private ActivityMotionAreaBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityMotionAreaTv,
      @NonNull TextView activityMotionPersonAreaTv,
      @NonNull CommonTitle motionTitle) {
    this.rootView = rootView;
    this.activityMotionAreaTv = activityMotionAreaTv;
    this.activityMotionPersonAreaTv = activityMotionPersonAreaTv;
    this.motionTitle = motionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMotionAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes do not yield LayoutParams; the caller provides
    // them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMotionAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so it returns the layout's root, which bind
    // requires. A given parent still shapes the root's LayoutParams.
    View root = inflater.inflate(LayoutIds.activity_motion_area, parent, false);
    // A true flag requires a non-null parent; otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMotionAreaBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the id being searched for, so a break leaves the missing
    // one in id. Views are checked in the order area text, person area text, title.
    missingId: {
      id = ViewIds.activity_motion_area_tv;
      TextView activityMotionAreaTv = ViewBindings.findChildViewById(rootView, id);
      if (activityMotionAreaTv == null) {
        break missingId;
      }

      id = ViewIds.activity_motion_person_area_tv;
      TextView activityMotionPersonAreaTv = ViewBindings.findChildViewById(rootView, id);
      if (activityMotionPersonAreaTv == null) {
        break missingId;
      }

      id = ViewIds.motion_title;
      CommonTitle motionTitle = ViewBindings.findChildViewById(rootView, id);
      if (motionTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if bind was handed a root of another
      // type.
      return new ActivityMotionAreaBinding((LinearLayout) rootView, activityMotionAreaTv,
          activityMotionPersonAreaTv, motionTitle);
    }
    // Example: if only motion_title is absent, both text views are found, id equals
    // ViewIds.motion_title at the break, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
