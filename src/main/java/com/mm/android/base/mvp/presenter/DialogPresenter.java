/*
 * Presenter for a dialog screen. Validation, text lookup, key/value pairs and content updates are
 * forwarded unchanged to a model built from the view's context. The three post methods schedule a
 * view callback (onCancel, onIntentPosted, onRefresh) on a handler tied to the view, each delayed
 * by 200. The callback therefore runs later on the handler's thread instead of inline. The
 * constructor creates the model before the handler, and both must exist before any post call.
 */
package com.mm.android.base.mvp.presenter;

import android.content.Intent;
import android.os.Message;

import com.mm.android.base.mvp.model.DialogModel;
import com.mm.android.mobilecommon.base.handler.DHBaseHandler;
import com.mm.android.mobilecommon.mvp.BasePresenter;

import contract.DialogContract;
import contract.DialogView;
import model.AlertDialogModel;

public class DialogPresenter<T extends DialogView, F extends AlertDialogModel> extends BasePresenter<T> implements DialogContract {
    protected F model;
    protected DHBaseHandler handler;

    public DialogPresenter(T view) {
        super(view);
        initModel();
        initHandler();
    }

    @Override
    public void updateDialog(String str, int i, int index) {
        model.updateDialog(str, i,index);
    }

    @Override
    public boolean validateInput(String str) {
        return model.validateInput(str);
    }

    @Override
    public boolean checkDialog(String str) {
        return model.checkDialog(str);
    }

    @Override
    public boolean checkDialogAt(int index, String str) {
        return model.checkDialogAt(index, str);
    }

    protected void initHandler() {
        // The handler is used only for postDelayed; handleBusiness ignores every message, so no
        // message sent to it reaches the view.
        handler = new DHBaseHandler(mView) {
            @Override
            protected void handleBusiness(Message msg) {

            }
        };
    }

    @Override
    public void postCancel() {
        // mView is dereferenced when the runnable fires, not when it is posted, so the view must
        // still be held at that time.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mView.get().onCancel();
            }
        }, 200);
    }

    protected void initModel() {
        model = (F) new DialogModel(mView.get().getContextInfo());
    }

    @Override
    public boolean isDialogValid(String type) {
        return model.isDialogValid(type);
    }

    @Override
    public String getDialogText(String str) {
        return model.getDialogText(str);
    }

    @Override
    public void showDialogContent(String content, int type, int index) {
        model.showDialogContent(content, type, index);
    }

    @Override
    public void setDialogPair(String key, String value) {
        model.setDialogPair(key, value);
    }

    @Override
    public void postIntent(final Intent intent) {
        // The intent is captured as final so the delayed runnable hands the same object to the
        // view.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mView.get().onIntentPosted(intent);
            }
        }, 200);
    }

    @Override
    public void postRefresh() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mView.get().onRefresh();
            }
        }, 200);
    }


}
