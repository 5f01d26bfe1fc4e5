/*
 * Binds the edit area layout, which has a ConstraintLayout root and two required children: a
 * ClearPasswordEditText and a CommonTitle. inflate builds the view tree from the layout resource
 * and passes its root to bind. bind looks up both children and either returns an instance that
 * holds them or throws a NullPointerException that names the missing id.
 */
package com.mm.android.alarmgatewaymodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.android.mobilecommon.widget.ClearPasswordEditText;
import com.mm.android.mobilecommon.widget.CommonTitle;

import app.ids.ViewIds;
import app.resources3.ResourceIds2;

public final class ActivityEditArcAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClearPasswordEditText cptModifyAreaName;

  @NonNull
  public final CommonTitle editCareAreaTitle;

  private ActivityEditArcAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClearPasswordEditText cptModifyAreaName, @NonNull CommonTitle editCareAreaTitle) {
    this.rootView = rootView;
    this.cptModifyAreaName = cptModifyAreaName;
    this.editCareAreaTitle = editCareAreaTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditArcAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditArcAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the returned view is the layout root; parent, when given,
    // only provides layout params. Attaching is done below and needs a non-null parent.
    View root = inflater.inflate(ResourceIds2.activity_edit_arc_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditArcAreaBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The edit text is checked first, so if both views are missing, the error names
      // cpt_modify_area_name.
      id = ViewIds.cpt_modify_area_name;
      ClearPasswordEditText cptModifyAreaName = ViewBindings.findChildViewById(rootView, id);
      if (cptModifyAreaName == null) {
        break missingId;
      }

      id = ViewIds.edit_care_area_title;
      CommonTitle editCareAreaTitle = ViewBindings.findChildViewById(rootView, id);
      if (editCareAreaTitle == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; otherwise the cast throws
      // ClassCastException.
      return new ActivityEditArcAreaBinding((ConstraintLayout) rootView, cptModifyAreaName,
          editCareAreaTitle);
    }
    // Runs only after a break, with id holding the id that was not found. Its package:type/entry
    // resource name is appended to the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
