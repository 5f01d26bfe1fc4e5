/*
 * Constructs a typed holder for the value-added-services screen, whose root is a ConstraintLayout.
 * Callers inflate the layout through one of the inflate overloads, or they bind a view they
 * already have. bind resolves a title bar, three MultiItemView rows and one MultiItemContainer,
 * strictly in declaration order. It returns them together, or it throws NullPointerException
 * naming the first id it could not find.
 */
package com.mm.android.direct.gdmssphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.android.mobilecommon.widget.CommonTitle;
import com.mm.android.mobilecommon.widget.itemview.MultiItemContainer;
import com.mm.android.mobilecommon.widget.itemview.MultiItemView;

import app.res5.LayoutIds;
import app.ids.ViewIds;

public final class ActivityValueAddedServicesBinding implements ViewBinding {
  /**
   * getRoot exposes this ConstraintLayout, so callers that attach the screen get the whole tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonTitle commonTitle;

  @NonNull
  public final MultiItemView cloudStorage;

  @NonNull
  public final MultiItemView cloudStorageMyOrder;

  /**
   * This field is bound from miv_device_export_container, the same id name used in
   * ActivityUserServiceBinding.
   */
  @NonNull
  public final MultiItemContainer deviceExportContainer;

  @NonNull
  public final MultiItemView trafficRecharge;

  private ActivityValueAddedServicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTitle commonTitle, @NonNull MultiItemView cloudStorage,
      @NonNull MultiItemView cloudStorageMyOrder,
      @NonNull MultiItemContainer deviceExportContainer, @NonNull MultiItemView trafficRecharge) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.cloudStorage = cloudStorage;
    this.cloudStorageMyOrder = cloudStorageMyOrder;
    this.deviceExportContainer = deviceExportContainer;
    this.trafficRecharge = trafficRecharge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityValueAddedServicesBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument overload inflates with no parent and no attachment, so the root's own
    // layout params from the XML are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityValueAddedServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself; attachment happens only through the addView call,
    // and only when requested.
    View root = inflater.inflate(LayoutIds.activity_value_added_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityValueAddedServicesBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first records its id in id, so the error path after this block always knows
    // which child failed.
    missingId: {
      // This screen's header is looked up under commonTitle, not under the title id that the other
      // screens use.
      id = ViewIds.commonTitle;
      CommonTitle commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIds.miv_cloud_storage;
      MultiItemView cloudStorage = ViewBindings.findChildViewById(rootView, id);
      if (cloudStorage == null) {
        break missingId;
      }

      id = ViewIds.miv_cloud_storage_my_order;
      MultiItemView cloudStorageMyOrder = ViewBindings.findChildViewById(rootView, id);
      if (cloudStorageMyOrder == null) {
        break missingId;
      }

      id = ViewIds.miv_device_export_container;
      MultiItemContainer deviceExportContainer = ViewBindings.findChildViewById(rootView, id);
      if (deviceExportContainer == null) {
        break missingId;
      }

      id = ViewIds.miv_traffic_recharge;
      MultiItemView trafficRecharge = ViewBindings.findChildViewById(rootView, id);
      if (trafficRecharge == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ActivityValueAddedServicesBinding((ConstraintLayout) rootView, commonTitle,
          cloudStorage, cloudStorageMyOrder, deviceExportContainer, trafficRecharge);
    }
    // For example, if only miv_traffic_recharge is absent, the first four lookups succeed and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
