/*
 * Maps several hundred readable names to int identifiers, so calling code can refer to a text by
 * name instead of by a raw number. The class computes and looks up nothing. It only stores values,
 * and every reader gets whatever a field holds at that moment. Each field's value is one greater
 * than the field before it, in the byte order of the names, with a few jumps between runs. As a
 * result, a name's position in the listing predicts its value. There are no methods and no
 * required call order; the static fields get their values when the class is initialised.
 */
package com.ralrevel.add_device;

// Public static integer constants that serve as identifiers for string resources,
// covering device, message, FAQ and error texts.
public final class StringResourceIds {
    /**
     * These fields are static but not final, so they are not compile-time constants. Each use
     * reads the field at run time, and any code can assign a new value that every later reader
     * will see. They also cannot be used as case labels in a switch statement, because case labels
     * need constant expressions. The sequence starts here at 2132017856, and each following field
     * is one greater than the one before it, except at the jumps noted below.
     */
    public static int Device_Share_Error_Tip_Already_Shared = 2132017856;
    public static int Device_Share_Error_Tip_Cross_Regional = 2132017857;
    public static int Device_Share_Error_Tip_Limited = 2132017858;
    public static int Device_Share_Error_Tip_No_Permission = 2132017859;
    public static int Device_Share_Error_Tip_To_Self = 2132017860;
    public static int Device_Share_To_Your_Acount = 2132017861;
    public static int Device_Smart_Linkage = 2132017862;
    public static int Device_Speaker_Volume = 2132017863;
    public static int Device_Stop_Use_It = 2132017864;
    public static int Device_Storage_Disk_Check_Tips = 2132017865;
    public static int Device_Storage_Format_Fail_Tip = 2132017866;
    public static int Device_Storage_Format_Progress_Tip = 2132017867;
    /**
     * Format_Tip (2132017868) comes before Formatting (2132017869) because after the shared
     * "Format" the underscore (0x5F) sorts below lowercase t (0x74). The ordering compares raw
     * character codes, not words.
     */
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
    public static int Device_Upgrade_Batch_CountFail = 2132017878;
    public static int Device_Upgrade_Batch_CountSuccess = 2132017879;
    public static int Device_Version_New = 2132017880;
    public static int Device_Video_Encrypt = 2132017881;
    public static int Device_Video_Frame_Rate_Unit = 2132017882;
    public static int Device_VisualIntercom_IsCall = 2132017883;
    public static int Device_Whether_Move_X_License_Plate_To_Allowed_List = 2132017884;
    public static int Device_Whether_Move_X_License_Plate_To_Block_List = 2132017885;
    /**
     * In each Desc/Title pair, Desc sorts first because D comes before T. For example,
     * Alarm_Duration_Desc is 2132017886 and Alarm_Duration_Title is 2132017887, so a title's id is
     * one more than its description's.
     */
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
     * A name that is a prefix of another name sorts first. Wake_Up_Type_Interval is 2132017900 and
     * Interval_Desc is 2132017901. Period and Period_Desc follow the same pattern at 2132017902
     * and 2132017903.
     */
    public static int Device_Work_Mode_Wake_Up_Type_Interval = 2132017900;
    public static int Device_Work_Mode_Wake_Up_Type_Interval_Desc = 2132017901;
    public static int Device_Work_Mode_Wake_Up_Type_Period = 2132017902;
    public static int Device_Work_Mode_Wake_Up_Type_Period_Desc = 2132017903;
    public static int Device_Work_Mode_Wake_Up_Type_Title = 2132017904;
    /**
     * Names with a lowercase letter after "Device_" come after every uppercase one, because W
     * (0x57) is lower than d (0x64). So Device_defence_area_type gets 2132017905, right after
     * Device_Work_Mode_Wake_Up_Type_Title at 2132017904.
     */
    public static int Device_defence_area_type = 2132017905;
    public static int Device_out_detector_type = 2132017906;
    public static int Device_power_output_status = 2132017907;
    public static int Dns_Set_Type_Manual = 2132017908;
    /**
     * The values jump here from Dns_Set_Type_Manual at 2132017908 to 2132017916, skipping the
     * seven values 2132017909 through 2132017915. Counting fields from the start therefore gives
     * the wrong value past this point. EasyViewerPro sorts before EasyviewerLite because uppercase
     * V is lower than lowercase v.
     */
    public static int EasyViewerPro = 2132017916;
    public static int EasyviewerLite = 2132017917;
    /**
     * Every ErrorCode_ name sorts before every Error_ name, because C (0x43) is lower than the
     * underscore (0x5F). The number inside this field's name plays no part in choosing its value,
     * which is simply 2132017918.
     */
    public static int ErrorCode_DC10020343 = 2132017918;
    public static int ErrorCode_PeripherAlalreadyExists = 2132017919;
    public static int ErrorCode_PeripheralNumberExceed = 2132017920;
    public static int Error_ConfirmDeviceAndPhoneSameNetwork = 2132017921;
    public static int Error_DeviceLinkPartReachLimit = 2132017922;
    public static int Error_ThirdAccountCheckFail = 2132017923;
    public static int Error_ThirdAccountUnbind = 2132017924;
    /**
     * Error_account_has_been_cancelled comes after Error_ThirdAccountUnbind only because lowercase
     * a sorts after uppercase T. Its value is 2132017925.
     */
    public static int Error_account_has_been_cancelled = 2132017925;
    /**
     * The FAQ entries follow character order, not numeric order. FAQ_Q1 is 2132017926 and FAQ_Q10
     * is 2132017927, because after "FAQ_Q1" the digit 0 sorts ahead of anything else that follows
     * in these names.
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
     * FAQ_Q1_Concent comes after all the Q10 to Q14 entries, because the underscore (0x5F) sorts
     * above the digits 0 to 4. Its value, 2132017937, is therefore 11 more than FAQ_Q1 at
     * 2132017926, not 1 more.
     */
    public static int FAQ_Q1_Concent = 2132017937;
    public static int FAQ_Q2 = 2132017938;
    public static int FAQ_Q2_Concent = 2132017939;
    public static int FAQ_Q3 = 2132017940;
    public static int FAQ_Q3_Concent = 2132017941;
    /**
     * This entry extends FAQ_Q3_Concent with a longer suffix, so it comes right after it. The
     * values are 2132017941 and 2132017942, and both come before every Q4 entry.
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
     * The values jump again, from FAQ_Q9_Concent at 2132017954 to 2132017961, skipping six values
     * (2132017955 to 2132017960). FaceDetection sorts after every FAQ_ name because uppercase A is
     * lower than lowercase a.
     */
    public static int FaceDetection = 2132017961;
    public static int File_Save_To_Album = 2132017962;
    /**
     * There is a larger jump here, from File_Save_To_Album at 2132017962 to 2132017982, which
     * skips 19 values. GateWay_ names come before Gateway_ names because uppercase W sorts below
     * lowercase w.
     */
    public static int GateWay_User_Name_Tips = 2132017982;
    public static int GateWay_User_Pwd_Placeholder = 2132017983;
    public static int Gateway_Scene_ControlLink_Title = 2132017984;
    public static int Gateway_Scene_Name = 2132017985;
    /**
     * The values jump from Gateway_Scene_Name at 2132017985 to HasTurnOn at 2132017992, skipping
     * six values.
     */
    public static int HasTurnOn = 2132017992;
    public static int Home_Tab_Train_Video_Network = 2132017993;
    /**
     * This is the widest jump in the class: from Home_Tab_Train_Video_Network at 2132017993 to
     * 2132018036, skipping 42 values. The eight MJRefresh entries that follow run without a break
     * from 2132018036 to 2132018043.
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
     * The values jump from 2132018043 to 2132018060, skipping 16. Together with the earlier jumps,
     * this accounts for all 96 unused values between the first field and the last.
     */
    public static int Maintenance_App_New_Version = 2132018060;
    public static int Maintenance_App_Update = 2132018061;
    public static int Maintenance_New_Version_Upgrade = 2132018062;
    public static int Maintenance_New_Version_Upgrade_Content = 2132018063;
    public static int Maintenance_New_Version_Upgrade_Error_And_Retry = 2132018064;
    public static int Maintenance_New_Version_Upgrade_No_Tips = 2132018065;
    public static int Maintenance_New_Version_Upgrade_Now = 2132018066;
    /**
     * Within the Me_ entries, order again follows character codes. Biometric comes before Click (B
     * is lower than C), and Click_FaceIDLogin comes before Click_FingerprintLogin because A sorts
     * before i.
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
     * Menu_Route_Vip comes after every Me_ name even though it is longer, because the underscore
     * (0x5F) is lower than n (0x6E). It takes 2132018116, one more than Me_Verify_Identity.
     */
    public static int Menu_Route_Vip = 2132018116;
    /**
     * Message_ names come after Menu_ because s sorts after n. The entries from here on run from
     * 2132018117 to the end of the class with no jumps.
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
    public static int Message_Device_AI_Bear_Area = 2132018128;
    public static int Message_Device_AI_Bear_Line = 2132018129;
    public static int Message_Device_AI_Bear_Moving = 2132018130;
    public static int Message_Device_AI_Bird_Area = 2132018131;
    public static int Message_Device_AI_Bird_Line = 2132018132;
    public static int Message_Device_AI_Bird_Moving = 2132018133;
    /**
     * Three closely spelled names show the ordering rule. Message_Device_AI_CATTLE_LINE
     * (2132018134) comes before CAT_LINE because T (0x54) is lower than the underscore (0x5F).
     * CAT_LINE (2132018135) comes before Cat_Area (2132018136) because uppercase A is lower than
     * lowercase a.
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
    /**
     * NonVeh_Moving is 2132018158 and Per_Moving is 2132018159. They come between the Monkey and
     * Sheep entries because N and P fall between M and S.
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
     * AiFaceDetect takes 2132018222 between the Elephant and Horse entries. It is placed by its
     * first letters F, E and H, not by any grouping of meaning.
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
    public static int Message_Push_AiNonVehArea = 2132018232;
    public static int Message_Push_AiNonVehLine = 2132018233;
    public static int Message_Push_AiNonVehMoving = 2132018234;
    public static int Message_Push_AiPerArea = 2132018235;
    public static int Message_Push_AiPerLine = 2132018236;
    public static int Message_Push_AiPerMoving = 2132018237;
    /**
     * AiSFaceCompa (2132018238) comes before AiSheepArea (2132018239) because after "AiS" the
     * uppercase F is lower than the lowercase h.
     */
    public static int Message_Push_AiSFaceCompa = 2132018238;
    public static int Message_Push_AiSheepArea = 2132018239;
    public static int Message_Push_AiSheepLine = 2132018240;
    public static int Message_Push_AiSheepMoving = 2132018241;
    public static int Message_Push_AiTigerArea = 2132018242;
    public static int Message_Push_AiTigerLine = 2132018243;
    public static int Message_Push_AiTigerMoving = 2132018244;
    /**
     * The Unknown entries take 2132018245 and 2132018246, between the Tiger and Veh groups. Only
     * Area and Line variants appear here.
     */
    public static int Message_Push_AiUnknownArea = 2132018245;
    public static int Message_Push_AiUnknownLine = 2132018246;
    public static int Message_Push_AiVehArea = 2132018247;
    public static int Message_Push_AiVehLine = 2132018248;
    public static int Message_Push_AiVehMoving = 2132018249;
    /**
     * The four Alarm entries show the underscore sorting above capitals. AlarmIPC, AlarmLocal and
     * AlarmPIR take 2132018250 to 2132018252, and Alarm_Message comes after them at 2132018253.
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
    public static int Message_Push_EPEstored = 2132018273;
    public static int Message_Push_EPFailure = 2132018274;
    public static int Message_Push_Electricity = 2132018275;
    public static int Message_Push_ExitOccupied = 2132018276;
    public static int Message_Push_FastMoving = 2132018277;
    public static int Message_Push_FaultAlarm = 2132018278;
    public static int Message_Push_FightDetection = 2132018279;
    /**
     * FireAlarm (2132018280) and Fire_Alarm (2132018284) are separate fields that differ only by
     * the underscore. Referencing the wrong one silently yields a different id, four values away.
     */
    public static int Message_Push_FireAlarm = 2132018280;
    public static int Message_Push_FireControlOfflineFault = 2132018281;
    public static int Message_Push_FireExtCheckFault = 2132018282;
    public static int Message_Push_FireWarning = 2132018283;
    public static int Message_Push_Fire_Alarm = 2132018284;
    public static int Message_Push_Fire_Exit_Blocked = 2132018285;
    /**
     * FireworkAlarm (2132018286) comes after both Fire_ entries, because lowercase w (0x77) sorts
     * above the underscore (0x5F).
     */
    public static int Message_Push_FireworkAlarm = 2132018286;
    public static int Message_Push_FullOfElec = 2132018287;
    public static int Message_Push_GoodsMove = 2132018288;
    /**
     * The GwMsg names sort as a block. Each shorter name comes before its longer variants, so
     * ATPFault_Start_Primary (2132018290) comes before its _Cellular and _Wifi forms, with C ahead
     * of W.
     */
    public static int Message_Push_GwMsg_ARCOffline_Start = 2132018289;
    public static int Message_Push_GwMsg_ATPFault_Start_Primary = 2132018290;
    public static int Message_Push_GwMsg_ATPFault_Start_Primary_Cellular = 2132018291;
    public static int Message_Push_GwMsg_ATPFault_Start_Primary_Wifi = 2132018292;
    public static int Message_Push_GwMsg_ATPFault_Start_Secondary = 2132018293;
    /**
     * This last field holds 2132018294, which is 438 above the first field's value. The class has
     * 343 fields, and the 96 unused values are exactly the six jumps noted above.
     */
    public static int Message_Push_GwMsg_ATPFault_Start_Secondary_Cellular = 2132018294;
}
