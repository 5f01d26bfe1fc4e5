/*
 * Declares record-related screens and popups another module supplies. It covers fragments for
 * record lists, details, search, download, playback, calendar and events, several PopupWindow
 * builders, and calls that start record playback or download. Most builders need only a Context,
 * while menu popups also take an anchor View.
 */
package app.provider;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.mm.android.mobilecommon.base.IBaseProvider;
import com.mm.android.mobilecommon.entity.RecordInfo;

public interface PopupProvider extends IBaseProvider {
    Fragment getRecordDetailFragment(RecordInfo recordInfo);

    Fragment getFileFragment(String deviceId);

    /**
     * The Bundle comes first and the Context last here, unlike the popup builders that take only a
     * Context.
     */
    void startRecordPlayer(Bundle bundle, int recordType, Context context);

    PopupWindow createFilterPopup(Context context);

    Fragment newRecordListFragment(Bundle bundle);

    Fragment newRecordDetailFragment(Bundle bundle);

    boolean isRecordShown(Fragment fragment);

    PopupWindow createSortPopup(Context context);

    Fragment newRecordSearchFragment(Bundle bundle);

    boolean isSearchShown(Fragment fragment);

    PopupWindow createDatePopup(Context context);

    /**
     * queryAll and byType are adjacent booleans, and Strings sit at both ends; swapped same-typed
     * arguments compile, so keep the order.
     */
    String buildRecordQuery(String deviceId, int channelId, boolean queryAll, boolean byType, String date);

    PopupWindow createChannelPopup(Context context);

    PopupWindow createMenuPopup(View anchor, Context context);

    Fragment newDownloadFragment(Bundle bundle);

    Fragment newRecordPlaybackFragment(Bundle bundle);

    Fragment newRecordPageFragment(Bundle bundle, int tabConfig);

    Fragment newEventFragment(Bundle bundle);

    void openRecordPage(Bundle bundle, int tabIndex);

    Fragment newCalendarFragment(Bundle bundle);

    /**
     * Ten arguments, eight of them Strings with one long duration between them; a misordered
     * String compiles without warning.
     */
    void startRecordDownload(FragmentActivity activity, String deviceId, String channelId, String startTime, String endTime, String title, long duration, String path, String mode, String behavior);

    Fragment newThumbnailFragment(Bundle bundle);

    PopupWindow createShareMenu(View anchor, Context context);

    PopupWindow createTimePopup(Context context);

    PopupWindow createMoreMenu(View anchor, Context context);

    PopupWindow createStatusPopup(Context context);

    PopupWindow createLoadingPopup(Context context);

    Fragment newRecordSettingsFragment(Bundle bundle);

    PopupWindow createErrorPopup(Context context);

    void showRecordAction(Activity activity, Bundle bundle, int actionId, View anchor, String tag);
}
