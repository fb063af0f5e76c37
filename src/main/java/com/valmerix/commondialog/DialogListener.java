/*
 * A positive click carries a type code and a value; a negative click carries nothing.
 */
package com.valmerix.commondialog;

public interface DialogListener {
    void onPositiveClick(int type, String value);

    void onNegativeClick();
}
