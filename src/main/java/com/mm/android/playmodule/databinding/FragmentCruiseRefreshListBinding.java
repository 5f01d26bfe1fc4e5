/*
 * Wraps the fragment_cruise_refresh_list layout: a top bar with back and add-cruise icons, a
 * closable tips area with a warning icon, a refreshable swipe list, an add-new-cruise row and an
 * empty state. inflate creates the tree and passes it to bind, which resolves sixteen children in
 * a fixed order and throws at the first absent one. The root ConstraintLayout is stored twice, as
 * root and as container, so changes through either field affect the same view. Nothing here is
 * nullable once bind has returned.
 */
package com.mm.android.playmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.android.mobilecommon.widget.recyclerview.SwipeRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.res5.LayoutIds;
import app.ids.ViewIds;
import app.ui.res.ResourceIds;

public final class FragmentCruiseRefreshListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;
  @NonNull
  public final TextView addCruiseText;
  @NonNull
  public final LinearLayout addNewCruise;
  @NonNull
  public final ConstraintLayout tipsLayout;
  @NonNull
  public final ImageView closeTipImage;
  @NonNull
  public final SmartRefreshLayout cruiseRefreshLayout;
  @NonNull
  public final SwipeRecyclerView cruiseList;
  @NonNull
  public final ImageView emptyImage;
  @NonNull
  public final ConstraintLayout emptyView;
  /**
   * A ConstraintLayout Group changes the visibility of the views it references together; which
   * views those are is set in the layout, not here.
   */
  @NonNull
  public final Group contentGroup;
  @NonNull
  public final ImageView warnImage;
  /**
   * Same object as root, kept as a public field so callers can reach the root without getRoot.
   */
  @NonNull
  public final ConstraintLayout container;
  @NonNull
  public final ImageView navAddNewCruiseImage;
  @NonNull
  public final ImageView navBackImage;
  @NonNull
  public final TextView noCruiseTips;
  @NonNull
  public final AppCompatTextView tipText;
  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Private so instances come only from bind; it stores the references it is given and checks
   * nothing.
   */
  private FragmentCruiseRefreshListBinding(@NonNull ConstraintLayout root,
                                           @NonNull TextView addCruiseText,
                                           @NonNull LinearLayout addNewCruise,
                                           @NonNull ConstraintLayout tipsLayout,
                                           @NonNull ImageView closeTipImage,
                                           @NonNull SmartRefreshLayout cruiseRefreshLayout,
                                           @NonNull SwipeRecyclerView cruiseList,
                                           @NonNull ImageView emptyImage,
                                           @NonNull ConstraintLayout emptyView,
                                           @NonNull Group contentGroup,
                                           @NonNull ImageView warnImage,
                                           @NonNull ConstraintLayout container,
                                           @NonNull ImageView navAddNewCruiseImage,
                                           @NonNull ImageView navBackImage,
                                           @NonNull TextView noCruiseTips,
                                           @NonNull AppCompatTextView tipText,
                                           @NonNull ConstraintLayout topLayout) {
    this.root = root;
    this.addCruiseText = addCruiseText;
    this.addNewCruise = addNewCruise;
    this.tipsLayout = tipsLayout;
    this.closeTipImage = closeTipImage;
    this.cruiseRefreshLayout = cruiseRefreshLayout;
    this.cruiseList = cruiseList;
    this.emptyImage = emptyImage;
    this.emptyView = emptyView;
    this.contentGroup = contentGroup;
    this.warnImage = warnImage;
    this.container = container;
    this.navAddNewCruiseImage = navAddNewCruiseImage;
    this.navBackImage = navBackImage;
    this.noCruiseTips = noCruiseTips;
    this.tipText = tipText;
    this.topLayout = topLayout;
  }

  @NonNull
  public static FragmentCruiseRefreshListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error path can name the missing view.
    int id;
    // Each failed lookup breaks out of this block to the single throw; success returns from
    // within.
    missingId: {
      id = ViewIds.add_cruise_tv;
      // findChildViewById searches the descendants of rootView and its result is cast to the
      // assigned type, so a wrong-class view throws ClassCastException instead of reaching the
      // break.
      TextView addCruiseText = ViewBindings.findChildViewById(rootView, id);
      if (addCruiseText == null) {
        break missingId;
      }

      id = ViewIds.add_new_cruise;
      LinearLayout addNewCruise = ViewBindings.findChildViewById(rootView, id);
      if (addNewCruise == null) {
        break missingId;
      }

      id = ViewIds.cl_tips;
      ConstraintLayout tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = ViewIds.close_tip_iv;
      ImageView closeTipImage = ViewBindings.findChildViewById(rootView, id);
      if (closeTipImage == null) {
        break missingId;
      }

      id = ViewIds.cruise_srl;
      SmartRefreshLayout cruiseRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (cruiseRefreshLayout == null) {
        break missingId;
      }

      id = ViewIds.cruise_srv;
      SwipeRecyclerView cruiseList = ViewBindings.findChildViewById(rootView, id);
      if (cruiseList == null) {
        break missingId;
      }

      // These ids, empty_iv and empty_view, share names with ids bound in other layouts; here
      // empty_view must be a ConstraintLayout, since the assignment casts to that type.
      id = ViewIds.empty_iv;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = ViewIds.empty_view;
      ConstraintLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // Group is looked up like any other child, so a layout without it fails bind even though a
      // Group draws nothing itself.
      id = ViewIds.group;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = ViewIds.iv_warn;
      ImageView warnImage = ViewBindings.findChildViewById(rootView, id);
      if (warnImage == null) {
        break missingId;
      }

      // The root is cast, not searched for, since the child search skips rootView itself. Because
      // this cast sits between lookups, a non-ConstraintLayout root throws ClassCastException
      // before the last four views are checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ViewIds.nav_add_new_cruise;
      ImageView navAddNewCruiseImage = ViewBindings.findChildViewById(rootView, id);
      if (navAddNewCruiseImage == null) {
        break missingId;
      }

      id = ViewIds.nav_back_iv;
      ImageView navBackImage = ViewBindings.findChildViewById(rootView, id);
      if (navBackImage == null) {
        break missingId;
      }

      id = ViewIds.no_cruise_tips;
      TextView noCruiseTips = ViewBindings.findChildViewById(rootView, id);
      if (noCruiseTips == null) {
        break missingId;
      }

      id = ViewIds.tip_tv;
      AppCompatTextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      // Last lookup; example: if only top_cl is absent, id still equals ResourceIds.top_cl at the
      // break, and that name is reported.
      id = ViewIds.top_cl;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // container fills both the root and container parameters, so getRoot() and the container
      // field return the same instance.
      return new FragmentCruiseRefreshListBinding(container, addCruiseText,
          addNewCruise, tipsLayout, closeTipImage, cruiseRefreshLayout, cruiseList, emptyImage,
          emptyView, contentGroup, warnImage, container, navAddNewCruiseImage, navBackImage,
          noCruiseTips, tipText, topLayout);
    }
    // Only reached through a break, so id always holds the failed lookup's id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentCruiseRefreshListBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
    // attachToRoot false lets parent supply layout parameters while leaving attachment to the code
    // below.
    View view = inflater.inflate(LayoutIds.fragment_cruise_refresh_list, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this call throw NullPointerException.
      parent.addView(view);
    }
    return bind(view);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
