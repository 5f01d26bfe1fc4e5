/*
 * Binds the activity_storage_progress layout: a LinearLayout root with loading view, percent
 * text, progress view and title bar, reached as typed fields (title bar wrapped in its own
 * binding). inflate creates the tree from the layout resource and hands the root to bind; bind
 * looks each view up by id and throws naming the first one that is absent.
 */
package com.mm.android.devicemodule.databinding;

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
import com.mm.android.mobilecommon.widget.CircleProgressView;
import app.res5.LayoutIds;

/**
 * Instances exist only through bind and the private constructor, so each field is non-null.
 * titleBar holds a nested binding rather than the title bar view itself.
 */
public final class ActivityStorageProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View loadingView;

  @NonNull
  public final TextView percentText;

  @NonNull
  public final CircleProgressView progressView;

  @NonNull
  public final DeviceModuleTitleBinding titleBar;

  private ActivityStorageProgressBinding(@NonNull LinearLayout rootView,
      @NonNull View loadingView,
      @NonNull TextView percentText,
      @NonNull CircleProgressView progressView,
      @NonNull DeviceModuleTitleBinding titleBar) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.percentText = percentText;
    this.progressView = progressView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStorageProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStorageProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params, so the inflater does not attach the root. addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.activity_storage_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStorageProgressBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup and read after the block, so a break leaves it naming the
    // missing view.
    missingId: {
      id = ViewIds.loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = ViewIds.percent_text;
      TextView percentText = ViewBindings.findChildViewById(rootView, id);
      if (percentText == null) {
        break missingId;
      }

      id = ViewIds.progress_view;
      CircleProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = ViewIds.title_bar;
      // This is looked up as a plain View because DeviceModuleTitleBinding.bind, on the next line,
      // turns it into a typed binding. The null check has to come first so that bind never
      // receives null.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      DeviceModuleTitleBinding binding_titleBar = DeviceModuleTitleBinding.bind(titleBar);

      // Reached only when all four lookups succeed; the root cast throws a ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityStorageProgressBinding((LinearLayout) rootView, loadingView, percentText,
          progressView, binding_titleBar);
    }
    // For example, if percent_text is missing, the checks for progress_view and title_bar never
    // run, and the message names percent_text by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
