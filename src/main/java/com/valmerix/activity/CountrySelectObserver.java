/*
 * Shows a country picker when a list of countries arrives from an RxJava stream. Each emitted list
 * inflates a fresh bottom sheet, checks that its two required views exist and shows the sheet if
 * the activity is still alive. It then binds a CountryAdapter that marks the activity's
 * selectedCountry. The adapter is stored on the activity, and its click listener holds both the
 * list and the sheet. Subscription, error and completion events are ignored.
 */
package com.valmerix.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import com.valmerix.adapter.CountryAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.LinearLayoutManager;

public final class CountrySelectObserver implements io.reactivex.rxjava3.core.Observer<ArrayList> {
    public final JoinNewCourseActivity activity;

    public CountrySelectObserver(JoinNewCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSubscribe(io.reactivex.rxjava3.disposables.Disposable disposable) {
    }

    @Override
    public final void onError(Throwable throwable) {
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onNext(ArrayList arrayList) {
        final ArrayList countries = arrayList;
        // Inflated with no parent, so the layout root itself becomes the sheet's content.
        View inflateView = this.activity.getLayoutInflater().inflate(LayoutRes.dialog_country_option, null, false);
        int id = ViewIds.rvCountryList;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflateView, id);
        if (recyclerView != null) {
            // id is reassigned before each lookup so the exception below names whichever view was
            // missing.
            id = ViewIds.tvOrderTotalLabel;
            if (((TextView) ViewBindings.findChildViewById(inflateView, id)) != null) {
                // The layout root must be a LinearLayout, otherwise this cast throws
                // ClassCastException.
                LinearLayout linearLayout = (LinearLayout) inflateView;
                final BottomSheetDialog bottomDialog = new BottomSheetDialog(this.activity);
                bottomDialog.setContentView(linearLayout);
                bottomDialog.setCancelable(true);
                bottomDialog.setCanceledOnTouchOutside(true);
                try {
                    // The show is skipped for a finishing or destroyed activity, but the adapter
                    // is still built and attached below.
                    if (!this.activity.isFinishing() && !this.activity.isDestroyed()) {
                        bottomDialog.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                CountryAdapter countryAdapter = new CountryAdapter(this.activity, countries, this.activity.selectedCountry, new CountryPickerClickListener(this.activity, countries, bottomDialog));
                // Stored on the activity before being attached, so the activity reaches the same
                // adapter the list uses.
                this.activity.countryAdapter = countryAdapter;
                // Orientation 1 is vertical, not reversed.
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
                recyclerView.setAdapter(this.activity.countryAdapter);
                return;
            }
        }
        // Reached only when a required view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(inflateView.getResources().getResourceName(id)));
    }
}
