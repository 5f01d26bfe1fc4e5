/*
 * Binds the dialog_sim_card_signal layout: a LinearLayout root with btn close, iv signal and
 * tv signal, reached as typed fields. inflate creates the tree from the layout resource and
 * hands the root to bind; bind looks each view up by id and throws naming the first one that
 * is absent.
 */
package com.mm.android.devicemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Final binding whose only constructor is private, so every instance comes from bind with all
 * three views present.
 */
public final class DialogSimCardSignalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once in the constructor and never reassigned; the view itself belongs to the inflated tree
   * that getRoot returns.
   */
  @NonNull
  public final Button btnClose;

  @NonNull
  public final ImageView ivSignal;

  @NonNull
  public final TextView tvSignal;

  /**
   * Arguments follow field order, and bind passes them positionally, so the two view arguments
   * after btnClose must stay in this order.
   */
  private DialogSimCardSignalBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnClose,
      @NonNull ImageView ivSignal,
      @NonNull TextView tvSignal) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ivSignal = ivSignal;
    this.tvSignal = tvSignal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Gives back the same view that was passed to bind, as a LinearLayout.
    return rootView;
  }

  @NonNull
  public static DialogSimCardSignalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with a null parent, so the root's layout_ attributes are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSimCardSignalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.dialog_sim_card_signal, parent, false);
    // A true flag with a null parent makes parent.addView throw NullPointerException; the root is
    // attached before bind checks its children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSimCardSignalBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id holding the id that missed, which the
    // throw below turns into a resource name.
    missingId: {
      id = ViewIds.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = ViewIds.iv_signal;
      // The target type is inferred, so a view under iv_signal that is not an ImageView throws
      // ClassCastException instead of returning null.
      ImageView ivSignal = ViewBindings.findChildViewById(rootView, id);
      if (ivSignal == null) {
        break missingId;
      }

      id = ViewIds.tv_signal;
      TextView tvSignal = ViewBindings.findChildViewById(rootView, id);
      if (tvSignal == null) {
        break missingId;
      }

      // Runs only after all three lookups succeeded; the cast assumes the layout's root element is
      // a LinearLayout.
      return new DialogSimCardSignalBinding((LinearLayout) rootView, btnClose, ivSignal, tvSignal);
    }
    // Example: if btn_close is found but iv_signal is not, id holds ViewIds.iv_signal and the
    // message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
