/*
 * Drives a course screen inside its host activity. onViewCreated reads the course id and purchase
 * state from the host, wires the card-form listeners and a continue-learning list fed by a view
 * model, then sends the first course-details request, whose reply is handed to
 * CourseDetailsResolver. updateCourseDetails stores a details object and, while a view is bound,
 * toggles the purchase and enrolment views and may raise a non-cancelable locked-course sheet.
 * Mutable fields such as courseDetails, course, isEnrolled and purchaseDialog carry state between
 * these callbacks. Rating, feedback and share actions each send their own asynchronous request and
 * touch the UI only while the fragment is still added.
 */
package com.valmerix.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.payu.payuui.Widget.MonthYearPickerDialog;
import com.razorpay.Razorpay;
import com.valmerix.activity.CourseActivity_Depricated;
import com.valmerix.activity.PaymentBaseActivity;
import com.valmerix.activity.SubCourseActivity__;
import com.valmerix.adapter.RecentlyViewedAdapter;
import com.valmerix.Course.MultiActionClickListener;
import com.valmerix.databinding.FragmentCourseSubBinding;
import com.valmerix.databinding.LockedCourseBottomSheetBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.valmerix.datamodels.Course;
import com.valmerix.datamodels.CourseDetailsObject;
import com.valmerix.datamodels.CourseItem;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.remote.repository.MainRepository;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.PaymentUtil;
import com.valmerix.util.UserCacheManager;
import com.valmerix.viewmodels.DiscussTabViewModel;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import android.app.DatePickerDialog;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Course screen body hosted by CourseActivity_Depricated: loads the course's details, shows
 * enrolment, rating, sharing, continue-learning and the card payment for a locked course.
 */
public class CourseSubFragment extends BaseHiltFragment {
    public static final int DEFAULT_INT = 0;

    public FragmentCourseSubBinding binding;
    public FragmentActivity activity;
    public MainRepository mainRepository;
    public UserCacheManager userCacheManager;
    public SharedPreferences preferences;
    public FirebaseAnalytics firebaseAnalytics;
    public final Gson gson = new Gson();
    public final NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    public final MutableLiveData<UserProfile2> userInfoData = new MutableLiveData<>();

    /**
     * Default until onViewCreated copies the host activity's id; every request built here sends
     * whatever value this field holds.
     */
    public String courseId = "0";
    public String catName;
    public String orderId;
    public String shareLink;
    public int shareType;
    public int bundleId;
    /**
     * Reset to 0 by refreshCourse before each new load.
     */
    public int retryCount;
    public boolean isEnrolled;
    public boolean isInfinity;
    public boolean isOwnCourse;
    public boolean isPaidUser;
    public float rating;
    public long remainingSeconds;
    public Uri courseUri;
    public Course course;
    public CourseDetailsObject courseDetails;
    public Bundle purchaseBundle = new Bundle();

    public Dialog dialog;
    public Dialog courseDialog;
    public Dialog shareDialog;
    public Dialog purchaseDialog;
    public com.valmerix.commondialog.MessageDialog dialogHelper;
    public MonthYearPickerDialog datePicker = new MonthYearPickerDialog();
    public DatePickerDialog.OnDateSetListener dateSetListener;
    public Razorpay razorpay;
    public ReviewManager reviewManager;
    public ReviewInfo reviewInfo;

    /**
     * This same list instance is handed to the adapter, so applySelection clears and refills it in
     * place rather than reassigning it.
     */
    public final ArrayList<CourseItem> continueLearningItems = new ArrayList<>();
    public RecyclerView.Adapter<?> continueLearningAdapter;
    public final ArrayList<CourseItem> selectedItems = new ArrayList<>();

    /** Holds the fragment for the two option buttons of the locked-course dialog. */
    public static final class OptionCheckedChangeListener {
        public final CourseSubFragment owner;

