/*
 * Runs the change-PIN screen, built from three four-character PIN fields, each watched by a
 * PinInputWatcher that reports edits to pinListener. pinListener enables the button and shows a
 * match or mismatch icon on the re-enter field; icons arrive asynchronously through iconListener.
 * A button click copies the fields into the char buffers and validates them, then starts loader 8,
 * whose loadTask sends the old and new PIN through appInfo.verifyPin. handleServerError starts the
 * forgot-PIN loader 7. onLoadFinished turns the returned status and error codes into dialogs and
 * wipes the buffers.
 */
package branotia;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.drabedor.android.twofa.LayoutResources;
import com.drabedor.android.twofa.StringResourceIds;
import com.drabedor.android.twofa.IdResources;
import com.drabedor.android.twofa.model.DrabedorTextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uses inherited state (storage, sessionId, globalSessionId, customerId, accessToken, serverUrl,
 * appInfo, merchantName) and loaderManager, which both onCreateView's click handler and
 * handleServerError use to start loaders.
 */
public class ChangePinFragment extends BankPaymentFragment {

    public static final String TAG = ChangePinFragment.class.getSimpleName() + "-Drabedor";

    // ── PIN buffers ───────────────────────────────────────────────────────────
    public final char[] oldPinBuffer     = new char[4];
    /**
     * The click handler fills these buffers and loadTask reads them on a background thread, so
     * they must stay intact until the loader finishes. onLoadFinished wipes all three when a
     * change-PIN result with a non-retry status arrives.
     */
    public final char[] newPinBuffer     = new char[4];
    public final char[] confirmPinBuffer = new char[4];

    // ── UI ────────────────────────────────────────────────────────────────────
    public EditText currentPinField;
    public EditText newPinField;
    public EditText reenterPinField;
    public Button   changeButton;
    /**
     * pinFields and pinWatchers are parallel arrays, matched by index, passed together to
     * bindPinFields on pause and resume. Both are nulled in onDestroyView.
     */
    public EditText[] pinFields;
    public TextWatcher[] pinWatchers;

    /**
     * Holds the indicator id of the most recent icon request, with -1 meaning none is wanted.
     * iconListener applies a drawable only when its id matches, so if the check icon (1) is
     * requested and then the wrong icon (2), a late callback for 1 is dropped.
     */
    public int pendingIconRequest = -1;

    // ── PIN input listener ────────────────────────────────────────────────────

    public final PinInputWatcher.PinCallback pinListener =
            new PinInputWatcher.PinCallback() {
                @Override
                public void onPinChanged(int position, char[] pinChars) {
                    // position 2 = new PIN field
                    // position 3 = re-entered new PIN field
                    if (position != 2 && position != 3) return;

                    if (position == 3) {
                        // Once the re-enter field reports four non-null characters, the keyboard
                        // is hidden because the form is complete.
                        if (TwoFactorUtils.hasNonNullChars(pinChars) && (pinChars.length == 4)) {
                            TwoFactorUtils.hideSoftKeyboard(getActivity(), reenterPinField);
                        }
                    }

                    // Both fields are reread from the EditTexts rather than taken from pinChars,
                    // so the comparison covers both fields whichever one changed. The fixed
                    // four-slot arrays start as '\0', so shorter input leaves trailing nulls that
                    // countNonNullChars does not count.
                    if (null != reenterPinField && null != newPinField) {
                        char[] reEnterPinChars = new char[4];
                        char[] newPinChars     = new char[4];
                        newPinField.getEditableText().getChars(0, newPinField.getEditableText().length(), newPinChars, 0);
                        reenterPinField.getEditableText().getChars(0, reenterPinField.getEditableText().length(), reEnterPinChars, 0);
                        // This is true when either field holds at least one character, so the
                        // button enables as soon as anything is typed in the new or re-enter
                        // field.
                        boolean bothFilled = ((TwoFactorUtils.countNonNullChars(newPinChars) > 0) || (TwoFactorUtils.countNonNullChars(reEnterPinChars) > 0));
                        PinInputHelper.setViewsEnabled(bothFilled,changeButton);

                        // Equal contents request the check icon with id 1. A mismatch requests the
                        // wrong icon (id 2) only once both fields hold four characters. Otherwise
                        // the icon is removed and the pending id reset to -1, so an in-flight load
                        // is discarded.
                        if (TwoFactorUtils.charArraysEqual(newPinChars, reEnterPinChars)) {
                            showStatusIcon(ChangePinFragment.this, "mk_check.png", 1);
                        } else {
                            if ((TwoFactorUtils.countNonNullChars(newPinChars) == 4) && (TwoFactorUtils.countNonNullChars(reEnterPinChars) == 4)) {
                                showStatusIcon(ChangePinFragment.this, "mk_wrong.png", 2);
                            } else {
                                pendingIconRequest = -1;
                                PinInputHelper.setPinDrawable(reenterPinField,null);
                            }
                        }
                        // The local copies are wiped so PIN characters do not linger in these
                        // arrays after the check.
                        java.util.Arrays.fill(reEnterPinChars, '\0');
                        java.util.Arrays.fill(newPinChars, '\0');
                    }
                }
            };

