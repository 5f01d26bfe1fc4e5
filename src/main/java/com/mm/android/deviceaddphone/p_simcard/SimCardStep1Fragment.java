/*
 * First step of adding a device through a SIM card: shows a device picture, a more menu, a tip
 * link and a next button. updateDeviceImage first picks a bundled picture by model substring, then
 * loads the device-manager-work image URL from the device info into the Lottie view; without a URL
 * the Lottie view gets the same bundled choice. On a first network config a full-screen guide
 * popup appears after 100 ms; closing it clears the per-device flag and, if its checkbox is
 * ticked, the stored preference. A DISMISS_POP_ACTION event also closes the popup, and next marks
 * the device as initialised when it supports SIM-card config.
 */
package com.mm.android.deviceaddphone.p_simcard;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.mm.android.deviceaddbase.helper.DeviceAddHelper;
import com.mm.android.deviceaddbase.model.DeviceAddModel;
import com.mm.android.deviceaddbase.view.DrawableTextView;
import com.mm.android.mobilecommon.base.BaseFragment;
import com.mm.android.mobilecommon.entity.DeviceExtensionKt;
import com.mm.android.mobilecommon.entity.cloud.DeviceModelImageType;
import com.mm.android.mobilecommon.eventbus.event.BaseEvent;
import com.mm.android.mobilecommon.ext.ImageLoaderExtKt;
import com.mm.android.mobilecommon.utils.DssConfigPreferencesUtils;
import com.mm.android.mobilecommon.utils.OSHelper;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.ralrevel.extensions.ImageExtensionsKt;

import kotlin.Unit;

import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.res.LayoutIds;

import devicepopup.SimPopupSelector;

import app.devicedialog.SimCardReminderDialog;

import app.deviceadd.navigation.DeviceAddNavigator;
import event.DeviceAddEvent;

public class SimCardStep1Fragment extends BaseFragment implements View.OnClickListener {

    /**
     * Static device picture; it always gets a bundled drawable.
     */
    private ImageView deviceImageView;
    /**
     * Lottie view that shows the loading animation and then the remote or fallback device image.
     */
    private LottieAnimationView animationView;
    private ImageView rightImage;
    private DrawableTextView tip2View;
    /**
     * Stays null until the delayed runnable in showGuidePopupIfNeeded runs, which is why
     * dismissGuidePopup checks for null.
     */
    private PopupWindow guidePopup;

    public static Fragment newInstance() {
        return new SimCardStep1Fragment();
    }



    private void updateDeviceImage() {
        // Matching uses contains on the device type, so the type must not be null.
        String deviceModel = DeviceAddModel.getDeviceInfo().getDeviceType();
        // The first matching branch wins, and any model not listed falls back to the p2ae_p4ae
        // picture.
        if (deviceModel.contains(DeviceAddModel.MODEL_P3AE_PV_4G) || deviceModel.contains(DeviceAddModel.MODEL_P5AE_PV_4G)) {
            deviceImageView.setImageResource(DrawableRes2.devicemanager_work_p2ae_p4ae_n);
        } else if (deviceModel.contains(DeviceAddModel.MODEL_P3D_3F_PV_4G) || deviceModel.contains(DeviceAddModel.MODEL_SDT2A200)) {
            deviceImageView.setImageResource(DrawableRes2.devicemanager_work_p4b_p2b_n);
        } else if (deviceModel.contains(DeviceAddModel.MODEL_HFW2441DG)) {
            deviceImageView.setImageResource(DrawableRes2.devicemanager_work_hfw_n);
        } else {
            deviceImageView.setImageResource(DrawableRes2.devicemanager_work_p2ae_p4ae_n);
        }
        Activity activity = getActivity();
        // A detached fragment stops here with only the bundled picture set and loads nothing
        // remote.
        if (activity == null){
            return;
        }
        // The URL is read from the device info's model-image JSON, picking the deviceManagerWork
        // image type.
        String deviceImageUrl = DeviceExtensionKt.getDeviceImageUrlByType(DeviceAddModel.getDeviceInfo().getDeviceModelImageJson(), DeviceModelImageType.deviceManagerWork);
        if (!TextUtils.isEmpty(deviceImageUrl)) {
            // The loading animation asset is set before the image requests start.
            animationView.setAnimation("device_add_cover_loading.json");
            ImageLoaderExtKt.loadDeviceImage(getActivity(), animationView, deviceImageUrl);
            // Requests a 70 by 70 dp image and passes showAbnormalPicture as a callback that puts
            // the abnormal picture in the Lottie view.
            ImageExtensionsKt.loadImage(mContext, animationView, deviceImageUrl,
                    UIUtils.dip2px(mContext, 70), UIUtils.dip2px(mContext, 70),this::showAbnormalPicture);
        } else {
            // The abnormal picture is set first and then replaced by a bundled picture chosen by
            // the same model rules as above.
            animationView.setImageResource(DrawableRes2.smb_img_common_abnormalpicture_n);
            if (deviceModel.contains(DeviceAddModel.MODEL_P3AE_PV_4G) || deviceModel.contains(DeviceAddModel.MODEL_P5AE_PV_4G)) {
                animationView.setImageResource(DrawableRes2.devicemanager_work_p2ae_p4ae_n);
            } else if (deviceModel.contains(DeviceAddModel.MODEL_P3D_3F_PV_4G) || deviceModel.contains(DeviceAddModel.MODEL_SDT2A200)) {
                animationView.setImageResource(DrawableRes2.devicemanager_work_p4b_p2b_n);
            } else if (deviceModel.contains(DeviceAddModel.MODEL_HFW2441DG)) {
                animationView.setImageResource(DrawableRes2.devicemanager_work_hfw_n);
            } else {
                animationView.setImageResource(DrawableRes2.devicemanager_work_p2ae_p4ae_n);
            }
        }
    }

