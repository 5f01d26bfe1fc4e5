/*
 * The play module's jobs other modules reach through AppManager2 (getPlayProvider, getPlayManager,
 * getPlayService, playModule, getPlayModule): opening the play page for the devices or channels a
 * bundle names, creating the preview and door call pages, telling play pages apart, and the text
 * of a play error code.
 */
package app.provider;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.mm.android.mobilecommon.base.IBaseProvider;

public interface PlayProvider extends IBaseProvider {

    /**
     * Opens the play page of playType (an AppDefine.PlayType ordinal) for what bundle names.
     */
    void startPlay(Bundle bundle, int playType, Context context);

    /**
     * As startPlay with a context, started from the application context.
     */
    void startPlay(Bundle bundle, int playType);

    /**
     * As startPlay, with target (named transitionName) moving into the play page.
     */
    void startPlayWithTransition(Activity activity, Bundle bundle, int playType, View target, String transitionName);

    Fragment createPreviewFragment(Bundle bundle);

    Fragment createDoorPreviewFragment(Bundle bundle);

    Fragment createDoorCallFragment(Bundle bundle);

    Fragment createDualEyeDoorCallFragment(Bundle bundle);

    boolean isPlayFragment(Fragment fragment);

    /**
     * True for play pages that are shown in portrait only.
     */
    boolean isPortraitFragment(Fragment fragment);

    /**
     * The text of a play error code; type "talk" picks the talk messages.
     */
    String getErrorMessage(Context context, int code, String type);
}
