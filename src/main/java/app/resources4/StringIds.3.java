/*
 * Holds one public static int per named string, so other code reads an ID by field name, as in
 * StringIds.FAQ_Q2. The class has no methods and keeps no state beyond these fields, so it is
 * never instantiated for use. Fields are declared in ASCII order of their names, and their values
 * rise in that same order. Mostly they rise by one per field, in a few runs separated by jumps.
 * None is final, so any code may reassign one, and every reader in the process then sees the new
 * value.
 */
package app.resources4;

// Resource IDs for device, message, error and FAQ strings.
public final class StringIds
{
    /**
     * Because these fields are not final, they are not compile-time constants. Their values are
     * read at run time rather than inlined into callers, and they cannot serve as case labels in a
     * switch, so branching on an ID needs if/else comparisons. The first run goes from 2132017854
     * here to 2132017908 at Dns_Set_Type_Manual, one apart per field.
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
    public static int Device_Storage_Disk_Check_Tips = 2132017865;
    public static int Device_Storage_Format_Fail_Tip = 2132017866;
    public static int Device_Storage_Format_Progress_Tip = 2132017867;
    public static int Device_Storage_Format_Tip = 2132017868;
    /**
     * Device_Storage_Formatting (2132017869) lands after Device_Storage_Format_Tip (2132017868)
     * because the underscore (95) sorts below the lowercase t (116). Names that share a stem are
     * therefore not always adjacent.
     */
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
     * The fail and success counts sit one apart, at 2132017878 and 2132017879, only through name
     * order. Nothing in the class links the two values.
     */
    public static int Device_Upgrade_Batch_CountFail = 2132017878;
    public static int Device_Upgrade_Batch_CountSuccess = 2132017879;
    public static int Device_Version_New = 2132017880;
    public static int Device_Video_Encrypt = 2132017881;
    public static int Device_Video_Frame_Rate_Unit = 2132017882;
    public static int Device_VisualIntercom_IsCall = 2132017883;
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
    /**
     * In this block each Desc usually precedes its Title by one, as with Alarm_Duration at
     * 2132017886 and 2132017887. Event_Awake_Desc (2132017894), however, is followed directly by
     * Record_Duration_Desc, and Timed_Wake_Ups_Title (2132017897) stands alone. Title = Desc + 1
     * therefore does not hold across the whole block.
     */
    public static int Device_Work_Mode_Event_Awake_Desc = 2132017894;
    public static int Device_Work_Mode_Record_Duration_Desc = 2132017895;
    public static int Device_Work_Mode_Record_Duration_Title = 2132017896;
    public static int Device_Work_Mode_Timed_Wake_Ups_Title = 2132017897;
    public static int Device_Work_Mode_User_Manual_Awake_Desc = 2132017898;
    public static int Device_Work_Mode_User_Manual_Awake_Title = 2132017899;
    /**
     * The five Wake_Up_Type fields run from 2132017900 to 2132017904. A bare name sorts before its
     * _Desc form, and _Title comes last.
     */
    public static int Device_Work_Mode_Wake_Up_Type_Interval = 2132017900;
    public static int Device_Work_Mode_Wake_Up_Type_Interval_Desc = 2132017901;
    public static int Device_Work_Mode_Wake_Up_Type_Period = 2132017902;
    public static int Device_Work_Mode_Wake_Up_Type_Period_Desc = 2132017903;
    public static int Device_Work_Mode_Wake_Up_Type_Title = 2132017904;
    /**
     * Lowercase letters sort after every uppercase one. So Device_defence_area_type takes
     * 2132017905, the next value after the last uppercase Device_ entry at 2132017904.
     */
    public static int Device_defence_area_type = 2132017905;
    public static int Device_out_detector_type = 2132017906;
    public static int Device_power_output_status = 2132017907;
    public static int Dns_Set_Type_Manual = 2132017908;
    /**
     * The value jumps from 2132017908 on the previous field to 2132017916 here, a gap of eight.
     * IDs are not contiguous across the class, so code must not reach one field's value by adding
     * a count to another's.
     */
    public static int EasyViewerPro = 2132017916;
    public static int EasyviewerLite = 2132017917;
    /**
     * ErrorCode_ fields come before Error_ fields because C (67) sorts below the underscore (95).
     * The ErrorCode_ run takes 2132017918 to 2132017920, and the Error_ run starts at 2132017921.
     */
    public static int ErrorCode_DC10020343 = 2132017918;
    public static int ErrorCode_PeripherAlalreadyExists = 2132017919;
    public static int ErrorCode_PeripheralNumberExceed = 2132017920;
    public static int Error_ConfirmDeviceAndPhoneSameNetwork = 2132017921;
    public static int Error_DeviceLinkPartReachLimit = 2132017922;
    public static int Error_ThirdAccountCheckFail = 2132017923;
    public static int Error_ThirdAccountUnbind = 2132017924;
    /**
     * With a lowercase first letter after Error_, this name sorts after Error_ThirdAccountUnbind
     * and takes the next value, 2132017925.
     */
    public static int Error_account_has_been_cancelled = 2132017925;
    /**
     * The FAQ names sort as text, not as numbers. After FAQ_Q1 (2132017926) come FAQ_Q10
     * (2132017927) through FAQ_Q14_Concent (2132017936), because the digit 0 (48) sorts below the
     * underscore. FAQ_Q1 + 1 therefore gives FAQ_Q10, not FAQ_Q1_Concent.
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
     * FAQ_Q1_Concent holds 2132017937, eleven above FAQ_Q1. From FAQ_Q2 onward each question is
     * followed directly by its content, as with 2132017938 and 2132017939.
     */
    public static int FAQ_Q1_Concent = 2132017937;
    public static int FAQ_Q2 = 2132017938;
    public static int FAQ_Q2_Concent = 2132017939;
    public static int FAQ_Q3 = 2132017940;
    public static int FAQ_Q3_Concent = 2132017941;
    /**
     * This extra variant takes 2132017942 and pushes FAQ_Q4 to 2132017943. Any question-to-ID
     * arithmetic written for FAQ_Q2 or FAQ_Q3 gives wrong results from FAQ_Q4 on.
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
     * The value jumps from 2132017954 on FAQ_Q9_Concent to 2132017961 here. The next field
     * continues by one.
     */
    public static int FaceDetection = 2132017961;
    public static int File_Save_To_Album = 2132017962;
    /**
     * The value jumps by twenty, from 2132017962 to 2132017982. The four GateWay/Gateway fields
     * then run by one to 2132017985. GateWay_ sorts first because uppercase W precedes lowercase
     * w.
     */
    public static int GateWay_User_Name_Tips = 2132017982;
    public static int GateWay_User_Pwd_Placeholder = 2132017983;
    public static int Gateway_Scene_ControlLink_Title = 2132017984;
    public static int Gateway_Scene_Name = 2132017985;
    /**
     * The value jumps from 2132017985 to 2132017992, and the next field takes 2132017993.
     */
    public static int HasTurnOn = 2132017992;
    public static int Home_Tab_Train_Video_Network = 2132017993;
    /**
     * After a jump from 2132017993, the eight MJRefresh fields run by one from 2132018036 to
     * 2132018043. Their AutoFooter, BackFooter and Header order follows the names.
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
     * After a jump from 2132018043, the run beginning at 2132018060 continues by one for every
     * remaining field. It ends at 2132018292 on the last field, 233 values for 233 fields.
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
    /**
     * Me_Gesture_Draw (2132018093) comes directly before Me_Gesture_DrawConfirm (2132018094),
     * because a name sorts before any longer name that extends it.
     */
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
     * Every Me_ name sorts before Menu_ because the underscore (95) is below n (110).
     * Menu_Route_Vip thus takes 2132018116, one past Me_Verify_Identity.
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
    /**
     * Most animals in this Message_Device_AI_ set have three consecutive fields in Area, Line,
     * Moving order, as with Bear at 2132018128, 2132018129 and 2132018130.
     * Message_Device_AI_Animal_Moving stands alone just before them at 2132018127.
     */
    public static int Message_Device_AI_Animal_Moving = 2132018127;
    public static int Message_Device_AI_Bear_Area = 2132018128;
    public static int Message_Device_AI_Bear_Line = 2132018129;
    public static int Message_Device_AI_Bear_Moving = 2132018130;
    public static int Message_Device_AI_Bird_Area = 2132018131;
    public static int Message_Device_AI_Bird_Line = 2132018132;
    public static int Message_Device_AI_Bird_Moving = 2132018133;
    /**
     * The all-uppercase CATTLE_LINE (2132018134) and CAT_LINE (2132018135) sort ahead of Cat_Area
     * (2132018136). Uppercase A and T precede lowercase a, and T precedes the underscore. The cat
     * and cattle fields therefore interleave instead of forming two clean triples.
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
     * NonVeh, Per and Veh each have only a Moving field in this set. The Area, Line, Moving stride
     * of three does not apply to them.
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
    /**
     * Message_Device_C… sorts after every Message_Device_AI_ name because C follows A. The AI
     * block therefore ends just before this field at 2132018166.
     */
    public static int Message_Device_Channel_Share_Update_Tip = 2132018167;
    public static int Message_Device_Notification = 2132018168;
    /**
     * The nine door-opening type fields run in name order from 2132018169 to 2132018177.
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
    /**
     * Message_Invalid_Exceeded_24_Hours extends Message_Invalid, so it follows it directly, at
     * 2132018188 after 2132018187.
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
     * Within Message_Push_, the two AI_ names come first because I (73) precedes b (98). The Ab
     * names follow at 2132018199 and 2132018200, then the Ai names from 2132018201.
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
    /**
     * Message_Push_AiFaceDetect takes 2132018222 between the Elephant and Horse triples. This
     * shifts Horse to start at 2132018223, so the animal triples here do not keep a fixed stride
     * of three.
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
     * Message_Push_AiSFaceCompa (2132018238) sorts before Sheep because F precedes h. This inserts
     * one more value between the Per triple and the Sheep triple.
     */
    public static int Message_Push_AiSFaceCompa = 2132018238;
    public static int Message_Push_AiSheepArea = 2132018239;
    public static int Message_Push_AiSheepLine = 2132018240;
    public static int Message_Push_AiSheepMoving = 2132018241;
    public static int Message_Push_AiTigerArea = 2132018242;
    public static int Message_Push_AiTigerLine = 2132018243;
    public static int Message_Push_AiTigerMoving = 2132018244;
    /**
     * The Unknown pair has only Area and Line entries, at 2132018245 and 2132018246. The Veh
     * triple then starts at 2132018247.
     */
    public static int Message_Push_AiUnknownArea = 2132018245;
    public static int Message_Push_AiUnknownLine = 2132018246;
    public static int Message_Push_AiVehArea = 2132018247;
    public static int Message_Push_AiVehLine = 2132018248;
    public static int Message_Push_AiVehMoving = 2132018249;
    public static int Message_Push_AlarmIPC = 2132018250;
    public static int Message_Push_AlarmLocal = 2132018251;
    public static int Message_Push_AlarmPIR = 2132018252;
    /**
     * Message_Push_Alarm_Message (2132018253) follows AlarmIPC, AlarmLocal and AlarmPIR
     * (2132018250 to 2132018252), because P (80) sorts below the underscore (95).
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
     * Message_Push_FireAlarm (2132018280) and Message_Push_Fire_Alarm (2132018284) are separate
     * fields with separate values. Their names differ only by one underscore, so a reference must
     * match the exact name.
     */
    public static int Message_Push_FireAlarm = 2132018280;
    public static int Message_Push_FireControlOfflineFault = 2132018281;
    public static int Message_Push_FireExtCheckFault = 2132018282;
    public static int Message_Push_FireWarning = 2132018283;
    public static int Message_Push_Fire_Alarm = 2132018284;
    public static int Message_Push_Fire_Exit_Blocked = 2132018285;
    public static int Message_Push_FireworkAlarm = 2132018286;
    public static int Message_Push_FullOfElec = 2132018287;
    public static int Message_Push_GoodsMove = 2132018288;
    /**
     * Each GwMsg name encodes its case in suffixes. The Primary fault has a bare form (2132018290)
     * followed by its _Cellular (2132018291) and _Wifi (2132018292) forms, in name order.
     */
    public static int Message_Push_GwMsg_ARCOffline_Start = 2132018289;
    public static int Message_Push_GwMsg_ATPFault_Start_Primary = 2132018290;
    public static int Message_Push_GwMsg_ATPFault_Start_Primary_Cellular = 2132018291;
    /**
     * This field holds the highest value in the class, 2132018292. A field added anywhere must fit
     * the ASCII name order already used above if IDs are to keep rising with names.
     */
    public static int Message_Push_GwMsg_ATPFault_Start_Primary_Wifi = 2132018292;
}
