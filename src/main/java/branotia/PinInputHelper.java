/*
 * Sets up and drives a four-field PIN entry. createPinWatchers finds the four fields, masks them,
 * and builds one PinTextWatcher per field, each moving focus to the next field. It returns the
 * fields and watchers as index-aligned arrays, which bindPinFields then attaches or detaches.
 * handlePinKey turns a key event on one field into clearPinsFrom, which empties that field and
 * those after it and can step focus back. setViewsEnabled and setPinDrawable adjust appearance.
 */
package branotia;

import android.graphics.drawable.BitmapDrawable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.util.Pair;

import com.drabedor.android.twofa.IdResources;

public final class PinInputHelper {

    /**
     * The fourth watcher gets a null next field, which PinTextWatcher treats as the last position.
     */
    public static Pair<EditText[], TextWatcher[]> createPinWatchers(View view, PinTextWatcher.PinChangeListener listener) {

        EditText pin1 = view.findViewById(IdResources.etPin1);
        EditText pin2 = view.findViewById(IdResources.etPin2);
        EditText pin3 = view.findViewById(IdResources.etPin3);
        EditText pin4 = view.findViewById(IdResources.etPin4);

        applyPinInputStyle(pin1, pin2, pin3, pin4);

        PinTextWatcher tw1 = new PinTextWatcher(1, pin1, pin2, listener);
        PinTextWatcher tw2 = new PinTextWatcher(2, pin2, pin3, listener);
        PinTextWatcher tw3 = new PinTextWatcher(3, pin3, pin4, listener);
        PinTextWatcher tw4 = new PinTextWatcher(4, pin4, null, listener);

        EditText[] editTexts = {pin1, pin2, pin3, pin4};
        TextWatcher[] textWatchers = {tw1, tw2, tw3, tw4};

        return new Pair<>(editTexts, textWatchers);
    }

    /**
     * A non-null drawable is sized to its minimum width and height and placed at the end of the
     * field. A null one fails the instanceof test and removes any end drawable.
     */
    public static void setPinDrawable(EditText editText, BitmapDrawable drawable) {
        if (editText != null) {
            if (drawable instanceof BitmapDrawable) {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                editText.setCompoundDrawables(null, null, drawable, null);
            } else {
                editText.setCompoundDrawables(null, null, null, null);
            }
        }
    }

    /**
     * Relies on both arrays being the same length and aligned by index, as createPinWatchers
     * returns them. Detaching always clears the key listener, whether or not one was set when
     * attaching.
     */
    public static void bindPinFields(boolean isAdd, TextWatcher[] textWatchers, EditText[] editTexts, View.OnKeyListener keyListener) {
        if (editTexts == null) return;

        for (int i = 0; i < editTexts.length; i++) {
            if (isAdd) {
                editTexts[i].addTextChangedListener(textWatchers[i]);
                if (keyListener != null) {
                    editTexts[i].setOnKeyListener(keyListener);
                }

            } else {
                editTexts[i].removeTextChangedListener(textWatchers[i]);
                editTexts[i].setOnKeyListener(null);
            }
        }
    }

    /**
     * Disabled views are drawn at half opacity as well as being disabled.
     */
    public static void setViewsEnabled(boolean enabled, View... views) {
        for (View v : views) {
            if (enabled) {
                v.setAlpha(1f);
            } else {
                v.setAlpha(0.5f);
            }
            v.setEnabled(enabled);
        }
    }

    /**
     * Makes each field a numeric password input and applies a MaskedPasswordTransformation to hide
     * the typed digits.
     */
    public static void applyPinInputStyle(EditText... pins) {
        for (TextView pin : pins) {
            pin.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            pin.setTransformationMethod(new MaskedPasswordTransformation());
        }
    }

    /**
     * Walks from the last field down, clearing every field after edittextIndex. If the field at
     * edittextIndex still had a digit, it is cleared and focus stays put. If it was already empty,
     * the previous field is also cleared and focused. Example with index 2 and field 2 empty:
     * fields 3, 2 and 1 are cleared and field 1 gets focus. With index 0 empty, nothing earlier
     * exists, so no field is focused.
     */
    public static void clearPinsFrom(EditText[] pinGrid, int edittextIndex) {
        boolean shouldFocus = false;
        for (int i = pinGrid.length - 1; i >= 0; i--) {
            if (i > edittextIndex) {
                pinGrid[i].setText("");
            } else if (i == edittextIndex) {
                shouldFocus = pinGrid[i].getText().length() == 0;
                pinGrid[i].setText("");
                if (!shouldFocus) return;
            } else if (i == edittextIndex - 1 && shouldFocus) {
                pinGrid[i].setText("");
                pinGrid[i].requestFocus();
                return;
            }
        }
    }

    /**
     * Maps the view's id to an index from 0 to 3. Views that are not one of the four PIN fields
     * return false, leaving the key event unhandled.
     */
    public static boolean handlePinKey(EditText[] pinGrid, View view) {
        int editTextIndex = -1;
        if (view.getId() == IdResources.etPin1) editTextIndex = 0;
        else if (view.getId() == IdResources.etPin2) editTextIndex = 1;
        else if (view.getId() == IdResources.etPin3) editTextIndex = 2;
        else if (view.getId() == IdResources.etPin4) editTextIndex = 3;

        if (editTextIndex != -1) {
            clearPinsFrom(pinGrid, editTextIndex);
            return true;
        }
        return false;
    }
}
