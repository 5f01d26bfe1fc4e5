/*
 * Declares the presenter of the doorbell chime screen met while adding a doorbell: the chime type
 * pick, the linked ring devices and ring sound, saving, and the skip prompt.
 */
package app.adddevice.contract;

import android.content.Intent;

import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

import java.util.ArrayList;

public interface RingtoneSettingPresenter extends IBasePresenter {
    void saveSettings(int mode);

    void showExitDialog();

    ArrayList<String> getSelectedRings();

    DeviceEntity getDeviceEntity();

    void setSceneIndex(int index);

    void onConfirm();

    void handleActivityResult(int requestCode, int resultCode, Intent data);
}
