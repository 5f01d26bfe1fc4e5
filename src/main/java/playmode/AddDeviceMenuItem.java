/*
 * One way of carrying out a play window's device work (ability queries, PTZ, light and sound
 * switches, record fetches) for one kind of device platform. PlayModeManager picks the mode for
 * each window and forwards the window's calls to it.
 */
package playmode;

import android.content.Context;

import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.playmodule.dipatcher.PTZDispatcher;
import com.mm.android.playmodule.helper.WindowInfo;

import app.playback.RecordQueryParams;

public interface AddDeviceMenuItem {

    void queryChannelAbilityStatus(int vindex, WindowInfo windowInfo);

    /**
     * Drops the pending work of one window.
     */
    void cancelBusinessHandler(int VIndex);

    void cancelAllBusinessHandlers();

    void onPtzOperation(PTZDispatcher.PtzOperationType type, boolean isBegin, WindowInfo windowInfo, boolean isControlPtz);

    /**
     * Direction PTZ sent straight through the device's network SDK; a mode without one treats it
     * as an ordinary PTZ operation.
     */
    default void onPtzDirectionControl(PTZDispatcher.PtzOperationType type, boolean isBegin, WindowInfo windowInfo, boolean isControlPtz) {
        onPtzOperation(type, isBegin, windowInfo, isControlPtz);
    }

    void onDeviceConfigChanged(Device deviceConfig, int channelNum, int type, int streamType, String mode);

    void onLightOrSoundModeChanged(int winIndex, boolean light, int streamType, boolean open);

    void refreshWindowState(WindowInfo info, boolean isFTK);

    void bindDeviceChannel(String deviceSn, int channelId, Context context);

    /**
     * Fetches the device's records for the query; a mode that keeps no records does nothing.
     */
    default void fetchDeviceRecord(RecordQueryParams params) {
    }
}
