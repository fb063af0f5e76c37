/*
 * Names resources by int identifier in 24 public static, non-final fields whose values rise in
 * declaration order.
 */
package com.valmerix;

/**
 * Because the fields are not final, Java does not inline them into other classes at compile time,
 * and readers always get the value currently stored.
 */
public final class StringIds {
    public static int ad_background = 0x7f030000;
    public static int ad_button_text = 0x7f030001;
    public static int ad_image = 0x7f030002;
    public static int ad_main_text = 0x7f030003;
    public static int ad_main_text_color = 0x7f030004;
    public static int ad_sub_text = 0x7f030005;
    public static int ad_sub_text_2 = 0x7f030006;
    /**
     * The first seven values run from 0x7f030000 to 0x7f030006. This one jumps to 0x7f03000a, and
     * the remaining seventeen continue without gaps to 0x7f03001a.
     */
    public static int course_share_text = 0x7f03000a;
    public static int hours_array = 0x7f03000b;
    public static int hours_array_zero = 0x7f03000c;
    public static int hours_type = 0x7f03000d;
    public static int login_reminder_description = 0x7f03000e;
    public static int login_reminder_title = 0x7f03000f;
    public static int minute_array = 0x7f030010;
    public static int need_help = 0x7f030011;
    public static int quotes = 0x7f030012;
    public static int referral_button = 0x7f030013;
    public static int referral_image = 0x7f030014;
    public static int referral_text = 0x7f030015;
    public static int referral_title = 0x7f030016;
    public static int splash_quotes = 0x7f030017;
    public static int streak_toast_heading = 0x7f030018;
    public static int streak_toast_icons = 0x7f030019;
    public static int study_reminder_text = 0x7f03001a;

}
