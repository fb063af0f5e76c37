package com.valmerix.activity;

import android.app.Dialog;
import android.view.View;

/**
 * Click listener that dismisses the given dialog; the integer passed at construction picks the
 * branch.
 */
public final class DialogDismissClickListener3 implements View.OnClickListener
{
    public final Dialog dialog;

    public DialogDismissClickListener3(Dialog dialog, int i)
    {
        this.action = i;
        this.dialog = dialog;
    }

    public final int action;

    @Override
    public void onClick(View view)
    {
        // Action 0 dismisses at once, while any other value first checks the dialog for null, so a
        // null dialog is ignored there.
        switch (action)
        {
            case 0:
            {
                dialog.dismiss();
                break;
            }
            default:
                if(dialog != null) {
                    dialog.dismiss();
                    break;
                }
                break;
        }
    }
}