        public OptionCheckedChangeListener(CourseSubFragment owner) {
            this.owner = owner;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the container attaches the returned root itself; attaching
        // here would add it twice.
        binding = FragmentCourseSubBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // activity must be set first, because every helper below and the courseId read depend on
        // it.
        activity = requireActivity();
        userCacheManager = new UserCacheManager(activity);
        preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        dialogHelper = new com.valmerix.commondialog.MessageDialog(activity);
        razorpay = new Razorpay(activity, "");
        // Casting the host means this fragment works only inside CourseActivity_Depricated; any
        // other host throws ClassCastException here. isPaidUser must be computed after this line,
        // or it would check the default id.
        courseId = ((CourseActivity_Depricated) activity).courseId;
        isPaidUser = CommonUtil.Companion.isCoursePurchased(userCacheManager, courseId);
        // Missing extras fall back to false and 0.
        isInfinity = activity.getIntent().getBooleanExtra("COURSETYPE", false);
        bundleId = activity.getIntent().getIntExtra("bundleId", 0);

        binding.rateCourseLayout.setOnClickListener(v -> new RemoveCourseCallback(this).onNegative());
        binding.cardForm.numberField.addTextChangedListener(new CardNumberTextWatcher(this, new PaymentUtil(activity), binding.cardForm.numberField));
        binding.cardForm.expiryField.setOnFocusChangeListener(new DatePickerFocusListener(this));
        binding.cardForm.expiryField.setOnClickListener(new DatePickerClickListener(this));
        // The listener's month is zero-based, so one is added and the result padded to two digits:
        // month 8 with year Y writes 09/Y.
        dateSetListener = (picker, year, month, day) -> binding.cardForm.expiryField.setText(String.format(Locale.ENGLISH, "%02d/%d", month + 1, year));

        // The adapter and layout manager are attached before the observer is registered, so the
        // first emitted list lands in a bound RecyclerView.
        continueLearningAdapter = new RecentlyViewedAdapter(activity, new com.valmerix.activity.ItemClickListener(this, 2), continueLearningItems);
        binding.includeContinueLearning.rvContinueLearning.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        binding.includeContinueLearning.rvContinueLearning.setAdapter(continueLearningAdapter);
        DiscussTabViewModel discussTabViewModel = new ViewModelProvider(this).get(DiscussTabViewModel.class);
        // Observing with the view lifecycle owner stops updates once the view is destroyed, even
        // if the fragment itself lives on.
        discussTabViewModel.getRecentlyViewedCourseWise().observe(getViewLifecycleOwner(), new FragmentDataObserver(this, 0));
        // Starts the fetch whose result reaches the observer registered above.
        discussTabViewModel.loadData("recently_viewed_course_wise");

        loadCourseDetails(false);
    }

    /**
     * The call is enqueued asynchronously and returns at once; every outcome, along with the
     * params text and the refresh flag, goes to CourseDetailsResolver.
     */
    public final void loadCourseDetails(boolean refresh) {
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.addIfNotNull(userCacheManager.getToken(), "token");
        builder.addIfNotNull("YOUR_API_KEY", "apiKey");
        CommonParams params = builder.build(courseId, "courseId");
        RestClient.getNewApiInterface().getAllCourseDetails(params.getMap())
                .enqueue(new CourseDetailsResolver(this, requireActivity(), params.toString(), refresh));
    }

    public final void refreshCourse(boolean refresh) {
        // A hard refresh drops the cached details, so showCourseDetails does nothing until new
        // data is stored; a soft refresh keeps the old screen in place.
        if (refresh) {
            courseDetails = null;
        }
        retryCount = 0;
        loadCourseDetails(refresh);
    }

    public final void refreshContent() {
        refreshCourse(false);
    }

    /**
     * Only stores state and touches no views, so it works while no view exists; a null argument
     * throws NullPointerException.
     */
    public final void setCourseDetails(CourseDetailsObject courseDetailsObject) {
        courseDetails = courseDetailsObject;
        course = courseDetailsObject.getCourseDetails();
    }

    public final void updateCourseDetails(CourseDetailsObject courseDetailsObject) {
        setCourseDetails(courseDetailsObject);
        showCourseDetails();
    }

    public final void showCourseDetails() {
        // Returns early before the first reply arrives or when no view is bound.
        if (courseDetails == null || binding == null) {
            return;
        }
        bindCourseDetails(courseDetails);
        // course is null when the reply had no details object, which leaves the enrolment views as
        // they were.
        if (course != null) {
            updateCourseView(course);
        }
    }

