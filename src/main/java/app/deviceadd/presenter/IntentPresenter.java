/*
 * A presenter for a notice view that adds no behaviour of its own; dispatchIntentData only
 * forwards to BasePresenter.
 */
package app.deviceadd.presenter;

import android.content.Intent;

import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

import app.adddevice.contract.NoticeView;

public class IntentPresenter<T extends NoticeView> extends BasePresenter<T> implements IBasePresenter {
    public IntentPresenter(T view) {
        super(view);
    }

    @Override
    public void dispatchIntentData(Intent intent) {
        super.dispatchIntentData(intent);
    }
}
