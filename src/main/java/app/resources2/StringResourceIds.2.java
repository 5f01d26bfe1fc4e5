/*
 * Holds 314 public static int fields in one final class with no methods, each tying a name to one
 * number; callers only read them, so no call order applies and there is no state beyond the
 * fields. Names appear in case-sensitive character order (digits, then uppercase, then '_', then
 * lowercase). Values climb by exactly one down the list from 2132017540, so a field's value is
 * 2132017540 plus its zero-based position: Device_Add_Input, second in line, holds 2132017541. The
 * class is final and declares no constructor, so it cannot be extended and has only the implicit
 * public constructor.
 */
package app.resources2;

// Identifiers for device-related string resources.
public final class StringResourceIds {
    /**
     * These fields are static but not final, so they are not compile-time constants. Each read
     * fetches the field's current value at run time, any code can assign to them, and they cannot
     * serve as case labels in a switch. This field comes first, at 2132017540, ahead of
     * Device_Add_Input because 'P' in IPConflict sorts before 'n' in Input.
     */
    public static int Device_Add_IPConflict_Again_After_Repair = 2132017540;
    public static int Device_Add_Input = 2132017541;
    public static int Device_Add_Input_SC_Tip = 2132017542;
    public static int Device_Add_Is_Sim_Add_Way = 2132017543;
    public static int Device_Add_Lan_Search_Fail_Tip1 = 2132017544;
    public static int Device_Add_License_Plate_Num_Result = 2132017545;
    public static int Device_Add_License_Plate_Number = 2132017546;
    public static int Device_Add_License_Plate_Rule_Tips_Message = 2132017547;
    public static int Device_Add_Local_ = 2132017548;
    public static int Device_Add_Login_Tip = 2132017549;
    public static int Device_Add_Manual_Input_Sn_Illegal_Hint_ = 2132017550;
    /**
     * Uppercase letters sort before lowercase ones, so the NVR group (2132017551 to 2132017560)
     * comes ahead of Device_Add_Need_..., with 'V' ranking below 'e'. Inside the group, DelChannel
     * precedes Device because 'l' sorts before 'v'.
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
     * Device_Add_Need_Location_Service and the same name with a trailing underscore are two
     * separate fields with distinct values, 2132017561 and 2132017562. The shorter name comes
     * first because a name that is a prefix of another sorts ahead of it.
     */
    public static int Device_Add_Need_Location_Service = 2132017561;
    public static int Device_Add_Need_Location_Service_ = 2132017562;
    /**
     * Digits sort before letters, so Method_4G_ (2132017563) leads Method_Ap_ (2132017564), and
     * the Net_Config fields run on to 2132017571.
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
     * Device_Add_Network_... follows every Device_Add_Net_Config_... field because '_' ranks below
     * 'w', so this group starts at 2132017572, right after the last Net_Config value with no gap.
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
    public static int Device_Add_Permission_BLE_AppTip_ = 2132017585;
    public static int Device_Add_Permission_BLE_SubTip_ = 2132017586;
    public static int Device_Add_Permission_BLE_Tip_ = 2132017587;
    public static int Device_Add_Permission_BLE_Title_ = 2132017588;
    public static int Device_Add_Permission_Camera_ = 2132017589;
    public static int Device_Add_Permission_LocalNetwork_Tip = 2132017590;
    public static int Device_Add_Permission_LocalNetwork_TipContent = 2132017591;
    public static int Device_Add_Permission_LocalNetwork_TipContent2 = 2132017592;
    public static int Device_Add_Permission_Location_Dialog_Content = 2132017593;
    /**
     * Location_Tip (2132017594) precedes Location_Title (2132017595) because 'p' sorts before 't'
     * where the two last words first differ.
     */
    public static int Device_Add_Permission_Location_Tip = 2132017594;
    public static int Device_Add_Permission_Location_Title = 2132017595;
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
    /**
     * Pwd follows PreAP and PreNet because 'r' sorts before 'w'. PreAP_Content precedes PreNet
     * because uppercase 'A' ranks below 'N'.
     */
    public static int Device_Add_Pwd_Continuous_Error = 2132017606;
    public static int Device_Add_Pwd_Continuous_Msg = 2132017607;
    public static int Device_Add_Pwd_Friendly_TipsMsg = 2132017608;
    public static int Device_Add_Pwd_Security_Mode = 2132017609;
    public static int Device_Add_Quit_Message = 2132017610;
    public static int Device_Add_Recommended_Device_Type_ = 2132017611;
    public static int Device_Add_Record_ = 2132017612;
    public static int Device_Add_Record_Auto_Save_Record_ = 2132017613;
    /**
     * The SIM_Card group sits between Record and Safety: 'R' ranks below 'S', and the uppercase
     * 'I' of SIM ranks below the lowercase 'a' of Safety.
     */
    public static int Device_Add_SIM_Card_4G_Error_Tip5 = 2132017614;
    public static int Device_Add_SIM_Card_4G_PIN_Invalid_Tip = 2132017615;
    public static int Device_Add_SIM_Card_4G_PIN_Tip1 = 2132017616;
    public static int Device_Add_SIM_Card_4G_PIN_Tip2_Android = 2132017617;
    public static int Device_Add_SIM_Card_4G_PIN_Tip3 = 2132017618;
    public static int Device_Add_SIM_Card_4G_Unlock = 2132017619;
    public static int Device_Add_Safety_Verification = 2132017620;
    public static int Device_Add_Save_Record_ = 2132017621;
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
    /**
     * Device_Add_Searching_ (2132017632) precedes its NeedLogin, Permissions and Tip variants
     * (2132017633 to 2132017635) because a name that is a prefix of another sorts first.
     */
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
    /**
     * Device_Add_Unbindable_Camera follows Device_Add_UPNP_SubTips_ because uppercase 'P' sorts
     * before lowercase 'n'.
     */
    public static int Device_Add_Unbindable_Camera = 2132017649;
    public static int Device_Add_Video_Teach = 2132017650;
    /**
     * The WIFINVR group (2132017651 to 2132017666) precedes
     * Device_Add_WIFI_ConnectDevice_And_OpenSet because 'N' ranks below '_'. Both come before Wait
     * and Wifi, since uppercase 'I' ranks below lowercase 'a' and 'i'.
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
    public static int Device_Add_Wifi_Dialog1_Title_ = 2132017669;
    public static int Device_Add_Wifi_Dialog1_message_ = 2132017670;
    public static int Device_Add_Wifi_Dialog2_Setting_ = 2132017671;
    public static int Device_Add_Wifi_Nvr_How_Restore_Device_Status = 2132017672;
    /**
     * Set_5G_Tip, Set_5G_Tip2 and Set_5G_Tip_ take 2132017673, 2132017674 and 2132017675. The bare
     * name comes first, then the digit '2', then '_', which sorts after digits.
     */
    public static int Device_Add_Wifi_Set_5G_Tip = 2132017673;
    public static int Device_Add_Wifi_Set_5G_Tip2 = 2132017674;
    public static int Device_Add_Wifi_Set_5G_Tip_ = 2132017675;
    public static int Device_Add_Wifi_Set_Frequency_Tip_ = 2132017676;
    public static int Device_Add_Wifi_Set_Help_ = 2132017677;
    /**
     * The Device_Add_ run ends at 2132017677 and Device_Alarm_ picks up at 2132017678. The
     * sequence has no gaps between name groups as well as within them.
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
     * Only strengths 2 and 3 sort here. The field ending in Strength_1 has a Device_Device_
     * prefix, so it lands among the D names at 2132017709, after Device_Detect_Box.
     */
    public static int Device_Battery_Strength_2 = 2132017689;
    public static int Device_Battery_Strength_3 = 2132017690;
    /**
     * Device_BlockList_Status (2132017691) comes before Device_Block_List (2132017692) because 'L'
     * sorts below '_'. Despite their similar names, they are distinct fields with distinct values.
     */
    public static int Device_BlockList_Status = 2132017691;
    public static int Device_Block_List = 2132017692;
    public static int Device_Block_List_Remind_Tip = 2132017693;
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
    public static int Device_Forget_Password_Input_Safe_Code = 2132017718;
    public static int Device_Forget_Password_Reset_Password_Tip = 2132017719;
    public static int Device_Forget_Password_Tip = 2132017720;
    public static int Device_Forget_Password_Tip_Detail = 2132017721;
    public static int Device_Forget_Scan_Safe_Code = 2132017722;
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
     * The Sim_Card fields run from 2132017760 to 2132017772 in name order, so Iccid, Imei, Inside
     * and Ip come first and Title last.
     */
    public static int Device_Function_Sim_Card_Iccid = 2132017760;
    public static int Device_Function_Sim_Card_Imei = 2132017761;
    public static int Device_Function_Sim_Card_Inside = 2132017762;
    public static int Device_Function_Sim_Card_Ip = 2132017763;
    public static int Device_Function_Sim_Card_Network_Delay = 2132017764;
    public static int Device_Function_Sim_Card_Outside = 2132017765;
    public static int Device_Function_Sim_Card_Pci = 2132017766;
    /**
     * Signal, Signal_0, Signal_40 and Signal_80 take 2132017767 to 2132017770. The digit suffixes
     * sort as text, not as numbers, so a Signal_100 would land between Signal_0 and Signal_40
     * rather than after Signal_80.
     */
    public static int Device_Function_Sim_Card_Signal = 2132017767;
    public static int Device_Function_Sim_Card_Signal_0 = 2132017768;
    public static int Device_Function_Sim_Card_Signal_40 = 2132017769;
    public static int Device_Function_Sim_Card_Signal_80 = 2132017770;
    public static int Device_Function_Sim_Card_Sinr = 2132017771;
    public static int Device_Function_Sim_Card_Title = 2132017772;
    /**
     * Sinr_Cell_Edge follows Sim_Card_Title because 'm' sorts before 'n'. The four Sinr fields
     * then run in alphabetical order of their last word.
     */
    public static int Device_Function_Sinr_Cell_Edge = 2132017773;
    public static int Device_Function_Sinr_Excellent = 2132017774;
    public static int Device_Function_Sinr_Extreme_Range = 2132017775;
    public static int Device_Function_Sinr_Good = 2132017776;
    public static int Device_Function_Time_Format = 2132017777;
    public static int Device_Function_Tls_Encrypt_Tip = 2132017778;
    public static int Device_Function_Video_Frame_Rate_Config = 2132017779;
    /**
     * Device_Functioon_RSSI sorts, as spelled, after every Device_Function_ field because 'n'
     * ranks below 'o', which gives it 2132017780.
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
     * Device_Ip_address_error lands after the Installation group because 'n' sorts before 'p'.
     * Only the characters at the first point of difference decide the order.
     */
    public static int Device_Ip_address_error = 2132017796;
    public static int Device_License_Plate_Num_Repeat_Reenter = 2132017797;
    public static int Device_License_Plate_Number = 2132017798;
    public static int Device_Lighting_Period = 2132017799;
    public static int Device_Limit_Time_Open = 2132017800;
    public static int Device_Linkage_Light_Duration_Tip = 2132017801;
    /**
     * Device_Main_power_failure_delay precedes the Manager fields because 'i' sorts before 'n'.
     */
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
    /**
     * Overexposure_Fill_Ligh_Tip (2132017820) comes ahead of Overexposure_Fill_Light (2132017821)
     * because '_' ranks below 't'.
     */
    public static int Device_Overexposure_CarCard_First = 2132017818;
    public static int Device_Overexposure_Face_First = 2132017819;
    public static int Device_Overexposure_Fill_Ligh_Tip = 2132017820;
    public static int Device_Overexposure_Fill_Light = 2132017821;
    /**
     * Device_Paasword_Reset_Confirm_Alert sorts as spelled, after the Overexposure fields ('O'
     * before 'P') and before Performance ('a' before 'e').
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
     * The SD names order as SDCard, SDStorage, then SD_..., because 'C' and 'S' rank below '_'.
     * Device_Scan_QR follows all of them because uppercase 'D' ranks below lowercase 'c'.
     */
    public static int Device_SDCard_Abnormal_Tips = 2132017835;
    public static int Device_SDStorage_Recognition_No_Data_Tips = 2132017836;
    public static int Device_SD_Abnormal_Has_Check = 2132017837;
    public static int Device_SD_Card_Need_Format = 2132017838;
    public static int Device_SD_Recover_Fail = 2132017839;
    public static int Device_SD_Recover_Success = 2132017840;
    public static int Device_Scan_QR = 2132017841;
    public static int Device_Search_License_Plate_Number = 2132017842;
    /**
     * Device_Select, Device_Select_Allow_List, Device_Select_Block_List and
     * Device_Selected_X_Count take 2132017843 to 2132017846. The underscore forms come ahead of
     * Selected because '_' sorts below 'e'.
     */
    public static int Device_Select = 2132017843;
    public static int Device_Select_Allow_List = 2132017844;
    public static int Device_Select_Block_List = 2132017845;
    public static int Device_Selected_X_Count = 2132017846;
    /**
     * Service sorts before Set because 'r' ranks below 't'. Set_Shared_User_Remark sorts before
     * the Setting fields because '_' ranks below 't'.
     */
    public static int Device_Service_Update_Note = 2132017847;
    public static int Device_Service_Update_Note_Description = 2132017848;
    public static int Device_Set_Shared_User_Remark = 2132017849;
    public static int Device_Setting_Continuous_Work_Duration = 2132017850;
    public static int Device_Setting_Continuous_Work_Duration_Describe = 2132017851;
    public static int Device_Setting_Wide_Dynamic_Mode = 2132017852;
    /**
     * The last field holds 2132017853, exactly 313 above the first, which matches 314 fields at a
     * step of one. This top value is about 15.4 million below Integer.MAX_VALUE, so the run does
     * not approach int overflow.
     */
    public static int Device_Setting_Zoom_Track = 2132017853;
}
