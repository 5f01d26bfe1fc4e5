/*
 * Binds the activity_common_dh_bridge_web_view layout: a LinearLayout root with common title,
 * common title new, load failed layout and refresh tv, reached as typed fields. inflate
 * creates the tree from the layout resource and hands the root to bind; bind looks each view
 * up by id and throws naming the first one that is absent.
 */
package com.mm.android.direct.gdmssphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.android.mobilecommon.widget.CommonTitle;

import app.ids.ViewIds;
import app.res5.LayoutIds;

public final class ActivityCommonDhBridgeWebViewBinding implements ViewBinding {
  /**
   * Same object passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitle commonTitle;

  @NonNull
  public final CommonTitle commonTitleNew;

  @NonNull
  public final LinearLayout loadFailedLayout;

  @NonNull
  public final TextView refreshTv;

  /**
   * Only stores references; bind has already checked each one for null.
   */
  private ActivityCommonDhBridgeWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitle commonTitle,
      @NonNull CommonTitle commonTitleNew,
      @NonNull LinearLayout loadFailedLayout,
      @NonNull TextView refreshTv) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.commonTitleNew = commonTitleNew;
    this.loadFailedLayout = loadFailedLayout;
    this.refreshTv = refreshTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonDhBridgeWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root comes back detached and without parent-made layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonDhBridgeWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so the inflater returns the inflated root, which bind needs; the
    // parent is used only to build layout params.
    View root = inflater.inflate(LayoutIds.activity_common_dh_bridge_web_view, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonDhBridgeWebViewBinding bind(@NonNull View rootView) {
    // Kept outside the block so that after a break it names the lookup that failed.
    int id;
    missingId: {
      id = ViewIds.common_title;
      // The generic result is cast to CommonTitle on assignment; a view of another class under
      // this id throws ClassCastException rather than breaking out.
      CommonTitle commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      // A separate id from common_title, and also required; a layout with only one of the two
      // titles fails bind.
      id = ViewIds.common_title_new;
      CommonTitle commonTitleNew = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleNew == null) {
        break missingId;
      }

      id = ViewIds.load_failed_layout;
      LinearLayout loadFailedLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadFailedLayout == null) {
        break missingId;
      }

      id = ViewIds.refresh_tv;
      TextView refreshTv = ViewBindings.findChildViewById(rootView, id);
      if (refreshTv == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityCommonDhBridgeWebViewBinding((LinearLayout) rootView, commonTitle,
          commonTitleNew, loadFailedLayout, refreshTv);
    }
    // If refresh_tv were the only absent view, the three earlier lookups pass and id still holds
    // refresh_tv's value when this resolves its name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
