/*
 * Binds the layout_event_list_landscape layout: a LinearLayout root with record button, record
 * container, tab layout and view pager, reached as typed fields. inflate creates the tree from
 * the layout resource and hands the root to bind; bind looks each view up by id and throws
 * naming the first one that is absent.
 */
package com.mm.android.playmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Exposes the four children of a layout_event_list_landscape tree as non-null fields, filled only
 * after bind has located each one.
 */
public final class LayoutEventListLandscapeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button recordButton;

  /**
   * A FrameLayout, so views can be added to it at run time.
   */
  @NonNull
  public final FrameLayout recordContainer;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * A ViewPager2 from androidx; it shows pages only once an adapter is set on it.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private; bind constructs it only with views that have all been checked.
   */
  private LayoutEventListLandscapeBinding(@NonNull LinearLayout rootView,
      @NonNull Button recordButton,
      @NonNull FrameLayout recordContainer,
      @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.recordButton = recordButton;
    this.recordContainer = recordContainer;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * Typed as LinearLayout to match the cast in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the result detached.
   */
  @NonNull
  public static LayoutEventListLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEventListLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the returned view is the inflated root, which bind expects. Any given
    // parent only sets layout params.
    View root = inflater.inflate(LayoutIds.layout_event_list_landscape, parent, false);
    // Needs a non-null parent, since the root is appended with addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEventListLandscapeBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup so the error path can report it.
    int id;
    missingId: {
      // Lookups run record_button, record_container, tab_layout, view_pager in that order, and the
      // first absent one ends the search.
      id = ViewIds.record_button;
      Button recordButton = ViewBindings.findChildViewById(rootView, id);
      if (recordButton == null) {
        break missingId;
      }

      id = ViewIds.record_container;
      FrameLayout recordContainer = ViewBindings.findChildViewById(rootView, id);
      if (recordContainer == null) {
        break missingId;
      }

      id = ViewIds.tab_layout;
      // TabLayout is the Material Components widget. The declared type decides the cast, so a
      // plain view under tab_layout throws ClassCastException.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ViewIds.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root must be a LinearLayout.
      return new LayoutEventListLandscapeBinding((LinearLayout) rootView, recordButton,
          recordContainer, tabLayout, viewPager);
    }
    // A missing view's id is turned into its full resource name for the message before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
