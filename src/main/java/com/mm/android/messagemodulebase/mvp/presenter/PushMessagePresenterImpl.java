/*
 * Drives the local alarm message list of one channel (AlarmLocalMessageNewFragment) from the alarm
 * pushes this phone keeps (AlarmKeyManager). The view is asked again on each call for the device
 * uid, the channel number (getChannelName), the day (getBeginDate), the filters (getChannelList)
 * and the time of its last row (getSearchKey). As the list page calls it: deleteAllMessages loads
 * the day anew (showMessages), requestMessageList loads the next page after the last row
 * (showDeletedMessages, which appends), deleteMessages removes messages from the store and then
 * from the rows (showReadMessages), and markMessagesRead marks them read. The store is read and
 * written on an RxThread; the answers reach the view on the calling thread's looper.
 */
package com.mm.android.messagemodulebase.mvp.presenter;

import android.os.Message;

import app.message.filter.MessageFilters;
import app.message.view.PushMessagePresenter;
import app.message.view.PushMessageView;
import alarm.AlarmKeyManager;
import message.MessageManager;
import model.ChannelMessage;

import com.mm.android.messagemodule.common.FilterEventType;
import com.mm.android.messagemodule.common.FilterType;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;
import com.mm.android.mobilecommon.utils.TimeUtils;
import com.mm.db.PushMsgHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PushMessagePresenterImpl<T extends PushMessageView> extends BasePresenter<T> implements PushMessagePresenter {

    /** Rows a page holds, as the other message lists ask for. */
    private static final int PAGE_SIZE = 100;

    private final RxThread rxThread = new RxThread();

    public PushMessagePresenterImpl(T view) {
        super(view);
    }

    @Override
    public void deleteAllMessages() {
        loadMessages(null);
    }

    @Override
    public void requestMessageList() {
        PushMessageView view = mView.get();
        if (view == null) {
            return;
        }
        loadMessages(view.getSearchKey());
    }

    /**
     * The day's messages of the view's channel that pass its filters, newest first; with a last
     * time (yyyy-MM-dd HH:mm:ss), only those older than it. One page of them reaches showMessages
     * (first page) or showDeletedMessages (next page).
     */
    private void loadMessages(final String lastTime) {
        final PushMessageView view = mView.get();
        if (view == null) {
            return;
        }
        final boolean firstPage = lastTime == null || lastTime.isEmpty();
        final String uid = view.getUid();
        final String channelNum = view.getChannelName();
        Date day = view.getBeginDate() == null ? new Date() : view.getBeginDate();
        final String dayStr = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day);
        final List<ChannelMessage> filters = new ArrayList<>(view.getChannelList());
        LCBusinessHandler handler = new LCBusinessHandler() {
            @Override
            public void handleBusiness(Message msg) {
                PushMessageView current = mView.get();
                if (current == null) {
                    return;
                }
                List<PushMsgHolder> list = (List<PushMsgHolder>) msg.obj;
                if (firstPage) {
                    current.showMessages(list);
                } else {
                    current.showDeletedMessages(list);
                }
            }
        };
        rxThread.createThread(new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                List<PushMsgHolder> all = AlarmKeyManager.getInstance().queryPushMessages(uid, channelNum, null, Integer.MAX_VALUE, dayStr);
                List<PushMsgHolder> page = new ArrayList<>();
                for (PushMsgHolder holder : all) {
                    if (page.size() >= PAGE_SIZE) {
                        break;
                    }
                    // The store's times are yyyy-MM-dd HH:mm:ss, so text order is time order.
                    if (!firstPage && (holder.getmStrDateTime() == null || holder.getmStrDateTime().compareTo(lastTime) >= 0)) {
                        continue;
                    }
                    if (passesFilters(holder, filters)) {
                        page.add(holder);
                    }
                }
                handler.obtainMessage(1, page).sendToTarget();
            }
        });
    }

    /**
     * As the cloud list filters (AlarmMessagePresenter): the first event filter keeps the types it
     * stands for (IPC and ARC alarm filters drop them instead; a filter standing for no type keeps
     * all), and a message must fall in one of the time filters' windows when there are any.
     */
    private static boolean passesFilters(PushMsgHolder holder, List<ChannelMessage> filters) {
        ChannelMessage eventFilter = null;
        List<ChannelMessage> timeFilters = new ArrayList<>();
        for (ChannelMessage filter : filters) {
            if (filter.getFilterType() == FilterType.EVENT_TYPE && eventFilter == null) {
                eventFilter = filter;
            } else if (filter.getFilterType() == FilterType.TIME_TYPE) {
                timeFilters.add(filter);
            }
        }
        if (eventFilter != null) {
            FilterEventType eventType = eventFilter.getEventType();
            List<String> types = MessageFilters.getEventTypeKeywords(eventType);
            if (!types.isEmpty()) {
                boolean listed = false;
                for (String type : types) {
                    if (type.equalsIgnoreCase(holder.getmStrAlarmType())) {
                        listed = true;
                        break;
                    }
                }
                if (eventType == FilterEventType.IPC_ALARM || eventType == FilterEventType.ARC_ALARM) {
                    listed = !listed;
                }
                if (!listed) {
                    return false;
                }
            }
        }
        if (timeFilters.isEmpty()) {
            return true;
        }
        Date time = TimeUtils.stringToDate(holder.getmStrDateTime(), "yyyy-MM-dd HH:mm:ss");
        if (time == null) {
            return false;
        }
        for (ChannelMessage filter : timeFilters) {
            if (filter.getStartTime() <= time.getTime() && filter.getEndTime() >= time.getTime()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void deleteMessages(final List<PushMsgHolder> pushMsgInfo) {
        final List<PushMsgHolder> deleted = new ArrayList<>(pushMsgInfo);
        LCBusinessHandler handler = new LCBusinessHandler() {
            @Override
            public void handleBusiness(Message msg) {
                PushMessageView view = mView.get();
                if (view != null) {
                    view.showReadMessages(deleted);
                }
            }
        };
        rxThread.createThread(new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                MessageManager.getInstance().deleteMessages(deleted);
                handler.obtainMessage(1).sendToTarget();
            }
        });
    }

    /**
     * Marks the rows read at once (the page redraws them right after) and in the store.
     */
    @Override
    public void markMessagesRead(List<PushMsgHolder> msgInfos) {
        for (PushMsgHolder holder : msgInfos) {
            holder.setmMsgRead(true);
            AlarmKeyManager.getInstance().removeNotifyId(holder.getmMessageID());
        }
        MessageManager.getInstance().refreshUnreadCount();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        rxThread.uninit();
    }
}
