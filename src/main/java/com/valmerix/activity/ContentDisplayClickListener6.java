/*
 * Shared click listener whose stored index chooses which static dispatch method of the content
 * display activity handles the click.
 */
package com.valmerix.activity;

import android.view.View;

public final class ContentDisplayClickListener6 implements View.OnClickListener {

    public final int index;
    public final ContentDisplayActivity activity;

    public ContentDisplayClickListener6(ContentDisplayActivity act, int ind) {
        index = ind;
        activity = act;
    }
    @Override
    public void onClick(View v) {

        // Index 0 goes to dispatchOnCreateClick; any other value, negatives included, goes to
        // dispatchSetupUiClick.
        switch (index)
        {
            case 0:
                ContentDisplayActivity.dispatchOnCreateClick(activity, v);
                break;
            default:
                ContentDisplayActivity.dispatchSetupUiClick(activity, v);
        }

    }
}
