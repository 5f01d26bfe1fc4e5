/*
 * Binds the emergency button screen layout, which has a LinearLayout root, four CommonItemView
 * rows, a LinearLayout and an included title. Both inflate overloads end in bind. bind looks up
 * the six ids in order and wraps the included title in AlarmgatewayModuleTitleBinding. It then
 * either constructs an instance holding everything or throws a NullPointerException that names the
 * first missing id. After construction, the fields do not change.
 */
package com.mm.android.alarmgatewaymodule.databinding;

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
import app.resources3.ResourceIds2;

public final class ActivityEmergencyButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonItemView alarmLinkSiren;

  @NonNull
  public final CommonItemView alarmLinkVideo;

  @NonNull
  public final CommonItemView emergencyButtonEnable;

  @NonNull
  public final LinearLayout llButtonEnableShow;

  /**
   * Holds a nested binding, not a view; it is built by AlarmgatewayModuleTitleBinding.bind from
   * the view found under IdRes2.title.
   */
  @NonNull
  public final AlarmgatewayModuleTitleBinding title;

  @NonNull
  public final CommonItemView videoChannel;

  /**
   * Private, so fields are set only after bind has found every view.
   */
  private ActivityEmergencyButtonBinding(@NonNull LinearLayout rootView,
      @NonNull CommonItemView alarmLinkSiren, @NonNull CommonItemView alarmLinkVideo,
      @NonNull CommonItemView emergencyButtonEnable, @NonNull LinearLayout llButtonEnableShow,
      @NonNull AlarmgatewayModuleTitleBinding title, @NonNull CommonItemView videoChannel) {
    this.rootView = rootView;
    this.alarmLinkSiren = alarmLinkSiren;
    this.alarmLinkVideo = alarmLinkVideo;
    this.emergencyButtonEnable = emergencyButtonEnable;
    this.llButtonEnableShow = llButtonEnableShow;
    this.title = title;
    this.videoChannel = videoChannel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmergencyButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmergencyButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the inflater returns the layout root and parent only supplies
    // layout params. A true attachToParent with a null parent throws NullPointerException at
    // addView below.
    View root = inflater.inflate(ResourceIds2.activity_emergency_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmergencyButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A lookup failure breaks out with id still set, skipping the return. The code after the block
    // therefore runs only when a view is missing.
    missingId: {
      // The lookup order fixes which id is reported: if alarm_link_siren and video_channel are
      // both missing, only alarm_link_siren appears in the error.
      id = ViewIds.alarm_link_siren;
      CommonItemView alarmLinkSiren = ViewBindings.findChildViewById(rootView, id);
      if (alarmLinkSiren == null) {
        break missingId;
      }

      id = ViewIds.alarm_link_video;
      CommonItemView alarmLinkVideo = ViewBindings.findChildViewById(rootView, id);
      if (alarmLinkVideo == null) {
        break missingId;
      }

      id = ViewIds.emergency_button_enable;
      CommonItemView emergencyButtonEnable = ViewBindings.findChildViewById(rootView, id);
      if (emergencyButtonEnable == null) {
        break missingId;
      }

      id = ViewIds.ll_button_enable_show;
      LinearLayout llButtonEnableShow = ViewBindings.findChildViewById(rootView, id);
      if (llButtonEnableShow == null) {
        break missingId;
      }

      id = ViewIds.title;
      // The include is looked up as a plain View, and its own binding class then binds its
      // contents.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // An exception from the nested bind leaves this method here, before video_channel is
      // checked.
      AlarmgatewayModuleTitleBinding binding_title = AlarmgatewayModuleTitleBinding.bind(title);

      id = ViewIds.video_channel;
      CommonItemView videoChannel = ViewBindings.findChildViewById(rootView, id);
      if (videoChannel == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new ActivityEmergencyButtonBinding((LinearLayout) rootView, alarmLinkSiren,
          alarmLinkVideo, emergencyButtonEnable, llButtonEnableShow, binding_title, videoChannel);
    }
    // Example: if video_channel is absent, id holds IdRes2.video_channel, and its
    // package:type/entry resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
