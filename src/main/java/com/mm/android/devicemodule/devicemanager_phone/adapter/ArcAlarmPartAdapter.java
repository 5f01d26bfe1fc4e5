/*
 * Renders one row per alarm part with a name, a type icon chosen by type or model, a fault-count
 * badge and up to three status icons. bindDataToViewHolder first applies the online or offline
 * look, sets the name and runs bindTypeIcon. Only when the part carries ArcPartInfo does it run
 * bindFaultCount and a fixed chain of add*Icon helpers, each of which may append drawable ids to
 * one shared list. bindIconViews then shows the first three entries, so the order of the add calls
 * is the display priority. The only adapter state is the onlineMode flag fixed at construction,
 * and ArcAlarmPartViewHolder looks up the row's views once so each bind only updates them.
 */
package com.mm.android.devicemodule.devicemanager_phone.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.mm.android.mobilecommon.base.adapter.BaseSingleTypeAdapter;
import com.mm.android.mobilecommon.base.adapter.BaseViewHolder;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.arc.ExternalSensorBean;
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity;
import com.mm.android.mobilecommon.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-type adapter whose items are AlarmPartEntity objects and whose holders are
 * ArcAlarmPartViewHolder instances built from the layout passed to the constructor.
 */
public class ArcAlarmPartAdapter extends BaseSingleTypeAdapter<AlarmPartEntity, ArcAlarmPartAdapter.ArcAlarmPartViewHolder> {

    /**
     * When false, every row gets the offline style whatever the part's own online value is; when
     * true, the per-part value from getOnline decides.
     */
    private boolean onlineMode;

    public ArcAlarmPartAdapter(int layoutRes, boolean onLineMode) {
        super(layoutRes);
        this.onlineMode = onLineMode;
    }

    /**
     * Fills one row. The style, name and type icon are always set; if getArcPart is null the
     * method hides the fault badge and status icons and returns before the status helpers run.
     */
    @Override
    public void bindDataToViewHolder(ArcAlarmPartViewHolder holder, AlarmPartEntity alarmPart, int position) {
        // Collects drawable ids in priority order; it is built fresh for each bind, so icons never
        // carry over between rows through this list.
        ArrayList<Integer> listImage = new ArrayList<>();
        // The style is applied before any icon is chosen; showOfflineStyle and showOnlineStyle
        // only change alpha and backgrounds, not which images are shown.
        if (onlineMode) {
            applyOnlineState(holder, alarmPart.getOnline());
        } else {
            showOfflineStyle(holder);
        }
        // Null or empty names become an empty string, so a reused row never keeps the previous
        // part's name.
        holder.getNameText().setText(StringUtils.notNullNorEmpty(alarmPart.getName()) ? alarmPart.getName() : "");
        bindTypeIcon(holder, alarmPart);
        // All later helpers call getArcPart and then dereference it, so this early return is what
        // lets them skip their own null checks.
        if (alarmPart.getArcPart() == null) {
            holder.getFaultCountText().setVisibility(View.GONE);
            bindIconViews(holder, listImage);
            return;
        }
        bindFaultCount(holder, alarmPart);
        // Call order decides which icons survive: only the first three collected are displayed.
        // For example, if signal, battery and smart-status icons are all added, a tamper icon
        // added later is dropped.
        addSignalIcon(listImage, alarmPart);
        addBatteryIcon(listImage, alarmPart);
        addSmartDevStatusIcon(listImage, alarmPart);
        addBypassIcon(listImage, alarmPart);
        addTamperproofIcon(listImage, alarmPart);
        addTamperOutIcon(listImage, alarmPart);
        addExternalInputIcon(listImage, alarmPart);
        addDoorOpenIcon(listImage, alarmPart);
        addLockKeyboardIcon(listImage, alarmPart);
        addImmersionAlarmIcon(listImage, alarmPart);
        addDefenceRemovalIcon(listImage, alarmPart);
        addHomeModeIcon(listImage, alarmPart);
        addDoorbellIcon(listImage, alarmPart);
        addRepeaterForwardingIcon(listImage, alarmPart);
        // Must run last, after every add call has filled the list.
        bindIconViews(holder, listImage);
    }

    @Override
    public ArcAlarmPartViewHolder buildViewHolder(View rootView) {
        return new ArcAlarmPartViewHolder(rootView);
    }

