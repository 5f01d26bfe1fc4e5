/*
 * The cloud storage sign-in page the fragment provider names (getMonitorFragment); no screen of
 * the app shows it yet, so it is a plain page.
 */
package com.mm.android.phone.storage.view;

import com.mm.android.mobilecommon.base.BaseFragment;

public class CloudStorageLoginFragment extends BaseFragment {
}
