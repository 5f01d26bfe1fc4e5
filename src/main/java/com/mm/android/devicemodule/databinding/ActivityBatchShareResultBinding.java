/*
 * Binds the batch share result layout, whose ConstraintLayout root holds seventeen required views:
 * title views, user details, three count rows with their text, a result list and a finish control.
 * bind finds every view in field order and either builds the binding or throws, naming the first
 * missing id. inflate is a shortcut that inflates the layout and then calls bind. Every field is
 * public and final, so screens read the views straight from the binding.
 */
package com.mm.android.devicemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.LayoutIds;
import app.ids.ViewIds;

public final class ActivityBatchShareResultBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which returns the ConstraintLayout type rather than a
   * plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnDeviceShareFinish;

  @NonNull
  public final AppCompatImageView ivEditName;

  @NonNull
  public final AppCompatImageView ivUserImg;

  @NonNull
  public final LinearLayout llBatchShareResultNum;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final LinearLayout llDeviceDetail;

  @NonNull
  public final LinearLayout llShareResultAll;

  @NonNull
  public final LinearLayout llShareResultFailed;

  @NonNull
  public final LinearLayout llShareResultSuccess;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvBatchShareResult;

  @NonNull
  public final TextView titleCenter;

  /**
   * The three count text views are separate fields, and bind checks them in the order failed,
   * success, total, the same as the fields.
   */
  @NonNull
  public final TextView tvBatchShareNumFailed;

  @NonNull
  public final TextView tvBatchShareNumSuccess;

  @NonNull
  public final TextView tvBatchShareNumTotal;

  /**
   * The views found under these ids must be AppCompatTextView instances; otherwise the implicit
   * cast in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvUserEmail;

  @NonNull
  public final AppCompatTextView tvUserName;

  /**
   * Eighteen parameters, all non-null, passed only by bind after every lookup has succeeded.
   */
  private ActivityBatchShareResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnDeviceShareFinish, @NonNull AppCompatImageView ivEditName,
      @NonNull AppCompatImageView ivUserImg, @NonNull LinearLayout llBatchShareResultNum,
      @NonNull LinearLayout llButton, @NonNull LinearLayout llDeviceDetail,
      @NonNull LinearLayout llShareResultAll, @NonNull LinearLayout llShareResultFailed,
      @NonNull LinearLayout llShareResultSuccess, @NonNull RelativeLayout rlTitle,
      @NonNull RecyclerView rvBatchShareResult, @NonNull TextView titleCenter,
      @NonNull TextView tvBatchShareNumFailed, @NonNull TextView tvBatchShareNumSuccess,
      @NonNull TextView tvBatchShareNumTotal, @NonNull AppCompatTextView tvUserEmail,
      @NonNull AppCompatTextView tvUserName) {
    this.rootView = rootView;
    this.btnDeviceShareFinish = btnDeviceShareFinish;
    this.ivEditName = ivEditName;
    this.ivUserImg = ivUserImg;
    this.llBatchShareResultNum = llBatchShareResultNum;
    this.llButton = llButton;
    this.llDeviceDetail = llDeviceDetail;
    this.llShareResultAll = llShareResultAll;
    this.llShareResultFailed = llShareResultFailed;
    this.llShareResultSuccess = llShareResultSuccess;
    this.rlTitle = rlTitle;
    this.rvBatchShareResult = rvBatchShareResult;
    this.titleCenter = titleCenter;
    this.tvBatchShareNumFailed = tvBatchShareNumFailed;
    this.tvBatchShareNumSuccess = tvBatchShareNumSuccess;
    this.tvBatchShareNumTotal = tvBatchShareNumTotal;
    this.tvUserEmail = tvUserEmail;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatchShareResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout parameters and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatchShareResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout parameters; attachment, if
    // asked for, happens just below.
    View root = inflater.inflate(LayoutIds.activity_batch_share_result, parent, false);
    // attachToParent true with a null parent fails at addView, so callers passing true must supply
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatchShareResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and a null result breaks out with id still set to that view.
    // Example: if the first five views are found and ll_button is missing, the error names
    // ll_button, even if later views are also absent.
    missingId: {
      id = ViewIds.btn_device_share_finish;
      TextView btnDeviceShareFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnDeviceShareFinish == null) {
        break missingId;
      }

      id = ViewIds.iv_edit_name;
      // The generic return type comes from the variable, so a view of another class under this id
      // throws ClassCastException instead of returning null.
      AppCompatImageView ivEditName = ViewBindings.findChildViewById(rootView, id);
      if (ivEditName == null) {
        break missingId;
      }

      id = ViewIds.iv_user_img;
      AppCompatImageView ivUserImg = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImg == null) {
        break missingId;
      }

      id = ViewIds.ll_batch_share_result_num;
      LinearLayout llBatchShareResultNum = ViewBindings.findChildViewById(rootView, id);
      if (llBatchShareResultNum == null) {
        break missingId;
      }

      id = ViewIds.ll_button;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = ViewIds.ll_device_detail;
      LinearLayout llDeviceDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceDetail == null) {
        break missingId;
      }

      id = ViewIds.ll_share_result_all;
      LinearLayout llShareResultAll = ViewBindings.findChildViewById(rootView, id);
      if (llShareResultAll == null) {
        break missingId;
      }

      id = ViewIds.ll_share_result_failed;
      LinearLayout llShareResultFailed = ViewBindings.findChildViewById(rootView, id);
      if (llShareResultFailed == null) {
        break missingId;
      }

      id = ViewIds.ll_share_result_success;
      LinearLayout llShareResultSuccess = ViewBindings.findChildViewById(rootView, id);
      if (llShareResultSuccess == null) {
        break missingId;
      }

      id = ViewIds.rl_title;
      // rl_title and title_center are looked up one by one as plain views; no nested title binding
      // is created for this layout.
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = ViewIds.rv_batch_share_result;
      RecyclerView rvBatchShareResult = ViewBindings.findChildViewById(rootView, id);
      if (rvBatchShareResult == null) {
        break missingId;
      }

      id = ViewIds.title_center;
      TextView titleCenter = ViewBindings.findChildViewById(rootView, id);
      if (titleCenter == null) {
        break missingId;
      }

      id = ViewIds.tv_batch_share_num_failed;
      TextView tvBatchShareNumFailed = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchShareNumFailed == null) {
        break missingId;
      }

      id = ViewIds.tv_batch_share_num_success;
      TextView tvBatchShareNumSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchShareNumSuccess == null) {
        break missingId;
      }

      id = ViewIds.tv_batch_share_num_total;
      TextView tvBatchShareNumTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchShareNumTotal == null) {
        break missingId;
      }

      id = ViewIds.tv_user_email;
      AppCompatTextView tvUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvUserEmail == null) {
        break missingId;
      }

      id = ViewIds.tv_user_name;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Arguments follow the constructor order exactly. Many share the TextView or LinearLayout
      // type, so a swapped pair would compile and store the wrong views. The root cast requires a
      // ConstraintLayout root.
      return new ActivityBatchShareResultBinding((ConstraintLayout) rootView, btnDeviceShareFinish,
          ivEditName, ivUserImg, llBatchShareResultNum, llButton, llDeviceDetail, llShareResultAll,
          llShareResultFailed, llShareResultSuccess, rlTitle, rvBatchShareResult, titleCenter,
          tvBatchShareNumFailed, tvBatchShareNumSuccess, tvBatchShareNumTotal, tvUserEmail,
          tvUserName);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
