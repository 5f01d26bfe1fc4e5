/*
 * Declares the doorbell chime view: it shows the linked rings and the chosen ring sound, enables
 * saving, and reports the saved device before it closes.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface AlarmView extends IBaseView {
    void setSaveEnabled(boolean enabled);

    void showAboutValue(String text);

    void showRingValue(String text);

    void notifySaveAndFinish();
}
