/*
 * Gives typed access to the fragment_play_container layout: a LinearLayout root that holds a
 * FrameLayout and a TabLayout. inflate builds the view tree without attaching it, adds it to the
 * parent only when asked, then hands the root to bind. bind looks up each child by id and builds
 * the binding only when every child is found. A missing child ends in a NullPointerException that
 * names the resource, so a returned binding never has null fields.
 */
package com.mm.android.playmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import app.ids.ViewIds;
import app.ui.res.ResourceIds;

public final class FragmentPlayContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout playContainer;

  @NonNull
  public final TabLayout tabLayout;

  private FragmentPlayContainerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout playContainer, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.playContainer = playContainer;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root rather than the parent, so bind
    // always gets the right view. When attachToParent is true, parent must not be null, or addView
    // throws.
    View root = inflater.inflate(ResourceIds.fragment_play_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayContainerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block while id still holds the id that was not found, and
    // control falls to the error path below.
    missingId: {
      id = ViewIds.play_container;
      FrameLayout playContainer = ViewBindings.findChildViewById(rootView, id);
      if (playContainer == null) {
        break missingId;
      }

      id = ViewIds.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here, after
      // both children were found.
      return new FragmentPlayContainerBinding((LinearLayout) rootView, playContainer, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
