/*
 * Lists Test items in a RecyclerView using the item_unattempted_child row. The constructor reads
 * the default shared preferences, a UserCacheManager with its cached profile, and a
 * FirebaseAnalytics instance once, and keeps them for the adapter's lifetime. onCreateViewHolder
 * checks that each required child view exists and wraps the views in a SwitchableRootBinding.
 * onBindViewHolder fills in the title, question count and time, decides whether the user already
 * has the test by matching its id against the profile's categories, and uses that result to set
 * the click listener and the unlock label.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.LayoutRes;
import com.valmerix.StringResources;
import com.valmerix.ViewIds;
import com.valmerix.databinding.SwitchableRootBinding;
import com.valmerix.datamodels.CategoryItem;
import com.valmerix.datamodels.Test;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.util.UserCacheManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import androidx.viewbinding.ViewBindings;

public final class TestListAdapter2 extends RecyclerView.Adapter {
    public final Activity activity;
    public final ArrayList<Test> tests;
    public final int sectionType;
    public final SharedPreferences preferences;
    public final UserCacheManager userCacheManager;
    /**
     * Captured once at construction, so later profile changes in the cache are not seen by this
     * adapter until it is recreated.
     */
    public final UserProfile2 userProfile;
    public final FirebaseAnalytics analytics;

    public String statusText;
    public String resultText;

    public String levelText;
    public String testName;
    public String rankText;
    public String scoreText;
    public String dateText;
    public String headerTitle;
    public int sectionIndex;
    public int sectionCount;
    public int totalQuestions;

    public final DecimalFormat decimalFormat = new DecimalFormat("#.#");
    public boolean attempted;
    public String lastTestId;
    public String description;
    public int itemCount;
    public String courseName;
    public String imageUrl;
    public String nameLabel;
    public String subtitle;
    public String testType;
    public String timeText;
    public int rankIndex;
    public int maxScore;
    public int paymentBundleId, infinityOpenCount, purchasedType, defaultGatewayPhonePe, defaultGatewayGpay;
    public String finalAmount, actualAmount, bundleTitle, bundleImage, bundleTitleMain, giftName, giftEmail, giftPhone, paymentCourseId, paymentCatId, paymentCatName;
    public String currencySymbol, bundleEndDate, currencyType, inviteToken;

    public TestListAdapter2(Activity activity, ArrayList<Test> tests, int testType) {
        this.activity = activity;
        this.tests = tests;
        this.sectionType = testType;
        this.preferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(activity);
        this.userCacheManager = new UserCacheManager(activity);
        this.userProfile = this.userCacheManager.getUserProfile();
        this.analytics = FirebaseAnalytics.getInstance(activity);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TestViewHolder viewHolder = (TestViewHolder) holder;
        Test data = this.tests.get(position);
        SwitchableRootBinding binding = viewHolder.binding;
        binding.firstText.setText(data.getTitle());
        // A count of 0 shows the schedule_test string instead of "0 Ques"; otherwise Locale.UK
        // formatting turns, for example, 25 into "25 Ques".
        if (data.getQuestionCount() == 0) {
            binding.secondText.setText(this.activity.getString(StringResources.schedule_test));
        } else {
            binding.secondText.setText(String.format(Locale.UK, "%d Ques", new Object[]{data.getQuestionCount()}));
        }
        // totalQuestions and lastTestId are adapter-wide and change on every bind: the sum grows
        // by this row's count each time any row is bound, and lastTestId ends up as the id of the
        // most recently bound row, not the last one in the list.
        this.totalQuestions += data.getQuestionCount();
        this.lastTestId = data.getId();
        // A duration of 518400 minutes also means the test has no time limit
        if (data.hasNoTimeLimit() || data.getDuration() == 518400) {
            binding.thirdText.setText(StringResources.no_limit);
        } else {
            // Other durations are shown as minutes, so 60 becomes "60 mins".
            binding.thirdText.setText(String.format("%s mins", new Object[]{data.getDuration()}));
        }
        // attempted is a shared field that is reset before each row's check, so the value handed
        // to the click listener below belongs to this row only.
        this.attempted = false;
        // The profile's categories are scanned for one whose id, converted to a string, equals
        // this test's id ignoring case; for a test id "42", a category with id 42 matches. An
        // empty test id never matches, and a null or empty category list leaves attempted false.
        if (this.userProfile != null && this.userProfile.getCategories() != null && this.userProfile.getCategories().size() != 0) {
            Iterator<CategoryItem> it = this.userProfile.getCategories().iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                CategoryItem next = it.next();
                if (!TextUtils.isEmpty(data.getId()) && data.getId().equalsIgnoreCase(String.valueOf(next.getId()))) {
                    this.attempted = true;
                    break;
                }
            }
        }
        ((CardView) binding.cardView).setOnClickListener(new LockedTestClickListener2(this, data, this.attempted));
        // The unlock label shows only for a paid test the user does not have; free tests and
        // matched paid tests hide it. The click listener set just above receives the same
        // attempted flag.
        if (data.isPaid() && !this.attempted) {
            binding.fourthText.setVisibility(View.VISIBLE);
        } else {
            binding.fourthText.setVisibility(View.GONE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup container,
            int viewType) {

        // Inflated with the activity rather than the parent's context, and not attached to the
        // parent, because RecyclerView attaches it.
        View view = LayoutInflater.from(activity)
                .inflate(LayoutRes.item_unattempted_child, container, false);

        /* ---------- ivTest ---------- */
        int id = ViewIds.ivTest;
        ImageView iconView =
                (ImageView) ViewBindings.findChildViewById(view, id);
        if (iconView == null) {
            throw missing(view, id);
        }

        /* ---------- llUnAttempted ---------- */
        id = ViewIds.llUnAttempted;
        // llUnAttempted is only checked for presence; the binding does not keep a reference to it.
        if ((LinearLayout) ViewBindings.findChildViewById(view, id) == null) {
            throw missing(view, id);
        }

        /* ---------- mCardView ---------- */
        id = ViewIds.mCardView;
        CardView cardView =
                (CardView) ViewBindings.findChildViewById(view, id);
        if (cardView == null) {
            throw missing(view, id);
        }

        /* ---------- tvQuizTitle ---------- */
        id = ViewIds.tvQuizTitle;
        TextView titleView =
                (TextView) ViewBindings.findChildViewById(view, id);
        if (titleView == null) {
            throw missing(view, id);
        }

        /* ---------- tvTotalQuestion ---------- */
        id = ViewIds.tvTotalQuestion;
        TextView questionCountView =
                (TextView) ViewBindings.findChildViewById(view, id);
        if (questionCountView == null) {
            throw missing(view, id);
        }

        /* ---------- tvTotalTime ---------- */
        id = ViewIds.tvTotalTime;
        TextView timeView =
                (TextView) ViewBindings.findChildViewById(view, id);
        if (timeView == null) {
            throw missing(view, id);
        }

        /* ---------- tvUnlock ---------- */
        id = ViewIds.tvUnlock;
        TextView unlockView =
                (TextView) ViewBindings.findChildViewById(view, id);
        if (unlockView == null) {
            throw missing(view, id);
        }

        // The root LinearLayout is cast from the inflated view, so the layout's root must be a
        // LinearLayout or the cast throws ClassCastException.
        SwitchableRootBinding binding =
                new SwitchableRootBinding(
                        iconView,                           // ivTest
                        (LinearLayout) view,                // root
                        titleView,                          // tvQuizTitle
                        questionCountView,                  // tvTotalQuestion
                        timeView,                           // tvTotalTime
                        unlockView,                         // tvUnlock
                        cardView                            // mCardView
                );

        return new TestViewHolder(binding);
    }

    /**
     * Returns, rather than throws, a NullPointerException whose message carries the full resource
     * name of the missing id; the caller throws it.
     */
    private RuntimeException missing(View parent, int id) {
        return new NullPointerException(
                "Missing required view with ID: "
                        + parent.getResources().getResourceName(id));
    }


    @Override
    public final int getItemCount() {
        if (tests != null) {
            return tests.size();
        } else return 0;
    }

    /**
     * Declared as an inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public final class TestViewHolder extends RecyclerView.ViewHolder {
        public final SwitchableRootBinding binding;

        public TestViewHolder(SwitchableRootBinding binding) {
            super((LinearLayout) binding.rootLayout);
            this.binding = binding;
        }
    }
}
