/*
 * Filters a ContentAdapter2's full items list by a query string and hands the result back to the
 * adapter. An empty query returns items itself. Otherwise, type-2 items match when their completed
 * flag, as 0 or 1, equals the query parsed as an int, and all other items match when their viewed
 * string equals the query. As with any Android Filter, performFiltering runs off the main thread
 * and publishResults runs on it.
 */
package com.valmerix.adapter;

import android.annotation.SuppressLint;
import android.widget.Filter;

import com.valmerix.datamodels.ContentItem4;

import java.util.ArrayList;

public final class ContentFilter extends Filter {

    public final ContentAdapter2 adapter;

    public ContentFilter(ContentAdapter2 adapter) {
        super();
        this.adapter = adapter;
    }

    @SuppressLint("WrongConstant")
    @Override
    public FilterResults performFiltering(CharSequence charSequence) {

        String charString = charSequence.toString();
        Object result;
        if (charString.isEmpty()) {
            result = adapter.items;
        } else {
            ArrayList<ContentItem4> filteredList = new ArrayList<>();
            for (ContentItem4 item : adapter.items) {
                if (item.getItemType() == 2) {
                    // For example, query "1" keeps completed tests and items viewed as "1"; a
                    // non-numeric query throws once a type-2 item is reached.
                    if ((item.isCompleted() ? 1 : 0) == Integer.parseInt(charString)) {
                        filteredList.add(item);
                    }
                }
                else {
                    if (item.getViewed().equals(charString)) {
                        filteredList.add(item);
                    }
                }
            }
            // The adapter's list is set only in publishResults.
            result = filteredList;
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = result;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {

        adapter.filteredItems = (ArrayList<ContentItem4>) filterResults.values;
        adapter.notifyDataSetChanged();
        // The listener gets the number of rows now shown, for example 0 when nothing matched.
        if(adapter.listener != null)
            adapter.listener.onPositionSelected(adapter.filteredItems.size());
    }
}
