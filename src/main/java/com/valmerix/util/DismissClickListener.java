/*
 * Click handler that closes the DocImageDialog it was built with; DocImageDialog attaches one to
 * its cross icon.
 */
package com.valmerix.util;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final DocImageDialog dialog;

    @Override
    public final void onClick(final View view) {
        dialog.dismiss();
    }

    public DismissClickListener(final DocImageDialog dialog) {
        this.dialog = dialog;
    }
}
