/*
 * Binds the external control authority layout. It has a LinearLayout root, a RecyclerView, two
 * TextViews and an included title that is wrapped in AlarmgatewayModuleTitleBinding. inflate
 * builds the tree and calls bind. bind resolves the ids in order and returns an instance only when
 * all four are present; otherwise it throws a NullPointerException that names the first missing
 * id.
 */
package com.mm.android.alarmgatewaymodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;
import app.resources3.ResourceIds2;

public final class ActivityExternalControlAuthorityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView controlAreaRv;

  @NonNull
  public final TextView line;

  @NonNull
  public final TextView okTv;

  /**
   * Holds a nested binding, not a view; it is created by AlarmgatewayModuleTitleBinding.bind from
   * the view found under IdRes2.title.
   */
  @NonNull
  public final AlarmgatewayModuleTitleBinding title;

  private ActivityExternalControlAuthorityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView controlAreaRv, @NonNull TextView line, @NonNull TextView okTv,
      @NonNull AlarmgatewayModuleTitleBinding title) {
    this.rootView = rootView;
    this.controlAreaRv = controlAreaRv;
    this.line = line;
    this.okTv = okTv;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExternalControlAuthorityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExternalControlAuthorityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root, with parent used only for
    // layout params. Attaching happens next and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(ResourceIds2.activity_external_control_authority, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExternalControlAuthorityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so if the list and the title are both missing, control_area_rv is the id
      // reported.
      id = ViewIds.control_area_rv;
      RecyclerView controlAreaRv = ViewBindings.findChildViewById(rootView, id);
      if (controlAreaRv == null) {
        break missingId;
      }

      id = ViewIds.line;
      TextView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = ViewIds.okTv;
      TextView okTv = ViewBindings.findChildViewById(rootView, id);
      if (okTv == null) {
        break missingId;
      }

      id = ViewIds.title;
      // The title is checked last and bound through its own binding class. If that nested bind
      // throws, the exception leaves this method unchanged.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      AlarmgatewayModuleTitleBinding binding_title = AlarmgatewayModuleTitleBinding.bind(title);

      // The cast requires a LinearLayout root; a different root type throws ClassCastException.
      return new ActivityExternalControlAuthorityBinding((LinearLayout) rootView, controlAreaRv,
          line, okTv, binding_title);
    }
    // Reached only by a break, with id holding the failing lookup. For example, a missing okTv
    // gives a message ending in the resource name of IdRes2.okTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
