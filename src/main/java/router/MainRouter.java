/*
 * Takes the start on to the main screen: goMain opens it (behind the app lock when that is on),
 * and canSkipCountrySelect tells the splash whether the country picker may be left out when a
 * country is already chosen. AppManager2 gives the one instance (getMainRouter).
 */
package router;

import android.app.Activity;
import android.os.Bundle;

import com.mm.android.mobilecommon.base.IBaseProvider;

public interface MainRouter extends IBaseProvider {

    void goMain(Activity activity, Bundle bundle);

    boolean canSkipCountrySelect();
}
