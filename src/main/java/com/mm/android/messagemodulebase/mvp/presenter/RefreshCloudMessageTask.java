/*
 * Background refresh of the newest alarms for a presenter's window, reading presenter state only
 * through its static accessors. It queries the server with id bounds -1 and maxId and the current
 * record type, and merges a non-empty result into the cache through saveLatestAlarms. It then
 * marks the last read alarm as read, reloads the cached window and hands it to
 * RefreshCloudMessageSubscriber.
 */
package com.mm.android.messagemodulebase.mvp.presenter;

import android.os.Handler;

import session.AppManager2;

import com.mm.android.mobilecommon.entity.message.UniAlarmMessageInfo;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

class RefreshCloudMessageTask extends BaseRxOnSubscribe {
    final HistoryMessagePresenter presenter;
    final long maxId;
    final HistoryMessagePresenter.HistoryMsgHandler msgHandler;

    RefreshCloudMessageTask(HistoryMessagePresenter presenter, Handler handler, long maxId, HistoryMessagePresenter.HistoryMsgHandler msgHandler) {
        super(handler);
        this.presenter = presenter;
        this.maxId = maxId;
        this.msgHandler = msgHandler;
    }

    @Override
    public void doTask() throws BusinessException {
        //更新最新的消息
        List<UniAlarmMessageInfo> msgList = HistoryMessagePresenter.queryAlarmMessagesOf(presenter, 0,
                HistoryMessagePresenter.peekDeviceSn(presenter), HistoryMessagePresenter.peekChannelNum(presenter),
                TimeUtils.getNewRequestTime(TimeUtils.stringToDate(HistoryMessagePresenter.peekStartTime(presenter), "yyyy-MM-dd HH:mm:ss").getTime()),
                TimeUtils.getNewRequestTime(TimeUtils.stringToDate(HistoryMessagePresenter.peekEndTime(presenter), "yyyy-MM-dd HH:mm:ss").getTime()),
                -1, maxId, HistoryMessagePresenter.buildEventTypesOf(presenter, HistoryMessagePresenter.peekRecordType(presenter)));

        //将结果与历史数据对接起来
        if (msgList != null && !msgList.isEmpty()) {
            // maxId doubles as the start argument here, so -1 makes saveLatestAlarms clear the
            // cache and start a new run.
            HistoryMessagePresenter.saveLatestAlarmsOf(presenter, msgList, 0, maxId);
        }
        //将结果标为已读，并同步到缓存中
        List<Long> alarmIds = new ArrayList<>();
        String messages = AppManager2.getMessageConfig().getNewMessageFlag();
        // The read record is split on "::" and only its first token is parsed as an id and marked
        // read; nothing is marked when the record lacks "read".
        if (messages != null && messages.length() > 0 && messages.contains("read")) {
            String strs[] = messages.split("::");
            alarmIds.add(Long.valueOf(strs[0]));
            AppManager2.getMessageCacheProvider().markMessagesRead(0, alarmIds);
        }

        //请求数据库中的就分页展示
        AppManager2.getMessageCacheProvider().loadCachedMessages(0, HistoryMessagePresenter.peekDeviceSn(presenter),
                HistoryMessagePresenter.peekChannelNum(presenter),
                HistoryMessagePresenter.peekStartTime(presenter),
                HistoryMessagePresenter.peekEndTime(presenter), new RefreshCloudMessageSubscriber(this));
    }
}
