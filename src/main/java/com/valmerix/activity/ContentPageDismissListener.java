/*
 * Click handler that closes the content page's bottom sheet dialog held by the activity.
 */
package com.valmerix.activity;

import android.view.View;

public final class ContentPageDismissListener implements View.OnClickListener {
    public final ContentPageActivity_Depricated activity;

    public ContentPageDismissListener(ContentPageActivity_Depricated contentPageActivity) {
        activity = contentPageActivity;
    }

    @Override
    public void onClick(View v) {
        activity.bottomSheetDialog.dismiss();
    }
}
