/*
 * Names raw resources by int identifier in 24 public static, non-final fields whose values rise in
 * declaration order.
 */
package com.valmerix;

public final class RawIds {
    public static int anim11 = 0x7f130001;
    public static int animation_sample = 0x7f130002;
    /**
     * Values jump here from 0x7f130002 to 0x7f13002a. Later gaps at 0x2c, 0x2e, 0x33 and 0x39 mean
     * no field's value follows from its neighbour's.
     */
    public static int congrats_gif = 0x7f13002a;
    public static int correct_1 = 0x7f13002b;
    public static int gift = 0x7f13002d;
    public static int hand_anim = 0x7f13002f;
    public static int hand_tap = 0x7f130030;
    public static int ic_discount_anim = 0x7f130031;
    public static int ic_success_pay_anim = 0x7f130032;
    public static int linearloader = 0x7f130034;
    public static int loader_ai = 0x7f130035;
    public static int no_result = 0x7f130036;
    public static int pdf_anim = 0x7f130037;
    public static int ryt_ans = 0x7f130038;
    public static int share_animation = 0x7f13003a;
    public static int share_animation2 = 0x7f13003b;
    public static int signup_success = 0x7f13003c;
    public static int sleep = 0x7f13003d;
    public static int streak_icon = 0x7f13003e;
    public static int streak_icon_2 = 0x7f13003f;
    public static int streak_icon_off = 0x7f130040;
    public static int swipe_left_to_right = 0x7f130041;
    public static int test_result_calcylation_anim = 0x7f130042;
    public static int wrong_ans = 0x7f130043;

}
