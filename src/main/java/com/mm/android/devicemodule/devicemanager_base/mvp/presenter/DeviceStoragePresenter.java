/*
 * Drives a storage settings screen by sending requests to DeviceSettingsModel and routing the
 * replies to a SolarStorageView. All requests share one StorageHandler field. loadStorage always
 * swaps in a fresh handler, while the other actions reuse the current one or create one lazily.
 * Results come back as Messages whose what code selects the view method to call. Formatting runs
 * only after the user confirms an alert dialog.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.os.Message;

import com.mm.android.devicemodule.devicemanager_base.mvp.model.DeviceSettingsApi;
import com.mm.android.devicemodule.devicemanager_base.mvp.model.DeviceSettingsModel;
import com.mm.android.mobilecommon.base.handler.DHBaseHandler;
import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.entity.LightTimeSectionInfo;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.solarIpc.SolarIPCStorage;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BasePresenter;

import java.lang.ref.WeakReference;
import java.util.List;

import app.contract.SolarStoragePresenter;
import app.contract.SolarStorageView;
import com.ralrevel.add_device.StringResourceIds;
import alarm.ItemStateBean;

public class DeviceStoragePresenter<T extends SolarStorageView> extends BasePresenter<T> implements SolarStoragePresenter {
    /**
     * Shared by every request. Only loadStorage replaces it. The other methods create it only when
     * it is still null.
     */
    protected DHBaseHandler handler;
    /**
     * Fixed to DeviceSettingsModel, so subclasses change the requests only by overriding methods.
     */
    private DeviceSettingsApi model = new DeviceSettingsModel();

    public DeviceStoragePresenter(T view) {
        super(view);
    }

    @Override
    public void loadStorage(Device dev) {
        DHBaseHandler dHBaseHandler = this.handler;
        if (dHBaseHandler != null) {
            // Removes messages still queued on the old handler before the field is replaced.
            dHBaseHandler.removeCallbacksAndMessages(null);
            this.handler = null;
        }
        // No wait dialog is shown for loading. The list arrives as what 1, or an error arrives as
        // what 2.
        this.handler = new StorageHandler(this.mView);
        this.model.loadStorageList(dev, this.handler);
    }

    @Override
    public void saveStorageConfig(int type, Device dev, boolean autoClean, boolean isBurst) {
        if (this.handler == null) {
            this.handler = new StorageHandler(this.mView);
        }
        // The wait dialog is shown before the request. StorageHandler closes it only for what
        // codes 2 and 9003 to 9007.
        this.mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        this.model.saveStorageConfig(type, dev, autoClean, isBurst, this.handler);
    }

    @Override
    public void setStorageChannels(String storageId, List<Integer> channelList) {
        if (this.handler == null) {
            this.handler = new StorageHandler(this.mView);
        }
        this.mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        this.model.setStorageChannels(storageId, channelList, this.handler);
    }

    @Override
    public void applyStorage(int type, Device dev, boolean enable) {
        if (this.handler == null) {
            this.handler = new StorageHandler(this.mView);
        }
        // Unlike the other setters, no wait dialog is shown before this request.
        this.model.applyStorage(type, dev, enable, this.handler);
    }

    @Override
    public void bindStorage(final Device dev, final SolarIPCStorage solarIPCStorage) {
        // The format request is sent only from the positive button. The negative button just
        // cancels the dialog.
        new CommonAlertDialog.Builder(this.mView.get().getContextInfo()).setMessageTitle(StringResourceIds.hot_tips).showTitle(true).setMessage(StringResourceIds.dev_sdcard_format_confirm).setCancelable(false).setPositiveButton(StringResourceIds.mobile_common_confirm, new CommonAlertDialog.OnClickListener() {
            @Override
            public void onClick(CommonAlertDialog dialog, int which) {
                // With a null dev, pressing confirm sends nothing and no wait dialog is shown.
                if (dev != null) {
                    if (DeviceStoragePresenter.this.handler == null) {
                        DeviceStoragePresenter.this.handler = new StorageHandler(DeviceStoragePresenter.this.mView);
                    }
                    DeviceStoragePresenter.this.mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
                    DeviceStoragePresenter.this.model.formatStorage(dev, solarIPCStorage, DeviceStoragePresenter.this.handler);
                }
            }
        }).setNegativeButton(StringResourceIds.common_cancel, new CommonAlertDialog.OnClickListener() {
            @Override
            public void onClick(CommonAlertDialog dialog, int which) {
                dialog.cancel();
            }
        }).show();
    }

    public static class StorageHandler<T extends SolarStorageView> extends DHBaseHandler<T> {
        /**
         * Despite its name, this holds the same view reference that is passed to the base handler.
         */
        WeakReference<T> presenterRef;

        public StorageHandler(WeakReference<T> storageView) {
            super(storageView);
            this.presenterRef = storageView;
        }

        @Override
        protected void handleBusiness(Message msg) {
            WeakReference<T> weakReference = this.presenterRef;
            // Drops the message when the view has been collected. Unknown what codes are ignored
            // as well.
            if (weakReference != null && weakReference.get() != null) {
                // Codes 1, 9002 and 9001 update the view without closing the wait dialog.
                if (msg.what == 1) {
                    this.presenterRef.get().showStorageList((List) msg.obj);
                } else if (msg.what == 9002) {
                    this.presenterRef.get().showStorageDetail((SolarIPCStorage) msg.obj);
                } else if (msg.what == 9001) {
                    this.presenterRef.get().removeStorageItem((SolarIPCStorage) msg.obj);
                } else if (msg.what == 9003) {
                    this.presenterRef.get().hideProgressDialog();
                    // Unboxes the result, so a null obj here would throw. The view always receives
                    // null as the second argument.
                    Boolean bln = (Boolean) msg.obj;
                    this.presenterRef.get().showStorageStatus(bln.booleanValue(), null);
                } else if (msg.what == 2) {
                    this.presenterRef.get().hideProgressDialog();
                    // A what-2 message whose obj is not a BusinessException only closes the dialog
                    // and leaves the shown list unchanged.
                    if (msg.obj instanceof BusinessException) {
                        BusinessException businessException = (BusinessException) msg.obj;
                        // The list is shown as empty before the error description is toasted, with
                        // 0 as the second argument.
                        this.presenterRef.get().showStorageEmpty();
                        this.presenterRef.get().showToastInfo(businessException.errorDescription, 0);
                    }
                } else if (msg.what == 9004) {
                    this.presenterRef.get().hideProgressDialog();
                    ItemStateBean itemStateBean = (ItemStateBean) msg.obj;
                    this.presenterRef.get().showStorageItem(itemStateBean);
                } else if (msg.what == 9005) {
                    this.presenterRef.get().hideProgressDialog();
                    Boolean bln2 = (Boolean) msg.obj;
                    this.presenterRef.get().setStorageEnabled(bln2.booleanValue());
                } else if (msg.what == 9006) {
                    this.presenterRef.get().hideProgressDialog();
                    // The Integer payload is unboxed and passed straight to showStorageProgress.
                    this.presenterRef.get().showStorageProgress(((Integer) msg.obj).intValue());
                } else if (msg.what == 9007) {
                    this.presenterRef.get().hideProgressDialog();
                    this.presenterRef.get().showLightTimeSection((LightTimeSectionInfo) msg.obj);
                }
            }
        }
    }
}
