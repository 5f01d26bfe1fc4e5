/*
 * Binds the layout_download_status layout: a LinearLayout root with iv close, iv status,
 * progress view and tv progress, reached as typed fields. inflate creates the tree from the
 * layout resource and hands the root to bind; bind looks each view up by id and throws naming
 * the first one that is absent.
 */
package com.mm.android.playmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Typed handles on the four children of a layout_download_status tree. bind must find all four
 * before an instance is made, so none of the fields is null.
 */
public final class LayoutDownloadStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final TextView tvProgress;

  /**
   * Reachable only from bind, which supplies views already checked to be non-null.
   */
  private LayoutDownloadStatusBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose,
      @NonNull ImageView ivStatus,
      @NonNull ProgressBar progressView,
      @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivStatus = ivStatus;
    this.progressView = progressView;
    this.tvProgress = tvProgress;
  }

  /**
   * Returns the root as a LinearLayout; this is the view to add to a container or window.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the result is unattached and has no
   * parent-derived layout params.
   */
  @NonNull
  public static LayoutDownloadStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDownloadStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false whatever the flag, so root is always the layout's own top view. The
    // flag is honoured by the addView below.
    View root = inflater.inflate(LayoutIds.layout_download_status, parent, false);
    // Requires a non-null parent; addView places the root after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDownloadStatusBinding bind(@NonNull View rootView) {
    // Set before each lookup; the throw reads it to identify which view was missing.
    int id;
    // Labeled so each failed lookup can exit with one break instead of its own throw.
    missingId: {
      id = ViewIds.iv_close;
      // Generic lookup: the assignment fixes the expected class, so an id on a view of another
      // type gives ClassCastException.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      // Checked third. If iv_status is also missing, that one is reported instead, because the
      // lookups stop at the first absence.
      id = ViewIds.progress_view;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = ViewIds.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; any other root class throws ClassCastException.
      return new LayoutDownloadStatusBinding((LinearLayout) rootView, ivClose, ivStatus,
          progressView, tvProgress);
    }
    // Builds a readable name from the numeric id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
