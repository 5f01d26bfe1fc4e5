/*
 * View callbacks around SolarIPCStorage: a list of it, a single detail, removal of one item, and
 * status, enabled, empty and int progress states. It also shows a LightTimeSectionInfo and an
 * ItemStateBean.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.LightTimeSectionInfo;
import com.mm.android.mobilecommon.entity.solarIpc.SolarIPCStorage;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

import alarm.ItemStateBean;

/**
 * Contract：太阳能IPC存储配置View
 */
public interface SolarStorageView extends IBaseView {
    void showStorageList(List<SolarIPCStorage> list);

    void showLightTimeSection(LightTimeSectionInfo lightTimeSectionInfo);

    void showStorageStatus(boolean available, String status);

    void showStorageDetail(SolarIPCStorage storageInfo);

    void setStorageEnabled(boolean enabled);

    void showStorageEmpty();

    void showStorageProgress(int status);

    /**
     * Takes a SolarIPCStorage, the same type passed to showStorageList and showStorageDetail.
     */
    void removeStorageItem(SolarIPCStorage storageInfo);

    void showStorageItem(ItemStateBean itemStateBean);
}
