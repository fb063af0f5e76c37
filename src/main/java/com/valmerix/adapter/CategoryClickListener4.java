/*
 * Opens the course list for one category when a package card's explore control is tapped. It first
 * logs a Firebase Analytics event named from the adapter's sourceTag. It then starts
 * CategoryCourseActivity from the adapter's context, passing the category id and name as the
 * string extras "catId" and "catName".
 */
package com.valmerix.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.activity.CategoryCourseActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class CategoryClickListener4 implements View.OnClickListener {
    public final String catId;
    public final String catName;
    public final PackageAdapter adapter;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The event is logged with no parameters, and its name depends only on sourceTag; for
        // example, a sourceTag of "Home" logs "Home_Packages_explore_click".
        FirebaseAnalytics.getInstance(this.adapter.context).logEvent(this.adapter.sourceTag + "_Packages_explore_click", null);
        Bundle bundle = new Bundle();
        bundle.putString("catId", this.catId);
        bundle.putString("catName", this.catName);
        this.adapter.context.startActivity(new Intent(this.adapter.context, (Class<?>) CategoryCourseActivity.class).putExtras(bundle));
    }

    public CategoryClickListener4(PackageAdapter packageAdapter, String catId, String catName) {
        this.adapter = packageAdapter;
        this.catId = catId;
        this.catName = catName;
    }
}
