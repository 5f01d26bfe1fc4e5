/*
 * Shows a detector-add tip screen with a title bar (back and more buttons), a restart button and a
 * picture of the detector type being added. The view is inflated once and cached in rootView.
 * onViewCreated then runs initPresenter, initView and initData in that order, so the image view is
 * bound before updateTypeImage fills it. The picture comes from the device info's front URL when
 * one is set, and otherwise from a fixed drawable chosen by the device-type predicates. Clicks pop
 * the back stack, open the options popup, or post a restart event on the default EventBus.
 */
package com.mm.android.deviceaddphone.p_detector;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.mm.android.deviceaddbase.model.DeviceAddModel;
import com.mm.android.deviceaddphone.views.popwindow.PopWindowFactory;
import com.mm.android.mobilecommon.ext.ImageLoaderExtKt;
import com.mm.android.mobilecommon.mvp.BaseMvpFragment;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.ralrevel.extensions.ImageExtensionsKt;

import event.DeviceAddEvent;

import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.res.LayoutIds;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;

/**
 * Has no presenter: initPresenter is empty, and all state lives in the two view fields below.
 */
public class AddDetectorStep3TipLightFragment extends BaseMvpFragment implements View.OnClickListener {

    /**
     * Cached root view, kept across view re-creation so that onCreateView returns the same
     * inflated tree each time.
     */
    private View rootView;
    /**
     * Detector picture. It is bound in initView and used by updateTypeImage and the failure
     * fallback, so both must run after initView.
     */
    private LottieAnimationView typeImageView;

    public static Fragment newInstance() {
        return new AddDetectorStep3TipLightFragment();
    }

