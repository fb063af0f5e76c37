/*
 * Holds named int values as public static, non-final fields of one class with no methods, so they
 * can be reassigned, are not inlined by javac into other classes and cannot be switch case labels.
 * Names run in character-code order and the values rise with them, from 2131166035 to 2131167002,
 * a span of 967.
 */
package com.valmerix;

public final class DimenResources {
    public static int button_radius = 2131166035;

    public static int button_stroke_width = 2131166036;

    /**
     * card_to_card_Top_margin comes before card_to_card_bottom_margin because 'T' (84) sorts
     * before 'b' (98), and its value is the lower one.
     */
    public static int card_to_card_Top_margin = 2131166037;

    public static int card_to_card_bottom_margin = 2131166038;

    public static int card_to_card_end_margin = 2131166039;

    public static int card_view_corner_radius = 2131166040;

    public static int card_view_elevation = 2131166041;

    public static int card_view_margin = 2131166042;

    /**
     * The value jumps from card_view_margin at 2131166042 to 2131166061 here, so neighbouring
     * fields are not always one apart.
     */
    public static int circular_small_image_width_height = 2131166061;

    public static int content_To_Heading_Margin = 2131166088;

    public static int dialog_bottom_margin = 2131166141;

    public static int dialog_buttons_top_margin = 2131166142;

    public static int dialog_end_margin = 2131166143;

    public static int dialog_start_margin = 2131166144;

    public static int dialog_top_margin = 2131166145;

    public static int dots_height = 2131166182;

    /**
     * A field's name does not give its value: eight_dp holds 2131166184 and five_dp 2131166200, so
     * use the field itself and do not compute with its name.
     */
    public static int eight_dp = 2131166184;

    public static int extra_large_height = 2131166186;

    public static int fifteen_dp = 2131166198;

    public static int fifty_dp = 2131166199;

    public static int five_dp = 2131166200;

    public static int font_custom = 2131166201;

    public static int font_eleven = 2131166202;

    public static int font_extra_larger = 2131166203;

    public static int font_fifteen = 2131166204;

    public static int font_large = 2131166205;

    public static int font_larger = 2131166206;

    public static int font_more_larger = 2131166207;

    public static int font_normal = 2131166208;

    public static int font_small = 2131166209;

    public static int font_smaller = 2131166210;

    public static int font_very_small = 2131166211;

    public static int forty_dp = 2131166212;

    public static int four_dp = 2131166213;

    public static int header_icon_size = 2131166215;

    public static int hundred_dp = 2131166223;

    public static int icon_to_text_end_margin = 2131166224;

    public static int large_height = 2131166228;

    /**
     * The value jumps 363, from large_height at 2131166228 to 2131166591.
     */
    public static int main_blocks_top_margin = 2131166591;

    public static int main_title_top_margin = 2131166592;

    /**
     * Another jump, of 311, from main_title_top_margin at 2131166592; one_dp and
     * other_options_height are consecutive.
     */
    public static int one_dp = 2131166903;

    public static int other_options_height = 2131166904;

    public static int parent_bottom_margin = 2131166915;

    public static int pic_border_width = 2131166942;

    public static int rounded_corner_button_radius = 2131166950;

    public static int screen_end_margin = 2131166951;

    /**
     * screen_start_margin (2131166952) and start_margin_new (2131166972) are separate fields 20
     * apart.
     */
    public static int screen_start_margin = 2131166952;

    public static int screen_top_margin = 2131166953;

    public static int separator_top_bottom_margin = 2131166956;

    public static int seven_dp = 2131166957;

    public static int six_dp = 2131166958;

    public static int sixteen_dp = 2131166959;

    public static int sixty_dp = 2131166960;

    public static int spacing_extra_large = 2131166962;

    public static int spacing_huge = 2131166963;

    public static int spacing_large = 2131166964;

    public static int spacing_left = 2131166965;

    public static int spacing_medium = 2131166966;

    public static int spacing_normal = 2131166967;

    public static int spacing_small = 2131166968;

    public static int spacing_tiny = 2131166969;

    public static int spacing_very_small = 2131166970;

    public static int spacing_very_tiny = 2131166971;

    public static int start_margin_new = 2131166972;

    public static int ten_dp = 2131166977;

    public static int text_margin = 2131166978;

    public static int text_to_text_end_margin = 2131166982;

    public static int thirty_dp = 2131166983;

    public static int thirty_five_dp = 2131166984;

    public static int three_dp = 2131166985;

    public static int twelve_dp = 2131166994;

    public static int twenty_dp = 2131166995;

    public static int twenty_five_dp = 2131166996;

    public static int two_dp = 2131166997;

    public static int wheel_divider_height = 2131166998;

    public static int wheel_item_height = 2131166999;

    public static int wheel_item_width = 2131167000;

    public static int wheel_text_size = 2131167001;

    /**
     * Despite its name, zero holds 2131167002, the largest value in the class, not 0; code that
     * needs the number zero must not read this field.
     */
    public static int zero = 2131167002;
}
