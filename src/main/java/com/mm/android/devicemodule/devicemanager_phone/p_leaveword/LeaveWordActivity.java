/*
 * The door station's leave-word page, as the device module names it (DeviceModuleNavigator's
 * getEmptyClass). Nothing opens it, and its list (LeaveWordInfo and its presenter) is not in the
 * tree, so it has no body.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_leaveword;

import com.mm.android.mobilecommon.base.BaseActivity;

public class LeaveWordActivity extends BaseActivity {
}
