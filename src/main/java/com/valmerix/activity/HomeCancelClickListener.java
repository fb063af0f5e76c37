package com.valmerix.activity;

import android.view.View;

/**
 * Click listener that calls cancel on the storeSheet held by the given HomeActivity; it keeps no
 * state of its own.
 */
public final class HomeCancelClickListener implements View.OnClickListener
{
    public final HomeActivity activity;

    public HomeCancelClickListener(HomeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.storeSheet.cancel();
    }
}
