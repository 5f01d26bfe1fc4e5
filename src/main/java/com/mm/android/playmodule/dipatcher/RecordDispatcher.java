/*
 * Starts, stops and lists recorded playback for a window by handing the work to the mode manager.
 * startRecord packs the query parameters into a RecordRequestCell, stores it in the window's
 * custom data, picks the window's play mode (PaaS or common), and only after that issues the query.
 */
package com.mm.android.playmodule.dipatcher;

import com.mm.android.mobilecommon.entity.PBRecordType;
import com.mm.android.playmodule.base.BasePresenter;
import com.mm.android.playmodule.manager.DMSSPlayManager;
import com.mm.android.playmodule.manager.PlayModeManager;
import com.mm.android.playmodule.mvp.model.PlayModel;
import com.mm.android.playmodule.mvp.presenter.AbstractPlayPresenter;
import app.play.view.PlayView;
import app.playback.RecordQueryParams;
import playinfo.RecordRequestCell;

import java.lang.ref.WeakReference;
import java.util.Date;

/**
 * Description: 录像事件
 */
public class RecordDispatcher<T extends PlayView, F extends PlayModel> extends BasePresenter<T,F> {

    public RecordDispatcher(WeakReference<T> reference,
                            F model,
                            DMSSPlayManager playManager,
                            PlayModeManager modeManager,
                            AbstractPlayPresenter presenter) {
        super(reference,model,playManager,modeManager,presenter);
    }

    public void stopRecord() {
        modeManager.stopCurrentTask();
    }

    public void startRecord(RecordQueryParams params) {
        // The page number in params serves as the window index for both the custom data and the
        // play mode.
        int windex = params.getPageNo();
        Date begin = params.getStartTime();
        Date end = params.getEndTime();
        int channel = params.getChannel();
        PBRecordType recordType = params.getRecordType();
        // The reverse flag (a device not on the second platform) goes into the request cell and
        // also picks the common mode; otherwise the PaaS mode.
        boolean isDownload = params.isReverse();
        RecordRequestCell recordRequestCell = new RecordRequestCell(channel, begin, end, recordType, isDownload, params.getEventType());
        playManager.putCustomData(windex, "recordRequestCell", recordRequestCell);
        // Adds a second entry keyed by the event type, with a null value, next to the request
        // cell.
        playManager.putCustomData(windex, params.getEventType(), null);
        if (isDownload)
            modeManager.switchToCommonMode(windex);
        else
            modeManager.switchToPaasMode(windex);

        modeManager.onPlayEvent(params);
    }

    public void queryRecordFiles(int windex) {
        modeManager.onWindowStateChanged(windex);
    }

}
