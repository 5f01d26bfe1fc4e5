/*
 * Binds the fragment_share_user_edit_layout layout: a LinearLayout root with btn edit name, iv
 * avatar, tv account and tv user name, reached as typed fields. inflate creates the tree from
 * the layout resource and hands the root to bind; bind looks each view up by id and throws
 * naming the first one that is absent.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Every public field is final and set once by the private constructor, and bind builds an instance
 * only after all four views are found, so callers can read any field without a null check. Both
 * inflate overloads end in bind, and getRoot returns the same root that bind was given.
 */
public final class FragmentShareUserEditLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnEditName;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final AppCompatTextView tvUserName;

  /**
   * Private, so instances come only from bind, which has already resolved every argument.
   */
  private FragmentShareUserEditLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnEditName,
      @NonNull ImageView ivAvatar,
      @NonNull TextView tvAccount,
      @NonNull AppCompatTextView tvUserName) {
    this.rootView = rootView;
    this.btnEditName = btnEditName;
    this.ivAvatar = ivAvatar;
    this.tvAccount = tvAccount;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareUserEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent here, so the inflater has no container to build the root's layout params
    // from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareUserEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so parent only supplies
    // layout params; the addView below does the attaching. A null parent with attachToParent true
    // fails at that addView call.
    View root = inflater.inflate(LayoutIds.fragment_share_user_edit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareUserEditLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id first, so breaking out of this block leaves id on the view
    // that was not found. Lookups run in field order, and the first missing view ends the search.
    missingId: {
      id = ViewIds.btn_edit_name;
      Button btnEditName = ViewBindings.findChildViewById(rootView, id);
      if (btnEditName == null) {
        break missingId;
      }

      id = ViewIds.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = ViewIds.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = ViewIds.tv_user_name;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout; it is reached only
      // after all four lookups succeed.
      return new FragmentShareUserEditLayoutBinding((LinearLayout) rootView, btnEditName, ivAvatar,
          tvAccount, tvUserName);
    }
    // getResourceName gives the full package:type/entry name, so a missing tv_account yields a
    // message ending in id/tv_account.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
