/*
 * Binds the activity_velde_rix_setting layout: a LinearLayout root with event linkage velde
 * rix setting civ (id event_linkage_light_strip_setting_civ) and velde rix default mode civ
 * (id light_strip_default_mode_civ, the ids its activity's clicks read), reached as typed fields. inflate creates the
 * tree from the layout resource and hands the root to bind; bind looks each view up by id and
 * throws naming the first one that is absent.
 */
package com.mm.android.devicemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.android.mobilecommon.widget.CommonItemView;

import app.ids.ViewIds;
import app.res5.LayoutIds;

public final class ActivityVeldeRixSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonItemView eventLinkageVeldeRixSettingCiv;

  @NonNull
  public final CommonItemView veldeRixDefaultModeCiv;

  private ActivityVeldeRixSettingBinding(@NonNull LinearLayout rootView,
      @NonNull CommonItemView eventLinkageVeldeRixSettingCiv,
      @NonNull CommonItemView veldeRixDefaultModeCiv) {
    this.rootView = rootView;
    this.eventLinkageVeldeRixSettingCiv = eventLinkageVeldeRixSettingCiv;
    this.veldeRixDefaultModeCiv = veldeRixDefaultModeCiv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVeldeRixSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVeldeRixSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_velde_rix_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVeldeRixSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.event_linkage_light_strip_setting_civ;
      CommonItemView eventLinkageVeldeRixSettingCiv = ViewBindings.findChildViewById(rootView, id);
      if (eventLinkageVeldeRixSettingCiv == null) {
        break missingId;
      }

      id = ViewIds.light_strip_default_mode_civ;
      CommonItemView veldeRixDefaultModeCiv = ViewBindings.findChildViewById(rootView, id);
      if (veldeRixDefaultModeCiv == null) {
        break missingId;
      }

      return new ActivityVeldeRixSettingBinding((LinearLayout) rootView,
          eventLinkageVeldeRixSettingCiv, veldeRixDefaultModeCiv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
