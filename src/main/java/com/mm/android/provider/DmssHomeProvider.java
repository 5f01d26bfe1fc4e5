/*
 * The DMSS app's home module: its home page is the home tab the fragment provider builds.
 */
package com.mm.android.provider;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import app.provider.HomeProvider;
import session.AppManager2;

public class DmssHomeProvider implements HomeProvider {

    @Override
    public Fragment getFragment() {
        return AppManager2.getFragmentProvider().getSearchFragment(true);
    }

    @Override
    public boolean hasPasswordPermission() {
        return !TextUtils.isEmpty(AppManager2.getAccountProvider().getPassword());
    }
}
