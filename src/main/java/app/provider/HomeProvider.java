/*
 * The home module other modules reach through AppManager2.getHomeProvider: the home page and what
 * the home knows of the signed-in account.
 */
package app.provider;

import androidx.fragment.app.Fragment;

import com.mm.android.mobilecommon.base.IBaseProvider;

public interface HomeProvider extends IBaseProvider {

    /**
     * A new home page (the device list tab).
     */
    Fragment getFragment();

    /**
     * Whether the signed-in account has a password of its own (an account signed in with a token
     * has none), which password-guarded actions ask for.
     */
    boolean hasPasswordPermission();
}
