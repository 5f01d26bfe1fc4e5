/*
 * Keeps a view, a Context and its own DeviceAddModel, created in the constructor; it adds no
 * behaviour, so callers get only what BasePresenter and IBasePresenter provide.
 */
package app.deviceadd.presenter;

import android.content.Context;

import app.adddevice.contract.TipView;

import com.mm.android.deviceaddbase.model.DeviceAddModel;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

public class AddDevicePresenter <T extends TipView,M extends DeviceAddModel> extends BasePresenter<T> implements IBasePresenter
{
    private Context context;
    private M model;

    public AddDevicePresenter(T view, Context context)
    {
        super(view);
        this.context = context;
        this.model = (M) new DeviceAddModel();
    }
}
