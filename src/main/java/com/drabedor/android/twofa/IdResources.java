/*
 * Gives each name an int value through one public static field apiece, with no methods; other code
 * reads the numbers by field access. Values climb strictly down the list, so every value is unique
 * within the class. Neither closeness of names nor a number inside a name predicts a value, as the
 * examples below show.
 */
package com.drabedor.android.twofa;

/**
 * Because these fields are non-final, they are read at run time rather than copied into the code
 * that uses them. Reassigning one changes every later read, and none of them can serve as a switch
 * case label.
 */
public final class IdResources {
    public static int accessibility_action_clickable_span = 2131361893;
    /**
     * The 32 accessibility_custom_action fields, suffixes 0 to 31, take the consecutive values
     * 2131361894 to 2131361925. Those values follow the text order of the names, not the numeric
     * order of the suffixes.
     */
    public static int accessibility_custom_action_0 = 2131361894;
    public static int accessibility_custom_action_1 = 2131361895;
    /**
     * Worked example: _1 is 2131361895 and _10 is 2131361896, while _2 is 2131361906. So base
     * value plus suffix (2131361894 + 2 = 2131361896) lands on _10, not _2; look each one up by
     * name.
     */
    public static int accessibility_custom_action_10 = 2131361896;
    public static int accessibility_custom_action_11 = 2131361897;
    public static int accessibility_custom_action_12 = 2131361898;
    public static int accessibility_custom_action_13 = 2131361899;
    public static int accessibility_custom_action_14 = 2131361900;
    public static int accessibility_custom_action_15 = 2131361901;
    public static int accessibility_custom_action_16 = 2131361902;
    public static int accessibility_custom_action_17 = 2131361903;
    public static int accessibility_custom_action_18 = 2131361904;
    public static int accessibility_custom_action_19 = 2131361905;
    public static int accessibility_custom_action_2 = 2131361906;
    public static int accessibility_custom_action_20 = 2131361907;
    public static int accessibility_custom_action_21 = 2131361908;
    public static int accessibility_custom_action_22 = 2131361909;
    public static int accessibility_custom_action_23 = 2131361910;
    public static int accessibility_custom_action_24 = 2131361911;
    public static int accessibility_custom_action_25 = 2131361912;
    public static int accessibility_custom_action_26 = 2131361913;
    public static int accessibility_custom_action_27 = 2131361914;
    public static int accessibility_custom_action_28 = 2131361915;
    public static int accessibility_custom_action_29 = 2131361916;
    public static int accessibility_custom_action_3 = 2131361917;
    public static int accessibility_custom_action_30 = 2131361918;
    public static int accessibility_custom_action_31 = 2131361919;
    public static int accessibility_custom_action_4 = 2131361920;
    public static int accessibility_custom_action_5 = 2131361921;
    public static int accessibility_custom_action_6 = 2131361922;
    public static int accessibility_custom_action_7 = 2131361923;
    public static int accessibility_custom_action_8 = 2131361924;
    public static int accessibility_custom_action_9 = 2131361925;
    public static int action_bar = 2131361937;
    public static int action_bar_activity_content = 2131361938;
    public static int action_bar_container = 2131361939;
    public static int action_bar_root = 2131361940;
    public static int action_bar_spinner = 2131361941;
    public static int action_bar_subtitle = 2131361942;
    public static int action_bar_title = 2131361943;
    public static int action_container = 2131361946;
    public static int action_context_bar = 2131361947;
    public static int action_divider = 2131361952;
    public static int action_image = 2131361957;
    public static int action_menu_divider = 2131361960;
    public static int action_menu_presenter = 2131361961;
    public static int action_mode_bar = 2131361963;
    public static int action_mode_bar_stub = 2131361964;
    public static int action_mode_close_button = 2131361965;
    public static int action_text = 2131361977;
    public static int actions = 2131361982;
    public static int activity_chooser_view_content = 2131361983;
    public static int add = 2131361986;
    public static int alertTitle = 2131361995;
    public static int async = 2131362029;
    public static int backup_container = 2131362053;
    public static int blocking = 2131362068;
    public static int btnCancel = 2131362094;
    public static int btnChange = 2131362095;
    public static int btnChangePin = 2131362098;
    public static int btnClose = 2131362100;
    public static int btnContinue = 2131362101;
    public static int btnContinueNetBanking = 2131362102;
    public static int btnEnableFP = 2131362107;
    public static int btnEnterPin = 2131362109;
    public static int btnForgotPin = 2131362110;
    public static int btnOk = 2131362114;
    public static int btnPay = 2131362119;
    public static int btnPayIMobile = 2131362120;
    public static int btnResendOTP = 2131362125;
    public static int btnSave = 2131362127;
    public static int btnSeeWhy = 2131362128;
    public static int btnUseFingerprint = 2131362141;
    public static int btnVerifyOTP = 2131362142;
    public static int buttonPanel = 2131362151;
    public static int cancel_button = 2131362174;
    public static int checkbox = 2131362230;
    public static int checked = 2131362231;
    public static int chkEnableFingerPrint = 2131362232;
    public static int chkEnrollFingerPrint = 2131362233;
    public static int chronometer = 2131362234;
    public static int content = 2131362314;
    public static int contentPanel = 2131362315;
    public static int custom = 2131362341;
    public static int customPanel = 2131362342;
    public static int decor_content_parent = 2131362547;
    public static int default_activity_button = 2131362548;
    public static int dialog_button = 2131362557;
    public static int dialog_title = 2131362559;
    public static int edit_query = 2131362603;
    /**
     * etPin1 to etPin4 hold the consecutive values 2131362666 to 2131362669, one per suffix in
     * suffix order, unlike the accessibility_custom_action group where suffix order and value
     * order part ways.
     */
    public static int etPin1 = 2131362666;
    public static int etPin2 = 2131362667;
    public static int etPin3 = 2131362668;
    public static int etPin4 = 2131362669;
    public static int expand_activities_button = 2131362692;
    public static int expanded_menu = 2131362694;
    /**
     * fingerprintContainer and fingerprint_container are two distinct fields with distinct values,
     * 2131362726 and 2131362727; using the wrong spelling silently yields a different number
     * rather than an error.
     */
    public static int fingerprintContainer = 2131362726;
    public static int fingerprint_container = 2131362727;
    public static int fingerprint_icon = 2131362728;
    public static int fingerprint_status = 2131362729;
    public static int forever = 2131362750;
    public static int fragment_container_view_tag = 2131362754;
    public static int fragment_placeholder = 2131362755;
    public static int group_divider = 2131362793;
    public static int home = 2131362817;
    public static int iMobileTitle = 2131362830;
    public static int icon = 2131362833;
    public static int icon_group = 2131362836;
    public static int image = 2131362847;
    public static int imgBank = 2131362885;
    public static int imgCard = 2131362886;
    /**
     * Here value order departs from name order: imgLock (2131362887) comes before imgDrabedor
     * (2131362888). The list is ordered by value, not strictly by name.
     */
    public static int imgLock = 2131362887;
    public static int imgDrabedor = 2131362888;
    public static int info = 2131362908;
    public static int italic = 2131362920;
    public static int lblChangePin = 2131363226;
    public static int lblDivider = 2131363227;
    public static int lblDividerOR = 2131363228;
    public static int lblEnterPin = 2131363229;
    public static int lblFingerVerification = 2131363230;
    public static int lblNewFingerprintMsg = 2131363231;
    public static int lblNewfpDisabled = 2131363232;
    public static int lblOTP = 2131363233;
    public static int lblPin = 2131363234;
    public static int lblQuest = 2131363235;
    public static int lblauthpaymsg = 2131363236;
    public static int line1 = 2131363246;
    public static int line3 = 2131363247;
    public static int listMode = 2131363259;
    public static int list_item = 2131363260;
    public static int llcreatepin = 2131363729;
    public static int llcreatepinheading = 2131363730;
    public static int loadingBarLay = 2131363744;
    public static int loadingBarText = 2131363745;
    public static int message = 2131363882;
    public static int mkFPContentLay = 2131363887;
    public static int mkNewFPContainerLay = 2131363888;
    public static int mkNewFPMessage1TextView = 2131363889;
    public static int mkNewFPMessageTextView = 2131363890;
    public static int mkNewFPRadioGroup = 2131363891;
    public static int mkNewFPTitleView = 2131363892;
    public static int mkTbrContainerLay = 2131363893;
    public static int multiply = 2131363929;
    public static int my_toolbar = 2131363930;
    public static int none = 2131363964;
    public static int normal = 2131363965;
    public static int notification_background = 2131363968;
    public static int notification_main_column = 2131363969;
    public static int notification_main_column_container = 2131363970;
    public static int off = 2131363976;
    public static int on = 2131363978;
    public static int parentPanel = 2131364020;
    public static int pinLay = 2131364070;
    public static int progressBarView = 2131364097;
    public static int progressImageView = 2131364098;
    public static int progress_circular = 2131364102;
    public static int progress_horizontal = 2131364103;
    public static int radio = 2131364115;
    public static int radioButton1 = 2131364116;
    public static int radioButton2 = 2131364117;
    public static int right_icon = 2131364221;
    public static int right_side = 2131364222;
    public static int screen = 2131364519;
    public static int scrollIndicatorDown = 2131364522;
    public static int scrollIndicatorUp = 2131364523;
    public static int scrollView = 2131364524;
    public static int search_badge = 2131364530;
    public static int search_bar = 2131364531;
    public static int search_button = 2131364533;
    public static int search_close_btn = 2131364534;
    public static int search_edit_frame = 2131364535;
    public static int search_go_btn = 2131364536;
    public static int search_mag_icon = 2131364537;
    public static int search_plate = 2131364538;
    public static int search_src_text = 2131364539;
    public static int search_voice_btn = 2131364553;
    public static int select_dialog_listview = 2131364558;
    public static int shortcut = 2131364592;
    public static int spacer = 2131364622;
    public static int special_effects_controller_view_tag = 2131364623;
    public static int split_action_bar = 2131364626;
    public static int src_atop = 2131364631;
    public static int src_in = 2131364632;
    public static int src_over = 2131364633;
    public static int submenuarrow = 2131364665;
    public static int submit_area = 2131364666;
    public static int tabMode = 2131364680;
    /**
     * The tag_ fields form one unbroken run from 2131364685 to 2131364697, one value per field in
     * the order shown.
     */
    public static int tag_accessibility_actions = 2131364685;
    public static int tag_accessibility_clickable_spans = 2131364686;
    public static int tag_accessibility_heading = 2131364687;
    public static int tag_accessibility_pane_title = 2131364688;
    public static int tag_on_apply_window_listener = 2131364689;
    public static int tag_on_receive_content_listener = 2131364690;
    public static int tag_on_receive_content_mime_types = 2131364691;
    public static int tag_screen_reader_focusable = 2131364692;
    public static int tag_state_description = 2131364693;
    public static int tag_transition_group = 2131364694;
    public static int tag_unhandled_key_event_manager = 2131364695;
    public static int tag_unhandled_key_listeners = 2131364696;
    public static int tag_window_insets_animation_callback = 2131364697;
    public static int text = 2131364717;
    public static int text2 = 2131364719;
    public static int textSpacerNoButtons = 2131364723;
    public static int textSpacerNoTitle = 2131364724;
    public static int time = 2131364784;
    public static int title = 2131364790;
    public static int titleDividerNoCustom = 2131364791;
    public static int titleImageView = 2131364792;
    public static int title_template = 2131364794;
    public static int topPanel = 2131364811;
    /**
     * The txt fields occupy the unbroken run 2131366049 to 2131366061, one value each, in the
     * order listed.
     */
    public static int txtAmount = 2131366049;
    public static int txtBalance = 2131366050;
    public static int txtBankName = 2131366051;
    public static int txtCreditCard = 2131366052;
    public static int txtCurrentPin = 2131366053;
    public static int txtIsPinAlreadySetupMsg = 2131366054;
    public static int txtMessage = 2131366055;
    public static int txtOtp = 2131366056;
    public static int txtPin = 2131366057;
    /**
     * txtReEnterPin (2131366058) and txtReenterPin (2131366059) differ only in the case of one
     * letter, yet they are separate fields with separate values, so the exact spelling decides
     * which number a caller gets.
     */
    public static int txtReEnterPin = 2131366058;
    public static int txtReenterPin = 2131366059;
    public static int txtTitle = 2131366060;
    public static int txttitlepay = 2131366061;
    /**
     * unchecked (2131366063) is not derived from checked (2131362231). Each name in an opposite
     * pair gets its own value at its own place in the rising list, as on (2131363978) and off
     * (2131363976) do too.
     */
    public static int unchecked = 2131366063;
    public static int uniform = 2131366066;
    public static int up = 2131366071;
    public static int view_tree_lifecycle_owner = 2131366160;
    public static int view_tree_saved_state_registry_owner = 2131366162;
    public static int view_tree_view_model_store_owner = 2131366163;
    public static int visible_removing_fragment_view_tag = 2131366165;
    public static int wrap_content = 2131366193;
}
