/*
 * Callback that receives a clicked item's position and the view that was clicked.
 */
package com.valmerix.callback;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(int position, View v);
}
