/*
 * Handles a popup's confirm button on the content page by logging an analytics event and then
 * dismissing the dialog.
 */
package com.valmerix.activity;

import android.app.AlertDialog;
import android.view.View;

public final class TtsConfirmClickListener implements View.OnClickListener {
    public final ContentPageActivity_Depricated activity;
    public final AlertDialog dialog;

    public TtsConfirmClickListener(ContentPageActivity_Depricated activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        activity.firebaseAnalytics.logEvent("Popup_tts_confirm_btn_view", null);
        // The event is logged even when the dismiss is skipped because the activity is finishing
        // or destroyed.
        if(!activity.isFinishing() && !activity.isDestroyed()) {
            dialog.dismiss();
        }
    }
}
