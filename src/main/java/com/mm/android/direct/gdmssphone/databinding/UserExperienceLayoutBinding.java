/*
 * Binds the user_experience_layout layout: a LinearLayout root with title and user experience
 * checkbox, reached as typed fields (title wrapped in its own binding). inflate creates the
 * tree from the layout resource and hands the root to bind; bind looks each view up by id and
 * throws naming the first one that is absent.
 */
package com.mm.android.direct.gdmssphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;
import app.res5.LayoutIds;

public final class UserExperienceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBinding title;

  @NonNull
  public final ImageView userExperienceCheckbox;

  private UserExperienceLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBinding title,
      @NonNull ImageView userExperienceCheckbox) {
    this.rootView = rootView;
    this.title = title;
    this.userExperienceCheckbox = userExperienceCheckbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserExperienceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserExperienceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.user_experience_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserExperienceLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleBinding binding_title = TitleBinding.bind(title);

      id = ViewIds.user_experience_checkbox;
      ImageView userExperienceCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (userExperienceCheckbox == null) {
        break missingId;
      }

      return new UserExperienceLayoutBinding((LinearLayout) rootView, binding_title,
          userExperienceCheckbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
