/*
 * The alarm-box page of the devices linked to a part.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_alarmbox.box;

import com.mm.android.mobilecommon.base.BaseActivity;

public class LinkDeviceListActivity extends BaseActivity {
}
