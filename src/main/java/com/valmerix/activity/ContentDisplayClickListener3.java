/*
 * One listener class serves several views of the content display activity; the int given at
 * construction picks which static dispatcher of that activity each click is sent to.
 */
package com.valmerix.activity;

import android.view.View;

public final class ContentDisplayClickListener3 implements View.OnClickListener {
    public final int action;
    public final ContentDisplayActivity activity;

    public ContentDisplayClickListener3(ContentDisplayActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Values 0 and 1 pick fixed handlers; any other value, negatives included, goes to the
        // share dialog dispatcher.
        switch (action) {
            case 0:
                ContentDisplayActivity.dispatchOnCreate11(activity, view);
                break;
            case 1:
                ContentDisplayActivity.dispatchOnCreate5(activity, view);
                break;
            default:
                ContentDisplayActivity.dispatchShowShareDialog57(activity, view);
                break;
        }
    }
}
