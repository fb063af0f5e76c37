/*
 * Names menu resources by int identifier in public static fields, with values rising in
 * declaration order from 0x7f0f0000 to 0x7f0f0011.
 */
package com.valmerix;

public final class MenuIds {
    public static int menu_attach = 0x7f0f0000;
    public static int menu_class_blocked_user_options = 0x7f0f0001;
    public static int menu_class_member_options = 0x7f0f0002;
    public static int menu_contact_chat = 0x7f0f0003;
    public static int menu_copy = 0x7f0f0004;
    public static int menu_forum = 0x7f0f0005;
    public static int menu_forum_answer = 0x7f0f0006;
    public static int menu_group_chat = 0x7f0f0007;
    public static int menu_join_create_group = 0x7f0f0008;
    /**
     * No field holds 0x7f0f0009, so the 17 values are not contiguous and a value cannot be derived
     * from its position in the list.
     */
    public static int menu_options = 0x7f0f000a;
    public static int menu_profile = 0x7f0f000b;
    public static int menu_remove = 0x7f0f000c;
    public static int menu_remove_list = 0x7f0f000d;
    public static int menu_report = 0x7f0f000e;
    public static int menu_sortby_search_content = 0x7f0f000f;
    public static int menu_sortby_search_test = 0x7f0f0010;
    public static int menu_web_view = 0x7f0f0011;

}
