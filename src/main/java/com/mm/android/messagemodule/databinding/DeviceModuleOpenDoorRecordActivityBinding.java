/*
 * Binds the open-door record activity layout to typed fields. inflate builds the view tree from
 * the layout resource, optionally adds it to a parent, and hands the root to bind. bind looks up
 * each of the ten required children by id in a fixed order and constructs the binding only when
 * all are found, so every public field is non-null once an instance exists. The first missing id
 * stops the search and is reported by resource name in a NullPointerException. The root itself
 * must be a ConstraintLayout, because bind casts it to that type.
 */
package com.mm.android.messagemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.android.mobilecommon.widget.CommonTitle;
import com.mm.android.mobilecommon.widget.SmartRefreshFoot;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.ids.ViewIds;
import app.resources.LayoutResources;

public final class DeviceModuleOpenDoorRecordActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CommonTitle commonTitle;

    @NonNull
    public final FrameLayout flContent;

    @NonNull
    public final LinearLayout llCurrentTime;

    @NonNull
    public final ImageView noContentIv;

    @NonNull
    public final RelativeLayout noContentRl;

    @NonNull
    public final TextView noContentTv;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvAlarmMessage;

    @NonNull
    public final SmartRefreshFoot srhFoot;

    @NonNull
    public final TextView tvCurrentTime;

    /**
     * Private, so instances come only from bind, which has already checked every argument for null
     * before calling here.
     */
    private DeviceModuleOpenDoorRecordActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull CommonTitle commonTitle, @NonNull FrameLayout flContent,
            @NonNull LinearLayout llCurrentTime, @NonNull ImageView noContentIv,
            @NonNull RelativeLayout noContentRl, @NonNull TextView noContentTv,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvAlarmMessage,
            @NonNull SmartRefreshFoot srhFoot, @NonNull TextView tvCurrentTime) {
        this.rootView = rootView;
        this.commonTitle = commonTitle;
        this.flContent = flContent;
        this.llCurrentTime = llCurrentTime;
        this.noContentIv = noContentIv;
        this.noContentRl = noContentRl;
        this.noContentTv = noContentTv;
        this.refreshLayout = refreshLayout;
        this.rvAlarmMessage = rvAlarmMessage;
        this.srhFoot = srhFoot;
        this.tvCurrentTime = tvCurrentTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no layout params from a container
     * and the caller must add getRoot() to the hierarchy itself.
     */
    @NonNull
    public static DeviceModuleOpenDoorRecordActivityBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceModuleOpenDoorRecordActivityBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false, even when a parent is given. The parent only
        // supplies layout params here. Attaching separately below keeps the returned view the
        // layout's own root rather than the parent, which bind needs.
        View root = inflater.inflate(LayoutResources.device_module_open_door_record_activity, parent, false);
        // When attachToParent is true the parent must be non-null, since it is dereferenced here
        // with no check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceModuleOpenDoorRecordActivityBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id, which is then reported.
        int id;
        // Each lookup stores its id in id before searching, so after a break id names exactly the
        // view that was absent. For example, if fl_content is missing, commonTitle has already
        // passed and id still holds IdRes2.fl_content when control leaves the block.
        missingId: {
            id = ViewIds.commonTitle;
            CommonTitle commonTitle = ViewBindings.findChildViewById(rootView, id);
            if (commonTitle == null) {
                break missingId;
            }

            id = ViewIds.fl_content;
            FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
            if (flContent == null) {
                break missingId;
            }

            id = ViewIds.ll_current_time;
            LinearLayout llCurrentTime = ViewBindings.findChildViewById(rootView, id);
            if (llCurrentTime == null) {
                break missingId;
            }

            id = ViewIds.no_content_iv;
            ImageView noContentIv = ViewBindings.findChildViewById(rootView, id);
            if (noContentIv == null) {
                break missingId;
            }

            id = ViewIds.no_content_rl;
            RelativeLayout noContentRl = ViewBindings.findChildViewById(rootView, id);
            if (noContentRl == null) {
                break missingId;
            }

            id = ViewIds.no_content_tv;
            TextView noContentTv = ViewBindings.findChildViewById(rootView, id);
            if (noContentTv == null) {
                break missingId;
            }

            id = ViewIds.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = ViewIds.rv_alarm_message;
            RecyclerView rvAlarmMessage = ViewBindings.findChildViewById(rootView, id);
            if (rvAlarmMessage == null) {
                break missingId;
            }

            id = ViewIds.srh_foot;
            SmartRefreshFoot srhFoot = ViewBindings.findChildViewById(rootView, id);
            if (srhFoot == null) {
                break missingId;
            }

            id = ViewIds.tv_current_time;
            TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentTime == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded; the cast throws ClassCastException if
            // the layout's root is not a ConstraintLayout.
            return new DeviceModuleOpenDoorRecordActivityBinding((ConstraintLayout) rootView,
                    commonTitle, flContent, llCurrentTime, noContentIv, noContentRl, noContentTv,
                    refreshLayout, rvAlarmMessage, srhFoot, tvCurrentTime);
        }
        // Runs only after a break; it turns the numeric id into its package:type/name form so the
        // message shows a readable resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
