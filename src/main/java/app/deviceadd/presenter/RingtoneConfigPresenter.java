/*
 * Lets the user pick companion bells and a ringtone for a device and saves them to it through the
 * model. dispatchIntentData takes the DeviceEntity from the launching intent. handleActivityResult
 * collects the bell list (request 9) and the ringtone index (request 99) from picker screens,
 * updating labels and enabling save when either is set. onConfirm saves bells first and, after the
 * model reports success, chains to saveRingIndex when a ringtone was chosen; each step finishes
 * the page on success or shows a failure toast. saveSettings sends a mode to the device
 * separately.
 */
package app.deviceadd.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.mvp.BasePresenter;

import java.util.ArrayList;

import app.adddevice.contract.AlarmView;
import app.adddevice.contract.RingtoneSettingPresenter;
import com.ralrevel.add_device.StringResourceIds;
import com.mm.android.deviceaddbase.model.DeviceAddCallback;
import com.mm.android.deviceaddbase.model.DeviceAddModel;

public class RingtoneConfigPresenter<T extends AlarmView, F extends DeviceAddCallback> extends BasePresenter<T>
    implements RingtoneSettingPresenter {

    /**
     * Serial strings of the bells chosen in the picker; the picker result replaces the whole list,
     * so it may become null.
     */
    private ArrayList<String> selectedRings;
    
    /**
     * -1 means no ringtone chosen; 0 to 2 map to the three ringtone labels.
     */
    private int ringIndex = -1;
    
    private int sceneIndex = -1;

    private DeviceEntity deviceEntity;
    
    private Context context;
    
    protected F model;
    
    public RingtoneConfigPresenter(T view, Context context) {
        super(view);
        this.context = context;
        
        model = (F) new DeviceAddModel();
        selectedRings = new ArrayList<>();
    }
    
    @Override
    public void saveSettings(int mode) {
        // The handler below is bound to the calling thread's Looper and hides this dialog before
        // anything else.
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        Handler handler = new Handler() {
            
            @Override
            public void handleMessage(Message msg) {
                mView.get().hideProgressDialog();
                // If the page is no longer active, the result is dropped without a toast.
                if (!mView.get().isViewActive()) {
                    return;
                }
                // what 1 is success with a Boolean in obj, and only true shows the saved toast;
                // any other what counts as failure, and arg1 is turned into an error tip.
                if (msg.what == 1) {
                    if ((Boolean) msg.obj) {
                        mView.get().showToastInfo(StringResourceIds.common_msg_save_cfg_success);
                    }
                } else {
                    mView.get().showToastInfo(UniBusinessErrorTip.getErrorTipInt(msg.arg1));
                }
            }
        };
        // deviceEntity is set only by dispatchIntentData, so that must run with a deviceEntity
        // extra before saving, or getSN throws.
        model.checkDeviceConnection(deviceEntity.getSN(), mode, handler);
    }
    
    @Override
    public void showExitDialog() {
        
        // The dialog cannot be cancelled by back or outside taps: the user must choose exit, which
        // asks the view to save and finish, or cancel, which only dismisses it.
        CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(context);
        builder.setCancelable(false);
        builder.setMessage(StringResourceIds.add_device_ds_exit);
        builder.setPositiveButton(StringResourceIds.device_add_exit_confirm, new CommonAlertDialog.OnClickListener() {
            
            @Override
            public void onClick(CommonAlertDialog dialog, int which) {
                mView.get().notifySaveAndFinish();
            }
        }).setNegativeButton(StringResourceIds.common_cancel, new CommonAlertDialog.OnClickListener() {
            
            @Override
            public void onClick(CommonAlertDialog dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    public void saveSelectedRings() {
        Handler handler = new Handler() {
            
            @Override
            public void handleMessage(Message msg) {
                mView.get().hideProgressDialog();
                // 20000 is the success code. When a ringtone is also pending, success goes
                // straight to saveRingIndex, and the page finishes only after that second save; a
                // failure here stops before the ringtone is sent.
                if (msg.what == 20000) {
                    if (ringIndex != -1) {
                        saveRingIndex();
                    } else {
                        mView.get().showToastInfo(StringResourceIds.common_msg_save_cfg_success, msg.what);
                        mView.get().notifySaveAndFinish();
                    }
                } else {
                    mView.get().showToastInfo(StringResourceIds.common_msg_save_cfg_failed, 0);
                }
            }
        };
        
        model.bindSmallBells(deviceEntity.getSN(), selectedRings, handler);
    }
    
    public void saveRingIndex() {
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        Handler handler = new Handler() {
            
            @Override
            public void handleMessage(Message msg) {
                mView.get().hideProgressDialog();
                // 20000 marks success as in saveSelectedRings; anything else shows the generic
                // failure toast and leaves the page open.
                if (msg.what == 20000) {
                    mView.get().showToastInfo(StringResourceIds.common_msg_save_cfg_success, msg.what);
                    mView.get().notifySaveAndFinish();
                } else {
                    mView.get().showToastInfo(StringResourceIds.common_msg_save_cfg_failed, 0);
                }
            }
        };

        model.sendDeviceCommand(deviceEntity.getSN(), ringIndex, handler);
    }

    @Override
    public ArrayList<String> getSelectedRings() {
        return selectedRings;
    }
    
    @Override
    public DeviceEntity getDeviceEntity() {
        return deviceEntity;
    }

    @Override
    public void dispatchIntentData(Intent intent) {
        super.dispatchIntentData(intent);
        // A null intent leaves deviceEntity as it was.
        if (intent != null) {
            deviceEntity = (DeviceEntity) intent.getSerializableExtra("deviceEntity");
        }
    }

    @Override
    public void setSceneIndex(int index) {
        this.sceneIndex = index;
    }

    @Override
    public void onConfirm() {
        // Bells take priority: with bells chosen, the ringtone is saved only through the chain in
        // saveSelectedRings; with neither chosen, a prompt toast is shown and nothing is sent.
        if (selectedRings != null && selectedRings.size() > 0) {
            saveSelectedRings();
            return;
        }
        if (ringIndex != -1) {
            saveRingIndex();
            return;
        }
        mView.get().showToastInfo(StringResourceIds.add_device_about_ds_please_select, 0);
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 9 is the bell picker; the label shows how many bells were chosen, so 3 bells
        // show "3".
        if (requestCode == 9 && resultCode == Activity.RESULT_OK) {
            selectedRings = (ArrayList<String>) data.getSerializableExtra("selectedRings");
            if (selectedRings != null && selectedRings.size() > 0) {
                mView.get().showAboutValue(String.valueOf(selectedRings.size()));
            } else {
                mView.get().showAboutValue(context.getString(StringResourceIds.add_device_please_select));
            }
            // Save stays enabled while either a bell list or a ringtone is selected, so clearing
            // the bells keeps it on if a ringtone remains.
            if ((selectedRings != null && selectedRings.size() > 0) || ringIndex != -1) {
                mView.get().setSaveEnabled(true);
            } else {
                mView.get().setSaveEnabled(false);
            }
        }

        if (requestCode == 99 && resultCode == Activity.RESULT_OK) {
            // A missing index extra yields -1, which clears the choice and shows the please-select
            // label.
            ringIndex = data.getIntExtra("index", -1);
            if (ringIndex != -1) {
                switch (ringIndex) {
                    case 0:
                        mView.get().showRingValue("Ringtone 1");
                        break;

                    case 1:
                        mView.get().showRingValue("Ringtone 2");
                        break;

                    case 2:
                        mView.get().showRingValue("Ringtone 3");
                        break;

                    // Indexes above 2 are kept in ringIndex but leave the ringtone label
                    // unchanged.
                    default:
                        break;
                }
            } else {
                mView.get().showRingValue(context.getString(StringResourceIds.add_device_please_select));
            }
            if ((selectedRings != null && selectedRings.size() > 0) || ringIndex != -1) {
                mView.get().setSaveEnabled(true);
            } else {
                mView.get().setSaveEnabled(false);
            }
        }
    }
}
