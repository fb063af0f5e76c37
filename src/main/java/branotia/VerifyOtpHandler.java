/*
 * Opens the OTP verification screen when a message whose what is 1 arrives. It creates a session
 * id, reports it to the activity as event 1259, pops all fragments, and puts a VerifyOtpFragment
 * carrying the config and session id into the placeholder under the "verifyotp" tag.
 */
package branotia;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.drabedor.android.twofa.IdResources;

import java.util.UUID;

public final class VerifyOtpHandler implements Handler.Callback {
    public final FragmentActivity activity;
    public final TransactionRequest config;

    public VerifyOtpHandler(FragmentActivity activity, TransactionRequest config) {
        this.activity = activity;
        this.config = config;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        // Other messages, or a null activity, do nothing but are still reported as handled.
        if (msg.what == 1 && activity != null) {
            // The same random id goes to the activity and to the fragment arguments, so both refer
            // to one session. The cast fails unless the activity implements ActivityListener.
            String sessionId = UUID.randomUUID().toString();
            ((ActivityListener) activity).onActivityEvent(1259,
                    sessionId);
            FragmentManager fm = activity.getSupportFragmentManager();
            TwoFactorUtils.popAllFragments(fm);
            FragmentTransaction ft = fm.beginTransaction();
            Fragment fragment = new VerifyOtpFragment();
            Bundle args = new Bundle();
            args.putSerializable("CONFIG", this.config);
            args.putString("session_id", sessionId);
            fragment.setArguments(args);
            ft.replace(IdResources.fragment_placeholder, fragment, "verifyotp");
            ft.addToBackStack("verifyotp");
            ft.commit();
        }
        return true;
    }
}
