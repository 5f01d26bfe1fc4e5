/*
 * The main router. goMain hands the activity and its bundle to the fragment provider's
 * onPlayerCreate, which opens CCTVMainActivity, or first the authentication screen when the app
 * lock is on. The country picker may be skipped once a first country has been chosen.
 */
package com.mm.android.provider;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import app.ralbera.ConfigPrefs;
import router.MainRouter;
import session.AppManager2;

public class DmssMainRouter implements MainRouter {

    private Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public void goMain(Activity activity, Bundle bundle) {
        AppManager2.getFragmentProvider().onPlayerCreate(activity, bundle);
    }

    @Override
    public boolean canSkipCountrySelect() {
        return !TextUtils.isEmpty(ConfigPrefs.getFirstSelectCountry(context));
    }
}
