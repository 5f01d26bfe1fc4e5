/*
 * Binds the fragment_create_group layout: a LinearLayout root with flex layout, input, submit
 * button and title, reached as typed fields. inflate creates the tree from the layout resource
 * and hands the root to bind; bind looks each view up by id and throws naming the first one
 * that is absent.
 */
package com.ralrevel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.android.mobilecommon.widget.CommonTitle;
import com.talberel.huadesign.edittext.HDClearEditText;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Holds the root and four views of the create-group form as final fields, set once by the private
 * constructor, which only bind calls.
 */
public final class FragmentCreateGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout flexLayout;

  /**
   * input is the library's clearable edit text. bind assigns it with a cast, so a different view
   * class under the input id fails with a ClassCastException.
   */
  @NonNull
  public final HDClearEditText input;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final CommonTitle title;

  private FragmentCreateGroupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flexLayout,
      @NonNull HDClearEditText input,
      @NonNull Button submitButton,
      @NonNull CommonTitle title) {
    this.rootView = rootView;
    this.flexLayout = flexLayout;
    this.input = input;
    this.submitButton = submitButton;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the layout root. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(LayoutIds.fragment_create_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateGroupBinding bind(@NonNull View rootView) {
    // Keeps the id of the latest lookup so the failure message names the view that was missing.
    int id;
    // A failed lookup breaks to the throw below. The four lookups run flex layout, input, submit
    // button, then title, and stop at the first absent one.
    missingId: {
      id = ViewIds.flex_layout;
      LinearLayout flexLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexLayout == null) {
        break missingId;
      }

      id = ViewIds.input;
      HDClearEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = ViewIds.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ViewIds.title;
      CommonTitle title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all four views exist; the unchecked cast requires the layout's root to
      // be a LinearLayout.
      return new FragmentCreateGroupBinding((LinearLayout) rootView, flexLayout, input,
          submitButton, title);
    }
    // getResourceName gives the full resource name of that id, for example the title id when only
    // the title is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
