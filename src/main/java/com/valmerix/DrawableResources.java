/*
 * Copies drawable resource IDs from the generated R.drawable class into public static int fields
 * of the same names, so other code can read them through this class. The JVM runs every
 * initializer once, in declaration order, when the class is first initialized. No method reads or
 * transforms the values. The fields are not final, so any code can reassign one, and every later
 * read then sees the new value instead of the R.drawable one. Because they are not compile-time
 * constants, readers fetch each field at run time rather than having the value inlined into their
 * own code.
 */
package com.valmerix;

/**
 * Being final, the class cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, but an instance adds nothing because every member is static.
 */
public final class DrawableResources {
  /**
   * Each value is an integer resource ID, not a loaded image. Turning it into a drawable still
   * takes a platform resource lookup through a Context or Resources object.
   */
  public static int add_exam_shadow = R.drawable.add_exam_shadow;

  public static int alarm_clock = R.drawable.alarm_clock;

  /**
   * Animation-named entries are stored as the same plain int as shapes and icons, and the class
   * keeps no record of resource kind. Code that uses one must already know what kind of drawable
   * it expects.
   */
  public static int anim_fade_in_out = R.drawable.anim_fade_in_out;

  public static int anim_rotate = R.drawable.anim_rotate;

  public static int anim_slide_down = R.drawable.anim_slide_down;

  public static int anim_up_to_down = R.drawable.anim_up_to_down;

  public static int answer_selector = R.drawable.answer_selector;

  public static int answer_selector_dark = R.drawable.answer_selector_dark;

  public static int answer_selector_sev_day = R.drawable.answer_selector_sev_day;

  public static int apply_coupon = R.drawable.apply_coupon;

  public static int arrow_down_smooth_blackblue = R.drawable.arrow_down_smooth_blackblue;

  public static int arrow_selector = R.drawable.arrow_selector;

  public static int arrow_selector_white = R.drawable.arrow_selector_white;

  public static int artwork = R.drawable.artwork;

  public static int background_7day_challenge = R.drawable.background_7day_challenge;

  public static int background_filled_number = R.drawable.background_filled_number;

  public static int background_firstday = R.drawable.background_firstday;

  public static int background_light_blue_8dp = R.drawable.background_light_blue_8dp;

  public static int background_reactivate = R.drawable.background_reactivate;

  public static int background_singleday = R.drawable.background_singleday;

  public static int background_watch_corners = R.drawable.background_watch_corners;

  public static int background_watch_tab_corners = R.drawable.background_watch_tab_corners;

  public static int banner_bg = R.drawable.banner_bg;

  public static int banner_lyt_blue_bg = R.drawable.banner_lyt_blue_bg;

  public static int bg_5dp_lightblue = R.drawable.bg_5dp_lightblue;

  public static int bg_apply_button = R.drawable.bg_apply_button;

  public static int bg_card_practice = R.drawable.bg_card_practice;

  public static int bg_circle = R.drawable.bg_circle;

  public static int bg_circle_icon = R.drawable.bg_circle_icon;

  public static int bg_circle_icon_white = R.drawable.bg_circle_icon_white;

  public static int bg_circle_light_grey = R.drawable.bg_circle_light_grey;

  public static int bg_circle_red = R.drawable.bg_circle_red;

  public static int bg_circle_white = R.drawable.bg_circle_white;

  public static int bg_gray = R.drawable.bg_gray;

  public static int bg_light_blue_borderless = R.drawable.bg_light_blue_borderless;

  public static int bg_rounded_corner_green_8dp = R.drawable.bg_rounded_corner_green_8dp;

  public static int bg_yellow_border = R.drawable.bg_yellow_border;

  public static int black_border_with_white = R.drawable.black_border_with_white;

  public static int blue_bg_selector = R.drawable.blue_bg_selector;

  public static int blue_bg_selector_darkmode = R.drawable.blue_bg_selector_darkmode;

  public static int blue_bg_selector_new = R.drawable.blue_bg_selector_new;

  public static int blue_bg_selector_seven_day_chall = R.drawable.blue_bg_selector_seven_day_chall;

  public static int blue_border_selector_white_bg = R.drawable.blue_border_selector_white_bg;

  public static int blue_border_whitecard = R.drawable.blue_border_whitecard;

  public static int blue_border_with_white = R.drawable.blue_border_with_white;

  public static int blue_border_with_white_new = R.drawable.blue_border_with_white_new;

  public static int blue_border_with_white_white_bg = R.drawable.blue_border_with_white_white_bg;

  public static int blue_button_selector = R.drawable.blue_button_selector;

  public static int blue_button_selector2 = R.drawable.blue_button_selector2;

  public static int blue_button_selector5 = R.drawable.blue_button_selector5;

  public static int blue_button_selector6 = R.drawable.blue_button_selector6;

  public static int blue_button_selector_with_grey_infinity = R.drawable.blue_button_selector_with_grey_infinity;

  public static int blue_fill_selected_corner = R.drawable.blue_fill_selected_corner;

  public static int blue_grey_border_with_white = R.drawable.blue_grey_border_with_white;

  public static int blue_radio_button_selector = R.drawable.blue_radio_button_selector;

  public static int blue_rectangle = R.drawable.blue_rectangle;

  /**
   * The field name must match the R.drawable entry exactly, however it is spelled. If that entry
   * is renamed or removed, this line stops compiling until it is updated.
   */
  public static int blurrrrrred = R.drawable.blurrrrrred;

  public static int border_2dp_fill_blue = R.drawable.border_2dp_fill_blue;

  public static int border_blue_8dp = R.drawable.border_blue_8dp;

  public static int border_dark_grey = R.drawable.border_dark_grey;

  public static int border_dark_grey_4dp = R.drawable.border_dark_grey_4dp;

  public static int border_day = R.drawable.border_day;

  public static int border_gray = R.drawable.border_gray;

  public static int border_grey_20dp = R.drawable.border_grey_20dp;

  public static int border_light_grey = R.drawable.border_light_grey;

  public static int border_light_grey2 = R.drawable.border_light_grey2;

  public static int border_light_grey2_new = R.drawable.border_light_grey2_new;

  public static int border_light_grey3 = R.drawable.border_light_grey3;

  public static int border_light_grey4 = R.drawable.border_light_grey4;

  public static int border_night = R.drawable.border_night;

  public static int border_orange1 = R.drawable.border_orange1;

  public static int border_orange2 = R.drawable.border_orange2;

  public static int border_quora_gray = R.drawable.border_quora_gray;

  public static int border_rec_green = R.drawable.border_rec_green;

  public static int border_rec_red = R.drawable.border_rec_red;

  public static int border_rec_yellown = R.drawable.border_rec_yellown;

  public static int bottom_ad_new_corner = R.drawable.bottom_ad_new_corner;

  public static int bottom_sheet_new_background = R.drawable.bottom_sheet_new_background;

  public static int btn_blue_8r = R.drawable.btn_blue_8r;

  public static int btn_common_rounded_corner_blue_4 = R.drawable.btn_common_rounded_corner_blue_4;

  public static int btn_common_rounded_corner_blue_only_4 = R.drawable.btn_common_rounded_corner_blue_only_4;

  public static int btn_common_rounded_corner_grey_4 = R.drawable.btn_common_rounded_corner_grey_4;

  public static int btn_grey_8r = R.drawable.btn_grey_8r;

  public static int btn_round_corn_sev_day = R.drawable.btn_round_corn_sev_day;

  public static int btn_rounded_4px_light_blue = R.drawable.btn_rounded_4px_light_blue;

  public static int btn_rounded_blue_white = R.drawable.btn_rounded_blue_white;

  public static int btn_rounded_corner = R.drawable.btn_rounded_corner;

  public static int btn_rounded_corner_4_blue_only = R.drawable.btn_rounded_corner_4_blue_only;

  public static int btn_rounded_corner_5dp_white_white = R.drawable.btn_rounded_corner_5dp_white_white;

  public static int btn_rounded_corner_blue_border_2dp = R.drawable.btn_rounded_corner_blue_border_2dp;

  public static int btn_rounded_transparent_corner_blue_border_4dp = R.drawable.btn_rounded_transparent_corner_blue_border_4dp;

  public static int button_background_white_white = R.drawable.button_background_white_white;

  public static int button_lower_rounded_corner_blue_5dp = R.drawable.button_lower_rounded_corner_blue_5dp;

  public static int button_rounded_black_4dp = R.drawable.button_rounded_black_4dp;

  public static int button_rounded_blue = R.drawable.button_rounded_blue;

  public static int button_rounded_blue_bg = R.drawable.button_rounded_blue_bg;

  public static int button_rounded_blue_gray_white_bg = R.drawable.button_rounded_blue_gray_white_bg;

  public static int button_rounded_card = R.drawable.button_rounded_card;

  public static int button_rounded_corner_black = R.drawable.button_rounded_corner_black;

  public static int button_rounded_corner_blue_5dp = R.drawable.button_rounded_corner_blue_5dp;

  public static int button_rounded_corner_blue_black_5dp = R.drawable.button_rounded_corner_blue_black_5dp;

  public static int button_rounded_corner_blue_border_5dp = R.drawable.button_rounded_corner_blue_border_5dp;

  public static int button_rounded_corner_blue_right_5dp = R.drawable.button_rounded_corner_blue_right_5dp;

  public static int button_rounded_corner_golden_2dp = R.drawable.button_rounded_corner_golden_2dp;

  public static int button_rounded_corner_golder_border_4dp = R.drawable.button_rounded_corner_golder_border_4dp;

  public static int button_rounded_corner_gray_dark = R.drawable.button_rounded_corner_gray_dark;

  public static int button_rounded_corner_grey_border_5dp = R.drawable.button_rounded_corner_grey_border_5dp;

  public static int button_rounded_corner_grey_border_5dp_new = R.drawable.button_rounded_corner_grey_border_5dp_new;

  public static int button_rounded_corner_grey_light = R.drawable.button_rounded_corner_grey_light;

  public static int button_rounded_corner_grey_light_5dp = R.drawable.button_rounded_corner_grey_light_5dp;

  public static int button_rounded_corner_night_mode_blue_5dp = R.drawable.button_rounded_corner_night_mode_blue_5dp;

  public static int button_rounded_corner_orange = R.drawable.button_rounded_corner_orange;

  public static int button_rounded_corner_pink_only_share = R.drawable.button_rounded_corner_pink_only_share;

  public static int button_rounded_corner_pink_share = R.drawable.button_rounded_corner_pink_share;

  public static int button_rounded_corner_red = R.drawable.button_rounded_corner_red;

  public static int button_rounded_corner_red_new = R.drawable.button_rounded_corner_red_new;

  public static int button_rounded_corner_skyblue_fillcolor = R.drawable.button_rounded_corner_skyblue_fillcolor;

  public static int button_rounded_corner_skyblue_share = R.drawable.button_rounded_corner_skyblue_share;

  public static int button_rounded_corner_white = R.drawable.button_rounded_corner_white;

  public static int button_rounded_corner_white_10dp = R.drawable.button_rounded_corner_white_10dp;

  public static int button_rounded_corner_white_black = R.drawable.button_rounded_corner_white_black;

  public static int button_rounded_corner_white_black_only = R.drawable.button_rounded_corner_white_black_only;

  public static int button_rounded_corner_white_new = R.drawable.button_rounded_corner_white_new;

  public static int button_rounded_corner_white_share = R.drawable.button_rounded_corner_white_share;

  public static int button_rounded_corner_yello_share = R.drawable.button_rounded_corner_yello_share;

  public static int button_rounded_corner_yellow_share = R.drawable.button_rounded_corner_yellow_share;

  public static int button_rounded_gray = R.drawable.button_rounded_gray;

  public static int button_rounded_green_number = R.drawable.button_rounded_green_number;

  public static int button_rounded_off_white = R.drawable.button_rounded_off_white;

  public static int button_rounded_only_blue = R.drawable.button_rounded_only_blue;

