/*
 * View contract for door access records: shows an error message or the loaded PushDoorAccessInfo
 * list.
 */
package app.message.view;

import com.mm.android.mobilecommon.mm.db.PushDoorAccessInfo;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

/**
 *
 * 门禁
 */
public interface DoorAccessView extends IBaseView {
    void showErrorMessage(String errorMessage);

    void showDoorAccessList(List<PushDoorAccessInfo> pushDoorAccessInfoList);
}
