/*
 * Holds named int values as public static fields of one class, with no methods. The fields are
 * plain static and not final, so they are set when the class is initialized, any code can reassign
 * them, and readers see the current value. Because none is a compile-time constant, javac does not
 * inline them into other classes and they cannot be case labels in a switch. In this listing the
 * names run in character-code order and the values rise in the same order, so no value appears
 * twice.
 */
package com.valmerix;

public final class ColorResources {
    /**
     * The lowest value in the class; the highest, yellow_shade at 2131100862, lies 1186 above it.
     */
    public static int activeicn = 2131099676;

    public static int almost_black = 2131099677;

    public static int almost_black_blue = 2131099678;

    public static int almost_black_only = 2131099679;

    /**
     * almost_white is 2131099680 and apply_color 2131099683, so the values skip numbers; code
     * cannot reach the next field by adding one.
     */
    public static int almost_white = 2131099680;

    public static int apply_color = 2131099683;

    public static int attemoted_clr = 2131099684;

    public static int background_color = 2131099686;

    public static int background_color_1 = 2131099687;

    public static int background_color_light = 2131099688;

    public static int banner_ad_color_1 = 2131099693;

    public static int banner_ad_color_2 = 2131099694;

    public static int banner_ad_color_3 = 2131099695;

    public static int banner_ad_color_4 = 2131099696;

    public static int banner_ad_color_5 = 2131099697;

    public static int banner_ad_course_bg = 2131099698;

    public static int banner_ad_course_text_color = 2131099699;

    public static int banner_ad_text_color_1 = 2131099700;

    public static int banner_ad_text_color_2 = 2131099701;

    public static int banner_ad_text_color_3 = 2131099702;

    public static int banner_ad_text_color_4 = 2131099703;

    public static int banner_ad_text_color_5 = 2131099704;

    public static int bannr_blue = 2131099705;

    public static int bar_xaxisline_color = 2131099706;

    public static int barchart_blue = 2131099707;

    public static int barchart_blue_selected = 2131099708;

    public static int barchrt_red = 2131099709;

    public static int barchrt_red_selected = 2131099710;

    /**
     * black_2 is 2131099712 and black_3 is 2131099714, so even fields with numbered names are not
     * one apart.
     */
    public static int black_2 = 2131099712;

    public static int black_3 = 2131099714;

    public static int black_90 = 2131099715;

    public static int black_blue = 2131099716;

    public static int black_bold = 2131099717;

    public static int black_lighter = 2131099718;

    public static int black_lighter1 = 2131099719;

    public static int black_transparency_30 = 2131099720;

    public static int black_white = 2131099721;

    /**
     * blueLight sorts before blue_Black because 'L' (76) comes before '_' (95) in character code,
     * and their values 2131099722 and 2131099724 keep that order.
     */
    public static int blueLight = 2131099722;

    public static int blue_Black = 2131099724;

    public static int blue_banner_color = 2131099725;

    public static int blue_blue = 2131099726;

    public static int blue_course_card = 2131099727;

    public static int blue_course_card1 = 2131099728;

    public static int blue_duskylight = 2131099729;

    public static int blue_lght_shade = 2131099730;

    public static int blue_lght_shade_1 = 2131099731;

    public static int blue_lighter = 2131099732;

    public static int blue_mu_purchase_new = 2131099733;

    public static int blue_white = 2131099734;

    public static int border_color = 2131099735;

    public static int border_new_edit_new = 2131099736;

    public static int bottom_sheet_color = 2131099737;

    public static int brownishgreywhite = 2131099745;

    public static int btn_blue = 2131099750;

    public static int btn_blue_black = 2131099751;

    public static int btn_color_purchase = 2131099752;

    public static int btn_outline_grey_color = 2131099753;

    public static int cancel_button_color = 2131099758;

    public static int carbon_grey_black = 2131099759;

    public static int card_green_back = 2131099760;

    public static int card_red_back = 2131099762;