  public static int button_rounded_orange_8dp = R.drawable.button_rounded_orange_8dp;

  public static int button_rounded_orange_number = R.drawable.button_rounded_orange_number;

  public static int button_rounded_red_number = R.drawable.button_rounded_red_number;

  public static int button_rounded_upgrade_infinity_bg_8dp = R.drawable.button_rounded_upgrade_infinity_bg_8dp;

  public static int button_rounded_white = R.drawable.button_rounded_white;

  public static int button_selector_grey_blue = R.drawable.button_selector_grey_blue;

  public static int button_with_curved_borders_white_less = R.drawable.button_with_curved_borders_white_less;

  public static int cap_course_new = R.drawable.cap_course_new;

  public static int card_ciew_round_corner_4dp = R.drawable.card_ciew_round_corner_4dp;

  public static int card_radius_8dp = R.drawable.card_radius_8dp;

  public static int card_radius_8dp_blue = R.drawable.card_radius_8dp_blue;

  public static int cart_icon_selector = R.drawable.cart_icon_selector;

  public static int cat_icon_bg = R.drawable.cat_icon_bg;

  public static int change_lang_new = R.drawable.change_lang_new;

  public static int chb_yellow = R.drawable.chb_yellow;

  public static int check_box_selector = R.drawable.check_box_selector;

  public static int checkbox_border = R.drawable.checkbox_border;

  public static int checkbox_yellow = R.drawable.checkbox_yellow;

  public static int checkmark_new = R.drawable.checkmark_new;

  public static int circle_gray_border_e6e6 = R.drawable.circle_gray_border_e6e6;

  public static int circle_gray_white_border = R.drawable.circle_gray_white_border;

  public static int circle_grey_border = R.drawable.circle_grey_border;

  public static int circle_grey_border_2dpstroke = R.drawable.circle_grey_border_2dpstroke;

  public static int circle_selector = R.drawable.circle_selector;

  public static int circle_step_sucess = R.drawable.circle_step_sucess;

  public static int circle_step_three = R.drawable.circle_step_three;

  public static int circle_step_two = R.drawable.circle_step_two;

  public static int circular_progress = R.drawable.circular_progress;

  public static int close_seven_day = R.drawable.close_seven_day;

  public static int coupon_bg_corners = R.drawable.coupon_bg_corners;

  public static int coupon_button_corners = R.drawable.coupon_button_corners;

  public static int course_noti = R.drawable.course_noti;

  public static int custom_progress_bar_circular = R.drawable.custom_progress_bar_circular;

  public static int custom_progress_bar_circular2 = R.drawable.custom_progress_bar_circular2;

  public static int custom_progress_bar_horizontal = R.drawable.custom_progress_bar_horizontal;

  public static int custom_progress_bar_horizontal2 = R.drawable.custom_progress_bar_horizontal2;

  public static int dark_blue_8dp_radius = R.drawable.dark_blue_8dp_radius;

  public static int dashed_line = R.drawable.dashed_line;

  public static int dialog_background = R.drawable.dialog_background;

  public static int difficulty_selector = R.drawable.difficulty_selector;

  public static int divider_gray_horizontal = R.drawable.divider_gray_horizontal;

  public static int divider_gray_light_vertical = R.drawable.divider_gray_light_vertical;

  public static int divider_gray_light_vertical_withpadding = R.drawable.divider_gray_light_vertical_withpadding;

  public static int divider_gray_vertical = R.drawable.divider_gray_vertical;

  public static int divider_gray_vertical_both = R.drawable.divider_gray_vertical_both;

  public static int docs_vids_viewed_new = R.drawable.docs_vids_viewed_new;

  public static int document_noti = R.drawable.document_noti;

  public static int dot_selector = R.drawable.dot_selector;

  public static int download_five = R.drawable.download_five;

  public static int download_four = R.drawable.download_four;

  public static int download_one = R.drawable.download_one;

  public static int download_three = R.drawable.download_three;

  public static int download_two = R.drawable.download_two;

  public static int dummy_image = R.drawable.dummy_image;

  public static int edit_profile_new_pen_icon = R.drawable.edit_profile_new_pen_icon;

  public static int edit_text_rounded_corner_white = R.drawable.edit_text_rounded_corner_white;

  public static int end_quiz_item_bg = R.drawable.end_quiz_item_bg;

  public static int expire_small = R.drawable.expire_small;

  public static int feed_icon_selector = R.drawable.feed_icon_selector;

  public static int female_selector = R.drawable.female_selector;

  public static int fire_longest_streak = R.drawable.fire_longest_streak;

  public static int gift_comp_payment_one = R.drawable.gift_comp_payment_one;

  public static int gift_cong_top_img = R.drawable.gift_cong_top_img;

  public static int gift_share_link = R.drawable.gift_share_link;

  public static int gift_two_person_large = R.drawable.gift_two_person_large;

  public static int glowing_bulb = R.drawable.glowing_bulb;

  public static int gradient_bg_saving = R.drawable.gradient_bg_saving;

  public static int gradient_bg_upgrade = R.drawable.gradient_bg_upgrade;

  public static int gradient_black = R.drawable.gradient_black;

  public static int gradient_blue_bg = R.drawable.gradient_blue_bg;

  public static int gradient_blue_linear = R.drawable.gradient_blue_linear;

  public static int gradient_blue_toolbar = R.drawable.gradient_blue_toolbar;

  public static int gradient_dark_blue = R.drawable.gradient_dark_blue;

  public static int gradient_moneyback_dialog = R.drawable.gradient_moneyback_dialog;

  public static int gradient_refer_earn = R.drawable.gradient_refer_earn;

  public static int gradient_sarvey_block = R.drawable.gradient_sarvey_block;

  public static int gradient_scholarship = R.drawable.gradient_scholarship;

  public static int gradient_survey_infinity = R.drawable.gradient_survey_infinity;

  public static int gradient_white_light = R.drawable.gradient_white_light;

  public static int gradient_white_light_new = R.drawable.gradient_white_light_new;

  public static int gray_border_with_blue = R.drawable.gray_border_with_blue;

  public static int gray_light_blue_bg_4dp = R.drawable.gray_light_blue_bg_4dp;

  public static int gray_light_border_circular = R.drawable.gray_light_border_circular;

  public static int gray_light_border_with_light_grey = R.drawable.gray_light_border_with_light_grey;

  public static int gray_light_border_with_white_and_black_only = R.drawable.gray_light_border_with_white_and_black_only;

  public static int gray_light_border_with_white_black_2dp = R.drawable.gray_light_border_with_white_black_2dp;

  public static int gray_light_border_with_white_black_8dp = R.drawable.gray_light_border_with_white_black_8dp;

  public static int gray_light_border_with_white_new = R.drawable.gray_light_border_with_white_new;

  public static int gray_light_border_with_white_new_white = R.drawable.gray_light_border_with_white_new_white;

  public static int gray_rectangale = R.drawable.gray_rectangale;

  public static int gray_rounded_corner = R.drawable.gray_rounded_corner;

  public static int gray_very_light_border_2dp_with_white = R.drawable.gray_very_light_border_2dp_with_white;

  public static int gray_very_light_border_with_white_new = R.drawable.gray_very_light_border_with_white_new;

  public static int green_border = R.drawable.green_border;

  public static int green_border_new = R.drawable.green_border_new;

  public static int grey_bg_selector = R.drawable.grey_bg_selector;

  public static int grey_blue_selector = R.drawable.grey_blue_selector;

  public static int grey_border_with_white = R.drawable.grey_border_with_white;

  public static int grey_border_with_white_selectable = R.drawable.grey_border_with_white_selectable;

  public static int grey_box_fill = R.drawable.grey_box_fill;

  public static int grey_outline_rounded = R.drawable.grey_outline_rounded;

  public static int grey_to_red_selector = R.drawable.grey_to_red_selector;

  public static int grey_view = R.drawable.grey_view;

  public static int group_noti = R.drawable.group_noti;

  public static int hand_click = R.drawable.hand_click;

  public static int helper_overlay = R.drawable.helper_overlay;

  public static int home_selector = R.drawable.home_selector;

  public static int ic_1to12_without_text = R.drawable.ic_1to12_without_text;

  public static int ic_200_off = R.drawable.ic_200_off;

  public static int ic_500_test = R.drawable.ic_500_test;

  public static int ic__flag_report = R.drawable.ic__flag_report;

  public static int ic_accuracy = R.drawable.ic_accuracy;

  public static int ic_add_black_22dp = R.drawable.ic_add_black_22dp;

  public static int ic_add_black_24dp = R.drawable.ic_add_black_24dp;

  public static int ic_add_calender_light = R.drawable.ic_add_calender_light;

  public static int ic_add_calender_night = R.drawable.ic_add_calender_night;

  public static int ic_add_calender_normal = R.drawable.ic_add_calender_normal;

  public static int ic_add_calender_normal_new = R.drawable.ic_add_calender_normal_new;

  public static int ic_add_class_new = R.drawable.ic_add_class_new;

  public static int ic_add_grey = R.drawable.ic_add_grey;

  public static int ic_add_user = R.drawable.ic_add_user;

  public static int ic_add_white_24dp = R.drawable.ic_add_white_24dp;

  public static int ic_ai_based = R.drawable.ic_ai_based;

  public static int ic_airtel = R.drawable.ic_airtel;

  public static int ic_all_anaylisis = R.drawable.ic_all_anaylisis;

  public static int ic_all_exams = R.drawable.ic_all_exams;

  public static int ic_amazon_pay = R.drawable.ic_amazon_pay;

  public static int ic_analysis_doc = R.drawable.ic_analysis_doc;

  public static int ic_answer_01 = R.drawable.ic_answer_01;

  public static int ic_answer_new = R.drawable.ic_answer_new;

  public static int ic_answer_this = R.drawable.ic_answer_this;

  public static int ic_applause = R.drawable.ic_applause;

  public static int ic_appointment_book_new = R.drawable.ic_appointment_book_new;

  public static int ic_arrow_back_white_24dp = R.drawable.ic_arrow_back_white_24dp;

  public static int ic_arrow_down = R.drawable.ic_arrow_down;

  public static int ic_arrow_down_analysis_black = R.drawable.ic_arrow_down_analysis_black;

  public static int ic_arrow_down_analysis_white = R.drawable.ic_arrow_down_analysis_white;

  public static int ic_arrow_down_black_infinity = R.drawable.ic_arrow_down_black_infinity;

  public static int ic_arrow_down_blue = R.drawable.ic_arrow_down_blue;

  public static int ic_arrow_down_blue_white = R.drawable.ic_arrow_down_blue_white;

  public static int ic_arrow_down_explore_grey = R.drawable.ic_arrow_down_explore_grey;

  public static int ic_arrow_down_grey = R.drawable.ic_arrow_down_grey;

  public static int ic_arrow_down_light = R.drawable.ic_arrow_down_light;

  public static int ic_arrow_down_orange = R.drawable.ic_arrow_down_orange;

  public static int ic_arrow_forward_black_18dp = R.drawable.ic_arrow_forward_black_18dp;

  public static int ic_arrow_forward_blue_24dp = R.drawable.ic_arrow_forward_blue_24dp;

  public static int ic_arrow_forward_white_14dp = R.drawable.ic_arrow_forward_white_14dp;

  public static int ic_arrow_forward_white_18dp = R.drawable.ic_arrow_forward_white_18dp;

  public static int ic_arrow_forward_white_24dp = R.drawable.ic_arrow_forward_white_24dp;

  public static int ic_arrow_next_blue_new = R.drawable.ic_arrow_next_blue_new;

  public static int ic_arrow_next_grey = R.drawable.ic_arrow_next_grey;

  public static int ic_arrow_next_grey2 = R.drawable.ic_arrow_next_grey2;

  /**
   * This field and ic_arrow_next_grey2 read two separate R.drawable entries. One cannot stand in
   * for the other just because the names look alike.
   */
  public static int ic_arrow_next_grey_2 = R.drawable.ic_arrow_next_grey_2;

