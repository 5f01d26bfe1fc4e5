/*
 * Edits or creates a timed arming period for a device. dispatchIntentData reads the device, the
 * existing periods and, when editing, the selected period; it fills the view and seeds the shared
 * fields. The view then writes back through the AreaSelectPresenter2 setters, and setAreaName
 * saves. hour, minute, repeatDays, areaRooms, profileType and forceArming are shared between
 * loading, the setters and the two save paths, which rebuild the period bean from them. Saving
 * runs the device-service call as an RxThread task and reports back through an LCBusinessHandler,
 * so dispatchIntentData must run first to set device and, for edits, arcTimeDefence.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.widget.Toast;

import com.mm.android.devicemodule.devicemanager_phone.utils.RepeatDayFormatter;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.arc.ArcTimeDefenceBean;
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;
import com.mm.android.mobilecommon.utils.LogHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.contract.AreaSelectPresenter2;
import app.contract.PasswordView2;
import com.ralrevel.add_device.StringResourceIds;
import session.AppManager2;

public class ArcTimeDefencePresenter <T extends PasswordView2> extends BasePresenter<T> implements AreaSelectPresenter2 {

    private Context context;

    private String deviceSN;
    private DeviceEntity device;
    /**
     * Selected repeat days as indices 0 to 6; each one becomes bit 1 << index in the saved mask.
     * It starts empty, is replaced by setSelectedIds and, when editing, is filled by
     * buildRepeatDayText.
     */
    private ArrayList<Integer> repeatDays;
    /**
     * Area rows whose selected entries supply the saved profile address ids. It is filled from the
     * edited period's ids or replaced by setRooms.
     */
    private ArrayList<AreaRoomBean> areaRooms;
    /**
     * All existing periods passed in the intent; used only to pick the next free profile id.
     */
    private ArrayList<ArcTimeDefenceBean> arcTimeDefenceList;
    /**
     * The period being edited; null means setAreaName creates a new one instead.
     */
    private ArcTimeDefenceBean arcTimeDefence;

    /**
     * At save time 0, 1 and 2 map to the profile names p1, T and D; -1 or any other value is saved
     * as p1.
     */
    private int     profileType = -1;
    /**
     * Stays 1 when no periods exist, otherwise becomes the largest existing id plus one; only the
     * create path uses it.
     */
    private int     timeProfileId = 1;//报警时段从1开始算
    /**
     * Held as the text "true" or "false", as setAreaEnabled writes it, and copied onto the bean
     * unchanged.
     */
    private String  forceArming = "false";

    /**
     * Hour and minute of the period's start time; maxHour and maxMinute are only stored and
     * returned. The defaults are 0:00 and 23:59.
     */
    private int hour;
    private int minute;
    private int maxHour;
    private int maxMinute;
    public ArcTimeDefencePresenter(T baseView, Context context) {
        super(baseView);
        this.context = context;

        repeatDays = new ArrayList<Integer>();
        areaRooms  = new  ArrayList<AreaRoomBean>();

        hour = 0;
        minute = 0;
        maxHour = 23;
        maxMinute = 59;
    }

    @Override
    public void setAreaBounds(int massage, int alarmExceptionManager, int ivForce, int otherManager) {
            this.hour = massage;
            this.minute = alarmExceptionManager;
            this.maxHour = ivForce;
            this.maxMinute = otherManager;
    }

    @Override
    public int getRoomCount() {
        return minute;
    }

    @Override
    public void setSelectedIds(ArrayList<Integer> numberSet) {
        // Keeps the caller's list itself, so later changes on either side are shared, including
        // the days buildRepeatDayText appends.
        this.repeatDays = numberSet;
    }

    @Override
    public int getSelectedCount() {
        return maxHour;
    }

    @Override
    public void setRooms(ArrayList<AreaRoomBean> mAreas) {
        this.areaRooms = mAreas;
    }

    /**
     * Builds the mask by adding 1 << day for each entry. For example, days 0, 2 and 6 give 1 + 4 +
     * 64 = 69, logged as 45 in hex. Because bits are added rather than ORed, a day listed twice
     * carries into the next bit ([1, 1] gives 4). An empty list gives 0.
     */
    private int computeRepeatDayBits() {
        // 每个重复日占一位：第n天对应 1 << n
        int repeatDayValue = 0;

        for (Integer value : repeatDays) {
            repeatDayValue += 1 << value;
        }

        LogHelper.d("blue", "repeat day = " + Integer.toHexString(repeatDayValue) , null);
        return repeatDayValue;
    }

    /**
     * Decodes bits 0 to 6 in ascending day order. Each set bit appends that day index to
     * repeatDays and appends its localized name plus a space to the text. For 0x05, days 0 and 2
     * are added and the text ends with a space. Higher bits are ignored, and 0 yields an empty
     * string.
     */
    private String buildRepeatDayText(int repeatDayValue) {
        StringBuilder repeatDayText = new StringBuilder();

        if ((repeatDayValue & 0x01) != 0) {
            repeatDays.add(0);
            repeatDayText.append(RepeatDayFormatter.getWeekLabel(context, 0));
            repeatDayText.append(" ");
        }

        if ((repeatDayValue & 0x02) != 0) {
            repeatDays.add(1);
            repeatDayText.append(RepeatDayFormatter.getWeekLabel(context, 1));
            repeatDayText.append(" ");
        }

        if ((repeatDayValue & 0x04) != 0) {
            repeatDays.add(2);
            repeatDayText.append(RepeatDayFormatter.getWeekLabel(context, 2));
            repeatDayText.append(" ");
        }

        if ((repeatDayValue & 0x08) != 0) {
            repeatDays.add(3);
            repeatDayText.append(RepeatDayFormatter.getWeekLabel(context, 3));
            repeatDayText.append(" ");
        }

        if ((repeatDayValue & 0x10) != 0) {
            repeatDays.add(4);
            repeatDayText.append(RepeatDayFormatter.getWeekLabel(context, 4));
            repeatDayText.append(" ");
        }

        if ((repeatDayValue & 0x20) != 0) {
            repeatDays.add(5);
            repeatDayText.append(RepeatDayFormatter.getWeekLabel(context, 5));
            repeatDayText.append(" ");
        }

        if ((repeatDayValue & 0x40) != 0) {
            repeatDays.add(6);
            repeatDayText.append(RepeatDayFormatter.getWeekLabel(context, 6));
            repeatDayText.append(" ");
        }

        return repeatDayText.toString();
    }
    @Override
    public ArrayList<AreaRoomBean> getRooms() {
        return areaRooms;
    }


    //保存编辑的时段信息
    public void saveEditedTimeDefence(final String name) {
        // Overwrites arcTimeDefence in place with the current shared state and sends it to the
        // device; arcTimeDefence and device must both already be set by dispatchIntentData.
        this.mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);

        final LCBusinessHandler handler = new LCBusinessHandler(context) {
            @Override
            public void handleBusiness(final Message msg) {
                mView.get().hideProgressDialog();

                // Message 1 carries the Boolean from modifyArcTimeDefence: true calls
                // showPasswordError, false shows the edit-failed toast. Any other message is read
                // as a failure whose obj is a BusinessException, turned into text by
                // UniBusinessErrorTip.
                if (msg.what == 1) {
                    if ((Boolean)msg.obj) {
                        mView.get().showPasswordError();
                    }
                    else {
                        mView.get().showToastInfo( StringResourceIds.time_defence_edit_failed, Toast.LENGTH_SHORT);
                    }
                } else {
                    mView.get().showToastInfo( UniBusinessErrorTip.getErrorTip((BusinessException)msg.obj, context), Toast.LENGTH_SHORT);

                }
            }
        };

        BaseRxOnSubscribe rxOnSubscribe = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                String devSN = device.getSN();
                String userName = device.getUserName();
                String realPwd = device.getRealPwd();

                arcTimeDefence.setTimeName(name);
                //设置时间
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // Only the clock part changes. Today's date from Calendar.getInstance is kept,
                // hour and minute are replaced and seconds are zeroed, so hour 7 and minute 30
                // format as the current date followed by 07:30:00.
                Calendar timeCal = Calendar.getInstance();
                timeCal.set(Calendar.HOUR_OF_DAY, hour);
                timeCal.set(Calendar.MINUTE, minute);
                timeCal.set(Calendar.SECOND, 0);
                arcTimeDefence.setTime(df.format(timeCal.getTime()));
                //设置重复天数
                arcTimeDefence.setTimeRepeatDay(computeRepeatDayBits());
                //设置类型  p1对应0,T对应1,D对应2
                String profileName = "p1";
                if (profileType == 0){
                    profileName = "p1";
                }else if (profileType == 1) {
                    profileName = "T";
                }else if (profileType == 2){
                    profileName = "D";
                }
                arcTimeDefence.setProfileName(profileName);
                //设置防区
                List<Integer> areaEnables = new ArrayList<Integer>();

                // Only selected rows contribute their ids, in list order; if no row is selected,
                // an empty address list is saved.
                for (AreaRoomBean room : areaRooms) {
                    if (room.isSelected()){
                        areaEnables.add(room.getId());
                    }
                }

                arcTimeDefence.setProfileAddress(areaEnables);
                arcTimeDefence.setForceArming(forceArming);
                boolean devState = AppManager2.getDeviceService()
                        .setTimeDefenceEnable(devSN, userName, realPwd, arcTimeDefence, 15000);
                // The result goes back through the handler as message 1; the view is never touched
                // from inside this task.
                handler.obtainMessage(1, Boolean.valueOf(devState)).sendToTarget();

            }


        };
        // Hands the task to RxThread; the method returns at once, and the progress dialog stays up
        // until the handler hides it.
        RxThread thread = new RxThread();
        thread.createThread(rxOnSubscribe);
    }

    @Override
    public void dispatchIntentData(Intent intent) {
        super.dispatchIntentData(intent);

        // A null intent leaves every field at its constructor default.
        if (intent != null) {
            deviceSN = intent.getStringExtra("deviceSN");
            // device must be found here: both save paths read its serial and credentials without a
            // null check.
            device =  DeviceDao.getInstance(context, AppManager2.getAccountService().getUsername(3)).getDeviceBySN(deviceSN);
            //获取所有时段列表
            arcTimeDefenceList = (ArrayList<ArcTimeDefenceBean>)intent.getSerializableExtra("trueArcTimeDefenceList");

            // Takes the largest existing id and adds one; for example, ids 1, 3 and 2 give
            // timeProfileId 4. A null or empty list leaves it at 1.
            if(arcTimeDefenceList != null && arcTimeDefenceList.size()>0){
                int timeProfileId = arcTimeDefenceList.get(0).getTimeProfileId();
                for( int i = 1 ; i  < arcTimeDefenceList.size() ; i++){
                     if (arcTimeDefenceList.get(i).getTimeProfileId() > timeProfileId){
                         timeProfileId = arcTimeDefenceList.get(i).getTimeProfileId();
                     }
                }
                this.timeProfileId = timeProfileId + 1;
            }

            //获取选中时段并且填充ui控件
            arcTimeDefence = (ArcTimeDefenceBean)intent.getSerializableExtra("arcTimeDefence");;
            // Edit mode: the selected period fills the view and seeds the shared fields, so an
            // unchanged save writes back the same values.
            if (arcTimeDefence != null) {

                mView.get().showPasswordHint(arcTimeDefence.getTimeName());

                // Each saved address id becomes a selected area row; names are not set on the rows
                // but are shown separately below.
                for (int selectId : arcTimeDefence.getProfileAddress()) {
                    AreaRoomBean room = new AreaRoomBean();
                    room.setSelected(true);
                    room.setId(selectId);
                    areaRooms.add(room);
                }

                // Joins the address names with single spaces and no trailing space; a null name
                // list shows an empty string.
                StringBuilder areaRoomName = new StringBuilder();
                if (arcTimeDefence.getProfileAddressName() != null) {
                    for (int i = 0; i < arcTimeDefence.getProfileAddressName().size(); i++) {
                        areaRoomName.append(arcTimeDefence.getProfileAddressName().get(i));
                        if (i != arcTimeDefence.getProfileAddressName().size() - 1) {
                            areaRoomName.append(" ");
                        }
                    }
                }
                mView.get().showPasswordFormat(areaRoomName.toString());

                // Reverse of the save mapping; a name other than p1, T or D leaves profileType at
                // -1, which saves as p1.
                if (arcTimeDefence.getProfileName().equals("p1")) {
                    profileType = 0;
                }else if (arcTimeDefence.getProfileName().equals("T")) {
                    profileType = 1;
                }else if (arcTimeDefence.getProfileName().equals("D")) {
                    profileType = 2;
                }
                mView.get().setPasswordText(arcTimeDefence.getProfileName());


                // Expects the time as a date, a space, then HH:mm:ss. For example, a time part of
                // 07:30:00 gives hour 7, minute 30 and the text 07:30.
                String[] time =arcTimeDefence.getTime().split(" ")[1].split(":");
                hour = Integer.valueOf(time[0]);
                minute = Integer.valueOf(time[1]);
                String ori = time[0] + ":" + time[1];
                // buildRepeatDayText also appends the decoded days to repeatDays, which starts as
                // the empty list from the constructor.
                mView.get().showPasswordPair(ori, buildRepeatDayText(arcTimeDefence.getTimeRepeatDay()));

                forceArming = arcTimeDefence.getForceArming();
                mView.get().showPasswordMessage(arcTimeDefence.getForceArming());
            } else {
                //如果是新建的话添加默认的选择
                setAreaType(0);
                ArrayList<Integer> defaultRepeatDays = new ArrayList<Integer>();
                for (int i = 0; i < 7; i++) {
                    defaultRepeatDays.add(i);
                }
                setSelectedIds(defaultRepeatDays);

                StringBuilder repeatDayText = new StringBuilder();
                // Unlike buildRepeatDayText, this join leaves no trailing space.
                for (int i = 0; i < defaultRepeatDays.size(); i++) {
                    String dayString = RepeatDayFormatter.getWeekLabel(context, defaultRepeatDays.get(i));
                    if (i == defaultRepeatDays.size() - 1) {
                        repeatDayText.append(dayString);
                    } else {
                        repeatDayText.append(dayString + " ");
                    }
                }
                mView.get().showPasswordPair("", repeatDayText.toString());
            }
        }
    }

    //AreaSelectPresenter2的接口返回数据--------------------------开始----------------------------
    @Override
    public String getAreaName() {
        // Returns the device serial read from the intent.
        return deviceSN;
    }

    @Override
    public void setAreaName(final String name) {
        // An existing period means edit, so the work goes to saveEditedTimeDefence and the create
        // path below is skipped.
        if (arcTimeDefence != null) {
            saveEditedTimeDefence(name);
            return;//edit
        }
        /**新建开始*/
           mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);

           final LCBusinessHandler handler = new LCBusinessHandler(context) {
               @Override
               public void handleBusiness(final Message msg) {
                   mView.get().hideProgressDialog();

                   // Same handling as the edit handler, except that a false result shows the
                   // add-failed toast.
                   if (msg.what == 1) {
                       if ((Boolean)msg.obj) {
                           mView.get().showPasswordError();
                       }
                       else {
                           mView.get().showToastInfo( StringResourceIds.time_defence_add_failed, Toast.LENGTH_SHORT);
                       }
                   } else {
                       mView.get().showToastInfo( UniBusinessErrorTip.getErrorTip((BusinessException)msg.obj, context), Toast.LENGTH_SHORT);

                   }
               }
           };

           BaseRxOnSubscribe rxOnSubscribe = new BaseRxOnSubscribe(handler) {
               @Override
               public void doTask() throws BusinessException {

                   String devSN = device.getSN();
                   String userName = device.getUserName();
                   String realPwd = device.getRealPwd();;

                   ArcTimeDefenceBean   arcTimeDefenceBean  = new ArcTimeDefenceBean();
                   arcTimeDefenceBean.setTimeName(name);
                   // New periods are always enabled; the profile id and scene id both come from
                   // timeProfileId, the scene id as text.
                   arcTimeDefenceBean.setTimeEnable(true);
                   //设置时间
                   SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                   Calendar timeCal = Calendar.getInstance();
                   timeCal.set(Calendar.HOUR_OF_DAY, hour);
                   timeCal.set(Calendar.MINUTE, minute);
                   timeCal.set(Calendar.SECOND, 0);
                   arcTimeDefenceBean.setTime(df.format(timeCal.getTime()));
                   //设置id 和 scealid
                   arcTimeDefenceBean.setTimeProfileId(timeProfileId);
                   arcTimeDefenceBean.setProfileSceneId(String.valueOf(timeProfileId));

                    // 设置重复天数
                    arcTimeDefenceBean.setTimeRepeatDay(computeRepeatDayBits());
                    // 设置类型  p1对应0,T对应1,D对应2
                    String profileName = "p1";
                    if (profileType == 0){
                        profileName = "p1";
                    }else if (profileType == 1) {
                        profileName = "T";
                    }else if (profileType == 2){
                        profileName = "D";
                    }
                   arcTimeDefenceBean.setProfileName(profileName);
                    // 设置防区
                   List<Integer> areaEnables = new ArrayList<Integer>();
                    for (AreaRoomBean room : areaRooms) {
                          if (room.isSelected()){
                              areaEnables.add(room.getId());
                          }
                    }
                   arcTimeDefenceBean.setProfileAddress(areaEnables);
                    // 强制布防
                   arcTimeDefenceBean.setForceArming(forceArming);

                   // Fields are built exactly as in the edit path, but addArcTimeDefence is
                   // called; its flag goes to the handler as message 1.
                   boolean devState = AppManager2.getDeviceService().setArcTimeDefence(devSN, userName, realPwd, arcTimeDefenceBean, 15000);
                   handler.obtainMessage(1, Boolean.valueOf(devState)).sendToTarget();

               }


           };
           RxThread thread = new RxThread();
           thread.createThread(rxOnSubscribe);
        /**新建结束*/
    }

    @Override
    public ArrayList<Integer> getSelectedIds() {
        return repeatDays;
    }

    @Override
    public void setAreaType(int index) {
        // Stores the index that the save paths map to a profile name.
        profileType = index;
    }

    @Override
    public int getAreaType() {
        // Returns hour, the first argument of setAreaBounds or the parsed start hour.
        return hour;
    }

    @Override
    public void setAreaEnabled(boolean enable) {
        // Turns the flag into the text "true" or "false" kept in forceArming.
        forceArming = String.valueOf(enable);
    }

    @Override
    public int getAreaIndex() {
        // Returns maxMinute, the fourth argument of setAreaBounds.
        return maxMinute;
    }
    //AreaSelectPresenter2的接口返回数据--------------------------结束----------------------------

}
