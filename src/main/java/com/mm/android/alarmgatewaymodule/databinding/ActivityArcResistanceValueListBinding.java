/*
 * Binds the activity_arc_resistance_value_list layout: a LinearLayout root with custom value
 * layout, custom value title, resistance list, resistance value input and title layout,
 * reached as typed fields (title layout wrapped in its own binding). inflate creates the tree
 * from the layout resource and hands the root to bind; bind looks each view up by id and
 * throws naming the first one that is absent.
 */
package com.mm.android.alarmgatewaymodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;
import app.res5.LayoutIds;

public final class ActivityArcResistanceValueListBinding implements ViewBinding {
  /**
   * Given back by getRoot. bind's cast to LinearLayout fails with a ClassCastException if the
   * bound root is any other view class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A container and its title are bound separately from the input, so each of the three can be
   * changed on its own by the screen using this binding.
   */
  @NonNull
  public final LinearLayout customValueLayout;

  @NonNull
  public final TextView customValueTitle;

  /**
   * Exposed as a bare RecyclerView; setting an adapter and layout manager is left to the caller,
   * since bind only locates the view.
   */
  @NonNull
  public final RecyclerView resistanceList;

  @NonNull
  public final EditText resistanceValueInput;

  /**
   * Kept as a nested binding, so the title's inner views are reached through titleLayout rather
   * than through fields on this class.
   */
  @NonNull
  public final AlarmgatewayModuleTitleBinding titleLayout;

  /**
   * Private: instances come only from bind, once all five views are found.
   */
  private ActivityArcResistanceValueListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout customValueLayout,
      @NonNull TextView customValueTitle,
      @NonNull RecyclerView resistanceList,
      @NonNull EditText resistanceValueInput,
      @NonNull AlarmgatewayModuleTitleBinding titleLayout) {
    this.rootView = rootView;
    this.customValueLayout = customValueLayout;
    this.customValueTitle = customValueTitle;
    this.resistanceList = resistanceList;
    this.resistanceValueInput = resistanceValueInput;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArcResistanceValueListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent. The returned root is detached and must be added to
    // a hierarchy by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArcResistanceValueListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent, when given, only for layout params; attaching stays manual so that bind
    // always gets the layout's root. A true attachToParent with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(LayoutIds.activity_arc_resistance_value_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArcResistanceValueListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so a break leaves id pointing at the view that could not be
    // found.
    missingId: {
      id = ViewIds.custom_value_layout;
      LinearLayout customValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (customValueLayout == null) {
        break missingId;
      }

      id = ViewIds.custom_value_title;
      TextView customValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (customValueTitle == null) {
        break missingId;
      }

      id = ViewIds.resistance_list;
      // If a view with this id exists but is not a RecyclerView, the checked cast throws a
      // ClassCastException instead of taking the missing-id path.
      RecyclerView resistanceList = ViewBindings.findChildViewById(rootView, id);
      if (resistanceList == null) {
        break missingId;
      }

      id = ViewIds.resistance_value_input;
      // resistance_value_input must be an EditText, or a subclass of it, for this assignment to
      // succeed.
      EditText resistanceValueInput = ViewBindings.findChildViewById(rootView, id);
      if (resistanceValueInput == null) {
        break missingId;
      }

      id = ViewIds.title_layout;
      // Looked up as a plain View because its own binding, not this class, resolves the views
      // inside it.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Runs the nested bind before returning; a view missing inside the title layout throws from
      // there, and this binding is never built.
      AlarmgatewayModuleTitleBinding binding_titleLayout = AlarmgatewayModuleTitleBinding.bind(titleLayout);

      // Arguments are passed in the same order as the constructor's parameters; only reached when
      // all five lookups returned non-null.
      return new ActivityArcResistanceValueListBinding((LinearLayout) rootView, customValueLayout,
          customValueTitle, resistanceList, resistanceValueInput, binding_titleLayout);
    }
    // Only reached through a break. With custom_value_title absent, for example, the message ends
    // in the qualified name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
