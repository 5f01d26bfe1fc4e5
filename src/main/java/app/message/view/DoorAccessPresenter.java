/*
 * Presenter contract for door access records: starts a load and receives the loaded
 * PushDoorAccessInfo list.
 */
package app.message.view;

import com.mm.android.mobilecommon.mm.db.PushDoorAccessInfo;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

import java.util.List;

/**
 * 门禁
 */
public interface DoorAccessPresenter extends IBasePresenter {
    void loadDoorAccessRecords();

    void onDoorAccessLoaded(List<PushDoorAccessInfo> pushDoorAccessInfoList);
}
