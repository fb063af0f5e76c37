/*
 * Drives a fingerprint prompt. startListening starts authentication with the system fingerprint
 * service, and this object receives the results, updating an icon, a status text and a hint button
 * before it reports success or timeout to a listener. Icons are not set directly: showIcon passes
 * an ImageRequest to the listener, and a loaded drawable is shown only if its state still equals
 * currentIconState, so a late load for an older state is dropped. Errors stay on screen for 1600
 * ms before hideHint restores the default look. The cancelled flag and the current
 * CancellationSignal stop a delayed timeout from firing after a cancel or restart.
 */
package branotia;

import android.annotation.TargetApi;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.drabedor.android.twofa.ColorResources;
import com.drabedor.android.twofa.StringResourceIds;

public final class FingerprintAuth extends FingerprintManager.AuthenticationCallback {
    public CancellationSignal cancellationSignal;
    public boolean cancelled;
    public boolean useShortDelay = false;
    public String defaultText;
    public final FingerprintManager fingerprintManager;
    /**
     * Icon state set by this class: 1 is the default fingerprint image, 2 success and 3 error. It
     * holds -1 only until the constructor's first showIcon.
     */
    public int currentIconState = -1;
    public final ImageRequest.ImageLoadListener iconUpdater = new ImageRequest.ImageLoadListener() {
        @Override
        public void onIconLoaded(int i, BitmapDrawable bitmapDrawable) {
            // The instanceof test also rejects a null drawable, and the state check ignores a load
            // that arrives after the state has moved on.
            if (i == currentIconState && iconView != null && (bitmapDrawable instanceof BitmapDrawable)) {
                FingerprintAuth.this.iconView.setImageDrawable(bitmapDrawable);
            }
        }
    };
    public final FingerprintCallback listener;
    public final Button hintView;
    /**
     * Posted on statusText after an error. It restores the default text and icon, and it shows the
     * hint button again after showError set it to GONE.
     */
    public final Runnable hideHint = new Runnable() {
        @Override
        public void run() {
            resetHint();
            View view = hintView;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }
    };
    public final ImageView iconView;
    public final TextView statusText;

    public interface FingerprintCallback {
        void onShow(ImageRequest imageRequest);
        void onSuccess();
        void onTimeout();
    }

    public FingerprintAuth(FingerprintManager fingerprintManager2, ImageView imageView, TextView textView, Button button, FingerprintCallback fingerprintCallback) {
        this.fingerprintManager = fingerprintManager2;
        this.iconView = imageView;
        this.statusText = textView;
        this.listener = fingerprintCallback;
        this.hintView = button;
        // Requests the default icon at once, so the view has an image before listening starts.
        showIcon(1, "mk_img_fingerprint.png");
    }

    public final void showIcon(int iconState, String imageName) {
        this.currentIconState = iconState;
        // Without a listener or an icon view no request is made, but currentIconState is still
        // updated.
        if (this.listener != null && this.iconView != null) {
            this.listener.onShow(new ImageRequest<>(String.valueOf(this.iconView.getId()), imageName, 0, this.iconUpdater, iconState));
        }
    }

    @TargetApi(23)
    public final void startListening(FingerprintManager.CryptoObject cryptoObject, String hintText) {
        // On a device with no sensor or no enrolled fingerprint, nothing starts and no callback
        // ever arrives, so the caller gets neither success nor timeout.
        if (this.fingerprintManager.isHardwareDetected() && this.fingerprintManager.hasEnrolledFingerprints()) {
            // Each attempt gets a new signal, so the delayed timeout in onAuthenticationError can
            // tell whether it still belongs to the current attempt.
            this.cancellationSignal = new CancellationSignal();
            this.cancelled = false;
            this.defaultText = hintText;
            resetHint();
            // Passing this registers the object as the receiver of the authentication callbacks.
            this.fingerprintManager.authenticate(cryptoObject, this.cancellationSignal, 0, this, null);
        }
    }

    @TargetApi(23)
    public final void showError(CharSequence text) {
        View view = this.hintView;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        showIcon(3, "mk_ic_fingerprint_error.png");
        this.statusText.setText(text);
        TextView textView = this.statusText;
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), ColorResources.warning_color));
        // Removing the pending reset before posting it again restarts the 1600 ms window. Repeated
        // errors therefore keep the message up until 1600 ms after the last one.
        this.statusText.removeCallbacks(this.hideHint);
        this.statusText.postDelayed(this.hideHint, 1600);
    }

    public final void resetHint() {
        TextView textView = this.statusText;
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), ColorResources.mkTextColor));
        this.statusText.setText(this.defaultText);
        showIcon(1, "mk_img_fingerprint.png");
    }

    public final void cancelListening() {
        CancellationSignal cancellationSignal2 = this.cancellationSignal;
        if (cancellationSignal2 != null) {
            // cancelled is set before cancel(), so the error callback that the cancellation
            // produces is ignored by onAuthenticationError.
            this.cancelled = true;
            cancellationSignal2.cancel();
            // Clearing the signal also makes any timeout already scheduled fail its identity
            // check.
            this.cancellationSignal = null;
        }
    }

    @Override
    public final void onAuthenticationError(int i, CharSequence text) {
        if (!this.cancelled) {
            showError(text);
            final CancellationSignal signal = this.cancellationSignal;
            // Waits out the 1600 ms error display before reporting a timeout, unless listening was
            // cancelled or restarted in the meantime.
            this.iconView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (signal == cancellationSignal && !cancelled) {
                        listener.onTimeout();
                    }
                }
            }, 1600);
        }
    }

    @Override
    @TargetApi(23)
    public final void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult authenticationResult) {
        // With useShortDelay set, the success icon and text are skipped and the listener is told
        // after 300 ms instead of 1300 ms.
        if (this.useShortDelay) {
            this.iconView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listener.onSuccess();
                }
            }, 300);
            return;
        }
        View view = this.hintView;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        // Drops a pending hideHint so it cannot write the default text over the success message.
        this.statusText.removeCallbacks(this.hideHint);
        showIcon(2, "mk_ic_fingerprint_success.png");
        TextView textView = this.statusText;
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), ColorResources.success_color));
        TextView textView2 = this.statusText;
        textView2.setText(textView2.getResources().getString(StringResourceIds.branotia_fingerprint_success));
        // The 1300 ms delay leaves the success state visible before the listener moves on.
        this.iconView.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess();
            }
        }, 1300);
    }

    @Override
    public final void onAuthenticationFailed() {
        showError(this.iconView.getResources().getString(StringResourceIds.branotia_fingerprint_not_recognized));
    }

    @Override
    public final void onAuthenticationHelp(int i, CharSequence text) {
        // Help messages reuse the error display, including its 1600 ms reset, and do not end the
        // attempt.
        showError(text);
    }
}
