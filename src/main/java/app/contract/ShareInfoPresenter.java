/*
 * A single call saves share details: type, name, account, id, IP and port.
 */
package app.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface ShareInfoPresenter extends IBasePresenter {
    void saveShareInfo(int type, String name, String account, String id, String ip, String port);
}
