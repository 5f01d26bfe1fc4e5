/*
 * Gives each named piece of app text one int, read by other code through static access such as
 * StringIds.Common_Success, with no methods, no instances and no field that refers to another.
 * Values rise strictly as the names run in character-code order, so no two fields share a value.
 * The fields are static but not final, so each gets its value once when the class is initialized
 * and can afterwards be reassigned by any code. Every reader sees that one shared slot.
 */
package app.resources4;

// Integer identifiers of the app's string resources.
public final class StringIds {



  /**
   * Being non-final, this and every field below is not a compile-time constant, so it cannot serve
   * as a switch case label. Each use reads the field at run time instead of having the number
   * copied into the calling code. A reassignment made on one thread without synchronization is not
   * guaranteed to be seen by another thread.
   */
  public static int Access_Valid_Until = 2132017168;


  /**
   * From Access_Valid_Until through Alarm_Type_Low_Power_Message, values step by one from
   * 2132017168 to 2132017215, one value for each of the 48 fields. Within this run each value is
   * its predecessor's plus one, but nothing in the class depends on that.
   */
  public static int AlarmLocal = 2132017169;


  public static int Alarm_Add_Detector_Find_LCD_Keyboard = 2132017170;


  public static int Alarm_Add_Device_Select_Device_Tip = 2132017171;


  public static int Alarm_Add_Smoke_New_Tips = 2132017172;


  public static int Alarm_Alarm_Repeater_Pro = 2132017173;


  public static int Alarm_Arc_Add_Repeater_Pro_Net_Tip1 = 2132017174;


  public static int Alarm_Arc_Add_Repeater_Pro_Net_Tip2 = 2132017175;


  public static int Alarm_Arc_Wireless_Icd_Keyboard = 2132017176;


  public static int Alarm_Combination_Time = 2132017177;


  public static int Alarm_DevMove_Alarm = 2132017178;


  public static int Alarm_Device_Add_Relay_Pro_AP_Tip = 2132017179;


  public static int Alarm_DoorBell = 2132017180;


  public static int Alarm_Find_Repeater_PRO = 2132017181;


  public static int Alarm_Fire_Restore_Msg = 2132017182;


  /**
   * These three hold the consecutive values 2132017183, 2132017184 and 2132017185, although the
   * numbers in their names (353, 360, 361) are not consecutive. The number inside a name gives no
   * way to compute the field's value.
   */
  public static int Alarm_Gateway_AlarmMessage353 = 2132017183;


  public static int Alarm_Gateway_AlarmMessage360 = 2132017184;


  public static int Alarm_Gateway_AlarmMessage361 = 2132017185;


  /**
   * Likewise, 414 and 415 in these names map to 2132017186 and 2132017187; the suffix and the
   * value are unrelated.
   */
  public static int Alarm_HubAlarmMessage_414 = 2132017186;


  public static int Alarm_HubAlarmMessage_415 = 2132017187;


  public static int Alarm_Intrusion_Alarm_Stopped = 2132017188;


  /**
   * Each _Start field is one below its _Stop partner, because Start sorts before Stop: 2132017189
   * and 2132017190 for the mobile pair, 191 and 192 for Wi-Fi, 193 and 194 for wired. The six are
   * independent fields, and nothing here links a start to its stop.
   */
  public static int Alarm_Message_Push_MobileNetworkFailure_Start = 2132017189;


  public static int Alarm_Message_Push_MobileNetworkFailure_Stop = 2132017190;


  public static int Alarm_Message_Push_WifiNetworkFailure_Start = 2132017191;


  public static int Alarm_Message_Push_WifiNetworkFailure_Stop = 2132017192;


  public static int Alarm_Message_Push_WiredNetworkFailure_Start = 2132017193;


  public static int Alarm_Message_Push_WiredNetworkFailure_Stop = 2132017194;


  public static int Alarm_No_Service = 2132017195;


  public static int Alarm_No_Slow_Flashing_Blue_Light = 2132017196;


  public static int Alarm_NotLiveVideo_Msg = 2132017197;


  public static int Alarm_Operate_PermissionInvalidTips = 2132017198;


  /**
   * The nine Alarm_Params_Import names span 2132017199 to 2132017207. The bare name comes first
   * because it is a prefix of the others. Alarm_Params_Importing comes last, after
   * Alarm_Params_Import_Success at 2132017206, because 'i' (code 105) sorts after '_' (code 95).
   */
  public static int Alarm_Params_Import = 2132017199;


  public static int Alarm_Params_Import_Completed_Notice = 2132017200;


  public static int Alarm_Params_Import_Exit_Notice = 2132017201;


  public static int Alarm_Params_Import_Failed = 2132017202;


  public static int Alarm_Params_Import_Notice_Content = 2132017203;


  public static int Alarm_Params_Import_Start_Notice_Content = 2132017204;


  public static int Alarm_Params_Import_Step1_Subtitle = 2132017205;


  public static int Alarm_Params_Import_Success = 2132017206;


  public static int Alarm_Params_Importing = 2132017207;


  public static int Alarm_Repeater_Net_Connect_Failed_Tip = 2132017208;


  public static int Alarm_Search_Device_Fail_Resaon_Tip3 = 2132017209;


  public static int Alarm_Security_Service = 2132017210;


  public static int Alarm_Share_Collaborative_Videos_Together = 2132017211;


  public static int Alarm_Share_Together = 2132017212;


  public static int Alarm_Type_Low_Power_Enter_Super_Saving_Message = 2132017213;


  public static int Alarm_Type_Low_Power_Exit_Super_Saving_Message = 2132017214;


  public static int Alarm_Type_Low_Power_Message = 2132017215;


  /**
   * Here the values jump from 2132017215 to 2132017237. No field in this class holds 2132017216
   * through 2132017236, so an id cannot be reached by adding an offset to a neighbouring field.
   */
  public static int Bhutan = 2132017237;


  /**
   * Another jump, from 2132017237 to 2132017256, leaves 2132017238 through 2132017255 held by no
   * field here.
   */
  public static int Channel_Wilynk = 2132017256;


  /**
   * From here the Common_ values step by one from 2132017257 up to 2132017397, a run of 141 fields
   * without a gap.
   */
  public static int Common_Account_Sign_In_Tips = 2132017257;


  public static int Common_Account_Verification_Title = 2132017258;


  public static int Common_Add_Device_And_Qrcode = 2132017259;


  /**
   * Common_Add_Device_And_Qrcode (2132017259) precedes Common_Add_Device_Or_Acess_Control
   * (2132017260) because 'A' sorts before 'O'.
   */
  public static int Common_Add_Device_Or_Acess_Control = 2132017260;


  public static int Common_AgreeAndGoon = 2132017261;


  public static int Common_Alarm_AbnormalSound = 2132017262;


  public static int Common_Alarm_Ai = 2132017263;


  public static int Common_Alert_Add_Device_Cancel = 2132017264;


  public static int Common_Alert_Add_Device_Confirm = 2132017265;


  public static int Common_Alert_Add_Device_Content1 = 2132017266;


  public static int Common_Alert_Add_Device_Content2 = 2132017267;


  public static int Common_Always_Allow = 2132017268;


  public static int Common_Bind_Device = 2132017269;


  public static int Common_Cache = 2132017270;


  public static int Common_Calendar_Record_Type_Title = 2132017271;


  public static int Common_Change_Package_Reminder_Content = 2132017272;


  public static int Common_Channel_Share = 2132017273;


  public static int Common_Channel_Share_Explanation = 2132017274;


  public static int Common_Cloud_Storage_Nearing_Expiration = 2132017275;


  public static int Common_Create_Group_Success = 2132017276;


  public static int Common_Del_Feedback_Dialog_Tip = 2132017277;


  public static int Common_DeviceFlickerFrequency = 2132017278;


  public static int Common_Device_Share_Explanation = 2132017279;


  public static int Common_Display_Zero_Channel = 2132017280;


  public static int Common_Dmss_Dimou_V2_Content_3 = 2132017281;


  public static int Common_Dmss_Dimou_V2_Know = 2132017282;


  /**
   * These two are separate fields holding 2132017283 and 2132017284; no array or method ties a
   * numbered series together, so code cycling through them must name each field.
   */
  public static int Common_Door_Lock1 = 2132017283;


  public static int Common_Door_Lock2 = 2132017284;


  public static int Common_Empty_Permission = 2132017285;


  public static int Common_FeedBack_Type = 2132017286;


  public static int Common_Feedback_Device_Deleted_Tip = 2132017287;


  public static int Common_Feedback_Response_Helpful = 2132017288;


  public static int Common_Feedback_Type_Register = 2132017289;


  public static int Common_Functional_Failure = 2132017290;


  public static int Common_Get_Free_Package = 2132017291;


  public static int Common_Get_Free_Package_Success_Toast = 2132017292;


  /**
   * The Common_Group_ names span 2132017293 to 2132017311, while the Common_Home_Group_ names sort
   * under Common_Home_ and span 2132017333 to 2132017345. The two prefixes do not form one block
   * of values.
   */
  public static int Common_Group_Balcony = 2132017293;


  public static int Common_Group_Common_Name = 2132017294;


  public static int Common_Group_Confirm_Delete_Detail = 2132017295;


  public static int Common_Group_Confirm_Delete_Msg = 2132017296;


  public static int Common_Group_Courtyard = 2132017297;


  public static int Common_Group_Delete_Group = 2132017298;


  public static int Common_Group_Device = 2132017299;


  public static int Common_Group_Doorway = 2132017300;


  public static int Common_Group_Edit_Name = 2132017301;


  public static int Common_Group_Fish_Pond = 2132017302;


  public static int Common_Group_Guest_Bedroom = 2132017303;


  public static int Common_Group_Hometown = 2132017304;


  public static int Common_Group_Master_Bedroom = 2132017305;


  public static int Common_Group_No_Play_Channels = 2132017306;


  public static int Common_Group_Office = 2132017307;


  public static int Common_Group_Orchar = 2132017308;


  public static int Common_Group_Restaurant = 2132017309;


  public static int Common_Group_Shop = 2132017310;


  public static int Common_Group_Warehouse = 2132017311;


  /**
   * The Common_Home_ names run from 2132017312 to 2132017361. Common_Hours follows them at
   * 2132017362 because 'm' sorts before 'u'.
   */
  public static int Common_Home_Access_Control = 2132017312;


  public static int Common_Home_Access_Permission = 2132017313;


  public static int Common_Home_Address_Book = 2132017314;


  public static int Common_Home_Attendance_Data = 2132017315;


  public static int Common_Home_Attendance_Rule = 2132017316;


  public static int Common_Home_Attendance_Statistics = 2132017317;


  public static int Common_Home_Battery_High = 2132017318;


  public static int Common_Home_Battery_Medium = 2132017319;


  public static int Common_Home_Battery_Remaining_Tip = 2132017320;


  public static int Common_Home_Cell_Pop_LeaveHome = 2132017321;


  public static int Common_Home_Cell_Pop_Sleep = 2132017322;


  public static int Common_Home_Cell_Status_Call = 2132017323;


  public static int Common_Home_Cell_Status_Wechat = 2132017324;


  public static int Common_Home_Confirm_Cancel_All_Alarm = 2132017325;


  public static int Common_Home_Creat_Name_Tip = 2132017326;


  public static int Common_Home_Empty_Group_Tip = 2132017327;


  public static int Common_Home_Expand_Channels = 2132017328;


  public static int Common_Home_Favor_Empty_Des = 2132017329;


  public static int Common_Home_Favor_Gateway = 2132017330;


  public static int Common_Home_Favor_Source_Type = 2132017331;


  public static int Common_Home_Favor_Video = 2132017332;


  public static int Common_Home_Group_Add_Device = 2132017333;


  public static int Common_Home_Group_Change_Big_Card = 2132017334;


  public static int Common_Home_Group_Change_List_Card = 2132017335;


  public static int Common_Home_Group_Change_Small_Card = 2132017336;


  public static int Common_Home_Group_Create = 2132017337;


  public static int Common_Home_Group_Del_Device_Tip = 2132017338;


  public static int Common_Home_Group_Device_Error = 2132017339;


  public static int Common_Home_Group_Edit_Card = 2132017340;


  public static int Common_Home_Group_Manager = 2132017341;


  public static int Common_Home_Group_Move_Select = 2132017342;


  public static int Common_Home_Group_Select_Device_Confirm = 2132017343;


  public static int Common_Home_Group_Transfer_Group = 2132017344;


  public static int Common_Home_Group_Transfer_Out_Group = 2132017345;


  public static int Common_Home_Ipc_Alert_Device_Alarm = 2132017346;


  public static int Common_Home_Ipc_Alert_Recieve_Noti = 2132017347;


  public static int Common_Home_Ipc_Alert_Share_From = 2132017348;


  public static int Common_Home_Ipc_Alert_Share_Tip = 2132017349;


  public static int Common_Home_Ipc_Alert_Traffic_Charge = 2132017350;


  public static int Common_Home_Ipc_Alert_UnOpen = 2132017351;


  public static int Common_Home_Ipc_Alert_Will_Exhausted = 2132017352;


  public static int Common_Home_Light_Strong = 2132017353;


  public static int Common_Home_Light_Weak = 2132017354;


  public static int Common_Home_More_App = 2132017355;


  public static int Common_Home_Play_Multi = 2132017356;


  public static int Common_Home_Pop_SwitchView = 2132017357;


  public static int Common_Home_Retract_Channels = 2132017358;


  public static int Common_Home_Search_Tip = 2132017359;


  public static int Common_Home_Signal_Detect = 2132017360;


  public static int Common_Home_Smart_Electricity = 2132017361;


  public static int Common_Hours = 2132017362;


  public static int Common_How_To_Add_Device = 2132017363;


  /**
   * Common_I_know (2132017364) sorts after Common_How_To_Add_Device (2132017363) because 'H' (72)
   * comes before 'I' (73).
   */
  public static int Common_I_know = 2132017364;


  public static int Common_Large = 2132017365;


  public static int Common_Lite_View = 2132017366;


  public static int Common_Login_First_Tips = 2132017367;


  public static int Common_Login_Tip = 2132017368;


  public static int Common_Module_Device_Borrowing = 2132017369;


  public static int Common_My_Space = 2132017370;


  /**
   * The four guide fields hold 2132017371 through 2132017374, one per suffix, and each has to be
   * named on its own.
   */
  public static int Common_New_User_Guide_1 = 2132017371;


  public static int Common_New_User_Guide_2 = 2132017372;


  public static int Common_New_User_Guide_3 = 2132017373;


  public static int Common_New_User_Guide_4 = 2132017374;


  public static int Common_Next_Again = 2132017375;


  public static int Common_No_Available_Channel = 2132017376;


  public static int Common_No_Playable_Device = 2132017377;


  public static int Common_No_Wifi_Tip = 2132017378;


  /**
   * Tip1 through Tip6 hold 2132017379 through 2132017384, so within this run Tip n holds
   * 2132017378 plus n. That relation only reflects their adjacent sort order and is not enforced
   * anywhere.
   */
  public static int Common_Offline_Help_Tip1 = 2132017379;


  public static int Common_Offline_Help_Tip2 = 2132017380;


  public static int Common_Offline_Help_Tip3 = 2132017381;


  public static int Common_Offline_Help_Tip4 = 2132017382;


  public static int Common_Offline_Help_Tip5 = 2132017383;


  public static int Common_Offline_Help_Tip6 = 2132017384;


  public static int Common_Only_Now = 2132017385;


  public static int Common_Pb_Start_Time_Not_Set = 2132017386;


  public static int Common_Pb_Start_Time_Title_Choose_Date = 2132017387;


  public static int Common_Pop_Scan_And_Add_Device = 2132017388;


  public static int Common_Problem_Consultation = 2132017389;


  public static int Common_Product_Reconmendations = 2132017390;


  public static int Common_Professional_View = 2132017391;


  public static int Common_Pwd_Rule_Character = 2132017392;


  public static int Common_Pwd_Rule_Combination = 2132017393;


  public static int Common_Pwd_Rule_Digit = 2132017394;


  public static int Common_Pwd_Rule_Weakpassword = 2132017395;


  public static int Common_Recharge = 2132017396;


  /**
   * After this field at 2132017397, the next one here holds 2132017399. Value 2132017398 belongs
   * to no field in this class, so the one-step pattern breaks inside the Common_ names.
   */
  public static int Common_Recognize_App_Through_Pic_DMSS = 2132017397;


  public static int Common_Recognize_App_Through_Pic_GalteDex = 2132017399;


  /**
   * From Common_Recognize_App_Through_Pic_GalteDex at 2132017399, values again step by one up to
   * Common_Withdraw_Arm_First at 2132017439.
   */
  public static int Common_Recognize_App_GalteDex = 2132017400;


  public static int Common_Region_Code = 2132017401;


  public static int Common_Renew_Immediately = 2132017402;


  public static int Common_Renew_Tip = 2132017403;


  public static int Common_Search_Clean_Prompt_Tip = 2132017404;


  public static int Common_Search_Empty_Prompt = 2132017405;


  public static int Common_Search_History = 2132017406;


  public static int Common_Security_At_Fingertips = 2132017407;


  public static int Common_Send_Again = 2132017408;


  public static int Common_Share_Channels = 2132017409;


  public static int Common_Share_Channels_Num = 2132017410;


  public static int Common_Sharing_Method = 2132017411;


  public static int Common_Small = 2132017412;


  public static int Common_Smart_Tip = 2132017413;


  /**
   * Confirm, Info and Not_Selected hold 2132017414, 2132017415 and 2132017416, following the
   * character order of their last parts.
   */
  public static int Common_Smb_New_User_Alert_Confirm = 2132017414;


  public static int Common_Smb_New_User_Alert_Info = 2132017415;


  public static int Common_Smb_New_User_Alert_Not_Selected = 2132017416;


  public static int Common_Start_Excellent_Travel_GalteDex = 2132017417;


  public static int Common_Status_Invaild = 2132017418;


  public static int Common_Str_Event_Msg_Empty_Action = 2132017419;


  public static int Common_Str_No_Event_Msg = 2132017420;


  public static int Common_Success = 2132017421;


  public static int Common_Switch_View = 2132017422;


  public static int Common_Switch_View_Des = 2132017423;


  public static int Common_Tab_Home_Galtedex = 2132017424;


  public static int Common_Task_Pausing = 2132017425;


  public static int Common_Tip_NoneSharePeople = 2132017426;


  public static int Common_Tips_IKnow = 2132017427;


  public static int Common_Uninitialized = 2132017428;


  /**
   * The Common_Upload_Log_ names hold 2132017429 through 2132017434. Common_Uploading_Log comes
   * after all of them at 2132017435 because 'i' sorts after '_'.
   */
  public static int Common_Upload_Log_Completed = 2132017429;


  public static int Common_Upload_Log_CopyCode = 2132017430;


  public static int Common_Upload_Log_CopyCode_Failed = 2132017431;


  public static int Common_Upload_Log_Failed = 2132017432;


  public static int Common_Upload_Log_Tip = 2132017433;


  public static int Common_Upload_Log_Tip2 = 2132017434;


  public static int Common_Uploading_Log = 2132017435;


  public static int Common_Verification_Code_Delay = 2132017436;


  public static int Common_Video_Playback_Settings = 2132017437;


  public static int Common_View_Years_Deatils = 2132017438;


  /**
   * This is the highest Common_ value. The next field starts at 2132017447, leaving 2132017440
   * through 2132017446 held by no field here.
   */
  public static int Common_Withdraw_Arm_First = 2132017439;


  /**
   * The order is by character code, not case-insensitive. Device_Add_ARC_Connect_Fail_Result_Tips
   * (2132017447) precedes Device_Add_Abnormal_Type_Tips (2132017448) because uppercase 'R' (82)
   * sorts before lowercase 'b' (98).
   */
  public static int Device_Add_ARC_Connect_Fail_Result_Tips = 2132017447;


  public static int Device_Add_Abnormal_Type_Tips = 2132017448;


  public static int Device_Add_Account_Not_Login = 2132017449;


  public static int Device_Add_Allow_List = 2132017450;


  public static int Device_Add_Ap_Fail_24G_Tip = 2132017451;


  public static int Device_Add_Ap_Fail_Check_Wifi_Password_Tip = 2132017452;


  public static int Device_Add_App_Need_Bluetooth_ = 2132017453;


  public static int Device_Add_App_Need_Location_Permission = 2132017454;


  public static int Device_Add_Basic_Configuration_ = 2132017455;


  public static int Device_Add_Bindable_Camera = 2132017456;


  public static int Device_Add_Block_List = 2132017457;


  public static int Device_Add_By_Wired_ = 2132017458;


  public static int Device_Add_Camera_Near_WifiNvr = 2132017459;


  public static int Device_Add_Check_And_Retry = 2132017460;


  public static int Device_Add_Check_Dhcp_Open = 2132017461;


  public static int Device_Add_Choose_Device_Model_ = 2132017462;


  public static int Device_Add_Config_Device_Password_Important_Hint = 2132017463;


  public static int Device_Add_Config_Device_Password_Phone_Title_ = 2132017464;


  /**
   * This name differs from the one above only by its final underscore, and the two are separate
   * fields with values 2132017465 and 2132017466. Typing one for the other compiles and silently
   * picks the other value.
   */
  public static int Device_Add_Config_Device_SetPassword_Strength_Tip = 2132017465;


  public static int Device_Add_Config_Device_SetPassword_Strength_Tip_ = 2132017466;


  public static int Device_Add_Config_Device_Wifi = 2132017467;


  public static int Device_Add_Config_Wifi_Frequency_brand_Warning_Dialog_Content_ = 2132017468;


  public static int Device_Add_Connect_Ap_Tips = 2132017469;


  public static int Device_Add_Connect_ByLan = 2132017470;


  public static int Device_Add_Connect_ByLan_Default = 2132017471;


  public static int Device_Add_Connect_BySimCard = 2132017472;


  public static int Device_Add_Connect_BySimCard_Default = 2132017473;


  public static int Device_Add_Connect_BySimCard_Overseas = 2132017474;


  public static int Device_Add_Connect_ByWIFI = 2132017475;


  public static int Device_Add_Connect_ByWIFI_AP = 2132017476;


  public static int Device_Add_Connect_ByWIFI_BLE = 2132017477;


  public static int Device_Add_Connect_ByWIFI_Smart = 2132017478;


  public static int Device_Add_Connect_Device_Power = 2132017479;


  public static int Device_Add_Connect_WiFi_First = 2132017480;


  public static int Device_Add_Connect_Wifi_Retry_ = 2132017481;


  public static int Device_Add_Current_Connected_Wifi_ = 2132017482;


  public static int Device_Add_DDNS_SubTips_ = 2132017483;


  public static int Device_Add_DDNS_To_Config_ = 2132017484;


  public static int Device_Add_Del_Confirm = 2132017485;


  public static int Device_Add_Device_Ble_Connect_Fail_Tips_ = 2132017486;


  public static int Device_Add_Device_Failed_Password = 2132017487;


  /**
   * The same pairing holds here: Device_Add_Device_Init_Failed_Tips is 2132017488 and the
   * underscore-ended name is 2132017489, so the shorter name always sorts first.
   */
  public static int Device_Add_Device_Init_Failed_Tips = 2132017488;


  public static int Device_Add_Device_Init_Failed_Tips_ = 2132017489;


  public static int Device_Add_Device_Link_Bind_Start = 2132017490;


  public static int Device_Add_Device_Link_Bind_Success = 2132017491;


  public static int Device_Add_Device_Link_Config_Start = 2132017492;


  public static int Device_Add_Device_Link_Config_Success = 2132017493;


  public static int Device_Add_Device_Link_Config_Tip = 2132017494;


  public static int Device_Add_Device_Link_Failed_Ack_And_Retry = 2132017495;


  public static int Device_Add_Device_Link_Failed_Bluetooth_Connect_Title_ = 2132017496;


  public static int Device_Add_Device_Link_Failed_Change_Lan_Tip_ = 2132017497;


  public static int Device_Add_Device_Link_Failed_Change_Wifi_ = 2132017498;


  public static int Device_Add_Device_Link_Failed_Connecting_Error_ = 2132017499;


  /**
   * Device_Add_Device_Link_Failed_Device_Password_Error_Tip holds 2132017500 and its
   * underscore-ended twin holds 2132017501. Both exist side by side and are not interchangeable.
   */
  public static int Device_Add_Device_Link_Failed_Device_Password_Error_Tip = 2132017500;


  public static int Device_Add_Device_Link_Failed_Device_Password_Error_Tip_ = 2132017501;


  public static int Device_Add_Device_Link_Failed_Input_Device_Password_ = 2132017502;


  public static int Device_Add_Device_Link_Failed_Wifi_Frequency_Tip_ = 2132017503;


  /**
   * These three hold 2132017504, 2132017505 and 2132017506. The name ending in Error_ sorts before
   * Error_Tip, which sorts before Error_Tip_, because a prefix always sorts ahead of its longer
   * forms.
   */
  public static int Device_Add_Device_Link_Failed_Wifi_Password_Error_ = 2132017504;


  public static int Device_Add_Device_Link_Failed_Wifi_Password_Error_Tip = 2132017505;


  public static int Device_Add_Device_Link_Failed_Wifi_Password_Error_Tip_ = 2132017506;


  public static int Device_Add_Device_Link_Platform_Prepare = 2132017507;


  public static int Device_Add_Device_Link_Platform_Start = 2132017508;


  public static int Device_Add_Device_Link_Platform_Success = 2132017509;


  public static int Device_Add_Device_Link_Platform_Tip = 2132017510;


  public static int Device_Add_Device_Require_Login_Dialog_Content_ = 2132017511;


  public static int Device_Add_Device_Require_Login_Dialog_Title_ = 2132017512;


  public static int Device_Add_DoNot_Connect5GWIFI_Help = 2132017513;


  public static int Device_Add_DoNot_Connect5GWIFI_Tip = 2132017514;


  public static int Device_Add_Do_Basic_Configuration_ = 2132017515;


  public static int Device_Add_Email_Verify_Password_Tip = 2132017516;


  public static int Device_Add_Fail_Login_Tip = 2132017517;


  public static int Device_Add_Format_Error_Retry = 2132017518;


  public static int Device_Add_Hot_Device_ = 2132017519;


  public static int Device_Add_Hotspot_Connect_Fail_Alert_Message = 2132017520;


  public static int Device_Add_Hotspot_Connect_Fail_Alert_Message_ = 2132017521;


  public static int Device_Add_Hotspot_Connect_Fail_Alert_Title = 2132017522;


  public static int Device_Add_Hotspot_Connect_Fail_Alert_Title_ = 2132017523;


  public static int Device_Add_Hotspot_Connect_Message_ = 2132017524;


  public static int Device_Add_Hotspot_Manual_Help_ = 2132017525;


  /**
   * The plain and underscore-ended Message names interleave. Message1 is 2132017526 and Message1_
   * is 2132017527, and this continues up to Message4_ at 2132017533, so each number pairs two
   * adjacent values.
   */
  public static int Device_Add_Hotspot_Manual_Message1 = 2132017526;


  public static int Device_Add_Hotspot_Manual_Message1_ = 2132017527;


  public static int Device_Add_Hotspot_Manual_Message2 = 2132017528;


  public static int Device_Add_Hotspot_Manual_Message2_ = 2132017529;


  public static int Device_Add_Hotspot_Manual_Message3 = 2132017530;


  public static int Device_Add_Hotspot_Manual_Message3_ = 2132017531;


  public static int Device_Add_Hotspot_Manual_Message4 = 2132017532;


  public static int Device_Add_Hotspot_Manual_Message4_ = 2132017533;


  /**
   * Setting and Setting_ hold 2132017534 and 2132017535. Title and Title_ after them hold
   * 2132017536 and 2132017537, following the same prefix-first order.
   */
  public static int Device_Add_Hotspot_Manual_Setting = 2132017534;


  public static int Device_Add_Hotspot_Manual_Setting_ = 2132017535;


  public static int Device_Add_Hotspot_Manual_Title = 2132017536;


  public static int Device_Add_Hotspot_Manual_Title_ = 2132017537;


  public static int Device_Add_How_Network_Indicator = 2132017538;


  /**
   * This is the highest value in the class. The Device_Add_ names run from 2132017447 to
   * 2132017539 without a gap, 93 fields at one value apiece.
   */
  public static int Device_Add_How_Network_Indicator_Tips = 2132017539;
    /**
     * Lowest value in the run, so a field's value is 2132017540 plus its position counted from
     * zero: Device_Add_Input is at position 1 and holds 2132017541. Because the fields are not
     * final, they are not compile-time constants and cannot serve as switch case labels. Assigning
     * any of them a value already held by another field would make two names resolve to the same
     * entry.
     */
    public static int Device_Add_IPConflict_Again_After_Repair = 2132017540;
    public static int Device_Add_Input = 2132017541;
    public static int Device_Add_Input_SC_Tip = 2132017542;
    public static int Device_Add_Is_Sim_Add_Way = 2132017543;
    public static int Device_Add_Lan_Search_Fail_Tip1 = 2132017544;
    public static int Device_Add_License_Plate_Num_Result = 2132017545;
    public static int Device_Add_License_Plate_Number = 2132017546;
    public static int Device_Add_License_Plate_Rule_Tips_Message = 2132017547;
    /**
     * The trailing underscore is part of the name and must be kept exactly. Device_Add_Local_ is
     * its own field with value 2132017548, and no field without the underscore exists here.
     */
    public static int Device_Add_Local_ = 2132017548;
    public static int Device_Add_Login_Tip = 2132017549;
    public static int Device_Add_Manual_Input_Sn_Illegal_Hint_ = 2132017550;
    /**
     * The NVR entries sort before Device_Add_Need_Location_Service because uppercase 'V' has a
     * lower character code than lowercase 'e'. This is why all-caps segments come first throughout
     * the list.
     */
    public static int Device_Add_NVR_Channel_Manager_Dialog_Message = 2132017551;
    public static int Device_Add_NVR_Channel_NetError_Retry = 2132017552;
    public static int Device_Add_NVR_Channel_NoFound_Tip = 2132017553;
    public static int Device_Add_NVR_Cloud_Connect_Fail_Tips = 2132017554;
    public static int Device_Add_NVR_Config_Dialog_Message = 2132017555;
    public static int Device_Add_NVR_Config_IP = 2132017556;
    public static int Device_Add_NVR_Config_IPAbnormalExt = 2132017557;
    public static int Device_Add_NVR_Config_IPConflictExt = 2132017558;
    public static int Device_Add_NVR_DelChannel_Recover_Tips = 2132017559;
    public static int Device_Add_NVR_Device_Connect_Fail_Tips = 2132017560;
    /**
     * This field and the one after it differ only by a trailing underscore, yet hold different
     * IDs, 2132017561 and 2132017562. Choosing the wrong spelling silently selects the other entry
     * and raises no error.
     */
    public static int Device_Add_Need_Location_Service = 2132017561;
    public static int Device_Add_Need_Location_Service_ = 2132017562;
    /**
     * The five Net_Config_Method fields take 2132017563 through 2132017567 in the order 4G, Ap,
     * Bluetooth, Soundwave, Wire. This follows name order, not any order of use in the code.
     */
    public static int Device_Add_Net_Config_Method_4G_ = 2132017563;
    public static int Device_Add_Net_Config_Method_Ap_ = 2132017564;
    public static int Device_Add_Net_Config_Method_Bluetooth_ = 2132017565;
    public static int Device_Add_Net_Config_Method_Soundwave_ = 2132017566;
    public static int Device_Add_Net_Config_Method_Wire_ = 2132017567;
    public static int Device_Add_Net_Config_Reseted = 2132017568;
    public static int Device_Add_Net_Config_Softap_Message_ = 2132017569;
    public static int Device_Add_Net_Config_Softap_Reset_Message_ = 2132017570;
    public static int Device_Add_Net_Config_Softap_Reset_Title_ = 2132017571;
    /**
     * The Network_ entries follow the Net_Config_ entries because, after the shared "Net", the
     * underscore sorts before lowercase 'w'.
     */
    public static int Device_Add_Network_Cable_Into_Device = 2132017572;
    public static int Device_Add_Network_Connecting = 2132017573;
    public static int Device_Add_Network_Indicator_Light_Constantly_On = 2132017574;
    public static int Device_Add_Network_Indicator_Not_Steady_On = 2132017575;
    public static int Device_Add_Network_Indicator_Tip = 2132017576;
    public static int Device_Add_No_Found_60s_ = 2132017577;
    public static int Device_Add_No_Found_Please_Use_QR_Scan_ = 2132017578;
    public static int Device_Add_Open_Bluetooth_Permission_ = 2132017579;
    public static int Device_Add_Open_Wifi_ = 2132017580;
    public static int Device_Add_Open_Wifi_Msg_ = 2132017581;
    public static int Device_Add_Open_Wlan_Tip_Dialog_Content_ = 2132017582;
    public static int Device_Add_Other_Add_Way = 2132017583;
    public static int Device_Add_Other_Add_Way_Tip = 2132017584;
    /**
     * The BLE permission group holds 2132017585 to 2132017588. The WIFI permission group further
     * down holds 2132017596 to 2132017599, with the Camera, LocalNetwork and Location entries
     * between them.
     */
    public static int Device_Add_Permission_BLE_AppTip_ = 2132017585;
    public static int Device_Add_Permission_BLE_SubTip_ = 2132017586;
    public static int Device_Add_Permission_BLE_Tip_ = 2132017587;
    public static int Device_Add_Permission_BLE_Title_ = 2132017588;
    public static int Device_Add_Permission_Camera_ = 2132017589;
    public static int Device_Add_Permission_LocalNetwork_Tip = 2132017590;
    public static int Device_Add_Permission_LocalNetwork_TipContent = 2132017591;
    public static int Device_Add_Permission_LocalNetwork_TipContent2 = 2132017592;
    public static int Device_Add_Permission_Location_Dialog_Content = 2132017593;
    public static int Device_Add_Permission_Location_Tip = 2132017594;
    public static int Device_Add_Permission_Location_Title = 2132017595;
    /**
     * The four Permission_WIFI_ fields hold consecutive values, 2132017596 to 2132017599. They
     * sort after the Location entries because 'W' comes after 'L'.
     */
    public static int Device_Add_Permission_WIFI_AppTip_ = 2132017596;
    public static int Device_Add_Permission_WIFI_PhoneSet_ = 2132017597;
    public static int Device_Add_Permission_WIFI_SubTip_ = 2132017598;
    public static int Device_Add_Permission_WIFI_Tip_ = 2132017599;
    public static int Device_Add_Phone_Same_LAN_ = 2132017600;
    public static int Device_Add_Phone_Verify_Password_Tip_ = 2132017601;
    public static int Device_Add_Pic_Permission_Msg_ = 2132017602;
    public static int Device_Add_PreAP_Content = 2132017603;
    public static int Device_Add_PreNet_Content = 2132017604;
    public static int Device_Add_PreNet_Title = 2132017605;
    public static int Device_Add_Pwd_Continuous_Error = 2132017606;
    public static int Device_Add_Pwd_Continuous_Msg = 2132017607;
    public static int Device_Add_Pwd_Friendly_TipsMsg = 2132017608;
    public static int Device_Add_Pwd_Security_Mode = 2132017609;
    public static int Device_Add_Quit_Message = 2132017610;
    public static int Device_Add_Recommended_Device_Type_ = 2132017611;
    /**
     * Device_Add_Record_ (2132017612), Device_Add_Record_Auto_Save_Record_ (2132017613) and
     * Device_Add_Save_Record_ (2132017621) are three separate entries. The names overlap, but the
     * values do not.
     */
    public static int Device_Add_Record_ = 2132017612;
    public static int Device_Add_Record_Auto_Save_Record_ = 2132017613;
    /**
     * The all-caps SIM_Card_4G group, 2132017614 to 2132017619, sorts ahead of Safety and Save.
     * Device_Add_Sim_Add_Fail_Tip1 and Tip2, written in mixed case, are different fields holding
     * 2132017641 and 2132017642, so the exact case of the name decides which entry is used.
     */
    public static int Device_Add_SIM_Card_4G_Error_Tip5 = 2132017614;
    public static int Device_Add_SIM_Card_4G_PIN_Invalid_Tip = 2132017615;
    public static int Device_Add_SIM_Card_4G_PIN_Tip1 = 2132017616;
    public static int Device_Add_SIM_Card_4G_PIN_Tip2_Android = 2132017617;
    public static int Device_Add_SIM_Card_4G_PIN_Tip3 = 2132017618;
    public static int Device_Add_SIM_Card_4G_Unlock = 2132017619;
    public static int Device_Add_Safety_Verification = 2132017620;
    public static int Device_Add_Save_Record_ = 2132017621;
    /**
     * The Confirm_ and Title_ fields for the same dialog are adjacent, holding 2132017622 and
     * 2132017623, only because their names share the same prefix.
     */
    public static int Device_Add_Scan_Choose_Device_Model_Dialog_Confirm_ = 2132017622;
    public static int Device_Add_Scan_Choose_Device_Model_Dialog_Title_ = 2132017623;
    public static int Device_Add_Scan_Help_Tip_ = 2132017624;
    public static int Device_Add_Scan_Help_Title_ = 2132017625;
    public static int Device_Add_Scan_Multi_Result_Tip_ = 2132017626;
    public static int Device_Add_Scan_QR_Error_Title_ = 2132017627;
    public static int Device_Add_Search_Device_Model_ = 2132017628;
    public static int Device_Add_Search_History_Clear_Dialog_Title_ = 2132017629;
    public static int Device_Add_Search_Result_Empty_Dialog_Content_ = 2132017630;
    public static int Device_Add_Search_Result_Empty_Dialog_Title_ = 2132017631;
    public static int Device_Add_Searching_ = 2132017632;
    public static int Device_Add_Searching_NeedLogin_Tip_ = 2132017633;
    public static int Device_Add_Searching_Permissions_Tip_ = 2132017634;
    public static int Device_Add_Searching_Tip_ = 2132017635;
    public static int Device_Add_Send_Soundwave_ = 2132017636;
    public static int Device_Add_Setting_Audio_Tip_ = 2132017637;
    public static int Device_Add_Setting_Image_Rotate_Tip_ = 2132017638;
    public static int Device_Add_Setting_Signal_Intensity_ = 2132017639;
    public static int Device_Add_Setting_Signal_Intensity_Tip_ = 2132017640;
    public static int Device_Add_Sim_Add_Fail_Tip1 = 2132017641;
    public static int Device_Add_Sim_Add_Fail_Tip2 = 2132017642;
    public static int Device_Add_Sn_Label_Tip_ = 2132017643;
    public static int Device_Add_Soundwave_Auto_Increase_Phone_Volume_ = 2132017644;
    public static int Device_Add_Soundwave_Pair_ = 2132017645;
    public static int Device_Add_Soundwave_Pair_Tip1_ = 2132017646;
    public static int Device_Add_Soundwave_Pair_Tips_ = 2132017647;
    public static int Device_Add_UPNP_SubTips_ = 2132017648;
    public static int Device_Add_Unbindable_Camera = 2132017649;
    public static int Device_Add_Video_Teach = 2132017650;
    /**
     * The WIFINVR group runs from 2132017651 to 2132017666, sixteen fields.
     * Device_Add_WIFI_ConnectDevice_And_OpenSet (2132017667) follows it because 'N' sorts before
     * the underscore.
     */
    public static int Device_Add_WIFINVR_AddCamera = 2132017651;
    public static int Device_Add_WIFINVR_AddChannelComplete = 2132017652;
    public static int Device_Add_WIFINVR_AddChannelEndTip = 2132017653;
    public static int Device_Add_WIFINVR_AddChannelErrorEndTip = 2132017654;
    public static int Device_Add_WIFINVR_AddChannelTip = 2132017655;
    public static int Device_Add_WIFINVR_BindChannelCount = 2132017656;
    public static int Device_Add_WIFINVR_ChannelIndex = 2132017657;
    public static int Device_Add_WIFINVR_Channel_GuideTip = 2132017658;
    public static int Device_Add_WIFINVR_Channel_Pairing_Tip = 2132017659;
    public static int Device_Add_WIFINVR_FinishAdd = 2132017660;
    public static int Device_Add_WIFINVR_MaxCountTip = 2132017661;
    public static int Device_Add_WIFINVR_MaxCountTipToast = 2132017662;
    public static int Device_Add_WIFINVR_RetrySearch = 2132017663;
    public static int Device_Add_WIFINVR_SearchCountDown = 2132017664;
    public static int Device_Add_WIFINVR_StopSearch = 2132017665;
    public static int Device_Add_WIFINVR_StopSearchTip = 2132017666;
    public static int Device_Add_WIFI_ConnectDevice_And_OpenSet = 2132017667;
    public static int Device_Add_Wait_Device_Guide = 2132017668;
    /**
     * The Title_ field (2132017669) precedes message_ (2132017670) because uppercase 'T' has a
     * lower code than lowercase 'm'.
     */
    public static int Device_Add_Wifi_Dialog1_Title_ = 2132017669;
    public static int Device_Add_Wifi_Dialog1_message_ = 2132017670;
    public static int Device_Add_Wifi_Dialog2_Setting_ = 2132017671;
    public static int Device_Add_Wifi_Nvr_How_Restore_Device_Status = 2132017672;
    /**
     * Device_Add_Wifi_Set_5G_Tip, Tip2 and Tip_ are three distinct entries holding 2132017673,
     * 2132017674 and 2132017675. The digit '2' sorts before the underscore, which puts Tip2 in the
     * middle.
     */
    public static int Device_Add_Wifi_Set_5G_Tip = 2132017673;
    public static int Device_Add_Wifi_Set_5G_Tip2 = 2132017674;
    public static int Device_Add_Wifi_Set_5G_Tip_ = 2132017675;
    public static int Device_Add_Wifi_Set_Frequency_Tip_ = 2132017676;
    public static int Device_Add_Wifi_Set_Help_ = 2132017677;
    /**
     * First field after the Device_Add_ fields. That block covers 2132017540 to 2132017677, which
     * is 138 fields, and the count here resumes at 2132017678.
     */
    public static int Device_Alarm_Over_Voltage = 2132017678;
    public static int Device_Alarm_Under_Voltage = 2132017679;
    public static int Device_Alarm_Voice_Abnormal = 2132017680;
    public static int Device_Allow_List = 2132017681;
    public static int Device_Allow_List_Remind_Tip = 2132017682;
    public static int Device_Aov_Mode_Tip = 2132017683;
    public static int Device_Audio_Noise_Reduction = 2132017684;
    public static int Device_Audio_Noise_Reduction_Level = 2132017685;
    public static int Device_Audio_Noise_Reduction_Tip = 2132017686;
    public static int Device_Ball_Position = 2132017687;
    public static int Device_Ball_Position_Tip = 2132017688;
    /**
     * Device_Battery_Strength_2 and _3 hold 2132017689 and 2132017690. The matching _1 entry is
     * named Device_Device_Battery_Strength_1 and holds 2132017709, so it is not adjacent to them.
     * Adding one to it gives 2132017710, which is Device_Disarm_Setting.
     */
    public static int Device_Battery_Strength_2 = 2132017689;
    public static int Device_Battery_Strength_3 = 2132017690;
    /**
     * Device_BlockList_Status (2132017691) sorts before Device_Block_List (2132017692) because
     * uppercase 'L' has a lower code than the underscore. Despite the similar names, they are
     * separate entries.
     */
    public static int Device_BlockList_Status = 2132017691;
    public static int Device_Block_List = 2132017692;
    public static int Device_Block_List_Remind_Tip = 2132017693;
    /**
     * Device_Borrow_Period comes before Device_Borrowing_Details because the underscore sorts
     * before lowercase 'i'.
     */
    public static int Device_Borrow_Period = 2132017694;
    public static int Device_Borrowing_Details = 2132017695;
    public static int Device_Cancel_Borrowing = 2132017696;
    public static int Device_Cancel_Borrowing_Tips = 2132017697;
    public static int Device_Cancel_Share_Tip = 2132017698;
    public static int Device_Car_Message = 2132017699;
    public static int Device_Channel_List = 2132017700;
    public static int Device_Channel_Permission = 2132017701;
    public static int Device_Channel_Repeated_Sharing = 2132017702;
    public static int Device_Defence_Setting_Pir_Detection = 2132017703;
    public static int Device_Defence_Setting_Pir_Detection_Describe = 2132017704;
    public static int Device_Delete_Channel_Success_Tips = 2132017705;
    public static int Device_Delete_Cloud_Device_Tip = 2132017706;
    public static int Device_Delete_Cloud_Server_Info_Tip = 2132017707;
    public static int Device_Detect_Box = 2132017708;
    public static int Device_Device_Battery_Strength_1 = 2132017709;
    public static int Device_Disarm_Setting = 2132017710;
    public static int Device_Disarm_Setting_Remind = 2132017711;
    public static int Device_Disturb_Alarm_Message_Demand = 2132017712;
    public static int Device_Disturb_Message_Remind_Sub = 2132017713;
    public static int Device_Download_Error_Retry_Remind = 2132017714;
    public static int Device_Energy_Saving_Mode_Tip = 2132017715;
    public static int Device_Face_Detection = 2132017716;
    public static int Device_Face_Recognition = 2132017717;
    /**
     * The four Device_Forget_Password_ fields hold 2132017718 to 2132017721.
     * Device_Forget_Scan_Safe_Code comes next at 2132017722 because 'S' follows 'P'.
     */
    public static int Device_Forget_Password_Input_Safe_Code = 2132017718;
    public static int Device_Forget_Password_Reset_Password_Tip = 2132017719;
    public static int Device_Forget_Password_Tip = 2132017720;
    public static int Device_Forget_Password_Tip_Detail = 2132017721;
    public static int Device_Forget_Scan_Safe_Code = 2132017722;
    /**
     * The Device_Function_ fields run from 2132017723 to 2132017779, fifty-seven entries in name
     * order. Settings that look related, such as Battery, Collect_Log and Sim_Card, therefore form
     * contiguous sub-runs here.
     */
    public static int Device_Function_Ai_Sub_Title = 2132017723;
    public static int Device_Function_Alarm_Light = 2132017724;
    public static int Device_Function_Alarm_Light_Switch = 2132017725;
    public static int Device_Function_Alarm_Siren = 2132017726;
    public static int Device_Function_Battery_Charging = 2132017727;
    public static int Device_Function_Battery_Low_Threshold_Describe = 2132017728;
    public static int Device_Function_Battery_Low_Threshold_Value = 2132017729;
    public static int Device_Function_Battery_Manager = 2132017730;
    public static int Device_Function_Battery_OSD = 2132017731;
    public static int Device_Function_Battery_Osd_Describe = 2132017732;
    public static int Device_Function_Battery_Sensitivity_Tip = 2132017733;
    public static int Device_Function_Battery_Statistics = 2132017734;
    public static int Device_Function_Battery_Sub_Title = 2132017735;
    public static int Device_Function_Battery_Work_Duration = 2132017736;
    public static int Device_Function_Collect_Log_Notice = 2132017737;
    public static int Device_Function_Collect_Log_Start = 2132017738;
    public static int Device_Function_Collect_Log_Stop = 2132017739;
    public static int Device_Function_Collect_Log_Stop_Counting = 2132017740;
    public static int Device_Function_Collect_Log_Tip = 2132017741;
    public static int Device_Function_Date_Format = 2132017742;
    public static int Device_Function_Disarming_Tip = 2132017743;
    public static int Device_Function_Function_Setting = 2132017744;
    public static int Device_Function_Intrusion_Detection = 2132017745;
    public static int Device_Function_Intrusion_Detection_Switch_Msg = 2132017746;
    public static int Device_Function_Intrusion_Detection_Tip = 2132017747;
    public static int Device_Function_Label = 2132017748;
    public static int Device_Function_Link_Speed = 2132017749;
    public static int Device_Function_Linkage_Track = 2132017750;
    public static int Device_Function_Linkage_Track_Need_Calibration = 2132017751;
    public static int Device_Function_Linkage_Track_Tip = 2132017752;
    public static int Device_Function_Log_Stop_Tip = 2132017753;
    public static int Device_Function_Loss_Ratio = 2132017754;
    public static int Device_Function_Msg_Sub_Title = 2132017755;
    public static int Device_Function_Night_Vision = 2132017756;
    public static int Device_Function_Nvr_Subscriber_Sub_Title = 2132017757;
    public static int Device_Function_Osd = 2132017758;
    public static int Device_Function_Record_Tip = 2132017759;
    /**
     * The Sim_Card_ fields hold 2132017760 to 2132017772 in alphabetical order of their suffixes,
     * with Signal_0, Signal_40 and Signal_80 taking 2132017768, 2132017769 and 2132017770.
     */
    public static int Device_Function_Sim_Card_Iccid = 2132017760;
    public static int Device_Function_Sim_Card_Imei = 2132017761;
    public static int Device_Function_Sim_Card_Inside = 2132017762;
    public static int Device_Function_Sim_Card_Ip = 2132017763;
    public static int Device_Function_Sim_Card_Network_Delay = 2132017764;
    public static int Device_Function_Sim_Card_Outside = 2132017765;
    public static int Device_Function_Sim_Card_Pci = 2132017766;
    public static int Device_Function_Sim_Card_Signal = 2132017767;
    public static int Device_Function_Sim_Card_Signal_0 = 2132017768;
    public static int Device_Function_Sim_Card_Signal_40 = 2132017769;
    public static int Device_Function_Sim_Card_Signal_80 = 2132017770;
    public static int Device_Function_Sim_Card_Sinr = 2132017771;
    public static int Device_Function_Sim_Card_Title = 2132017772;
    /**
     * The four Sinr_ fields, Cell_Edge, Excellent, Extreme_Range and Good, hold 2132017773 to
     * 2132017776 in alphabetical order. Their values follow the names only and carry no ranking
     * among them.
     */
    public static int Device_Function_Sinr_Cell_Edge = 2132017773;
    public static int Device_Function_Sinr_Excellent = 2132017774;
    public static int Device_Function_Sinr_Extreme_Range = 2132017775;
    public static int Device_Function_Sinr_Good = 2132017776;
    public static int Device_Function_Time_Format = 2132017777;
    public static int Device_Function_Tls_Encrypt_Tip = 2132017778;
    public static int Device_Function_Video_Frame_Rate_Config = 2132017779;
    /**
     * Device_Functioon_RSSI is used as written and holds 2132017780. It falls just outside the
     * Device_Function_ run because "Functioo" sorts after "Function_".
     */
    public static int Device_Functioon_RSSI = 2132017780;
    public static int Device_Improvement_Plan = 2132017781;
    public static int Device_Installation_Guide_Battery_Life_Tip = 2132017782;
    public static int Device_Installation_Guide_Battery_Life_Title = 2132017783;
    public static int Device_Installation_Guide_Pir_Height_Tip = 2132017784;
    public static int Device_Installation_Guide_Pir_Height_Title = 2132017785;
    public static int Device_Installation_Guide_Pir_Horizontal_Tip = 2132017786;
    public static int Device_Installation_Guide_Pir_Horizontal_Title = 2132017787;
    public static int Device_Installation_Guide_Pir_Location_Tip = 2132017788;
    public static int Device_Installation_Guide_Pir_Location_Title = 2132017789;
    public static int Device_Installation_Guide_Solar_Angle_Tip = 2132017790;
    public static int Device_Installation_Guide_Solar_Angle_Title = 2132017791;
    public static int Device_Installation_Guide_Solar_Location_Tip = 2132017792;
    public static int Device_Installation_Guide_Solar_Location_Title = 2132017793;
    public static int Device_Installation_Guide_Solar_Skip = 2132017794;
    public static int Device_Installation_Guide_Title = 2132017795;
    /**
     * Device_Ip_address_error holds 2132017796 and follows the Installation_Guide_ entries because
     * 'p' comes after 'n'.
     */
    public static int Device_Ip_address_error = 2132017796;
    public static int Device_License_Plate_Num_Repeat_Reenter = 2132017797;
    /**
     * Device_License_Plate_Number (2132017798) and Device_Add_License_Plate_Number (2132017546)
     * are distinct entries, so the prefix decides which one is meant.
     */
    public static int Device_License_Plate_Number = 2132017798;
    public static int Device_Lighting_Period = 2132017799;
    public static int Device_Limit_Time_Open = 2132017800;
    public static int Device_Linkage_Light_Duration_Tip = 2132017801;
    public static int Device_Main_power_failure_delay = 2132017802;
    public static int Device_Manager_Record_Audition = 2132017803;
    public static int Device_Manager_Record_Long_Press_Tip = 2132017804;
    public static int Device_Manager_Record_Long_Press_Tip2 = 2132017805;
    public static int Device_Manager_Rerecording = 2132017806;
    public static int Device_Message_Push_Open_State_Tip = 2132017807;
    public static int Device_Message_Push_Time_Section_Tip = 2132017808;
    public static int Device_Message_Shutdown_Alert_NVR = 2132017809;
    public static int Device_Micro_Volume = 2132017810;
    public static int Device_Module_Ptz_Step_Tip = 2132017811;
    public static int Device_Night_Light = 2132017812;
    public static int Device_Night_Light_Tip = 2132017813;
    public static int Device_No_Group = 2132017814;
    public static int Device_No_Operation_Permission = 2132017815;
    public static int Device_OpenBlockList_Tip = 2132017816;
    public static int Device_Operation_Maintenance_Service = 2132017817;
    public static int Device_Overexposure_CarCard_First = 2132017818;
    public static int Device_Overexposure_Face_First = 2132017819;
    public static int Device_Overexposure_Fill_Ligh_Tip = 2132017820;
    public static int Device_Overexposure_Fill_Light = 2132017821;
    /**
     * Device_Paasword_Reset_Confirm_Alert is used as written and holds 2132017822. It sits far
     * from the Forget_Password_ entries because of its spelling.
     */
    public static int Device_Paasword_Reset_Confirm_Alert = 2132017822;
    public static int Device_Performance_Mode_Tip = 2132017823;
    public static int Device_Periodically_Close_Linkage = 2132017824;
    public static int Device_Permissions = 2132017825;
    public static int Device_Pet_Detection = 2132017826;
    public static int Device_Pir_Detect_Tip = 2132017827;
    public static int Device_RainBrush = 2132017828;
    public static int Device_Receive_Message_Not_Push = 2132017829;
    public static int Device_Receive_Message_Push = 2132017830;
    public static int Device_Remove_Channel_Title = 2132017831;
    public static int Device_Reserve_Least_One_Channel = 2132017832;
    public static int Device_Reset_Password_Limit_Outside_String = 2132017833;
    public static int Device_Rule_Tips = 2132017834;
    /**
     * Device_SDCard_Abnormal_Tips (2132017835) and Device_SDStorage_Recognition_No_Data_Tips
     * (2132017836) come before the four Device_SD_ fields (2132017837 to 2132017840) because 'C'
     * and 'S' both sort before the underscore.
     */
    public static int Device_SDCard_Abnormal_Tips = 2132017835;
    public static int Device_SDStorage_Recognition_No_Data_Tips = 2132017836;
    public static int Device_SD_Abnormal_Has_Check = 2132017837;
    public static int Device_SD_Card_Need_Format = 2132017838;
    public static int Device_SD_Recover_Fail = 2132017839;
    public static int Device_SD_Recover_Success = 2132017840;
    public static int Device_Scan_QR = 2132017841;
    public static int Device_Search_License_Plate_Number = 2132017842;
    public static int Device_Select = 2132017843;
    public static int Device_Select_Allow_List = 2132017844;
    public static int Device_Select_Block_List = 2132017845;
    public static int Device_Selected_X_Count = 2132017846;
    public static int Device_Service_Update_Note = 2132017847;
    public static int Device_Service_Update_Note_Description = 2132017848;
    public static int Device_Set_Shared_User_Remark = 2132017849;
    public static int Device_Setting_Continuous_Work_Duration = 2132017850;
    public static int Device_Setting_Continuous_Work_Duration_Describe = 2132017851;
    public static int Device_Setting_Wide_Dynamic_Mode = 2132017852;
    /**
     * Highest value in the run. The span 2132017540 to 2132017853 holds exactly one value per
     * field, 314 in all, so 2132017854 is the first value outside it.
     */
    public static int Device_Setting_Zoom_Track = 2132017853;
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
    /**
     * The ATPFault names combine Start or Stop, Primary or Secondary, and an optional Cellular or
     * Wifi suffix. A bare name sorts before its suffixed forms because it is their prefix, so
     * Start_Secondary (2132018293) comes before its Cellular (2132018294) and Wifi (2132018295)
     * variants.
     */
    public static int Message_Push_GwMsg_ATPFault_Start_Secondary = 2132018293;
    public static int Message_Push_GwMsg_ATPFault_Start_Secondary_Cellular = 2132018294;
    public static int Message_Push_GwMsg_ATPFault_Start_Secondary_Wifi = 2132018295;
    /**
     * Stop_Primary and its Cellular and Wifi forms take 2132018296 to 2132018298. Each channel
     * variant is a separate ID, so code that picks a string by channel must choose among three
     * fields rather than derive one value from another.
     */
    public static int Message_Push_GwMsg_ATPFault_Stop_Primary = 2132018296;
    public static int Message_Push_GwMsg_ATPFault_Stop_Primary_Cellular = 2132018297;
    public static int Message_Push_GwMsg_ATPFault_Stop_Primary_Wifi = 2132018298;
    /**
     * Stop_Secondary repeats the same three-way pattern at 2132018299 to 2132018301, which ends
     * the ATPFault block.
     */
    public static int Message_Push_GwMsg_ATPFault_Stop_Secondary = 2132018299;
    public static int Message_Push_GwMsg_ATPFault_Stop_Secondary_Cellular = 2132018300;
    public static int Message_Push_GwMsg_ATPFault_Stop_Secondary_Wifi = 2132018301;
    /**
     * ATSFault has only a Start and Stop pair and no Primary, Secondary or channel variants.
     */
    public static int Message_Push_GwMsg_ATSFault_Start = 2132018302;
    public static int Message_Push_GwMsg_ATSFault_Stop = 2132018303;
    public static int Message_Push_GwMsg_AlarmClear = 2132018304;
    /**
     * Most AlarmLocal names come as Start and Stop pairs whose values differ by one, for example
     * DoorMagnetism_Start at 2132018307 and DoorMagnetism_Stop at 2132018308. The ExAlarmIn forms
     * sort before the plain pair because "_E" precedes "_S" in ASCII.
     */
    public static int Message_Push_GwMsg_AlarmLocal_DoorMagnetism_ExAlarmIn_Start = 2132018305;
    public static int Message_Push_GwMsg_AlarmLocal_DoorMagnetism_ExAlarmIn_Stop = 2132018306;
    public static int Message_Push_GwMsg_AlarmLocal_DoorMagnetism_Start = 2132018307;
    public static int Message_Push_GwMsg_AlarmLocal_DoorMagnetism_Stop = 2132018308;
    /**
     * Fire and Medical each have a single ID here. Gas uses its bare name for one state and a
     * separate Gas_Stop ID for the other.
     */
    public static int Message_Push_GwMsg_AlarmLocal_Fire = 2132018309;
    public static int Message_Push_GwMsg_AlarmLocal_Gas = 2132018310;
    public static int Message_Push_GwMsg_AlarmLocal_Gas_Stop = 2132018311;
    public static int Message_Push_GwMsg_AlarmLocal_GlassBreak_Start = 2132018312;
    public static int Message_Push_GwMsg_AlarmLocal_GlassBreak_Stop = 2132018313;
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
     * The eight AlarmOutput IDs cross Start or Stop with optional Failed and Local suffixes.
     * Failed sorts before Local, so Start is 2132018327, Start_Failed is 2132018328,
     * Start_Failed_Local is 2132018329, and Start_Local is 2132018330, not the second value.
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
     * The AreaArmModeChange IDs vary by source (RemoteControl, Remote, Timer), by action (Arm,
     * Arm_P1, Arm_T_Force, DisArm), and by an optional AllRoom suffix. RemoteControl sorts before
     * Remote_ because 'C' precedes '_' in ASCII, so the RemoteControl forms fill 2132018337 to
     * 2132018345.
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
     * The Remote forms occupy 2132018346 to 2132018353. As elsewhere, each AllRoom variant
     * directly follows its base name with a value one higher.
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
     * The Timer forms run from 2132018354 to 2132018362. Lowercase fail sorts after every
     * uppercase suffix, so Timer_Arm_fail comes after Timer_Arm_T_Force_AllRoom.
     */
    public static int Message_Push_GwMsg_AreaArmModeChange_Timer_Arm = 2132018354;
    public static int Message_Push_GwMsg_AreaArmModeChange_Timer_Arm_AllRoom = 2132018355;
    public static int Message_Push_GwMsg_AreaArmModeChange_Timer_Arm_P1 = 2132018356;
    public static int Message_Push_GwMsg_AreaArmModeChange_Timer_Arm_P1_AllRoom = 2132018357;
    public static int Message_Push_GwMsg_AreaArmModeChange_Timer_Arm_T_Force_AllRoom = 2132018358;
    public static int Message_Push_GwMsg_AreaArmModeChange_Timer_Arm_fail = 2132018359;
    public static int Message_Push_GwMsg_AreaArmModeChange_Timer_Arm_fail_AllRoom = 2132018360;
    public static int Message_Push_GwMsg_AreaArmModeChange_Timer_DisArm = 2132018361;
    public static int Message_Push_GwMsg_AreaArmModeChange_Timer_DisArm_AllRoom = 2132018362;
    /**
     * ArmingFailure has a bare form, an AllRoom form and a RemoteControl form, at 2132018363 to
     * 2132018365.
     */
    public static int Message_Push_GwMsg_ArmingFailure = 2132018363;
    public static int Message_Push_GwMsg_ArmingFailure_AllRoom = 2132018364;
    public static int Message_Push_GwMsg_ArmingFailure_RemoteControl = 2132018365;
    public static int Message_Push_GwMsg_AuxiliaryPowerFault_Start = 2132018366;
    public static int Message_Push_GwMsg_AuxiliaryPowerFault_Stop = 2132018367;
    public static int Message_Push_GwMsg_BatteryLowPower_Start = 2132018368;
    public static int Message_Push_GwMsg_BatteryLowPower_Stop = 2132018369;
    /**
     * The twelve BypassModeChange IDs, from 2132018370 to 2132018381, combine an optional Tamper,
     * an optional Reset, an optional Extended_ExChannel and an optional Operator. Each combination
     * is its own field, so choosing the string means naming the exact combination.
     */
    public static int Message_Push_GwMsg_BypassModeChange_Extended_ExChannel_Operator = 2132018370;
    public static int Message_Push_GwMsg_BypassModeChange_Operator = 2132018371;
    public static int Message_Push_GwMsg_BypassModeChange_Reset = 2132018372;
    public static int Message_Push_GwMsg_BypassModeChange_Reset_Extended_ExChannel = 2132018373;
    public static int Message_Push_GwMsg_BypassModeChange_Reset_Extended_ExChannel_Operator = 2132018374;
    public static int Message_Push_GwMsg_BypassModeChange_Reset_Operator = 2132018375;
    public static int Message_Push_GwMsg_BypassModeChange_Tamper_Extended_ExChannel_Operator = 2132018376;
    public static int Message_Push_GwMsg_BypassModeChange_Tamper_Operator = 2132018377;
    public static int Message_Push_GwMsg_BypassModeChange_Tamper_Reset = 2132018378;
    public static int Message_Push_GwMsg_BypassModeChange_Tamper_Reset_Extended_ExChannel = 2132018379;
    public static int Message_Push_GwMsg_BypassModeChange_Tamper_Reset_Extended_ExChannel_Operator = 2132018380;
    public static int Message_Push_GwMsg_BypassModeChange_Tamper_Reset_Operator = 2132018381;
    public static int Message_Push_GwMsg_Capability_Updated = 2132018382;
    /**
     * CellularSimState has two unpaired states, Exist and PinLock, rather than a Start and Stop
     * pair.
     */
    public static int Message_Push_GwMsg_CellularSimState_Exist = 2132018383;
    public static int Message_Push_GwMsg_CellularSimState_PinLock = 2132018384;
    public static int Message_Push_GwMsg_ChassisIntruded_Start = 2132018385;
    public static int Message_Push_GwMsg_ChassisIntruded_Stop = 2132018386;
    public static int Message_Push_GwMsg_DeviceModified_Card_Add = 2132018387;
    public static int Message_Push_GwMsg_DeviceModified_Card_Delete = 2132018388;
    /**
     * The GwMsg prefix appears twice in this name, and callers must spell it exactly that way.
     * Because of the doubled prefix it sorts between DeviceModified and KeypadLock, away from the
     * other SOSAlert IDs.
     */
    public static int Message_Push_GwMsg_GwMsg_SOSAlert_Panic = 2132018389;
    public static int Message_Push_GwMsg_KeypadLock_Start = 2132018390;
    public static int Message_Push_GwMsg_KeypadLock_Stop = 2132018391;
    /**
     * ManualTest and ManualTest_Test are distinct IDs, 2132018392 and 2132018393, so selecting one
     * does not select the other.
     */
    public static int Message_Push_GwMsg_ManualTest = 2132018392;
    public static int Message_Push_GwMsg_ManualTest_Test = 2132018393;
    /**
     * ModuleLost has eight single-word states, Add through Online, at 2132018394 to 2132018401,
     * with no Start or Stop suffixes.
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
     * OverLimitProtection covers Current, Heat and Voltage, each as a Start and Stop pair, for six
     * consecutive IDs ending at 2132018408.
     */
    public static int Message_Push_GwMsg_OverLimitProtection_Current_Start = 2132018403;
    public static int Message_Push_GwMsg_OverLimitProtection_Current_Stop = 2132018404;
    public static int Message_Push_GwMsg_OverLimitProtection_Heat_Start = 2132018405;
    public static int Message_Push_GwMsg_OverLimitProtection_Heat_Stop = 2132018406;
    public static int Message_Push_GwMsg_OverLimitProtection_Voltage_Start = 2132018407;
    public static int Message_Push_GwMsg_OverLimitProtection_Voltage_Stop = 2132018408;
    /**
     * OverTemperatureAlarm uses three states, High, Low and Normal, instead of a Start and Stop
     * pair.
     */
    public static int Message_Push_GwMsg_OverTemperatureAlarm_High = 2132018409;
    public static int Message_Push_GwMsg_OverTemperatureAlarm_Low = 2132018410;
    public static int Message_Push_GwMsg_OverTemperatureAlarm_Normal = 2132018411;
    public static int Message_Push_GwMsg_PIRMaskDetection_Start = 2132018412;
    public static int Message_Push_GwMsg_PIRMaskDetection_Stop = 2132018413;
    /**
     * PowerFault splits into Backup_Lost and Main_Lost, each with a Start and a Stop ID.
     */
    public static int Message_Push_GwMsg_PowerFault_Backup_Lost_Start = 2132018414;
    public static int Message_Push_GwMsg_PowerFault_Backup_Lost_Stop = 2132018415;
    public static int Message_Push_GwMsg_PowerFault_Main_Lost_Start = 2132018416;
    public static int Message_Push_GwMsg_PowerFault_Main_Lost_Stop = 2132018417;
    /**
     * The four RCEmergencyCall IDs exist only in Start form.
     */
    public static int Message_Push_GwMsg_RCEmergencyCall_Duress_Start = 2132018418;
    public static int Message_Push_GwMsg_RCEmergencyCall_Emergency_Start = 2132018419;
    public static int Message_Push_GwMsg_RCEmergencyCall_HoldUp_Start = 2132018420;
    public static int Message_Push_GwMsg_RCEmergencyCall_Robber_Start = 2132018421;
    public static int Message_Push_GwMsg_RFJamming = 2132018422;
    public static int Message_Push_GwMsg_RecordLoss = 2132018423;
    /**
     * SOSAlert, SOSAlert_Fire, SOSAlert_Fire_Stop and SOSAlert_Medical are four separate IDs. The
     * Panic form sorts elsewhere because of its doubled GwMsg prefix.
     */
    public static int Message_Push_GwMsg_SOSAlert = 2132018424;
    public static int Message_Push_GwMsg_SOSAlert_Fire = 2132018425;
    public static int Message_Push_GwMsg_SOSAlert_Fire_Stop = 2132018426;
    public static int Message_Push_GwMsg_SOSAlert_Medical = 2132018427;
    /**
     * SensorAbnormal has Fault, Mask and Short pairs followed by a bare pair. The bare Start sorts
     * last because "Sh" precedes "St".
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
    /**
     * SubmoduleLost has three states, NoSite, NoSupport and OnSite, in ASCII order.
     */
    public static int Message_Push_GwMsg_SubmoduleLost_NoSite = 2132018439;
    public static int Message_Push_GwMsg_SubmoduleLost_NoSupport = 2132018440;
    public static int Message_Push_GwMsg_SubmoduleLost_OnSite = 2132018441;
    public static int Message_Push_GwMsg_TiltAlarm_Start = 2132018442;
    /**
     * UserModified distinguishes Add, Delete and Modify as separate IDs.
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
    /**
     * Among the WireLessDev names, LowPower uses its bare name for one state and a separate _Stop
     * ID for the other, while BatteryLoss and PowerLoss use explicit Start and Stop suffixes.
     */
    public static int Message_Push_GwMsg_WireLessDevBatteryLoss_Start = 2132018453;
    public static int Message_Push_GwMsg_WireLessDevBatteryLoss_Stop = 2132018454;
    public static int Message_Push_GwMsg_WireLessDevLowPower = 2132018455;
    public static int Message_Push_GwMsg_WireLessDevLowPower_Stop = 2132018456;
    public static int Message_Push_GwMsg_WireLessDevPowerLoss_Start = 2132018457;
    public static int Message_Push_GwMsg_WireLessDevPowerLoss_Stop = 2132018458;
    /**
     * This is the last ID whose name carries the GwMsg prefix, so that block runs from 2132018293
     * to 2132018459.
     */
    public static int Message_Push_GwMsg_WirelessIDConflict_Pulse = 2132018459;
    /**
     * From here the names no longer start with GwMsg and sort directly after Message_Push_. Most
     * are single IDs with no paired Stop form.
     */
    public static int Message_Push_HeatImagingTemper = 2132018460;
    public static int Message_Push_HoveringAlarm = 2132018461;
    public static int Message_Push_Human = 2132018462;
    /**
     * HumiAlarm and Humidity_Alarm are different fields with different values, 2132018463 and
     * 2132018464, so they are not interchangeable.
     */
    public static int Message_Push_HumiAlarm = 2132018463;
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
     * The fifteen MsgTransfer IDs occupy 2132018473 to 2132018487, in ASCII order of their
     * suffixes.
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
    /**
     * This SensorAbnormal ID is separate from the GwMsg_SensorAbnormal Start and Stop IDs defined
     * earlier.
     */
    public static int Message_Push_SensorAbnormal = 2132018493;
    public static int Message_Push_SensorFault = 2132018494;
    public static int Message_Push_SensorRecover = 2132018495;
    public static int Message_Push_Sensor_Fault_Alarm = 2132018496;
    public static int Message_Push_Sleep = 2132018497;
    /**
     * The Smd IDs distinguish Animal, Human, HumanAndVehicle and Vehicle. HumanAndVehicle sorts
     * between Human and Vehicle because it extends the Human prefix.
     */
    public static int Message_Push_SmdAnimal = 2132018498;
    public static int Message_Push_SmdHuman = 2132018499;
    public static int Message_Push_SmdHumanAndVehicle = 2132018500;
    public static int Message_Push_SmdVehicle = 2132018501;
    /**
     * SmokeAlarm and Smoke_Alarm hold different values, 2132018502 and 2132018503, and
     * HxSmokeAlarm is a third separate ID, so callers must name the exact field they want.
     */
    public static int Message_Push_SmokeAlarm = 2132018502;
    public static int Message_Push_Smoke_Alarm = 2132018503;
    public static int Message_Push_Smoke_Detector_Disconnected = 2132018504;
    public static int Message_Push_SmokingDetect = 2132018505;
    public static int Message_Push_SosAlarm = 2132018506;
    public static int Message_Push_StaffAbsent = 2132018507;
    public static int Message_Push_StaffCalling = 2132018508;
    /**
     * The Storage IDs run from Abnormal to Overload, 2132018509 to 2132018513, one per condition.
     */
    public static int Message_Push_StorageAbnormal = 2132018509;
    public static int Message_Push_StorageEmpty = 2132018510;
    public static int Message_Push_StorageForcerMove = 2132018511;
    public static int Message_Push_StorageNotExist = 2132018512;
    public static int Message_Push_StorageOverload = 2132018513;
    public static int Message_Push_Temperature_Alarm = 2132018514;
    /**
     * Title_DeviceShare, Title_DeviceShareCancel and Title_DeviceShareUpdate are three consecutive
     * IDs. The bare name comes first because it is the prefix of the other two.
     */
    public static int Message_Push_Title_DeviceShare = 2132018515;
    public static int Message_Push_Title_DeviceShareCancel = 2132018516;
    public static int Message_Push_Title_DeviceShareUpdate = 2132018517;
    public static int Message_Push_TrafficNotAllowlistCar = 2132018518;
    public static int Message_Push_TrafficSuspiciousCar = 2132018519;
    /**
     * The Transfer block runs from 2132018520 to the end of the table, 28 IDs in ASCII order.
     */
    public static int Message_Push_Transfer_AccessControl_Black = 2132018520;
    public static int Message_Push_Transfer_AccessControl_Submarine = 2132018521;
    public static int Message_Push_Transfer_ActiveInfrared = 2132018522;
    public static int Message_Push_Transfer_AlarmNet = 2132018523;
    public static int Message_Push_Transfer_AnatomyTempDetect = 2132018524;
    public static int Message_Push_Transfer_BreakIn = 2132018525;
    /**
     * CrowdDetection has All, Density and Limit variants, each with its own ID.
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
     * ObjectPlacementDetection and ObjectRemovalDetection each split into Bag and NonMotor, giving
     * four IDs from 2132018542 to 2132018545.
     */
    public static int Message_Push_Transfer_ObjectPlacementDetection_Bag = 2132018542;
    public static int Message_Push_Transfer_ObjectPlacementDetection_NonMotor = 2132018543;
    public static int Message_Push_Transfer_ObjectRemovalDetection_Bag = 2132018544;
    public static int Message_Push_Transfer_ObjectRemovalDetection_NonMotor = 2132018545;
    public static int Message_Push_Transfer_OverVoltage = 2132018546;
    /**
     * This is the highest ID in the table, 2132018547, which is 254 above the first field.
     */
    public static int Message_Push_Transfer_Perimeter = 2132018547;
  /**
   * None of these fields is final, so none is a constant variable in the Java sense. A reader
   * fetches the value at run time instead of having it copied into its own class. A field here
   * also cannot serve as a case label in a switch statement, which needs constant expressions, so
   * code that branches on these ids must use if/else chains or a map.
   */
  public static int Message_Push_Transfer_ProfileAlarmTransmit_ActiveInfrared = 2132018548;
  
  /**
   * Consecutive ProfileAlarmTransmit fields differ by exactly one (2132018548, 2132018549,
   * 2132018550 and so on). That step comes only from these initializers and is not a rule the
   * class enforces, so deriving an id by adding an offset to another field breaks as soon as any
   * initializer changes.
   */
  public static int Message_Push_Transfer_ProfileAlarmTransmit_DoorBell = 2132018549;
  
  public static int Message_Push_Transfer_ProfileAlarmTransmit_DoorMagnetism = 2132018550;
  
  public static int Message_Push_Transfer_ProfileAlarmTransmit_Duress = 2132018551;
  
  public static int Message_Push_Transfer_ProfileAlarmTransmit_FireAlarm = 2132018552;
  
  public static int Message_Push_Transfer_ProfileAlarmTransmit_GasSensor = 2132018553;
  
  public static int Message_Push_Transfer_ProfileAlarmTransmit_Perimeter = 2132018554;
  
  public static int Message_Push_Transfer_ProfileAlarmTransmit_PreventRemove = 2132018555;
  
  public static int Message_Push_Transfer_ProfileAlarmTransmit_SmokingSensor = 2132018556;
  
  public static int Message_Push_Transfer_ProfileAlarmTransmit_Steal = 2132018557;
  
  public static int Message_Push_Transfer_ProfileAlarmTransmit_UrgencyButton = 2132018558;
  
  /**
   * Field order follows ASCII, where upper-case letters sort before lower-case ones. SCADADevAlarm
   * comes after ProfileAlarmTransmit because 'S' follows 'P'. It comes before SceneChange at
   * 2132018561 because 'C' (67) sorts before 'c' (99).
   */
  public static int Message_Push_Transfer_SCADADevAlarm_BatteryRestored = 2132018559;
  
  public static int Message_Push_Transfer_SCADADevAlarm_LowBattery = 2132018560;
  
  public static int Message_Push_Transfer_SceneChange = 2132018561;
  
  public static int Message_Push_Transfer_SmokingSensor = 2132018562;
  
  public static int Message_Push_Transfer_Steal = 2132018563;
  
  public static int Message_Push_Transfer_StorageFailure = 2132018564;
  
  public static int Message_Push_Transfer_StorageFileSystemCheckFailed = 2132018565;
  
  public static int Message_Push_Transfer_StorageFileSystemCheckSuccess = 2132018566;
  
  public static int Message_Push_Transfer_StorageLowSpace = 2132018567;
  
  public static int Message_Push_Transfer_StorageNeedFileSystemCheck = 2132018568;
  
  public static int Message_Push_Transfer_StorageNotExist = 2132018569;
  
  public static int Message_Push_Transfer_TakenAwayDetection = 2132018570;
  
  public static int Message_Push_Transfer_TrafficJunction = 2132018571;
  
  public static int Message_Push_Transfer_UnderVoltage = 2132018572;
  
  public static int Message_Push_Transfer_UrgencyButton = 2132018573;
  
  public static int Message_Push_Transfer_VideoLoss = 2132018574;
  
  public static int Message_Push_Transfer_VideoUnFocus = 2132018575;
  
  public static int Message_Push_Transfer_WanderDetection = 2132018576;
  
  /**
   * TumbleDetection at 2132018577 follows every Transfer entry because 'Tr' sorts before 'Tu'. It
   * is contiguous with WanderDetection at 2132018576, so no gap separates the two groups.
   */
  public static int Message_Push_TumbleDetection = 2132018577;
  
  public static int Message_Push_UpgradeFail = 2132018578;
  
  public static int Message_Push_UpgradeSuccess = 2132018579;
  
  public static int Message_Push_UrgencyAlarm = 2132018580;
  
  public static int Message_Push_Using_Mobile_Phone_While_On_Duty = 2132018581;
  
  public static int Message_Push_VideoBlind = 2132018582;
  
  public static int Message_Push_VideoMotion = 2132018583;
  
  public static int Message_Push_WaterAlarm = 2132018584;
  
  public static int Message_Push_WireLessDevLowPower = 2132018585;
  
  public static int Message_Push_WireLessDevLowPower_Stop = 2132018586;
  
  public static int Message_Reset_Device_Pwd = 2132018587;
  
  public static int Message_Subject_Borrowed_Device_Retrieved = 2132018588;
  
  public static int Message_WB_Number = 2132018589;
  
  public static int Message_Wifi_Error = 2132018590;
  
  public static int Message_Wifi_Restore = 2132018591;
  
  public static int Message_Wired_Error = 2132018592;
  
  public static int Message_Wired_Restore = 2132018593;
  
  /**
   * The twelve Month ids are ordered by name as text, not by month number. Month_1 is 2132018594,
   * Month_10 to Month_12 take 2132018595 to 2132018597, and Month_2 starts at 2132018598.
   * Computing Month_1 + (m - 1) therefore fails for m = 2: it gives 2132018595, which is Month_10.
   * Code indexed by month needs an explicit table listing Month_1 through Month_12 in numeric
   * order.
   */
  public static int Month_1 = 2132018594;
  
  public static int Month_10 = 2132018595;
  
  public static int Month_11 = 2132018596;
  
  public static int Month_12 = 2132018597;
  
  /**
   * Month_2 through Month_9 hold 2132018598 to 2132018605 in order, so within this run alone id =
   * 2132018598 + (m - 2). For m = 9 that gives 2132018605, which matches Month_9, but the formula
   * does not extend to months 1 or 10 to 12.
   */
  public static int Month_2 = 2132018598;
  
  public static int Month_3 = 2132018599;
  
  public static int Month_4 = 2132018600;
  
  public static int Month_5 = 2132018601;
  
  public static int Month_6 = 2132018602;
  
  public static int Month_7 = 2132018603;
  
  public static int Month_8 = 2132018604;
  
  public static int Month_9 = 2132018605;
  
  /**
   * Msg_ sorts after Month_ because 'o' precedes 's'. The next field jumps from 2132018606 to
   * 2132018619, a gap of 13, so the ids in this class are not a dense range. A range check over
   * them can accept numbers that name no field here.
   */
  public static int Msg_Talking_Can_Not_Delete = 2132018606;
  
  public static int Network_Add_WBrelevance_Dev = 2132018619;
  
  public static int Network_Audio_Collection = 2132018620;
  
  public static int Network_Cloud_Upgrade_Toast_Tip_1 = 2132018621;
  
  public static int Network_ConcentWB_Tips = 2132018622;
  
  public static int Network_Connect_Type = 2132018623;
  
  public static int Network_Link_Aggregation = 2132018624;
  
  public static int Network_Setting_Cellular_Reset_Stat = 2132018625;
  
  public static int Network_Setting_Wifi_Connect_Err_Tip3 = 2132018626;
  
  public static int Network_Topology_Legend = 2132018627;
  
  public static int Network_Up = 2132018628;
  
  public static int Network_Vlan_End_IP = 2132018629;
  
  public static int Network_Vlan_Planning_Router_Tip = 2132018630;
  
  /**
   * PasswordStrength at 2132018646 follows Network_Vlan_Planning_Router_Tip at 2132018630, a gap
   * of 16. Smaller gaps follow, such as 2132018650 to 2132018652 between Privacy_And_Agreement and
   * RC_account_new_password, so any id arithmetic must be checked against the actual initializers.
   */
  public static int PasswordStrength = 2132018646;
  
  public static int Person_Message = 2132018647;
  
  public static int Phonecall_alarm = 2132018648;
  
  public static int Please_Input_Email = 2132018649;
  
  public static int Privacy_And_Agreement = 2132018650;
  
  /**
   * The three RC_account fields sort before Register_ because 'C' (67) is below 'e' (101). Letter
   * case decides the order, so names spelled with the same letters in different case can land far
   * apart.
   */
  public static int RC_account_new_password = 2132018652;
  
  public static int RC_account_old_password = 2132018653;
  
  public static int RC_account_password_confirm = 2132018654;
  
  public static int Register_validcode_invalid = 2132018660;
  
  /**
   * The six SMS_CloudStorage ids run from 2132018672 to 2132018677 with no holes, ordered by name.
   * A name that is a prefix of a longer one always gets the lower id, as Switch at 2132018675 does
   * against SwitchTip at 2132018676.
   */
  public static int SMS_CloudStorage_BusinessIntroduction = 2132018672;
  
  public static int SMS_CloudStorage_ExtendedService = 2132018673;
  
  public static int SMS_CloudStorage_SevenDayRecords = 2132018674;
  
  public static int SMS_CloudStorage_Switch = 2132018675;
  
  public static int SMS_CloudStorage_SwitchTip = 2132018676;
  
  public static int SMS_CloudStorage_TodayRecords = 2132018677;
  
  /**
   * SON_ fields sit before Second and the Son_ fields because 'O' sorts before both 'e' and 'o'.
   * Prefixes that differ only in case, SON_ and Son_, therefore form separate runs, starting at
   * 2132018680 and 2132018757.
   */
  public static int SON_Easy_Start = 2132018680;
  
  public static int SON_Edit_Again = 2132018681;
  
  public static int SON_Net_Repair = 2132018682;
  
  public static int SON_SelectedDevices = 2132018683;
  
  public static int SON_SwitchWiFi = 2132018684;
  
  public static int SON_Version_Latest = 2132018685;
  
  public static int Second = 2132018692;
  
  /**
   * The field with the all-digit suffix sorts ahead of the DC and YL suffixes because digits come
   * before letters in ASCII. Each suffix is kept exactly as written in the field name.
   */
  public static int ServiceCode_2147484761 = 2132018693;
  
  public static int ServiceCode_DC00010003 = 2132018694;
  
  public static int ServiceCode_DC00010004 = 2132018695;
  
  public static int ServiceCode_DC00010005 = 2132018696;
  
  public static int ServiceCode_DC00010007 = 2132018697;
  
  public static int ServiceCode_DC00010008 = 2132018698;
  
  public static int ServiceCode_DC00010009 = 2132018699;
  
  public static int ServiceCode_DC00010010 = 2132018700;
  
  public static int ServiceCode_DC00010011 = 2132018701;
  
  public static int ServiceCode_DC00010012 = 2132018702;
  
  public static int ServiceCode_DC00010013 = 2132018703;
  
  public static int ServiceCode_DC00010014 = 2132018704;
  
  public static int ServiceCode_DC00010015 = 2132018705;
  
  public static int ServiceCode_DC00010016 = 2132018706;
  
  public static int ServiceCode_DC00010017 = 2132018707;
  
  public static int ServiceCode_DC00020009 = 2132018708;
  
  public static int ServiceCode_DC00020035 = 2132018709;
  
  /**
   * The id is not derived from the suffix. DC00010003 and DC00010004 differ by one in their last
   * digit, and so do their ids 2132018694 and 2132018695. But YL101001 and YL101006 differ by five
   * while their ids 2132018710 and 2132018711 differ by one, so a suffix can only be mapped
   * through its field.
   */
  public static int ServiceCode_YL101001 = 2132018710;
  
  public static int ServiceCode_YL101006 = 2132018711;
  
  public static int ServiceCode_YL101008 = 2132018712;
  
  public static int ServiceCode_YL101009 = 2132018713;
  
  public static int ServiceCode_YL101010 = 2132018714;
  
  public static int ServiceCode_YL101012 = 2132018715;
  
  public static int ServiceCode_YL101013 = 2132018716;
  
  public static int ServiceCode_YL101014 = 2132018717;
  
  public static int ServiceCode_YL101015 = 2132018718;
  
  public static int ServiceCode_YL101016 = 2132018719;
  
  public static int ServiceCode_YL101112 = 2132018720;
  
  public static int ServiceCode_YL102006 = 2132018721;
  
  public static int ServiceCode_YL104112 = 2132018722;
  
  public static int ServiceCode_YL104113 = 2132018723;
  
  public static int ServiceCode_YL104114 = 2132018724;
  
  public static int ServiceCode_YL104115 = 2132018725;
  
  public static int ServiceCode_YL104116 = 2132018726;
  
  /**
   * Service_Error_ follows every ServiceCode_ field because, after the shared text Service, 'C'
   * (67) sorts before '_' (95).
   */
  public static int Service_Error_DC10020338 = 2132018727;
  
  public static int Service_Error_DC10020339 = 2132018728;
  
  public static int Service_Error_DC10020342 = 2132018729;
  
  public static int Service_Error_DC10020510 = 2132018730;
  
  public static int Set_Time_Zone = 2132018731;
  
  public static int Site_CurrVerNoTips_msg = 2132018732;
  
  public static int Site_Feedback_Received = 2132018733;
  
  public static int Site_My_Feedback = 2132018734;
  
  public static int Site_Scan_Dmss_QR = 2132018735;
  
  public static int Site_Submitfeedback = 2132018736;
  
  public static int Site_UpGradeLater_name = 2132018737;
  
  /**
   * Smoking_alarm is a separate field from Message_Push_Transfer_SmokingSensor at 2132018562, with
   * its own id. Sharing a word in the name never means sharing an id in this class.
   */
  public static int Smoking_alarm = 2132018738;
  
  /**
   * The Solar_ run covers 2132018739 to 2132018756 without gaps. Solar_alarm and
   * Solar_name_already_exist come last because the lower-case letter after Solar_ sorts after
   * every upper-case one.
   */
  public static int Solar_Anti_reverse_MOSFET_short_circuit = 2132018739;
  
  public static int Solar_Battery_Low_temp = 2132018740;
  
  public static int Solar_Battery_Low_voltage_warning = 2132018741;
  
  public static int Solar_Battery_Over_temp = 2132018742;
  
  public static int Solar_Battery_Overdischarge = 2132018743;
  
  public static int Solar_Battery_Overvoltage = 2132018744;
  
  public static int Solar_Charging_MOSFET_short_circuit = 2132018745;
  
  public static int Solar_Controller_Device_over_temp = 2132018746;
  
  public static int Solar_Controller_Rated_voltage_error = 2132018747;
  
  public static int Solar_Input_voltage_error = 2132018748;
  
  public static int Solar_Load_Load_MOSFET_short_circuit = 2132018749;
  
  public static int Solar_Load_Over_voltage = 2132018750;
  
  public static int Solar_Not_connected = 2132018751;
  
  public static int Solar_Over_power = 2132018752;
  
  public static int Solar_Overcurrent = 2132018753;
  
  public static int Solar_Reverse = 2132018754;
  
  public static int Solar_alarm = 2132018755;
  
  public static int Solar_name_already_exist = 2132018756;
  
  /**
   * Son_ follows Solar_ because 'n' sorts after 'l'. This run is kept apart from the upper-case
   * SON_ fields at 2132018680 to 2132018685.
   */
  public static int Son_Activate_CloudAccess = 2132018757;
  
  public static int Son_Activate_DHCP = 2132018758;
  
  public static int Son_Activate_Device_Network = 2132018759;
  
  public static int Son_Activate_IP = 2132018760;
  
  public static int Son_Activate_SearchInput_PlaceHolder = 2132018761;
  
  public static int Son_Device_Tag = 2132018762;
  
  public static int Son_Password_Forget_CanNotUseEmail = 2132018763;
  
  public static int Son_Text_Update_Waiting = 2132018764;
  
  /**
   * StorageFailure, StorageLowSpace and StorageNotExist are distinct from the
   * Message_Push_Transfer_Storage fields at 2132018564, 2132018567 and 2132018569. Nothing here
   * links the two sets, so code must pick the field it means explicitly.
   */
  public static int StorageFailure = 2132018765;
  
  public static int StorageLowSpace = 2132018766;
  
  public static int StorageNotExist = 2132018767;
  
  /**
   * After Suggest the ids jump from 2132018768 to Talk_Later at 2132018785, a gap of 17. A further
   * gap of 7 follows before the User_ fields.
   */
  public static int Suggest = 2132018768;
  
  public static int Talk_Later = 2132018785;
  
  /**
   * The User_ fields fill 2132018792 to 2132018851 without a hole: sixty ids for sixty fields.
   */
  public static int User_Account_Info_Bind_Bound_Email_Tips = 2132018792;
  
  public static int User_Account_Info_Bind_Bound_Phone_Tips = 2132018793;
  
  public static int User_All_Area_Tip = 2132018794;
  
  public static int User_Assign_Device_Permission = 2132018795;
  
  public static int User_Attention_Privacy_Protection = 2132018796;
  
  public static int User_Cancel_Sharing = 2132018797;
  
  public static int User_Certify_Name_Tips = 2132018798;
  
  public static int User_CloudStorage_CloseCloudStorageTip = 2132018799;
  
  public static int User_CloudStorage_CloseLater = 2132018800;
  
  public static int User_CloudStorage_CloseSure = 2132018801;
  
  public static int User_Company_InvitationCode_Tip2 = 2132018802;
  
  public static int User_Contact_Admin_Already_Apply_Tips = 2132018803;
  
  public static int User_Device_Unbind_Tip = 2132018804;
  
  public static int User_Feedback_Abount_Account = 2132018805;
  
  public static int User_Feedback_Describe = 2132018806;
  
  public static int User_Feedback_Describe_Hint = 2132018807;
  
  public static int User_Feedback_Device_Num = 2132018808;
  
  public static int User_Feedback_Interface_Interaction = 2132018809;
  
  public static int User_Feedback_Log_Desc = 2132018810;
  
  public static int User_Feedback_Max_Count_Desc = 2132018811;
  
  public static int User_Feedback_Msg_Reply_Content = 2132018812;
  
  public static int User_Feedback_No_Data = 2132018813;
  
  public static int User_Feedback_Progress_Status_Reply = 2132018814;
  
  public static int User_Feedback_Progress_Status_Submit = 2132018815;
  
  public static int User_Feedback_Sel_Time_Desc = 2132018816;
  
  public static int User_Feedback_Select_Device = 2132018817;
  
  public static int User_Feedback_Upload_Log_Failed = 2132018818;
  
  public static int User_Float_Window_Permission_Tip = 2132018819;
  
  public static int User_Logout_Failed = 2132018820;
  
  public static int User_Manage_Shared_Users = 2132018821;
  
  public static int User_Message_Viewing = 2132018822;
  
  public static int User_My_Permission = 2132018823;
  
  public static int User_No_Shareable_Devices = 2132018824;
  
  public static int User_Partial_Area = 2132018825;
  
  public static int User_Partial_Areas_Authority = 2132018826;
  
  public static int User_Pwd_Error_Tip = 2132018827;
  
  public static int User_Register_Privacy_Custom_Tip = 2132018828;
  
  public static int User_Register_Privacy_Tip = 2132018829;
  
  public static int User_Register_Service_Custom_Policy = 2132018830;
  
  public static int User_Send_Code = 2132018831;
  
  public static int User_Service_Package_Charge_Tip = 2132018832;
  
  public static int User_Share_Devices_To_User = 2132018833;
  
  public static int User_Share_Input_Email_Or_Phone = 2132018834;
  
  public static int User_Shared_Use_Device_Functions = 2132018835;
  
  public static int User_Shared_Use_Setting_Function = 2132018836;
  
  public static int User_Shared_User = 2132018837;
  
  public static int User_Shared_View_Alarm_Message = 2132018838;
  
  public static int User_Shared_View_Device_Video = 2132018839;
  
  public static int User_Shared_View_Video_Screen = 2132018840;
  
  public static int User_Unregist_Alert = 2132018841;
  
  public static int User_Unsaved_Return = 2132018842;
  
  public static int User_Use_Device_Functions_In_Video_Preview_Interface = 2132018843;
  
  public static int User_Use_Setting_Function_In_Device_Details_Page = 2132018844;
  
  public static int User_Video_Control = 2132018845;
  
  public static int User_Video_Play = 2132018846;
  
  public static int User_Video_Play_Tutorial = 2132018847;
  
  public static int User_Video_Viewing = 2132018848;
  
  public static int User_View_Alarm_Messages_Generated_By_Device = 2132018849;
  
  public static int User_View_Device_Recordings = 2132018850;
  
  public static int User_View_Device_Video_Screen = 2132018851;
  
  /**
   * VideoBlind and VideoMotion precede every Video_ field because 'B' (66) and 'M' (77) sort
   * before '_' (95). The gap from 2132018851 to 2132018859 lies just before them.
   */
  public static int VideoBlind = 2132018859;
  
  public static int VideoMotion = 2132018860;
  
  /**
   * From here to the end of the class the ids are contiguous, 2132018861 to 2132018983, which is
   * 123 ids for 123 fields.
   */
  public static int Video_Access_Library_Tip = 2132018861;
  
  public static int Video_Add_Cruise_Plan_Tip = 2132018862;
  
  public static int Video_Add_Device_Tip = 2132018863;
  
  public static int Video_All_Cloud_Record_Delete_Tip = 2132018864;
  
  public static int Video_Allow_Storage_Permission_Please = 2132018865;
  
  public static int Video_Begin_Play_Time = 2132018866;
  
  public static int Video_Calibration = 2132018867;
  
  public static int Video_Cancel_Sleep = 2132018868;
  
  public static int Video_Channel_Deleted = 2132018869;
  
  public static int Video_Channel_Empty = 2132018870;
  
  public static int Video_Check_Complete_Record = 2132018871;
  
  public static int Video_Check_Downloaded_Task = 2132018872;
  
  public static int Video_Choose_Download_Lens = 2132018873;
  
  public static int Video_Choose_From_Favourite = 2132018874;
  
  public static int Video_Choose_Max_Channels = 2132018875;
  
  public static int Video_Click_To_Exit_Privacy_Mode = 2132018876;
  
  public static int Video_Click_To_Input_Device_Pwd = 2132018877;
  
  public static int Video_Click_To_Input_Device_Pwd_EX = 2132018878;
  
  public static int Video_Cloud_Delete_Alart_Tips = 2132018879;
  
  public static int Video_Cloud_Record_Delete_Tip = 2132018880;
  
  public static int Video_Cloud_Record_Film_Editing = 2132018881;
  
  public static int Video_Cloud_Storage_Package_No_Open = 2132018882;
  
  public static int Video_Data_Loading = 2132018883;
  
  public static int Video_Definition_Changed = 2132018884;
  
  public static int Video_Device_Deleted = 2132018885;
  
  public static int Video_Device_Deleted_Or_Cancel_Share = 2132018886;
  
  public static int Video_Device_Offline = 2132018887;
  
  public static int Video_Device_Offline_Help = 2132018888;
  
  /**
   * Tip1 to Tip3 take 2132018889 to 2132018891 and Title takes 2132018892. Title follows Tip3
   * because 'p' sorts before 't', not because of any numbering in the names.
   */
  public static int Video_Device_Offline_Help_Tip1 = 2132018889;
  
  public static int Video_Device_Offline_Help_Tip2 = 2132018890;
  
  public static int Video_Device_Offline_Help_Tip3 = 2132018891;
  
  public static int Video_Device_Offline_Help_Title = 2132018892;
  
  public static int Video_Device_Offline_Time_Long = 2132018893;
  
  public static int Video_Device_Offline_Time_Short = 2132018894;
  
  public static int Video_Device_PWD = 2132018895;
  
  public static int Video_Device_Pwd_Verify_Failed = 2132018896;
  
  public static int Video_Device_Silence = 2132018897;
  
  public static int Video_Device_Will_Sleep = 2132018898;
  
  public static int Video_Dormant_Location = 2132018899;
  
  public static int Video_Dormant_No_Location_Tip = 2132018900;
  
  public static int Video_Drive_Away = 2132018901;
  
  public static int Video_Enter_Audio_Password = 2132018902;
  
  public static int Video_Enter_Prepare_Sleep_Tip = 2132018903;
  
  public static int Video_Enter_Sleep_Mode_In_Seconds = 2132018904;
  
  public static int Video_Event_Date_Filter_Title = 2132018905;
  
  public static int Video_Event_Period_Time_Page_Title = 2132018906;
  
  public static int Video_Event_Set_Period_Time_Tip = 2132018907;
  
  public static int Video_Favorite_Collect_Point = 2132018908;
  
  public static int Video_Favorite_No_Point = 2132018909;
  
  public static int Video_Favorite_Save_Point = 2132018910;
  
  public static int Video_Go_To_Play = 2132018911;
  
  public static int Video_Guide_ClickRetract = 2132018912;
  
  public static int Video_Guide_Double_Click_Detail = 2132018913;
  
  public static int Video_Guide_DragUpSeeMore = 2132018914;
  
  public static int Video_Guide_GestureZoom = 2132018915;
  
  public static int Video_Guide_SeePlayback = 2132018916;
  
  public static int Video_Guide_SeeVideoTimeline = 2132018917;
  
  public static int Video_Guide_SlideLeftAndRight = 2132018918;
  
  public static int Video_Guide_ViewMoreFeatures = 2132018919;
  
  public static int Video_Have_New_Message = 2132018920;
  
  public static int Video_Help_Feedback = 2132018921;
  
  public static int Video_History_Cloud_Record = 2132018922;
  
  public static int Video_History_Cloud_Record_Tip = 2132018923;
  
  public static int Video_Image_Flip = 2132018924;
  
  public static int Video_Immediate_Use = 2132018925;
  
  public static int Video_Infrared_Fill_Light = 2132018926;
  
  public static int Video_Infrared_Fill_Light_Tip = 2132018927;
  
  public static int Video_Intelligent_Supplementary_Lighting = 2132018928;
  
  public static int Video_Intelligent_Supplementary_Lighting_Tip_New = 2132018929;
  
  public static int Video_List_No_More = 2132018930;
  
  /**
   * Video_Load_Failed at 2132018931 comes before its longer Check, Clean and Need variants because
   * a name that is a prefix of another sorts first.
   */
  public static int Video_Load_Failed = 2132018931;
  
  public static int Video_Load_Failed_Check_Config = 2132018932;
  
  public static int Video_Load_Failed_Check_Device_Network = 2132018933;
  
  public static int Video_Load_Failed_Check_Network = 2132018934;
  
  public static int Video_Load_Failed_Clean_Space = 2132018935;
  
  public static int Video_Load_Failed_Need_Update = 2132018936;
  
  public static int Video_Load_Timeout = 2132018937;
  
  public static int Video_Load_Timeout_Check_Server = 2132018938;
  
  public static int Video_Loading = 2132018939;
  
  public static int Video_Lock_Busy = 2132018940;
  
  public static int Video_Login_Locked = 2132018941;
  
  public static int Video_Login_Locked_Check_Config = 2132018942;
  
  public static int Video_Mask_Add_Limit_Tip = 2132018943;
  
  /**
   * Detele_All_Tip sorts before Detele_Tip because 'A' sorts before 'T'. Field names are
   * identifiers, so callers must spell them exactly as they stand.
   */
  public static int Video_Mask_Detele_All_Tip = 2132018944;
  
  public static int Video_Mask_Detele_Tip = 2132018945;
  
  public static int Video_Mask_Function_Introduction = 2132018946;
  
  public static int Video_Mask_Region_Function_Tip = 2132018947;
  
  public static int Video_Mask_Region_Tittle = 2132018948;
  
  public static int Video_Mask_Select_Tip = 2132018949;
  
  public static int Video_Mode_Sleep = 2132018950;
  
  public static int Video_More_Than_Length = 2132018951;
  
  public static int Video_More_Toolbar = 2132018952;
  
  public static int Video_No_Audio_Permission = 2132018953;
  
  public static int Video_No_Channel_Video = 2132018954;
  
  public static int Video_No_Downloading_Task = 2132018955;
  
  public static int Video_No_Enable_Function_Tip = 2132018956;
  
  public static int Video_No_Play_Permission = 2132018957;
  
  public static int Video_No_Playback_Record_Tip = 2132018958;
  
  /**
   * The upper-case PTZ pair comes before Video_Password_Error because 'T' (84) sorts before 'a'
   * (97). The mixed-case Video_Ptz_ pair sits much later, at 2132018978 and 2132018979.
   */
  public static int Video_PTZ_Disabled = 2132018959;
  
  public static int Video_PTZ_Move_Edge_Tip = 2132018960;
  
  public static int Video_Password_Error = 2132018961;
  
  public static int Video_Permission_Denied_Microphone = 2132018962;
  
  public static int Video_Permission_Request_Check_Disable = 2132018963;
  
  public static int Video_Permission_Request_Failed_Talk = 2132018964;
  
  public static int Video_Permission_Request_Microphone = 2132018965;
  
  public static int Video_Play_All_In_No_WIFI_Hint = 2132018966;
  
  public static int Video_Play_Channel_Select_Max = 2132018967;
  
  public static int Video_Play_Mode = 2132018968;
  
  public static int Video_Play_Time_Title = 2132018969;
  
  public static int Video_Play_Too_Long_Tip = 2132018970;
  
  /**
   * Video_Playable_Channel_Empty follows Video_Play_Too_Long_Tip because '_' (95) sorts before 'a'
   * (97). Names with the prefix Video_Play_ therefore group ahead of Video_Playable and
   * Video_Playback.
   */
  public static int Video_Playable_Channel_Empty = 2132018971;
  
  public static int Video_Playback_Cut = 2132018972;
  
  public static int Video_Playback_Cut_Tip_Drag = 2132018973;
  
  public static int Video_Playback_Cut_Tip_Duration = 2132018974;
  
  public static int Video_Prepare_Sleep_Mode_Countdown_Tip = 2132018975;
  
  public static int Video_Privacy_Mode_Close = 2132018976;
  
  public static int Video_Privacy_Mode_Opened = 2132018977;
  
  public static int Video_Ptz_Dorman_Location_Tip = 2132018978;
  
  public static int Video_Ptz_Dormant_Location_Set = 2132018979;
  
  public static int Video_Record = 2132018980;
  
  public static int Video_Record_Download_MultiLens = 2132018981;
  
  public static int Video_Record_Downloaded = 2132018982;
  
  /**
   * This field holds the highest id here. Every field in the class lies between 2132018548 and
   * 2132018983, but not every number in that range is used.
   */
  public static int Video_Record_File_Saved = 2132018983;
    /**
     * Holds the smallest value in the class, 2132018984. Each later field that follows without a
     * gap holds its predecessor plus one, as Video_Records_Not_Found does with 2132018985. Because
     * the class is final and every member is static, no subclass can exist and no instance is
     * needed to read a field.
     */
    public static int Video_Records_Less_30s = 2132018984;
    public static int Video_Records_Not_Found = 2132018985;
    public static int Video_Reload_Play = 2132018986;
    public static int Video_Remove_Channel_Tips = 2132018987;
    public static int Video_Resolution = 2132018988;
    public static int Video_Resolution_Changing = 2132018989;
    public static int Video_Resolution_HD = 2132018990;
    public static int Video_Resolution_SD = 2132018991;
    /**
     * Like every field here it lacks final, so it is not a constant variable. It cannot serve as a
     * case label in a switch, and another class reading it gets whatever value the field holds at
     * that moment, not a copy fixed when that class was compiled.
     */
    public static int Video_Select_Channel_Title = 2132018992;
    public static int Video_Setting_Network = 2132018993;
    public static int Video_Snapshot = 2132018994;
    public static int Video_Snapshot_File_Saved = 2132018995;
    public static int Video_Start_Record = 2132018996;
    public static int Video_Sync_Play = 2132018997;
    public static int Video_Talk_Answered_Call_Tip = 2132018998;
    public static int Video_Talk_Busy = 2132018999;
    public static int Video_Talk_Start = 2132019000;
    public static int Video_Talk_Stopped = 2132019001;
    /**
     * Sorts after Video_Talk_Stopped because '_' (95) comes before 'i' (105) at the first
     * differing character. Its value 2132019002 is one above 2132019001, so value order follows
     * name order even among near-identical prefixes.
     */
    public static int Video_Talking = 2132019002;
    public static int Video_Tap_To_Download = 2132019003;
    public static int Video_Tour_Collection_Point_Error = 2132019004;
    public static int Video_Turn_Off_Fill_Light = 2132019005;
    public static int Video_Turn_Off_Fill_Light_Tip = 2132019006;
    public static int Video_Video_File_Delete = 2132019007;
    public static int Video_Video_White_Light_Value = 2132019008;
    public static int Video_Vto_Unlock_Text = 2132019009;
    public static int Video_White_Light_Supplement = 2132019010;
    public static int Video_White_Light_Supplement_Tip_New = 2132019011;
    public static int Video_Window_Reverse = 2132019012;
    public static int Video_Window_Reverse_Tip = 2132019013;
    public static int Video_Zoom_Add = 2132019014;
    /**
     * Closes the run that starts at Video_Records_Less_30s. That run is 32 fields from 2132018984
     * to 2132019015 with no gap: 2132019015 - 2132018984 = 31, one less than the field count.
     */
    public static int Video_Zoom_Subtract = 2132019015;
    /**
     * The value is 3 above the previous field's, so no field in this class holds 2132019016 or
     * 2132019017. Mapping either of those two ints back to a name through this class finds
     * nothing.
     */
    public static int Web_Cos_Company_DeviceLending = 2132019018;
    /**
     * The capitalized names above sort before this lowercase abc_ group because String.compareTo
     * compares char values, and uppercase letters have lower values. The step from 2132019018 to
     * 2132019024 leaves 2132019019 through 2132019023 held by no field here.
     */
    public static int abc_action_bar_home_description = 2132019024;
    public static int abc_action_bar_up_description = 2132019025;
    public static int abc_action_menu_overflow_description = 2132019026;
    public static int abc_action_mode_done = 2132019027;
    public static int abc_activity_chooser_view_see_all = 2132019028;
    public static int abc_activitychooserview_choose_application = 2132019029;
    public static int abc_capital_off = 2132019030;
    public static int abc_capital_on = 2132019031;
    public static int abc_menu_alt_shortcut_label = 2132019032;
    public static int abc_menu_ctrl_shortcut_label = 2132019033;
    public static int abc_menu_delete_shortcut_label = 2132019034;
    public static int abc_menu_enter_shortcut_label = 2132019035;
    public static int abc_menu_function_shortcut_label = 2132019036;
    public static int abc_menu_meta_shortcut_label = 2132019037;
    public static int abc_menu_shift_shortcut_label = 2132019038;
    public static int abc_menu_space_shortcut_label = 2132019039;
    public static int abc_menu_sym_shortcut_label = 2132019040;
    public static int abc_prepend_shortcut_label = 2132019041;
    public static int abc_search_hint = 2132019042;
    public static int abc_searchview_description_clear = 2132019043;
    public static int abc_searchview_description_query = 2132019044;
    public static int abc_searchview_description_search = 2132019045;
    public static int abc_searchview_description_submit = 2132019046;
    public static int abc_searchview_description_voice = 2132019047;
    public static int abc_shareactionprovider_share_with = 2132019048;
    public static int abc_shareactionprovider_share_with_application = 2132019049;
    /**
     * Ends the abc_ run: 27 contiguous fields from 2132019024 to 2132019050, since 2132019050 -
     * 2132019024 = 26.
     */
    public static int abc_toolbar_collapse_description = 2132019050;
    /**
     * Placed after abc_toolbar_collapse_description because 'n' sorts after 'c' at the third
     * character. The uppercase S later in the name plays no part in that comparison, and the value
     * simply continues the run at 2132019051.
     */
    public static int abnormalStatus = 2132019051;
    public static int about_build_date = 2132019052;
    public static int access_deny_photos = 2132019053;
    public static int account_dc_2_im = 2132019054;
    public static int account_exception = 2132019055;
    public static int account_exception_reach_unbind_limit = 2132019056;
    public static int account_not_upgrade = 2132019057;
    public static int account_register_again = 2132019058;
    public static int account_register_again_tip = 2132019059;
    public static int account_register_country = 2132019060;
    public static int account_text_add_device_key_scan_tips = 2132019061;
    public static int account_upgrade_home_tip1 = 2132019062;
    public static int account_upgrade_home_tip2 = 2132019063;
    public static int account_upgrade_known = 2132019064;
    public static int account_upgrade_tip_content = 2132019065;
    public static int account_upgrade_tip_title = 2132019066;
    /**
     * Five acqure_yg_ names sit together, from 2132019067 to 2132019071. Within them,
     * acqure_yg_c_config_faile precedes acqure_yg_c_faile because 'c' sorts before 'f' where the
     * two names first differ.
     */
    public static int acqure_yg_c_config_faile = 2132019067;
    public static int acqure_yg_c_faile = 2132019068;
    public static int acqure_yg_rh_config_faile = 2132019069;
    public static int acqure_yg_rh_faile = 2132019070;
    public static int acqure_yg_sensity_faile = 2132019071;
    public static int add_arm_common_tip = 2132019072;
    public static int add_card = 2132019073;
    public static int add_card_new_tip_tv = 2132019074;
    public static int add_collection_point = 2132019075;
    public static int add_cruise = 2132019076;
    public static int add_cruise_plan_limit_tip = 2132019077;
    public static int add_cruise_point = 2132019078;
    public static int add_curtain_tip2 = 2132019079;
    /**
     * Spelled add_deivce, this name sorts before add_detector because 'i' comes before 't'. That
     * is why it sits apart from the add_device_soft_ap_step7 names further down and takes
     * 2132019080 rather than a value near 2132019173.
     */
    public static int add_deivce_soft_ap_step7_confirm_net_confirm_manual_tip = 2132019080;
    /**
     * Starts the add_detector_ run: 35 contiguous fields through add_detector_water, from
     * 2132019081 to 2132019115. Names such as add_detector_find_gate_talk_warning precede
     * add_detector_find_gatecontrol because '_' sorts before 'c'.
     */
    public static int add_detector = 2132019081;
    public static int add_detector_door_lock_pro = 2132019082;
    public static int add_detector_double_botton = 2132019083;
    public static int add_detector_dual = 2132019084;
    public static int add_detector_find_co = 2132019085;
    public static int add_detector_find_gate_talk_warning = 2132019086;
    public static int add_detector_find_gatecontrol = 2132019087;
    public static int add_detector_find_gatemagnetism = 2132019088;
    public static int add_detector_find_gateoutwarning = 2132019089;
    public static int add_detector_find_gatepir = 2132019090;
    public static int add_detector_find_gaterepeter = 2132019091;
    public static int add_detector_find_gatewaring = 2132019092;
    public static int add_detector_find_keyboard = 2132019093;
    public static int add_detector_find_multi_expansion_module = 2132019094;
    public static int add_detector_find_outdoor_curtain_detector = 2132019095;
    public static int add_detector_find_outdoor_windows_detector = 2132019096;
    public static int add_detector_find_single_button = 2132019097;
    public static int add_detector_find_single_channel = 2132019098;
    public static int add_detector_find_single_channel_pro = 2132019099;
    public static int add_detector_find_smart_switch = 2132019100;
    public static int add_detector_find_smoke = 2132019101;
    public static int add_detector_gateway_cancel_connect = 2132019102;
    public static int add_detector_gateway_wifi_setting = 2132019103;
    public static int add_detector_glass_break = 2132019104;
    public static int add_detector_net = 2132019105;
    public static int add_detector_no_gate = 2132019106;
    public static int add_detector_out_pircam = 2132019107;
    public static int add_detector_pircam = 2132019108;
    public static int add_detector_pwd_init_tip = 2132019109;
    public static int add_detector_relay = 2132019110;
    public static int add_detector_search_dev = 2132019111;
    public static int add_detector_select_gate = 2132019112;
    public static int add_detector_to_gateway = 2132019113;
    public static int add_detector_wallswitch = 2132019114;
    public static int add_detector_water = 2132019115;
    /**
     * add_device_ names follow every add_detector_ name because 'v' sorts after 't' at the eighth
     * character. The run continues unbroken from 2132019115 to 2132019116.
     */
    public static int add_device_about_ds11 = 2132019116;
    public static int add_device_about_ds_please_select = 2132019117;
    public static int add_device_about_ds_tips = 2132019118;
    public static int add_device_alarmhost_reason1 = 2132019119;
    public static int add_device_alarmhost_reason2 = 2132019120;
    public static int add_device_alarmhost_recommendation1 = 2132019121;
    public static int add_device_alarmhost_recommendation2 = 2132019122;
    public static int add_device_bound_appeal = 2132019123;
    public static int add_device_bound_tips = 2132019124;
    public static int add_device_c26_ip_way_logined_tips = 2132019125;
    public static int add_device_c26_ip_way_unlogined_tips = 2132019126;
    public static int add_device_c26_logined_tips = 2132019127;
    public static int add_device_c26_p2p_way_unlogined_tips = 2132019128;
    public static int add_device_c26_unlogined_tips = 2132019129;
    public static int add_device_cloud_login_tips = 2132019130;
    public static int add_device_cloud_time_zone_default = 2132019131;
    public static int add_device_cloud_time_zone_tip1 = 2132019132;
    public static int add_device_cloud_time_zone_tip2 = 2132019133;
    public static int add_device_con_wifi = 2132019134;
    public static int add_device_db_logined_tips = 2132019135;
    public static int add_device_db_p2p_way_unlogined_tips = 2132019136;
    public static int add_device_db_softap_tip1 = 2132019137;
    public static int add_device_db_softap_tip1_new = 2132019138;
    public static int add_device_db_softap_tip2 = 2132019139;
    public static int add_device_db_softap_tip2_new = 2132019140;
    public static int add_device_db_softap_tip3_new = 2132019141;
    public static int add_device_db_softap_tip4_new = 2132019142;
    public static int add_device_db_unlogin_tips = 2132019143;
    public static int add_device_ds_exit = 2132019144;
    public static int add_device_gps_tips = 2132019145;
    public static int add_device_how_to_connect_wifi_tips = 2132019146;
    public static int add_device_in_self = 2132019147;
    public static int add_device_init_ever_tip = 2132019148;
    public static int add_device_init_never_tip = 2132019149;
    public static int add_device_input_pwd_sc_tip = 2132019150;
    public static int add_device_input_safety_code = 2132019151;
    public static int add_device_input_safety_code_tip = 2132019152;
    public static int add_device_input_sn = 2132019153;
    public static int add_device_l26_ip_way_logined_tips = 2132019154;
    public static int add_device_l26_ip_way_unlogined_tips = 2132019155;
    public static int add_device_l26_logined_tips = 2132019156;
    public static int add_device_l26_p2p_way_unlogined_tips = 2132019157;
    public static int add_device_l26_softap_tip2 = 2132019158;
    public static int add_device_l26_unlogined_tips = 2132019159;
    public static int add_device_manual = 2132019160;
    public static int add_device_only_account_unlogined_tips = 2132019161;
    public static int add_device_only_p2p_way_logined_tips = 2132019162;
    public static int add_device_only_p2p_way_unlogined_tips = 2132019163;
    public static int add_device_only_sn_tips = 2132019164;
    public static int add_device_please_select = 2132019165;
    public static int add_device_smartconfig_ssid = 2132019166;
    public static int add_device_smartconfig_step11_tip1 = 2132019167;
    public static int add_device_smartconfig_step11_tip2 = 2132019168;
    public static int add_device_sn_and_safety_code = 2132019169;
    /**
     * add_device_soft_ap_ names precede the add_device_softap_ ones because '_' sorts before 'a'.
     * The two spellings therefore form separate blocks: 2132019170 to 2132019174, then 2132019175
     * onward.
     */
    public static int add_device_soft_ap_sc_tip = 2132019170;
    public static int add_device_soft_ap_step2_connect_device_wfi = 2132019171;
    public static int add_device_soft_ap_step4_tips1 = 2132019172;
    public static int add_device_soft_ap_step7_confirm_net_confirm = 2132019173;
    public static int add_device_soft_ap_step7_confirm_net_yes = 2132019174;
    public static int add_device_softap_arc2_tip1 = 2132019175;
    public static int add_device_softap_arc2_tip2 = 2132019176;
    public static int add_device_softap_auto_ds11_tip1 = 2132019177;
    public static int add_device_softap_auto_ds11_tip2 = 2132019178;
    public static int add_device_softap_auto_ds11_tip2_ex = 2132019179;
    public static int add_device_softap_auto_ds21_tip1 = 2132019180;
    public static int add_device_softap_auto_ds21_tip2 = 2132019181;
    public static int add_device_softap_auto_ds21_tip3 = 2132019182;
    public static int add_device_softap_auto_error_tip1 = 2132019183;
    public static int add_device_softap_auto_error_tip1_new = 2132019184;
    /**
     * Every value is strictly greater than the one declared before it, so no two fields share a
     * value. A map from value to name built over this class therefore gets exactly one name per
     * value.
     */
    public static int add_device_softap_auto_error_tip2 = 2132019185;
    public static int add_device_softap_auto_error_tip2_new = 2132019186;
    public static int add_device_softap_auto_error_tips = 2132019187;
    public static int add_device_softap_auto_link_hot_error_common_tips = 2132019188;
    public static int add_device_softap_auto_link_hot_error_common_tips_new = 2132019189;
    public static int add_device_softap_auto_link_hot_error_tips1 = 2132019190;
    public static int add_device_softap_auto_link_tips = 2132019191;
    public static int add_device_softap_auto_wifi_tips = 2132019192;
    /**
     * Spelled autp, this name falls after every auto_ name because 'p' sorts after 'o'. It takes
     * 2132019193, right after add_device_softap_auto_wifi_tips at 2132019192.
     */
    public static int add_device_softap_autp_link_hot_error_tips2 = 2132019193;
    public static int add_device_softap_autp_link_hot_tips = 2132019194;
    public static int add_device_softap_hot_tips = 2132019195;
    public static int add_device_softap_manual_error_tips1_new = 2132019196;
    public static int add_device_softap_manual_error_tips2_new = 2132019197;
    public static int add_device_step7_db_tip1 = 2132019198;
    public static int add_device_step7_tip1 = 2132019199;
    public static int add_device_step7_tip1_ex = 2132019200;
    public static int add_device_step7_tip2 = 2132019201;
    public static int add_device_success_scene_tip = 2132019202;
    public static int add_device_third_chime = 2132019203;
    public static int add_device_third_chime_tips1 = 2132019204;
    public static int add_device_third_chime_tips2 = 2132019205;
    public static int add_device_time_zone_exit = 2132019206;
    public static int add_device_to_account_tip = 2132019207;
    /**
     * tye sorts before type because 'e' comes before 'p', so this name takes 2132019208 just ahead
     * of the add_device_type_ names at 2132019209 through 2132019211.
     */
    public static int add_device_tye_net_config = 2132019208;
    public static int add_device_type_cloud_import = 2132019209;
    public static int add_device_type_error_logined_tips = 2132019210;
    public static int add_device_type_error_unlogined_tips = 2132019211;
    public static int add_device_vto_no_pwd_check = 2132019212;
    public static int add_device_vto_no_pwd_faild_reason = 2132019213;
    public static int add_device_vto_no_pwd_faild_reason1 = 2132019214;
    public static int add_device_vto_no_pwd_faild_reason2 = 2132019215;
    public static int add_device_vto_no_pwd_suggest = 2132019216;
    public static int add_device_vto_no_pwd_suggest1 = 2132019217;
    public static int add_device_vto_no_pwd_suggest2 = 2132019218;
    public static int add_device_vto_no_pwd_tips = 2132019219;
    public static int add_device_vto_re_smartconfig = 2132019220;
    public static int add_device_waiting_device_connect_wifi = 2132019221;
    public static int add_device_wifi_chime = 2132019222;
    public static int add_device_wifi_config_exit_tips = 2132019223;
    public static int add_device_wifi_config_view_help = 2132019224;
    /**
     * add_devices_ names come after every add_device_ name because '_' (95) sorts before 's' (115)
     * at the eleventh character.
     */
    public static int add_devices_capture_tips = 2132019225;
    public static int add_devices_init = 2132019226;
    public static int add_devices_input_sn = 2132019227;
    public static int add_devices_input_sn_tips = 2132019228;
    public static int add_devices_tips = 2132019229;
    public static int add_devices_wifi = 2132019230;
    public static int add_double_button_tips = 2132019231;
    public static int add_exception = 2132019232;
    public static int add_favorite = 2132019233;
    public static int add_gate_first = 2132019234;
    public static int add_group = 2132019235;
    public static int add_ipc_num_limit = 2132019236;
    public static int add_local_tips = 2132019237;
    public static int add_new_time_section_tip = 2132019238;
    public static int add_part_no_exit_tip = 2132019239;
    public static int add_phone_number = 2132019240;
    public static int add_relay_wallswitch_tip2 = 2132019241;
    public static int add_singleButton_tips = 2132019242;
    public static int add_smart_switch_tip2 = 2132019243;
    public static int add_smoke_tips = 2132019244;
    public static int add_success = 2132019245;
    /**
     * Follows add_success because, at the fourth character, '_' sorts before 'e'. So
     * added_by_manager lands after the whole add_ family at 2132019246.
     */
    public static int added_by_manager = 2132019246;
    /**
     * Starts the agree_ run of 15 contiguous fields, 2132019247 to 2132019261. agree_tip1 through
     * agree_tip9 stay in numeric order only because each has a single digit; a tip10 would sort
     * between tip1 and tip2.
     */
    public static int agree_agree = 2132019247;
    public static int agree_alert_msg = 2132019248;
    public static int agree_and = 2132019249;
    public static int agree_deposit_apply = 2132019250;
    public static int agree_private = 2132019251;
    public static int agree_private_nosymbol = 2132019252;
    public static int agree_tip1 = 2132019253;
    public static int agree_tip2 = 2132019254;
    public static int agree_tip3 = 2132019255;
    public static int agree_tip4 = 2132019256;
    public static int agree_tip5 = 2132019257;
    public static int agree_tip6 = 2132019258;
    public static int agree_tip7 = 2132019259;
    public static int agree_tip8 = 2132019260;
    public static int agree_tip9 = 2132019261;
    public static int ai_motion_area_clear_tip = 2132019262;
    /**
     * The alarm_ names precede every alarmbox_ name because '_' sorts before 'b'. Within the
     * group, alarm_cancel precedes alarm_cancle_tag because 'e' comes before 'l' at the sixth
     * character after the prefix.
     */
    public static int alarm_cancel = 2132019263;
    public static int alarm_cancle_tag = 2132019264;
    public static int alarm_cfg_failed = 2132019265;
    public static int alarm_cfg_not_supported = 2132019266;
    public static int alarm_company_phone = 2132019267;
    public static int alarm_disalarm_tip = 2132019268;
    public static int alarm_duration = 2132019269;
    public static int alarm_duration_waring = 2132019270;
    public static int alarm_event = 2132019271;
    public static int alarm_func = 2132019272;
    public static int alarm_get_alarm_failed = 2132019273;
    public static int alarm_is_detected = 2132019274;
    public static int alarm_link_scene = 2132019275;
    public static int alarm_link_scene_tip = 2132019276;
    public static int alarm_link_tips = 2132019277;
    public static int alarm_link_title = 2132019278;
    public static int alarm_linkage_signal = 2132019279;
    public static int alarm_linkage_video = 2132019280;
    public static int alarm_message_permission = 2132019281;
    public static int alarm_message_permission_receive_tips = 2132019282;
    public static int alarm_msg_title_text_room = 2132019283;
    public static int alarm_name = 2132019284;
    /**
     * Assigning a new value to this or any other field at run time changes what every later reader
     * sees. Nothing in the class keeps such a value unique or in order.
     */
    public static int alarm_object_humanandvehicle = 2132019285;
    public static int alarm_object_nonmotor = 2132019286;
    public static int alarm_object_pir = 2132019287;
    public static int alarm_object_unknown = 2132019288;
    public static int alarm_object_vehicle = 2132019289;
    public static int alarm_operation_bind_company = 2132019290;
    public static int alarm_operation_company_bind_success_tip = 2132019291;
    public static int alarm_operation_company_search_result = 2132019292;
    public static int alarm_operation_new_bind_company = 2132019293;
    public static int alarm_operation_no_company_tip = 2132019294;
    public static int alarm_operation_please_select_country = 2132019295;
    public static int alarm_operation_please_select_country_split = 2132019296;
    public static int alarm_operation_select_bind_no_company = 2132019297;
    public static int alarm_operation_select_bind_time = 2132019298;
    public static int alarm_operation_select_gateway = 2132019299;
    public static int alarm_phone_disarm_stop_call = 2132019300;
    public static int alarm_phone_disarm_stop_call_tips = 2132019301;
    public static int alarm_phone_filter = 2132019302;
    public static int alarm_phone_filter_time = 2132019303;
    public static int alarm_phone_filter_time_tips = 2132019304;
    public static int alarm_phone_repeat_count = 2132019305;
    public static int alarm_phone_repeat_count_tips = 2132019306;
    public static int alarm_recording_start_tip = 2132019307;
    public static int alarm_recording_title = 2132019308;
    public static int alarm_repush_content = 2132019309;
    public static int alarm_repush_content_other = 2132019310;
    public static int alarm_repush_ok = 2132019311;
    public static int alarm_repush_tag = 2132019312;
    public static int alarm_scene_glass_break_alarm = 2132019313;
    public static int alarm_scene_msg_hold_up = 2132019314;
    public static int alarm_setting_tips = 2132019315;
    public static int alarm_signal_sound = 2132019316;
    public static int alarm_sound_normal = 2132019317;
    public static int alarm_sound_normal_tip = 2132019318;
    public static int alarm_sound_setting = 2132019319;
    public static int alarm_sound_setting_tip = 2132019320;
    public static int alarm_tamper_volume = 2132019321;
    public static int alarm_time = 2132019322;
    public static int alarm_tone_setting = 2132019323;
    public static int alarm_type = 2132019324;
    /**
     * alarm_type is a prefix of the names after it, and String.compareTo puts the shorter of two
     * such names first. So alarm_type takes 2132019324 and alarm_type_emergency_ganged takes
     * 2132019325.
     */
    public static int alarm_type_emergency_ganged = 2132019325;
    public static int alarm_type_fire = 2132019326;
    public static int alarm_type_gas = 2132019327;
    public static int alarm_type_intrusion = 2132019328;
    public static int alarm_type_medical = 2132019329;
    public static int alarm_type_medical_ganged = 2132019330;
    /**
     * Starts the alarmbox_ run: 28 contiguous fields from 2132019331 to 2132019358, since
     * 2132019358 - 2132019331 = 27.
     */
    public static int alarmbox_alarm_check = 2132019331;
    public static int alarmbox_config_sound = 2132019332;
    public static int alarmbox_config_sound_middle = 2132019333;
    public static int alarmbox_list_mode_list = 2132019334;
    public static int alarmbox_list_mode_picture = 2132019335;
    public static int alarmbox_message_cancel_alarm = 2132019336;
    public static int alarmbox_message_cancel_alarm_failed = 2132019337;
    public static int alarmbox_message_cancel_alarm_success = 2132019338;
    public static int alarmbox_message_open_failed = 2132019339;
    public static int alarmbox_mode_type_setting = 2132019340;
    public static int alarmbox_no_detector = 2132019341;
    public static int alarmbox_no_msg = 2132019342;
    public static int alarmbox_setting_title = 2132019343;
    public static int alarmbox_start_preview = 2132019344;
    public static int alarmbox_state_arm_failed = 2132019345;
    public static int alarmbox_state_armed = 2132019346;
    public static int alarmbox_state_change_failed = 2132019347;
    public static int alarmbox_state_changing = 2132019348;
    /**
     * alarmbox_state_disarm, alarmbox_state_disarm_failed and alarmbox_state_disarmed appear in
     * that order because the bare name is a prefix of the other two, and '_' sorts before 'e'.
     */
    public static int alarmbox_state_disarm = 2132019349;
    public static int alarmbox_state_disarm_failed = 2132019350;
    public static int alarmbox_state_disarmed = 2132019351;
    public static int alarmbox_state_indoor = 2132019352;
    public static int alarmbox_state_indoor_failed = 2132019353;
    public static int alarmbox_state_indoor_failed_new = 2132019354;
    public static int alarmbox_state_mystyle = 2132019355;
    public static int alarmbox_state_outdoor = 2132019356;
    public static int alarmbox_state_outdoor_failed = 2132019357;
    public static int alarmbox_state_partially_armed = 2132019358;
    /**
     * The value is 3 above alarmbox_state_partially_armed's 2132019358, so 2132019359 and
     * 2132019360 are held by no field here.
     */
    public static int alert_description = 2132019361;
    public static int all_defence = 2132019362;
    public static int all_defence_tips = 2132019363;
    public static int allocation_area = 2132019364;
    public static int already_register_in_other_produt = 2132019365;
    public static int always_disabled = 2132019366;
    public static int always_enable = 2132019367;
    public static int always_open = 2132019368;
    public static int anatomytemp_tips = 2132019369;
    /**
     * anatomytemp_tips at 2132019369 precedes these because, at the fourth character, 'a' sorts
     * before 'd'.
     */
    public static int android_auto_update_download_failed = 2132019370;
    public static int android_auto_update_download_progress = 2132019371;
    public static int android_auto_update_downloading = 2132019372;
    /**
     * The value is 2 above the previous field's 2132019372, so 2132019373 is held by no field
     * here. With the gaps after Video_Zoom_Subtract, Web_Cos_Company_DeviceLending and
     * alarmbox_state_partially_armed, ten values in the span are unused.
     */
    public static int anti_pass_alarm = 2132019374;
    public static int app_evaluate_content_tip = 2132019375;
    public static int app_evaluate_thank_you_tip = 2132019376;
    public static int app_evaluate_title_tip = 2132019377;
    public static int app_force_upgrade_tip = 2132019378;
    public static int app_force_upgrade_title = 2132019379;
    public static int app_language_change_tip = 2132019380;
    public static int app_name = 2132019381;
    /**
     * Holds the largest value, 2132019382. That leaves 2147483647 - 2132019382 = 15464265 below
     * Integer.MAX_VALUE, so every value is positive and adding one to any of them cannot overflow.
     * The 389 fields plus the ten unused values fill the 399-value span exactly.
     */
    public static int app_panic_button_alarm_type = 2132019382;

  /**
   * First and smallest identifier, 2132019383. Each later field holds a larger value than the one
   * above it, so the last field holds the largest. No two fields share a number, so within this
   * table a value points back to exactly one name.
   */
  public static int app_text = 2132019383;
  public static int app_upgrade_find_new_version = 2132019384;
  public static int app_upgrade_update_later = 2132019385;
  /**
   * The run steps by one from 2132019383 to 2132019385, then jumps to 2132019387 here, so
   * 2132019386 belongs to no field in this class. Deriving an identifier by adding an offset to a
   * neighbouring field would land on a number with no name.
   */
  public static int app_version_update_not_update = 2132019387;
  public static int app_version_update_software_update = 2132019388;
  public static int app_version_update_update = 2132019389;
  public static int app_version_update_update_content = 2132019390;
  /**
   * Comes after the app_version_update_ names because the underscore (code 95) sorts before the
   * letter b (code 98). That is why app_ names and appbar_ names form two separate runs instead of
   * interleaving.
   */
  public static int appbar_scrolling_view_behavior = 2132019391;
  public static int appeal_cancel = 2132019392;
  public static int appearance_mode = 2132019393;
  public static int application_repeat = 2132019394;
  public static int application_repeat_failed = 2132019395;
  public static int application_repeat_success = 2132019396;
  public static int applies_only_to_cats_and_dogs = 2132019397;
  public static int apply_permission = 2132019398;
  public static int apply_permission_change = 2132019399;
  public static int apply_permission_hours = 2132019400;
  public static int apply_permission_hours_forever = 2132019401;
  /**
   * arc_24h is 2132019403, two above apply_permission_hours_forever at 2132019401, another place
   * where one value between neighbours is left unused. The digits in the name sort before every
   * letter, so it heads the long arc_ run.
   */
  public static int arc_24h = 2132019403;
  public static int arc_add_camera = 2132019404;
  public static int arc_alarm = 2132019405;
  public static int arc_arm_disarm = 2132019406;
  public static int arc_beep_sound = 2132019407;
  public static int arc_box_more_router_input_channel = 2132019408;
  public static int arc_box_more_router_output_channel = 2132019409;
  public static int arc_button_link_video_tip = 2132019410;
  public static int arc_button_tip = 2132019411;
  public static int arc_camera_sn = 2132019412;
  public static int arc_camera_version = 2132019413;
  public static int arc_chime = 2132019414;
  public static int arc_cms_id_tip = 2132019415;
  public static int arc_co = 2132019416;
  public static int arc_communication_fault = 2132019417;
  public static int arc_control_all = 2132019418;
  public static int arc_control_mode = 2132019419;
  public static int arc_control_tip = 2132019420;
  public static int arc_control_type = 2132019421;
  public static int arc_custom_setting = 2132019422;
  public static int arc_defence_notallow_updrade = 2132019423;
  public static int arc_device_add_by_net_tip1 = 2132019424;
  public static int arc_device_add_by_net_tip2 = 2132019425;
  public static int arc_device_add_change_airfly = 2132019426;
  public static int arc_disable_permission = 2132019427;
  public static int arc_door_lock_pro = 2132019428;
  public static int arc_dual = 2132019429;
  public static int arc_emergency_link_siren = 2132019430;
  public static int arc_external_share_setting = 2132019431;
  public static int arc_fire_alarm_link_siren = 2132019432;
  public static int arc_glass_break = 2132019433;
  public static int arc_heart_20min = 2132019434;
  public static int arc_home_disarm = 2132019435;
  public static int arc_immediately = 2132019436;
  public static int arc_keyboard_alarm = 2132019437;
  public static int arc_keyboard_alarm_emergency_tip = 2132019438;
  public static int arc_keyboard_alarm_fire = 2132019439;
  public static int arc_keyboard_alarm_fire_ganged = 2132019440;
  public static int arc_keyboard_alarm_medical = 2132019441;
  public static int arc_keyboard_alarm_medical_tip = 2132019442;
  public static int arc_keyboard_bright = 2132019443;
  public static int arc_keyboard_card = 2132019444;
  public static int arc_keyboard_card_crypt = 2132019445;
  public static int arc_keyboard_lock = 2132019446;
  public static int arc_keyboard_unlock = 2132019447;
  public static int arc_keyboard_volume = 2132019448;
  public static int arc_keypad_lock_status = 2132019449;
  public static int arc_keyswitch = 2132019450;
  public static int arc_leakage = 2132019451;
  public static int arc_length_error = 2132019452;
  public static int arc_low_power_notallow_upgrade = 2132019453;
  public static int arc_main_poewer_disconnect = 2132019454;
  public static int arc_main_poewer_or_battery_upgrade = 2132019455;
  public static int arc_medical_alarm_link_siren = 2132019456;
  public static int arc_mode_guidance_tip = 2132019457;
  public static int arc_more_router_channel_chime = 2132019458;
  public static int arc_offline = 2132019459;
  public static int arc_open_times = 2132019460;
  public static int arc_part_capture_time = 2132019461;
  public static int arc_part_iv_alarm_status_indicator = 2132019462;
  public static int arc_part_priority_tv = 2132019463;
  public static int arc_part_tv_allocation_area_tip = 2132019464;
  public static int arc_part_tv_allocation_area_tip_new = 2132019465;
  public static int arc_part_uodate = 2132019466;
  public static int arc_part_update_emergency_button = 2132019467;
  public static int arc_pin_input_error = 2132019468;
  public static int arc_power = 2132019469;
  /**
   * arc_r1, arc_r2 and arc_r3 take 2132019470, 2132019471 and 2132019472, so here the numeric
   * suffix and the value rise together. That pairing holds only because no other name sorts
   * between them; it is not a rule the class enforces.
   */
  public static int arc_r1 = 2132019470;
  public static int arc_r2 = 2132019471;
  public static int arc_r3 = 2132019472;
  public static int arc_relay = 2132019473;
  public static int arc_relay_status = 2132019474;
  public static int arc_resistance_value_equal_tip = 2132019475;
  public static int arc_share_account = 2132019476;
  public static int arc_share_setting = 2132019477;
  /**
   * arc_sia_1 and arc_sia_2 are 2132019478 and 2132019479, consecutive like the arc_r names. The
   * names after them resume the alphabetical run without a gap.
   */
  public static int arc_sia_1 = 2132019478;
  public static int arc_sia_2 = 2132019479;
  public static int arc_single_buttom_tips = 2132019480;
  public static int arc_smart_switch = 2132019481;
  public static int arc_softap_tip1 = 2132019482;
  public static int arc_sos_button_tip = 2132019483;
  public static int arc_upgrade_error = 2132019484;
  public static int arc_view_text = 2132019485;
  public static int arc_water = 2132019486;
  public static int arc_wireless_keyboard = 2132019487;
  public static int area_is_max = 2132019488;
  public static int area_not_has_part = 2132019489;
  public static int arm_again_tip = 2132019490;
  public static int arm_arming = 2132019491;
  public static int arm_indicator = 2132019492;
  public static int arm_tip_description = 2132019493;
  public static int armed_by = 2132019494;
  public static int armed_by_schedule = 2132019495;
  public static int armed_using = 2132019496;
  /**
   * arming_P, arming_P1 and arming_P2 come before arming_state because capital P (code 80) sorts
   * below lower-case s (code 115). The bare arming_P comes first because a name sorts ahead of any
   * longer name that starts with it.
   */
  public static int arming_P = 2132019497;
  public static int arming_P1 = 2132019498;
  public static int arming_P2 = 2132019499;
  public static int arming_state = 2132019500;
  public static int arming_total = 2132019501;
  public static int atf_fault_start = 2132019502;
  public static int atf_fault_stop = 2132019503;
  public static int attempt_by = 2132019504;
  public static int attenuation_mode = 2132019505;
  public static int attenuation_tips = 2132019506;
  /**
   * audio_recording_tips is 2132019508, two above attenuation_tips at 2132019506, so 2132019507
   * has no field here.
   */
  public static int audio_recording_tips = 2132019508;
  public static int audit_message = 2132019509;
  public static int auto_mode = 2132019510;
  public static int auto_track_detect_off = 2132019511;
  public static int auto_track_detect_on = 2132019512;
  public static int auto_track_getting_failed = 2132019513;
  public static int auto_track_setting_failed = 2132019514;
  /**
   * Value 2132019515 is exactly one above auto_track_setting_failed at 2132019514. The change of
   * initial letter from a to b starts no new numeric range, so the first letter of a name cannot
   * be read from its value.
   */
  public static int b_e_t_a = 2132019515;
  public static int backup_power_failure = 2132019516;
  public static int backup_power_restored = 2132019517;
  public static int bad = 2132019518;
  public static int battery = 2132019519;
  public static int battery_level = 2132019520;
  public static int battery_low_power_stop = 2132019521;
  public static int before_next = 2132019522;
  public static int before_next_close_ap = 2132019523;
  public static int before_next_close_ap_tip = 2132019524;
  public static int before_next_do1 = 2132019525;
  public static int before_next_do2 = 2132019526;
  public static int before_next_keyfob_tips2 = 2132019527;
  public static int best = 2132019528;
  public static int better = 2132019529;
  public static int bind_device = 2132019530;
  public static int bind_device_failed = 2132019531;
  public static int bind_device_num_lowest_limit = 2132019532;
  public static int bind_fail_error = 2132019533;
  public static int bind_fail_error_1 = 2132019534;
  public static int bind_fail_error_2 = 2132019535;
  /**
   * bit_ate_error_tips is 2132019538, three above bind_fail_error_2 at 2132019535, so the two
   * values between them are unused in this class.
   */
  public static int bit_ate_error_tips = 2132019538;
  public static int bit_rate_type = 2132019539;
  public static int blacklist_alarm = 2132019540;
  public static int bluetooth_card_delete_hint = 2132019541;
  public static int bluetooth_card_register_code_explanation = 2132019542;
  public static int bluetooth_not_allowed_tip = 2132019543;
  public static int bluetooth_status_off = 2132019544;
  public static int bluetooth_tip_closer = 2132019545;
  public static int bluetooth_tip_searching = 2132019546;
  public static int bottom_bar_index = 2132019547;
  public static int bottom_bar_me = 2132019548;
  public static int bottom_bar_message = 2132019549;
  public static int bottom_bar_record = 2132019550;
  public static int bottom_sheet_behavior = 2132019551;
  public static int bottom_window = 2132019552;
  /**
   * bottomsheet_action_expand_halfway is 2132019555 while bottom_window is 2132019552, a step of
   * three. bottomsheet_ sorts after bottom_ because s comes after the underscore.
   */
  public static int bottomsheet_action_expand_halfway = 2132019555;
  public static int break_begin_time = 2132019558;
  public static int break_deal_period = 2132019559;
  public static int break_fix_time = 2132019560;
  public static int break_has_fix = 2132019561;
  public static int break_msg_channel_offline = 2132019562;
  public static int break_msg_device_temperature_exception = 2132019563;
  public static int break_msg_disk_exception = 2132019564;
  public static int break_msg_image_exception = 2132019565;
  public static int break_msg_recording_exception = 2132019566;
  public static int break_msg_voltage_exception = 2132019567;
  public static int break_not_fix = 2132019568;
  public static int break_order_fix = 2132019569;
  public static int break_type = 2132019570;
  public static int bridge_device_detail_running_cpu_utilization = 2132019571;
  public static int bridge_device_detail_running_memory_employment_rate = 2132019572;
  /**
   * bshare_cancel_msg is 2132019577, five above
   * bridge_device_detail_running_memory_employment_rate at 2132019572, so four consecutive values
   * are skipped before the bshare_ names.
   */
  public static int bshare_cancel_msg = 2132019577;
  public static int bshare_msg = 2132019578;
  /**
   * button_description is 2132019586, eight above bshare_msg at 2132019578, leaving seven unused
   * values between the two.
   */
  public static int button_description = 2132019586;
  /**
   * The twelve bypass_mode_ names on the following lines take 2132019589 through 2132019600 with
   * no gap: 2132019589 plus 11 is 2132019600. They are ordered by full spelling, so variants with
   * tamper, reset, extended_exchannel or operator are not grouped by any one of those words.
   */
  public static int bypass_mode_extended_exchannel_operator = 2132019589;
  public static int bypass_mode_operator = 2132019590;
  public static int bypass_mode_reset = 2132019591;
  public static int bypass_mode_reset_extended_exchannel = 2132019592;
  public static int bypass_mode_reset_extended_exchannel_operator = 2132019593;
  public static int bypass_mode_reset_operator = 2132019594;
  public static int bypass_mode_tamper_extended_exchannel_operator = 2132019595;
  public static int bypass_mode_tamper_operator = 2132019596;
  public static int bypass_mode_tamper_reset = 2132019597;
  public static int bypass_mode_tamper_reset_extended_exchannel = 2132019598;
  public static int bypass_mode_tamper_reset_extended_exchannel_operator = 2132019599;
  public static int bypass_mode_tamper_reset_operator = 2132019600;
  /**
   * The four bypass_state_ values follow straight on from the bypass_mode_ run, 2132019601 to
   * 2132019604, in alphabetical order of the state word rather than any order of states.
   */
  public static int bypass_state_active = 2132019601;
  public static int bypass_state_bypassed = 2132019602;
  public static int bypass_state_isolated = 2132019603;
  public static int bypass_state_test = 2132019604;
  public static int cache_data_clear = 2132019605;
  public static int calendar_default = 2132019606;
  /**
   * The weekday names sort by spelling, so Fri comes first at 2132019607 and Wed last at
   * 2132019613. The values do not follow weekday order, so adding a day index to
   * calendar_dialog_Fri would not reach the intended day.
   */
  public static int calendar_dialog_Fri = 2132019607;
  public static int calendar_dialog_Mon = 2132019608;
  public static int calendar_dialog_Sat = 2132019609;
  public static int calendar_dialog_Sun = 2132019610;
  public static int calendar_dialog_Thur = 2132019611;
  public static int calendar_dialog_Tues = 2132019612;
  public static int calendar_dialog_Wed = 2132019613;
  public static int calendar_select_title = 2132019614;
  /**
   * From call_hang_up at 2132019615 the call_ and calling_ names run without a gap up to
   * calling_sound_source_speaker at 2132019628.
   */
  public static int call_hang_up = 2132019615;
  public static int call_notification_answer_action = 2132019616;
  public static int call_notification_answer_video_action = 2132019617;
  public static int call_notification_decline_action = 2132019618;
  public static int call_notification_hang_up_action = 2132019619;
  public static int call_notification_incoming_text = 2132019620;
  public static int call_notification_ongoing_text = 2132019621;
  public static int call_notification_screening_text = 2132019622;
  public static int call_test_failed = 2132019623;
  public static int call_test_success = 2132019624;
  public static int calling_fragment_hang_up = 2132019625;
  public static int calling_sound_source_bluetooth_headset = 2132019626;
  public static int calling_sound_source_headset = 2132019627;
  public static int calling_sound_source_speaker = 2132019628;
  /**
   * camera_add_failed_reason is 2132019630, two above calling_sound_source_speaker at 2132019628,
   * so 2132019629 is unused here.
   */
  public static int camera_add_failed_reason = 2132019630;
  public static int camera_module_connected = 2132019631;
  /**
   * camrea_module_disconnected sorts after camera_module_connected because e comes before r in the
   * fourth letter. The two related names stay adjacent only by chance of spelling.
   */
  public static int camrea_module_disconnected = 2132019632;
  /**
   * cancel_add_camera is 2132019634, skipping 2132019633.
   */
  public static int cancel_add_camera = 2132019634;
  public static int cancel_add_card_failed = 2132019635;
  public static int cancel_application1 = 2132019636;
  public static int cancel_application1_failed = 2132019637;
  public static int cancel_application1_ornot = 2132019638;
  public static int cancel_application1_success = 2132019639;
  public static int cancel_application2 = 2132019640;
  public static int cancel_application2_failed = 2132019641;
  public static int cancel_application2_ornot = 2132019642;
  public static int cancel_application2_success = 2132019643;
  public static int cancel_deposti_before_delete = 2132019644;
  public static int cancel_deposti_before_delete2 = 2132019645;
  public static int cancel_pair = 2132019646;
  public static int cancel_pair_failed = 2132019647;
  public static int cancel_wait = 2132019648;
  /**
   * cancellate_account_has_device follows cancel_wait because the underscore (code 95) sorts
   * before l (code 108). Every cancel_ name therefore comes before any cancell name.
   */
  public static int cancellate_account_has_device = 2132019649;
  public static int captcha_verify_fail = 2132019650;
  public static int captcha_verify_success = 2132019651;
  public static int captcha_verify_tip = 2132019652;
  public static int captcha_verify_title = 2132019653;
  public static int capture_device = 2132019654;
  public static int capture_image_quality = 2132019655;
  public static int capture_module_error = 2132019656;
  public static int capture_setting = 2132019657;
  public static int capture_test = 2132019658;
  public static int capture_time = 2132019659;
  public static int capture_tip_tv = 2132019660;
  public static int capture_transmission = 2132019661;
  public static int capture_transmission_quick_tip = 2132019662;
  public static int capture_wait_msg = 2132019663;
  public static int car_trust = 2132019664;
  public static int car_untrust = 2132019665;
  /**
   * The catalyst_ names on this and the following lines, 28 fields, take 2132019666 through
   * 2132019693 without a gap: 2132019666 plus 27 gives 2132019693.
   */
  public static int catalyst_change_bundle_location = 2132019666;
  public static int catalyst_copy_button = 2132019667;
  public static int catalyst_debug = 2132019668;
  public static int catalyst_debug_chrome = 2132019669;
  public static int catalyst_debug_chrome_stop = 2132019670;
  public static int catalyst_debug_connecting = 2132019671;
  public static int catalyst_debug_error = 2132019672;
  public static int catalyst_debug_nuclide = 2132019673;
  public static int catalyst_debug_nuclide_error = 2132019674;
  public static int catalyst_debug_stop = 2132019675;
  public static int catalyst_dismiss_button = 2132019676;
  public static int catalyst_heap_capture = 2132019677;
  public static int catalyst_hot_reloading = 2132019678;
  public static int catalyst_hot_reloading_auto_disable = 2132019679;
  public static int catalyst_hot_reloading_auto_enable = 2132019680;
  public static int catalyst_hot_reloading_stop = 2132019681;
  public static int catalyst_inspector = 2132019682;
  public static int catalyst_loading_from_url = 2132019683;
  public static int catalyst_perf_monitor = 2132019684;
  public static int catalyst_perf_monitor_stop = 2132019685;
  public static int catalyst_reload = 2132019686;
  public static int catalyst_reload_button = 2132019687;
  public static int catalyst_reload_error = 2132019688;
  public static int catalyst_report_button = 2132019689;
  public static int catalyst_sample_profiler_disable = 2132019690;
  public static int catalyst_sample_profiler_enable = 2132019691;
  public static int catalyst_settings = 2132019692;
  public static int catalyst_settings_title = 2132019693;
  public static int center_account = 2132019694;
  public static int center_account_can_not_be_empty = 2132019695;
  public static int chanel_enable_tip = 2132019696;
  public static int change_config_net_way = 2132019697;
  public static int channel_adjustment = 2132019698;
  public static int channel_input_status_circuit = 2132019699;
  public static int channel_input_status_prevent_remove = 2132019700;
  public static int channel_no_bind_siren = 2132019701;
  public static int channel_talk_close = 2132019702;
  public static int channel_talk_open = 2132019703;
  public static int channel_type = 2132019704;
  public static int character_counter_content_description = 2132019705;
  public static int character_counter_overflowed_content_description = 2132019706;
  public static int character_counter_pattern = 2132019707;
  /**
   * The bare name check comes before check_VTO, and check_VTO before check_device_problem, because
   * the capital V (code 86) sorts below the lower-case d.
   */
  public static int check = 2132019708;
  public static int check_VTO = 2132019709;
  public static int check_device_problem = 2132019710;
  public static int check_exit_tips = 2132019711;
  public static int check_fail_tip = 2132019712;
  public static int check_failed_reason = 2132019713;
  public static int check_failed_text = 2132019714;
  public static int check_ing_text = 2132019715;
  public static int check_net_problem = 2132019716;
  public static int check_no_subscribe = 2132019717;
  public static int check_other_problem = 2132019718;
  public static int check_over = 2132019719;
  public static int check_problems = 2132019720;
  public static int check_success_text = 2132019721;
  public static int checkversion_alreadynew = 2132019722;
  public static int checkversion_check = 2132019723;
  public static int checkversion_checking = 2132019724;
  public static int checkversion_failed = 2132019725;
  /**
   * chooseFavFolderTitle, the one camel-case name in this stretch, still follows the
   * character-code order: o after e puts it behind the checkversion_ names, and its value
   * 2132019726 is one above checkversion_failed.
   */
  public static int chooseFavFolderTitle = 2132019726;
  public static int clear_cache = 2132019727;
  public static int clear_text_end_icon_content_description = 2132019728;
  public static int click_config_network = 2132019729;
  public static int click_text_wake_up_device = 2132019730;
  public static int click_to_listen = 2132019731;
  public static int click_to_talk = 2132019732;
  public static int close_cruise_plan_text = 2132019733;
  public static int closed = 2132019734;
  public static int closing_action_detected = 2132019735;
  public static int cloud_add_devcie_config_title = 2132019736;
  public static int cloud_add_device_bind_by_others = 2132019737;
  public static int cloud_add_device_bind_by_others_back = 2132019738;
  public static int cloud_add_device_bind_by_others_new = 2132019739;
  public static int cloud_add_device_bound_by_self = 2132019740;
  public static int cloud_add_device_default = 2132019741;
  public static int cloud_add_device_not_support = 2132019742;
  public static int cloud_add_device_settings_summertime_rule = 2132019743;
  public static int cloud_add_device_summer_time = 2132019744;
  public static int cloud_add_device_summer_time_hint = 2132019745;
  public static int cloud_add_device_time_zone = 2132019746;
  public static int cloud_add_device_time_zone_default_hint = 2132019747;
  public static int cloud_add_device_time_zone_exit = 2132019748;
  public static int cloud_create_no_device = 2132019749;
  public static int cloud_delete_device_error = 2132019750;
  public static int cloud_device = 2132019751;
  public static int cloud_device_again_pwd = 2132019752;
  public static int cloud_device_list_refresh_fail_toast = 2132019753;
  public static int cloud_device_modify_dev_name_fail = 2132019754;
  public static int cloud_device_modify_dev_name_success = 2132019755;
  public static int cloud_device_name = 2132019756;
  public static int cloud_device_new_pwd = 2132019757;
  public static int cloud_device_old_pwd = 2132019758;
  public static int cloud_disk_account_null = 2132019759;
  public static int cloud_disk_downdload_progress = 2132019760;
  public static int cloud_disk_login = 2132019761;
  public static int cloud_disk_offline = 2132019762;
  public static int cloud_disk_password_null = 2132019763;
  public static int cloud_no_package_go_buy = 2132019764;
  public static int cloud_no_package_tips = 2132019765;
  public static int cloud_pwd_valid_tips = 2132019766;
  public static int cloud_service_connect_time = 2132019767;
  public static int cloud_storage_my_order = 2132019768;
  public static int cloud_storage_order_details = 2132019769;
  public static int cloud_storage_underline = 2132019770;
  public static int cloud_valid_code_send = 2132019771;
  /**
   * cms_domain_name at 2132019772 continues directly from cloud_valid_code_send at 2132019771, so
   * the cloud_ names end with no gap before the cms_ names.
   */
  public static int cms_domain_name = 2132019772;
  public static int cms_set_ip = 2132019773;
  public static int co_gas_leak_detected = 2132019774;
  public static int co_gas_leak_stoped = 2132019775;
  public static int code_rate = 2132019776;
  public static int collection_duration_setting_limit_tip = 2132019777;
  public static int collection_length_limit_tip = 2132019778;
  public static int collection_limit_outside_string = 2132019779;
  public static int collection_not_exist_tip = 2132019780;
  public static int collection_point_edit_failed = 2132019781;
  public static int collection_point_edit_success = 2132019782;
  public static int collection_point_edit_tip = 2132019783;
  public static int collection_point_edit_title = 2132019784;
  public static int collection_point_failed_tip = 2132019785;
  public static int collection_point_name = 2132019786;
  public static int collection_point_page_tip = 2132019787;
  public static int collection_point_same_tip = 2132019788;
  public static int collection_point_select_tip = 2132019789;
  public static int collection_point_success_tip = 2132019790;
  public static int collection_point_tab_title = 2132019791;
  public static int collection_point_wait_duration_title = 2132019792;
  /**
   * com_DisplayName is 2132019793 and sorts before combobox_description because the underscore
   * comes before b in the fourth character.
   */
  public static int com_DisplayName = 2132019793;
  /**
   * combobox_description is 2132019817, twenty-four above com_DisplayName, so the 23 values
   * 2132019794 through 2132019816 belong to no field in this class. This is the largest gap in the
   * table.
   */
  public static int combobox_description = 2132019817;
  public static int commit_failed = 2132019818;
  public static int commit_success = 2132019819;
  public static int common_add_new_schedule_limit = 2132019820;
  public static int common_afternoon = 2132019821;
  public static int common_alert_hint = 2132019822;
  public static int common_all_day = 2132019823;
  public static int common_am_capital = 2132019824;
  public static int common_auth_code = 2132019825;
  public static int common_breakup_toast = 2132019826;
  public static int common_button_close = 2132019827;
  public static int common_button_done = 2132019828;
  public static int common_button_get_valid_code = 2132019829;
  public static int common_button_know = 2132019830;
  public static int common_button_open = 2132019831;
  public static int common_button_setting = 2132019832;
  /**
   * Like every field here it is not final, so it is not a compile-time constant. It cannot be used
   * as a case label in a switch, and each use reads its current value through this class.
   */
  public static int common_cancel = 2132019833;
  public static int common_canceled = 2132019834;
  public static int common_change_not_save_hint = 2132019835;
  public static int common_close = 2132019836;
  public static int common_confirm_upload = 2132019837;
  public static int common_data_delete_tip = 2132019838;
  public static int common_detail = 2132019839;
  public static int common_dev_list = 2132019840;
  public static int common_device_permission = 2132019841;
  public static int common_device_permission_playback_tips = 2132019842;
  public static int common_device_permission_preview = 2132019843;
  public static int common_device_permission_preview_tips = 2132019844;
  public static int common_device_qr_code = 2132019845;
  public static int common_evening = 2132019846;
  public static int common_file_uploading = 2132019847;
  public static int common_forbidden = 2132019848;
  /**
   * common_is_abandon_change is 2132019864, sixteen above common_forbidden at 2132019848, leaving
   * 15 unused values between them.
   */
  public static int common_is_abandon_change = 2132019864;
  public static int common_leave_feedback = 2132019865;
  public static int common_link_channel = 2132019866;
  public static int common_login = 2132019867;
  public static int common_login_failed = 2132019868;
  public static int common_logout = 2132019869;
  public static int common_manual_review = 2132019870;
  public static int common_mins = 2132019871;
  public static int common_minute = 2132019872;
  public static int common_morning = 2132019873;
  public static int common_msg_cannot_save = 2132019874;
  public static int common_msg_checkout_event_failed = 2132019875;
  public static int common_msg_confirm_pwd_null = 2132019876;
  public static int common_msg_connecting = 2132019877;
  public static int common_msg_del_allfile_confirm = 2132019878;
  public static int common_msg_del_allpush_confirm = 2132019879;
  public static int common_msg_del_confirm = 2132019880;
  public static int common_msg_dev_not_supported = 2132019881;
  /**
   * Last and largest identifier, 2132019882. The 438 fields span 2132019383 through 2132019882,
   * which is 500 possible values, so 62 numbers in that range have no field. Nothing else in the
   * class depends on these values, since the class holds only field initializers.
   */
  public static int common_msg_exit_app = 2132019882;

    /**
     * First and smallest value in the table; each following field is one greater unless a skipped
     * value is noted. The field is static but not final, so it is not a compile-time constant: it
     * cannot appear as a case label in a switch, and every read fetches the current field value
     * instead of a copy fixed into the caller.
     */
    public static int common_msg_get_cfg = 2132019883;
    /**
     * A name that is a prefix of another sorts first, so common_msg_get_cfg takes 2132019883 and
     * this longer name takes 2132019884.
     */
    public static int common_msg_get_cfg_failed = 2132019884;
    public static int common_msg_illeagl_unicode = 2132019885;
    public static int common_msg_low_memory = 2132019886;
    public static int common_msg_no_network = 2132019887;
    public static int common_msg_no_permission = 2132019888;
    public static int common_msg_no_sdcard = 2132019889;
    public static int common_msg_opening = 2132019890;
    public static int common_msg_pwd_modify_dif_pwd_tip = 2132019891;
    public static int common_msg_pwd_modify_exceed_times = 2132019892;
    public static int common_msg_pwd_modify_faild = 2132019893;
    public static int common_msg_pwd_modify_low_safe = 2132019894;
    public static int common_msg_pwd_modify_not_allowed = 2132019895;
    public static int common_msg_pwd_modify_pwd_error = 2132019896;
    public static int common_msg_return_data_error = 2132019897;
    public static int common_msg_save_cfg = 2132019898;
    public static int common_msg_save_cfg_failed = 2132019899;
    public static int common_msg_save_cfg_success = 2132019900;
    public static int common_msg_sdcard_full = 2132019901;
    public static int common_msg_sdk_init_error = 2132019902;
    public static int common_msg_user_not_exist = 2132019903;
    public static int common_msg_wait = 2132019904;
    /**
     * common_name_input comes after the whole common_msg_ run because 'n' sorts after 'm', and its
     * id 2132019905 continues directly from common_msg_wait at 2132019904.
     */
    public static int common_name_input = 2132019905;
    public static int common_name_invalid = 2132019906;
    public static int common_network_exception = 2132019907;
    public static int common_night = 2132019908;
    public static int common_no_name = 2132019909;
    public static int common_no_project = 2132019910;
    public static int common_not_deal = 2132019911;
    public static int common_not_now = 2132019912;
    public static int common_open = 2132019913;
    /**
     * No field in the class holds 2132019914, so this value is two above common_open at
     * 2132019913; code that derived one id by adding an offset to a neighbour would land on an
     * unassigned number here.
     */
    public static int common_open_wifi_tip = 2132019915;
    public static int common_or = 2132019916;
    public static int common_password_inconformity_rules = 2132019917;
    public static int common_password_repeat_or_reverse_order_tip = 2132019918;
    public static int common_pic_reshoot = 2132019919;
    public static int common_pm_capital = 2132019920;
    public static int common_refuse = 2132019921;
    public static int common_request_fail = 2132019922;
    public static int common_review_is_not_passed = 2132019923;
    public static int common_root_toast = 2132019924;
    public static int common_save = 2132019925;
    public static int common_schedule_conflicting_hint = 2132019926;
    public static int common_schedule_time_patter = 2132019927;
    public static int common_search_result_none = 2132019928;
    public static int common_second_hint = 2132019929;
    public static int common_share = 2132019930;
    /**
     * Two values, 2132019931 and 2132019932, are skipped between common_share and this field,
     * which is why it is 2132019933 and not 2132019931.
     */
    public static int common_stranger = 2132019933;
    public static int common_thank_you = 2132019934;
    /**
     * The common_titile_ names sort before the common_title_ names because 'i' comes before 'l' at
     * the first differing character, so this run, 2132019935 to 2132019944, sits just below
     * common_title_comma at 2132019945. Inside the run the order follows the final name segment
     * alphabetically.
     */
    public static int common_titile_april = 2132019935;
    public static int common_titile_august = 2132019936;
    public static int common_titile_december = 2132019937;
    public static int common_titile_january = 2132019938;
    public static int common_titile_july = 2132019939;
    public static int common_titile_june = 2132019940;
    public static int common_titile_march = 2132019941;
    public static int common_titile_may = 2132019942;
    public static int common_titile_november = 2132019943;
    public static int common_titile_october = 2132019944;
    public static int common_title_comma = 2132019945;
    public static int common_title_date = 2132019946;
    public static int common_title_day = 2132019947;
    public static int common_title_del = 2132019948;
    public static int common_title_hour = 2132019949;
    public static int common_title_minute = 2132019950;
    public static int common_title_month = 2132019951;
    public static int common_title_oral_day = 2132019952;
    public static int common_title_second = 2132019953;
    public static int common_title_week = 2132019954;
    public static int common_tool_batch_transfer = 2132019955;
    public static int common_tool_delete_local_device_tip = 2132019956;
    public static int common_tool_delete_local_fail_tip = 2132019957;
    public static int common_tool_delete_local_success_tip = 2132019958;
    public static int common_tool_device_bound = 2132019959;
    public static int common_tool_device_bound_by_other = 2132019960;
    public static int common_tool_device_locked_tip = 2132019961;
    public static int common_tool_device_transfer_failed_tip = 2132019962;
    public static int common_tool_device_unregister_pass_tip = 2132019963;
    public static int common_tool_please_input_pwd_error_tip = 2132019964;
    public static int common_tool_start_transfer = 2132019965;
    /**
     * common_tool_transfer sorts ahead of common_tool_transfer_exit_tip and every other longer
     * name that starts with it, so 2132019966 is the lowest id of that group.
     */
    public static int common_tool_transfer = 2132019966;
    public static int common_tool_transfer_exit_tip = 2132019967;
    public static int common_tool_transfer_max_10 = 2132019968;
    public static int common_tool_transfer_max_10_label = 2132019969;
    public static int common_tool_transfer_no_device_tip = 2132019970;
    public static int common_tool_transfer_tip = 2132019971;
    public static int common_tool_transfer_tip2 = 2132019972;
    public static int common_trusteeship = 2132019973;
    public static int common_under_review = 2132019974;
    public static int common_username_not_exist = 2132019975;
    public static int common_username_too_long = 2132019976;
    public static int communication_normal = 2132019977;
    public static int communication_test_tv = 2132019978;
    /**
     * companyHintText follows communication_test_tv because 'm' sorts before 'p' at the fourth
     * character, and precedes company_info because uppercase 'H' (code 72) sorts before '_' (code
     * 95); the ids run 2132019978, 2132019979, 2132019980 to match.
     */
    public static int companyHintText = 2132019979;
    public static int company_info = 2132019980;
    public static int company_logo = 2132019981;
    public static int company_name = 2132019982;
    public static int complete = 2132019983;
    public static int config_ddns_open_tip = 2132019984;
    /**
     * Like every field here it is static and not final, so an assignment to it anywhere is seen by
     * every later reader that loads this class, and nothing in this class puts the initial value
     * back.
     */
    public static int confirm = 2132019985;
    public static int confirm_break_fix = 2132019986;
    public static int confirm_break_fix_tips = 2132019987;
    /**
     * No field holds 2132019988, so confirm_fix jumps from 2132019987 on the line before to
     * 2132019989.
     */
    public static int confirm_fix = 2132019989;
    public static int confirm_fix_failed = 2132019990;
    public static int confirm_restart_check = 2132019991;
    public static int confirm_wifi_pwd_right = 2132019992;
    public static int confirm_wifi_pwd_right2 = 2132019993;
    public static int connect_listen_wait = 2132019994;
    public static int connect_speak_wait = 2132019995;
    public static int connect_to_wifi = 2132019996;
    public static int connect_to_wifi_switch_tv = 2132019997;
    public static int connect_wifi_tip_network_error = 2132019998;
    public static int connection_lost = 2132019999;
    /**
     * The decimal digits roll over here, from 2132019999 to 2132020000, yet this is still a step
     * of one; comparing only the trailing digits of two ids would misorder these two neighbours.
     */
    public static int connection_restored = 2132020000;
    public static int constant = 2132020001;
    public static int consume_electric_energy = 2132020002;
    public static int contact_id = 2132020003;
    public static int contact_id_tip = 2132020004;
    public static int contact_type = 2132020005;
    public static int contain_VTO = 2132020006;
    public static int control_authority = 2132020007;
    public static int control_authority_room_number = 2132020008;
    /**
     * 2132020009 is skipped, so countdown_tip is two above control_authority_room_number at
     * 2132020008.
     */
    public static int countdown_tip = 2132020010;
    public static int counting_period = 2132020011;
    public static int cover_error_tip_query_video_fail = 2132020012;
    public static int cover_error_tip_query_video_no_right = 2132020013;
    /**
     * cputure_dialog_tip sorts after the cover_ names because 'p' follows 'o' at the second
     * character, which gives it 2132020014, one above cover_error_tip_query_video_no_right.
     */
    public static int cputure_dialog_tip = 2132020014;
    public static int create_cloud_storage = 2132020015;
    public static int create_cruise_plan_tip = 2132020016;
    public static int create_new_area = 2132020017;
    public static int create_new_group = 2132020018;
    public static int create_new_scene = 2132020019;
    public static int cruise_add_failed_tip = 2132020020;
    public static int cruise_add_least_point_tip = 2132020021;
    public static int cruise_add_success_tip = 2132020022;
    public static int cruise_home_page_tip = 2132020023;
    public static int cruise_is_running_delete_tip = 2132020024;
    /**
     * The cruise_ names occupy 2132020020 through 2132020027 with no skipped value, and this one
     * sits in the middle of them by name order.
     */
    public static int cruise_name_empty_tip = 2132020025;
    public static int cruise_plan_count = 2132020026;
    public static int cruise_tab_title = 2132020027;
    public static int current_evaluate = 2132020028;
    public static int current_no_favorite = 2132020029;
    public static int current_point_select_text = 2132020030;
    public static int custom_mode_desc = 2132020031;
    public static int custom_modify_video_encryption_passwrd = 2132020032;
    public static int custom_name = 2132020033;
    public static int custom_ring_delete_tip = 2132020034;
    public static int custom_send_code_to_mail = 2132020035;
    public static int custom_send_code_to_mail_tip = 2132020036;
    public static int custom_video_encryption_dialog_tip = 2132020037;
    public static int custom_video_encryption_exit_tip = 2132020038;
    public static int custom_video_file = 2132020039;
    public static int custom_video_file_tip = 2132020040;
    /**
     * Every customer_ name comes after every custom_ name because '_' (code 95) sorts before 'e'
     * (code 101), so customer_service_hotline at 2132020041 follows custom_video_file_tip at
     * 2132020040.
     */
    public static int customer_service_hotline = 2132020041;
    public static int customer_service_hotline_long = 2132020042;
    public static int cv_app_name = 2132020043;
    public static int dark_color = 2132020044;
    public static int dark_theme = 2132020045;
    public static int dark_theme_tip = 2132020046;
    /**
     * dataBase_pic lands after dark_theme_tip since 't' follows 'r' at the third character; the
     * uppercase 'B' comes later in the name and has no effect on this position.
     */
    public static int dataBase_pic = 2132020047;
    public static int davplayer_notice = 2132020048;
    public static int db11_call_event = 2132020049;
    public static int dclould_connected = 2132020050;
    /**
     * ddns_ is the shortest name with that prefix and so opens the ddns_ run, which covers
     * 2132020051 through 2132020085 without a skipped value.
     */
    public static int ddns_ = 2132020051;
    public static int ddns_agree = 2132020052;
    public static int ddns_auto_login = 2132020053;
    public static int ddns_company_address = 2132020054;
    public static int ddns_company_name = 2132020055;
    public static int ddns_country = 2132020056;
    public static int ddns_declare = 2132020057;
    public static int ddns_dev_refresh = 2132020058;
    public static int ddns_device = 2132020059;
    public static int ddns_device_added = 2132020060;
    public static int ddns_ralbera = 2132020061;
    public static int ddns_ralbera_easyviewer = 2132020062;
    public static int ddns_empty_dev = 2132020063;
    public static int ddns_find_pwd = 2132020064;
    public static int ddns_find_pwd_failed = 2132020065;
    public static int ddns_find_pwd_success = 2132020066;
    public static int ddns_logout = 2132020067;
    public static int ddns_mac_dev_null = 2132020068;
    public static int ddns_modify = 2132020069;
    public static int ddns_p2p = 2132020070;
    public static int ddns_phone = 2132020071;
    public static int ddns_quick = 2132020072;
    public static int ddns_real_name = 2132020073;
    public static int ddns_register_country_null = 2132020074;
    public static int ddns_register_failed = 2132020075;
    public static int ddns_register_not_agree = 2132020076;
    public static int ddns_register_p2p_username_invalid = 2132020077;
    public static int ddns_register_psw_invalid = 2132020078;
    public static int ddns_register_success_check_email = 2132020079;
    public static int ddns_register_username = 2132020080;
    public static int ddns_register_username_exist = 2132020081;
    public static int ddns_register_username_user = 2132020082;
    public static int ddns_reset = 2132020083;
    public static int ddns_upload = 2132020084;
    public static int ddns_upload_not_finish = 2132020085;
    public static int deal_agreee = 2132020086;
    public static int deal_refuse = 2132020087;
    public static int deal_time_out = 2132020088;
    public static int debug_model = 2132020089;
    public static int debug_model_tip = 2132020090;
    public static int decode_qr_error = 2132020091;
    /**
     * 2132020092 is not assigned to any field, so default_favorite is two above decode_qr_error at
     * 2132020091.
     */
    public static int default_favorite = 2132020093;
    public static int default_page_tip_alarm = 2132020094;
    public static int default_page_tip_door = 2132020095;
    public static int default_page_tip_str = 2132020096;
    public static int default_set_up_later = 2132020097;
    public static int defence_disarm_link_scene = 2132020098;
    public static int defence_disarm_link_scene_tip = 2132020099;
    public static int defence_id = 2132020100;
    public static int defence_instructions = 2132020101;
    public static int defence_link = 2132020102;
    public static int defence_not_setting = 2132020103;
    public static int defence_status = 2132020104;
    public static int defence_time_section_label = 2132020105;
    public static int defence_tip = 2132020106;
    public static int defence_without_psw = 2132020107;
    public static int defence_without_psw_tips = 2132020108;
    /**
     * 2132020109 is skipped here; from delayed_time at 2132020110 to the last field of the class
     * every value is exactly one above the one before it.
     */
    public static int delayed_time = 2132020110;
    public static int delete_collection_point_tips = 2132020111;
    public static int delete_point_tip = 2132020112;
    public static int delete_room_error_tip = 2132020113;
    public static int delete_select = 2132020114;
    public static int delete_success = 2132020115;
    /**
     * The deposit_ names take 2132020116 through 2132020150 in name order; for example
     * deposit_or_share_max precedes deposit_period because 'o' sorts before 'p'.
     */
    public static int deposit_account_exists_other_area_tip = 2132020116;
    public static int deposit_cancel = 2132020117;
    public static int deposit_cancel_failed = 2132020118;
    public static int deposit_cancel_ornot = 2132020119;
    public static int deposit_cancel_reason_hint = 2132020120;
    public static int deposit_cancel_success = 2132020121;
    public static int deposit_cancel_tips = 2132020122;
    public static int deposit_continue_success = 2132020123;
    public static int deposit_day = 2132020124;
    public static int deposit_edit_tips = 2132020125;
    public static int deposit_end_time = 2132020126;
    public static int deposit_end_time_tips = 2132020127;
    public static int deposit_failed = 2132020128;
    public static int deposit_failed_tips = 2132020129;
    public static int deposit_fix_tips = 2132020130;
    public static int deposit_has_deposit = 2132020131;
    public static int deposit_no_device = 2132020132;
    public static int deposit_only_one = 2132020133;
    public static int deposit_operation = 2132020134;
    public static int deposit_operation_tips = 2132020135;
    public static int deposit_or_share_max = 2132020136;
    public static int deposit_or_share_max_hint = 2132020137;
    public static int deposit_period = 2132020138;
    public static int deposit_receive_message = 2132020139;
    public static int deposit_set_success = 2132020140;
    public static int deposit_state_checking = 2132020141;
    public static int deposit_state_continue_checking = 2132020142;
    public static int deposit_status_change = 2132020143;
    public static int deposit_status_change_txt = 2132020144;
    public static int deposit_success = 2132020145;
    public static int deposit_support_company = 2132020146;
    public static int deposit_time_hint = 2132020147;
    public static int deposit_tips = 2132020148;
    public static int deposit_to = 2132020149;
    public static int deposit_to_it_already = 2132020150;
    public static int detect_white_light_lighting_tips = 2132020151;
    public static int detector_max_limit = 2132020152;
    public static int detector_test = 2132020153;
    public static int detector_test_tip = 2132020154;
    public static int detector_test_tip_dual = 2132020155;
    public static int dev_add_device = 2132020156;
    public static int dev_address = 2132020157;
    public static int dev_alarmbox_tip1 = 2132020158;
    public static int dev_alarmbox_tip2 = 2132020159;
    public static int dev_ap_err = 2132020160;
    public static int dev_ap_list = 2132020161;
    public static int dev_create_device_card = 2132020162;
    public static int dev_fun_alarmout = 2132020163;
    public static int dev_fun_channel_setting = 2132020164;
    public static int dev_fun_edit = 2132020165;
    public static int dev_fun_hdd = 2132020166;
    public static int dev_import_cancel = 2132020167;
    public static int dev_import_cloud_dev = 2132020168;
    public static int dev_import_device_list = 2132020169;
    public static int dev_import_num = 2132020170;
    public static int dev_import_suc = 2132020171;
    public static int dev_insert_database_error = 2132020172;
    public static int dev_ip = 2132020173;
    public static int dev_link_test = 2132020174;
    public static int dev_model = 2132020175;
    /**
     * The dev_msg_ names run without a gap from dev_msg_delete at 2132020176 to
     * dev_msg_username_null at 2132020187.
     */
    public static int dev_msg_delete = 2132020176;
    public static int dev_msg_device_id_error = 2132020177;
    public static int dev_msg_device_id_invalid = 2132020178;
    public static int dev_msg_device_with_push = 2132020179;
    public static int dev_msg_ip_null = 2132020180;
    public static int dev_msg_no_preview = 2132020181;
    public static int dev_msg_no_save = 2132020182;
    public static int dev_msg_password_invalid = 2132020183;
    public static int dev_msg_port_invalid = 2132020184;
    public static int dev_msg_sn_null = 2132020185;
    public static int dev_msg_username_invalid = 2132020186;
    public static int dev_msg_username_null = 2132020187;
    public static int dev_name = 2132020188;
    public static int dev_ouput_max = 2132020189;
    public static int dev_password = 2132020190;
    public static int dev_port = 2132020191;
    public static int dev_qrcode_desc = 2132020192;
    public static int dev_qrcode_tips = 2132020193;
    public static int dev_qrcode_title = 2132020194;
    public static int dev_room_name = 2132020195;
    public static int dev_scan = 2132020196;
    public static int dev_sdcard_format = 2132020197;
    public static int dev_sdcard_format_confirm = 2132020198;
    public static int dev_sdcard_format_success = 2132020199;
    public static int dev_sdcard_get_faile = 2132020200;
    public static int dev_sdcard_nocard = 2132020201;
    public static int dev_sdcard_save_state = 2132020202;
    public static int dev_sdcard_state = 2132020203;
    public static int dev_sdcard_unuse = 2132020204;
    public static int dev_sdcard_used = 2132020205;
    public static int dev_sn = 2132020206;
    public static int dev_start_preview = 2132020207;
    public static int dev_state_disconnected = 2132020208;
    public static int dev_stream_type = 2132020209;
    public static int dev_test_ret_ok = 2132020210;
    public static int dev_type = 2132020211;
    public static int dev_type_smart_cinfig = 2132020212;
    public static int dev_username = 2132020213;
    public static int dev_version = 2132020214;
    /**
     * All dev_ names come before this one because '_' (code 95) sorts before 'c' (code 99), so the
     * dev_ run ends at dev_version, 2132020214, and this field takes 2132020215.
     */
    public static int devcei_function_about_ring = 2132020215;
    /**
     * deviceDetailWithDeviceModel, deviceTotal and deviceUpgrade sit between
     * devcei_function_about_ring and the device_ names because uppercase letters sort before '_';
     * the three differ only from the seventh character on, 'D' then 'T' then 'U'.
     */
    public static int deviceDetailWithDeviceModel = 2132020216;
    public static int deviceTotal = 2132020217;
    public static int deviceUpgrade = 2132020218;
    /**
     * The device_add_ names fill the rest of the class, from 2132020219 here to 2132020319 on the
     * last field, exactly one hundred steps, ordered by the characters after that prefix.
     */
    public static int device_add_add_channel = 2132020219;
    public static int device_add_app_not_support = 2132020220;
    public static int device_add_author_bluetooth_open = 2132020221;
    public static int device_add_author_fail_tip = 2132020222;
    public static int device_add_author_on_tip = 2132020223;
    public static int device_add_author_open_tip = 2132020224;
    public static int device_add_author_title = 2132020225;
    public static int device_add_bellring = 2132020226;
    public static int device_add_bluetooth_allow = 2132020227;
    public static int device_add_bluetooth_connect_failed = 2132020228;
    public static int device_add_bluetooth_connect_success = 2132020229;
    public static int device_add_bluetooth_error_tip1 = 2132020230;
    public static int device_add_bluetooth_error_tip2 = 2132020231;
    public static int device_add_bluetooth_error_tip3 = 2132020232;
    public static int device_add_bluetooth_error_tip4 = 2132020233;
    public static int device_add_bluetooth_error_tip5 = 2132020234;
    public static int device_add_bluetooth_error_tip6 = 2132020235;
    public static int device_add_bluetooth_guide_tip = 2132020236;
    public static int device_add_bluetooth_select_tip1 = 2132020237;
    public static int device_add_bluetooth_select_tip2 = 2132020238;
    public static int device_add_bluetooth_step0_tip1 = 2132020239;
    public static int device_add_bluetooth_step0_tip2 = 2132020240;
    public static int device_add_bluetooth_step1_tip1 = 2132020241;
    public static int device_add_bluetooth_step1_tip2 = 2132020242;
    public static int device_add_bluetooth_step1_tip3 = 2132020243;
    public static int device_add_bluetooth_step2_tip1 = 2132020244;
    public static int device_add_bluetooth_step2_tip2 = 2132020245;
    public static int device_add_bluetooth_step2_tip3 = 2132020246;
    public static int device_add_bluetooth_step3_tip1 = 2132020247;
    /**
     * step3_tip3 directly follows step3_tip1 and takes the next id, 2132020248; the number inside
     * a name never sets the id, only the sorted position does.
     */
    public static int device_add_bluetooth_step3_tip3 = 2132020248;
    public static int device_add_bluetooth_step3_tip4 = 2132020249;
    /**
     * The step4_pwd_ names precede device_add_bluetooth_step4_tip1 because 'p' sorts before 't'
     * right after the step4_ segment.
     */
    public static int device_add_bluetooth_step4_pwd_tip3 = 2132020250;
    public static int device_add_bluetooth_step4_pwd_tip4 = 2132020251;
    public static int device_add_bluetooth_step4_tip1 = 2132020252;
    public static int device_add_bluetooth_step4_tip2 = 2132020253;
    public static int device_add_bluetooth_step5_tip1 = 2132020254;
    /**
     * This name comes after step5_tip1 because the digit '5' (code 53) sorts before '_' (code 95),
     * so it gets 2132020255 even though its name holds no step number.
     */
    public static int device_add_bluetooth_step_tip4 = 2132020255;
    public static int device_add_bluetooth_title = 2132020256;
    public static int device_add_bluetooth_wifi_2_4g = 2132020257;
    public static int device_add_cancel_configure = 2132020258;
    public static int device_add_change_bluetooth = 2132020259;
    public static int device_add_change_config_bluetooth = 2132020260;
    public static int device_add_change_config_network_way = 2132020261;
    public static int device_add_change_config_softap = 2132020262;
    public static int device_add_change_config_wired = 2132020263;
    public static int device_add_change_config_wireless = 2132020264;
    /**
     * device_add_change_sim_card_add follows the device_add_change_config_ names because 'c' sorts
     * before 's', and precedes device_add_change_softap because 'i' sorts before 'o'.
     */
    public static int device_add_change_sim_card_add = 2132020265;
    public static int device_add_change_softap = 2132020266;
    public static int device_add_change_wired = 2132020267;
    public static int device_add_change_wired_add = 2132020268;
    public static int device_add_change_wireless = 2132020269;
    public static int device_add_close_guide_tip = 2132020270;
    public static int device_add_cloud_upgrade_force_tip = 2132020271;
    public static int device_add_cloud_upgrade_force_title = 2132020272;
    public static int device_add_config_set = 2132020273;
    public static int device_add_connect_network_tip = 2132020274;
    public static int device_add_continue = 2132020275;
    public static int device_add_detail_address = 2132020276;
    public static int device_add_detail_pwd = 2132020277;
    public static int device_add_detail_room_not_get = 2132020278;
    public static int device_add_doorbell_tip = 2132020279;
    public static int device_add_electronic_doorbell_tip = 2132020280;
    public static int device_add_exit_confirm = 2132020281;
    public static int device_add_exit_net_config = 2132020282;
    public static int device_add_exit_tips = 2132020283;
    public static int device_add_failed = 2132020284;
    public static int device_add_go_home_label = 2132020285;
    public static int device_add_gps_open_tip = 2132020286;
    public static int device_add_gps_service_title = 2132020287;
    /**
     * device_add_gps_title follows device_add_gps_service_title because 's' sorts before 't' at
     * the first differing character, giving 2132020287 then 2132020288.
     */
    public static int device_add_gps_title = 2132020288;
    public static int device_add_init_dhcp_tip = 2132020289;
    public static int device_add_init_email = 2132020290;
    public static int device_add_init_email_tip = 2132020291;
    public static int device_add_init_tips = 2132020292;
    public static int device_add_input_confirm_pwd = 2132020293;
    public static int device_add_insert_network_cable = 2132020294;
    public static int device_add_insert_sim_card = 2132020295;
    public static int device_add_is_offline_tips = 2132020296;
    public static int device_add_location_guide_tip = 2132020297;
    public static int device_add_location_tip1 = 2132020298;
    public static int device_add_location_tip2 = 2132020299;
    public static int device_add_lock_tag = 2132020300;
    public static int device_add_login_error_count = 2132020301;
    public static int device_add_machinery_doorbell_tip = 2132020302;
    public static int device_add_manual_add_tip = 2132020303;
    public static int device_add_mod_pwd_tip1 = 2132020304;
    public static int device_add_module_add_target = 2132020305;
    public static int device_add_module_scan_type = 2132020306;
    public static int device_add_no_device_found = 2132020307;
    /**
     * device_add_onlien_no_wifi_refresh sorts before device_add_online_no_wifi because, after the
     * device_add_ prefix, the fifth character is 'e' against 'n'; the ids are 2132020308 and
     * 2132020309 accordingly.
     */
    public static int device_add_onlien_no_wifi_refresh = 2132020308;
    public static int device_add_online_no_wifi = 2132020309;
    public static int device_add_online_no_wifi_tips = 2132020310;
    public static int device_add_only_to_cloud = 2132020311;
    public static int device_add_only_to_local = 2132020312;
    public static int device_add_or_not = 2132020313;
    public static int device_add_other_wifi = 2132020314;
    public static int device_add_part_type_error = 2132020315;
    public static int device_add_scan_connect_failed = 2132020316;
    public static int device_add_scan_empty_tip1 = 2132020317;
    public static int device_add_scan_empty_tip2 = 2132020318;
    /**
     * Last and largest value, 2132020319, is 15463328 below Integer.MAX_VALUE (2147483647), so
     * every id here is a positive int; adding two of these ids would overflow and wrap to a
     * negative number.
     */
    public static int device_add_scan_empty_tip3 = 2132020319;
    /**
     * Lowest value in the class. Up to device_compatible_upgrade, each field holds 2132020320 plus
     * its zero-based position in this list. So device_add_title, the 63rd field, holds 2132020320
     * + 62 = 2132020382, and device_compatible_upgrade, the 140th, holds 2132020459.
     */
    public static int device_add_scan_empty_tip4 = 2132020320;
    public static int device_add_scan_empty_title = 2132020321;
    public static int device_add_sccode_mod_pwd_tip = 2132020322;
    public static int device_add_select_repeat = 2132020323;
    /**
     * A name sorts before the longer names it is a prefix of, so the unsuffixed tip comes before
     * its numbered variants. This run of five takes 2132020324 through 2132020328, with the bare
     * tip first and tip4 last.
     */
    public static int device_add_sim_card_4g_error_tip = 2132020324;
    public static int device_add_sim_card_4g_error_tip1 = 2132020325;
    public static int device_add_sim_card_4g_error_tip2 = 2132020326;
    public static int device_add_sim_card_4g_error_tip3 = 2132020327;
    public static int device_add_sim_card_4g_error_tip4 = 2132020328;
    public static int device_add_sim_card_green_light_tip = 2132020329;
    public static int device_add_sim_card_step1_bottom_tip = 2132020330;
    public static int device_add_sim_card_step1_tip1 = 2132020331;
    public static int device_add_sim_card_step1_tip2 = 2132020332;
    public static int device_add_sim_card_step1_tip3 = 2132020333;
    /**
     * This wired error run has the same shape as the 4g run above but only four members, tip
     * through tip3 at 2132020334 to 2132020337, so no tip4 value exists for it.
     */
    public static int device_add_sim_card_wired_error_tip = 2132020334;
    public static int device_add_sim_card_wired_error_tip1 = 2132020335;
    public static int device_add_sim_card_wired_error_tip2 = 2132020336;
    public static int device_add_sim_card_wired_error_tip3 = 2132020337;
    public static int device_add_sim_card_wired_step1_tip = 2132020338;
    public static int device_add_sim_card_wired_step1_tip2 = 2132020339;
    public static int device_add_sim_not_exit_tip = 2132020340;
    /**
     * The number in a suffix is not an offset from the bare name. Here tip1 and tip2 hold
     * 2132020342 and 2132020343, but tip4 holds 2132020344, directly after tip2, because this run
     * has no tip3. Reading tip4 as base plus 4 would give 2132020345, which belongs to
     * device_add_smartconfig_step0_error_connect_wifi.
     */
    public static int device_add_smartconfig_arc_tip = 2132020341;
    public static int device_add_smartconfig_arc_tip1 = 2132020342;
    public static int device_add_smartconfig_arc_tip2 = 2132020343;
    public static int device_add_smartconfig_arc_tip4 = 2132020344;
    public static int device_add_smartconfig_step0_error_connect_wifi = 2132020345;
    public static int device_add_smartconfig_step0_error_tips = 2132020346;
    public static int device_add_smartconfig_step0_pad_error_tips = 2132020347;
    public static int device_add_smartconfig_step1_wifi_ssid = 2132020348;
    public static int device_add_smartconfig_step2_connting = 2132020349;
    /**
     * Names spelled soft_ap come before every softap name because '_' (95) sorts before 'a' (97).
     * That puts the soft_ap group at 2132020350 to 2132020364 and starts the softap group at
     * 2132020365.
     */
    public static int device_add_soft_ap_connect_hotspot = 2132020350;
    public static int device_add_soft_ap_step3_password_tip = 2132020351;
    public static int device_add_soft_ap_step5_wifi_list_tip = 2132020352;
    public static int device_add_soft_ap_step6_wifi_pwd_tip = 2132020353;
    public static int device_add_soft_ap_step7_cellular_error_tip1 = 2132020354;
    public static int device_add_soft_ap_step7_cellular_error_tip2 = 2132020355;
    public static int device_add_soft_ap_step7_cellular_error_tip3 = 2132020356;
    public static int device_add_soft_ap_step7_error = 2132020357;
    /**
     * tip1 and tip3 are neighbours at 2132020358 and 2132020359, and this soft_ap run has no tip2.
     * The step7 error tip2 uses the softap spelling and sits at 2132020373, fourteen values
     * further on.
     */
    public static int device_add_soft_ap_step7_error_tip1 = 2132020358;
    public static int device_add_soft_ap_step7_error_tip3 = 2132020359;
    public static int device_add_soft_ap_step7_error_tip4 = 2132020360;
    public static int device_add_soft_ap_step7_restart_device = 2132020361;
    public static int device_add_soft_ap_step7_restart_tip = 2132020362;
    public static int device_add_soft_ap_wifi_auto_fill_tip = 2132020363;
    public static int device_add_soft_ap_wifi_error_tip = 2132020364;
    /**
     * '7' (55) sorts before '_' (95), so this name, with a digit straight after softap, is the
     * first of the softap group, ahead of the softap names that mention earlier steps.
     */
    public static int device_add_softap7_light_state = 2132020365;
    public static int device_add_softap_guide_tip2 = 2132020366;
    public static int device_add_softap_step2_26_error_tips = 2132020367;
    public static int device_add_softap_step2_db_error_tips = 2132020368;
    public static int device_add_softap_step2_error_next = 2132020369;
    public static int device_add_softap_step2_error_tips1 = 2132020370;
    /**
     * Upper-case letters sort before lower-case ones, so C26 ('C', 67) and DB11 ('D', 68) come
     * before tip2 ('t', 116). The three step7 error entries therefore hold 2132020371, 2132020372
     * and 2132020373 in that order, which is not the order their suffix numbers suggest.
     */
    public static int device_add_softap_step7_error_C26_tip3 = 2132020371;
    public static int device_add_softap_step7_error_DB11_tip3 = 2132020372;
    public static int device_add_softap_step7_error_tip2 = 2132020373;
    public static int device_add_softap_step7_error_tips = 2132020374;
    public static int device_add_softap_wifi_connect_tips = 2132020375;
    public static int device_add_softap_wifi_list_not_get_reason = 2132020376;
    public static int device_add_softap_wifi_list_not_get_tip1 = 2132020377;
    public static int device_add_softap_wifi_list_not_get_tip2 = 2132020378;
    public static int device_add_switch_network_type_tip = 2132020379;
    public static int device_add_switch_network_way = 2132020380;
    public static int device_add_talk_later_tip = 2132020381;
    public static int device_add_title = 2132020382;
    public static int device_add_try_sim_card_add = 2132020383;
    public static int device_add_try_wired_add = 2132020384;
    /**
     * device_add_type precedes its eleven longer variants, which fill 2132020386 to 2132020396 in
     * spelling order. The ints rank the types alphabetically and carry no other order: vto
     * (2132020396) follows video_door (2132020395) only because 'i' sorts before 't'.
     */
    public static int device_add_type = 2132020385;
    public static int device_add_type_alarm_accessories = 2132020386;
    public static int device_add_type_bluetooth = 2132020387;
    public static int device_add_type_dvr_xvr = 2132020388;
    public static int device_add_type_hub = 2132020389;
    public static int device_add_type_intrusion_hub = 2132020390;
    public static int device_add_type_new_ipc = 2132020391;
    public static int device_add_type_not_support = 2132020392;
    public static int device_add_type_other_ipc = 2132020393;
    public static int device_add_type_smart_lock = 2132020394;
    public static int device_add_type_video_door = 2132020395;
    public static int device_add_type_vto = 2132020396;
    public static int device_add_user_no_permission_tip = 2132020397;
    public static int device_add_way_tips = 2132020398;
    public static int device_add_wifi_24g_tip1 = 2132020399;
    public static int device_add_wifi_24g_tip2 = 2132020400;
    public static int device_add_wifi_24g_title = 2132020401;
    public static int device_add_wifi_confirm_tip = 2132020402;
    public static int device_add_wifi_frequency_tip = 2132020403;
    public static int device_add_wifi_tip = 2132020404;
    public static int device_add_wifi_title = 2132020405;
    public static int device_add_wired_arc_tip2 = 2132020406;
    public static int device_add_wired_arc_tip3 = 2132020407;
    public static int device_add_wired_pad_step2_tip = 2132020408;
    public static int device_add_wired_step1_tip = 2132020409;
    public static int device_add_wired_step1_tip2 = 2132020410;
    public static int device_add_wired_step2_error = 2132020411;
    public static int device_add_wired_step2_error1 = 2132020412;
    public static int device_add_wired_step2_error2 = 2132020413;
    public static int device_add_wired_step2_tip = 2132020414;
    /**
     * The device_add_ group ends on the line above with 2132020414, so it spans 95 fields,
     * 2132020320 through 2132020414. Among the values in this class, a check against those two
     * bounds separates a device_add_ value from every later one.
     */
    public static int device_alarm_message_type = 2132020415;
    public static int device_alarm_sensitivity_tip = 2132020416;
    /**
     * The device_arc_ run covers 13 consecutive values, 2132020417 to 2132020429. Its gsm, lte,
     * main_power, network_cable, tamper and wifi entries follow one another purely by spelling.
     */
    public static int device_arc_accessory = 2132020417;
    public static int device_arc_add_fitting = 2132020418;
    public static int device_arc_area_detail_move = 2132020419;
    public static int device_arc_area_name = 2132020420;
    public static int device_arc_area_setting = 2132020421;
    public static int device_arc_gsm_linked_status = 2132020422;
    public static int device_arc_gsm_signal_strength = 2132020423;
    public static int device_arc_lte_linked_status = 2132020424;
    public static int device_arc_lte_signal_strength = 2132020425;
    public static int device_arc_main_power_status = 2132020426;
    public static int device_arc_network_cable_linked_status = 2132020427;
    public static int device_arc_tamper_status = 2132020428;
    public static int device_arc_wifi_linked_status = 2132020429;
    public static int device_auto_check = 2132020430;
    public static int device_auto_check_tag1 = 2132020431;
    public static int device_auto_check_tag2 = 2132020432;
    public static int device_awake_config = 2132020433;
    public static int device_battery = 2132020434;
    public static int device_bind = 2132020435;
    public static int device_brow_days = 2132020436;
    public static int device_brow_period = 2132020437;
    public static int device_button_update_tip = 2132020438;
    public static int device_buy_evidence = 2132020439;
    public static int device_buy_evidence_tips = 2132020440;
    public static int device_cancel_seeting = 2132020441;
    public static int device_cancel_share = 2132020442;
    /**
     * Seven check_pic_result values sit at 2132020443 to 2132020449. aucode_failed precedes
     * aucode_qrcode_failed because, at the first letter where they differ, 'f' (102) sorts before
     * 'q' (113).
     */
    public static int device_check_pic_result_aucode_failed = 2132020443;
    public static int device_check_pic_result_aucode_qrcode_failed = 2132020444;
    public static int device_check_pic_result_bind_self = 2132020445;
    public static int device_check_pic_result_device_bind_by_other = 2132020446;
    public static int device_check_pic_result_qrcode_failed = 2132020447;
    public static int device_check_pic_result_qrcode_inconsistent = 2132020448;
    public static int device_check_pic_result_unbind = 2132020449;
    public static int device_check_unbind_auth_code_tip = 2132020450;
    public static int device_check_unbind_go_to_bind_tip = 2132020451;
    public static int device_check_unbind_take_pic_tip = 2132020452;
    public static int device_close_privacy_mode_tip = 2132020453;
    public static int device_cloud_access_easyviewer = 2132020454;
    public static int device_cloud_access_easyviewer_tag = 2132020455;
    public static int device_cloud_access_fail = 2132020456;
    public static int device_cloud_access_tag = 2132020457;
    public static int device_cloud_update = 2132020458;
    public static int device_compatible_upgrade = 2132020459;
    /**
     * No field holds 2132020460, so from this line on a field's value is one more than its
     * position predicts. device_configed is the 141st field, at zero-based position 140, yet it
     * holds 2132020320 + 141 = 2132020461. Counting fields to derive a value is therefore off by
     * one from here to the end.
     */
    public static int device_configed = 2132020461;
    public static int device_confirm_new_psd = 2132020462;
    public static int device_connect_net_success = 2132020463;
    public static int device_cover_img = 2132020464;
    public static int device_cover_need_sn = 2132020465;
    public static int device_ddns_save_change_tip = 2132020466;
    public static int device_ddns_update_time = 2132020467;
    public static int device_deposit_code = 2132020468;
    public static int device_deposit_no_content = 2132020469;
    public static int device_detail = 2132020470;
    public static int device_detail_custom_response = 2132020471;
    public static int device_detail_default_response = 2132020472;
    public static int device_detail_linkage_video = 2132020473;
    public static int device_detail_online_status = 2132020474;
    public static int device_export_directly_save = 2132020475;
    public static int device_export_encrypt_save = 2132020476;
    public static int device_export_input_pwd_tip = 2132020477;
    public static int device_fish_eye = 2132020478;
    public static int device_fish_eye_correct = 2132020479;
    public static int device_fish_eye_vr = 2132020480;
    public static int device_fixed_lens_name = 2132020481;
    public static int device_force_change_pwd_strong = 2132020482;
    public static int device_force_change_pwd_tips = 2132020483;
    public static int device_force_change_pwd_title = 2132020484;
    public static int device_force_change_pwd_weak = 2132020485;
    /**
     * The device_function_ block runs without a break from 2132020486 to 2132020606. With 121
     * fields, it is the largest single prefix group in this class, ahead of device_add_ with 95.
     */
    public static int device_function_about_device = 2132020486;
    public static int device_function_about_ring_cancel = 2132020487;
    public static int device_function_about_ring_cancel_tips = 2132020488;
    public static int device_function_about_ringtone = 2132020489;
    public static int device_function_about_vto = 2132020490;
    public static int device_function_add_about_ring = 2132020491;
    public static int device_function_add_share_hint = 2132020492;
    public static int device_function_add_share_not_to_self = 2132020493;
    public static int device_function_add_share_tips = 2132020494;
    public static int device_function_add_shared_account = 2132020495;
    public static int device_function_alarm_config_detail = 2132020496;
    public static int device_function_alarm_push = 2132020497;
    public static int device_function_alarm_set = 2132020498;
    public static int device_function_alarm_volume = 2132020499;
    public static int device_function_alerts = 2132020500;
    public static int device_function_area_setting = 2132020501;
    public static int device_function_audio_detection_sensitivity_tip = 2132020502;
    public static int device_function_audio_detection_sensitivity_tip_new = 2132020503;
    public static int device_function_audio_detection_setting = 2132020504;
    public static int device_function_audio_detection_setting_tip = 2132020505;
    public static int device_function_audio_mutation_setting = 2132020506;
    public static int device_function_audio_mutation_setting_tip = 2132020507;
    public static int device_function_awake_setting = 2132020508;
    public static int device_function_awake_setting_time_interval = 2132020509;
    public static int device_function_awake_setting_time_interval_tip = 2132020510;
    public static int device_function_awake_setting_time_quantum = 2132020511;
    public static int device_function_awake_setting_time_quantum_tip = 2132020512;
    public static int device_function_awake_up_tip = 2132020513;
    public static int device_function_back_tips = 2132020514;
    public static int device_function_bell_setting = 2132020515;
    public static int device_function_brightness = 2132020516;
    public static int device_function_cancel_share_tips = 2132020517;
    public static int device_function_choose_mode = 2132020518;
    public static int device_function_color_temp = 2132020519;
    public static int device_function_common_load_fail = 2132020520;
    public static int device_function_delete_notification_failed_tip = 2132020521;
    public static int device_function_dusk_to_dawn = 2132020522;
    public static int device_function_dusk_to_dawn_mode_tip = 2132020523;
    public static int device_function_edit = 2132020524;
    public static int device_function_edit_save_and_login = 2132020525;
    public static int device_function_enable = 2132020526;
    public static int device_function_event_mode = 2132020527;
    public static int device_function_event_mode_tip = 2132020528;
    public static int device_function_fire_alarm = 2132020529;
    public static int device_function_floodlight_brightness_setting = 2132020530;
    public static int device_function_frame_reverse = 2132020531;
    public static int device_function_frame_reverse_tip = 2132020532;
    public static int device_function_getpirdata_fail = 2132020533;
    public static int device_function_intercom_volume = 2132020534;
    public static int device_function_keyboard_lock = 2132020535;
    public static int device_function_keyboard_lock_number = 2132020536;
    public static int device_function_keyboard_lock_number_tip = 2132020537;
    public static int device_function_keyboard_lock_text = 2132020538;
    public static int device_function_keyboard_lock_time_tip = 2132020539;
    public static int device_function_keyboard_lock_tip = 2132020540;
    /**
     * veldeRix_setting sorts before light_duration because 'S' (83) precedes '_' (95), giving
     * 2132020541 and 2132020542. The mixed-case name takes its place by byte order; a
     * case-insensitive order would put it after light_time instead.
     */
    public static int device_function_veldeRix_setting = 2132020541;
    public static int device_function_light_duration = 2132020542;
    public static int device_function_light_time = 2132020543;
    public static int device_function_manual_mode_tip2 = 2132020544;
    public static int device_function_manual_mode_tip_new = 2132020545;
    public static int device_function_motion_activation = 2132020546;
    public static int device_function_motion_activation_mode_tip = 2132020547;
    public static int device_function_motion_area = 2132020548;
    public static int device_function_motion_setting = 2132020549;
    public static int device_function_normal_set = 2132020550;
    public static int device_function_open_door_record = 2132020551;
    public static int device_function_open_door_record_no = 2132020552;
    public static int device_function_other = 2132020553;
    public static int device_function_pir_all_close_tip = 2132020554;
    public static int device_function_pir_mode = 2132020555;
    public static int device_function_pir_mode_tip = 2132020556;
    public static int device_function_pir_setting = 2132020557;
    public static int device_function_play_set = 2132020558;
    public static int device_function_ring_add_ring = 2132020559;
    public static int device_function_ring_sound_config = 2132020560;
    public static int device_function_ring_sound_config_tips = 2132020561;
    /**
     * These values follow spelling, not loudness: high is 2132020562, low is 2132020563 and silent
     * is 2132020564. Comparing two of these ints says nothing about which level is louder.
     */
    public static int device_function_ring_volume_config_high = 2132020562;
    public static int device_function_ring_volume_config_low = 2132020563;
    public static int device_function_ring_volume_config_silent = 2132020564;
    public static int device_function_schedule_mode_tip1 = 2132020565;
    public static int device_function_schedule_mode_tip_new = 2132020566;
    public static int device_function_sd_manager = 2132020567;
    public static int device_function_searchlight_setting = 2132020568;
    /**
     * Each fail/success pair sits side by side with fail first, since 'f' sorts before 's'.
     * setmode takes 2132020569 and 2132020570, settime takes 2132020572 and 2132020573, and
     * setpirdata_success falls between them at 2132020571.
     */
    public static int device_function_setmode_fail = 2132020569;
    public static int device_function_setmode_success = 2132020570;
    public static int device_function_setpirdata_success = 2132020571;
    public static int device_function_settime_fail = 2132020572;
    public static int device_function_settime_success = 2132020573;
    /**
     * The bare share name takes 2132020574, and its nine share_ variants follow through
     * 2132020583. shared_user comes last at 2132020584 because '_' (95) sorts before 'd' (100).
     */
    public static int device_function_share = 2132020574;
    public static int device_function_share_add = 2132020575;
    public static int device_function_share_be_shared = 2132020576;
    public static int device_function_share_cancel_error = 2132020577;
    public static int device_function_share_cancel_success = 2132020578;
    public static int device_function_share_has_share = 2132020579;
    public static int device_function_share_list_fail = 2132020580;
    public static int device_function_share_max = 2132020581;
    public static int device_function_share_no_user = 2132020582;
    public static int device_function_share_success = 2132020583;
    public static int device_function_shared_user = 2132020584;
    public static int device_function_siren_ring_save_fail = 2132020585;
    public static int device_function_siren_ring_save_success = 2132020586;
    public static int device_function_siren_ring_time_setting = 2132020587;
    public static int device_function_siren_sound_setting = 2132020588;
    public static int device_function_siren_switch_setfail = 2132020589;
    public static int device_function_siren_switch_setting = 2132020590;
    public static int device_function_siren_switch_tag = 2132020591;
    public static int device_function_snooze = 2132020592;
    public static int device_function_stall_value = 2132020593;
    /**
     * cold and warm sit at 2132020594 and 2132020595 by spelling alone; as with the ring volume
     * names, the order of the pair carries no meaning beyond its letters.
     */
    public static int device_function_temp_cold = 2132020594;
    public static int device_function_temp_warm = 2132020595;
    public static int device_function_update_share_tips = 2132020596;
    public static int device_function_upgrade_has_new = 2132020597;
    public static int device_function_upgrade_no_new = 2132020598;
    public static int device_function_volume = 2132020599;
    public static int device_function_whitelight_setting = 2132020600;
    public static int device_function_whitelight_switch_setfail = 2132020601;
    public static int device_function_whitelight_switch_setting = 2132020602;
    public static int device_function_whitelight_value_setting = 2132020603;
    /**
     * new2 follows new directly because a name precedes its extensions. The block's last value,
     * 2132020606, belongs to xvr_protect_tip on the line after next.
     */
    public static int device_function_xvr_protect_new = 2132020604;
    public static int device_function_xvr_protect_new2 = 2132020605;
    public static int device_function_xvr_protect_tip = 2132020606;
    public static int device_hot_pwd_tips = 2132020607;
    /**
     * device_id sorts between hot_pwd_tips and in_black_list and holds 2132020608. Like every
     * field here, it is a plain mutable static, so a store to it is seen by all readers at once,
     * and copying one field's value into another would leave two names with the same int.
     */
    public static int device_id = 2132020608;
    public static int device_in_black_list = 2132020609;
    /**
     * The device_init_ names take eleven values, 2132020610 to 2132020620. initializing comes
     * before not_init, and searching before succeed, only by spelling, so the numbers follow no
     * order of setup steps.
     */
    public static int device_init_china_tips = 2132020610;
    public static int device_init_device_model = 2132020611;
    public static int device_init_failed_by_ap_disconnect = 2132020612;
    public static int device_init_initializing = 2132020613;
    public static int device_init_not_init = 2132020614;
    public static int device_init_password_hint = 2132020615;
    public static int device_init_password_hint2 = 2132020616;
    public static int device_init_phone = 2132020617;
    public static int device_init_search_failed = 2132020618;
    public static int device_init_searching = 2132020619;
    public static int device_init_succeed = 2132020620;
    public static int device_keep_live_time = 2132020621;
    public static int device_label_from_dmss = 2132020622;
    public static int device_label_sc_code_tip = 2132020623;
    public static int device_language = 2132020624;
    public static int device_lens_name = 2132020625;
    public static int device_lens_name_is_null_tip = 2132020626;
    public static int device_limit = 2132020627;
    /**
     * The device_manager_ group holds 30 values, 2132020628 to 2132020657. The bare synchronize
     * name at 2132020654 sits between stop_synchronize at 2132020653 and synchronize_progress at
     * 2132020655, because names are compared letter by letter from the start.
     */
    public static int device_manager_confirm_stop_synchronize = 2132020628;
    public static int device_manager_continue_synchronize = 2132020629;
    public static int device_manager_device_ring_name_is_null = 2132020630;
    public static int device_manager_electronic_chime = 2132020631;
    public static int device_manager_encryption_nvr_tip = 2132020632;
    public static int device_manager_export_device_pwd_set = 2132020633;
    public static int device_manager_export_device_tips = 2132020634;
    public static int device_manager_format_fail = 2132020635;
    public static int device_manager_linkage_one_chime = 2132020636;
    public static int device_manager_list_navigation = 2132020637;
    public static int device_manager_mechanical_chime = 2132020638;
    public static int device_manager_no_about_doorbell = 2132020639;
    public static int device_manager_no_ring_tone = 2132020640;
    public static int device_manager_offline_forbid_linkage = 2132020641;
    public static int device_manager_online_add_type = 2132020642;
    public static int device_manager_quick_response_is_limit = 2132020643;
    public static int device_manager_record_reply_tip1 = 2132020644;
    public static int device_manager_record_ring_tip1 = 2132020645;
    public static int device_manager_record_ring_tip2 = 2132020646;
    public static int device_manager_relate_third_party_chime = 2132020647;
    public static int device_manager_ring_is_limit = 2132020648;
    public static int device_manager_ring_name = 2132020649;
    public static int device_manager_ring_record_again = 2132020650;
    public static int device_manager_ring_record_custom = 2132020651;
    public static int device_manager_sensitive_current = 2132020652;
    public static int device_manager_stop_synchronize = 2132020653;
    public static int device_manager_synchronize = 2132020654;
    public static int device_manager_synchronize_progress = 2132020655;
    public static int device_manager_synchronize_result = 2132020656;
    public static int device_manager_whitelightvalue_current = 2132020657;
    public static int device_matching = 2132020658;
    public static int device_mod_pwd_tip = 2132020659;
    public static int device_mod_pwd_title = 2132020660;
    public static int device_mode_switch_label = 2132020661;
    public static int device_modify_password_rule_no_sn = 2132020662;
    /**
     * The device_module_ group opens here at 2132020663 and runs to the last field at 2132020701,
     * 39 fields with no gap between them.
     */
    public static int device_module_add_tips = 2132020663;
    public static int device_module_alarm_area_title = 2132020664;
    public static int device_module_arc_deposit_ever_permission = 2132020665;
    public static int device_module_arc_select_one_room = 2132020666;
    public static int device_module_awake_device_fail = 2132020667;
    public static int device_module_awake_device_sleeping = 2132020668;
    public static int device_module_awake_device_success = 2132020669;
    public static int device_module_awake_time_add_schedule = 2132020670;
    /**
     * The awake_time names run from everyday at 2132020671 to weekend at 2132020678. weekday
     * (2132020677) and weekend land after everyday and schedule (2132020676) only because of their
     * letters.
     */
    public static int device_module_awake_time_everyday = 2132020671;
    public static int device_module_awake_time_from_to_end = 2132020672;
    public static int device_module_awake_time_interval_day = 2132020673;
    public static int device_module_awake_time_quantum_save_tip = 2132020674;
    public static int device_module_awake_time_quantum_set = 2132020675;
    public static int device_module_awake_time_schedule = 2132020676;
    public static int device_module_awake_time_weekday = 2132020677;
    public static int device_module_awake_time_weekend = 2132020678;
    /**
     * The blue_card names fill 15 values, 2132020679 to 2132020693. open_sending precedes open_way
     * because 's' sorts before 'w'. Each open_way option is then directly followed by its tip1:
     * auto at 2132020681 and auto_tip1 at 2132020682, swag at 2132020683 and swag_tip1 at
     * 2132020684.
     */
    public static int device_module_blue_card_open_sending = 2132020679;
    public static int device_module_blue_card_open_way = 2132020680;
    public static int device_module_blue_card_open_way_auto = 2132020681;
    public static int device_module_blue_card_open_way_auto_tip1 = 2132020682;
    public static int device_module_blue_card_open_way_swag = 2132020683;
    public static int device_module_blue_card_open_way_swag_tip1 = 2132020684;
    public static int device_module_blue_card_permission_tip = 2132020685;
    public static int device_module_blue_card_permission_tip2 = 2132020686;
    public static int device_module_blue_card_register_code = 2132020687;
    public static int device_module_blue_card_register_code_copy = 2132020688;
    public static int device_module_blue_card_register_code_expiration_time = 2132020689;
    public static int device_module_blue_card_register_code_user_tip = 2132020690;
    public static int device_module_blue_card_rename_fail = 2132020691;
    public static int device_module_blue_card_rename_success = 2132020692;
    public static int device_module_blue_card_setting = 2132020693;
    public static int device_module_change_device_password_sc_tip = 2132020694;
    public static int device_module_close = 2132020695;
    public static int device_module_common_ignore = 2132020696;
    public static int device_module_common_title_hour = 2132020697;
    /**
     * The tips variant directly follows this entry at 2132020699, as every extension of a name
     * does when no other name sorts between them.
     */
    public static int device_module_custom_video_encryption = 2132020698;
    public static int device_module_custom_video_encryption_tips = 2132020699;
    public static int device_module_deposit_customize_show = 2132020700;
    /**
     * Highest value in the class. As the 381st field, at zero-based position 380, it holds
     * 2132020320 + 381 = 2132020701, one above its position because 2132020460 is left unassigned.
     */
    public static int device_module_deposit_customize_time = 2132020701;
  /**
   * The external_ run holds 2132021103 through 2132021121, one apart in the order the names sort.
   * It comes first in the file yet has the largest values, starting one past
   * exposed_dropdown_menu_content_description (2132021102) at the bottom. File position therefore
   * says nothing about value order.
   */
  public static int external_contact_closed = 2132021103;

  public static int external_contact_is_open = 2132021104;

  public static int external_detector = 2132021105;

  public static int external_detector_access = 2132021106;

  public static int external_detector_setting = 2132021107;

  /**
   * start (2132021108) and stop (2132021109) sit one apart only because "start" sorts before
   * "stop". Nothing here pairs them, so choose between them by naming each field rather than by
   * adding one to the start id.
   */
  public static int external_exalarm_start = 2132021108;

  public static int external_exalarm_stop = 2132021109;

  public static int external_input_link = 2132021110;

  /**
   * The four lid fields run from 2132021111 to 2132021114 in character order: closed, is_open,
   * was_closed, was_open. The two pairs are not interleaved, so lid_is_open is lid_closed plus one
   * but lid_was_open is lid_closed plus three.
   */
  public static int external_lid_closed = 2132021111;

  public static int external_lid_is_open = 2132021112;

  public static int external_lid_was_closed = 2132021113;

  public static int external_lid_was_open = 2132021114;

  /**
   * The five power_ fields are consecutive from 2132021115 to 2132021119. status (…117) precedes
   * supply (…118) because 't' sorts before 'u' at the second letter.
   */
  public static int external_power_failure = 2132021115;

  public static int external_power_restored = 2132021116;

  public static int external_power_status = 2132021117;

  public static int external_power_supply = 2132021118;

  public static int external_power_test = 2132021119;

  public static int external_tamper = 2132021120;

  /**
   * This field holds 2132021121, the largest value in the class, and
   * device_module_deposit_time_input_limit holds 2132020702, the smallest. Every id here lies in
   * that closed range of 420 values, and 399 of those values are held by a field.
   */
  public static int external_tamper_state = 2132021121;

  /**
   * From here to the end of the file the values ascend from 2132020702 to 2132021102. The
   * external_ run starts at 2132021103, so no two fields share a value. A new field must keep that
   * true, because code that receives only the int cannot tell two names with the same value apart.
   */
  public static int device_module_deposit_time_input_limit = 2132020702;

  public static int device_module_deposit_time_limit = 2132020703;

  public static int device_module_deposit_time_tip = 2132020704;

  public static int device_module_device_access_channel_num = 2132020705;

  public static int device_module_device_add_type = 2132020706;

  public static int device_module_device_alarm_operation = 2132020707;

  public static int device_module_device_alarm_operation_tips = 2132020708;

  public static int device_module_device_arc_deposit_receive_msg = 2132020709;

  public static int device_module_device_can_access_channel_num = 2132020710;

  public static int device_module_device_card_input_pwd_tip = 2132020711;

  public static int device_module_device_channel = 2132020712;

  public static int device_module_device_deposit_support_company = 2132020713;

  public static int device_module_device_deposit_time = 2132020714;

  public static int device_module_device_health_diagnosis = 2132020715;

  public static int device_module_device_health_diagnosis_video_audio_tips = 2132020716;

  public static int device_module_device_name = 2132020717;

  public static int device_module_device_pwd = 2132020718;

  public static int device_module_device_scan_qr = 2132020719;

  public static int device_module_device_scan_sn_qr = 2132020720;

  public static int device_module_door_access_get_temp_password_fail = 2132020721;

  public static int device_module_door_access_password_expire = 2132020722;

  public static int device_module_door_access_recreate_password = 2132020723;

  public static int device_module_door_access_select_end_time = 2132020724;

  public static int device_module_door_access_select_start_time = 2132020725;

  public static int device_module_door_access_set_temp_password_fail = 2132020726;

  /**
   * The three interval tips hold 2132020727, 2132020728 and 2132020729 in character order.
   * max_30_tip precedes max_tip because '3' sorts before 't', and max comes before mim because 'a'
   * precedes 'i'. Digits in a name are compared as characters, not as numbers.
   */
  public static int device_module_door_access_temp_password_time_interval_max_30_tip = 2132020727;

  public static int device_module_door_access_temp_password_time_interval_max_tip = 2132020728;

  public static int device_module_door_access_temp_password_time_interval_mim_tip = 2132020729;

  public static int device_module_door_access_temporary_password = 2132020730;

  public static int device_module_door_access_temporary_password_tip = 2132020731;

  /**
   * The four device_module_door_ ids from always_close to open are contiguous, 2132020732 to
   * 2132020735. Nothing here ties a state to an offset, so each must still be named.
   */
  public static int device_module_door_always_close = 2132020732;

  public static int device_module_door_always_open = 2132020733;

  public static int device_module_door_normal = 2132020734;

  public static int device_module_door_open = 2132020735;

  public static int device_module_fill_light_config = 2132020736;

  public static int device_module_function_alarm_out_tips = 2132020737;

  public static int device_module_function_deposit_tips = 2132020738;

  public static int device_module_function_share_tips = 2132020739;

  /**
   * device_module_i_know (2132020740) precedes device_module_input_password_title (2132020741)
   * because '_' (code 95) is lower than 'n' (code 110).
   */
  public static int device_module_i_know = 2132020740;

  public static int device_module_input_password_title = 2132020741;

  public static int device_module_input_password_title_hint = 2132020742;

  public static int device_module_load_more = 2132020743;

  public static int device_module_local_device_cancel_push_alarm_tip = 2132020744;

  public static int device_module_modify_deposit_service = 2132020745;

  public static int device_module_msg_notification = 2132020746;

  public static int device_module_mtu_of_device = 2132020747;

  public static int device_module_mtu_of_phone = 2132020748;

  public static int device_module_mtu_set_tip = 2132020749;

  public static int device_module_mtu_title = 2132020750;

  public static int device_module_no_access_control_device = 2132020751;

  public static int device_module_no_bell = 2132020752;

  public static int device_module_no_device_tip = 2132020753;

  public static int device_module_no_device_tip_lead = 2132020754;

  public static int device_module_no_search_device_tip = 2132020755;

  public static int device_module_open = 2132020756;

  public static int device_module_pgm_title_name = 2132020757;

  public static int device_module_preview_config = 2132020758;

  public static int device_module_resolution_ratio = 2132020759;

  public static int device_module_ringtone = 2132020760;

  public static int device_module_rtsp_over_tls = 2132020761;

  public static int device_module_save_alarm_sound_tip = 2132020762;

  public static int device_module_select_all = 2132020763;

  public static int device_module_set_awake_time_quantum_tip = 2132020764;

  public static int device_module_setting_connecting_wifi = 2132020765;

  public static int device_module_setting_current_wifi = 2132020766;

  public static int device_module_setting_device_offline = 2132020767;

  public static int device_module_setting_get_wifi_empty = 2132020768;

  public static int device_module_setting_join_wifi = 2132020769;

  public static int device_module_setting_phone_no_wifi = 2132020770;

  public static int device_module_start_alarmbox = 2132020771;

  public static int device_module_stream_config = 2132020772;

  public static int device_module_time_pick_end_date = 2132020773;

  public static int device_module_time_pick_start_date = 2132020774;

  public static int device_module_time_pick_start_date_tips = 2132020775;

  public static int device_module_time_zone_tip = 2132020776;

  public static int device_module_unselect_all = 2132020777;

  public static int device_module_video_frame_rate = 2132020778;

  /**
   * video_frame_rate (2132020778) comes first as the prefix of the names after it, and _25fps,
   * _30fps and _tip follow at 779, 780 and 781 because '2' < '3' < 't'. The 25 and 30 in these
   * names play no part in the values.
   */
  public static int device_module_video_frame_rate_25fps = 2132020779;

  public static int device_module_video_frame_rate_30fps = 2132020780;

  public static int device_module_video_frame_rate_tip = 2132020781;

  public static int device_module_vth_call = 2132020782;

  public static int device_module_vth_custom_defence = 2132020783;

  public static int device_module_vth_sleeping_defence = 2132020784;

  public static int device_module_web_asc_door = 2132020785;

  public static int device_module_web_asc_door_no_tip = 2132020786;

  public static int device_module_web_asc_door_num = 2132020787;

  public static int device_module_web_control_blue_card = 2132020788;

  /**
   * device_moudle_clouddev_othershare sorts after every device_module_ name because, in the word
   * after device_, 'u' follows 'd' at the third letter. It sorts before device_move because 'u'
   * precedes 'v'. That gives 2132020789, 2132020790 and 2132020791 in order.
   */
  public static int device_moudle_clouddev_othershare = 2132020789;

  public static int device_moudle_clouddev_prefiex = 2132020790;

  public static int device_move = 2132020791;

  public static int device_mudule_dvice_filter_all_type = 2132020792;

  public static int device_name_exist = 2132020793;

  public static int device_net_config_error_tips = 2132020794;

  public static int device_not_config = 2132020795;

  public static int device_operate_lens_tip = 2132020796;

  public static int device_operation_tips2 = 2132020797;

  public static int device_part_glassbreak_checked_tip1 = 2132020798;

  public static int device_part_glassbreak_checked_tip2 = 2132020799;

  public static int device_password_rule = 2132020800;

  /**
   * password_rule (2132020800) leads its group as the shortest name, and combine_1, combine_2 and
   * length follow at 801, 802 and 803.
   */
  public static int device_password_rule_combine_1 = 2132020801;

  public static int device_password_rule_combine_2 = 2132020802;

  public static int device_password_rule_length = 2132020803;

  public static int device_pir_light = 2132020804;

  public static int device_pir_siren_light = 2132020805;

  public static int device_please_input_lens_name_tip = 2132020806;

  public static int device_privacy_mode_close = 2132020807;

  public static int device_privacy_mode_open = 2132020808;

  public static int device_privacy_mode_tip = 2132020809;

  public static int device_ptz_control = 2132020810;

  public static int device_ptz_control_aperture = 2132020811;

  public static int device_ptz_control_zoom = 2132020812;

  public static int device_ptz_preset_title = 2132020813;

  /**
   * pwd_rule_admin, max and min are consecutive from 2132020814 to 2132020816. They are ids, not
   * limits, so comparing them as numbers compares only their positions and says nothing about any
   * password length.
   */
  public static int device_pwd_rule_admin = 2132020814;

  public static int device_pwd_rule_max = 2132020815;

  public static int device_pwd_rule_min = 2132020816;

  public static int device_rain_brush = 2132020817;

  public static int device_rain_brush_play_once = 2132020818;

  public static int device_record_save_tip = 2132020819;

  public static int device_restart = 2132020820;

  public static int device_restart_success = 2132020821;

  public static int device_rotating_lens_name = 2132020822;

  public static int device_sc_code = 2132020823;

  /**
   * five_tip takes 2132020824 and six_tip takes 2132020825 because 'f' precedes 's'. The spelled
   * numbers do not set the order, so a choice keyed on a count must name each field.
   */
  public static int device_schedule_time_limit_five_tip = 2132020824;

  public static int device_schedule_time_limit_six_tip = 2132020825;

  public static int device_search_local = 2132020826;

  public static int device_set_new_psd = 2132020827;

  public static int device_setting_4g_info_imei_title = 2132020828;

  public static int device_setting_4g_info_item_title = 2132020829;

  public static int device_setting_4g_info_sim_number_title = 2132020830;

  public static int device_setting_auto_tracking = 2132020831;

  public static int device_setting_auto_tracking_tips = 2132020832;

  public static int device_setting_background_update = 2132020833;

  public static int device_setting_background_update_tip = 2132020834;

  public static int device_setting_clear_notification = 2132020835;

  public static int device_setting_clear_notification_tip = 2132020836;

  public static int device_setting_detection_rules = 2132020837;

  public static int device_setting_detection_time_section = 2132020838;

  public static int device_setting_device_language_desc = 2132020839;

  public static int device_setting_go_home_page = 2132020840;

  public static int device_setting_intelligent_detection = 2132020841;

  public static int device_setting_intelligent_detection_tips = 2132020842;

  public static int device_setting_intelligent_motion_area = 2132020843;

  public static int device_setting_low_battery = 2132020844;

  public static int device_setting_low_battery_tip = 2132020845;

  public static int device_setting_new_firmware_available = 2132020846;

  public static int device_setting_new_firmware_available_4g_tip = 2132020847;

  public static int device_setting_new_firmware_available_tip = 2132020848;

  public static int device_setting_no_reminder_tip = 2132020849;

  public static int device_setting_no_sim_card = 2132020850;

  public static int device_setting_pin_code_title = 2132020851;

  public static int device_setting_power_off_check_delay_desc = 2132020852;

  public static int device_setting_privacy_mode_tips = 2132020853;

  public static int device_setting_privacy_time_section = 2132020854;

  public static int device_setting_privacy_time_section_tip = 2132020855;

  public static int device_setting_retry_upgrade = 2132020856;

  public static int device_setting_roaming_title = 2132020857;

  public static int device_setting_upgrade_device_reboot_tip = 2132020858;

  public static int device_setting_upgrade_download_device = 2132020859;

  public static int device_setting_upgrade_fail_tip = 2132020860;

  public static int device_setting_upgrade_firmware_tip = 2132020861;

  public static int device_setting_upgrade_query_fail = 2132020862;

  public static int device_setting_upgrade_query_fail_tip = 2132020863;

  public static int device_setting_upgrade_success_tip = 2132020864;

  public static int device_setting_wide_dynamic = 2132020865;

  public static int device_setting_wide_dynamic_tips = 2132020866;

  public static int device_setting_working_mode = 2132020867;

  /**
   * device_settings_cloud_upgrade (2132020868) follows device_setting_working_mode (2132020867)
   * because '_' has a lower code than 's'. The whole device_setting_ group therefore comes before
   * the device_settings_ group.
   */
  public static int device_settings_cloud_upgrade = 2132020868;

  public static int device_settings_cloud_upgrade_current_version = 2132020869;

  public static int device_settings_cloud_upgrade_download = 2132020870;

  public static int device_settings_cloud_upgrade_get_state_error = 2132020871;

  public static int device_settings_cloud_upgrade_hints = 2132020872;

  public static int device_settings_cloud_upgrade_installing = 2132020873;

  public static int device_settings_cloud_upgrade_no_sup = 2132020874;

  public static int device_settings_cloud_upgrade_no_update = 2132020875;

  public static int device_settings_cloud_upgrade_no_version = 2132020876;

  public static int device_settings_cloud_upgrade_success = 2132020877;

  public static int device_settings_cloud_upgrade_upgrading = 2132020878;

  public static int device_settings_cloud_upgrading = 2132020879;

  public static int device_settings_more_setting_title = 2132020880;

  public static int device_settings_set_customization = 2132020881;

  public static int device_show_password_tips = 2132020882;

  public static int device_signature_timeout_error_tip = 2132020883;

  /**
   * signal_0 through signal_5 hold 2132020884 to 2132020889 with no break, so signal_0 plus n
   * equals signal_n for n from 0 to 5. For n = 3 that gives 2132020887, the value of signal_3. An
   * n of 6 lands on device_sn (2132020890) and -1 lands on device_signature_timeout_error_tip
   * (2132020883).
   */
  public static int device_sim_card_signal_0 = 2132020884;

  public static int device_sim_card_signal_1 = 2132020885;

  public static int device_sim_card_signal_2 = 2132020886;

  public static int device_sim_card_signal_3 = 2132020887;

  public static int device_sim_card_signal_4 = 2132020888;

  public static int device_sim_card_signal_5 = 2132020889;

  public static int device_sn = 2132020890;

  /**
   * config (2132020891) precedes config_net (2132020892) because a name that is a prefix of
   * another sorts first. The soft_ap group then runs without a break to wifi_connected_next at
   * 2132020918.
   */
  public static int device_soft_ap_config = 2132020891;

  public static int device_soft_ap_config_net = 2132020892;

  public static int device_soft_ap_current_wifi = 2132020893;

  public static int device_soft_ap_exit_tips = 2132020894;

  public static int device_soft_ap_go_wifi_config = 2132020895;

  public static int device_soft_ap_init = 2132020896;

  /**
   * The step names run from step1_instruction at 2132020897 to step8_device_name_null at
   * 2132020917. step3 has no entry and step4 has three, so a step number does not map to a fixed
   * offset from step1.
   */
  public static int device_soft_ap_step1_instruction = 2132020897;

  public static int device_soft_ap_step1_open_device_wifi = 2132020898;

  public static int device_soft_ap_step2_connect_device_wfi = 2132020899;

  public static int device_soft_ap_step2_connect_wifi_tips = 2132020900;

  public static int device_soft_ap_step2_getinfo_failed = 2132020901;

  public static int device_soft_ap_step2_no_wifi = 2132020902;

  public static int device_soft_ap_step2_no_wifi_state = 2132020903;

  public static int device_soft_ap_step4_arc_tips1 = 2132020904;

  public static int device_soft_ap_step4_error_nowifi = 2132020905;

  public static int device_soft_ap_step4_error_pwderror = 2132020906;

  public static int device_soft_ap_step5_wifi_list_none = 2132020907;

  public static int device_soft_ap_step5_wifi_list_select = 2132020908;

  public static int device_soft_ap_step5_wifi_list_tips1 = 2132020909;

  public static int device_soft_ap_step5_wifi_list_tips2 = 2132020910;

  public static int device_soft_ap_step6_edit_ssid_name = 2132020911;

  public static int device_soft_ap_step6_edit_ssid_network_pwd = 2132020912;

  public static int device_soft_ap_step7_confirm_error_tips1 = 2132020913;

  public static int device_soft_ap_step7_confirm_error_tips2 = 2132020914;

  public static int device_soft_ap_step7_confirm_net_confirm = 2132020915;

  public static int device_soft_ap_step7_confirm_net_tips = 2132020916;

  public static int device_soft_ap_step8_device_name_null = 2132020917;

  public static int device_soft_ap_wifi_connected_next = 2132020918;

  /**
   * Uninitialized (2132020919) precedes crash (2132020920) because uppercase letters have lower
   * codes than lowercase ones. The order is by character code, not case-insensitive.
   */
  public static int device_status_Uninitialized = 2132020919;

  public static int device_status_crash = 2132020920;

  public static int device_status_ip_abnormal = 2132020921;

  public static int device_status_linkable = 2132020922;

  public static int device_storage_type_name = 2132020923;

  public static int device_talk_close = 2132020924;

  public static int device_talk_open = 2132020925;

  public static int device_top = 2132020926;

  public static int device_top_cancel = 2132020927;

  public static int device_top_cancel_tip = 2132020928;

  public static int device_top_tip = 2132020929;

  /**
   * The same rule places WIFI_PT at 2132020930 ahead of a42 at 2132020931. The device_type_ group
   * ends with xvr at 2132020954.
   */
  public static int device_type_WIFI_PT = 2132020930;

  public static int device_type_a42 = 2132020931;

  public static int device_type_alarm_hub = 2132020932;

  public static int device_type_alarm_hub2 = 2132020933;

  public static int device_type_alarm_main = 2132020934;

  public static int device_type_asc = 2132020935;

  public static int device_type_ball = 2132020936;

  public static int device_type_c26 = 2132020937;

  public static int device_type_door_access = 2132020938;

  public static int device_type_dvr = 2132020939;

  public static int device_type_f46 = 2132020940;

  public static int device_type_floodlight = 2132020941;

  public static int device_type_h2c = 2132020942;

  public static int device_type_h3b = 2132020943;

  public static int device_type_in_black_list = 2132020944;

  public static int device_type_ivss = 2132020945;

  public static int device_type_l26 = 2132020946;

  public static int device_type_smoke = 2132020947;

  public static int device_type_vth = 2132020948;

  public static int device_type_wifi = 2132020949;

  public static int device_type_wiless_camera = 2132020950;

  public static int device_type_wired = 2132020951;

  public static int device_type_wired_camera = 2132020952;

  public static int device_type_wireless = 2132020953;

  public static int device_type_xvr = 2132020954;

  /**
   * The device_unbind_ group is contiguous from 2132020955 to 2132020985, 31 ids. Its numbered
   * pairs sit one apart, such as pwd_tip_1 at 2132020969 and pwd_tip_2 at 2132020970.
   */
  public static int device_unbind_authocode_over_time = 2132020955;

  public static int device_unbind_by_pwd = 2132020956;

  public static int device_unbind_by_pwd_input = 2132020957;

  public static int device_unbind_by_system = 2132020958;

  public static int device_unbind_change_auth_code = 2132020959;

  public static int device_unbind_detail_tag_pic = 2132020960;

  public static int device_unbind_device_status_error = 2132020961;

  public static int device_unbind_disclaimer_tip = 2132020962;

  public static int device_unbind_done_tip_1 = 2132020963;

  public static int device_unbind_done_tip_2 = 2132020964;

  public static int device_unbind_done_title_2 = 2132020965;

  public static int device_unbind_lost_pwd = 2132020966;

  public static int device_unbind_no_record = 2132020967;

  public static int device_unbind_pic_upload_failed = 2132020968;

  public static int device_unbind_pwd_tip_1 = 2132020969;

  public static int device_unbind_pwd_tip_2 = 2132020970;

  public static int device_unbind_reupload = 2132020971;

  public static int device_unbind_rightnow = 2132020972;

  public static int device_unbind_sn_code_illegal = 2132020973;

  public static int device_unbind_submit_agree = 2132020974;

  public static int device_unbind_submit_audit = 2132020975;

  public static int device_unbind_submit_gesture_info = 2132020976;

  public static int device_unbind_submit_gesture_title = 2132020977;

  public static int device_unbind_submit_tag_info = 2132020978;

  public static int device_unbind_submit_upload = 2132020979;

  public static int device_unbind_take_pic_rescan = 2132020980;

  public static int device_unbind_take_pic_reshoot = 2132020981;

  public static int device_unbind_take_pic_tip = 2132020982;

  public static int device_unbind_take_pic_tip2 = 2132020983;

  public static int device_unbind_tips = 2132020984;

  public static int device_unbind_type_alert_tip = 2132020985;

  public static int device_upgrade_alreay_latest_version = 2132020986;

  public static int device_volume = 2132020987;

  public static int device_wifi_network = 2132020988;

  public static int device_working_mode_awake = 2132020989;

  public static int device_working_mode_config = 2132020990;

  public static int device_working_mode_energy_conservation = 2132020991;

  public static int device_working_mode_normal = 2132020992;

  /**
   * This field ends an unbroken run of 292 ids starting at 2132020702. dialog_add_or_not holds
   * 2132020996, three higher, so no id past this point can be reached from an earlier one by
   * counting.
   */
  public static int deviec_add_failed_reason = 2132020993;

  public static int dialog_add_or_not = 2132020996;

  public static int dialog_agree_agree = 2132020997;

  public static int dialog_edit_text_empty_tip = 2132020998;

  public static int dialog_keypad_upgrade_msg = 2132020999;

  public static int dialog_keypad_upgrade_title = 2132021000;

  public static int dialog_snooze_alerts = 2132021001;

  public static int dingdong = 2132021002;

  public static int dis_link = 2132021003;

  public static int disarm_link = 2132021004;

  public static int disarm_status_disabled = 2132021005;

  public static int disarm_status_link = 2132021006;

  public static int disarm_status_link_tip = 2132021007;

  /**
   * disarmed_by and disarmed_by_schedule (2132021008, 2132021009) follow the disarm_status_ fields
   * because '_' precedes 'e' at the seventh character.
   */
  public static int disarmed_by = 2132021008;

  public static int disarmed_by_schedule = 2132021009;

  public static int disarmed_using = 2132021010;

  public static int disk_format_storage = 2132021011;

  public static int disturb_message_remind = 2132021012;

  public static int disturb_message_remind_tip = 2132021013;

  public static int disturb_time_settings = 2132021014;

  /**
   * The value rises by three after this field, to 2132021018 for door_alarm, so no field in this
   * class holds 2132021016 or 2132021017.
   */
  public static int dolynk_pass_privacy_policy = 2132021015;

  public static int door_alarm = 2132021018;

  public static int door_alarm_linkage = 2132021019;

  public static int door_alarm_setting = 2132021020;

  public static int door_calling_title = 2132021021;

  public static int door_cancel_prepush = 2132021022;

  public static int door_db_login_tips = 2132021023;

  public static int door_db_tips = 2132021024;

  public static int door_detector_setting = 2132021025;

  public static int door_device_other_connection_type = 2132021026;

  public static int door_magnetism_chime_tip = 2132021027;

  public static int door_open_makesure = 2132021028;

  public static int door_paas_talk_pwd_error = 2132021029;

  public static int door_quick_response = 2132021030;

  public static int door_ringtone_audio = 2132021031;

  public static int door_time_out = 2132021032;

  public static int door_us_db_tips = 2132021033;

  public static int double_button = 2132021034;

  public static int double_press = 2132021035;

  public static int download_image_error = 2132021036;

  public static int download_tip_go = 2132021037;

  public static int download_to_album_success = 2132021038;

  public static int download_update = 2132021039;

  public static int downlolc_Tip = 2132021040;

  public static int drawer_layout_visual = 2132021041;

  public static int drop_down_refresh = 2132021042;

  public static int duration_of_alarm_tone = 2132021043;

  public static int easyviewlite_download_tips = 2132021044;

  public static int edit_collection_point_page_title = 2132021045;

  public static int edit_favorite_name = 2132021046;

  public static int edited_by_manager = 2132021047;

  /**
   * emailHintText (2132021048) falls between edited_by_manager and emap_channel_notbind because
   * its characters are compared one by one. 'd' < 'm' settles the first comparison and 'i' < 'p'
   * the second, and its uppercase letters come after the point where it differs.
   */
  public static int emailHintText = 2132021048;

  public static int emap_channel_notbind = 2132021049;

  public static int emap_chn_already_bind = 2132021050;

  public static int emap_image_invalid = 2132021051;

  public static int emap_save_failed = 2132021052;

  public static int emap_save_success = 2132021053;

  public static int emap_unnamed = 2132021054;

  public static int emergency_test = 2132021055;

  /**
   * This field holds 2132021056 and enable_control_tip holds 2132021058, a step of two, so no
   * field here holds 2132021057.
   */
  public static int emptyDeviceName = 2132021056;

  public static int enable_control_tip = 2132021058;

  public static int enable_control_tip_alarmbell = 2132021059;

  public static int enable_tip_value_close = 2132021060;

  public static int enable_tip_value_open = 2132021061;

  public static int enable_value_close = 2132021062;

  public static int enable_value_exclude_dismantle = 2132021063;

  public static int enable_value_open = 2132021064;

  public static int encrypt_str = 2132021065;

  public static int enter_defence_45second_tip = 2132021066;

  public static int enter_defence_tip1 = 2132021067;

  public static int enter_detector_test = 2132021068;

  public static int enter_exit_defence_sound_tip = 2132021069;

  /**
   * The four numbered error_ fields hold 2132021070 to 2132021073 in digit order: 10006, 12309,
   * 12310, 15005. That order agrees with numeric order because all four numbers have five digits.
   * The value then jumps by four to error_icon_content_description at 2132021077.
   */
  public static int error_10006_global_user_lock_request_frequently = 2132021070;

  public static int error_12309_third_account_is_binded = 2132021071;

  public static int error_12310_third_unbind_not_pair = 2132021072;

  public static int error_15005_verify_code_send_failed = 2132021073;

  public static int error_icon_content_description = 2132021077;

  public static int error_ip_address = 2132021078;

  public static int error_network_disconnect = 2132021079;

  /**
   * evaluate_failed starts a run of eight at 2132021084, five above error_network_disconnect
   * (2132021079). The run ends at exit_defence_tip2, 2132021091.
   */
  public static int evaluate_failed = 2132021084;

  public static int event_flag = 2132021085;

  public static int event_linkage_light_strip_setting_label = 2132021086;

  public static int event_linkage_velderix_setting_top_tip = 2132021087;

  public static int event_time_before_after_cannot_be_0 = 2132021088;

  public static int exceptionMessage = 2132021089;

  public static int exit_defence_tip1 = 2132021090;

  public static int exit_defence_tip2 = 2132021091;

  /**
   * The value jumps by ten here to 2132021101, the largest rise between neighbours in the file.
   * The field after it holds 2132021102, the value just below the external_ run at the top.
   */
  public static int export_log_and_share = 2132021101;

  public static int exposed_dropdown_menu_content_description = 2132021102;
    /**
     * First and lowest value in the table. Because these fields are static but not final, they are
     * not compile-time constants. The compiler does not copy 2132021122 into callers, each read
     * fetches the field's current value, and such a field cannot be used as a case label in a
     * switch statement, which needs constant expressions.
     */
    public static int external_tamper_type = 2132021122;
    public static int external_tamper_wiring_type = 2132021123;
    public static int eye_correct_mode_close = 2132021124;
    public static int eye_correct_mode_open = 2132021125;
    public static int eye_vr_mode_close = 2132021126;
    public static int eye_vr_mode_open = 2132021127;
    public static int fab_transformation_scrim_behavior = 2132021128;
    public static int fab_transformation_sheet_behavior = 2132021129;
    public static int face_detail_more = 2132021130;
    public static int face_detect_detail_ori_loss = 2132021131;
    /**
     * The values run without holes from 2132021122 up to 2132021131 in the field above; this field
     * jumps to 2132021134, so no field in this class holds 2132021132 or 2132021133. Adding 1 to a
     * value is therefore not guaranteed to land on another field here.
     */
    public static int face_result_beard = 2132021134;
    public static int face_result_beard_have = 2132021135;
    public static int face_result_beard_no = 2132021136;
    public static int face_result_expression = 2132021137;
    public static int face_result_expression_angry = 2132021138;
    public static int face_result_expression_calm = 2132021139;
    public static int face_result_expression_confused = 2132021140;
    public static int face_result_expression_disgusted = 2132021141;
    public static int face_result_expression_happy = 2132021142;
    public static int face_result_expression_sad = 2132021143;
    public static int face_result_expression_scared = 2132021144;
    public static int face_result_expression_smile = 2132021145;
    public static int face_result_expression_surprised = 2132021146;
    public static int face_result_glasses = 2132021147;
    public static int face_result_has_glasses = 2132021148;
    public static int face_result_masks = 2132021149;
    public static int face_result_masks_have = 2132021150;
    public static int face_result_masks_no = 2132021151;
    public static int face_result_no_glasses = 2132021152;
    public static int face_result_sex = 2132021153;
    public static int face_result_sex_man = 2132021154;
    public static int face_result_sex_woman = 2132021155;
    public static int facedb_name = 2132021156;
    public static int failed_reason_solve2 = 2132021157;
    public static int failed_reason_solve2_new = 2132021158;
    public static int failed_reason_solve3 = 2132021159;
    public static int failed_reason_tip1 = 2132021160;
    public static int failed_reason_tip2 = 2132021161;
    public static int failed_reason_tip3 = 2132021162;
    public static int failed_switch_off_by_desc = 2132021163;
    public static int failed_switch_on_by_desc = 2132021164;
    /**
     * The value jumps from 2132021164 in the field above to 2132021169, so the four values
     * 2132021165 through 2132021168 belong to no field in this class.
     */
    public static int fault_arm = 2132021169;
    public static int fault_detection = 2132021170;
    public static int fault_type_lock = 2132021171;
    public static int fault_type_power = 2132021172;
    public static int fav_channel_fail = 2132021173;
    public static int fav_channel_success = 2132021174;
    public static int fav_choose_channel = 2132021175;
    public static int fav_choose_channel_tag = 2132021176;
    public static int fav_choose_channel_tip = 2132021177;
    public static int fav_delete_tips = 2132021178;
    public static int fav_name = 2132021179;
    public static int fav_no_device_tips = 2132021180;
    public static int fav_save_max_camera = 2132021181;
    public static int fav_success = 2132021182;
    public static int favorite_channel_maxnum = 2132021183;
    public static int favorite_file_create = 2132021184;
    public static int favorite_file_create_title = 2132021185;
    public static int favorite_play = 2132021186;
    /**
     * The value skips 2132021187: the field above holds 2132021186 and this one 2132021188, so a
     * lookup of 2132021187 against this class finds no name.
     */
    public static int feedback_agree = 2132021188;
    public static int feedback_contact = 2132021189;
    public static int feedback_may = 2132021190;
    public static int feedback_more_picture = 2132021191;
    public static int feedback_must = 2132021192;
    public static int feedback_opinion = 2132021193;
    public static int feedback_upimg_tip = 2132021194;
    /**
     * The value jumps by 8, from 2132021194 to 2132021202, leaving the seven values 2132021195
     * through 2132021201 without a field here.
     */
    public static int fill_light_wheel_picker_tips = 2132021202;
    public static int filter_black_white_effect = 2132021203;
    public static int filter_cool_effect = 2132021204;
    public static int filter_dispersion_effect = 2132021205;
    public static int filter_mirror_effect = 2132021206;
    public static int filter_mosaic_effect = 2132021207;
    public static int filter_negative_effect = 2132021208;
    /**
     * The widest hole in the table: the field above holds 2132021208 and this one 2132021219, so
     * the ten values 2132021209 through 2132021218 are unused here. From this field on, the values
     * are consecutive for 110 fields, ending at 2132021328 in
     * general_setting_default_preview_tips.
     */
    public static int fire_detected = 2132021219;
    public static int fire_detected_msg = 2132021220;
    public static int first_ip = 2132021221;
    public static int first_ip_can_not_be_empty = 2132021222;
    public static int first_ip_not_right = 2132021223;
    public static int first_module_new_splash_guide_tips_one_1 = 2132021224;
    public static int first_module_new_splash_guide_tips_one_2 = 2132021225;
    public static int first_module_new_splash_guide_tips_one_3 = 2132021226;
    public static int first_module_new_splash_guide_tips_one_4 = 2132021227;
    public static int first_module_new_splash_guide_tips_second_1 = 2132021228;
    public static int first_module_new_splash_guide_tips_second_2 = 2132021229;
    public static int first_module_new_splash_guide_tips_second_3 = 2132021230;
    public static int first_module_new_splash_guide_tips_second_4 = 2132021231;
    public static int first_port_can_not_be_empty = 2132021232;
    public static int fish_eye_vr_tip = 2132021233;
    public static int fisheye_end = 2132021234;
    public static int fisheye_start = 2132021235;
    public static int fix_device_function_motion_setting = 2132021236;
    public static int flutter_mobile_login_for_user_pwd = 2132021237;
    public static int follow_system = 2132021238;
    public static int follow_system_tip = 2132021239;
    public static int forbidden_heart_distance = 2132021240;
    public static int force_arming = 2132021241;
    public static int formate_disk = 2132021242;
    public static int fri = 2132021243;
    public static int fri_week = 2132021244;
    /**
     * Field names are case-sensitive in Java, so mixed-case names such as this one must be
     * referenced exactly as spelled. A field with the same letters in another case would be a
     * separate field with its own value.
     */
    public static int fun_E_MAP = 2132021245;
    public static int fun_alarm_box = 2132021246;
    public static int fun_alarm_box_manager = 2132021247;
    public static int fun_alarm_manager = 2132021248;
    public static int fun_alarm_trigger_auto = 2132021249;
    public static int fun_commonly_used = 2132021250;
    public static int fun_dev_manage = 2132021251;
    public static int fun_event_list = 2132021252;
    public static int fun_favorite = 2132021253;
    public static int fun_feedback = 2132021254;
    public static int fun_gateway_info = 2132021255;
    public static int fun_gateway_part_info = 2132021256;
    public static int fun_home = 2132021257;
    public static int fun_local_config = 2132021258;
    public static int fun_message_center = 2132021259;
    public static int fun_playback = 2132021260;
    public static int fun_push_config = 2132021261;
    public static int fun_soundonly = 2132021262;
    public static int fun_subscribe = 2132021263;
    public static int function_alarm_sound_tips = 2132021264;
    public static int function_defense_set_tips = 2132021265;
    public static int function_delete_with_converter_deposit = 2132021266;
    public static int function_delete_with_deposit1 = 2132021267;
    public static int function_delete_with_deposit2 = 2132021268;
    public static int function_notifi_tips = 2132021269;
    public static int function_quick_responese_tips = 2132021270;
    public static int function_sub_multi = 2132021271;
    public static int function_sub_tips = 2132021272;
    /**
     * Another mixed-case name; it sits inside the consecutive run, so its value 2132021273 is
     * exactly one more than the field above it (2132021272).
     */
    public static int gDMSSHD = 2132021273;
    public static int gDMSSHDLite = 2132021274;
    public static int gDMSSLite = 2132021275;
    public static int gDMSSPlus = 2132021276;
    public static int gas_concentration = 2132021277;
    public static int gas_detected = 2132021278;
    public static int gas_leak_button_pressed = 2132021279;
    public static int gas_leak_detected = 2132021280;
    public static int gate_detector = 2132021281;
    public static int gate_msg_from = 2132021282;
    public static int gate_msg_time = 2132021283;
    public static int gate_part_device_id = 2132021284;
    public static int gate_set = 2132021285;
    public static int gate_talk_warning_detector = 2132021286;
    public static int gateoutwarning_detector = 2132021287;
    public static int gatepir_detector = 2132021288;
    public static int gatepircam_detector = 2132021289;
    public static int gaterepeater_detector = 2132021290;
    public static int gatewarning_detector = 2132021291;
    public static int gateway_add_ipc = 2132021292;
    public static int gateway_ap_mode_error_tip = 2132021293;
    public static int gateway_battery_fault = 2132021294;
    public static int gateway_battery_normal = 2132021295;
    public static int gateway_camera = 2132021296;
    public static int gateway_card_add = 2132021297;
    public static int gateway_card_delete = 2132021298;
    public static int gateway_channel = 2132021299;
    public static int gateway_channel_using_toast = 2132021300;
    public static int gateway_fault_close_tip = 2132021301;
    public static int gateway_fault_tip_new = 2132021302;
    public static int gateway_intrusion_detection = 2132021303;
    public static int gateway_not_null = 2132021304;
    public static int gateway_panic_button_pressed_tip = 2132021305;
    public static int gateway_part_alarm = 2132021306;
    public static int gateway_part_emergency = 2132021307;
    public static int gateway_part_unknown = 2132021308;
    public static int gateway_power_restored = 2132021309;
    public static int gateway_sia_setting_cannot_same = 2132021310;
    public static int gateway_talk_sever = 2132021311;
    public static int gateway_talking_error_toast = 2132021312;
    public static int gateway_type_intrusion_alarm = 2132021313;
    public static int gateway_upgrade_voice_tip = 2132021314;
    public static int gateway_usb = 2132021315;
    public static int gateway_user_add = 2132021316;
    public static int gateway_user_delete = 2132021317;
    public static int gateway_wifi_enable_fail_tip = 2132021318;
    public static int gateway_wifi_result_bottom_tip = 2132021319;
    public static int gayeway_not_right = 2132021320;
    public static int general_motion_zone = 2132021321;
    public static int general_motion_zone_tips = 2132021322;
    public static int general_set_auto_play = 2132021323;
    public static int general_set_auto_play_tip = 2132021324;
    public static int general_set_memory_playback = 2132021325;
    public static int general_set_memory_playback_tip = 2132021326;
    public static int general_setting_default_preview = 2132021327;
    public static int general_setting_default_preview_tips = 2132021328;
    /**
     * The run that began at 2132021219 ends above with 2132021328; this field holds 2132021332, so
     * 2132021329, 2132021330 and 2132021331 belong to no field here. A new consecutive run of 109
     * fields starts at this value and lasts to 2132021440.
     */
    public static int gesture_setting_title = 2132021332;
    public static int get_VTOInfo_failed = 2132021333;
    public static int get_VTOInfo_success = 2132021334;
    public static int get_arcpartinfo_failed = 2132021335;
    public static int getcontactlist_failed = 2132021336;
    public static int getpgmconfig_failed = 2132021337;
    public static int getway = 2132021338;
    public static int getzoneconfig_failed = 2132021339;
    public static int glass_break_alarm_start = 2132021340;
    public static int glass_break_alarm_stop = 2132021341;
    public static int glass_break_external_input_alarm_start = 2132021342;
    public static int glass_break_external_input_alarm_stop = 2132021343;
    public static int glass_break_external_lid_alarm_start = 2132021344;
    public static int glass_break_external_lid_alarm_stop = 2132021345;
    public static int glass_break_sensitivity = 2132021346;
    public static int go_connect = 2132021347;
    public static int go_download_plus = 2132021348;
    public static int go_to_live = 2132021349;
    public static int go_upgrade = 2132021350;
    public static int go_upgrade_tip = 2132021351;
    public static int go_user_pwd_login_register = 2132021352;
    public static int good = 2132021353;
    public static int goods_action = 2132021354;
    public static int goods_box_package = 2132021355;
    public static int goods_object = 2132021356;
    public static int goods_take = 2132021357;
    public static int green_light_not_light = 2132021358;
    public static int green_light_not_light_tip1 = 2132021359;
    public static int green_light_not_light_tip2 = 2132021360;
    public static int green_light_not_light_try_next = 2132021361;
    public static int group_title = 2132021362;
    public static int guide_buton_txt = 2132021363;
    public static int guide_favorite = 2132021364;
    public static int guide_liveview_playback = 2132021365;
    public static int guide_video_dialog_desc1 = 2132021366;
    public static int guide_video_dialog_desc2 = 2132021367;
    public static int guide_video_dialog_desc3 = 2132021368;
    public static int guide_video_dialog_desc4 = 2132021369;
    public static int guide_video_dialog_new_user = 2132021370;
    public static int guide_video_dialog_title = 2132021371;
    public static int gx_auth_compatible_mode = 2132021372;
    public static int gx_auth_dlg_tip = 2132021373;
    public static int gx_auth_safe_mode = 2132021374;
    public static int gx_auth_tip = 2132021375;
    public static int gx_login_with_compatible_mode_fail = 2132021376;
    public static int gx_login_with_safe_mode_fail = 2132021377;
    public static int gx_play_with_compatible_mode_fail = 2132021378;
    public static int gx_play_with_safe_mode_fail = 2132021379;
    public static int has_auth_control = 2132021380;
    public static int hd_select_time = 2132021381;
    public static int hd_str_cancel = 2132021382;
    public static int hd_str_date = 2132021383;
    public static int hd_str_end_date = 2132021384;
    public static int hd_str_end_time = 2132021385;
    public static int hd_str_input_tip = 2132021386;
    public static int hd_str_keyboard_clear_all = 2132021387;
    public static int hd_str_keyboard_sure = 2132021388;
    /**
     * Each field is an int, so it can be stored or compared anywhere an int is accepted. Reading
     * it from another class also triggers this class's static initialization if that has not
     * already happened.
     */
    public static int hd_str_start_date = 2132021389;
    public static int hd_str_start_time = 2132021390;
    public static int hd_str_time = 2132021391;
    public static int hd_str_time_day = 2132021392;
    public static int hd_str_time_hours = 2132021393;
    public static int hd_str_time_minutes = 2132021394;
    public static int hd_str_time_month = 2132021395;
    public static int hd_str_time_seconds = 2132021396;
    public static int hd_str_time_year = 2132021397;
    public static int hdd_report_disk_state = 2132021398;
    public static int hdd_report_disk_status_offline = 2132021399;
    public static int hdd_report_disk_status_running = 2132021400;
    public static int hdd_report_fee_capacity = 2132021401;
    public static int hdd_report_get_info_failed = 2132021402;
    public static int hdd_report_no_disk = 2132021403;
    public static int hdd_report_total_capacity = 2132021404;
    public static int header_description = 2132021405;
    public static int heart_distance = 2132021406;
    public static int heart_keep = 2132021407;
    public static int heart_keep_into_delay = 2132021408;
    public static int heart_keep_no_part = 2132021409;
    public static int heart_keep_out_delay = 2132021410;
    public static int heart_keep_out_tips = 2132021411;
    public static int help_about_policy = 2132021412;
    public static int help_about_protocol = 2132021413;
    public static int help_declare = 2132021414;
    public static int help_new = 2132021415;
    public static int help_new_function_about = 2132021416;
    public static int help_new_function_introduction = 2132021417;
    public static int help_title_about = 2132021418;
    public static int help_version_code = 2132021419;
    public static int helper_search_rminding = 2132021420;
    public static int hide_bottom_view_on_scroll_behavior = 2132021421;
    public static int high_level_device_permission_operate = 2132021422;
    public static int high_level_device_permission_operate_tips = 2132021423;
    public static int hijacking_code_password_cannot_same = 2132021424;
    public static int hint_request_login = 2132021425;
    public static int hint_typein_ip_port = 2132021426;
    public static int hint_typein_password = 2132021427;
    public static int hint_typein_username = 2132021428;
    public static int history_clear_all_tips = 2132021429;
    public static int history_message = 2132021430;
    public static int history_play_no_device = 2132021431;
    public static int history_play_no_local_memory = 2132021432;
    public static int history_play_no_memmory = 2132021433;
    public static int hold_up_button_pressed = 2132021434;
    public static int home_add_device_tip = 2132021435;
    public static int home_click_login = 2132021436;
    public static int home_feedback_help = 2132021437;
    public static int home_guestMode_btn_log = 2132021438;
    public static int home_guestMode_info = 2132021439;
    public static int home_guestMode_title = 2132021440;
    /**
     * The value skips 2132021441: the field above holds 2132021440 and this one 2132021442. That
     * is a one-value hole, so the consecutive run before it counts 109 fields, from 2132021332 to
     * 2132021440.
     */
    public static int home_long_drag = 2132021442;
    public static int home_menu_alarm = 2132021443;
    public static int home_menu_cloud = 2132021444;
    public static int home_menu_door = 2132021445;
    public static int home_menu_favorites = 2132021446;
    public static int home_menu_file = 2132021447;
    public static int home_menu_message = 2132021448;
    public static int home_menu_more = 2132021449;
    public static int home_menu_picture = 2132021450;
    public static int home_menu_video = 2132021451;
    public static int home_mode_active_by_schedule = 2132021452;
    public static int home_mode_actived_by_schedule = 2132021453;
    public static int home_mode_actived_using = 2132021454;
    public static int home_mode_activied_by = 2132021455;
    public static int home_mode_link = 2132021456;
    public static int home_module_account_device = 2132021457;
    public static int home_module_account_logout_dialog_tips = 2132021458;
    public static int home_module_account_logout_dialog_title = 2132021459;
    public static int home_module_channel_online_num = 2132021460;
    public static int home_module_device_binding_dialog1_tips = 2132021461;
    public static int home_module_device_binding_dialog2_tips = 2132021462;
    public static int home_module_device_binding_switch = 2132021463;
    public static int home_module_device_binding_switch_tips = 2132021464;
    public static int home_module_device_deposit = 2132021465;
    public static int home_module_device_deposit_details = 2132021466;
    public static int home_module_device_deposit_to = 2132021467;
    public static int home_module_device_not_approved = 2132021468;
    public static int home_module_device_not_pass = 2132021469;
    public static int home_module_device_share = 2132021470;
    public static int home_module_device_share_from = 2132021471;
    public static int home_module_device_share_from_unknown = 2132021472;
    public static int home_module_device_share_time = 2132021473;
    public static int home_module_device_share_to = 2132021474;
    public static int home_module_device_share_to_num = 2132021475;
    public static int home_module_device_shared_num_of_all = 2132021476;
    public static int home_module_modify_devices_dialog_tips = 2132021477;
    public static int home_module_modify_devices_name = 2132021478;
    public static int home_module_not_verified = 2132021479;
    public static int home_module_remove_devices_dialog_tips = 2132021480;
    public static int home_module_secondary_verification_dialog_tips = 2132021481;
    public static int home_module_secondary_verification_dialog_title = 2132021482;
    public static int home_module_verified = 2132021483;
    public static int home_module_verify_identity = 2132021484;
    /**
     * Another single-value hole: the field above holds 2132021484 and this one 2132021486, so
     * 2132021485 has no field here.
     */
    public static int home_search_channel_from = 2132021486;
    public static int home_space_default_name = 2132021487;
    public static int home_space_des = 2132021488;
    public static int hosted_state_ing = 2132021489;
    public static int hostingRenewal = 2132021490;
    public static int hot_tips = 2132021491;
    public static int hub_lccall_disabled = 2132021492;
    public static int hub_offline = 2132021493;
    public static int hub_online = 2132021494;
    public static int hub_talk_back_disabled = 2132021495;
    public static int hum_alarm = 2132021496;
    public static int hum_density_alarm = 2132021497;
    public static int hum_num_limit_alarm = 2132021498;
    /**
     * Starts a run of 52 fields whose values are consecutive from 2132021499 to 2132021550. The
     * value order follows declaration order, not the digits in the names. iOS10S (2132021508) lies
     * between iOS109 (2132021507) and iOS110 (2132021509), and iOS35 (2132021538) comes after
     * iOS137 (2132021535). There is no iOS113 field, yet iOS112 (2132021511) and iOS114
     * (2132021512) hold adjacent values, so a gap in the names is not a gap in the values.
     */
    public static int iOS101 = 2132021499;
    public static int iOS102 = 2132021500;
    public static int iOS103 = 2132021501;
    public static int iOS104 = 2132021502;
    public static int iOS105 = 2132021503;
    public static int iOS106 = 2132021504;
    public static int iOS107 = 2132021505;
    public static int iOS108 = 2132021506;
    public static int iOS109 = 2132021507;
    public static int iOS10S = 2132021508;
    public static int iOS110 = 2132021509;
    public static int iOS111 = 2132021510;
    public static int iOS112 = 2132021511;
    public static int iOS114 = 2132021512;
    public static int iOS115 = 2132021513;
    public static int iOS116 = 2132021514;
    public static int iOS117 = 2132021515;
    public static int iOS118 = 2132021516;
    public static int iOS119 = 2132021517;
    public static int iOS120 = 2132021518;
    public static int iOS121 = 2132021519;
    public static int iOS122 = 2132021520;
    public static int iOS123 = 2132021521;
    public static int iOS124 = 2132021522;
    public static int iOS125 = 2132021523;
    public static int iOS126 = 2132021524;
    public static int iOS127 = 2132021525;
    public static int iOS128 = 2132021526;
    public static int iOS129 = 2132021527;
    public static int iOS130 = 2132021528;
    public static int iOS131 = 2132021529;
    public static int iOS132 = 2132021530;
    public static int iOS133 = 2132021531;
    public static int iOS134 = 2132021532;
    public static int iOS135 = 2132021533;
    public static int iOS136 = 2132021534;
    public static int iOS137 = 2132021535;
    public static int iOS20S = 2132021536;
    public static int iOS25S = 2132021537;
    public static int iOS35 = 2132021538;
    public static int iOS35S = 2132021539;
    public static int iOS40S = 2132021540;
    public static int iOS45S = 2132021541;
    public static int iOS50S = 2132021542;
    public static int iOS51 = 2132021543;
    public static int iOS55S = 2132021544;
    public static int iOS58 = 2132021545;
    public static int iOS5S = 2132021546;
    public static int iOS60S = 2132021547;
    public static int iOS67 = 2132021548;
    public static int iOS77 = 2132021549;
    public static int iOS81 = 2132021550;
    /**
     * Value 2132021551 follows the last field of the run above (2132021550) with no hole. The next
     * field, ignore_simple_sound, holds 2132021552 and ends this consecutive stretch.
     */
    public static int icon_content_description = 2132021551;
    public static int ignore_simple_sound = 2132021552;
    /**
     * The table thins out here: the field above holds 2132021552 and this one 2132021557, so
     * 2132021553 through 2132021556 have no field. The next three fields also have holes before
     * them.
     */
    public static int image_description = 2132021557;
    /**
     * The value jumps from 2132021557 to 2132021564, leaving the six values 2132021558 through
     * 2132021563 without a field in this class.
     */
    public static int image_number_setting = 2132021564;
    /**
     * The value jumps from 2132021564 to 2132021568, so 2132021565, 2132021566 and 2132021567 are
     * unused here.
     */
    public static int image_resolution = 2132021568;
    /**
     * The value skips 2132021569: the field above holds 2132021568 and this one 2132021570.
     */
    public static int image_setting = 2132021570;
    /**
     * The value jumps from 2132021570 to 2132021573, so 2132021571 and 2132021572 have no field.
     * From this field to the end of the class, the values are consecutive again for 40 fields,
     * from 2132021573 through 2132021612.
     */
    public static int imagebutton_description = 2132021573;
    /**
     * Inside the final consecutive run, so this value is exactly one more than the field above
     * (2132021573 + 1 = 2132021574). The same holds for every field down to the last one.
     */
    public static int import_device_card_success = 2132021574;
    public static int import_device_hint = 2132021575;
    public static int import_text = 2132021576;
    public static int in_calling_click_privacy_tip = 2132021577;
    public static int in_living = 2132021578;
    public static int incorrect_pin_code = 2132021579;
    public static int index_add_device = 2132021580;
    public static int index_no_device_tag = 2132021581;
    public static int index_no_device_tag_2 = 2132021582;
    public static int index_no_group_tag = 2132021583;
    public static int index_no_group_tag_2 = 2132021584;
    public static int infrared_mode = 2132021585;
    public static int init_ap_step1_tips1 = 2132021586;
    public static int init_ap_step1_tips2 = 2132021587;
    public static int init_device_already = 2132021588;
    public static int init_device_cloud_exit_tips = 2132021589;
    public static int init_device_not_add_tips = 2132021590;
    public static int init_device_not_search_ap_tips = 2132021591;
    public static int init_device_not_search_tips = 2132021592;
    public static int init_device_not_success_tips = 2132021593;
    public static int init_help_pop_tips1 = 2132021594;
    public static int init_help_pop_tips2 = 2132021595;
    public static int init_type_connect_type_tips = 2132021596;
    public static int init_type_connect_type_tips2 = 2132021597;
    public static int init_wifi_5g_tips1 = 2132021598;
    public static int init_wifi_5g_tips2 = 2132021599;
    public static int init_wifi_close_tips = 2132021600;
    public static int init_wifi_tips = 2132021601;
    public static int inputPasswordLabel = 2132021602;
    public static int input_contract_id_tip = 2132021603;
    public static int input_current = 2132021604;
    public static int input_device_or_channel_tip = 2132021605;
    public static int input_favorite_name = 2132021606;
    public static int input_pin_error_tip = 2132021607;
    public static int input_pin_tip = 2132021608;
    public static int input_pulse_param_tip = 2132021609;
    public static int input_quick_response_name_hint = 2132021610;
    public static int input_scene_name_hint = 2132021611;
    /**
     * Last and highest value in the table. The 446 fields span 2132021122 to 2132021612, a range
     * of 491 possible values, so 45 values in that range belong to no field. All values are below
     * Integer.MAX_VALUE (2147483647), so each one is a positive int.
     */
    public static int input_serial_number = 2132021612;
    /**
     * Smallest value in the class. A range check over every id here can use 2132021613 as its
     * lower bound and 2132022049 as its upper bound. Fifteen values inside that range belong to no
     * field, so a value that falls inside the range may still name none of these fields.
     */
    public static int input_type = 2132021613;

    /**
     * A name always sorts before any longer name that it is a prefix of, so input_type_sensor
     * takes the next value after input_type, 2132021614. The same rule places every suffixed
     * variant in this class after its base name.
     */
    public static int input_type_sensor = 2132021614;

    public static int input_verify_login_title = 2132021615;

    public static int input_voltage = 2132021616;

    public static int intelligent_mode = 2132021617;

    public static int intrusion_alarm_button_pressed = 2132021618;

    public static int intrusion_alarm_stopped = 2132021619;

    public static int invalid_param_tip = 2132021620;

    public static int invalid_wifi_name = 2132021621;

    public static int invalid_wifi_pwd = 2132021622;

    /**
     * The ip_ names sort before ipc_alarm because the underscore in ip_ has a lower character code
     * than the c in ipc. By that rule ip_not_right gets 2132021629 and ipc_alarm the next value,
     * 2132021630.
     */
    public static int ip_address_illegality = 2132021623;

    public static int ip_can_not_be_empty = 2132021624;

    public static int ip_config = 2132021625;

    public static int ip_domian = 2132021626;

    public static int ip_domian_input_error = 2132021627;

    public static int ip_first_second_cannot_same = 2132021628;

    public static int ip_not_right = 2132021629;

    public static int ipc_alarm = 2132021630;

    public static int ipc_channel = 2132021631;

    public static int item_view_role_description = 2132021632;

    /**
     * Uppercase letters sort before lowercase ones, and names keep their mixed case as written.
     * ivs_CarDetection gets 2132021633, ahead of ivs_Showtime at 2132021634, because C comes
     * before S. A lookup by a built name string must match the case exactly, since Java field
     * names are case-sensitive.
     */
    public static int ivs_CarDetection = 2132021633;

    public static int ivs_Showtime = 2132021634;

    public static int join_the_collect = 2132021635;

    public static int key_can_not_be_empty = 2132021636;

    public static int key_str = 2132021637;

    public static int keyboard_alarm = 2132021638;

    public static int keypad_code = 2132021639;

    public static int launch_power = 2132021640;

    public static int lcdkey_battery_fault = 2132021641;

    public static int lcdkey_battery_restored = 2132021642;

    public static int lcdkey_locked = 2132021643;

    public static int lcdkey_unlocked = 2132021644;

    public static int learn_more = 2132021645;

    public static int leave_word = 2132021646;

    public static int led_brightness = 2132021647;

    public static int led_indicator = 2132021648;

    /**
     * Ends the first unbroken run: the 37 fields from input_type through here hold 2132021613
     * through 2132021649 with no gaps. Inside this run only, a value minus 2132021613 equals the
     * field's zero-based position.
     */
    public static int led_tip_description = 2132021649;

    /**
     * The numbering jumps from 2132021649 to 2132021659, so no field here holds 2132021650 through
     * 2132021658. Position arithmetic fails from this point on. lid_closed sits at position 37,
     * and 2132021613 plus 37 gives 2132021650, which no field holds, while lid_closed actually
     * holds 2132021659, an offset of 46.
     */
    public static int lid_closed = 2132021659;

    public static int lid_closed_tamper = 2132021660;

    public static int lid_is_open = 2132021661;

    public static int lid_is_open_tamper = 2132021662;

    public static int light_color = 2132021663;

    public static int light_duration_label = 2132021664;

    public static int light_mode_label = 2132021665;

    public static int light_not_flash = 2132021666;

    public static int light_not_flash_add_again = 2132021667;

    /**
     * The light_strip_ fields are in spelling order rather than grouped by meaning, and they hold
     * 2132021668 through 2132021676 consecutively. For example, light_strip_mode at 2132021673
     * sits between the defence section and panic mode entries. The three names ending in _mode are
     * therefore not adjacent, and code that steps through them must name each field.
     */
    public static int light_strip_brightness = 2132021668;

    public static int light_strip_color = 2132021669;

    public static int light_strip_custom_mode = 2132021670;

    public static int light_strip_default_mode_label = 2132021671;

    public static int light_strip_defence_section = 2132021672;

    public static int light_strip_mode = 2132021673;

    public static int light_strip_panic_mode = 2132021674;

    public static int light_strip_party_mode = 2132021675;

    public static int light_strip_time = 2132021676;

    public static int line_tail_resistance = 2132021677;

    public static int link_area = 2132021678;

    public static int link_description = 2132021679;

    public static int link_ipc_select_tip = 2132021680;

    public static int link_warning = 2132021681;

    public static int link_wireless_box = 2132021682;

    public static int listen_text = 2132021683;

    public static int live_capture_fail_for_memory = 2132021684;

    public static int live_capture_success = 2132021685;

    public static int live_sdcard_disable_use = 2132021686;

    public static int livepreview_body_ptz_reset_title = 2132021687;

    public static int livepreview_function_share_not_support_pir = 2132021688;

    /**
     * Like every field here, loading is a non-final static int, so it is not a constant
     * expression. It cannot serve as a case label in a switch, and a write to it changes the value
     * that every later reader in the same class loader sees.
     */
    public static int loading = 2132021689;

    public static int local_add_tips = 2132021690;

    public static int local_cfg_display_type = 2132021691;

    public static int local_cfg_display_type_capability = 2132021692;

    public static int local_cfg_hard_decoding = 2132021693;

    public static int local_cfg_preplayback_time = 2132021694;

    public static int local_cfg_ptz_step = 2132021695;

    public static int local_cfg_push_time = 2132021696;

    public static int local_cfg_pwd_protect = 2132021697;

    public static int local_cfg_snapshot_mode = 2132021698;

    public static int local_device = 2132021699;

    public static int local_file_cloud_copy_success = 2132021700;

    public static int local_file_cloud_share_copy_link = 2132021701;

    public static int local_file_cloud_share_faild = 2132021702;

    public static int local_file_clould_account = 2132021703;

    public static int local_file_clould_file_list = 2132021704;

    public static int local_file_clould_get_chn_failed = 2132021705;

    public static int local_file_clould_get_dev_failed = 2132021706;

    public static int local_file_clould_get_file_downloading = 2132021707;

    public static int local_file_clould_get_file_failed = 2132021708;

    public static int local_file_clould_remember_password = 2132021709;

    public static int local_file_clould_type = 2132021710;

    public static int local_file_empty = 2132021711;

    public static int local_file_menu_send = 2132021712;

    public static int local_file_play_failed = 2132021713;

    public static int local_file_play_no_i_frame = 2132021714;

    /**
     * Mixed case inside a name still sorts by character code. local_network_permission_addDevice
     * precedes local_network_permission_device because a comes before d, giving 2132021715 and
     * 2132021716. subTitle lands last at 2132021720 because u follows the e of setting.
     */
    public static int local_network_permission_addDevice = 2132021715;

    public static int local_network_permission_device = 2132021716;

    public static int local_network_permission_preview = 2132021717;

    public static int local_network_permission_request = 2132021718;

    public static int local_network_permission_setting = 2132021719;

    public static int local_network_permission_subTitle = 2132021720;

    /**
     * local_pic and local_port share the local_ prefix with the local_file_ and local_network_
     * blocks. localfile_share_downloading_tips lands after local_setting_denoise because the
     * underscore after local sorts below the f of localfile. A search for one of these prefixes
     * therefore does not find the other.
     */
    public static int local_pic = 2132021721;

    public static int local_port = 2132021722;

    public static int local_setting_denoise = 2132021723;

    public static int localfile_share_downloading_tips = 2132021724;

    public static int localfile_share_safe_tips = 2132021725;

    public static int location_of_mobile_phone = 2132021726;

    public static int lock_nvr = 2132021727;

    public static int lock_nvr_delete = 2132021728;

    public static int lock_nvr_edit_tips = 2132021729;

    /**
     * log_ names come before login_ names because the underscore after log sorts below the i of
     * login. As a result, log_type at 2132021735 is followed directly by login_by_other at
     * 2132021736.
     */
    public static int log_account = 2132021730;

    public static int log_collecting_tip = 2132021731;

    public static int log_collection_dialog_content = 2132021732;

    public static int log_describe = 2132021733;

    public static int log_level = 2132021734;

    public static int log_type = 2132021735;

    /**
     * The login_ block spans 2132021736 through 2132021778: 43 consecutive values with no gaps, in
     * spelling order rather than by topic. Errors, verification, user state and welcome titles are
     * therefore interleaved.
     */
    public static int login_by_other = 2132021736;

    public static int login_by_other_login_now = 2132021737;

    public static int login_by_other_not_deal_now = 2132021738;

    public static int login_device_how_to_upgrade = 2132021739;

    public static int login_device_safe_mode_continue = 2132021740;

    public static int login_device_safe_mode_not_surpport = 2132021741;

    public static int login_error = 2132021742;

    public static int login_error_tip = 2132021743;

    public static int login_forgot = 2132021744;

    public static int login_get_verification_code = 2132021745;

    public static int login_login_detail = 2132021746;

    public static int login_login_title = 2132021747;

    public static int login_need_verify_confirm = 2132021748;

    public static int login_need_verify_des = 2132021749;

    public static int login_need_verify_title = 2132021750;

    public static int login_new_user = 2132021751;

    public static int login_old_user_activation = 2132021752;

    public static int login_oneclick_error = 2132021753;

    public static int login_other_type = 2132021754;

    public static int login_out_and_register_d = 2132021755;

    public static int login_out_error = 2132021756;

    public static int login_out_of_max_con = 2132021757;

    public static int login_problem = 2132021758;

    /**
     * The digit inside this name has no link to the field's value, 2132021759. The field keeps its
     * place purely by spelling, between login_problem and login_reget_verification_code.
     */
    public static int login_pwd_error_above_5_title = 2132021759;

    public static int login_reget_verification_code = 2132021760;

    /**
     * Holds 2132021761, exactly one above login_reget_verification_code. The two are adjacent only
     * because no other name sorts between a base name and its _time variant here.
     */
    public static int login_reget_verification_code_time = 2132021761;

    public static int login_signin = 2132021762;

    public static int login_switch_accound = 2132021763;

    public static int login_switch_verify = 2132021764;

    public static int login_sys_version_error = 2132021765;

    public static int login_system_busy = 2132021766;

    public static int login_timeout = 2132021767;

    public static int login_token_fail = 2132021768;

    public static int login_user_in_black_list = 2132021769;

    public static int login_user_locked = 2132021770;

    public static int login_user_logined = 2132021771;

    public static int login_user_name = 2132021772;

    public static int login_user_pwd = 2132021773;

    public static int login_user_verify = 2132021774;

    public static int login_verification_code = 2132021775;

    public static int login_welecome_detail = 2132021776;

    public static int login_welecome_title_first = 2132021777;

    public static int login_welecome_title_second = 2132021778;

    /**
     * logout_ sorts after login_ because o follows i, and long_press sorts after logout_toast
     * because n follows g. These three values, 2132021779 through 2132021781, continue the login_
     * run without a break.
     */
    public static int logout_tag = 2132021779;

    public static int logout_toast = 2132021780;

    public static int long_press = 2132021781;

    public static int longclick_talk_to_device = 2132021782;

    public static int low_phone_memory = 2132021783;

    /**
     * The digit 3 sorts before every lowercase letter, so all eleven m3_sys_motion_easing_ fields,
     * 2132021784 through 2132021794, come ahead of maintain_service. Within the block, each
     * family's base name precedes its _accelerate and _decelerate variants. The emphasized family
     * also has _path_data at 2132021787.
     */
    public static int m3_sys_motion_easing_emphasized = 2132021784;

    public static int m3_sys_motion_easing_emphasized_accelerate = 2132021785;

    public static int m3_sys_motion_easing_emphasized_decelerate = 2132021786;

    public static int m3_sys_motion_easing_emphasized_path_data = 2132021787;

    public static int m3_sys_motion_easing_legacy = 2132021788;

    public static int m3_sys_motion_easing_legacy_accelerate = 2132021789;

    public static int m3_sys_motion_easing_legacy_decelerate = 2132021790;

    /**
     * The families follow in spelling order: emphasized, legacy, linear, standard. Linear has no
     * variants, so it takes a single value, 2132021791, between legacy_decelerate and standard.
     */
    public static int m3_sys_motion_easing_linear = 2132021791;

    public static int m3_sys_motion_easing_standard = 2132021792;

    public static int m3_sys_motion_easing_standard_accelerate = 2132021793;

    public static int m3_sys_motion_easing_standard_decelerate = 2132021794;

    /**
     * Ends the second run: the 137 fields from lid_closed through here hold 2132021659 through
     * 2132021795 consecutively.
     */
    public static int maintain_service = 2132021795;

    /**
     * The numbering skips 2132021796, so malicious_alarm holds 2132021797. A walk that adds one to
     * maintain_service meets a value that no field here holds before it reaches this field.
     */
    public static int malicious_alarm = 2132021797;

    public static int management_text = 2132021798;

    public static int manual_mode = 2132021799;

    public static int manual_test_tv = 2132021800;

    public static int manual_trigger_test_report = 2132021801;

    public static int mask_alarm = 2132021802;

    public static int mask_alarm_link_siren = 2132021803;

    public static int mask_alarm_stop = 2132021804;

    public static int mask_enable = 2132021805;

    public static int mask_function_enable = 2132021806;

    /**
     * Two single-value gaps fall inside the material_ block: 2132021809 after the clock toggle
     * field and 2132021821 after slider range start. The block's 20 fields therefore spread over
     * 22 values, and 2132021829 after the block is held by no field either.
     */
    public static int material_clock_display_divider = 2132021807;

    public static int material_clock_toggle_content_description = 2132021808;

    /**
     * Holds 2132021810, one past the skipped 2132021809. The hour and minute pairs interleave as
     * hour_selection, hour_suffix, minute_selection, minute_suffix, because selection sorts before
     * suffix.
     */
    public static int material_hour_selection = 2132021810;

    public static int material_hour_suffix = 2132021811;

    public static int material_minute_selection = 2132021812;

    public static int material_minute_suffix = 2132021813;

    public static int material_motion_easing_accelerated = 2132021814;

    public static int material_motion_easing_decelerated = 2132021815;

    public static int material_motion_easing_emphasized = 2132021816;

    public static int material_motion_easing_linear = 2132021817;

    public static int material_motion_easing_standard = 2132021818;

    /**
     * material_slider_range_end sorts ahead of material_slider_range_start because e precedes s.
     * So end holds the smaller value, 2132021819, and start holds 2132021820; the lower id does
     * not mark the start.
     */
    public static int material_slider_range_end = 2132021819;

    public static int material_slider_range_start = 2132021820;

    /**
     * material_timepicker_am at 2132021822 and material_timepicker_pm at 2132021826 are not
     * adjacent. The clock mode description, hour and minute fields fall between them, so neither
     * can be reached from the other by adding one.
     */
    public static int material_timepicker_am = 2132021822;

    public static int material_timepicker_clock_mode_description = 2132021823;

    public static int material_timepicker_hour = 2132021824;

    public static int material_timepicker_minute = 2132021825;

    public static int material_timepicker_pm = 2132021826;

    public static int material_timepicker_select_time = 2132021827;

    public static int material_timepicker_text_input_mode_description = 2132021828;

    /**
     * Follows the skipped 2132021829 with 2132021830. It opens a run of 24 consecutive fields that
     * ends at med_PrivateCover with 2132021853.
     */
    public static int max_select_collection_tip = 2132021830;

    /**
     * The mdp_ block runs from 2132021831 through 2132021846. Within its xlistview entries, footer
     * names precede header names. The four header hint states, loading, more, normal and ready,
     * hold 2132021842 through 2132021845 in spelling order.
     */
    public static int mdp_clear = 2132021831;

    public static int mdp_close = 2132021832;

    public static int mdp_details = 2132021833;

    public static int mdp_drag_it_here_to_move_it = 2132021834;

    public static int mdp_file_explorer = 2132021835;

    public static int mdp_loading = 2132021836;

    public static int mdp_no_more_leave_tip = 2132021837;

    public static int mdp_xlistview_footer_hint_leave_message = 2132021838;

    public static int mdp_xlistview_footer_hint_normal = 2132021839;

    public static int mdp_xlistview_footer_hint_ready = 2132021840;

    /**
     * The footer_hint_ entries sort before footer_no_more because h precedes n, so footer_no_more
     * takes 2132021841, after the three hint values.
     */
    public static int mdp_xlistview_footer_no_more = 2132021841;

    public static int mdp_xlistview_header_hint_loading = 2132021842;

    public static int mdp_xlistview_header_hint_more = 2132021843;

    public static int mdp_xlistview_header_hint_normal = 2132021844;

    public static int mdp_xlistview_header_hint_ready = 2132021845;

    public static int mdp_xlistview_header_last_time = 2132021846;

    public static int me_list_about_legal = 2132021847;

    public static int me_more_func = 2132021848;

    public static int me_more_func_alexa = 2132021849;

    public static int me_more_func_google_home = 2132021850;

    public static int me_person_info_collect = 2132021851;

    public static int me_third_part_info_collect = 2132021852;

    /**
     * The uppercase P does not affect this field's place, because the underscore after med already
     * sorts below the i of medical. That keeps 2132021853 here, ahead of medical_alarm.
     */
    public static int med_PrivateCover = 2132021853;

    /**
     * The numbering skips 2132021854, so this field holds 2132021855. It opens the longest run in
     * the class: 183 fields from here through message_voip_call_phone_tip hold consecutive values
     * up to 2132022037.
     */
    public static int medical_alarm = 2132021855;

    public static int medical_alarm_is_pressed = 2132021856;

    /**
     * menu_ names come before menubar_ and menuitem_ because the underscore sorts below b and i.
     * menu_setting_edit_over_7_toast, at 2132021860, falls between edit_other and edit_toast
     * because v follows t and o precedes t.
     */
    public static int menu_description = 2132021857;

    public static int menu_setting_edit_index = 2132021858;

    public static int menu_setting_edit_other = 2132021859;

    public static int menu_setting_edit_over_7_toast = 2132021860;

    public static int menu_setting_edit_toast = 2132021861;

    public static int menu_setting_tips = 2132021862;

    public static int menubar_description = 2132021863;

    public static int menuitem_description = 2132021864;

    /**
     * The message_ prefix starts here at 2132021865 and runs to 2132022037: 173 consecutive
     * values. Every value in the class is distinct, so a map from value back to field name built
     * from this class has no collisions.
     */
    public static int message_abnormal_audio_input = 2132021865;

    public static int message_addfriend_acceptrequest = 2132021866;

    public static int message_addfriend_receiverequest = 2132021867;

    public static int message_alarm_msg_setting = 2132021868;

    public static int message_alarm_push_enable_tip = 2132021869;

    public static int message_alarm_push_open_tip = 2132021870;

    public static int message_arc_communication_fault = 2132021871;

    public static int message_armed_while_the_system_was_abnormal_by = 2132021872;

    public static int message_audio_anomaly_detection = 2132021873;

    public static int message_audio_mutation_action = 2132021874;

    public static int message_brow_date_expire_title = 2132021875;

    public static int message_brow_share_title = 2132021876;

    public static int message_cancel_brow_share_title = 2132021877;

    public static int message_cancel_deposit_tip = 2132021878;

    public static int message_center_not_subscribe = 2132021879;

    public static int message_common_action_analysis = 2132021880;

    public static int message_content_db10_low_power = 2132021881;

    public static int message_content_low_power_of_alkelec = 2132021882;

    public static int message_content_low_power_of_litelec = 2132021883;

    public static int message_deposit_entrust_permission = 2132021884;

    public static int message_deposit_expiry_date = 2132021885;

    public static int message_device_alarm_push = 2132021886;

    public static int message_device_alarm_push_tip = 2132021887;

    public static int message_device_call_notification = 2132021888;

    public static int message_device_call_notification_tip = 2132021889;

    public static int message_device_locked = 2132021890;

    public static int message_device_offline_reminder = 2132021891;

    public static int message_device_unlocked = 2132021892;

    public static int message_event_arming_or_disarming = 2132021893;

    public static int message_event_smart = 2132021894;

    public static int message_event_type = 2132021895;

    public static int message_external_alarm = 2132021896;

    public static int message_external_power_failure = 2132021897;

    public static int message_external_power_restored = 2132021898;

    public static int message_filter = 2132021899;

    public static int message_fire_alarm = 2132021900;

    public static int message_format_storage_title = 2132021901;

    public static int message_go_evaluate = 2132021902;

    public static int message_goods_leaving_no_vehicle = 2132021903;

    public static int message_goods_leaving_package = 2132021904;

    public static int message_goods_move = 2132021905;

    public static int message_goods_take_no_vehicle = 2132021906;

    public static int message_goods_take_package = 2132021907;

    /**
     * The seven message_headdate_ day fields are in spelling order, not calendar order: friday
     * 2132021908, monday 2132021909, saturday 2132021910, sunday 2132021911, thursday 2132021912,
     * tuesday 2132021913, wednesday 2132021914. Adding a day number to message_headdate_monday
     * therefore gives the wrong field; monday plus one is 2132021910, which is saturday.
     */
    public static int message_headdate_friday = 2132021908;

    public static int message_headdate_monday = 2132021909;

    public static int message_headdate_saturday = 2132021910;

    public static int message_headdate_sunday = 2132021911;

    public static int message_headdate_thursday = 2132021912;

    public static int message_headdate_tuesday = 2132021913;

    public static int message_headdate_wednesday = 2132021914;

    public static int message_intercom_type = 2132021915;

    public static int message_linkage_cloudqueryfailed = 2132021916;

    public static int message_linkage_devicenotfound = 2132021917;

    public static int message_linkage_ignorealarm = 2132021918;

    public static int message_linkage_titleforheader = 2132021919;

    public static int message_linkage_turinoffalarmaudiofailed = 2132021920;

    public static int message_linkage_videomonitor = 2132021921;

    public static int message_logging_in = 2132021922;

    public static int message_mailbox = 2132021923;

    /**
     * These eleven fields share the message_message_ prefix as written. They hold 2132021924
     * through 2132021934 and sort inside the message_ block at the m after the first underscore.
     */
    public static int message_message_emptymsg = 2132021924;

    public static int message_message_godetail = 2132021925;

    public static int message_message_initfailed = 2132021926;

    public static int message_message_list_newmsgandclickedupdate = 2132021927;

    public static int message_message_logintip = 2132021928;

    public static int message_message_nomoremsg = 2132021929;

    public static int message_message_receiveauthoritydevice = 2132021930;

    public static int message_message_receivenewmessage = 2132021931;

    public static int message_message_receiveshareddevice = 2132021932;

    public static int message_message_receivetranfereddevice = 2132021933;

    public static int message_message_videomsg = 2132021934;

    public static int message_module_lechange_shop_website = 2132021935;

    public static int message_module_lechange_shop_website_dvl = 2132021936;

    public static int message_module_lechange_shop_website_func = 2132021937;

    public static int message_module_message_center_lechange_shop = 2132021938;

    public static int message_module_message_center_lechange_tip = 2132021939;

    public static int message_module_personal = 2132021940;

    public static int message_module_system = 2132021941;

    public static int message_msg_flag_read = 2132021942;

    /**
     * The message_msgtype_ fields run from 2132021943 through 2132021967 in spelling order. human,
     * at 2132021950, directly precedes humandetect, at 2132021951. The paired packageexpiration
     * and unbind entries put content before title.
     */
    public static int message_msgtype_alarmpir = 2132021943;

    public static int message_msgtype_beopeneddoor = 2132021944;

    public static int message_msgtype_checkalarm = 2132021945;

    public static int message_msgtype_deviceoffline = 2132021946;

    public static int message_msgtype_deviceonline = 2132021947;

    public static int message_msgtype_deviceshare = 2132021948;

    public static int message_msgtype_devicetransferfrom = 2132021949;

    public static int message_msgtype_human = 2132021950;

    public static int message_msgtype_humandetect = 2132021951;

    public static int message_msgtype_movealarm = 2132021952;

    public static int message_msgtype_nomovealarm = 2132021953;

    public static int message_msgtype_nozigbeeair = 2132021954;

    public static int message_msgtype_objectmoved = 2132021955;

    public static int message_msgtype_opendoorabnormal = 2132021956;

    public static int message_msgtype_packageexpirationcontent = 2132021957;

    public static int message_msgtype_packageexpirationtitle = 2132021958;

    public static int message_msgtype_pressthedoor = 2132021959;

    public static int message_msgtype_relationshipover = 2132021960;

    public static int message_msgtype_sensorabnormal = 2132021961;

    public static int message_msgtype_smokealarm = 2132021962;

    public static int message_msgtype_unbindcontent = 2132021963;

    public static int message_msgtype_unbindtitle = 2132021964;

    public static int message_msgtype_videomsg = 2132021965;

    public static int message_msgtype_wateralarm = 2132021966;

    public static int message_msgtype_wirelessdevlowpower = 2132021967;

    public static int message_niceday_msgtip = 2132021968;

    public static int message_niceday_title = 2132021969;

    public static int message_no_alarm_message_tip = 2132021970;

    /**
     * Holds 2132021971, one above the plain _tip, because a prefix name always sorts first. The 2
     * in the name has no link to the value.
     */
    public static int message_no_alarm_message_tip2 = 2132021971;

    public static int message_no_video_tip = 2132021972;

    public static int message_notification_banner = 2132021973;

    public static int message_notification_banner_tip = 2132021974;

    public static int message_notification_state_lid_enabled = 2132021975;

    /**
     * The _new variants sit one above their base names: state_lid_enabled is 2132021975 and its
     * _new form 2132021976; distamper is 2132021979, distamper_new 2132021980 and
     * distamper_permanent 2132021981. Each pair is adjacent only because no other name sorts
     * between its members.
     */
    public static int message_notification_state_lid_enabled_new = 2132021976;

    public static int message_notification_tips = 2132021977;

    public static int message_parking_detection = 2132021978;

    public static int message_part_enable_distamper = 2132021979;

    public static int message_part_enable_distamper_new = 2132021980;

    public static int message_part_enable_distamper_permanent = 2132021981;

    public static int message_part_enable_reactivated = 2132021982;

    public static int message_people_gathering = 2132021983;

    public static int message_personalpush_clickbuycloudstorage = 2132021984;

    public static int message_personalpush_clickbuyshareplan = 2132021985;

    public static int message_pircam_upload_failed_tip = 2132021986;

    public static int message_pircam_upload_ing_tip = 2132021987;

    public static int message_primary_atp_fualt = 2132021988;

    public static int message_primary_atp_restored = 2132021989;

    public static int message_push_audio_alarm = 2132021990;

    /**
     * The six message_push_audio_ fields hold 2132021990 through 2132021995. cry follows
     * crashing_glass because the a of crashing sorts before the y of cry.
     */
    public static int message_push_audio_crashing_glass = 2132021991;

    public static int message_push_audio_cry = 2132021992;

    public static int message_push_audio_explosion = 2132021993;

    public static int message_push_audio_gunshot = 2132021994;

    public static int message_push_audio_scream = 2132021995;

    public static int message_push_battery_low = 2132021996;

    public static int message_push_battery_normal = 2132021997;

    public static int message_push_storage_overload = 2132021998;

    public static int message_push_video_loss = 2132021999;

    public static int message_pushcentermsg_failetogetmsg = 2132022000;

    public static int message_pushconfig_timesettip = 2132022001;

    public static int message_receive_reminder_tip = 2132022002;

    public static int message_refresh_get_more_msg_tip = 2132022003;

    public static int message_resolution_ratio_change = 2132022004;

    public static int message_sd_card_alarm = 2132022005;

    public static int message_sd_card_health_not_enough = 2132022006;

    public static int message_sd_card_not_enough = 2132022007;

    public static int message_secondary_atp_fualt = 2132022008;

    public static int message_secondary_atp_restored = 2132022009;

    public static int message_smoke_dev_remove = 2132022010;

    public static int message_smoke_exit_occupied = 2132022011;

    public static int message_smoke_fire_control_offline_fault = 2132022012;

    public static int message_smoke_fire_ext_check_fault = 2132022013;

    public static int message_smoke_firework_alarm = 2132022014;

    public static int message_smoke_goods_move = 2132022015;

    public static int message_smoke_humi_alarm = 2132022016;

    public static int message_smoke_play_mobile_phone = 2132022017;

    public static int message_smoke_sensor_fault = 2132022018;

    /**
     * message_smoke_smoke_alarm holds 2132022019. It is a different field from
     * message_msgtype_smokealarm at 2132021962 and message_fire_alarm at 2132021900, and similar
     * names here never share a value.
     */
    public static int message_smoke_smoke_alarm = 2132022019;

    public static int message_smoke_staff_absent = 2132022020;

    public static int message_smoke_staff_calling = 2132022021;

    public static int message_snap_shot_triggered = 2132022022;

    public static int message_storage_overload = 2132022023;

    public static int message_submit_evaluate = 2132022024;

    public static int message_test_report_triggered = 2132022025;

    public static int message_time_of_day = 2132022026;

    public static int message_title_someone_gohome = 2132022027;

    public static int message_title_someone_is_intimidated = 2132022028;

    public static int message_title_someone_try_to_open_the_door = 2132022029;

    public static int message_transfer_device_title = 2132022030;

    public static int message_transfer_failed_title = 2132022031;

    public static int message_transfer_success_title = 2132022032;

    public static int message_transferred_devices_tip = 2132022033;

    public static int message_unsuccessful_arming_attempted_by = 2132022034;

    public static int message_videomsg_nodeviceforvideomsg = 2132022035;

    public static int message_voip_call_phone = 2132022036;

    public static int message_voip_call_phone_tip = 2132022037;

    /**
     * The numbering skips 2132022038, so the messgae_ names start at 2132022039. They sort after
     * every message_ name because a precedes g at the fifth character, and a scan for the message_
     * prefix does not match them.
     */
    public static int messgae_access_type = 2132022039;

    public static int messgae_alarm_type = 2132022040;

    public static int messgae_all_type = 2132022041;

    public static int messgae_camera_type = 2132022042;

    /**
     * mian_ sorts before micro_ because a precedes c at the third character. This field therefore
     * holds 2132022043, and the micro_ fields follow at 2132022044 through 2132022046.
     */
    public static int mian_menu_camera = 2132022043;

    public static int micro_detected_enable = 2132022044;

    public static int micro_distance = 2132022045;

    public static int micro_setting = 2132022046;

    /**
     * Its name pairs with max_select_collection_tip at 2132021830, yet the two lie 217 values
     * apart, because every name from max_ through mian_ sorts between them.
     */
    public static int min_select_collection_tip = 2132022047;

    public static int mine_module_trusteeship_service = 2132022048;

    /**
     * Highest value in the class, ending a final run of eleven consecutive fields from
     * messgae_access_type. It sits 15461598 below Integer.MAX_VALUE, 2147483647, so adding a
     * larger offset to it overflows to a negative int.
     */
    public static int mine_tools_wifi_check_connect_delay = 2132022049;
  /**
   * Lowest value in the class. The field is not final, so it is not a compile-time constant. javac
   * therefore compiles each use as a field read instead of copying 2132022050 into the caller, and
   * the first such read triggers initialization of StringIds.
   */
  public static int mine_tools_wifi_check_connect_wifi = 2132022050;

  /**
   * From here each field is exactly one more than the field above it, without a break, up to
   * mobile_flutter_wifi_add_device_with_scan: 2132022285 − 2132022050 + 1 = 236 values for 236
   * fields.
   */
  public static int mine_tools_wifi_check_disconnect = 2132022051;

  public static int mine_tools_wifi_check_downloade = 2132022052;

  public static int mine_tools_wifi_check_failed = 2132022053;

  public static int mine_tools_wifi_check_good = 2132022054;

  public static int mine_tools_wifi_check_tip = 2132022055;

  public static int mine_tools_wifi_check_uploade = 2132022056;

  public static int mine_tools_wifi_check_waitting = 2132022057;

  public static int mine_tools_wifi_check_warning = 2132022058;

  /**
   * Sorts after every mine_tools_wifi_check_ name because, after 'wifi_c', the letter 'o' comes
   * later than 'h'. So it takes 2132022059, one past mine_tools_wifi_check_warning.
   */
  public static int mine_tools_wifi_connect = 2132022059;

  /**
   * First of the mobile_common_bec_ entries, which run without a break from 2132022060 to
   * mobile_common_bec_utc_time_error at 2132022169, 110 values. 'mobile' follows 'mine' because
   * 'o' comes after 'i'.
   */
  public static int mobile_common_bec_account_email_bind = 2132022060;

  public static int mobile_common_bec_account_email_error = 2132022061;

  public static int mobile_common_bec_account_email_exist = 2132022062;

  public static int mobile_common_bec_account_password_error = 2132022063;

  public static int mobile_common_bec_account_phone_bind = 2132022064;

  public static int mobile_common_bec_account_phone_error = 2132022065;

  /**
   * Holds 2132022066, a different value from mobile_common_bec_user_save_icon_failed (2132022165),
   * although the names differ only in group word and suffix, so each must be referenced by its
   * exact name.
   */
  public static int mobile_common_bec_account_save_icon_fail = 2132022066;

  public static int mobile_common_bec_account_single_account = 2132022067;

  public static int mobile_common_bec_add_bind_device_error_tip = 2132022068;

  public static int mobile_common_bec_add_device_valid_error = 2132022069;

  public static int mobile_common_bec_add_family_face_limit = 2132022070;

  public static int mobile_common_bec_ap_device_offline = 2132022071;

  public static int mobile_common_bec_ap_linkage_limit = 2132022072;

  public static int mobile_common_bec_cloud_storage_no_default = 2132022073;

  /**
   * The mobile_common_bec_common_ names run from 2132022074 to 2132022087 and sort after
   * mobile_common_bec_cloud_ because 'o' follows 'l' at the second letter.
   */
  public static int mobile_common_bec_common_account_error = 2132022074;

  public static int mobile_common_bec_common_auth_error = 2132022075;

  public static int mobile_common_bec_common_auth_expire = 2132022076;

  public static int mobile_common_bec_common_bad_request = 2132022077;

  /**
   * Distinct from mobile_common_bec_device_not_found, which holds 2132022100. The two names share
   * their last three words but not their values.
   */
  public static int mobile_common_bec_common_device_not_found = 2132022078;

  public static int mobile_common_bec_common_forbidden = 2132022079;

  /**
   * Also distinct from mobile_common_bec_user_invalid_account (2132022162). A shared suffix never
   * means a shared identifier, since every value in the class occurs once.
   */
  public static int mobile_common_bec_common_invalid_account = 2132022080;

  public static int mobile_common_bec_common_not_found = 2132022081;

  public static int mobile_common_bec_common_null_point = 2132022082;

  public static int mobile_common_bec_common_precondition_failed = 2132022083;

  public static int mobile_common_bec_common_server_error = 2132022084;

  public static int mobile_common_bec_common_service_unavailable = 2132022085;

  public static int mobile_common_bec_common_timeout = 2132022086;

  public static int mobile_common_bec_common_tip = 2132022087;

  public static int mobile_common_bec_dev_manager_cam_wifi_null = 2132022088;

  public static int mobile_common_bec_dev_manager_snapkey_no_more = 2132022089;

  public static int mobile_common_bec_dev_manager_snapkey_times_over_limit = 2132022090;

  public static int mobile_common_bec_device_add_by_other = 2132022091;

  public static int mobile_common_bec_device_add_by_yourself = 2132022092;

  public static int mobile_common_bec_device_appeal_repeat_commit = 2132022093;

  public static int mobile_common_bec_device_cloud_storage_card_charge_already = 2132022094;

  public static int mobile_common_bec_device_cloud_storage_card_expired = 2132022095;

  public static int mobile_common_bec_device_cloud_storage_card_not_exist = 2132022096;

  public static int mobile_common_bec_device_cloud_storage_error_tip = 2132022097;

  public static int mobile_common_bec_device_no_link = 2132022098;

  public static int mobile_common_bec_device_not_bind_or_channel_not_exist = 2132022099;

  public static int mobile_common_bec_device_not_found = 2132022100;

  public static int mobile_common_bec_device_not_unbind_device_form_mine = 2132022101;

  public static int mobile_common_bec_device_offline = 2132022102;

  public static int mobile_common_bec_device_project_not_match = 2132022103;

  public static int mobile_common_bec_device_regcode_error = 2132022104;

  public static int mobile_common_bec_device_ring_is_usering = 2132022105;

  public static int mobile_common_bec_device_ring_repeat = 2132022106;

  public static int mobile_common_bec_device_share_info_error = 2132022107;

  public static int mobile_common_bec_device_share_more_than_limit = 2132022108;

  public static int mobile_common_bec_device_unlock_no_more = 2132022109;

  public static int mobile_common_bec_device_update_channel_fail = 2132022110;

  public static int mobile_common_bec_device_upgrade_address_error = 2132022111;

  public static int mobile_common_bec_device_upgrade_not = 2132022112;

  public static int mobile_common_bec_discovery_live_activity_no_more = 2132022113;

  public static int mobile_common_bec_discovery_live_activity_not_exist = 2132022114;

  public static int mobile_common_bec_discovery_live_activity_source_not_exist = 2132022115;

  public static int mobile_common_bec_discovery_live_activity_un_init_error = 2132022116;

  public static int mobile_common_bec_discovery_live_detail_comment_no_more = 2132022117;

  public static int mobile_common_bec_discovery_live_detail_comment_not_comment_info = 2132022118;

  public static int mobile_common_bec_friend_add_friend_not_exists = 2132022119;

  public static int mobile_common_bec_friend_add_invalidate_refuse = 2132022120;

  public static int mobile_common_bec_friend_add_not_exists = 2132022121;

  public static int mobile_common_bec_friend_already_added = 2132022122;

  public static int mobile_common_bec_friend_no_found = 2132022123;

  public static int mobile_common_bec_friend_save_friend_failed = 2132022124;

  public static int mobile_common_bec_live_share_exist = 2132022125;

  public static int mobile_common_bec_live_share_expire_time_invalid = 2132022126;

  public static int mobile_common_bec_live_share_update_end_time_failed = 2132022127;

  public static int mobile_common_bec_media_play_camera_version_not_support = 2132022128;

  public static int mobile_common_bec_media_play_cloud_build_not_complete = 2132022129;

  public static int mobile_common_bec_message_no_more = 2132022130;

  public static int mobile_common_bec_message_page_size_too_big = 2132022131;

  public static int mobile_common_bec_no_such_medium_error = 2132022132;

  public static int mobile_common_bec_operate_fail = 2132022133;

  public static int mobile_common_bec_operate_success = 2132022134;

  public static int mobile_common_bec_record_cloud_storage_not_found = 2132022135;

  public static int mobile_common_bec_record_share_limit = 2132022136;

  public static int mobile_common_bec_report_device_unbind_table = 2132022137;

  public static int mobile_common_bec_report_for_bind_device_not_delete = 2132022138;

  public static int mobile_common_bec_report_for_open_strategy_not_delete = 2132022139;

  public static int mobile_common_bec_report_name_not_match = 2132022140;

  public static int mobile_common_bec_report_not_exist = 2132022141;

  public static int mobile_common_bec_report_not_match = 2132022142;

  public static int mobile_common_bec_report_rename_not_duplicate = 2132022143;

  public static int mobile_common_bec_report_strategy_not_duplicate_get = 2132022144;

  public static int mobile_common_bec_report_strategy_not_exist = 2132022145;

  public static int mobile_common_bec_report_third_pay_type_not_support = 2132022146;

  /**
   * The mobile_common_bec_request_ names, 2132022147 to 2132022152, sort by the word after
   * request_. So date_error comes first, and the two frequency_limit_of_ names are ordered by
   * their last word, ip before user.
   */
  public static int mobile_common_bec_request_date_error = 2132022147;

  public static int mobile_common_bec_request_frequency_limit_of_ip = 2132022148;

  public static int mobile_common_bec_request_frequency_limit_of_user = 2132022149;

  public static int mobile_common_bec_request_illegal_content_type = 2132022150;

  public static int mobile_common_bec_request_method_not_support_error = 2132022151;

  public static int mobile_common_bec_request_params_format_error = 2132022152;

  public static int mobile_common_bec_third_email_bind = 2132022153;

  public static int mobile_common_bec_third_email_exist = 2132022154;

  public static int mobile_common_bec_third_not_bind_account = 2132022155;

  public static int mobile_common_bec_third_phone_exist = 2132022156;

  /**
   * ua_error sorts after the third_ names because 'u' follows 't'. It takes 2132022157, just ahead
   * of the user_ entries that start at 2132022158.
   */
  public static int mobile_common_bec_ua_error = 2132022157;

  public static int mobile_common_bec_user_freeze = 2132022158;

  public static int mobile_common_bec_user_get_user_not_exist = 2132022159;

  public static int mobile_common_bec_user_get_user_not_lechange_user = 2132022160;

  public static int mobile_common_bec_user_get_valid_code_too_many = 2132022161;

  public static int mobile_common_bec_user_invalid_account = 2132022162;

  public static int mobile_common_bec_user_name_exist = 2132022163;

  public static int mobile_common_bec_user_phone_exist = 2132022164;

  public static int mobile_common_bec_user_save_icon_failed = 2132022165;

  public static int mobile_common_bec_user_single_sign_error = 2132022166;

  public static int mobile_common_bec_user_valid_error = 2132022167;

  public static int mobile_common_bec_user_valid_is_limit = 2132022168;

  public static int mobile_common_bec_utc_time_error = 2132022169;

  /**
   * First mobile_common_ name outside the bec_ group. 'c' of check sorts after 'b' of bec, so all
   * 110 bec_ values come first and this field takes 2132022170; the group ends at
   * mobile_common_wifi_check_tool, 2132022206.
   */
  public static int mobile_common_check_tool = 2132022170;

  public static int mobile_common_clear = 2132022171;

  public static int mobile_common_common_never_remind = 2132022172;

  public static int mobile_common_confirm = 2132022173;

  public static int mobile_common_continue = 2132022174;

  public static int mobile_common_device_pwd_rule = 2132022175;

  public static int mobile_common_download_manager_download_list = 2132022176;

  public static int mobile_common_download_manager_file_not_exist = 2132022177;

  public static int mobile_common_download_manager_if_cancel_download = 2132022178;

  public static int mobile_common_download_manager_if_clear_list = 2132022179;

  public static int mobile_common_download_manager_no_download_task = 2132022180;

  public static int mobile_common_download_manager_open = 2132022181;

  public static int mobile_common_download_manager_prepare_clear_running_task = 2132022182;

  public static int mobile_common_download_manager_prepare_logout_cancel_running_task = 2132022183;

  public static int mobile_common_download_manager_use_mobile_msg = 2132022184;

  public static int mobile_common_download_manager_wait_download = 2132022185;

  public static int mobile_common_light_mode_hint = 2132022186;

  public static int mobile_common_media_play_common_image_valid_error = 2132022187;

  public static int mobile_common_media_play_mobile_network_tip_message = 2132022188;

  public static int mobile_common_media_play_mobile_network_tip_title = 2132022189;

  public static int mobile_common_mobile_network_share_tip_message = 2132022190;

  public static int mobile_common_no_network = 2132022191;

  public static int mobile_common_password = 2132022192;

  public static int mobile_common_share_result_cancel = 2132022193;

  public static int mobile_common_share_result_failed = 2132022194;

  public static int mobile_common_share_result_failed_vdp_shared = 2132022195;

  public static int mobile_common_share_result_succ = 2132022196;

  public static int mobile_common_share_uploading_video = 2132022197;

  public static int mobile_common_sticky_header_yesterday = 2132022198;

  public static int mobile_common_tip_compress = 2132022199;

  public static int mobile_common_tip_compress_failed = 2132022200;

  public static int mobile_common_tip_permission_camera = 2132022201;

  public static int mobile_common_tip_permission_camera_storage = 2132022202;

  public static int mobile_common_tip_permission_storage = 2132022203;

  public static int mobile_common_tip_type_not_image = 2132022204;

  public static int mobile_common_vdp_shared_account = 2132022205;

  public static int mobile_common_wifi_check_tool = 2132022206;

  /**
   * Falls between mobile_common_ and mobile_flutter_ because 'd' lies between 'c' and 'f'. It
   * takes the single value 2132022207 that separates the two groups.
   */
  public static int mobile_data_usage = 2132022207;

  /**
   * Uppercase 'P' has ASCII code 80, below 97 for 'a'. So this name sorts before
   * mobile_flutter_ac_add_skiper and takes the first mobile_flutter_ value, 2132022208; a
   * case-insensitive sort would place it among the names starting with p.
   */
  public static int mobile_flutter_Push_notifications = 2132022208;

  public static int mobile_flutter_ac_add_skiper = 2132022209;

  public static int mobile_flutter_add_network_bridge_dns_mode = 2132022210;

  public static int mobile_flutter_add_wb_upload_title = 2132022211;

  public static int mobile_flutter_administraor = 2132022212;

  public static int mobile_flutter_alarm_duration_tip = 2132022213;

  public static int mobile_flutter_ap_location_title = 2132022214;

  public static int mobile_flutter_arc_heart_tips = 2132022215;

  public static int mobile_flutter_arc_room_bed = 2132022216;

  public static int mobile_flutter_arc_room_living = 2132022217;

  public static int mobile_flutter_auxPower_state_short = 2132022218;

  public static int mobile_flutter_bind_portal_success = 2132022219;

  public static int mobile_flutter_changepwd_success = 2132022220;

  public static int mobile_flutter_code_busy = 2132022221;

  public static int mobile_flutter_code_do = 2132022222;

  public static int mobile_flutter_code_free = 2132022223;

  public static int mobile_flutter_code_unopen = 2132022224;

  public static int mobile_flutter_config = 2132022225;

  public static int mobile_flutter_defendMode = 2132022226;

  public static int mobile_flutter_device_error_dc10050123 = 2132022227;

  public static int mobile_flutter_device_name_not_satisfiable = 2132022228;

  public static int mobile_flutter_doMenuLend = 2132022229;

  public static int mobile_flutter_edit_customer_company = 2132022230;

  public static int mobile_flutter_email = 2132022231;

  public static int mobile_flutter_enter_exit_defence_sound = 2132022232;

  public static int mobile_flutter_find_channel_name_no_null = 2132022233;

  public static int mobile_flutter_gateway_AlarmMessage59 = 2132022234;

  public static int mobile_flutter_gateway_title_AlarmMessage45 = 2132022235;

  public static int mobile_flutter_guide_start = 2132022236;

  public static int mobile_flutter_hard_disk = 2132022237;

  public static int mobile_flutter_hub_input_status = 2132022238;

  public static int mobile_flutter_input_group_name = 2132022239;

  public static int mobile_flutter_input_wifi_name = 2132022240;

  public static int mobile_flutter_inpwd = 2132022241;

  public static int mobile_flutter_installer_binding_account = 2132022242;

  public static int mobile_flutter_ip_protocol = 2132022243;

  public static int mobile_flutter_ipc = 2132022244;

  public static int mobile_flutter_liandev = 2132022245;

  public static int mobile_flutter_loadText = 2132022246;

  public static int mobile_flutter_login_old_new_pwd_tip = 2132022247;

  public static int mobile_flutter_mailAndTelTitleTip = 2132022248;

  public static int mobile_flutter_min = 2132022249;

  public static int mobile_flutter_mine_account_security = 2132022250;

  public static int mobile_flutter_mine_gesture_pwd = 2132022251;

  /**
   * msgFilterHandleTime precedes msg_download because 'F' (70) sorts before '_' (95). The same
   * rule places timeErr before time_defence and unbindLabel before unbind_portal_success further
   * down.
   */
  public static int mobile_flutter_msgFilterHandleTime = 2132022252;

  public static int mobile_flutter_msg_download = 2132022253;

  public static int mobile_flutter_msg_model_type = 2132022254;

  public static int mobile_flutter_msg_offline = 2132022255;

  public static int mobile_flutter_msg_online_type = 2132022256;

  public static int mobile_flutter_network_bridge_wifi_set = 2132022257;

  public static int mobile_flutter_network_detection_net_exception = 2132022258;

  public static int mobile_flutter_noVideoData = 2132022259;

  public static int mobile_flutter_ok = 2132022260;

  public static int mobile_flutter_permission_configure = 2132022261;

  public static int mobile_flutter_power_fault_detection = 2132022262;

  public static int mobile_flutter_privacy_policy_title = 2132022263;

  public static int mobile_flutter_product_important_alert = 2132022264;

  public static int mobile_flutter_refreshText = 2132022265;

  public static int mobile_flutter_remote_log_list = 2132022266;

  public static int mobile_flutter_scene_care = 2132022267;

  public static int mobile_flutter_sendEmail_resend = 2132022268;

  public static int mobile_flutter_setting_stp = 2132022269;

  public static int mobile_flutter_site_expand = 2132022270;

  public static int mobile_flutter_switch_show_port_id = 2132022271;

  public static int mobile_flutter_switch_sn_copy_success = 2132022272;

  public static int mobile_flutter_switch_sn_information = 2132022273;

  public static int mobile_flutter_system_power_location_content = 2132022274;

  public static int mobile_flutter_system_power_wait_close = 2132022275;

  public static int mobile_flutter_timeErr = 2132022276;

  public static int mobile_flutter_time_defence = 2132022277;

  public static int mobile_flutter_today = 2132022278;

  public static int mobile_flutter_unbindLabel = 2132022279;

  public static int mobile_flutter_unbind_portal_success = 2132022280;

  public static int mobile_flutter_update_content = 2132022281;

  public static int mobile_flutter_update_event = 2132022282;

  public static int mobile_flutter_upload_failed = 2132022283;

  public static int mobile_flutter_validcode_num_outLimited = 2132022284;

  /**
   * Last field of the opening unbroken run, at 2132022285. The mobile_flutter_ names span
   * 2132022208 to here, 78 values for 78 fields.
   */
  public static int mobile_flutter_wifi_add_device_with_scan = 2132022285;

  /**
   * The value rises by 7 from the field above (2132022285 to 2132022292). From here on, an
   * identifier cannot be found by counting fields from the start of the class.
   */
  public static int mobile_native_center_account_length_hint = 2132022292;

  /**
   * Rises by 21 from 2132022292. This field and mobile_native_device_error_dc10020225 then hold
   * consecutive values, 2132022313 and 2132022314, because after the shared 'dc1002' the character
   * '0' sorts before '2'.
   */
  public static int mobile_native_device_error_dc10020199 = 2132022313;

  public static int mobile_native_device_error_dc10020225 = 2132022314;

  /**
   * Largest step in the class: from 2132022314 to 2132022452, a rise of 138.
   */
  public static int mobile_native_presse_again_to_desktop = 2132022452;

  /**
   * Rises by 5 from the field above. mobile_native_select_picture follows
   * mobile_native_presse_again_to_desktop because 's' comes after 'p'.
   */
  public static int mobile_native_select_picture = 2132022457;

  /**
   * After a rise of 102, a second unbroken run starts here and continues one value per field to
   * msg_duress at 2132022600, 42 values in all. mobile_net sorts after mobile_native because,
   * after 'mobile_n', 'e' follows 'a'.
   */
  public static int mobile_net_fault_detection = 2132022559;

  /**
   * mode_ names follow mobile_ because 'd' comes after 'b' as the third letter, and the modify_
   * names follow mode_ since 'i' comes after 'e'.
   */
  public static int mode_home = 2132022560;

  public static int mode_home_start_tip = 2132022561;

  public static int mode_home_tip = 2132022562;

  public static int modify_deposit_permission = 2132022563;

  public static int modify_fail = 2132022564;

  public static int modify_later_account = 2132022565;

  public static int modify_name_tips = 2132022566;

  public static int modify_please_enter_valid_string = 2132022567;

  public static int modify_success = 2132022568;

  /**
   * mon takes 2132022569 and mon_week 2132022570. A name that is a prefix of another always sorts
   * first, which also orders more_reset_pwd before its tips1 and tips2 fields.
   */
  public static int mon = 2132022569;

  public static int mon_week = 2132022570;

  public static int more_change_country_confirm = 2132022571;

  public static int more_clear_country = 2132022572;

  public static int more_clear_country_confirm = 2132022573;

  public static int more_reset_pwd = 2132022574;

  public static int more_reset_pwd_tips1 = 2132022575;

  public static int more_reset_pwd_tips2 = 2132022576;

  public static int more_reset_request_failed = 2132022577;

  public static int more_reset_request_success = 2132022578;

  public static int more_reset_scan_failed = 2132022579;

  public static int more_reset_scan_success = 2132022580;

  public static int motion_area_clear_tip = 2132022581;

  public static int motion_area_get_region_failed = 2132022582;

  public static int motion_area_not_saved_tip = 2132022583;

  public static int motion_zone_add_max_tip = 2132022584;

  public static int motion_zone_delete_none_tip = 2132022585;

  /**
   * Follows motion_zone_delete_none_tip because at the seventh character 's' (115) sorts after '_'
   * (95).
   */
  public static int motions_detected = 2132022586;

  public static int motions_stopped = 2132022587;

  public static int move_alarm = 2132022588;

  public static int move_alarm_linkage = 2132022589;

  public static int mp4_convert_erroe_sdcard_full = 2132022590;

  public static int mp4_convert_result = 2132022591;

  public static int mp4_converting = 2132022592;

  public static int mp4_msg_error = 2132022593;

  public static int mp4_save_path = 2132022594;

  public static int msg_all_read = 2132022595;

  public static int msg_all_read_tip = 2132022596;

  public static int msg_auxiliary_start = 2132022597;

  public static int msg_auxiliary_stop = 2132022598;

  public static int msg_battery_better = 2132022599;

  /**
   * Ends the second unbroken run at 2132022600. The next field is 3 higher.
   */
  public static int msg_duress = 2132022600;

  /**
   * Holds 2132022603, and the next field holds 2132022605, so the values between msg_duress and
   * msg_more_help_tip climb in steps of 3 and then 2.
   */
  public static int msg_help = 2132022603;

  public static int msg_more_help_tip = 2132022605;

  public static int msg_more_help_tip1 = 2132022606;

  public static int msg_more_help_tip2 = 2132022607;

  /**
   * Rises by 3 from msg_more_help_tip2. msg_not_receive and its two tip fields then take
   * 2132022610 to 2132022612 in order.
   */
  public static int msg_not_receive = 2132022610;

  public static int msg_not_receive_tip = 2132022611;

  public static int msg_not_receive_tip1 = 2132022612;

  public static int msg_notification = 2132022613;

  public static int msg_open_tips = 2132022614;

  /**
   * Rises by 2 from msg_open_tips. The remaining msg_ fields then run one apart to
   * msg_video_alalrm at 2132022619.
   */
  public static int msg_push_camera_no_support = 2132022616;

  public static int msg_set = 2132022617;

  public static int msg_sub_tips = 2132022618;

  public static int msg_video_alalrm = 2132022619;

  /**
   * Continues directly from msg_video_alalrm at 2132022620, but the next field jumps by 12 to
   * 2132022632.
   */
  public static int mtrl_badge_numberless_content_description = 2132022620;

  public static int mtrl_chip_close_icon_content_description = 2132022632;

  public static int mtrl_exceed_max_badge_number_content_description = 2132022633;

  public static int mtrl_exceed_max_badge_number_suffix = 2132022634;

  /**
   * Within the mtrl_picker_ names most neighbours are one apart, but steps of 2 occur at several
   * places, for example from 2132022636 to 2132022638 just below. The count of fields between two
   * names therefore does not give their value difference.
   */
  public static int mtrl_picker_a11y_next_month = 2132022635;

  public static int mtrl_picker_a11y_prev_month = 2132022636;

  public static int mtrl_picker_announce_current_selection = 2132022638;

  public static int mtrl_picker_cancel = 2132022640;

  public static int mtrl_picker_confirm = 2132022641;

  public static int mtrl_picker_date_header_selected = 2132022642;

  public static int mtrl_picker_date_header_title = 2132022643;

  public static int mtrl_picker_date_header_unselected = 2132022644;

  public static int mtrl_picker_day_of_week_column_header = 2132022645;

  /**
   * Rises by 2 from the day_of_week header field. The three invalid_format names then run from
   * 2132022647 to 2132022649, with the bare name first because a prefix sorts before its
   * extensions.
   */
  public static int mtrl_picker_invalid_format = 2132022647;

  public static int mtrl_picker_invalid_format_example = 2132022648;

  public static int mtrl_picker_invalid_format_use = 2132022649;

  public static int mtrl_picker_invalid_range = 2132022650;

  public static int mtrl_picker_navigate_to_year_description = 2132022652;

  public static int mtrl_picker_out_of_range = 2132022653;

  public static int mtrl_picker_range_header_only_end_selected = 2132022654;

  public static int mtrl_picker_range_header_only_start_selected = 2132022655;

  public static int mtrl_picker_range_header_selected = 2132022656;

  public static int mtrl_picker_range_header_title = 2132022657;

  public static int mtrl_picker_range_header_unselected = 2132022658;

  public static int mtrl_picker_save = 2132022659;

  public static int mtrl_picker_text_input_date_hint = 2132022661;

  public static int mtrl_picker_text_input_date_range_end_hint = 2132022662;

  public static int mtrl_picker_text_input_date_range_start_hint = 2132022663;

  public static int mtrl_picker_text_input_day_abbr = 2132022664;

  public static int mtrl_picker_text_input_month_abbr = 2132022665;

  public static int mtrl_picker_text_input_year_abbr = 2132022666;

  public static int mtrl_picker_toggle_to_calendar_input_mode = 2132022668;

  public static int mtrl_picker_toggle_to_day_selection = 2132022669;

  public static int mtrl_picker_toggle_to_text_input_mode = 2132022670;

  public static int mtrl_picker_toggle_to_year_selection = 2132022671;

  /**
   * Rises by 10 from mtrl_picker_toggle_to_year_selection. mtrl_timepicker_ sorts after every
   * mtrl_picker_ name because 't' follows 'p'.
   */
  public static int mtrl_timepicker_confirm = 2132022681;

  public static int multi_deposit_max = 2132022682;

  public static int multi_device_list = 2132022683;

  public static int multi_expansion_module = 2132022684;

  /**
   * Rises by 2 from multi_expansion_module. From here the values run one apart to the end of the
   * class.
   */
  public static int my_about_check_update = 2132022686;

  public static int my_about_current_version = 2132022687;

  public static int my_about_nonewver = 2132022688;

  public static int my_about_open_source_license = 2132022689;

  public static int my_about_people_find = 2132022690;

  public static int my_about_share_people_find = 2132022691;

  public static int my_about_tip = 2132022692;

  /**
   * my_account, my_account_information and my_account_security take three consecutive values,
   * prefix first. my_audit_time follows them because 'u' comes after 'c'.
   */
  public static int my_account = 2132022693;

  public static int my_account_information = 2132022694;

  public static int my_account_security = 2132022695;

  public static int my_audit_time = 2132022696;

  public static int my_biometri_security = 2132022697;

  public static int my_change_password = 2132022698;

  /**
   * Highest value in the class, 2132022699. An int tops out at 2147483647, leaving 15460948 above
   * it. The span from 2132022050 covers 650 numbers but holds only 349 fields because of the
   * jumps.
   */
  public static int my_change_phone_is_same = 2132022699;
    /**
     * Lowest value in the table and the base for the others. Up to the single gap noted further
     * down, a field's value is 2132022700 plus its zero-based position. For example,
     * my_change_phone_number_title is the fourth field, so its value is 2132022700 + 3 =
     * 2132022703.
     */
    public static int my_change_phone_number_btn = 2132022700;
    public static int my_change_phone_number_hint = 2132022701;
    public static int my_change_phone_number_tip = 2132022702;
    public static int my_change_phone_number_title = 2132022703;
    /**
     * Worked check of the position rule: my_clear_data is the fifth field, so its value is
     * 2132022700 + 4 = 2132022704. The three my_clear_data_* fields after it continue at
     * 2132022705 through 2132022707 with no gaps.
     */
    public static int my_clear_data = 2132022704;
    public static int my_clear_data_btn = 2132022705;
    public static int my_clear_data_success = 2132022706;
    public static int my_clear_data_tip = 2132022707;
    public static int my_close_account = 2132022708;
    public static int my_close_account_btn = 2132022709;
    public static int my_close_account_content = 2132022710;
    /**
     * my_close_account_now_title sorts before my_close_account_ok because 'n' precedes 'o'. The
     * ok, tip and title entries then follow in that order, with each value one above the last.
     */
    public static int my_close_account_now_title = 2132022711;
    public static int my_close_account_ok = 2132022712;
    public static int my_close_account_tip = 2132022713;
    /**
     * Numbered suffixes sort by character, not by number. my_close_account_tip_1 comes before
     * my_close_account_tip_1_text only because it is a prefix of that name, and both come before
     * tip_2.
     */
    public static int my_close_account_tip_1 = 2132022714;
    public static int my_close_account_tip_1_text = 2132022715;
    public static int my_close_account_tip_2 = 2132022716;
    public static int my_close_account_tip_2_text = 2132022717;
    public static int my_close_account_tip_3 = 2132022718;
    public static int my_close_account_tip_3_text = 2132022719;
    public static int my_close_account_tip_4 = 2132022720;
    public static int my_close_account_tip_4_text = 2132022721;
    public static int my_close_account_tip_text = 2132022722;
    public static int my_close_account_title = 2132022723;
    public static int my_current_version = 2132022724;
    public static int my_device_photos = 2132022725;
    public static int my_device_picture = 2132022726;
    public static int my_device_put_unbundle = 2132022727;
    public static int my_device_submit_time = 2132022728;
    public static int my_device_type = 2132022729;
    /**
     * my_device_type_OPSMsg sorts ahead of my_device_type_accessControl because 'O' has a lower
     * code point than 'a'. A new name with a capital letter after a shared prefix therefore
     * belongs before the lowercase siblings, or the ascending run of values would break.
     */
    public static int my_device_type_OPSMsg = 2132022730;
    public static int my_device_type_OPSMsg_tip = 2132022731;
    public static int my_device_type_accessControl = 2132022732;
    public static int my_device_type_accessControl_tip = 2132022733;
    public static int my_device_type_alarmHost = 2132022734;
    public static int my_device_type_alarmHost_tip = 2132022735;
    public static int my_device_type_auditMsg = 2132022736;
    public static int my_device_type_auditMsg_tip = 2132022737;
    public static int my_device_type_smartEle = 2132022738;
    public static int my_device_type_smartEle_tip = 2132022739;
    public static int my_device_type_system = 2132022740;
    public static int my_device_type_system_tip = 2132022741;
    /**
     * my_device_type_video and its _tip partner end the my_device_type_ group at 2132022743.
     * my_device_unbundle_info takes the next value, 2132022744, because "unbundle" sorts after
     * "type".
     */
    public static int my_device_type_video = 2132022742;
    public static int my_device_type_video_tip = 2132022743;
    public static int my_device_unbundle_info = 2132022744;
    public static int my_device_unbundle_status = 2132022745;
    public static int my_device_unbundle_time = 2132022746;
    public static int my_device_warning = 2132022747;
    public static int my_device_warning_shake = 2132022748;
    public static int my_device_warning_shake_tip = 2132022749;
    public static int my_device_warning_sheet_time_quantum = 2132022750;
    public static int my_device_warning_sound = 2132022751;
    /**
     * soundNotice comes before soundTime because 'N' precedes 'T'. my_device_warning_sound itself
     * sorts ahead of both because it is a prefix of them.
     */
    public static int my_device_warning_soundNotice = 2132022752;
    public static int my_device_warning_soundTime = 2132022753;
    public static int my_device_warning_time = 2132022754;
    /**
     * my_device_warning_time2 follows my_device_warning_time directly, since a name that is a
     * prefix of another sorts first. The digit suffix is compared as a character, so a later
     * time10 would sort between time and time2.
     */
    public static int my_device_warning_time2 = 2132022755;
    public static int my_disband = 2132022756;
    public static int my_disband_tip1 = 2132022757;
    public static int my_disband_tip2 = 2132022758;
    public static int my_disband_tip3 = 2132022759;
    public static int my_disband_tip4 = 2132022760;
    public static int my_disband_title = 2132022761;
    public static int my_disband_title1 = 2132022762;
    public static int my_disband_title2 = 2132022763;
    public static int my_disband_title3 = 2132022764;
    public static int my_disband_title4 = 2132022765;
    public static int my_equipment_information = 2132022766;
    public static int my_generic = 2132022767;
    public static int my_guestMode_btn_log = 2132022768;
    public static int my_help = 2132022769;
    public static int my_hongdun_security = 2132022770;
    public static int my_information = 2132022771;
    public static int my_list_btn_clear_cache = 2132022772;
    public static int my_list_btn_help_feedback = 2132022773;
    public static int my_list_btn_recommended_services = 2132022774;
    public static int my_list_btn_service = 2132022775;
    public static int my_list_btn_space_change = 2132022776;
    public static int my_list_data_recharge = 2132022777;
    /**
     * my_list_tools_btn_OPS_record takes 2132022778, ahead of my_list_tools_btn_album, by the same
     * uppercase-before-lowercase rule. It is the first of the my_list_tools_ run, which ends with
     * my_list_tools_title at 2132022792.
     */
    public static int my_list_tools_btn_OPS_record = 2132022778;
    public static int my_list_tools_btn_album = 2132022779;
    public static int my_list_tools_btn_cloud = 2132022780;
    public static int my_list_tools_btn_cloud_manage = 2132022781;
    public static int my_list_tools_btn_device_install = 2132022782;
    public static int my_list_tools_btn_device_pwd_reset = 2132022783;
    public static int my_list_tools_btn_escrow = 2132022784;
    public static int my_list_tools_btn_files = 2132022785;
    public static int my_list_tools_btn_order = 2132022786;
    public static int my_list_tools_btn_renewal_management = 2132022787;
    public static int my_list_tools_btn_share = 2132022788;
    public static int my_list_tools_btn_teams = 2132022789;
    public static int my_list_tools_btn_tools = 2132022790;
    public static int my_list_tools_btn_wifi = 2132022791;
    public static int my_list_tools_title = 2132022792;
    public static int my_load_fail = 2132022793;
    public static int my_load_file_is_not_exist = 2132022794;
    public static int my_load_success = 2132022795;
    /**
     * The name my_logou is used exactly as spelled by any code that reads it. It takes 2132022796,
     * ahead of my_logout_success, because it is a prefix of that name.
     */
    public static int my_logou = 2132022796;
    public static int my_logout_success = 2132022797;
    public static int my_messages_tip1 = 2132022798;
    /**
     * The my_messages_tip1_N fields number 1 to 7 and take 2132022799 through 2132022805.
     * my_messages_tip2 then takes 2132022806, because "tip1_" sorts entirely before "tip2".
     */
    public static int my_messages_tip1_1 = 2132022799;
    public static int my_messages_tip1_2 = 2132022800;
    public static int my_messages_tip1_3 = 2132022801;
    public static int my_messages_tip1_4 = 2132022802;
    public static int my_messages_tip1_5 = 2132022803;
    public static int my_messages_tip1_6 = 2132022804;
    public static int my_messages_tip1_7 = 2132022805;
    public static int my_messages_tip2 = 2132022806;
    public static int my_messages_tip2_1 = 2132022807;
    public static int my_messages_tip2_2 = 2132022808;
    public static int my_messages_tip2_3 = 2132022809;
    public static int my_messages_tip2_4 = 2132022810;
    public static int my_messages_tip2_5 = 2132022811;
    public static int my_messages_tip3 = 2132022812;
    public static int my_messages_tip3_1 = 2132022813;
    public static int my_messages_tip3_2 = 2132022814;
    public static int my_messages_tip3_3 = 2132022815;
    public static int my_messages_tip4 = 2132022816;
    public static int my_messages_tip4_1 = 2132022817;
    /**
     * The my_messages_title_ group opens with the all-uppercase names IDFA, IMEI, IMSI and MAC, in
     * letter order, at 2132022818 through 2132022821.
     */
    public static int my_messages_title_IDFA = 2132022818;
    public static int my_messages_title_IMEI = 2132022819;
    public static int my_messages_title_IMSI = 2132022820;
    public static int my_messages_title_MAC = 2132022821;
    public static int my_messages_title_OPS_record = 2132022822;
    public static int my_messages_title_PAY_record = 2132022823;
    /**
     * my_messages_title_device_no, at 2132022824, comes after OPS_record and PAY_record because
     * its first letter after the shared prefix is lowercase.
     */
    public static int my_messages_title_device_no = 2132022824;
    public static int my_messages_title_device_version = 2132022825;
    public static int my_messages_title_escrow = 2132022826;
    public static int my_messages_title_head_portrait = 2132022827;
    public static int my_messages_title_name = 2132022828;
    public static int my_messages_title_organization = 2132022829;
    public static int my_messages_title_password = 2132022830;
    public static int my_messages_title_personal_phone_number = 2132022831;
    public static int my_messages_title_phone_number = 2132022832;
    public static int my_messages_title_team_phone_number = 2132022833;
    public static int my_messages_title_team_work_number = 2132022834;
    public static int my_mine_know = 2132022835;
    /**
     * The my_module_ block starts here at 2132022836 and runs without gaps to
     * my_module_user_manual_download_success at 2132022885. That is 50 consecutive values, from
     * 2132022885 - 2132022836 + 1.
     */
    public static int my_module_check_tool_device_transfer = 2132022836;
    public static int my_module_check_tool_dns_checking = 2132022837;
    public static int my_module_check_tool_dns_fail = 2132022838;
    public static int my_module_check_tool_dns_ip_input_tip = 2132022839;
    public static int my_module_check_tool_dns_reset = 2132022840;
    public static int my_module_check_tool_operator_domain_name = 2132022841;
    public static int my_module_create_device_card_tip = 2132022842;
    public static int my_module_deposit_thailand_not_support_tip = 2132022843;
    public static int my_module_device_export = 2132022844;
    public static int my_module_device_under_account = 2132022845;
    public static int my_module_device_under_account_learn_reset_password = 2132022846;
    public static int my_module_device_under_account_learn_reset_password_detail = 2132022847;
    public static int my_module_feedback_system_log = 2132022848;
    public static int my_module_feedback_system_log_tip = 2132022849;
    public static int my_module_feedback_upload_log = 2132022850;
    public static int my_module_feedback_upload_log_tip = 2132022851;
    public static int my_module_hard_decoding_tip = 2132022852;
    public static int my_module_my_files = 2132022853;
    public static int my_module_my_service = 2132022854;
    public static int my_module_no_file = 2132022855;
    public static int my_module_not_login = 2132022856;
    public static int my_module_oauth_login = 2132022857;
    public static int my_module_oauth_login_fail = 2132022858;
    public static int my_module_oauth_login_tip = 2132022859;
    public static int my_module_other_device_reset = 2132022860;
    public static int my_module_other_device_reset_step_1 = 2132022861;
    /**
     * The reset-step names nest by suffix: step_1, then step_1_1 to step_1_3, then step_2 and its
     * children. step_2_3_1 and step_2_3_2 take 2132022868 and 2132022869 with no bare step_2_3
     * between them.
     */
    public static int my_module_other_device_reset_step_1_1 = 2132022862;
    public static int my_module_other_device_reset_step_1_2 = 2132022863;
    public static int my_module_other_device_reset_step_1_3 = 2132022864;
    public static int my_module_other_device_reset_step_2 = 2132022865;
    public static int my_module_other_device_reset_step_2_1 = 2132022866;
    public static int my_module_other_device_reset_step_2_2 = 2132022867;
    public static int my_module_other_device_reset_step_2_3_1 = 2132022868;
    public static int my_module_other_device_reset_step_2_3_2 = 2132022869;
    public static int my_module_other_third_login = 2132022870;
    public static int my_module_picture_and_video = 2132022871;
    public static int my_module_register_phone_no = 2132022872;
    public static int my_module_reset_device_password_tip = 2132022873;
    public static int my_module_reset_device_password_title = 2132022874;
    public static int my_module_setting_capture_mode_tips = 2132022875;
    public static int my_module_setting_denoise_tips = 2132022876;
    public static int my_module_setting_help_center = 2132022877;
    public static int my_module_setting_ptz_tips = 2132022878;
    public static int my_module_setting_push_time_tips = 2132022879;
    public static int my_module_share_device_qr_tip = 2132022880;
    public static int my_module_third_account_login = 2132022881;
    public static int my_module_user_country_mail = 2132022882;
    public static int my_module_user_manual = 2132022883;
    public static int my_module_user_manual_download_fail = 2132022884;
    public static int my_module_user_manual_download_success = 2132022885;
    public static int my_new_version = 2132022886;
    public static int my_new_version_content = 2132022887;
    public static int my_no_pass_why = 2132022888;
    public static int my_not_close_account_tip1 = 2132022889;
    public static int my_not_close_account_tip2 = 2132022890;
    public static int my_not_close_account_tip3 = 2132022891;
    public static int my_not_close_account_tip4 = 2132022892;
    public static int my_not_close_account_title = 2132022893;
    public static int my_not_close_account_title1 = 2132022894;
    public static int my_not_close_account_title2 = 2132022895;
    public static int my_not_close_account_title3 = 2132022896;
    public static int my_not_close_account_title4 = 2132022897;
    /**
     * my_notifierPro_plus follows my_not_close_account_title4 because, after "my_not", the
     * underscore (95) sorts before 'i' (105). That places it at 2132022898, ahead of
     * my_now_upgrade.
     */
    public static int my_notifierPro_plus = 2132022898;
    public static int my_now_upgrade = 2132022899;
    public static int my_open_source_library_license = 2132022900;
    public static int my_out_login_btn = 2132022901;
    public static int my_out_login_tip = 2132022902;
    public static int my_people_find_tip = 2132022903;
    public static int my_personal_account_info = 2132022904;
    public static int my_personal_basic_information = 2132022905;
    public static int my_personal_data = 2132022906;
    public static int my_personal_data_1 = 2132022907;
    public static int my_personal_details = 2132022908;
    public static int my_personal_information_query = 2132022909;
    public static int my_personal_title_name = 2132022910;
    public static int my_privacy = 2132022911;
    public static int my_privacy_policy = 2132022912;
    public static int my_privacy_security = 2132022913;
    public static int my_privilege = 2132022914;
    public static int my_put_device_unbundle_btn = 2132022915;
    public static int my_qr_info = 2132022916;
    public static int my_service_customer_service = 2132022917;
    public static int my_service_customer_service_hotline = 2132022918;
    public static int my_service_device_unbind_requisition_empty = 2132022919;
    public static int my_service_device_unbundle = 2132022920;
    public static int my_service_device_unbundle_statue_fail = 2132022921;
    public static int my_service_device_unbundle_statue_pending = 2132022922;
    public static int my_service_device_unbundle_statue_success = 2132022923;
    public static int my_service_device_unbundle_submit_date = 2132022924;
    public static int my_service_feedback = 2132022925;
    public static int my_service_feedback_describe = 2132022926;
    public static int my_service_feedback_describe_hint = 2132022927;
    public static int my_service_feedback_success = 2132022928;
    public static int my_service_feedback_tip1 = 2132022929;
    public static int my_service_feedback_tip2 = 2132022930;
    public static int my_service_feedback_tip3 = 2132022931;
    public static int my_service_feedback_tip4 = 2132022932;
    public static int my_service_feedback_tip5 = 2132022933;
    public static int my_service_feedback_type = 2132022934;
    public static int my_service_feedback_type2 = 2132022935;
    public static int my_service_helper = 2132022936;
    public static int my_service_policy = 2132022937;
    public static int my_setting = 2132022938;
    public static int my_setting_about = 2132022939;
    public static int my_shared_list = 2132022940;
    public static int my_start_download = 2132022941;
    public static int my_system_manager = 2132022942;
    public static int my_system_manager_camera = 2132022943;
    public static int my_system_manager_close = 2132022944;
    public static int my_system_manager_location = 2132022945;
    public static int my_system_manager_mc = 2132022946;
    public static int my_system_manager_open = 2132022947;
    public static int my_system_manager_phone = 2132022948;
    public static int my_system_manager_storage = 2132022949;
    public static int my_system_manager_tip1 = 2132022950;
    public static int my_system_manager_tip2 = 2132022951;
    public static int my_system_manager_tip3 = 2132022952;
    public static int my_system_manager_tip4 = 2132022953;
    public static int my_system_manager_tip5 = 2132022954;
    public static int my_system_type = 2132022955;
    public static int my_take_phone_album = 2132022956;
    public static int my_take_photo = 2132022957;
    public static int my_terminal_bind_start = 2132022958;
    public static int my_terminal_close_btn = 2132022959;
    public static int my_terminal_list_logtime = 2132022960;
    public static int my_terminal_list_now_log = 2132022961;
    public static int my_terminal_list_unbind_btn = 2132022962;
    public static int my_terminal_list_unbind_success_btn = 2132022963;
    public static int my_terminal_management = 2132022964;
    public static int my_terminal_management_explain = 2132022965;
    public static int my_terminal_open_btn = 2132022966;
    public static int my_terminal_open_now_count = 2132022967;
    public static int my_terminal_open_tip = 2132022968;
    public static int my_terminal_tip = 2132022969;
    public static int my_upgrade = 2132022970;
    public static int my_user_usage_information = 2132022971;
    /**
     * my_wechat and my_wechat_to_bind, at 2132022972 and 2132022973, close the my_ prefix. Every
     * field from the first one up to here uses that prefix.
     */
    public static int my_wechat = 2132022972;
    public static int my_wechat_to_bind = 2132022973;
    /**
     * name_setting_error continues the count at 2132022974 right after the last my_ entry, because
     * 'n' follows 'm'. The change of prefix does not interrupt the numbering.
     */
    public static int name_setting_error = 2132022974;
    public static int nav_app_bar_navigate_up_description = 2132022975;
    public static int nav_app_bar_open_drawer_description = 2132022976;
    public static int need_veritycode = 2132022977;
    public static int net_NetMode = 2132022978;
    public static int net_connect_failed_reason = 2132022979;
    public static int net_connect_failed_reason_has = 2132022980;
    public static int net_search_failed_resaon_has1 = 2132022981;
    public static int net_search_failed_resaon_has2 = 2132022982;
    public static int net_search_failed_resaon_has3 = 2132022983;
    /**
     * networkErrorAndCheck takes 2132022984, ahead of network_fail_reason, because 'E' (69) sorts
     * before the underscore (95). Mixed-case names and underscore names share one ordering.
     */
    public static int networkErrorAndCheck = 2132022984;
    public static int network_fail_reason = 2132022985;
    public static int new_card_of = 2132022986;
    public static int new_privacy_agreement = 2132022987;
    public static int new_privacy_agreement_easyviewer = 2132022988;
    public static int new_privacy_handy_hint_content = 2132022989;
    public static int new_privacy_handy_hint_content_easyviewer = 2132022990;
    public static int new_privacy_policy = 2132022991;
    public static int new_privacy_software_permission_policy = 2132022992;
    public static int new_privacy_special_hint_content = 2132022993;
    public static int new_splash_guide_tips1 = 2132022994;
    public static int new_splash_guide_tips2 = 2132022995;
    public static int new_splash_guide_tips3 = 2132022996;
    public static int new_user_alert_confirm = 2132022997;
    public static int new_user_alert_info = 2132022998;
    public static int new_user_alert_not_selected = 2132022999;
    /**
     * newuser_guide_step1 comes after all new_user_alert_* entries because, after "new", the
     * underscore (95) precedes 'u' (117). The two families are therefore not interleaved.
     */
    public static int newuser_guide_step1 = 2132023000;
    public static int newuser_guide_step2 = 2132023001;
    public static int newuser_guide_step3 = 2132023002;
    /**
     * nextToCouse is used exactly as spelled. It takes 2132023003, ahead of next_day, because 'T'
     * (84) sorts before the underscore.
     */
    public static int nextToCouse = 2132023003;
    public static int next_day = 2132023004;
    public static int no_accessories_add = 2132023005;
    public static int no_alarm_input = 2132023006;
    /**
     * The only break in the sequence is here. no_alarm_input holds 2132023006 and this field holds
     * 2132023009, so 2132023007 and 2132023008 are not assigned in this class. Below this point a
     * field's value is its zero-based position plus 2132022702, not 2132022700.
     */
    public static int no_camera_fav_tip = 2132023009;
    public static int no_camera_play_tip = 2132023010;
    public static int no_check_device = 2132023011;
    public static int no_collection_point_text = 2132023012;
    public static int no_cruise_plan = 2132023013;
    public static int no_device_tips = 2132023014;
    public static int no_linked_ipc = 2132023015;
    public static int no_logcat_tip = 2132023016;
    public static int no_record_info = 2132023017;
    public static int no_share_devices = 2132023018;
    public static int no_visit_permission = 2132023019;
    public static int no_wifi_tips = 2132023020;
    public static int non_devices_add_sure = 2132023021;
    public static int non_devices_to_add_tip = 2132023022;
    public static int non_wifi_play_check_message = 2132023023;
    public static int non_wifi_play_check_text = 2132023024;
    public static int non_wifi_play_continue_tip = 2132023025;
    public static int non_wifi_play_stop = 2132023026;
    public static int non_wifi_play_sure = 2132023027;
    public static int non_wifi_play_tip = 2132023028;
    public static int normal_flag = 2132023029;
    public static int normal_recording_start_tip = 2132023030;
    public static int normal_recording_title = 2132023031;
    /**
     * not_contain_VTO is a single field with an uppercase tail. not_resubscribe_now follows it
     * because "not_c" sorts before "not_r", and the uppercase letters at the end do not affect the
     * order here.
     */
    public static int not_contain_VTO = 2132023032;
    public static int not_resubscribe_now = 2132023033;
    public static int not_search_wifi_reason_tips1 = 2132023034;
    public static int not_search_wifi_reason_tips2 = 2132023035;
    /**
     * not_seartch_wifi_reason is used as spelled. It sorts after not_search_wifi_reason_tips2
     * because "sear" and "sear" match and then 't' follows 'c'.
     */
    public static int not_seartch_wifi_reason = 2132023036;
    public static int not_upgrade = 2132023037;
    public static int notification_state_lid_enabled = 2132023038;
    public static int now_play = 2132023039;
    public static int nvr_open_dhcp = 2132023040;
    public static int nvr_unbind = 2132023041;
    public static int nvr_unbind_msg = 2132023042;
    public static int nvr_uninitialized = 2132023043;
    public static int one_link_several_chimes = 2132023044;
    public static int online_search = 2132023045;
    public static int online_search_ip = 2132023046;
    public static int online_search_no_device = 2132023047;
    public static int online_search_p2p = 2132023048;
    public static int online_status = 2132023049;
    public static int only = 2132023050;
    public static int only_arm_open = 2132023051;
    public static int open_access_failed = 2132023052;
    public static int open_access_success = 2132023053;
    public static int open_delay_home_model = 2132023054;
    public static int open_door_failed = 2132023055;
    public static int open_door_success = 2132023056;
    public static int open_source_info = 2132023057;
    public static int open_source_licence = 2132023058;
    public static int open_source_modify = 2132023059;
    public static int opening_action_detected = 2132023060;
    public static int opening_detected = 2132023061;
    public static int operate_mode = 2132023062;
    public static int operation_exception = 2132023063;
    public static int ops_message = 2132023064;
    public static int order_be_confirm = 2132023065;
    public static int order_be_evaluate = 2132023066;
    public static int out_of_time_limit = 2132023067;
    public static int out_pir_add_failed_reason1 = 2132023068;
    public static int out_pir_add_failed_reason2 = 2132023069;
    public static int out_pircam_detector = 2132023070;
    public static int out_pircam_window_test_stop_tip = 2132023071;
    public static int out_pircam_window_test_tip = 2132023072;
    public static int outdoor_curtain_detector = 2132023073;
    public static int outdoor_windows_detector = 2132023074;
    public static int output_module_tv = 2132023075;
    public static int output_state = 2132023076;
    public static int overcurrent_protection_restored = 2132023077;
    public static int overcurrent_protection_triggered = 2132023078;
    public static int overheat_protection_restored = 2132023079;
    public static int overheat_protection_triggered = 2132023080;
    /**
     * overvoltage_Protection_triggered sorts ahead of overvoltage_protection_restored because 'P'
     * precedes 'p'. In the overcurrent and overheat pairs above, restored comes before triggered,
     * but here the order is reversed.
     */
    public static int overvoltage_Protection_triggered = 2132023081;
    public static int overvoltage_protection_restored = 2132023082;
    public static int p2p_offline_detection = 2132023083;
    public static int padlite_download_tips = 2132023084;
    public static int page_arc_smoke_stop_alarm_tip = 2132023085;
    public static int paired_devices = 2132023086;
    public static int pairing_please_wait = 2132023087;
    public static int panic_button_pressed_on = 2132023088;
    public static int panic_mode_desc = 2132023089;
    public static int panic_was_pressed = 2132023090;
    public static int params_error = 2132023091;
    /**
     * pari_failed_resaon_has and its variants are used as spelled. pari_ sorts after params_error
     * because 'i' follows 'a' at the fourth character.
     */
    public static int pari_failed_resaon_has = 2132023092;
    public static int pari_failed_resaon_has1 = 2132023093;
    public static int pari_failed_resaon_has2 = 2132023094;
    /**
     * pari_failed_resaon_has2_new sits between has2 and has3, at 2132023095, since a name with a
     * suffix follows its own prefix. has3_new follows the same pattern at 2132023097.
     */
    public static int pari_failed_resaon_has2_new = 2132023095;
    public static int pari_failed_resaon_has3 = 2132023096;
    public static int pari_failed_resaon_has3_new = 2132023097;
    public static int part_add_complete = 2132023098;
    public static int part_channel_edit_force_deploy_tip = 2132023099;
    public static int part_channel_output_circle_state = 2132023100;
    public static int part_channel_side_line = 2132023101;
    public static int part_detail_alarm = 2132023102;
    public static int part_detail_curtain_sensor = 2132023103;
    public static int part_detail_del_part_failed = 2132023104;
    public static int part_detail_detector = 2132023105;
    public static int part_detail_device_module_enable = 2132023106;
    /**
     * The key_manager fields order bluetooth, card and finger by letter after the bare
     * part_detail_key_manager entry. _title comes last of the group at 2132023111.
     */
    public static int part_detail_key_manager = 2132023107;
    public static int part_detail_key_manager_bluetooth = 2132023108;
    public static int part_detail_key_manager_card = 2132023109;
    public static int part_detail_key_manager_finger = 2132023110;
    public static int part_detail_key_manager_title = 2132023111;
    public static int part_detail_link_device_no = 2132023112;
    public static int part_detail_link_preview = 2132023113;
    public static int part_detail_mobile_sensor = 2132023114;
    public static int part_detail_red = 2132023115;
    public static int part_detail_remotecontrol = 2132023116;
    public static int part_detail_smartlock = 2132023117;
    public static int part_detail_triple_tech_pir_detector = 2132023118;
    /**
     * part_enable_disTamper takes 2132023119 and sorts before part_enable_disable because 'T'
     * precedes 'a'. Both remain distinct values, as every field in the table does.
     */
    public static int part_enable_disTamper = 2132023119;
    /**
     * Highest value, 2132023120. From 2132022700, that range holds 421 values; the two unassigned
     * ones leave 419 fields, one per declared name. It is still 15460527 below Integer.MAX_VALUE,
     * so the values fit in a signed int.
     */
    public static int part_enable_disable = 2132023120;

  /**
   * Without final, readers fetch the stored value at run time instead of having 2132023121 copied
   * into their own code, and the field cannot be a case label in a switch. It is the lowest value
   * here, and the last field holds 2132023571, 450 higher.
   */
  public static int part_enable_disable2 = 2132023121;

  /**
   * Comes after part_enable_disable2 because 'd' sorts before 'e', and holds exactly one more,
   * 2132023122. Every adjacent pair of fields keeps that step of one except at four skipped
   * values.
   */
  public static int part_enable_enable = 2132023122;

  public static int part_exit = 2132023123;

  public static int part_relay = 2132023124;

  /**
   * part_state_offline and part_state_online hold 2132023125 and 2132023126. No two fields in the
   * class share a value, so an ID read back from elsewhere matches exactly one name here.
   */
  public static int part_state_offline = 2132023125;

  public static int part_state_online = 2132023126;

  /**
   * Sorts after every part_ name because '_' (95) comes before 'y' (121), which is why
   * party_mode_desc gets 2132023127 rather than a value among the part_ fields.
   */
  public static int party_mode_desc = 2132023127;

  /**
   * The capital 'N' (78) sorts before '_' (95), so passwordNotErrorText precedes
   * password_toggle_content_description and gets the smaller value, 2132023128 against 2132023129.
   */
  public static int passwordNotErrorText = 2132023128;

  public static int password_toggle_content_description = 2132023129;

  /**
   * path_is follows the password names because "pas" sorts before "pat", and it precedes
   * path_password_eye because 'i' comes before 'p'.
   */
  public static int path_is = 2132023130;

  public static int path_password_eye = 2132023131;

  public static int path_password_eye_mask_strike_through = 2132023132;

  public static int path_password_eye_mask_visible = 2132023133;

  public static int path_password_strike_through = 2132023134;

  /**
   * pattern_check_pswd_err comes after all path_ names since "path" and "patt" differ at 'h'
   * versus 't'.
   */
  public static int pattern_check_pswd_err = 2132023135;

  /**
   * The pb_ fields run without a break from 2132023136 to 2132023158. That is 2132023158 -
   * 2132023136 + 1 = 23 values for the 23 fields.
   */
  public static int pb_already_first = 2132023136;

  public static int pb_already_last = 2132023137;

  public static int pb_create_file_failed = 2132023138;

  public static int pb_download_confirm = 2132023139;

  public static int pb_end_time = 2132023140;

  public static int pb_no_record = 2132023141;

  public static int pb_pick_date = 2132023142;

  public static int pb_pick_time = 2132023143;

  public static int pb_picture_time_invalid = 2132023144;

  public static int pb_play_next_failed = 2132023145;

  public static int pb_record_alarm = 2132023146;

  public static int pb_record_all = 2132023147;

  public static int pb_record_motion = 2132023148;

  public static int pb_record_normal = 2132023149;

  public static int pb_record_smart = 2132023150;

  public static int pb_record_type = 2132023151;

  public static int pb_sdcard_not_exist = 2132023152;

  public static int pb_start_download_record = 2132023153;

  public static int pb_start_play = 2132023154;

  public static int pb_start_time = 2132023155;

  public static int pb_time = 2132023156;

  public static int pb_time_invalid = 2132023157;

  public static int pb_time_restrict = 2132023158;

  /**
   * pendingTasksDetailWithSn falls between pb_time_restrict and periodic_cloth_disarm because 'b'
   * precedes 'e' and then 'n' (110) precedes 'r' (114).
   */
  public static int pendingTasksDetailWithSn = 2132023159;

  public static int periodic_cloth_disarm = 2132023160;

  public static int peripheral_match = 2132023161;

  public static int permanent_deactivation = 2132023162;

  /**
   * The permission_ fields run from 2132023163 to 2132023220, 58 values for 58 fields with no gap,
   * so each is the previous one plus one.
   */
  public static int permission_accept = 2132023163;

  public static int permission_alarm_emergency_tip = 2132023164;

  public static int permission_alarm_emergency_tip_new = 2132023165;

  public static int permission_alarm_notification_type = 2132023166;

  public static int permission_alarm_notification_type_tip = 2132023167;

  public static int permission_alarm_notification_type_tip_new = 2132023168;

  public static int permission_apply_request = 2132023169;

  public static int permission_apply_setting = 2132023170;

  public static int permission_audio_tips = 2132023171;

  public static int permission_btn_next = 2132023172;

  public static int permission_calendar = 2132023173;

  public static int permission_camera = 2132023174;

  public static int permission_camera_appeal_cancel_tips = 2132023175;

  public static int permission_camera_feedback_tips = 2132023176;

  public static int permission_camera_head_tips = 2132023177;

  public static int permission_camera_tips = 2132023178;

  /**
   * A name sorts directly after any name that is its prefix, so the 2 suffix places this field
   * right after permission_camera_tips, at 2132023179. The suffix digit has no arithmetic link to
   * the value.
   */
  public static int permission_camera_tips2 = 2132023179;

  public static int permission_cancel = 2132023180;

  public static int permission_contacts = 2132023181;

  public static int permission_denied = 2132023182;

  public static int permission_denied_with_naac = 2132023183;

  public static int permission_dialog_msg = 2132023184;

  public static int permission_dialog_title = 2132023185;

  public static int permission_ensure = 2132023186;

  public static int permission_failed_by_rom = 2132023187;

  public static int permission_forever = 2132023188;

  public static int permission_go_to_setting = 2132023189;

  public static int permission_got_it = 2132023190;

  public static int permission_gps_login_tips = 2132023191;

  public static int permission_gps_tips = 2132023192;

  public static int permission_install = 2132023193;

  public static int permission_location = 2132023194;

  public static int permission_microphone = 2132023195;

  public static int permission_phone = 2132023196;

  public static int permission_phone_state = 2132023197;

  public static int permission_refused_tips = 2132023198;

  public static int permission_reject = 2132023199;

  public static int permission_request_description = 2132023200;

  public static int permission_request_description_prompting = 2132023201;

  public static int permission_request_due_to_reject = 2132023202;

  public static int permission_request_due_to_reject_never = 2132023203;

  public static int permission_sensors = 2132023204;

  public static int permission_sms = 2132023205;

  public static int permission_storage = 2132023206;

  public static int permission_storage_device_message_picture_tips = 2132023207;

  public static int permission_storage_picture_appeal_cancel_tips = 2132023208;

  public static int permission_storage_picture_feedback_tips = 2132023209;

  public static int permission_storage_picture_head_tips = 2132023210;

  public static int permission_storage_scan_picture_tips = 2132023211;

  public static int permission_storage_tips = 2132023212;

  public static int permission_switch_control = 2132023213;

  public static int permission_switch_control_tip = 2132023214;

  public static int permission_title = 2132023215;

  public static int permission_title_description = 2132023216;

  public static int permission_title_setting = 2132023217;

  public static int permission_video_link_dev = 2132023218;

  public static int permission_video_link_dev_tip = 2132023219;

  public static int permission_write_stotage = 2132023220;

  /**
   * Every permissions_ name sorts after every permission_ name because '_' (95) precedes 's'
   * (115). That puts these ten fields at 2132023221 through 2132023230, after
   * permission_write_stotage.
   */
  public static int permissions_calendar = 2132023221;

  public static int permissions_camera = 2132023222;

  public static int permissions_contact = 2132023223;

  public static int permissions_loaction = 2132023224;

  public static int permissions_login = 2132023225;

  public static int permissions_microphone = 2132023226;

  public static int permissions_phone = 2132023227;

  public static int permissions_sensors = 2132023228;

  public static int permissions_sms = 2132023229;

  public static int permissions_storage = 2132023230;

  /**
   * person_center follows permissions_storage because "perm" and "pers" differ at 'm' versus 's'.
   */
  public static int person_center = 2132023231;

  public static int person_center_enjoy_more_service = 2132023232;

  public static int person_login_empty_tips = 2132023233;

  public static int person_motion_zone = 2132023234;

  public static int person_motion_zone_tips = 2132023235;

  public static int person_name = 2132023236;

  /**
   * personal_alarm_ring comes after person_name since '_' (95) sorts before 'a' (97).
   */
  public static int personal_alarm_ring = 2132023237;

  public static int pgm_config_open_state = 2132023238;

  public static int pgm_config_state_close = 2132023239;

  public static int phone_manage = 2132023240;

  public static int phone_manage_add_failed = 2132023241;

  public static int phone_manage_delete_failed = 2132023242;

  public static int phone_manage_edit_failed = 2132023243;

  public static int phone_manage_error = 2132023244;

  public static int phone_manage_exit = 2132023245;

  public static int phone_manage_max = 2132023246;

  public static int phone_manage_operate = 2132023247;

  public static int phone_manage_operate_tip = 2132023248;

  public static int phone_manage_phone = 2132023249;

  public static int phone_manage_tips = 2132023250;

  public static int phone_number = 2132023251;

  public static int phone_open_tips = 2132023252;

  /**
   * phone_test holds 2132023253 and the next field, pic_download_reload, holds 2132023255, so
   * 2132023254 belongs to no field in this class. A loop stepping by one from the lowest to the
   * highest value here would reach it.
   */
  public static int phone_test = 2132023253;

  public static int pic_download_reload = 2132023255;

  /**
   * The pickerview_ names sort after pic_download_reload because '_' precedes 'k'. The nine fields
   * take 2132023256 through 2132023264.
   */
  public static int pickerview_cancel = 2132023256;

  public static int pickerview_day = 2132023257;

  public static int pickerview_hours = 2132023258;

  public static int pickerview_minutes = 2132023259;

  public static int pickerview_month = 2132023260;

  public static int pickerview_seconds = 2132023261;

  public static int pickerview_submit = 2132023262;

  public static int pickerview_week = 2132023263;

  public static int pickerview_year = 2132023264;

  public static int picture_in_picture = 2132023265;

  public static int picture_in_picture_close_tip = 2132023266;

  public static int picture_in_picture_tip = 2132023267;

  public static int pin_code_error = 2132023268;

  public static int pin_code_right = 2132023269;

  public static int pir_region = 2132023270;

  /**
   * pircam_dialog_msg comes after pir_region because '_' (95) sorts before 'c' (99), giving
   * 2132023271 after 2132023270.
   */
  public static int pircam_dialog_msg = 2132023271;

  public static int platform_upgrade_fail_tip = 2132023272;

  public static int platform_upgrade_tip1 = 2132023273;

  /**
   * platform_upgrade_tip1 holds 2132023273 and this field holds the very next value, 2132023274.
   * The values follow name order only, not the digits inside the names.
   */
  public static int platform_upgrade_tip3 = 2132023274;

  public static int play_error_camera_offline = 2132023275;

  public static int play_error_no_camera = 2132023276;

  /**
   * The 24 play_module_ fields take every value from 2132023277 to 2132023300.
   */
  public static int play_module_alarm_video_record_delete_msg = 2132023277;

  public static int play_module_alarm_video_record_query_failed = 2132023278;

  /**
   * records_delete_tip sorts after record_query_failed because "record_" and "records" differ at
   * '_' versus 's'.
   */
  public static int play_module_alarm_video_records_delete_tip = 2132023279;

  public static int play_module_channel_talk = 2132023280;

  public static int play_module_click_to_buy_cloud = 2132023281;

  public static int play_module_common_tip_loading = 2132023282;

  public static int play_module_continue_download = 2132023283;

  public static int play_module_delete_all_conflict = 2132023284;

  public static int play_module_delete_failed = 2132023285;

  public static int play_module_delete_success = 2132023286;

  public static int play_module_device_talk = 2132023287;

  public static int play_module_download_manager_starting_download = 2132023288;

  public static int play_module_fav_tips = 2132023289;

  public static int play_module_input_dev_pwd_title_tip = 2132023290;

  public static int play_module_media_play_no_record_here = 2132023291;

  public static int play_module_pb_selcted_filer = 2132023292;

  public static int play_module_preview_list_tips = 2132023293;

  public static int play_module_preview_more = 2132023294;

  public static int play_module_record_query_alarm_record_no_more = 2132023295;

  public static int play_module_select_channel_play_title = 2132023296;

  public static int play_module_talk_title = 2132023297;

  public static int play_module_unlock_dev_pwd_tip = 2132023298;

  public static int play_module_video_busy_line = 2132023299;

  public static int play_module_video_hang_up = 2132023300;

  /**
   * play_module_video_hang_up holds 2132023300 and this field holds 2132023302, so 2132023301
   * matches no field in the class.
   */
  public static int playback_channel_maxnum = 2132023302;

  public static int playback_cut_time_invalid = 2132023303;

  public static int playback_download_cut_video_title = 2132023304;

  public static int playback_open_audio_failed = 2132023305;

  public static int playback_record = 2132023306;

  public static int playback_speed_select_dialog_title = 2132023307;

  public static int playback_stop_record_tips = 2132023308;

  public static int playback_time_too_long = 2132023309;

  public static int player_resolution_not_supportd = 2132023310;

  /**
   * The please_ names follow player_resolution_not_supportd since "pla" sorts before "ple".
   */
  public static int please_choose_the_device_to_buy_cloud_storage = 2132023311;

  public static int please_evaluate = 2132023312;

  public static int please_goto_ptz_page_tip = 2132023313;

  public static int please_input = 2132023314;

  public static int please_input_email_or_phone = 2132023315;

  public static int please_log_ipc_through_web_to_configure = 2132023316;

  public static int please_modify_name = 2132023317;

  public static int port_can_not_be_empty = 2132023318;

  public static int post_event_time = 2132023319;

  public static int ppm_unit = 2132023320;

  public static int pre_event_time = 2132023321;

  /**
   * pre_event_time holds 2132023321 and this field holds 2132023323, so 2132023322 is skipped. The
   * name still sorts right after pre_event_time because '_' (95) precedes 's' (115).
   */
  public static int press_hold_AP_button_2s_to_STA_mode = 2132023323;

  public static int prevent_pressing = 2132023324;

  /**
   * The preview_ fields take 2132023325 to 2132023358, 34 values for 34 fields with no gap.
   */
  public static int preview_alarm_box_link_ipc = 2132023325;

  public static int preview_atmost_open_max_camera = 2132023326;

  public static int preview_atmost_open_max_view = 2132023327;

  public static int preview_bitrate = 2132023328;

  public static int preview_change_window_cell_success = 2132023329;

  public static int preview_cloud_pwd_error = 2132023330;

  public static int preview_feamrate = 2132023331;

  public static int preview_flashlight_off = 2132023332;

  /**
   * preview_flashlight_off and preview_flashlight_on are adjacent because their names first differ
   * at 'f' versus 'n', so their values differ by exactly one.
   */
  public static int preview_flashlight_on = 2132023333;

  public static int preview_group_name = 2132023334;

  public static int preview_help_back = 2132023335;

  public static int preview_netadapt_setting = 2132023336;

  public static int preview_netadapt_setting_failed = 2132023337;

  public static int preview_netadapt_setting_succeed = 2132023338;

  public static int preview_open_audio_setting_switch_message = 2132023339;

  public static int preview_open_audio_setting_switch_title = 2132023340;

  public static int preview_preset_point = 2132023341;

  public static int preview_preset_point_input = 2132023342;

  public static int preview_preset_point_range = 2132023343;

  public static int preview_preset_regular_location = 2132023344;

  /**
   * preview_recoding sorts before preview_record_failed because 'd' (100) precedes 'r' (114) at
   * the fifth letter of the last word.
   */
  public static int preview_recoding = 2132023345;

  public static int preview_record_failed = 2132023346;

  public static int preview_resolution = 2132023347;

  public static int preview_snapshot_failed = 2132023348;

  public static int preview_snapshot_failed_check_sdcard = 2132023349;

  public static int preview_snapshot_success = 2132023350;

  public static int preview_storage_permission_forbid_dialog_message = 2132023351;

  public static int preview_talk = 2132023352;

  public static int preview_talk_already_opend = 2132023353;

  public static int preview_talk_failed = 2132023354;

  public static int preview_talk_format_not_support = 2132023355;

  public static int preview_talk_not_supportd = 2132023356;

  public static int preview_wired_device = 2132023357;

  public static int preview_zoom_focus_fragment_title = 2132023358;

  public static int primary = 2132023359;

  /**
   * primary, being a prefix of primary_atp_fualt, sorts first, so this field holds one more,
   * 2132023360.
   */
  public static int primary_atp_fualt = 2132023360;

  public static int priority_cellular = 2132023361;

  public static int privacy_content_1 = 2132023362;

  public static int privacy_content_2 = 2132023363;

  public static int privacy_content_3 = 2132023364;

  /**
   * The digit '3' (51) sorts before 'e' (101), so the easyview names follow privacy_content_3 and
   * start at 2132023365.
   */
  public static int privacy_content_easyview_1 = 2132023365;

  public static int privacy_content_easyview_2 = 2132023366;

  public static int privacy_content_easyview_3 = 2132023367;

  public static int privacy_plan_label = 2132023368;

  public static int privacy_policy_content_tip = 2132023369;

  public static int privacy_policy_content_tip2 = 2132023370;

  public static int privacy_policy_content_tip3 = 2132023371;

  public static int privacy_read_content = 2132023372;

  public static int privacy_title = 2132023373;

  public static int progressbar_description = 2132023374;

  public static int protect_link_warning = 2132023375;

  public static int protect_link_warning_tips = 2132023376;

  public static int protocol_cannot_empty = 2132023377;

  /**
   * The ps_ fields take every value from 2132023378 through 2132023453, 76 in all, with no gap.
   */
  public static int ps_all_audio = 2132023378;

  public static int ps_audio = 2132023379;

  public static int ps_audio_empty = 2132023380;

  public static int ps_audio_error = 2132023381;

  public static int ps_camera = 2132023382;

  public static int ps_camera_roll = 2132023383;

  public static int ps_camera_roll_num = 2132023384;

  public static int ps_cancel = 2132023385;

  public static int ps_choose_limit_seconds = 2132023386;

  public static int ps_choose_max_seconds = 2132023387;

  public static int ps_choose_min_seconds = 2132023388;

  public static int ps_completed = 2132023389;

  public static int ps_confirm = 2132023390;

  public static int ps_current_month = 2132023391;

  public static int ps_current_week = 2132023392;

  public static int ps_data_exception = 2132023393;

  public static int ps_data_null = 2132023394;

  public static int ps_default_original_image = 2132023395;

  public static int ps_done = 2132023396;

  public static int ps_done_front_num = 2132023397;

  public static int ps_editor = 2132023398;

  public static int ps_empty = 2132023399;

  public static int ps_empty_audio_title = 2132023400;

  public static int ps_empty_title = 2132023401;

  public static int ps_error = 2132023402;

  public static int ps_gif_tag = 2132023403;

  public static int ps_go_setting = 2132023404;

  public static int ps_jurisdiction = 2132023405;

  public static int ps_know = 2132023406;

  public static int ps_long_chart = 2132023407;

  public static int ps_message_audio_max_num = 2132023408;

  public static int ps_message_max_num = 2132023409;

  public static int ps_message_video_max_num = 2132023410;

  public static int ps_min_audio_num = 2132023411;

  public static int ps_min_img_num = 2132023412;

  public static int ps_min_video_num = 2132023413;

  public static int ps_not_crop_data = 2132023414;

  public static int ps_original_image = 2132023415;

  public static int ps_pause_audio = 2132023416;

  public static int ps_photograph = 2132023417;

  public static int ps_play_audio = 2132023418;

  public static int ps_please = 2132023419;

  public static int ps_please_select = 2132023420;

  public static int ps_preview = 2132023421;

  public static int ps_preview_image_num = 2132023422;

  public static int ps_preview_num = 2132023423;

  public static int ps_prompt = 2132023424;

  public static int ps_prompt_audio_content = 2132023425;

  public static int ps_prompt_image_content = 2132023426;

  public static int ps_prompt_video_content = 2132023427;

  public static int ps_quit_audio = 2132023428;

  public static int ps_record_video = 2132023429;

  public static int ps_rule = 2132023430;

  public static int ps_save_audio_error = 2132023431;

  public static int ps_save_image_error = 2132023432;

  public static int ps_save_success = 2132023433;

  public static int ps_save_video_error = 2132023434;

  public static int ps_select = 2132023435;

  public static int ps_select_audio_max_second = 2132023436;

  public static int ps_select_audio_min_second = 2132023437;

  public static int ps_select_max_size = 2132023438;

  public static int ps_select_min_size = 2132023439;

  public static int ps_select_no_support = 2132023440;

  public static int ps_select_video_max_second = 2132023441;

  public static int ps_select_video_min_second = 2132023442;

  public static int ps_send = 2132023443;

  public static int ps_send_num = 2132023444;

  public static int ps_stop_audio = 2132023445;

  public static int ps_take_picture = 2132023446;

  public static int ps_tape = 2132023447;

  public static int ps_use_camera = 2132023448;

  public static int ps_use_sound = 2132023449;

  public static int ps_video_error = 2132023450;

  public static int ps_video_toast = 2132023451;

  public static int ps_warning = 2132023452;

  public static int ps_webp_tag = 2132023453;

  /**
   * The psd_ names come after ps_webp_tag because '_' (95) precedes 'd' (100).
   */
  public static int psd_protection_confirm_psd = 2132023454;

  public static int psd_protection_creat_psd = 2132023455;

  public static int psd_protection_enter_psd = 2132023456;

  public static int psd_protection_new_psd_not_null = 2132023457;

  public static int ptz_move_to_side_tip = 2132023458;

  public static int ptz_reset_content = 2132023459;

  public static int ptz_reset_success_tip = 2132023460;

  public static int ptz_reset_title = 2132023461;

  /**
   * ptz_resetting_click_privacy_tip follows ptz_reset_title because "reset_" and "resett" differ
   * at '_' versus 't'.
   */
  public static int ptz_resetting_click_privacy_tip = 2132023462;

  public static int ptz_tab_title = 2132023463;

  /**
   * ptz_tab_title holds 2132023463 and this field holds 2132023470, a step of seven, so the six
   * values 2132023464 through 2132023469 match no field here. Counting all four skips, 451 values
   * from 2132023121 to 2132023571 less 9 unused gives the 442 fields.
   */
  public static int pulse_duration = 2132023470;

  public static int pulse_duration_time_tip = 2132023471;

  /**
   * pulses_number sorts after pulse_duration_time_tip because '_' precedes 's'.
   */
  public static int pulses_number = 2132023472;

  /**
   * The push_ fields run from 2132023473 to the end of the class at 2132023571, 99 values for 99
   * fields with no gap.
   */
  public static int push_all_message = 2132023473;

  public static int push_box_message = 2132023474;

  public static int push_camera_message = 2132023475;

  public static int push_cancel_face_fever_prompt = 2132023476;

  public static int push_cancel_push = 2132023477;

  public static int push_cancel_push_failed = 2132023478;

  public static int push_center_local = 2132023479;

  public static int push_center_subscribe = 2132023480;

  public static int push_channel_name = 2132023481;

  public static int push_check = 2132023482;

  public static int push_check_tool = 2132023483;

  /**
   * push_chn_not_exist follows push_check_tool because "che" and "chn" differ at 'e' versus 'n'.
   */
  public static int push_chn_not_exist = 2132023484;

  public static int push_clear_message = 2132023485;

  public static int push_config_tips = 2132023486;

  public static int push_delete_push = 2132023487;

  public static int push_detail = 2132023488;

  public static int push_device_name = 2132023489;

  public static int push_device_type = 2132023490;

  public static int push_device_type_unknown = 2132023491;

  public static int push_door_acecss_tips = 2132023492;

  public static int push_door_call = 2132023493;

  public static int push_face = 2132023494;

  public static int push_image_notover = 2132023495;

  public static int push_link_camera = 2132023496;

  public static int push_message_alarm_pir = 2132023497;

  public static int push_message_time = 2132023498;

  public static int push_message_type = 2132023499;

  /**
   * The push_msg_ names come after push_message_type since "mes" and "msg" differ at 'e' versus
   * 's'.
   */
  public static int push_msg_appear = 2132023500;

  public static int push_msg_by = 2132023501;

  public static int push_msg_cross = 2132023502;

  public static int push_msg_disappear = 2132023503;

  public static int push_msg_high_temperature = 2132023504;

  public static int push_msg_low_temperature = 2132023505;

  public static int push_msg_new_user = 2132023506;

  public static int push_msg_no_video_file = 2132023507;

  public static int push_msg_no_video_file_tip = 2132023508;

  public static int push_msg_normal_temperature = 2132023509;

  public static int push_msg_video_size_exceeds_limit = 2132023510;

  public static int push_msg_video_size_exceeds_limit_tip = 2132023511;

  public static int push_msg_was_added_in = 2132023512;

  public static int push_msg_was_edited_by = 2132023513;

  public static int push_msg_was_removed_from = 2132023514;

  /**
   * push_no_data follows the last push_msg_ field because 'm' sorts before 'n'.
   */
  public static int push_no_data = 2132023515;

  public static int push_no_record_open_preview = 2132023516;

  public static int push_other_alarm = 2132023517;

  public static int push_period = 2132023518;

  public static int push_period_invalid = 2132023519;

  public static int push_push_failed = 2132023520;

  public static int push_push_success = 2132023521;

  public static int push_re_subscribe_wait = 2132023522;

  /**
   * push_refresh_prompt comes after push_re_subscribe_wait because '_' (95) precedes 'f' (102).
   */
  public static int push_refresh_prompt = 2132023523;

  public static int push_smoke_dev_remove = 2132023524;

  public static int push_smoke_exit_occupied = 2132023525;

  public static int push_smoke_fire_control_offline_fault = 2132023526;

  public static int push_smoke_fire_ext_check_fault = 2132023527;

  public static int push_smoke_firework_alarm = 2132023528;

  public static int push_smoke_goods_move = 2132023529;

  public static int push_smoke_humi_alarm = 2132023530;

  public static int push_smoke_play_mobile_phone = 2132023531;

  public static int push_smoke_sensor_fault = 2132023532;

  public static int push_smoke_smoke_alarm = 2132023533;

  public static int push_smoke_staff_absent = 2132023534;

  public static int push_smoke_staff_calling = 2132023535;

  public static int push_stranger = 2132023536;

  public static int push_subscribe_face_fever_prompt = 2132023537;

  /**
   * push_type is a prefix of every push_type_ name, so it sorts first and the 33 push_type_ fields
   * that follow take 2132023539 through 2132023571.
   */
  public static int push_type = 2132023538;

  public static int push_type_abalarmsound = 2132023539;

  public static int push_type_active_infrared = 2132023540;

  public static int push_type_alarm_box = 2132023541;

  public static int push_type_alarm_offline = 2132023542;

  public static int push_type_alarm_parts_self_check = 2132023543;

  public static int push_type_anatomytemp_detect = 2132023544;

  public static int push_type_audio_alarm = 2132023545;

  public static int push_type_audio_detection = 2132023546;

  public static int push_type_audio_mutation = 2132023547;

  public static int push_type_coldspot_warning = 2132023548;

  /**
   * The capital 'L' (76) sorts before 'r' (114), so push_type_crossLine_detection precedes the
   * crossregion fields despite the letter case.
   */
  public static int push_type_crossLine_detection = 2132023549;

  public static int push_type_crossregion_detection = 2132023550;

  public static int push_type_crossregion_detection_cross = 2132023551;

  public static int push_type_crossregion_detection_disappear = 2132023552;

  public static int push_type_curtain_sensor = 2132023553;

  public static int push_type_difference_in_temperature = 2132023554;

  public static int push_type_disk_alarm = 2132023555;

  public static int push_type_duress = 2132023556;

  public static int push_type_face_alarm = 2132023557;

  public static int push_type_face_comparison = 2132023558;

  public static int push_type_fever_warning = 2132023559;

  public static int push_type_fire_alarm = 2132023560;

  /**
   * push_type_firewaring follows push_type_fire_alarm because '_' precedes 'w'.
   */
  public static int push_type_firewaring = 2132023561;

  public static int push_type_gas_sensor = 2132023562;

  public static int push_type_high_humidity = 2132023563;

  public static int push_type_high_humidity_simulate = 2132023564;

  public static int push_type_high_temperature = 2132023565;

  public static int push_type_high_temperature_simulate = 2132023566;

  public static int push_type_hotspot_warning = 2132023567;

  public static int push_type_intelligent = 2132023568;

  public static int push_type_intrusion_alarm = 2132023569;

  public static int push_type_left_detection = 2132023570;

  /**
   * This is the highest value in the class, 2132023571. It is still 15460076 below
   * Integer.MAX_VALUE (2147483647), so every value here is a positive int.
   */
  public static int push_type_low_humidity = 2132023571;
  /**
   * None of the fields is final, so none is a constant variable in the Java sense. The compiler
   * does not inline them into callers, so every read fetches the field's current value at run
   * time. For the same reason they cannot serve as switch case labels, which need constant
   * expressions. An assignment anywhere in the same class loader changes the value for every later
   * reader. All values sit below Integer.MAX_VALUE: the largest, 2132024049, leaves 15459598 of
   * headroom, so they fit in int without overflow.
   */
  public static int push_type_low_power_alarm_kind = 2132023572;

  public static int push_type_low_power_alarm_title = 2132023573;

  public static int push_type_low_temperature = 2132023574;

  public static int push_type_low_temperature_simulate = 2132023575;

  public static int push_type_net_alarm = 2132023576;

  public static int push_type_net_alarm_kind = 2132023577;

  public static int push_type_over_voltage = 2132023578;

  public static int push_type_part_switch = 2132023579;

  public static int push_type_perimeter = 2132023580;

  public static int push_type_pic_outline = 2132023581;

  public static int push_type_pic_outside = 2132023582;

  public static int push_type_pwd_safe = 2132023583;

  public static int push_type_queue_num = 2132023584;

  public static int push_type_queue_stay = 2132023585;

  public static int push_type_quick_move = 2132023586;

  public static int push_type_scenechange = 2132023587;

  public static int push_type_sensor_alarm_kind = 2132023588;

  public static int push_type_simulate = 2132023589;

  public static int push_type_smartmotion_animal = 2132023590;

  public static int push_type_smartmotionhuman = 2132023591;

  public static int push_type_smartmotionvehicle = 2132023592;

  public static int push_type_smartmotionvehicleandperson = 2132023593;

  public static int push_type_smoking_sensor = 2132023594;

  public static int push_type_steal = 2132023595;

  public static int push_type_switch = 2132023596;

  public static int push_type_takenaway_detection = 2132023597;

  public static int push_type_temperature = 2132023598;

  public static int push_type_thermal_imaging = 2132023599;

  public static int push_type_under_voltage = 2132023600;

  public static int push_type_unfocus_detection = 2132023601;

  public static int push_type_unkown_alarm = 2132023602;

  public static int push_type_voltage_detection = 2132023603;

  public static int push_type_wired_alarm_acloss = 2132023604;

  public static int push_update_prompt = 2132023605;

  public static int push_update_prompt_ios = 2132023606;

  public static int push_vto_message = 2132023607;

  public static int pwd_login_detail = 2132023608;

  public static int pwd_login_forgot = 2132023609;

  public static int pwd_login_title = 2132023610;

  public static int pwd_must_length_32 = 2132023611;

  public static int qrcode_tip = 2132023612;

  public static int query_light_defence_time_failed = 2132023613;

  public static int quick_connection = 2132023614;

  public static int quick_connection_text1 = 2132023615;

  public static int quick_connection_text1_des = 2132023616;

  public static int quick_connection_text2 = 2132023617;

  public static int quick_connection_text2_des = 2132023618;

  public static int quick_connection_text3 = 2132023619;

  public static int quick_connection_text3_des = 2132023620;

  public static int quick_response_already_send = 2132023621;

  public static int radiogroup_description = 2132023622;

  public static int re_subcrible_tips = 2132023623;

  public static int re_subscribe_tag = 2132023624;

  public static int rec_fire = 2132023625;

  public static int rec_medical = 2132023626;

  public static int receive_msg_url_fail = 2132023627;

  /**
   * The values skip 2132023628 here: the field above holds 2132023627 and this one holds
   * 2132023629. No field in this class holds the skipped value.
   */
  public static int record_start = 2132023629;

  public static int record_stop_success = 2132023630;

  public static int recording = 2132023631;

  public static int recording_time_section = 2132023632;

  /**
   * Names are ordered by character code, not by meaning. "refresh" comes before
   * "refresh_page_again" because a shorter prefix sorts first, and the values follow that order,
   * 2132023633 then 2132023634.
   */
  public static int refresh = 2132023633;

  public static int refresh_page_again = 2132023634;

  public static int refuse_deposit_apply = 2132023635;

  public static int register_d_add_device = 2132023636;

  public static int register_policy = 2132023637;

  public static int register_status = 2132023638;

  public static int register_type_phone = 2132023639;

  public static int registered_text = 2132023640;

  public static int regular_reporting_cycle = 2132023641;

  public static int release_load_more = 2132023642;

  public static int remote = 2132023643;

  public static int remote_alarm_in = 2132023644;

  public static int remote_alarm_out = 2132023645;

  public static int remote_chn_already_open = 2132023646;

  public static int remote_chn_audio = 2132023647;

  public static int remote_chn_bit_rate = 2132023648;

  public static int remote_chn_bit_rate_not_null = 2132023649;

  public static int remote_chn_bit_rate_range = 2132023650;

  public static int remote_chn_bit_rate_type = 2132023651;

  public static int remote_chn_cfg = 2132023652;

  public static int remote_chn_chn_name = 2132023653;

  public static int remote_chn_chn_num = 2132023654;

  public static int remote_chn_chose = 2132023655;

  public static int remote_chn_config_connection = 2132023656;

  public static int remote_chn_encode_type = 2132023657;

  public static int remote_chn_frame_rate = 2132023658;

  public static int remote_chn_img_quality = 2132023659;

  public static int remote_chn_num = 2132023660;

  public static int remote_chn_open_channel_first = 2132023661;

  public static int remote_chn_open_failed = 2132023662;

  public static int remote_chn_resolution = 2132023663;

  public static int remote_chn_video = 2132023664;

  public static int remote_chn_video_audio = 2132023665;

  public static int remote_config_internal_port = 2132023666;

  public static int remote_config_third_ddns_tip = 2132023667;

  public static int remote_control_time_section_tip = 2132023668;

  public static int remote_copy_time = 2132023669;

  public static int remote_dejitter = 2132023670;

  public static int remote_dejitter_time = 2132023671;

  public static int remote_delay = 2132023672;

  public static int remote_delay_tiem = 2132023673;

  public static int remote_detect_time = 2132023674;

  public static int remote_log_collection = 2132023675;

  public static int remote_log_collection_tip = 2132023676;

  public static int remote_log_config = 2132023677;

  public static int remote_modify_flashlight = 2132023678;

  public static int remote_motion_sensitivity = 2132023679;

  public static int remote_net_setting_third_ddns = 2132023680;

  public static int remote_net_setting_third_ddns_tip = 2132023681;

  public static int remote_net_setting_upnp = 2132023682;

  public static int remote_net_setting_upnp_tip = 2132023683;

  public static int remote_no_alarm_out = 2132023684;

  public static int remote_pir_detail_duration = 2132023685;

  public static int remote_pir_detail_mode = 2132023686;

  public static int remote_pir_detail_mode_flick = 2132023687;

  public static int remote_pir_detail_mode_solid = 2132023688;

  public static int remote_record = 2132023689;

  public static int remote_recotd_type_motion = 2132023690;

  public static int remote_recotd_type_normal = 2132023691;

  public static int remote_second = 2132023692;

  public static int remote_sensitivity = 2132023693;

  public static int remote_sensor_type = 2132023694;

  public static int remote_snaptshot = 2132023695;

  public static int remote_type_account = 2132023696;

  public static int remote_type_alarm_light = 2132023697;

  public static int remote_type_alarmbox_alarm_in = 2132023698;

  public static int remote_type_camera = 2132023699;

  public static int remote_type_camera_stream = 2132023700;

  public static int remote_type_intellect_animal = 2132023701;

  public static int remote_type_intellect_car = 2132023702;

  public static int remote_type_intellect_person = 2132023703;

  public static int remote_type_storage = 2132023704;

  public static int remote_type_storage_time = 2132023705;

  public static int remote_type_video_detect = 2132023706;

  public static int remote_type_video_detect_motion = 2132023707;

  public static int remote_upnp_config_tip = 2132023708;

  public static int remote_upnp_map_failed = 2132023709;

  public static int remote_upnp_map_success = 2132023710;

  public static int removed_by_manager = 2132023711;

  public static int report_log_success = 2132023712;

  public static int report_log_success_new = 2132023713;

  public static int report_log_tip = 2132023714;

  public static int report_log_tip_new = 2132023715;

  public static int request_add_card_error = 2132023716;

  public static int request_add_control_scene_number_error = 2132023717;

  public static int request_add_defence_scene_number_error = 2132023718;

  public static int request_add_scene_number_error = 2132023719;

  public static int request_card_error = 2132023720;

  public static int request_card_number_error = 2132023721;

  public static int request_config_not_modify_error = 2132023722;

  public static int request_control_scene_exit_error = 2132023723;

  public static int request_holding_code_error = 2132023724;

  public static int request_holding_code_rep_error = 2132023725;

  public static int request_modify_admin_user = 2132023726;

  public static int request_modify_admin_user_limit = 2132023727;

  public static int request_modify_defence_error = 2132023728;

  public static int request_pwd_error = 2132023729;

  public static int request_pwd_valid_error = 2132023730;

  public static int request_user_group_error = 2132023731;

  public static int request_user_limit_error = 2132023732;

  public static int request_user_number_error = 2132023733;

  public static int request_user_type_error = 2132023734;

  public static int request_user_username_error = 2132023735;

  public static int reset_motion_default = 2132023736;

  public static int reset_notification_tip = 2132023737;

  public static int resistance_value = 2132023738;

  public static int resistance_value_cannot_empty = 2132023739;

  public static int resistance_value_hint = 2132023740;

  public static int resistance_value_tip = 2132023741;

  public static int restart_check = 2132023742;

  public static int resubscribe_action = 2132023743;

  public static int resubscribe_failure_device = 2132023744;

  public static int retrieve_pw_btn_next = 2132023745;

  public static int retrieve_pwd_detail = 2132023746;

  public static int retrieve_pwd_title = 2132023747;

  public static int rf_hd_connection_failed = 2132023748;

  public static int rf_hd_connection_restored = 2132023749;

  public static int rf_hd_test_tip = 2132023750;

  public static int rf_hd_tip = 2132023751;

  public static int rf_jamming = 2132023752;

  public static int ring_import_failed = 2132023753;

  public static int rn_tab_description = 2132023754;

  public static int room_add = 2132023755;

  public static int room_remove = 2132023756;

  public static int root_tip_signature = 2132023757;

  public static int route_account_aboutUs_content6 = 2132023758;

  /**
   * "sat" comes before "sat_week" by the same prefix rule, with values 2132023759 and 2132023760.
   * Keeping new names in this order is what keeps the values rising in step with declaration
   * order.
   */
  public static int sat = 2132023759;

  public static int sat_week = 2132023760;

  public static int save_to_pic = 2132023761;

  public static int sba_distance = 2132023762;

  public static int sba_fight = 2132023763;

  public static int sba_man_num = 2132023764;

  public static int sba_stay = 2132023765;

  public static int sba_tumble = 2132023766;

  public static int scan_deposit_code = 2132023767;

  public static int scene_alarm_type_external_input = 2132023768;

  public static int scene_alarm_type_open_alarm = 2132023769;

  public static int scene_switch_state = 2132023770;

  public static int scene_time_repeat = 2132023771;

  public static int schedule_delete_tip = 2132023772;

  public static int schedule_time_delete_item_tip = 2132023773;

  public static int schedule_time_max_item_tip = 2132023774;

  public static int schedule_time_repeat_tip = 2132023775;

  /**
   * The values skip 2132023776 here. The field above ends at 2132023775, and this one resumes at
   * 2132023777.
   */
  public static int screen_split_title = 2132023777;

  public static int screen_split_title_hint = 2132023778;

  public static int scrollbar_description = 2132023779;

  public static int sd_card_error = 2132023780;

  public static int sd_card_restored = 2132023781;

  public static int search_description = 2132023782;

  public static int search_error_tips = 2132023783;

  public static int search_menu_title = 2132023784;

  public static int search_module_clean_history_record = 2132023785;

  public static int search_module_history_record = 2132023786;

  public static int search_no_device_reason_has = 2132023787;

  /**
   * The values skip three numbers here, 2132023788 through 2132023790. The field above holds
   * 2132023787 and this one holds 2132023791. None of the three is held by any field in this
   * class.
   */
  public static int second_ip = 2132023791;

  public static int second_ip_domain_name = 2132023792;

  public static int second_ip_not_right = 2132023793;

  public static int secondary = 2132023794;

  public static int secondary_atp_fualt = 2132023795;

  public static int secondary_atp_restored = 2132023796;

  /**
   * One value, 2132023797, is skipped between the field above (2132023796) and this one
   * (2132023798).
   */
  public static int select_by_siren = 2132023798;

  public static int select_collection_text = 2132023799;

  public static int select_country_tip = 2132023800;

  /**
   * Two values, 2132023801 and 2132023802, are skipped between the field above (2132023800) and
   * this one (2132023803).
   */
  public static int select_room = 2132023803;

  public static int select_window_test_tip = 2132023804;

  public static int send_alarm_fail = 2132023805;

  public static int send_alarm_success = 2132023806;

  public static int send_eamil_upper_limit = 2132023807;

  public static int send_valid_code = 2132023808;

  public static int sensor_abnormal_mask_start = 2132023809;

  public static int sensor_abnormal_short_start = 2132023810;

  public static int sensor_abnormal_short_stop = 2132023811;

  public static int sensor_fails = 2132023812;

  public static int sensor_fault = 2132023813;

  public static int sensor_input_type = 2132023814;

  public static int serial_number = 2132023815;

  public static int server_addr_btn_confirm = 2132023816;

  public static int server_addr_ip = 2132023817;

  public static int server_addr_nav_title = 2132023818;

  public static int server_addr_port = 2132023819;

  public static int server_addr_remark = 2132023820;

  public static int set_light_brightness_failed = 2132023821;

  public static int set_light_brightness_success = 2132023822;

  public static int set_light_duration_failed = 2132023823;

  public static int set_light_duration_success = 2132023824;

  public static int set_light_mode_failed = 2132023825;

  public static int set_light_mode_success = 2132023826;

  public static int set_list_privacy = 2132023827;

  public static int set_memory_playback_tip = 2132023828;

  public static int set_new_pwd_btn_submit = 2132023829;

  public static int set_new_pwd_check_incompatible = 2132023830;

  public static int set_new_pwd_check_success = 2132023831;

  public static int set_new_pwd_detail = 2132023832;

  public static int set_new_pwd_placeholder = 2132023833;

  public static int set_new_pwd_pwdStrength_medium = 2132023834;

  public static int set_new_pwd_pwdStrength_strong = 2132023835;

  public static int set_new_pwd_pwdStrength_weak = 2132023836;

  public static int set_new_pwd_title = 2132023837;

  public static int set_time = 2132023838;

  /**
   * "set_time" sorts before "setareaconfig_failed" because '_' (0x5F) has a lower character code
   * than 'a' (0x61). Their values, 2132023838 and 2132023839, follow that order.
   */
  public static int setareaconfig_failed = 2132023839;

  public static int setcontactlist_failed = 2132023840;

  public static int setcontactlist_success = 2132023841;

  public static int setpgmconfig_failed = 2132023842;

  public static int setting_capture_mode_1x = 2132023843;

  public static int setting_capture_mode_3x = 2132023844;

  public static int setting_denoise_level_denoise_0 = 2132023845;

  public static int setting_denoise_level_denoise_1 = 2132023846;

  public static int setting_denoise_level_denoise_2 = 2132023847;

  public static int setting_denoise_level_denoise_3 = 2132023848;

  /**
   * "setting_denoise_level_denoise_no" below comes after the digit suffixes 0 to 4 because 'n' has
   * a higher character code than '4'. Its value, 2132023850, is therefore one more than this
   * field's 2132023849.
   */
  public static int setting_denoise_level_denoise_4 = 2132023849;

  public static int setting_denoise_level_denoise_no = 2132023850;

  public static int setting_feedback = 2132023851;

  public static int setting_gps_location = 2132023852;

  public static int setting_location_on = 2132023853;

  public static int setting_login = 2132023854;

  public static int setting_network_config = 2132023855;

  /**
   * The push_time entries follow character order, not duration. Comparing "10S", "15S", "1M",
   * "2M", "30S", "5M" one character at a time puts 1M after 15S and 30S after 2M. So a larger
   * value here does not mean a longer time.
   */
  public static int setting_push_time_10S = 2132023856;

  public static int setting_push_time_15S = 2132023857;

  public static int setting_push_time_1M = 2132023858;

  public static int setting_push_time_2M = 2132023859;

  public static int setting_push_time_30S = 2132023860;

  public static int setting_push_time_5M = 2132023861;

  public static int setting_step_5_recommend = 2132023862;

  public static int setting_system_message = 2132023863;

  public static int settings_notification_set = 2132023864;

  public static int settings_privacy_and_security = 2132023865;

  public static int setzoneconfig_failed = 2132023866;

  public static int share_base_per = 2132023867;

  public static int share_check = 2132023868;

  public static int share_failed = 2132023869;

  public static int share_high_per = 2132023870;

  public static int share_in_other_area = 2132023871;

  public static int share_no_account_tip = 2132023872;

  public static int share_notification = 2132023873;

  public static int share_or_deposit = 2132023874;

  public static int share_permission = 2132023875;

  public static int share_repeat = 2132023876;

  public static int share_setting_add_tips1 = 2132023877;

  public static int share_setting_add_tips2 = 2132023878;

  public static int share_setting_add_tips2_new = 2132023879;

  public static int share_setting_add_tips3 = 2132023880;

  public static int share_setting_add_tips4 = 2132023881;

  public static int share_settings = 2132023882;

  public static int share_tip1 = 2132023883;

  public static int share_tip2 = 2132023884;

  public static int share_tip_register = 2132023885;

  public static int share_tip_title = 2132023886;

  public static int share_tip_upgrade = 2132023887;

  public static int share_to_company_end_time_no = 2132023888;

  public static int share_to_company_submit = 2132023889;

  public static int share_to_companys = 2132023890;

  public static int share_to_other_company = 2132023891;

  public static int share_to_other_user = 2132023892;

  public static int shared_device_permission_modify = 2132023893;

  public static int shared_device_permission_num_info = 2132023894;

  public static int shared_device_result = 2132023895;

  public static int shared_device_user_num_info = 2132023896;

  public static int shock_alarm = 2132023897;

  public static int shock_detected = 2132023898;

  public static int shock_detector = 2132023899;

  public static int shock_detector_setting = 2132023900;

  public static int shock_link = 2132023901;

  public static int show_device_list = 2132023902;

  public static int sia_protocol_arc_title = 2132023903;

  /**
   * The values skip 2132023904 and 2132023905 between the field above (2132023903) and this one
   * (2132023906).
   */
  public static int similarity = 2132023906;

  public static int single_channel_detector = 2132023907;

  public static int single_channel_pro_detector = 2132023908;

  public static int single_check_tv_time = 2132023909;

  public static int single_check_tv_time_second = 2132023910;

  public static int single_check_tv_tip_2 = 2132023911;

  public static int single_emergency_button = 2132023912;

  public static int single_intensity = 2132023913;

  public static int single_intensity_check = 2132023914;

  public static int single_intensity_check_tip1 = 2132023915;

  public static int single_intensity_checking_tip1 = 2132023916;

  public static int single_strength_check_tv_tip_2 = 2132023917;

  /**
   * One value, 2132023918, is skipped between the field above (2132023917) and this one
   * (2132023919).
   */
  public static int sip_sever_setting = 2132023919;

  public static int sip_sever_setting_tip = 2132023920;

  public static int sip_talk = 2132023921;

  public static int sip_text = 2132023922;

  public static int siren_disabled = 2132023923;

  public static int siren_no_bind_room = 2132023924;

  public static int siren_no_exist = 2132023925;

  public static int siren_off = 2132023926;

  public static int siren_offilne = 2132023927;

  public static int siren_on = 2132023928;

  public static int siren_talk_disabled = 2132023929;

  public static int slider_captcha_verify_fail = 2132023930;

  public static int slip_test = 2132023931;

  public static int slip_test_tip = 2132023932;

  public static int smart_detection = 2132023933;

  public static int smartconfig_config_success = 2132023934;

  public static int smartconfig_msg_audio_tip = 2132023935;

  public static int smartconfig_msg_config_faild = 2132023936;

  public static int smartconfig_msg_config_faild_detail = 2132023937;

  public static int smartconfig_msg_tips = 2132023938;

  public static int smartconfig_restart = 2132023939;

  public static int smartconfig_retry = 2132023940;

  public static int smartconfig_step1_text = 2132023941;

  public static int smartconfig_step2_text = 2132023942;

  public static int smartconfig_step3_text = 2132023943;

  public static int smartconfig_title = 2132023944;

  public static int smd_enable_failed = 2132023945;

  public static int smd_mutual_exclusion = 2132023946;

  public static int smoke_sensitivity_setting = 2132023947;

  public static int sms_sending_format = 2132023948;

  public static int sms_test_failed = 2132023949;

  public static int sms_test_success = 2132023950;

  public static int snap_permission = 2132023951;

  public static int softap_exit_tips = 2132023952;

  public static int software_version = 2132023953;

  public static int solar_alarm_low_battery = 2132023954;

  public static int solar_alarm_nattery_sufficiently_charged = 2132023955;

  public static int solar_cdzt = 2132023956;

  public static int solar_controller_offline = 2132023957;

  public static int solar_dqfdgl = 2132023958;

  public static int solar_drzddy = 2132023959;

  public static int solar_drzgdl = 2132023960;

  public static int solar_drzgdy = 2132023961;

  public static int solar_electricity = 2132023962;

  public static int solar_fdl_chart_title = 2132023963;

  public static int solar_fz = 2132023964;

  public static int solar_gl = 2132023965;

  public static int solar_gzzt = 2132023966;

  public static int solar_id_label = 2132023967;

  public static int solar_jrzfdl = 2132023968;

  public static int solar_kzq = 2132023969;

  public static int solar_list_empty_list = 2132023970;

  public static int solar_other_parameters = 2132023971;

  public static int solar_ssfdl = 2132023972;

  public static int solar_ssydl = 2132023973;

  public static int solar_statistic = 2132023974;

  public static int solar_this_month = 2132023975;

  public static int solar_this_year = 2132023976;

  public static int solar_today = 2132023977;

  public static int solar_tyn = 2132023978;

  public static int solar_voltage = 2132023979;

  public static int solar_wd = 2132023980;

  public static int solar_xdc = 2132023981;

  public static int solar_xdczt = 2132023982;

  public static int solar_ydl_chart_title = 2132023983;

  public static int solar_zdcddl = 2132023984;

  public static int solar_zdmc = 2132023985;

  public static int solar_zljfdl = 2132023986;

  public static int solar_zrzfdl = 2132023987;

  public static int someone_broke_in = 2132023988;

  /**
   * In this son_ group, capital letters still sort by character code. AdvancedConfiguration
   * through SelectPhotoAlbum run A to S, with values 2132023989 through 2132024006 and no gaps.
   */
  public static int son_AdvancedConfiguration = 2132023989;

  public static int son_Articles = 2132023990;

  public static int son_AudioFrequency = 2132023991;

  public static int son_AutomaticOrchestration = 2132023992;

  public static int son_ChannelManagement = 2132023993;

  public static int son_DeviceRestart = 2132023994;

  public static int son_EssentialInformation = 2132023995;

  public static int son_NetworkInformation = 2132023996;

  public static int son_NotChangeTemporarily = 2132023997;

  public static int son_Opening = 2132023998;

  public static int son_Port = 2132023999;

  public static int son_Preview = 2132024000;

  public static int son_Rediscover = 2132024001;

  public static int son_Reset = 2132024002;

  public static int son_Retry = 2132024003;

  public static int son_SDCardStorage = 2132024004;

  public static int son_SelectDevice = 2132024005;

  public static int son_SelectPhotoAlbum = 2132024006;

  public static int sort_text = 2132024007;

  public static int sort_tip_content = 2132024008;

  public static int sos_alarm_tip = 2132024009;

  public static int sos_fire_alarm = 2132024010;

  public static int sos_medical_alarm = 2132024011;

  public static int sos_status = 2132024012;

  public static int sos_text = 2132024013;

  public static int sound_set_tips = 2132024014;

  public static int space_exchange_group = 2132024015;

  public static int space_exchange_info = 2132024016;

  public static int space_exchange_mine = 2132024017;

  public static int space_exchange_personal = 2132024018;

  public static int space_exchange_title = 2132024019;

  public static int speak_text = 2132024020;

  public static int spinbutton_description = 2132024021;

  public static int splash_click_into = 2132024022;

  public static int splash_country_recommend_country = 2132024023;

  public static int splash_country_select_change = 2132024024;

  public static int splash_country_select_search = 2132024025;

  public static int splash_country_select_title = 2132024026;

  public static int splash_country_tips = 2132024027;

  public static int splash_new_experience = 2132024028;

  /**
   * The largest gap in the table is here. The field above holds 2132024028 and this one holds
   * 2132024046, so the seventeen values 2132024029 through 2132024045 are held by no field in this
   * class.
   */
  public static int ssid_not_found = 2132024046;

  public static int start_check = 2132024047;

  public static int start_pair_failed = 2132024048;

  /**
   * This is the last and highest value. The table runs from 2132023572 to 2132024049, a span of
   * 478 values. The 450 fields here plus the 28 skipped values (1+1+3+1+2+2+1+17) account for all
   * of it, and no value appears twice.
   */
  public static int start_privacy_mode_tip = 2132024049;
    /**
     * These fields are static but not final, so they are not constant expressions. They cannot
     * serve as case labels in a switch or as annotation values, and callers compile to a field
     * read rather than an inlined number. An assignment anywhere to one of them changes what every
     * later reader in the same class loader sees.
     */
    public static int state_busy_description = 2132024050;
    public static int state_collapsed_description = 2132024051;
    public static int state_expanded_description = 2132024052;
    public static int state_mixed_description = 2132024053;
    public static int state_off_description = 2132024054;
    public static int state_on_description = 2132024055;
    /**
     * Names are compared by character code, so status_bar_notification_info_overflow follows
     * state_on_description. Both names start with "stat", and at the fifth character 'e' (101) is
     * below 'u' (117), which puts 2132024055 just before 2132024056.
     */
    public static int status_bar_notification_info_overflow = 2132024056;
    public static int stereo_behavior_analysis = 2132024057;
    public static int stop_check = 2132024058;
    public static int storage_abnormal = 2132024059;
    public static int storage_empty = 2132024060;
    public static int storage_normal = 2132024061;
    public static int storage_reboot = 2132024062;
    /**
     * The sequence breaks here. storage_reboot is 2132024062 and stream_change_success is
     * 2132024065, so 2132024063 and 2132024064 belong to no field in this class, and any range
     * check over these ids must allow for holes.
     */
    public static int stream_change_success = 2132024065;
    public static int stream_type = 2132024066;
    public static int stream_type_error = 2132024067;
    public static int stream_type_normal = 2132024068;
    public static int stress_alarm = 2132024069;
    /**
     * The three subnet_mask entries take 2132024070 to 2132024072. The bare name is a prefix of
     * the other two, so it sorts first. subnet_mask_not_null then precedes subnet_mask_not_right
     * because 'n' is below 'r'.
     */
    public static int subnet_mask = 2132024070;
    public static int subnet_mask_not_null = 2132024071;
    public static int subnet_mask_not_right = 2132024072;
    public static int subscribe_clear = 2132024073;
    public static int subscribe_device = 2132024074;
    public static int subscribe_manager = 2132024075;
    public static int subscribe_manager_tips = 2132024076;
    public static int subscribe_types = 2132024077;
    public static int such_as_share = 2132024078;
    public static int summary_description = 2132024079;
    /**
     * Each short day name and its _week form take adjacent values, with sun at 2132024080 and
     * sun_week at 2132024081. The pairs thu/thu_week and tue/tue_week further down follow the same
     * pattern, because the bare name is a prefix of the longer one.
     */
    public static int sun = 2132024080;
    public static int sun_week = 2132024081;
    public static int super_white_light_pir_dialog_tip = 2132024082;
    public static int super_white_light_title = 2132024083;
    public static int supply_shortens_battery_life = 2132024084;
    public static int sure_delete_content = 2132024085;
    public static int switch_off_by_desc = 2132024086;
    public static int switch_on_by_desc = 2132024087;
    public static int switching_alarm_curtain = 2132024088;
    public static int switching_alarm_infrared = 2132024089;
    public static int switching_alarm_smoking = 2132024090;
    public static int switching_alarm_urgency = 2132024091;
    /**
     * syn_gate_wifi_param_tv (2132024092) comes before synchronize_local (2132024093) because, at
     * the fourth character, '_' (95) is below 'c' (99).
     */
    public static int syn_gate_wifi_param_tv = 2132024092;
    public static int synchronize_local = 2132024093;
    public static int synchronize_local_add_cloud = 2132024094;
    public static int synchronize_local_add_cloud_detail = 2132024095;
    public static int synchronize_local_add_local = 2132024096;
    public static int synchronize_local_add_local_detail = 2132024097;
    public static int synchronize_local_different = 2132024098;
    /**
     * sys_Weekshow sits at 2132024099, ahead of system_benn_armed_malfunctions_by at 2132024100.
     * The comparison is settled at the fourth character, where '_' is below 't', so the capital W
     * plays no part.
     */
    public static int sys_Weekshow = 2132024099;
    public static int system_benn_armed_malfunctions_by = 2132024100;
    public static int system_benn_armed_malfunctions_by_schedule = 2132024101;
    public static int system_benn_armed_malfunctions_using = 2132024102;
    public static int system_integrity_check = 2132024103;
    public static int system_integrity_check_off_tip = 2132024104;
    public static int system_integrity_check_on_tip = 2132024105;
    public static int system_integrity_check_on_tip_new = 2132024106;
    public static int system_msg_name = 2132024107;
    public static int system_state_check = 2132024108;
    public static int tablist_description = 2132024109;
    public static int take_photo = 2132024110;
    /**
     * take_photo is 2132024110 and talk_disconnected is 2132024112, so 2132024111 is not used by
     * any field here.
     */
    public static int talk_disconnected = 2132024112;
    /**
     * talk_end_state1 to talk_end_state3 occupy 2132024113 to 2132024115, so here the digit suffix
     * and the value rise together. Adding n to the first id reaches the right field for n from 0
     * to 2, but only because this short run has no gap.
     */
    public static int talk_end_state1 = 2132024113;
    public static int talk_end_state2 = 2132024114;
    public static int talk_end_state3 = 2132024115;
    public static int talk_fail_signal_interference = 2132024116;
    public static int talk_limit = 2132024117;
    public static int talk_limit_tip = 2132024118;
    public static int talk_session_existed = 2132024119;
    public static int talk_setting = 2132024120;
    public static int talk_sever_save_tip = 2132024121;
    public static int talk_sever_way_select_tip = 2132024122;
    public static int talk_siren_low_power_tip = 2132024123;
    public static int talk_siren_rf_hd_tip = 2132024124;
    public static int talk_siren_ring_delete_tip = 2132024125;
    public static int talk_siren_ring_downloading_tip = 2132024126;
    public static int talking_tip = 2132024127;
    public static int target_ip = 2132024128;
    /**
     * target_ip at 2132024128 and tcp_port at 2132024131 leave 2132024129 and 2132024130
     * unassigned in this class.
     */
    public static int tcp_port = 2132024131;
    public static int temp_alarm = 2132024132;
    public static int temp_high_centigrade = 2132024133;
    public static int temp_limlt_tip = 2132024134;
    public static int temp_lower_centigrade = 2132024135;
    /**
     * temp_lower_centigrade (2132024135) precedes temper_over_high (2132024136) because at the
     * fifth character '_' (95) is below 'e' (101). As a result, every temp_ name sorts ahead of
     * every temper_ name.
     */
    public static int temper_over_high = 2132024136;
    public static int temper_over_high_alone = 2132024137;
    public static int temper_type_high = 2132024138;
    public static int temper_type_low = 2132024139;
    public static int temperature = 2132024140;
    public static int temperature_c = 2132024141;
    public static int temperature_rh = 2132024142;
    public static int terminal_id_not_exist = 2132024143;
    /**
     * terms_Conditions (2132024144) follows terminal_id_not_exist (2132024143). Both names start
     * with "term", and the fifth character decides the order, 'i' before 's', before the capital
     * letter is ever reached.
     */
    public static int terms_Conditions = 2132024144;
    public static int test_mode = 2132024145;
    public static int test_mode_over = 2132024146;
    public static int test_mode_start = 2132024147;
    /**
     * text, at 2132024148, comes before every text_ name because a name that is a prefix of
     * another sorts first.
     */
    public static int text = 2132024148;
    /**
     * Digits sort below letters, so text_5_minute_error (2132024149) opens the text_ run ahead of
     * text_account_relate (2132024150), since '5' (53) is below 'a' (97).
     */
    public static int text_5_minute_error = 2132024149;
    public static int text_account_relate = 2132024150;
    public static int text_add_card_tips = 2132024151;
    public static int text_add_device_key = 2132024152;
    public static int text_add_device_key_scan_tips = 2132024153;
    public static int text_add_member_owner = 2132024154;
    public static int text_add_new_member = 2132024155;
    public static int text_add_new_member_tip = 2132024156;
    public static int text_all_area_arm = 2132024157;
    public static int text_all_area_disarm = 2132024158;
    public static int text_arc_add_new_user = 2132024159;
    public static int text_arc_add_new_user_holding_code = 2132024160;
    public static int text_arc_add_new_user_input_holding_code_rule = 2132024161;
    public static int text_arc_add_new_user_input_pwd_rule = 2132024162;
    public static int text_arc_set_mode_detail_error = 2132024163;
    public static int text_arc_set_mode_error_dialog_check = 2132024164;
    public static int text_arming_authority = 2132024165;
    public static int text_associated_users = 2132024166;
    public static int text_authority = 2132024167;
    public static int text_auto_sleep_countdown_tip = 2132024168;
    public static int text_battery_adapter = 2132024169;
    public static int text_bind_device_qrcode_tips = 2132024170;
    /**
     * text_bind_device_qrcode_tips1 (2132024171) directly follows text_bind_device_qrcode_tips
     * (2132024170). Appending a digit keeps the shorter name first, and the same holds for
     * text_external_input1 and text_external_input2 below.
     */
    public static int text_bind_device_qrcode_tips1 = 2132024171;
    public static int text_bind_platform = 2132024172;
    public static int text_bind_platform_status = 2132024173;
    public static int text_cancel_prepare_sleep = 2132024174;
    public static int text_card_id = 2132024175;
    public static int text_cellular_apn = 2132024176;
    public static int text_cellular_auth_mode = 2132024177;
    public static int text_cellular_dail_number = 2132024178;
    public static int text_cellular_sim1 = 2132024179;
    public static int text_cellular_sim2 = 2132024180;
    public static int text_change_area_mode_setting_title = 2132024181;
    public static int text_chime_status = 2132024182;
    public static int text_cms = 2132024183;
    public static int text_confirm_wake_up_device = 2132024184;
    public static int text_create_new_area = 2132024185;
    public static int text_delete_member = 2132024186;
    public static int text_delete_relate_key_tips = 2132024187;
    public static int text_device_already_sleep = 2132024188;
    public static int text_device_key_manager = 2132024189;
    public static int text_device_key_relation_tips = 2132024190;
    public static int text_device_sleep_power_saving = 2132024191;
    public static int text_device_vto_no_room = 2132024192;
    public static int text_device_vto_offline = 2132024193;
    public static int text_device_vto_pwd_error = 2132024194;
    public static int text_disarm_authority = 2132024195;
    public static int text_email_already_exist = 2132024196;
    public static int text_email_already_exist_in_other_room = 2132024197;
    public static int text_email_not_exist = 2132024198;
    public static int text_external_input = 2132024199;
    public static int text_external_input1 = 2132024200;
    public static int text_external_input2 = 2132024201;
    public static int text_external_input_type = 2132024202;
    public static int text_goods_testing = 2132024203;
    public static int text_goto_bind_platform = 2132024204;
    public static int text_helper_search_result_item = 2132024205;
    public static int text_helper_search_result_tip = 2132024206;
    public static int text_home_devices = 2132024207;
    public static int text_home_hi = 2132024208;
    public static int text_input_dmss_password_error = 2132024209;
    public static int text_member = 2132024210;
    public static int text_member_count = 2132024211;
    public static int text_mode_control = 2132024212;
    public static int text_mode_panic = 2132024213;
    public static int text_network_setting = 2132024214;
    public static int text_no_storage = 2132024215;
    public static int text_output_mode = 2132024216;
    public static int text_output_type = 2132024217;
    public static int text_person_management = 2132024218;
    public static int text_play_used_memory_height = 2132024219;
    public static int text_please_input_dmss_password = 2132024220;
    public static int text_please_input_same_pwd = 2132024221;
    public static int text_ptz_preset_invalid_value = 2132024222;
    public static int text_pulses = 2132024223;
    public static int text_pwd_reset = 2132024224;
    public static int text_pwd_reset_device_list_tip = 2132024225;
    public static int text_pwd_reset_tool = 2132024226;
    public static int text_relate_device_key_reset_pwd_msg = 2132024227;
    public static int text_relate_device_key_reset_pwd_title = 2132024228;
    public static int text_repeat_relate_device = 2132024229;
    public static int text_reset_device_key = 2132024230;
    public static int text_reset_device_key_scan_tips = 2132024231;
    public static int text_reset_device_qrcode_tips = 2132024232;
    public static int text_reset_device_qrcode_tips1 = 2132024233;
    public static int text_reset_other_method = 2132024234;
    public static int text_reset_password = 2132024235;
    public static int text_reset_pwd_desc = 2132024236;
    public static int text_room = 2132024237;
    public static int text_scan_qrcode = 2132024238;
    public static int text_scene_setting = 2132024239;
    public static int text_security_code = 2132024240;
    public static int text_select_time = 2132024241;
    public static int text_setting_prefabrication_point_error_tips = 2132024242;
    public static int text_sim = 2132024243;
    public static int text_special_device_sdcard_type1 = 2132024244;
    public static int text_steady_state = 2132024245;
    public static int text_tamper_alarm_ing = 2132024246;
    public static int text_tamper_no_alarm = 2132024247;
    public static int text_tool_manager = 2132024248;
    public static int text_un_relate_device = 2132024249;
    public static int text_unbind_platform = 2132024250;
    public static int text_user_manual = 2132024251;
    public static int text_using = 2132024252;
    public static int text_video_time_length_tips = 2132024253;
    public static int text_wake_up_device = 2132024254;
    public static int text_wifi = 2132024255;
    public static int text_wired_network = 2132024256;
    public static int text_wired_network_setting = 2132024257;
    public static int text_wired_network_setting_cellular = 2132024258;
    public static int text_wired_network_setting_dns2 = 2132024259;
    public static int text_wired_network_setting_ip_address = 2132024260;
    public static int text_wired_network_setting_mac = 2132024261;
    public static int text_wired_network_setting_subnet_mask = 2132024262;
    /**
     * The third_account_ names run without a gap from 2132024263 to 2132024280, which is eighteen
     * values. The four bind entries are ordered by the word after bind_.
     */
    public static int third_account_bind_apple = 2132024263;
    public static int third_account_bind_facebook = 2132024264;
    public static int third_account_bind_google = 2132024265;
    public static int third_account_bind_line = 2132024266;
    public static int third_account_cancel_bind = 2132024267;
    public static int third_account_login_add_account_msg_tip = 2132024268;
    public static int third_account_login_add_account_msg_title = 2132024269;
    public static int third_account_login_bind_phone_email = 2132024270;
    public static int third_account_login_bind_title = 2132024271;
    public static int third_account_login_has_bind_third_account = 2132024272;
    public static int third_account_login_please_input_correct_psw_tip = 2132024273;
    public static int third_account_login_please_input_psw_tip = 2132024274;
    public static int third_account_login_please_input_psw_title = 2132024275;
    public static int third_account_login_please_input_valid_code = 2132024276;
    public static int third_account_login_verification_code_send_to = 2132024277;
    public static int third_account_unbind_by_other_tip = 2132024278;
    public static int third_account_unbind_content = 2132024279;
    public static int third_account_unbind_title = 2132024280;
    public static int this_version_not_support = 2132024281;
    public static int thu = 2132024282;
    public static int thu_week = 2132024283;
    public static int thx_evaluate = 2132024284;
    public static int tilt_alarm = 2132024285;
    public static int tilt_alarm_delay = 2132024286;
    public static int tilt_angle = 2132024287;
    public static int tilt_detected = 2132024288;
    public static int tilt_detector = 2132024289;
    public static int tilt_detector_setting = 2132024290;
    public static int tilt_link = 2132024291;
    /**
     * The timeZoneList fields are ordered as strings, not as numbers. timeZoneList0 is 2132024292
     * and timeZoneList1 is 2132024293, but timeZoneList10 takes 2132024294 ahead of
     * timeZoneList100 at 2132024295. This means the numeric suffix cannot be turned into an id by
     * adding it to a base.
     */
    public static int timeZoneList0 = 2132024292;
    public static int timeZoneList1 = 2132024293;
    public static int timeZoneList10 = 2132024294;
    public static int timeZoneList100 = 2132024295;
    public static int timeZoneList11 = 2132024296;
    public static int timeZoneList12 = 2132024297;
    public static int timeZoneList13 = 2132024298;
    public static int timeZoneList14 = 2132024299;
    public static int timeZoneList15 = 2132024300;
    public static int timeZoneList16 = 2132024301;
    public static int timeZoneList17 = 2132024302;
    public static int timeZoneList18 = 2132024303;
    public static int timeZoneList19 = 2132024304;
    /**
     * timeZoneList2 is 2132024305, just one above timeZoneList19 at 2132024304 and twelve above
     * timeZoneList1. Adding 2 to the base 2132024292 would give 2132024294, which is
     * timeZoneList10.
     */
    public static int timeZoneList2 = 2132024305;
    public static int timeZoneList20 = 2132024306;
    public static int timeZoneList21 = 2132024307;
    public static int timeZoneList22 = 2132024308;
    public static int timeZoneList23 = 2132024309;
    public static int timeZoneList24 = 2132024310;
    public static int timeZoneList25 = 2132024311;
    public static int timeZoneList26 = 2132024312;
    public static int timeZoneList27 = 2132024313;
    public static int timeZoneList28 = 2132024314;
    public static int timeZoneList29 = 2132024315;
    public static int timeZoneList3 = 2132024316;
    public static int timeZoneList30 = 2132024317;
    public static int timeZoneList31 = 2132024318;
    public static int timeZoneList32 = 2132024319;
    public static int timeZoneList33 = 2132024320;
    public static int timeZoneList34 = 2132024321;
    /**
     * No timeZoneList35 field exists, and timeZoneList34 (2132024321) and timeZoneList36
     * (2132024322) take consecutive values. The same is true for the suffixes 51, 67, 77 and 81,
     * so code that builds these names from a counter finds no field for those five.
     */
    public static int timeZoneList36 = 2132024322;
    public static int timeZoneList37 = 2132024323;
    public static int timeZoneList38 = 2132024324;
    public static int timeZoneList39 = 2132024325;
    public static int timeZoneList4 = 2132024326;
    public static int timeZoneList40 = 2132024327;
    public static int timeZoneList41 = 2132024328;
    public static int timeZoneList42 = 2132024329;
    public static int timeZoneList43 = 2132024330;
    public static int timeZoneList44 = 2132024331;
    public static int timeZoneList45 = 2132024332;
    public static int timeZoneList46 = 2132024333;
    public static int timeZoneList47 = 2132024334;
    public static int timeZoneList48 = 2132024335;
    public static int timeZoneList49 = 2132024336;
    public static int timeZoneList5 = 2132024337;
    public static int timeZoneList50 = 2132024338;
    public static int timeZoneList52 = 2132024339;
    public static int timeZoneList53 = 2132024340;
    public static int timeZoneList54 = 2132024341;
    public static int timeZoneList55 = 2132024342;
    public static int timeZoneList56 = 2132024343;
    public static int timeZoneList57 = 2132024344;
    public static int timeZoneList58 = 2132024345;
    public static int timeZoneList59 = 2132024346;
    public static int timeZoneList6 = 2132024347;
    public static int timeZoneList60 = 2132024348;
    public static int timeZoneList61 = 2132024349;
    public static int timeZoneList62 = 2132024350;
    public static int timeZoneList63 = 2132024351;
    public static int timeZoneList64 = 2132024352;
    public static int timeZoneList65 = 2132024353;
    public static int timeZoneList66 = 2132024354;
    public static int timeZoneList68 = 2132024355;
    public static int timeZoneList69 = 2132024356;
    public static int timeZoneList7 = 2132024357;
    public static int timeZoneList70 = 2132024358;
    public static int timeZoneList71 = 2132024359;
    public static int timeZoneList72 = 2132024360;
    public static int timeZoneList73 = 2132024361;
    public static int timeZoneList74 = 2132024362;
    public static int timeZoneList75 = 2132024363;
    public static int timeZoneList76 = 2132024364;
    public static int timeZoneList78 = 2132024365;
    public static int timeZoneList79 = 2132024366;
    public static int timeZoneList8 = 2132024367;
    public static int timeZoneList80 = 2132024368;
    public static int timeZoneList82 = 2132024369;
    public static int timeZoneList83 = 2132024370;
    public static int timeZoneList84 = 2132024371;
    public static int timeZoneList85 = 2132024372;
    public static int timeZoneList86 = 2132024373;
    public static int timeZoneList87 = 2132024374;
    public static int timeZoneList88 = 2132024375;
    public static int timeZoneList89 = 2132024376;
    public static int timeZoneList9 = 2132024377;
    public static int timeZoneList90 = 2132024378;
    public static int timeZoneList91 = 2132024379;
    public static int timeZoneList92 = 2132024380;
    public static int timeZoneList93 = 2132024381;
    public static int timeZoneList94 = 2132024382;
    public static int timeZoneList95 = 2132024383;
    public static int timeZoneList96 = 2132024384;
    public static int timeZoneList97 = 2132024385;
    public static int timeZoneList98 = 2132024386;
    /**
     * timeZoneList99 closes the block at 2132024387. The 96 fields of the block fill every value
     * from 2132024292 to here with no hole, even though their suffixes skip five numbers between 0
     * and 100.
     */
    public static int timeZoneList99 = 2132024387;
    /**
     * time_1_hour follows timeZoneList99 because, at the fifth character, 'Z' (90) sorts below '_'
     * (95). Among the time_ durations, string order puts time_30_mins after time_2_hours and
     * before time_4_hours, so ascending id order is not ascending duration.
     */
    public static int time_1_hour = 2132024388;
    public static int time_2_hours = 2132024389;
    public static int time_30_mins = 2132024390;
    public static int time_4_hours = 2132024391;
    public static int time_8_hours = 2132024392;
    /**
     * time_defence_add is a prefix of the four time_defence_add_ names, so it sorts first at
     * 2132024393. Those four follow in the order of their next word: failed, order_out, order_set,
     * time_set.
     */
    public static int time_defence_add = 2132024393;
    public static int time_defence_add_failed = 2132024394;
    public static int time_defence_add_order_out = 2132024395;
    public static int time_defence_add_order_set = 2132024396;
    public static int time_defence_add_time_set = 2132024397;
    public static int time_defence_alert = 2132024398;
    public static int time_defence_delete_failed = 2132024399;
    public static int time_defence_edit_failed = 2132024400;
    public static int time_defence_max = 2132024401;
    public static int time_defence_no_select_area = 2132024402;
    public static int time_defence_no_select_repeat = 2132024403;
    public static int time_defence_no_select_time = 2132024404;
    public static int time_defence_tips = 2132024405;
    public static int time_link_scene = 2132024406;
    public static int time_link_scene_tip = 2132024407;
    public static int time_link_title = 2132024408;
    public static int time_section_tip = 2132024409;
    public static int time_section_tip_end = 2132024410;
    public static int time_select_picker_title = 2132024411;
    public static int time_select_today = 2132024412;
    public static int time_snooze_until_end_day = 2132024413;
    public static int time_test_tv = 2132024414;
    public static int timer_description = 2132024415;
    public static int timing_test_config = 2132024416;
    public static int tip_signature = 2132024417;
    public static int tool_log_upload = 2132024418;
    public static int toolbar_description = 2132024419;
    public static int tools_phone_tip = 2132024420;
    public static int tools_pwd_tip = 2132024421;
    public static int top_window = 2132024422;
    public static int tour_running_add_cruise_plan_tip = 2132024423;
    public static int tourist_pattern = 2132024424;
    public static int trace_log_cancel = 2132024425;
    public static int trace_log_local_export = 2132024426;
    public static int trace_log_service_export = 2132024427;
    public static int transfer_resubscribe_tint = 2132024428;
    public static int transfer_update_failured_tint = 2132024429;
    public static int transfer_update_tint = 2132024430;
    public static int transfer_x_devices_you = 2132024431;
    public static int transmission_quick = 2132024432;
    public static int trigger_interval = 2132024433;
    public static int tripwire_alarm = 2132024434;
    public static int tripwire_alarm_stopped = 2132024435;
    public static int trusteeship_reason_for_failure = 2132024436;
    public static int trusteeship_user_agreement = 2132024437;
    public static int try_once_more = 2132024438;
    public static int tue = 2132024439;
    public static int tue_week = 2132024440;
    public static int tv_leakage_detection_status = 2132024441;
    public static int tv_login_info = 2132024442;
    public static int tv_pin = 2132024443;
    public static int tv_retransmissions_deadline = 2132024444;
    public static int tv_unlimited = 2132024445;
    /**
     * unauthorized is 2132024461, while tv_unlimited just above it is 2132024445. That leaves the
     * fifteen values 2132024446 to 2132024460 with no field in this class.
     */
    public static int unauthorized = 2132024461;
    public static int unbind_msg_tips = 2132024462;
    public static int under_test = 2132024463;
    public static int uni_setting_alarm_operation = 2132024464;
    public static int unpaired_devices = 2132024465;
    /**
     * unpaired_devices (2132024465) precedes unparied_message (2132024466) because 'i' is below
     * 'r' at the fifth character. The two spellings are separate fields with their own values, so
     * one cannot stand in for the other.
     */
    public static int unparied_message = 2132024466;
    public static int unparied_message_new = 2132024467;
    public static int unregistered_text = 2132024468;
    public static int unsuccessful_arming = 2132024469;
    public static int unsuccessful_arming_attempt_using = 2132024470;
    public static int up_down_check = 2132024471;
    public static int update_event_alarm_tip = 2132024472;
    public static int update_event_alarm_tip_new = 2132024473;
    public static int update_event_broke_tip = 2132024474;
    public static int update_event_event = 2132024475;
    public static int update_now = 2132024476;
    public static int upgrade_fail = 2132024477;
    public static int upgrade_progress_tip = 2132024478;
    public static int upgrade_start = 2132024479;
    public static int upgrade_success = 2132024480;
    public static int upgrade_system = 2132024481;
    /**
     * upgrade_system (2132024481), upgradeing (2132024482) and upgreade (2132024483) keep string
     * order. '_' is below 'i' at the eighth character, and 'a' is below 'e' at the fifth.
     */
    public static int upgradeing = 2132024482;
    public static int upgreade = 2132024483;
    public static int upload_load_file_tip = 2132024484;
    public static int upload_success_tip = 2132024485;
    /**
     * Another break in the sequence: upload_success_tip is 2132024485 and
     * user_account_and_security is 2132024493. The seven values 2132024486 to 2132024492 therefore
     * have no field here.
     */
    public static int user_account_and_security = 2132024493;
    public static int user_account_apply_export = 2132024494;
    public static int user_account_bind_terminal_tip = 2132024495;
    public static int user_account_bind_terminal_verify = 2132024496;
    public static int user_account_cancellation = 2132024497;
    public static int user_account_cancellation_apply = 2132024498;
    public static int user_account_cancellation_check_failed = 2132024499;
    public static int user_account_cancellation_confirm = 2132024500;
    /**
     * user_account_cancellation_failed_tip sorts before its numbered forms. Each _1 name precedes
     * its _1_1 extension, which in turn precedes _2, giving 2132024501 to 2132024505 in that
     * order.
     */
    public static int user_account_cancellation_failed_tip = 2132024501;
    public static int user_account_cancellation_failed_tip_1 = 2132024502;
    public static int user_account_cancellation_failed_tip_1_1 = 2132024503;
    public static int user_account_cancellation_failed_tip_2 = 2132024504;
    public static int user_account_cancellation_failed_tip_2_1 = 2132024505;
    /**
     * The cancellation_tip family spans 2132024506 to 2132024516 without a gap. tip_4 has three
     * extensions, _4_1 to _4_3, while tip_1 to tip_3 have one each.
     */
    public static int user_account_cancellation_tip = 2132024506;
    public static int user_account_cancellation_tip_1 = 2132024507;
    public static int user_account_cancellation_tip_1_1 = 2132024508;
    public static int user_account_cancellation_tip_2 = 2132024509;
    public static int user_account_cancellation_tip_2_1 = 2132024510;
    public static int user_account_cancellation_tip_3 = 2132024511;
    public static int user_account_cancellation_tip_3_1 = 2132024512;
    public static int user_account_cancellation_tip_4 = 2132024513;
    public static int user_account_cancellation_tip_4_1 = 2132024514;
    public static int user_account_cancellation_tip_4_2 = 2132024515;
    public static int user_account_cancellation_tip_4_3 = 2132024516;
    public static int user_account_delete_terminal_confirm_tip = 2132024517;
    /**
     * user_account_head_portrait holds the largest value in the class, 2132024518, which is
     * 15459129 below Integer.MAX_VALUE (2147483647). A new field needs a value that no other field
     * uses, because two names sharing one value could not be told apart by anything that reads
     * only the number.
     */
    public static int user_account_head_portrait = 2132024518;
    /**
     * This is the lowest value in the class. It is far enough below Integer.MAX_VALUE (2147483647,
     * a margin of 15458734) that every id here fits in a signed int without wrapping negative. The
     * group starting here runs through 43 fields with consecutive values, 2132024519 to
     * 2132024561, each one greater than the field above it.
     */
    public static int user_account_info_account_info = 2132024519;
    public static int user_account_info_bind = 2132024520;
    public static int user_account_info_bind_bound_tips = 2132024521;
    public static int user_account_info_bind_confirm_tips = 2132024522;
    public static int user_account_info_bind_edit_subtitle = 2132024523;
    public static int user_account_info_bind_edit_title = 2132024524;
    public static int user_account_info_bind_email_address = 2132024525;
    public static int user_account_info_bind_phone_number = 2132024526;
    public static int user_account_info_bind_subtitle = 2132024527;
    /**
     * Fields that share a prefix sort by the first character where they differ, so the shorter
     * name comes first. That is why "change" (2132024528) precedes "change_account" (2132024529),
     * which precedes "change_account_success" (2132024530).
     */
    public static int user_account_info_change = 2132024528;
    public static int user_account_info_change_account = 2132024529;
    public static int user_account_info_change_account_success = 2132024530;
    public static int user_account_info_country = 2132024531;
    public static int user_account_info_default_country = 2132024532;
    public static int user_account_info_do_you_confirm_to_change_email_address = 2132024533;
    public static int user_account_info_do_you_confirm_to_change_phone_number = 2132024534;
    public static int user_account_info_do_you_confirm_to_unbind_email_adress = 2132024535;
    public static int user_account_info_do_you_confirm_to_unbind_facebook = 2132024536;
    public static int user_account_info_do_you_confirm_to_unbind_phone_number = 2132024537;
    public static int user_account_info_do_you_confirm_to_unbind_wechat = 2132024538;
    /**
     * The values here keep the one-step run. Every field in the class has its own value, so a
     * value found at run time matches at most one field name in a reverse lookup.
     */
    public static int user_account_info_email_address = 2132024539;
    public static int user_account_info_export = 2132024540;
    public static int user_account_info_export_tip = 2132024541;
    public static int user_account_info_head_shot = 2132024542;
    public static int user_account_info_head_shot_update_failed = 2132024543;
    public static int user_account_info_modify_nickname = 2132024544;
    public static int user_account_info_nickname_modify = 2132024545;
    public static int user_account_info_nickname_modify_criterion = 2132024546;
    public static int user_account_info_not_found_picture_applicaiton_tip = 2132024547;
    public static int user_account_info_phone_number = 2132024548;
    public static int user_account_info_phone_number_discontinuation_hint = 2132024549;
    public static int user_account_info_please_bind_email_for_account_safe = 2132024550;
    public static int user_account_info_please_bind_email_for_normal_use = 2132024551;
    public static int user_account_info_please_input_nickname = 2132024552;
    public static int user_account_info_take_picture = 2132024553;
    public static int user_account_info_the_same_email_address = 2132024554;
    public static int user_account_info_the_same_phone_number = 2132024555;
    public static int user_account_info_un_bind = 2132024556;
    public static int user_account_info_unbind_account_failed = 2132024557;
    public static int user_account_info_update_failed = 2132024558;
    public static int user_account_info_update_success = 2132024559;
    public static int user_account_info_username = 2132024560;
    public static int user_account_info_wechat = 2132024561;
    /**
     * The group starting here holds 25 fields with values 2132024562 through 2132024586,
     * continuing directly from the previous group with no unused value between them.
     */
    public static int user_account_manager = 2132024562;
    public static int user_account_my_device = 2132024563;
    public static int user_account_personal_info = 2132024564;
    public static int user_account_safe_account_and_security = 2132024565;
    public static int user_account_safe_cloud_decode = 2132024566;
    public static int user_account_safe_cloud_decode_description = 2132024567;
    public static int user_account_safe_determine_the_closure = 2132024568;
    /**
     * Within a shared prefix, ordering again goes character by character. "do_you_close" sorts
     * before "fingerprint_login" because 'd' is below 'f', and the four fingerprint_login fields
     * then follow in suffix order.
     */
    public static int user_account_safe_do_you_close_fingerprint_login = 2132024569;
    public static int user_account_safe_fingerprint_login = 2132024570;
    public static int user_account_safe_fingerprint_login_close_success = 2132024571;
    public static int user_account_safe_fingerprint_login_description = 2132024572;
    public static int user_account_safe_fingerprint_login_open_success = 2132024573;
    public static int user_account_safe_login_history_records = 2132024574;
    public static int user_account_safe_modify_password = 2132024575;
    public static int user_account_safe_modify_password_faild = 2132024576;
    public static int user_account_safe_modify_password_success = 2132024577;
    public static int user_account_safe_not_recorded_the_fingerprint_tip = 2132024578;
    public static int user_account_safe_please_input_old_pwd = 2132024579;
    public static int user_account_safe_please_set_new_pwd = 2132024580;
    public static int user_account_safe_set_new_pwd = 2132024581;
    public static int user_account_terminal_management = 2132024582;
    /**
     * Suffixes such as "_count", "_tip1" and "_tip2" sort after the bare name, and "tip1" precedes
     * "tip2" because the digit '1' is below '2'. That order holds only while such suffixes stay
     * single-digit.
     */
    public static int user_account_terminal_management_count = 2132024583;
    public static int user_account_terminal_management_tip1 = 2132024584;
    public static int user_account_terminal_management_tip2 = 2132024585;
    public static int user_account_valid_code_sent_to_email_address = 2132024586;
    /**
     * From here the run continues unbroken through 2132024639: 53 fields, each exactly one above
     * the previous.
     */
    public static int user_deposit_rule = 2132024587;
    public static int user_experience = 2132024588;
    public static int user_experience_alert = 2132024589;
    public static int user_experience_description = 2132024590;
    public static int user_experience_enter = 2132024591;
    public static int user_experience_survey = 2132024592;
    /**
     * The four fields starting here carry consecutive values 2132024593 to 2132024596, placed
     * after the "experience" fields because 'f' sorts after 'e'.
     */
    public static int user_fingerprint_app_fingerprint_login = 2132024593;
    public static int user_fingerprint_do_you_open_fingerprint_login = 2132024594;
    public static int user_fingerprint_fingerprint_forbid_tip = 2132024595;
    public static int user_fingerprint_open_fingerprint_login_help_hints = 2132024596;
    public static int user_forget_pwd_forget_pwd = 2132024597;
    public static int user_forget_pwd_forget_pwd_success = 2132024598;
    public static int user_forget_pwd_get_password_by_email = 2132024599;
    public static int user_forget_pwd_get_password_by_phone = 2132024600;
    public static int user_improvement_plan = 2132024601;
    public static int user_improvement_plan_tip = 2132024602;
    public static int user_improvement_plan_tip2 = 2132024603;
    public static int user_improvement_tip = 2132024604;
    public static int user_info = 2132024605;
    public static int user_login_forget_password_symbol = 2132024606;
    public static int user_login_register = 2132024607;
    public static int user_login_token_invalid = 2132024608;
    public static int user_module_welcome = 2132024609;
    public static int user_protect_guide = 2132024610;
    public static int user_protocol = 2132024611;
    public static int user_protocol_nosymbol = 2132024612;
    /**
     * The four fields sharing this prefix hold 2132024613 to 2132024616. Their order follows the
     * letters after the prefix: account, get, other, please.
     */
    public static int user_pwd_login_account_locked = 2132024613;
    public static int user_pwd_login_get_password_by_forget_pwd_when_login_failed = 2132024614;
    public static int user_pwd_login_other_ways_to_login = 2132024615;
    public static int user_pwd_login_please_input_password = 2132024616;
    /**
     * The eight fields with this prefix sort with "country_select" first and "service_policy"
     * last. The field with the longer prefix that includes "or_forget" falls between them because
     * 'o' sorts between 'c' and 'r'.
     */
    public static int user_register_country_select = 2132024617;
    public static int user_register_or_forget_pwd_please_input_phone = 2132024618;
    public static int user_register_or_forget_pwd_pwd_setted_too_simple = 2132024619;
    public static int user_register_read_and_complied_terms_of_agreement = 2132024620;
    public static int user_register_register_failed_for_exist_email = 2132024621;
    public static int user_register_register_failed_for_exist_phone = 2132024622;
    public static int user_register_register_success = 2132024623;
    public static int user_register_service_policy = 2132024624;
    public static int user_status = 2132024625;
    public static int user_third_login_weixin_low_version = 2132024626;
    public static int user_third_login_weixin_not_installed = 2132024627;
    /**
     * The six fields sharing this prefix hold 2132024628 to 2132024633. They sort by their next
     * word, which places "click" before "login", "not", and the three "please" variants.
     */
    public static int user_touch_login_click_to_login_by_touch_id = 2132024628;
    public static int user_touch_login_login_using_pwd = 2132024629;
    public static int user_touch_login_not_using_touch_id = 2132024630;
    public static int user_touch_login_please_login_using_pwd_for_too_many_failed_attempts = 2132024631;
    public static int user_touch_login_please_turn_on_touch_id_in_system_settings = 2132024632;
    public static int user_touch_login_please_verify_touch_id = 2132024633;
    /**
     * These six fields close the group that began at 2132024587. Their last value, 2132024639, is
     * followed directly by 2132024640 on the next field.
     */
    public static int user_verify_valid_code_input_captcha_code = 2132024634;
    public static int user_verify_valid_code_operation_time_out = 2132024635;
    public static int user_verify_valid_code_please_input_valid_code = 2132024636;
    public static int user_verify_valid_code_valid_code_sent = 2132024637;
    public static int user_verify_valid_code_valid_code_sent_to_email_address = 2132024638;
    public static int user_verify_valid_code_valid_code_sent_to_phone_number = 2132024639;
    /**
     * A bare name sorts ahead of every longer name that starts with it, so this field (2132024640)
     * precedes the one that adds "_rate" (2132024641).
     */
    public static int variable = 2132024640;
    public static int variable_rate = 2132024641;
    public static int vehicle_detect_label = 2132024642;
    public static int vehicle_license_recognition = 2132024643;
    public static int verify_btn_timer = 2132024644;
    public static int verify_fail_and_regain = 2132024645;
    public static int verify_login_btn_next = 2132024646;
    public static int verify_login_mobile_number = 2132024647;
    public static int verify_login_mobile_number_fail = 2132024648;
    public static int verify_login_regain = 2132024649;
    public static int verify_login_title = 2132024650;
    public static int verify_phone_tip = 2132024651;
    public static int verify_please_try_again_later = 2132024652;
    public static int verify_pwd_not_support = 2132024653;
    public static int veritycode_not_exist = 2132024654;
    public static int vertify_access = 2132024655;
    public static int vertify_failed = 2132024656;
    /**
     * This field precedes every name that continues "video_" because the capital 'P' (0x50) is
     * below '_' (0x5F) in ASCII. Names with capitals inside them therefore do not sort next to
     * their lowercase neighbours.
     */
    public static int videoPreview = 2132024657;
    public static int video_adapter_screen_size = 2132024658;
    public static int video_channel = 2132024659;
    public static int video_channel_tip = 2132024660;
    public static int video_download = 2132024661;
    public static int video_encoding_error = 2132024662;
    public static int video_encoding_normal = 2132024663;
    public static int video_file_length_limit_tip = 2132024664;
    public static int video_num = 2132024665;
    public static int video_planned = 2132024666;
    public static int video_play_size = 2132024667;
    public static int video_play_size_tip = 2132024668;
    public static int video_playback_title = 2132024669;
    public static int video_recheck_switch = 2132024670;
    /**
     * No field in the class holds 2132024671, so the values are not a dense index. Subtracting the
     * first id (2132024519) from this field's value gives 153, yet it is the field at zero-based
     * position 152, and every field below it is off by the same one.
     */
    public static int video_setting = 2132024672;
    public static int video_title = 2132024673;
    public static int view_favorite_title = 2132024674;
    public static int view_leave_word = 2132024675;
    public static int view_preview = 2132024676;
    public static int view_view = 2132024677;
    /**
     * The values from here resume a one-step run that continues without another gap up to
     * 2132024874.
     */
    public static int visible_smoking_alarm = 2132024678;
    public static int visual_inter_conversation_favorite_channel_maxnum = 2132024679;
    public static int voice_alarm = 2132024680;
    public static int voice_setting = 2132024681;
    public static int voide_size_orgin = 2132024682;
    public static int wait_add_camera = 2132024683;
    /**
     * "soundNotice" fields sort before "soundTime" fields because 'N' is below 'T'. Within
     * soundTime, the digit-led suffixes "10s", "20s" and "30s" precede "default_5s" because digits
     * sort below letters.
     */
    public static int warning_soundNotice_alarm_bell = 2132024684;
    public static int warning_soundNotice_classical = 2132024685;
    public static int warning_soundNotice_default = 2132024686;
    public static int warning_soundNotice_early_morning = 2132024687;
    public static int warning_soundNotice_save_btn = 2132024688;
    public static int warning_soundTime_10s = 2132024689;
    public static int warning_soundTime_20s = 2132024690;
    public static int warning_soundTime_30s = 2132024691;
    public static int warning_soundTime_default_5s = 2132024692;
    public static int watch_video = 2132024693;
    public static int water_leakage_alarm = 2132024694;
    public static int water_leakage_detected = 2132024695;
    public static int water_leakage_restored = 2132024696;
    /**
     * The prefix group starting here runs through 2132024838, 142 fields in all. The fields whose
     * next character after the prefix is a capital letter come first, since every uppercase ASCII
     * letter sorts below every lowercase one.
     */
    public static int web_cos_AlarmVolume = 2132024697;
    public static int web_cos_CPU_abnormal_detection_desc = 2132024698;
    public static int web_cos_IP_clash_detection_desc = 2132024699;
    public static int web_cos_PoE_power_abnormal_detection_desc = 2132024700;
    public static int web_cos_RSSI_WiFi = 2132024701;
    /**
     * The bare name takes 2132024702 and the one extending it with "_connect_status" takes
     * 2132024703. "SIPState" follows both because 'P' is above 'M'.
     */
    public static int web_cos_SIM = 2132024702;
    public static int web_cos_SIM_connect_status = 2132024703;
    public static int web_cos_SIPState = 2132024704;
    public static int web_cos_WifiState = 2132024705;
    /**
     * This first lowercase-led field follows "WifiState" directly, since 'W' (0x57) is below 'a'
     * (0x61).
     */
    public static int web_cos_abnormal_loop_detection_desc = 2132024706;
    public static int web_cos_accessoryCaps_disabled = 2132024707;
    public static int web_cos_accountExit_msg = 2132024708;
    public static int web_cos_add_auto_byClick = 2132024709;
    public static int web_cos_alarm_pictures = 2132024710;
    public static int web_cos_app_intercom = 2132024711;
    public static int web_cos_auxiliary_code_stream = 2132024712;
    public static int web_cos_baseSet_name = 2132024713;
    public static int web_cos_battery_capacity = 2132024714;
    public static int web_cos_becurrent = 2132024715;
    public static int web_cos_bussManage_name = 2132024716;
    public static int web_cos_common_addAgain = 2132024717;
    public static int web_cos_common_remaining = 2132024718;
    public static int web_cos_configuration_error = 2132024719;
    public static int web_cos_configuration_success = 2132024720;
    public static int web_cos_connection_method = 2132024721;
    /**
     * The month-named fields here are ordered by spelling, not by calendar, so "Feb" comes before
     * "Sep" only by letter order.
     */
    public static int web_cos_datepicker_Feb = 2132024722;
    public static int web_cos_datepicker_Sep = 2132024723;
    public static int web_cos_dev_pwdError = 2132024724;
    public static int web_cos_device_config = 2132024725;
    public static int web_cos_device_num = 2132024726;
    public static int web_cos_device_playVideo = 2132024727;
    public static int web_cos_device_pwd_ac_or_ap = 2132024728;
    public static int web_cos_device_remote_config = 2132024729;
    public static int web_cos_device_select_applied = 2132024730;
    public static int web_cos_disableDelay = 2132024731;
    public static int web_cos_doorMagnetism = 2132024732;
    public static int web_cos_door_detector_status = 2132024733;
    public static int web_cos_email_COS_Support = 2132024734;
    public static int web_cos_empty_noAuth = 2132024735;
    public static int web_cos_enableDelay = 2132024736;
    public static int web_cos_error_device_info = 2132024737;
    public static int web_cos_errorcenter_linkError = 2132024738;
    /**
     * The fifteen errorcode fields, 2132024739 through 2132024753, are ordered by comparing their
     * suffixes one character at a time. "DC" entries precede "DV" and "DV" precede "MP", and
     * within "DC" the digit strings compare left to right. This matches numeric order only because
     * they all have the same length.
     */
    public static int web_cos_errorcode_DC10010107 = 2132024739;
    public static int web_cos_errorcode_DC10010182 = 2132024740;
    public static int web_cos_errorcode_DC10020104 = 2132024741;
    public static int web_cos_errorcode_DC10020252 = 2132024742;
    public static int web_cos_errorcode_DC10020411 = 2132024743;
    public static int web_cos_errorcode_DC10020530 = 2132024744;
    public static int web_cos_errorcode_DC10020533 = 2132024745;
    public static int web_cos_errorcode_DC10020536 = 2132024746;
    public static int web_cos_errorcode_DC10030102 = 2132024747;
    public static int web_cos_errorcode_DC10110116 = 2132024748;
    public static int web_cos_errorcode_DV1011 = 2132024749;
    public static int web_cos_errorcode_DV1014 = 2132024750;
    public static int web_cos_errorcode_DV1047 = 2132024751;
    public static int web_cos_errorcode_MP107002 = 2132024752;
    public static int web_cos_errorcode_MP107109 = 2132024753;
    public static int web_cos_exchange_now = 2132024754;
    public static int web_cos_externalAlarm = 2132024755;
    public static int web_cos_fail = 2132024756;
    public static int web_cos_firmware_version = 2132024757;
    public static int web_cos_fold = 2132024758;
    public static int web_cos_gateWay_editArea = 2132024759;
    public static int web_cos_gateWay_log = 2132024760;
    public static int web_cos_gateway_Alarm_test = 2132024761;
    public static int web_cos_gateway_Cloudupgrade_test = 2132024762;
    public static int web_cos_gateway_WallSwitch = 2132024763;
    public static int web_cos_gateway_accessoryIntervalTip = 2132024764;
    public static int web_cos_gateway_appLog = 2132024765;
    public static int web_cos_gateway_chimeEnable = 2132024766;
    public static int web_cos_gateway_communicationProtocol = 2132024767;
    public static int web_cos_gateway_controlModeByKeyswitchStatus = 2132024768;
    public static int web_cos_gateway_defenseZoneTestTip = 2132024769;
    public static int web_cos_gateway_disarm = 2132024770;
    public static int web_cos_gateway_disarmPermission = 2132024771;
    /**
     * An underscore sorts below every lowercase letter, so a field whose name ends in "_16" falls
     * among the "e" names by its letters, not by the number.
     */
    public static int web_cos_gateway_exception_type_16 = 2132024772;
    public static int web_cos_gateway_linkageOutput = 2132024773;
    public static int web_cos_gateway_logTime = 2132024774;
    public static int web_cos_gateway_loginFailLockTime = 2132024775;
    public static int web_cos_gateway_name = 2132024776;
    public static int web_cos_gateway_preferredIPDomainName = 2132024777;
    public static int web_cos_gateway_repeat = 2132024778;
    public static int web_cos_gateway_rf_hd_test = 2132024779;
    public static int web_cos_gateway_smartDevListSubSystemsTip = 2132024780;
    public static int web_cos_gateway_sosEnable = 2132024781;
    public static int web_cos_gateway_status = 2132024782;
    public static int web_cos_gateway_statusTips1 = 2132024783;
    public static int web_cos_gateway_tip_xii = 2132024784;
    public static int web_cos_gateway_warning261 = 2132024785;
    public static int web_cos_gateway_warning317 = 2132024786;
    public static int web_cos_gateway_warning318 = 2132024787;
    public static int web_cos_hubAlarmMessage_266 = 2132024788;
    public static int web_cos_hubAlarmMessage_277 = 2132024789;
    public static int web_cos_hubAlarmMessage_318 = 2132024790;
    public static int web_cos_inChannelStatus4_name = 2132024791;
    public static int web_cos_intercom_service_tips = 2132024792;
    public static int web_cos_lendDecie = 2132024793;
    public static int web_cos_linkAggregation_noSupport_tip1 = 2132024794;
    public static int web_cos_log = 2132024795;
    public static int web_cos_main_code_stream = 2132024796;
    public static int web_cos_memory_abnormal_detection_desc = 2132024797;
    public static int web_cos_messageCenter_messageBoxTitle = 2132024798;
    public static int web_cos_network_cable_connect_status = 2132024799;
    public static int web_cos_network_congestion_detection_desc = 2132024800;
    public static int web_cos_network_setting_network = 2132024801;
    public static int web_cos_no_SDMedium = 2132024802;
    public static int web_cos_notInSameArea_msg = 2132024803;
    public static int web_cos_please_enter = 2132024804;
    public static int web_cos_port_mapping = 2132024805;
    public static int web_cos_rate_limit_default = 2132024806;
    public static int web_cos_rename = 2132024807;
    public static int web_cos_sceneAlarm_panic = 2132024808;
    public static int web_cos_select = 2132024809;
    public static int web_cos_selectCountry_name = 2132024810;
    /**
     * The four fields that share "service_package_specification_" take 2132024814 to 2132024817.
     * Their suffixes base, free, speciality and upgrade decide the order.
     */
    public static int web_cos_service_order_payment_result_fail_10003 = 2132024811;
    public static int web_cos_service_order_problem_describe = 2132024812;
    public static int web_cos_service_package_buyNow = 2132024813;
    public static int web_cos_service_package_specification_base = 2132024814;
    public static int web_cos_service_package_specification_free = 2132024815;
    public static int web_cos_service_package_specification_speciality = 2132024816;
    public static int web_cos_service_package_specification_upgrade = 2132024817;
    public static int web_cos_setting = 2132024818;
    public static int web_cos_setting_streaming_tip = 2132024819;
    public static int web_cos_sip_server_address = 2132024820;
    public static int web_cos_sip_server_port = 2132024821;
    public static int web_cos_step1 = 2132024822;
    public static int web_cos_step2 = 2132024823;
    public static int web_cos_switch_device_self_loop = 2132024824;
    public static int web_cos_switch_status_video = 2132024825;
    public static int web_cos_tip_success_add = 2132024826;
    public static int web_cos_to_set = 2132024827;
    public static int web_cos_unbind = 2132024828;
    public static int web_cos_validation_vlan_single_number = 2132024829;
    public static int web_cos_verifyTitle_msg = 2132024830;
    public static int web_cos_video_connectionFailed = 2132024831;
    public static int web_cos_video_opt_talk = 2132024832;
    public static int web_cos_video_opt_voice = 2132024833;
    public static int web_cos_video_playagain = 2132024834;
    public static int web_cos_wifi_model_account = 2132024835;
    public static int web_cos_wifi_password = 2132024836;
    public static int web_cos_wifi_password_placeholder = 2132024837;
    public static int web_cos_years = 2132024838;
    /**
     * The three fields from here follow the web_cos_ group because "dev" and "tty" sort after
     * "cos" at the first differing letter.
     */
    public static int web_dev_inDefineAlame_msg = 2132024839;
    public static int web_tty_admin_adminDetail = 2132024840;
    public static int web_tty_common_reconnect = 2132024841;
    public static int web_tty_workBench_device_batchAdd = 2132024842;
    /**
     * The bare "wed" sorts before "wed_week", and both precede "weekly_" because 'd' is below 'e'
     * at the third character.
     */
    public static int wed = 2132024843;
    public static int wed_week = 2132024844;
    /**
     * The seven day fields sort alphabetically (fri, mon, sat, sun, thur, tues, wed), so stepping
     * through them by value does not visit the days in calendar order.
     */
    public static int weekly_fri = 2132024845;
    public static int weekly_mon = 2132024846;
    public static int weekly_sat = 2132024847;
    public static int weekly_sun = 2132024848;
    public static int weekly_thur = 2132024849;
    public static int weekly_tues = 2132024850;
    public static int weekly_wed = 2132024851;
    /**
     * From here to "worst", the run continues one value at a time, ending at 2132024874.
     */
    public static int welcome_join_user_improvement_plan = 2132024852;
    public static int what_is_cloud_storage = 2132024853;
    public static int white_light_mode = 2132024854;
    public static int white_light_off = 2132024855;
    public static int white_light_on = 2132024856;
    public static int whole_all = 2132024857;
    public static int wifi_change_check_later = 2132024858;
    public static int wifi_config_failed_tips1 = 2132024859;
    public static int wifi_config_failed_tips2 = 2132024860;
    public static int wifi_config_failed_tips3 = 2132024861;
    public static int wifi_config_failed_tips4 = 2132024862;
    public static int wifi_config_failed_tips5 = 2132024863;
    public static int wifi_config_ssid = 2132024864;
    public static int wifi_connect_fail_tv = 2132024865;
    public static int wifi_fault_detection = 2132024866;
    public static int wifi_setting = 2132024867;
    public static int wire_device_add_tip = 2132024868;
    public static int wired_alarm_device = 2132024869;
    public static int wireless_strength_adjust = 2132024870;
    public static int wireless_triple_tech_detector = 2132024871;
    public static int working_mode_desc = 2132024872;
    public static int worse = 2132024873;
    public static int worst = 2132024874;
    /**
     * No field holds any of the five values 2132024875 through 2132024879, so this group of six
     * starts at 2132024880. Any arithmetic that assumes one step per field breaks across this
     * boundary as well as at the earlier one.
     */
    public static int xpopup_cancel = 2132024880;
    public static int xpopup_image_not_exist = 2132024881;
    public static int xpopup_ok = 2132024882;
    public static int xpopup_save = 2132024883;
    public static int xpopup_saved_fail = 2132024884;
    public static int xpopup_saved_to_gallery = 2132024885;
    /**
     * The twelve suffixes are zero-padded, so ASCII order matches numeric order. As initialised,
     * each value equals 2132024885 plus its two-digit suffix: "01" gives 2132024886 and "12" gives
     * 2132024897. Without the padding, "10" to "12" would sort before "2".
     */
    public static int yearly_01 = 2132024886;
    public static int yearly_02 = 2132024887;
    public static int yearly_03 = 2132024888;
    public static int yearly_04 = 2132024889;
    public static int yearly_05 = 2132024890;
    public static int yearly_06 = 2132024891;
    public static int yearly_07 = 2132024892;
    public static int yearly_08 = 2132024893;
    public static int yearly_09 = 2132024894;
    public static int yearly_10 = 2132024895;
    public static int yearly_11 = 2132024896;
    public static int yearly_12 = 2132024897;
    /**
     * This field takes 2132024898, directly after the last yearly value, and the two fields after
     * it continue one step each.
     */
    public static int yesterday = 2132024898;
    public static int yg_sensity_faile = 2132024899;
    public static int yg_temp_faile = 2132024900;
    /**
     * The five fields sharing this prefix take 2132024901 through 2132024905. The capitalised
     * "IPC" suffix sorts first, for the same uppercase-below-lowercase reason as elsewhere.
     */
    public static int yunruilite_app_IPC = 2132024901;
    public static int yunruilite_app_company = 2132024902;
    public static int yunruilite_app_copyright = 2132024903;
    public static int yunruilite_app_copyright_sign = 2132024904;
    public static int yunruilite_app_name = 2132024905;
    /**
     * The "config" fields precede the "state" fields because 'c' is below 's'. Within each prefix,
     * the suffixes again fall in plain letter order.
     */
    public static int zone_config_arm_name = 2132024906;
    public static int zone_config_ipc = 2132024907;
    public static int zone_config_sensor_state = 2132024908;
    public static int zone_state_antimask = 2132024909;
    public static int zone_state_open = 2132024910;
    public static int zone_state_shortcircuit = 2132024911;
    public static int zone_state_tamper = 2132024912;
    /**
     * This is the highest value in the class. Counting from 2132024519 to here spans 395 values.
     * 389 fields hold one each, which leaves exactly six unused values: the single one at
     * 2132024671 and the five from 2132024875 to 2132024879.
     */
    public static int zone_state_unknown = 2132024913;
    /**
     * The names of the countries that res/xml/countries.xml lists, which the settings look up by
     * name; their ids lie above the rest of the table.
     */
    public static int country_cn = 2132031232;
    public static int country_us = 2132031233;
    public static int country_gb = 2132031234;
    public static int country_de = 2132031235;
    public static int country_fr = 2132031236;
    public static int country_es = 2132031237;
    public static int country_it = 2132031238;
    public static int country_jp = 2132031239;
}