    /**
     * The course counts as purchased if either the reply's flag or the local user cache says so. A
     * purchase the reply does not yet show therefore still hides the buy views.
     */
    public final void bindCourseDetails(CourseDetailsObject courseDetailsObject) {
        Course details = courseDetailsObject.getCourseDetails();
        // Without a details object nothing changes, including course and isEnrolled.
        if (details == null) {
            return;
        }
        course = details;
        isEnrolled = details.isEnrolled();
        catName = details.getCatName();
        boolean purchased = courseDetailsObject.isPurchased() || CommonUtil.Companion.isCoursePurchased(userCacheManager, courseId);
        binding.priceLayout.setVisibility(purchased ? View.GONE : View.VISIBLE);
        binding.buyNowLayout.setVisibility(purchased ? View.GONE : View.VISIBLE);
        binding.bottomBar.getRoot().setVisibility(purchased ? View.GONE : View.VISIBLE);
        // The sheet is shown only for a locked, unpurchased course and is never stacked. For
        // example, with locked true and purchased false but the earlier sheet still showing, a
        // repeated bind after a refresh creates no second sheet.
        if (details.isLocked() && !purchased && (purchaseDialog == null || !purchaseDialog.isShowing())) {
            showLockedCourseDialog(details);
        }
    }

    /** A locked course stays behind this sheet until it is bought; back closes the screen. */
    private void showLockedCourseDialog(Course details) {
        firebaseAnalytics.logEvent("Course_halfScr_popup_locked_view", null);
        LockedCourseBottomSheetBinding lockedBinding = LockedCourseBottomSheetBinding.inflate(getLayoutInflater());
        // Infinity courses keep the layout's default message and button label; all other courses
        // get the partner-course text.
        if (!details.isInfinity()) {
            lockedBinding.tvMessage.setText("Purchase this partner course to access all the content");
            lockedBinding.tvBuyNow.setText("Buy Now");
        }
        lockedBinding.tvBuyNow.setOnClickListener(new MultiActionClickListener(new OptionCheckedChangeListener(this), 6));
        BottomSheetDialog sheet = new BottomSheetDialog(requireActivity());
        sheet.setContentView(lockedBinding.getRoot());
        // Not cancelable, so outside taps cannot dismiss it; back presses go only to the key
        // listener.
        sheet.setCancelable(false);
        sheet.setOnKeyListener(new CourseKeyListener(this));
        // Stored before the finishing check, so purchaseDialog may point at a sheet that was never
        // shown; its isShowing then stays false.
        purchaseDialog = sheet;
        // Showing a dialog on a finishing activity would leak its window.
        if (!requireActivity().isFinishing()) {
            sheet.show();
        }
    }

    public final void updateCourseView(Course course) {
        // Each view's visibility follows isEnrolled alone: enrolled shows enrolledView and the
        // remove and rate layouts, while not enrolled shows the two enrol views.
        isEnrolled = course.isEnrolled();
        binding.enrolledView.setVisibility(isEnrolled ? View.VISIBLE : View.GONE);
        binding.enrollView.setVisibility(isEnrolled ? View.GONE : View.VISIBLE);
        binding.enrollInfoView.setVisibility(isEnrolled ? View.GONE : View.VISIBLE);
        binding.courseRemoveLayout.setVisibility(isEnrolled ? View.VISIBLE : View.GONE);
        binding.rateCourseLayout.setVisibility(isEnrolled ? View.VISIBLE : View.GONE);
    }

