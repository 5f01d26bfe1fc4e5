/*
 * Imports the devices of a device card QR code that is protected by a password: the user types
 * the password, and the card's devices are imported when it matches the card. A wrong password is
 * said and the page stays; an import ends device adding.
 */
package com.mm.android.deviceaddphone.p_qrcard;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.mm.android.deviceaddbase.helper.DeviceImporter;
import com.mm.android.deviceaddphone.AddStepTipFragment;
import com.ralrevel.add_device.StringResourceIds;

import java.util.List;
import java.util.Map;

public class ImportQRCodeDePwdFragment extends AddStepTipFragment {

    private static final String KEY_CARD = "sn";

    private EditText passwordInput;

    /** sn is the scanned text of the card. */
    public static Fragment newInstance(String sn) {
        ImportQRCodeDePwdFragment fragment = new ImportQRCodeDePwdFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_CARD, sn);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getTitleRes() {
        return StringResourceIds.import_text;
    }

    @Override
    protected int getTipRes() {
        return StringResourceIds.import_device_hint;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        passwordInput = new EditText(view.getContext());
        passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        pageLayout.addView(passwordInput, 2);
    }

    @Override
    protected void onNextClick() {
        String card = getArguments() == null ? null : getArguments().getString(KEY_CARD);
        if (card == null) {
            return;
        }
        Map<Integer, List<Integer>> result = DeviceImporter.getInstance().importDevicesVerified(card, passwordInput.getText().toString());
        if (result.containsKey(-66)) {
            toast(StringResourceIds.common_msg_pwd_modify_pwd_error);
            return;
        }
        toast(StringResourceIds.import_device_card_success);
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
