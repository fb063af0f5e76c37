package branotia;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;

import java.util.Arrays;

/**
 * Watches text changes for one PIN field.
 * Updates the text size and moves focus to the next field once this one is full.
 */
public final class PinInputWatcher implements TextWatcher {

    /** Callback interface used to notify the host fragment when the PIN changes. */
    public interface PinCallback {
        void onPinChanged(int position, char[] pinChars);
    }

    // ── Position of the field in the PIN form ─────────────────────────────────
    public final int position;
    public final int maxLength;

    // ── Watched field, field to focus next, change listener ───────────────────
    public final EditText currentBox;
    public final EditText nextBox;
    public final PinCallback callback;


    public PinInputWatcher(int position,
                           EditText currentBox,
                           EditText nextBox,
                           PinCallback callback) {
        // The default length of 4 matches the four-character PIN buffers in ChangePinFragment.
        this(position, currentBox, nextBox, 4, callback);
    }
    public PinInputWatcher(int position,
                           EditText currentBox,
                           EditText nextBox,
                           int maxLength,
                           PinCallback callback) {
        this.position = position;
        this.currentBox = currentBox;
        this.nextBox    = nextBox;
        this.callback   = callback;
        this.maxLength  = maxLength;
    }



    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }



    /**
     * Resize text and focus the next PIN field once the current one is complete.
     * <p>
     * Empty fields show small text; filled fields show larger text with spacing.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (currentBox == null) return;

        // s already holds the new text. Empty text gets 18sp with no letter spacing. Any typed
        // character switches the field to 25sp with letter spacing 1.
        int lengthBefore = s.length();
        int fontSize = (lengthBefore != 0) ? 25 : 18;
        int letterSpacingPx = (lengthBefore != 0) ? 1 : 0;

        currentBox.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        currentBox.setLetterSpacing(letterSpacingPx);

        // The last field has no next field, so it only resizes and never moves focus.
        if (nextBox == null) return;

        int textLen = currentBox.getText().length();
       // Focus moves only when the length equals maxLength exactly. With maxLength 4, that means
       // after the fourth character.
       boolean justFilled  = textLen == maxLength;

        if (justFilled) {
            View next = nextBox;
            next.requestFocus();
        }
    }

    /**
     * Passes a copy of the field's characters to the callback and wipes the copy afterwards.
     */


    @Override
    public void afterTextChanged(Editable s) {
        if (callback == null) return;
        // The copy is sized to the current text, so the callback may get anywhere from 0 to
        // maxLength characters.
        char[] buf = new char[s.length()];
        s.getChars(0, s.length(), buf, 0);
        callback.onPinChanged(position, buf);
        // The copy is wiped once the callback returns, so callbacks must not keep a reference to
        // the array.
        Arrays.fill(buf, '\0');
    }
}
