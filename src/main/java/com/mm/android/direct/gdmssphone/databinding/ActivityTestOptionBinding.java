/*
 * Gives typed access to the views of the activity_test_option layout so callers avoid repeated
 * lookups. inflate builds the layout from LayoutIds.activity_test_option and passes its root to
 * bind. bind finds each required child by its ViewIds entry, wraps the included title view in a
 * DeviceAddTitleBinding, and only then calls the private constructor. Any missing child stops
 * binding with a NullPointerException that names the resource, so a returned instance always has
 * every field set. The object holds nothing beyond these final references.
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

import com.mm.android.deviceaddmoudle.databinding.DeviceAddTitleBinding;
import com.mm.android.mobilecommon.widget.CommonItemView;

import app.res5.LayoutIds;
import app.ids.ViewIds;

public final class ActivityTestOptionBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts it to LinearLayout, so a layout
   * with any other root type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonItemView baseInfo;

  /**
   * Holds the binding object that DeviceAddTitleBinding.bind made from the dev_tree_title view,
   * not the raw view, so the title's children are reached through it.
   */
  @NonNull
  public final DeviceAddTitleBinding devTreeTitle;

  @NonNull
  public final CommonItemView exportAudioPcm;

  @NonNull
  public final CommonItemView exportLog;

  @NonNull
  public final CommonItemView fastpreviewSwitch;

  @NonNull
  public final CommonItemView homeH5Fast;

  @NonNull
  public final CommonItemView homePreloadAnchorViewSwitch;

  @NonNull
  public final CommonItemView multiWindowPlaySwitch;

  @NonNull
  public final CommonItemView playwheninvisibleSwitch;

  @NonNull
  public final CommonItemView streamChangeSwitch;

  /**
   * Private, so instances come only from bind, which has already checked every argument. The
   * constructor itself does no null checks.
   */
  private ActivityTestOptionBinding(@NonNull LinearLayout rootView, @NonNull CommonItemView baseInfo,
      @NonNull DeviceAddTitleBinding devTreeTitle, @NonNull CommonItemView exportAudioPcm,
      @NonNull CommonItemView exportLog, @NonNull CommonItemView fastpreviewSwitch,
      @NonNull CommonItemView homeH5Fast, @NonNull CommonItemView homePreloadAnchorViewSwitch,
      @NonNull CommonItemView multiWindowPlaySwitch,
      @NonNull CommonItemView playwheninvisibleSwitch,
      @NonNull CommonItemView streamChangeSwitch) {
    this.rootView = rootView;
    this.baseInfo = baseInfo;
    this.devTreeTitle = devTreeTitle;
    this.exportAudioPcm = exportAudioPcm;
    this.exportLog = exportLog;
    this.fastpreviewSwitch = fastpreviewSwitch;
    this.homeH5Fast = homeH5Fast;
    this.homePreloadAnchorViewSwitch = homePreloadAnchorViewSwitch;
    this.multiWindowPlaySwitch = multiWindowPlaySwitch;
    this.playwheninvisibleSwitch = playwheninvisibleSwitch;
    this.streamChangeSwitch = streamChangeSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach, so the parent only supplies layout params. Inflating with
    // attach true would return the parent instead of the layout root that bind needs.
    View root = inflater.inflate(LayoutIds.activity_test_option, parent, false);
    // attachToParent true requires a non-null parent, because addView on a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestOptionBinding bind(@NonNull View rootView) {
    // id is written before each lookup, so after a break it still holds the ID of the view that
    // was not found.
    int id;
    // Lookups run in a fixed order and stop at the first miss. For example, if base_info and
    // dev_tree_title exist but export_audio_pcm does not, the break leaves id =
    // ViewIds.export_audio_pcm and the later lookups never run.
    missingId: {
      id = ViewIds.base_info;
      // findChildViewById searches the descendants of rootView. If a view has the right ID but the
      // wrong class, the assignment fails with ClassCastException rather than returning null.
      CommonItemView baseInfo = ViewBindings.findChildViewById(rootView, id);
      if (baseInfo == null) {
        break missingId;
      }

      id = ViewIds.dev_tree_title;
      View devTreeTitle = ViewBindings.findChildViewById(rootView, id);
      if (devTreeTitle == null) {
        break missingId;
      }
      // Binds the included layout's root on its own, so that layout's children are resolved by
      // DeviceAddTitleBinding and not by this method.
      DeviceAddTitleBinding binding_devTreeTitle = DeviceAddTitleBinding.bind(devTreeTitle);

      id = ViewIds.export_audio_pcm;
      CommonItemView exportAudioPcm = ViewBindings.findChildViewById(rootView, id);
      if (exportAudioPcm == null) {
        break missingId;
      }

      id = ViewIds.export_log;
      CommonItemView exportLog = ViewBindings.findChildViewById(rootView, id);
      if (exportLog == null) {
        break missingId;
      }

      id = ViewIds.fastpreview_switch;
      CommonItemView fastpreviewSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fastpreviewSwitch == null) {
        break missingId;
      }

      id = ViewIds.home_h5_fast;
      CommonItemView homeH5Fast = ViewBindings.findChildViewById(rootView, id);
      if (homeH5Fast == null) {
        break missingId;
      }

      id = ViewIds.home_preload_anchor_view_switch;
      CommonItemView homePreloadAnchorViewSwitch = ViewBindings.findChildViewById(rootView, id);
      if (homePreloadAnchorViewSwitch == null) {
        break missingId;
      }

      id = ViewIds.multi_window_play_switch;
      CommonItemView multiWindowPlaySwitch = ViewBindings.findChildViewById(rootView, id);
      if (multiWindowPlaySwitch == null) {
        break missingId;
      }

      id = ViewIds.playwheninvisible_switch;
      CommonItemView playwheninvisibleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (playwheninvisibleSwitch == null) {
        break missingId;
      }

      id = ViewIds.streamChange_switch;
      CommonItemView streamChangeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (streamChangeSwitch == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. A layout root that is not a LinearLayout
      // throws ClassCastException here.
      return new ActivityTestOptionBinding((LinearLayout) rootView, baseInfo, binding_devTreeTitle,
          exportAudioPcm, exportLog, fastpreviewSwitch, homeH5Fast, homePreloadAnchorViewSwitch,
          multiWindowPlaySwitch, playwheninvisibleSwitch, streamChangeSwitch);
    }
    // Turns the failing ID into its resource name for the message. The thrown type is
    // NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
