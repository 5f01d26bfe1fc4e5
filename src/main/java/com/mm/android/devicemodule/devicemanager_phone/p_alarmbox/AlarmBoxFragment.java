/*
 * The alarm-box home page.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_alarmbox;

import androidx.fragment.app.Fragment;

public class AlarmBoxFragment extends Fragment {
}
