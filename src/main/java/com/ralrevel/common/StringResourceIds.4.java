/*
 * Holds a flat table of int ids, one public static field per push message name, which other code
 * reads directly by name. The fields are not final, so each one is a single shared, reassignable
 * value for the whole program. The compiler does not fold them into callers, and none can serve as
 * a switch case label. The values form one unbroken run from 2132018293 to 2132018547, rising by
 * one per field in declaration order. The fields are declared in character-code order of their
 * names, so id order and name order agree. There are no methods and no call order to respect: each
 * value is set when the class is initialized and read from then on.
 */
package com.ralrevel.common;

/**
 * Resource ids of the push message strings.
 */
public final class StringResourceIds {

    /**
     * First entry of the run; every later field equals 2132018293 plus its distance below this
     * one, so the entry 254 places down, Message_Push_Transfer_Perimeter, holds 2132018547.
     */
    public static int Message_Push_GwMsg_ATPFault_Start_Secondary = 2132018293;
    /**
     * A name that is a prefix of others sorts first, so the plain Start_Secondary entry precedes
     * its Cellular and Wifi variants, giving the three ids 2132018293, 2132018294 and 2132018295.
     */
    public static int Message_Push_GwMsg_ATPFault_Start_Secondary_Cellular = 2132018294;
    public static int Message_Push_GwMsg_ATPFault_Start_Secondary_Wifi = 2132018295;
    /**
     * Stop_Primary follows the Start_Secondary group because Start sorts before Stop ('a' before
     * 'o' at the third letter), putting it three above Start_Secondary at 2132018296.
     */
    public static int Message_Push_GwMsg_ATPFault_Stop_Primary = 2132018296;
    public static int Message_Push_GwMsg_ATPFault_Stop_Primary_Cellular = 2132018297;
    public static int Message_Push_GwMsg_ATPFault_Stop_Primary_Wifi = 2132018298;
    public static int Message_Push_GwMsg_ATPFault_Stop_Secondary = 2132018299;
    public static int Message_Push_GwMsg_ATPFault_Stop_Secondary_Cellular = 2132018300;
    public static int Message_Push_GwMsg_ATPFault_Stop_Secondary_Wifi = 2132018301;
    /**
     * ATSFault follows every ATPFault entry since 'P' sorts below 'S'; its Start and Stop sit in
     * adjacent ids, 2132018302 and 2132018303.
     */
    public static int Message_Push_GwMsg_ATSFault_Start = 2132018302;
    public static int Message_Push_GwMsg_ATSFault_Stop = 2132018303;
    /**
     * AlarmClear comes after ATSFault because ordering is by character code: uppercase 'T' (84) is
     * below lowercase 'l' (108), so case is not ignored.
     */
    public static int Message_Push_GwMsg_AlarmClear = 2132018304;
    public static int Message_Push_GwMsg_AlarmLocal_DoorMagnetism_ExAlarmIn_Start = 2132018305;
    public static int Message_Push_GwMsg_AlarmLocal_DoorMagnetism_ExAlarmIn_Stop = 2132018306;
    public static int Message_Push_GwMsg_AlarmLocal_DoorMagnetism_Start = 2132018307;
    public static int Message_Push_GwMsg_AlarmLocal_DoorMagnetism_Stop = 2132018308;
    public static int Message_Push_GwMsg_AlarmLocal_Fire = 2132018309;
    public static int Message_Push_GwMsg_AlarmLocal_Gas = 2132018310;
    /**
     * A bare name sorts before its _Stop form, so Gas_Stop is exactly one above Gas, 2132018311
     * against 2132018310.
     */
    public static int Message_Push_GwMsg_AlarmLocal_Gas_Stop = 2132018311;
    public static int Message_Push_GwMsg_AlarmLocal_GlassBreak_Start = 2132018312;
    public static int Message_Push_GwMsg_AlarmLocal_GlassBreak_Stop = 2132018313;
    /**
     * The IPC entries precede Intrusion because uppercase 'P' (80) sorts below lowercase 'n'
     * (110).
     */
    public static int Message_Push_GwMsg_AlarmLocal_IPC_MotionDetect_Stop = 2132018314;
    public static int Message_Push_GwMsg_AlarmLocal_IPC_Tripwire_Start = 2132018315;
    public static int Message_Push_GwMsg_AlarmLocal_IPC_Tripwire_Stop = 2132018316;
    public static int Message_Push_GwMsg_AlarmLocal_Intrusion = 2132018317;
    public static int Message_Push_GwMsg_AlarmLocal_Intrusion_Stop = 2132018318;
    public static int Message_Push_GwMsg_AlarmLocal_Medical = 2132018319;
    public static int Message_Push_GwMsg_AlarmLocal_PIRCam_Start = 2132018320;
    public static int Message_Push_GwMsg_AlarmLocal_ShockSensor_ExAlarmIn_Start = 2132018321;
    public static int Message_Push_GwMsg_AlarmLocal_ShockSensor_ExAlarmIn_Stop = 2132018322;
    public static int Message_Push_GwMsg_AlarmLocal_Tamper_Start = 2132018323;
    public static int Message_Push_GwMsg_AlarmLocal_Tamper_Stop = 2132018324;
    public static int Message_Push_GwMsg_AlarmLocal_WaterLeakage_Start = 2132018325;
    public static int Message_Push_GwMsg_AlarmLocal_WaterLeakage_Stop = 2132018326;
    /**
     * The Start variants Start, Start_Failed, Start_Failed_Local and Start_Local take 2132018327
     * to 2132018330, so AlarmOutput_Stop lands four above Start at 2132018331, not one; no fixed
     * Start-to-Stop offset holds across the table.
     */
    public static int Message_Push_GwMsg_AlarmOutput_Start = 2132018327;
    public static int Message_Push_GwMsg_AlarmOutput_Start_Failed = 2132018328;
    public static int Message_Push_GwMsg_AlarmOutput_Start_Failed_Local = 2132018329;
    public static int Message_Push_GwMsg_AlarmOutput_Start_Local = 2132018330;
    public static int Message_Push_GwMsg_AlarmOutput_Stop = 2132018331;
    public static int Message_Push_GwMsg_AlarmOutput_Stop_Failed = 2132018332;
    public static int Message_Push_GwMsg_AlarmOutput_Stop_Failed_Local = 2132018333;
    public static int Message_Push_GwMsg_AlarmOutput_Stop_Local = 2132018334;
    public static int Message_Push_GwMsg_AreaAlarm_AddArea = 2132018335;
    public static int Message_Push_GwMsg_AreaAlarm_AreaDelete = 2132018336;
    /**
     * Arm and DisArm names carry suffix combinations such as AllRoom, P1, T_Force and fail, and
     * the set differs from group to group, so a variant must be looked up here rather than built
     * from a pattern.
     */
    public static int Message_Push_GwMsg_AreaArmModeChange_RemoteControl_Arm = 2132018337;
    public static int Message_Push_GwMsg_AreaArmModeChange_RemoteControl_Arm_AllRoom = 2132018338;
    public static int Message_Push_GwMsg_AreaArmModeChange_RemoteControl_Arm_Fail_AllRoom = 2132018339;
    public static int Message_Push_GwMsg_AreaArmModeChange_RemoteControl_Arm_P1 = 2132018340;
    public static int Message_Push_GwMsg_AreaArmModeChange_RemoteControl_Arm_P1_AllRoom = 2132018341;
    public static int Message_Push_GwMsg_AreaArmModeChange_RemoteControl_Arm_P1_Force_AllRoom = 2132018342;
    public static int Message_Push_GwMsg_AreaArmModeChange_RemoteControl_Arm_T_Force = 2132018343;
    public static int Message_Push_GwMsg_AreaArmModeChange_RemoteControl_DisArm = 2132018344;
    public static int Message_Push_GwMsg_AreaArmModeChange_RemoteControl_DisArm_AllRoom = 2132018345;
    /**
     * The Remote_ entries follow all RemoteControl ones because, after the shared Remote prefix,
     * 'C' (67) sorts below '_' (95).
     */
    public static int Message_Push_GwMsg_AreaArmModeChange_Remote_Arm = 2132018346;
    public static int Message_Push_GwMsg_AreaArmModeChange_Remote_Arm_AllRoom = 2132018347;
    public static int Message_Push_GwMsg_AreaArmModeChange_Remote_Arm_P1 = 2132018348;
    public static int Message_Push_GwMsg_AreaArmModeChange_Remote_Arm_P1_AllRoom = 2132018349;
    public static int Message_Push_GwMsg_AreaArmModeChange_Remote_Arm_T_Force = 2132018350;
    public static int Message_Push_GwMsg_AreaArmModeChange_Remote_Arm_T_Force_AllRoom = 2132018351;
    public static int Message_Push_GwMsg_AreaArmModeChange_Remote_DisArm = 2132018352;
    public static int Message_Push_GwMsg_AreaArmModeChange_Remote_DisArm_AllRoom = 2132018353;
    /**
     * The Timer group starts at 2132018354, after both remote groups, since 'T' sorts after 'R'.
     */
    public static int Message_Push_GwMsg_AreaArmModeChange_Timer_Arm = 2132018354;
    public static int Message_Push_GwMsg_AreaArmModeChange_Timer_Arm_AllRoom = 2132018355;
    public static int Message_Push_GwMsg_AreaArmModeChange_Timer_Arm_P1 = 2132018356;
    public static int Message_Push_GwMsg_AreaArmModeChange_Timer_Arm_P1_AllRoom = 2132018357;
    public static int Message_Push_GwMsg_AreaArmModeChange_Timer_Arm_T_Force_AllRoom = 2132018358;
    /**
     * The lowercase 'f' in fail places Timer_Arm_fail after Timer_Arm_T_Force_AllRoom ('T' 84
     * below 'f' 102) but before Timer_DisArm, since 'A' precedes 'D'.
     */
    public static int Message_Push_GwMsg_AreaArmModeChange_Timer_Arm_fail = 2132018359;
    public static int Message_Push_GwMsg_AreaArmModeChange_Timer_Arm_fail_AllRoom = 2132018360;
    public static int Message_Push_GwMsg_AreaArmModeChange_Timer_DisArm = 2132018361;
    public static int Message_Push_GwMsg_AreaArmModeChange_Timer_DisArm_AllRoom = 2132018362;
    /**
     * ArmingFailure follows the whole AreaArmModeChange block because the 'e' in Area sorts below
     * the 'm' in Arming, which gives it 2132018363.
     */
    public static int Message_Push_GwMsg_ArmingFailure = 2132018363;
    public static int Message_Push_GwMsg_ArmingFailure_AllRoom = 2132018364;
    public static int Message_Push_GwMsg_ArmingFailure_RemoteControl = 2132018365;
    public static int Message_Push_GwMsg_AuxiliaryPowerFault_Start = 2132018366;
    public static int Message_Push_GwMsg_AuxiliaryPowerFault_Stop = 2132018367;
    public static int Message_Push_GwMsg_BatteryLowPower_Start = 2132018368;
    public static int Message_Push_GwMsg_BatteryLowPower_Stop = 2132018369;
    /**
     * The six plain BypassModeChange entries run 2132018370 to 2132018375:
     * Extended_ExChannel_Operator, Operator, Reset, Reset_Extended_ExChannel,
     * Reset_Extended_ExChannel_Operator, Reset_Operator.
     */
    public static int Message_Push_GwMsg_BypassModeChange_Extended_ExChannel_Operator = 2132018370;
    public static int Message_Push_GwMsg_BypassModeChange_Operator = 2132018371;
    public static int Message_Push_GwMsg_BypassModeChange_Reset = 2132018372;
    public static int Message_Push_GwMsg_BypassModeChange_Reset_Extended_ExChannel = 2132018373;
    public static int Message_Push_GwMsg_BypassModeChange_Reset_Extended_ExChannel_Operator = 2132018374;
    public static int Message_Push_GwMsg_BypassModeChange_Reset_Operator = 2132018375;
    /**
     * The Tamper entries repeat the plain suffixes in the same order, so each Tamper id is its
     * plain counterpart plus six; for example Tamper_Reset is 2132018372 + 6 = 2132018378.
     */
    public static int Message_Push_GwMsg_BypassModeChange_Tamper_Extended_ExChannel_Operator = 2132018376;
    public static int Message_Push_GwMsg_BypassModeChange_Tamper_Operator = 2132018377;
    public static int Message_Push_GwMsg_BypassModeChange_Tamper_Reset = 2132018378;
    public static int Message_Push_GwMsg_BypassModeChange_Tamper_Reset_Extended_ExChannel = 2132018379;
    public static int Message_Push_GwMsg_BypassModeChange_Tamper_Reset_Extended_ExChannel_Operator = 2132018380;
    public static int Message_Push_GwMsg_BypassModeChange_Tamper_Reset_Operator = 2132018381;
    public static int Message_Push_GwMsg_Capability_Updated = 2132018382;
    public static int Message_Push_GwMsg_CellularSimState_Exist = 2132018383;
    public static int Message_Push_GwMsg_CellularSimState_PinLock = 2132018384;
    public static int Message_Push_GwMsg_ChassisIntruded_Start = 2132018385;
    public static int Message_Push_GwMsg_ChassisIntruded_Stop = 2132018386;
    public static int Message_Push_GwMsg_DeviceModified_Card_Add = 2132018387;
    public static int Message_Push_GwMsg_DeviceModified_Card_Delete = 2132018388;
    /**
     * The doubled GwMsg_GwMsg prefix sorts this entry by its second GwMsg, between DeviceModified
     * and KeypadLock, at 2132018389; Message_Push_GwMsg_SOSAlert is a separate field holding
     * 2132018424.
     */
    public static int Message_Push_GwMsg_GwMsg_SOSAlert_Panic = 2132018389;
    public static int Message_Push_GwMsg_KeypadLock_Start = 2132018390;
    public static int Message_Push_GwMsg_KeypadLock_Stop = 2132018391;
    public static int Message_Push_GwMsg_ManualTest = 2132018392;
    public static int Message_Push_GwMsg_ManualTest_Test = 2132018393;
    /**
     * The ModuleLost suffixes follow character order, so DisTamper (uppercase 'T', 84) comes
     * before Disable (lowercase 'a', 97), and Enable follows DisableTamperRestored at 2132018399.
     */
    public static int Message_Push_GwMsg_ModuleLost_Add = 2132018394;
    public static int Message_Push_GwMsg_ModuleLost_Delete = 2132018395;
    public static int Message_Push_GwMsg_ModuleLost_DisTamper = 2132018396;
    public static int Message_Push_GwMsg_ModuleLost_Disable = 2132018397;
    public static int Message_Push_GwMsg_ModuleLost_DisableTamperRestored = 2132018398;
    public static int Message_Push_GwMsg_ModuleLost_Enable = 2132018399;
    public static int Message_Push_GwMsg_ModuleLost_Offline = 2132018400;
    public static int Message_Push_GwMsg_ModuleLost_Online = 2132018401;
    public static int Message_Push_GwMsg_MovementDetected = 2132018402;
    /**
     * Current, Heat and Voltage each have a Start and Stop in adjacent ids; Heat, for example, is
     * 2132018405 and 2132018406.
     */
    public static int Message_Push_GwMsg_OverLimitProtection_Current_Start = 2132018403;
    public static int Message_Push_GwMsg_OverLimitProtection_Current_Stop = 2132018404;
    public static int Message_Push_GwMsg_OverLimitProtection_Heat_Start = 2132018405;
    public static int Message_Push_GwMsg_OverLimitProtection_Heat_Stop = 2132018406;
    public static int Message_Push_GwMsg_OverLimitProtection_Voltage_Start = 2132018407;
    public static int Message_Push_GwMsg_OverLimitProtection_Voltage_Stop = 2132018408;
    /**
     * These are three state values rather than a Start/Stop pair, ordered High, Low, Normal by
     * name and numbered 2132018409 to 2132018411.
     */
    public static int Message_Push_GwMsg_OverTemperatureAlarm_High = 2132018409;
    public static int Message_Push_GwMsg_OverTemperatureAlarm_Low = 2132018410;
    public static int Message_Push_GwMsg_OverTemperatureAlarm_Normal = 2132018411;
    public static int Message_Push_GwMsg_PIRMaskDetection_Start = 2132018412;
    public static int Message_Push_GwMsg_PIRMaskDetection_Stop = 2132018413;
    public static int Message_Push_GwMsg_PowerFault_Backup_Lost_Start = 2132018414;
    public static int Message_Push_GwMsg_PowerFault_Backup_Lost_Stop = 2132018415;
    public static int Message_Push_GwMsg_PowerFault_Main_Lost_Start = 2132018416;
    public static int Message_Push_GwMsg_PowerFault_Main_Lost_Stop = 2132018417;
    public static int Message_Push_GwMsg_RCEmergencyCall_Duress_Start = 2132018418;
    public static int Message_Push_GwMsg_RCEmergencyCall_Emergency_Start = 2132018419;
    public static int Message_Push_GwMsg_RCEmergencyCall_HoldUp_Start = 2132018420;
    public static int Message_Push_GwMsg_RCEmergencyCall_Robber_Start = 2132018421;
    /**
     * RFJamming sits between RCEmergencyCall and RecordLoss because 'C' sorts below 'F', and
     * uppercase 'F' (70) sorts below lowercase 'e' (101).
     */
    public static int Message_Push_GwMsg_RFJamming = 2132018422;
    public static int Message_Push_GwMsg_RecordLoss = 2132018423;
    public static int Message_Push_GwMsg_SOSAlert = 2132018424;
    public static int Message_Push_GwMsg_SOSAlert_Fire = 2132018425;
    public static int Message_Push_GwMsg_SOSAlert_Fire_Stop = 2132018426;
    public static int Message_Push_GwMsg_SOSAlert_Medical = 2132018427;
    /**
     * Fault, Mask and Short each have their own adjacent Start/Stop pair, and the generic
     * SensorAbnormal_Start/Stop pair at 2132018434 and 2132018435 comes last because "Sh" sorts
     * before "St".
     */
    public static int Message_Push_GwMsg_SensorAbnormal_Fault_Start = 2132018428;
    public static int Message_Push_GwMsg_SensorAbnormal_Fault_Stop = 2132018429;
    public static int Message_Push_GwMsg_SensorAbnormal_Mask_Start = 2132018430;
    public static int Message_Push_GwMsg_SensorAbnormal_Mask_Stop = 2132018431;
    public static int Message_Push_GwMsg_SensorAbnormal_Short_Start = 2132018432;
    public static int Message_Push_GwMsg_SensorAbnormal_Short_Stop = 2132018433;
    public static int Message_Push_GwMsg_SensorAbnormal_Start = 2132018434;
    public static int Message_Push_GwMsg_SensorAbnormal_Stop = 2132018435;
    public static int Message_Push_GwMsg_ShockAlarm_Start = 2132018436;
    public static int Message_Push_GwMsg_StorageIPCFailure_Start = 2132018437;
    public static int Message_Push_GwMsg_StorageIPCFailure_Stop = 2132018438;
    public static int Message_Push_GwMsg_SubmoduleLost_NoSite = 2132018439;
    public static int Message_Push_GwMsg_SubmoduleLost_NoSupport = 2132018440;
    public static int Message_Push_GwMsg_SubmoduleLost_OnSite = 2132018441;
    public static int Message_Push_GwMsg_TiltAlarm_Start = 2132018442;
    /**
     * The three UserModified actions Add, Delete and Modify take consecutive ids, 2132018443 to
     * 2132018445, in name order.
     */
    public static int Message_Push_GwMsg_UserModified_Add = 2132018443;
    public static int Message_Push_GwMsg_UserModified_Delete = 2132018444;
    public static int Message_Push_GwMsg_UserModified_Modify = 2132018445;
    public static int Message_Push_GwMsg_VideoInInvalid_Start = 2132018446;
    public static int Message_Push_GwMsg_VideoInInvalid_Stop = 2132018447;
    public static int Message_Push_GwMsg_VideoLoss_Start = 2132018448;
    public static int Message_Push_GwMsg_VideoLoss_Stop = 2132018449;
    public static int Message_Push_GwMsg_VideoOverLimit = 2132018450;
    public static int Message_Push_GwMsg_WifiFailure_Start = 2132018451;
    public static int Message_Push_GwMsg_WifiFailure_Stop = 2132018452;
    public static int Message_Push_GwMsg_WireLessDevBatteryLoss_Start = 2132018453;
    public static int Message_Push_GwMsg_WireLessDevBatteryLoss_Stop = 2132018454;
    /**
     * This group uses the bare name where others use _Start, and its Stop form is one above it, at
     * 2132018456.
     */
    public static int Message_Push_GwMsg_WireLessDevLowPower = 2132018455;
    public static int Message_Push_GwMsg_WireLessDevLowPower_Stop = 2132018456;
    public static int Message_Push_GwMsg_WireLessDevPowerLoss_Start = 2132018457;
    public static int Message_Push_GwMsg_WireLessDevPowerLoss_Stop = 2132018458;
    /**
     * "Wirel" sorts after "WireL" because 'L' (76) is below 'l' (108), so this spelling forms its
     * own group after every WireLess entry.
     */
    public static int Message_Push_GwMsg_WirelessIDConflict_Pulse = 2132018459;
    /**
     * The names from here on have no GwMsg segment; HeatImagingTemper follows every GwMsg name
     * because 'G' sorts below 'H'.
     */
    public static int Message_Push_HeatImagingTemper = 2132018460;
    public static int Message_Push_HoveringAlarm = 2132018461;
    public static int Message_Push_Human = 2132018462;
    public static int Message_Push_HumiAlarm = 2132018463;
    /**
     * HumiAlarm and Humidity_Alarm are separate fields with different ids, 2132018463 and
     * 2132018464, so choosing one name over the other gives a different value.
     */
    public static int Message_Push_Humidity_Alarm = 2132018464;
    public static int Message_Push_HxSmokeAlarm = 2132018465;
    public static int Message_Push_Leaving_Post_While_On_Duty = 2132018466;
    public static int Message_Push_LitElec = 2132018467;
    public static int Message_Push_LowElec = 2132018468;
    public static int Message_Push_MagnetomerAlarm = 2132018469;
    public static int Message_Push_ManNumDetection = 2132018470;
    public static int Message_Push_Missing_Fire_Safety_Equipment = 2132018471;
    public static int Message_Push_MobileDetect = 2132018472;
    /**
     * The shared MsgTransfer prefix keeps fifteen entries together as the block 2132018473 to
     * 2132018487.
     */
    public static int Message_Push_MsgTransfer_AlarmIPC = 2132018473;
    public static int Message_Push_MsgTransfer_AlarmInputSourceSignal = 2132018474;
    public static int Message_Push_MsgTransfer_AudioMutation = 2132018475;
    public static int Message_Push_MsgTransfer_CardInfo = 2132018476;
    public static int Message_Push_MsgTransfer_HeaderDetect = 2132018477;
    public static int Message_Push_MsgTransfer_IgnoreInvite = 2132018478;
    public static int Message_Push_MsgTransfer_RemoteIPModified = 2132018479;
    public static int Message_Push_MsgTransfer_ReportDevInfo = 2132018480;
    public static int Message_Push_MsgTransfer_SIAEvent = 2132018481;
    public static int Message_Push_MsgTransfer_SnapUpload = 2132018482;
    public static int Message_Push_MsgTransfer_StorageHealthAlarm = 2132018483;
    public static int Message_Push_MsgTransfer_StorageLowSpace = 2132018484;
    public static int Message_Push_MsgTransfer_SyncUserInfo = 2132018485;
    public static int Message_Push_MsgTransfer_UploadPic = 2132018486;
    public static int Message_Push_MsgTransfer_VideoTalkLog = 2132018487;
    public static int Message_Push_Offline = 2132018488;
    public static int Message_Push_ParkingDetection = 2132018489;
    public static int Message_Push_PhoneCallDetect = 2132018490;
    public static int Message_Push_PlayMobilephone = 2132018491;
    public static int Message_Push_RemoveProtection = 2132018492;
    public static int Message_Push_SensorAbnormal = 2132018493;
    public static int Message_Push_SensorFault = 2132018494;
    public static int Message_Push_SensorRecover = 2132018495;
    /**
     * Sensor_Fault_Alarm sorts after SensorRecover because '_' (95) is above 'R' (82); it is a
     * separate field from SensorFault, 2132018496 against 2132018494.
     */
    public static int Message_Push_Sensor_Fault_Alarm = 2132018496;
    public static int Message_Push_Sleep = 2132018497;
    public static int Message_Push_SmdAnimal = 2132018498;
    public static int Message_Push_SmdHuman = 2132018499;
    public static int Message_Push_SmdHumanAndVehicle = 2132018500;
    public static int Message_Push_SmdVehicle = 2132018501;
    public static int Message_Push_SmokeAlarm = 2132018502;
    /**
     * SmokeAlarm and Smoke_Alarm are distinct entries; 'A' (65) sorts below '_' (95), so the
     * underscore spelling gets the higher id, 2132018503.
     */
    public static int Message_Push_Smoke_Alarm = 2132018503;
    public static int Message_Push_Smoke_Detector_Disconnected = 2132018504;
    public static int Message_Push_SmokingDetect = 2132018505;
    public static int Message_Push_SosAlarm = 2132018506;
    public static int Message_Push_StaffAbsent = 2132018507;
    public static int Message_Push_StaffCalling = 2132018508;
    /**
     * The Storage names take 2132018509 to 2132018513 in name order, Abnormal through Overload.
     */
    public static int Message_Push_StorageAbnormal = 2132018509;
    public static int Message_Push_StorageEmpty = 2132018510;
    public static int Message_Push_StorageForcerMove = 2132018511;
    public static int Message_Push_StorageNotExist = 2132018512;
    public static int Message_Push_StorageOverload = 2132018513;
    public static int Message_Push_Temperature_Alarm = 2132018514;
    public static int Message_Push_Title_DeviceShare = 2132018515;
    public static int Message_Push_Title_DeviceShareCancel = 2132018516;
    public static int Message_Push_Title_DeviceShareUpdate = 2132018517;
    public static int Message_Push_TrafficNotAllowlistCar = 2132018518;
    public static int Message_Push_TrafficSuspiciousCar = 2132018519;
    /**
     * The Transfer block runs from here to the end of the table, covering 2132018520 to
     * 2132018547.
     */
    public static int Message_Push_Transfer_AccessControl_Black = 2132018520;
    public static int Message_Push_Transfer_AccessControl_Submarine = 2132018521;
    public static int Message_Push_Transfer_ActiveInfrared = 2132018522;
    public static int Message_Push_Transfer_AlarmNet = 2132018523;
    public static int Message_Push_Transfer_AnatomyTempDetect = 2132018524;
    public static int Message_Push_Transfer_BreakIn = 2132018525;
    /**
     * The three CrowdDetection kinds All, Density and Limit are numbered 2132018526 to 2132018528.
     */
    public static int Message_Push_Transfer_CrowdDetection_All = 2132018526;
    public static int Message_Push_Transfer_CrowdDetection_Density = 2132018527;
    public static int Message_Push_Transfer_CrowdDetection_Limit = 2132018528;
    public static int Message_Push_Transfer_DoorBell = 2132018529;
    public static int Message_Push_Transfer_DoorMagnetism = 2132018530;
    public static int Message_Push_Transfer_DoorNotClosed = 2132018531;
    public static int Message_Push_Transfer_Duress = 2132018532;
    public static int Message_Push_Transfer_FaceDetection = 2132018533;
    public static int Message_Push_Transfer_FaceRecognition = 2132018534;
    public static int Message_Push_Transfer_GasSensor = 2132018535;
    public static int Message_Push_Transfer_LeftDetection = 2132018536;
    public static int Message_Push_Transfer_MaliciousAccessControl_Card = 2132018537;
    public static int Message_Push_Transfer_MoveDetection = 2132018538;
    public static int Message_Push_Transfer_NetMonitorAbort = 2132018539;
    public static int Message_Push_Transfer_NumberStat = 2132018540;
    public static int Message_Push_Transfer_NumberStatDeviceSummary = 2132018541;
    /**
     * The ObjectPlacementDetection entries precede ObjectRemovalDetection because 'P' sorts below
     * 'R', and Bag precedes NonMotor within each.
     */
    public static int Message_Push_Transfer_ObjectPlacementDetection_Bag = 2132018542;
    public static int Message_Push_Transfer_ObjectPlacementDetection_NonMotor = 2132018543;
    public static int Message_Push_Transfer_ObjectRemovalDetection_Bag = 2132018544;
    public static int Message_Push_Transfer_ObjectRemovalDetection_NonMotor = 2132018545;
    public static int Message_Push_Transfer_OverVoltage = 2132018546;
    /**
     * This is the last and largest value, 2132018547, which is 15465100 below the int maximum of
     * 2147483647. Adding any two ids overflows: 2 × 2132018293 = 4264036586. Because the values
     * step by one in name order, a field inserted in the middle of the list would shift every
     * later value.
     */
    public static int Message_Push_Transfer_Perimeter = 2132018547;
}
