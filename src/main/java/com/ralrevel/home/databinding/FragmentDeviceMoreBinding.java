/*
 * Holds typed references to the views of the fragment_device_more layout, so callers can reach the
 * battery, signal, light, chassis, deposit, share, export, close and device icon and name views
 * without repeated lookups. Callers either use one of the two inflate methods, which both end in
 * bind, or pass an already inflated root straight to bind. bind looks up each required child by id
 * in a fixed order and stops at the first one that is absent, throwing an exception that names
 * that id. Only when all fifteen children are found does it call the private constructor. The
 * result is immutable, and getRoot returns the same ConstraintLayout that was bound.
 */
package com.ralrevel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrevel.widget.DeviceIconImageView;
import com.ralrevel.widget.RoundRectLinearLayout;

import app.resources2.LayoutIds;
import app.ids.ViewIds;

/**
 * Binding class for `res/layout/fragment_device_more.xml`.
 */
public final class FragmentDeviceMoreBinding implements ViewBinding {

    /**
     * The root layout of this binding.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Battery icon ImageView.
     * 设备电池图标.
     * ID: aciv_battery
     */
    @NonNull
    public final AppCompatImageView acivBattery;

    /**
     * Chassis intrusion status ImageView.
     * 设备箱壳入侵状态.
     * ID: aciv_chassis_intruded
     */
    @NonNull
    public final AppCompatImageView acivChassisIntruded;

    /**
     * Close button ImageView.
     * 关闭按钮.
     * ID: aciv_close
     */
    @NonNull
    public final AppCompatImageView closeImage;

    /**
     * Deposit ImageView.
     * ID: aciv_deposit
     */
    @NonNull
    public final AppCompatImageView acivDeposit;

    /**
     * Device icon ImageView with custom widget.
     * 设备图标.
     * ID: aciv_device_icon
     */
    @NonNull
    public final DeviceIconImageView acivDeviceIcon;

    /**
     * Device share ImageView.
     * 分享按钮.
     * ID: aciv_device_share
     */
    @NonNull
    public final AppCompatImageView acivDeviceShare;

    /**
     * Export functionality ImageView.
     * 导出功能.
     * ID: aciv_export
     */
    @NonNull
    public final AppCompatImageView acivExport;

    /**
     * Light ImageView.
     * ID: aciv_light
     */
    @NonNull
    public final AppCompatImageView acivLight;

    /**
     * Signal ImageView.
     * ID: aciv_signal
     */
    @NonNull
    public final AppCompatImageView acivSignal;

    /**
     * Device name AppCompatTextView.
     * 设备名称.
     * ID: actv_device_name
     */
    @NonNull
    public final AppCompatTextView deviceName;

    /**
     * Share tip AppCompatTextView.
     * ID: actv_share_tip
     */
    @NonNull
    public final AppCompatTextView actvShareTip;

    /**
     * Share tip new AppCompatTextView.
     * ID: actv_share_tip_new
     */
    @NonNull
    public final AppCompatTextView actvShareTipNew;

    /**
     * Device info container LinearLayout.
     * 设备信息容器.
     * ID: ll_device_info_container
     */
    @NonNull
    public final LinearLayout llDeviceInfoContainer;

    /**
     * Device status container LinearLayout.
     * 设备状态功能容器.
     * ID: ll_device_status_container
     */
    @NonNull
    public final LinearLayout llDeviceStatusContainer;

    /**
     * Share item container RoundRectLinearLayout.
     * ID: rrll_share_item_container
     */
    @NonNull
    public final RoundRectLinearLayout rrllShareItemContainer;