    /**
     * Adds the tamper icon for non-IPC parts whose ArcPartInfo tamper value is exactly "on"
     * (case-sensitive). Smart status "1" already gets the disable-tamper icon from
     * addSmartDevStatusIcon, which runs earlier, and in that case this icon is left out.
     */
    private void addTamperproofIcon(ArrayList<Integer> listImage, AlarmPartEntity alarmPart) {
        ArcPartInfo arcPartInfo = alarmPart.getArcPart();
        if (!"IPC".equalsIgnoreCase(alarmPart.getModel())
                && arcPartInfo.getTamper() != null
                && arcPartInfo.getTamper().equals("on")
                && !TextUtils.equals("1", alarmPart.getArcPart().getSmartDevStatus())) {
            listImage.add(DrawableRes2.alarmbox_body_tamperproof);
        }
    }


    /**
     * Maps list entries 0, 1 and 2 onto the three icon slots. Each slot with no entry is set to
     * GONE, so fewer icons collapse the row instead of leaving stale images from a reused holder;
     * entries past the third are ignored.
     */
    private void bindIconViews(ArcAlarmPartViewHolder holder, ArrayList<Integer> listImage) {
        if (listImage.size() >= 1) {
            holder.getStateImage1().setImageResource(listImage.get(0));
            holder.getStateImage1().setVisibility(View.VISIBLE);
        } else {
            holder.getStateImage1().setVisibility(View.GONE);
        }
        if (listImage.size() >= 2) {
            holder.getStateImage2().setImageResource(listImage.get(1));
            holder.getStateImage2().setVisibility(View.VISIBLE);
        } else {
            holder.getStateImage2().setVisibility(View.GONE);
        }
        if (listImage.size() >= 3) {
            holder.getStateImage3().setImageResource(listImage.get(2));
            holder.getStateImage3().setVisibility(View.VISIBLE);
        } else {
            holder.getStateImage3().setVisibility(View.GONE);
        }
    }

    /**
     * Adds one battery icon for every model except the four listed. The level is bucketed in steps
     * of 20 percent.
     */
    private void addBatteryIcon(ArrayList<Integer> listImage, AlarmPartEntity alarmPart) {
        if (!TextUtils.equals(alarmPart.getModel(), "ARM7011-W2")
                && !TextUtils.equals(alarmPart.getModel(), "ARM7012-W2")
                && !TextUtils.equals(alarmPart.getModel(), "DHI-ICS1-W2")
                && !TextUtils.equals(alarmPart.getModel(), "DHI-ICS2-W2")) {
            // Worked example: 65 falls in 61–80 and shows the four-bar icon; 100 shows five bars;
            // 20 shows one bar.
            int batteryValue = alarmPart.getBatteryPercent();
            // Default used when no bucket matches, which means 0, negative values or values above
            // 100 all show the offline battery icon.
            int imageIcon = DrawableRes2.alarmbox_body_electricity_offline;
            if ((batteryValue > 80) && (batteryValue <= 100)) {
                imageIcon = DrawableRes2.alarmbox_body_electricity_5_n;
            } else if ((batteryValue > 60) && (batteryValue <= 80)) {
                imageIcon = DrawableRes2.alarmbox_body_electricity_4_n;
            } else if ((batteryValue > 40) && (batteryValue <= 60)) {
                imageIcon = DrawableRes2.alarmbox_body_electricity_3_n;
            } else if ((batteryValue > 20) && (batteryValue <= 40)) {
                imageIcon = DrawableRes2.alarmbox_body_electricity_2_n;
            } else if ((batteryValue > 0) && (batteryValue <= 20)) {
                imageIcon = DrawableRes2.alarmbox_body_electricity_1_n;
            }
            listImage.add(imageIcon);
        }
    }

    /**
     * Adds exactly one signal icon unless the part is a remote control, an urgency button, or an
     * ARM9A4-P-W2/ARM9A4-W2 whose access method is "Network".
     */
    private void addSignalIcon(ArrayList<Integer> listImage, AlarmPartEntity alarmPart) {
        int imageIcon;
        // The model clause passes when the model is not one of the two ARM9A4 variants, or when
        // there is no ArcPartInfo or its access method is empty or not "Network". RemoteControl is
        // compared ignoring case, while UrgencyButton is compared exactly.
        if ((!"RemoteControl".equalsIgnoreCase(alarmPart.getType()))
                && (!"UrgencyButton".equals(alarmPart.getType()))
                && (!(TextUtils.equals(alarmPart.getModel(), "ARM9A4-P-W2") || TextUtils.equals(alarmPart.getModel(), "ARM9A4-W2")) ||
                (alarmPart.getArcPart() == null || TextUtils.isEmpty(alarmPart.getArcPart().getAccessMethod())
                        || !TextUtils.equals(alarmPart.getArcPart().getAccessMethod(), "Network")))) {
            int intensity = alarmPart.getIntensity();
            // Intensities 1 and 2 share the lowest bar; 3, 4 and 5 map to two, three and four
            // bars. Any other value, including 0, shows the failure icon.
            switch (intensity) {
                case 1:
                case 2:
                    imageIcon = DrawableRes2.alarmbox_body_signal_1_n;
                    break;
                case 3:
                    imageIcon = DrawableRes2.alarmbox_body_signal_2_n;
                    break;
                case 4:
                    imageIcon = DrawableRes2.alarmbox_body_signal_3_n;
                    break;
                case 5:
                    imageIcon = DrawableRes2.alarmbox_body_signal_4_n;
                    break;
                default:
                    imageIcon = DrawableRes2.alarmbox_body_signal_fail_n;
            }
            listImage.add(imageIcon);
        }
    }

