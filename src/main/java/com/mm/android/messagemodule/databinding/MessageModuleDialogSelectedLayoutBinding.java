/*
 * Binds the message_module_dialog_selected_layout layout: a LinearLayout root with a top
 * ConstraintLayout, a message RecyclerView, a bottom bar of selection, mark-read and delete
 * controls, and a nested empty-message sub-layout. inflate builds the tree and always passes it on
 * to bind. bind looks up thirteen children in a fixed order. For empty_message_lv it hands the
 * found view to MessageModuleEmptyMessageLayoutBinding.bind and keeps the resulting nested holder
 * instead of the raw view. A holder is returned only after every lookup succeeds; the first
 * missing ID ends binding with a NullPointerException that names it.
 */
package com.mm.android.messagemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class MessageModuleDialogSelectedLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clContentTop;

  /**
   * This field holds a nested binding rather than a view. Its root is the view found under
   * empty_message_lv, and callers reach that sub-layout's own views through it.
   */
  @NonNull
  public final MessageModuleEmptyMessageLayoutBinding emptyMessageLv;

  @NonNull
  public final ImageView ivDeleteMessage;

  @NonNull
  public final ImageView ivMarkRead;

  @NonNull
  public final ImageView ivSelectedAll;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final FrameLayout llDeleteMessage;

  @NonNull
  public final FrameLayout llMarkRead;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LinearLayout llSelectAll;

  @NonNull
  public final RecyclerView rvMessage;

  @NonNull
  public final ImageView tvDone;

  @NonNull
  public final TextView tvSelectAll;

  private MessageModuleDialogSelectedLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clContentTop, @NonNull MessageModuleEmptyMessageLayoutBinding emptyMessageLv,
      @NonNull ImageView ivDeleteMessage, @NonNull ImageView ivMarkRead,
      @NonNull ImageView ivSelectedAll, @NonNull LinearLayout llBottom,
      @NonNull FrameLayout llDeleteMessage, @NonNull FrameLayout llMarkRead,
      @NonNull LinearLayout llParent, @NonNull LinearLayout llSelectAll,
      @NonNull RecyclerView rvMessage, @NonNull ImageView tvDone, @NonNull TextView tvSelectAll) {
    this.rootView = rootView;
    this.clContentTop = clContentTop;
    this.emptyMessageLv = emptyMessageLv;
    this.ivDeleteMessage = ivDeleteMessage;
    this.ivMarkRead = ivMarkRead;
    this.ivSelectedAll = ivSelectedAll;
    this.llBottom = llBottom;
    this.llDeleteMessage = llDeleteMessage;
    this.llMarkRead = llMarkRead;
    this.llParent = llParent;
    this.llSelectAll = llSelectAll;
    this.rvMessage = rvMessage;
    this.tvDone = tvDone;
    this.tvSelectAll = tvSelectAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageModuleDialogSelectedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root of this layout, not the parent, is returned and bound. The
    // parent is used only for layout params, and attaching happens in the addView below.
    View root = inflater.inflate(LayoutResources.message_module_dialog_selected_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageModuleDialogSelectedLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so a break always reports the view being searched for. The
    // same id variable is reused across all thirteen lookups.
    missingId: {
      id = ViewIds.cl_content_top;
      ConstraintLayout clContentTop = ViewBindings.findChildViewById(rootView, id);
      if (clContentTop == null) {
        break missingId;
      }

      id = ViewIds.empty_message_lv;
      // The included layout is found as a plain View because only its own binding class knows its
      // inner structure.
      View emptyMessageLv = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessageLv == null) {
        break missingId;
      }
      // The nested bind runs on the included subtree right after it is found and before any later
      // lookup in this layout. Its result replaces the raw view in the constructor call.
      MessageModuleEmptyMessageLayoutBinding binding_emptyMessageLv = MessageModuleEmptyMessageLayoutBinding.bind(emptyMessageLv);

      id = ViewIds.iv_delete_message;
      ImageView ivDeleteMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteMessage == null) {
        break missingId;
      }

      id = ViewIds.iv_mark_read;
      ImageView ivMarkRead = ViewBindings.findChildViewById(rootView, id);
      if (ivMarkRead == null) {
        break missingId;
      }

      id = ViewIds.iv_selected_all;
      ImageView ivSelectedAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedAll == null) {
        break missingId;
      }

      id = ViewIds.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = ViewIds.ll_delete_message;
      // findChildViewById is generic, so the assignment checks the type. A view under
      // ll_delete_message that is not a FrameLayout throws ClassCastException instead of taking
      // the missing-view path.
      FrameLayout llDeleteMessage = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteMessage == null) {
        break missingId;
      }

      id = ViewIds.ll_mark_read;
      FrameLayout llMarkRead = ViewBindings.findChildViewById(rootView, id);
      if (llMarkRead == null) {
        break missingId;
      }

      id = ViewIds.ll_parent;
      LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = ViewIds.ll_select_all;
      LinearLayout llSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (llSelectAll == null) {
        break missingId;
      }

      id = ViewIds.rv_message;
      RecyclerView rvMessage = ViewBindings.findChildViewById(rootView, id);
      if (rvMessage == null) {
        break missingId;
      }

      id = ViewIds.tv_done;
      // The view found under tv_done is typed as ImageView. The assignment fails with
      // ClassCastException if the layout puts any other view class under that ID.
      ImageView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = ViewIds.tv_select_all;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, and the constructor receives binding_emptyMessageLv in
      // place of the raw view found under empty_message_lv.
      return new MessageModuleDialogSelectedLayoutBinding((LinearLayout) rootView, clContentTop,
          binding_emptyMessageLv, ivDeleteMessage, ivMarkRead, ivSelectedAll, llBottom,
          llDeleteMessage, llMarkRead, llParent, llSelectAll, rvMessage, tvDone, tvSelectAll);
    }
    // Example: if ll_parent is absent while the eight IDs checked before it are present, id holds
    // IdRes2.ll_parent and the message names it. The four IDs after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
