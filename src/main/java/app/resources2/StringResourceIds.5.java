/*
 * Holds a flat table of named int values: one public static field per entry, with no methods and
 * no behaviour. Each value is one greater than the one before it, and the fields are listed in
 * ASCII order of their names, so listing order and numeric order agree. The fields are static but
 * not final, so every reader shares one copy, and any class that can see this one can overwrite a
 * value. Later readers in the same class loader then see the new value. Because the fields are not
 * compile-time constants, no value is copied into other classes when they compile, so each read
 * fetches the field's value when it runs.
 */
package app.resources2;

/**
 * The class is final and has only static members, so all state lives in the fields below and no
 * instance state or subclass behaviour exists. A reader uses a field by name, for example
 * StringResourceIds.Month_1, and gets its current int.
 */
public final class StringResourceIds {
    /**
     * The run starts at 2132018548 and rises by exactly one per line through
     * Msg_Talking_Can_Not_Delete at 2132018606. That is 59 fields with no gap, so within this run
     * a field's value equals 2132018548 plus its position counted from zero here.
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
    /**
     * Uppercase sorts before lowercase, and 'P' comes before 'S', so the SCADADevAlarm pair
     * follows every ProfileAlarmTransmit entry and carries on the count at 2132018559.
     */
    public static int Message_Push_Transfer_SCADADevAlarm_BatteryRestored = 2132018559;
    public static int Message_Push_Transfer_SCADADevAlarm_LowBattery = 2132018560;
    /**
     * SceneChange, at 2132018561, sorts after SCADADevAlarm_LowBattery, at 2132018560. The two
     * names first differ at 'C' against 'c', and 'C' (0x43) comes before 'c' (0x63) in ASCII.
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
     * Message_Push_TumbleDetection, at 2132018577, comes after every Message_Push_Transfer_ field.
     * The names first differ at "Tr" against "Tu", and 'r' sorts before 'u'. Prefix groups
     * therefore stay together only as far as the sort keeps them together.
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
     * Message_Reset_Device_Pwd begins the entries after the Message_Push_ group, because 'R' sorts
     * after 'P'. The count carries on at 2132018587 with no jump.
     */
    public static int Message_Reset_Device_Pwd = 2132018587;
    public static int Message_Subject_Borrowed_Device_Retrieved = 2132018588;
    public static int Message_WB_Number = 2132018589;
    public static int Message_Wifi_Error = 2132018590;
    public static int Message_Wifi_Restore = 2132018591;
    public static int Message_Wired_Error = 2132018592;
    public static int Message_Wired_Restore = 2132018593;
    /**
     * The Month fields follow string order, not numeric order: Month_1 is 2132018594, Month_10 is
     * 595, Month_11 is 596, Month_12 is 597, and only then Month_2 is 598.
     */
    public static int Month_1 = 2132018594;
    public static int Month_10 = 2132018595;
    public static int Month_11 = 2132018596;
    public static int Month_12 = 2132018597;
    /**
     * Month_n cannot be reached by adding n minus 1 to Month_1. For n = 2 that gives 2132018595,
     * which is Month_10. Mapping a month number to its field needs an explicit lookup, such as a
     * twelve-entry array filled from these names.
     */
    public static int Month_2 = 2132018598;
    public static int Month_3 = 2132018599;
    public static int Month_4 = 2132018600;
    public static int Month_5 = 2132018601;
    public static int Month_6 = 2132018602;
    public static int Month_7 = 2132018603;
    public static int Month_8 = 2132018604;
    public static int Month_9 = 2132018605;
    public static int Msg_Talking_Can_Not_Delete = 2132018606;
    /**
     * The count jumps here: Msg_Talking_Can_Not_Delete is 2132018606 and this field is 2132018619,
     * a step of 13. Arithmetic on values therefore only holds inside an unbroken run. The Network
     * run from 619 to 630 is unbroken.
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
     * The next jump goes from 2132018630 to 2132018646, a step of 16. PasswordStrength through
     * Privacy_And_Agreement then run from 646 to 650.
     */
    public static int PasswordStrength = 2132018646;
    public static int Person_Message = 2132018647;
    public static int Phonecall_alarm = 2132018648;
    public static int Please_Input_Email = 2132018649;
    public static int Privacy_And_Agreement = 2132018650;
    /**
     * The value steps by two, from 2132018650 to 2132018652, so the RC_account fields form their
     * own short run from 652 to 654.
     */
    public static int RC_account_new_password = 2132018652;
    public static int RC_account_old_password = 2132018653;
    public static int RC_account_password_confirm = 2132018654;
    /**
     * Register_validcode_invalid, at 2132018660, sits alone between two jumps. It comes 6 after
     * the RC_account run and 12 before the SMS_CloudStorage run that starts at 672.
     */
    public static int Register_validcode_invalid = 2132018660;
    /**
     * The SMS_CloudStorage fields run from 672 to 677 in ASCII order. BusinessIntroduction,
     * ExtendedService, SevenDayRecords, Switch, SwitchTip and TodayRecords follow one another
     * because a shorter name that is a prefix of a longer one, Switch before SwitchTip, sorts
     * first.
     */
    public static int SMS_CloudStorage_BusinessIntroduction = 2132018672;
    public static int SMS_CloudStorage_ExtendedService = 2132018673;
    public static int SMS_CloudStorage_SevenDayRecords = 2132018674;
    public static int SMS_CloudStorage_Switch = 2132018675;
    public static int SMS_CloudStorage_SwitchTip = 2132018676;
    public static int SMS_CloudStorage_TodayRecords = 2132018677;
    /**
     * The uppercase SON_ fields, at 680 to 685, come after SMS_ because 'M' sorts before 'O'. They
     * are kept apart from the Son_ fields at 757 because 'O' and 'o' sort far apart.
     */
    public static int SON_Easy_Start = 2132018680;
    public static int SON_Edit_Again = 2132018681;
    public static int SON_Net_Repair = 2132018682;
    public static int SON_SelectedDevices = 2132018683;
    public static int SON_SwitchWiFi = 2132018684;
    public static int SON_Version_Latest = 2132018685;
    /**
     * Second, at 2132018692, comes after the SON_ group because 'O' (0x4F) sorts before 'e'
     * (0x65). It is reached after a step of 7 from SON_Version_Latest at 685.
     */
    public static int Second = 2132018692;
    /**
     * The digits in this name are not the field's value, which is 2132018693. As a number they are
     * 2147484761, which is above Integer.MAX_VALUE (2147483647). Any code that turns this name
     * suffix into a number must use a long or compare it as text, or it will overflow.
     */
    public static int ServiceCode_2147484761 = 2132018693;
    /**
     * The digit-suffixed ServiceCode field sorts before this one because '2' comes before 'D'. The
     * DC codes then run in string order from 694, so DC00010003 to DC00010017 take 694 to 707.
     */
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
     * DC00020009 (708) follows DC00010017 (707) because the names first differ at '1' against '2'.
     * The eight-digit suffixes are compared as text, which matches numeric order only because they
     * all have the same width.
     */
    public static int ServiceCode_DC00020009 = 2132018708;
    public static int ServiceCode_DC00020035 = 2132018709;
    /**
     * The YL codes follow the DC codes because 'D' sorts before 'Y'. They take 710 to 726, and
     * YL104116 is the last ServiceCode field.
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
     * Service_Error_ sorts after every ServiceCode_ field because the names first differ at 'C'
     * (0x43) against '_' (0x5F). It continues the count at 727 to 730, so ServiceCode_ and
     * Service_Error_ values never overlap.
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
     * Smoking_alarm (738) follows the Site_ fields because 'i' sorts before 'm'. Its value is
     * unrelated to Message_Push_Transfer_SmokingSensor at 562: related names do not share or
     * mirror values.
     */
    public static int Smoking_alarm = 2132018738;
    /**
     * The Solar fields run from 739 to 756. Within them, Solar_Over_power comes before
     * Solar_Overcurrent because '_' (0x5F) sorts before 'c' (0x63). Solar_Reverse comes before
     * Solar_alarm because uppercase sorts before lowercase.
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
     * The Son_ fields (757 to 764) come after Solar_ because 'l' sorts before 'n'. They are
     * separate from the SON_ fields at 680, because ASCII order is case-sensitive.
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
     * StorageFailure (765) is a different value from Message_Push_Transfer_StorageFailure (564).
     * Fields that share a suffix do not share a value, so each must be referenced by its full
     * name.
     */
    public static int StorageFailure = 2132018765;
    public static int StorageLowSpace = 2132018766;
    public static int StorageNotExist = 2132018767;
    public static int Suggest = 2132018768;
    /**
     * Talk_Later (785) is reached after a step of 17 from Suggest at 768.
     * User_Account_Info_Bind_Bound_Email_Tips is then reached after a further step of 7, at 792.
     */
    public static int Talk_Later = 2132018785;
    /**
     * The User_ run goes from 792 to 851 with no gap, sixty fields in all. Inside it, any field
     * equals User_Account_Info_Bind_Bound_Email_Tips plus its offset in this listing.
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
    /**
     * The User_Feedback_ fields (805 to 818) are contiguous because nothing else sorts between
     * them. Abount_Account, Describe, Describe_Hint, Device_Num and the rest follow character by
     * character, with a name that is a prefix of another, Describe before Describe_Hint, placed
     * first.
     */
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
    /**
     * User_Shared_User (837) sorts before User_Shared_View_ because 'U' comes before 'V', and the
     * three View entries then follow from 838 to 840.
     */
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
     * The count jumps from 851 to 859. VideoBlind sorts before every Video_ field because 'B'
     * (0x42) comes before '_' (0x5F). Its value is not tied to Message_Push_VideoBlind at 582.
     */
    public static int VideoBlind = 2132018859;
    public static int VideoMotion = 2132018860;
    /**
     * The Video_ run starts here at 861 and runs without a break to 983, the last field. That is
     * 123 fields, so within it a value minus 2132018861 gives its offset in this listing.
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
     * The _EX variant (878) sits directly after its base name (877), because a name that is a
     * prefix of another always sorts first under this ordering.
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
    /**
     * The Video_Device_Offline_Help fields (888 to 892) place Tip1, Tip2 and Tip3 before Title,
     * because the digits sort before 'l' in ASCII. Help_Title is therefore the highest of the
     * four.
     */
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
    /**
     * Video_PTZ_Disabled (959) comes before Video_Password_Error (961) because 'T' sorts before
     * 'a'. The lowercase Video_Ptz_ fields fall much later, at 978 and 979.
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
    public static int Video_Playable_Channel_Empty = 2132018971;
    /**
     * The Video_Playback_Cut fields run 972, 973 and 974, with the bare name first and the _Tip_
     * variants after it in ASCII order. Drag comes before Duration because 'r' sorts before 'u'.
     */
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
     * This is the largest value in the class, 2132018983, and it closes the unbroken Video_ run.
     * No field takes a value above it.
     */
    public static int Video_Record_File_Saved = 2132018983;
}