    /**
     * Values 0 and 1 both draw the offline style and 2 draws the online style. Any other value
     * changes nothing, so the holder keeps the style from its previous bind.
     */
    private void applyOnlineState(ArcAlarmPartViewHolder holder, int onLineValue) {
        switch (onLineValue) {
            case 0:
            case 1:
                showOfflineStyle(holder);
                break;
            case 2:
                showOnlineStyle(holder);
                break;
        }
    }

    /**
     * Picks the main image with the first match in a fixed order that mixes type checks and model
     * checks, all ignoring case. A part that matches an earlier type is never checked against a
     * later model. If nothing matches, the image is left unchanged from the previous bind.
     */
    private void bindTypeIcon(ArcAlarmPartViewHolder holder, AlarmPartEntity alarmPart) {
        if ("DoorMagnetism".equalsIgnoreCase(alarmPart.getType())) {
            holder.getStateImage().setImageResource(DrawableRes2.alarmbox_body_gateway_gatemagnetism_n);
        } else if ("PassiveInfrared".equalsIgnoreCase(alarmPart.getType())) {
            holder.getStateImage().setImageResource(DrawableRes2.alarmbox_body_gateway_pir_n);
        } else if ("ARA12-W2".equalsIgnoreCase(alarmPart.getModel())) {
            holder.getStateImage().setImageResource(DrawableRes2.alarmbox_body_gateway_warning_n);
        } else if ("ARA13-W2".equalsIgnoreCase(alarmPart.getModel())) {
            holder.getStateImage().setImageResource(DrawableRes2.alarmbox_body_gateway_piroutdoor_n);
        } else if ("ARA14-W2".equalsIgnoreCase(alarmPart.getModel())) {
            holder.getStateImage().setImageResource(DrawableRes2.alarmbox_body_gateway_linkagesiren_n);
        } else if ("RemoteControl".equalsIgnoreCase(alarmPart.getType())) {
            holder.getStateImage().setImageResource(DrawableRes2.alarmbox_body_gateway_control_n);
        } else if ("ProRepeater".equalsIgnoreCase(alarmPart.getType())) {
            holder.getStateImage().setImageResource(DrawableRes2.alarmbox_body_gateway_repeater_n);
        } else if ("ARM310-W2".equalsIgnoreCase(alarmPart.getModel())) {//input module
            holder.getStateImage().setImageResource(DrawableRes2.alarmbox_body_gateway_inputmodule_n);
        } else if ("ARO-CURTAIN-W2".equalsIgnoreCase(alarmPart.getModel())) {
            holder.getStateImage().setImageResource(DrawableRes2.alarmbox_body_gateway_curtain_n);
        } else if ("ARO-WIN2PIR-W2".equalsIgnoreCase(alarmPart.getModel())) {
            holder.getStateImage().setImageResource(DrawableRes2.alarmbox_body_gateway_winpir_n);
        } else if ("ARM320-W2".equalsIgnoreCase(alarmPart.getModel())) {
            holder.getStateImage().setImageResource(DrawableRes2.alarmbox_body_gateway_wireles_boardh_n);
        } else if ("ARD821-W2".equalsIgnoreCase(alarmPart.getModel())) {  //紧急按钮—单键
            holder.getStateImage().setImageResource(DrawableRes2.alarmbox_body_gateway_emergencybutton_single_n);
        } else if ("ARD822-W2".equalsIgnoreCase(alarmPart.getModel())) {  //紧急按钮—双键
            holder.getStateImage().setImageResource(DrawableRes2.alarmbox_body_gateway_emergencybutton_double_n);
        } else if ("Smoke".equalsIgnoreCase(alarmPart.getType())) {
            holder.getStateImage().setImageResource(DrawableRes2.alarmbox_body_gateway_smoke_detector_n);
        } else if ("CarbonMonoxideAlarm".equalsIgnoreCase(alarmPart.getType())) {
            holder.getStateImage().setImageResource(DrawableRes2.alarmbox_body_gateway_co_n);
        } else if ("LEDKeypad".equalsIgnoreCase(alarmPart.getType())) {
            holder.getStateImage().setImageResource(DrawableRes2.alarmbox_body_gateway_wireless_keyboard_n);
        } else if ("PIRCam".equalsIgnoreCase(alarmPart.getType())) {
            holder.getStateImage().setImageResource(DrawableRes2.alarmbox_body_gateway_pircam_n);
        } else if ("OutDoorPIRCam".equalsIgnoreCase(alarmPart.getType())) {
            // Outdoor PIR parts switch icon on camera status: 2 selects the camera variant, and
            // any other value selects the plain outdoor PIR icon.
            if (alarmPart.getCameraStatus() == 2) {
                holder.getStateImage().setImageResource(DrawableRes2.alarmbox_body_gateway_out_pir_camera_n);
            } else {
                holder.getStateImage().setImageResource(DrawableRes2.alarmbox_body_gateway_out_pir_n);
            }
        } else if ("WallSwitch".equalsIgnoreCase(alarmPart.getType())) {
            holder.getStateImage().setImageResource(DrawableRes2.alarmbox_body_gateway_wallswitch_n);
        } else if ("Relay".equalsIgnoreCase(alarmPart.getType())) {
            holder.getStateImage().setImageResource(DrawableRes2.alarmbox_body_gateway_relay_n);
        } else if ("WaterSensor".equalsIgnoreCase(alarmPart.getType())) {
            holder.getStateImage().setImageResource(DrawableRes2.alarmbox_body_gateway_immersion_n);
        } else if ("DoubleMethod".equalsIgnoreCase(alarmPart.getType())) {//双鉴探测器
            // Shares the PIR image with the PassiveInfrared branch.
            holder.getStateImage().setImageResource(DrawableRes2.alarmbox_body_gateway_pir_n);
        } else if ("ShockSensor".equalsIgnoreCase(alarmPart.getType())) {//震动探测器
            // Shares the door-magnet image with the DoorMagnetism branch.
            holder.getStateImage().setImageResource(DrawableRes2.alarmbox_body_gateway_gatemagnetism_n);
        } else if ("GlassBreak".equalsIgnoreCase(alarmPart.getType())) {//玻璃破碎
            holder.getStateImage().setImageResource(DrawableRes2.alarmbox_body_gateway_brokenglass_n);
        } else if ("DHI-ICS1-W2".equalsIgnoreCase(alarmPart.getModel())) {//智能墙壁开关
            holder.getStateImage().setImageResource(DrawableRes2.alarmbox_body_gateway_switch_n);
        } else if ("DHI-ICS2-W2".equalsIgnoreCase(alarmPart.getModel())) {//智能插座
            holder.getStateImage().setImageResource(DrawableRes2.alarmbox_body_gateway_outlet_n);
        } else if ("ARM9A4-P-W2".equalsIgnoreCase(alarmPart.getModel())) {
            holder.getStateImage().setImageResource(DrawableRes2.alarmbox_body_gateway_inoutput_n);
        } else if ("ARM9A4-W2".equalsIgnoreCase(alarmPart.getModel())) {
            holder.getStateImage().setImageResource(DrawableRes2.alarmbox_body_gateway_inoutput_n);
        }
    }

