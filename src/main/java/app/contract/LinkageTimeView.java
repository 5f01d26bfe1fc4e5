/*
 * View contract over IBaseView for one NET_CFG_DISABLE_LINKAGE_TIME_SECTION. It takes the section
 * and an enabled flag, and has separate success and failure callbacks for saving.
 */
package app.contract;

import com.company.NetSDK.NET_CFG_DISABLE_LINKAGE_TIME_SECTION;
import com.mm.android.mobilecommon.mvp.IBaseView;

public interface LinkageTimeView extends IBaseView {

    void setLinkageEnabled(boolean enabled);

    void showSaveSuccess();

    void showDisableTime(NET_CFG_DISABLE_LINKAGE_TIME_SECTION section);

    void showSaveFailed();
}
