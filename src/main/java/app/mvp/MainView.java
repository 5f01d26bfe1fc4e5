/*
 * View contract driven by the main-screen presenter. It toggles the menu and loading states, and
 * shows an upgrade tip, a notice dialog, a device dialog and menu items. It also navigates to a
 * function with a Bundle and answers whether a notice is shown or an upgrade is needed.
 */
package app.mvp;

import android.os.Bundle;

import com.mm.android.base.devicemain.MainNativationHelper;
import com.mm.android.mobilecommon.entity.MenuItem;
import com.mm.android.mobilecommon.mvp.IBaseView;
import com.mm.android.phone.main.NoticeDialogFragment;

import java.util.List;

public interface MainView extends IBaseView {

    void setMenuVisible(boolean visible);

    void setLoading(boolean loading);

    void showUpgradeTip(String desc, String time, String url);

    void showNotice(NoticeDialogFragment dialog);

    void showDialog(String title, String uuId, String model);

    void showMenu(List<MenuItem> mMenuList);

    void onFunctionModeChanged(MainNativationHelper.FunctionMode functionMode, Bundle bundle);

    boolean isNoticeShown();

    boolean isUpgradeNeeded();
}
