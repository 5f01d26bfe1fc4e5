/*
 * Declares user role checks, fragment and dialog helpers, and a large group of rank operations
 * covering loading, caching, titles, dialogs, state saving and status flags. The rank cache comes
 * back as a Pair of a long and a list of ShowEngineerRankBean. Most status queries are plain
 * booleans with no arguments.
 */
package app.provider;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.mm.android.mobilecommon.base.IBaseProvider;
import com.mm.android.mobilecommon.entity.user.ShowEngineerRankBean;

import java.util.List;

public interface UserProvider2 extends IBaseProvider {
    boolean isAdmin();

    DialogFragment getAlertDialog();

    Class getSearchResultClass();

    void openProfile(Activity activity, Bundle bundle);

    String[] splitValues(String text, boolean includeEmpty);

    void showTip(Context context, String text, int duration);

    /**
     * android.util.Pair exposes the long as first and the bean list as second.
     */
    Pair<Long, List<ShowEngineerRankBean>> getRankCache();

    void handleRankResult(Bundle bundle);

    void setRankList(List<ShowEngineerRankBean> rankList);

    boolean isRankVisible();

    String getRankTitle();

    void replaceFragment(Fragment fragment, int containerId, String tag);

    boolean isOpened();

    void pushFragment(Fragment fragment);

    void refreshRank();

    boolean isEngineer();

    boolean isDeleted();

    void startRankActivity(Activity activity, int tabDisplay, String h5ProType);

    void startActivityWithResult(Activity activity, Bundle bundle, int requestCode);

    String getRankDescription();

    void showRankDialog(Context context, String content, String tag);

    /**
     * The class is named by a String, so a wrong name is not caught at compile time.
     */
    void showFragmentDialog(FragmentActivity activity, String className, int sortType);

    boolean isTablet();

    boolean isRankEnabled();

    Class getRankClass();

    void setRankTitle(String title);

    void loadRankPage(Fragment fragment, List<Integer> indexList, String devId, boolean autoRefresh);

    boolean canRefresh();

    /**
     * account and deviceIdsJson, and later alias, remark and title, are neighbouring Strings
     * beside two longs; swapped Strings still compile, so keep the declared order.
     */
    boolean saveRankRecord(long notificationId, String account, String deviceIdsJson, long bindId, int bindType, String alias, String remark, String title);

    /**
     * Takes a two-dimensional byte array, so each inner buffer may have a different length.
     */
    void saveBinaryState(Bundle bundle, byte[][] buffers);

    void removeRank(String name);

    boolean isRankLoaded();

    boolean isRankEmpty();

    void updateRank(String deviceId, String payload);

    String getRankId();

    void clearRank();

    boolean isRankExpired();

    boolean isSelected();

    String getRankUrl();

    boolean isLoading();

    void openRankWeb(Activity activity, String value, int sign);

    boolean isNightMode();

    /**
     * Two int indices, display first and edit second.
     */
    void setRankRange(int displayIndex, int editIndex);

    boolean isRankPending();

    boolean isRankReady();

    boolean hasRank();

    String getRankName(String deviceId);

    long getRankTime();

    boolean isRankSorted();

    void showRankFragment(Fragment fragment);

    boolean isRankFull();

    boolean isRankUpdated();

    boolean isActive();

    DialogFragment getRankDialog();

    void saveRankState(Bundle bundle);

    String formatRankText(Context context, int uploadState, String description);

    boolean isInRank();
}