    public static int card_shadow_color = 2131099763;

    public static int card_yellow_back = 2131099764;

    public static int category_card_color = 2131099769;

    public static int chart_popup_color = 2131099802;

    public static int chat_date_gray = 2131099803;

    public static int chat_date_gray2 = 2131099804;

    /**
     * The six colorPrimary-based fields hold 2131099805 through 2131099810 in one unbroken run;
     * the names differ only by suffix, so pick by exact name.
     */
    public static int colorAccent = 2131099805;

    public static int colorPrimary = 2131099806;

    public static int colorPrimaryDark = 2131099807;

    public static int colorPrimaryLight = 2131099808;

    public static int colorPrimaryLightOnly = 2131099809;

    public static int colorPrimaryOnly = 2131099810;

    public static int colorblue_light_grey = 2131099814;

    /**
     * The four com_facebook fields run from 2131099815 to 2131099818 without a gap, and the next
     * field, comparison_rect, jumps 25 to 2131099843.
     */
    public static int com_facebook_blue = 2131099815;

    public static int com_facebook_button_background_color = 2131099816;

    public static int com_facebook_button_background_color_disabled = 2131099817;

    public static int com_facebook_button_background_color_pressed = 2131099818;

    public static int comparison_rect = 2131099843;

    public static int comparison_rect_new = 2131099844;

    /**
     * corr_green (2131099845) and correct_green (2131099846) are separate fields with separate
     * values, even though one name is a prefix of the other.
     */
    public static int corr_green = 2131099845;

    public static int correct_green = 2131099846;

    public static int coupon_unlocked_color = 2131099847;

    public static int course_card = 2131099848;

    public static int course_card_color = 2131099849;

    public static int cross_bg_night = 2131099851;

    public static int darkBlue_black = 2131099852;

    public static int dark_blue = 2131099853;

    public static int dark_dark_grey = 2131099854;

    public static int dark_filter = 2131099855;

    public static int dark_grey_price_color = 2131099856;

    public static int default_textview = 2131099862;

    public static int dialog_btn_color_gray = 2131099901;

    public static int dialog_dark_gray_only = 2131099902;

    public static int dialog_line_separator = 2131099903;

    public static int dialog_text = 2131099904;

    public static int dialog_white = 2131099905;

    public static int dialog_white_new = 2131099906;

    /**
     * discuss_separator and its two suffixed variants hold three consecutive values, 2131099911 to
     * 2131099913; each is its own field.
     */
    public static int discuss_separator = 2131099911;

    public static int discuss_separator_dark_mode = 2131099912;

    public static int discuss_separator_light_mode = 2131099913;

    public static int do_you_like_night_mode = 2131099914;

    public static int dotsBlus = 2131099915;

    public static int dots_grey = 2131099916;

    public static int emoney_yellow = 2131099918;

    public static int error_color_name = 2131099921;

    public static int faded_white = 2131099922;

    public static int faded_white_new = 2131099923;

    public static int filter_seg_selected = 2131099924;

    public static int filter_selected = 2131099925;

    public static int flash_bg = 2131099926;

    public static int globe_color = 2131099929;

    public static int goldeb_text = 2131099930;

    public static int golden = 2131099931;

    public static int golden_banner = 2131099932;

    public static int golden_banner_border = 2131099933;

    public static int golden_black = 2131099934;

    public static int golden_light = 2131099935;

    public static int golden_new = 2131099936;

    public static int golden_new_1 = 2131099937;

    public static int golden_white = 2131099938;

    public static int google_blue_color = 2131099939;

    public static int gradientStart1 = 2131099940;

    public static int gradientcentre1 = 2131099941;

    public static int gradientend1 = 2131099942;

    /**
     * The gray_ and grey_ spellings are separate sets of fields. gray_text is 2131099957 while
     * grey_text further down is 2131099991, so swapping the spelling changes the value.
     */
    public static int gray = 2131099943;

    public static int gray_badge_text = 2131099948;

    public static int gray_dark = 2131099949;

