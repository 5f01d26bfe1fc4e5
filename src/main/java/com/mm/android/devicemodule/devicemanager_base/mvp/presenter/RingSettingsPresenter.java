/*
 * Loads and saves a doorbell's ring settings for one device: two ring-name lists, a list of ring
 * sounds with at most one checked entry, and the chime type. onRefresh starts a chained load: ring
 * list, then rings info, then chime type. Each Handler callback starts the next step whether or
 * not its own query succeeded. loadStatus starts a chained save that begins at the first piece of
 * state that is set and, after each success, moves on to the next non-empty piece.
 * dispatchIntentData must supply deviceEntity first, because every query and save sends its SN.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import app.contract.DevicePresenter;
import app.contract.RingsView;
import com.ralrevel.add_device.StringResourceIds;

import com.mm.android.devicemodule.devicemanager_base.mvp.model.DeviceConfigModel;
import com.mm.android.devicemodule.devicemanager_base.mvp.model.DeviceConfigModelImpl;
import com.mm.android.devicemodule.devicemanager_base.mvp.model.RingModel;
import com.mm.android.devicemodule.devicemanager_base.mvp.model.RingModelImpl;
import com.mm.android.devicemodule.devicemanager_base.mvp.model.RingVolumeModel;
import com.mm.android.devicemodule.devicemanager_base.mvp.model.RingVolumeModelBase;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.doorbell.RingsInfo;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.utils.LogHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * T is the view; F, H and K only fix the static types of the three models, which the constructor
 * always fills with the same concrete implementations.
 */
public class RingSettingsPresenter<T extends RingsView, F extends DeviceConfigModel, H extends RingModel, K extends RingVolumeModelBase> extends BasePresenter<T> implements DevicePresenter {
    private Context context;
    /**
     * Sound list shown by the view; a successful rings-info query replaces it wholesale, and
     * setMode marks exactly one entry, or none, as checked.
     */
    private ArrayList<RingsInfo> ringsInfoList;
    /**
     * Starts empty, like aboutedRings, and is replaced only by setNames, a successful onRefresh or
     * setSelectedRingsField.
     */
    private ArrayList<String> selectedRings;
    /**
     * Starts empty; after a successful onRefresh it refers to the same list object as
     * selectedRings, until setNames points selectedRings at another list.
     */
    private ArrayList<String> aboutedRings;
    private boolean thirdBellSelected = false;
    private boolean ringsSelected = false;
    private boolean soundSelected = false;
    /**
     * Reported by isEnabled and overwritten by setFlag; nothing else in this class reads it.
     */
    private boolean firstLoad = true;
    /**
     * For both indexes, -1 means no choice; saveSettings treats any other value, including 0, as
     * something to save.
     */
    private int selectedSoundIndex = -1;
    private int thirdBellIndex = -1;

    private DeviceEntity deviceEntity;
    private F ringModel;

    private H bellModel;

    private K chimeModel;

    /**
     * The casts are unchecked, so the type arguments a caller picks must be supertypes of
     * DeviceConfigModelImpl, RingModelImpl and RingVolumeModel, or the mismatch only surfaces
     * where a model is used.
     */
    public RingSettingsPresenter(T view, Context context) {
        super(view);
        this.context = context;
        ringModel = (F) new DeviceConfigModelImpl();
        bellModel = (H) new RingModelImpl();
        chimeModel = (K) new RingVolumeModel();
        aboutedRings = new ArrayList<>();
        selectedRings = new ArrayList<>();
        ringsInfoList = new ArrayList<RingsInfo>();
    }

    @Override
    public void setNames(ArrayList<String> ringnames) {
        // An empty list clears ringsSelected, so isActive then reports false; the flag is computed
        // before the new reference is stored.
        setHasSelectedRings(ringnames.size() > 0);
        this.selectedRings = ringnames;
    }

    @Override
    public ArrayList<String> getNames() {
        return selectedRings;
    }

    @Override
    public void loadStatus() {
        // The dialog stays up across the whole save chain; only a terminal step of that chain
        // hides it.
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        saveSettings();
    }

    @Override
    public ArrayList<RingsInfo> getRings() {
        return ringsInfoList;
    }

    @Override
    public void setMode(int itemPosition) {
        // Example: with four sounds and itemPosition 2, only entry 2 ends up checked; -1 unchecks
        // every entry and clears the sound choice.
        setSoundSelected(itemPosition != -1);
        selectedSoundIndex = itemPosition;
        for (int i = 0; i < ringsInfoList.size(); i++) {
            if (i == itemPosition) {
                ringsInfoList.get(i).setChecked(true);
            } else {
                ringsInfoList.get(i).setChecked(false);
            }
        }
    }

