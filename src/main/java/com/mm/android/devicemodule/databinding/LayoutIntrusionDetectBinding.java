/*
 * Binds the layout_intrusion_detect layout: a LinearLayout root with common title bar trinity
 * layout and device function intrusion detect, reached as typed fields (common title bar
 * trinity layout wrapped in its own binding). inflate creates the tree from the layout
 * resource and hands the root to bind; bind looks each view up by id and throws naming the
 * first one that is absent.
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

public final class LayoutIntrusionDetectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleBarTrinityLayoutBinding commonTitleBarTrinityLayout;

  @NonNull
  public final CommonItemView deviceFunctionIntrusionDetect;

  private LayoutIntrusionDetectBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBarTrinityLayoutBinding commonTitleBarTrinityLayout,
      @NonNull CommonItemView deviceFunctionIntrusionDetect) {
    this.rootView = rootView;
    this.commonTitleBarTrinityLayout = commonTitleBarTrinityLayout;
    this.deviceFunctionIntrusionDetect = deviceFunctionIntrusionDetect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIntrusionDetectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIntrusionDetectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layout_intrusion_detect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIntrusionDetectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.common_title_bar_trinity_layout;
      View commonTitleBarTrinityLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleBarTrinityLayout == null) {
        break missingId;
      }
      CommonTitleBarTrinityLayoutBinding binding_commonTitleBarTrinityLayout = CommonTitleBarTrinityLayoutBinding.bind(commonTitleBarTrinityLayout);

      id = ViewIds.device_function_intrusion_detect;
      CommonItemView deviceFunctionIntrusionDetect = ViewBindings.findChildViewById(rootView, id);
      if (deviceFunctionIntrusionDetect == null) {
        break missingId;
      }

      return new LayoutIntrusionDetectBinding((LinearLayout) rootView,
          binding_commonTitleBarTrinityLayout, deviceFunctionIntrusionDetect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
