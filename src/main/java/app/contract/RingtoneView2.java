/*
 * View callbacks for a RingstoneConfig, a playing state and an empty state.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.ring.RingstoneConfig;
import com.mm.android.mobilecommon.mvp.IBaseView;

/**
 * Contract：设置铃声View
 */
public interface RingtoneView2 extends IBaseView {
    void showRingtoneConfig(RingstoneConfig ringstoneConfig);

    /**
     * Takes the file name String first, then a boolean named clearAnimation.
     */
    void setRingtonePlaying(String mSelectFileName,boolean clearAnimation);

    void showRingtoneEmpty();
}
