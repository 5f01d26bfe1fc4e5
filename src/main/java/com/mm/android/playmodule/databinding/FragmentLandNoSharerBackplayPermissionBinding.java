/*
 * Wraps the fragment_land_no_sharer_backplay_permission layout, whose root LinearLayout holds one
 * text view. bind casts the root, finds that text view by id and throws naming it if absent;
 * inflate creates the view first and then delegates to bind.
 */
package com.mm.android.playmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res5.LayoutIds;
import app.ids.ViewIds;
import app.ui.res.ResourceIds;

public final class FragmentLandNoSharerBackplayPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;
  @NonNull
  public final LinearLayout contentLayout;
  @NonNull
  public final AppCompatTextView contentText;

  private FragmentLandNoSharerBackplayPermissionBinding(@NonNull LinearLayout root,
                                                        @NonNull LinearLayout contentLayout,
                                                        @NonNull AppCompatTextView contentText) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.contentText = contentText;
  }

  @NonNull
  public static FragmentLandNoSharerBackplayPermissionBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root that is not a LinearLayout throws ClassCastException
    // before tv_content is checked; contentLayout and root end up as the same object.
    LinearLayout contentLayout = (LinearLayout) rootView;

    int id;
    missingId: {
      id = ViewIds.tv_content;
      AppCompatTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // rootView is cast again for the root argument, so root and contentLayout refer to one view.
      return new FragmentLandNoSharerBackplayPermissionBinding((LinearLayout) rootView,
          contentLayout, contentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentLandNoSharerBackplayPermissionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false so parent only supplies layout parameters; a null parent with
    // attachToParent true makes addView throw.
    View view = inflater.inflate(LayoutIds.fragment_land_no_sharer_backplay_permission, parent,
        false);
    if (attachToParent) {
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
