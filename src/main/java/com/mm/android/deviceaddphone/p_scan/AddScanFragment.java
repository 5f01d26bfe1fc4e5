/*
 * The scan page of device adding: the camera reads the device's QR code (or a device card), and
 * ScanPresenter parses it and opens the next step. The link below the camera opens the
 * serial-number page instead. newInstanceWithFlag opens the page for unbinding a device
 * ("KeyUnbindMode").
 */
package com.mm.android.deviceaddphone.p_scan;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.mm.android.dhqrscanner.DHScannerView;
import com.mm.android.dhqrscanner.ScanResult;
import com.mm.android.mobilecommon.utils.UIUtils;

import app.adddevice.contract.IntentPresenter;
import app.deviceadd.navigation.DeviceAddNavigator;
import app.deviceadd.presenter.ScanPresenter;
import com.ralrevel.add_device.StringResourceIds;

/**
 * Scan page built in code rather than from a layout. After a decode, the ConfigView answers
 * inherited from ScanConfigFragment take over, fed by the presenter made in initPresenter.
 */
public class AddScanFragment<T extends IntentPresenter> extends ScanConfigFragment<T> {

    /**
     * Created in onCreateView and then used by initView, onResume and unInitView, so none of those
     * may run before the view is built or they hit a null field.
     */
    private DHScannerView scannerView;

    public static Fragment newInstance() {
        // Fragment without arguments, so it has no "KeyUnbindMode" entry.
        return new AddScanFragment();
    }

    public static Fragment newInstanceWithFlag() {
        AddScanFragment fragment = new AddScanFragment();
        Bundle bundle = new Bundle();
        // Kept in the fragment's arguments, so the flag is still there when the fragment is
        // recreated.
        bundle.putBoolean("KeyUnbindMode", true);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout layout = new FrameLayout(inflater.getContext());
        scannerView = new DHScannerView(inflater.getContext());
        layout.addView(scannerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView manualInput = new TextView(inflater.getContext());
        // 16 dp is converted to pixels for the current screen and used as padding on all four
        // sides, which also widens the area that takes the tap.
        int padding = UIUtils.dip2px(inflater.getContext(), 16);
        manualInput.setPadding(padding, padding, padding, padding);
        manualInput.setText(StringResourceIds.add_device_input_sn);
        // Opens the edit page with false, whereas goBindDevice opens it with true for a serial
        // number already known.
        manualInput.setOnClickListener(v -> DeviceAddNavigator.showAddEdit(this, false));
        // Added after the scanner, so the FrameLayout draws it on top, centred on the bottom edge.
        layout.addView(manualInput, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        return layout;
    }

    @Override
    protected void initPresenter() {
        // The presenter gets this fragment as both of its view arguments, and the result is cast
        // to the type parameter T.
        mPresenter = (T) new ScanPresenter(this, getActivity(), this);
    }

    @Override
    protected void initView(View view) {
        scannerView.setDecodeListener(this::onScanResult);
        scannerView.attach(getActivity());
    }

    @Override
    protected void initData() {
    }

    private void onScanResult(ScanResult result) {
        // A missing result or missing text is passed on as an empty string, so the presenter never
        // receives null from here.
        mPresenter.setIntentAction(result == null || result.getText() == null ? "" : result.getText());
    }

    /** Coming back to the page reads the next code. */
    @Override
    public void onResume() {
        super.onResume();
        // Decoding restarts on every resume, so a code can be read again after coming back from a
        // later step.
        scannerView.resumeDecode();
    }

    @Override
    protected void unInitView() {
        // Detaches using the activity that initView handed to attach.
        scannerView.detach(getActivity());
    }
}
