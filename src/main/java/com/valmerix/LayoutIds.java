/*
 * Holds five layout resource ids from R in static fields that are set when the class is
 * initialised. They are not final, so any code could reassign them.
 */
package com.valmerix;

/** Layout ids, read from R. */
public final class LayoutIds {
    public static int dialog_class_congratulations_dialog = R.layout.dialog_class_congratulations_dialog;
    public static int dialog_payment_option = R.layout.dialog_payment_option;
    public static int dialog_share = R.layout.dialog_share;
    public static int dialog_slider_back = R.layout.dialog_slider_back;
    public static int layout_payment_failure_dialog = R.layout.layout_payment_failure_dialog;
}
