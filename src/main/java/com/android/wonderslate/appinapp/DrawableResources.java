/*
 * Holds a flat table of named int values as public static fields on a final class that has no
 * methods, so callers read a value directly as DrawableResources.name and nothing is computed or
 * kept beyond the numbers themselves. Values rise strictly in declaration order, so each name has
 * its own int and no two names compare equal.
 */
package com.android.wonderslate.appinapp;

/** Drawable resource ids. */
public final class DrawableResources {
  /**
   * Every field here is static but not final, so the Java compiler does not inline the value; each
   * read fetches the current value at run time, and any code that can see the field can assign it.
   * A non-final field is not a constant expression, so these names cannot serve as switch case
   * labels; compare them with if/else instead. Starting here, the 79 fields through
   * abc_vector_test hold consecutive values: 2131230997 − 2131230919 + 1 = 79.
   */
  public static int abc_ab_share_pack_mtrl_alpha = 2131230919;
  
  public static int abc_action_bar_item_background_material = 2131230920;
  
  public static int abc_btn_borderless_material = 2131230921;
  
  public static int abc_btn_check_material = 2131230922;
  
  public static int abc_btn_check_material_anim = 2131230923;
  
  public static int abc_btn_check_to_on_mtrl_000 = 2131230924;
  
  public static int abc_btn_check_to_on_mtrl_015 = 2131230925;
  
  public static int abc_btn_colored_material = 2131230926;
  
  public static int abc_btn_default_mtrl_shape = 2131230927;
  
  public static int abc_btn_radio_material = 2131230928;
  
  public static int abc_btn_radio_material_anim = 2131230929;
  
  public static int abc_btn_radio_to_on_mtrl_000 = 2131230930;
  
  public static int abc_btn_radio_to_on_mtrl_015 = 2131230931;
  
  public static int abc_btn_switch_to_on_mtrl_00001 = 2131230932;
  
  public static int abc_btn_switch_to_on_mtrl_00012 = 2131230933;
  
  public static int abc_cab_background_internal_bg = 2131230934;
  
  public static int abc_cab_background_top_material = 2131230935;
  
  public static int abc_cab_background_top_mtrl_alpha = 2131230936;
  
  public static int abc_control_background_material = 2131230937;
  
  public static int abc_dialog_material_background = 2131230938;
  
  public static int abc_edit_text_material = 2131230939;
  
  public static int abc_ic_ab_back_material = 2131230940;
  
  public static int abc_ic_arrow_drop_right_black_24dp = 2131230941;
  
  public static int abc_ic_clear_material = 2131230942;
  
  public static int abc_ic_commit_search_api_mtrl_alpha = 2131230943;
  
  public static int abc_ic_go_search_api_material = 2131230944;
  
  public static int abc_ic_menu_copy_mtrl_am_alpha = 2131230945;
  
  public static int abc_ic_menu_cut_mtrl_alpha = 2131230946;
  
  public static int abc_ic_menu_overflow_material = 2131230947;
  
  public static int abc_ic_menu_paste_mtrl_am_alpha = 2131230948;
  
  public static int abc_ic_menu_selectall_mtrl_alpha = 2131230949;
  
  public static int abc_ic_menu_share_mtrl_alpha = 2131230950;
  
  public static int abc_ic_search_api_material = 2131230951;
  
  public static int abc_ic_voice_search_api_material = 2131230952;
  
  public static int abc_item_background_holo_dark = 2131230953;
  
  public static int abc_item_background_holo_light = 2131230954;
  
  public static int abc_list_divider_material = 2131230955;
  
  public static int abc_list_divider_mtrl_alpha = 2131230956;
  
  public static int abc_list_focused_holo = 2131230957;
  
  public static int abc_list_longpressed_holo = 2131230958;
  
  public static int abc_list_pressed_holo_dark = 2131230959;
  
  public static int abc_list_pressed_holo_light = 2131230960;
  
  public static int abc_list_selector_background_transition_holo_dark = 2131230961;
  
  public static int abc_list_selector_background_transition_holo_light = 2131230962;
  
  public static int abc_list_selector_disabled_holo_dark = 2131230963;
  
  public static int abc_list_selector_disabled_holo_light = 2131230964;
  
  public static int abc_list_selector_holo_dark = 2131230965;
  
  public static int abc_list_selector_holo_light = 2131230966;
  
  public static int abc_menu_hardkey_panel_mtrl_mult = 2131230967;
  
  public static int abc_popup_background_mtrl_mult = 2131230968;
  
  public static int abc_ratingbar_indicator_material = 2131230969;
  
  public static int abc_ratingbar_material = 2131230970;
  
  public static int abc_ratingbar_small_material = 2131230971;
  
  public static int abc_scrubber_control_off_mtrl_alpha = 2131230972;
  
  public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230973;
  
  public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230974;
  
