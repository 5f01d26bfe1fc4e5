/*
 * Binds the activity_change_p2p_config layout, which has a ScrollView root. It holds clear and
 * confirm buttons, four label and ClearPasswordEditText pairs for address, ak, port and sk, and a
 * title text with a left image. inflate creates the tree and passes it to bind, which checks for
 * all twelve children by id in a fixed order. The binding is built only when every child is found;
 * otherwise bind throws a NullPointerException naming the first id it could not find. All fields
 * are final and public, and the binding holds no other state.
 */
package com.mm.android.usermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.android.mobilecommon.widget.ClearPasswordEditText;
import com.mm.android.mobilecommon.widget.roundview.RoundView.RoundTextView;

import app.ids.ViewIds;
import app.res2.LayoutResourceIds;

public final class ActivityChangeP2pConfigBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Bound from the clear id, while confirmButton is bound from the confirm id.
   */
  @NonNull
  public final RoundTextView clearButton;

  @NonNull
  public final RoundTextView confirmButton;

  /**
   * Each setting has a TextView label and a ClearPasswordEditText editor, bound from the ids p2p_X
   * and p2p_X_edit. For example, portLabel and portEdit come from p2p_port and p2p_port_edit.
   */
  @NonNull
  public final TextView addressLabel;

  @NonNull
  public final ClearPasswordEditText addressEdit;

  @NonNull
  public final TextView akLabel;

  @NonNull
  public final ClearPasswordEditText akEdit;

  @NonNull
  public final TextView portLabel;

  @NonNull
  public final ClearPasswordEditText portEdit;

  @NonNull
  public final TextView skLabel;

  @NonNull
  public final ClearPasswordEditText skEdit;

  /**
   * Bound from the title_center id, and titleLeftImage from title_left_image.
   */
  @NonNull
  public final TextView titleCenter;

  @NonNull
  public final ImageView titleLeftImage;

  /**
   * Takes the views in field order. Only bind calls it, so a binding exists only when every view
   * was found.
   */
  private ActivityChangeP2pConfigBinding(@NonNull ScrollView rootView,
      @NonNull RoundTextView clearButton, @NonNull RoundTextView confirmButton,
      @NonNull TextView addressLabel, @NonNull ClearPasswordEditText addressEdit,
      @NonNull TextView akLabel, @NonNull ClearPasswordEditText akEdit,
      @NonNull TextView portLabel, @NonNull ClearPasswordEditText portEdit,
      @NonNull TextView skLabel, @NonNull ClearPasswordEditText skEdit,
      @NonNull TextView titleCenter, @NonNull ImageView titleLeftImage) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.confirmButton = confirmButton;
    this.addressLabel = addressLabel;
    this.addressEdit = addressEdit;
    this.akLabel = akLabel;
    this.akEdit = akEdit;
    this.portLabel = portLabel;
    this.portEdit = portEdit;
    this.skLabel = skLabel;
    this.skEdit = skEdit;
    this.titleCenter = titleCenter;
    this.titleLeftImage = titleLeftImage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeP2pConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeP2pConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so a parent, if given, only supplies layout params.
    // addView runs only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(LayoutResourceIds.activity_change_p2p_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeP2pConfigBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id so it can be reported.
    int id;
    // Checks the ids in this order: clear, confirm, then each label before its editor for address,
    // ak, port and sk, then the two title views. If p2p_port_edit and title_center are both
    // absent, only p2p_port_edit is reported.
    missingId: {
      id = ViewIds.clear;
      RoundTextView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = ViewIds.confirm;
      RoundTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = ViewIds.p2p_address;
      TextView addressLabel = ViewBindings.findChildViewById(rootView, id);
      if (addressLabel == null) {
        break missingId;
      }

      id = ViewIds.p2p_address_edit;
      ClearPasswordEditText addressEdit = ViewBindings.findChildViewById(rootView, id);
      if (addressEdit == null) {
        break missingId;
      }

      id = ViewIds.p2p_ak;
      TextView akLabel = ViewBindings.findChildViewById(rootView, id);
      if (akLabel == null) {
        break missingId;
      }

      id = ViewIds.p2p_ak_edit;
      ClearPasswordEditText akEdit = ViewBindings.findChildViewById(rootView, id);
      if (akEdit == null) {
        break missingId;
      }

      id = ViewIds.p2p_port;
      TextView portLabel = ViewBindings.findChildViewById(rootView, id);
      if (portLabel == null) {
        break missingId;
      }

      id = ViewIds.p2p_port_edit;
      ClearPasswordEditText portEdit = ViewBindings.findChildViewById(rootView, id);
      if (portEdit == null) {
        break missingId;
      }

      id = ViewIds.p2p_sk;
      TextView skLabel = ViewBindings.findChildViewById(rootView, id);
      if (skLabel == null) {
        break missingId;
      }

      id = ViewIds.p2p_sk_edit;
      ClearPasswordEditText skEdit = ViewBindings.findChildViewById(rootView, id);
      if (skEdit == null) {
        break missingId;
      }

      id = ViewIds.title_center;
      TextView titleCenter = ViewBindings.findChildViewById(rootView, id);
      if (titleCenter == null) {
        break missingId;
      }

      id = ViewIds.title_left_image;
      ImageView titleLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (titleLeftImage == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all twelve lookups succeed, so a wrong root type shows
      // up as ClassCastException rather than as a missing id.
      return new ActivityChangeP2pConfigBinding((ScrollView) rootView, clearButton, confirmButton,
          addressLabel, addressEdit, akLabel, akEdit, portLabel, portEdit, skLabel, skEdit,
          titleCenter, titleLeftImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
