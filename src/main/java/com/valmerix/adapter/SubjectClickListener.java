/*
 * Handles a tap on a subject by calling prepareDateRange on StudyActivity with that item's count
 * plus one and the position fixed when the listener was made.
 */
package com.valmerix.adapter;

import android.view.View;

import com.valmerix.activity.StudyActivity;
import com.valmerix.datamodels.QuizItem;

import java.util.List;

public final class SubjectClickListener implements View.OnClickListener {
    public final StudyParentAdapter parent;
    public final int originalPosition;

    public SubjectClickListener(StudyParentAdapter parent, int originalPosition) {
        this.parent = parent;
        this.originalPosition = originalPosition;
    }

    @Override
    public void onClick(View v) {
        // The adapter's context must be a StudyActivity or this cast throws ClassCastException; an
        // item with count 4 at position 2 sends prepareDateRange(5, 2).
        StudyActivity activity = (StudyActivity) parent.context;
        List<QuizItem> list = parent.items;
        int pos = originalPosition;
        activity.prepareDateRange(list.get(pos).getCount() + 1, pos);
    }
}
