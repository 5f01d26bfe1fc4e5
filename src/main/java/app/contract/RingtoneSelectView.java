/*
 * View callbacks that list ringtones and apply a name with a RingstoneConfig.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.ring.RingstoneConfig;
import com.mm.android.mobilecommon.mvp.IBaseView;

/**
 * Contract：选择铃声View
 */
public interface RingtoneSelectView extends IBaseView {
    void showRingtoneList();

    void applyRingtone(String name, RingstoneConfig ringstoneConfig);
}
