/*
 * Binds the fragment_gesture_setup layout: a LinearLayout root with pattern locker confirm,
 * pattern locker draw, tv action and view flipper, reached as typed fields. inflate creates
 * the tree from the layout resource and hands the root to bind; bind looks each view up by id
 * and throws naming the first one that is absent.
 */
package com.mm.android.usermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.android.mobilecommon.lock.gesture.patternlocker.PatternLockerView;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Every field is final and set once by the private constructor, and that constructor is reached
 * only from bind after all four lookups succeed.
 */
public final class FragmentGestureSetupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PatternLockerView patternLockerConfirm;

  @NonNull
  public final PatternLockerView patternLockerDraw;

  @NonNull
  public final AppCompatTextView tvAction;

  @NonNull
  public final ViewFlipper viewFlipper;

  private FragmentGestureSetupBinding(@NonNull LinearLayout rootView,
      @NonNull PatternLockerView patternLockerConfirm,
      @NonNull PatternLockerView patternLockerDraw,
      @NonNull AppCompatTextView tvAction,
      @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.patternLockerConfirm = patternLockerConfirm;
    this.patternLockerDraw = patternLockerDraw;
    this.tvAction = tvAction;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGestureSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves as the three-argument form with no parent and no attach, so the returned root is
    // detached and the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGestureSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent, and bind needs that root.
    View root = inflater.inflate(LayoutIds.fragment_gesture_setup, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGestureSetupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Both pattern views share the PatternLockerView type but are found by distinct ids, confirm
      // first, so a layout lacking both reports pattern_locker_confirm.
      id = ViewIds.pattern_locker_confirm;
      PatternLockerView patternLockerConfirm = ViewBindings.findChildViewById(rootView, id);
      if (patternLockerConfirm == null) {
        break missingId;
      }

      id = ViewIds.pattern_locker_draw;
      PatternLockerView patternLockerDraw = ViewBindings.findChildViewById(rootView, id);
      if (patternLockerDraw == null) {
        break missingId;
      }

      id = ViewIds.tv_action;
      // findChildViewById is generic, so a view of another class under this id fails with
      // ClassCastException at this assignment rather than reaching the missing-view message.
      AppCompatTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = ViewIds.view_flipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all four lookups succeed, and a root of another
      // class throws ClassCastException instead of the missing-view exception.
      return new FragmentGestureSetupBinding((LinearLayout) rootView, patternLockerConfirm,
          patternLockerDraw, tvAction, viewFlipper);
    }
    // This is reached only by a break, so id names the lookup that returned null; getResourceName
    // throws Resources.NotFoundException if that id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
