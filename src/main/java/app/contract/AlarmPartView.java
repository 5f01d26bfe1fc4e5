/*
 * View callbacks that show alarm parts, external sensors and outputs, int indices, a range, a
 * count, a toast String, and loading, empty and saved states.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.arc.ExternalOutputElement;
import com.mm.android.mobilecommon.entity.arc.ExternalSensorBean;
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

/**
 * Contract：防区View
 */
public interface AlarmPartView extends IBaseView {
    void loadAlarmPartListSuccess(List<AlarmPartEntity> alarmPartEntityList);

    /**
     * The sensor list comes first and the output list second.
     */
    void loadExternalChannelsSuccess(List<ExternalSensorBean> inputList,List<ExternalOutputElement> outputList);

    void deleteInputChannelSuccess(int index);

    void deleteOutputChannelSuccess(int k);

    void onSnapshotSuccess(String text);

    void loadAlarmPartListFailed();

    void onOutputListEmpty();

    /**
     * Takes two ints named typeFullScreen and mTypeLiList, in that order.
     */
    void updateOutputStatusSuccess(int typeFullScreen, int mTypeLiList);

    void deleteAlarmPartSuccess(int size);

    void onSnapshotFailed();
}