    @Override
    public void setIndex(int position) {
        // Any value other than -1 counts as chosen, so a chime type of 0 from loadChimeType still
        // makes isChecked true and makes saveSettings start with saveThirdBell.
        setThirdBellSelected(position != -1);
        thirdBellIndex = position;
    }

    @Override
    public boolean isActive() {
        return ringsSelected;
    }

    @Override
    public boolean isEnabled() {
        return firstLoad;
    }

    @Override
    public void setFlag(boolean isChecked) {
        this.firstLoad = isChecked;
    }

    @Override
    public DeviceEntity getDeviceEntity() {
        return deviceEntity;
    }

    @Override
    public boolean isChecked() {
        return thirdBellSelected;
    }

    @Override
    public int getIndex() {
        return thirdBellIndex;
    }

    @Override
    public void dispatchIntentData(Intent intent) {
        super.dispatchIntentData(intent);
        // Must run before any query or save, since they all read deviceEntity's SN.
        if (intent != null) {
            deviceEntity = (DeviceEntity) intent.getSerializableExtra("deviceEntity");
        }
    }

    private void loadChimeType() {
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        // Created without a Looper argument, so it binds to the calling thread's Looper; this
        // method and the other handler-creating methods must run on a thread that has one,
        // normally the main thread.
        Handler callback = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                mView.get().hideProgressDialog();
                // A what of 1 carries the chime type as an Integer in obj. Example: 1 shows the
                // mechanical chime name and 2 the electronic one; any other type is stored by
                // setIndex but shows no name.
                if (msg.what == 1) {
                    int type = (int) msg.obj;
                    setIndex(type);
                    if (type == 1 || type == 2) {
                        Context context1;
                        int ring;
                        if (type == 1) {
                            ring = StringResourceIds.device_manager_mechanical_chime;
                            context1 = getContext(RingSettingsPresenter.this);
                        } else {
                            ring = StringResourceIds.device_manager_electronic_chime;
                            context1 = getContext(RingSettingsPresenter.this);
                        }
                        mView.get().showRingName(context1.getString(ring));
                    }
                } else
                    mView.get().showToastInfo(StringResourceIds.common_msg_get_cfg_failed, 0);
            }
        };
        chimeModel.queryChimeType(deviceEntity.getSN(), callback);
    }

    /**
     * Picks the first set piece of state in a fixed order; later pieces are saved from the success
     * callbacks, so only one model call is in flight at a time. With nothing set, it reports
     * success at once and shows the empty state.
     */
    private void saveSettings() {
        if (thirdBellIndex != -1) {
            LogHelper.d("blue", "save third bell index = " + thirdBellIndex, null);
            saveThirdBell(thirdBellIndex);
        } else {
            if (aboutedRings.size() > 0) {
                LogHelper.d("blue", "save abouted ringlist", null);
                for (String s : aboutedRings) {
                    LogHelper.d("blue", "save abouted ringlist = " + s, null);
                }
                saveAboutedRings(aboutedRings);
            } else if (selectedRings.size() > 0) {
                LogHelper.d("blue", "save selected ringlist", null);
                for (String s : selectedRings) {
                    LogHelper.d("blue", "save selected ringlist = " + s, null);
                }
                saveSelectedRings(selectedRings);
            } else if (selectedSoundIndex != -1) {
                LogHelper.d("blue", "save selected sound index = " + selectedSoundIndex, null);
                saveSoundIndex(selectedSoundIndex);
            } else {
                mView.get().hideProgressDialog();
                mView.get().showToastInfo(StringResourceIds.common_msg_save_cfg_success, 20000);
                mView.get().showRingsEmpty();
            }
        }
    }

    /**
     * Second stage of the chain, reached after a saved chime type: aboutedRings first, then
     * selectedRings, then the sound index.
     */
    private void saveRingsAndSound() {
        if (aboutedRings.size() > 0) {
            LogHelper.d("blue", "save abouted ringlist", null);
            for (String s : aboutedRings) {
                LogHelper.d("blue", "save abouted ringlist = " + s, null);
            }
            saveAboutedRings(aboutedRings);
        } else if (selectedRings.size() > 0) {
            LogHelper.d("blue", "save selected ringlist", null);
            for (String s : selectedRings) {
                LogHelper.d("blue", "save selected ringlist = " + s, null);
            }
            saveSelectedRings(selectedRings);
        } else if (selectedSoundIndex != -1) {
            LogHelper.d("blue", "save selected sound index = " + selectedSoundIndex, null);
            saveSoundIndex(selectedSoundIndex);
        } else {
            mView.get().hideProgressDialog();
            mView.get().showToastInfo(StringResourceIds.common_msg_save_cfg_success, 20000);
            mView.get().showRingsEmpty();
        }
    }

    /**
     * Third stage, reached after aboutedRings is saved; it no longer looks at aboutedRings, so the
     * chain cannot return to that step.
     */
    private void saveSelectedRingsAndSound() {
        if (selectedRings.size() > 0) {
            LogHelper.d("blue", "save selected ringlist", null);
            for (String s : selectedRings) {
                LogHelper.d("blue", "save selected ringlist = " + s, null);
            }
            saveSelectedRings(selectedRings);
        } else if (selectedSoundIndex != -1) {
            LogHelper.d("blue", "save selected sound index = " + selectedSoundIndex, null);
            saveSoundIndex(selectedSoundIndex);
        } else {
            mView.get().hideProgressDialog();
            mView.get().showToastInfo(StringResourceIds.common_msg_save_cfg_success, 20000);
            mView.get().showRingsEmpty();
        }
    }

    /**
     * Last stage; whichever branch runs, the progress dialog is hidden either here or in
     * saveSoundIndex's callback.
     */
    private void saveSound() {
        if (selectedSoundIndex != -1) {
            LogHelper.d("blue", "save selected sound index = " + selectedSoundIndex, null);
            saveSoundIndex(selectedSoundIndex);
        } else {
            mView.get().hideProgressDialog();
            mView.get().showToastInfo(StringResourceIds.common_msg_save_cfg_success, 20000);
            mView.get().showRingsEmpty();
        }
    }

    /**
     * On success it replaces ringsInfoList; loadChimeType runs after every reply, so the chime
     * type still loads when this query fails.
     */
    public void loadRingsInfo() {
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        Handler callback = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                mView.get().hideProgressDialog();
                // Called before the result is examined, so its own progress dialog appears right
                // after this one is hidden.
                loadChimeType();
                if (msg.what == 20000) {
                    // A what of 20000 marks success here, while the chime calls use 1; obj holds
                    // the new list, which replaces the old one rather than being merged into it.
                    ringsInfoList = (ArrayList<RingsInfo>) msg.obj;
                    mView.get().showRings(getRingsInfoField(RingSettingsPresenter.this));
                } else
                    mView.get().showToastInfo(StringResourceIds.common_msg_get_cfg_failed, 0);
            }
        };
        bellModel.queryRingsInfo(deviceEntity.getSN(), callback);
    }

    public void saveSoundIndex(int soundIndex) {
        Handler callback = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Terminal step: both outcomes hide the dialog, and success also switches the view
                // to its empty state.
                if (msg.what == 20000) {
                    mView.get().hideProgressDialog();
                    mView.get().showToastInfo(StringResourceIds.common_msg_save_cfg_success, 20000);
                    mView.get().showRingsEmpty();
                } else {
                    mView.get().hideProgressDialog();
                    mView.get().showToastInfo(StringResourceIds.common_msg_save_cfg_failed, 0);
                }
            }
        };
        bellModel.saveRingIndex(deviceEntity.getSN(), soundIndex, callback);
    }

    public void saveAboutedRings(List<String> ringlist) {
        Handler callback = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 20000) {
                    // Continues with selectedRings, then the sound index; a failure stops the
                    // chain, so the later pieces are not saved.
                    saveSelectedRingsAndSound();
                } else {
                    mView.get().hideProgressDialog();
                    mView.get().showToastInfo(StringResourceIds.common_msg_save_cfg_failed, 0);
                }
            }
        };

        // aboutedRings is saved through the DeviceConfigModel, while selectedRings goes through
        // the chime model's saveSelectedRingList.
        ringModel.saveRingList(deviceEntity.getSN(), ringlist, callback);
    }

    public void saveSelectedRings(List<String> ringlist) {
        Handler callback = new Handler() {

            @Override
            public void handleMessage(Message msg) {

                if (msg.what == 20000) {
                    saveSound();
                } else {
                    mView.get().hideProgressDialog();
                    mView.get().showToastInfo(StringResourceIds.common_msg_save_cfg_failed, 0);
                }
            }
        };

        chimeModel.saveSelectedRingList(deviceEntity.getSN(), ringlist, callback);
    }

    public void saveThirdBell(int position) {
        Handler callback = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                // Returns when the view is no longer active, leaving the later pieces unsaved.
                if (!mView.get().isViewActive()) {
                    return;
                }
                // The ring lists and sound are saved next only when what is 1 and obj holds a true
                // Boolean; on other replies the error code in arg1 is turned into a message by
                // UniBusinessErrorTip.
                if (msg.what == 1) {
                    boolean res = (boolean) msg.obj;
                    if (res) {
                        saveRingsAndSound();
                    } else {
                        mView.get().hideProgressDialog();
                        mView.get().showToastInfo(StringResourceIds.common_msg_save_cfg_failed, 0);
                    }
                } else {
                    mView.get().hideProgressDialog();
                    int errorcode = msg.arg1;
                    int tip = UniBusinessErrorTip.getErrorTipInt(errorcode);
                    mView.get().showToastInfo(tip);
                }
            }
        };

        chimeModel.saveChimeType(deviceEntity.getSN(), position, callback);
    }

    @Override
    public void onRefresh() {
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        Handler callback = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                mView.get().hideProgressDialog();
                // loadRingsInfo runs after every reply, so the next load stage proceeds even when
                // the ring list query fails.
                loadRingsInfo();
                if (msg.what == 20000) {
                    // Both fields get the same list object from obj, so the next save starts with
                    // aboutedRings unless that field is replaced first.
                    aboutedRings = (ArrayList<String>) msg.obj;
                    selectedRings = (ArrayList<String>) msg.obj;
                    setHasSelectedRings(selectedRings.size() > 0);
                    mView.get().showNames(getSelectedRingsField(RingSettingsPresenter.this));
                } else {
                    mView.get().showToastInfo(StringResourceIds.common_msg_get_cfg_failed, 0);
                }
            }
        };

        // Unlike the other queries, which send only the SN, this one also passes the device type.
        ringModel.queryRingList(deviceEntity.getDeviceType(), deviceEntity.getSN(), callback);
    }

    public void setHasSelectedRings(boolean hasSelectedRings) {
        this.ringsSelected = hasSelectedRings;
    }

    public void setSoundSelected(boolean soundSelected) {
        this.soundSelected = soundSelected;
    }

    public void setThirdBellSelected(boolean thirdBellSelected) {
        this.thirdBellSelected = thirdBellSelected;
    }

    /**
     * Static accessors take the presenter explicitly; the anonymous handlers use getContext,
     * getRingsInfoField and getSelectedRingsField.
     */
    static Context getContext(RingSettingsPresenter ringSettingsPresenter) {
        return ringSettingsPresenter.context;
    }

    static ArrayList getSelectedRingsField(RingSettingsPresenter ringSettingsPresenter) {
        return ringSettingsPresenter.selectedRings;
    }

    static ArrayList getRingsInfoField(RingSettingsPresenter ringSettingsPresenter) {
        return ringSettingsPresenter.ringsInfoList;
    }

    /**
     * Writes the field directly and bypasses setHasSelectedRings, so ringsSelected is not updated.
     */
    static void setAboutedRingsField(RingSettingsPresenter ringSettingsPresenter, ArrayList arrayList) {
        ringSettingsPresenter.aboutedRings = arrayList;
    }

    /**
     * Unlike setNames, this leaves ringsSelected unchanged, so isActive can report a state that no
     * longer matches the new list.
     */
    static void setSelectedRingsField(RingSettingsPresenter ringSettingsPresenter, ArrayList arrayList) {
        ringSettingsPresenter.selectedRings = arrayList;
    }

    static void setRingsInfoField(RingSettingsPresenter ringSettingsPresenter, ArrayList arrayList) {
        ringSettingsPresenter.ringsInfoList = arrayList;
    }

    /**
     * The run helpers call the private load and save stages; runSaveSelectedRings enters
     * saveSelectedRingsAndSound, which falls back to the sound index.
     */
    static void runLoadChimeType(RingSettingsPresenter ringSettingsPresenter) {
        ringSettingsPresenter.loadChimeType();
    }

    static void runSaveRingsAndSound(RingSettingsPresenter ringSettingsPresenter) {
        ringSettingsPresenter.saveRingsAndSound();
    }

    static void runSaveSelectedRings(RingSettingsPresenter ringSettingsPresenter) {
        ringSettingsPresenter.saveSelectedRingsAndSound();
    }

    static void runSaveSound(RingSettingsPresenter ringSettingsPresenter) {
        ringSettingsPresenter.saveSound();
    }
}