  public static int ic_arrow_next_orange = R.drawable.ic_arrow_next_orange;

  public static int ic_arrow_right = R.drawable.ic_arrow_right;

  public static int ic_arrow_timeline = R.drawable.ic_arrow_timeline;

  public static int ic_arrow_up_2 = R.drawable.ic_arrow_up_2;

  public static int ic_arrow_up_blue = R.drawable.ic_arrow_up_blue;

  public static int ic_arrow_up_gray = R.drawable.ic_arrow_up_gray;

  public static int ic_arrow_up_infinity = R.drawable.ic_arrow_up_infinity;

  public static int ic_ask_01 = R.drawable.ic_ask_01;

  public static int ic_ask_a_question = R.drawable.ic_ask_a_question;

  /**
   * The plain, dark_mode and light_mode variants here each hold their own ID. Nothing in this
   * class picks one by theme, so the caller has to choose which field to read.
   */
  public static int ic_ask_a_question_dark_mode = R.drawable.ic_ask_a_question_dark_mode;

  public static int ic_ask_a_question_light_mode = R.drawable.ic_ask_a_question_light_mode;

  public static int ic_ask_doubt = R.drawable.ic_ask_doubt;

  public static int ic_ask_new = R.drawable.ic_ask_new;

  public static int ic_ask_someone_else_infinity = R.drawable.ic_ask_someone_else_infinity;

  public static int ic_ask_someone_infinity = R.drawable.ic_ask_someone_infinity;

  public static int ic_attempperc = R.drawable.ic_attempperc;

  public static int ic_attempt_perc = R.drawable.ic_attempt_perc;

  public static int ic_attempt_test = R.drawable.ic_attempt_test;

  public static int ic_attempted_questions = R.drawable.ic_attempted_questions;

  public static int ic_attempts_on_tests = R.drawable.ic_attempts_on_tests;

  public static int ic_author = R.drawable.ic_author;

  public static int ic_author_2 = R.drawable.ic_author_2;

  public static int ic_author_new = R.drawable.ic_author_new;

  public static int ic_average = R.drawable.ic_average;

  public static int ic_average_time = R.drawable.ic_average_time;

  public static int ic_average_time_new = R.drawable.ic_average_time_new;

  public static int ic_avgtimeperq = R.drawable.ic_avgtimeperq;

  public static int ic_back_black_new = R.drawable.ic_back_black_new;

  public static int ic_back_black_only = R.drawable.ic_back_black_only;

  public static int ic_back_gray = R.drawable.ic_back_gray;

  public static int ic_back_new = R.drawable.ic_back_new;

  public static int ic_back_popup = R.drawable.ic_back_popup;

  public static int ic_back_screen = R.drawable.ic_back_screen;

  public static int ic_back_white = R.drawable.ic_back_white;

  public static int ic_bajaj_pay = R.drawable.ic_bajaj_pay;

  public static int ic_banner_access_paas = R.drawable.ic_banner_access_paas;

  public static int ic_banner_girl = R.drawable.ic_banner_girl;

  public static int ic_best_value = R.drawable.ic_best_value;

  public static int ic_beta = R.drawable.ic_beta;

  public static int ic_bg_lockedcontent = R.drawable.ic_bg_lockedcontent;

  public static int ic_big_calendar = R.drawable.ic_big_calendar;

  public static int ic_black_tick_small = R.drawable.ic_black_tick_small;

  public static int ic_blue_marked = R.drawable.ic_blue_marked;

  public static int ic_blur_filter = R.drawable.ic_blur_filter;

  public static int ic_book_info = R.drawable.ic_book_info;

  public static int ic_bookmark = R.drawable.ic_bookmark;

  public static int ic_bookmark_blue = R.drawable.ic_bookmark_blue;

  public static int ic_bookmark_content_20dp = R.drawable.ic_bookmark_content_20dp;

  public static int ic_bookmark_filled_20dp = R.drawable.ic_bookmark_filled_20dp;

  public static int ic_bookmark_filled_white_20dp = R.drawable.ic_bookmark_filled_white_20dp;

  public static int ic_bookmark_saved = R.drawable.ic_bookmark_saved;

  public static int ic_books_image = R.drawable.ic_books_image;

  public static int ic_brain = R.drawable.ic_brain;

  public static int ic_bronze_medal = R.drawable.ic_bronze_medal;

  public static int ic_bulb_failed_grey = R.drawable.ic_bulb_failed_grey;

  public static int ic_bulb_infinity = R.drawable.ic_bulb_infinity;

  public static int ic_bulb_success = R.drawable.ic_bulb_success;

  public static int ic_bullet_points_start = R.drawable.ic_bullet_points_start;

  public static int ic_cart = R.drawable.ic_cart;

  public static int ic_cart_new = R.drawable.ic_cart_new;

  public static int ic_cart_selected = R.drawable.ic_cart_selected;

  public static int ic_cash_paytm = R.drawable.ic_cash_paytm;

  public static int ic_change_class_new = R.drawable.ic_change_class_new;

  public static int ic_change_currency_infinity = R.drawable.ic_change_currency_infinity;

  public static int ic_change_exam_nav = R.drawable.ic_change_exam_nav;

  public static int ic_change_language_edit = R.drawable.ic_change_language_edit;

  public static int ic_change_password_edit = R.drawable.ic_change_password_edit;

  public static int ic_chapter = R.drawable.ic_chapter;

  public static int ic_chat_2 = R.drawable.ic_chat_2;

  public static int ic_check_2 = R.drawable.ic_check_2;

  public static int ic_check_green = R.drawable.ic_check_green;

  public static int ic_checkbox = R.drawable.ic_checkbox;

  public static int ic_checkbox_2 = R.drawable.ic_checkbox_2;

  public static int ic_checked = R.drawable.ic_checked;

  public static int ic_checkmark_25dp = R.drawable.ic_checkmark_25dp;

  public static int ic_checkmark_red = R.drawable.ic_checkmark_red;

  public static int ic_circle_blue = R.drawable.ic_circle_blue;

  public static int ic_circle_grey = R.drawable.ic_circle_grey;

  public static int ic_class1to12_image = R.drawable.ic_class1to12_image;

  public static int ic_clock = R.drawable.ic_clock;

  public static int ic_close_black_24dp = R.drawable.ic_close_black_24dp;

  public static int ic_close_black_30dp = R.drawable.ic_close_black_30dp;

  public static int ic_close_blue = R.drawable.ic_close_blue;

  public static int ic_close_gray = R.drawable.ic_close_gray;

  public static int ic_close_gray_24dp = R.drawable.ic_close_gray_24dp;

  public static int ic_close_light = R.drawable.ic_close_light;

  public static int ic_close_light_24dp = R.drawable.ic_close_light_24dp;

  public static int ic_close_new_18dp = R.drawable.ic_close_new_18dp;

  public static int ic_close_white_18dp = R.drawable.ic_close_white_18dp;

  public static int ic_close_white_24dp = R.drawable.ic_close_white_24dp;

  public static int ic_collapse = R.drawable.ic_collapse;

  public static int ic_comparison_topper = R.drawable.ic_comparison_topper;

  public static int ic_compass = R.drawable.ic_compass;

  public static int ic_compete_with_friend = R.drawable.ic_compete_with_friend;

  public static int ic_completed_task = R.drawable.ic_completed_task;

  public static int ic_confetti_getstarted = R.drawable.ic_confetti_getstarted;

  public static int ic_congo = R.drawable.ic_congo;

  public static int ic_contacts = R.drawable.ic_contacts;

  public static int ic_content_shared = R.drawable.ic_content_shared;

  public static int ic_continue_learning = R.drawable.ic_continue_learning;

  public static int ic_copy_new = R.drawable.ic_copy_new;

  public static int ic_correct = R.drawable.ic_correct;

  public static int ic_correct_01 = R.drawable.ic_correct_01;

  public static int ic_correct_answers = R.drawable.ic_correct_answers;

  public static int ic_correct_answers_01 = R.drawable.ic_correct_answers_01;

  public static int ic_correct_answers_new = R.drawable.ic_correct_answers_new;

  public static int ic_correct_blue = R.drawable.ic_correct_blue;

  public static int ic_correct_incorrec = R.drawable.ic_correct_incorrec;

  public static int ic_correct_incorrect_questions = R.drawable.ic_correct_incorrect_questions;

  public static int ic_correct_toast = R.drawable.ic_correct_toast;

  public static int ic_country = R.drawable.ic_country;

  public static int ic_coupon = R.drawable.ic_coupon;

  public static int ic_coupon_box = R.drawable.ic_coupon_box;

  public static int ic_course = R.drawable.ic_course;

  public static int ic_course_analysis_bg = R.drawable.ic_course_analysis_bg;

  public static int ic_course_cleaning = R.drawable.ic_course_cleaning;

  public static int ic_course_created = R.drawable.ic_course_created;

  public static int ic_course_enrolled = R.drawable.ic_course_enrolled;

  public static int ic_course_get_started = R.drawable.ic_course_get_started;

  public static int ic_courses_learn = R.drawable.ic_courses_learn;

  public static int ic_courses_learn_shadow = R.drawable.ic_courses_learn_shadow;

  public static int ic_courses_new = R.drawable.ic_courses_new;

  public static int ic_courses_new_white = R.drawable.ic_courses_new_white;

  public static int ic_create_group = R.drawable.ic_create_group;

  public static int ic_create_own_test = R.drawable.ic_create_own_test;

  public static int ic_create_own_test_old = R.drawable.ic_create_own_test_old;

  public static int ic_create_test_new = R.drawable.ic_create_test_new;

  public static int ic_cross = R.drawable.ic_cross;

  public static int ic_cross_bold = R.drawable.ic_cross_bold;

  public static int ic_cross_dark_grey = R.drawable.ic_cross_dark_grey;

  public static int ic_cross_new = R.drawable.ic_cross_new;

  public static int ic_cross_white = R.drawable.ic_cross_white;

  public static int ic_cross_white_small = R.drawable.ic_cross_white_small;

  public static int ic_dark_mode_nav = R.drawable.ic_dark_mode_nav;

  public static int ic_dart_board = R.drawable.ic_dart_board;

  public static int ic_deadline_2 = R.drawable.ic_deadline_2;

  public static int ic_debit_card = R.drawable.ic_debit_card;

  public static int ic_decision_making = R.drawable.ic_decision_making;

  public static int ic_decision_making_1 = R.drawable.ic_decision_making_1;

  public static int ic_delete = R.drawable.ic_delete;

  public static int ic_device_icon = R.drawable.ic_device_icon;

  public static int ic_discount = R.drawable.ic_discount;

  public static int ic_discount_small = R.drawable.ic_discount_small;

  public static int ic_discuss_active = R.drawable.ic_discuss_active;

  public static int ic_discuss_blue = R.drawable.ic_discuss_blue;

  public static int ic_discuss_inactive = R.drawable.ic_discuss_inactive;

  public static int ic_discuss_question = R.drawable.ic_discuss_question;

  public static int ic_discuss_this_topic = R.drawable.ic_discuss_this_topic;

  public static int ic_discuss_this_topic_new = R.drawable.ic_discuss_this_topic_new;

  public static int ic_discussion = R.drawable.ic_discussion;

  public static int ic_discussion_skyblue = R.drawable.ic_discussion_skyblue;

  public static int ic_display_setting = R.drawable.ic_display_setting;

  public static int ic_display_setting_black = R.drawable.ic_display_setting_black;

  public static int ic_display_settings_white = R.drawable.ic_display_settings_white;

  public static int ic_do_more_levels = R.drawable.ic_do_more_levels;

  public static int ic_doc_get_started = R.drawable.ic_doc_get_started;

  public static int ic_doc_get_started_old = R.drawable.ic_doc_get_started_old;

  public static int ic_doc_icon = R.drawable.ic_doc_icon;

  public static int ic_doc_new_content = R.drawable.ic_doc_new_content;

