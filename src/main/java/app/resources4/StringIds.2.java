/*
 * Holds 314 public static int fields, each naming one string entry and holding its integer ID. The
 * values run from 2132017540 to 2132017853 and rise by exactly one per field in declaration order,
 * so no two fields share a value. Fields are ordered by the character codes of their names: digits
 * come before uppercase letters, uppercase letters before the underscore, and the underscore
 * before lowercase letters. There are no methods and no call order to follow. The only shared
 * state is the fields themselves, which are set when the class is initialized and, not being
 * final, can be reassigned by any code, with every later reader seeing the new value.
 */
package app.resources4;

// Resource IDs of device-related string entries.
public final class StringIds {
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
}