    /**
     * Returns a Kotlin Unit so it can be used as a Kotlin function callback; the value returned is
     * null.
     */
    private Unit showAbnormalPicture() {
        animationView.setImageResource(DrawableRes2.smb_img_common_abnormalpicture_n);
        return null;
    }

    private void initView(View view) {
        TextView textView = (TextView) view.findViewById(ViewIds.title_center);
        textView.setText(StringResourceIds.device_add_title);
        ImageView leftImage = (ImageView) view.findViewById(ViewIds.title_left_image);
        leftImage.setOnClickListener(this);
        leftImage.setBackgroundResource(DrawableRes2.title_btn_back);
        rightImage = (ImageView) view.findViewById(ViewIds.title_right_image);
        rightImage.setVisibility(View.VISIBLE);
        rightImage.setOnClickListener(this);
        rightImage.setBackgroundResource(DrawableRes2.common_nav_more_selector);

        View nextView = view.findViewById(ViewIds.sim_card_step1_next);
        nextView.setOnClickListener(this);
        View bottomTipView = view.findViewById(ViewIds.sim_card_step1_bottom_tip);
        bottomTipView.setOnClickListener(this);
        deviceImageView = view.findViewById(ViewIds.sim_card_step1_iv);
        tip2View = view.findViewById(ViewIds.sim_card_step1_tip2);
        animationView = view.findViewById(ViewIds.sim_card_lottie_view);
        // Taps on the tip's right-hand drawable open the SIM-card reminder dialog.
        tip2View.setDrawableRightClickListener(this::onTipRightClick);

        // Runs last, because it needs deviceImageView and animationView already bound.
        updateDeviceImage();
    }

    private void onTipRightClick(View view) {
        if (UIUtils.isFastDoubleClick()) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        SimCardReminderDialog.showSimCardReminderDialog(getActivity());
    }

