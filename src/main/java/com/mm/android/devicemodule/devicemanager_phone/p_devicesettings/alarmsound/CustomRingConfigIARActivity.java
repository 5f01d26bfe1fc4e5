/*
 * The ring chooser the siren page opens for a channel with the IAR ability: the same ring list
 * and result as CustomRingConfigActivity.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.alarmsound;

public class CustomRingConfigIARActivity extends CustomRingConfigActivity {
}
