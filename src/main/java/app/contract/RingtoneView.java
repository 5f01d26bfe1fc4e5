/*
 * View contract over IBaseView that receives a RingstoneConfig and an int volume, has play, stop,
 * hide and empty calls, and returns a Device.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.ring.RingstoneConfig;
import com.mm.android.mobilecommon.mvp.IBaseView;

public interface RingtoneView extends IBaseView {

    void showRingConfig(RingstoneConfig config);

    void stopRing();

    void setRingVolume(int volume);

    void playRing();

    void showRingEmpty();

    Device getDevice();

    void hideRingConfig();
}
