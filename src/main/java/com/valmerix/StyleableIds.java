/*
 * Pairs each custom view's attribute list with index constants. Each int[] field holds attribute
 * identifiers, and each Name_attr field gives that attribute's position in the array. For each of
 * the nine views, the indexes run from 0 to the array length minus one, with one constant per
 * entry, so array[index] yields the attribute's identifier.
 */
package com.valmerix;

/**
 * Arrays and indexes are public, static and non-final, so any code can change the references or
 * the array elements at run time. The indexes stay correct only while the arrays keep their order.
 */
public final class StyleableIds {
    /**
     * bounded_height is index 0, which selects 0x7f040089, and bounded_width is index 1, which
     * selects 0x7f04008a.
     */
    public static int[] BoundedLinearLayout = { 0x7f040089, 0x7f04008a };
    public static int BoundedLinearLayout_bounded_height = 0;
    public static int BoundedLinearLayout_bounded_width = 1;
    /**
     * Single-entry arrays, like this one, ExpandableTextView and Wheel3DView, have only index 0.
     */
    public static int[] CustomFontTextView = { 0x7f04028e };
    public static int CustomFontTextView_font_file = 0;
    /**
     * Example: CustomRatingBar_starOn is 5, and CustomRatingBar[5] is 0x7f04052b. Inserting an
     * entry before position 5 would require shifting every index from there on.
     */
    public static int[] CustomRatingBar = { 0x7f0402a2, 0x7f0403ca, 0x7f040444, 0x7f040528, 0x7f040529, 0x7f04052a, 0x7f04052b, 0x7f04052c };
    public static int CustomRatingBar_halfStars = 0;
    public static int CustomRatingBar_maxStars = 1;
    public static int CustomRatingBar_onlyForDisplay = 2;
    public static int CustomRatingBar_starHalf = 3;
    public static int CustomRatingBar_starOff = 4;
    public static int CustomRatingBar_starOn = 5;
    public static int CustomRatingBar_starPadding = 6;
    public static int CustomRatingBar_stars = 7;
    public static int[] ExpandableTextView = { 0x7f04060e };
    public static int ExpandableTextView_trimLength = 0;
    /**
     * Thirty contiguous identifiers run from 0x7f0403d1 through 0x7f0403ee, so
     * MaterialEditText_met_validateOnFocusLost at 29 is the last valid index. Index 30 would throw
     * ArrayIndexOutOfBoundsException.
     */
    public static int[] MaterialEditText = { 0x7f0403d1, 0x7f0403d2, 0x7f0403d3, 0x7f0403d4, 0x7f0403d5, 0x7f0403d6, 0x7f0403d7, 0x7f0403d8, 0x7f0403d9, 0x7f0403da, 0x7f0403db, 0x7f0403dc, 0x7f0403dd, 0x7f0403de, 0x7f0403df, 0x7f0403e0, 0x7f0403e1, 0x7f0403e2, 0x7f0403e3, 0x7f0403e4, 0x7f0403e5, 0x7f0403e6, 0x7f0403e7, 0x7f0403e8, 0x7f0403e9, 0x7f0403ea, 0x7f0403eb, 0x7f0403ec, 0x7f0403ed, 0x7f0403ee };
    public static int MaterialEditText_met_accentTypeface = 0;
    public static int MaterialEditText_met_autoValidate = 1;
    public static int MaterialEditText_met_baseColor = 2;
    public static int MaterialEditText_met_bottomTextSize = 3;
    public static int MaterialEditText_met_checkCharactersCountAtBeginning = 4;
    public static int MaterialEditText_met_errorColor = 5;
    public static int MaterialEditText_met_floatingLabel = 6;
    public static int MaterialEditText_met_floatingLabelAlwaysShown = 7;
    public static int MaterialEditText_met_floatingLabelAnimating = 8;
    public static int MaterialEditText_met_floatingLabelPadding = 9;
    public static int MaterialEditText_met_floatingLabelText = 10;
    public static int MaterialEditText_met_floatingLabelTextColor = 11;
    public static int MaterialEditText_met_floatingLabelTextSize = 12;
    public static int MaterialEditText_met_helperText = 13;
    public static int MaterialEditText_met_helperTextAlwaysShown = 14;
    public static int MaterialEditText_met_helperTextColor = 15;
    public static int MaterialEditText_met_hideUnderline = 16;
    public static int MaterialEditText_met_iconLeft = 17;
    public static int MaterialEditText_met_iconPadding = 18;
    public static int MaterialEditText_met_iconRight = 19;
    public static int MaterialEditText_met_maxCharacters = 20;
    public static int MaterialEditText_met_minBottomTextLines = 21;
    public static int MaterialEditText_met_minCharacters = 22;
    public static int MaterialEditText_met_primaryColor = 23;
    public static int MaterialEditText_met_singleLineEllipsis = 24;
    public static int MaterialEditText_met_textColor = 25;
    public static int MaterialEditText_met_textColorHint = 26;
    public static int MaterialEditText_met_typeface = 27;
    public static int MaterialEditText_met_underlineColor = 28;
    public static int MaterialEditText_met_validateOnFocusLost = 29;
    /**
     * MathView has five entries, so its indexes stop at MathView_setViewBackgroundColor, which is
     * 4.
     */
    public static int[] MathView = { 0x7f0404d5, 0x7f0404d6, 0x7f0404d7, 0x7f0404d8, 0x7f0404d9 };
    public static int MathView_setClickable = 0;
    public static int MathView_setText = 1;
    public static int MathView_setTextColor = 2;
    public static int MathView_setTextSize = 3;
    public static int MathView_setViewBackgroundColor = 4;
    /**
     * ProgressWheel's ten identifiers run without gaps from 0x7f04038c to 0x7f040395, matching
     * indexes 0 to 9.
     */
    public static int[] ProgressWheel = { 0x7f04038c, 0x7f04038d, 0x7f04038e, 0x7f04038f, 0x7f040390, 0x7f040391, 0x7f040392, 0x7f040393, 0x7f040394, 0x7f040395 };
    public static int ProgressWheel_matProg_barColor = 0;
    public static int ProgressWheel_matProg_barSpinCycleTime = 1;
    public static int ProgressWheel_matProg_barWidth = 2;
    public static int ProgressWheel_matProg_circleRadius = 3;
    public static int ProgressWheel_matProg_fillRadius = 4;
    public static int ProgressWheel_matProg_linearProgress = 5;
    public static int ProgressWheel_matProg_progressIndeterminate = 6;
    public static int ProgressWheel_matProg_rimColor = 7;
    public static int ProgressWheel_matProg_rimWidth = 8;
    public static int ProgressWheel_matProg_spinSpeed = 9;
    public static int[] Wheel3DView = { 0x7f04064e };
    public static int Wheel3DView_wheelToward = 0;
    /**
     * WheelView_wheelTextSize is 9, which selects 0x7f04064d, the last entry. Wheel3DView's sole
     * identifier, 0x7f04064e, is the next value, but the two arrays are separate and share no
     * indexes.
     */
    public static int[] WheelView = { 0x7f040644, 0x7f040645, 0x7f040646, 0x7f040647, 0x7f040648, 0x7f040649, 0x7f04064a, 0x7f04064b, 0x7f04064c, 0x7f04064d };
    public static int WheelView_wheelCyclic = 0;
    public static int WheelView_wheelDividerColor = 1;
    public static int WheelView_wheelEntries = 2;
    public static int WheelView_wheelHighlightColor = 3;
    public static int WheelView_wheelItemCount = 4;
    public static int WheelView_wheelItemHeight = 5;
    public static int WheelView_wheelItemWidth = 6;
    public static int WheelView_wheelSelectedTextColor = 7;
    public static int WheelView_wheelTextColor = 8;
    public static int WheelView_wheelTextSize = 9;

}
