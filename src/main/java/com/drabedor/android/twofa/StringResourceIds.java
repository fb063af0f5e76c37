/*
 * Holds a flat table of named int values, one public static field per name, with no methods and no
 * logic. Every value shares the high 16 bits 0x7f14 and differs only in the low 16 bits. Those low
 * bits rise strictly from the first field to the last, so no two names share a value. Names appear
 * in ASCII order, which decides where uppercase and underscore names land: branotia_Pin_Err1 sorts
 * first in its run, and branotia_lbl_change_account follows the camelCase lbl names. Callers read
 * the fields directly, and nothing here assigns to them after initialization.
 */
package com.drabedor.android.twofa;

/**
 * Declared final so it cannot be subclassed, and with no constructor written Java supplies a
 * public no-argument one, though every member is static. The fields are static but not final, so
 * they are not compile-time constants. They cannot be used as switch case labels. Other classes
 * read the current field value at run time instead of a copy inlined when they were compiled, so
 * an assignment anywhere would change what all later readers see.
 */
public final class StringResourceIds
{
    /**
     * The first 27 fields, abc_action_bar_home_description through
     * abc_toolbar_collapse_description, take the consecutive low halves 0x0006 to 0x0020. 0x20
     * minus 0x06 plus one is 27, exactly one value per field. A new name placed in this run
     * therefore needs a value outside that range, or it will duplicate a neighbour.
     */
    public static int abc_action_bar_home_description = 0x7f140006;
    public static int abc_action_bar_up_description = 0x7f140007;
    public static int abc_action_menu_overflow_description = 0x7f140008;
    public static int abc_action_mode_done = 0x7f140009;
    public static int abc_activity_chooser_view_see_all = 0x7f14000a;
    public static int abc_activitychooserview_choose_application = 0x7f14000b;
    public static int abc_capital_off = 0x7f14000c;
    public static int abc_capital_on = 0x7f14000d;
    public static int abc_menu_alt_shortcut_label = 0x7f14000e;
    public static int abc_menu_ctrl_shortcut_label = 0x7f14000f;
    public static int abc_menu_delete_shortcut_label = 0x7f140010;
    public static int abc_menu_enter_shortcut_label = 0x7f140011;
    public static int abc_menu_function_shortcut_label = 0x7f140012;
    public static int abc_menu_meta_shortcut_label = 0x7f140013;
    public static int abc_menu_shift_shortcut_label = 0x7f140014;
    public static int abc_menu_space_shortcut_label = 0x7f140015;
    public static int abc_menu_sym_shortcut_label = 0x7f140016;
    public static int abc_prepend_shortcut_label = 0x7f140017;
    public static int abc_search_hint = 0x7f140018;
    public static int abc_searchview_description_clear = 0x7f140019;
    public static int abc_searchview_description_query = 0x7f14001a;
    public static int abc_searchview_description_search = 0x7f14001b;
    public static int abc_searchview_description_submit = 0x7f14001c;
    public static int abc_searchview_description_voice = 0x7f14001d;
    public static int abc_shareactionprovider_share_with = 0x7f14001e;
    public static int abc_shareactionprovider_share_with_application = 0x7f14001f;
    public static int abc_toolbar_collapse_description = 0x7f140020;
    /**
     * After abc_toolbar_collapse_description at 0x0020 the values jump to 0x00ac. bank_img_desc at
     * 0x00af then leaves 0x00ad and 0x00ae unnamed, so values here are ordered but not dense.
     */
    public static int bank_card_img_desc = 0x7f1400ac;
    public static int bank_img_desc = 0x7f1400af;
    /**
     * Every field from here to branotia_zero_int_value shares the branotia_ prefix and the
     * entries run without gaps, from 0x7f140481 to 0x7f14052d. That is 0xAD, or 173, entries,
     * matching the number of prefixed fields listed.
     */
    public static int branotia_Pin_Err1 = 0x7f140481;
    /**
     * branotia_Pin_Err1 through branotia_Pin_Err3 sort ahead of branotia_account_change because
     * uppercase P (0x50) comes before lowercase a (0x61) in ASCII. That is why the capitalised
     * names open the branotia run at 0x0481 to 0x0483.
     */
    public static int branotia_Pin_Err2 = 0x7f140482;
    public static int branotia_Pin_Err3 = 0x7f140483;
    public static int branotia_account_change = 0x7f140484;
    public static int branotia_account_flagged = 0x7f140485;
    public static int branotia_alert_title = 0x7f140486;
    public static int branotia_balance = 0x7f140487;
    public static int branotia_bank_account_id_not_found = 0x7f140488;
    public static int branotia_blocked = 0x7f140489;
    public static int branotia_ca_not_enough_balance = 0x7f14048a;
    public static int branotia_cancel = 0x7f14048b;
    public static int branotia_cancelled = 0x7f14048c;
    public static int branotia_change = 0x7f14048d;
    public static int branotia_change_pin = 0x7f14048e;
    public static int branotia_change_pin_title = 0x7f14048f;
    public static int branotia_close = 0x7f140490;
    public static int branotia_close_card = 0x7f140491;
    public static int branotia_close_net_bank = 0x7f140492;
    public static int branotia_close_net_bank_ftu = 0x7f140493;
    public static int branotia_close_net_bank_land_screen = 0x7f140494;
    public static int branotia_confirm = 0x7f140495;
    public static int branotia_confirm_change = 0x7f140496;
    public static int branotia_confirm_disable = 0x7f140497;
    public static int branotia_confirm_enable = 0x7f140498;
    public static int branotia_confirm_image_reset = 0x7f140499;
    public static int branotia_confirm_pay = 0x7f14049a;
    public static int branotia_continue = 0x7f14049b;
    public static int branotia_enable_operation_deferred = 0x7f14049c;
    public static int branotia_enroll_new_fingerprints = 0x7f14049d;
    public static int branotia_enter_current_pin = 0x7f14049e;
    public static int branotia_enter_new_pin = 0x7f14049f;
    public static int branotia_enter_pin = 0x7f1404a0;
    /**
     * Fields with the err_ prefix pair a numeric code with a resource, for example
     * branotia_err_2510 at 0x7f1404ab. Suffixed variants such as _01, _net_bank or _card are
     * separate resources with their own IDs. The numeric part of a name carries no meaning in the
     * ID value itself.
     */
    public static int branotia_err_1100 = 0x7f1404a1;
    public static int branotia_err_2003 = 0x7f1404a2;
    public static int branotia_err_2500 = 0x7f1404a3;
    public static int branotia_err_2500_changePayPIN = 0x7f1404a4;
    public static int branotia_err_2500_net_bank = 0x7f1404a5;
    public static int branotia_err_2501 = 0x7f1404a6;
    public static int branotia_err_2502_01 = 0x7f1404a7;
    public static int branotia_err_2506 = 0x7f1404a8;
    /**
     * branotia_err_2506_cards sits one above branotia_err_2506 at 0x04a8. Here a suffixed variant
     * takes the next value after its base code, because the base name is a prefix of it and sorts
     * first.
     */
    public static int branotia_err_2506_cards = 0x7f1404a9;
    public static int branotia_err_2507 = 0x7f1404aa;
    public static int branotia_err_2510 = 0x7f1404ab;
    public static int branotia_err_2510_01 = 0x7f1404ac;
    public static int branotia_err_2510_02 = 0x7f1404ad;
    public static int branotia_err_2511 = 0x7f1404ae;
    public static int branotia_err_2511_01 = 0x7f1404af;
    public static int branotia_err_2511_net_bank = 0x7f1404b0;
    public static int branotia_err_2513 = 0x7f1404b1;
    public static int branotia_err_2514 = 0x7f1404b2;
    public static int branotia_err_2514_card = 0x7f1404b3;
    public static int branotia_err_2514_net_bank = 0x7f1404b4;
    public static int branotia_err_2515 = 0x7f1404b5;
    public static int branotia_err_2516 = 0x7f1404b6;
    public static int branotia_err_2518 = 0x7f1404b7;
    public static int branotia_err_2519_change = 0x7f1404b8;
    public static int branotia_err_2519_ftu = 0x7f1404b9;
    public static int branotia_err_2520 = 0x7f1404ba;
    public static int branotia_err_2520_01 = 0x7f1404bb;
    public static int branotia_err_2521 = 0x7f1404bc;
    /**
     * branotia_err_2521_2500 and branotia_err_2521_2501 fall between branotia_err_2521 and
     * branotia_err_2524 because names are compared character by character. A name that is a prefix
     * of a longer one sorts first, so 2521 gets 0x04bc and its two variants get 0x04bd and 0x04be.
     */
    public static int branotia_err_2521_2500 = 0x7f1404bd;
    public static int branotia_err_2521_2501 = 0x7f1404be;
    public static int branotia_err_2524 = 0x7f1404bf;
    public static int branotia_err_bank_1001 = 0x7f1404c0;
    /**
     * branotia_err_bank_1001 at 0x04c0 is the last err_ entry. branotia_error_title follows at
     * 0x04c1 because underscore (0x5f) sorts before o (0x6f), so every err_ name precedes every
     * error name.
     */
    public static int branotia_error_title = 0x7f1404c1;
    public static int branotia_failed_retry = 0x7f1404c2;
    public static int branotia_fingerprint_description = 0x7f1404c3;
    public static int branotia_fingerprint_not_recognized = 0x7f1404c4;
    public static int branotia_fingerprint_success = 0x7f1404c5;
    public static int branotia_forgot_message = 0x7f1404c6;
    public static int branotia_forgot_message_1 = 0x7f1404c7;
    public static int branotia_forgot_message_confirm = 0x7f1404c8;
    public static int branotia_forgot_message_credit_debit = 0x7f1404c9;
    public static int branotia_forgot_pin = 0x7f1404ca;
    public static int branotia_forgot_pin_reason = 0x7f1404cb;
    public static int branotia_forgot_pin_title = 0x7f1404cc;
    public static int branotia_fp_api_missing = 0x7f1404cd;
    public static int branotia_fp_hardware_un_avail = 0x7f1404ce;
    public static int branotia_fp_permission_missing = 0x7f1404cf;
    public static int branotia_fp_toast_message = 0x7f1404d0;
    public static int branotia_fp_un_avail = 0x7f1404d1;
    public static int branotia_greater_int_value = 0x7f1404d2;
    public static int branotia_hint_enter_pin = 0x7f1404d3;
    public static int branotia_hint_for_lock = 0x7f1404d4;
    public static int branotia_icici_imobile = 0x7f1404d5;
    public static int branotia_incorrect_pay_pin_title = 0x7f1404d6;
    public static int branotia_init_blocked = 0x7f1404d7;
    public static int branotia_internal_error = 0x7f1404d8;
    public static int branotia_internal_server_error = 0x7f1404d9;
    public static int branotia_invalid_currency_exponent = 0x7f1404da;
    public static int branotia_keyguard_fp_not_enrolled = 0x7f1404db;
    /**
     * The camelCase names from branotia_lblCreatePin to branotia_lblUseFingerPrint come before the
     * underscore names starting at branotia_lbl_change_account, because uppercase letters (0x41 to
     * 0x5a) all sort below underscore (0x5f). A lowercase letter after lbl would sort after them
     * instead.
     */
    public static int branotia_lblCreatePin = 0x7f1404dc;
    public static int branotia_lblCreatePinHeading = 0x7f1404dd;
    public static int branotia_lblCreatePinHeading_no_fp = 0x7f1404de;
    public static int branotia_lblEnterOTP = 0x7f1404df;
    public static int branotia_lblEnterPin = 0x7f1404e0;
    public static int branotia_lblForgotPin = 0x7f1404e1;
    public static int branotia_lblIsPinAlreadySetupMsg = 0x7f1404e2;
    public static int branotia_lblIsPinAlreadySetupMsg_fp = 0x7f1404e3;
    public static int branotia_lblOTP = 0x7f1404e4;
    public static int branotia_lblOr = 0x7f1404e5;
    public static int branotia_lblReEnterPin = 0x7f1404e6;
    public static int branotia_lblResend = 0x7f1404e7;
    public static int branotia_lblUseFingerPrint = 0x7f1404e8;
    public static int branotia_lbl_change_account = 0x7f1404e9;
    public static int branotia_lbl_change_account_desc = 0x7f1404ea;
    public static int branotia_lbl_continue_net_bank = 0x7f1404eb;
    public static int branotia_lbl_enable_fp = 0x7f1404ec;
    public static int branotia_lbl_enable_fp_pay = 0x7f1404ed;
    public static int branotia_lbl_fp_disabled = 0x7f1404ee;
    public static int branotia_lbl_pay_bank_app = 0x7f1404ef;
    public static int branotia_lbl_pay_use_fp = 0x7f1404f0;
    public static int branotia_lbl_pay_use_pay_pin = 0x7f1404f1;
    public static int branotia_lbl_payment_opt = 0x7f1404f2;
    public static int branotia_lbl_ptr_bank = 0x7f1404f3;
    public static int branotia_lbl_see_why = 0x7f1404f4;
    public static int branotia_less_bal = 0x7f1404f5;
    public static int branotia_less_bal_change_account = 0x7f1404f6;
    public static int branotia_merchant_disabled = 0x7f1404f7;
    public static int branotia_merchant_id_mismatch = 0x7f1404f8;
    public static int branotia_msg_lbl = 0x7f1404f9;
    public static int branotia_msg_toast = 0x7f1404fa;
    /**
     * branotia_new_fp_lbl is a prefix of branotia_new_fp_lbl1 to branotia_new_fp_lbl4, so it sorts
     * first and takes 0x04fb. The four numbered names follow at 0x04fc to 0x04ff.
     */
    public static int branotia_new_fp_lbl = 0x7f1404fb;
    public static int branotia_new_fp_lbl1 = 0x7f1404fc;
    public static int branotia_new_fp_lbl2 = 0x7f1404fd;
    public static int branotia_new_fp_lbl3 = 0x7f1404fe;
    public static int branotia_new_fp_lbl4 = 0x7f1404ff;
    /**
     * The low half moves from 0x04ff to 0x0500 here with no gap, so the branotia run stays
     * contiguous across the byte boundary.
     */
    public static int branotia_no_balance = 0x7f140500;
    public static int branotia_not_enough_balance = 0x7f140501;
    public static int branotia_ok = 0x7f140502;
    public static int branotia_op_screen_close = 0x7f140503;
    public static int branotia_operation_failed = 0x7f140504;
    public static int branotia_otp_empty = 0x7f140505;
    public static int branotia_otp_exceeded = 0x7f140506;
    public static int branotia_otp_screen_close = 0x7f140507;
    public static int branotia_pay_pin_disabled = 0x7f140508;
    public static int branotia_pay_pin_setup_failed = 0x7f140509;
    public static int branotia_pay_pin_verification_exceeded = 0x7f14050a;
    public static int branotia_pay_screen_close = 0x7f14050b;
    public static int branotia_payment_failed = 0x7f14050c;
    public static int branotia_payment_timeout = 0x7f14050d;
    public static int branotia_phone_change = 0x7f14050e;
    public static int branotia_phone_hash_mismatch = 0x7f14050f;
    public static int branotia_pin_screen_close = 0x7f140510;
    public static int branotia_proceed = 0x7f140511;
    public static int branotia_progress_message_1 = 0x7f140512;
    public static int branotia_progress_message_2 = 0x7f140513;
    public static int branotia_public_key_expired = 0x7f140514;
    public static int branotia_reenter_new_pin = 0x7f140515;
    public static int branotia_resend_exceeded = 0x7f140516;
    public static int branotia_resend_msg = 0x7f140517;
    public static int branotia_reset_image_preference = 0x7f140518;
    public static int branotia_screen_close = 0x7f140519;
    public static int branotia_sdk_name = 0x7f14051a;
    public static int branotia_set_up_code_timeout = 0x7f14051b;
    public static int branotia_success = 0x7f14051c;
    public static int branotia_timed_out = 0x7f14051d;
    public static int branotia_timeout = 0x7f14051e;
    public static int branotia_timestamp_old = 0x7f14051f;
    public static int branotia_title_disable = 0x7f140520;
    public static int branotia_title_enable = 0x7f140521;
    public static int branotia_to_change_pin = 0x7f140522;
    public static int branotia_to_disable = 0x7f140523;
    public static int branotia_to_enable = 0x7f140524;
    public static int branotia_toolbar_title = 0x7f140525;
    public static int branotia_toolbar_title1 = 0x7f140526;
    public static int branotia_try_again = 0x7f140527;
    public static int branotia_txn_amount = 0x7f140528;
    public static int branotia_ultra_checkout_error = 0x7f140529;
    public static int branotia_unverified_customer = 0x7f14052a;
    public static int branotia_use_sensor = 0x7f14052b;
    public static int branotia_verification_exceeded = 0x7f14052c;
    public static int branotia_zero_int_value = 0x7f14052d;
    /**
     * The ID 0x7f14052e is not assigned to any name here, so mk_progress_desc at 0x7f14052f
     * follows branotia_zero_int_value with a gap of two rather than one.
     */
    public static int mk_progress_desc = 0x7f14052f;
    /**
     * Past mk_progress_desc at 0x052f the values jump to 0x071a, a gap of 0x1eb or 491, and then
     * to 0x07a6, a further 0x8c or 140. None of the values inside either gap is named here.
     */
    public static int search_menu_title = 0x7f14071a;
    /**
     * status_bar_notification_info_overflow holds the largest value, 0x7f1407a6, and ends the
     * ASCII ordering because s follows every other leading letter used in these names.
     */
    public static int status_bar_notification_info_overflow = 0x7f1407a6;
}
