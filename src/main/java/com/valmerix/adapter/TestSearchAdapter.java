/*
 * Shows up to three test search results, each with its title and category, question count,
 * duration and an unlock badge. The constructor reads the user's profile once from shared
 * preferences as lenient JSON. Each bind checks the test's base course id against the profile's
 * category ids to decide the badge. Taps on the card go to an ItemClickListener5 built from this
 * adapter and the holder. The listener passed to the constructor is kept in a field.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.LayoutRes;
import com.valmerix.StringResources;
import com.valmerix.ViewIds;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.datamodels.CategoryItem;
import com.valmerix.datamodels.Test;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.util.UserCacheManager$userData$1;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;

public final class TestSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final ItemClickListener listener;
    public final ArrayList<Test> tests;
    /**
     * Null when no profile JSON is stored; it is set only in the constructor.
     */
    public final UserProfile2 userData;

    /**
     * The raw list is stored as it is, so it must hold Test objects.
     */
    public TestSearchAdapter(Activity activity, ArrayList arrayList, ItemClickListener listener) {
        UserProfile2 userProfile2;
        this.context = activity;
        this.tests = arrayList;
        SharedPreferences sharedPreferences = null;
        if (activity != null) {
            sharedPreferences = activity.getSharedPreferences("com.valmerix.class8user_data", Context.MODE_PRIVATE);
        }
        if (activity != null) {
            FirebaseApp.initializeApp(activity);
        }
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setLenient();
        Gson gson = gsonBuilder.create();
        String data = null;
        if (sharedPreferences != null) {
            data = sharedPreferences.getString("prefs_user_data", "");
        }
        // An empty stored string or a missing key leaves userData null, so no test can match a
        // category.
        if (!TextUtils.isEmpty(data)) {
            Type type = new UserCacheManager$userData$1().getType();
            userProfile2 = gson.fromJson(data, type);
        } else {
            userProfile2 = null;
        }
        this.userData = userProfile2;
        this.listener = listener;
        PreferenceManager.getDefaultSharedPreferences(activity);
    }

    @Override
    public final int getItemCount() {
        ArrayList<Test> list = this.tests;
        if (list != null) {
            // Caps the rows at three: 7 tests show 3, 2 tests show 2, and a null list shows none.
            return list.size() > 3 ? 3 : list.size();
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TestViewHolder testViewHolder = (TestViewHolder) holder;
        ArrayList<Test> arrayList = this.tests;
        if (arrayList != null) {
            testViewHolder.cardView.setVisibility(View.VISIBLE);
        }

        Test test = arrayList.get(position);

        boolean z = false;

        if (TextUtils.isEmpty(test.getCatName()))
        {
            testViewHolder.titleView.setText(test.getTitle());
        } else {
            testViewHolder.titleView.setText(test.getTitle() + " | " + test.getCatName());
        }

        // The count is inserted with %s, so 20 gives "20 Ques".
        testViewHolder.questionCountView.setText(String.format("%s Ques", test.getQuestionCount()));

        // A limited test below 518400 shows minutes, so 45 gives "45 mins". An unlimited test, or
        // a duration of 518400 or more, shows the no-limit text instead.
        if (!test.isTimeUnlimited() && test.getDuration() < 518400)
        {
            testViewHolder.durationView.setText(String.format("%s mins", test.getDuration()));
        } else {
            testViewHolder.durationView.setText(StringResources.no_limit);
        }

        UserProfile2 userProfile = this.userData;
        if (userProfile != null && userProfile.getCategories() != null && userProfile.getCategories().size() != 0) {
            Iterator<CategoryItem> iterator = userProfile.getCategories().iterator();
            while (iterator.hasNext()) {
                CategoryItem next = iterator.next();
                // Ids are compared as strings without regard to case, and a match ends the loop.
                // An empty base course id never matches.
                if (!TextUtils.isEmpty(test.getBaseCourseId()) && test.getBaseCourseId().equalsIgnoreCase(String.valueOf(next.getId()))) {
                    z = true;
                    break;
                }
            }
        }

        // The badge shows only for infinity tests that matched no profile category.
        if (test.getIsInfinity() && !z)
        {
            testViewHolder.unlockView.setVisibility(View.VISIBLE);
        } else {
            testViewHolder.unlockView.setVisibility(View.GONE);
        }

        // A new listener is made on every bind, so it holds the current holder.
        testViewHolder.cardView.setOnClickListener(new ItemClickListener5(this, testViewHolder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's own context and does not attach the view, leaving that to
        // RecyclerView.
        return new TestViewHolder(LayoutInflater.from(this.context).inflate(LayoutRes.itemview_vertical_test_search, parent, false));
    }

    public static final class TestViewHolder extends RecyclerView.ViewHolder {
        public final CardView cardView;
        public final TextView durationView;
        public final TextView questionCountView;
        public final TextView titleView;
        public final TextView unlockView;

        /**
         * Lookups happen once per holder; binds then only set text and visibility.
         */
        public TestViewHolder(View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(ViewIds.tvQuizTitle);
            this.durationView = (TextView) view.findViewById(ViewIds.tvDuration);
            this.questionCountView = (TextView) view.findViewById(ViewIds.tvTotalQuestion);
            TextView scoreView = (TextView) view.findViewById(ViewIds.tvScore);
            this.unlockView = (TextView) view.findViewById(ViewIds.tvUnlock);
            this.cardView = (CardView) view.findViewById(ViewIds.mCardView);
            TextView viewAllView = (TextView) view.findViewById(ViewIds.tvViewAll);
        }
    }
}
