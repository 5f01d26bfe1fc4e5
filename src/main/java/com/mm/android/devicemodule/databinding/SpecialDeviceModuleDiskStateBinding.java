/*
 * Gives typed, non-null handles to the views of the special_device_module_disk_state layout, so
 * callers never look views up by id themselves. Both inflate overloads build the view tree and
 * hand its root to bind. bind finds every required child by id, then either builds one instance
 * holding them all or throws if any child is absent. The fields are set once in the private
 * constructor and never change after that.
 */
package com.mm.android.devicemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.android.mobilecommon.widget.CommonItemView;
import com.mm.android.mobilecommon.widget.CommonTitle;
import com.mm.android.mobilecommon.widget.SmartRefreshHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.ids.LayoutIds;
import app.ids.ViewIds;

public final class SpecialDeviceModuleDiskStateBinding implements ViewBinding {
  /**
   * This is the outer view of the layout. bind casts the given view to LinearLayout, so a root of
   * any other type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonItemView alarmRecordingSettingCiv;

  @NonNull
  public final ImageView ivNoContent;

  @NonNull
  public final RelativeLayout llNoData;

  @NonNull
  public final CommonItemView normalRecordingSettingCiv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CommonItemView sdcardRecordTimeSection;

  @NonNull
  public final SmartRefreshHeader srhHead;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final CommonTitle title;

  @NonNull
  public final TextView tvNoSearchResultTip;

  private SpecialDeviceModuleDiskStateBinding(@NonNull LinearLayout rootView,
      @NonNull CommonItemView alarmRecordingSettingCiv, @NonNull ImageView ivNoContent,
      @NonNull RelativeLayout llNoData, @NonNull CommonItemView normalRecordingSettingCiv,
      @NonNull RecyclerView recyclerView, @NonNull CommonItemView sdcardRecordTimeSection,
      @NonNull SmartRefreshHeader srhHead, @NonNull SmartRefreshLayout srl,
      @NonNull CommonTitle title, @NonNull TextView tvNoSearchResultTip) {
    this.rootView = rootView;
    this.alarmRecordingSettingCiv = alarmRecordingSettingCiv;
    this.ivNoContent = ivNoContent;
    this.llNoData = llNoData;
    this.normalRecordingSettingCiv = normalRecordingSettingCiv;
    this.recyclerView = recyclerView;
    this.sdcardRecordTimeSection = sdcardRecordTimeSection;
    this.srhHead = srhHead;
    this.srl = srl;
    this.title = title;
    this.tvNoSearchResultTip = tvNoSearchResultTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecialDeviceModuleDiskStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecialDeviceModuleDiskStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. The inflater
    // is always told not to attach, so attaching happens by hand below, and with attachToParent
    // true the parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(LayoutIds.special_device_module_disk_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so if a required view is missing the exception is thrown
    // while the root is already inside the parent.
    return bind(root);
  }

  @NonNull
  public static SpecialDeviceModuleDiskStateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, and the first null result breaks out of this
    // labelled block with id still holding that view's id. Lookups run in a fixed order, so only
    // the first absent view is reported even when several are missing.
    missingId: {
      id = ViewIds.alarm_recording_setting_civ;
      // findChildViewById searches the descendants of rootView, not rootView itself, so an id
      // placed on the root would not match.
      CommonItemView alarmRecordingSettingCiv = ViewBindings.findChildViewById(rootView, id);
      if (alarmRecordingSettingCiv == null) {
        break missingId;
      }

      id = ViewIds.iv_no_content;
      ImageView ivNoContent = ViewBindings.findChildViewById(rootView, id);
      if (ivNoContent == null) {
        break missingId;
      }

      id = ViewIds.ll_no_data;
      RelativeLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = ViewIds.normal_recording_setting_civ;
      CommonItemView normalRecordingSettingCiv = ViewBindings.findChildViewById(rootView, id);
      if (normalRecordingSettingCiv == null) {
        break missingId;
      }

      id = ViewIds.rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.sdcard_record_time_section;
      CommonItemView sdcardRecordTimeSection = ViewBindings.findChildViewById(rootView, id);
      if (sdcardRecordTimeSection == null) {
        break missingId;
      }

      id = ViewIds.srh_head;
      SmartRefreshHeader srhHead = ViewBindings.findChildViewById(rootView, id);
      if (srhHead == null) {
        break missingId;
      }

      id = ViewIds.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = ViewIds.title;
      CommonTitle title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.tv_no_search_result_tip;
      TextView tvNoSearchResultTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSearchResultTip == null) {
        break missingId;
      }

      // This is reached only when all ten lookups succeeded.
      return new SpecialDeviceModuleDiskStateBinding((LinearLayout) rootView,
          alarmRecordingSettingCiv, ivNoContent, llNoData, normalRecordingSettingCiv, recyclerView,
          sdcardRecordTimeSection, srhHead, srl, title, tvNoSearchResultTip);
    }
    // Turns the numeric id into its resource name for the message. For example, if the rv lookup
    // failed, id equals ViewIds.rv, and the message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
