/*
 * Shows the step-3 screen that tells the user how to put a detector into pairing mode before
 * continuing. updatePairTips picks a title, tip texts and a picture from the device-type
 * predicates, and an image from the back URL replaces the picture when one is set. DeviceAddEvent
 * messages switch between network add and normal add, and the current mode is read back from
 * tip1's text, which steers both the options popup and the next button. Next either opens the
 * network search or starts the presenter's timer, and the showVideoStatus callback moves on to
 * step-4 pairing.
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
import com.mm.android.mobilecommon.eventbus.event.BaseEvent;
import com.mm.android.mobilecommon.ext.ImageLoaderExtKt;
import com.mm.android.mobilecommon.mvp.BaseMvpFragment;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.ralrevel.extensions.ImageExtensionsKt;

import app.adddevice.contract.TimerPresenter;
import app.adddevice.contract.VideoStatusView;

import event.DeviceAddEvent;

import app.deviceadd.navigation.DeviceAddNavigator;
import presenter.PlayWindowParams;

import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.res.LayoutIds;

import kotlin.Unit;

/**
 * Generic over the timer presenter so that mPresenter exposes startTimer. The fragment is itself
 * passed to the presenter as its VideoStatusView.
 */
public class AddDetectorStep3UnPairFragment<T extends TimerPresenter> extends BaseMvpFragment<T>
        implements View.OnClickListener, VideoStatusView {

    /**
     * Cached root view, reused across view re-creation so the bound fields below keep pointing at
     * the returned tree.
     */
    private View rootView;
    /**
     * tip1's text doubles as mode state. It holds arc_device_add_by_net_tip1 after a switch to
     * network add and before_next_do1 after a switch back to normal add.
     */
    private TextView tip1TextView;
    private TextView tip2TextView;

    /**
     * Title filled from the add_arm_common_tip template by updatePairTips.
     */
    private TextView titleTextView;
    private TextView tip3TextView;
    private TextView tip4TextView;
    /**
     * Picture view shared by updatePairTips, the mode switch events and the failure fallback.
     */
    private LottieAnimationView typeImageView;

    public static Fragment newInstance() {
        // Created with TimerPresenter as the type argument; the concrete presenter is set in
        // initPresenter.
        return new AddDetectorStep3UnPairFragment<TimerPresenter>();
    }

    @Override
    protected void initData() {
        // Runs after initView, so every tip and image field is bound before updatePairTips writes
        // to it.
        updatePairTips();
    }

    @Override
    protected void initPresenter() {
        // The presenter gets this fragment as its view plus the host activity. It must exist
        // before a next click calls startTimer, which the order in onViewCreated ensures.
        mPresenter = (T) new PlayWindowParams(this, getActivity());
    }

    @Override
    protected void initView(View rootView) {
        TextView textView = (TextView) rootView.findViewById(ViewIds.title_center);
        textView.setText(StringResourceIds.add_detector);

        ImageView imageView = (ImageView) rootView.findViewById(ViewIds.title_left_image);
        imageView.setBackgroundResource(DrawableRes2.title_manage_back_btn);
        imageView.setOnClickListener(this);

        ImageView rightImage = (ImageView) rootView.findViewById(ViewIds.title_right_image);
        rightImage.setVisibility(View.VISIBLE);
        rightImage.setOnClickListener(this);
        rightImage.setBackgroundResource(DrawableRes2.common_nav_more_selector);

        // Next and the gate light tip link are the two step actions; the link opens the
        // AddDetectorStep3TipLight screen.
        rootView.findViewById(ViewIds.add_detector_step3_unpair_next).setOnClickListener(this);
        rootView.findViewById(ViewIds.gate_light_tip).setOnClickListener(this);
        // All tip views are bound here because both updatePairTips and onMessageEvent write to
        // them.
        typeImageView = rootView.findViewById(ViewIds.step3_detector_type_img);
        tip2TextView = rootView.findViewById(ViewIds.part_pair_tip2);
        tip1TextView = rootView.findViewById(ViewIds.part_pair_tip1);
        tip3TextView = rootView.findViewById(ViewIds.part_pair_tip3);
        tip4TextView = rootView.findViewById(ViewIds.part_pair_tip4);
        titleTextView = rootView.findViewById(ViewIds.before_next_title);
    }

    /**
     * The null check covers a detached fragment, since this runs from event delivery as well as
     * from a click.
     */
    public void navigateBack() {
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == ViewIds.title_left_image) {
            navigateBack();

        } else if (id == ViewIds.title_right_image) {
            if (getActivity() != null) {
                // For multi-channel P devices the popup depends on the current mode. tip1 showing
                // before_next_do1 (normal mode after a switch event) opens OPTION25. Any other
                // text, including the net text or tip1's text before any switch event, opens
                // OPTION26.
                if (DeviceAddModel.getDeviceInfo().isMultiChannelP()) {
                    if (tip1TextView.getText().toString().equals(getString(StringResourceIds.before_next_do1))) {
                        new PopWindowFactory().createPopWindow(getActivity(), PopWindowFactory.PopWindowType.OPTION25);
                    } else {
                        new PopWindowFactory().createPopWindow(getActivity(), PopWindowFactory.PopWindowType.OPTION26);
                    }
                } else {
                    new PopWindowFactory().createPopWindow(getActivity(), PopWindowFactory.PopWindowType.OPTION4);
                }
            }
        } else if (id == ViewIds.add_detector_step3_unpair_next) {
            // Network mode is detected by tip1 holding the net tip text. After SWITCH_TO_NET_ADD,
            // next on a multi-channel P device opens the net search. After SWITCH_TO_NORMAL_ADD,
            // or for any other device type, it starts the timer.
            if (DeviceAddModel.getDeviceInfo().isMultiChannelP() && tip1TextView.getText().toString().equals(getString(StringResourceIds.arc_device_add_by_net_tip1))) {
                DeviceAddNavigator.showAddDetectorNetSearch(this);
            } else {
                // Nothing navigates here; the move to step 4 happens in the showVideoStatus view
                // callback.
                mPresenter.startTimer();
            }
        } else if (id == ViewIds.gate_light_tip) {
            // Opens the light tip screen; that screen's restart button posts DETECTOR_RESTART
            // rather than returning a result here.
            DeviceAddNavigator.showAddDetectorStep3TipLight(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base-class flag is reset every time a view is created.
        isDestoryView = false;
        // A cached view may still sit in its old parent, and Android refuses to add a view that
        // has a parent, so it is detached first.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            // The first creation inflates with attachToRoot false, and the fragment framework
            // attaches the returned view.
            rootView = inflater.inflate(LayoutIds.add_detector_step3_unpair, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The presenter is created before the views are bound and the tips are filled, so clicks
        // and callbacks find it set.
        if (rootView != null) {
            initPresenter();
            initView(rootView);
            initData();
        }
    }

    @Override
    public void showVideoStatus() {
        // View callback; opens the step-4 pairing screen from this fragment.
        DeviceAddNavigator.showAddDetectorStep4Pairing(this);
    }

    @Override
    public void onMessageEvent(BaseEvent event) {
        // Base handling runs first; after that only DeviceAddEvent codes are acted on.
        super.onMessageEvent(event);
        if (event instanceof DeviceAddEvent) {
            // GO_BACK is compared ignoring case, while the two switch codes must match exactly.
            if (DeviceAddEvent.GO_BACK.equalsIgnoreCase(event.getCode())) {
                navigateBack();
            } else if (DeviceAddEvent.SWITCH_TO_NET_ADD.equals(event.getCode())) {
                // Switching to network add shows tip1 with the net text and a net-specific
                // picture, replacing any picture loaded from the back URL. The tip1 text set here
                // is what onClick later compares to detect network mode.
                tip1TextView.setText(StringResourceIds.arc_device_add_by_net_tip1);
                tip2TextView.setText(StringResourceIds.arc_device_add_by_net_tip2);
                tip1TextView.setVisibility(View.VISIBLE);
                typeImageView.setImageResource(DrawableRes2.devicemanager_adddevice_detector_inoutput_net_n);
            } else if (DeviceAddEvent.SWITCH_TO_NORMAL_ADD.equals(event.getCode())) {
                // Back to normal add: tip1 gets before_next_do1 but is hidden. Its text still
                // steers the popup choice and the next button in onClick.
                tip1TextView.setText(StringResourceIds.before_next_do1);
                tip2TextView.setText(StringResourceIds.before_next_do2);
                tip1TextView.setVisibility(View.GONE);
                typeImageView.setImageResource(DrawableRes2.devicemanager_adddevice_detector_inoutput_tip);
            }
        }
    }

    private void updatePairTips() {
        // Each branch fills this format template with the device type name. For a door magnetism
        // device, for example, the title becomes the template formatted with the
        // web_cos_doorMagnetism string.
        String title = getResources().getString(StringResourceIds.add_arm_common_tip);
        // Default picture if no predicate below matches; in that case the title and tips keep
        // their layout values.
        int id = DrawableRes2.devicemanager_adddevice_detector_gatemagnetism_l;
        // The first matching predicate wins, so the order decides for devices that match several
        // checks. Most branches hide tip1 and keep tip2. The single and double buttons, smoke and
        // CO instead put their text in tip1 and hide tip2.
        if (DeviceAddModel.getDeviceInfo().isDoorMagnetismL()) {
            id = DrawableRes2.devicemanager_adddevice_detector_gatemagnetism_l;
            titleTextView.setText(String.format(title,
                    getResources().getString(StringResourceIds.web_cos_doorMagnetism)));
            tip1TextView.setVisibility(View.GONE);
        } else if (DeviceAddModel.getDeviceInfo().isDoorMagnetism()) {
            id = DrawableRes2.devicemanager_adddevice_detector_gatemagnetism;
            titleTextView.setText(String.format(title,
                    getResources().getString(StringResourceIds.web_cos_doorMagnetism)));
            tip1TextView.setVisibility(View.GONE);
        } else if (DeviceAddModel.getDeviceInfo().isPir()) {
            id = DrawableRes2.devicemanager_adddevice_detector_pir;
            titleTextView.setText(String.format(title,
                    getResources().getString(StringResourceIds.gatepir_detector)));
            tip1TextView.setVisibility(View.GONE);
        } else if (DeviceAddModel.getDeviceInfo().isWarning()) {
            id = DrawableRes2.devicemanager_adddevice_detector_warning;
            titleTextView.setText(String.format(title,
                    getResources().getString(StringResourceIds.gatewarning_detector)));
            tip1TextView.setVisibility(View.GONE);
        } else if (DeviceAddModel.getDeviceInfo().isControl()) {
            // The keyfob branch also replaces tip2 with its own text.
            id = DrawableRes2.devicemanager_adddevice_detector_control;
            tip1TextView.setVisibility(View.GONE);
            tip2TextView.setText(StringResourceIds.before_next_keyfob_tips2);
            titleTextView.setText(String.format(title,
                    getResources().getString(StringResourceIds.part_detail_remotecontrol)));
        } else if (DeviceAddModel.getDeviceInfo().isOutWarning()) {
            id = DrawableRes2.devicemanager_adddevice_detector_piroutdoor;
            titleTextView.setText(String.format(title,
                    getResources().getString(StringResourceIds.gateoutwarning_detector)));
            tip1TextView.setVisibility(View.GONE);
        } else if (DeviceAddModel.getDeviceInfo().isTalkWarning()) {
            id = DrawableRes2.devicemanager_adddevice_detector_linkagesiren;
            titleTextView.setText(String.format(title,
                    getResources().getString(StringResourceIds.gate_talk_warning_detector)));
            tip1TextView.setVisibility(View.GONE);
        } else if (DeviceAddModel.getDeviceInfo().isRepeater()) {
            id = DrawableRes2.devicemanager_adddevice_detector_reprater;
            titleTextView.setText(String.format(title,
                    getResources().getString(StringResourceIds.gaterepeater_detector)));
            tip1TextView.setVisibility(View.GONE);
        } else if (DeviceAddModel.getDeviceInfo().isSingleChannel()) {
            id = DrawableRes2.devicemanager_adddevice_detector_inputmodule;
            titleTextView.setText(String.format(title,
                    getResources().getString(StringResourceIds.single_channel_detector)));
            tip1TextView.setVisibility(View.GONE);
        } else if (DeviceAddModel.getDeviceInfo().getDeviceType().contains(DeviceAddModel.MODEL_ARO_CURTAIN)) {
            id = DrawableRes2.devicemanager_adddevice_detector_curtain;
            titleTextView.setText(String.format(title,
                    getResources().getString(StringResourceIds.outdoor_curtain_detector)));
            tip1TextView.setVisibility(View.GONE);
            tip2TextView.setText(StringResourceIds.add_curtain_tip2);
        } else if (DeviceAddModel.getDeviceInfo().getDeviceType().contains(DeviceAddModel.MODEL_ARO_WIN2PIR)) {
            id = DrawableRes2.devicemanager_adddevice_detector_winpir;
            titleTextView.setText(String.format(title,
                    getResources().getString(StringResourceIds.outdoor_windows_detector)));
            tip1TextView.setVisibility(View.GONE);
        } else if (DeviceAddModel.getDeviceInfo().isSingleCheckButton()) {
            id = DrawableRes2.devicemanager_adddevice_detector_emergencybutton_single;
            titleTextView.setText(String.format(title,
                    getResources().getString(StringResourceIds.single_emergency_button)));
            tip1TextView.setText(StringResourceIds.add_double_button_tips);
            tip2TextView.setVisibility(View.GONE);
        } else if (DeviceAddModel.getDeviceInfo().isKeyBoard()) {
            id = DrawableRes2.devicemanager_adddevice_detector_wireless_keyboard;
            titleTextView.setText(String.format(title,
                    getResources().getString(StringResourceIds.arc_wireless_keyboard)));
            tip1TextView.setVisibility(View.GONE);
        } else if (DeviceAddModel.getDeviceInfo().isLCDKeyBoard()) {
            id = DrawableRes2.devicemanager_adddevice_detector_keyboard2;
            titleTextView.setText(String.format(title,
                    getResources().getString(StringResourceIds.Alarm_Arc_Wireless_Icd_Keyboard)));
            tip1TextView.setVisibility(View.GONE);
        } else if (DeviceAddModel.getDeviceInfo().isSmoke()) {
            id = DrawableRes2.devicemanager_adddevice_detector_smoke_detector;
            titleTextView.setText(String.format(title,
                    getResources().getString(StringResourceIds.device_type_smoke)));
            tip1TextView.setText(StringResourceIds.Alarm_Add_Smoke_New_Tips);
            tip2TextView.setVisibility(View.GONE);
        } else if (DeviceAddModel.getDeviceInfo().isCo()) {
            id = DrawableRes2.devicemanager_adddevice_detector_co;
            titleTextView.setText(String.format(title,
                    getResources().getString(StringResourceIds.arc_co)));
            tip1TextView.setText(StringResourceIds.add_smoke_tips);
            tip2TextView.setVisibility(View.GONE);
        } else if (DeviceAddModel.getDeviceInfo().isDoubleCheckButton()) {
            id = DrawableRes2.devicemanager_adddevice_detector_emergencybutton_double;
            titleTextView.setText(String.format(title,
                    getResources().getString(StringResourceIds.double_button)));
            tip1TextView.setText(StringResourceIds.add_double_button_tips);
            tip2TextView.setVisibility(View.GONE);
        } else if (DeviceAddModel.getDeviceInfo().isPircam()) {
            id = DrawableRes2.devicemanager_adddevice_detector_pircam;
            titleTextView.setText(String.format(title,
                    getResources().getString(StringResourceIds.gatepircam_detector)));
            tip1TextView.setVisibility(View.GONE);
        } else if (DeviceAddModel.getDeviceInfo().isOutPircam()) {
            id = DrawableRes2.devicemanager_adddevice_detector_out_pir;
            titleTextView.setText(String.format(title,
                    getResources().getString(StringResourceIds.wireless_triple_tech_detector)));
            tip1TextView.setVisibility(View.GONE);
        } else if (DeviceAddModel.getDeviceInfo().isWallSwitch()) {
            id = DrawableRes2.devicemanager_adddevice_detector_wallswitch;
            titleTextView.setText(String.format(title,
                    getResources().getString(StringResourceIds.web_cos_gateway_WallSwitch)));
            tip1TextView.setVisibility(View.GONE);
            // Wall switch, relay and water share the same tip2 text; both smart switch variants
            // share another.
            tip2TextView.setText(StringResourceIds.add_relay_wallswitch_tip2);
        } else if (DeviceAddModel.getDeviceInfo().isSmartSwitch()) {
            id = DrawableRes2.devicemanager_adddevice_detector_switch;
            titleTextView.setText(String.format(title,
                    getResources().getString(StringResourceIds.arc_smart_switch)));
            tip1TextView.setVisibility(View.GONE);
            tip2TextView.setText(StringResourceIds.add_smart_switch_tip2);
        } else if (DeviceAddModel.getDeviceInfo().isSmartSwitch2()) {
            id = DrawableRes2.devicemanager_adddevice_detector_outlet;
            titleTextView.setText(String.format(title,
                    getResources().getString(StringResourceIds.arc_smart_switch)));
            tip1TextView.setVisibility(View.GONE);
            tip2TextView.setText(StringResourceIds.add_smart_switch_tip2);
        } else if (DeviceAddModel.getDeviceInfo().isRelay()) {
            id = DrawableRes2.devicemanager_adddevice_detector_relay;
            titleTextView.setText(String.format(title,
                    getResources().getString(StringResourceIds.arc_relay)));
            tip1TextView.setVisibility(View.GONE);
            tip2TextView.setText(StringResourceIds.add_relay_wallswitch_tip2);
        } else if (DeviceAddModel.getDeviceInfo().isWater()) {
            id = DrawableRes2.devicemanager_adddevice_detector_immersion;
            titleTextView.setText(String.format(title,
                    getResources().getString(StringResourceIds.arc_water)));
            tip1TextView.setVisibility(View.GONE);
            tip2TextView.setText(StringResourceIds.add_relay_wallswitch_tip2);
        } else if (DeviceAddModel.getDeviceInfo().isDual()) {
            id = DrawableRes2.devicemanager_adddevice_detector_pir;
            titleTextView.setText(String.format(title,
                    getResources().getString(StringResourceIds.arc_dual)));
            tip1TextView.setVisibility(View.GONE);
        } else if (DeviceAddModel.getDeviceInfo().isDoorMagnetismPro()) {
            id = DrawableRes2.devicemanager_adddevice_detector_gatemagnetism;
            titleTextView.setText(String.format(title,
                    getResources().getString(StringResourceIds.arc_door_lock_pro)));
            tip1TextView.setVisibility(View.GONE);
        } else if (DeviceAddModel.getDeviceInfo().isGlassBreak()) {
            id = DrawableRes2.devicemanager_adddevice_detector_brokenglass;
            titleTextView.setText(String.format(title,
                    getResources().getString(StringResourceIds.arc_glass_break)));
            tip1TextView.setVisibility(View.GONE);
        } else if (DeviceAddModel.getDeviceInfo().isSingleChannelPro()) {
            id = DrawableRes2.devicemanager_adddevice_detector_wireles_board;
            titleTextView.setText(String.format(title,
                    getResources().getString(StringResourceIds.single_channel_pro_detector)));
            tip1TextView.setVisibility(View.GONE);
        } else if (DeviceAddModel.getDeviceInfo().isMultiChannelP()) {
            id = DrawableRes2.devicemanager_adddevice_detector_inoutput_tip;
            titleTextView.setText(String.format(title,
                    getResources().getString(StringResourceIds.multi_expansion_module)));
            tip1TextView.setVisibility(View.GONE);
        } else if (DeviceAddModel.getDeviceInfo().isMultiChannel()) {
            id = DrawableRes2.devicemanager_adddevice_detector_inoutput_tip;
            titleTextView.setText(String.format(title,
                    getResources().getString(StringResourceIds.multi_expansion_module)));
            tip1TextView.setVisibility(View.GONE);
        }
        // The back URL image overrides the chosen drawable, so id is used only when the URL is
        // null or empty.
        String backImgUrl = DeviceAddModel.getDeviceInfo().getBackUrl();
        if (!TextUtils.isEmpty(backImgUrl)) {
            typeImageView.setAnimation("device_add_cover_loading.json");
            ImageLoaderExtKt.loadDeviceImage(getActivity(), typeImageView, backImgUrl);
            // Loads at 375 by 320 dp converted to pixels, with the loading animation shown
            // meanwhile. On failure the lambda swaps in the abnormal-picture placeholder. The
            // title and tips set above stay whatever the load result.
            ImageExtensionsKt.loadImageWithFallback(
                    mContext,
                    typeImageView,
                    backImgUrl,
                    UIUtils.dip2px(mContext, 375),
                    UIUtils.dip2px(mContext, 320),
                    () -> showAbnormalPicture()
            );
        } else {
            typeImageView.setImageResource(id);
        }
    }

    // 显示异常占位图
    private Unit showAbnormalPicture() {
        // The Unit return type lets this method serve as the Kotlin failure callback passed to
        // loadImageWithFallback.
        typeImageView.setImageResource(DrawableRes2.smb_img_common_abnormalpicture_n);
        return null;
    }
}
