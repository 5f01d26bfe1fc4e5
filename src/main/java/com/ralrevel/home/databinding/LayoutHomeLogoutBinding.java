/*
 * Holds seventeen child views of a logged-out home screen in public final fields, so callers reach
 * each widget directly. The only way to get an instance is bind, which looks each child up by
 * resource ID under a given root, in a fixed order, and casts it to its widget type. The object is
 * built only when every lookup succeeds. Otherwise bind throws and names the first ID it could not
 * find. getRoot then returns the same root that bind received.
 */
package com.ralrevel.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrevel.widget.RoundRectConstraintLayout;

import app.ids.ViewIds;

public final class LayoutHomeLogoutBinding implements ViewBinding {
    /**
     * The view passed to bind, kept as a plain View rather than a concrete layout class, which is
     * why getRoot returns View.
     */
    @NonNull
    private final View rootView;
    /**
     * Every public widget field below is set once by the constructor and is never null once the
     * object exists, because bind constructs it only after all lookups returned a view.
     */
    @NonNull
    public final AppCompatImageView addDeviceLogout;
    @NonNull
    public final AppCompatImageView deviceImage;
    @NonNull
    public final AppCompatImageView recognizeIcon;
    @NonNull
    public final AppCompatImageView rightArrow;
    @NonNull
    public final AppCompatTextView appName;
    @NonNull
    public final AppCompatTextView bottomTip;
    @NonNull
    public final AppCompatTextView deviceImageLogin;
    @NonNull
    public final AppCompatTextView login;
    @NonNull
    public final AppCompatTextView logoutDeviceImageTip;
    @NonNull
    public final AppCompatTextView logoutTip;
    @NonNull
    public final AppCompatTextView recognizeApp;
    @NonNull
    public final AppCompatTextView recognizeAppTip;
    @NonNull
    public final ConstraintLayout loginContainer;
    @NonNull
    public final ConstraintLayout logoutRecognizeContainer;
    @NonNull
    public final LinearLayout loginBtnContainer;
    @NonNull
    public final RoundRectConstraintLayout loginBtnDeviceImageContainer;
    @NonNull
    public final RoundRectConstraintLayout rrclRecognizeApp;

    /**
     * Private, so bind is the only entry point. Many parameters share a type, so the argument
     * order at the call in bind must match this list exactly. Swapping two same-typed arguments
     * would still compile but wire the wrong view into a field.
     */
    private LayoutHomeLogoutBinding(@NonNull View rootView, @NonNull AppCompatImageView add_device_logout, @NonNull AppCompatImageView device_image, @NonNull AppCompatImageView recognize_icon, @NonNull AppCompatImageView right_arrow, @NonNull AppCompatTextView appName, @NonNull AppCompatTextView bottom_tip, @NonNull AppCompatTextView device_image_login, @NonNull AppCompatTextView login, @NonNull AppCompatTextView logout_device_image_tip, @NonNull AppCompatTextView logout_tip, @NonNull AppCompatTextView recognize_app, @NonNull AppCompatTextView recognize_app_tip, @NonNull ConstraintLayout login_container, @NonNull ConstraintLayout logout_recognize_container, @NonNull LinearLayout loginBtnContainer, @NonNull RoundRectConstraintLayout loginBtnDeviceImageContainer, @NonNull RoundRectConstraintLayout rrclRecognizeApp) {
        this.rootView = rootView;
        this.addDeviceLogout = add_device_logout;
        this.deviceImage = device_image;
        this.recognizeIcon = recognize_icon;
        this.rightArrow = right_arrow;
        this.appName = appName;
        this.bottomTip = bottom_tip;
        this.deviceImageLogin = device_image_login;
        this.login = login;
        this.logoutDeviceImageTip = logout_device_image_tip;
        this.logoutTip = logout_tip;
        this.recognizeApp = recognize_app;
        this.recognizeAppTip = recognize_app_tip;
        this.loginContainer = login_container;
        this.logoutRecognizeContainer = logout_recognize_container;
        this.loginBtnContainer = loginBtnContainer;
        this.loginBtnDeviceImageContainer = loginBtnDeviceImageContainer;
        this.rrclRecognizeApp = rrclRecognizeApp;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        // Returns the exact view given to bind, not a copy or a child of it.
        return this.rootView;
    }