    // ── Icon listener ─────────────────────────────────────────────────────────

    public final ImageRequest.ImageLoadListener iconListener =
            new ImageRequest.ImageLoadListener() {
                @Override
                public void onIconLoaded(int requestId, BitmapDrawable drawable) {
                    if (requestId == pendingIconRequest && reenterPinField != null) {
                        PinInputHelper.setPinDrawable(reenterPinField, drawable);
                    }
                }
            };




    // ── Async loader ──────────────────────────────────────────────────────────

    public final PinAsyncLoader.LoadTask<ActivityResult2> loadTask =
            new PinAsyncLoader.LoadTask<ActivityResult2>() {
                @Override
                public ActivityResult2 load(int id, Bundle args) {
                    // This runs on the loader's background thread. An id other than 7 or 8 returns
                    // null, which onLoadFinished treats as status -1.
                    ActivityResult2 result = null;
                    switch (id) {
                        case 7: {
                            Log.i(TAG, "loadInBackground FORGOT_PIN");
                            result = appInfo.forgotPin(serverUrl,globalSessionId, customerId, sessionId, accessToken);
                            break;
                        }
                        case 8: {
                            Log.i(TAG, "loadInBackground CHANGE_PIN");
                            // The payload carries the session fields, while the PINs themselves go
                            // to verifyPin separately as char arrays. customer_pin is sent empty
                            // and operation marks the call as a PIN change.
                            JSONObject payload = PayloadBuilder.buildSessionPayloadDefault(getActivity(), storage, null, globalSessionId,
                                    sessionId, screenName, null, BiometricKeys.getFingerprintStates(getActivity(), storage));
                            try {
                                payload.put("customer_pin", "");
                                payload.put("operation", "pin-change");
                            } catch (JSONException e) {
                                // A JSONException is only logged, and verifyPin still runs with
                                // whatever the payload holds.
                                Log.e(TAG, e.toString());
                            }
                            result = appInfo.verifyPin(serverUrl, payload, oldPinBuffer, newPinBuffer, customerId, accessToken);
                            break;
                        }
                    }
                    return result;
                }
            };

