/*
 * Same signature as ItemClickCallback, but a distinct type, so implementations cannot be swapped.
 */
package com.valmerix.callback;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(int position, View view);
}
