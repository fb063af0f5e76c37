package com.valmerix.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects HomeActivity when its context becomes available. The shared injected flag keeps it to a
 * single injection.
 */
public final class HomeActivityInjector implements OnContextAvailableListener {
    public final HiltComponentActivity2 component;

    public HomeActivityInjector(HiltComponentActivity2 component) {
        this.component = component;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The flag is set before the injection call, so a repeated callback skips this whole
        // block.
        if (!component.injected) {
            component.injected = true;
            ((HomeActivityComponent) component.generatedComponent()).injectHomeActivity((HomeActivity) component);
        }
    }
}
