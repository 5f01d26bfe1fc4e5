/*
 * Runs a help search on a background thread. It first shows a waiting dialog; doTask then reads
 * the session id from the account provider and queries the cloud service with the language (the
 * page's alarmState) and the search key. The result list is sent as message 1. On the handler,
 * handleBusiness hides the dialog and shows either the results or the search failure. The task is
 * registered through addRxSubscription.
 */
package com.mm.android.base.mvp.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.entity.HelperSearchResultWrap;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;

import java.util.List;

import contract.ChannelSearchContract;
import contract.ChannelSearchView;
import session.AppManager;
import com.ralrevel.add_device.StringResourceIds;

public class ChannelSearchPresenter<T extends ChannelSearchView> extends BasePresenter<T> implements ChannelSearchContract {
    private Context context;

    public ChannelSearchPresenter(Context context, T view) {
        super(view);
        this.context = context;
    }

    @Override
    public void search(final String searchKey, final String alarmState) {
        // Checked before the dialog is shown, so a missing view gets neither a dialog nor a
        // request.
        if (null == mView || null == mView.get()) {
            return;
        }

        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        final Handler messageHandler = new LCBusinessHandler(context) {
            @Override
            public void handleBusiness(Message message) {
                mView.get().hideProgressDialog();
                if (message.what == 1) {
                    mView.get().showSearchResults((List<HelperSearchResultWrap>) message.obj);
                } else {
                    mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) message.obj, context), Toast.LENGTH_SHORT);
                    mView.get().showEmptyState();
                }
            }
        };

        BaseRxOnSubscribe baseRxOnSubscribe = new BaseRxOnSubscribe(messageHandler) {
            @Override
            public void doTask() throws BusinessException {
                if (messageHandler == null) {
                    return;
                }
                // The session id is read when the task runs, not when search is called; the page
                // hands the app's language as alarmState, which the query takes first.
                String sessionId = AppManager.getAccountProvider().getSessionId();
                List<HelperSearchResultWrap> wraps = AppManager.getCloudApi().searchHelperResults(
                        alarmState, searchKey, sessionId, 15000);

                // A null list from searchHelperResults is still sent with what 1; a failed request
                // reaches the handler as what 2 with its BusinessException, whose tip is toasted
                // before showEmptyState.
                messageHandler.obtainMessage(1, wraps).sendToTarget();
            }
        };
        addRxSubscription(new RxThread().createThread(baseRxOnSubscribe));
    }
}