    public final LoaderManager.LoaderCallbacks<ActivityResult2> loaderCallbacks =
            new LoaderManager.LoaderCallbacks<ActivityResult2>() {
                @Override
                public Loader<ActivityResult2> onCreateLoader(int id, Bundle args) {
                    return new PinAsyncLoader<ActivityResult2>(getActivity(), id, args, loadTask);
                }

                @Override
                public void onLoadFinished(Loader<ActivityResult2> loader, ActivityResult2 result) {
                    // notifyCancelled is called before the activity check, so it runs even when
                    // the fragment has been detached.
                    notifyCancelled();
                    if (getActivity() == null) return;
                    int loaderId = loader.getId();
                    // The loader is destroyed so that the next initLoader with the same id builds
                    // a new loader instead of handing back this one and its cached result.
                    loaderManager.destroyLoader(loaderId);
                    int status = -1;
                    int errorCode = -1;
                    FileEntry errorDetails = null;
                    // A null result leaves status at -1, which falls into the try-again branch
                    // below.
                    if (result != null) {
                        status = result.requestCode;
                        errorDetails = result.callback;
                        if (errorDetails != null) {
                            errorCode = errorDetails.start;
                        }
                    }
                    TwoFactorUtils.hideSoftKeyboard(getActivity(), reenterPinField);
                    // Statuses -1, 2, 3, 4 and 5 only show a try-again dialog and skip the
                    // per-loader handling. On this path the PIN buffers are not wiped.
                    if ((status == -1) || (status == 5)
                            || (status == 4) || (status == 2) || (status == 3)) {
                        DialogHelper.showSimpleDialog(getActivity(), getString(StringResourceIds.branotia_alert_title), getString(StringResourceIds.branotia_try_again), null, true, 1);
                    } else {
                        switch (loaderId) {
                            case 8: {
                                Log.i(TAG, "in onLoadFinished() CHANGE_PIN STATUS : " + status);
                                // The buffers are wiped before the status is examined, so every
                                // change-PIN outcome reaching this case clears them.
                                java.util.Arrays.fill(oldPinBuffer,     '\0');
                                java.util.Arrays.fill(newPinBuffer,     '\0');
                                java.util.Arrays.fill(confirmPinBuffer, '\0');

                                // Status 0 reports SUCCESS through CallbackManager and then shows
                                // the confirmation dialog with the inherited callback. A status
                                // other than 0 or 1 only wipes the buffers.
                                if (status == 0) {
                                    CallbackManager.getInstance().sendError(globalSessionId, 0, "SUCCESS", null, null);
                                    DialogHelper.showSimpleDialog(getActivity(), getString(StringResourceIds.branotia_success),
                                            getString(StringResourceIds.branotia_confirm_change, merchantName),
                                            callback, true, 2);
                                } else if (status == 1) {
                                    // Status 1 means the change was refused: the current PIN is
                                    // cleared and refocused. A popup follows only when the result
                                    // carried error details.
                                    currentPinField.setText("");
                                    currentPinField.requestFocus();
                                    if (errorCode != -1) {
                                        // Codes other than 2518, 2519 and 2521 go to the inherited
                                        // showError. These three get their own message and also
                                        // clear both new-PIN fields. errorDetails cannot be null
                                        // here, because errorCode is set only from it.
                                        if ((errorCode != 2518) && (errorCode != 2519) && (errorCode != 2521)) {
                                            showError(errorCode, false);
                                        } else {
                                            String alertMessage;
                                            if (errorCode == 2518) {
                                                alertMessage = getString(StringResourceIds.branotia_err_2518);
                                            } else if (errorCode == 2519) {
                                                alertMessage = getString(StringResourceIds.branotia_err_2519_change);
                                            } else {
                                                int innerCode = errorDetails.end;
                                                // For 2521, the secondary code in errorDetails.end
                                                // picks the text: for example, start 2521 with end
                                                // 2501 selects branotia_err_2521_2501, and any end
                                                // other than 2500 or 2501 falls back to
                                                // branotia_err_2521.
                                                if (innerCode == 2500) {
                                                    alertMessage = getString(StringResourceIds.branotia_err_2521_2500);
                                                } else if (innerCode == 2501) {
                                                    alertMessage = getString(StringResourceIds.branotia_err_2521_2501);
                                                } else {
                                                    alertMessage = getString(StringResourceIds.branotia_err_2521);
                                                }
                                            }
                                            newPinField.setText("");
                                            reenterPinField.setText("");
                                            DialogHelper.showSimpleDialog(getActivity(), getString(StringResourceIds.branotia_alert_title),
                                                    alertMessage, null, true, null);
                                        }
                                    }
                                }
                                break;
                            }
                            case 7: {
                                // The forgot-PIN result is handed to the inherited status handler
                                // with this fragment's tag.
                                handleStatusError(status, errorCode, TAG);
                                break;
                            }
                        }
                    }
                }

                @Override
                public void onLoaderReset(Loader<ActivityResult2> loader) { }
            };

