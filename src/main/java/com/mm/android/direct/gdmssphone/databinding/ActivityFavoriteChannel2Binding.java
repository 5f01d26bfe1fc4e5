/*
 * Binds the activity_favorite_channel_2 layout: a LinearLayout root with btn add channel,
 * channel title, group channel rv and layout empty, reached as typed fields (channel title
 * wrapped in its own binding). inflate creates the tree from the layout resource and hands the
 * root to bind; bind looks each view up by id and throws naming the first one that is absent.
 */
package com.mm.android.direct.gdmssphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;
import app.res5.LayoutIds;

public final class ActivityFavoriteChannel2Binding implements ViewBinding {
  /**
   * Same object passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddChannel;

  /**
   * Holds the TitleBinding built over the included view, so the title's own views are reached
   * through it.
   */
  @NonNull
  public final TitleBinding channelTitle;

  @NonNull
  public final RecyclerView groupChannelRv;

  /**
   * Must be a ConstraintLayout, or a subclass, under layout_empty, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout layoutEmpty;

  /**
   * Only stores references; bind has checked each one for null before this call.
   */
  private ActivityFavoriteChannel2Binding(@NonNull LinearLayout rootView,
      @NonNull Button btnAddChannel,
      @NonNull TitleBinding channelTitle,
      @NonNull RecyclerView groupChannelRv,
      @NonNull ConstraintLayout layoutEmpty) {
    this.rootView = rootView;
    this.btnAddChannel = btnAddChannel;
    this.channelTitle = channelTitle;
    this.groupChannelRv = groupChannelRv;
    this.layoutEmpty = layoutEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavoriteChannel2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root comes back detached and without parent-made layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavoriteChannel2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the inflated root for bind; the parent only
    // supplies layout params.
    View root = inflater.inflate(LayoutIds.activity_favorite_channel_2, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavoriteChannel2Binding bind(@NonNull View rootView) {
    // Outside the labeled block so the failing id survives a break.
    int id;
    missingId: {
      id = ViewIds.btn_add_channel;
      Button btnAddChannel = ViewBindings.findChildViewById(rootView, id);
      if (btnAddChannel == null) {
        break missingId;
      }

      id = ViewIds.channel_title;
      // Kept as a plain View because it is wrapped next instead of being stored directly.
      View channelTitle = ViewBindings.findChildViewById(rootView, id);
      if (channelTitle == null) {
        break missingId;
      }
      // TitleBinding.bind runs on the found view before group_channel_rv is looked up, and its
      // result is what the constructor receives.
      TitleBinding binding_channelTitle = TitleBinding.bind(channelTitle);

      id = ViewIds.group_channel_rv;
      RecyclerView groupChannelRv = ViewBindings.findChildViewById(rootView, id);
      if (groupChannelRv == null) {
        break missingId;
      }

      id = ViewIds.layout_empty;
      ConstraintLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after every lookup has
      // succeeded.
      return new ActivityFavoriteChannel2Binding((LinearLayout) rootView, btnAddChannel,
          binding_channelTitle, groupChannelRv, layoutEmpty);
    }
    // If btn_add_channel were absent, the first check breaks at once and the message names
    // btn_add_channel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
