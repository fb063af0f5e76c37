/*
 * Forwards a click to the owning ContentAdapter3's clickListener, passing the position captured
 * when the listener was created rather than the row's current position.
 */
package com.valmerix.adapter;

import android.view.View;

public final class PositionClickListener2 implements View.OnClickListener {
    public final ContentAdapter3 owner;
    public final int position;

    public PositionClickListener2(ContentAdapter3 owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.owner.clickListener.onItemClick(this.position, view);
    }
}