    /**
     * Shows the offline overlay and dims the type image, fault badge and all three icon slots to
     * half opacity. showOnlineStyle undoes each of these property changes, so the two must stay
     * symmetric for reused holders.
     */
    private void showOfflineStyle(ArcAlarmPartViewHolder holder) {
        holder.getOfflineContainer().setVisibility(View.VISIBLE);
        // mContext comes from the base adapter and is needed here to resolve the background
        // drawable.
        holder.getOnlineStatusView().setBackground(mContext.getResources().getDrawable(DrawableRes2.arc_offline_shape));
        holder.getStateImage().setAlpha(0.5f);
        holder.getFaultCountText().setAlpha(0.5f);
        holder.getStateImage1().setAlpha(0.5f);
        holder.getStateImage2().setAlpha(0.5f);
        holder.getStateImage3().setAlpha(0.5f);
    }

    /**
     * Mirror of showOfflineStyle: hides the overlay, swaps the status background and restores full
     * opacity on the same five views.
     */
    private void showOnlineStyle(ArcAlarmPartViewHolder holder) {
        holder.getOfflineContainer().setVisibility(View.GONE);
        holder.getOnlineStatusView().setBackground(mContext.getResources().getDrawable(DrawableRes2.arc_online_shape));
        holder.getStateImage().setAlpha(1f);
        holder.getFaultCountText().setAlpha(1f);
        holder.getStateImage1().setAlpha(1f);
        holder.getStateImage2().setAlpha(1f);
        holder.getStateImage3().setAlpha(1f);
    }

