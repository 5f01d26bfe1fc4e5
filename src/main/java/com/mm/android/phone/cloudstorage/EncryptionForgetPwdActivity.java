/*
 * The cloud storage "forgot encryption password" page the fragment provider names
 * (getSettingsClass); no screen of the app starts it yet, so it is a plain activity.
 */
package com.mm.android.phone.cloudstorage;

import com.mm.android.mobilecommon.base.BaseActivity;

public class EncryptionForgetPwdActivity extends BaseActivity {
}
