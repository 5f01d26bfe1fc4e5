/*
 * Binds the layout_content layout: a LinearLayout root with recycler view, tv bottom button
 * and tv title, reached as typed fields. inflate creates the tree from the layout resource and
 * hands the root to bind; bind looks each view up by id and throws naming the first one that
 * is absent.
 */
package com.ralrevel.add_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Keeps direct references to the three child views of layout_content, so callers do not repeat id
 * lookups. The only way to get an instance is through bind: it either returns a binding whose
 * fields are all non-null or throws. Callers reach bind through one of the two inflate overloads,
 * or call it directly on a view tree they already hold.
 */
public final class LayoutContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvBottomButton;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so every instance comes from bind, and only after all three lookups have succeeded.
   */
  private LayoutContentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView,
      @NonNull TextView tvBottomButton,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvBottomButton = tvBottomButton;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the root element get no LayoutParams and
   * the returned tree stays detached.
   */
  @NonNull
  public static LayoutContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, otherwise addView throws a
   * NullPointerException. The layout is always inflated with attachToRoot false and added
   * afterwards. Inflating with attachToRoot true would return the parent instead of the layout
   * root, and bind needs the layout root.
   */
  @NonNull
  public static LayoutContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layout_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContentBinding bind(@NonNull View rootView) {
    // id always holds the id last looked up, so after a break it names the view that was not
    // found. If both tv_bottom_button and tv_title are absent, the message names tv_bottom_button
    // because it is checked first.
    int id;
    missingId: {
      id = ViewIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.tv_bottom_button;
      TextView tvBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomButton == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout, even when
      // all three children were found.
      return new LayoutContentBinding((LinearLayout) rootView, recyclerView, tvBottomButton,
          tvTitle);
    }
    // Reached only after a lookup returned null. getResourceName turns the numeric id into its
    // package:type/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
