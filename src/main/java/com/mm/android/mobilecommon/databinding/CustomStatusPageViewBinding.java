/*
 * Binds the custom_status_page_view layout: a LinearLayout root with custom empty view, custom
 * error view, custom loading view, tv empty tip and tv retry, reached as typed fields. inflate
 * creates the tree from the layout resource and hands the root to bind; bind looks each view
 * up by id and throws naming the first one that is absent.
 */
package com.mm.android.mobilecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * The root here is the container that was passed to inflate, because the layout's views are added
 * straight into it; getRoot returns that container, not a view created from the layout.
 */
public final class CustomStatusPageViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View customEmptyView;

  @NonNull
  public final View customErrorView;

  @NonNull
  public final View customLoadingView;

  @NonNull
  public final TextView tvEmptyTip;

  @NonNull
  public final TextView tvRetry;

  private CustomStatusPageViewBinding(@NonNull View rootView,
      @NonNull View customEmptyView,
      @NonNull View customErrorView,
      @NonNull View customLoadingView,
      @NonNull TextView tvEmptyTip,
      @NonNull TextView tvRetry) {
    this.rootView = rootView;
    this.customEmptyView = customEmptyView;
    this.customErrorView = customErrorView;
    this.customLoadingView = customLoadingView;
    this.tvEmptyTip = tvEmptyTip;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only this form exists: the views always go into an existing parent, so there is no detached
   * inflate.
   */
  @NonNull
  public static CustomStatusPageViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check fails with a NullPointerException named parent before the inflater is
    // ever called with null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent and returns parent, so its result
    // is not needed; bind then searches parent for the ids.
    inflater.inflate(LayoutIds.custom_status_page_view, parent);
    // Because bind receives parent, the lookups run across all of parent's children, including any
    // it held before this inflate.
    return bind(parent);
  }

  @NonNull
  public static CustomStatusPageViewBinding bind(@NonNull View rootView) {
    // Lookups go custom_empty_view, custom_error_view, custom_loading_view, tv_empty_tip,
    // tv_retry. If custom_loading_view is absent, id still holds it at the break, the exception
    // names it, and the last two ids are never searched.
    int id;
    missingId: {
      id = ViewIds.custom_empty_view;
      View customEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (customEmptyView == null) {
        break missingId;
      }

      id = ViewIds.custom_error_view;
      View customErrorView = ViewBindings.findChildViewById(rootView, id);
      if (customErrorView == null) {
        break missingId;
      }

      id = ViewIds.custom_loading_view;
      View customLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (customLoadingView == null) {
        break missingId;
      }

      id = ViewIds.tv_empty_tip;
      TextView tvEmptyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTip == null) {
        break missingId;
      }

      id = ViewIds.tv_retry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      // There is no cast, so rootView may be any View class.
      return new CustomStatusPageViewBinding(rootView, customEmptyView,
          customErrorView, customLoadingView, tvEmptyTip, tvRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