  public static int abc_scrubber_primary_mtrl_alpha = 2131230975;
  
  public static int abc_scrubber_track_mtrl_alpha = 2131230976;
  
  public static int abc_seekbar_thumb_material = 2131230977;
  
  public static int abc_seekbar_tick_mark_material = 2131230978;
  
  public static int abc_seekbar_track_material = 2131230979;
  
  public static int abc_spinner_mtrl_am_alpha = 2131230980;
  
  public static int abc_spinner_textfield_background_material = 2131230981;
  
  public static int abc_star_black_48dp = 2131230982;
  
  public static int abc_star_half_black_48dp = 2131230983;
  
  public static int abc_switch_thumb_material = 2131230984;
  
  public static int abc_switch_track_mtrl_alpha = 2131230985;
  
  public static int abc_tab_indicator_material = 2131230986;
  
  public static int abc_tab_indicator_mtrl_alpha = 2131230987;
  
  public static int abc_text_cursor_material = 2131230988;
  
  public static int abc_text_select_handle_left_mtrl = 2131230989;
  
  public static int abc_text_select_handle_middle_mtrl = 2131230990;
  
  public static int abc_text_select_handle_right_mtrl = 2131230991;
  
  public static int abc_textfield_activated_mtrl_alpha = 2131230992;
  
  public static int abc_textfield_default_mtrl_alpha = 2131230993;
  
  public static int abc_textfield_search_activated_mtrl_alpha = 2131230994;
  
  public static int abc_textfield_search_default_mtrl_alpha = 2131230995;
  
  public static int abc_textfield_search_material = 2131230996;
  
  /**
   * This is the last value of the first consecutive run.
   */
  public static int abc_vector_test = 2131230997;
  
  /**
   * The run ends here: 2131231017 follows 2131230997, so the values keep rising but are not
   * contiguous across this point. Code must not step from one field's value to the next by adding
   * one.
   */
  public static int avd_hide_password = 2131231017;
  
  public static int avd_show_password = 2131231018;
  
  public static int book_cover_placeholder = 2131231068;
  
  /**
   * These four fields step by one (2131231091 to 2131231094), but the next field jumps to
   * 2131231099.
   */
  public static int btn_checkbox_checked_mtrl = 2131231091;
  
  public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231092;
  
  public static int btn_checkbox_unchecked_mtrl = 2131231093;
  
  public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231094;
  
  public static int btn_radio_off_mtrl = 2131231099;
  
  public static int btn_radio_off_to_on_mtrl_animation = 2131231100;
  
  public static int btn_radio_on_mtrl = 2131231101;
  
  public static int btn_radio_on_to_off_mtrl_animation = 2131231102;
  
  /**
   * The 19 fields from here through common_google_signin_btn_text_light_normal_background are
   * consecutive: 2131231267 − 2131231249 + 1 = 19.
   */
  public static int common_full_open_on_phone = 2131231249;
  
  public static int common_google_signin_btn_icon_dark = 2131231250;
  
  public static int common_google_signin_btn_icon_dark_focused = 2131231251;
  
  public static int common_google_signin_btn_icon_dark_normal = 2131231252;
  
  public static int common_google_signin_btn_icon_dark_normal_background = 2131231253;
  
  public static int common_google_signin_btn_icon_disabled = 2131231254;
  
  public static int common_google_signin_btn_icon_light = 2131231255;
  
  public static int common_google_signin_btn_icon_light_focused = 2131231256;
  
  public static int common_google_signin_btn_icon_light_normal = 2131231257;
  
  public static int common_google_signin_btn_icon_light_normal_background = 2131231258;
  
  public static int common_google_signin_btn_text_dark = 2131231259;
  
  public static int common_google_signin_btn_text_dark_focused = 2131231260;
  
  public static int common_google_signin_btn_text_dark_normal = 2131231261;
  
  public static int common_google_signin_btn_text_dark_normal_background = 2131231262;
  
  public static int common_google_signin_btn_text_disabled = 2131231263;
  
  public static int common_google_signin_btn_text_light = 2131231264;
  
  public static int common_google_signin_btn_text_light_focused = 2131231265;
  
  public static int common_google_signin_btn_text_light_normal = 2131231266;
  
  public static int common_google_signin_btn_text_light_normal_background = 2131231267;
  
  /**
   * Five consecutive values follow, 2131231282 to 2131231286.
   */
  public static int design_fab_background = 2131231282;
  
  public static int design_ic_visibility = 2131231283;
  
  public static int design_ic_visibility_off = 2131231284;
  
  public static int design_password_eye = 2131231285;
  
  public static int design_snackbar_background = 2131231286;
  
  /**
   * Only the two values here are adjacent; the next, 2131231764, is several hundred higher.
   */
  public static int googleg_disabled_color_18 = 2131231570;
  
  public static int googleg_standard_color_18 = 2131231571;
  
