/*
 * Exposes four layout resource ids from R as static, non-final fields filled when the class is
 * first loaded.
 */
package com.valmerix;

/** Layout ids, read from R. */
public final class Layouts {
    public static int bottomsheet_time_picker = R.layout.bottomsheet_time_picker;
    public static int dialog_locked_content = R.layout.dialog_locked_content;
    public static int item_view_sub_category = R.layout.item_view_sub_category;
    public static int layout_reminder_delete = R.layout.layout_reminder_delete;
}