    /**
     * Private constructor for binding.
     *
     * @param rootView The root view.
     * @param acivBattery The battery icon.
     * @param acivChassisIntruded The chassis intrusion status icon.
     * @param closeImage The close button icon.
     * @param acivDeposit The deposit icon.
     * @param acivDeviceIcon The device icon.
     * @param acivDeviceShare The device share button icon.
     * @param acivExport The export functionality icon.
     * @param acivLight The light icon.
     * @param acivSignal The signal icon.
     * @param deviceName The device name text view.
     * @param actvShareTip The share tip text view.
     * @param actvShareTipNew The share tip new text view.
     * @param llDeviceInfoContainer The device info container.
     * @param llDeviceStatusContainer The device status container.
     * @param rrllShareItemContainer The share item container.
     */
    private FragmentDeviceMoreBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView acivBattery,
            @NonNull AppCompatImageView acivChassisIntruded,
            @NonNull AppCompatImageView closeImage,
            @NonNull AppCompatImageView acivDeposit,
            @NonNull DeviceIconImageView acivDeviceIcon,
            @NonNull AppCompatImageView acivDeviceShare,
            @NonNull AppCompatImageView acivExport,
            @NonNull AppCompatImageView acivLight,
            @NonNull AppCompatImageView acivSignal,
            @NonNull AppCompatTextView deviceName,
            @NonNull AppCompatTextView actvShareTip,
            @NonNull AppCompatTextView actvShareTipNew,
            @NonNull LinearLayout llDeviceInfoContainer,
            @NonNull LinearLayout llDeviceStatusContainer,
            @NonNull RoundRectLinearLayout rrllShareItemContainer) {

        // Only bind calls this constructor, and only after every lookup succeeded, so each final
        // field is non-null for the life of the binding. The root is kept in a private field and
        // is reachable only through getRoot.
        this.rootLayout = rootView;
        this.acivBattery = acivBattery;
        this.acivChassisIntruded = acivChassisIntruded;
        this.closeImage = closeImage;
        this.acivDeposit = acivDeposit;
        this.acivDeviceIcon = acivDeviceIcon;
        this.acivDeviceShare = acivDeviceShare;
        this.acivExport = acivExport;
        this.acivLight = acivLight;
        this.acivSignal = acivSignal;
        this.deviceName = deviceName;
        this.actvShareTip = actvShareTip;
        this.actvShareTipNew = actvShareTipNew;
        // Both containers are stored as plain LinearLayout references. The binding never reads or
        // tracks their children.
        this.llDeviceInfoContainer = llDeviceInfoContainer;
        this.llDeviceStatusContainer = llDeviceStatusContainer;
        this.rrllShareItemContainer = rrllShareItemContainer;
    }

    /**
     * Binds the view to the specified root view.
     *
     * @param rootView The root view to bind.
     * @return A new FragmentDeviceMoreBinding instance.
     * @throws NullPointerException if any required view is missing.
     */
    @NonNull
    public static FragmentDeviceMoreBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so when a check fails it still holds the id that
        // was just searched for. The error path after the nested ifs reads it to name the missing
        // view.
        int id = ViewIds.aciv_battery;
        // findChildViewById returns null at once if rootView is not a ViewGroup. Otherwise it
        // searches only the descendants of rootView, never rootView itself. The generic result is
        // cast to the declared type at assignment, so a view with this id but an unrelated class
        // fails with ClassCastException rather than returning null.
        AppCompatImageView acivBattery = ViewBindings.findChildViewById(rootView, id);
        // Each null check gates the next lookup, in the same order as the constructor arguments.
        // The first failure skips all later lookups.
        if (acivBattery != null) {
            id = ViewIds.aciv_chassis_intruded;
            AppCompatImageView acivChassisIntruded = ViewBindings.findChildViewById(rootView, id);
            if (acivChassisIntruded != null) {
                id = ViewIds.aciv_close;
                AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
                if (closeImage != null) {
                    id = ViewIds.aciv_deposit;
                    AppCompatImageView acivDeposit = ViewBindings.findChildViewById(rootView, id);
                    if (acivDeposit != null) {
                        id = ViewIds.aciv_device_icon;
                        // acivDeviceIcon is declared as the custom DeviceIconImageView. The layout
                        // element with this id must therefore be that class or a subclass, not a
                        // plain AppCompatImageView.
                        DeviceIconImageView acivDeviceIcon = ViewBindings.findChildViewById(rootView, id);
                        if (acivDeviceIcon != null) {
                            id = ViewIds.aciv_device_share;
                            AppCompatImageView acivDeviceShare = ViewBindings.findChildViewById(rootView, id);
                            if (acivDeviceShare != null) {
                                id = ViewIds.aciv_export;
                                AppCompatImageView acivExport = ViewBindings.findChildViewById(rootView, id);
                                if (acivExport != null) {
                                    id = ViewIds.aciv_light;
                                    AppCompatImageView acivLight = ViewBindings.findChildViewById(rootView, id);
                                    if (acivLight != null) {
                                        id = ViewIds.aciv_signal;
                                        AppCompatImageView acivSignal = ViewBindings.findChildViewById(rootView, id);
                                        if (acivSignal != null) {
                                            id = ViewIds.actv_device_name;
                                            // Example: if the nine image lookups succeed but
                                            // actv_device_name is absent, this returns null and
                                            // the branch is skipped. The message then names
                                            // actv_device_name, and later ids such as
                                            // actv_share_tip are never searched.
                                            AppCompatTextView deviceName = ViewBindings.findChildViewById(rootView, id);
                                            if (deviceName != null) {
                                                id = ViewIds.actv_share_tip;
                                                AppCompatTextView actvShareTip = ViewBindings.findChildViewById(rootView, id);
                                                if (actvShareTip != null) {
                                                    id = ViewIds.actv_share_tip_new;
                                                    AppCompatTextView actvShareTipNew = ViewBindings.findChildViewById(rootView, id);
                                                    if (actvShareTipNew != null) {
                                                        id = ViewIds.ll_device_info_container;
                                                        LinearLayout llDeviceInfoContainer = ViewBindings.findChildViewById(rootView, id);
                                                        if (llDeviceInfoContainer != null) {
                                                            id = ViewIds.ll_device_status_container;
                                                            LinearLayout llDeviceStatusContainer = ViewBindings.findChildViewById(rootView, id);
                                                            if (llDeviceStatusContainer != null) {
                                                                id = ViewIds.rrll_share_item_container;
                                                                // rrllShareItemContainer is the last required view.
                                                                // Reaching the constructor below means all fifteen
                                                                // lookups returned non-null.
                                                                RoundRectLinearLayout rrllShareItemContainer = ViewBindings.findChildViewById(rootView, id);
                                                                if (rrllShareItemContainer != null) {
                                                                    // The cast assumes the root element is a
                                                                    // ConstraintLayout. A root of another type throws
                                                                    // ClassCastException here, after every child has
                                                                    // already been found.
                                                                    return new FragmentDeviceMoreBinding(
                                                                            (ConstraintLayout) rootView,
                                                                            acivBattery,
                                                                            acivChassisIntruded,
                                                                            closeImage,
                                                                            acivDeposit,
                                                                            acivDeviceIcon,
                                                                            acivDeviceShare,
                                                                            acivExport,
                                                                            acivLight,
                                                                            acivSignal,
                                                                            deviceName,
                                                                            actvShareTip,
                                                                            actvShareTipNew,
                                                                            llDeviceInfoContainer,
                                                                            llDeviceStatusContainer,
                                                                            rrllShareItemContainer);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the numeric id into
        // its package:type/entry form so the message names the view; for example, the message ends
        // in id/aciv_close when the close icon is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // The method throws instead of returning null, so callers never receive a half-filled
        // binding. String.concat builds the message from the fixed prefix and the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates a new instance of FragmentDeviceMoreBinding.
     *
     * @param layoutInflater The layout inflater.
     * @return A new FragmentDeviceMoreBinding instance.
     */
    @NonNull
    public static FragmentDeviceMoreBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with a null parent and no attachment. The inflated root therefore gets no
        // layout params from a container, and its own layout_ attributes are ignored by the
        // inflater.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates a new instance of FragmentDeviceMoreBinding with optional attachment.
     *
     * @param layoutInflater The layout inflater.
     * @param root The parent view to attach to.
     * @param attachToRoot Whether to attach to the root view.
     * @return A new FragmentDeviceMoreBinding instance.
     */
    @NonNull
    public static FragmentDeviceMoreBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                    @Nullable ViewGroup root,
                                                    boolean attachToRoot) {
        // Inflate without attaching; the view is added to root below when requested.
        View rootView = layoutInflater.inflate(
                LayoutIds.fragment_device_more,
                root,
                false);
        // Attachment happens here rather than in inflate, so whenever attachToRoot is true, root
        // must be non-null or this call throws NullPointerException. root is still passed to
        // inflate above, so a non-null parent supplies the root view's layout params in both
        // cases.
        if (attachToRoot) {
            root.addView(rootView);
        }
        // bind runs on the inflated view whether or not it was attached. An attached view that
        // lacks a required child is therefore already inside root when the exception is thrown.
        return bind(rootView);
    }

    /**
     * Returns the root stored by the constructor. It is the very view passed to bind or produced
     * by inflate, typed as ConstraintLayout.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

}
