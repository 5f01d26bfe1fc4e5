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


}