    /**
     * Adds the immersion-alarm icon only for model ARD912-W2 when the ArcPartInfo alarm state is
     * 1.
     */
    private void addImmersionAlarmIcon(ArrayList<Integer> listImage, AlarmPartEntity alarmPartEntity) {
        ArcPartInfo arcPartEntity = alarmPartEntity.getArcPart();
        if (TextUtils.equals("ARD912-W2", arcPartEntity.getModel()) && arcPartEntity.getAlarmState() == 1) {//沉水报警
            listImage.add(DrawableRes2.alarmbox_body_immersion_alarm_n);
        }
    }

    /**
     * Adds the doorbell icon when chime is on. For ARM320-W2 this also requires the first external
     * sensor's alarm type to be "Intrusion". The first branch compares getType against
     * "DoorMagnetism".
     */
    private void addDoorbellIcon(ArrayList<Integer> listImage, AlarmPartEntity alarmPartEntity) {
        ArcPartInfo arcPartInfo = alarmPartEntity.getArcPart();
        if ("DoorMagnetism".equalsIgnoreCase(arcPartInfo.getType()) || TextUtils.equals(arcPartInfo.getModel(), "ARD324-W2")) {
            if (arcPartInfo.getChime()) {
                listImage.add(DrawableRes2.alarmbox_body_doorbell_on_n);
            }
        } else if (TextUtils.equals(arcPartInfo.getModel(), "ARM320-W2") && arcPartInfo.getExternalSensorList() != null
                && arcPartInfo.getExternalSensorList().size() > 0
                && TextUtils.equals("Intrusion", arcPartInfo.getExternalSensorList().get(0).getAlarmType())) {
            if (arcPartInfo.getChime()) {
                listImage.add(DrawableRes2.alarmbox_body_doorbell_on_n);
            }
        }
    }

    /**
     * Adds the door-open icon for door-magnet or shock-sensor types when the door state equals
     * "on" ignoring case; a null or empty state never matches.
     */
    private void addDoorOpenIcon(ArrayList<Integer> listImage, AlarmPartEntity alarmPartEntity) {
        ArcPartInfo arcPartEntity = alarmPartEntity.getArcPart();
        if (("DoorMagnetism".equalsIgnoreCase(arcPartEntity.getType()) || "ShockSensor".equalsIgnoreCase(arcPartEntity.getType()))
                && StringUtils.notNullNorEmpty(arcPartEntity.getDoorState())
                && "on".equalsIgnoreCase(arcPartEntity.getDoorState())) {
            listImage.add(DrawableRes2.alarmbox_body_door_open_n);
        }
    }

    /**
     * Decides the external-input icon per model family. Each family reads a different number of
     * sensors and treats the enable flag differently, and at most one icon is added.
     */
    private void addExternalInputIcon(ArrayList<Integer> listImage, AlarmPartEntity alarmPartEntity) {
        ArcPartInfo arcPartEntity = alarmPartEntity.getArcPart();
        if (TextUtils.equals("ARD512-W2", arcPartEntity.getModel())) {
            List<ExternalSensorBean> externalSensorBeanList = arcPartEntity.getExternalSensorList();
            // ARD512-W2 needs at least two sensors, and both statuses must be non-null or the
            // method returns without an icon.
            if (externalSensorBeanList != null && externalSensorBeanList.size() >= 2) {
                if (externalSensorBeanList.get(0).getExternalSensorStatus() == null
                        || externalSensorBeanList.get(1).getExternalSensorStatus() == null) {
                    return;
                }
                // Boolean.TRUE/FALSE.equals treats a null enable flag as matching neither branch.
                // If only one sensor is enabled, that sensor's status decides. If both are
                // enabled, either non-zero status adds the icon; for example, statuses 0 and 3 add
                // it. If neither is enabled, nothing is added.
                if (Boolean.TRUE.equals(externalSensorBeanList.get(0).getExternalSensorEnable()) && Boolean.FALSE.equals(externalSensorBeanList.get(1).getExternalSensorEnable())) {
                    if (externalSensorBeanList.get(0).getExternalSensorStatus() != 0) {
                        listImage.add(DrawableRes2.alarmbox_body_external_input_n);
                    }
                } else if (Boolean.FALSE.equals(externalSensorBeanList.get(0).getExternalSensorEnable()) && Boolean.TRUE.equals(externalSensorBeanList.get(1).getExternalSensorEnable())) {
                    if (externalSensorBeanList.get(1).getExternalSensorStatus() != 0) {
                        listImage.add(DrawableRes2.alarmbox_body_external_input_n);
                    }
                } else if (Boolean.TRUE.equals(externalSensorBeanList.get(0).getExternalSensorEnable()) && Boolean.TRUE.equals(externalSensorBeanList.get(1).getExternalSensorEnable())) {
                    if (externalSensorBeanList.get(0).getExternalSensorStatus() != 0 || externalSensorBeanList.get(1).getExternalSensorStatus() != 0) {
                        listImage.add(DrawableRes2.alarmbox_body_external_input_n);
                    }
                }
            }
        } else if (TextUtils.equals("ARM320-W2", arcPartEntity.getModel()) || TextUtils.equals("ARM310-W2", arcPartEntity.getModel())) {
            // ARM320-W2 and ARM310-W2 use only the first sensor and ignore its enable flag: any
            // non-null, non-zero status adds the icon.
            List<ExternalSensorBean> externalSensorBeanList = arcPartEntity.getExternalSensorList();
            if (externalSensorBeanList != null && externalSensorBeanList.size() >= 1) {
                if (externalSensorBeanList.get(0).getExternalSensorStatus() != null
                        && externalSensorBeanList.get(0).getExternalSensorStatus() != 0) {
                    listImage.add(DrawableRes2.alarmbox_body_external_input_n);
                }
            }
        } else if (TextUtils.equals("ARD323-W2", arcPartEntity.getModel()) || TextUtils.equals("ARD324-W2", arcPartEntity.getModel())) {
            // ARD323-W2 and ARD324-W2 use only the first sensor, and it must be enabled as well as
            // reporting a non-null, non-zero status.
            List<ExternalSensorBean> externalSensorBeanList = arcPartEntity.getExternalSensorList();
            if (externalSensorBeanList != null && externalSensorBeanList.size() >= 1) {
                if (Boolean.TRUE.equals(externalSensorBeanList.get(0).getExternalSensorEnable())
                        && externalSensorBeanList.get(0).getExternalSensorStatus() != null
                        && externalSensorBeanList.get(0).getExternalSensorStatus() != 0) {
                    listImage.add(DrawableRes2.alarmbox_body_external_input_n);
                }
            }
        }
    }

