/*
 * Gives typed access to the fragment_record_download layout: a date layout and date text, back and
 * download icons, previous and next images, a RecyclerView, a task-count TextView and a nested
 * no-record layout. inflate creates the tree unattached, attaches it only on request and passes
 * the root to bind. bind resolves every child in a fixed order and builds the binding only if all
 * nine are present. The nested layout is wrapped in its own LayoutPlaybackNoRecordBinding, and any
 * missing id ends in a NullPointerException that carries its resource name.
 */
package com.mm.android.playmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;
import app.ui.res.ResourceIds;

public final class FragmentRecordDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final TextView dateTxt;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivDownload;

  /**
   * Holds the binding for the layout found under layout_no_record, not the raw View, so its inner
   * views are reached through this object.
   */
  @NonNull
  public final LayoutPlaybackNoRecordBinding layoutNoRecord;

  @NonNull
  public final AppCompatImageView nextImg;

  @NonNull
  public final AppCompatImageView previousImg;

  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final TextView tvTaskCount;

  private FragmentRecordDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dateLayout, @NonNull TextView dateTxt,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivDownload,
      @NonNull LayoutPlaybackNoRecordBinding layoutNoRecord,
      @NonNull AppCompatImageView nextImg, @NonNull AppCompatImageView previousImg,
      @NonNull RecyclerView rvRecord, @NonNull TextView tvTaskCount) {
    this.rootView = rootView;
    this.dateLayout = dateLayout;
    this.dateTxt = dateTxt;
    this.ivBack = ivBack;
    this.ivDownload = ivDownload;
    this.layoutNoRecord = layoutNoRecord;
    this.nextImg = nextImg;
    this.previousImg = previousImg;
    this.rvRecord = rvRecord;
    this.tvTaskCount = tvTaskCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the root itself, not the parent, reaches bind. If
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(ResourceIds.fragment_record_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordDownloadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups stop at the first failure. For example, if both date_txt and rv_record are absent,
    // the exception names date_txt, because it is checked first.
    missingId: {
      id = ViewIds.date_layout;
      LinearLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = ViewIds.date_txt;
      TextView dateTxt = ViewBindings.findChildViewById(rootView, id);
      if (dateTxt == null) {
        break missingId;
      }

      id = ViewIds.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = ViewIds.iv_download;
      AppCompatImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      // Only the presence of the nested layout's root is checked here. Whatever its inner views
      // require is left to LayoutPlaybackNoRecordBinding.bind, which runs before any of the later
      // lookups.
      id = ViewIds.layout_no_record;
      View layoutNoRecord = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoRecord == null) {
        break missingId;
      }
      LayoutPlaybackNoRecordBinding binding_layoutNoRecord = LayoutPlaybackNoRecordBinding.bind(layoutNoRecord);

      // A missing next_img is reported only when every earlier id, including layout_no_record, was
      // found and the nested bind returned normally.
      id = ViewIds.next_img;
      AppCompatImageView nextImg = ViewBindings.findChildViewById(rootView, id);
      if (nextImg == null) {
        break missingId;
      }

      id = ViewIds.previous_img;
      AppCompatImageView previousImg = ViewBindings.findChildViewById(rootView, id);
      if (previousImg == null) {
        break missingId;
      }

      id = ViewIds.rv_record;
      RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRecord == null) {
        break missingId;
      }

      id = ViewIds.tv_task_count;
      TextView tvTaskCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskCount == null) {
        break missingId;
      }

      // Casts the root to LinearLayout. A root of another type throws ClassCastException, and does
      // so only after all nine children were found.
      return new FragmentRecordDownloadBinding((LinearLayout) rootView, dateLayout, dateTxt,
          ivBack, ivDownload, binding_layoutNoRecord, nextImg, previousImg, rvRecord, tvTaskCount);
    }
    // getResourceName turns the saved int id into its full resource name for the message, for
    // example a name ending in id/iv_download.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
