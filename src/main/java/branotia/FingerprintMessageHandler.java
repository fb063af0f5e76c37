/*
 * Handler callback that, on message code 1, refreshes the owning authentication screen and, only
 * while that screen is attached to an activity, opens a fingerprint dialog wired with the screen's
 * crypto object and the screen itself as callback. Every message, handled or not, is reported as
 * consumed by returning true.
 */
package branotia;

import android.os.Handler;
import android.os.Message;

public final class FingerprintMessageHandler implements Handler.Callback {
    public final PaymentAuthFragment owner;

    @Override
    public final boolean handleMessage(Message message) {
        if (message.what == 1) {
            this.owner.updateAuthView();
            if (this.owner.getActivity() != null) {
                FingerprintDialog dialog = new FingerprintDialog();
                PaymentAuthFragment fragment = this.owner;
                dialog.cryptoObject = fragment.fingerprintCryptoObject;
                dialog.callback = fragment;
                dialog.show(fragment.getActivity().getSupportFragmentManager(), "authentication_fp_verification_fragment");
            }
        }

        return true;
    }

    public FingerprintMessageHandler(PaymentAuthFragment owner) {
        this.owner = owner;
    }
}
