/*
 * Copies int values from the R.drawable entries into public static int fields of the same names,
 * so other code can read them through DrawableResources. Each field is filled once, in declaration
 * order, when the class is first initialized. No field reads another, and no method touches them
 * afterwards. The fields are public and not final, so there is one copy of each that any code in
 * the process can read or reassign.
 */
package com.payu.socketverification;

/**
 * Turns off every compiler warning for the whole class, so warnings from fields added later will
 * not show either.
 */
@SuppressWarnings("all")
public final class DrawableResources {

  /**
   * The initializer copies the value once, when the class is initialized; a later change to
   * R.drawable.abc_ab_share_pack_mtrl_alpha does not reach this field, and removing that entry
   * stops this class from compiling.
   */
  public static int abc_ab_share_pack_mtrl_alpha = R.drawable.abc_ab_share_pack_mtrl_alpha;

  /**
   * The line wraps only for width; like every field here, the name matches its R.drawable entry
   * exactly, so mapping between the two needs no table.
   */
  public static int abc_action_bar_item_background_material =
      R.drawable.abc_action_bar_item_background_material;

  public static int abc_btn_borderless_material = R.drawable.abc_btn_borderless_material;

  public static int abc_btn_check_material = R.drawable.abc_btn_check_material;

  /**
   * These fields are not final, so they are not constant expressions and cannot be used as switch
   * case labels; compare values with if/else instead.
   */
  public static int abc_btn_check_material_anim = R.drawable.abc_btn_check_material_anim;

  /**
   * The _000 and _015 suffixes are just part of the entry names; nothing here computes or loops
   * over them, so each suffix needs its own explicit field.
   */
  public static int abc_btn_check_to_on_mtrl_000 = R.drawable.abc_btn_check_to_on_mtrl_000;

  public static int abc_btn_check_to_on_mtrl_015 = R.drawable.abc_btn_check_to_on_mtrl_015;

  public static int abc_btn_colored_material = R.drawable.abc_btn_colored_material;

  public static int abc_btn_default_mtrl_shape = R.drawable.abc_btn_default_mtrl_shape;

  public static int abc_btn_radio_material = R.drawable.abc_btn_radio_material;

  public static int abc_btn_radio_material_anim = R.drawable.abc_btn_radio_material_anim;

  public static int abc_btn_radio_to_on_mtrl_000 = R.drawable.abc_btn_radio_to_on_mtrl_000;

  public static int abc_btn_radio_to_on_mtrl_015 = R.drawable.abc_btn_radio_to_on_mtrl_015;

  /**
   * Java rejects two fields with the same name, so adding a second field for an entry that already
   * has one fails to compile rather than shadowing it.
   */
  public static int abc_btn_switch_to_on_mtrl_00001 = R.drawable.abc_btn_switch_to_on_mtrl_00001;

  public static int abc_btn_switch_to_on_mtrl_00012 = R.drawable.abc_btn_switch_to_on_mtrl_00012;

  public static int abc_cab_background_internal_bg = R.drawable.abc_cab_background_internal_bg;

  public static int abc_cab_background_top_material = R.drawable.abc_cab_background_top_material;

  public static int abc_cab_background_top_mtrl_alpha =
      R.drawable.abc_cab_background_top_mtrl_alpha;

  /**
   * Reading any field, this one included, first initializes the whole class, which runs every
   * initializer, not just the one being read.
   */
  public static int abc_control_background_material = R.drawable.abc_control_background_material;

  public static int abc_dialog_material_background = R.drawable.abc_dialog_material_background;

  public static int abc_edit_text_material = R.drawable.abc_edit_text_material;

  public static int abc_ic_ab_back_material = R.drawable.abc_ic_ab_back_material;

  public static int abc_ic_arrow_drop_right_black_24dp =
      R.drawable.abc_ic_arrow_drop_right_black_24dp;

  /**
   * The field is not final, so javac does not inline its value into callers; each read goes
   * through this static field at run time.
   */
  public static int abc_ic_clear_material = R.drawable.abc_ic_clear_material;

  public static int abc_ic_commit_search_api_mtrl_alpha =
      R.drawable.abc_ic_commit_search_api_mtrl_alpha;

  public static int abc_ic_go_search_api_material = R.drawable.abc_ic_go_search_api_material;

  public static int abc_ic_menu_copy_mtrl_am_alpha = R.drawable.abc_ic_menu_copy_mtrl_am_alpha;

  public static int abc_ic_menu_cut_mtrl_alpha = R.drawable.abc_ic_menu_cut_mtrl_alpha;

