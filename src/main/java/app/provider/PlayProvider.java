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
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

import com.mm.android.mobilecommon.base.IBaseProvider;

import java.util.List;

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

    /**
     * The play pages' pop-up windows, built for activity (PopWindowFactory casts them to its
     * BasePopWindow).
     */
    PopupWindow createZoomFocusPopWindow(Activity activity);

    PopupWindow createPtzPopWindow(Activity activity);

    PopupWindow createRainbrushPopWindow(Activity activity);

    PopupWindow createAperturePopWindow(Activity activity);

    PopupWindow createPirPopWindow(Activity activity);

    PopupWindow createTalkPopWindow(Activity activity);

    PopupWindow createPtzPresentPopWindow(Activity activity);

    PopupWindow createFilterPopWindow(Activity activity);

    /**
     * Pop-ups placed over or beside view (the preview's play window container).
     */
    PopupWindow createFloatMenuPopWindow(View view, Activity activity);

    PopupWindow createAddCruisePopWindow(View anchorView, Activity activity);

    PopupWindow createAddCruiseHomePopWindow(View anchorView, Activity activity);

    /**
     * The play container of host shows title for the devices of windowIndexes (its empty state
     * when there are none).
     */
    void showWindowDevices(Fragment host, List<Integer> windowIndexes, String title, boolean show);

    /**
     * The play container of host takes down the title showWindowDevices put up.
     */
    void hideWindowControls(Fragment host);

    /**
     * A play page turned to landscape: its window goes full screen (phones, unless the app turns
     * full screen off).
     */
    void onLandscape(Fragment host);

    /**
     * Shows the snapshot (picture or short video) an alarm box message carries, downloading it
     * when it is not saved yet.
     */
    void showSnapImage(androidx.fragment.app.FragmentActivity activity, String msgId, String eventId, String msgType,
                       String deviceName, String areaName, long msgTime, String fileAddrExtensionType,
                       String srcImageArray, String snapUploadStatus);
}
