/*
 * The rank page class the navigation provider hands out (getRankActivityClass); no screen of the
 * app starts it yet, so it is a plain activity.
 */
package com.mm.android.phone.devicemanager;

import com.mm.android.mobilecommon.base.BaseActivity;

public class DialogActivity extends BaseActivity {
}
