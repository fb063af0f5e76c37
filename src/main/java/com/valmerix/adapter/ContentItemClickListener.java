/*
 * Forwards a click on a group row to the adapter's listener, passing it the ClassGroupItem
 * captured at construction.
 */
package com.valmerix.adapter;

import android.view.View;

import com.valmerix.datamodels.ClassGroupItem;

public final class ContentItemClickListener implements View.OnClickListener {

    public final GroupListAdapter2 adapter;
    public final ClassGroupItem item;

    /**
     * The int argument is not stored and plays no part in the click.
     */
    public ContentItemClickListener(GroupListAdapter2 groupListAdapter2, int i, ClassGroupItem classGroupItem) {
        this.adapter = groupListAdapter2;
        this.item = classGroupItem;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.listener.onGroupSelected(this.item);
    }
}
