/*
 * Binds the activity_arc_resistance_value layout: a LinearLayout root with item r1, item r2,
 * item r3 and title bar, reached as typed fields (title bar wrapped in its own binding).
 * inflate creates the tree from the layout resource and hands the root to bind; bind looks
 * each view up by id and throws naming the first one that is absent.
 */
package com.mm.android.alarmgatewaymodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.android.mobilecommon.widget.CommonItemView;

import app.ids.ViewIds;
import app.res5.LayoutIds;

public final class ActivityArcResistanceValueBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot. It is the same object the inflate methods created, or the view
   * a caller passed to bind, after the cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * itemR1, itemR2 and itemR3 share the CommonItemView type, so they are told apart only by the id
   * each was looked up with.
   */
  @NonNull
  public final CommonItemView itemR1;

  @NonNull
  public final CommonItemView itemR2;

  @NonNull
  public final CommonItemView itemR3;

  @NonNull
  public final AlarmgatewayModuleTitleBinding titleBar;

  /**
   * Only bind calls this, after all four lookups have succeeded. No argument can therefore be null
   * on the normal path.
   */
  private ActivityArcResistanceValueBinding(@NonNull LinearLayout rootView,
      @NonNull CommonItemView itemR1,
      @NonNull CommonItemView itemR2,
      @NonNull CommonItemView itemR3,
      @NonNull AlarmgatewayModuleTitleBinding titleBar) {
    this.rootView = rootView;
    this.itemR1 = itemR1;
    this.itemR2 = itemR2;
    this.itemR3 = itemR3;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArcResistanceValueBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is not attached, and any layout params the
    // layout gives its root element are not applied until a caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArcResistanceValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; the attach step is handled separately below so that bind
    // receives the layout's own root rather than the parent.
    View root = inflater.inflate(LayoutIds.activity_arc_resistance_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArcResistanceValueBinding bind(@NonNull View rootView) {
    int id;
    // All four lookups live inside this labelled block. The first null breaks out to the error
    // path, and the remaining views are never searched for.
    missingId: {
      id = ViewIds.item_r1;
      // Searches the views under rootView and returns null when none carries this id. The cast to
      // CommonItemView is checked on assignment.
      CommonItemView itemR1 = ViewBindings.findChildViewById(rootView, id);
      if (itemR1 == null) {
        break missingId;
      }

      id = ViewIds.item_r2;
      CommonItemView itemR2 = ViewBindings.findChildViewById(rootView, id);
      if (itemR2 == null) {
        break missingId;
      }

      id = ViewIds.item_r3;
      CommonItemView itemR3 = ViewBindings.findChildViewById(rootView, id);
      if (itemR3 == null) {
        break missingId;
      }

      // title_bar is looked up as a plain View because its children are bound by
      // AlarmgatewayModuleTitleBinding rather than exposed here.
      id = ViewIds.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // May throw its own exception if a view inside the title bar is missing; that happens before
      // this constructor call, so no partial binding is returned.
      AlarmgatewayModuleTitleBinding binding_titleBar = AlarmgatewayModuleTitleBinding.bind(titleBar);

      // Normal exit. The error lines below run only after a break, when id holds the failing id.
      return new ActivityArcResistanceValueBinding((LinearLayout) rootView, itemR1, itemR2, itemR3,
          binding_titleBar);
    }
    // The message carries the qualified resource name rather than the raw int, e.g.
    // package:id/item_r2 when only item_r2 is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
