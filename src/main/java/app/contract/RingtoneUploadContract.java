/*
 * Presenter contract of the custom ring upload page (RingtoneUploadPresenter2): upload the
 * recorded ring under a name, and check that no ring of the device already has that name.
 */
package app.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface RingtoneUploadContract extends IBasePresenter {

    void uploadRingtone(String name);

    boolean isRingtoneNameExists(String ringName);
}
