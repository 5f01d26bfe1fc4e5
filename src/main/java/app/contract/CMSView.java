/*
 * View callbacks that show a CMSInfo, a ButtonElement, int index and status values, an enabled
 * flag, a dialog and an empty state.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.arc.ButtonElement;
import com.mm.android.mobilecommon.entity.arc.CMSInfo;
import com.mm.android.mobilecommon.mvp.IBaseView;

/**
 * Contract：CMS View
 */
public interface CMSView extends IBaseView {
    void showCmsInfo(CMSInfo cmsInfo);

    void showCmsIndex(int index);

    void showCmsButton(ButtonElement buttonElement);

    void showCmsStatus(int addOrUpdate);

    void setCmsEnabled(boolean enabled);

    void showCmsDialog();

    void showCmsEmpty();
}