    /**
     * For ARM320-W2 and ARM7011-W2, adds the external tamper icon when the first external sensor's
     * tamper info has status 1.
     */
    private void addTamperOutIcon(ArrayList<Integer> listImage, AlarmPartEntity alarmPartEntity) {
        ArcPartInfo arcPartEntity = alarmPartEntity.getArcPart();
        if (TextUtils.equals(arcPartEntity.getModel(), "ARM320-W2") ||
                TextUtils.equals(arcPartEntity.getModel(), "ARM7011-W2")) {
            if (arcPartEntity.getExternalSensorList() != null && arcPartEntity.getExternalSensorList().size() > 0
                    && arcPartEntity.getExternalSensorList().get(0).getTamperInfo().getStatus() == 1) {
                listImage.add(DrawableRes2.alarmbox_body_tamperproof_out_n);
            }
        }
    }

    /**
     * Adds the defence-removal icon when the part is set for full-day alarm, but each branch first
     * limits which parts qualify. The first branch matches on ArcPartInfo type or model; the later
     * two match on the entity's model or type.
     */
    private void addDefenceRemovalIcon(ArrayList<Integer> listImage, AlarmPartEntity alarmPartEntity) {
        ArcPartInfo arcPartEntity = alarmPartEntity.getArcPart();
        if (("PassiveInfrared".equalsIgnoreCase(arcPartEntity.getType())
                || "DoorMagnetism".equalsIgnoreCase(arcPartEntity.getType())
                || "ShockSensor".equalsIgnoreCase(arcPartEntity.getType())
                || "ARD2231-W2".equalsIgnoreCase(arcPartEntity.getModel())
                || "ARD324-W2".equalsIgnoreCase(arcPartEntity.getModel())
                || "ARD1731-W2".equalsIgnoreCase(arcPartEntity.getModel())
                || "ARD2251E-W2".equalsIgnoreCase(arcPartEntity.getModel())
                || "ARD512-W2".equalsIgnoreCase(arcPartEntity.getModel()))) {
            // Listed detector types and models qualify on the full-day flag alone.
            if (arcPartEntity.isFullDayAlarm()) {
                listImage.add(DrawableRes2.alarmbox_body_defance_removal_n);
            }
        } else if ("ARM310-W2".equalsIgnoreCase(alarmPartEntity.getModel())
                || "Curtain".equalsIgnoreCase(alarmPartEntity.getType())) {
            // ARM310-W2 and Curtain parts also need the ArcPartInfo alarm type to be exactly
            // "Intrusion".
            if ("Intrusion".equals(arcPartEntity.getAlarmType())) {
                if (arcPartEntity.isFullDayAlarm()) {
                    listImage.add(DrawableRes2.alarmbox_body_defance_removal_n);
                }
            }
        } else if ("ARM320-W2".equalsIgnoreCase(alarmPartEntity.getModel())
                && arcPartEntity.getExternalSensorList() != null
                && arcPartEntity.getExternalSensorList().size() > 0
                && "Intrusion".equals(arcPartEntity.getExternalSensorList().get(0).getAlarmType())) {
            // ARM320-W2 takes its alarm type from the first external sensor rather than from
            // ArcPartInfo.
            if (arcPartEntity.isFullDayAlarm()) {
                listImage.add(DrawableRes2.alarmbox_body_defance_removal_n);
            }
        }
    }

