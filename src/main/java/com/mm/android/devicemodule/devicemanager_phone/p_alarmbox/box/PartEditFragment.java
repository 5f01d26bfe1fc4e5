/*
 * The alarm-box part edit page that PartDetailActivity switches to.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_alarmbox.box;

import androidx.fragment.app.Fragment;

public class PartEditFragment extends Fragment {
}
