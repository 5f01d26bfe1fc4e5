/*
 * What a message playback/preview fragment calls on its presenter as its play window comes up
 * and as the screen turns: the window was created with its page and window count, and the screen
 * mode changed.
 */
package playview;

import com.android.dhsdk.play.windowcomponent.window.PlayWindow;
import com.mm.android.playmodule.helper.PlayHelper;

public interface PlayDelegate {

    void onWindowCreated(int pageIndex, int windowCount, PlayWindow window);

    void onScreenModeChanged(PlayHelper.ScreenMode screenMode);
}
