/*
 * Shows the bottom-sheet video dialog on each click and, each time, sets a click listener on its
 * title text that dismisses it; setOnClickListener replaces the previous one, so repeated opens
 * leave one dismiss handler.
 */
package com.valmerix.activity;

import android.view.View;

import com.valmerix.databinding.ImageTextBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class VideoDialogClickListener implements View.OnClickListener {
    private final BottomSheetDialog dialog;
    private final ImageTextBinding binding;

    public VideoDialogClickListener(BottomSheetDialog dialog, ImageTextBinding videoBinding) {
        this.dialog = dialog;
        this.binding = videoBinding;
    }

    @Override
    public void onClick(View v) {
        dialog.show();
        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