  public static int ic_doc_new_content_big = R.drawable.ic_doc_new_content_big;

  public static int ic_doc_small = R.drawable.ic_doc_small;

  public static int ic_doc_video = R.drawable.ic_doc_video;

  public static int ic_doc_video_learn = R.drawable.ic_doc_video_learn;

  public static int ic_doc_video_shadow = R.drawable.ic_doc_video_shadow;

  public static int ic_docandvideos = R.drawable.ic_docandvideos;

  public static int ic_document = R.drawable.ic_document;

  public static int ic_document_video_read_new = R.drawable.ic_document_video_read_new;

  public static int ic_document_videos_rating = R.drawable.ic_document_videos_rating;

  public static int ic_document_videos_view = R.drawable.ic_document_videos_view;

  public static int ic_document_videos_views = R.drawable.ic_document_videos_views;

  public static int ic_documents_videos_rated = R.drawable.ic_documents_videos_rated;

  public static int ic_done_get_started = R.drawable.ic_done_get_started;

  public static int ic_done_white_18dp = R.drawable.ic_done_white_18dp;

  public static int ic_done_white_24dp = R.drawable.ic_done_white_24dp;

  public static int ic_dotss_hollow = R.drawable.ic_dotss_hollow;

  public static int ic_dotted_blue_bg = R.drawable.ic_dotted_blue_bg;

  public static int ic_down_black_10dp = R.drawable.ic_down_black_10dp;

  public static int ic_down_icon = R.drawable.ic_down_icon;

  public static int ic_download_doc = R.drawable.ic_download_doc;

  public static int ic_download_icon = R.drawable.ic_download_icon;

  public static int ic_download_new = R.drawable.ic_download_new;

  public static int ic_easy = R.drawable.ic_easy;

  public static int ic_edit_hand = R.drawable.ic_edit_hand;

  public static int ic_edit_profile = R.drawable.ic_edit_profile;

  public static int ic_edit_white_24dp = R.drawable.ic_edit_white_24dp;

  public static int ic_edu_infinity_latest = R.drawable.ic_edu_infinity_latest;

  public static int ic_edure_icon_new = R.drawable.ic_edure_icon_new;

  public static int ic_valmerix = R.drawable.ic_valmerix;

  public static int ic_valmerix_24dp = R.drawable.ic_valmerix_24dp;

  public static int ic_valmerix_50dp = R.drawable.ic_valmerix_50dp;

  public static int ic_valmerix_80dp = R.drawable.ic_valmerix_80dp;

  /**
   * This and the next field form a dark/light pair, as several later pairs do. The choice between
   * them rests entirely with the code that reads them.
   */
  public static int ic_valmerix_80dp_dark_mode = R.drawable.ic_valmerix_80dp_dark_mode;

  public static int ic_valmerix_80dp_light_mode = R.drawable.ic_valmerix_80dp_light_mode;

  public static int ic_valmerix_infinity_gold = R.drawable.ic_valmerix_infinity_gold;

  public static int ic_valmerix_logo_horizontal = R.drawable.ic_valmerix_logo_horizontal;

  public static int ic_valmerix_logo_vertical = R.drawable.ic_valmerix_logo_vertical;

  public static int ic_valmerix_notification = R.drawable.ic_valmerix_notification;

  public static int ic_valmerix_partner_course = R.drawable.ic_valmerix_partner_course;

  public static int ic_valmerix_withbg = R.drawable.ic_valmerix_withbg;

  public static int ic_ellipse = R.drawable.ic_ellipse;

  public static int ic_email_60dp = R.drawable.ic_email_60dp;

  public static int ic_emi = R.drawable.ic_emi;

  public static int ic_emoney = R.drawable.ic_emoney;

  public static int ic_emoney_bottom = R.drawable.ic_emoney_bottom;

  public static int ic_emptystate = R.drawable.ic_emptystate;

  public static int ic_enrolled_students = R.drawable.ic_enrolled_students;

  public static int ic_enter_no = R.drawable.ic_enter_no;

  public static int ic_entrance_24dp = R.drawable.ic_entrance_24dp;

  public static int ic_entrance_48dp = R.drawable.ic_entrance_48dp;

  public static int ic_entrance_exam_image = R.drawable.ic_entrance_exam_image;

  public static int ic_entrance_exam_new = R.drawable.ic_entrance_exam_new;

  public static int ic_envelope = R.drawable.ic_envelope;

  public static int ic_error = R.drawable.ic_error;

  public static int ic_error_1 = R.drawable.ic_error_1;

  public static int ic_error_search = R.drawable.ic_error_search;

  public static int ic_exam_test = R.drawable.ic_exam_test;

  public static int ic_excellent = R.drawable.ic_excellent;

  public static int ic_exclaimation = R.drawable.ic_exclaimation;

  public static int ic_exit = R.drawable.ic_exit;

  public static int ic_exit_soon = R.drawable.ic_exit_soon;

  public static int ic_expand = R.drawable.ic_expand;

  public static int ic_expired = R.drawable.ic_expired;

  public static int ic_explore_course = R.drawable.ic_explore_course;

  public static int ic_explore_courses_nav = R.drawable.ic_explore_courses_nav;

  public static int ic_explore_get_started = R.drawable.ic_explore_get_started;

  public static int ic_explore_icon = R.drawable.ic_explore_icon;

  public static int ic_eye_black = R.drawable.ic_eye_black;

  public static int ic_eye_hide = R.drawable.ic_eye_hide;

  public static int ic_eye_show = R.drawable.ic_eye_show;

  public static int ic_facebook_24dp = R.drawable.ic_facebook_24dp;

  public static int ic_facebook_blue = R.drawable.ic_facebook_blue;

  public static int ic_faq_infinity = R.drawable.ic_faq_infinity;

  public static int ic_feedback = R.drawable.ic_feedback;

  public static int ic_female_blue = R.drawable.ic_female_blue;

  public static int ic_female_gray = R.drawable.ic_female_gray;

  public static int ic_file_download_black_24dp = R.drawable.ic_file_download_black_24dp;

  public static int ic_filter = R.drawable.ic_filter;

  public static int ic_filter_grey = R.drawable.ic_filter_grey;

  public static int ic_filter_new = R.drawable.ic_filter_new;

  public static int ic_filter_tool = R.drawable.ic_filter_tool;

  public static int ic_finance_48dp = R.drawable.ic_finance_48dp;

  public static int ic_fire = R.drawable.ic_fire;

  public static int ic_fire_full_streak = R.drawable.ic_fire_full_streak;

  public static int ic_fire_with_bg = R.drawable.ic_fire_with_bg;

  public static int ic_five_star_new = R.drawable.ic_five_star_new;

  public static int ic_flame = R.drawable.ic_flame;

  public static int ic_flame_gray_24dp = R.drawable.ic_flame_gray_24dp;

  public static int ic_flame_red_24dp = R.drawable.ic_flame_red_24dp;

  public static int ic_flames = R.drawable.ic_flames;

  public static int ic_flames_background = R.drawable.ic_flames_background;

  public static int ic_flames_off = R.drawable.ic_flames_off;

  public static int ic_flames_progress = R.drawable.ic_flames_progress;

  public static int ic_flash_retry = R.drawable.ic_flash_retry;

  public static int ic_flash_sale = R.drawable.ic_flash_sale;

  public static int ic_flashcard_2 = R.drawable.ic_flashcard_2;

  public static int ic_flashcard_icon = R.drawable.ic_flashcard_icon;

  public static int ic_folder = R.drawable.ic_folder;

  public static int ic_follow = R.drawable.ic_follow;

  public static int ic_followers_new_1 = R.drawable.ic_followers_new_1;

  public static int ic_following_new_1 = R.drawable.ic_following_new_1;

  public static int ic_foreign_languages_48dp = R.drawable.ic_foreign_languages_48dp;

  public static int ic_format_bold_black_24dp = R.drawable.ic_format_bold_black_24dp;

  public static int ic_format_italic_black_24dp = R.drawable.ic_format_italic_black_24dp;

  public static int ic_format_underlined_black_24dp = R.drawable.ic_format_underlined_black_24dp;

  public static int ic_forward_arrow = R.drawable.ic_forward_arrow;

  public static int ic_forward_arrow_white = R.drawable.ic_forward_arrow_white;

  public static int ic_freecharge = R.drawable.ic_freecharge;

  public static int ic_friend_join = R.drawable.ic_friend_join;

  public static int ic_full_accuracy = R.drawable.ic_full_accuracy;

  public static int ic_gift = R.drawable.ic_gift;

  public static int ic_gift_box = R.drawable.ic_gift_box;

  public static int ic_gift_valmerix_2 = R.drawable.ic_gift_valmerix_2;

  public static int ic_gift_infinity_mini = R.drawable.ic_gift_infinity_mini;

  public static int ic_gift_signup_1 = R.drawable.ic_gift_signup_1;

  public static int ic_gift_signup_2 = R.drawable.ic_gift_signup_2;

  public static int ic_gift_signup_3 = R.drawable.ic_gift_signup_3;

  public static int ic_google = R.drawable.ic_google;

  public static int ic_google_color = R.drawable.ic_google_color;

  public static int ic_google_pay_or_tez = R.drawable.ic_google_pay_or_tez;

  public static int ic_googlepay = R.drawable.ic_googlepay;

  public static int ic_gpay_new = R.drawable.ic_gpay_new;

  public static int ic_gpay_new_small = R.drawable.ic_gpay_new_small;

  public static int ic_graduation_48dp = R.drawable.ic_graduation_48dp;

  public static int ic_graduation_cap = R.drawable.ic_graduation_cap;

  public static int ic_green_tick = R.drawable.ic_green_tick;

  public static int ic_green_tick_20dp = R.drawable.ic_green_tick_20dp;

  public static int ic_grey_marked = R.drawable.ic_grey_marked;

  public static int ic_grid = R.drawable.ic_grid;

  public static int ic_grid_icon = R.drawable.ic_grid_icon;

  public static int ic_grid_selected = R.drawable.ic_grid_selected;

  public static int ic_group_joined_in_last_hour = R.drawable.ic_group_joined_in_last_hour;

  public static int ic_group_study = R.drawable.ic_group_study;

  public static int ic_growth = R.drawable.ic_growth;

  public static int ic_half_lock = R.drawable.ic_half_lock;

  public static int ic_half_lock_2 = R.drawable.ic_half_lock_2;

  public static int ic_half_screen_pop_up_bg = R.drawable.ic_half_screen_pop_up_bg;

  public static int ic_hamburger = R.drawable.ic_hamburger;

  public static int ic_hand_ques = R.drawable.ic_hand_ques;

  public static int ic_hard = R.drawable.ic_hard;

  public static int ic_headphone_speak = R.drawable.ic_headphone_speak;

  public static int ic_help = R.drawable.ic_help;

  public static int ic_help_3 = R.drawable.ic_help_3;

  public static int ic_hi = R.drawable.ic_hi;

  public static int ic_home_icon__selected = R.drawable.ic_home_icon__selected;

  public static int ic_home_icon_idle = R.drawable.ic_home_icon_idle;

  public static int ic_hot_streak = R.drawable.ic_hot_streak;

  public static int ic_how_to_improve = R.drawable.ic_how_to_improve;

  public static int ic_id_card = R.drawable.ic_id_card;

  public static int ic_image_black_24dp = R.drawable.ic_image_black_24dp;

  public static int ic_image_icon = R.drawable.ic_image_icon;

  public static int ic_include = R.drawable.ic_include;

  public static int ic_include_courses_infinity = R.drawable.ic_include_courses_infinity;

  public static int ic_included_2 = R.drawable.ic_included_2;

  public static int ic_included_new = R.drawable.ic_included_new;

  public static int ic_incorrect = R.drawable.ic_incorrect;

  public static int ic_incorrect_toast = R.drawable.ic_incorrect_toast;

  public static int ic_infinite_reattempts = R.drawable.ic_infinite_reattempts;

