/*
 * View contract for one UniPushCenterMessageInfo: shows its detail and is told when it is deleted
 * or read.
 */
package app.message.view;

import com.mm.android.mobilecommon.entity.message.UniPushCenterMessageInfo;
import com.mm.android.mobilecommon.mvp.IBaseView;

public interface PushDetailView extends IBaseView{

    void showPushDetail(UniPushCenterMessageInfo uniPushCenterMessageInfo);

    void onPushDeleted(UniPushCenterMessageInfo uniPushCenterMessageInfo);

    void onPushRead(UniPushCenterMessageInfo uniPushCenterMessageInfo);
}
