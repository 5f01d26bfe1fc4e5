/*
 * The signed-in account's personal (user push) messages, read from the cloud a page at a time off
 * the main thread (one for the app, from AppManager2). getMailboxList asks for the newest page,
 * getMessageList for the page after the last one handed out. The handler gets what 1 with the
 * list, or what 2 with the error code in arg1.
 */
package model;

import com.mm.android.mobilecommon.base.IBaseProvider;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.entity.message.UniUserPushMessageInfo;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;

import java.util.List;

import session.AppManager2;

public class AlarmFilter implements IBaseProvider {
    private static final int PAGE_SIZE = 20;
    private static final int TIMEOUT = 15000;
    /** Asks the cloud for its newest messages. */
    private static final long NEWEST = -1;

    /** The id of the oldest message handed out; the next page starts after it. */
    private volatile long lastMsgId = NEWEST;

    public void getMailboxList(LCBusinessHandler handler) {
        load(NEWEST, handler);
    }

    public void getMessageList(LCBusinessHandler handler) {
        load(lastMsgId, handler);
    }

    private void load(final long fromMsgId, final LCBusinessHandler handler) {
        new RxThread().createThread(new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                List<UniUserPushMessageInfo> page = AppManager2.getCloudApi().listUserPushMessages(fromMsgId, PAGE_SIZE, TIMEOUT);
                if (!page.isEmpty()) {
                    lastMsgId = page.get(page.size() - 1).getId();
                }
                handler.obtainMessage(1, 0, 0, page).sendToTarget();
            }
        });
    }
}
