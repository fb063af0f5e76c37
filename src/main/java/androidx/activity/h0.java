/*
 * Exposes two view-id resource values as static int fields that can be reassigned.
 */
package androidx.activity;

public final class h0 {
    public static int report_drawn = R.id.report_drawn;
    public static int view_tree_on_back_pressed_dispatcher_owner = R.id.view_tree_on_back_pressed_dispatcher_owner;
}
