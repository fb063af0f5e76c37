/*
 * On message 1, opens a fingerprint prompt for the fragment, bound to a Signature that
 * BiometricKeys builds from fragment.storage. The fragment is the dialog's callback, so it
 * receives the result. If building the signature or showing the dialog throws, an alert with the
 * try-again text is shown instead.
 */
package branotia;

import android.hardware.fingerprint.FingerprintManager;
import android.os.Handler;
import android.os.Message;

import java.security.Signature;

public final class VerifyMessageHandler
    implements Handler.Callback
{
    public final FingerprintSettingsFragment fragment;

    @Override
    public boolean handleMessage(Message message)
    {
        // Other message codes do nothing, but true is still returned, so they also count as
        // handled.
        if(message.what == 1)
        {
            try
            {
                // Skipped when the fragment has no activity, since the dialog needs that
                // activity's fragment manager.
                if(fragment.getActivity() != null)
                {
                    Signature signature = BiometricKeys.createBiometricSignature(fragment.storage);
                    FingerprintDialog dialog = new FingerprintDialog();
                    dialog.cryptoObject = new FingerprintManager.CryptoObject(signature);
                    dialog.titleText = fragment.getString(com.drabedor.android.twofa.StringResourceIds.branotia_confirm);
                    dialog.statusText = fragment.getString(com.drabedor.android.twofa.StringResourceIds.branotia_use_sensor);
                    dialog.callback = fragment;
                    dialog.show(fragment.getActivity().getSupportFragmentManager(), "enable_disable_fp_verification_fragment");
                }
            }
            catch(Exception exception)
            {
                // The alert reuses fragment.callback, so the fragment's own handler also deals
                // with the alert.
                DialogHelper.showSimpleDialog(fragment.getActivity(),
                        fragment.getString(com.drabedor.android.twofa.StringResourceIds.branotia_alert_title),
                        fragment.getString(com.drabedor.android.twofa.StringResourceIds.branotia_try_again),
                        fragment.callback, true, 1);
            }
        }
        return true;
    }

    public VerifyMessageHandler(FingerprintSettingsFragment fragment)
    {
        this.fragment = fragment;
    }
}
