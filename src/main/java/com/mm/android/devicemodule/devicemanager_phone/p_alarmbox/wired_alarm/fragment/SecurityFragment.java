/*
 * The wired alarm's security page.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_alarmbox.wired_alarm.fragment;

import androidx.fragment.app.Fragment;

public class SecurityFragment extends Fragment {
}
