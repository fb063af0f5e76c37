/*
 * Click handler that closes the bottom sheet dialog held by the given ForumAdapter whenever its
 * view is tapped.
 */
package com.valmerix.adapter;

import android.view.View;

public final class DismissClickListener2 implements View.OnClickListener {
    public final ForumAdapter holder;

    public DismissClickListener2(ForumAdapter holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.bottomSheetDialog.dismiss();
    }
}
