/*
 * Shows the failure page after SoftAP network configuration does not finish, and sends the user to
 * retry, restart or leave the add flow. initView picks the pad or phone tip views and turns the
 * tail of the third tip into a link. It then fills or hides the tips from the shared
 * DeviceAddModel device info. onClick dispatches on the clicked view's id, and every path reads
 * the same DeviceAddModel singleton, so the getAddWay and getSoftAPNetworkConfigType values set
 * earlier in the flow decide where each button leads. Results leave through DeviceAddNavigator
 * calls or DeviceAddEvent posts, never through return values.
 */
package com.mm.android.deviceaddphone.p_softap;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import session.AppManager2;

import com.mm.android.deviceaddbase.model.DeviceAddModel;
import com.mm.android.deviceaddbase.view.SoftAPBaseFragment;
import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.mvp.IBasePresenter;
import com.mm.android.mobilecommon.utils.UIUtils;

import app.adddevice.contract.TipView;

import app.deviceadd.presenter.AddDevicePresenter;

import com.mm.android.qrscan.ColorRes;
import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.res.LayoutIds;

import app.deviceadd.navigation.DeviceAddNavigator;

import event.DeviceAddEvent;

import devicepopup.BluetoothPopupSelector;

import org.greenrobot.eventbus.EventBus;

/**
 * T is passed straight through to SoftAPBaseFragment; newInstance builds the raw type, so T is
 * never bound here.
 */
public class SoftAPStep7ConfirmNetErrorFragment<T extends IBasePresenter> extends SoftAPBaseFragment<T> implements TipView, View.OnClickListener {

    /**
     * Assigned from either the pad or the phone layout in initView; later code touches only these
     * fields, so it does not need to know which layout is showing.
     */
    private TextView tip1View;
    private TextView tip2View;
    private TextView tip3View;
    private TextView tip4View;

    private TextView contentTitleView;

    /**
     * Takes no arguments; everything this page shows comes from DeviceAddModel.
     */
    public static Fragment newInstance() {
        return new SoftAPStep7ConfirmNetErrorFragment();
    }

    @Override
    protected void initPresenter() {
        mPresenter = (T) new AddDevicePresenter<>(this, getActivity());
    }

