/*
 * Handles one delivery of the test list from the fragment's view model. It stores the list on
 * ClassLeaderboardFragment and, when the fragment has an activity and the list is non-empty,
 * replaces any open dialog with a new cancelable dialog that lists the tests through
 * RadioOptionAdapter; a null or empty list gives a "No Data Found" toast instead. The observer
 * removes itself from testListLiveData at the end of onChanged, so it handles a single delivery
 * and must be registered again for the next one.
 */
package com.valmerix.leaderboardgroupchat;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.adapter.RadioOptionAdapter;
import com.valmerix.datamodels.RadioOption;

import java.util.ArrayList;
import androidx.viewbinding.ViewBindings;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

public final class TestListObserver implements Observer<ArrayList<RadioOption>> {
    public final ClassLeaderboardFragment fragment;

    @Override
    public final void onChanged(ArrayList<RadioOption> tests) {
        fragment.tests = tests;
        if (fragment.getActivity() != null) {
            ArrayList<RadioOption> arrayList = fragment.tests;
            if (arrayList != null && arrayList.size() != 0) {
                // The previous dialog is dismissed before fragment.dialog is replaced, so an
                // earlier list dialog does not stay open behind the new one.
                Dialog dialog = fragment.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                fragment.dialog = new Dialog(fragment.getActivity());
                View view = fragment.getLayoutInflater().inflate(R.layout.dialog_class_test_list, null, false);
                // id holds the ID being looked up: if lvOptions is missing, tvHeader is never
                // searched and the exception names lvOptions; otherwise it names tvHeader.
                int id = R.id.lvOptions;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                TextView textView = null;
                if (recyclerView != null) {
                    id = R.id.tvHeader;
                    textView = (TextView) ViewBindings.findChildViewById(view, id);
                }
                if (textView == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                }
                // The inflated root must be a LinearLayout, or this cast throws
                // ClassCastException.
                LinearLayout linearLayout = (LinearLayout) view;
                fragment.dialog.setContentView(linearLayout);
                fragment.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                fragment.dialog.setCancelable(true);
                fragment.getActivity();
                RadioOptionAdapter adapter = new RadioOptionAdapter(tests, fragment);
                fragment.getActivity();
                recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
                recyclerView.setAdapter(adapter);
                fragment.dialog.show();
            } else {
                Toast.makeText(fragment.getActivity(), "No Data Found", Toast.LENGTH_SHORT).show();
            }
        }
        // Reached after both the dialog and toast paths, and also when the fragment has no
        // activity.
        fragment.viewModel.testListLiveData.removeObserver(this);
    }

    public TestListObserver(ClassLeaderboardFragment fragment) {
        this.fragment = fragment;
    }
}
