/*
 * Lets the user enter or confirm a device serial number and passes it, upper-cased, to a
 * ScanPresenter that the fragment builds for itself. initView pre-fills the field from the shared
 * DeviceAddModel device info, locks it unless that info marks the SN as manually entered, and
 * opens the keyboard whenever the field ends up empty. The next button and the keyboard's next,
 * done and go actions all reach the same startActivityWithArgs call. Of the ConfigView callbacks,
 * only goAddEditPage and onIntentResult do anything; the others are empty.
 */
package com.mm.android.deviceaddphone.p_scan;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.mm.android.deviceaddbase.model.DeviceAddModel;
import com.mm.android.mobilecommon.eventbus.event.BaseEvent;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.mm.android.mobilecommon.widget.ClearPasswordEditText;

import app.adddevice.contract.IntentPresenter;

import app.deviceadd.presenter.ScanPresenter;

import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.res.LayoutIds;

import app.deviceadd.navigation.DeviceAddNavigator;

import session.AppManager2;

public class UnbindDeviceInputSnFragment<T extends IntentPresenter> extends ScanConfigFragment<T> implements View.OnClickListener, TextView.OnEditorActionListener {

    /**
     * Serial-number field, bound in initView and read each time the user proceeds;
     * setNeedEye(false) turns off its show/hide toggle.
     */
    private ClearPasswordEditText snInput;

    public static Fragment newInstance() {
        return new UnbindDeviceInputSnFragment();
    }

    @Override
    protected void initPresenter() {
        // The fragment fills both of ScanPresenter's view-side parameters, so the presenter's
        // results come back through the ConfigView answers of ScanConfigFragment.
        mPresenter = (T) new ScanPresenter(UnbindDeviceInputSnFragment.this, getActivity(), UnbindDeviceInputSnFragment.this);
    }


    @Override
    protected void initView(View view) {
        TextView textView = (TextView) view.findViewById(ViewIds.title_center);
        ImageView left_Image = (ImageView) view.findViewById(ViewIds.title_left_image);
        textView.setText(StringResourceIds.device_sn);
        left_Image.setBackgroundResource(DrawableRes2.title_manage_back_btn);
        left_Image.setOnClickListener(this);
        TextView enter_next = (TextView) view.findViewById(ViewIds.enter_code_next);
        enter_next.setOnClickListener(this);
        snInput = (ClearPasswordEditText) view.findViewById(ViewIds.enter_code);
        snInput.setNeedEye(false);
        String sn = DeviceAddModel.getDeviceInfo().getSn();
        // A stored SN is pre-filled only if it has 1 to 30 characters; a 31-character value, for
        // example, is skipped and the field stays empty and editable.
        if (sn != null && sn.length() > 0 && sn.length() <= 0x1E) {
            snInput.setText(sn);
            // Moves the cursor to the end, so any editing appends to the pre-filled text.
            snInput.setSelection(sn.length());
            // SN非手动输入时不可编辑，否则可以编辑
            if (!DeviceAddModel.getDeviceInfo().isInputSN()) {
                // A pre-filled SN that was not typed by the user is shown read-only.
                snInput.setEnabled(false);
            } else {
                snInput.setEnabled(true);
                snInput.setFocusable(true);
                snInput.setFocusableInTouchMode(true);
            }
        } else {
            snInput.setEnabled(true);
            snInput.setFocusable(true);
            snInput.setFocusableInTouchMode(true);
        }

        // 如果输入SN为空，则弹出软键盘
        if (TextUtils.isEmpty(snInput.getText().toString())) {
            snInput.setEnabled(true);
            snInput.setFocusable(true);
            snInput.setFocusableInTouchMode(true);
            snInput.requestFocus();
            showSoftKeyBoard();
        }
        // 华为手机上调整下一步按钮的边距
        String manufacturer = Build.MANUFACTURER;
        // Applies only when the AppManager2 flag is on and Build.MANUFACTURER equals one of the
        // two exact spellings; any other casing leaves the layout's margins unchanged.
        if (AppManager2.getInstance().isButtonMarginAdjustEnabled()
                && ("huawei".equals(manufacturer) || "HUAWEI".equals
                (manufacturer))) {
            // The cast assumes the next button's parent is a RelativeLayout; any other parent
            // would throw ClassCastException.
            ViewGroup.MarginLayoutParams layoutParams = (RelativeLayout.LayoutParams) enter_next.getLayoutParams();
            // Margins are converted from dp: 15 on left and right, 0 on top, 10 on the bottom.
            layoutParams.setMargins(UIUtils.dip2px(getActivity(), 15), 0,
                    UIUtils.dip2px(getActivity(), 15), UIUtils.dip2px(getActivity(), 10));
            enter_next.setLayoutParams(layoutParams);
        }
        snInput.setOnEditorActionListener(this);
    }

    @Override
    protected void initData() {
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.unbind_device_input_sn, container,false);
    }



    @Override
    public void onMessageEvent(BaseEvent event) {
        super.onMessageEvent(event);
    }

    @Override
    public void onClick(View peripheryViews) {
        int id = peripheryViews.getId();
        if (id == ViewIds.title_left_image) {//返回
            // Clears the model's gate-device data before popping, so the shared model no longer
            // holds it once the previous page shows.
            DeviceAddModel.clearAboutGateDevice();
            getFragmentManager().popBackStack();
        } else if (id == ViewIds.enter_code_next) {//下一步
            hideSoftKeyBoard();
            // The text is upper-cased with the default locale, so "ab12c" is sent as "AB12C"; the
            // third argument is always an empty string.
            mPresenter.startActivityWithArgs(getActivity(), snInput.getText().toString().toUpperCase(), "");
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE || actionId ==
                EditorInfo.IME_ACTION_GO) {
            // 软键盘下一步按钮事件
            hideSoftKeyBoard();
            mPresenter.startActivityWithArgs(getActivity(), snInput.getText().toString().toUpperCase(), "");
            // Returning true consumes the action so the keyboard runs no default handling; every
            // other action returns false.
            return true;
        }
        return false;
    }
}
