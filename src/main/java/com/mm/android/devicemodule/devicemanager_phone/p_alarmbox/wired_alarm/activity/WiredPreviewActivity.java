/*
 * The wired alarm's preview page.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_alarmbox.wired_alarm.activity;

import com.mm.android.mobilecommon.base.BaseActivity;

public class WiredPreviewActivity extends BaseActivity {
}
