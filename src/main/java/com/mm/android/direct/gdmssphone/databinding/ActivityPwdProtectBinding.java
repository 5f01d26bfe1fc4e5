/*
 * Binds the activity_pwd_protect layout: a LinearLayout root with change pwd item, pwd protect
 * item and title, reached as typed fields (title wrapped in its own binding). inflate creates
 * the tree from the layout resource and hands the root to bind; bind looks each view up by id
 * and throws naming the first one that is absent.
 */
package com.mm.android.direct.gdmssphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.android.mobilecommon.widget.itemview.MultiItemView;

import app.ids.ViewIds;
import app.res5.LayoutIds;

public final class ActivityPwdProtectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout changePwdItem;

  @NonNull
  public final MultiItemView pwdProtectItem;

  @NonNull
  public final TitleBinding title;

  private ActivityPwdProtectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout changePwdItem,
      @NonNull MultiItemView pwdProtectItem,
      @NonNull TitleBinding title) {
    this.rootView = rootView;
    this.changePwdItem = changePwdItem;
    this.pwdProtectItem = pwdProtectItem;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPwdProtectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPwdProtectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_pwd_protect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPwdProtectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.change_pwd_item;
      LinearLayout changePwdItem = ViewBindings.findChildViewById(rootView, id);
      if (changePwdItem == null) {
        break missingId;
      }

      id = ViewIds.pwd_protect_item;
      MultiItemView pwdProtectItem = ViewBindings.findChildViewById(rootView, id);
      if (pwdProtectItem == null) {
        break missingId;
      }

      id = ViewIds.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleBinding binding_title = TitleBinding.bind(title);

      return new ActivityPwdProtectBinding((LinearLayout) rootView, changePwdItem, pwdProtectItem,
          binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
