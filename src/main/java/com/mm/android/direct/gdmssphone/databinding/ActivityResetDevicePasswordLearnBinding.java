/*
 * Binds the activity_reset_device_password_learn layout: a LinearLayout root with first
 * section arrow, first section content, first section title, second section arrow, second
 * section content and 4 more views, reached as typed fields. inflate creates the tree from the
 * layout resource and hands the root to bind; bind looks each view up by id and throws naming
 * the first one that is absent.
 */
package com.mm.android.direct.gdmssphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Binds three sections, first, second and third, each with an arrow ImageView, a content TextView
 * and a title TextView, for nine views in all.
 */
public final class ActivityResetDevicePasswordLearnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Arrow fields are ImageView and content and title fields are TextView. bind enforces each type
   * when it assigns the lookup result.
   */
  @NonNull
  public final ImageView firstSectionArrow;

  @NonNull
  public final TextView firstSectionContent;

  @NonNull
  public final TextView firstSectionTitle;

  @NonNull
  public final ImageView secondSectionArrow;

  @NonNull
  public final TextView secondSectionContent;

  @NonNull
  public final TextView secondSectionTitle;

  @NonNull
  public final ImageView thirdSectionArrow;

  @NonNull
  public final TextView thirdSectionContent;

  @NonNull
  public final TextView thirdSectionTitle;

  /**
   * Parameters run arrow, content, title for each section in turn. That is the same order bind
   * looks the views up and passes them.
   */
  private ActivityResetDevicePasswordLearnBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView firstSectionArrow,
      @NonNull TextView firstSectionContent,
      @NonNull TextView firstSectionTitle,
      @NonNull ImageView secondSectionArrow,
      @NonNull TextView secondSectionContent,
      @NonNull TextView secondSectionTitle,
      @NonNull ImageView thirdSectionArrow,
      @NonNull TextView thirdSectionContent,
      @NonNull TextView thirdSectionTitle) {
    // Each field is assigned once here and is final, so a binding always refers to the views of
    // the tree it was built from.
    this.rootView = rootView;
    this.firstSectionArrow = firstSectionArrow;
    this.firstSectionContent = firstSectionContent;
    this.firstSectionTitle = firstSectionTitle;
    this.secondSectionArrow = secondSectionArrow;
    this.secondSectionContent = secondSectionContent;
    this.secondSectionTitle = secondSectionTitle;
    this.thirdSectionArrow = thirdSectionArrow;
    this.thirdSectionContent = thirdSectionContent;
    this.thirdSectionTitle = thirdSectionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetDevicePasswordLearnBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetDevicePasswordLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns this layout's root. With true it would
    // return the parent, and bind would then search the wrong tree.
    View root = inflater.inflate(LayoutIds.activity_reset_device_password_learn, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetDevicePasswordLearnBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before searching, so a break always leaves id naming the view that was
    // not found.
    missingId: {
      id = ViewIds.first_section_arrow;
      // findChildViewById searches below rootView for the id. The generic result is cast to
      // ImageView on assignment, so a view of another class fails here rather than at the null
      // check.
      ImageView firstSectionArrow = ViewBindings.findChildViewById(rootView, id);
      if (firstSectionArrow == null) {
        break missingId;
      }

      id = ViewIds.first_section_content;
      TextView firstSectionContent = ViewBindings.findChildViewById(rootView, id);
      if (firstSectionContent == null) {
        break missingId;
      }

      id = ViewIds.first_section_title;
      TextView firstSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstSectionTitle == null) {
        break missingId;
      }

      // The second section repeats the first section's arrow, content, title sequence under its
      // own ids.
      id = ViewIds.second_section_arrow;
      ImageView secondSectionArrow = ViewBindings.findChildViewById(rootView, id);
      if (secondSectionArrow == null) {
        break missingId;
      }

      id = ViewIds.second_section_content;
      TextView secondSectionContent = ViewBindings.findChildViewById(rootView, id);
      if (secondSectionContent == null) {
        break missingId;
      }

      id = ViewIds.second_section_title;
      TextView secondSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondSectionTitle == null) {
        break missingId;
      }

      // The third section follows the same sequence. It is reached only if all six earlier views
      // were found.
      id = ViewIds.third_section_arrow;
      ImageView thirdSectionArrow = ViewBindings.findChildViewById(rootView, id);
      if (thirdSectionArrow == null) {
        break missingId;
      }

      id = ViewIds.third_section_content;
      TextView thirdSectionContent = ViewBindings.findChildViewById(rootView, id);
      if (thirdSectionContent == null) {
        break missingId;
      }

      id = ViewIds.third_section_title;
      TextView thirdSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (thirdSectionTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast throws ClassCastException if the root
      // given to bind is not a LinearLayout.
      return new ActivityResetDevicePasswordLearnBinding((LinearLayout) rootView, firstSectionArrow,
          firstSectionContent, firstSectionTitle, secondSectionArrow, secondSectionContent,
          secondSectionTitle, thirdSectionArrow, thirdSectionContent, thirdSectionTitle);
    }
    // If both sections one and two are complete but third_section_arrow is missing, id is that
    // arrow's id at the break. The message names it, and the remaining third-section views are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the failure as a NullPointerException whose message ends with the resolved resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