    /**
     * Adds the home-mode icon for non-IPC models whose arm profile contains "AtHome"; a null
     * profile adds nothing.
     */
    private void addHomeModeIcon(ArrayList<Integer> listImage, AlarmPartEntity alarmPartEntity) {
        if (!"IPC".equalsIgnoreCase(alarmPartEntity.getModel())
                && alarmPartEntity.getArmProfile() != null && alarmPartEntity.getArmProfile().contains("AtHome")) {
            listImage.add(DrawableRes2.alarmbox_body_supporthomemode);
        }
    }

    /**
     * Bypass icons appear only when the caps report supportBypassMode 1. "DisableTamper" and
     * "Bypassed" map to separate icons; any other mode, or missing caps, adds nothing.
     */
    private void addBypassIcon(ArrayList<Integer> listImage, AlarmPartEntity alarmPartEntity) {
        ArcPartInfo alarmPart = alarmPartEntity.getArcPart();
        if (alarmPart.getArcCaps() != null && alarmPart.getArcCaps().getSupportBypassMode() == 1) {
            if (TextUtils.equals("DisableTamper", alarmPart.getBypassMode())) {
                listImage.add(DrawableRes2.alarmbox_body_disable_tamper_onlyonce_n);
            } else if (TextUtils.equals("Bypassed", alarmPart.getBypassMode())) {
                listImage.add(DrawableRes2.alarmbox_body_disable_onlyonce_n);
            }
        }
    }

    /**
     * Keypads always add exactly one entry: lock state 1 gives the unlocked icon and 2 gives the
     * locked icon.
     */
    private void addLockKeyboardIcon(ArrayList<Integer> listImage, AlarmPartEntity alarmPartEntity) {
        if ("LEDKeypad".equalsIgnoreCase(alarmPartEntity.getType())) {
            int lockValue = alarmPartEntity.getArcPart().getLockState();
            if (lockValue == 1) { //LockkeyboardUnLocked
                listImage.add(DrawableRes2.alarmbox_body_unlock_keyboard_n);
            } else if (lockValue == 2) { //Lockkeyboard
                listImage.add(DrawableRes2.alarmbox_body_lock_keyboard_n);
            } else {
                // Any other lock state adds 0. It still takes one of the three slots, is passed to
                // setImageResource and is made visible, which pushes later icons out.
                listImage.add(0);
            }
        }
    }

    /**
     * Adds the repeater-forwarding icon when viaTrace is set. The two ARM9A4 variants additionally
     * need access method "AirFly"; every other model needs only the flag.
     */
    private void addRepeaterForwardingIcon(ArrayList<Integer> listImage, AlarmPartEntity alarmPartEntity) {
        ArcPartInfo arcPartEntity = alarmPartEntity.getArcPart();
        if (arcPartEntity.getViaTrace()) {
            if (TextUtils.equals(arcPartEntity.getModel(), "ARM9A4-P-W2")
                    || TextUtils.equals(arcPartEntity.getModel(), "ARM9A4-W2")) {
                if (TextUtils.equals(arcPartEntity.getAccessMethod(), "AirFly")) {
                    listImage.add(DrawableRes2.alarmbox_body_repeater_forwarding_n);
                }
            } else {
                listImage.add(DrawableRes2.alarmbox_body_repeater_forwarding_n);
            }
        }
    }

