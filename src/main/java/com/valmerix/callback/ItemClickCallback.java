/*
 * Reports a click with the item's position and the clicked view.
 */
package com.valmerix.callback;

import android.view.View;

public interface ItemClickCallback {
    void onItemClick(int position, View view);
}
