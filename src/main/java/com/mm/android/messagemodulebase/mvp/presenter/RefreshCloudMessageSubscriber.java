/*
 * Receives the cached window reloaded at the end of RefreshCloudMessageTask and turns it into
 * messages for HistoryMsgHandler. A non-empty list is narrowed to the selected event types unless
 * the type is ALL, then posted as what 1 even if filtering empties it. An empty or null list posts
 * arg1 4003. An error posts a bare what 2, which the handler treats as a failure.
 */
package com.mm.android.messagemodulebase.mvp.presenter;

import com.mm.android.mobilecommon.entity.message.UniAlarmMessageInfo;
import com.mm.android.mobilecommon.utils.LogUtil;

import java.util.List;

import rx.Subscriber;

class RefreshCloudMessageSubscriber extends Subscriber<List<UniAlarmMessageInfo>> {
    private final RefreshCloudMessageTask task;

    RefreshCloudMessageSubscriber(RefreshCloudMessageTask task) {
        this.task = task;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        LogUtil.e("V1.99.850", "HistoryMessagePresenter refreshCloudMessageFromServer onError");
        if (task.msgHandler != null) {
            task.msgHandler.obtainMessage(2).sendToTarget();
        }
    }

    @Override
    public void onNext(List<UniAlarmMessageInfo> uniAlarmMessageInfos) {
        LogUtil.e("V1.99.850", "HistoryMessagePresenter refreshCloudMessageFromServer onNext");
        if (task.msgHandler == null) {
            return;
        }
        if (uniAlarmMessageInfos != null && !uniAlarmMessageInfos.isEmpty()) {
            List<UniAlarmMessageInfo> msgList = uniAlarmMessageInfos;
            if (!HistoryMessagePresenter.isAllRecordTypeOf(task.presenter)) {
                msgList = HistoryMessagePresenter.filterAlarmsByTypeOf(task.presenter, uniAlarmMessageInfos);
            }
            task.msgHandler.obtainMessage(1, 0, 0, msgList).sendToTarget();
        } else {
            task.msgHandler.obtainMessage(2, 4003, 4003, uniAlarmMessageInfos).sendToTarget();
        }
    }
}
