/*
 * Binds the device_module_activity_cloud_device_update_v2 layout: a LinearLayout root with iv
 * result, layout home tip, layout new version, layout result, layout upgrade tip and 13 more
 * views, reached as typed fields (title wrapped in its own binding). inflate creates the tree
 * from the layout resource and hands the root to bind; bind looks each view up by id and
 * throws naming the first one that is absent.
 */
package com.mm.android.devicemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.mm.android.mobilecommon.widget.CircleProgressView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Created only by bind through the private constructor, so all 18 view fields are non-null on any
 * instance. title is the one nested binding; the rest are the views themselves.
 */
public final class DeviceModuleActivityCloudDeviceUpdateV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final LinearLayout layoutHomeTip;

  @NonNull
  public final LinearLayout layoutNewVersion;

  @NonNull
  public final LinearLayout layoutResult;

  @NonNull
  public final LinearLayout layoutUpgradeTip;

  @NonNull
  public final LinearLayout layoutUpgrading;

  @NonNull
  public final LinearLayout layoutVersion;

  @NonNull
  public final RecyclerView rvStatusList;

  /**
   * Holds the binding that DeviceModuleTitleBinding.bind builds from the view with id title, not
   * that view.
   */
  @NonNull
  public final DeviceModuleTitleBinding title;

  @NonNull
  public final TextView tvCurrentVersion;

  @NonNull
  public final TextView tvNewVersion;

  @NonNull
  public final TextView tvNewVeryInfo;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvResultTip;

  @NonNull
  public final TextView tvResultTitle;

  @NonNull
  public final TextView tvUpgrade;

  @NonNull
  public final TextView tvVersionState;

  @NonNull
  public final CircleProgressView upgradeProgressView;

  /**
   * Stores the 18 values in the order bind passes them, without checking them. Many parameters
   * share a type, so a swapped argument would still compile and quietly put a view in the wrong
   * field.
   */
  private DeviceModuleActivityCloudDeviceUpdateV2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivResult,
      @NonNull LinearLayout layoutHomeTip,
      @NonNull LinearLayout layoutNewVersion,
      @NonNull LinearLayout layoutResult,
      @NonNull LinearLayout layoutUpgradeTip,
      @NonNull LinearLayout layoutUpgrading,
      @NonNull LinearLayout layoutVersion,
      @NonNull RecyclerView rvStatusList,
      @NonNull DeviceModuleTitleBinding title,
      @NonNull TextView tvCurrentVersion,
      @NonNull TextView tvNewVersion,
      @NonNull TextView tvNewVeryInfo,
      @NonNull TextView tvProgress,
      @NonNull TextView tvResultTip,
      @NonNull TextView tvResultTitle,
      @NonNull TextView tvUpgrade,
      @NonNull TextView tvVersionState,
      @NonNull CircleProgressView upgradeProgressView) {
    this.rootView = rootView;
    this.ivResult = ivResult;
    this.layoutHomeTip = layoutHomeTip;
    this.layoutNewVersion = layoutNewVersion;
    this.layoutResult = layoutResult;
    this.layoutUpgradeTip = layoutUpgradeTip;
    this.layoutUpgrading = layoutUpgrading;
    this.layoutVersion = layoutVersion;
    this.rvStatusList = rvStatusList;
    this.title = title;
    this.tvCurrentVersion = tvCurrentVersion;
    this.tvNewVersion = tvNewVersion;
    this.tvNewVeryInfo = tvNewVeryInfo;
    this.tvProgress = tvProgress;
    this.tvResultTip = tvResultTip;
    this.tvResultTitle = tvResultTitle;
    this.tvUpgrade = tvUpgrade;
    this.tvVersionState = tvVersionState;
    this.upgradeProgressView = upgradeProgressView;
  }

  /**
   * Returns the LinearLayout rather than a plain View, narrowing the ViewBinding return type so
   * callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceModuleActivityCloudDeviceUpdateV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no parent layout params and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceModuleActivityCloudDeviceUpdateV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params, and attachToRoot is false.
    // addView below does the attaching and throws a NullPointerException if attachToParent is true
    // while parent is null.
    View root = inflater.inflate(LayoutIds.device_module_activity_cloud_device_update_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * On success this makes 18 lookups plus one nested bind. A tree missing any one view yields no
   * binding at all, only the exception at the end.
   */
  @NonNull
  public static DeviceModuleActivityCloudDeviceUpdateV2Binding bind(@NonNull View rootView) {
    int id;
    // id is declared outside the labeled block and reassigned before each lookup, so whichever
    // check breaks out leaves id holding exactly the view that came back null.
    missingId: {
      id = ViewIds.iv_result;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = ViewIds.layout_home_tip;
      LinearLayout layoutHomeTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeTip == null) {
        break missingId;
      }

      id = ViewIds.layout_new_version;
      LinearLayout layoutNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewVersion == null) {
        break missingId;
      }

      id = ViewIds.layout_result;
      LinearLayout layoutResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutResult == null) {
        break missingId;
      }

      id = ViewIds.layout_upgrade_tip;
      LinearLayout layoutUpgradeTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpgradeTip == null) {
        break missingId;
      }

      id = ViewIds.layout_upgrading;
      LinearLayout layoutUpgrading = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpgrading == null) {
        break missingId;
      }

      id = ViewIds.layout_version;
      LinearLayout layoutVersion = ViewBindings.findChildViewById(rootView, id);
      if (layoutVersion == null) {
        break missingId;
      }

      id = ViewIds.rv_status_list;
      RecyclerView rvStatusList = ViewBindings.findChildViewById(rootView, id);
      if (rvStatusList == null) {
        break missingId;
      }

      id = ViewIds.title;
      // title is fetched as a plain View and null-checked before being handed to
      // DeviceModuleTitleBinding.bind, so that bind never receives null.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The nested bind sits in the middle of the sequence, so the lookups after it, from
      // tv_current_version on, run only once it returns.
      DeviceModuleTitleBinding binding_title = DeviceModuleTitleBinding.bind(title);

      id = ViewIds.tv_current_version;
      TextView tvCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentVersion == null) {
        break missingId;
      }

      id = ViewIds.tv_new_version;
      TextView tvNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVersion == null) {
        break missingId;
      }

      id = ViewIds.tv_new_very_info;
      TextView tvNewVeryInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVeryInfo == null) {
        break missingId;
      }

      id = ViewIds.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = ViewIds.tv_result_tip;
      TextView tvResultTip = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTip == null) {
        break missingId;
      }

      id = ViewIds.tv_result_title;
      TextView tvResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_upgrade;
      TextView tvUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgrade == null) {
        break missingId;
      }

      id = ViewIds.tv_version_state;
      TextView tvVersionState = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionState == null) {
        break missingId;
      }

      id = ViewIds.upgrade_progress_view;
      // The generic lookup's result is cast to the declared type at this assignment, so a view
      // with this id but of another type throws a ClassCastException here rather than breaking
      // out.
      CircleProgressView upgradeProgressView = ViewBindings.findChildViewById(rootView, id);
      if (upgradeProgressView == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order one for one. The LinearLayout cast
      // of the root happens only after every lookup has passed.
      return new DeviceModuleActivityCloudDeviceUpdateV2Binding((LinearLayout) rootView, ivResult,
          layoutHomeTip, layoutNewVersion, layoutResult, layoutUpgradeTip, layoutUpgrading,
          layoutVersion, rvStatusList, binding_title, tvCurrentVersion, tvNewVersion, tvNewVeryInfo,
          tvProgress, tvResultTip, tvResultTitle, tvUpgrade, tvVersionState, upgradeProgressView);
    }
    // For example, with both layout_result and tv_progress missing, layout_result is checked
    // fourth and reported, and tv_progress is never looked up; the message carries layout_result's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
