/*
 * Binds the message_module_open_door_record_list_item layout: a LinearLayout root with the open
 * time and open type texts. inflate creates the tree from the layout resource and hands the root
 * to bind; bind looks each view up by id and throws naming the first one that is absent.
 */
package com.mm.android.messagemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;
import app.res5.LayoutIds;

public final class MessageModuleOpenDoorRecordListItemBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @NonNull
  public final TextView tvOpenTime;

  @NonNull
  public final TextView tvOpenType;

  private MessageModuleOpenDoorRecordListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvOpenTime, @NonNull TextView tvOpenType) {
    this.rootView = rootView;
    this.tvOpenTime = tvOpenTime;
    this.tvOpenType = tvOpenType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageModuleOpenDoorRecordListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.message_module_open_door_record_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageModuleOpenDoorRecordListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.tv_open_time;
      TextView tvOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTime == null) {
        break missingId;
      }

      id = ViewIds.tv_open_type;
      TextView tvOpenType = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenType == null) {
        break missingId;
      }

      return new MessageModuleOpenDoorRecordListItemBinding((LinearLayout) rootView, tvOpenTime, tvOpenType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
