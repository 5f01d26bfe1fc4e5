/*
 * Binds the activity_default_page_setting layout: a LinearLayout root holding the title and the
 * two page items, reached as typed fields. inflate creates the tree from the layout resource and
 * hands the root to bind; bind looks each view up by id and throws naming the first one that
 * is absent.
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

import com.mm.android.mobilecommon.widget.CommonTitle;
import com.mm.android.mobilecommon.widget.itemview.MultiItemView;

import app.ids.ViewIds;
import app.res5.LayoutIds;

public final class ActivityDefaultPageSettingBinding implements ViewBinding {
  /**
   * Same object passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitle commonTitle;

  /**
   * Typed as MultiItemView, so a view of another class under miv_home_page throws
   * ClassCastException in bind.
   */
  @NonNull
  public final MultiItemView mivHomePage;

  @NonNull
  public final MultiItemView mivAlarmControl;

  /**
   * Only stores references; bind has checked all three views before calling it.
   */
  private ActivityDefaultPageSettingBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitle commonTitle, @NonNull MultiItemView mivHomePage,
      @NonNull MultiItemView mivAlarmControl) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.mivHomePage = mivHomePage;
    this.mivAlarmControl = mivAlarmControl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDefaultPageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is returned detached and without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDefaultPageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so the inflater returns the inflated root, which bind needs; the
    // parent only supplies layout params.
    View root = inflater.inflate(LayoutIds.activity_default_page_setting, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDefaultPageSettingBinding bind(@NonNull View rootView) {
    // Kept outside the block so that after a break it names the lookup that failed.
    int id;
    missingId: {
      id = ViewIds.common_title;
      CommonTitle commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIds.miv_home_page;
      MultiItemView mivHomePage = ViewBindings.findChildViewById(rootView, id);
      if (mivHomePage == null) {
        break missingId;
      }

      // Checked last; if only miv_alarm_control is absent, the title and home page lookups pass
      // and the message names miv_alarm_control.
      id = ViewIds.miv_alarm_control;
      MultiItemView mivAlarmControl = ViewBindings.findChildViewById(rootView, id);
      if (mivAlarmControl == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all three lookups
      // have succeeded.
      return new ActivityDefaultPageSettingBinding((LinearLayout) rootView, commonTitle,
          mivHomePage, mivAlarmControl);
    }
    // Reached only by a break, with id still set to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
