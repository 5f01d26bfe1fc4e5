/*
 * Holds a flat table of named integers: every member is a public static int field set to a
 * literal, so other code can read a value by naming the field instead of repeating the number.
 * There is no logic and no method. The only shared state is the fields themselves, assigned once
 * when the class is initialised. Values rise strictly in declaration order, and that order is the
 * case-sensitive character order of the names. The fields are not final, so they are not
 * compile-time constants: readers fetch the current value at runtime, and any assignment elsewhere
 * changes what every later reader sees.
 */
package com.ralrevel.common;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, but an instance carries nothing of its own because every field is
 * static.
 */
public final class StringResourceIds {
    /**
     * Starts an unbroken run of 54 fields, down to Device_power_output_status, whose values step
     * by exactly one from 2132017854 to 2132017907. Any field added inside the run must take a
     * value not already used, since code comparing two fields that share a value could not tell
     * them apart.
     */
    public static int Device_Setting_Zoom_Track_Tip = 2132017854;
    public static int Device_Share_Detail_Info = 2132017855;
    public static int Device_Share_Error_Tip_Already_Shared = 2132017856;
    public static int Device_Share_Error_Tip_Cross_Regional = 2132017857;
    public static int Device_Share_Error_Tip_Limited = 2132017858;
    public static int Device_Share_Error_Tip_No_Permission = 2132017859;
    public static int Device_Share_Error_Tip_To_Self = 2132017860;
    public static int Device_Share_To_Your_Acount = 2132017861;
    public static int Device_Smart_Linkage = 2132017862;
    public static int Device_Speaker_Volume = 2132017863;
    public static int Device_Stop_Use_It = 2132017864;
    /**
     * The storage entries sort by the word after Storage_, not by meaning, so Disk_Check_Tips
     * (2132017865) comes first and Normal_Record_Tip (2132017872) last.
     */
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
     * CountFail (2132017878) precedes CountSuccess (2132017879) only because F sorts before S.
     */
    public static int Device_Upgrade_Batch_CountFail = 2132017878;
    public static int Device_Upgrade_Batch_CountSuccess = 2132017879;
    public static int Device_Version_New = 2132017880;
    public static int Device_Video_Encrypt = 2132017881;
    public static int Device_Video_Frame_Rate_Unit = 2132017882;
    public static int Device_VisualIntercom_IsCall = 2132017883;
    /**
     * The two licence-plate entries differ first at Allowed versus Block, so they sit one apart,
     * at 2132017884 and 2132017885.
     */
    public static int Device_Whether_Move_X_License_Plate_To_Allowed_List = 2132017884;
    public static int Device_Whether_Move_X_License_Plate_To_Block_List = 2132017885;
    public static int Device_Work_Mode_Alarm_Duration_Desc = 2132017886;
    public static int Device_Work_Mode_Alarm_Duration_Title = 2132017887;
    public static int Device_Work_Mode_Alarm_Interval_Desc = 2132017888;
    public static int Device_Work_Mode_Alarm_Interval_Title = 2132017889;
    /**
     * Work-mode entries are placed by name order rather than as pairs, so Always_Awake_Desc
     * (2132017890) precedes Always_Awake_Title (2132017891). Device_Work_Mode_Event_Awake_Desc at
     * 2132017894 has no Title partner in this class.
     */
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
    public static int Device_Work_Mode_Wake_Up_Type_Interval = 2132017900;
    public static int Device_Work_Mode_Wake_Up_Type_Interval_Desc = 2132017901;
    public static int Device_Work_Mode_Wake_Up_Type_Period = 2132017902;
    public static int Device_Work_Mode_Wake_Up_Type_Period_Desc = 2132017903;
    public static int Device_Work_Mode_Wake_Up_Type_Title = 2132017904;
    /**
     * Names that continue in lowercase after Device_ come last among the Device_ fields, because
     * lowercase letters sort after every uppercase one. Device_defence_area_type therefore follows
     * Device_Work_Mode_Wake_Up_Type_Title and takes the next value, 2132017905.
     */
    public static int Device_defence_area_type = 2132017905;
    public static int Device_out_detector_type = 2132017906;
    public static int Device_power_output_status = 2132017907;
    /**
     * At 2132017908 this field ends the first unbroken run. The next field jumps to 2132017916, so
     * the seven values from 2132017909 to 2132017915 have no name in this class.
     */
    public static int Dns_Set_Type_Manual = 2132017908;
    /**
     * Numbering resumes here and runs without a break through FAQ_Q9_Concent at 2132017954.
     */
    public static int EasyViewerPro = 2132017916;
    public static int EasyviewerLite = 2132017917;
    /**
     * The digits inside ErrorCode_DC10020343 belong only to the name and are unrelated to the
     * field's value, 2132017918, which simply matches its place in the sequence.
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
     * Names compare character by character, and a shorter prefix sorts first. FAQ_Q1 is therefore
     * 2132017926 and FAQ_Q10 is the very next value, 2132017927, while FAQ_Q2 arrives only at
     * 2132017938, after all the Q1x entries.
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
     * The underscore after Q1 sorts after every digit, so FAQ_Q1_Concent follows FAQ_Q14_Concent.
     * A question and its answer are therefore not always one apart: FAQ_Q1 is 2132017926 and this
     * field is eleven higher, at 2132017937.
     */
    public static int FAQ_Q1_Concent = 2132017937;
    public static int FAQ_Q2 = 2132017938;
    public static int FAQ_Q2_Concent = 2132017939;
    public static int FAQ_Q3 = 2132017940;
    public static int FAQ_Q3_Concent = 2132017941;
    /**
     * The Q3 answer has a second variant with a longer suffix, placed directly after the plain one
     * at 2132017942. This pushes FAQ_Q4 to 2132017943.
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
     * After FAQ_Q9_Concent at 2132017954, six values are skipped. The sequence resumes at
     * 2132017961 and then skips nineteen more, so File_Save_To_Album at 2132017962 is followed by
     * 2132017982.
     */
    public static int FaceDetection = 2132017961;
    public static int File_Save_To_Album = 2132017962;
    /**
     * GateWay_ sorts before Gateway_ because uppercase W precedes lowercase w. The four names
     * still form one consecutive block, from 2132017982 to 2132017985.
     */
    public static int GateWay_User_Name_Tips = 2132017982;
    public static int GateWay_User_Pwd_Placeholder = 2132017983;
    public static int Gateway_Scene_ControlLink_Title = 2132017984;
    public static int Gateway_Scene_Name = 2132017985;
    /**
     * Another gap of six: Gateway_Scene_Name ends at 2132017985 and this field starts at
     * 2132017992, leaving 2132017986 to 2132017991 unnamed here.
     */
    public static int HasTurnOn = 2132017992;
    public static int Home_Tab_Train_Video_Network = 2132017993;
    /**
     * The widest gap sits just before this field. Home_Tab_Train_Video_Network is 2132017993 and
     * this is 2132018036, so 42 values in between are not declared. The eight fields from here run
     * consecutively to 2132018043.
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
     * Values jump from 2132018043 to 2132018060, skipping sixteen. From here to the end, each
     * field is exactly one more than the one before: 233 fields ending at 2132018292.
     */
    public static int Maintenance_App_New_Version = 2132018060;
    public static int Maintenance_App_Update = 2132018061;
    public static int Maintenance_New_Version_Upgrade = 2132018062;
    public static int Maintenance_New_Version_Upgrade_Content = 2132018063;
    public static int Maintenance_New_Version_Upgrade_Error_And_Retry = 2132018064;
    public static int Maintenance_New_Version_Upgrade_No_Tips = 2132018065;
    public static int Maintenance_New_Version_Upgrade_Now = 2132018066;
    /**
     * The Me_ entries sort by the text after the prefix, so the Biometric, Click, CloudStorage and
     * Draw entries come before the FaceID and Feedback ones.
     */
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
    /**
     * The three status entries sort by their final words, giving 2132018086, 2132018087 and
     * 2132018088. Their numbers follow the alphabet, not any order of steps.
     */
    public static int Me_Feedback_Status_Feedback_Received = 2132018086;
    public static int Me_Feedback_Status_Initiate_Feedback = 2132018087;
    public static int Me_Feedback_Status_Reply_Received = 2132018088;
    public static int Me_Feedback_Time = 2132018089;
    public static int Me_Feedback_Tip_Solve_Or_Not = 2132018090;
    public static int Me_Fingerprint_Verify = 2132018091;
    public static int Me_Gesture_Confirm = 2132018092;
    /**
     * Me_Gesture_Draw (2132018093) precedes Me_Gesture_DrawConfirm (2132018094) because a name
     * that is a prefix of another sorts first.
     */
    public static int Me_Gesture_Draw = 2132018093;
    public static int Me_Gesture_DrawConfirm = 2132018094;
    public static int Me_Gesture_FirstSettingFinsh = 2132018095;
    public static int Me_Gesture_NotMatchDrawAgain = 2132018096;
    public static int Me_Gesture_PleaseDraw = 2132018097;
    public static int Me_Gesture_Redraw = 2132018098;
    public static int Me_Gesture_Verify = 2132018099;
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
     * This field falls between the Me_ and Message_ groups. The underscore in Me_ sorts before n,
     * and n sorts before the s of Message.
     */
    public static int Menu_Route_Vip = 2132018116;
    /**
     * Message_ fields begin here at 2132018117 and fill the rest of the class. Because each step
     * is one, a field's value equals 2132018117 plus its distance from this line.
     */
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
    /**
     * Most animal kinds get Area, Line and Moving entries one apart, as bear does at 2132018128 to
     * 2132018130. Animal, NonVeh, Per and Veh have only a Moving entry in this group.
     */
    public static int Message_Device_AI_Bear_Area = 2132018128;
    public static int Message_Device_AI_Bear_Line = 2132018129;
    public static int Message_Device_AI_Bear_Moving = 2132018130;
    public static int Message_Device_AI_Bird_Area = 2132018131;
    public static int Message_Device_AI_Bird_Line = 2132018132;
    public static int Message_Device_AI_Bird_Moving = 2132018133;
    /**
     * CATTLE_LINE (2132018134) precedes CAT_LINE (2132018135) because T sorts before the
     * underscore. Both precede Cat_Area (2132018136) because uppercase A sorts before lowercase a,
     * so the cattle and cat entries interleave.
     */
    public static int Message_Device_AI_CATTLE_LINE = 2132018134;
    public static int Message_Device_AI_CAT_LINE = 2132018135;
    public static int Message_Device_AI_Cat_Area = 2132018136;
    public static int Message_Device_AI_Cat_Moving = 2132018137;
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
    /**
     * Open-door entries sort by the word before _Type, from Card at 2132018169 to Remote at
     * 2132018177. Force_Password and Private_Password are not beside Password, because their first
     * differing word decides the order.
     */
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
    public static int Message_Invalid_Exceeded_24_Hours = 2132018188;
    public static int Message_Modify_Password_Tips = 2132018189;
    public static int Message_NetWork_Switch_Number = 2132018190;
    public static int Message_NotSupport_UpgradeApp = 2132018191;
    public static int Message_People_Counting = 2132018192;
    public static int Message_Personal_Agree_Alarmopt_Body = 2132018193;
    public static int Message_Personal_Agree_Alarmopt_Title = 2132018194;
    public static int Message_Personal_Disagree_Alarmopt_Body = 2132018195;
    public static int Message_Personal_Disagree_Alarmopt_Title = 2132018196;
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
    /**
     * AiFaceDetect at 2132018222 breaks into the animal entries between elephant and horse,
     * because ordering uses the whole name, not the kind of entry.
     */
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
    /**
     * Unlike the Message_Device_AI_ group, this group gives NonVeh, Per and Veh all three
     * variants. AiUnknown has only Area and Line, at 2132018245 and 2132018246.
     */
    public static int Message_Push_AiNonVehArea = 2132018232;
    public static int Message_Push_AiNonVehLine = 2132018233;
    public static int Message_Push_AiNonVehMoving = 2132018234;
    public static int Message_Push_AiPerArea = 2132018235;
    public static int Message_Push_AiPerLine = 2132018236;
    public static int Message_Push_AiPerMoving = 2132018237;
    /**
     * AiSFaceCompa sorts before the Sheep entries because uppercase F precedes lowercase h.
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
     * AlarmIPC, AlarmLocal and AlarmPIR precede Alarm_Message at 2132018253 because I, L and P all
     * sort before the underscore. AlkElec follows because k sorts after a.
     */
    public static int Message_Push_AlarmIPC = 2132018250;
    public static int Message_Push_AlarmLocal = 2132018251;
    public static int Message_Push_AlarmPIR = 2132018252;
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
    /**
     * EPEstored and EPFailure, at 2132018273 and 2132018274, precede Electricity because uppercase
     * P sorts before lowercase l.
     */
    public static int Message_Push_EPEstored = 2132018273;
    public static int Message_Push_EPFailure = 2132018274;
    public static int Message_Push_Electricity = 2132018275;
    public static int Message_Push_ExitOccupied = 2132018276;
    public static int Message_Push_FastMoving = 2132018277;
    public static int Message_Push_FaultAlarm = 2132018278;
    public static int Message_Push_FightDetection = 2132018279;
    public static int Message_Push_FireAlarm = 2132018280;
    public static int Message_Push_FireControlOfflineFault = 2132018281;
    public static int Message_Push_FireExtCheckFault = 2132018282;
    public static int Message_Push_FireWarning = 2132018283;
    /**
     * The Fire names split by case. FireAlarm through FireWarning (2132018280 to 2132018283) come
     * before Fire_Alarm and Fire_Exit_Blocked (2132018284 and 2132018285) because uppercase
     * letters sort before the underscore. FireworkAlarm follows at 2132018286 because lowercase w
     * sorts after it.
     */
    public static int Message_Push_Fire_Alarm = 2132018284;
    public static int Message_Push_Fire_Exit_Blocked = 2132018285;
    public static int Message_Push_FireworkAlarm = 2132018286;
    public static int Message_Push_FullOfElec = 2132018287;
    public static int Message_Push_GoodsMove = 2132018288;
    public static int Message_Push_GwMsg_ARCOffline_Start = 2132018289;
    /**
     * The base ATPFault name at 2132018290 precedes its _Cellular and _Wifi variants at 2132018291
     * and 2132018292, because a prefix sorts first and C precedes W.
     */
    public static int Message_Push_GwMsg_ATPFault_Start_Primary = 2132018290;
    public static int Message_Push_GwMsg_ATPFault_Start_Primary_Cellular = 2132018291;
    /**
     * This field holds the highest value, 2132018292. Every value is a literal rather than derived
     * from its neighbour, so inserting a field in name order renumbers nothing, and keeping the
     * rising order means choosing a free value by hand.
     */
    public static int Message_Push_GwMsg_ATPFault_Start_Primary_Wifi = 2132018292;
}