    /**
     * Sets the red fault badge. A negative getFaultInfoCount means no count was supplied, and the
     * count is then derived from the entity's own fields; a value of 0 or more is used as given.
     */
    private void bindFaultCount(ArcAlarmPartViewHolder holder, AlarmPartEntity alarmPart) {
        int faultCount;
        // Worked example for the derived path: battery 15 adds one, and tamper "on" on a
        // non-remote part whose smart status is not "1" adds another, giving a badge of 2. A door
        // magnet in alarm state 1 would make it 3.
        if (alarmPart.getFaultInfoCount() < 0) {
            faultCount = 0;
            // Battery 0 or negative also counts here, because the test is only an upper bound.
            if (alarmPart.getBatteryPercent() <= 20) { //电量不高于20%+1
                faultCount++;
            }

            // These checks read getTamper and getSmartDevStatus from the entity, while
            // addTamperproofIcon reads tamper from ArcPartInfo.
            if (!"RemoteControl".equalsIgnoreCase(alarmPart.getType())
                    && !"1".equals(alarmPart.getSmartDevStatus())
                    && "on".equalsIgnoreCase(alarmPart.getTamper())) {//防拆异常+1
                faultCount++;
            }

            if ("DoorMagnetism".equalsIgnoreCase(alarmPart.getType())) {
                if (alarmPart.getAlarmState() == 1) {
                    faultCount++;
                }
            }
            // ARA13-W2 counts a power fault only when power checking is enabled (1) and the state
            // is not 1. ProRepeater below counts on the state alone.
            if (("ARA13-W2".equalsIgnoreCase(alarmPart.getModel()))) {
                if ((alarmPart.getExPowerCheck() == 1) && (alarmPart.getExPowerState() != 1)) {//外部电源断电异常+1
                    faultCount++;
                }
            }
            if (("ProRepeater".equalsIgnoreCase(alarmPart.getType()))) {
                if (alarmPart.getExPowerState() != 1) {//无线延伸断电异常+1
                    faultCount++;
                }
            }
            if (("Smoke".equalsIgnoreCase(alarmPart.getType()))) {
                if (alarmPart.getSensorFailure() == 1) {//烟感探测器故障+1
                    faultCount++;
                }
            }
        } else {
            // A supplied count of 0 lands here and hides the badge below.
            faultCount = alarmPart.getFaultInfoCount();
        }

        // The count is shown as plain text, with no upper limit or truncation.
        if (faultCount > 0) {//故障显示
            holder.getFaultCountText().setVisibility(View.VISIBLE);
            holder.getFaultCountText().setText(faultCount + "");
        } else {
            holder.getFaultCountText().setVisibility(View.GONE);
        }
        // Smart status "2" hides the badge even when faults were counted; the disabled icon from
        // addSmartDevStatusIcon is shown instead.
        if ("2".equals(alarmPart.getSmartDevStatus())) {
            holder.getFaultCountText().setVisibility(View.GONE);
        }
    }

    /**
     * Maps smart status "1" to the disable-tamper icon and "2" to the disabled icon; null, empty
     * or other values add nothing. This is the only public helper besides the overrides.
     */
    public void addSmartDevStatusIcon(ArrayList<Integer> listImage, AlarmPartEntity alarmPartEntity) {
        if (!TextUtils.isEmpty(alarmPartEntity.getSmartDevStatus())) {
            if ("1".equals(alarmPartEntity.getSmartDevStatus())) {
                listImage.add(DrawableRes2.alarmbox_body_disable_tamper_n);
            } else if ("2".equals(alarmPartEntity.getSmartDevStatus())) {
                listImage.add(DrawableRes2.alarmbox_body_disable_n);
            }
        }
    }

    /**
     * Holds the row's views, looked up once at construction so bindDataToViewHolder and its
     * helpers only set properties on them.
     */
    public static class ArcAlarmPartViewHolder extends BaseViewHolder {

        private View offlineContainer;
        private ImageView stateImage;
        private TextView nameText;
        private ImageView stateImage1;
        private ImageView stateImage2;
        private ImageView stateImage3;
        private TextView faultCountText;
        private View onlineStatusView;

        /**
         * The fault badge is found by the iv_red_dot_img id and cast to TextView, because the
         * adapter sets its text to the count.
         */
        public ArcAlarmPartViewHolder(View rootView) {
            super(rootView);
            offlineContainer = rootView.findViewById(ViewIds.item_rl_device_offline_container);
            stateImage = (ImageView) rootView.findViewById(ViewIds.iv_state_img);
            nameText = (TextView) rootView.findViewById(ViewIds.tv_alarm_part_name);
            stateImage1 = (ImageView) rootView.findViewById(ViewIds.iv_state_img1);
            stateImage2 = (ImageView) rootView.findViewById(ViewIds.iv_state_img2);
            stateImage3 = (ImageView) rootView.findViewById(ViewIds.iv_state_img3);
            faultCountText = (TextView) rootView.findViewById(ViewIds.iv_red_dot_img);
            onlineStatusView = rootView.findViewById(ViewIds.online_status);

        }

        /**
         * Package-private accessors, used only by the enclosing adapter's bind helpers.
         */
        View getOfflineContainer() {
            return offlineContainer;
        }

        TextView getFaultCountText() {
            return faultCountText;
        }

        ImageView getStateImage() {
            return stateImage;
        }

        ImageView getStateImage1() {
            return stateImage1;
        }

        ImageView getStateImage2() {
            return stateImage2;
        }

        ImageView getStateImage3() {
            return stateImage3;
        }

        View getOnlineStatusView() {
            return onlineStatusView;
        }

        TextView getNameText() {
            return nameText;
        }
    }

}
