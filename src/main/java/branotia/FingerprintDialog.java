/*
 * Shows a non-cancelable fingerprint prompt and reports the outcome through FingerprintCallback. A
 * FingerprintAuth helper built in onCreateView listens while the dialog is resumed and calls back
 * onSuccess, onTimeout or onShow. Success passes cryptoObject to the callback and dismisses; a
 * timeout, an unfinished pause or a cancel tap all run the cancel button's listener, which reports
 * onDialogDismissed. The host activity must implement ActivityListener, and callback must be set
 * before the dialog starts. Image requests given to onShow are kept in pendingItems and sent to
 * the activity as event 1250.
 */
package branotia;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.drabedor.android.twofa.LayoutResources;
import com.drabedor.android.twofa.StringResourceIds;
import com.drabedor.android.twofa.IdResources;

import java.util.ArrayList;

public class FingerprintDialog extends DialogFragment implements FingerprintAuth.FingerprintCallback, EventListener2 {
    /**
     * Set by the caller before the view is created; null or empty leaves the layout's own text.
     */
    public String titleText = null;
    public String statusText = null;
    public FingerprintCallback callback;
    public Button cancelButton;
    public FingerprintManager.CryptoObject cryptoObject;
    /**
     * Set true only by onTimeout, so the cancel listener reports true after a timeout and false
     * after a tap or pause.
     */
    public Boolean cancelled = false;
    public Boolean authenticated = false;
    /**
     * Marks that the timeout already clicked cancel, which keeps onPause from clicking it a second
     * time.
     */
    public Boolean autoTriggered = false;
    public FingerprintAuth fingerprintHelper;
    public ActivityListener activityListener;
    public ArrayList<ImageRequest<? extends View>> pendingItems;

    public FingerprintDialog() {
        // Empty constructor required for DialogFragment
    }

    @Override
    public final void onEvent(int eventId, Object eventData) {
        // pendingItems is null until onCreate. eventId and eventData are ignored; every non-null
        // request in the list that is not yet loaded is sent to the activity again as event 1250.
        if (pendingItems!=null) {
            ArrayList<ImageRequest<? extends View>> itemsList = pendingItems;
            int listSize = itemsList.size();
            for (int i = 0; i < listSize; i++) {
                ImageRequest<? extends View> asyncImageInfo = itemsList.get(i);
                if (asyncImageInfo != null && !asyncImageInfo.loaded) {
                    activityListener.onActivityEvent(1250, asyncImageInfo);
                }
            }
        }
    }

    @Override
    public final void onTimeout() {
        cancelled = true;
        autoTriggered = true;
        if (TwoFactorUtils.isMarshmallowOrLater()) {
            fingerprintHelper.cancelListening();
        }
        // Runs the cancel listener, which reports cancelled (now true) and dismisses.
        cancelButton.performClick();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ActivityListener) {
            activityListener = (ActivityListener) context;
            activityListener.onActivityEvent(1254, this);
        } else {
            throw new RuntimeException(context.toString() + " must implement ActivityInteractionListener");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps callback, cryptoObject and the flags across configuration
        // changes instead of rebuilding the fragment.
        setRetainInstance(true);
        setStyle(0, android.R.style.Theme_Material_Light_Dialog);
        // Must follow the themed call: a theme argument of 0 keeps the theme already set while
        // switching to the no-title style. The reverse order would leave the normal style with a
        // title.
        setStyle(STYLE_NO_TITLE, 0);
        pendingItems = new ArrayList<>();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutResources.mk_fingerprint_dialog_container, container, false);
        // Set the title and status text if provided
        if (titleText != null && titleText.length() > 0) {
            TextView dialogTitle = view.findViewById(IdResources.dialog_title);
            dialogTitle.setText(titleText);
        }
        if (null != statusText && statusText.length() > 0) {
            TextView fingerprintStatus = view.findViewById(IdResources.fingerprint_status);
            fingerprintStatus.setText(statusText);
        }
        cancelButton = view.findViewById(IdResources.cancel_button);
        cancelButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Timeout, pause and a user tap all end here, so onDialogDismissed is where the
                // caller learns of every non-success exit.
                callback.onDialogDismissed(cancelled);
                dismiss();
            }
        });
        if (getActivity() != null) {
            fingerprintHelper = new FingerprintAuth(
                    getActivity().getSystemService(FingerprintManager.class),
                    (ImageView) view.findViewById(IdResources.fingerprint_icon),
                    (TextView) view.findViewById(IdResources.fingerprint_status),
                    cancelButton,
                    this);
        }
        // With back presses and outside touches disabled, the dialog closes only through the
        // cancel listener or onSuccess.
        this.setCancelable(false);
        return view;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        activityListener = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (TwoFactorUtils.isMarshmallowOrLater()) {
            fingerprintHelper.cancelListening();
        }
        // Leaving the screen before success or timeout counts as a cancel tap, so the caller gets
        // onDialogDismissed(false). cancelButton is null if no view was built.
        if (!authenticated && !autoTriggered && cancelButton != null) {
            cancelButton.performClick();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (TwoFactorUtils.isMarshmallowOrLater()) {
            fingerprintHelper.startListening(cryptoObject, getString(StringResourceIds.branotia_fingerprint_description));
        }
    }

    @Override
    public final void onSuccess() {
        // Set before dismiss so that the onPause that follows removal does not also report a
        // cancellation.
        authenticated = true;
        callback.onFingerprintAuthenticated(cryptoObject);
        dismiss();
    }

    @Override
    public final void onShow(ImageRequest e) {
        if (activityListener != null) {
            // An equal request already in the list, found through ImageRequest's equals, is
            // cleared and replaced rather than kept twice.
            int index = pendingItems.indexOf(e);
            if (index != -1) {
                ImageRequest imageRequest = pendingItems.get(index);
                // Drop the old request's listener and view reference before replacing it
                imageRequest.listener = null;
                imageRequest.viewRef = null;
                pendingItems.remove(index);
            }
            pendingItems.add(e);
            activityListener.onActivityEvent(1250, e);
        }
    }

    /**
     * Callback interface that receives the fingerprint verification result
     */
    public interface FingerprintCallback {
        void onFingerprintAuthenticated(FingerprintManager.CryptoObject cryptoObject);

        void onDialogDismissed(Boolean cancelFlag);
    }
}
