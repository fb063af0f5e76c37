/*
 * EditText subclass that only has the constructor layout inflation calls, taking a context and
 * attributes.
 */
package com.drabedor.android.twofa.model;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class DrabedorEditText extends EditText {
    public DrabedorEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