    @Override
    protected void initData() {
        // Runs after initView in onViewCreated, so typeImageView is already bound here.
        updateTypeImage();
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    protected void initView(View rootView) {
        // The centre title of the shared title bar is fixed to the add-detector string.
        TextView textView = (TextView) rootView.findViewById(ViewIds.title_center);
        textView.setText(StringResourceIds.add_detector);

        ImageView imageView = (ImageView) rootView.findViewById(ViewIds.title_left_image);
        imageView.setBackgroundResource(DrawableRes2.title_manage_back_btn);
        imageView.setOnClickListener(this);

        // The right image is made visible and wired to onClick, where it opens the OPTION4 popup.
        ImageView rightImage = (ImageView) rootView.findViewById(ViewIds.title_right_image);
        rightImage.setVisibility(View.VISIBLE);
        rightImage.setOnClickListener(this);
        rightImage.setBackgroundResource(DrawableRes2.common_nav_more_selector);

        rootView.findViewById(ViewIds.add_detector_step3_tip_restart).setOnClickListener(this);
        typeImageView = rootView.findViewById(ViewIds.detector_type_img);
    }

    /**
     * The remote picture takes priority: with a non-empty front URL the whole drawable ladder
     * below is skipped. Null and empty both count as no URL through TextUtils.isEmpty.
     */
    private void updateTypeImage() {
        String frontUrl = DeviceAddModel.getDeviceInfo().getFrontUrl();
        if (!TextUtils.isEmpty(frontUrl)) {
            // The loading Lottie animation stays in the view until an image load replaces it.
            typeImageView.setAnimation("device_add_cover_loading.json");
            ImageLoaderExtKt.loadDeviceImage(getActivity(), typeImageView, frontUrl);
            // Requests a 210 by 210 dp image, converted to pixels for this context. On failure the
            // lambda swaps in the abnormal-picture placeholder.
            ImageExtensionsKt.loadImageWithFallback(mContext,
                    typeImageView,
                    frontUrl,
                    UIUtils.dip2px(mContext, 210),
                    UIUtils.dip2px(mContext, 210),
                    () -> showAbnormalPicture());
        } else {
            // Predicates are tested in this order and the first true one wins, so a device
            // matching several checks gets the earliest image. If none matches, the view keeps
            // whatever the layout set. Some types share a drawable: isDual reuses the PIR image,
            // isDoorMagnetismPro the door magnetism image, and both multi-channel checks use
            // inoutput_n.
            if (DeviceAddModel.getDeviceInfo().isDoorMagnetismL()) {
                typeImageView.setImageResource(DrawableRes2.devicemanager_adddevice_detector_gatemagnetism_l_n);
            } else if (DeviceAddModel.getDeviceInfo().isDoorMagnetism()) {
                typeImageView.setImageResource(DrawableRes2.devicemanager_adddevice_detector_gatemagnetism_n);
            } else if (DeviceAddModel.getDeviceInfo().isPir()) {
                typeImageView.setImageResource(DrawableRes2.devicemanager_adddevice_detector_pir_n);
            } else if (DeviceAddModel.getDeviceInfo().isWarning()) {
                typeImageView.setImageResource(DrawableRes2.devicemanager_adddevice_detector_warning_n);
            } else if (DeviceAddModel.getDeviceInfo().isControl()) {
                typeImageView.setImageResource(DrawableRes2.devicemanager_adddevice_detector_control_n);
            } else if (DeviceAddModel.getDeviceInfo().isOutWarning()) {
                typeImageView.setImageResource(DrawableRes2.devicemanager_adddevice_detector_piroutdoor_n);
            } else if (DeviceAddModel.getDeviceInfo().isTalkWarning()) {
                typeImageView.setImageResource(DrawableRes2.devicemanager_adddevice_detector_plinkagesirenlight_n);
            } else if (DeviceAddModel.getDeviceInfo().isRepeater()) {
                typeImageView.setImageResource(DrawableRes2.devicemanager_adddevice_detector_reprater_n);
            } else if (DeviceAddModel.getDeviceInfo().isSingleChannel()) {
                typeImageView.setImageResource(DrawableRes2.devicemanager_adddevice_detector_inputmodule_n);
            } else if (DeviceAddModel.getDeviceInfo().getDeviceType().contains(DeviceAddModel.MODEL_ARO_CURTAIN)) {
                typeImageView.setImageResource(DrawableRes2.devicemanager_adddevice_detector_curtain_n);
            } else if (DeviceAddModel.getDeviceInfo().getDeviceType().contains(DeviceAddModel.MODEL_ARO_WIN2PIR)) {
                typeImageView.setImageResource(DrawableRes2.devicemanager_adddevice_detector_winpir_n);
            } else if (DeviceAddModel.getDeviceInfo().isSingleCheckButton()) {
                typeImageView.setImageResource(DrawableRes2.devicemanager_adddevice_detector_emergencybutton_single_n);
            } else if (DeviceAddModel.getDeviceInfo().isKeyBoard()) {
                typeImageView.setImageResource(DrawableRes2.devicemanager_adddevice_detector_wireless_keyboard_n);
            } else if (DeviceAddModel.getDeviceInfo().isLCDKeyBoard()) {
                typeImageView.setImageResource(DrawableRes2.devicemanager_adddevice_detector_keyboard2_n);
            } else if (DeviceAddModel.getDeviceInfo().isSmoke()) {
                typeImageView.setImageResource(DrawableRes2.devicemanager_adddevice_detector_smoke_detector_n);
            } else if (DeviceAddModel.getDeviceInfo().isCo()) {
                typeImageView.setImageResource(DrawableRes2.devicemanager_adddevice_detector_co_n);
            } else if (DeviceAddModel.getDeviceInfo().isDoubleCheckButton()) {
                typeImageView.setImageResource(DrawableRes2.devicemanager_adddevice_detector_emergencybutton_double_n);
            } else if (DeviceAddModel.getDeviceInfo().isPircam()) {
                typeImageView.setImageResource(DrawableRes2.devicemanager_adddevice_detector_pircam_n);
            } else if (DeviceAddModel.getDeviceInfo().isOutPircam()) {
                typeImageView.setImageResource(DrawableRes2.devicemanager_adddevice_detector_out_pir_n);
            } else if (DeviceAddModel.getDeviceInfo().isWallSwitch()) {
                typeImageView.setImageResource(DrawableRes2.devicemanager_adddevice_detector_wallswitch_n);
            } else if (DeviceAddModel.getDeviceInfo().isSmartSwitch()) {
                typeImageView.setImageResource(DrawableRes2.devicemanager_adddevice_detector_switch_n);
            } else if (DeviceAddModel.getDeviceInfo().isSmartSwitch2()) {
                typeImageView.setImageResource(DrawableRes2.devicemanager_adddevice_detector_outlet_n);
            } else if (DeviceAddModel.getDeviceInfo().isRelay()) {
                typeImageView.setImageResource(DrawableRes2.devicemanager_adddevice_detector_relay_n);
            } else if (DeviceAddModel.getDeviceInfo().isWater()) {
                typeImageView.setImageResource(DrawableRes2.devicemanager_adddevice_detector_immersion_n);
            } else if (DeviceAddModel.getDeviceInfo().isDual()) {
                typeImageView.setImageResource(DrawableRes2.devicemanager_adddevice_detector_pir_n);
            } else if (DeviceAddModel.getDeviceInfo().isDoorMagnetismPro()) {
                typeImageView.setImageResource(DrawableRes2.devicemanager_adddevice_detector_gatemagnetism_n);
            } else if (DeviceAddModel.getDeviceInfo().isGlassBreak()) {
                typeImageView.setImageResource(DrawableRes2.devicemanager_adddevice_detector_brokenglass_n);
            } else if (DeviceAddModel.getDeviceInfo().isSingleChannelPro()) {
                typeImageView.setImageResource(DrawableRes2.devicemanager_adddevice_detector_wireles_board_n);
            } else if (DeviceAddModel.getDeviceInfo().isMultiChannelP()) {
                typeImageView.setImageResource(DrawableRes2.devicemanager_adddevice_detector_inoutput_n);
            } else if (DeviceAddModel.getDeviceInfo().isMultiChannel()) {
                typeImageView.setImageResource(DrawableRes2.devicemanager_adddevice_detector_inoutput_n);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id over the three listeners set in initView.
        int id = v.getId();
        if (id == ViewIds.title_left_image) {
            getFragmentManager().popBackStack();
        } else if (id == ViewIds.title_right_image) {
            if (getActivity() != null) {
                // The popup needs an Activity, so the click does nothing while the fragment is
                // detached.
                new PopWindowFactory().createPopWindow(getActivity(), PopWindowFactory.PopWindowType.OPTION4);
            }
        } else if (id == ViewIds.add_detector_step3_tip_restart) {
            // Restart is not handled here; it is left to whatever subscribes to DeviceAddEvent on
            // the default bus.
            EventBus.getDefault().post(new DeviceAddEvent(DeviceAddEvent.DETECTOR_RESTART));
        }
    }

    // 显示异常占位图
    private Unit showAbnormalPicture() {
        // The Unit return type lets this method serve as the Kotlin failure callback passed to
        // loadImageWithFallback.
        typeImageView.setImageResource(DrawableRes2.smb_img_common_abnormalpicture_n);
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base-class flag is reset every time a view is created.
        isDestoryView = false;
        // On re-creation the cached view may still be attached to its previous parent. Android
        // rejects adding a view that already has a parent, so the view is detached before it is
        // returned.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            // The first creation inflates with attachToRoot false, and the fragment framework
            // attaches the returned view.
            rootView = inflater.inflate(LayoutIds.add_detector_step3_tip_light, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Order matters: the presenter first, then the views are bound, then the data that writes
        // into those views.
        if (rootView != null) {
            initPresenter();
            initView(rootView);
            initData();
        }
    }

}
