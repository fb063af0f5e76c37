/*
 * Click listener that opens RecommendedDocActivity from an AttemptedTestFragment, passing the
 * boolean extra "attempted" set to true.
 */
package com.valmerix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.activity.RecommendedDocActivity;

public class RecommendedDocClickListener implements View.OnClickListener {
    private final AttemptedTestFragment fragment;

    public RecommendedDocClickListener(AttemptedTestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("attempted",true);
        // fragment.context is read at click time, so it must be set by then.
        Intent intent = new Intent(this.fragment.context, RecommendedDocActivity.class);
        intent.putExtras(bundle);
        this.fragment.startActivity(intent);
    }
}