  public static int abc_ic_menu_overflow_material = R.drawable.abc_ic_menu_overflow_material;

  public static int abc_ic_menu_paste_mtrl_am_alpha = R.drawable.abc_ic_menu_paste_mtrl_am_alpha;

  public static int abc_ic_menu_selectall_mtrl_alpha = R.drawable.abc_ic_menu_selectall_mtrl_alpha;

  public static int abc_ic_menu_share_mtrl_alpha = R.drawable.abc_ic_menu_share_mtrl_alpha;

  public static int abc_ic_search_api_material = R.drawable.abc_ic_search_api_material;

  public static int abc_ic_voice_search_api_material = R.drawable.abc_ic_voice_search_api_material;

  public static int abc_item_background_holo_dark = R.drawable.abc_item_background_holo_dark;

  public static int abc_item_background_holo_light = R.drawable.abc_item_background_holo_light;

  /**
   * Entries are sorted alphabetically by name, so an existing entry can be found, and a duplicate
   * spotted, by its sorted position.
   */
  public static int abc_list_divider_material = R.drawable.abc_list_divider_material;

  public static int abc_list_divider_mtrl_alpha = R.drawable.abc_list_divider_mtrl_alpha;

  public static int abc_list_focused_holo = R.drawable.abc_list_focused_holo;

  public static int abc_list_longpressed_holo = R.drawable.abc_list_longpressed_holo;

  public static int abc_list_pressed_holo_dark = R.drawable.abc_list_pressed_holo_dark;

  public static int abc_list_pressed_holo_light = R.drawable.abc_list_pressed_holo_light;

  /**
   * Long names wrap onto a second line, but the field still holds one plain int copied from the
   * matching R.drawable entry.
   */
  public static int abc_list_selector_background_transition_holo_dark =
      R.drawable.abc_list_selector_background_transition_holo_dark;

  public static int abc_list_selector_background_transition_holo_light =
      R.drawable.abc_list_selector_background_transition_holo_light;

  public static int abc_list_selector_disabled_holo_dark =
      R.drawable.abc_list_selector_disabled_holo_dark;

  public static int abc_list_selector_disabled_holo_light =
      R.drawable.abc_list_selector_disabled_holo_light;

  public static int abc_list_selector_holo_dark = R.drawable.abc_list_selector_holo_dark;

  public static int abc_list_selector_holo_light = R.drawable.abc_list_selector_holo_light;

  /**
   * The field is public and writable, so assigning it changes the value every later reader in the
   * process sees; there is no per-instance copy.
   */
  public static int abc_menu_hardkey_panel_mtrl_mult =
      R.drawable.abc_menu_hardkey_panel_mtrl_mult;

  public static int abc_popup_background_mtrl_mult = R.drawable.abc_popup_background_mtrl_mult;

  public static int abc_ratingbar_indicator_material =
      R.drawable.abc_ratingbar_indicator_material;

  public static int abc_ratingbar_material = R.drawable.abc_ratingbar_material;

  public static int abc_ratingbar_small_material = R.drawable.abc_ratingbar_small_material;

  public static int abc_scrubber_control_off_mtrl_alpha =
      R.drawable.abc_scrubber_control_off_mtrl_alpha;

  public static int abc_scrubber_control_to_pressed_mtrl_000 =
      R.drawable.abc_scrubber_control_to_pressed_mtrl_000;

  public static int abc_scrubber_control_to_pressed_mtrl_005 =
      R.drawable.abc_scrubber_control_to_pressed_mtrl_005;

  public static int abc_scrubber_primary_mtrl_alpha = R.drawable.abc_scrubber_primary_mtrl_alpha;

  public static int abc_scrubber_track_mtrl_alpha = R.drawable.abc_scrubber_track_mtrl_alpha;

  public static int abc_seekbar_thumb_material = R.drawable.abc_seekbar_thumb_material;

  public static int abc_seekbar_tick_mark_material = R.drawable.abc_seekbar_tick_mark_material;

  public static int abc_seekbar_track_material = R.drawable.abc_seekbar_track_material;

  public static int abc_spinner_mtrl_am_alpha = R.drawable.abc_spinner_mtrl_am_alpha;

  /**
   * No constructor is declared, so Java supplies a public no-argument one; instances can be
   * created, but they hold no state because every field is static.
   */
  public static int abc_spinner_textfield_background_material =
      R.drawable.abc_spinner_textfield_background_material;

  public static int abc_switch_thumb_material = R.drawable.abc_switch_thumb_material;