    // ── UI construction ───────────────────────────────────────────────────────

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without storage or a session id the screen cannot work, so the flow is failed with code
        // 6502 and no view is created.
        if ((storage == null) || TwoFactorUtils.isBlankString(sessionId)) {
            CallbackManager.getInstance().failAndFinish(getActivity(), globalSessionId, "FAILED", "SDK",
                    6502, getString(StringResourceIds.branotia_operation_failed));
            return null;
        }

        View root = inflater.inflate(LayoutResources.mk_fragment_change_pin, container, false);

        setupViews(root, getString(StringResourceIds.branotia_change_pin_title), "CHANGE_PIN_SCREEN");
        DrabedorTextView lbl = root.findViewById(IdResources.lblChangePin);
        lbl.setText(getString(StringResourceIds.branotia_to_change_pin, merchantName));

        currentPinField = root.findViewById(IdResources.txtCurrentPin);
        newPinField     = root.findViewById(IdResources.txtPin);
        reenterPinField = root.findViewById(IdResources.txtReenterPin);

        // The watchers are chained by position 1, 2, 3: each moves focus to the next field when
        // full, and the re-enter watcher has no next field.
        PinInputWatcher old_pin = new PinInputWatcher(
                1, currentPinField, newPinField, pinListener);
        PinInputWatcher new_pin      = new PinInputWatcher(
                2, newPinField, reenterPinField, pinListener);
        PinInputWatcher reenter_pin  = new PinInputWatcher(
                3, reenterPinField, null, pinListener);
        pinFields  = new EditText[]{ currentPinField, newPinField, reenterPinField };
        pinWatchers = new TextWatcher[]{old_pin, new_pin, reenter_pin };
        PinInputHelper.applyPinInputStyle(currentPinField, newPinField, reenterPinField);
        changeButton = root.findViewById(IdResources.btnChangePin);
        // The button starts disabled; only pinListener enables it once the new or re-enter field
        // has input.
        PinInputHelper.setViewsEnabled(false,changeButton);
        changeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pinMismatchError = null;
                if (null != currentPinField) {
                    Editable current_pin = currentPinField.getEditableText();
                    // The buffer is cleared first, so characters past the typed length are '\0' and
                    // the count of 4 checks that the PIN is complete.
                    java.util.Arrays.fill(oldPinBuffer, '\0');
                    current_pin.getChars(0, currentPinField.getEditableText().length(), oldPinBuffer, 0);
                    // An incomplete current PIN, for example "12" leaving two '\0' slots, stops
                    // here with a dialog, and the field is cleared.
                    if (TwoFactorUtils.countNonNullChars(oldPinBuffer) != 4) {
                        DialogHelper.showSimpleDialog(getActivity(), getString(StringResourceIds.branotia_alert_title),
                                getString(StringResourceIds.branotia_msg_toast, merchantName), null, true, null);
                        currentPinField.setText("", TextView.BufferType.EDITABLE);
                        return;
                    }
                }
                if ((null != newPinField) && (null != reenterPinField)) {
                    Editable newPinEditable = newPinField.getEditableText();
                    Editable reenterPinEditable = reenterPinField.getEditableText();
                    java.util.Arrays.fill(newPinBuffer, '\0');
                    java.util.Arrays.fill(confirmPinBuffer, '\0');
                    newPinEditable.getChars(0, newPinField.getEditableText().length(), newPinBuffer, 0);
                    reenterPinEditable.getChars(0, reenterPinField.getEditableText().length(), confirmPinBuffer, 0);

                    // A mismatch or a new PIN shorter than four characters gives Pin_Err1; for
                    // example "12" typed in both fields is rejected. A four-character PIN equal to
                    // the old one, such as 1234 for both, gives Pin_Err2.
                    if ((!TwoFactorUtils.charArraysEqual(newPinBuffer, confirmPinBuffer)) || (TwoFactorUtils.countNonNullChars(newPinBuffer) != 4)) {
                        Log.i(TAG, "ChangePinFragment.getPin() — Pins do not match");
                        pinMismatchError = getString(StringResourceIds.branotia_Pin_Err1);
                    } else if (TwoFactorUtils.charArraysEqual(newPinBuffer, oldPinBuffer)) {
                        Log.i(TAG, "ChangePinFragment.getPin() — Old Pin and new Pin cannot be same");
                        pinMismatchError = getString(StringResourceIds.branotia_Pin_Err2);
                    }
                    if (pinMismatchError != null) {
                        DialogHelper.showSimpleDialog(getActivity(), getString(StringResourceIds.branotia_alert_title),
                                pinMismatchError, null, true, null);
                        // After either error, both new-PIN fields are cleared and focus returns to
                        // the first, while the current PIN is kept.
                        newPinField.setText("", TextView.BufferType.EDITABLE);
                        reenterPinField.setText("", TextView.BufferType.EDITABLE);
                        newPinField.requestFocus();
                    } else {
                        notifyVerified(getString(StringResourceIds.branotia_progress_message_1));
                        // forceLoad is required because PinAsyncLoader's onStartLoading only
                        // redelivers a cached result and never starts a load itself.
                        loaderManager.initLoader(8, null, loaderCallbacks).forceLoad();
                    }
                }
            }
        });

        currentPinField.requestFocus();

        return root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The view references are dropped so the fragment does not hold destroyed views; the
        // listeners check these fields for null.
        currentPinField = newPinField = reenterPinField = null;
        pinFields = null;
        pinWatchers = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        TwoFactorUtils.hideSoftKeyboard(getActivity(), reenterPinField);
        // Watchers are bound through the parallel arrays with false on pause and true on resume.
        PinInputHelper.bindPinFields(false, pinWatchers,pinFields, null);
    }

    @Override
    public final void onResume() {
        super.onResume();
        TwoFactorUtils.hideSoftKeyboard(getActivity(), reenterPinField);
        PinInputHelper.bindPinFields(true, pinWatchers, pinFields, null);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Progress is cancelled on stop, so no progress indicator is left showing when the screen
        // goes away.
        notifyCancelled();
    }

    @Override
    public final void handleServerError(int requestCode, ArrayList results) {
        switch (requestCode) {
            // Request code 100 starts the forgot-PIN loader 7 behind a progress message; every
            // other code goes to the base class.
            case 100: {
                notifyVerified(getString(StringResourceIds.branotia_progress_message_1));
                loaderManager.initLoader(7, null, loaderCallbacks).forceLoad();
                break;
            }
            default:
                super.handleServerError(requestCode, results);
        }
    }

    // ── Status icon ───────────────────────────────────────────────────────────

    public static void showStatusIcon(ChangePinFragment fragment, String asset, int indicatorId) {
        // The id is recorded before the request starts so iconListener can reject earlier
        // requests. The owner id is the re-enter field's view id, so successive icon requests for
        // this field are equal under ImageRequest.equals.
        fragment.pendingIconRequest = indicatorId;
        fragment.updateImage(new ImageRequest<>(String.valueOf(fragment.reenterPinField.getId()), asset, 0, fragment.iconListener, indicatorId));
    }
}
