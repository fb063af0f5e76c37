/*
 * Backs the Learn screen. onCreateView inflates the layout, attaches the banner pager, opens the
 * preference files and reads the saved category and activation flag, and the other methods then
 * show, hide or reorder its cards. Several fields are set to one object under two names, such as
 * mActivity and hostActivity or prefs and defaultPreferences, so either name reaches the same
 * instance. Recommended content opens in a dialog whose click listener is chosen by activation
 * type. setupCourseDetails is a static helper that fills one subject block from a
 * CourseDetailsObject, and the nested static classes only keep a reference to the fragment.
 */
package com.valmerix.fragment;

import com.valmerix.viewPagerLooping.BannerPagerAdapter;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.valmerix.activity.JoinNewCourseActivity;
import com.valmerix.adapter.ContentAdapter3;
import com.valmerix.adapter.UpNextLearnAdapter;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.databinding.LearnFragmentBinding;
import com.valmerix.datamodels.Content;
import com.valmerix.datamodels.ContentItem4;
import com.valmerix.datamodels.Course;
import com.valmerix.datamodels.CourseDetailsObject;
import com.valmerix.datamodels.SubscriptionCoupon;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The earlier Learn tab: the user's courses, the subject "up next" blocks, the activation
 * checklist, banners and the streak and level cards that its listeners and resolvers fill.
 */
public class LearnFragment extends Fragment {
    public static final int DEFAULT_INT = 0;

    public LearnFragmentBinding binding;
    public FragmentActivity mActivity;
    public FragmentActivity hostActivity;
    public View rootView;
    public FirebaseAnalytics firebaseAnalytics;
    public FirebaseAnalytics analytics;
    public SharedPreferences prefs;
    public SharedPreferences defaultPreferences;
    public SharedPreferences streakPrefs;
    public SharedPreferences quizPrefs;
    public UserCacheManager userCacheManager;
    public final Gson gson = new Gson();
    public final Handler handler = new Handler(Looper.getMainLooper());

    public String categoryId;
    public String categoryName;
    public String catId;
    public String catName;
    public String activeCourseId;
    public String activeCourseName;
    public String appLink;

    public boolean isPremium;
    public boolean isEmptyState2;
    public boolean activationComplete;
    public boolean isActivationComplete;
    public boolean isPaymentPending;
    public boolean scroll50Logged;
    public boolean scroll100Logged;
    public boolean isLoading;
    public boolean isRefreshing;
    public boolean scheduleCallViewLogged;
    public boolean watermarkFooterLogged;
    public boolean websitePromoViewLogged;
    public boolean trackedSectionSeen;
    public boolean inviteFriendViewLogged;
    public boolean streaksViewLogged;
    public boolean streakProgressViewLogged;
    public boolean otherOptionsViewLogged;
    public boolean eMoneyViewLogged;
    public boolean improveWeaknessViewLogged;

    /**
     * These three start at -1 rather than 0, so a 0 set later can be told apart from the unset
     * start; testCount and challengeDaysSelected start at Java's default of 0.
     */
    public int activationStep = -1;
    public int activationSubStep = -1;
    public int correctAnswerCount = -1;
    public int testCount;
    public int challengeDaysSelected;
    public long infinityTimeSeconds;

    public ArrayList<Course> allCourses = new ArrayList<>();
    public ArrayList<String> courseList = new ArrayList<>();
    public HashMap<String, Course> courseMap = new HashMap<>();
    public ArrayList<Course> childCategoryItems = new ArrayList<>();
    public ArrayList<String> subjectList = new ArrayList<>();
    public ArrayList<Content> recentlyViewed = new ArrayList<>();
    public ArrayList<Content> contentList2 = new ArrayList<>();
    public ArrayList<Object> activationItems = new ArrayList<>();
    /**
     * Maps each activation step key to whether it is done; countShownPopups counts the true
     * values.
     */
    public HashMap<String, Boolean> activationStatus = new HashMap<>();
    public ArrayList<SubscriptionCoupon> bannerList = new ArrayList<>();
    public HashMap<String, Integer> bannerClickCounts = new HashMap<>();

