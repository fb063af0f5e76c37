/*
 * Builds, shows and returns a modal alert from an inflated custom layout with a title, a message,
 * an optional cancel button and an OK button. Both buttons get listener objects that hold the
 * dialog, the Callback2 and the Serializable tag, so a button press can reach the caller's
 * callback.
 */
package branotia;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.drabedor.android.twofa.LayoutResources;
import com.drabedor.android.twofa.IdResources;
import com.drabedor.android.twofa.model.DrabedorButton;
import com.drabedor.android.twofa.model.DrabedorTextView;

import java.io.Serializable;

public final class DialogHelper
{
    /**
     * Uses the layout's own button labels and passes false for both cancel flags, so neither an
     * outside touch nor the back key closes the dialog; with hideCancel true only OK can close it.
     */
    public static AlertDialog showSimpleDialog(final FragmentActivity fragmentActivity, final String title, final String message, final Callback2 callback2, final boolean hideCancel, final Serializable serializable) {
        return showAlertDialog(fragmentActivity, title, message, null, null, callback2, false, false, hideCancel, serializable);
    }
    
    public static AlertDialog showAlertDialog(final FragmentActivity fragmentActivity, final String title, final String message, final String okText, final String cancelText, final Callback2 callback2, final boolean canceledOnTouchOutside, final boolean cancelable, final boolean hideCancel, final Serializable serializable) {
        // Stays null when no activity is given, so callers get null back and must check it before
        // using the dialog.
        AlertDialog create = null;
        if (fragmentActivity != null) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(fragmentActivity);
            final View inflate = fragmentActivity.getLayoutInflater().inflate(LayoutResources.mk_alert_dialog_content, null);
            builder.setView(inflate);
            final DrabedorTextView drabedorTextView = inflate.findViewById(IdResources.txtTitle);
            final TextView textView = (DrabedorTextView)inflate.findViewById(IdResources.txtMessage);
            // A blank title hides the title view entirely rather than leaving an empty row.
            if (TwoFactorUtils.isBlankString(title)) {
                drabedorTextView.setVisibility(View.GONE);
            }
            else {
                drabedorTextView.setVisibility(View.VISIBLE);
                drabedorTextView.setText((CharSequence)title);
            }
            textView.setText((CharSequence)message);
            create = builder.create();
            create.setCanceledOnTouchOutside(canceledOnTouchOutside);
            create.setCancelable(cancelable);
            final DrabedorButton drabedorButton = inflate.findViewById(IdResources.btnCancel);
            if (!hideCancel) {
                // A label is replaced only when the given text is non-blank, so null or blank
                // keeps the layout's text.
                if (TwoFactorUtils.isNonBlankString(cancelText)) {
                    drabedorButton.setText((CharSequence)cancelText);
                }
                drabedorButton.setVisibility(View.VISIBLE);
                // Cancel and OK get listeners built from the same dialog, callback and tag, so one
                // callback and tag serve both buttons.
                drabedorButton.setOnClickListener((View.OnClickListener)new DialogCancelListener(create, callback2, serializable));
            }
            else {
                drabedorButton.setVisibility(View.GONE);
            }
            final DrabedorButton drabedorButton2 = inflate.findViewById(IdResources.btnOk);
            if (TwoFactorUtils.isNonBlankString(okText)) {
                drabedorButton2.setText((CharSequence)okText);
            }
            drabedorButton2.setOnClickListener((View.OnClickListener)new DialogConfirmListener(create, callback2, serializable));
            create.show();
        }
        return create;
    }
}
