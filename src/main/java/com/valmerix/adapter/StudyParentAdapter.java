/*
 * Builds a vertical list of study days, one card per QuizItem, each with its date or date range, a
 * Today or Yesterday label, counts of tests, documents and videos, an optional streak, and a
 * nested RecyclerView of that day's contents driven by ChildStudyAdapter. onCreateViewHolder
 * inflates item_studyparent and resolves every required child into an ItemStudyParentBinding,
 * failing at once with the missing view's resource name. onBindViewHolder reads the QuizItem at
 * the holder's position, parses its dd-MM-yy dates, looks up the day's streak in the shared map by
 * the raw date string, and sets each section's visibility. The owning StudyActivity's showMore
 * flag and the showLastItem argument shape how the last rows look.
 */
package com.valmerix.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.LayoutIdValmerix;
import com.valmerix.StringResources;
import com.valmerix.ViewIdValmerix;
import com.valmerix.activity.StudyActivity;
import com.valmerix.databinding.ItemStudyParentBinding;
import com.valmerix.datamodels.QuizItem;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;

public final class StudyParentAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<QuizItem> items;
    /**
     * Display format for row dates; for example, a stored "05-03-24" is shown as "05 Mar".
     * Locale.US keeps the month abbreviations in English on every device.
     */
    public final SimpleDateFormat dateFormat;
    /**
     * Streak counts keyed by the unformatted QuizItem date string, as supplied by the caller; it
     * is only read here.
     */
    public final HashMap<String, Integer> countsByDate;
    public final SharedPreferences prefs;
    public boolean showLastItem = false;
    public final FirebaseAnalytics analytics;

    public final class StudyParentViewHolder extends RecyclerView.ViewHolder {
        public final ItemStudyParentBinding binding;

        public StudyParentViewHolder(ItemStudyParentBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    /**
     * The context must be a StudyActivity, since onBindViewHolder casts it back to read showMore.
     * The list and map are stored as given, so later changes to them are seen on the next bind.
     */
    public StudyParentAdapter(StudyActivity studyActivity, ArrayList arrayList, HashMap hashMap, FirebaseAnalytics firebaseAnalytics, boolean showLastItem) {
        this.context = studyActivity;
        this.items = arrayList;
        this.dateFormat = new SimpleDateFormat("dd MMM", Locale.US);
        this.countsByDate = hashMap;
        this.analytics = firebaseAnalytics;
        this.showLastItem = showLastItem;
        this.prefs = androidx.preference.PreferenceManager.getDefaultSharedPreferences(studyActivity);
    }

    @Override
    public final long getItemId(int i) {
        // The position serves as the id, so ids shift when items are inserted or removed.
        return i;
    }

    @Override
    public final int getItemViewType(int i) {
        // A single view type: every row uses the same item_studyparent layout.
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        StudyParentViewHolder studyParentViewHolder = (StudyParentViewHolder) viewHolder;
        // The position is read from the holder and used for the item and for the last-row checks
        // below.
        int pos = studyParentViewHolder.getAdapterPosition();
        List<QuizItem> list = this.items;
        QuizItem quizItem = list.get(pos);
        // Falls back to the current time when the date cannot be parsed, so such a row is labeled
        // Today.
        Date date = new Date();
        try {
            date = new SimpleDateFormat("dd-MM-yy", Locale.US).parse(quizItem.getDate());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String format = this.dateFormat.format(date);
        Calendar instance = Calendar.getInstance();
        // Field 5 is Calendar.DAY_OF_MONTH, so this moves back one day and rolls month and year as
        // needed, e.g. 1 March becomes 28 or 29 February.
        instance.add(5, -1);
        Date time = instance.getTime();
        Date date2 = new Date();
        ItemStudyParentBinding binding = studyParentViewHolder.binding;
        // Start learning is hidden first and shown again only on today's row, so a recycled holder
        // does not keep it.
        binding.tvStartLearning.setVisibility(View.GONE);
        // Dates are compared by day, month and year in the default time zone, ignoring the time of
        // day; getYear counts from 1900 on both sides, so equal years still compare equal.
        if (date2.getMonth() == date.getMonth() && date2.getDate() == date.getDate() && date2.getYear() == date.getYear()) {
            binding.tvDay.setVisibility(View.VISIBLE);
            binding.tvDay.setText("Today");
            binding.tvStartLearning.setVisibility(View.VISIBLE);
        } else if (time.getMonth() == date.getMonth() && time.getDate() == date.getDate() && time.getYear() == date.getYear()) {
            binding.tvDay.setVisibility(View.VISIBLE);
            binding.tvDay.setText("Yesterday");
        } else {
            binding.tvDay.setVisibility(View.GONE);
        }
        binding.tvDate.setText(format);
        // With an end date the label becomes a range, e.g. 05-03-24 and 11-03-24 give "05 Mar - 11
        // Mar"; if the end date fails to parse, the single start date set above stays.
        if (quizItem.getEndDate() != null) {
            try {
                binding.tvDate.setText(format + " - " + this.dateFormat.format(new SimpleDateFormat("dd-MM-yy", Locale.US).parse(quizItem.getEndDate())));
            } catch (ParseException e2) {
                e2.printStackTrace();
            }
        }
        // Each of the three count groups appears only when its count is above zero, and a count of
        // exactly 1 switches its label to the singular string resource.
        if (quizItem.getTestCount() > 0) {
            binding.llTests.setVisibility(View.VISIBLE);
            binding.tvTstCount.setText(quizItem.getTestCount() + "");
            if (quizItem.getTestCount() == 1) {
                binding.tvLabelTests.setText(this.context.getResources().getString(StringResources.test));
            }
        } else {
            binding.llTests.setVisibility(View.GONE);
        }
        if (quizItem.getDocCount() > 0) {
            binding.llDocuments.setVisibility(View.VISIBLE);
            binding.tvDocCount.setText(quizItem.getDocCount() + "");
            if (quizItem.getDocCount() == 1) {
                binding.tvLabelDocuments.setText(this.context.getResources().getString(StringResources.doc));
            }
        } else {
            binding.llDocuments.setVisibility(View.GONE);
        }
        if (quizItem.getVideoCount() > 0) {
            binding.llVideos.setVisibility(View.VISIBLE);
            binding.tvVidCount.setText(quizItem.getVideoCount() + "");
            if (quizItem.getVideoCount() == 1) {
                binding.tvLabelVideos.setText(this.context.getResources().getString(StringResources.video));
            }
        } else {
            binding.llVideos.setVisibility(View.GONE);
        }
        // Hides the separator under the final row unless showLastItem is set, and shows it on
        // every other row.
        if (!this.showLastItem && pos == list.size() - 1) {
            binding.vSeparator.setVisibility(View.GONE);
        } else {
            binding.vSeparator.setVisibility(View.VISIBLE);
        }
        // A new layout manager and ChildStudyAdapter are created on every bind, so a recycled
        // holder's nested list is fully replaced with this day's contents.
        binding.rvChildStudy.setLayoutManager(new LinearLayoutManager(this.context, RecyclerView.VERTICAL, false));
        final RecyclerView recyclerView = binding.rvChildStudy;
        recyclerView.setAdapter(new ChildStudyAdapter(this.context, list.get(i).getContents(), this.analytics, false));
        // These three views are reset to their default state before the empty-day branch may hide
        // or swap them, since holders are recycled.
        binding.rlNoMoreActivities.setVisibility(View.GONE);
        binding.rlMainItem.setVisibility(View.VISIBLE);
        binding.mainCard.setVisibility(View.VISIBLE);
        // An empty day hides the streak and the content count and shows the no-activity block
        // instead.
        if (quizItem.getContents().size() == 0) {
            binding.lrStreakDetail.setVisibility(View.GONE);
            binding.tvContentCount.setVisibility(View.GONE);
            binding.lrNoaActivity.setVisibility(View.VISIBLE);
            // When the activity's showMore is false, the last two empty rows change: with 7 items,
            // position 5 hides its main item and card, and position 6 hides the main item and
            // shows the no-more-activities panel in its place.
            if (!((StudyActivity) this.context).showMore) {
                if (pos == list.size() - 2) {
                    binding.rlMainItem.setVisibility(View.GONE);
                    binding.mainCard.setVisibility(View.GONE);
                }
                if (pos == list.size() - 1) {
                    binding.rlMainItem.setVisibility(View.GONE);
                    binding.rlNoMoreActivities.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // The map is keyed by the raw dd-MM-yy string, not by the formatted label.
            String dateKey = quizItem.getDate();
            final HashMap<String, Integer> hashMap = this.countsByDate;
            // The streak appears only when the date has a non-zero count. If there is no entry,
            // the streak view stays hidden.
            binding.lrStreakDetail.setVisibility(View.GONE);
            if (hashMap.get(dateKey) != null) {
                // Read only after the null check, so a missing key is never unboxed.
                int count = hashMap.get(quizItem.getDate()).intValue();
                if (count != 0) {
                    binding.lrStreakDetail.setVisibility(View.VISIBLE);
                    binding.tvStrk.setText("" + count);
                }
            }
            binding.tvContentCount.setVisibility(View.VISIBLE);
            binding.lrNoaActivity.setVisibility(View.GONE);
        }
        if (list.get(i).hasMoreContent()) {
            binding.cvViewMore1.setVisibility(View.VISIBLE);
        } else {
            binding.cvViewMore1.setVisibility(View.GONE);
        }
        // Listeners are replaced on each bind; the view-more listener captures the position at
        // bind time.
        binding.tvStartLearning.setOnClickListener(new StartLearningClickListener(this));
        binding.cvViewMore1.setOnClickListener(new SubjectClickListener(this, pos));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(LayoutIdValmerix.item_studyparent, parent, false);
        CardView root = (CardView) view;
        // id always holds the id being checked, so when the block is left early it still names the
        // view that was missing.
        int id = ViewIdValmerix.cvViewMore1;
        // Every required child is looked up in turn; the first missing one is reported below
        lookup:
        {
            CardView cvViewMore1 = (CardView) ViewBindings.findChildViewById(view, id);
            if (cvViewMore1 == null) break lookup;
            id = ViewIdValmerix.llContentCount;
            if (ViewBindings.findChildViewById(view, id) == null) break lookup;
            id = ViewIdValmerix.llDocuments;
            LinearLayout llDocuments = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (llDocuments == null) break lookup;
            id = ViewIdValmerix.llSubCourses;
            if (ViewBindings.findChildViewById(view, id) == null) break lookup;
            id = ViewIdValmerix.llTests;
            LinearLayout llTests = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (llTests == null) break lookup;
            id = ViewIdValmerix.llVideos;
            LinearLayout llVideos = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (llVideos == null) break lookup;
            id = ViewIdValmerix.lrMainItemView;
            if (ViewBindings.findChildViewById(view, id) == null) break lookup;
            id = ViewIdValmerix.lrNoaActivity;
            LinearLayout lrNoaActivity = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (lrNoaActivity == null) break lookup;
            id = ViewIdValmerix.lrStreakDetail;
            LinearLayout lrStreakDetail = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (lrStreakDetail == null) break lookup;
            id = ViewIdValmerix.rlDates;
            if (ViewBindings.findChildViewById(view, id) == null) break lookup;
            id = ViewIdValmerix.rlMainItem;
            RelativeLayout rlMainItem = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (rlMainItem == null) break lookup;
            id = ViewIdValmerix.rlNoMoreActivities;
            RelativeLayout rlNoMoreActivities = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (rlNoMoreActivities == null) break lookup;
            id = ViewIdValmerix.rvChildStudy;
            RecyclerView rvChildStudy = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (rvChildStudy == null) break lookup;
            id = ViewIdValmerix.tvContentCount;
            TextView tvContentCount = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvContentCount == null) break lookup;
            id = ViewIdValmerix.tvDate;
            TextView tvDate = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvDate == null) break lookup;
            id = ViewIdValmerix.tvDay;
            TextView tvDay = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvDay == null) break lookup;
            id = ViewIdValmerix.tvDocCount;
            TextView tvDocCount = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvDocCount == null) break lookup;
            id = ViewIdValmerix.tvLabelDocuments;
            TextView tvLabelDocuments = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvLabelDocuments == null) break lookup;
            id = ViewIdValmerix.tvLabelSubCourses;
            if (ViewBindings.findChildViewById(view, id) == null) break lookup;
            id = ViewIdValmerix.tvLabelTests;
            TextView tvLabelTests = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvLabelTests == null) break lookup;
            id = ViewIdValmerix.tvLabelVideos;
            TextView tvLabelVideos = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvLabelVideos == null) break lookup;
            id = ViewIdValmerix.tvNoactivity;
            if (ViewBindings.findChildViewById(view, id) == null) break lookup;
            id = ViewIdValmerix.tvStartLearning;
            TextView tvStartLearning = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvStartLearning == null) break lookup;
            id = ViewIdValmerix.tvStrk;
            TextView tvStrk = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvStrk == null) break lookup;
            id = ViewIdValmerix.tvSubCourses;
            if (ViewBindings.findChildViewById(view, id) == null) break lookup;
            id = ViewIdValmerix.tvTstCount;
            TextView tvTstCount = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvTstCount == null) break lookup;
            id = ViewIdValmerix.tvVidCount;
            TextView tvVidCount = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvVidCount == null) break lookup;
            id = ViewIdValmerix.tvViewMore1;
            if (ViewBindings.findChildViewById(view, id) == null) break lookup;
            id = ViewIdValmerix.vSeparator;
            View vSeparator = ViewBindings.findChildViewById(view, id);
            if (vSeparator == null) break lookup;
            // root fills both the root and the main card slots of the binding; children checked
            // above but not passed here only have to exist.
            ItemStudyParentBinding binding = new ItemStudyParentBinding(root, root, cvViewMore1, llDocuments, llTests,
                    llVideos, lrNoaActivity, lrStreakDetail, rlMainItem, rlNoMoreActivities, rvChildStudy,
                    tvContentCount, tvDate, tvDay, tvDocCount, tvLabelDocuments, tvLabelTests, tvLabelVideos,
                    tvStartLearning, tvStrk, tvTstCount, tvVidCount, vSeparator);
            return new StudyParentViewHolder(binding);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/name form for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final int getItemCount() {
        // No null check: items must be non-null from construction.
        return this.items.size();
    }
}