    /**
     * Resolves all seventeen children under rootView through ViewBindings.findChildViewById, in
     * the same order as the constructor parameters. It returns a full binding, or throws if any
     * child is absent.
     */
    @NonNull
    public static LayoutHomeLogoutBinding bind(@NonNull View rootView) {
        // Holds the ID of the view currently looked up, so a failure reports the missing one
        int id = ViewIds.aciv_add_device_logout;
        // The cast throws ClassCastException if a view with this ID exists but is not an
        // AppCompatImageView. Type mismatches fail this way, while missing views fall through to
        // the throw at the end.
        AppCompatImageView addDeviceLogout = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        // Each lookup runs only when the previous one found its view, so the first null stops the
        // chain and skips every later lookup.
        if (addDeviceLogout != null) {
            // The ID is reassigned before each lookup, so when the chain breaks, id still holds
            // the ID whose lookup returned null.
            id = ViewIds.aciv_device_image;
            AppCompatImageView deviceImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (deviceImage != null) {
                id = ViewIds.aciv_recognize_icon;
                AppCompatImageView recognizeIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (recognizeIcon != null) {
                    id = ViewIds.aciv_right_arrow;
                    AppCompatImageView rightArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                    if (rightArrow != null) {
                        id = ViewIds.actv_app_name;
                        AppCompatTextView appName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (appName != null) {
                            id = ViewIds.actv_bottom_tip;
                            AppCompatTextView bottomTip = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (bottomTip != null) {
                                id = ViewIds.actv_device_image_login;
                                AppCompatTextView deviceImageLogin = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                if (deviceImageLogin != null) {
                                    id = ViewIds.actv_login;
                                    AppCompatTextView login = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (login != null) {
                                        id = ViewIds.actv_logout_device_image_tip;
                                        AppCompatTextView logoutDeviceImageTip = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (logoutDeviceImageTip != null) {
                                            id = ViewIds.actv_logout_tip;
                                            AppCompatTextView logoutTip = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (logoutTip != null) {
                                                id = ViewIds.actv_recognize_app;
                                                AppCompatTextView recognizeApp = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                if (recognizeApp != null) {
                                                    id = ViewIds.actv_recognize_app_tip;
                                                    AppCompatTextView recognizeAppTip = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (recognizeAppTip != null) {
                                                        id = ViewIds.cl_login_container;
                                                        ConstraintLayout loginContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (loginContainer != null) {
                                                            id = ViewIds.cl_logout_recognize_container;
                                                            ConstraintLayout logoutRecognizeContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                            if (logoutRecognizeContainer != null) {
                                                                id = ViewIds.ll_login_btn_container;
                                                                LinearLayout loginBtnContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                if (loginBtnContainer != null) {
                                                                    id = ViewIds.ll_login_btn_device_image_container;
                                                                    RoundRectConstraintLayout loginBtnDeviceImageContainer = (RoundRectConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                    if (loginBtnDeviceImageContainer != null) {
                                                                        id = ViewIds.rrcl_recognize_app;
                                                                        RoundRectConstraintLayout rrclRecognizeApp = (RoundRectConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                        if (rrclRecognizeApp != null) {
                                                                            // Reached only when all seventeen lookups succeeded,
                                                                            // so every argument is non-null here.
                                                                            return new LayoutHomeLogoutBinding(rootView, addDeviceLogout, deviceImage, recognizeIcon, rightArrow, appName, bottomTip, deviceImageLogin, login, logoutDeviceImageTip, logoutTip, recognizeApp, recognizeAppTip, loginContainer, logoutRecognizeContainer, loginBtnContainer, loginBtnDeviceImageContainer, rrclRecognizeApp);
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
            }
        }
        // Reached only after some lookup returned null. For example, if the aciv_recognize_icon
        // lookup fails, id equals ResIds.aciv_recognize_icon, and getResourceName turns that int
        // into its readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means a caller never receives a partly filled binding
        // whose fields could be null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
