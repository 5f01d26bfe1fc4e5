/*
 * Maps string names to integer identifiers through public static int fields of one final class,
 * with no methods and no logic of its own. Class initialization assigns every field its number,
 * running the initializers top to bottom the first time any field is read. Values rise with the
 * field names sorted in code-point order, where digits come before uppercase letters, uppercase
 * before underscore, and underscore before lowercase. The fields are not final, so they are not
 * compile-time constants: each read loads the current value at run time, and any code may reassign
 * a field.
 */
package app.resources2;

// Public static integer resource identifiers for device, message and account strings.
public final class StringResourceIds {
    /**
     * Being plain static ints rather than constant expressions, these fields cannot serve as
     * switch case labels or annotation element values, so a branch over them needs ordinary
     * equality tests.
     */
    public static int Device_Setting_Zoom_Track_Tip = 2132017854;
    /**
     * From here the numbers climb by exactly one per field: this one is 2132017855, one above the
     * previous 2132017854, and the run stays unbroken through 2132017908, fifty-five values in
     * all.
     */
    public static int Device_Share_Detail_Info = 2132017855;
    /**
     * As initialized, every number in the class appears once, so no two names share an identifier;
     * a reassignment at run time is the only way two fields could end up equal.
     */
    public static int Device_Share_Error_Tip_Already_Shared = 2132017856;
    public static int Device_Share_Error_Tip_Cross_Regional = 2132017857;
    public static int Device_Share_Error_Tip_Limited = 2132017858;
    public static int Device_Share_Error_Tip_No_Permission = 2132017859;
    /**
     * The Error_Tip fields sort by the word after "Tip_", so Already, Cross, Limited, No and To
     * take ascending numbers; this field follows No_Permission because 'T' comes after 'N'.
     */
    public static int Device_Share_Error_Tip_To_Self = 2132017860;
    public static int Device_Share_To_Your_Acount = 2132017861;
    public static int Device_Smart_Linkage = 2132017862;
    public static int Device_Speaker_Volume = 2132017863;
    public static int Device_Stop_Use_It = 2132017864;
    public static int Device_Storage_Disk_Check_Tips = 2132017865;
    public static int Device_Storage_Format_Fail_Tip = 2132017866;
    public static int Device_Storage_Format_Progress_Tip = 2132017867;
    public static int Device_Storage_Format_Tip = 2132017868;
    public static int Device_Storage_Formatting = 2132017869;
    public static int Device_Storage_Need_Init_Tip = 2132017870;
    public static int Device_Storage_No_Medium_Tip = 2132017871;
    public static int Device_Storage_Normal_Record_Tip = 2132017872;
    public static int Device_Supplement_Light_Mode = 2132017873;
    public static int Device_Switch_to_AirFly_add = 2132017874;
    public static int Device_Time_Remaining = 2132017875;
    public static int Device_Today_Not_Remind = 2132017876;
    public static int Device_Ultra_Power_Saving_Mode_Tip = 2132017877;
    /**
     * CountFail takes 2132017878 and CountSuccess 2132017879 only because 'F' sorts before 'S';
     * the number says nothing about meaning.
     */
    public static int Device_Upgrade_Batch_CountFail = 2132017878;
    public static int Device_Upgrade_Batch_CountSuccess = 2132017879;
    public static int Device_Version_New = 2132017880;
    public static int Device_Video_Encrypt = 2132017881;
    public static int Device_Video_Frame_Rate_Unit = 2132017882;
    public static int Device_VisualIntercom_IsCall = 2132017883;
    /**
     * Name length has no effect on the number; only the name's place in the sorted order does.
     */
    public static int Device_Whether_Move_X_License_Plate_To_Allowed_List = 2132017884;
    public static int Device_Whether_Move_X_License_Plate_To_Block_List = 2132017885;
    public static int Device_Work_Mode_Alarm_Duration_Desc = 2132017886;
    public static int Device_Work_Mode_Alarm_Duration_Title = 2132017887;
    public static int Device_Work_Mode_Alarm_Interval_Desc = 2132017888;
    public static int Device_Work_Mode_Alarm_Interval_Title = 2132017889;
    public static int Device_Work_Mode_Always_Awake_Desc = 2132017890;
    public static int Device_Work_Mode_Always_Awake_Title = 2132017891;
    public static int Device_Work_Mode_Aov_Event_Awake_Desc = 2132017892;
    public static int Device_Work_Mode_Aov_Event_Awake_Title = 2132017893;
    public static int Device_Work_Mode_Event_Awake_Desc = 2132017894;
    public static int Device_Work_Mode_Record_Duration_Desc = 2132017895;
    public static int Device_Work_Mode_Record_Duration_Title = 2132017896;
    public static int Device_Work_Mode_Timed_Wake_Ups_Title = 2132017897;
    public static int Device_Work_Mode_User_Manual_Awake_Desc = 2132017898;
    public static int Device_Work_Mode_User_Manual_Awake_Title = 2132017899;
    /**
     * A name that is a prefix of another sorts first, so ..._Interval gets 2132017900 and
     * ..._Interval_Desc gets 2132017901, and the same pattern repeats for Period just below.
     */
    public static int Device_Work_Mode_Wake_Up_Type_Interval = 2132017900;
    public static int Device_Work_Mode_Wake_Up_Type_Interval_Desc = 2132017901;
    public static int Device_Work_Mode_Wake_Up_Type_Period = 2132017902;
    public static int Device_Work_Mode_Wake_Up_Type_Period_Desc = 2132017903;
    public static int Device_Work_Mode_Wake_Up_Type_Title = 2132017904;
    /**
     * The first segment after "Device_" that starts in lowercase: 'd' (code 100) sorts after every
     * uppercase letter, so this field lands after Device_Work_Mode_Wake_Up_Type_Title at
     * 2132017904 and takes 2132017905.
     */
    public static int Device_defence_area_type = 2132017905;
    public static int Device_out_detector_type = 2132017906;
    public static int Device_power_output_status = 2132017907;
    /**
     * This closes the unbroken run at 2132017908; the next field holds 2132017916, so no field
     * here uses 2132017909 through 2132017915, and adding one to a neighbour does not give the
     * next identifier across this point.
     */
    public static int Dns_Set_Type_Manual = 2132017908;
    public static int EasyViewerPro = 2132017916;
    /**
     * Uppercase 'V' (code 86) sorts before lowercase 'v' (code 118), so this field follows the
     * previous one at 2132017917, although case-insensitive order would have put it first.
     */
    public static int EasyviewerLite = 2132017917;
    /**
     * Digits inside a name are ordinary characters for sorting; this field simply takes
     * 2132017918, one above the previous field.
     */
    public static int ErrorCode_DC10020343 = 2132017918;
    public static int ErrorCode_PeripherAlalreadyExists = 2132017919;
    public static int ErrorCode_PeripheralNumberExceed = 2132017920;
    public static int Error_ConfirmDeviceAndPhoneSameNetwork = 2132017921;
    public static int Error_DeviceLinkPartReachLimit = 2132017922;
    public static int Error_ThirdAccountCheckFail = 2132017923;
    public static int Error_ThirdAccountUnbind = 2132017924;
    public static int Error_account_has_been_cancelled = 2132017925;
    /**
     * Order is character by character, not numeric: "FAQ_Q1" is a prefix of "FAQ_Q10" so it comes
     * first at 2132017926, and every Q1x name precedes Q2 because '1' sorts before '2'.
     */
    public static int FAQ_Q1 = 2132017926;
    public static int FAQ_Q10 = 2132017927;
    public static int FAQ_Q10_Concent = 2132017928;
    public static int FAQ_Q11 = 2132017929;
    public static int FAQ_Q11_Concent = 2132017930;
    public static int FAQ_Q12 = 2132017931;
    public static int FAQ_Q12_Concent = 2132017932;
    public static int FAQ_Q13 = 2132017933;
    public static int FAQ_Q13_Concent = 2132017934;
    public static int FAQ_Q14 = 2132017935;
    public static int FAQ_Q14_Concent = 2132017936;
    /**
     * FAQ_Q1_Concent falls after FAQ_Q14_Concent at 2132017936, not beside FAQ_Q1: after "FAQ_Q1",
     * '4' (code 52) sorts before '_' (code 95), so all Q1x names come first and this field gets
     * 2132017937.
     */
    public static int FAQ_Q1_Concent = 2132017937;
    public static int FAQ_Q2 = 2132017938;
    public static int FAQ_Q2_Concent = 2132017939;
    public static int FAQ_Q3 = 2132017940;
    public static int FAQ_Q3_Concent = 2132017941;
    /**
     * A name that extends another by a suffix sorts right after it when nothing falls between, so
     * this field takes 2132017942, one above FAQ_Q3_Concent.
     */
    public static int FAQ_Q3_Concent_EasyView = 2132017942;
    public static int FAQ_Q4 = 2132017943;
    public static int FAQ_Q4_Concent = 2132017944;
    public static int FAQ_Q5 = 2132017945;
    public static int FAQ_Q5_Concent = 2132017946;
    public static int FAQ_Q6 = 2132017947;
    public static int FAQ_Q6_Concent = 2132017948;
    public static int FAQ_Q7 = 2132017949;
    public static int FAQ_Q7_Concent = 2132017950;
    public static int FAQ_Q8 = 2132017951;
    public static int FAQ_Q8_Concent = 2132017952;
    public static int FAQ_Q9 = 2132017953;
    public static int FAQ_Q9_Concent = 2132017954;
    /**
     * Numbering jumps from 2132017954 to 2132017961; no field in this class holds the six values
     * between them.
     */
    public static int FaceDetection = 2132017961;
    public static int File_Save_To_Album = 2132017962;
    /**
     * Another jump, from 2132017962 to 2132017982, leaves nineteen values unused by this class.
     */
    public static int GateWay_User_Name_Tips = 2132017982;
    public static int GateWay_User_Pwd_Placeholder = 2132017983;
    /**
     * "GateWay" and "Gateway" are distinct names: 'W' (code 87) sorts before 'w' (code 119), so
     * both GateWay fields come before both Gateway fields.
     */
    public static int Gateway_Scene_ControlLink_Title = 2132017984;
    public static int Gateway_Scene_Name = 2132017985;
    /**
     * The jump from 2132017985 to 2132017992 skips six values.
     */
    public static int HasTurnOn = 2132017992;
    public static int Home_Tab_Train_Video_Network = 2132017993;
    /**
     * A jump of forty-two values, from 2132017993 to 2132018036, opens a group of eight fields
     * running to 2132018043.
     */
    public static int MJRefreshAutoFooterIdleText = 2132018036;
    public static int MJRefreshAutoFooterNoMoreDataText = 2132018037;
    public static int MJRefreshAutoFooterRefreshingText = 2132018038;
    public static int MJRefreshBackFooterPullingText = 2132018039;
    public static int MJRefreshHeaderLastTimeText = 2132018040;
    public static int MJRefreshHeaderNoneLastDateText = 2132018041;
    public static int MJRefreshHeaderPullingText = 2132018042;
    public static int MJRefreshHeaderRefreshingText = 2132018043;
    /**
     * After a gap of sixteen values, every field from here to the last is exactly one above the
     * one before: 233 fields from 2132018060 to 2132018292.
     */
    public static int Maintenance_App_New_Version = 2132018060;
    public static int Maintenance_App_Update = 2132018061;
    public static int Maintenance_New_Version_Upgrade = 2132018062;
    public static int Maintenance_New_Version_Upgrade_Content = 2132018063;
    public static int Maintenance_New_Version_Upgrade_Error_And_Retry = 2132018064;
    public static int Maintenance_New_Version_Upgrade_No_Tips = 2132018065;
    public static int Maintenance_New_Version_Upgrade_Now = 2132018066;
    public static int Me_Biometric_PermissionUnopen = 2132018067;
    public static int Me_Biometric_Verify = 2132018068;
    public static int Me_Click_FaceIDLogin = 2132018069;
    public static int Me_Click_FingerprintLogin = 2132018070;
    public static int Me_Click_Login_With_Biometric = 2132018071;
    public static int Me_CloudStorage_DailyNewspaper = 2132018072;
    public static int Me_CloudStorage_ServiceDays = 2132018073;
    public static int Me_CloudStorage_TerminationDays = 2132018074;
    public static int Me_CloudStorage_WeeklyNewspaper = 2132018075;
    public static int Me_Draw_Gesture = 2132018076;
    public static int Me_FaceID_APPUnopen = 2132018077;
    public static int Me_FaceID_Login = 2132018078;
    public static int Me_FaceID_PermissionUnopen = 2132018079;
    public static int Me_Feedback_No_Data = 2132018080;
    public static int Me_Feedback_Processing_Progress = 2132018081;
    public static int Me_Feedback_Question_Image = 2132018082;
    public static int Me_Feedback_Question_Type = 2132018083;
    public static int Me_Feedback_Reply_Desc = 2132018084;
    public static int Me_Feedback_Reply_Title = 2132018085;
    public static int Me_Feedback_Status_Feedback_Received = 2132018086;
    public static int Me_Feedback_Status_Initiate_Feedback = 2132018087;
    public static int Me_Feedback_Status_Reply_Received = 2132018088;
    public static int Me_Feedback_Time = 2132018089;
    public static int Me_Feedback_Tip_Solve_Or_Not = 2132018090;
    public static int Me_Fingerprint_Verify = 2132018091;
    public static int Me_Gesture_Confirm = 2132018092;
    public static int Me_Gesture_Draw = 2132018093;
    public static int Me_Gesture_DrawConfirm = 2132018094;
    public static int Me_Gesture_FirstSettingFinsh = 2132018095;
    public static int Me_Gesture_NotMatchDrawAgain = 2132018096;
    public static int Me_Gesture_PleaseDraw = 2132018097;
    public static int Me_Gesture_Redraw = 2132018098;
    public static int Me_Gesture_Verify = 2132018099;
    /**
     * Prefix first, then letters: Me_Gesture_Verify is 2132018099, VerifyFrequently 2132018100 and
     * VerifyGesture 2132018101, since 'F' sorts before 'G'.
     */
    public static int Me_Gesture_VerifyFrequently = 2132018100;
    public static int Me_Gesture_VerifyGesture = 2132018101;
    public static int Me_Home_Preload = 2132018102;
    public static int Me_Home_Preload_Tip = 2132018103;
    public static int Me_Know_New = 2132018104;
    public static int Me_Module_Installer_Service = 2132018105;
    public static int Me_New_Net_Error_Tip = 2132018106;
    public static int Me_Password_Login = 2132018107;
    public static int Me_Reply_Time = 2132018108;
    public static int Me_TouchID_APPUnopen = 2132018109;
    public static int Me_TouchID_PermissionUnopen = 2132018110;
    public static int Me_Traffic_Manager = 2132018111;
    public static int Me_User_Experience_Confirm_Text = 2132018112;
    public static int Me_User_Experience_Sub_Title = 2132018113;
    public static int Me_User_Name = 2132018114;
    public static int Me_Verify_Identity = 2132018115;
    /**
     * "Me_" sorts before "Men" because '_' (code 95) precedes 'n' (code 110), so every Me_ field
     * comes first and this one takes 2132018116; Message_ follows because 's' comes after 'n'.
     */
    public static int Menu_Route_Vip = 2132018116;
    public static int Message_AC_Number = 2132018117;
    public static int Message_AP_Number = 2132018118;
    public static int Message_Add_Channel_Tip = 2132018119;
    public static int Message_Alarmhub_Import_Alarm_389 = 2132018120;
    public static int Message_Beginner_Guide_Content = 2132018121;
    public static int Message_Cellular_Error = 2132018122;
    public static int Message_Cellular_Restore = 2132018123;
    public static int Message_Channel_OpenNVRTip = 2132018124;
    public static int Message_Congratulations_On_Completing_The_Beginner_Guide = 2132018125;
    public static int Message_Delete_Alarm_Message_Tip = 2132018126;
    public static int Message_Device_AI_Animal_Moving = 2132018127;
    public static int Message_Device_AI_Bear_Area = 2132018128;
    public static int Message_Device_AI_Bear_Line = 2132018129;
    public static int Message_Device_AI_Bear_Moving = 2132018130;
    public static int Message_Device_AI_Bird_Area = 2132018131;
    public static int Message_Device_AI_Bird_Line = 2132018132;
    public static int Message_Device_AI_Bird_Moving = 2132018133;
    /**
     * CATTLE_LINE at 2132018134 precedes CAT_LINE at 2132018135 because after "CAT", 'T' (code 84)
     * sorts before '_' (code 95); CAT_LINE then precedes Cat_Area because 'A' (code 65) sorts
     * before 'a' (code 97).
     */
    public static int Message_Device_AI_CATTLE_LINE = 2132018134;
    public static int Message_Device_AI_CAT_LINE = 2132018135;
    public static int Message_Device_AI_Cat_Area = 2132018136;
    public static int Message_Device_AI_Cat_Moving = 2132018137;
    /**
     * All Cat_ fields precede the Cattle_ ones because '_' (code 95) sorts before 't' (code 116),
     * so Cattle_Area takes 2132018138, after Cat_Moving.
     */
    public static int Message_Device_AI_Cattle_Area = 2132018138;
    public static int Message_Device_AI_Cattle_Moving = 2132018139;
    public static int Message_Device_AI_Deer_Area = 2132018140;
    public static int Message_Device_AI_Deer_Line = 2132018141;
    public static int Message_Device_AI_Deer_Moving = 2132018142;
    public static int Message_Device_AI_Dog_Area = 2132018143;
    public static int Message_Device_AI_Dog_Line = 2132018144;
    public static int Message_Device_AI_Dog_Moving = 2132018145;
    public static int Message_Device_AI_Elephant_Area = 2132018146;
    public static int Message_Device_AI_Elephant_Line = 2132018147;
    public static int Message_Device_AI_Elephant_Moving = 2132018148;
    public static int Message_Device_AI_Horse_Area = 2132018149;
    public static int Message_Device_AI_Horse_Line = 2132018150;
    public static int Message_Device_AI_Horse_Moving = 2132018151;
    public static int Message_Device_AI_Lion_Area = 2132018152;
    public static int Message_Device_AI_Lion_Line = 2132018153;
    public static int Message_Device_AI_Lion_Moving = 2132018154;
    public static int Message_Device_AI_Monkey_Area = 2132018155;
    public static int Message_Device_AI_Monkey_Line = 2132018156;
    public static int Message_Device_AI_Monkey_Moving = 2132018157;
    /**
     * Each animal above has Area, Line and Moving fields, but in the Message_Device_AI_ family
     * NonVeh, Per and Veh have only a Moving field; the Message_Push_Ai family further down has
     * all three for each.
     */
    public static int Message_Device_AI_NonVeh_Moving = 2132018158;
    public static int Message_Device_AI_Per_Moving = 2132018159;
    public static int Message_Device_AI_Sheep_Area = 2132018160;
    public static int Message_Device_AI_Sheep_Line = 2132018161;
    public static int Message_Device_AI_Sheep_Moving = 2132018162;
    public static int Message_Device_AI_Tiger_Area = 2132018163;
    public static int Message_Device_AI_Tiger_Line = 2132018164;
    public static int Message_Device_AI_Tiger_Moving = 2132018165;
    public static int Message_Device_AI_Veh_Moving = 2132018166;
    public static int Message_Device_Channel_Share_Update_Tip = 2132018167;
    public static int Message_Device_Notification = 2132018168;
    public static int Message_Device_Open_Door_Card_Type = 2132018169;
    public static int Message_Device_Open_Door_Face_Type = 2132018170;
    public static int Message_Device_Open_Door_Finger_Type = 2132018171;
    public static int Message_Device_Open_Door_Force_Password_Type = 2132018172;
    public static int Message_Device_Open_Door_Outdoor_Type = 2132018173;
    public static int Message_Device_Open_Door_Password_Type = 2132018174;
    public static int Message_Device_Open_Door_Private_Password_Type = 2132018175;
    public static int Message_Device_Open_Door_Qrcode_Type = 2132018176;
    public static int Message_Device_Open_Door_Remote_Type = 2132018177;
    public static int Message_Device_Push_Notification = 2132018178;
    public static int Message_Device_Push_Notification_Tip = 2132018179;
    public static int Message_Device_Remove_Protection = 2132018180;
    public static int Message_Device_Share_Cancel_Tip = 2132018181;
    public static int Message_Disk_Unrecognized = 2132018182;
    public static int Message_Empty_Msg = 2132018183;
    public static int Message_Format_Storage_Care_Title = 2132018184;
    public static int Message_Functional_Upgrade = 2132018185;
    public static int Message_Go_Check = 2132018186;
    public static int Message_Invalid = 2132018187;
    /**
     * The prefix rule again: Message_Invalid is 2132018187 and the longer name built on it is
     * 2132018188.
     */
    public static int Message_Invalid_Exceeded_24_Hours = 2132018188;
    public static int Message_Modify_Password_Tips = 2132018189;
    public static int Message_NetWork_Switch_Number = 2132018190;
    public static int Message_NotSupport_UpgradeApp = 2132018191;
    public static int Message_People_Counting = 2132018192;
    public static int Message_Personal_Agree_Alarmopt_Body = 2132018193;
    public static int Message_Personal_Agree_Alarmopt_Title = 2132018194;
    public static int Message_Personal_Disagree_Alarmopt_Body = 2132018195;
    public static int Message_Personal_Disagree_Alarmopt_Title = 2132018196;
    /**
     * The Message_Push_ family writes names in compact form such as AiBearArea, separate from
     * Message_Device_AI_Bear_Area; the two Bear Area fields hold different numbers, 2132018201 and
     * 2132018128.
     */
    public static int Message_Push_AI_NotAllowlistCar = 2132018197;
    public static int Message_Push_AI_TigerSuspiciousCar = 2132018198;
    public static int Message_Push_AbAlarmSound = 2132018199;
    public static int Message_Push_Abnormal_Fire_Extinguisher_Alarm = 2132018200;
    public static int Message_Push_AiBearArea = 2132018201;
    public static int Message_Push_AiBearLine = 2132018202;
    public static int Message_Push_AiBearMoving = 2132018203;
    public static int Message_Push_AiBirdArea = 2132018204;
    public static int Message_Push_AiBirdLine = 2132018205;
    public static int Message_Push_AiBirdMoving = 2132018206;
    public static int Message_Push_AiCatArea = 2132018207;
    public static int Message_Push_AiCatLine = 2132018208;
    public static int Message_Push_AiCatMoving = 2132018209;
    public static int Message_Push_AiCattleArea = 2132018210;
    public static int Message_Push_AiCattleLine = 2132018211;
    public static int Message_Push_AiCattleMoving = 2132018212;
    public static int Message_Push_AiDeerArea = 2132018213;
    public static int Message_Push_AiDeerLine = 2132018214;
    public static int Message_Push_AiDeerMoving = 2132018215;
    public static int Message_Push_AiDogArea = 2132018216;
    public static int Message_Push_AiDogLine = 2132018217;
    public static int Message_Push_AiDogMoving = 2132018218;
    public static int Message_Push_AiElephantArea = 2132018219;
    public static int Message_Push_AiElephantLine = 2132018220;
    public static int Message_Push_AiElephantMoving = 2132018221;
    public static int Message_Push_AiFaceDetect = 2132018222;
    public static int Message_Push_AiHorseArea = 2132018223;
    public static int Message_Push_AiHorseLine = 2132018224;
    public static int Message_Push_AiHorseMoving = 2132018225;
    public static int Message_Push_AiLionArea = 2132018226;
    public static int Message_Push_AiLionLine = 2132018227;
    public static int Message_Push_AiLionMoving = 2132018228;
    public static int Message_Push_AiMonkeyArea = 2132018229;
    public static int Message_Push_AiMonkeyLine = 2132018230;
    public static int Message_Push_AiMonkeyMoving = 2132018231;
    public static int Message_Push_AiNonVehArea = 2132018232;
    public static int Message_Push_AiNonVehLine = 2132018233;
    public static int Message_Push_AiNonVehMoving = 2132018234;
    public static int Message_Push_AiPerArea = 2132018235;
    public static int Message_Push_AiPerLine = 2132018236;
    public static int Message_Push_AiPerMoving = 2132018237;
    /**
     * AiSFaceCompa precedes AiSheepArea because after "AiS", uppercase 'F' (code 70) sorts before
     * lowercase 'h' (code 104).
     */
    public static int Message_Push_AiSFaceCompa = 2132018238;
    public static int Message_Push_AiSheepArea = 2132018239;
    public static int Message_Push_AiSheepLine = 2132018240;
    public static int Message_Push_AiSheepMoving = 2132018241;
    public static int Message_Push_AiTigerArea = 2132018242;
    public static int Message_Push_AiTigerLine = 2132018243;
    public static int Message_Push_AiTigerMoving = 2132018244;
    public static int Message_Push_AiUnknownArea = 2132018245;
    public static int Message_Push_AiUnknownLine = 2132018246;
    public static int Message_Push_AiVehArea = 2132018247;
    public static int Message_Push_AiVehLine = 2132018248;
    public static int Message_Push_AiVehMoving = 2132018249;
    /**
     * AlarmIPC follows AiVehMoving because 'i' (code 105) sorts before 'l' (code 108) in the
     * second letter.
     */
    public static int Message_Push_AlarmIPC = 2132018250;
    public static int Message_Push_AlarmLocal = 2132018251;
    public static int Message_Push_AlarmPIR = 2132018252;
    /**
     * Alarm_Message comes after AlarmPIR since 'P' (code 80) precedes '_' (code 95).
     */
    public static int Message_Push_Alarm_Message = 2132018253;
    public static int Message_Push_AlkElec = 2132018254;
    public static int Message_Push_AnimalArea = 2132018255;
    public static int Message_Push_AnimalMoving = 2132018256;
    public static int Message_Push_AudioAnomaly = 2132018257;
    public static int Message_Push_AudioMutation = 2132018258;
    public static int Message_Push_CallBellEvent = 2132018259;
    public static int Message_Push_CallEvent = 2132018260;
    public static int Message_Push_Calling_While_On_Duty = 2132018261;
    public static int Message_Push_ChannelOffline = 2132018262;
    public static int Message_Push_CheckAlarm = 2132018263;
    public static int Message_Push_Content_DeviceShareUpdate = 2132018264;
    public static int Message_Push_CrossLineDetection = 2132018265;
    public static int Message_Push_CrossRegionDetection = 2132018266;
    public static int Message_Push_CrowdGatheringDetection = 2132018267;
    public static int Message_Push_DevRemove = 2132018268;
    public static int Message_Push_Device_Tamper_Alarm = 2132018269;
    public static int Message_Push_DiskCheckFail = 2132018270;
    public static int Message_Push_DiskCheckSuccess = 2132018271;
    public static int Message_Push_DistanceDetection = 2132018272;
    public static int Message_Push_EPEstored = 2132018273;
    public static int Message_Push_EPFailure = 2132018274;
    public static int Message_Push_Electricity = 2132018275;
    public static int Message_Push_ExitOccupied = 2132018276;
    public static int Message_Push_FastMoving = 2132018277;
    public static int Message_Push_FaultAlarm = 2132018278;
    public static int Message_Push_FightDetection = 2132018279;
    /**
     * FireAlarm at 2132018280 and Fire_Alarm at 2132018284 are separate fields; '_' sorts after
     * every uppercase letter, so Fire_Alarm lands after FireWarning.
     */
    public static int Message_Push_FireAlarm = 2132018280;
    public static int Message_Push_FireControlOfflineFault = 2132018281;
    public static int Message_Push_FireExtCheckFault = 2132018282;
    public static int Message_Push_FireWarning = 2132018283;
    public static int Message_Push_Fire_Alarm = 2132018284;
    public static int Message_Push_Fire_Exit_Blocked = 2132018285;
    /**
     * FireworkAlarm follows Fire_Exit_Blocked because '_' (code 95) sorts before 'w' (code 119).
     */
    public static int Message_Push_FireworkAlarm = 2132018286;
    public static int Message_Push_FullOfElec = 2132018287;
    public static int Message_Push_GoodsMove = 2132018288;
    /**
     * GwMsg names follow GoodsMove since 'o' (code 111) sorts before 'w' (code 119).
     */
    public static int Message_Push_GwMsg_ARCOffline_Start = 2132018289;
    /**
     * The bare _Primary name, 2132018290, precedes its _Cellular and _Wifi extensions at
     * 2132018291 and 2132018292, with 'C' before 'W'.
     */
    public static int Message_Push_GwMsg_ATPFault_Start_Primary = 2132018290;
    public static int Message_Push_GwMsg_ATPFault_Start_Primary_Cellular = 2132018291;
    /**
     * The largest value here, 2132018292, fits in an int with 15465355 to spare below
     * Integer.MAX_VALUE (2147483647), so arithmetic on these identifiers can overflow quickly.
     */
    public static int Message_Push_GwMsg_ATPFault_Start_Primary_Wifi = 2132018292;
}
