/*
 * Saved-state provider whose variant picks the source of the bundle: variant 0 uses the
 * ComponentActivity helper, and any other value uses the FragmentActivity one.
 */
package androidx.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

public final class g implements androidx.savedstate.c.b {
    public final int a;
    public final ComponentActivity b;

    public g(ComponentActivity activity, int variant) {
        this.a = variant;
        this.b = activity;
    }

    @Override
    public final Bundle a() {
        switch (this.a) {
            case 0:
                return ComponentActivity.q(this.b);
            default:
                // Any variant other than 0 casts the activity, so it must be a FragmentActivity or
                // a ClassCastException is thrown.
                return FragmentActivity.w((FragmentActivity) this.b);
        }
    }
}