  public static int ic_clock_black_24dp = 2131231764;
  
  public static int ic_keyboard_black_24dp = 2131232049;
  
  /**
   * Three consecutive values, 2131232091 to 2131232093, are followed by a separate run of four,
   * 2131232117 to 2131232120.
   */
  public static int ic_m3_chip_check = 2131232091;
  
  public static int ic_m3_chip_checked_circle = 2131232092;
  
  public static int ic_m3_chip_close = 2131232093;
  
  public static int ic_mtrl_checked_circle = 2131232117;
  
  public static int ic_mtrl_chip_checked_black = 2131232118;
  
  public static int ic_mtrl_chip_checked_circle = 2131232119;
  
  public static int ic_mtrl_chip_close_circle = 2131232120;
  
  public static int ic_no_internet = 2131232143;
  
  public static int m3_appbar_background = 2131232534;
  
  public static int m3_popupmenu_background_overlay = 2131232538;
  
  /**
   * Six consecutive values follow, 2131232539 to 2131232544, after m3_popupmenu_background_overlay
   * at 2131232538.
   */
  public static int m3_radiobutton_ripple = 2131232539;
  
  public static int m3_selection_control_ripple = 2131232540;
  
  public static int m3_tabs_background = 2131232541;
  
  public static int m3_tabs_line_indicator = 2131232542;
  
  public static int m3_tabs_rounded_line_indicator = 2131232543;
  
  public static int m3_tabs_transparent_background = 2131232544;
  
  /**
   * Ten consecutive values follow, 2131232549 to 2131232558: 2131232558 − 2131232549 + 1 = 10.
   */
  public static int material_cursor_drawable = 2131232549;
  
  public static int material_ic_calendar_black_24dp = 2131232550;
  
  public static int material_ic_clear_black_24dp = 2131232551;
  
  public static int material_ic_edit_black_24dp = 2131232552;
  
  public static int material_ic_keyboard_arrow_left_black_24dp = 2131232553;
  
  public static int material_ic_keyboard_arrow_next_black_24dp = 2131232554;
  
  public static int material_ic_keyboard_arrow_previous_black_24dp = 2131232555;
  
  public static int material_ic_keyboard_arrow_right_black_24dp = 2131232556;
  
  public static int material_ic_menu_arrow_down_black_24dp = 2131232557;
  
  public static int material_ic_menu_arrow_up_black_24dp = 2131232558;
  
  /**
   * Five values step by one here, 2131232592 to 2131232596; the next field is 2131232600.
   */
  public static int mtrl_dialog_background = 2131232592;
  
  public static int mtrl_dropdown_arrow = 2131232593;
  
  public static int mtrl_ic_arrow_drop_down = 2131232594;
  
  public static int mtrl_ic_arrow_drop_up = 2131232595;
  
  public static int mtrl_ic_cancel = 2131232596;
  
  public static int mtrl_ic_error = 2131232600;
  
  public static int mtrl_navigation_bar_item_background = 2131232602;
  
  public static int mtrl_popupmenu_background = 2131232603;
  
  public static int mtrl_popupmenu_background_overlay = 2131232604;
  
  public static int mtrl_tabs_default_indicator = 2131232617;
  
  public static int navigation_empty_icon = 2131232619;
  
  /**
   * notification_action_background is 2131232622, and the seven fields after it run from
   * 2131232624 to 2131232630.
   */
  public static int notification_action_background = 2131232622;
  
  public static int notification_bg = 2131232624;
  
  public static int notification_bg_low = 2131232625;
  
  public static int notification_bg_low_normal = 2131232626;
  
  public static int notification_bg_low_pressed = 2131232627;
  
  public static int notification_bg_normal = 2131232628;
  
  public static int notification_bg_normal_pressed = 2131232629;
  
  public static int notification_icon_background = 2131232630;
  
  /**
   * Four consecutive values follow, 2131232633 to 2131232636.
   */
  public static int notification_template_icon_bg = 2131232633;
  
  public static int notification_template_icon_low_bg = 2131232634;
  
  public static int notification_tile_bg = 2131232635;
  
  public static int notify_panel_notification_icon_bg = 2131232636;
  
  public static int payment_success_lib_btn_back = 2131232645;
  
  /**
   * Three consecutive values follow, 2131232727 to 2131232729.
   */
  public static int rzp_loader_circle = 2131232727;
  
  public static int rzp_logo = 2131232728;
  
  public static int rzp_name_logo = 2131232729;
  
  public static int test_level_drawable = 2131232783;
  
  public static int tooltip_frame_dark = 2131232794;
  
  public static int tooltip_frame_light = 2131232795;
  
  /**
   * This is the largest value in the table, 2131232807. A field added after it keeps the rising
   * order only if its value is greater than this.
   */
  public static int view_background_rounded = 2131232807;
}
