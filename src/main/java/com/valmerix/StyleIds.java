/*
 * Names style and theme resources by int identifier in 40 public static fields. The list is
 * ordered by ascending value, not by name.
 */
package com.valmerix;

/**
 * The fields are non-final, so they cannot serve as switch case labels, and any code can overwrite
 * a value that every later reader then sees.
 */
public final class StyleIds {
    public static int AppBottomSheetDialogTheme = 0x7f15000a;
    public static int AppBottomSheetDialogTheme2 = 0x7f15000b;
    public static int AppBottomSheetDialogTheme_trns = 0x7f15000c;
    public static int AppModalStyle = 0x7f15000d;
    public static int AppModalStyle2 = 0x7f15000e;
    public static int AppModalStyle_trns = 0x7f15000f;
    public static int AppTheme = 0x7f150010;
    public static int AppTheme_AppBarOverlay = 0x7f150011;
    public static int AppTheme_AppBarOverlayM = 0x7f150012;
    /**
     * 0x7f150013 is skipped between AppTheme_AppBarOverlayM and AppThemeFroMaterial, so
     * neighbouring values do not always differ by one.
     */
    public static int AppThemeFroMaterial = 0x7f150014;
    public static int AppThemeMaterial = 0x7f150015;
    public static int AppTheme_Force_LightMode = 0x7f150016;
    /**
     * Values jump here from 0x7f150016 to 0x7f150140. Later gaps are wider still, such as
     * 0x7f1502e4 followed by 0x7f1504dc.
     */
    public static int CustomActivityAnimation = 0x7f150140;
    public static int CustomBottomSheetDialog = 0x7f150141;
    public static int CustomRatingBarStyle = 0x7f150142;
    public static int DialogTheme = 0x7f150143;
    public static int EditTextThemeOverlay = 0x7f150145;
    public static int ErrorTextAppearance = 0x7f150146;
    public static int HelperTextAppearance = 0x7f15014b;
    public static int LeaderboardTabTextAppearance = 0x7f15014d;
    public static int LoginHintInputLayoutStyle = 0x7f15014e;
    public static int LoginTextInputLayoutStyle = 0x7f15014f;
    public static int MyPopupMenu = 0x7f150176;
    public static int MyRounded_MaterialComponents_MaterialAlertDialog = 0x7f150177;
    public static int PopupMenu = 0x7f150187;
    public static int RobotoTextViewStyle = 0x7f1501a8;
    public static int ShapeAppearanceOverlay_App_CustomDialog_Rounded = 0x7f1501e2;
    public static int SplashTheme = 0x7f1501f6;
    public static int StreakActivityTheme = 0x7f1501f7;
    public static int TextAppearance_Question = 0x7f150272;
    public static int TextAppearance_Tab = 0x7f150273;
    public static int TextAppearance_Tab2 = 0x7f150274;
    public static int TextAppearance_Tab3 = 0x7f150275;
    public static int TextAppearance_Tab4 = 0x7f150276;
    public static int TextAppearance_TabSmallText = 0x7f150277;
    public static int Theme_AppCompat_Translucent = 0x7f150291;
    public static int Theme_Transparent = 0x7f1502e4;
    /**
     * The last three fields begin with lowercase letters; they come last because their values are
     * the largest, not because of their names.
     */
    public static int circularImageView_small = 0x7f1504dc;
    public static int edittext = 0x7f1504e6;
    public static int nav_item_text = 0x7f1504e8;

}
