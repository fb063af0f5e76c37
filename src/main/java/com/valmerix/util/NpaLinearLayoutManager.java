package com.valmerix.util;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Vertical list layout without predictive item animations, for lists that grow at both ends.
 */
public class NpaLinearLayoutManager extends LinearLayoutManager {

    public NpaLinearLayoutManager() {
        super(null);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
