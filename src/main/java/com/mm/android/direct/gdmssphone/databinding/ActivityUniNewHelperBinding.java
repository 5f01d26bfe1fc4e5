/*
 * Holds typed references to the five required views of the activity_uni_new_helper layout: a
 * RoundTextView, a CommonTitle, two search-head layouts and a RecyclerView. inflate builds the
 * tree and hands its root to bind, which finds each child by ID and constructs the binding only
 * once all are present; otherwise it throws and names the first missing ID.
 */
package com.mm.android.direct.gdmssphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.android.mobilecommon.widget.CommonTitle;
import com.mm.android.mobilecommon.widget.roundview.RoundView.RoundTextView;

import app.res5.LayoutIds;
import app.ids.ViewIds;

public final class ActivityUniNewHelperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView cpetSearchSearchEdit;

  @NonNull
  public final CommonTitle ctUniNewHelperTitle;

  @NonNull
  public final LinearLayout llSearchHead;

  @NonNull
  public final RelativeLayout rlSearchHead;

  @NonNull
  public final RecyclerView rvHelp;

  private ActivityUniNewHelperBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView cpetSearchSearchEdit, @NonNull CommonTitle ctUniNewHelperTitle,
      @NonNull LinearLayout llSearchHead, @NonNull RelativeLayout rlSearchHead,
      @NonNull RecyclerView rvHelp) {
    this.rootView = rootView;
    this.cpetSearchSearchEdit = cpetSearchSearchEdit;
    this.ctUniNewHelperTitle = ctUniNewHelperTitle;
    this.llSearchHead = llSearchHead;
    this.rlSearchHead = rlSearchHead;
    this.rvHelp = rvHelp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * For a detached tree: with a null parent the root gets no layout parameters from any parent and
   * is attached nowhere, so the caller adds getRoot() itself.
   */
  @NonNull
  public static ActivityUniNewHelperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUniNewHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_uni_new_helper, parent, false);
    // Only this branch touches parent, so the one-argument form, which passes null and false,
    // never reaches addView; other callers must pass a parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUniNewHelperBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = ViewIds.cpet_search_search_edit;
      RoundTextView cpetSearchSearchEdit = ViewBindings.findChildViewById(rootView, id);
      if (cpetSearchSearchEdit == null) {
        break missingId;
      }

      id = ViewIds.ct_uni_new_helper_title;
      CommonTitle ctUniNewHelperTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctUniNewHelperTitle == null) {
        break missingId;
      }

      id = ViewIds.ll_search_head;
      LinearLayout llSearchHead = ViewBindings.findChildViewById(rootView, id);
      if (llSearchHead == null) {
        break missingId;
      }

      id = ViewIds.rl_search_head;
      RelativeLayout rlSearchHead = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchHead == null) {
        break missingId;
      }

      id = ViewIds.rv_help;
      RecyclerView rvHelp = ViewBindings.findChildViewById(rootView, id);
      if (rvHelp == null) {
        break missingId;
      }

      // The cast to LinearLayout is the last step, so a wrong root type is noticed only once every
      // ID has been found.
      return new ActivityUniNewHelperBinding((LinearLayout) rootView, cpetSearchSearchEdit,
          ctUniNewHelperTitle, llSearchHead, rlSearchHead, rvHelp);
    }
    // id holds the ID of the lookup that failed, e.g. rl_search_head when the first three were
    // found, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
