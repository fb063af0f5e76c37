/*
 * Opens StudyActivity from the owning ContentAdapter4's activity when the view is clicked, with no
 * extras added.
 */
package com.valmerix.adapter;

import android.content.Intent;
import android.view.View;

import com.valmerix.activity.StudyActivity;

public final class StudyButtonClickListener implements View.OnClickListener {
    public final ContentAdapter4 owner;

    @Override
    public final void onClick(View v) {
        ContentAdapter4 adapter = this.owner;
        Intent intent = new Intent(adapter.activity, StudyActivity.class);
        adapter.activity.startActivity(intent);
    }

    public StudyButtonClickListener(ContentAdapter4 owner2) {
        this.owner = owner2;
    }
}
