/*
 * Holds one static list of names shared by every instance and subclass; clearIfZero empties that
 * list only when it is given zero.
 */
package com.valmerix.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class ResettableStringAdapter extends RecyclerView.Adapter {

    public static final ArrayList<String> names = new ArrayList<>();

    public static void clearIfZero(int i) {
        if (i == 0) {
            names.clear();
        }
    }
}
