package branotia;

import android.os.Handler;
import android.os.Message;

import java.security.Signature;

public final class VerifyMessageHandler
    implements Handler.Callback
{
    public final FingerprintSettingsFragment.FingerprintFragmentListener listener;

    @Override
    public boolean handleMessage(Message message)
    {
        // Only message code 1 opens the fingerprint dialog; every message is still reported as
        // handled.
        if(message.what == 1)
        {
            FingerprintSettingsFragment fragment = listener.fragment;
            try
            {
                // A detached fragment has no activity, so the dialog is silently skipped.
                if(fragment.getActivity() != null)
                {
                    Signature signature = SignatureHelper.getSignature(null);
                    FingerprintDialogFragment dialog = new FingerprintDialogFragment();
                    androidx.appcompat.widget.u.h();
                    // The dialog carries a crypto object built from the signature, so a sensor
                    // match unlocks that key.
                    dialog.cryptoObject = androidx.appcompat.widget.t.a(signature);
                    dialog.title = fragment.getString(com.drabedor.android.twofa.StringResources.branotia_confirm);
                    dialog.message = fragment.getString(com.drabedor.android.twofa.StringResources.branotia_use_sensor);
                    dialog.callback = fragment;
                    // The tag lets the fragment manager find this dialog again by name.
                    dialog.show(fragment.getActivity().getSupportFragmentManager(), "enable_disable_fp_verification_fragment");
                }
            }
            catch(Exception exception)
            {
                // Any failure building the signature or showing the dialog turns into a retry
                // alert instead of a crash.
                DialogUtils.showAlertDialog(fragment.getActivity(),
                        fragment.getString(com.drabedor.android.twofa.StringResources.branotia_alert_title),
                        fragment.getString(com.drabedor.android.twofa.StringResources.branotia_try_again),
                        fragment.alertDialogListener, true, 1);
            }
        }
        return true;
    }

    public VerifyMessageHandler(FingerprintSettingsFragment.FingerprintFragmentListener fingerprintfragmentlistener)
    {
        listener = fingerprintfragmentlistener;
    }
}
