/*
 * Holds typed references to the views of the activity_uni_privacy layout: two CommonItemView rows,
 * a title include and the user_improvement_plan views (an ImageView, a RelativeLayout, a TableRow
 * and two TextViews). Either inflate builds the tree and passes its root to bind, or bind is
 * called on an existing tree. bind finds each required child by ID, wraps the title include in
 * TitleBinding, and constructs the binding only after all lookups succeed; the first missing ID
 * ends the search with an exception naming it.
 */
package com.mm.android.direct.gdmssphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.android.mobilecommon.widget.CommonItemView;

import app.res5.LayoutIds;
import app.ids.ViewIds;

public final class ActivityUniPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUserImprovementPlan;

  @NonNull
  public final CommonItemView privacyPolicy;

  @NonNull
  public final RelativeLayout rlUserImprovementPlan;

  @NonNull
  public final CommonItemView systemPermissionSetting;

  /**
   * Stored as the nested TitleBinding rather than a View, found under ViewIds.title; the included
   * title's views are reached through it.
   */
  @NonNull
  public final TitleBinding titleInclude;

  @NonNull
  public final TextView tvUserImprovementPlan;

  @NonNull
  public final TableRow userImprovementPlanTip;

  /**
   * Distinct from tvUserImprovementPlan: this one comes from user_improvement_plan_tv, the other
   * from tv_user_improvement_plan, so the two are easy to mix up.
   */
  @NonNull
  public final TextView userImprovementPlanTv;

  /**
   * Private; only bind calls it, after every argument was checked non-null. The two TextView
   * parameters are bound from near-identically named IDs, so swapping them in the call would
   * compile and give each field the other view.
   */
  private ActivityUniPrivacyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivUserImprovementPlan, @NonNull CommonItemView privacyPolicy,
      @NonNull RelativeLayout rlUserImprovementPlan,
      @NonNull CommonItemView systemPermissionSetting, @NonNull TitleBinding titleInclude,
      @NonNull TextView tvUserImprovementPlan, @NonNull TableRow userImprovementPlanTip,
      @NonNull TextView userImprovementPlanTv) {
    this.rootView = rootView;
    this.ivUserImprovementPlan = ivUserImprovementPlan;
    this.privacyPolicy = privacyPolicy;
    this.rlUserImprovementPlan = rlUserImprovementPlan;
    this.systemPermissionSetting = systemPermissionSetting;
    this.titleInclude = titleInclude;
    this.tvUserImprovementPlan = tvUserImprovementPlan;
    this.userImprovementPlanTip = userImprovementPlanTip;
    this.userImprovementPlanTv = userImprovementPlanTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Detached form: passes no parent, so nothing is attached and the caller adds getRoot() itself.
   */
  @NonNull
  public static ActivityUniPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUniPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_uni_privacy, parent, false);
    // parent is only used on this branch, so it must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUniPrivacyBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = ViewIds.iv_user_improvement_plan;
      ImageView ivUserImprovementPlan = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImprovementPlan == null) {
        break missingId;
      }

      id = ViewIds.privacy_policy;
      CommonItemView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = ViewIds.rl_user_improvement_plan;
      RelativeLayout rlUserImprovementPlan = ViewBindings.findChildViewById(rootView, id);
      if (rlUserImprovementPlan == null) {
        break missingId;
      }

      id = ViewIds.system_permission_setting;
      CommonItemView systemPermissionSetting = ViewBindings.findChildViewById(rootView, id);
      if (systemPermissionSetting == null) {
        break missingId;
      }

      // The lookups follow the alphabetical order of the IDs, so title is checked after
      // system_permission_setting; if both are missing, system_permission_setting is reported.
      id = ViewIds.title;
      View titleInclude = ViewBindings.findChildViewById(rootView, id);
      if (titleInclude == null) {
        break missingId;
      }
      // If TitleBinding.bind throws for its own views, the three lookups below never run.
      TitleBinding binding_titleInclude = TitleBinding.bind(titleInclude);

      id = ViewIds.tv_user_improvement_plan;
      TextView tvUserImprovementPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvUserImprovementPlan == null) {
        break missingId;
      }

      id = ViewIds.user_improvement_plan_tip;
      TableRow userImprovementPlanTip = ViewBindings.findChildViewById(rootView, id);
      if (userImprovementPlanTip == null) {
        break missingId;
      }

      id = ViewIds.user_improvement_plan_tv;
      TextView userImprovementPlanTv = ViewBindings.findChildViewById(rootView, id);
      if (userImprovementPlanTv == null) {
        break missingId;
      }

      return new ActivityUniPrivacyBinding((LinearLayout) rootView, ivUserImprovementPlan,
          privacyPolicy, rlUserImprovementPlan, systemPermissionSetting, binding_titleInclude,
          tvUserImprovementPlan, userImprovementPlanTip, userImprovementPlanTv);
    }
    // If privacy_policy is absent, id was last set to it, so the message names that entry even
    // when later views such as user_improvement_plan_tv are missing as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