    public final void openCourse(int position) {
        // Ignores taps before details load, when there are no sub-courses, or when the position is
        // past the end of the list.
        if (courseDetails == null || courseDetails.getSubCourses() == null || position >= courseDetails.getSubCourses().size()) {
            return;
        }
        Course subCourse = courseDetails.getSubCourses().get(position);
        Intent intent = new Intent(requireActivity(), SubCourseActivity__.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("subCourseId", subCourse.getIdString());
        startActivity(intent);
    }

    public final void applySelection(List<CourseItem> items) {
        continueLearningItems.clear();
        continueLearningItems.addAll(items);
        // The adapter is null only before onViewCreated has run.
        if (continueLearningAdapter != null) {
            continueLearningAdapter.notifyDataSetChanged();
        }
    }

    public final void onFirstOptionClick() {
        // The locked sheet stays open underneath; only the second option dismisses it.
        Intent intent = new Intent(requireActivity(), PaymentBaseActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("isInfinity", isInfinity);
        startActivity(intent);
    }

    public final void onSecondOptionClick() {
        // Dismissed before finish so the sheet's window is not leaked when the activity goes away.
        if (purchaseDialog != null) {
            purchaseDialog.dismiss();
        }
        requireActivity().finish();
    }

    public final void submitRating(String comment, float rating) {
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.addIfNotNull(userCacheManager.getToken(), "token");
        builder.addIfNotNull(courseId, "courseId");
        // The rating is sent as float text, so 4.0f becomes "4.0".
        builder.addIfNotNull(String.valueOf(rating), "rating");
        CommonParams params = builder.build(comment, "comment");
        RestClient.getNewApiInterface().updateCourseRating(params.getMap())
                .enqueue(new retrofit2.Callback<com.valmerix.datamodels.ApiResponse>() {
                    @Override
                    public void onResponse(retrofit2.Call<com.valmerix.datamodels.ApiResponse> call, retrofit2.Response<com.valmerix.datamodels.ApiResponse> response) {
                        // isAdded guards against a reply that arrives after the fragment has left
                        // its activity, when requireActivity would throw. An unsuccessful HTTP
                        // status leaves the rating layout visible without any notice.
                        if (isAdded() && response.isSuccessful()) {
                            binding.ratingLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(retrofit2.Call<com.valmerix.datamodels.ApiResponse> call, Throwable t) {
                        if (isAdded()) {
                            Toast.makeText(requireActivity(), "Could not submit your rating. Please try again.", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    public final void submitFeedback(String feedback, float rating) {
        // Null or empty feedback stops here with a toast and sends nothing.
        if (TextUtils.isEmpty(feedback)) {
            Toast.makeText(requireActivity(), getString(com.valmerix.StringResources.please_share_your_feedback), Toast.LENGTH_SHORT).show();
            return;
        }
        submitRating(feedback, rating);
    }

    public final void setShareType(int shareType) {
        this.shareType = shareType;
    }

    /**
     * The link comes back in the reply's message field; it is cached in shareLink and shared at
     * once.
     */
    public final void generateShareLink(int shareMode, int contentType, boolean showLoader) {
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.addIfNotNull(userCacheManager.getToken(), "token");
        builder.addIfNotNull(String.valueOf(contentType), "type");
        CommonParams params = builder.build(courseId, "courseId");
        RestClient.getNewApiInterface().createWebUrl(params.getMap())
                .enqueue(new retrofit2.Callback<com.valmerix.datamodels.ApiResponse>() {
                    @Override
                    public void onResponse(retrofit2.Call<com.valmerix.datamodels.ApiResponse> call, retrofit2.Response<com.valmerix.datamodels.ApiResponse> response) {
                        // A null body or an empty message does nothing, so the user sees neither a
                        // share sheet nor a toast.
                        if (isAdded() && response.body() != null && !TextUtils.isEmpty(response.body().getMessage())) {
                            shareLink = response.body().getMessage();
                            shareContent(shareMode, shareLink);
                        }
                    }

                    @Override
                    public void onFailure(retrofit2.Call<com.valmerix.datamodels.ApiResponse> call, Throwable t) {
                        if (isAdded()) {
                            Toast.makeText(requireActivity(), "Could not create the share link. Please try again.", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    public final void shareContent(int shareMode, String link) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Puts the title and link on separate lines, or sends the bare link when course has not
        // loaded yet.
        intent.putExtra(Intent.EXTRA_TEXT, (course != null ? course.getTitle() + "\n" : "") + link);
        // Mode 1 targets one specific messaging app by package name; every other mode lets the
        // system choose.
        if (shareMode == 1) {
            intent.setPackage("com.whatsapp");
        }
        // If the targeted app is missing, startActivity throws; clearing the package and wrapping
        // the intent in a chooser falls back to any app that accepts plain text.
        try {
            startActivity(intent);
        } catch (Exception e) {
            intent.setPackage(null);
            startActivity(Intent.createChooser(intent, null));
        }
    }
}
