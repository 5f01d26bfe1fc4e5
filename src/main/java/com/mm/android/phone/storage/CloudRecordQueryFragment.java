/*
 * The cloud record query page the fragment provider names (getHelpFragment); no screen of the
 * app shows it yet, so it is a plain page.
 */
package com.mm.android.phone.storage;

import com.mm.android.mobilecommon.base.BaseFragment;

public class CloudRecordQueryFragment extends BaseFragment {
}