    @Override
    protected void initView(View view) {
        // The title bar is a nested view, so its center text and back image are looked up inside
        // titleView, while the more button below is found from the root view.
        View titleView = view.findViewById(ViewIds.deivce_soft_ap_step2_setwifi_title);
        TextView centerTv = titleView.findViewById(ViewIds.title_center);
        centerTv.setText(StringResourceIds.device_add_title);

        ImageView leftImage = titleView.findViewById(ViewIds.title_left_image);
        leftImage.setBackgroundResource(DrawableRes2.title_manage_back_btn);
        leftImage.setOnClickListener(this);

        ImageView rightImage = view.findViewById(ViewIds.title_right_image);
        rightImage.setVisibility(View.VISIBLE);
        rightImage.setOnClickListener(this);
        rightImage.setBackgroundResource(DrawableRes2.common_nav_more_selector);

        view.findViewById(ViewIds.deivce_soft_ap_step7_error_try_again).setOnClickListener(this);
        view.findViewById(ViewIds.device_soft_ap_step7_error_restart).setOnClickListener(this);

        // Pad and phone layouts each carry their own tips block; the unused block is hidden so
        // only one set of four tips and one title appear.
        if (AppManager2.getInstance().isPad()) {
            tip1View = view.findViewById(ViewIds.tips1_ReusePad);
            tip2View = view.findViewById(ViewIds.tips2_ReusePad);
            tip3View = view.findViewById(ViewIds.tips3_ReusePad);
            tip4View = view.findViewById(ViewIds.tips4_ReusePad);
            view.findViewById(ViewIds.tips_area).setVisibility(View.GONE);
            view.findViewById(ViewIds.tips_area_ReusePad).setVisibility(View.VISIBLE);
            contentTitleView = view.findViewById(ViewIds.content_title_tv_ReusePad);
        } else {
            tip1View = view.findViewById(ViewIds.tips1);
            tip2View = view.findViewById(ViewIds.tips2);
            tip3View = view.findViewById(ViewIds.tips3);
            tip4View = view.findViewById(ViewIds.tips4);
            view.findViewById(ViewIds.tips_area).setVisibility(View.VISIBLE);
            view.findViewById(ViewIds.tips_area_ReusePad).setVisibility(View.GONE);
            contentTitleView = view.findViewById(ViewIds.content_title_tv);
        }

        // The span needs the highlight to be a suffix of tip3: with a 40-character tip and a
        // 12-character highlight, start = 40 - 12 = 28 and the span covers 28 to 40. If the
        // highlight were longer, start would be negative, setSpan would throw, and tip3View would
        // keep its layout text.
        try {
            String tip3 = getString(StringResourceIds.device_add_soft_ap_step7_error_tip3);
            String highLight = getString(StringResourceIds.device_add_soft_ap_step7_restart_device);
            // the highlighted part is the trailing text of the tip
            int start = tip3.length() - highLight.length();
            int end = tip3.length();
            SpannableString tip3Span = new SpannableString(tip3);
            // Tapping the highlighted words calls DeviceAddNavigator.returnToSoftApStep1 with this
            // fragment's manager; updateDrawState keeps the default link styling, then overrides
            // its color and forces an underline.
            tip3Span.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view1) {
                    DeviceAddNavigator.returnToSoftApStep1(getFragmentManager());
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(ColorRes.color_common_btn_main_bg_h));
                    ds.setUnderlineText(true);
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tip3View.setText(tip3Span);
            // LinkMovementMethod is what routes taps to the ClickableSpan; without it the span
            // would only be drawn, not clickable.
            tip3View.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (Exception e) {
        }


        // If either value is 1, the detailed error title and all four tips are shown; otherwise
        // the generic failure title is shown and every tip is hidden.
        if (DeviceAddModel.getDeviceInfo().getConfigNetworkType() == 1
                || DeviceAddModel.getDeviceInfo().getDeviceAddState() == 1) {
            contentTitleView.setText(StringResourceIds.device_add_soft_ap_step7_error);
            tip1View.setVisibility(View.VISIBLE);
            tip2View.setVisibility(View.VISIBLE);
            tip3View.setVisibility(View.VISIBLE);
            tip4View.setVisibility(View.VISIBLE);

            // Both sub-branches hide the fourth tip and overwrite the first three, so the
            // clickable span set above on tip3View is replaced by plain text. Any other config
            // type keeps the four default tips and the link.
            if (DeviceAddModel.getDeviceInfo().getSoftAPNetworkConfigType() == 2) {
                tip4View.setVisibility(View.GONE);
                tip1View.setText(StringResourceIds.device_add_soft_ap_step7_cellular_error_tip1);
                tip2View.setText(StringResourceIds.device_add_soft_ap_step7_cellular_error_tip2);
                tip3View.setText(StringResourceIds.device_add_soft_ap_step7_cellular_error_tip3);
            } else if (DeviceAddModel.getDeviceInfo().getSoftAPNetworkConfigType() == 1) {
                tip4View.setVisibility(View.GONE);
                tip1View.setText(StringResourceIds.device_add_wired_step2_error1);
                // String.replace swaps every '1' character in the tip, not only the first, for
                // '2'; the next line does the same for '4' to '3'.
                tip2View.setText(getString(StringResourceIds.device_add_soft_ap_step7_error_tip1).replace("1", "2"));
                tip3View.setText(getString(StringResourceIds.device_add_soft_ap_step7_error_tip4).replace("4", "3"));
            }
        } else {
            contentTitleView.setText(StringResourceIds.device_add_failed);
            tip1View.setVisibility(View.GONE);
            tip2View.setVisibility(View.GONE);
            tip3View.setVisibility(View.GONE);
            tip4View.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.device_soft_ap_step7_confirm_net_error_phone, container, false);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        // Rapid repeat taps are dropped before any id check, so a double tap cannot open two
        // dialogs or pop the back stack twice.
        if (UIUtils.isFastDoubleClick()) {
            return;
        }

        int id = view.getId();
        if (id == ViewIds.title_left_image) {
            // With add way 104 the back button offers to finish the whole activity. Any other add
            // way offers to step back inside the flow: online search for add way 102, scan
            // otherwise. The cancel buttons have empty listeners.
            if (com.mm.android.deviceaddbase.model.DeviceAddModel.getDeviceInfo().getAddWay()
                    == 104) {
                CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(getActivity());
                builder.setMessage(StringResourceIds.device_add_exit_net_config);
                builder.setPositiveButton(
                        StringResourceIds.device_add_exit_confirm, new CommonAlertDialog.OnClickListener() {
                            @Override
                            public void onClick(CommonAlertDialog dialog, int which) {
                                try {
                                    getActivity().finish();
                                } catch (Throwable e) {
                                }
                            }
                        });
                builder.setNegativeButton(
                        StringResourceIds.common_cancel, new CommonAlertDialog.OnClickListener() {
                            @Override
                            public void onClick(CommonAlertDialog dialog, int which) {
                            }
                        });
                builder.show();
            } else {
                CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(getActivity());
                builder.setMessage(StringResourceIds.device_add_exit_tips);
                builder.setPositiveButton(
                        StringResourceIds.common_button_done, new CommonAlertDialog.OnClickListener() {
                            @Override
                            public void onClick(CommonAlertDialog dialog, int which) {
                                if (DeviceAddModel.getDeviceInfo().getAddWay()
                                        == 102) {
                                    DeviceAddNavigator.AddOnlineSearch(getFragmentManager());
                                } else {
                                    DeviceAddNavigator.returnToScan(getFragmentManager());
                                }
                            }
                        });
                builder.setNegativeButton(
                        StringResourceIds.common_cancel, new CommonAlertDialog.OnClickListener() {
                            @Override
                            public void onClick(CommonAlertDialog dialog, int which) {
                            }
                        });
                builder.show();
            }
        } else if (id == ViewIds.title_right_image) {
            BluetoothPopupSelector.showPopup(getActivity());
        } else if (id == ViewIds.deivce_soft_ap_step7_error_try_again) {
            // Pops this error page and then sends a SOFTAP_TRY_AGAIN DeviceAddEvent; this page
            // starts no connection itself.
            getFragmentManager().popBackStack();
            new DeviceAddEvent(DeviceAddEvent.SOFTAP_TRY_AGAIN).notifyEvent();
        } else if (id == ViewIds.device_soft_ap_step7_error_restart) {
            // Restart splits three ways. Add ways 104 and 102 post RESTART_DEVICE_ADD on the
            // default EventBus. Config type 1 returns to scan if a fragment manager is still
            // attached. Everything else asks for confirmation before returning to the edit step.
            if ((DeviceAddModel.getDeviceInfo().getAddWay() == 104) ||
                    (DeviceAddModel.getDeviceInfo().getAddWay() == 102)) {
                EventBus.getDefault().post(new DeviceAddEvent(DeviceAddEvent.RESTART_DEVICE_ADD));
            } else if (DeviceAddModel.getDeviceInfo().getSoftAPNetworkConfigType() == 1) {
                if (getFragmentManager() != null) {
                    DeviceAddNavigator.returnToScan(getFragmentManager());
                }
            } else {
                new CommonAlertDialog.Builder(getActivity())
                        .setMessage(StringResourceIds.device_add_soft_ap_step7_restart_tip)
                        .setCancelable(true)
                        .setPositiveButton(StringResourceIds.mobile_common_confirm,
                                new CommonAlertDialog.OnClickListener() {
                                    @Override
                                    public void onClick(CommonAlertDialog dialog, int which) {
                                        DeviceAddNavigator.returnToEdit(getFragmentManager());
                                    }
                                })
                        .setNegativeButton(StringResourceIds.common_cancel,
                                new CommonAlertDialog.OnClickListener() {
                                    @Override
                                    public void onClick(CommonAlertDialog dialog, int which) {
                                        // This is the only cancel listener in the class that
                                        // dismisses its dialog explicitly.
                                        dialog.dismiss();
                                    }
                                })
                        .show();
            }
        }
    }
}
