/*
 * Function object with no arguments that returns ComponentActivity.s applied to the activity it
 * was built with.
 */
package androidx.activity;

public final class f implements kotlin.jvm.functions.a {
    public final ComponentActivity a;

    public f(ComponentActivity activity) {
        this.a = activity;
    }

    @Override
    public final Object invoke() {
        return ComponentActivity.s(a);
    }
}
