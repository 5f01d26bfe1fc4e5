/*
 * Produces a typed holder for the user-service screen, whose root is a LinearLayout. The inflate
 * overloads inflate the layout and then call bind. bind checks nine required children in a fixed
 * order: an account container, six MultiItemView rows, a MultiItemContainer and a nested title
 * binding. It returns a fully populated holder, or it throws on the first child that is missing.
 * The binding keeps no state of its own beyond the final view references it was constructed with.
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

import com.mm.android.mobilecommon.widget.itemview.MultiItemContainer;
import com.mm.android.mobilecommon.widget.itemview.MultiItemView;

import app.res5.LayoutIds;
import app.ids.ViewIds;

public final class ActivityUserServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a plain LinearLayout, not an item view, so callers can treat it as a group.
   */
  @NonNull
  public final LinearLayout accountLoginContainer;

  /**
   * The item-row fields drop the miv_ prefix of the ids they are bound to, so mivAlarmOperation comes
   * from miv_alarm_operation.
   */
  @NonNull
  public final MultiItemView mivAlarmOperation;

  @NonNull
  public final MultiItemView mivAppealCancel;

  @NonNull
  public final MultiItemView mivDeposit;

  @NonNull
  public final MultiItemView mivDeviceExport;

  /**
   * This field uses the same id name as the container in ActivityValueAddedServicesBinding, but
   * there it is looked up in a different layout.
   */
  @NonNull
  public final MultiItemContainer mivDeviceExportContainer;

  @NonNull
  public final MultiItemView mivDeviceSharing;

  @NonNull
  public final MultiItemView mivDeviceTransfer;

  /**
   * The header is held as a nested binding, so its own children are reached through this field
   * rather than through the root.
   */
  @NonNull
  public final TitleBinding title;

  private ActivityUserServiceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout accountLoginContainer, @NonNull MultiItemView mivAlarmOperation,
      @NonNull MultiItemView mivAppealCancel, @NonNull MultiItemView mivDeposit,
      @NonNull MultiItemView mivDeviceExport, @NonNull MultiItemContainer mivDeviceExportContainer,
      @NonNull MultiItemView mivDeviceSharing, @NonNull MultiItemView mivDeviceTransfer,
      @NonNull TitleBinding title) {
    this.rootView = rootView;
    this.accountLoginContainer = accountLoginContainer;
    this.mivAlarmOperation = mivAlarmOperation;
    this.mivAppealCancel = mivAppealCancel;
    this.mivDeposit = mivDeposit;
    this.mivDeviceExport = mivDeviceExport;
    this.mivDeviceExportContainer = mivDeviceExportContainer;
    this.mivDeviceSharing = mivDeviceSharing;
    this.mivDeviceTransfer = mivDeviceTransfer;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and only added to parent on request; parent must not be null
    // when attachToParent is true.
    View root = inflater.inflate(LayoutIds.activity_user_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserServiceBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the shared error path while id
    // still names that lookup.
    missingId: {
      id = ViewIds.account_login_container;
      LinearLayout accountLoginContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountLoginContainer == null) {
        break missingId;
      }

      // The order of the checks decides which id is reported when several are missing; for
      // example, if both miv_deposit and miv_device_sharing are absent, only miv_deposit is named.
      id = ViewIds.miv_alarm_operation;
      MultiItemView mivAlarmOperation = ViewBindings.findChildViewById(rootView, id);
      if (mivAlarmOperation == null) {
        break missingId;
      }

      id = ViewIds.miv_appeal_cancel;
      MultiItemView mivAppealCancel = ViewBindings.findChildViewById(rootView, id);
      if (mivAppealCancel == null) {
        break missingId;
      }

      id = ViewIds.miv_deposit;
      MultiItemView mivDeposit = ViewBindings.findChildViewById(rootView, id);
      if (mivDeposit == null) {
        break missingId;
      }

      id = ViewIds.miv_device_export;
      MultiItemView mivDeviceExport = ViewBindings.findChildViewById(rootView, id);
      if (mivDeviceExport == null) {
        break missingId;
      }

      id = ViewIds.miv_device_export_container;
      MultiItemContainer mivDeviceExportContainer = ViewBindings.findChildViewById(rootView, id);
      if (mivDeviceExportContainer == null) {
        break missingId;
      }

      id = ViewIds.miv_device_sharing;
      MultiItemView mivDeviceSharing = ViewBindings.findChildViewById(rootView, id);
      if (mivDeviceSharing == null) {
        break missingId;
      }

      id = ViewIds.miv_device_transfer;
      MultiItemView mivDeviceTransfer = ViewBindings.findChildViewById(rootView, id);
      if (mivDeviceTransfer == null) {
        break missingId;
      }

      id = ViewIds.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // TitleBinding.bind runs only after the title view has been found, so it never receives null
      // from this method.
      TitleBinding binding_titleBinding = TitleBinding.bind(title);

      // The root is cast to LinearLayout; a layout with a different root type throws
      // ClassCastException here.
      return new ActivityUserServiceBinding((LinearLayout) rootView, accountLoginContainer,
          mivAlarmOperation, mivAppealCancel, mivDeposit, mivDeviceExport, mivDeviceExportContainer, mivDeviceSharing,
          mivDeviceTransfer, binding_titleBinding);
    }
    // This line is reached only through a break, so id is always the id of a child that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
