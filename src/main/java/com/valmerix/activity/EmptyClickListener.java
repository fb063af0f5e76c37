/*
 * Click listener whose onClick does nothing when a view is tapped.
 */
package com.valmerix.activity;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
    }
}
