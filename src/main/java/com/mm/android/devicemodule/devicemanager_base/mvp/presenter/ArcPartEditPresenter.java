/*
 * Presenter for the screen that edits the settings of one part attached to a host device, talking
 * to the device through an ArcPartEditModel and reporting back to a DeviceUpgradeView.
 * dispatchBundleData or dispatchIntentData must run first, because they fill the host device, the
 * part entity and the cached ArcPartInfo that every other method reads. Most setters follow one
 * path: show a wait dialog, build a DHBaseHandler, and pass the host serial, user name, password,
 * part serial and new value to the model. The handler's reply then hides the dialog and, on
 * success, posts an EventBus event, updates the cached ArcPartInfo and calls a view method. A few
 * setters skip the device and only change the cache, so buildBundle can carry the edited state to
 * another screen.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.mm.android.devicemodule.devicemanager_base.mvp.model.ArcPartEditModel;
import com.mm.android.devicemodule.devicemanager_base.mvp.model.ArcPartEditModelImpl;
import com.mm.android.mobilecommon.base.handler.DHBaseHandler;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent;
import com.mm.android.mobilecommon.dmss.gson.Gsoner;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.arc.ArcPartUpgrade;
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceCaps;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.mvp.IBasePresenter;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;
import com.mm.android.mobilecommon.utils.LogUtil;

import com.ralrevel.add_device.StringResourceIds;
import app.contract.DeviceUpgradeView;
import session.AppManager2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * T is the view contract and M the model type; mView is read through get() and so is dereferenced
 * only when a reply or call reaches it.
 */
public class ArcPartEditPresenter<T extends DeviceUpgradeView, M extends ArcPartEditModel> extends BasePresenter<T> implements IBasePresenter {

    /**
     * Set once in the constructor and shared by every device call; protected so subclasses can
     * reach the same instance.
     */
    protected M model;
    /**
     * Host device supplying the serial, user name and password for each request; stays null until
     * a dispatch method sets it, and most setters then do nothing.
     */
    private DeviceEntity mDevice;
    /**
     * The part being edited; its getSn() names the part in every model call, and its type and
     * model feed buildBundle and showDeviceCaps.
     */
    private AlarmPartEntity mPartSn;
    /**
     * Local copy of the part's settings, changed only after the device confirms a change or by the
     * local-only setters; public so callers can read the current state directly.
     */
    public ArcPartInfo arcPartInfo;
    /**
     * Used only to turn a BusinessException into readable error text.
     */
    private Context mContext;

    public ArcPartEditPresenter(T view, Context context) {
        super(view);
        // The cast to M is unchecked; under erasure it is checked only against ArcPartEditModel,
        // so the concrete model is always ArcPartEditModelImpl whatever M a subclass declares.
        model = (M) new ArcPartEditModelImpl();
        mContext = context;
    }