  public static int abc_switch_track_mtrl_alpha = R.drawable.abc_switch_track_mtrl_alpha;

  public static int abc_tab_indicator_material = R.drawable.abc_tab_indicator_material;

  public static int abc_tab_indicator_mtrl_alpha = R.drawable.abc_tab_indicator_mtrl_alpha;

  public static int abc_text_cursor_material = R.drawable.abc_text_cursor_material;

  public static int abc_textfield_activated_mtrl_alpha =
      R.drawable.abc_textfield_activated_mtrl_alpha;

  public static int abc_textfield_default_mtrl_alpha =
      R.drawable.abc_textfield_default_mtrl_alpha;

  public static int abc_textfield_search_activated_mtrl_alpha =
      R.drawable.abc_textfield_search_activated_mtrl_alpha;

  public static int abc_textfield_search_default_mtrl_alpha =
      R.drawable.abc_textfield_search_default_mtrl_alpha;

  public static int abc_textfield_search_material = R.drawable.abc_textfield_search_material;

  /**
   * The value is whatever int R.drawable.abc_vector_test holds at initialization; nothing here
   * checks it, so readers get it unchanged.
   */
  public static int abc_vector_test = R.drawable.abc_vector_test;

  /**
   * Entries outside the abc_ prefix follow the same pattern, with the field holding only the
   * copied int and no other behavior.
   */
  public static int avd_hide_password = R.drawable.avd_hide_password;

  public static int avd_show_password = R.drawable.avd_show_password;

  public static int btn_checkbox_checked_mtrl = R.drawable.btn_checkbox_checked_mtrl;

  public static int btn_checkbox_checked_to_unchecked_mtrl_animation =
      R.drawable.btn_checkbox_checked_to_unchecked_mtrl_animation;

  public static int btn_checkbox_unchecked_mtrl = R.drawable.btn_checkbox_unchecked_mtrl;

  public static int btn_checkbox_unchecked_to_checked_mtrl_animation =
      R.drawable.btn_checkbox_unchecked_to_checked_mtrl_animation;

  public static int btn_radio_off_mtrl = R.drawable.btn_radio_off_mtrl;

  public static int btn_radio_off_to_on_mtrl_animation =
      R.drawable.btn_radio_off_to_on_mtrl_animation;

  public static int btn_radio_on_mtrl = R.drawable.btn_radio_on_mtrl;

  public static int btn_radio_on_to_off_mtrl_animation =
      R.drawable.btn_radio_on_to_off_mtrl_animation;

  /**
   * A typo on the right-hand side fails at compile time, while a typo in the field name only
   * renames the public field that callers must use.
   */
  public static int cb_edit_text = R.drawable.cb_edit_text;

  public static int design_fab_background = R.drawable.design_fab_background;

  public static int design_ic_visibility = R.drawable.design_ic_visibility;

  public static int design_ic_visibility_off = R.drawable.design_ic_visibility_off;

  public static int design_password_eye = R.drawable.design_password_eye;

  public static int design_snackbar_background = R.drawable.design_snackbar_background;

  public static int ic_clock_black_24dp = R.drawable.ic_clock_black_24dp;

  public static int ic_keyboard_black_24dp = R.drawable.ic_keyboard_black_24dp;

  public static int ic_m3_chip_check = R.drawable.ic_m3_chip_check;

  public static int ic_m3_chip_checked_circle = R.drawable.ic_m3_chip_checked_circle;

  public static int ic_m3_chip_close = R.drawable.ic_m3_chip_close;

  public static int ic_mtrl_checked_circle = R.drawable.ic_mtrl_checked_circle;

  public static int ic_mtrl_chip_checked_black = R.drawable.ic_mtrl_chip_checked_black;

  public static int ic_mtrl_chip_checked_circle = R.drawable.ic_mtrl_chip_checked_circle;

  public static int ic_mtrl_chip_close_circle = R.drawable.ic_mtrl_chip_close_circle;

  /**
   * The four l_icon entries are separate fields rather than an array, so code that picks one by
   * index has to map the index to a field itself.
   */
  public static int l_icon1 = R.drawable.l_icon1;

  public static int l_icon2 = R.drawable.l_icon2;

  public static int l_icon3 = R.drawable.l_icon3;

  public static int l_icon4 = R.drawable.l_icon4;

  public static int m3_appbar_background = R.drawable.m3_appbar_background;

  public static int m3_popupmenu_background_overlay = R.drawable.m3_popupmenu_background_overlay;

  public static int m3_radiobutton_ripple = R.drawable.m3_radiobutton_ripple;

  public static int m3_selection_control_ripple = R.drawable.m3_selection_control_ripple;

