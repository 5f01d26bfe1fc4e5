/*
 * The DMSS app's home module: its page is the favorites page the home tab shows for the favorite group.
 */
package com.mm.android.provider;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import app.provider.HomeProvider;
import session.AppManager2;

public class DmssHomeProvider implements HomeProvider {

    @Override
    public Fragment getFragment() {
        return AppManager2.getFragmentProvider().getMainFragment();
    }

    @Override
    public boolean hasPasswordPermission() {
        return !TextUtils.isEmpty(AppManager2.getAccountProvider().getPassword());
    }
}