    public static int gray_dark_only = 2131099950;

    public static int gray_divider = 2131099951;

    public static int gray_light = 2131099952;

    public static int gray_light2 = 2131099953;

    public static int gray_lighter = 2131099954;

    public static int gray_lighterr = 2131099955;

    public static int gray_new = 2131099956;

    public static int gray_text = 2131099957;

    /**
     * gray_text2 (2131099958) and grey_text2 (2131099992) also differ, by 34.
     */
    public static int gray_text2 = 2131099958;

    public static int gray_valid_text = 2131099959;

    public static int green = 2131099960;

    public static int green_color = 2131099961;

    public static int green_light = 2131099962;

    public static int green_rating = 2131099963;

    /**
     * The grey_ block is the longest run here, from 2131099964 to 2131100005 with no skipped
     * number, so adding an entry inside it would break the unbroken run.
     */
    public static int grey = 2131099964;

    public static int grey_and_whitenew_1 = 2131099965;

    public static int grey_background = 2131099966;

    public static int grey_circle_color = 2131099967;

    public static int grey_daker = 2131099968;

    public static int grey_daker_opacity8 = 2131099969;

    public static int grey_dark_lighter_text = 2131099970;

    public static int grey_dark_new = 2131099971;

    public static int grey_dark_text = 2131099972;

    public static int grey_darker = 2131099973;

    public static int grey_divider = 2131099974;

    public static int grey_divider_new = 2131099975;

    public static int grey_filter = 2131099976;

    public static int grey_icon = 2131099977;

    public static int grey_infinity = 2131099978;

    public static int grey_inviteText = 2131099979;

    public static int grey_light = 2131099980;

    public static int grey_light1 = 2131099981;

    public static int grey_light_4 = 2131099982;

    public static int grey_new = 2131099983;

    public static int grey_new666 = 2131099984;

    public static int grey_new_1 = 2131099985;

    public static int grey_numbe_background = 2131099986;

    public static int grey_numberText = 2131099987;

    public static int grey_only = 2131099988;

    public static int grey_piechart = 2131099989;

    public static int grey_profile_text = 2131099990;

    public static int grey_text = 2131099991;

    public static int grey_text2 = 2131099992;

    public static int grey_text_Quiz_score = 2131099993;

    public static int grey_text_new = 2131099994;

    public static int grey_transparent = 2131099995;

    public static int grey_transparent2 = 2131099996;

    public static int grey_very_light = 2131099997;

    public static int grey_very_light_separator = 2131099998;

    public static int grey_very_very_light = 2131099999;

    public static int grey_view_color = 2131100000;

    public static int grey_view_color_new = 2131100001;

    public static int grey_watermark_smalltext = 2131100002;

    public static int grey_watermarktext = 2131100003;

    public static int grey_white = 2131100004;

    public static int grey_white_light = 2131100005;

    public static int header_text_ana_50op = 2131100006;

    public static int icon_color_blue_white = 2131100010;

    public static int icquescolor = 2131100011;

    public static int idealIconColor = 2131100012;

    /**
     * incorr_red (2131100014) and incorrect_red (2131100015) are neighbours in value but distinct
     * fields, like corr_green and correct_green.
     */
    public static int incorr_red = 2131100014;

    public static int incorrect_red = 2131100015;

    public static int infinityColor1 = 2131100016;

    public static int infinityColor2 = 2131100017;

    public static int infinityColor3 = 2131100018;

    public static int infinity_dark_blue = 2131100019;

    public static int infinity_loading_color = 2131100020;

    public static int inifinity_banner_color = 2131100021;

    public static int join_color = 2131100022;

    public static int learn_blue = 2131100023;

    public static int learn_get_started_subtitle = 2131100024;

    public static int learn_icon_color = 2131100025;

    public static int learn_light_blue = 2131100026;

    public static int learn_nav_icon = 2131100027;

    public static int learn_nav_icon_selected = 2131100028;

