/*
 * Exposes the views of the activity_uni_dark_theme layout through typed final fields. inflate
 * creates the layout and always passes it to bind. bind looks up seven direct view types, with no
 * nested bindings, and constructs the object only when all are present. If any is missing, a
 * NullPointerException names the first one not found.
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

import app.res5.LayoutIds;
import app.ids.ViewIds;

public final class ActivityUniDarkThemeBinding implements ViewBinding {
  /**
   * The inflated root, kept private and exposed through getRoot. It must be a LinearLayout or the
   * cast in bind fails.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView darkThemeDarkIv;

  @NonNull
  public final ImageView darkThemeLightIv;

  @NonNull
  public final LinearLayout darkThemeLlContainer;

  @NonNull
  public final ImageView followSystemSwitch;

  @NonNull
  public final TextView followSystemSwitchName;

  /**
   * Typed as plain View, so any view class with this ID satisfies the lookup.
   */
  @NonNull
  public final View pictureInPictureSwitchSplite;

  @NonNull
  public final TextView pictureInPictureSwitchTip;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private ActivityUniDarkThemeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView darkThemeDarkIv, @NonNull ImageView darkThemeLightIv,
      @NonNull LinearLayout darkThemeLlContainer, @NonNull ImageView followSystemSwitch,
      @NonNull TextView followSystemSwitchName, @NonNull View pictureInPictureSwitchSplite,
      @NonNull TextView pictureInPictureSwitchTip) {
    this.rootView = rootView;
    this.darkThemeDarkIv = darkThemeDarkIv;
    this.darkThemeLightIv = darkThemeLightIv;
    this.darkThemeLlContainer = darkThemeLlContainer;
    this.followSystemSwitch = followSystemSwitch;
    this.followSystemSwitchName = followSystemSwitchName;
    this.pictureInPictureSwitchSplite = pictureInPictureSwitchSplite;
    this.pictureInPictureSwitchTip = pictureInPictureSwitchTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUniDarkThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUniDarkThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach so the returned view is the layout root, and attaches it below only
    // when asked.
    View root = inflater.inflate(LayoutIds.activity_uni_dark_theme, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUniDarkThemeBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so the failure message after the block names the
    // right view.
    int id;
    // Each miss breaks straight to the throw. For example, if follow_system_switch is absent, the
    // two lookups after it never run.
    missingId: {
      id = ViewIds.dark_theme_dark_iv;
      ImageView darkThemeDarkIv = ViewBindings.findChildViewById(rootView, id);
      if (darkThemeDarkIv == null) {
        break missingId;
      }

      id = ViewIds.dark_theme_light_iv;
      ImageView darkThemeLightIv = ViewBindings.findChildViewById(rootView, id);
      if (darkThemeLightIv == null) {
        break missingId;
      }

      id = ViewIds.dark_theme_ll_container;
      // The container is fetched as a LinearLayout, so a view of another class under this ID
      // throws ClassCastException at this assignment.
      LinearLayout darkThemeLlContainer = ViewBindings.findChildViewById(rootView, id);
      if (darkThemeLlContainer == null) {
        break missingId;
      }

      id = ViewIds.follow_system_switch;
      ImageView followSystemSwitch = ViewBindings.findChildViewById(rootView, id);
      if (followSystemSwitch == null) {
        break missingId;
      }

      id = ViewIds.follow_system_switch_name;
      TextView followSystemSwitchName = ViewBindings.findChildViewById(rootView, id);
      if (followSystemSwitchName == null) {
        break missingId;
      }

      id = ViewIds.picture_in_picture_switch_splite;
      View pictureInPictureSwitchSplite = ViewBindings.findChildViewById(rootView, id);
      if (pictureInPictureSwitchSplite == null) {
        break missingId;
      }

      id = ViewIds.picture_in_picture_switch_tip;
      TextView pictureInPictureSwitchTip = ViewBindings.findChildViewById(rootView, id);
      if (pictureInPictureSwitchTip == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups pass.
      return new ActivityUniDarkThemeBinding((LinearLayout) rootView, darkThemeDarkIv,
          darkThemeLightIv, darkThemeLlContainer, followSystemSwitch, followSystemSwitchName,
          pictureInPictureSwitchSplite, pictureInPictureSwitchTip);
    }
    // The thrown type is NullPointerException, with the missing resource's name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
