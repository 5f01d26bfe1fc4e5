/*
 * Wraps the fragment_all_download_tasks layout in a holder whose public final fields point at its
 * back button, task list, review-download text, tips row and empty-state views. Callers either use
 * inflate, which inflates the layout and then delegates to bind, or call bind on a view they
 * already have. bind resolves each child once in a fixed order and stops at the first absent one,
 * so a returned binding never holds a null field.
 */
package com.mm.android.playmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.android.mobilecommon.widget.recyclerview.SwipeRecyclerView;

import app.res5.LayoutIds;
import app.ids.ViewIds;
import app.ui.res.ResourceIds;

public final class FragmentAllDownloadTasksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;
  @NonNull
  public final AppCompatImageView backButton;
  @NonNull
  public final ImageView emptyImage;
  @NonNull
  public final LinearLayout llRecordTips;
  @NonNull
  public final SwipeRecyclerView tasksList;
  @NonNull
  public final TextView reviewDownload;
  @NonNull
  public final TextView emptyTip;
  @NonNull
  public final LinearLayout viewEmpty;

  private FragmentAllDownloadTasksBinding(@NonNull LinearLayout root,
                                          @NonNull AppCompatImageView backButton,
                                          @NonNull ImageView emptyImage,
                                          @NonNull LinearLayout llRecordTips,
                                          @NonNull SwipeRecyclerView tasksList,
                                          @NonNull TextView reviewDownload,
                                          @NonNull TextView emptyTip,
                                          @NonNull LinearLayout viewEmpty) {
    this.root = root;
    this.backButton = backButton;
    this.emptyImage = emptyImage;
    this.llRecordTips = llRecordTips;
    this.tasksList = tasksList;
    this.reviewDownload = reviewDownload;
    this.emptyTip = emptyTip;
    this.viewEmpty = viewEmpty;
  }

  @NonNull
  public static FragmentAllDownloadTasksBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // The labeled block gives one exit for every failed lookup: a break jumps to the shared throw
    // below, while full success returns from inside.
    missingId: {
      id = ViewIds.iv_back;
      // findChildViewById searches the children of rootView, not rootView itself, and its generic
      // result is cast to the declared type, so a view of an unexpected class throws
      // ClassCastException instead of breaking.
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ViewIds.iv_empty_view;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = ViewIds.ll_record_tips;
      LinearLayout llRecordTips = ViewBindings.findChildViewById(rootView, id);
      if (llRecordTips == null) {
        break missingId;
      }

      id = ViewIds.rv_tasks;
      SwipeRecyclerView tasksList = ViewBindings.findChildViewById(rootView, id);
      if (tasksList == null) {
        break missingId;
      }

      id = ViewIds.tv_review_download;
      TextView reviewDownload = ViewBindings.findChildViewById(rootView, id);
      if (reviewDownload == null) {
        break missingId;
      }

      id = ViewIds.txt_empty_tip;
      TextView emptyTip = ViewBindings.findChildViewById(rootView, id);
      if (emptyTip == null) {
        break missingId;
      }

      id = ViewIds.view_empty;
      LinearLayout viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a LinearLayout throws
      // ClassCastException here, after all children were found.
      return new FragmentAllDownloadTasksBinding((LinearLayout) rootView, backButton, emptyImage,
          llRecordTips, tasksList, reviewDownload, emptyTip, viewEmpty);
    }
    // getResourceName turns the numeric id into a readable name; it throws
    // Resources.NotFoundException for an id unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentAllDownloadTasksBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters without adding the
    // view, so bind always receives the layout's own root.
    View view = inflater.inflate(LayoutIds.fragment_all_download_tasks, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null despite its @Nullable annotation, or
      // addView throws NullPointerException.
      parent.addView(view);
    }
    return bind(view);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
