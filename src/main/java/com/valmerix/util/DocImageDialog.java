/*
 * Full-screen, title-less dialog that shows the dialog_image layout and closes when its cross icon
 * is tapped. The imageView field is public so the creator can put the picture in it.
 */
package com.valmerix.util;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.transition.ChangeBounds;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import com.valmerix.activity.DocViewerActivity;

public final class DocImageDialog extends Dialog {
    public final ImageView imageView;
    public final ImageView closeButton;

    @SuppressLint("MissingInflatedId")
    public DocImageDialog(final DocViewerActivity docViewerActivity) {
        super(docViewerActivity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.setContentView(LayoutRes.dialog_image);
        // setContentView has to run before these lookups, or findViewById finds no views and
        // returns null.
        this.imageView = (ImageView)this.findViewById(ViewIds.imageView);
        (this.closeButton = (ImageView)this.findViewById(ViewIds.ivCross)).setOnClickListener(new DismissClickListener(this));
        ConstraintLayout rootView = (ConstraintLayout)this.findViewById(ViewIds.rootLayout);
        Transition changeBounds = new ChangeBounds();
        changeBounds.setDuration(300L);
        // A 300 ms bounds-change transition is started on the root layout, so size and position
        // changes made to its children before the next frame, such as setting the image, animate
        // instead of jumping.
        TransitionManager.beginDelayedTransition(rootView, changeBounds);
    }
}
