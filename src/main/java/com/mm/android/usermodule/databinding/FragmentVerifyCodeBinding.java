/*
 * Binds the fragment_verify_code layout: a LinearLayout root with code input view, tv send
 * again and tv send to, reached as typed fields. inflate creates the tree from the layout
 * resource and hands the root to bind; bind looks each view up by id and throws naming the
 * first one that is absent.
 */
package com.mm.android.usermodule.databinding;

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
import app.res5.LayoutIds;
import com.mm.android.usermodule.widget.VerificationCodeInputView;

/**
 * Fields are final and assigned once in the private constructor, so every instance comes from bind
 * with all three views present.
 */
public final class FragmentVerifyCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VerificationCodeInputView codeInputView;

  @NonNull
  public final TextView tvSendAgain;

  @NonNull
  public final TextView tvSendTo;

  private FragmentVerifyCodeBinding(@NonNull LinearLayout rootView,
      @NonNull VerificationCodeInputView codeInputView,
      @NonNull TextView tvSendAgain,
      @NonNull TextView tvSendTo) {
    this.rootView = rootView;
    this.codeInputView = codeInputView;
    this.tvSendAgain = tvSendAgain;
    this.tvSendTo = tvSendTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, so its layout_ attributes
    // are dropped and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root itself, which bind
    // requires, rather than parent.
    View root = inflater.inflate(LayoutIds.fragment_verify_code, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.code_input_view;
      // This is the first lookup. If codeInputView is missing, the message names code_input_view
      // even when both text views are missing too.
      VerificationCodeInputView codeInputView = ViewBindings.findChildViewById(rootView, id);
      if (codeInputView == null) {
        break missingId;
      }

      id = ViewIds.tv_send_again;
      TextView tvSendAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvSendAgain == null) {
        break missingId;
      }

      id = ViewIds.tv_send_to;
      // The generic lookup casts at this assignment, so a non-TextView under tv_send_to throws
      // ClassCastException instead of the missing-view message.
      TextView tvSendTo = ViewBindings.findChildViewById(rootView, id);
      if (tvSendTo == null) {
        break missingId;
      }

      return new FragmentVerifyCodeBinding((LinearLayout) rootView, codeInputView, tvSendAgain,
          tvSendTo);
    }
    // This is reached only through a break, so id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
