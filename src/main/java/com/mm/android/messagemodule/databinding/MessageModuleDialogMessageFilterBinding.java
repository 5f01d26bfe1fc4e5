/*
 * Binds the message_module_dialog_message_filter layout: a LinearLayout root with a
 * ConstraintLayout title bar, a close ImageView, two RecyclerViews, and three TextViews (an OK
 * button text and two section titles). inflate builds the view tree and always ends by calling
 * bind. bind requires all seven children and checks them in declaration order. It builds the
 * holder only when every lookup succeeds and throws on the first gap. The holder only stores
 * references; filling the lists or wiring clicks is left to the caller.
 */
package com.mm.android.messagemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;
import app.resources.LayoutResources;

public final class MessageModuleDialogMessageFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvMessageEvent;

  @NonNull
  public final RecyclerView rvMessageTime;

  @NonNull
  public final TextView tvBtnOk;

  @NonNull
  public final TextView tvMessageEventTitle;

  @NonNull
  public final TextView tvMessageTimeTitle;

  private MessageModuleDialogMessageFilterBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvMessageEvent, @NonNull RecyclerView rvMessageTime,
      @NonNull TextView tvBtnOk, @NonNull TextView tvMessageEventTitle,
      @NonNull TextView tvMessageTimeTitle) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.ivClose = ivClose;
    this.rvMessageEvent = rvMessageEvent;
    this.rvMessageTime = rvMessageTime;
    this.tvBtnOk = tvBtnOk;
    this.tvMessageEventTitle = tvMessageEventTitle;
    this.tvMessageTimeTitle = tvMessageTimeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageModuleDialogMessageFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated root, so bind receives that root
    // rather than the parent. The parent argument still lets layout params be created for the
    // root.
    View root = inflater.inflate(LayoutResources.message_module_dialog_message_filter, parent, false);
    // When attachToParent is true the root is appended as the parent's last child. When it is
    // false the caller decides where the root goes.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageModuleDialogMessageFilterBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so breaking out of this block carries that
    // ID to the error message. The block is exited normally only through the return.
    missingId: {
      id = ViewIds.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = ViewIds.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The two RecyclerView lookups are independent. Each must find its own ID, and a
      // RecyclerView under one ID cannot stand in for the other.
      id = ViewIds.rv_message_event;
      RecyclerView rvMessageEvent = ViewBindings.findChildViewById(rootView, id);
      if (rvMessageEvent == null) {
        break missingId;
      }

      id = ViewIds.rv_message_time;
      RecyclerView rvMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (rvMessageTime == null) {
        break missingId;
      }

      id = ViewIds.tv_btn_ok;
      TextView tvBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnOk == null) {
        break missingId;
      }

      id = ViewIds.tv_message_event_title;
      TextView tvMessageEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageEventTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_message_time_title;
      TextView tvMessageTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTimeTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose root is another type fails here with
      // ClassCastException.
      return new MessageModuleDialogMessageFilterBinding((LinearLayout) rootView, clTitle, ivClose,
          rvMessageEvent, rvMessageTime, tvBtnOk, tvMessageEventTitle, tvMessageTimeTitle);
    }
    // Example: a tree containing everything but tv_message_time_title reaches the seventh check,
    // breaks with that ID, and throws with its resource name. No partial holder is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
