/*
 * Binds the layout LayoutIds.activity_account_terminal_manager, whose LinearLayout root holds a
 * tip container, a RecyclerView, an included title layout and two TextViews. inflate builds the
 * tree and passes its root to bind. bind finds each id in order and wraps the title view in its
 * own TitleBinding. It then either builds the binding through the private constructor or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.mm.android.direct.gdmssphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res5.LayoutIds;
import app.ids.ViewIds;

public final class ActivityAccountTerminalManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTerminalManagerTip;

  @NonNull
  public final RecyclerView rvTerminalList;

  /**
   * A nested binding rather than a view; the title's own children are reached through this object.
   */
  @NonNull
  public final TitleBinding terminalTitle;

  @NonNull
  public final TextView tvTerminalCount;

  @NonNull
  public final TextView userAccountTerminalManagementTipTv;

  /**
   * Private, so only bind creates instances. The two TextView parameters share a type, so their
   * order must match the call in bind; swapping them would compile and would show the count in the
   * tip view.
   */
  private ActivityAccountTerminalManagerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTerminalManagerTip, @NonNull RecyclerView rvTerminalList,
      @NonNull TitleBinding terminalTitle, @NonNull TextView tvTerminalCount,
      @NonNull TextView userAccountTerminalManagementTipTv) {
    this.rootView = rootView;
    this.llTerminalManagerTip = llTerminalManagerTip;
    this.rvTerminalList = rvTerminalList;
    this.terminalTitle = terminalTitle;
    this.tvTerminalCount = tvTerminalCount;
    this.userAccountTerminalManagementTipTv = userAccountTerminalManagementTipTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountTerminalManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountTerminalManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout params; attaching is done by addView so the
    // inflated root is returned, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.activity_account_terminal_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountTerminalManagerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookup order decides the message: if rv_terminal_list and tv_terminal_count are both absent,
    // rv_terminal_list is named, because it is tried first.
    missingId: {
      id = ViewIds.ll_terminal_manager_tip;
      LinearLayout llTerminalManagerTip = ViewBindings.findChildViewById(rootView, id);
      if (llTerminalManagerTip == null) {
        break missingId;
      }

      id = ViewIds.rv_terminal_list;
      RecyclerView rvTerminalList = ViewBindings.findChildViewById(rootView, id);
      if (rvTerminalList == null) {
        break missingId;
      }

      id = ViewIds.terminal_title;
      View terminalTitle = ViewBindings.findChildViewById(rootView, id);
      if (terminalTitle == null) {
        break missingId;
      }
      // TitleBinding.bind runs as soon as the title view is found, before the two TextView lookups
      // below.
      TitleBinding binding_terminalTitle = TitleBinding.bind(terminalTitle);

      id = ViewIds.tv_terminal_count;
      TextView tvTerminalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTerminalCount == null) {
        break missingId;
      }

      id = ViewIds.user_account_terminal_management_tip_tv;
      TextView userAccountTerminalManagementTipTv = ViewBindings.findChildViewById(rootView, id);
      if (userAccountTerminalManagementTipTv == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException for a root of another class, even after
      // every id was found.
      return new ActivityAccountTerminalManagerBinding((LinearLayout) rootView,
          llTerminalManagerTip, rvTerminalList, binding_terminalTitle, tvTerminalCount,
          userAccountTerminalManagementTipTv);
    }
    // Names the failed id by its resource name so the exception shows which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
