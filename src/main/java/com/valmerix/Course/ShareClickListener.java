/*
 * Sends the message fixed at construction as a plain-text send intent when the view is clicked.
 * Kind 3 targets the WhatsApp package directly, and any other value goes through the system
 * chooser.
 */
package com.valmerix.Course;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Shares a message: kind 3 through WhatsApp, any other kind through the system chooser.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final int kind;
    public final Activity activity;
    public final String message;

    public ShareClickListener(int kind, Activity activity, String message) {
        this.kind = kind;
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, message);
        if (kind == 3) {
            activity.startActivity(intent.setPackage("com.whatsapp"));
        } else {
            // A null title leaves the chooser with the platform's default heading.
            activity.startActivity(Intent.createChooser(intent, null));
        }
    }
}