    private void showGuidePopupIfNeeded() {
        boolean firstTimeConfigNetwork = DssConfigPreferencesUtils.getInstance(mContext).getFirstTimeConfigNetwork();
        boolean isFirstConfigNet = DeviceAddModel.getDeviceInfo().isFirstConfigNet();
        // Both must be true: the stored preference and the per-device flag held in DeviceAddModel.
        if (isFirstConfigNet && firstTimeConfigNetwork) {
            // Posting on rightImage with a 100 ms delay defers building the popup until the view
            // can run posted work.
            rightImage.postDelayed(new Runnable() {
                @Override
                public void run() {
                    guidePopup = new PopupWindow(WindowManager.LayoutParams.MATCH_PARENT,
                            WindowManager.LayoutParams.MATCH_PARENT);
                    LayoutInflater inflater = LayoutInflater.from(getActivity());
                    final View popview = inflater.inflate(LayoutIds.config_guide_pop, null);
                    guidePopup.setContentView(popview);
                    View rootView = popview.findViewById(ViewIds.pop_add_root_view);
                    ViewGroup.MarginLayoutParams lp = (LinearLayout.LayoutParams) rootView.getLayoutParams();
                    // The top margin is 6 dp, plus the status-bar height when
                    // OSHelper.isHUAWEIGRATL00 is true; the right margin is always 6 dp.
                    int margin = UIUtils.dp2px(mContext, 6);
                    if (OSHelper.isHUAWEIGRATL00()) {
                        margin += UIUtils.getStatusBarHeight(mContext);
                    }

                    lp.setMargins(0, margin, UIUtils.dp2px(mContext, 6), 0);
                    rootView.setLayoutParams(lp);

                    guidePopup.setAnimationStyle(0);
                    // Integer.MIN_VALUE as an ARGB colour is 0x80000000, a half-transparent black
                    // backdrop.
                    guidePopup.setBackgroundDrawable(new ColorDrawable(Integer.MIN_VALUE));
                    // Outside touches do not close the popup; a tap on its root view does.
                    guidePopup.setOutsideTouchable(false);

                    final CheckBox checkBox = (CheckBox) rootView.findViewById(ViewIds.checkbox);
                    popview.findViewById(ViewIds.pop_add_root_view).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            guidePopup.dismiss();
                        }
                    });
                    // Runs on every dismissal, including dismissGuidePopup, so the per-device flag
                    // is always cleared, but the stored preference changes only when the box is
                    // ticked.
                    guidePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            DeviceAddModel.getDeviceInfo().setFirstConfigNet(false);
                            if (checkBox.isChecked())
                                DssConfigPreferencesUtils.getInstance(mContext).setFirstTimeConfigNetwork(false);
                        }
                    });
                    // Drawn at 0,0 over the whole window, since the popup is MATCH_PARENT in both
                    // directions.
                    guidePopup.showAtLocation(popview, Gravity.NO_GRAVITY, 0, 0);
                }
            }, 100);
        }
    }


    private void initData() {
        showGuidePopupIfNeeded();
    }

    private void dismissGuidePopup() {
        // Safe to call before the popup exists or after it has closed.
        if (guidePopup != null && guidePopup.isShowing()) {
            guidePopup.dismiss();
        }
    }

    public void goToNextStep() {
        // The init flag is set only for devices that support SIM-card config; the device-detail
        // page opens in every case.
        if (DeviceAddModel.getDeviceInfo().supportSIMCardConfigMode()) {
            DeviceAddModel.getDeviceInfo().setInit(true);
        }

        DeviceAddNavigator.showDeviceDetail(this);
    }

    @Override
    public void onClick(View peripheryViews) {
        if (UIUtils.isFastDoubleClick()) {
            return;
        }
        int i = peripheryViews.getId();
        if (i == ViewIds.title_left_image) {
            if (getActivity() == null) {
                return;
            }
            // Both branches clear the add state first; add way 104 then finishes the activity, and
            // any other way returns to the edit page.
            if (DeviceAddModel.getDeviceInfo().getAddWay() == 104) {
                DeviceAddHelper.clearNetwork(getActivity());
                getActivity().finish();
            } else {
                DeviceAddHelper.clearNetwork(getActivity());
                DeviceAddNavigator.returnToEdit(getFragmentManager());
            }

        } else if (i == ViewIds.sim_card_step1_next) {
            goToNextStep();
        } else if (i == ViewIds.title_right_image) {
            SimPopupSelector.showPopup(getActivity());
        } else if (i == ViewIds.sim_card_step1_bottom_tip) {
            // The bottom tip opens SimCardTipActivity as a separate activity.
            Intent intent = new Intent(getActivity(), SimCardTipActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onMessageEvent(BaseEvent event) {
        super.onMessageEvent(event);
        if (event instanceof DeviceAddEvent) {
            // The event code is matched ignoring case.
            if (DeviceAddEvent.DISMISS_POP_ACTION.equalsIgnoreCase(event.getCode())) {
                dismissGuidePopup();
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run before initData, because the guide popup is posted on rightImage,
        // which initView assigns.
        initView(view);
        initData();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.fragment_device_sim_card_step1, container, false);
    }
}
