/*
 * Binds the activity_arc_edit_user layout: a LinearLayout root with authority item, card list
 * layout, holding code edit, password edit, save button and username edit, reached as typed
 * fields. inflate creates the tree from the layout resource and hands the root to bind; bind
 * looks each view up by id and throws naming the first one that is absent.
 */
package com.mm.android.alarmgatewaymodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.android.mobilecommon.widget.ClearPasswordEditText;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Holds the six views of the activity_arc_edit_user tree, each found once in bind, so code that
 * fills or reads the form uses fields instead of id lookups.
 */
public final class ActivityArcEditUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout authorityItem;

  @NonNull
  public final LinearLayout cardListLayout;

  /**
   * holdingCodeEdit, passwordEdit and usernameEdit all share the ClearPasswordEditText type; only
   * their ids tell them apart.
   */
  @NonNull
  public final ClearPasswordEditText holdingCodeEdit;

  @NonNull
  public final ClearPasswordEditText passwordEdit;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final ClearPasswordEditText usernameEdit;

  /**
   * All six are non-null because bind constructs only after every lookup has succeeded.
   */
  private ActivityArcEditUserBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout authorityItem,
      @NonNull LinearLayout cardListLayout,
      @NonNull ClearPasswordEditText holdingCodeEdit,
      @NonNull ClearPasswordEditText passwordEdit,
      @NonNull Button saveButton,
      @NonNull ClearPasswordEditText usernameEdit) {
    this.rootView = rootView;
    this.authorityItem = authorityItem;
    this.cardListLayout = cardListLayout;
    this.holdingCodeEdit = holdingCodeEdit;
    this.passwordEdit = passwordEdit;
    this.saveButton = saveButton;
    this.usernameEdit = usernameEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArcEditUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArcEditUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build layout params; the adding, when asked for,
    // is done by addView on the next line.
    View root = inflater.inflate(LayoutIds.activity_arc_edit_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArcEditUserBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order (authority_item, card_list_layout, holding_code_edit,
    // password_edit, save_button, username_edit); the first one that returns null ends the block
    // and decides the reported id.
    missingId: {
      id = ViewIds.authority_item;
      LinearLayout authorityItem = ViewBindings.findChildViewById(rootView, id);
      if (authorityItem == null) {
        break missingId;
      }

      id = ViewIds.card_list_layout;
      LinearLayout cardListLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardListLayout == null) {
        break missingId;
      }

      id = ViewIds.holding_code_edit;
      ClearPasswordEditText holdingCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (holdingCodeEdit == null) {
        break missingId;
      }

      id = ViewIds.password_edit;
      ClearPasswordEditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdit == null) {
        break missingId;
      }

      // If save_button is absent while the four earlier views exist, id is save_button at the
      // break and the message names it; username_edit is then never looked up.
      id = ViewIds.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = ViewIds.username_edit;
      ClearPasswordEditText usernameEdit = ViewBindings.findChildViewById(rootView, id);
      if (usernameEdit == null) {
        break missingId;
      }

      return new ActivityArcEditUserBinding((LinearLayout) rootView, authorityItem, cardListLayout,
          holdingCodeEdit, passwordEdit, saveButton, usernameEdit);
    }
    // The name is resolved through the root's Resources, so the message shows the readable id name
    // rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
