/*
 * Presenter that drives a CMSView for one device part: it loads the part's CMS settings and pushes
 * single-setting changes (buttons, keyboard lock, lock mode, timeout, schedule, delay) through
 * ArcPartKeyboardLockModel. Every method follows the same path: it calls the model with the
 * deviceId/channelId/partId triple (plus the setting id where needed), composes the Observable
 * with RxManager.transformer(), subscribes with a BaseSubscriber and registers the subscription
 * through addSubscription. Write calls report a Boolean: on true the view gets the value that was
 * sent, and on false it shows a generic operate-fail toast. Request errors are turned into text by
 * UniBusinessErrorTip. The presenter keeps no state of its own, so the view holds whatever the
 * last successful call reported.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import app.contract.CMSView;
import com.ralrevel.add_device.StringResourceIds;
import com.mm.android.devicemodule.devicemanager_base.mvp.model.ArcPartKeyboardLockModel;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.entity.arc.ButtonElement;
import com.mm.android.mobilecommon.entity.arc.CMSInfo;
import com.mm.android.mobilecommon.multiple.abs.AbstractPresenter;
import com.mm.android.mobilecommon.rxjava.BaseSubscriber;
import com.mm.android.mobilecommon.rxjava.RxManager;

import java.util.List;

public class ArcPartKeyboardLockPresenter extends AbstractPresenter<CMSView, ArcPartKeyboardLockModel> {
    /**
     * Only this call shows a blocking progress dialog; it is opened before subscribing and closed
     * in both onNext and onError, so either outcome dismisses it.
     */
    public void loadCmsInfo(String deviceId, String channelId, String partId) {
        getView().showProgressDialog(StringResourceIds.common_msg_wait, false);
        addSubscription(getModel().getCmsInfo(deviceId, channelId, partId).compose(RxManager.<CMSInfo>transformer()).subscribe(new BaseSubscriber<CMSInfo>() {
            public void onNext(CMSInfo cmsInfo) {
                getView().hideProgressDialog();
                // A null result is not treated as an error: the view is asked to show its CMS
                // dialog instead of the settings.
                if (cmsInfo != null) {
                    getView().showCmsInfo(cmsInfo);
                } else {
                    getView().showCmsDialog();
                }
            }

            // The error code is turned into user-facing text using the view's context; the raw
            // message string is ignored here and in every error handler below.
            public void onError(int errorCode, String message) {
                getView().hideProgressDialog();
                getView().showToastInfo(UniBusinessErrorTip.getErrorTip(errorCode, getView().getContextInfo()), 0);
            }
        }));
    }

    /**
     * Writes a whole CMSInfo back; success is reported only through showCmsEmpty, not by
     * re-reading the settings, so the view already has to hold the values it sent.
     */
    public void updateCmsInfo(String deviceId, String channelId, String partId, CMSInfo cmsInfo) {
        addSubscription(getModel().setCmsInfo(deviceId, channelId, partId, cmsInfo).compose(RxManager.<Boolean>transformer()).subscribe(new BaseSubscriber<Boolean>() {
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    getView().showCmsEmpty();
                } else {
                    getView().showToastInfo(StringResourceIds.mobile_common_bec_operate_fail);
                }
            }

            public void onError(int errorCode, String message) {
                getView().showToastInfo(UniBusinessErrorTip.getErrorTip(errorCode, getView().getContextInfo()), 0);
            }
        }));
    }

    /**
     * target is final so the anonymous subscriber can capture it; it reaches showCmsButton only
     * after the model reports true for the full buttonElements list, so on false or error the view
     * is not told of the new button.
     */
    public void saveButton(String deviceId, String channelId, String partId, String id, List<ButtonElement> buttonElements, final ButtonElement target) {
        addSubscription(getModel().setButtons(deviceId, channelId, partId, id, buttonElements).compose(RxManager.<Boolean>transformer()).subscribe(new BaseSubscriber<Boolean>() {
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    getView().showCmsButton(target);
                } else {
                    getView().showToastInfo(StringResourceIds.mobile_common_bec_operate_fail);
                }
            }

            public void onError(int errorCode, String message) {
                getView().showToastInfo(UniBusinessErrorTip.getErrorTip(errorCode, getView().getContextInfo()), 0);
            }
        }));
    }

    /**
     * enabled is echoed to setCmsEnabled only on a true result; on false or on error this
     * presenter does not tell the view the switch state, so the view keeps whatever it showed.
     */
    public void setKeyboardLock(String deviceId, String channelId, String partId, String id, final boolean enabled) {
        addSubscription(getModel().setKeyboardLock(deviceId, channelId, partId, id, enabled).compose(RxManager.<Boolean>transformer()).subscribe(new BaseSubscriber<Boolean>() {
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    getView().setCmsEnabled(enabled);
                } else {
                    getView().showToastInfo(StringResourceIds.mobile_common_bec_operate_fail);
                }
            }

            public void onError(int errorCode, String message) {
                getView().showToastInfo(UniBusinessErrorTip.getErrorTip(errorCode, getView().getContextInfo()), 0);
            }
        }));
    }

    /**
     * index goes to the model and, only on success, to showCmsIndex.
     */
    public void setLockMode(String deviceId, String channelId, String partId, String id, final int index) {
        addSubscription(getModel().setLockMode(deviceId, channelId, partId, id, index).compose(RxManager.<Boolean>transformer()).subscribe(new BaseSubscriber<Boolean>() {
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    getView().showCmsIndex(index);
                } else {
                    getView().showToastInfo(StringResourceIds.mobile_common_bec_operate_fail);
                }
            }

            public void onError(int errorCode, String message) {
                getView().showToastInfo(UniBusinessErrorTip.getErrorTip(errorCode, getView().getContextInfo()), 0);
            }
        }));
    }

    /**
     * status is confirmed to the view through showCmsStatus only after the model returns true.
     */
    public void setLockTimeout(String deviceId, String channelId, String partId, String id, final int status) {
        addSubscription(getModel().setLockTimeout(deviceId, channelId, partId, id, status).compose(RxManager.<Boolean>transformer()).subscribe(new BaseSubscriber<Boolean>() {
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    getView().showCmsStatus(status);
                } else {
                    getView().showToastInfo(StringResourceIds.mobile_common_bec_operate_fail);
                }
            }

            public void onError(int errorCode, String message) {
                getView().showToastInfo(UniBusinessErrorTip.getErrorTip(errorCode, getView().getContextInfo()), 0);
            }
        }));
    }

    /**
     * hour, minute and enabled are not final because the callback never reads them; success only
     * triggers showCmsEmpty, so a 7:30 schedule, for example, is not echoed back to the view.
     */
    public void setLockSchedule(String deviceId, String channelId, String partId, String id, int hour, int minute, boolean enabled) {
        addSubscription(getModel().setLockSchedule(deviceId, channelId, partId, id, hour, minute, enabled).compose(RxManager.<Boolean>transformer()).subscribe(new BaseSubscriber<Boolean>() {
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    getView().showCmsEmpty();
                } else {
                    getView().showToastInfo(StringResourceIds.mobile_common_bec_operate_fail);
                }
            }

            public void onError(int errorCode, String message) {
                getView().showToastInfo(UniBusinessErrorTip.getErrorTip(errorCode, getView().getContextInfo()), 0);
            }
        }));
    }

    /**
     * lockDelay goes through the same showCmsStatus callback as setLockTimeout, so the view
     * receives a bare int from both calls through one method.
     */
    public void setLockDelay(String deviceId, String channelId, String partId, String id, final int lockDelay) {
        addSubscription(getModel().setLockDelay(deviceId, channelId, partId, id, lockDelay).compose(RxManager.<Boolean>transformer()).subscribe(new BaseSubscriber<Boolean>() {
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    getView().showCmsStatus(lockDelay);
                } else {
                    getView().showToastInfo(StringResourceIds.mobile_common_bec_operate_fail);
                }
            }

            public void onError(int errorCode, String message) {
                getView().showToastInfo(UniBusinessErrorTip.getErrorTip(errorCode, getView().getContextInfo()), 0);
            }
        }));
    }
}
