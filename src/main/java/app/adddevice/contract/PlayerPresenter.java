/*
 * Declares the presenter of the device detail step of adding a device: saving the form, the room
 * number lookup, the TCM and Bluetooth network-config flows, the exit prompt, and the previews it
 * opens, plus Activity results forwarded from the view.
 */
package app.adddevice.contract;

import android.content.Intent;
import android.os.Bundle;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface PlayerPresenter extends IBasePresenter {
    void stopRoomAdd();

    void savePreview();

    void cancelWaiting();

    void refreshView(boolean credentialReady);

    boolean handleTcm();

    void checkBluetoothState();

    String getRoomNumShowText();

    void updateAddMode();

    void openCloudPreview(Bundle bundle);

    void loadChannelList();

    int getDeviceModule2();

    void handleBluetoothConfig(boolean isWifiConfigDone);

    void exitPage();

    /**
     * Forwards an Activity result with its request code, result code and Intent.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