    public static int learn_streak_color = 2131100029;

    public static int learn_strock_color = 2131100030;

    public static int light_1_blue_dark_grey = 2131100031;

    public static int light_blue = 2131100032;

    public static int light_blue_1 = 2131100033;

    public static int light_blue_dark_grey = 2131100034;

    public static int light_blue_grey = 2131100035;

    public static int light_blue_timeline_video = 2131100036;

    public static int light_blue_white = 2131100037;

    public static int light_dark_blue = 2131100038;

    public static int light_grey = 2131100040;

    public static int light_grey_shade = 2131100041;

    public static int light_grey_white = 2131100042;

    public static int light_light_blue_dark_grey = 2131100043;

    public static int light_orange = 2131100044;

    public static int light_orange_1 = 2131100045;

    public static int light_purple_1 = 2131100046;

    public static int light_yellow_light_grey = 2131100047;

    public static int light_yellow_light_grey1 = 2131100048;

    public static int lightblack_4 = 2131100049;

    public static int line_color = 2131100050;

    public static int luorescent_blue = 2131100051;

    /**
     * The largest jump in the class: from luorescent_blue at 2131100051 to this field at
     * 2131100684, a gap of 633.
     */
    public static int mtrl_textinput_default_box_stroke_color = 2131100684;

    public static int new_popup_bg = 2131100689;

    public static int new_text_black = 2131100690;

    public static int next_ripple_color = 2131100691;

    public static int no_result_text_color = 2131100692;

    /**
     * off_white and off_white_light are consecutive at 2131100697 and 2131100698; the value jumps
     * 5 from no_result_text_color to off_white.
     */
    public static int off_white = 2131100697;

    public static int off_white_light = 2131100698;

    public static int offer_golden_text = 2131100699;

    public static int opt_right_back_flash_card = 2131100700;

    public static int opt_wrong_back_flash_card = 2131100701;

    public static int orange = 2131100702;

    public static int orange_dark = 2131100703;

    public static int orange_light = 2131100704;

    public static int orange_new = 2131100705;

    public static int orange_rating = 2131100706;

    public static int other_option_color = 2131100707;

    public static int payment_price_color = 2131100710;

    public static int percentage_blue = 2131100722;

    public static int placeholder_grey = 2131100723;

    public static int plus_minus_grey = 2131100724;

    public static int progress_back = 2131100735;

    public static int progress_bar_background = 2131100736;

    public static int progress_bar_horizontal = 2131100737;

    public static int progress_bar_new = 2131100738;

    public static int progress_streak_new = 2131100739;

    public static int pure_black = 2131100740;

    public static int pure_black_only = 2131100741;

    public static int quora_gray = 2131100742;

    public static int rating_blue = 2131100743;

    public static int recent_search_rect_color = 2131100744;

    public static int rect_stroke_color = 2131100745;

    public static int rect_stroke_color_new = 2131100746;

    /**
     * red and its four red_ variants run from 2131100747 to 2131100751 without a gap.
     */
    public static int red = 2131100747;

    public static int red_check = 2131100748;

    public static int red_rating = 2131100749;

    public static int red_timer_bg = 2131100750;

    public static int red_title = 2131100751;

    public static int reminder_delete_bg = 2131100752;

    public static int ripple_btn_color = 2131100753;

    public static int screen_bg_calm = 2131100756;

    public static int screen_bg_dark = 2131100757;

    public static int screen_bg_darkmode = 2131100758;

    public static int screen_bg_white = 2131100759;

    public static int seg_filter_bg = 2131100765;

    public static int selected_box = 2131100766;

    public static int setting_dots = 2131100767;

    public static int setting_icon_color = 2131100768;

    public static int seven_day_seprator = 2131100769;

    public static int share_green = 2131100770;

    public static int shimmer_highlight_color = 2131100771;

    public static int shimmer_view_color = 2131100772;

    public static int shimmer_view_color2 = 2131100773;

    public static int sky_blue_bg = 2131100774;