  public static int ic_infinity_2 = R.drawable.ic_infinity_2;

  public static int ic_infinity_background = R.drawable.ic_infinity_background;

  public static int ic_infinity_bg_gradient = R.drawable.ic_infinity_bg_gradient;

  public static int ic_infinity_bg_square = R.drawable.ic_infinity_bg_square;

  public static int ic_infinity_dark_blue = R.drawable.ic_infinity_dark_blue;

  public static int ic_infinity_dark_blue_dark_mode = R.drawable.ic_infinity_dark_blue_dark_mode;

  public static int ic_infinity_dark_blue_light_mode = R.drawable.ic_infinity_dark_blue_light_mode;

  public static int ic_infinity_golden_border = R.drawable.ic_infinity_golden_border;

  public static int ic_infinity_tab = R.drawable.ic_infinity_tab;

  public static int ic_infinity_user_18dp = R.drawable.ic_infinity_user_18dp;

  public static int ic_infinity_user_new = R.drawable.ic_infinity_user_new;

  public static int ic_info_1 = R.drawable.ic_info_1;

  public static int ic_info_book_small = R.drawable.ic_info_book_small;

  public static int ic_info_outline_black_24dp = R.drawable.ic_info_outline_black_24dp;

  public static int ic_info_store = R.drawable.ic_info_store;

  public static int ic_info_yellow = R.drawable.ic_info_yellow;

  public static int ic_infor_store_new = R.drawable.ic_infor_store_new;

  public static int ic_instagram = R.drawable.ic_instagram;

  public static int ic_invite_code_nav = R.drawable.ic_invite_code_nav;

  public static int ic_invite_friends_1 = R.drawable.ic_invite_friends_1;

  public static int ic_invite_new = R.drawable.ic_invite_new;

  public static int ic_invite_white = R.drawable.ic_invite_white;

  public static int ic_jet_new = R.drawable.ic_jet_new;

  public static int ic_jio_money = R.drawable.ic_jio_money;

  public static int ic_join_course_exit = R.drawable.ic_join_course_exit;

  public static int ic_join_group = R.drawable.ic_join_group;

  public static int ic_keyboard_arrow_down = R.drawable.ic_keyboard_arrow_down;

  public static int ic_keyboard_arrow_down_10dp = R.drawable.ic_keyboard_arrow_down_10dp;

  public static int ic_keyboard_arrow_down_24dp = R.drawable.ic_keyboard_arrow_down_24dp;

  public static int ic_keyboard_arrow_down_black = R.drawable.ic_keyboard_arrow_down_black;

  public static int ic_keyboard_arrow_down_blue_10dp = R.drawable.ic_keyboard_arrow_down_blue_10dp;

  public static int ic_keyboard_arrow_down_side_bar = R.drawable.ic_keyboard_arrow_down_side_bar;

  public static int ic_keyboard_arrow_down_white_9dp = R.drawable.ic_keyboard_arrow_down_white_9dp;

  public static int ic_keyboard_arrow_up = R.drawable.ic_keyboard_arrow_up;

  public static int ic_keyboard_arrow_up_16dp = R.drawable.ic_keyboard_arrow_up_16dp;

  public static int ic_keyboard_arrow_up_20dp_orange = R.drawable.ic_keyboard_arrow_up_20dp_orange;

  public static int ic_keyboard_arrow_up_24dp = R.drawable.ic_keyboard_arrow_up_24dp;

  public static int ic_laptop = R.drawable.ic_laptop;

  public static int ic_launcher_background = R.drawable.ic_launcher_background;

  public static int ic_launcher_foreground = R.drawable.ic_launcher_foreground;

  public static int ic_lazypay = R.drawable.ic_lazypay;

  public static int ic_leaderboard = R.drawable.ic_leaderboard;

  public static int ic_leaderboard_skyblue_new = R.drawable.ic_leaderboard_skyblue_new;

  public static int ic_learn_earn_2 = R.drawable.ic_learn_earn_2;

  public static int ic_learn_earn_3 = R.drawable.ic_learn_earn_3;

  public static int ic_learn_earn_4 = R.drawable.ic_learn_earn_4;

  public static int ic_learn_feedback = R.drawable.ic_learn_feedback;

  public static int ic_learn_level_new = R.drawable.ic_learn_level_new;

  public static int ic_learn_time = R.drawable.ic_learn_time;

  public static int ic_learn_together_new = R.drawable.ic_learn_together_new;

  public static int ic_learning_minutes = R.drawable.ic_learning_minutes;

  public static int ic_learning_minutes_new = R.drawable.ic_learning_minutes_new;

  public static int ic_leave_course = R.drawable.ic_leave_course;

  public static int ic_leave_course_new = R.drawable.ic_leave_course_new;

  public static int ic_letter = R.drawable.ic_letter;

  public static int ic_level_01 = R.drawable.ic_level_01;

  public static int ic_level_easy = R.drawable.ic_level_easy;

  public static int ic_level_hard = R.drawable.ic_level_hard;

  public static int ic_level_medium = R.drawable.ic_level_medium;

  public static int ic_level_up_badge = R.drawable.ic_level_up_badge;

  public static int ic_levels_01 = R.drawable.ic_levels_01;

  public static int ic_levelup = R.drawable.ic_levelup;

  public static int ic_light_anaysis = R.drawable.ic_light_anaysis;

  public static int ic_like = R.drawable.ic_like;

  public static int ic_like_valmerix_infinity = R.drawable.ic_like_valmerix_infinity;

  public static int ic_like_new = R.drawable.ic_like_new;

  public static int ic_list = R.drawable.ic_list;

  public static int ic_list_default = R.drawable.ic_list_default;

  public static int ic_list_icon = R.drawable.ic_list_icon;

  public static int ic_lock = R.drawable.ic_lock;

  public static int ic_lock_2 = R.drawable.ic_lock_2;

  public static int ic_lock_22dp = R.drawable.ic_lock_22dp;

  public static int ic_lock_3 = R.drawable.ic_lock_3;

  public static int ic_lock_latest = R.drawable.ic_lock_latest;

  public static int ic_lock_new = R.drawable.ic_lock_new;

  public static int ic_lock_reattempt_tests = R.drawable.ic_lock_reattempt_tests;

  public static int ic_logout_nav = R.drawable.ic_logout_nav;

  public static int ic_lps = R.drawable.ic_lps;

  public static int ic_male_blue = R.drawable.ic_male_blue;

  public static int ic_male_gray = R.drawable.ic_male_gray;

  public static int ic_mark_question = R.drawable.ic_mark_question;

  public static int ic_mark_question_15dp = R.drawable.ic_mark_question_15dp;

  public static int ic_mark_question_20dp = R.drawable.ic_mark_question_20dp;

  public static int ic_marked_for_review = R.drawable.ic_marked_for_review;

  public static int ic_marked_review = R.drawable.ic_marked_review;

  public static int ic_medal = R.drawable.ic_medal;

  public static int ic_medium = R.drawable.ic_medium;

  public static int ic_menu_test = R.drawable.ic_menu_test;

  public static int ic_message = R.drawable.ic_message;

  public static int ic_miscellaneous_70dp = R.drawable.ic_miscellaneous_70dp;

  public static int ic_mobikwik = R.drawable.ic_mobikwik;

  public static int ic_money = R.drawable.ic_money;

  public static int ic_money_new = R.drawable.ic_money_new;

  public static int ic_moneyback = R.drawable.ic_moneyback;

  public static int ic_more = R.drawable.ic_more;

  public static int ic_more_black = R.drawable.ic_more_black;

  public static int ic_more_earn = R.drawable.ic_more_earn;

  public static int ic_more_horizontal_18dp = R.drawable.ic_more_horizontal_18dp;

  public static int ic_more_selected = R.drawable.ic_more_selected;

  public static int ic_motivation = R.drawable.ic_motivation;

  public static int ic_msg_nav = R.drawable.ic_msg_nav;

  public static int ic_my_activity = R.drawable.ic_my_activity;

  public static int ic_my_analysis_nav = R.drawable.ic_my_analysis_nav;

  public static int ic_my_course_enroll = R.drawable.ic_my_course_enroll;

  public static int ic_my_purchase_new = R.drawable.ic_my_purchase_new;

  public static int ic_myactivity = R.drawable.ic_myactivity;

  public static int ic_mypackagesimage = R.drawable.ic_mypackagesimage;

  public static int ic_nav_forward = R.drawable.ic_nav_forward;

  public static int ic_navigate_next_black_24dp = R.drawable.ic_navigate_next_black_24dp;

  public static int ic_navigation_drawer = R.drawable.ic_navigation_drawer;

  public static int ic_navigation_drawer_black = R.drawable.ic_navigation_drawer_black;

  public static int ic_need_help = R.drawable.ic_need_help;

  public static int ic_need_help_nav = R.drawable.ic_need_help_nav;

  public static int ic_need_something_else = R.drawable.ic_need_something_else;

  public static int ic_needhelp_infinity = R.drawable.ic_needhelp_infinity;

  public static int ic_netbanking = R.drawable.ic_netbanking;

  public static int ic_netbanking_new = R.drawable.ic_netbanking_new;

  public static int ic_next_arrow_black = R.drawable.ic_next_arrow_black;

  public static int ic_next_test = R.drawable.ic_next_test;

  public static int ic_night_mode = R.drawable.ic_night_mode;

  public static int ic_no_data = R.drawable.ic_no_data;

  public static int ic_no_internet = R.drawable.ic_no_internet;

  public static int ic_no_of_docs = R.drawable.ic_no_of_docs;

  public static int ic_no_of_questions_black = R.drawable.ic_no_of_questions_black;

  public static int ic_no_of_tests = R.drawable.ic_no_of_tests;

  public static int ic_no_of_users = R.drawable.ic_no_of_users;

  public static int ic_no_of_videos = R.drawable.ic_no_of_videos;

  public static int ic_no_of_views = R.drawable.ic_no_of_views;

  public static int ic_no_purchase = R.drawable.ic_no_purchase;

  public static int ic_no_wifi = R.drawable.ic_no_wifi;

  public static int ic_nostudyactivity = R.drawable.ic_nostudyactivity;

  public static int ic_notes_viewed = R.drawable.ic_notes_viewed;

  public static int ic_notes_viewed_new = R.drawable.ic_notes_viewed_new;

  public static int ic_notes_viewed_new_1 = R.drawable.ic_notes_viewed_new_1;

  public static int ic_notification_black = R.drawable.ic_notification_black;

  public static int ic_okay = R.drawable.ic_okay;

  public static int ic_olamoney = R.drawable.ic_olamoney;

  public static int ic_oops_emoji = R.drawable.ic_oops_emoji;

  public static int ic_oops_icon = R.drawable.ic_oops_icon;

  public static int ic_orange_gradiant_bg = R.drawable.ic_orange_gradiant_bg;

  public static int ic_orange_gradient_without_curve = R.drawable.ic_orange_gradient_without_curve;

  public static int ic_other_payment = R.drawable.ic_other_payment;

  public static int ic_partner = R.drawable.ic_partner;

  public static int ic_partner_d1 = R.drawable.ic_partner_d1;

  public static int ic_partner_d_2 = R.drawable.ic_partner_d_2;

  public static int ic_partner_d_3 = R.drawable.ic_partner_d_3;

  public static int ic_partner_selected = R.drawable.ic_partner_selected;

  public static int ic_pay_later = R.drawable.ic_pay_later;

  public static int ic_pay_zapp = R.drawable.ic_pay_zapp;

  public static int ic_paymentfailed = R.drawable.ic_paymentfailed;

  public static int ic_paypal = R.drawable.ic_paypal;

  public static int ic_paytm = R.drawable.ic_paytm;

  public static int ic_paywith_rewards = R.drawable.ic_paywith_rewards;

  public static int ic_pen_paper = R.drawable.ic_pen_paper;

  public static int ic_pen_scale = R.drawable.ic_pen_scale;

  public static int ic_pencil_hand = R.drawable.ic_pencil_hand;

