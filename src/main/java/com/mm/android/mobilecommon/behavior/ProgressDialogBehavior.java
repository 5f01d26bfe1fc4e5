/*
 * The provider that shows and hides the app-wide wait dialog over the current top screen.
 */
package com.mm.android.mobilecommon.behavior;

import com.mm.android.mobilecommon.base.IBaseProvider;

public interface ProgressDialogBehavior extends IBaseProvider {

    void showProgressDialog();

    void hindProgressDialog();
}
