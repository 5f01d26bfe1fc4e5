/*
 * Scans a code for the page that opened it and answers in the form that page reads, chosen by
 * the "type" extra. The scan itself runs in DHBScanActivity, which returns the text in "data".
 * "shareCompany" (deposit): the text is the company's code, returned as "companyId";
 * "homeDeviceShare" (share to a user): the text is posted as DMSSCommonEvent
 * "h5_share_device_scan" with the text under "result"; any other type (such as "resetPwd"): the
 * text is returned as "result". A cancelled scan ends the page with RESULT_CANCELED.
 */
package com.mm.android.devicemodule.devicemanager_base.views;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.landatix.media.scanner.DHBScanActivity;
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent;

import org.greenrobot.eventbus.EventBus;

public class CaptureActivity extends Activity {
    private static final int REQUEST_SCAN = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(this, DHBScanActivity.class), REQUEST_SCAN);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_SCAN) {
            return;
        }
        String text = data != null ? data.getStringExtra("data") : null;
        if (resultCode != RESULT_OK || TextUtils.isEmpty(text)) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        String type = getIntent().getStringExtra("type");
        if ("homeDeviceShare".equals(type)) {
            Bundle bundle = new Bundle();
            bundle.putString("result", text);
            EventBus.getDefault().post(new DMSSCommonEvent("h5_share_device_scan", bundle));
            setResult(RESULT_OK);
        } else if ("shareCompany".equals(type)) {
            Intent result = new Intent();
            result.putExtra("companyId", text);
            setResult(RESULT_OK, result);
        } else {
            Intent result = new Intent();
            result.putExtra("result", text);
            setResult(RESULT_OK, result);
        }
        finish();
    }
}
