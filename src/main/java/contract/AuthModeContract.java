/*
 * Presenter side of the authorization-mode chooser: the chosen mode (0 safe, 1 compatible).
 */
package contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface AuthModeContract extends IBasePresenter {

    void setAuthMode(int type);

    int getAuthMode();
}
