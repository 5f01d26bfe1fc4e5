/*
 * Adds live-view needs to the play presenter: building a Device from a Bundle and setting it,
 * querying talk, sound, pause and window-selection state, building a preview Intent, and releasing
 * the player and its cache.
 */
package app.play.view;

import android.content.Intent;
import android.os.Bundle;

import com.mm.android.mobilecommon.entity.db.Device;

public interface LivePresenterBase extends PlayPresenter {

    Device parseDevice(Bundle args);

    void setDevice(Device device);

    boolean isTalking();

    boolean isSoundOn();

    int[] getSelectedWindows();

    Intent createPreviewIntent(byte[][] av);

    void clearCache();

    void releasePlayer();

    boolean isPaused();
}
