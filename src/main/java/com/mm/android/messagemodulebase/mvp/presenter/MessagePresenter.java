/*
 * Presenter that asks the AlarmFilter model for two lists and sends the asynchronous replies to a
 * SystemMessageView. Each request builds an LCBusinessHandler on the calling thread's Looper and
 * passes it to the model. That handler later checks msg.what and msg.arg1 to decide whether to
 * show the list, just stop refreshing, or show an error tip. savePushSetting also reports how long
 * the mailbox request took.
 */
package com.mm.android.messagemodulebase.mvp.presenter;

import android.content.Context;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.utils.DHHelper;

import java.util.List;

import app.message.view.PushSettingPresenter;
import app.message.view.SystemMessageView;
import session.AppManager2;
import model.AlarmFilter;

public class MessagePresenter<T extends SystemMessageView> extends BasePresenter<T> implements PushSettingPresenter {
    protected AlarmFilter model = AppManager2.getAlarmFilter();
    /**
     * Field initializers run after super(tView) returns, so mView here holds the constructor's
     * view. The context is captured once and shared by every handler this presenter creates.
     */
    private Context context = mView.get().getContextInfo();
    public MessagePresenter(T tView) {
        super(tView);
    }

    @Override
    public void loadPushSetting() {
        // Replies are delivered on the Looper of whichever thread calls this method.
        LCBusinessHandler mUserMsgHandler = new LCBusinessHandler(context, Looper.myLooper()) {

            @Override
            public void handleBusiness(Message msg) {
                // A reply can arrive after the view has gone; in that case it is dropped.
                if (mView.get() == null) {
                    return;
                }
                if (msg.what == 1) {
                    List userMessageList = (List) msg.obj;
                    mView.get().showUserMessages(userMessageList);
                } else {
                    // Code 4003 only ends the refresh indicator and shows no message; every other
                    // failure code is turned into a tip through UniBusinessErrorTip.
                    if (msg.arg1 == 4003){
                        mView.get().stopRefreshing();
                    } else {
                        mView.get().showToastInfo(UniBusinessErrorTip.getErrorTipInt(msg.arg1), Toast.LENGTH_SHORT);
                    }
                }
            }

        };
        model.getMessageList(mUserMsgHandler);
    }

    @Override
    public void savePushSetting(){
        final long startTime = System.currentTimeMillis();
        LCBusinessHandler mSaveMsgHandler = new LCBusinessHandler(context, Looper.myLooper()) {
            @Override
            public void authError(Message msg) {
                super.authError(msg);
                if (mView.get() == null) {
                    return;
                }
                mView.get().showMessageCount(UniBusinessErrorTip.getErrorTipInt(msg.arg1));
            }

            @Override
            public void handleBusiness(Message msg) {
                // Timing is uploaded before the null-view check, so the duration is reported even
                // when the view has gone. For example, a start of 1000 and an end of 1350 report a
                // 350 ms span.
                final long endTime = System.currentTimeMillis();
                DHHelper.uploadMailboxTime(startTime, endTime);
                if (mView.get() == null) {
                    return;
                }
                // Unlike loadPushSetting, success here also needs arg1 == 0. Codes 4003 and 23038
                // both just stop refreshing, and any other code is shown through showMessageCount
                // as a tip.
                if (msg.what == 1 && msg.arg1 == 0) {
                    List userMessageList = (List) msg.obj;
                    mView.get().showUserMessages(userMessageList);
                } else {
                    if (msg.arg1 == 4003){
                        mView.get().stopRefreshing();
                    } else if (msg.arg1 == 23038) {
                        mView.get().stopRefreshing();
                    } else {
                        mView.get().showMessageCount( UniBusinessErrorTip.getErrorTipInt(msg.arg1));
                    }
                }
            }

        };

        model.getMailboxList(mSaveMsgHandler);
    }
}
