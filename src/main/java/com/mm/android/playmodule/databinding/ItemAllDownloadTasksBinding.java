/*
 * Exposes the item_all_download_tasks layout as typed fields: a cover image, a RecordImageLayout,
 * a DownloadStatusLayout, a ProgressBar and four text views for duration, name, status and time.
 * inflate builds the item unattached unless asked and passes the root to bind. bind looks up the
 * eight children in declaration order and builds the binding only when every lookup succeeds. The
 * first id that is not found stops the lookups and is reported by resource name in a
 * NullPointerException, so a returned binding holds no null fields.
 */
package com.mm.android.playmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.android.playphone.views.DownloadStatusLayout;
import com.galtedex.core.ui.timebar.RecordImageLayout;

import app.ids.ViewIds;
import app.ui.res.ResourceIds;

public final class ItemAllDownloadTasksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCover;

  /**
   * Each child is searched for among the views below the root, so ivCover is found by its own id
   * whether or not it sits inside this layout.
   */
  @NonNull
  public final RecordImageLayout layoutCover;

  @NonNull
  public final DownloadStatusLayout layoutState;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView tvDuration;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTime;

  private ItemAllDownloadTasksBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCover, @NonNull RecordImageLayout layoutCover,
      @NonNull DownloadStatusLayout layoutState, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView tvDuration, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvStatus, @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.layoutCover = layoutCover;
    this.layoutState = layoutState;
    this.progressBar = progressBar;
    this.tvDuration = tvDuration;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllDownloadTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the item root as the inflate result, which is the view bind
    // expects. With attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(ResourceIds.item_all_download_tasks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllDownloadTasksBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // When a lookup fails, the code leaves this block with id set to the missing view's id. For
    // example, if tv_name is absent, id holds the tv_name id and tv_status and tv_time are never
    // searched.
    missingId: {
      id = ViewIds.iv_cover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = ViewIds.layout_cover;
      RecordImageLayout layoutCover = ViewBindings.findChildViewById(rootView, id);
      if (layoutCover == null) {
        break missingId;
      }

      id = ViewIds.layout_state;
      DownloadStatusLayout layoutState = ViewBindings.findChildViewById(rootView, id);
      if (layoutState == null) {
        break missingId;
      }

      // The standard ProgressBar is looked up like the custom views. Its type comes only from the
      // declared local type, so a view of another class under this id would fail the assignment at
      // runtime.
      id = ViewIds.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.tv_duration;
      AppCompatTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = ViewIds.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = ViewIds.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = ViewIds.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; this cast runs only after all eight children were
      // found.
      return new ItemAllDownloadTasksBinding((ConstraintLayout) rootView, ivCover, layoutCover,
          layoutState, progressBar, tvDuration, tvName, tvStatus, tvTime);
    }
    // The message joins the fixed prefix with the name from getResourceName. For a missing
    // tv_status, it ends in id/tv_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
