/*
 * Handles edits to one field of the PIN row. After each edit it moves focus to the next field when
 * this field holds exactly one character. It then tells the listener this field's index, the
 * entered character, or '\0' when the field is not a single character, and whether this is the
 * last field.
 */
package branotia;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

public final class PinTextWatcher implements TextWatcher {

    public final int index;
    public final EditText current;
    public final EditText next;
    public final PinChangeListener listener;

    /**
     * isAllPinEntered is true exactly when the watcher belongs to the last field.
     */
    public interface PinChangeListener {
        void onPinChanged(int index, char charAt, boolean isAllPinEntered);
    }

    public PinTextWatcher(int index, EditText current, EditText next, PinChangeListener listener) {
        this.current = current;
        this.next = next;
        this.index = index;
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (current != null) {
            View nextView = next;
            // Depends only on the absence of a next field, not on the contents of earlier fields,
            // so clearing the last field still reports true.
            boolean allPinEntered = nextView == null;
            char pinCharAt = '\0';
            // Only a length of exactly 1 yields a character and a focus move; an emptied field
            // reports '\0' and keeps focus.
            if (editable.length() == 1) {
                pinCharAt = editable.charAt(0);
                if (!allPinEntered) {
                    nextView.requestFocus();
                }
            }

            if (listener != null) {
                listener.onPinChanged(index, pinCharAt, allPinEntered);
            }
        }
    }

}
