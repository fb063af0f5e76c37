/*
 * Pairs names with int values, one public static field each, for other code to read by plain field
 * access; the class holds no methods and no logic. Values rise strictly from the first field to
 * the last, so no two fields share a value.
 */
package com.drabedor.android.twofa;

/**
 * The fields are static but not final, so they are not compile-time constants: each read happens
 * at run time instead of being copied into the calling code, a reassignment by any code changes
 * what later reads return (with no synchronization across threads), and none of them can appear as
 * a switch case label, so callers must branch with if/else.
 */
public final class ColorResources {
    public static int abc_background_cache_hint_selector_material_dark = 2131099648;
    public static int abc_background_cache_hint_selector_material_light = 2131099649;
    public static int abc_btn_colored_borderless_text_material = 2131099650;
    public static int abc_btn_colored_text_material = 2131099651;
    public static int abc_color_highlight_material = 2131099652;
    public static int abc_decor_view_status_guard = 2131099653;
    public static int abc_decor_view_status_guard_light = 2131099654;
    public static int abc_hint_foreground_material_dark = 2131099655;
    public static int abc_hint_foreground_material_light = 2131099656;
    public static int abc_primary_text_disable_only_material_dark = 2131099657;
    public static int abc_primary_text_disable_only_material_light = 2131099658;
    public static int abc_primary_text_material_dark = 2131099659;
    public static int abc_primary_text_material_light = 2131099660;
    public static int abc_search_url_text = 2131099661;
    public static int abc_search_url_text_normal = 2131099662;
    public static int abc_search_url_text_pressed = 2131099663;
    public static int abc_search_url_text_selected = 2131099664;
    public static int abc_secondary_text_material_dark = 2131099665;
    public static int abc_secondary_text_material_light = 2131099666;
    public static int abc_tint_btn_checkable = 2131099667;
    public static int abc_tint_default = 2131099668;
    public static int abc_tint_edittext = 2131099669;
    public static int abc_tint_seek_thumb = 2131099670;
    public static int abc_tint_spinner = 2131099671;
    public static int abc_tint_switch_track = 2131099672;
    /**
     * Where a name exists in both _dark and _light forms, as here, the _light value is the _dark
     * value plus one (2131099673 and 2131099674). This holds for each such pair in this class, but
     * nothing in the code ties the two together, so look each one up by name.
     */
    public static int accent_material_dark = 2131099673;
    public static int accent_material_light = 2131099674;
    public static int androidx_core_ripple_material_light = 2131099681;
    public static int androidx_core_secondary_text_default_material_light = 2131099682;
    public static int background_floating_material_dark = 2131099689;
    public static int background_floating_material_light = 2131099690;
    public static int background_material_dark = 2131099691;
    public static int background_material_light = 2131099692;
    public static int bright_foreground_disabled_material_dark = 2131099738;
    public static int bright_foreground_disabled_material_light = 2131099739;
    public static int bright_foreground_inverse_material_dark = 2131099740;
    public static int bright_foreground_inverse_material_light = 2131099741;
    public static int bright_foreground_material_dark = 2131099742;
    public static int bright_foreground_material_light = 2131099743;
    public static int button_material_dark = 2131099754;
    public static int button_material_light = 2131099755;
    public static int dim_foreground_disabled_material_dark = 2131099907;
    public static int dim_foreground_disabled_material_light = 2131099908;
    public static int dim_foreground_material_dark = 2131099909;
    public static int dim_foreground_material_light = 2131099910;
    public static int error_color_material_dark = 2131099919;
    public static int error_color_material_light = 2131099920;
    public static int foreground_material_dark = 2131099927;
    public static int foreground_material_light = 2131099928;
    public static int highlighted_text_material_dark = 2131100007;
    public static int highlighted_text_material_light = 2131100008;
    public static int hint_color = 2131100009;
    public static int material_blue_grey_800 = 2131100464;
    public static int material_blue_grey_900 = 2131100465;
    public static int material_blue_grey_950 = 2131100466;
    public static int material_deep_teal_200 = 2131100468;
    public static int material_deep_teal_500 = 2131100469;
    /**
     * material_grey_50 (2131100538) sits between material_grey_300 (2131100537) and
     * material_grey_600 (2131100539) because the suffixes are ordered as text, so a larger number
     * in the name does not mean a larger value.
     */
    public static int material_grey_100 = 2131100536;
    public static int material_grey_300 = 2131100537;
    public static int material_grey_50 = 2131100538;
    public static int material_grey_600 = 2131100539;
    public static int material_grey_800 = 2131100540;
    public static int material_grey_850 = 2131100541;
    public static int material_grey_900 = 2131100542;
    /**
     * The mk fields form one unbroken block of values, from 2131100620 here up to mklightgrey at
     * 2131100633, one value per field; mkDarkergray and mkDarkergray1 are separate entries with
     * separate values.
     */
    public static int mkActionBarColor = 2131100620;
    public static int mkActionBarTextColor = 2131100621;
    public static int mkBackground = 2131100622;
    public static int mkButtonBackground = 2131100623;
    public static int mkButtonTextColor = 2131100624;
    public static int mkDarkergray = 2131100625;
    public static int mkDarkergray1 = 2131100626;
    public static int mkLightergray = 2131100627;
    public static int mkLinkTextColor = 2131100628;
    public static int mkProgressBarColor = 2131100629;
    public static int mkTextColor = 2131100630;
    public static int mkTransparent50 = 2131100631;
    public static int mk_checkout_bg_color = 2131100632;
    public static int mklightgrey = 2131100633;
    public static int notification_action_color_filter = 2131100694;
    public static int notification_icon_bg_color = 2131100695;
    public static int primary_dark_material_dark = 2131100727;
    public static int primary_dark_material_light = 2131100728;
    public static int primary_material_dark = 2131100729;
    public static int primary_material_light = 2131100730;
    public static int primary_text_default_material_dark = 2131100731;
    public static int primary_text_default_material_light = 2131100732;
    public static int primary_text_disabled_material_dark = 2131100733;
    public static int primary_text_disabled_material_light = 2131100734;
    public static int ripple_material_dark = 2131100754;
    public static int ripple_material_light = 2131100755;
    public static int secondary_text_default_material_dark = 2131100761;
    public static int secondary_text_default_material_light = 2131100762;
    public static int secondary_text_disabled_material_dark = 2131100763;
    public static int secondary_text_disabled_material_light = 2131100764;
    public static int success_color = 2131100785;
    public static int switch_thumb_disabled_material_dark = 2131100786;
    public static int switch_thumb_disabled_material_light = 2131100787;
    public static int switch_thumb_material_dark = 2131100788;
    public static int switch_thumb_material_light = 2131100789;
    public static int switch_thumb_normal_material_dark = 2131100790;
    public static int switch_thumb_normal_material_light = 2131100791;
    public static int tooltip_background_dark = 2131100808;
    public static int tooltip_background_light = 2131100809;
    public static int warning_color = 2131100837;
}