    /**
     * Template for the device setters below: guard, read credentials, show dialog, send through
     * the model, then handle the reply on the handler. Later setters differ only in the event
     * name, the cache field and the view call.
     */
    public void setExternalDetectorAccess(final boolean enable) {
        // With no host device the call is dropped silently, with no dialog and no request.
        if (mDevice != null) {
            final String sn = mDevice.getSN();
            String mLoginAccount = mDevice.getUserName();
            // The real password, not a masked one, is what the model sends along with the user
            // name.
            String mPwd = mDevice.getRealPwd();
            LogUtil.d("ArcPartEditPresenter", "mPartSn:" + mPartSn + "--sn:" + sn + "--userName:" + mLoginAccount);
            // Shown before the request; every branch of handleBusiness hides it again, so no path
            // leaves it on screen.
            mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
            // The handler is built around the same view reference, and its handleBusiness runs
            // when the model posts the reply.
            final DHBaseHandler handler = new DHBaseHandler(this.mView) {
                @Override
                protected void handleBusiness(Message msg) {
                    // Runs on every reply, success or error, before the dialog closes.
                    mView.get().setUpgradeOnline(true);
                    mView.get().hideProgressDialog();
                    // what 1 means the model got an answer and obj holds a Boolean result; any
                    // other what is treated as an error carrying a BusinessException.
                    switch (msg.what) {
                        case 1:
                            // A false result from the device counts as a failed operation: the
                            // toast shows and neither the cache nor the event changes.
                            if ((Boolean) msg.obj) {
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("bool_param", enable);
                                // The new value travels under "bool_param" so EventBus subscribers
                                // to this event name can update without querying the device.
                                EventBus.getDefault().post(new DeviceManagerCommonEvent("device_arc_part_modify_externaldetectoraccess", bundle));
                                // The cache changes only after confirmation, so arcPartInfo never
                                // shows a value the device refused.
                                arcPartInfo.setExtAlarmEnable(enable);
                                mView.get().showUpgradeMenu();
                            } else {
                                mView.get().showToastInfo(StringResourceIds.mobile_common_bec_operate_fail);
                            }
                            break;
                        default:
                            // The error object is cast to BusinessException and mapped to text
                            // with mContext; the trailing 0 goes through unchanged to the view.
                            mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, mContext), 0);
                    }
                }
            };
            // mPartSn is read here without a check, so dispatch must have supplied the part along
            // with the device.
            model.setExternalDetectorAccess(sn, mLoginAccount, mPwd, mPartSn.getSn(), enable, handler);
        }
    }

    /**
     * Same request flow as setExternalDetectorAccess, but no EventBus event is posted and the
     * cache stores an int flag, not the boolean.
     */
    public void setExternalPowerCheck(final boolean enable) {
        if (mDevice != null) {
            final String sn = mDevice.getSN();
            String mLoginAccount = mDevice.getUserName();
            String mPwd = mDevice.getRealPwd();
            LogUtil.d("ArcPartEditPresenter", "mPartSn:" + mPartSn + "--sn:" + sn + "--userName:" + mLoginAccount);
            mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
            final DHBaseHandler handler = new DHBaseHandler(this.mView) {
                @Override
                protected void handleBusiness(Message msg) {
                    mView.get().setUpgradeOnline(true);
                    mView.get().hideProgressDialog();
                    switch (msg.what) {
                        case 1:
                            if ((Boolean) msg.obj) {
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("bool_param", enable);
                                mView.get().showUpgradeLatest();
                                // Turns the boolean into the int the cache uses: enable true
                                // stores 1, false stores 0.
                                if (enable) {
                                    arcPartInfo.setExPowerCheck(1);
                                } else {
                                    arcPartInfo.setExPowerCheck(0);
                                }
                            } else {
                                mView.get().showToastInfo(StringResourceIds.mobile_common_bec_operate_fail);
                            }
                            break;
                        default:
                            mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, mContext), 0);
                    }
                }
            };
            model.setExternalPowerCheck(sn, mLoginAccount, mPwd, mPartSn.getSn(), enable, handler);
        }
    }

    /**
     * Sends the flag through model.setHomeModeStart; on success posts the home-mode-start event
     * and stores it as the delay-enable flag in the cache.
     */
    public void setHomeModeStart(final boolean enable) {
        if (mDevice != null) {
            final String sn = mDevice.getSN();
            String mLoginAccount = mDevice.getUserName();
            String mPwd = mDevice.getRealPwd();
            LogUtil.d("ArcPartEditPresenter", "mPartSn:" + mPartSn + "--sn:" + sn + "--userName:" + mLoginAccount);
            mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
            final DHBaseHandler handler = new DHBaseHandler(this.mView) {
                @Override
                protected void handleBusiness(Message msg) {
                    mView.get().setUpgradeOnline(true);
                    mView.get().hideProgressDialog();
                    switch (msg.what) {
                        case 1:
                            if ((Boolean) msg.obj) {
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("bool_param", enable);
                                EventBus.getDefault().post(new DeviceManagerCommonEvent("device_arc_part_modify_homemodestartswitch", bundle));
                                arcPartInfo.setDelayEnable(enable);
                                mView.get().resetUpgradeProgress();
                            } else {
                                mView.get().showToastInfo(StringResourceIds.mobile_common_bec_operate_fail);
                            }
                            break;
                        default:
                            mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, mContext), 0);
                    }
                }
            };
            model.setHomeModeStart(sn, mLoginAccount, mPwd, mPartSn.getSn(), enable, handler);
        }
    }

    /**
     * Does nothing until arcPartInfo is set; the device is passed along as it is and may still be
     * null.
     */
    public void showPartInfo() {
        if (arcPartInfo != null) {
            mView.get().showUpgradePart(arcPartInfo, mDevice);
        }
    }

    /**
     * Sends the flag through model.setHomeMode; on success the cache stores it as an arm-profile
     * list, not a boolean.
     */
    public void setHomeMode(final boolean enable) {
        if (mDevice != null) {
            final String sn = mDevice.getSN();
            String mLoginAccount = mDevice.getUserName();
            String mPwd = mDevice.getRealPwd();
            LogUtil.d("ArcPartEditPresenter", "mPartSn:" + mPartSn + "--sn:" + sn + "--userName:" + mLoginAccount);
            mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
            final DHBaseHandler handler = new DHBaseHandler(this.mView) {
                @Override
                protected void handleBusiness(Message msg) {
                    mView.get().setUpgradeOnline(true);
                    mView.get().hideProgressDialog();

                    switch (msg.what) {
                        case 1:
                            if ((Boolean) msg.obj) {
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("bool_param", enable);
                                EventBus.getDefault().post(new DeviceManagerCommonEvent("device_arc_part_modify_homemodeswitch", bundle));
                                // The whole arm-profile list is replaced by one entry: enable true
                                // gives ["AtHome"], false gives ["Outdoor"], dropping any earlier
                                // entries.
                                List<String> arcPartInfos = new ArrayList<>();
                                if (enable) {
                                    arcPartInfos.add("AtHome");
                                } else {
                                    arcPartInfos.add("Outdoor");
                                }
                                arcPartInfo.setArmProfile(arcPartInfos);
                                mView.get().hideUpgradeBar();
                            } else {
                                mView.get().showToastInfo(StringResourceIds.mobile_common_bec_operate_fail);
                            }
                            break;
                        default:
                            mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, mContext), 0);
                    }
                }
            };
            model.setHomeMode(sn, mLoginAccount, mPwd, mPartSn.getSn(), enable, handler);
        }
    }

    /**
     * On success the event is posted and the view updated before the cache changes, the reverse of
     * the order in setExternalDetectorAccess.
     */
    public void setLedIndication(final boolean enable) {
        if (mDevice != null) {
            final String sn = mDevice.getSN();
            String mLoginAccount = mDevice.getUserName();
            String mPwd = mDevice.getRealPwd();
            LogUtil.d("ArcPartEditPresenter", "mPartSn:" + mPartSn + "--sn:" + sn + "--userName:" + mLoginAccount);
            mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
            final DHBaseHandler handler = new DHBaseHandler(this.mView) {
                @Override
                protected void handleBusiness(Message msg) {
                    mView.get().setUpgradeOnline(true);
                    mView.get().hideProgressDialog();
                    switch (msg.what) {
                        case 1:
                            if ((Boolean) msg.obj) {
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("bool_param", enable);
                                EventBus.getDefault().post(new DeviceManagerCommonEvent("device_arc_part_modify_ledindication", bundle));
                                mView.get().showUpgradeStart();
                                arcPartInfo.setLedIndication(enable);
                            } else {
                                mView.get().showToastInfo(StringResourceIds.mobile_common_bec_operate_fail);
                            }
                            break;
                        default:
                            mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, mContext), 0);
                    }
                }
            };
            model.setLedIndication(sn, mLoginAccount, mPwd, mPartSn.getSn(), enable, handler);
        }
    }


    /**
     * Same flow as the other boolean setters but posts no EventBus event; only the view and the
     * cache learn of the change.
     */
    public void setLedEnable(final boolean enable) {
        if (mDevice != null) {
            final String sn = mDevice.getSN();
            String mLoginAccount = mDevice.getUserName();
            String mPwd = mDevice.getRealPwd();
            LogUtil.d("ArcPartEditPresenter", "mPartSn:" + mPartSn + "--sn:" + sn + "--userName:" + mLoginAccount);
            mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
            final DHBaseHandler handler = new DHBaseHandler(this.mView) {
                @Override
                protected void handleBusiness(Message msg) {
                    mView.get().setUpgradeOnline(true);
                    mView.get().hideProgressDialog();
                    switch (msg.what) {
                        case 1:
                            if ((Boolean) msg.obj) {
                                mView.get().showUpgradeFailed();
                                arcPartInfo.setLedEnable(enable);
                            } else {
                                mView.get().showToastInfo(StringResourceIds.mobile_common_bec_operate_fail);
                            }
                            break;
                        default:
                            mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, mContext), 0);
                    }
                }
            };
            model.setLedEnable(sn, mLoginAccount, mPwd, mPartSn.getSn(), enable, handler);
        }
    }

    /**
     * Local only: no device request. arcPartInfo is used without a check, so it must already be
     * set; the same value also goes to the view.
     */
    public void setRssi(int rssi) {
        arcPartInfo.setRssi(rssi);
        mView.get().setUpgradeProgress(rssi);
    }

    /**
     * Local only: the new sensitivity is kept in the cache and travels with buildBundle, with no
     * device call and no view update.
     */
    public void setSensitivity(final int sensitivity) {
        arcPartInfo.setSensitivity(sensitivity);
    }


    /**
     * Wraps a single id in a one-element list that replaces the cached list; for example 3 becomes
     * [3]. It does nothing while arcPartInfo is null.
     */
    public void setSubSystem(int subSystem) {
        if (arcPartInfo != null) {
            List<Integer> subSystemList = new ArrayList<>();
            subSystemList.add(subSystem);
            arcPartInfo.setSubSystems(subSystemList);
        }
    }

    /**
     * Hands the caller's list to the cache as it is; it does nothing while arcPartInfo is null.
     */
    public void setSubSystems(ArrayList<Integer> subSystemList) {
        if (arcPartInfo != null) {
            arcPartInfo.setSubSystems(subSystemList);
        }
    }

    /**
     * Unlike the other setters there is no mDevice guard, so a dispatch method must have run, and
     * setUpgradeOnline is not called on reply.
     */
    public void setTalkbackEnable(final boolean enable) {
        String sn = mDevice.getSN();
        String mLoginAccount = mDevice.getUserName();
        String mPwd = mDevice.getRealPwd();
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        final DHBaseHandler handler = new DHBaseHandler(this.mView) {
            @Override
            protected void handleBusiness(Message msg) {
                mView.get().hideProgressDialog();

                switch (msg.what) {
                    case 1:
                        if ((Boolean) msg.obj) {
                            mView.get().setUpgradeAuto(enable);
                            // The change is stored in the nested talkback object, not in a
                            // top-level field of arcPartInfo.
                            arcPartInfo.getTalkbackInfo().setEnable(enable);
                        } else {
                            mView.get().showToastInfo(StringResourceIds.mobile_common_bec_operate_fail);
                        }
                        break;
                    default:
                        mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, mContext), 0);
                }
            }
        };
        model.setTalkbackEnable(sn, mLoginAccount, mPwd, mPartSn.getSn(), enable, handler);
    }

    /**
     * Local only. volume and beepIndication are always written; the alarm tone only when
     * non-empty, and beepVolume only when it is not -1. For example ("", -1) keeps the cached tone
     * and beep volume.
     */
    public void setBeepSettings(int volume, boolean beepIndication, String alarmTone, int beepVolume) {
        arcPartInfo.setVolume(volume);
        arcPartInfo.setBeepIndication(beepIndication);
        if (!TextUtils.isEmpty(alarmTone)) {
            arcPartInfo.setAlarmTone(alarmTone);
        }
        if (beepVolume != -1) {
            arcPartInfo.setBeepVolume(beepVolume);
        }
    }

    /**
     * Sends the chime flag through the model; on success the view gets the new value and then the
     * cache stores it. No event is posted.
     */
    public void setChime(final boolean enable) {
        if (mDevice != null) {
            final String sn = mDevice.getSN();
            String mLoginAccount = mDevice.getUserName();
            String mPwd = mDevice.getRealPwd();
            LogUtil.d("ArcPartEditPresenter", "mPartSn:" + mPartSn + "--sn:" + sn + "--userName:" + mLoginAccount);
            mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
            final DHBaseHandler handler = new DHBaseHandler(this.mView) {
                @Override
                protected void handleBusiness(Message msg) {
                    mView.get().setUpgradeOnline(true);
                    mView.get().hideProgressDialog();
                    switch (msg.what) {
                        case 1:
                            if ((Boolean) msg.obj) {
                                mView.get().setUpgradeEnabled(enable);
                                arcPartInfo.setChime(enable);
                            } else {
                                mView.get().showToastInfo(StringResourceIds.mobile_common_bec_operate_fail);
                            }
                            break;
                        default:
                            mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, mContext), 0);
                    }
                }
            };
            model.setChime(sn, mLoginAccount, mPwd, mPartSn.getSn(), enable, handler);
        }
    }

    /**
     * Fetches upgrade data for this part in the background, with no wait dialog; only what 1 is
     * handled, so any other reply shows nothing.
     */
    public void loadUpgradeInfo() {
        if (mDevice != null) {
            final DHBaseHandler handler = new DHBaseHandler(this.mView) {
                @Override
                protected void handleBusiness(Message msg) {
                    switch (msg.what) {
                        case 1:
                            ArcPartUpgrade partUpgrade = (ArcPartUpgrade) msg.obj;
                            mView.get().showPartUpgrade(partUpgrade);
                            break;
                    }
                }
            };
            // doTask makes the blocking fetch; a BusinessException it throws is left to
            // BaseRxOnSubscribe, which was given the same handler.
            BaseRxOnSubscribe baseRxOnSubscribe = new BaseRxOnSubscribe(handler) {
                @Override
                public void doTask() throws BusinessException {
                    // 30000: request timeout
                    ArcPartUpgrade upgrade = AppManager2.getInstance().getArcPartUpgrade(getDevice().getSN(), mPartSn.getSn(), 30000);
                    // The result is posted as what 1 so showPartUpgrade runs through the handler,
                    // not inside doTask.
                    handler.obtainMessage(1, upgrade).sendToTarget();
                }
            };
            // Starts the task; the method returns right away and the result comes later through
            // the handler.
            new RxThread().createThread(baseRxOnSubscribe);
        }
    }

    /**
     * Sends the flag through the model; on success the cache stores it as a bell-enable list, not
     * a boolean.
     */
    public void setAlarmLinkageSingle(final boolean enable) {
        if (mDevice != null) {
            final String sn = mDevice.getSN();
            String mLoginAccount = mDevice.getUserName();
            String mPwd = mDevice.getRealPwd();
            LogUtil.d("ArcPartEditPresenter", "mPartSn:" + mPartSn + "--sn:" + sn + "--userName:" + mLoginAccount);
            mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
            final DHBaseHandler handler = new DHBaseHandler(this.mView) {
                @Override
                protected void handleBusiness(Message msg) {
                    mView.get().setUpgradeOnline(true);
                    mView.get().hideProgressDialog();
                    switch (msg.what) {
                        case 1:
                            if ((Boolean) msg.obj) {
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("bool_param", enable);
                                EventBus.getDefault().post(new DeviceManagerCommonEvent("device_arc_part_modify_alarmlinkagesingle", bundle));
                                // One-element list replacing the cached one: enable true stores
                                // [-1], false stores [-2].
                                ArrayList<Integer> bellEnables = new ArrayList<>();
                                if (enable) {
                                    bellEnables.add(-1);
                                } else {
                                    bellEnables.add(-2);
                                }
                                arcPartInfo.setBellEnable(bellEnables);
                                mView.get().showUpgradeReboot();
                            } else {
                                mView.get().showToastInfo(StringResourceIds.mobile_common_bec_operate_fail);
                            }
                            break;
                        default:
                            mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, mContext), 0);
                    }
                }
            };
            model.setAlarmLinkageSingle(sn, mLoginAccount, mPwd, mPartSn.getSn(), enable, handler);
        }
    }

    /**
     * Restores all three fields from the keys buildBundle writes; a missing key sets that field to
     * null, while a null bundle leaves the fields unchanged.
     */
    @Override
    public void dispatchBundleData(Bundle bundle) {
        super.dispatchBundleData(bundle);
        if (bundle != null) {
            this.mDevice = (DeviceEntity) bundle.getSerializable("device");
            this.mPartSn = (AlarmPartEntity) bundle.getSerializable("device_part");
            this.arcPartInfo = (ArcPartInfo) bundle.getSerializable("ArcPartInfo");
        }
    }

    /**
     * Same keys as dispatchBundleData, read from intent extras; every field is overwritten, so
     * absent extras clear earlier values.
     */
    @Override
    public void dispatchIntentData(Intent paramIntent) {
        super.dispatchIntentData(paramIntent);
        if (paramIntent != null) {
            this.mDevice = (DeviceEntity) paramIntent.getSerializableExtra("device");
            this.mPartSn = (AlarmPartEntity) paramIntent.getSerializableExtra("device_part");
            LogUtil.d("ArcPartEditPresenter", "mPartSn:" + mPartSn + "--mDevice:" + mDevice);
            this.arcPartInfo = (ArcPartInfo) paramIntent.getSerializableExtra("ArcPartInfo");
        }
    }

    /**
     * Sends the flag through the model; on success posts the alarm-linkage-video event and stores
     * the flag as the record-enable setting in the cache.
     */
    public void setAlarmLinkageVideo(final boolean enable) {
        if (mDevice != null) {
            final String sn = mDevice.getSN();
            String mLoginAccount = mDevice.getUserName();
            String mPwd = mDevice.getRealPwd();
            LogUtil.d("ArcPartEditPresenter", "mPartSn:" + mPartSn + "--sn:" + sn + "--userName:" + mLoginAccount);
            mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
            final DHBaseHandler handler = new DHBaseHandler(this.mView) {
                @Override
                protected void handleBusiness(Message msg) {
                    mView.get().setUpgradeOnline(true);
                    mView.get().hideProgressDialog();
                    switch (msg.what) {
                        case 1:
                            if ((Boolean) msg.obj) {
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("bool_param", enable);
                                EventBus.getDefault().post(new DeviceManagerCommonEvent("device_arc_part_modify_alarmlinkagevideo", bundle));
                                arcPartInfo.setRecordEnable(enable);
                                mView.get().cancelUpgrade();
                            } else {
                                mView.get().showToastInfo(StringResourceIds.mobile_common_bec_operate_fail);
                            }
                            break;
                        default:
                            mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, mContext), 0);
                    }
                }
            };
            model.setAlarmLinkageVideo(sn, mLoginAccount, mPwd, mPartSn.getSn(), enable, handler);
        }
    }

    public DeviceEntity getDevice() {
        return mDevice;
    }

    /**
     * Mirrors dispatchBundleData, so buildBundle followed by dispatchBundleData on another
     * presenter restores the same device, part and settings; null fields are stored as null.
     */
    public Bundle buildBundle() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("device", mDevice);
        bundle.putSerializable("device_part", mPartSn);
        bundle.putSerializable("ArcPartInfo", arcPartInfo);
        // The part type is added only when a part exists, so a receiver reading "alarmPartType"
        // gets nothing when mPartSn is null.
        if (null != mPartSn) {
            bundle.putString("alarmPartType", mPartSn.getType());
        }
        return bundle;
    }

    /**
     * Guarded on mPartSn only: mDevice is dereferenced to read its caps string, which Gsoner
     * parses as JSON into a DeviceCaps for the view.
     */
    public void showDeviceCaps() {
        if (null != mPartSn) {
            mView.get().showUpgradeNotice(mPartSn.getType(), mPartSn.getModel());
            mView.get().showUpgradeCaps(Gsoner.getInstance().fromJson(mDevice.getCaps(), DeviceCaps.class));
        }
    }

    /**
     * Asks the device to refresh this part's status; on success only the view is told, and neither
     * the cache nor the event bus is touched.
     */
    public void refreshStatus() {
        if (mDevice != null) {
            String sn = mDevice.getSN();
            String mLoginAccount = mDevice.getUserName();
            String mPwd = mDevice.getRealPwd();
            mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
            final DHBaseHandler handler = new DHBaseHandler(this.mView) {
                @Override
                protected void handleBusiness(Message msg) {
                    mView.get().hideProgressDialog();
                    switch (msg.what) {
                        case 1:
                            if ((Boolean) msg.obj) {
                                mView.get().showUpgradeChecking();
                            } else {
                                mView.get().showToastInfo(StringResourceIds.mobile_common_bec_operate_fail);
                            }
                            break;
                        default:
                            mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, mContext), 0);
                    }
                }
            };
            model.refreshStatus(sn, mLoginAccount, mPwd, mPartSn.getSn(), handler);
        }
    }

    /**
     * Asks the device to remove this part; on success the view receives the host as a device
     * object, via toDevice().
     */
    public void deleteArcPart() {
        if (mDevice != null) {
            String sn = mDevice.getSN();
            String mLoginAccount = mDevice.getUserName();
            String mPwd = mDevice.getRealPwd();
            mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
            final DHBaseHandler handler = new DHBaseHandler(this.mView) {
                @Override
                protected void handleBusiness(Message msg) {
                    mView.get().setUpgradeOnline(true);
                    mView.get().hideProgressDialog();
                    switch (msg.what) {
                        case 1:
                            // obj is unboxed as a primitive boolean, the same Boolean result as in
                            // the setters.
                            boolean result = (boolean) msg.obj;
                            LogUtil.d("ArcPartEditPresenter", "deleteArcPart result:" + msg.obj);
                            // The host is checked again when the reply arrives: a false result or
                            // a cleared device both show the delete-failed text, not the generic
                            // failure toast.
                            if (!result || getDevice() == null) {
                                mView.get().showToastInfo(StringResourceIds.play_module_delete_failed);
                            } else {
                                mView.get().showUpgradeDevice(getDevice().toDevice());
                            }
                            break;
                        default:
                            mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, mContext), 0);
                    }
                }
            };
            model.deleteArcPart(sn, mLoginAccount, mPwd, mPartSn.getSn(), handler);
        }
    }

    /**
     * Returns the empty string when no part is loaded, so callers need not handle a missing part
     * entity.
     */
    public String getPartSn() {
        if (mPartSn != null) {
            return mPartSn.getSn();
        }
        return "";
    }

    /**
     * Here what 1 with a true result counts as success; a false result from the device shows the
     * failure toast and leaves the event and the cache untouched.
     */
    public void setSosAlarm(final boolean enable) {
        if (mDevice != null) {
            final String sn = mDevice.getSN();
            String mLoginAccount = mDevice.getUserName();
            String mPwd = mDevice.getRealPwd();
            LogUtil.d("ArcPartEditPresenter", "mPartSn:" + mPartSn + "--sn:" + sn + "--userName:" + mLoginAccount);
            mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
            final DHBaseHandler handler = new DHBaseHandler(this.mView) {
                @Override
                protected void handleBusiness(Message msg) {
                    mView.get().setUpgradeOnline(true);
                    mView.get().hideProgressDialog();
                    switch (msg.what) {
                        case 1:
                            if ((Boolean) msg.obj) {
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("bool_param", enable);
                                EventBus.getDefault().post(new DeviceManagerCommonEvent("device_arc_part_modify_sosalarm", bundle));
                                mView.get().resetUpgradeState();
                                arcPartInfo.setSosEnable(enable);
                            } else {
                                mView.get().showToastInfo(StringResourceIds.mobile_common_bec_operate_fail);
                            }
                            break;
                        default:
                            mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, mContext), 0);
                    }
                }
            };
            model.setSosAlarm(sn, mLoginAccount, mPwd, mPartSn.getSn(), enable, handler);
        }
    }

    /**
     * Local only: stores the duration and passes the same value to the view; arcPartInfo must
     * already be set.
     */
    public void setDuration(int duration) {
        arcPartInfo.setDuration(duration);
        mView.get().showUpgradeStep(duration);
    }

    /**
     * Sends the alarm-LED flag through the model; on success the view is updated before the cache
     * stores the flag. No event is posted.
     */
    public void setAlarmLedIndication(final boolean enable) {
        if (mDevice != null) {
            final String sn = mDevice.getSN();
            String mLoginAccount = mDevice.getUserName();
            String mPwd = mDevice.getRealPwd();
            LogUtil.d("ArcPartEditPresenter", "mPartSn:" + mPartSn + "--sn:" + sn + "--userName:" + mLoginAccount);
            mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
            final DHBaseHandler handler = new DHBaseHandler(this.mView) {
                @Override
                protected void handleBusiness(Message msg) {
                    mView.get().setUpgradeOnline(true);
                    mView.get().hideProgressDialog();
                    switch (msg.what) {
                        case 1:
                            if ((Boolean) msg.obj) {
                                mView.get().showUpgradeDone();
                                arcPartInfo.setAlarmLedIndication(enable);
                            } else {
                                mView.get().showToastInfo(StringResourceIds.mobile_common_bec_operate_fail);
                            }
                            break;
                        default:
                            mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, mContext), 0);
                    }
                }
            };
            model.setAlarmLedIndication(sn, mLoginAccount, mPwd, mPartSn.getSn(), enable, handler);
        }
    }

    /**
     * Renames locally in both the part entity and the cached info, skipping whichever is null; the
     * view is updated even when both are null.
     */
    public void setPartName(String partName) {
        if (mPartSn != null) {
            mPartSn.setName(partName);
        }
        if (arcPartInfo != null) {
            arcPartInfo.setName(partName);
        }
        mView.get().showUpgradeVersion(partName);
    }

    /**
     * Sends the flag through the model; on success the view gets the value before the cache stores
     * it. No event is posted.
     */
    public void setArmingWithoutPassword(final boolean enable) {
        if (mDevice != null) {
            final String sn = mDevice.getSN();
            String mLoginAccount = mDevice.getUserName();
            String mPwd = mDevice.getRealPwd();
            LogUtil.d("ArcPartEditPresenter", "mPartSn:" + mPartSn + "--sn:" + sn + "--userName:" + mLoginAccount);
            mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
            final DHBaseHandler handler = new DHBaseHandler(this.mView) {
                @Override
                protected void handleBusiness(Message msg) {
                    mView.get().setUpgradeOnline(true);
                    mView.get().hideProgressDialog();
                    switch (msg.what) {
                        case 1:
                            if ((Boolean) msg.obj) {
                                mView.get().setUpgradeVisible(enable);
                                arcPartInfo.setArmingWithoutPassword(enable);
                            } else {
                                mView.get().showToastInfo(StringResourceIds.mobile_common_bec_operate_fail);
                            }
                            break;
                        default:
                            mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, mContext), 0);
                    }
                }
            };
            model.setArmingWithoutPassword(sn, mLoginAccount, mPwd, mPartSn.getSn(), enable, handler);
        }
    }

    /**
     * Unlike setBeepSettings, this pushes the beep flag to the device first and changes the cache
     * only after confirmation; setUpgradeOnline is not called on reply.
     */
    public void setBeepIndication(final boolean beepIndication) {
        if (mDevice != null) {
            final String sn = mDevice.getSN();
            String mLoginAccount = mDevice.getUserName();
            String mPwd = mDevice.getRealPwd();
            mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
            final DHBaseHandler handler = new DHBaseHandler(this.mView) {
                @Override
                protected void handleBusiness(Message msg) {
                    mView.get().hideProgressDialog();
                    switch (msg.what) {
                        case 1:
                            if ((Boolean) msg.obj) {
                                mView.get().setUpgradeForced(beepIndication);
                                arcPartInfo.setBeepIndication(beepIndication);
                            } else {
                                mView.get().showToastInfo(StringResourceIds.mobile_common_bec_operate_fail);
                            }
                            break;
                        default:
                            mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, mContext), 0);
                    }
                }
            };
            model.setBeepIndication(sn, mLoginAccount, mPwd, mPartSn.getSn(), beepIndication, handler);
        }
    }

    /**
     * Same request flow with an int value passed through unchanged to the model and, on success,
     * to the cache.
     */
    public void setBlockState(final int blockState) {
        if (mDevice != null) {
            final String sn = mDevice.getSN();
            String mLoginAccount = mDevice.getUserName();
            String mPwd = mDevice.getRealPwd();
            LogUtil.d("ArcPartEditPresenter", "mPartSn:" + mPartSn + "--sn:" + sn + "--userName:" + mLoginAccount);
            mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
            final DHBaseHandler handler = new DHBaseHandler(this.mView) {
                @Override
                protected void handleBusiness(Message msg) {
                    mView.get().hideProgressDialog();
                    switch (msg.what) {
                        case 1:
                            if ((Boolean) msg.obj) {
                                mView.get().showUpgradeDialog();
                                arcPartInfo.setBlockState(blockState);
                            } else {
                                mView.get().showToastInfo(StringResourceIds.mobile_common_bec_operate_fail);
                            }
                            break;
                        default:
                            mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, mContext), 0);
                    }
                }
            };
            model.setBlockState(sn, mLoginAccount, mPwd, mPartSn.getSn(), blockState, handler);
        }
    }

    /**
     * On success the event also carries the part serial under "alarmPartSN", so subscribers can
     * tell which part changed.
     */
    public void setFullDayAlarm(final boolean enable) {
        if (mDevice != null) {
            final String sn = mDevice.getSN();
            String mLoginAccount = mDevice.getUserName();
            String mPwd = mDevice.getRealPwd();
            LogUtil.d("ArcPartEditPresenter", "mPartSn:" + mPartSn + "--sn:" + sn + "--userName:" + mLoginAccount);
            mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
            final DHBaseHandler handler = new DHBaseHandler(this.mView) {
                @Override
                protected void handleBusiness(Message msg) {
                    mView.get().setUpgradeOnline(true);
                    mView.get().hideProgressDialog();
                    switch (msg.what) {
                        case 1:
                            if ((Boolean) msg.obj) {
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("bool_param", enable);
                                // mPartSn is read when the reply arrives, not when the request was
                                // sent.
                                bundle.putString("alarmPartSN", mPartSn.getSn());
                                EventBus.getDefault().post(new DeviceManagerCommonEvent("device_arc_part_modify_defenceswitch24h", bundle));
                                // The only setter whose success branch checks arcPartInfo for null
                                // before updating it.
                                if (null != arcPartInfo) {
                                    arcPartInfo.setFullDayAlarm(enable);
                                }
                                mView.get().confirmUpgrade();
                            } else {
                                mView.get().showToastInfo(StringResourceIds.mobile_common_bec_operate_fail);
                            }
                            break;
                        default:
                            mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, mContext), 0);
                    }
                }
            };
            model.setFullDayAlarm(sn, mLoginAccount, mPwd, mPartSn.getSn(), enable, handler);
        }
    }

    /**
     * Local only: stores both delays in the cache with no device call; arcPartInfo must already be
     * set.
     */
    public void setDelay(int disableDelay, int enableDelay) {
        arcPartInfo.setDisableDelay(disableDelay);
        arcPartInfo.setEnableDelay(enableDelay);
    }
}
