/*
 * The serial-number page of device adding: the user types (or checks the scanned) serial number,
 * and ScanPresenter checks it and opens the next step. A serial number the device info already
 * holds is filled in; one that was scanned rather than typed is shown read-only.
 */
package com.mm.android.deviceaddphone.p_scan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.mm.android.deviceaddbase.model.DeviceAddModel;
import com.mm.android.mobilecommon.widget.ClearPasswordEditText;

import app.adddevice.contract.IntentPresenter;
import app.deviceadd.presenter.ScanPresenter;
import app.ids.ViewIds;
import app.res.LayoutIds;
import app.resources2.DrawableRes2;
import com.ralrevel.add_device.StringResourceIds;

/**
 * Uses its own layout instead of AddStepTipFragment's. initView wires the back arrow and the next
 * button to onClick. initData fills the field from DeviceAddModel through onSnParsed, the same
 * path a parsed code takes. On next, the upper-cased serial number and the model's security code
 * go to ScanPresenter.startActivityWithArgs. Back clears the model's gateway and pops the back
 * stack.
 */
public class AddEditFragment<T extends IntentPresenter> extends ScanConfigFragment<T> implements View.OnClickListener {

    private ClearPasswordEditText snInput;

    /** isFromQR: the serial number came from a scanned code. */
    public static Fragment newInstance(boolean isFromQR) {
        // Raw type: the presenter type is fixed later, in initPresenter.
        AddEditFragment fragment = new AddEditFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromQR", isFromQR);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.unbind_device_input_sn, container, false);
    }

    @Override
    protected void initPresenter() {
        // The cast is unchecked: mPresenter always holds a ScanPresenter, whatever T the fragment
        // was created with.
        mPresenter = (T) new ScanPresenter(this, getActivity(), this);
    }

    @Override
    protected void initView(View view) {
        ((TextView) view.findViewById(ViewIds.title_center)).setText(StringResourceIds.device_sn);
        ImageView back = view.findViewById(ViewIds.title_left_image);
        back.setBackgroundResource(DrawableRes2.title_manage_back_btn);
        back.setOnClickListener(this);
        view.findViewById(ViewIds.enter_code_next).setOnClickListener(this);
        snInput = view.findViewById(ViewIds.enter_code);
        snInput.setNeedEye(false);
    }

    @Override
    protected void initData() {
        // Only a non-empty serial number is filled in. With null or an empty string, the field
        // stays blank and keeps its default enabled state.
        String sn = DeviceAddModel.getDeviceInfo().getSn();
        if (sn != null && !sn.isEmpty()) {
            onSnParsed(sn);
            // isInputSN false, meaning scanned, disables the field, so a scanned serial number can
            // be checked but not changed.
            snInput.setEnabled(DeviceAddModel.getDeviceInfo().isInputSN());
        }
    }

    @Override
    public void onSnParsed(String sn) {
        // Moves the cursor to the end of the text. For example, "AB12CD" leaves the selection at
        // 6, ready for appending.
        snInput.setText(sn);
        snInput.setSelection(sn.length());
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == ViewIds.title_left_image) {
            // Clears the gateway held in DeviceAddModel before going back a step.
            DeviceAddModel.clearAboutGateDevice();
            getFragmentManager().popBackStack();
        } else if (id == ViewIds.enter_code_next) {
            hideSoftKeyBoard();
            String sc = DeviceAddModel.getDeviceInfo().getSc();
            // The typed text is upper-cased, so "ab12" is sent as "AB12". A null security code is
            // passed as an empty string.
            mPresenter.startActivityWithArgs(getActivity(), snInput.getText().toString().toUpperCase(), sc == null ? "" : sc);
        }
    }
}
