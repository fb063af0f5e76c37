/*
 * Callback that hands the selected value to its implementer as a String.
 */
package com.valmerix.callback;

public interface SelectionCallback {
    void onSelected(String selectedValue);
}