    public CountDownTimer bannerTimer;
    public BannerPagerAdapter bannerPager;
    public RecyclerView.Adapter<?> getStartedAdapter;
    public Dialog dialog;
    public Dialog activationDialog;
    public BottomSheetDialog bottomSheetDialog;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = LearnFragmentBinding.inflate(inflater);
        mActivity = requireActivity();
        hostActivity = mActivity;
        rootView = binding.getRoot();
        // The banner adapter is created and attached here, once per created view, so each new view
        // gets its own pager adapter.
        bannerPager = new BannerPagerAdapter(mActivity);
        binding.vpBanner.setAdapter(bannerPager);
        firebaseAnalytics = FirebaseAnalytics.getInstance(mActivity);
        analytics = firebaseAnalytics;
        // The default preferences hold the saved category and the activation flag; streak and quiz
        // data live in their own named private files.
        prefs = PreferenceManager.getDefaultSharedPreferences(mActivity);
        defaultPreferences = prefs;
        streakPrefs = mActivity.getSharedPreferences("pref_streak_cache", Context.MODE_PRIVATE);
        quizPrefs = mActivity.getSharedPreferences("quiz_prefs", Context.MODE_PRIVATE);
        userCacheManager = new UserCacheManager(mActivity);
        // catId falls back to "0" and catName to an empty string when nothing has been saved; each
        // pair of fields holds the same values.
        categoryId = prefs.getString("catId", "0");
        categoryName = prefs.getString("catName", "");
        catId = categoryId;
        catName = categoryName;
        // Read once, when the view is created; both fields start from the same stored flag, false
        // if it was never saved.
        activationComplete = prefs.getBoolean("USER_ACTIVATION_COMPLETE_NEW", false);
        isActivationComplete = activationComplete;
        return binding.getRoot();
    }

    /** Opens the class and exam picker, where the user goes on to join more courses. */
    public final void goToNextActivity() {
        startActivity(new Intent(getActivity(), JoinNewCourseActivity.class));
    }

    /** Ends the pull-to-refresh once the course list has been filled. */
    public final void onCoursesLoaded() {
        if (binding != null) {
            binding.swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Passes the key and JSON text to CommonUtil's cache store, with the host activity as context.
     */
    public final void saveListToDb(String key, String json) {
        CommonUtil.Companion.saveCacheData(getActivity(), key, json);
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so a
     * read right after already sees the new value.
     */
    public final void saveString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    /** The number of activation steps the user has already completed. */
    public final int countShownPopups() {
        // Boolean.TRUE.equals counts a null value as not done, so a step stored with null cannot
        // throw on unboxing. Example: {a=true, b=false, c=null} gives 1.
        int count = 0;
        for (Boolean done : activationStatus.values()) {
            if (Boolean.TRUE.equals(done)) {
                count++;
            }
        }
        return count;
    }

    /** Shows the daily streak progress card, or the streak activation card in its place. */
    public final void updateLevelProgress(boolean showLevel) {
        // Exactly one of the two cards is visible: true shows progress and hides activation, false
        // the reverse; GONE also frees their layout space.
        binding.streakProgress.getRoot().setVisibility(showLevel ? View.VISIBLE : View.GONE);
        binding.streakActivation.getRoot().setVisibility(showLevel ? View.GONE : View.VISIBLE);
    }

    /** Moves the correct-answers card to the top of the activation area. */
    public final void swapCorrectQuestionView() {
        View correctQuestions = binding.correctQuestions.getRoot();
        ViewGroup parent = (ViewGroup) correctQuestions.getParent();
        // Skipped when the card has no parent or is already first. Example: at index 2 it is
        // removed and re-added at 0, so the cards that were at 0 and 1 each move down by one.
        if (parent != null && parent.indexOfChild(correctQuestions) != 0) {
            parent.removeView(correctQuestions);
            parent.addView(correctQuestions, 0);
        }
    }

    /** A get-started block opens the recommended content for its step. */
    public final void handleGetStartedAction(int type, int position) {
        // The arguments are passed in the opposite order, because showRecommendedDialog takes
        // position first and type second.
        showRecommendedDialog(position, type);
    }

    /**
     * Lists the recommended content; a tap opens it and completes the activation step of the
     * item at position (type 1: watch a video, otherwise read a document).
     */
    public final void showRecommendedDialog(int position, int type) {
        // Returns without a dialog when the fragment is detached, since requireActivity would
        // throw, or when there is no content to list.
        if (!isAdded() || contentList2.isEmpty()) {
            return;
        }
        // Both listeners get the same list and position; type 1 picks the video listener, and any
        // other value, such as 0 or 2, the document one.
        ItemClickListener listener = type == 1
                ? new LearnVideoActivationListener(this, contentList2, position)
                : new LearnDocActivationListener(this, contentList2, position);
        RecyclerView list = new RecyclerView(requireActivity());
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(new ContentAdapter3(requireActivity(), contentList2, listener));
        // Each call builds a new Dialog and stores it in dialog, replacing the reference to any
        // earlier one.
        dialog = new Dialog(requireActivity());
        dialog.setContentView(list);
        dialog.show();
    }

    /** Fills one subject's "up next" block from its course details. */
    public static void setupCourseDetails(LearnFragment fragment, CourseDetailsObject details, RecyclerView upNextList,
                                          TextView courseNameText, TextView chapterNameText, LinearLayout container) {
        // The block is hidden rather than filled when nothing is up next or the fragment is no
        // longer attached to an activity.
        ArrayList<ContentItem4> items = details.getUpNextCourseContentList();
        if (items == null || items.isEmpty() || fragment.getActivity() == null) {
            container.setVisibility(View.GONE);
            return;
        }
        Course course = details.getCourseDetails();
        courseNameText.setText(course.getName());
        chapterNameText.setText(details.getUpNextCourseTitle());
        upNextList.setLayoutManager(new LinearLayoutManager(fragment.getActivity(), RecyclerView.HORIZONTAL, false));
        // The course name is passed twice, with "Learn" as a fixed label and 0 as a fixed value;
        // the flag after it is the negation of isPurchased, so a purchased course passes false,
        // followed by the fragment's premium flag.
        upNextList.setAdapter(new UpNextLearnAdapter(details, fragment.getActivity(), items, course.getName(),
                course.getCourseId(), "Learn", details.getUpNextCourseTitle(), course.getName(), 0,
                !details.isPurchased(), fragment.isPremium));
        // The container is shown only after its list is bound, so a visible block always has an
        // adapter with items.
        container.setVisibility(View.VISIBLE);
    }

    /**
     * This class and the four below it each keep only the fragment they were created with and add
     * no behaviour here.
     */
    public static final class CoursesResolver {
        public final LearnFragment fragment;

        public CoursesResolver(LearnFragment fragment) {
            this.fragment = fragment;
        }
    }

    public static final class BottomSheetHeaderCallback {
        public final LearnFragment outer;

        public BottomSheetHeaderCallback(LearnFragment outer) {
            this.outer = outer;
        }
    }

    public static final class ActivationListener {
        public final LearnFragment outer;

        public ActivationListener(LearnFragment outer) {
            this.outer = outer;
        }
    }

    public static final class ChecklistOwner {
        public final LearnFragment outer;

        public ChecklistOwner(LearnFragment outer) {
            this.outer = outer;
        }
    }

    public static final class ExitPopupListener {
        public final LearnFragment owner;

        public ExitPopupListener(LearnFragment owner) {
            this.owner = owner;
        }
    }
}
