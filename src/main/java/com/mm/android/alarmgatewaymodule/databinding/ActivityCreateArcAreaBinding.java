/*
 * Binds the activity_create_arc_area layout: a LinearLayout root with delete button, delete
 * row, name input and title, reached as typed fields. inflate creates the tree from the layout
 * resource and hands the root to bind; bind looks each view up by id and throws naming the
 * first one that is absent.
 */
package com.mm.android.alarmgatewaymodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.android.mobilecommon.widget.CommonTitle;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Here the title is taken as a CommonTitle widget directly, with no nested binding. Instances come
 * only from bind through the private constructor.
 */
public final class ActivityCreateArcAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button deleteButton;

  /**
   * Kept as a plain View, so bind needs only a view of any class under delete_row.
   */
  @NonNull
  public final View deleteRow;

  @NonNull
  public final EditText nameInput;

  /**
   * Stored as the widget itself, not wrapped in another binding.
   */
  @NonNull
  public final CommonTitle title;

  private ActivityCreateArcAreaBinding(@NonNull LinearLayout rootView,
      @NonNull Button deleteButton,
      @NonNull View deleteRow,
      @NonNull EditText nameInput,
      @NonNull CommonTitle title) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.deleteRow = deleteRow;
    this.nameInput = nameInput;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateArcAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is detached and its root gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateArcAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the layout's own root comes back; a parent, when given,
    // only shapes its layout params.
    View root = inflater.inflate(LayoutIds.activity_create_arc_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateArcAreaBinding bind(@NonNull View rootView) {
    int id;
    // The order is delete_button, delete_row, name_input, title, and the first null ends the
    // search.
    missingId: {
      id = ViewIds.delete_button;
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = ViewIds.delete_row;
      View deleteRow = ViewBindings.findChildViewById(rootView, id);
      if (deleteRow == null) {
        break missingId;
      }

      id = ViewIds.name_input;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = ViewIds.title;
      // The cast to CommonTitle happens on assignment. Another class under the title id throws
      // ClassCastException instead of the missing-view error.
      CommonTitle title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The passed view must itself be a LinearLayout, or this cast throws after all four lookups
      // have passed.
      return new ActivityCreateArcAreaBinding((LinearLayout) rootView, deleteButton, deleteRow,
          nameInput, title);
    }
    // The message names the view that is missing. For example, if only name_input is absent, the
    // text ends with ":id/name_input".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
