/*
 * Binds names to int values through public static fields and nothing else. Values increase
 * strictly down the list, so each is unique, and other code reads them directly by field.
 */
package com.drabedor.android.twofa;

/**
 * As the fields are not final, each read happens at run time, a reassignment is seen by later
 * reads, and none can be used as a switch case label.
 */
public final class LayoutResources {
    /**
     * The 28 abc_ fields take the unbroken run 2131558401 to 2131558428 in the order shown.
     */
    public static int abc_action_bar_title_item = 2131558401;
    public static int abc_action_bar_up_container = 2131558402;
    public static int abc_action_menu_item_layout = 2131558403;
    public static int abc_action_menu_layout = 2131558404;
    public static int abc_action_mode_bar = 2131558405;
    public static int abc_action_mode_close_item_material = 2131558406;
    public static int abc_activity_chooser_view = 2131558407;
    public static int abc_activity_chooser_view_list_item = 2131558408;
    public static int abc_alert_dialog_button_bar_material = 2131558409;
    public static int abc_alert_dialog_material = 2131558410;
    public static int abc_alert_dialog_title_material = 2131558411;
    public static int abc_cascading_menu_item_layout = 2131558412;
    public static int abc_dialog_title_material = 2131558413;
    public static int abc_expanded_menu_layout = 2131558414;
    public static int abc_list_menu_item_checkbox = 2131558415;
    public static int abc_list_menu_item_icon = 2131558416;
    public static int abc_list_menu_item_layout = 2131558417;
    public static int abc_list_menu_item_radio = 2131558418;
    public static int abc_popup_menu_header_item_layout = 2131558419;
    public static int abc_popup_menu_item_layout = 2131558420;
    public static int abc_screen_content_include = 2131558421;
    public static int abc_screen_simple = 2131558422;
    public static int abc_screen_simple_overlay_action_mode = 2131558423;
    public static int abc_screen_toolbar = 2131558424;
    public static int abc_search_dropdown_item_icons_2line = 2131558425;
    public static int abc_search_view = 2131558426;
    public static int abc_select_dialog_material = 2131558427;
    public static int abc_tooltip = 2131558428;
    /**
     * activity_drabedor_sdk and custom_dialog stand alone between the abc_ and mk_ runs, at
     * 2131558488 and 2131558599.
     */
    public static int activity_drabedor_sdk = 2131558488;
    public static int custom_dialog = 2131558599;
    /**
     * The 19 mk_ fields likewise run unbroken from 2131559142 to 2131559160, one value per field.
     */
    public static int mk_2fa_divider_or_lay = 2131559142;
    public static int mk_2fa_vertical_space_view = 2131559143;
    public static int mk_2fa_view_pin_layout = 2131559144;
    public static int mk_alert_dialog_content = 2131559145;
    public static int mk_fingerprint_dialog_container = 2131559146;
    public static int mk_fingerprint_dialog_content = 2131559147;
    public static int mk_footer = 2131559148;
    public static int mk_fragment_authentication_container = 2131559149;
    public static int mk_fragment_authentication_fingerprint = 2131559150;
    public static int mk_fragment_authentication_pin = 2131559151;
    public static int mk_fragment_change_pin = 2131559152;
    public static int mk_fragment_checkout = 2131559153;
    public static int mk_fragment_create_pin = 2131559154;
    public static int mk_fragment_enable_disable_fingerprint = 2131559155;
    public static int mk_fragment_placeholder = 2131559156;
    public static int mk_fragment_verify_otp = 2131559157;
    public static int mk_header = 2131559158;
    public static int mk_new_fp_dialog_content = 2131559159;
    public static int mk_toolbar = 2131559160;
    public static int notification_action = 2131559201;
    public static int notification_action_tombstone = 2131559202;
    public static int notification_template_custom_big = 2131559210;
    public static int notification_template_icon_group = 2131559211;
    public static int notification_template_part_chronometer = 2131559215;
    public static int notification_template_part_time = 2131559216;
    /**
     * The three select_dialog fields hold the consecutive values 2131559258 to 2131559260, and
     * support_simple_spinner_dropdown_item closes the list with the largest value, 2131559280.
     */
    public static int select_dialog_item_material = 2131559258;
    public static int select_dialog_multichoice_material = 2131559259;
    public static int select_dialog_singlechoice_material = 2131559260;
    public static int support_simple_spinner_dropdown_item = 2131559280;
}
