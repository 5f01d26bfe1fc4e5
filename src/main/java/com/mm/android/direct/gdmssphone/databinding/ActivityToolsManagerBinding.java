/*
 * Binds the activity_tools_manager layout, a title plus a MultiItemContainer and twelve
 * MultiItemView rows, to typed public fields. inflate creates the view tree from
 * LayoutIds.activity_tools_manager and always goes through bind. bind resolves fourteen children
 * in a fixed order and turns the title view into a nested TitleBinding. It builds the object only
 * when none is missing; otherwise it throws a NullPointerException naming the first absent ID.
 * Every field is final and non-null once an instance exists.
 */
package com.mm.android.direct.gdmssphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.android.mobilecommon.widget.itemview.MultiItemContainer;
import com.mm.android.mobilecommon.widget.itemview.MultiItemView;

import app.res5.LayoutIds;
import app.ids.ViewIds;

public final class ActivityToolsManagerBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, cast to LinearLayout, and the only view getRoot hands
   * out.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The container is typed as MultiItemContainer while the rows are MultiItemView, so a layout
   * that swaps those classes breaks the cast in bind.
   */
  @NonNull
  public final MultiItemContainer micDebugTools;

  @NonNull
  public final MultiItemView mivDomainCheck;

  @NonNull
  public final MultiItemView mivKeyManager;

  @NonNull
  public final MultiItemView mivLogTool;

  @NonNull
  public final MultiItemView mivNetworkOperation;

  @NonNull
  public final MultiItemView mivPageStyle;

  @NonNull
  public final MultiItemView mivPushCheck;

  @NonNull
  public final MultiItemView mivPushDebug;

  @NonNull
  public final MultiItemView mivPushMsgAdd;

  @NonNull
  public final MultiItemView mivRetrofit;

  @NonNull
  public final MultiItemView mivTestOperation;

  @NonNull
  public final MultiItemView mivWifiCheck;

  @NonNull
  public final MultiItemView mivWriteLog;

  /**
   * A TitleBinding built from the title view, so callers reach the title's own children through it
   * instead of through this class.
   */
  @NonNull
  public final TitleBinding title;

  /**
   * Callers cannot construct this directly, which keeps the non-null guarantee tied to the checks
   * in bind.
   */
  private ActivityToolsManagerBinding(@NonNull LinearLayout rootView,
      @NonNull MultiItemContainer micDebugTools, @NonNull MultiItemView mivDomainCheck,
      @NonNull MultiItemView mivKeyManager, @NonNull MultiItemView mivLogTool,
      @NonNull MultiItemView mivNetworkOperation, @NonNull MultiItemView mivPageStyle,
      @NonNull MultiItemView mivPushCheck, @NonNull MultiItemView mivPushDebug,
      @NonNull MultiItemView mivPushMsgAdd, @NonNull MultiItemView mivRetrofit,
      @NonNull MultiItemView mivTestOperation, @NonNull MultiItemView mivWifiCheck,
      @NonNull MultiItemView mivWriteLog, @NonNull TitleBinding title) {
    this.rootView = rootView;
    this.micDebugTools = micDebugTools;
    this.mivDomainCheck = mivDomainCheck;
    this.mivKeyManager = mivKeyManager;
    this.mivLogTool = mivLogTool;
    this.mivNetworkOperation = mivNetworkOperation;
    this.mivPageStyle = mivPageStyle;
    this.mivPushCheck = mivPushCheck;
    this.mivPushDebug = mivPushDebug;
    this.mivPushMsgAdd = mivPushMsgAdd;
    this.mivRetrofit = mivRetrofit;
    this.mivTestOperation = mivTestOperation;
    this.mivWifiCheck = mivWifiCheck;
    this.mivWriteLog = mivWriteLog;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToolsManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the three-argument form with no parent and no attach. The returned root has no
    // container layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToolsManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the layout's root attributes get matching layout params.
    // Attaching happens separately so that inflate returns the layout root itself.
    View root = inflater.inflate(LayoutIds.activity_tools_manager, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws NullPointerException.
    // When attached, the root is added as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToolsManagerBinding bind(@NonNull View rootView) {
    // Records the ID under test at each step so the code after the labelled block can name the one
    // that failed.
    int id;
    // Breaking out of this block is the only way to reach the throw below. Returning from inside
    // it is the only success path.
    missingId: {
      id = ViewIds.mic_debug_tools;
      // Returns null when no descendant of rootView has this ID, which triggers the break.
      MultiItemContainer micDebugTools = ViewBindings.findChildViewById(rootView, id);
      if (micDebugTools == null) {
        break missingId;
      }

      id = ViewIds.miv_domain_check;
      MultiItemView mivDomainCheck = ViewBindings.findChildViewById(rootView, id);
      if (mivDomainCheck == null) {
        break missingId;
      }

      id = ViewIds.miv_key_manager;
      MultiItemView mivKeyManager = ViewBindings.findChildViewById(rootView, id);
      if (mivKeyManager == null) {
        break missingId;
      }

      id = ViewIds.miv_log_tool;
      MultiItemView mivLogTool = ViewBindings.findChildViewById(rootView, id);
      if (mivLogTool == null) {
        break missingId;
      }

      id = ViewIds.miv_network_operation;
      MultiItemView mivNetworkOperation = ViewBindings.findChildViewById(rootView, id);
      if (mivNetworkOperation == null) {
        break missingId;
      }

      id = ViewIds.miv_page_style;
      MultiItemView mivPageStyle = ViewBindings.findChildViewById(rootView, id);
      if (mivPageStyle == null) {
        break missingId;
      }

      id = ViewIds.miv_push_check;
      MultiItemView mivPushCheck = ViewBindings.findChildViewById(rootView, id);
      if (mivPushCheck == null) {
        break missingId;
      }

      id = ViewIds.miv_push_debug;
      MultiItemView mivPushDebug = ViewBindings.findChildViewById(rootView, id);
      if (mivPushDebug == null) {
        break missingId;
      }

      id = ViewIds.miv_push_msg_add;
      MultiItemView mivPushMsgAdd = ViewBindings.findChildViewById(rootView, id);
      if (mivPushMsgAdd == null) {
        break missingId;
      }

      id = ViewIds.miv_retrofit;
      MultiItemView mivRetrofit = ViewBindings.findChildViewById(rootView, id);
      if (mivRetrofit == null) {
        break missingId;
      }

      id = ViewIds.miv_test_operation;
      MultiItemView mivTestOperation = ViewBindings.findChildViewById(rootView, id);
      if (mivTestOperation == null) {
        break missingId;
      }

      id = ViewIds.miv_wifi_check;
      MultiItemView mivWifiCheck = ViewBindings.findChildViewById(rootView, id);
      if (mivWifiCheck == null) {
        break missingId;
      }

      // Checking order follows the field order, so if both miv_wifi_check and miv_write_log are
      // missing, only miv_wifi_check is reported.
      id = ViewIds.miv_write_log;
      MultiItemView mivWriteLog = ViewBindings.findChildViewById(rootView, id);
      if (mivWriteLog == null) {
        break missingId;
      }

      // The title is checked last, so a missing title is reported only when all thirteen item
      // views were found.
      id = ViewIds.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // TitleBinding.bind works on the found view as its own root, so the title's internal checks
      // apply inside that call.
      TitleBinding binding_title = TitleBinding.bind(title);

      // The cast of rootView to LinearLayout throws ClassCastException if the layout's root
      // element is of another class.
      return new ActivityToolsManagerBinding((LinearLayout) rootView, micDebugTools, mivDomainCheck,
          mivKeyManager, mivLogTool, mivNetworkOperation, mivPageStyle, mivPushCheck, mivPushDebug,
          mivPushMsgAdd, mivRetrofit, mivTestOperation, mivWifiCheck, mivWriteLog, binding_title);
    }
    // getResourceName gives the package-qualified resource name of the missing ID, which goes into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
