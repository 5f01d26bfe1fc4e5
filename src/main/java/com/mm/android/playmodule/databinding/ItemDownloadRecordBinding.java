/*
 * Binds the item_download_record layout, whose root is itself a RecordImageLayout, to four
 * children: a cover image, a DownloadStatusLayout, and duration and time text views. inflate
 * creates the tree unattached, optionally adds it to the parent and passes it to bind. bind finds
 * each child in order and builds the binding only when all four exist. Otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package com.mm.android.playmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.android.playphone.views.DownloadStatusLayout;
import com.galtedex.core.ui.timebar.RecordImageLayout;

import app.ids.ViewIds;
import app.ui.res.ResourceIds;

public final class ItemDownloadRecordBinding implements ViewBinding {
  /**
   * The root is typed as RecordImageLayout, so getRoot returns that class directly and callers
   * need no cast.
   */
  @NonNull
  private final RecordImageLayout rootView;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final DownloadStatusLayout layoutState;

  @NonNull
  public final AppCompatTextView tvDuration;

  @NonNull
  public final AppCompatTextView tvTime;

  private ItemDownloadRecordBinding(@NonNull RecordImageLayout rootView,
      @NonNull AppCompatImageView ivCover, @NonNull DownloadStatusLayout layoutState,
      @NonNull AppCompatTextView tvDuration, @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.layoutState = layoutState;
    this.tvDuration = tvDuration;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RecordImageLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached so that bind receives the RecordImageLayout root, not the
    // parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(ResourceIds.item_download_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order iv_cover, layout_state, tv_duration, tv_time. If both layout_state
    // and tv_time are missing, only layout_state is reported.
    missingId: {
      id = ViewIds.iv_cover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = ViewIds.layout_state;
      DownloadStatusLayout layoutState = ViewBindings.findChildViewById(rootView, id);
      if (layoutState == null) {
        break missingId;
      }

      id = ViewIds.tv_duration;
      AppCompatTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = ViewIds.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast to RecordImageLayout runs after all four lookups succeed. A root of any other
      // type therefore fails with ClassCastException rather than the missing-view message.
      return new ItemDownloadRecordBinding((RecordImageLayout) rootView, ivCover, layoutState,
          tvDuration, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