    public static int sky_blue_dialog = 2131100775;

    public static int sky_blue_number_color = 2131100776;

    public static int snackbar_bg_color = 2131100777;

    public static int special_offer = 2131100778;

    public static int special_offer_color = 2131100779;

    public static int status_bar_color = 2131100780;

    public static int status_bar_color1 = 2131100781;

    /**
     * sub_text_color is 2131100782 and subtext_color is 2131100784; the names differ only by an
     * underscore, and the values differ by 2.
     */
    public static int sub_text_color = 2131100782;

    public static int subtext_color = 2131100784;

    public static int tag_text = 2131100793;

    public static int test = 2131100794;

    public static int test_first_block_color = 2131100795;

    public static int test_forth_block_color = 2131100796;

    public static int test_second_block_color = 2131100797;

    public static int test_third_block_color = 2131100798;

    /**
     * textColorDarkGrey sorts before text_Blue because 'C' (67) comes before '_' (95), and its
     * value 2131100799 is one lower.
     */
    public static int textColorDarkGrey = 2131100799;

    /**
     * text_Blue (2131100800) and text_blue (2131100803) differ only in letter case; Java
     * identifiers are case-sensitive, so these are two fields with different values.
     */
    public static int text_Blue = 2131100800;

    public static int text_Blue_1 = 2131100801;

    public static int text_Blue_timeline_video = 2131100802;

    public static int text_blue = 2131100803;

    public static int text_blue_1 = 2131100804;

    public static int text_color_hint = 2131100805;

    public static int text_dark_gray = 2131100806;

    /**
     * transparent and its five transparent_ variants hold 2131100810 to 2131100815.
     */
    public static int transparent = 2131100810;

    public static int transparent_black_50 = 2131100811;

    public static int transparent_black_78 = 2131100812;

    public static int transparent_white = 2131100813;

    public static int transparent_white_70 = 2131100814;

    public static int transparent_white_bg_color = 2131100815;

    public static int unlock_access_blue = 2131100816;

    public static int upgrade_color = 2131100817;

    public static int upgrade_infinity_bg = 2131100818;

    public static int upgrade_infinity_orange = 2131100819;

    public static int version_grey = 2131100822;

    public static int very_light_grey_white = 2131100823;

    public static int watermark_learn = 2131100838;

    public static int website_bg_color = 2131100839;

    public static int website_txt_color = 2131100840;

    public static int wheel_divider_color = 2131100841;

    public static int wheel_highlight_color = 2131100842;

    public static int wheel_selected_text_color = 2131100843;

    public static int wheel_text_color = 2131100844;

    /**
     * white (2131100845) is only the start of a group of white_ fields; white_Card_SIngleSHade_Ad
     * is 2131100848 and white_black 2131100850, with 2131100849 not used by any field here.
     */
    public static int white = 2131100845;

    public static int white_Card = 2131100846;

    public static int white_Card_SIngleSHade = 2131100847;

    public static int white_Card_SIngleSHade_Ad = 2131100848;

    /**
     * white_black (2131100850) and black_white (2131099721) reverse the same two words but hold
     * unrelated values.
     */
    public static int white_black = 2131100850;

    public static int white_blue = 2131100851;

    public static int white_dialog = 2131100852;

    public static int white_grey_light = 2131100854;

    public static int white_only = 2131100855;

    public static int white_white = 2131100857;

    public static int yello_banner = 2131100858;

    /**
     * yello_emoney (2131100859) and emoney_yellow (2131099918) reverse the same words and hold
     * different values; yello_ and yellow_ are also separate spellings.
     */
    public static int yello_emoney = 2131100859;

    public static int yellow_light_grey = 2131100860;

    public static int yellow_light_shade = 2131100861;

    /**
     * The highest value in the class. Subtracting it from Integer.MAX_VALUE leaves 16382785, so
     * adding offsets up to that size to any field here cannot overflow int.
     */
    public static int yellow_shade = 2131100862;
}