  public static int m3_tabs_background = R.drawable.m3_tabs_background;

  public static int m3_tabs_line_indicator = R.drawable.m3_tabs_line_indicator;

  public static int m3_tabs_rounded_line_indicator = R.drawable.m3_tabs_rounded_line_indicator;

  public static int m3_tabs_transparent_background = R.drawable.m3_tabs_transparent_background;

  /**
   * Initializers run from top to bottom, but none reads another field of this class, so reordering
   * the entries changes no value.
   */
  public static int material_cursor_drawable = R.drawable.material_cursor_drawable;

  public static int material_ic_calendar_black_24dp = R.drawable.material_ic_calendar_black_24dp;

  public static int material_ic_clear_black_24dp = R.drawable.material_ic_clear_black_24dp;

  public static int material_ic_edit_black_24dp = R.drawable.material_ic_edit_black_24dp;

  public static int material_ic_keyboard_arrow_left_black_24dp =
      R.drawable.material_ic_keyboard_arrow_left_black_24dp;

  public static int material_ic_keyboard_arrow_next_black_24dp =
      R.drawable.material_ic_keyboard_arrow_next_black_24dp;

  public static int material_ic_keyboard_arrow_previous_black_24dp =
      R.drawable.material_ic_keyboard_arrow_previous_black_24dp;

  public static int material_ic_keyboard_arrow_right_black_24dp =
      R.drawable.material_ic_keyboard_arrow_right_black_24dp;

  public static int material_ic_menu_arrow_down_black_24dp =
      R.drawable.material_ic_menu_arrow_down_black_24dp;

  public static int material_ic_menu_arrow_up_black_24dp =
      R.drawable.material_ic_menu_arrow_up_black_24dp;

  public static int mtrl_dialog_background = R.drawable.mtrl_dialog_background;

  public static int mtrl_dropdown_arrow = R.drawable.mtrl_dropdown_arrow;

  public static int mtrl_ic_arrow_drop_down = R.drawable.mtrl_ic_arrow_drop_down;

  public static int mtrl_ic_arrow_drop_up = R.drawable.mtrl_ic_arrow_drop_up;

  public static int mtrl_ic_cancel = R.drawable.mtrl_ic_cancel;

  public static int mtrl_ic_error = R.drawable.mtrl_ic_error;

  /**
   * The class is final, so no subclass can declare a field that hides these; DrawableResources.x
   * always refers to this exact static field.
   */
  public static int mtrl_navigation_bar_item_background =
      R.drawable.mtrl_navigation_bar_item_background;

  public static int mtrl_popupmenu_background = R.drawable.mtrl_popupmenu_background;

  public static int mtrl_popupmenu_background_overlay =
      R.drawable.mtrl_popupmenu_background_overlay;

  public static int mtrl_tabs_default_indicator = R.drawable.mtrl_tabs_default_indicator;

  public static int navigation_empty_icon = R.drawable.navigation_empty_icon;

  public static int notification_action_background = R.drawable.notification_action_background;

  /**
   * notification_bg and the low, normal and pressed entries after it are independent values;
   * nothing here links them, so each is kept in step with R.drawable on its own.
   */
  public static int notification_bg = R.drawable.notification_bg;

  public static int notification_bg_low = R.drawable.notification_bg_low;

  public static int notification_bg_low_normal = R.drawable.notification_bg_low_normal;

  public static int notification_bg_low_pressed = R.drawable.notification_bg_low_pressed;

  public static int notification_bg_normal = R.drawable.notification_bg_normal;

  public static int notification_bg_normal_pressed = R.drawable.notification_bg_normal_pressed;

  public static int notification_icon_background = R.drawable.notification_icon_background;

  public static int notification_template_icon_bg = R.drawable.notification_template_icon_bg;

  public static int notification_template_icon_low_bg =
      R.drawable.notification_template_icon_low_bg;

  public static int notification_tile_bg = R.drawable.notification_tile_bg;

  public static int notify_panel_notification_icon_bg =
      R.drawable.notify_panel_notification_icon_bg;

  /**
   * shape_progress sits between the notify_ and tooltip_ entries to keep the alphabetical order;
   * it is an ordinary copied value like the rest.
   */
  public static int shape_progress = R.drawable.shape_progress;

  public static int tooltip_frame_dark = R.drawable.tooltip_frame_dark;

  /**
   * This is the last entry; the class has no methods, so all it does is run the field initializers
   * above.
   */
  public static int tooltip_frame_light = R.drawable.tooltip_frame_light;
}
