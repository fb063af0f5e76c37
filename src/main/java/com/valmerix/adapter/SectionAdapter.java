/*
 * Lists test sections under header strings, and each row holds its own nested list of tests. The
 * headers list sets the row count and order, and each header is the key that fetches that
 * section's tests from the map. On bind, a row gets a fresh vertical list adapter, a delayed
 * update task, and a practice button listener that receives the stored practice open count and the
 * row position.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import com.valmerix.activity.HeaderSingleViewActivity;
import com.valmerix.datamodels.Test;
import com.valmerix.databinding.SheetAndDialogBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import androidx.viewbinding.ViewBindings;

public final class SectionAdapter extends RecyclerView.Adapter<SectionAdapter.SectionViewHolder> {
    public final Activity activity;

    public final List<String> headers;

    public boolean isLoaded;

    public final int mode;

    public final SharedPreferences prefs;

    /**
     * Keyed by the same strings as headers; a header with no entry yields null, which goes
     * straight to the nested adapter.
     */
    public final HashMap<String, ArrayList<Test>> testsByHeader;

    public String sectionTitle;

    public SectionAdapter(HeaderSingleViewActivity headerSingleViewActivity, HashMap hashMap, ArrayList arrayList, int mode) {

        this.activity = headerSingleViewActivity;
        this.headers = arrayList;
        this.testsByHeader = hashMap;
        this.mode = mode;
        // The host activity's default shared preferences, from which the practice open count is
        // read on each bind.
        this.prefs = androidx.preference.PreferenceManager.getDefaultSharedPreferences(headerSingleViewActivity);
    }

    @Override
    public final int getItemCount() {
        return this.headers.size();
    }


    @Override
    public final void onBindViewHolder(SectionViewHolder viewHolder, int position) {
        // Joining with an empty string makes a null header show as the text null instead of
        // failing.
        viewHolder.binding.tvDialogText.setText("" + this.headers.get(position));


        ((RecyclerView) viewHolder.binding.startInfinityText).setLayoutManager(new LinearLayoutManager(this.activity, RecyclerView.VERTICAL, false));
        RecyclerView recyclerView = (RecyclerView) viewHolder.binding.startInfinityText;
        Activity activity = this.activity;
        ArrayList<Test> arrayList = testsByHeader.get(this.headers.get(position));
        int mode = this.mode;
        // A new nested adapter is made on every bind, so a recycled row never keeps the previous
        // section's tests.
        TestListAdapter2 adapter = new TestListAdapter2(activity, arrayList, mode);
        recyclerView.setAdapter(adapter);
        // Handler() uses the calling thread's looper, here the main thread. The task runs 10 ms
        // later with this adapter, the nested adapter and the holder.
        new Handler().postDelayed(new ItemUpdateRunnable(this, adapter, viewHolder), 10);
        // The count is read fresh on each bind and passed as a one-element array, together with
        // the row position.
        int[] openCount = new int[]{this.prefs.getInt("practiceOpenCount", 0)};
        viewHolder.binding.tvStartInfinity.setOnClickListener(new PracticeTestClickListener3(this, openCount, position));

    }



    @Override
    public final SectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        String prefix = "Missing required view with ID: ";
        // Inflated with a null parent, so the root's layout_ attributes from XML are not applied;
        // RecyclerView attaches the view later.
        View view = LayoutInflater.from(this.activity).inflate(LayoutRes.item_unattempted, (ViewGroup) null, false);
        int id = ViewIds.rvUnattemptedSub;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {
            id = ViewIds.tvChapterName;
            TextView chapterName = (TextView) ViewBindings.findChildViewById(view, id);
            if (chapterName != null) {
                id = ViewIds.tvPracticeChapter;
                TextView practiceChapter = (TextView) ViewBindings.findChildViewById(view, id);
                if (practiceChapter != null) {
                    return new SectionViewHolder(new SheetAndDialogBinding((LinearLayout) view, recyclerView, chapterName, practiceChapter, 2));
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(prefix.concat(resourceName));
    }


    public final class SectionViewHolder extends RecyclerView.ViewHolder {

        public final SheetAndDialogBinding binding;

        public SectionViewHolder(SheetAndDialogBinding binding) {

            super(binding.asLinearLayout());
            this.binding = binding;
        }
    }
}
