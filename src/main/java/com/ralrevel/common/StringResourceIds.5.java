/*
 * Holds a flat table of named int identifiers as public static fields of one final class, with no
 * methods and no logic; other code reads a field by name and passes its number on. Values rise
 * strictly from the first field to the last, and the fields are listed in ascending character-code
 * order of their names, so sorting the names also sorts the values. Neighbouring names form runs
 * of consecutive numbers, and jumps between runs leave numbers that belong to no field. All state
 * lives in these fields, which are set when the class is initialized, on first access to any of
 * them.
 */
package com.ralrevel.common;

/**
 * The fields are not final, so they are not compile-time constants. javac does not copy their
 * values into callers, so every use reads the field at run time, and an assignment anywhere
 * changes what all later readers see. For the same reason none of them can be a case label in a
 * switch; callers must compare with if chains or key a map by the value.
 */
public final class StringResourceIds {
    /**
     * The first run covers 2132018548 through 2132018593, one step per line down to
     * Message_Wired_Restore, 46 fields in all. The eleven ProfileAlarmTransmit entries take
     * 2132018548 to 2132018558, and the SCADADevAlarm pair continues directly at 2132018559 and
     * 2132018560.
     */
    public static int Message_Push_Transfer_ProfileAlarmTransmit_ActiveInfrared = 2132018548;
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
    public static int Message_Push_Transfer_SCADADevAlarm_BatteryRestored = 2132018559;
    public static int Message_Push_Transfer_SCADADevAlarm_LowBattery = 2132018560;
    /**
     * Ordering is by character code, not by word: Message_Push_Transfer_SceneChange sorts after
     * the SCADADevAlarm pair because 'C' precedes 'c', so Message_Push_Transfer_SmokingSensor
     * lands one past it at 2132018562.
     */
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
     * Within Message_Push_, all the Transfer entries come before TumbleDetection because 'r' sorts
     * below 'u', so the value sequence runs unbroken from 2132018576 to 2132018577 across the
     * change of prefix.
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
    /**
     * Message_Reset_ follows Message_Push_ because 'R' comes after 'P'. Message_WB_ precedes
     * Message_Wifi_ because 'B' has a lower code than 'i', and the run keeps stepping by one up to
     * 2132018593.
     */
    public static int Message_Reset_Device_Pwd = 2132018587;
    public static int Message_Subject_Borrowed_Device_Retrieved = 2132018588;
    public static int Message_WB_Number = 2132018589;
    public static int Message_Wifi_Error = 2132018590;
    public static int Message_Wifi_Restore = 2132018591;
    public static int Message_Wired_Error = 2132018592;
    public static int Message_Wired_Restore = 2132018593;
    /**
     * Month_ suffixes sort as text, so the twelve fields run 1, 10, 11, 12, 2, 3 … 9 and their
     * values are not in month order: Month_1 is 2132018594, Month_10 is 2132018595 and Month_2 is
     * 2132018598. A month number m cannot be turned into its field by adding m - 1 to Month_1; for
     * m = 2 that gives 2132018595, which is Month_10.
     */
    public static int Month_1 = 2132018594;
    public static int Month_10 = 2132018595;
    public static int Month_11 = 2132018596;
    public static int Month_12 = 2132018597;
    /**
     * From Month_2 onward the values follow month order again: Month_m equals 2132018598 + (m - 2)
     * for m from 2 to 9, so Month_9 is 2132018598 + 7 = 2132018605, the last value of the run.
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
     * The first gap opens after this field: the next field holds 2132018619, so the twelve values
     * 2132018607 to 2132018618 belong to no field in this class. Code that steps from one field to
     * the next by adding one would land on those unused numbers here.
     */
    public static int Msg_Talking_Can_Not_Delete = 2132018606;
    /**
     * The Network_ run is twelve consecutive values, 2132018619 to 2132018630. Network_Cloud_
     * precedes Network_ConcentWB_ because 'l' sorts before 'o', and Network_ConcentWB_ precedes
     * Network_Connect_ because 'c' sorts before 'n'.
     */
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
     * Another gap sits before this field: 2132018631 to 2132018645, fifteen values, have no field,
     * and the following run starts at 2132018646.
     */
    public static int PasswordStrength = 2132018646;
    public static int Person_Message = 2132018647;
    public static int Phonecall_alarm = 2132018648;
    public static int Please_Input_Email = 2132018649;
    public static int Privacy_And_Agreement = 2132018650;
    /**
     * Privacy_And_Agreement at 2132018650 and this field at 2132018652 leave 2132018651 unused.
     * The RC_account_ trio ends at 2132018654 and Register_validcode_invalid takes 2132018660,
     * skipping five values. RC_ sorts before Register_ because 'C' has a lower code than 'e'.
     */
    public static int RC_account_new_password = 2132018652;
    public static int RC_account_old_password = 2132018653;
    public static int RC_account_password_confirm = 2132018654;
    public static int Register_validcode_invalid = 2132018660;
    /**
     * The SMS_CloudStorage_ entries take 2132018672 to 2132018677, leaving eleven unused values
     * after Register_validcode_invalid. All-capital prefixes such as SMS_ and SON_ sort before
     * Second and ServiceCode_ because capital letters have lower codes than lowercase ones.
     */
    public static int SMS_CloudStorage_BusinessIntroduction = 2132018672;
    public static int SMS_CloudStorage_ExtendedService = 2132018673;
    public static int SMS_CloudStorage_SevenDayRecords = 2132018674;
    public static int SMS_CloudStorage_Switch = 2132018675;
    public static int SMS_CloudStorage_SwitchTip = 2132018676;
    public static int SMS_CloudStorage_TodayRecords = 2132018677;
    /**
     * SON_ runs from 2132018680 to 2132018685, leaving 2132018678 and 2132018679 without a field.
     * Second then jumps to 2132018692, past six more unused values.
     */
    public static int SON_Easy_Start = 2132018680;
    public static int SON_Edit_Again = 2132018681;
    public static int SON_Net_Repair = 2132018682;
    public static int SON_SelectedDevices = 2132018683;
    public static int SON_SwitchWiFi = 2132018684;
    public static int SON_Version_Latest = 2132018685;
    public static int Second = 2132018692;
    /**
     * The ServiceCode_ suffixes are kept exactly as written and sort as text, digits before
     * letters: the all-digit suffix comes first, then the DC entries, then the YL entries. The 34
     * fields take consecutive values 2132018693 through 2132018726, so the digits inside a name
     * have no arithmetic relation to the field's value.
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
    /**
     * Gaps in the name suffixes make no gaps in the values. ServiceCode_DC00010017 is 2132018707
     * and this field is 2132018708, one step apart. Likewise, DC00010005 and DC00010007 hold the
     * adjacent values 2132018696 and 2132018697 although DC00010006 is absent.
     */
    public static int ServiceCode_DC00020009 = 2132018708;
    public static int ServiceCode_DC00020035 = 2132018709;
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
     * ServiceCode_ sorts before Service_Error_ because 'C' has a lower code than '_', so the four
     * Service_Error_ fields continue straight on at 2132018727 to 2132018730.
     */
    public static int Service_Error_DC10020338 = 2132018727;
    public static int Service_Error_DC10020339 = 2132018728;
    public static int Service_Error_DC10020342 = 2132018729;
    public static int Service_Error_DC10020510 = 2132018730;
    /**
     * Set_Time_Zone through Site_UpGradeLater_name run without a break from 2132018731 to
     * 2132018737; Set_ precedes Site_ because 'e' comes before 'i'.
     */
    public static int Set_Time_Zone = 2132018731;
    public static int Site_CurrVerNoTips_msg = 2132018732;
    public static int Site_Feedback_Received = 2132018733;
    public static int Site_My_Feedback = 2132018734;
    public static int Site_Scan_Dmss_QR = 2132018735;
    public static int Site_Submitfeedback = 2132018736;
    public static int Site_UpGradeLater_name = 2132018737;
    public static int Smoking_alarm = 2132018738;
    /**
     * The Solar_ run covers eighteen consecutive values, 2132018739 to 2132018756. Capitalized
     * suffixes come first and lowercase ones last, so Solar_alarm (2132018755) and
     * Solar_name_already_exist (2132018756) follow Solar_Reverse instead of sitting alphabetically
     * among the others.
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
     * Son_ follows Solar_ because 'n' comes after 'l', and its eight fields continue without a
     * break at 2132018757 to 2132018764. Son_ and SON_ are distinct prefixes with separate value
     * ranges, because the ordering is case-sensitive.
     */
    public static int Son_Activate_CloudAccess = 2132018757;
    public static int Son_Activate_DHCP = 2132018758;
    public static int Son_Activate_Device_Network = 2132018759;
    public static int Son_Activate_IP = 2132018760;
    public static int Son_Activate_SearchInput_PlaceHolder = 2132018761;
    public static int Son_Device_Tag = 2132018762;
    public static int Son_Password_Forget_CanNotUseEmail = 2132018763;
    public static int Son_Text_Update_Waiting = 2132018764;
    public static int StorageFailure = 2132018765;
    public static int StorageLowSpace = 2132018766;
    public static int StorageNotExist = 2132018767;
    /**
     * The Storage entries and Suggest fill 2132018765 to 2132018768. After Suggest the values jump
     * to 2132018785 for Talk_Later, leaving sixteen unused, and again to 2132018792 for the first
     * User_ field, leaving six more.
     */
    public static int Suggest = 2132018768;
    public static int Talk_Later = 2132018785;
    /**
     * The User_ run is sixty consecutive values, 2132018792 to 2132018851. When one name is a
     * prefix of another, the shorter sorts first, so User_Feedback_Describe takes 2132018806 and
     * User_Feedback_Describe_Hint takes 2132018807.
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
     * VideoBlind and VideoMotion come before every Video_ field because 'B' and 'M' have lower
     * codes than '_'. The seven values 2132018852 to 2132018858, between the last User_ field and
     * this one, have no field.
     */
    public static int VideoBlind = 2132018859;
    public static int VideoMotion = 2132018860;
    /**
     * From here to the end, the 123 Video_ fields fill 2132018861 to 2132018983 with no gaps.
     * Within this run, a field's value minus 2132018861 equals its position counted from zero; for
     * Video_Record_File_Saved, 2132018983 - 2132018861 gives 122.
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
    /**
     * A suffix appended to an existing name sorts directly after it, so the _EX variant sits next
     * to Video_Click_To_Input_Device_Pwd, one value higher at 2132018878.
     */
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
    public static int Video_Load_Failed = 2132018931;
    public static int Video_Load_Failed_Check_Config = 2132018932;
    public static int Video_Load_Failed_Check_Device_Network = 2132018933;
    public static int Video_Load_Failed_Check_Network = 2132018934;
    public static int Video_Load_Failed_Clean_Space = 2132018935;
    public static int Video_Load_Failed_Need_Update = 2132018936;
    public static int Video_Load_Timeout = 2132018937;
    public static int Video_Load_Timeout_Check_Server = 2132018938;
    /**
     * Video_Loading sorts after every Video_Load_ entry because '_' (95) comes before 'i' (105).
     * That is why it takes 2132018939, eight values past Video_Load_Failed.
     */
    public static int Video_Loading = 2132018939;
    public static int Video_Lock_Busy = 2132018940;
    public static int Video_Login_Locked = 2132018941;
    public static int Video_Login_Locked_Check_Config = 2132018942;
    public static int Video_Mask_Add_Limit_Tip = 2132018943;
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
    public static int Video_Playable_Channel_Empty = 2132018971;
    public static int Video_Playback_Cut = 2132018972;
    public static int Video_Playback_Cut_Tip_Drag = 2132018973;
    public static int Video_Playback_Cut_Tip_Duration = 2132018974;
    public static int Video_Prepare_Sleep_Mode_Countdown_Tip = 2132018975;
    public static int Video_Privacy_Mode_Close = 2132018976;
    public static int Video_Privacy_Mode_Opened = 2132018977;
    public static int Video_Ptz_Dorman_Location_Tip = 2132018978;
    public static int Video_Ptz_Dormant_Location_Set = 2132018979;
    /**
     * The four Video_Record entries close the table at 2132018980 to 2132018983.
     * Download_MultiLens precedes Downloaded because '_' has a lower code than 'e', and Downloaded
     * precedes File_Saved because 'D' precedes 'F'.
     */
    public static int Video_Record = 2132018980;
    public static int Video_Record_Download_MultiLens = 2132018981;
    public static int Video_Record_Downloaded = 2132018982;
    /**
     * This field holds the highest value in the class, 2132018983. A field placed out of name
     * order anywhere above would break the rule that value order follows name order.
     */
    public static int Video_Record_File_Saved = 2132018983;
}
