/*
 * Binds the play_preview_ptz_control_pop_view layout: a LinearLayout root with add collection
 * iv, aperture big iv, aperture img, aperture ll, aperture small iv and 13 more views, reached
 * as typed fields. inflate creates the tree from the layout resource and hands the root to
 * bind; bind looks each view up by id and throws naming the first one that is absent.
 */
package com.mm.android.playmodule.databinding;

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

import com.mm.android.playmodule.views.rudder.RudderNew;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * The constructor is private, so bind is the only source of instances, and an instance exists only
 * after all eighteen child ids have resolved under the root.
 */
public final class PlayPreviewPtzControlPopViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Eight fields are ImageView, seven are LinearLayout, and collectionPointBtn, rudder and zoomTv
   * are a Button, a RudderNew and a TextView. Each view in the layout must match its declared
   * class, or its lookup throws ClassCastException.
   */
  @NonNull
  public final ImageView addCollectionIv;

  @NonNull
  public final ImageView apertureBigIv;

  @NonNull
  public final ImageView apertureImg;

  @NonNull
  public final LinearLayout apertureLl;

  @NonNull
  public final ImageView apertureSmallIv;

  /**
   * Declared as Button, so the view under collection_point_btn must be a Button or a subclass of
   * it.
   */
  @NonNull
  public final Button collectionPointBtn;

  @NonNull
  public final LinearLayout collectionPointLl;

  @NonNull
  public final LinearLayout dormantBottomLl;

  @NonNull
  public final LinearLayout irisLl;

  @NonNull
  public final LinearLayout presetLl;

  @NonNull
  public final ImageView ptzResetIv;

  @NonNull
  public final LinearLayout ptzResetLl;

  /**
   * rudder is typed as the module's RudderNew class, so the layout must declare that class, or a
   * subclass of it, for the rudder id.
   */
  @NonNull
  public final RudderNew rudder;

  @NonNull
  public final ImageView zoomBigIv;

  @NonNull
  public final ImageView zoomImg;

  @NonNull
  public final LinearLayout zoomLl;

  @NonNull
  public final ImageView zoomSmallIv;

  /**
   * zoomTv is the only field typed as TextView. The other text-capable field, collectionPointBtn,
   * is declared as Button.
   */
  @NonNull
  public final TextView zoomTv;

  /**
   * Eight ImageView and seven LinearLayout parameters share types. Reordering same-typed arguments
   * would compile and silently swap views, so the order must stay matched to the field list.
   */
  private PlayPreviewPtzControlPopViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addCollectionIv,
      @NonNull ImageView apertureBigIv,
      @NonNull ImageView apertureImg,
      @NonNull LinearLayout apertureLl,
      @NonNull ImageView apertureSmallIv,
      @NonNull Button collectionPointBtn,
      @NonNull LinearLayout collectionPointLl,
      @NonNull LinearLayout dormantBottomLl,
      @NonNull LinearLayout irisLl,
      @NonNull LinearLayout presetLl,
      @NonNull ImageView ptzResetIv,
      @NonNull LinearLayout ptzResetLl,
      @NonNull RudderNew rudder,
      @NonNull ImageView zoomBigIv,
      @NonNull ImageView zoomImg,
      @NonNull LinearLayout zoomLl,
      @NonNull ImageView zoomSmallIv,
      @NonNull TextView zoomTv) {
    // All nineteen assignments copy references unchanged, so each field points at the view found
    // in the inflated tree.
    this.rootView = rootView;
    this.addCollectionIv = addCollectionIv;
    this.apertureBigIv = apertureBigIv;
    this.apertureImg = apertureImg;
    this.apertureLl = apertureLl;
    this.apertureSmallIv = apertureSmallIv;
    this.collectionPointBtn = collectionPointBtn;
    this.collectionPointLl = collectionPointLl;
    this.dormantBottomLl = dormantBottomLl;
    this.irisLl = irisLl;
    this.presetLl = presetLl;
    this.ptzResetIv = ptzResetIv;
    this.ptzResetLl = ptzResetLl;
    this.rudder = rudder;
    this.zoomBigIv = zoomBigIv;
    this.zoomImg = zoomImg;
    this.zoomLl = zoomLl;
    this.zoomSmallIv = zoomSmallIv;
    this.zoomTv = zoomTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static PlayPreviewPtzControlPopViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, so the root has no LayoutParams derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayPreviewPtzControlPopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here. A non-null parent only supplies the LayoutParams
    // type.
    View root = inflater.inflate(LayoutIds.play_preview_ptz_control_pop_view, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    // bind runs after any attach. If a required view is absent, the exception comes with the root
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static PlayPreviewPtzControlPopViewBinding bind(@NonNull View rootView) {
    // Holds the id of whichever lookup ran last, which is what the error path reports.
    int id;
    // A null from any of the eighteen lookups breaks out of this block. The constructor call is
    // reached only when every lookup returned non-null.
    missingId: {
      // The order of the lookups decides which absent view is reported. When several are absent,
      // the earliest one in this sequence wins.
      id = ViewIds.add_collection_iv;
      ImageView addCollectionIv = ViewBindings.findChildViewById(rootView, id);
      if (addCollectionIv == null) {
        break missingId;
      }

      id = ViewIds.aperture_big_iv;
      ImageView apertureBigIv = ViewBindings.findChildViewById(rootView, id);
      if (apertureBigIv == null) {
        break missingId;
      }

      id = ViewIds.aperture_img;
      ImageView apertureImg = ViewBindings.findChildViewById(rootView, id);
      if (apertureImg == null) {
        break missingId;
      }

      id = ViewIds.aperture_ll;
      LinearLayout apertureLl = ViewBindings.findChildViewById(rootView, id);
      if (apertureLl == null) {
        break missingId;
      }

      id = ViewIds.aperture_small_iv;
      ImageView apertureSmallIv = ViewBindings.findChildViewById(rootView, id);
      if (apertureSmallIv == null) {
        break missingId;
      }

      // findChildViewById is generic, so the result is cast to Button on assignment. A non-Button
      // view with this id throws ClassCastException rather than breaking out.
      id = ViewIds.collection_point_btn;
      Button collectionPointBtn = ViewBindings.findChildViewById(rootView, id);
      if (collectionPointBtn == null) {
        break missingId;
      }

      id = ViewIds.collection_point_ll;
      LinearLayout collectionPointLl = ViewBindings.findChildViewById(rootView, id);
      if (collectionPointLl == null) {
        break missingId;
      }

      id = ViewIds.dormant_bottom_ll;
      LinearLayout dormantBottomLl = ViewBindings.findChildViewById(rootView, id);
      if (dormantBottomLl == null) {
        break missingId;
      }

      id = ViewIds.iris_ll;
      LinearLayout irisLl = ViewBindings.findChildViewById(rootView, id);
      if (irisLl == null) {
        break missingId;
      }

      id = ViewIds.preset_ll;
      LinearLayout presetLl = ViewBindings.findChildViewById(rootView, id);
      if (presetLl == null) {
        break missingId;
      }

      id = ViewIds.ptz_reset_iv;
      ImageView ptzResetIv = ViewBindings.findChildViewById(rootView, id);
      if (ptzResetIv == null) {
        break missingId;
      }

      id = ViewIds.ptz_reset_ll;
      LinearLayout ptzResetLl = ViewBindings.findChildViewById(rootView, id);
      if (ptzResetLl == null) {
        break missingId;
      }

      // Assigning to RudderNew casts the found view. The lookup succeeds only if the layout's view
      // under rudder is that class or a subclass of it.
      id = ViewIds.rudder;
      RudderNew rudder = ViewBindings.findChildViewById(rootView, id);
      if (rudder == null) {
        break missingId;
      }

      id = ViewIds.zoom_big_iv;
      ImageView zoomBigIv = ViewBindings.findChildViewById(rootView, id);
      if (zoomBigIv == null) {
        break missingId;
      }

      id = ViewIds.zoom_img;
      ImageView zoomImg = ViewBindings.findChildViewById(rootView, id);
      if (zoomImg == null) {
        break missingId;
      }

      id = ViewIds.zoom_ll;
      LinearLayout zoomLl = ViewBindings.findChildViewById(rootView, id);
      if (zoomLl == null) {
        break missingId;
      }

      id = ViewIds.zoom_small_iv;
      ImageView zoomSmallIv = ViewBindings.findChildViewById(rootView, id);
      if (zoomSmallIv == null) {
        break missingId;
      }

      // Example: the seventeen earlier lookups succeed and zoom_tv returns null. id is
      // ViewIds.zoom_tv, and the message names zoom_tv.
      id = ViewIds.zoom_tv;
      TextView zoomTv = ViewBindings.findChildViewById(rootView, id);
      if (zoomTv == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which throws ClassCastException if the layout's top-level
      // view is another class.
      return new PlayPreviewPtzControlPopViewBinding((LinearLayout) rootView, addCollectionIv,
          apertureBigIv, apertureImg, apertureLl, apertureSmallIv, collectionPointBtn,
          collectionPointLl, dormantBottomLl, irisLl, presetLl, ptzResetIv, ptzResetLl, rudder,
          zoomBigIv, zoomImg, zoomLl, zoomSmallIv, zoomTv);
    }
    // Turns the failed id into its resource name, so the exception shows the layout id rather than
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The absent view is signalled with a NullPointerException carrying that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
