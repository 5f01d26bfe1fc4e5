/*
 * Binds the activity_smb_search layout: a LinearLayout root with back iv, cancel tv, clear iv,
 * delete search history cl, search device result cl and 6 more views, reached as typed fields.
 * inflate creates the tree from the layout resource and hands the root to bind; bind looks
 * each view up by id and throws naming the first one that is absent.
 */
package com.ralrevel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Holds the root and eleven child views of the search screen as final fields. Instances come only
 * from bind, through the private constructor, so a binding never exists with one of these views
 * missing.
 */
public final class ActivitySmbSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is fixed at construction and refers to the view found under the matching id
   * in the inflated tree. Callers set listeners and text through these fields.
   */
  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final ImageView clearIv;

  @NonNull
  public final ConstraintLayout deleteSearchHistoryCl;

  @NonNull
  public final ConstraintLayout searchDeviceResultCl;

  @NonNull
  public final RecyclerView searchDeviceRv;

  @NonNull
  public final ConstraintLayout searchEmptyCl;

  /**
   * The field's type is enforced when bind assigns the lookup result. A view of another class
   * under search_et therefore fails there with a ClassCastException, not at a later use.
   */
  @NonNull
  public final EditText searchEt;

  @NonNull
  public final ConstraintLayout searchHistoryCl;

  @NonNull
  public final FrameLayout searchHistoryFl;

  @NonNull
  public final TextView searchHistoryTv;

  private ActivitySmbSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backIv,
      @NonNull TextView cancelTv,
      @NonNull ImageView clearIv,
      @NonNull ConstraintLayout deleteSearchHistoryCl,
      @NonNull ConstraintLayout searchDeviceResultCl,
      @NonNull RecyclerView searchDeviceRv,
      @NonNull ConstraintLayout searchEmptyCl,
      @NonNull EditText searchEt,
      @NonNull ConstraintLayout searchHistoryCl,
      @NonNull FrameLayout searchHistoryFl,
      @NonNull TextView searchHistoryTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.cancelTv = cancelTv;
    this.clearIv = clearIv;
    this.deleteSearchHistoryCl = deleteSearchHistoryCl;
    this.searchDeviceResultCl = searchDeviceResultCl;
    this.searchDeviceRv = searchDeviceRv;
    this.searchEmptyCl = searchEmptyCl;
    this.searchEt = searchEt;
    this.searchHistoryCl = searchHistoryCl;
    this.searchHistoryFl = searchHistoryFl;
    this.searchHistoryTv = searchHistoryTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmbSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the tree is inflated without a parent's layout parameters and
    // is left unattached; the caller adds getRoot() where it wants it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmbSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent, and attaching is done by hand below. With attachToParent true and a null parent,
    // addView throws a NullPointerException.
    View root = inflater.inflate(LayoutIds.activity_smb_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmbSearchBinding bind(@NonNull View rootView) {
    // Set before each lookup, id still holds the failing id when a lookup breaks out of the block,
    // and the throw below reports that one.
    int id;
    // Each break leaves this labelled block and skips the return, so the return is reached only
    // after all eleven lookups succeed. Lookups run in field order, and only the first missing
    // view is reported.
    missingId: {
      id = ViewIds.back_iv;
      // Gives null when no view under the root has this id.
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = ViewIds.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = ViewIds.clear_iv;
      ImageView clearIv = ViewBindings.findChildViewById(rootView, id);
      if (clearIv == null) {
        break missingId;
      }

      id = ViewIds.delete_search_history_cl;
      ConstraintLayout deleteSearchHistoryCl = ViewBindings.findChildViewById(rootView, id);
      if (deleteSearchHistoryCl == null) {
        break missingId;
      }

      id = ViewIds.search_device_result_cl;
      ConstraintLayout searchDeviceResultCl = ViewBindings.findChildViewById(rootView, id);
      if (searchDeviceResultCl == null) {
        break missingId;
      }

      id = ViewIds.search_device_rv;
      RecyclerView searchDeviceRv = ViewBindings.findChildViewById(rootView, id);
      if (searchDeviceRv == null) {
        break missingId;
      }

      id = ViewIds.search_empty_cl;
      ConstraintLayout searchEmptyCl = ViewBindings.findChildViewById(rootView, id);
      if (searchEmptyCl == null) {
        break missingId;
      }

      id = ViewIds.search_et;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = ViewIds.search_history_cl;
      ConstraintLayout searchHistoryCl = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryCl == null) {
        break missingId;
      }

      id = ViewIds.search_history_fl;
      FrameLayout searchHistoryFl = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryFl == null) {
        break missingId;
      }

      id = ViewIds.search_history_tv;
      TextView searchHistoryTv = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryTv == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a LinearLayout fails here
      // with a ClassCastException.
      return new ActivitySmbSearchBinding((LinearLayout) rootView, backIv, cancelTv, clearIv,
          deleteSearchHistoryCl, searchDeviceResultCl, searchDeviceRv, searchEmptyCl, searchEt,
          searchHistoryCl, searchHistoryFl, searchHistoryTv);
    }
    // For example, if search_et is absent, id equals ViewIds.search_et, and getResourceName turns
    // it into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
