/*
 * Adds one row in front of a wrapped SpinnerAdapter. The closed spinner shows the inflated prompt,
 * the drop-down shows an empty placeholder in its place, and every other call is shifted down by
 * one or passed through. Observers and stable ids come from the wrapped adapter, so its changes
 * reach the spinner directly.
 */
package com.valmerix.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.SpinnerAdapter;

/**
 * Wraps a spinner adapter and puts a prompt row, inflated from promptLayout, at position 0, so
 * the spinner shows the prompt until the user picks an item. Item p of the wrapped adapter is at
 * position p + 1.
 */
public class CategorySpinnerAdapter implements SpinnerAdapter, ListAdapter {
    /**
     * The shift applied to each position before it is passed to the wrapped adapter.
     */
    private static final int PROMPT_ROWS = 1;
    private final SpinnerAdapter adapter;
    private final int promptLayout;
    private final LayoutInflater layoutInflater;

    public CategorySpinnerAdapter(SpinnerAdapter adapter, int promptLayout, Context context) {
        this.adapter = adapter;
        this.promptLayout = promptLayout;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // convertView is never passed on. There is only one view type, so a recycled view could be
        // the prompt layout, and the wrapped adapter must not rebind it.
        if (position == 0) {
            return layoutInflater.inflate(promptLayout, parent, false);
        }
        return adapter.getView(position - PROMPT_ROWS, null, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (position == 0) {
            // An empty View fills position 0 of the drop-down, so the prompt is not listed as a
            // choice.
            return new View(layoutInflater.getContext());
        }
        return adapter.getDropDownView(position - PROMPT_ROWS, null, parent);
    }

    @Override
    public int getCount() {
        int count = adapter.getCount();
        // An empty wrapped adapter gives 0 rather than 1, so a prompt never shows alone; 3 items
        // give 4.
        return count == 0 ? 0 : count + PROMPT_ROWS;
    }

    @Override
    public Object getItem(int position) {
        // The prompt row has no item, so a selection at 0 yields null.
        return position == 0 ? null : adapter.getItem(position - PROMPT_ROWS);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public long getItemId(int position) {
        // The prompt gets id 0 - 1 = -1, and item ids come from the wrapped adapter.
        return position >= PROMPT_ROWS ? adapter.getItemId(position - PROMPT_ROWS) : position - PROMPT_ROWS;
    }

    @Override
    public boolean hasStableIds() {
        return adapter.hasStableIds();
    }

    @Override
    public boolean isEmpty() {
        // This matches getCount, which is zero exactly when the wrapped adapter is empty.
        return adapter.isEmpty();
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        // Registering on the wrapped adapter lets its notifyDataSetChanged refresh the spinner
        // without this class relaying it.
        adapter.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        adapter.unregisterDataSetObserver(observer);
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Returning false makes the list ask isEnabled for each row, which turns off only position
        // 0.
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return position != 0;
    }
}
