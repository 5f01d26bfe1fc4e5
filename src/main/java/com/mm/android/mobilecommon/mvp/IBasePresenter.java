/*
 * What every presenter takes from its screen: the launching Intent (activities) or the
 * arguments Bundle (fragments), handed over by the screen's initData, and onDestroy when the
 * screen goes, which releases the work the presenter still has running.
 */
package com.mm.android.mobilecommon.mvp;

import android.content.Intent;
import android.os.Bundle;

public interface IBasePresenter {

    void dispatchIntentData(Intent intent);

    void dispatchBundleData(Bundle bundle);

    void onDestroy();
}
