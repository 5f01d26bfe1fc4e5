/*
 * Keeps a view and a Context for a Wi-Fi connect screen, adds no behavior beyond BasePresenter,
 * and never reads the context.
 */
package app.deviceadd.presenter;

import android.content.Context;

import app.adddevice.contract.WifiConnectView;

import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

public class ContextOnlyPresenter <T extends WifiConnectView> extends BasePresenter<T> implements IBasePresenter {

    private Context context;

    public ContextOnlyPresenter(T view, Context context){
        super(view);
        this.context = context;
    }
}
