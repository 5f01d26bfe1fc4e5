/*
 * Binds the activity_common_dhbridge_web layout: a LinearLayout root with error layout,
 * loading layout, title bar, tv reload and web view, reached as typed fields. inflate creates
 * the tree from the layout resource and hands the root to bind; bind looks each view up by id
 * and throws naming the first one that is absent.
 */
package com.mm.android.corecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.android.mobilecommon.widget.CommonTitle;

import app.ids.ViewIds;
import app.res5.LayoutIds;

public final class ActivityCommonDhbridgeWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final CommonTitle titleBar;

  @NonNull
  public final TextView tvReload;

  @NonNull
  public final WebView webView;

  private ActivityCommonDhbridgeWebBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout errorLayout,
      @NonNull LinearLayout loadingLayout,
      @NonNull CommonTitle titleBar,
      @NonNull TextView tvReload,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.loadingLayout = loadingLayout;
    this.titleBar = titleBar;
    this.tvReload = tvReload;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonDhbridgeWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonDhbridgeWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_common_dhbridge_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonDhbridgeWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.error_layout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = ViewIds.loading_layout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = ViewIds.title_bar;
      CommonTitle titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = ViewIds.tv_reload;
      TextView tvReload = ViewBindings.findChildViewById(rootView, id);
      if (tvReload == null) {
        break missingId;
      }

      id = ViewIds.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityCommonDhbridgeWebBinding((LinearLayout) rootView, errorLayout,
          loadingLayout, titleBar, tvReload, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
