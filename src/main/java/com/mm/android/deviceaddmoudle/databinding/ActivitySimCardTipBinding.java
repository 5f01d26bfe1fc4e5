/*
 * Binds the activity_sim_card_tip layout: a LinearLayout root with iv sim card tip, tv error
 * tip1, tv error tip2, tv error tip3, tv error tip4 and tv error tip5, reached as typed
 * fields. inflate creates the tree from the layout resource and hands the root to bind; bind
 * looks each view up by id and throws naming the first one that is absent.
 */
package com.mm.android.deviceaddmoudle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;
import app.res5.LayoutIds;

public final class ActivitySimCardTipBinding implements ViewBinding {
  /**
   * Handed out by getRoot. bind casts its argument to LinearLayout, so a root of another type
   * throws ClassCastException before this is set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSimCardTip;

  @NonNull
  public final TextView tvErrorTip1;

  @NonNull
  public final TextView tvErrorTip2;

  @NonNull
  public final TextView tvErrorTip3;

  @NonNull
  public final TextView tvErrorTip4;

  @NonNull
  public final TextView tvErrorTip5;

  /**
   * Only bind calls this, after each of the six lookups has produced a non-null view.
   */
  private ActivitySimCardTipBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSimCardTip,
      @NonNull TextView tvErrorTip1,
      @NonNull TextView tvErrorTip2,
      @NonNull TextView tvErrorTip3,
      @NonNull TextView tvErrorTip4,
      @NonNull TextView tvErrorTip5) {
    this.rootView = rootView;
    this.ivSimCardTip = ivSimCardTip;
    this.tvErrorTip1 = tvErrorTip1;
    this.tvErrorTip2 = tvErrorTip2;
    this.tvErrorTip3 = tvErrorTip3;
    this.tvErrorTip4 = tvErrorTip4;
    this.tvErrorTip5 = tvErrorTip5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimCardTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller decides where the detached tree goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimCardTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater whatever attachToParent says. The addView below performs the
    // only attach and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.activity_sim_card_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimCardTipBinding bind(@NonNull View rootView) {
    int id;
    // At a break, id still holds the lookup that failed, so the error names the first absent view
    // in check order. For example, if iv_sim_card_tip and tv_error_tip3 are both missing, only
    // iv_sim_card_tip is reported.
    missingId: {
      id = ViewIds.iv_sim_card_tip;
      // The result type comes from this variable. A view with this id that is not an ImageView
      // throws ClassCastException instead of breaking out.
      ImageView ivSimCardTip = ViewBindings.findChildViewById(rootView, id);
      if (ivSimCardTip == null) {
        break missingId;
      }

      id = ViewIds.tv_error_tip1;
      TextView tvErrorTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTip1 == null) {
        break missingId;
      }

      id = ViewIds.tv_error_tip2;
      TextView tvErrorTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTip2 == null) {
        break missingId;
      }

      id = ViewIds.tv_error_tip3;
      TextView tvErrorTip3 = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTip3 == null) {
        break missingId;
      }

      id = ViewIds.tv_error_tip4;
      TextView tvErrorTip4 = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTip4 == null) {
        break missingId;
      }

      id = ViewIds.tv_error_tip5;
      TextView tvErrorTip5 = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTip5 == null) {
        break missingId;
      }

      // Runs only when no lookup broke out of the block.
      return new ActivitySimCardTipBinding((LinearLayout) rootView, ivSimCardTip, tvErrorTip1,
          tvErrorTip2, tvErrorTip3, tvErrorTip4, tvErrorTip5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // An absent view becomes this exception, never a null field, which is why each field can carry
    // NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