  public static int ic_pencil_in_hand = R.drawable.ic_pencil_in_hand;

  public static int ic_pencil_rocket = R.drawable.ic_pencil_rocket;

  public static int ic_perc_rank = R.drawable.ic_perc_rank;

  public static int ic_percentage_01 = R.drawable.ic_percentage_01;

  public static int ic_percentage_sign = R.drawable.ic_percentage_sign;

  public static int ic_percentile = R.drawable.ic_percentile;

  public static int ic_percentile_01 = R.drawable.ic_percentile_01;

  public static int ic_perfect_score = R.drawable.ic_perfect_score;

  public static int ic_phn_tutor = R.drawable.ic_phn_tutor;

  public static int ic_phone_60dp = R.drawable.ic_phone_60dp;

  public static int ic_phone_white = R.drawable.ic_phone_white;

  public static int ic_phonepe = R.drawable.ic_phonepe;

  public static int ic_play_icon = R.drawable.ic_play_icon;

  public static int ic_play_tts_light = R.drawable.ic_play_tts_light;

  public static int ic_play_tts_night = R.drawable.ic_play_tts_night;

  public static int ic_play_white = R.drawable.ic_play_white;

  public static int ic_playstore_rating = R.drawable.ic_playstore_rating;

  public static int ic_poor = R.drawable.ic_poor;

  public static int ic_potrait_landscape = R.drawable.ic_potrait_landscape;

  public static int ic_practice_revise = R.drawable.ic_practice_revise;

  public static int ic_practiceincorrect = R.drawable.ic_practiceincorrect;

  public static int ic_preview = R.drawable.ic_preview;

  public static int ic_pricing_plans = R.drawable.ic_pricing_plans;

  public static int ic_problem_found = R.drawable.ic_problem_found;

  public static int ic_profile_active = R.drawable.ic_profile_active;

  public static int ic_profile_inactive = R.drawable.ic_profile_inactive;

  public static int ic_profile_pencil = R.drawable.ic_profile_pencil;

  public static int ic_programming_48dp = R.drawable.ic_programming_48dp;

  public static int ic_progress_arrow = R.drawable.ic_progress_arrow;

  public static int ic_ques_mark = R.drawable.ic_ques_mark;

  public static int ic_ques_mark_2 = R.drawable.ic_ques_mark_2;

  public static int ic_question = R.drawable.ic_question;

  public static int ic_question_answer = R.drawable.ic_question_answer;

  public static int ic_question_exsist = R.drawable.ic_question_exsist;

  public static int ic_question_mark = R.drawable.ic_question_mark;

  public static int ic_question_mark_black = R.drawable.ic_question_mark_black;

  public static int ic_quiz = R.drawable.ic_quiz;

  public static int ic_radio_blue_check = R.drawable.ic_radio_blue_check;

  public static int ic_radio_button_checked = R.drawable.ic_radio_button_checked;

  public static int ic_radio_button_unchecked = R.drawable.ic_radio_button_unchecked;

  public static int ic_radio_checked_small = R.drawable.ic_radio_checked_small;

  public static int ic_radio_grey_check = R.drawable.ic_radio_grey_check;

  public static int ic_radio_remove_class = R.drawable.ic_radio_remove_class;

  public static int ic_radio_select_class = R.drawable.ic_radio_select_class;

  public static int ic_radio_unchecked_small = R.drawable.ic_radio_unchecked_small;

  public static int ic_raise_demand = R.drawable.ic_raise_demand;

  public static int ic_raise_demand_new = R.drawable.ic_raise_demand_new;

  public static int ic_raisedemand_dialog = R.drawable.ic_raisedemand_dialog;

  public static int ic_rank = R.drawable.ic_rank;

  public static int ic_rating = R.drawable.ic_rating;

  public static int ic_rating_14dp = R.drawable.ic_rating_14dp;

  public static int ic_rating_20dp = R.drawable.ic_rating_20dp;

  public static int ic_rating_20dp_dark_mode = R.drawable.ic_rating_20dp_dark_mode;

  public static int ic_rating_20dp_light_mode = R.drawable.ic_rating_20dp_light_mode;

  public static int ic_rating_filled_20dp = R.drawable.ic_rating_filled_20dp;

  public static int ic_rating_filled_white_20dp = R.drawable.ic_rating_filled_white_20dp;

  public static int ic_rating_submit_like = R.drawable.ic_rating_submit_like;

  public static int ic_read = R.drawable.ic_read;

  public static int ic_reattempt = R.drawable.ic_reattempt;

  public static int ic_recent_search = R.drawable.ic_recent_search;

  public static int ic_recom_tests = R.drawable.ic_recom_tests;

  public static int ic_refer_and_earn = R.drawable.ic_refer_and_earn;

  public static int ic_remove_cat = R.drawable.ic_remove_cat;

  public static int ic_remove_class_new = R.drawable.ic_remove_class_new;

  public static int ic_repeat = R.drawable.ic_repeat;

  public static int ic_reply = R.drawable.ic_reply;

  public static int ic_reply_16dp = R.drawable.ic_reply_16dp;

  public static int ic_report = R.drawable.ic_report;

  public static int ic_report_big_icon = R.drawable.ic_report_big_icon;

  public static int ic_report_caution = R.drawable.ic_report_caution;

  public static int ic_report_new = R.drawable.ic_report_new;

  public static int ic_report_test = R.drawable.ic_report_test;

  public static int ic_report_with_background = R.drawable.ic_report_with_background;

  public static int ic_report_with_background_dark_mode = R.drawable.ic_report_with_background_dark_mode;

  public static int ic_report_with_background_light_mode = R.drawable.ic_report_with_background_light_mode;

  public static int ic_reset_test = R.drawable.ic_reset_test;

  public static int ic_review_rating = R.drawable.ic_review_rating;

  public static int ic_review_rating_2 = R.drawable.ic_review_rating_2;

  public static int ic_review_rating_new = R.drawable.ic_review_rating_new;

  public static int ic_reward = R.drawable.ic_reward;

  public static int ic_ribbon = R.drawable.ic_ribbon;

  public static int ic_right_arrow_new = R.drawable.ic_right_arrow_new;

  public static int ic_robot = R.drawable.ic_robot;

  public static int ic_robot_2 = R.drawable.ic_robot_2;

  public static int ic_rocket_new = R.drawable.ic_rocket_new;

  public static int ic_rocket_startup = R.drawable.ic_rocket_startup;

  public static int ic_rotate_phone = R.drawable.ic_rotate_phone;

  public static int ic_rotate_phone_white = R.drawable.ic_rotate_phone_white;

  public static int ic_round_border_cross = R.drawable.ic_round_border_cross;

  public static int ic_round_done_button = R.drawable.ic_round_done_button;

  public static int ic_save_new_12dp = R.drawable.ic_save_new_12dp;

  public static int ic_save_new_16dp = R.drawable.ic_save_new_16dp;

  public static int ic_save_offline_01 = R.drawable.ic_save_offline_01;

  public static int ic_save_to_m_list_light_mode = R.drawable.ic_save_to_m_list_light_mode;

  public static int ic_save_to_my_list_dark_mode = R.drawable.ic_save_to_my_list_dark_mode;

  public static int ic_saved_doc = R.drawable.ic_saved_doc;

  public static int ic_saved_doc_new = R.drawable.ic_saved_doc_new;

  public static int ic_saved_to_list = R.drawable.ic_saved_to_list;

  public static int ic_savetomylisticon = R.drawable.ic_savetomylisticon;

  public static int ic_schedule = R.drawable.ic_schedule;

  public static int ic_schedule_call = R.drawable.ic_schedule_call;

  public static int ic_scholarship = R.drawable.ic_scholarship;

  public static int ic_school_48dp = R.drawable.ic_school_48dp;

  public static int ic_search_bigger = R.drawable.ic_search_bigger;

  public static int ic_search_black = R.drawable.ic_search_black;

  public static int ic_search_black_new = R.drawable.ic_search_black_new;

  public static int ic_search_blue = R.drawable.ic_search_blue;

  public static int ic_search_course = R.drawable.ic_search_course;

  public static int ic_search_icon_latest = R.drawable.ic_search_icon_latest;

  public static int ic_search_no_item = R.drawable.ic_search_no_item;

  public static int ic_search_white = R.drawable.ic_search_white;

  public static int ic_searchicon = R.drawable.ic_searchicon;

  public static int ic_secure_payment = R.drawable.ic_secure_payment;

  public static int ic_secure_payment_img = R.drawable.ic_secure_payment_img;

  public static int ic_send = R.drawable.ic_send;

  public static int ic_send_message = R.drawable.ic_send_message;

  public static int ic_send_new = R.drawable.ic_send_new;

  public static int ic_session_book2 = R.drawable.ic_session_book2;

  public static int ic_settings_black = R.drawable.ic_settings_black;

  public static int ic_share_16dp = R.drawable.ic_share_16dp;

  public static int ic_share_20dp = R.drawable.ic_share_20dp;

  public static int ic_share_20dp_dark_mode = R.drawable.ic_share_20dp_dark_mode;

  public static int ic_share_20dp_light_mode = R.drawable.ic_share_20dp_light_mode;

  public static int ic_share_almost_black = R.drawable.ic_share_almost_black;

  public static int ic_share_almost_black_24dp = R.drawable.ic_share_almost_black_24dp;

  public static int ic_share_almost_black_40dp = R.drawable.ic_share_almost_black_40dp;

  public static int ic_share_and_earn_nav = R.drawable.ic_share_and_earn_nav;

  public static int ic_share_black = R.drawable.ic_share_black;

  public static int ic_share_code = R.drawable.ic_share_code;

  public static int ic_share_doc = R.drawable.ic_share_doc;

  public static int ic_share_earn_icon = R.drawable.ic_share_earn_icon;

  public static int ic_share_earn_new = R.drawable.ic_share_earn_new;

  public static int ic_share_feed_icon = R.drawable.ic_share_feed_icon;

  public static int ic_share_feed_icon_20dp = R.drawable.ic_share_feed_icon_20dp;

  public static int ic_share_grey = R.drawable.ic_share_grey;

  public static int ic_share_ios = R.drawable.ic_share_ios;

  public static int ic_share_learn = R.drawable.ic_share_learn;

  public static int ic_share_multiple = R.drawable.ic_share_multiple;

  public static int ic_share_new = R.drawable.ic_share_new;

  public static int ic_share_questions = R.drawable.ic_share_questions;

  public static int ic_share_rounded = R.drawable.ic_share_rounded;

  public static int ic_share_test = R.drawable.ic_share_test;

  public static int ic_share_white = R.drawable.ic_share_white;

  public static int ic_share_white_40dp = R.drawable.ic_share_white_40dp;

  public static int ic_share_with_background = R.drawable.ic_share_with_background;

  public static int ic_share_with_background_dark_mode = R.drawable.ic_share_with_background_dark_mode;

  public static int ic_share_with_background_light_mode = R.drawable.ic_share_with_background_light_mode;

  public static int ic_share_with_background_new = R.drawable.ic_share_with_background_new;

  public static int ic_share_with_que = R.drawable.ic_share_with_que;

  public static int ic_shield = R.drawable.ic_shield;

  public static int ic_shield_dialog = R.drawable.ic_shield_dialog;

  public static int ic_silver_medal = R.drawable.ic_silver_medal;

  public static int ic_simpl_pay = R.drawable.ic_simpl_pay;

  public static int ic_skill_development_48dp = R.drawable.ic_skill_development_48dp;

  public static int ic_sleeping_doc = R.drawable.ic_sleeping_doc;

  public static int ic_smartphone = R.drawable.ic_smartphone;

  public static int ic_smiley_face_1 = R.drawable.ic_smiley_face_1;

  public static int ic_smiley_face_2 = R.drawable.ic_smiley_face_2;

  public static int ic_smiley_face_3 = R.drawable.ic_smiley_face_3;

