/*
 * Opens CategoryCourseActivity for one category tapped in a PackageAdapter row, after logging a
 * Firebase Analytics event. The category id and name are fixed when the listener is created.
 */
package com.valmerix.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.activity.CategoryCourseActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class CategoryClickListener3 implements View.OnClickListener {
    public final PackageAdapter adapter;
    public final String catId;
    public final String catName;

    public CategoryClickListener3(PackageAdapter packageAdapter, String catId, String catName) {
        this.adapter = packageAdapter;
        this.catId = catId;
        this.catName = catName;
    }

    @Override
    public final void onClick(View view) {
        PackageAdapter packageAdapter = adapter;
        // The event name is prefixed with the adapter's sourceTag, so a sourceTag of "Home" logs
        // "Home_Packages_explore_click", and no parameters are sent.
        FirebaseAnalytics.getInstance(packageAdapter.context).logEvent(packageAdapter.sourceTag + "_Packages_explore_click", null);
        Bundle bundle = new Bundle();
        // The category is handed on only through the "catId" and "catName" extras.
        bundle.putString("catId", catId);
        bundle.putString("catName", catName);
        // The activity is started from the adapter's own context with no extra intent flags.
        packageAdapter.context.startActivity(new Intent(packageAdapter.context, CategoryCourseActivity.class).putExtras(bundle));
    }
}
