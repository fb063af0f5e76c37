/*
 * Click handler that reports a screen-closed event, carrying the owning payment screen's name, to
 * that screen's listener, and does nothing when no listener is attached.
 */
package branotia;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
    public final BankPaymentFragment screen;

    @Override
    public final void onClick(View view) {
        BankPaymentFragment owner = this.screen;
        if (owner.listener != null) {
            owner.listener.onActivityEvent(1258, new String[]{owner.screenName, "SCREEN_CLOSED_EVENT"});
        }
    }

    public CloseClickListener(BankPaymentFragment screen) {
        this.screen = screen;
    }
}
