/*
 * Names drawable resources by int identifier, one public static field each. The 21 values run
 * without gaps from 0x7f100001 to 0x7f100015 in declaration order.
 */
package com.valmerix;

/**
 * The fields are not final, so they are not compile-time constants: they cannot be switch case
 * labels, and any code can reassign them.
 */
public final class DrawableIds {
    public static int valmerix_gif = 0x7f100001;
    public static int valmerix_icon = 0x7f100002;
    public static int friends_trans = 0x7f100003;
    public static int golden_coupon_1 = 0x7f100004;
    public static int ic_edu_infinity = 0x7f100005;
    public static int ic_edu_infinity_2 = 0x7f100006;
    public static int ic_infinity_nav = 0x7f100007;
    public static int ic_infinity_newer = 0x7f100008;
    public static int ic_launcher = 0x7f100009;
    public static int ic_launcher_round = 0x7f10000a;
    public static int ic_sort_down_blue = 0x7f10000b;
    public static int ksa_logo = 0x7f10000c;
    public static int launcher_and_splash = 0x7f10000d;
    public static int no_image_icon = 0x7f10000e;
    /**
     * one, two and three are not in value order: one is 0x7f10000f, three is 0x7f100012 and two is
     * 0x7f100013.
     */
    public static int one = 0x7f10000f;
    public static int package_background = 0x7f100010;
    public static int thankyou = 0x7f100011;
    public static int three = 0x7f100012;
    public static int two = 0x7f100013;
    public static int user_icon_placeholder = 0x7f100014;
    public static int writeup = 0x7f100015;

}