  public static int ic_smiley_face_4 = R.drawable.ic_smiley_face_4;

  public static int ic_smiley_face_5 = R.drawable.ic_smiley_face_5;

  public static int ic_smileyy = R.drawable.ic_smileyy;

  public static int ic_solution = R.drawable.ic_solution;

  public static int ic_sort = R.drawable.ic_sort;

  public static int ic_sort_up_down = R.drawable.ic_sort_up_down;

  public static int ic_special_offer = R.drawable.ic_special_offer;

  public static int ic_special_offer_block = R.drawable.ic_special_offer_block;

  public static int ic_star = R.drawable.ic_star;

  public static int ic_star_off = R.drawable.ic_star_off;

  public static int ic_star_on = R.drawable.ic_star_on;

  public static int ic_stars = R.drawable.ic_stars;

  public static int ic_stop_light = R.drawable.ic_stop_light;

  public static int ic_stop_night = R.drawable.ic_stop_night;

  public static int ic_streak_complete_1 = R.drawable.ic_streak_complete_1;

  public static int ic_streak_complete_2 = R.drawable.ic_streak_complete_2;

  public static int ic_streak_complete_3 = R.drawable.ic_streak_complete_3;

  /**
   * Each streak_complete field copies only its own R entry, so the numbered suffixes carry no
   * arithmetic meaning here. Code must name the field directly rather than compute it from a
   * number.
   */
  public static int ic_streak_complete_5 = R.drawable.ic_streak_complete_5;

  public static int ic_streak_complete_6 = R.drawable.ic_streak_complete_6;

  public static int ic_streak_complete_7 = R.drawable.ic_streak_complete_7;

  public static int ic_streak_complete_8 = R.drawable.ic_streak_complete_8;

  public static int ic_streak_fire = R.drawable.ic_streak_fire;

  public static int ic_student_table = R.drawable.ic_student_table;

  public static int ic_study_activity__1_ = R.drawable.ic_study_activity__1_;

  public static int ic_study_group = R.drawable.ic_study_group;

  public static int ic_study_lamp_new = R.drawable.ic_study_lamp_new;

  public static int ic_study_reminder_nav = R.drawable.ic_study_reminder_nav;

  public static int ic_suggest1 = R.drawable.ic_suggest1;

  public static int ic_suggest2 = R.drawable.ic_suggest2;

  public static int ic_suggest3 = R.drawable.ic_suggest3;

  public static int ic_suggest4 = R.drawable.ic_suggest4;

  public static int ic_suggest5 = R.drawable.ic_suggest5;

  public static int ic_suggest6 = R.drawable.ic_suggest6;

  public static int ic_switch_valmerix = R.drawable.ic_switch_valmerix;

  public static int ic_switch_player = R.drawable.ic_switch_player;

  public static int ic_table_lamp = R.drawable.ic_table_lamp;

  public static int ic_target = R.drawable.ic_target;

  public static int ic_target_new = R.drawable.ic_target_new;

  public static int ic_telegram = R.drawable.ic_telegram;

  public static int ic_test = R.drawable.ic_test;

  public static int ic_test_analysis = R.drawable.ic_test_analysis;

  public static int ic_test_attempted = R.drawable.ic_test_attempted;

  public static int ic_test_attempted_new = R.drawable.ic_test_attempted_new;

  public static int ic_test_created = R.drawable.ic_test_created;

  public static int ic_test_get_started = R.drawable.ic_test_get_started;

  public static int ic_test_learn = R.drawable.ic_test_learn;

  public static int ic_test_learn_shadow = R.drawable.ic_test_learn_shadow;

  public static int ic_test_nav = R.drawable.ic_test_nav;

  public static int ic_test_new = R.drawable.ic_test_new;

  public static int ic_test_question = R.drawable.ic_test_question;

  public static int ic_test_vid_notes_ad = R.drawable.ic_test_vid_notes_ad;

  public static int ic_tests_small = R.drawable.ic_tests_small;

  public static int ic_texttospeech_black = R.drawable.ic_texttospeech_black;

  public static int ic_texttospeech_off = R.drawable.ic_texttospeech_off;

  public static int ic_texttospeech_white = R.drawable.ic_texttospeech_white;

  public static int ic_thank_you_01 = R.drawable.ic_thank_you_01;

  public static int ic_thanksforfeedback = R.drawable.ic_thanksforfeedback;

  public static int ic_three_dots = R.drawable.ic_three_dots;

  public static int ic_three_men = R.drawable.ic_three_men;

  public static int ic_thumbs_up = R.drawable.ic_thumbs_up;

  public static int ic_tick_congratulations = R.drawable.ic_tick_congratulations;

  public static int ic_tick_cross = R.drawable.ic_tick_cross;

  public static int ic_tickrightoption = R.drawable.ic_tickrightoption;

  public static int ic_tickwrongoption = R.drawable.ic_tickwrongoption;

  public static int ic_time_clock = R.drawable.ic_time_clock;

  public static int ic_timeleft = R.drawable.ic_timeleft;

  public static int ic_timer = R.drawable.ic_timer;

  public static int ic_timer_flash_sale = R.drawable.ic_timer_flash_sale;

  public static int ic_timer_lps = R.drawable.ic_timer_lps;

  public static int ic_toggle_left = R.drawable.ic_toggle_left;

  public static int ic_toggle_right = R.drawable.ic_toggle_right;

  public static int ic_top_three_five = R.drawable.ic_top_three_five;

  public static int ic_total_doc_video_latest = R.drawable.ic_total_doc_video_latest;

  public static int ic_total_doc_videos = R.drawable.ic_total_doc_videos;

  public static int ic_total_test = R.drawable.ic_total_test;

  public static int ic_total_tests_latest = R.drawable.ic_total_tests_latest;

  public static int ic_total_time_taken = R.drawable.ic_total_time_taken;

  public static int ic_total_upvotes_01 = R.drawable.ic_total_upvotes_01;

  public static int ic_trending_up = R.drawable.ic_trending_up;

  public static int ic_trophy = R.drawable.ic_trophy;

  public static int ic_trophy_new = R.drawable.ic_trophy_new;

  public static int ic_tts = R.drawable.ic_tts;

  public static int ic_tts_new = R.drawable.ic_tts_new;

  public static int ic_unattempted = R.drawable.ic_unattempted;

  public static int ic_unattempted_test = R.drawable.ic_unattempted_test;

  public static int ic_unattempted_test_2 = R.drawable.ic_unattempted_test_2;

  public static int ic_unattempted_tests = R.drawable.ic_unattempted_tests;

  public static int ic_unique = R.drawable.ic_unique;

  public static int ic_unlock = R.drawable.ic_unlock;

  public static int ic_unlock_access = R.drawable.ic_unlock_access;

  public static int ic_unlock_all_common = R.drawable.ic_unlock_all_common;

  public static int ic_unlock_included = R.drawable.ic_unlock_included;

  public static int ic_unlock_mask = R.drawable.ic_unlock_mask;

  public static int ic_unlocked = R.drawable.ic_unlocked;

  public static int ic_unlocked_test = R.drawable.ic_unlocked_test;

  public static int ic_up_black_10dp = R.drawable.ic_up_black_10dp;

  public static int ic_up_icon = R.drawable.ic_up_icon;

  public static int ic_update_app = R.drawable.ic_update_app;

  public static int ic_upgrade_blue_cirlce = R.drawable.ic_upgrade_blue_cirlce;

  public static int ic_upgrade_grey_sidebar = R.drawable.ic_upgrade_grey_sidebar;

  public static int ic_upgrade_infinity = R.drawable.ic_upgrade_infinity;

  public static int ic_upi = R.drawable.ic_upi;

  public static int ic_upi_new = R.drawable.ic_upi_new;

  public static int ic_upload = R.drawable.ic_upload;

  public static int ic_upload_text_small = R.drawable.ic_upload_text_small;

  public static int ic_upload_video_large = R.drawable.ic_upload_video_large;

  public static int ic_upload_video_small = R.drawable.ic_upload_video_small;

  public static int ic_upload_white = R.drawable.ic_upload_white;

  public static int ic_upvote_black = R.drawable.ic_upvote_black;

  public static int ic_upvote_blue = R.drawable.ic_upvote_blue;

  public static int ic_upvote_grey = R.drawable.ic_upvote_grey;

  public static int ic_upvote_multicolor = R.drawable.ic_upvote_multicolor;

  public static int ic_verified_answer = R.drawable.ic_verified_answer;

  public static int ic_verify_otp = R.drawable.ic_verify_otp;

  public static int ic_vid_timeline = R.drawable.ic_vid_timeline;

  public static int ic_vid_timeline_new = R.drawable.ic_vid_timeline_new;

  public static int ic_video_get_started = R.drawable.ic_video_get_started;

  public static int ic_video_icon = R.drawable.ic_video_icon;

  public static int ic_video_icon_2 = R.drawable.ic_video_icon_2;

  public static int ic_video_play = R.drawable.ic_video_play;

  public static int ic_video_profile = R.drawable.ic_video_profile;

  public static int ic_video_small = R.drawable.ic_video_small;

  public static int ic_videos_viewed_01 = R.drawable.ic_videos_viewed_01;

  public static int ic_videos_viewed_new = R.drawable.ic_videos_viewed_new;

  public static int ic_view = R.drawable.ic_view;

  public static int ic_view_16dp = R.drawable.ic_view_16dp;

  public static int ic_view_all_learn = R.drawable.ic_view_all_learn;

  public static int ic_view_analysis = R.drawable.ic_view_analysis;

  public static int ic_view_analysis_new = R.drawable.ic_view_analysis_new;

  public static int ic_view_new = R.drawable.ic_view_new;

  public static int ic_viewed_docs_new = R.drawable.ic_viewed_docs_new;

  public static int ic_wallet = R.drawable.ic_wallet;

  public static int ic_warning = R.drawable.ic_warning;

  public static int ic_warning_dark_mode = R.drawable.ic_warning_dark_mode;

  public static int ic_warning_light_mode = R.drawable.ic_warning_light_mode;

  public static int ic_weak_bg = R.drawable.ic_weak_bg;

  public static int ic_weak_testwise = R.drawable.ic_weak_testwise;

  public static int ic_weak_topics = R.drawable.ic_weak_topics;

  public static int ic_webpromo = R.drawable.ic_webpromo;

  public static int ic_whatsapp_60dp = R.drawable.ic_whatsapp_60dp;

  public static int ic_whatsapp_green = R.drawable.ic_whatsapp_green;

  public static int ic_whatsapp_new = R.drawable.ic_whatsapp_new;

  public static int ic_whatsapp_round_40dp = R.drawable.ic_whatsapp_round_40dp;

  public static int ic_white_gradient = R.drawable.ic_white_gradient;

  public static int ic_white_gradient_1 = R.drawable.ic_white_gradient_1;

  public static int ic_whtsapp_girl = R.drawable.ic_whtsapp_girl;

  public static int ic_wow = R.drawable.ic_wow;

  public static int ic_wyg_1 = R.drawable.ic_wyg_1;

  public static int ic_wyg_2 = R.drawable.ic_wyg_2;

  public static int ic_wyg_3 = R.drawable.ic_wyg_3;

  public static int ic_wyg_4 = R.drawable.ic_wyg_4;

  public static int ic_wyg_5 = R.drawable.ic_wyg_5;

  public static int ic_wyg_6 = R.drawable.ic_wyg_6;

  public static int ic_wyg_7 = R.drawable.ic_wyg_7;

  public static int ic_wyg_8 = R.drawable.ic_wyg_8;

  public static int ic_youtube = R.drawable.ic_youtube;

  public static int ic_zoom_live = R.drawable.ic_zoom_live;

  public static int icon_allow_not = R.drawable.icon_allow_not;

  public static int icon_card = R.drawable.icon_card;

  public static int icon_doc_new = R.drawable.icon_doc_new;

  public static int icon_test_new = R.drawable.icon_test_new;

  public static int icon_vimeo_video = R.drawable.icon_vimeo_video;

