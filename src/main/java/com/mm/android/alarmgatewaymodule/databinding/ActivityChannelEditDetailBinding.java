/*
 * Binds the activity_channel_edit_detail layout: a LinearLayout root with channel edit name
 * and title, reached as typed fields (title wrapped in its own binding). inflate creates the
 * tree from the layout resource and hands the root to bind; bind looks each view up by id and
 * throws naming the first one that is absent.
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

import com.mm.android.mobilecommon.widget.ClearEditText;

import app.ids.ViewIds;
import app.res5.LayoutIds;

public final class ActivityChannelEditDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText channelEditName;

  @NonNull
  public final AlarmgatewayModuleTitleBinding title;

  private ActivityChannelEditDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText channelEditName,
      @NonNull AlarmgatewayModuleTitleBinding title) {
    this.rootView = rootView;
    this.channelEditName = channelEditName;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChannelEditDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChannelEditDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_channel_edit_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChannelEditDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.channel_edit_name;
      ClearEditText channelEditName = ViewBindings.findChildViewById(rootView, id);
      if (channelEditName == null) {
        break missingId;
      }

      id = ViewIds.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      AlarmgatewayModuleTitleBinding binding_title = AlarmgatewayModuleTitleBinding.bind(title);

      return new ActivityChannelEditDetailBinding((LinearLayout) rootView, channelEditName,
          binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
