/*
 * Forwards a click on a course row to the adapter's course listener, passing the row position
 * fixed when this listener was made; with no listener set, the click does nothing.
 */
package com.valmerix.adapter;

import android.view.View;

public final class AdapterItemClickListener2 implements View.OnClickListener {
    public final CourseRadioAdapter adapter;
    public final int position;

    public AdapterItemClickListener2(CourseRadioAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        CourseRadioAdapter.OnCourseClickListener listener = this.adapter.listener;
        if (listener != null) {
            listener.onCourseSelected(this.position);
        }
    }
}