  public static int incorr_ans_new = R.drawable.incorr_ans_new;

  public static int infinity_activate_new = R.drawable.infinity_activate_new;

  public static int infinity_icon_selector = R.drawable.infinity_icon_selector;

  public static int infinity_with_confetti = R.drawable.infinity_with_confetti;

  public static int internet_error = R.drawable.internet_error;

  public static int internet_error_new = R.drawable.internet_error_new;

  public static int leaving_s_sn_icon_new = R.drawable.leaving_s_sn_icon_new;

  public static int level_profile_new_blue = R.drawable.level_profile_new_blue;

  public static int light_blue_border_with_white = R.drawable.light_blue_border_with_white;

  public static int light_blue_border_with_white_new = R.drawable.light_blue_border_with_white_new;

  public static int light_gray_border_with_white_new = R.drawable.light_gray_border_with_white_new;

  public static int male_selector = R.drawable.male_selector;

  public static int marked_for_review_icon = R.drawable.marked_for_review_icon;

  public static int megaphone = R.drawable.megaphone;

  public static int megaphone_dark = R.drawable.megaphone_dark;

  public static int minus = R.drawable.minus;

  public static int more_coupon = R.drawable.more_coupon;

  public static int more_icon_selector = R.drawable.more_icon_selector;

  public static int nav_drawer_bg = R.drawable.nav_drawer_bg;

  public static int next_arrow = R.drawable.next_arrow;

  public static int next_button_ripple = R.drawable.next_button_ripple;

  public static int notification_large_new = R.drawable.notification_large_new;

  public static int partner_bg_rect = R.drawable.partner_bg_rect;

  public static int partner_icon_selector = R.drawable.partner_icon_selector;

  public static int play_button = R.drawable.play_button;

  public static int play_video_svg = R.drawable.play_video_svg;

  public static int pop_up_gift_coupon_success = R.drawable.pop_up_gift_coupon_success;

  public static int profile_icon_selector = R.drawable.profile_icon_selector;

  public static int progress_drawable = R.drawable.progress_drawable;

  public static int progress_round_corner_progress = R.drawable.progress_round_corner_progress;

  public static int purchased_failed_error_icon = R.drawable.purchased_failed_error_icon;

  public static int question_noti = R.drawable.question_noti;

  public static int radio_button_bg = R.drawable.radio_button_bg;

  public static int radio_button_bg_black = R.drawable.radio_button_bg_black;

  public static int radio_button_bg_white_only = R.drawable.radio_button_bg_white_only;

  public static int radio_button_selector = R.drawable.radio_button_selector;

  public static int radio_button_selector_2 = R.drawable.radio_button_selector_2;

  public static int radius_10dp_shadow = R.drawable.radius_10dp_shadow;

  public static int rating_border_day_night = R.drawable.rating_border_day_night;

  public static int rating_empty = R.drawable.rating_empty;

  public static int rating_fill = R.drawable.rating_fill;

  public static int rating_selector = R.drawable.rating_selector;

  public static int reactivate_streak_gradient = R.drawable.reactivate_streak_gradient;

  public static int rect_contact_us = R.drawable.rect_contact_us;

  public static int rect_grey_grey_2_light = R.drawable.rect_grey_grey_2_light;

  public static int rect_grey_grey_2_night = R.drawable.rect_grey_grey_2_night;

  public static int rect_rnd_grey_solid = R.drawable.rect_rnd_grey_solid;

  public static int rect_rnd_img_bg4_radius = R.drawable.rect_rnd_img_bg4_radius;

  public static int rect_round_2dp_corner_stroke_grey = R.drawable.rect_round_2dp_corner_stroke_grey;

  public static int rect_round_blue_8radius = R.drawable.rect_round_blue_8radius;

  public static int rect_round_comparison = R.drawable.rect_round_comparison;

  public static int rect_round_corner_skyblue2 = R.drawable.rect_round_corner_skyblue2;

  public static int rect_round_corner_yello = R.drawable.rect_round_corner_yello;

  public static int rect_round_fill_yellow = R.drawable.rect_round_fill_yellow;

  public static int rect_round_grey_stroke_2_night = R.drawable.rect_round_grey_stroke_2_night;

  public static int rect_round_rad_6 = R.drawable.rect_round_rad_6;

  public static int rect_stroke_card_4dp = R.drawable.rect_stroke_card_4dp;

  public static int rect_stroke_card_8dp = R.drawable.rect_stroke_card_8dp;

  public static int rect_stroke_card_btn = R.drawable.rect_stroke_card_btn;

  public static int rect_top_round = R.drawable.rect_top_round;

  public static int rect_valid_till_txtbg = R.drawable.rect_valid_till_txtbg;

  public static int rect_whit_topround_bottmflat = R.drawable.rect_whit_topround_bottmflat;

  public static int red_border_with_white_and_black_only = R.drawable.red_border_with_white_and_black_only;

  public static int refer_and_earn = R.drawable.refer_and_earn;

  public static int refer_earn = R.drawable.refer_earn;

  public static int reward_emoney = R.drawable.reward_emoney;

  public static int ripple_back_button = R.drawable.ripple_back_button;

  public static int ripple_for_cv = R.drawable.ripple_for_cv;

  public static int ripple_round_rect = R.drawable.ripple_round_rect;

  public static int ripple_round_rect_new_with_border = R.drawable.ripple_round_rect_new_with_border;

  public static int ripple_white = R.drawable.ripple_white;

  public static int round_image_shadow = R.drawable.round_image_shadow;

  public static int round_rect_10rad = R.drawable.round_rect_10rad;

  public static int round_rect_10rad_blue_stroke = R.drawable.round_rect_10rad_blue_stroke;

  public static int round_rect_10rad_grey = R.drawable.round_rect_10rad_grey;

  public static int round_rect_12dp_golden_stroke = R.drawable.round_rect_12dp_golden_stroke;

  public static int round_rect_24rad = R.drawable.round_rect_24rad;

  public static int round_rect_banner_blue_12 = R.drawable.round_rect_banner_blue_12;

  public static int round_rect_dialog_strok = R.drawable.round_rect_dialog_strok;

  public static int round_rect_gray_white_strok = R.drawable.round_rect_gray_white_strok;

  public static int round_rect_grey = R.drawable.round_rect_grey;

  public static int round_rect_grey_stroke_light = R.drawable.round_rect_grey_stroke_light;

  public static int round_rect_video = R.drawable.round_rect_video;

  public static int rounded_black_corner_radious = R.drawable.rounded_black_corner_radious;

  public static int rounded_corner_bg_blue = R.drawable.rounded_corner_bg_blue;

  public static int rounded_corner_blue = R.drawable.rounded_corner_blue;

  public static int rounded_corner_blue_bg = R.drawable.rounded_corner_blue_bg;

  public static int rounded_corner_blue_bg_16dp = R.drawable.rounded_corner_blue_bg_16dp;

  public static int rounded_corner_grey = R.drawable.rounded_corner_grey;

  public static int rounded_dialog = R.drawable.rounded_dialog;

  public static int rounded_dialog_20 = R.drawable.rounded_dialog_20;

  public static int rounded_rect_6_dp_grey = R.drawable.rounded_rect_6_dp_grey;

  public static int rounded_rect_8_dp_grey = R.drawable.rounded_rect_8_dp_grey;

  public static int roundrect_bluedusky = R.drawable.roundrect_bluedusky;

  public static int saved_popup_blue_border_with_white_new = R.drawable.saved_popup_blue_border_with_white_new;

  public static int search_noti = R.drawable.search_noti;

  public static int selector_blue_white_rounded_rect = R.drawable.selector_blue_white_rounded_rect;

  public static int selector_foreground_selectable = R.drawable.selector_foreground_selectable;

  public static int selector_golden_white_round_rect = R.drawable.selector_golden_white_round_rect;

  public static int selector_grey_blue = R.drawable.selector_grey_blue;

  public static int selector_grey_blue_round_rect = R.drawable.selector_grey_blue_round_rect;

  public static int selector_grey_blue_round_rect_ripple = R.drawable.selector_grey_blue_round_rect_ripple;

  public static int selector_image_analysis = R.drawable.selector_image_analysis;

  public static int selector_ripple_click = R.drawable.selector_ripple_click;

  public static int semicircle_ripple_effect = R.drawable.semicircle_ripple_effect;

  public static int sev_day_chall_comp_fire = R.drawable.sev_day_chall_comp_fire;

  public static int seven_day_ch_top = R.drawable.seven_day_ch_top;

  public static int shadow_bottom = R.drawable.shadow_bottom;

  public static int shadow_new = R.drawable.shadow_new;

  public static int shadow_top = R.drawable.shadow_top;

  public static int shadow_top_darker = R.drawable.shadow_top_darker;

  public static int shimmer_bg_rect = R.drawable.shimmer_bg_rect;

  public static int smart_lock_5 = R.drawable.smart_lock_5;

  public static int solution_info = R.drawable.solution_info;

  /**
   * No field initializer reads another field. Each reads R.drawable directly, so reordering these
   * lines does not change any value.
   */
  public static int ss1 = R.drawable.ss1;

  public static int ss2 = R.drawable.ss2;

  public static int ss3 = R.drawable.ss3;

  public static int ss4 = R.drawable.ss4;

  public static int ss5 = R.drawable.ss5;

  public static int ss6 = R.drawable.ss6;

  public static int ssssts = R.drawable.ssssts;

  public static int star_1 = R.drawable.star_1;

  public static int star_2 = R.drawable.star_2;

  public static int star_3 = R.drawable.star_3;

  public static int startdraa = R.drawable.startdraa;

  public static int streak_background_gradient = R.drawable.streak_background_gradient;

  public static int svg_animation = R.drawable.svg_animation;

  public static int svg_cart = R.drawable.svg_cart;

  public static int svg_downto_up = R.drawable.svg_downto_up;

  public static int svg_left_to_right = R.drawable.svg_left_to_right;

  public static int svg_more = R.drawable.svg_more;

  public static int switch_day_mode = R.drawable.switch_day_mode;

  public static int switch_player_night = R.drawable.switch_player_night;

  public static int tab_background = R.drawable.tab_background;

  public static int tab_indicator = R.drawable.tab_indicator;

  public static int tab_text_selector = R.drawable.tab_text_selector;

  public static int test_analysis_no_data = R.drawable.test_analysis_no_data;

  public static int test_attempted_new = R.drawable.test_attempted_new;

  public static int test_noti = R.drawable.test_noti;

  public static int text_selector_black_to_blue = R.drawable.text_selector_black_to_blue;

  public static int text_selector_black_to_red = R.drawable.text_selector_black_to_red;

  public static int text_selector_black_to_white = R.drawable.text_selector_black_to_white;

  public static int text_selector_blue_to_white = R.drawable.text_selector_blue_to_white;

  public static int text_selector_gray_to_black = R.drawable.text_selector_gray_to_black;

  public static int text_selector_gray_to_blue = R.drawable.text_selector_gray_to_blue;

  public static int top_round_corner = R.drawable.top_round_corner;

  public static int total_tests_latest = R.drawable.total_tests_latest;

  public static int unattempt_infinite = R.drawable.unattempt_infinite;

  public static int upgrade_to_infinity_new = R.drawable.upgrade_to_infinity_new;

  public static int video_noti = R.drawable.video_noti;

  public static int white_light_background = R.drawable.white_light_background;

  public static int white_to_primary_bg_selector = R.drawable.white_to_primary_bg_selector;

  public static int yellow_border_with_white = R.drawable.yellow_border_with_white;

  public static int yellow_border_with_white_5dp = R.drawable.yellow_border_with_white_5dp;

  public static int yes_no_button_background = R.drawable.yes_no_button_background;

  /**
   * A new drawable becomes reachable through this class only once a matching field like this is
   * added. Its initializer runs in the same class-initialization pass as all the others.
   */
  public static int zigzag_pattern = R.drawable.zigzag_pattern;
}
