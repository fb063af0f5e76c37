/*
 * Shows a course screen whose header comes from the launch extras and whose body is the single
 * subFragment. onCreate fills the course-type tag, title and image from the extras, observes
 * course details to toggle the no-internet container, and posts a task that may show a
 * notification dialog and then attaches subFragment. Three local broadcast receivers, registered
 * in onCreate and unregistered in onDestroy, hide buy controls or reload content in the fragment.
 * onNewIntent re-reads courseId and swaps in a fresh details observer. These paths share courseId,
 * courseDetail2, isPurchased and subFragment, whose binding the receivers read directly.
 */
package com.valmerix.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.preference.PreferenceManager;

import com.valmerix.ColorResources;
import com.valmerix.StringResources;
import com.valmerix.ViewIds;
import com.valmerix.constant.AppConstants;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.databinding.ActivityCourseBinding;
import com.valmerix.datamodels.CourseDetailsObject;
import com.valmerix.fragment.CourseSubFragment;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;
import com.valmerix.viewmodels.CourseDetailsViewModel;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class CourseActivity_Depricated extends BaseHiltActivity {

    /**
     * Created in onCreate; the purchase receivers pass it with courseId to work out whether the
     * course is owned.
     */
    public UserCacheManager userCacheManager;
    private DecimalFormat formatter = new DecimalFormat("#.#");
    private DecimalFormat formatter1 = new DecimalFormat("##,##,###");
    public ActivityCourseBinding binding;
    /**
     * Defaults to "0" when the extras lack the key, but stays null when the launch intent has no
     * extras at all, and that null reaches CourseDetailsViewModel.
     */
    public String courseId;
    ArrayList<Object> purchasedNotes = new ArrayList<>();
    ArrayList<Object> courseDetails21 = new ArrayList<>();
    ArrayList<Object> displaycourseDetails = new ArrayList<>();
    /**
     * Holds the last non-null details delivered in onNewIntent, or null after a null result;
     * testAttemptedReceiver edits it in place.
     */
    public CourseDetailsObject courseDetail2;
    /**
     * Kept so the next onNewIntent can detach this observer before attaching a new one.
     */
    private LiveData<?> newIntentCourseLiveData;
    /**
     * Bound to the main looper, so the posted fragment transaction runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Created once per activity instance and reused by every new intent and receiver, so its state
     * carries over between courses.
     */
    public final CourseSubFragment subFragment = new CourseSubFragment();
    /**
     * Written only in onNewIntent; an intent without extras leaves the previous value in place.
     */
    public boolean isFromLeaveActivity;
    /**
     * Holds -1 when the test broadcast carries no ViewedContentID.
     */
    public long viewedContentId;
    public boolean isPurchased;
    com.payu.payuui.Widget.MonthYearPickerDialog payuWidget = new com.payu.payuui.Widget.MonthYearPickerDialog();
    Bundle bundle = new Bundle();
    Bundle bundle1 = new Bundle();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CommonUtil.Companion companion = CommonUtil.Companion;
        // Runs before the binding is inflated and the content view is set.
        companion.prepareActivity(this);

        binding = ActivityCourseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        PreferenceManager.getDefaultSharedPreferences(CourseActivity_Depricated.this);

        // Initialize UserCacheManager
        userCacheManager = new UserCacheManager(this);
        if (getIntent().getExtras() != null) {
            getIntent().getExtras().getString("sourceUrl", "");
            courseId = getIntent().getExtras().getString("courseId", "0");
            // A missing key reads as false, so the partner-course branch runs by default.
            boolean isInfinityCourse = getIntent().getExtras().getBoolean("COURSETYPE");
            // The tag is hidden whatever text and colour the branches below give it.
            binding.tvCourseTypeTag2.setVisibility(View.GONE);
            if (isInfinityCourse) {
                binding.tvCourseTypeTag2.setText(StringResources.infinity_course);
                binding.tvCourseTypeTag2.setTextColor(ContextCompat.getColor(this, ColorResources.golden_banner));
            } else {
                binding.tvCourseTypeTag2.setTextColor(ContextCompat.getColor(this, ColorResources.colorPrimaryOnly));
                binding.tvCourseTypeTag2.setText(StringResources.partner_course);
            }
            binding.tvCourseTitle.setText(getIntent().getExtras().getString("TITLE"));

            // Skips the load when there is no image URL or the activity is already going away, so
            // Picasso is not given a dying target.
            if(!TextUtils.isEmpty(getIntent().getExtras().getString("IMAGE")) && !isFinishing() && !isDestroyed()) {
                RequestCreator requestCreator = Picasso.get().load(getIntent().getExtras().getString("IMAGE"));
                // fit() sizes the image to the view's measured bounds, and centerCrop() then fills
                // the view, trimming the overflow.
                requestCreator.fit();
                requestCreator.centerCrop();
                requestCreator.into(binding.ivCourseImage, null);
            }
        }
        Integer defaultValue = AppConstants.DEFAULT_VALUE;
        // Read only when the launch intent carries extras.
        if (getIntent().getExtras() != null) {
            getIntent().getExtras().getString("IMAGE");
            getIntent().getExtras().getString("TITLE");
        }

        // A null result shows the no-internet container. A result with course details hides it
        // on every release.
        new CourseDetailsViewModel(this, courseId).courseDetailsLiveData.observe(this, courseDetailsObject -> {
            if (courseDetailsObject == null) {
                binding.noInternet.noInternetContainer.setVisibility(View.VISIBLE);
            } else if (courseDetailsObject.getCourseDetails() != null) {
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
                    binding.noInternet.noInternetContainer.setVisibility(View.GONE);
                } else {
                    binding.noInternet.noInternetContainer.setVisibility(View.GONE);
                }
            }
        });

        // The notification dialog appears only when the extra "source" equals the in-app
        // notification label, ignoring case; the fragment is attached either way.
        Runnable runnable = () -> {
            if (getIntent() != null) {
                Bundle bundle = getIntent().getExtras();
                if (bundle != null && bundle.get("source") != null && bundle.get("source").toString().equalsIgnoreCase("Infinity In-App Notifications")) {
                    String notiTitle = bundle.getString("notiTitle");
                    String notiDes = bundle.getString("notiDes");
                    String notificationType = bundle.getString("notificationType");
                    String notificationTypeName = bundle.getString("notificationTypeName");
                    companion.showNotificationDialog(CourseActivity_Depricated.this, notiTitle, notiDes, notificationType, notificationTypeName);
                }
            }
            try {
                FragmentManager fragmentManager = getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // Replacing rather than adding keeps at most one course fragment in the
                // placeholder, and no tag is set.
                fragmentTransaction.replace(ViewIds.your_placeholder, subFragment, null);
                fragmentTransaction.commit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        };
        // The 1 ms delay moves the dialog and transaction to a later message on the main loop,
        // after onCreate has returned.
        handler.postDelayed(runnable, 1);
        if (subFragment != null) {
            // Each receiver listens for one action name; onDestroy unregisters the same three
            // instances.
            LocalBroadcastManager
                    .getInstance(CourseActivity_Depricated.this)
                    .registerReceiver(testAttemptedReceiver,
                            new IntentFilter("test_attempted"));

            LocalBroadcastManager
                    .getInstance(CourseActivity_Depricated.this)
                    .registerReceiver(purchasedReceiver,
                            new IntentFilter("content_purchased"));

            LocalBroadcastManager
                    .getInstance(CourseActivity_Depricated.this)
                    .registerReceiver(partnerCoursePurchasedReceiver,
                            new IntentFilter("partner_course_purchased"));
        }

    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.getExtras() != null) {
            // Both keys have defaults, so an intent with extras but no courseId loads course "0".
            courseId = intent.getExtras().getString("courseId", "0");
            isFromLeaveActivity = intent.getExtras().getBoolean("isFromLeaveActivity", false);
        } else {
            courseId = "0";
        }
        // Returns the screen to the top so the new course is not shown at the old scroll offset.
        if(binding.mScroll!= null) {
            binding.mScroll.scrollTo(0, 0);
        }
        // Each new intent replaces the previous intent's observer. A null result clears the cached details and
        // forces a refresh, and a leave-activity return refreshes instead of applying the details
        // directly.
        if (newIntentCourseLiveData != null) {
            newIntentCourseLiveData.removeObservers(this);
        }
        // A new view model is built for every intent, keyed by the courseId read above.
        CourseDetailsViewModel newIntentViewModel = new CourseDetailsViewModel(this, courseId);
        newIntentCourseLiveData = newIntentViewModel.courseDetailsLiveData;
        newIntentViewModel.courseDetailsLiveData.observe(this, courseDetailsObject -> {
            if (courseDetailsObject == null) {
                courseDetail2 = null;
                subFragment.refreshCourse(true);
            } else if (courseDetailsObject.getCourseDetails() != null) {
                courseDetail2 = courseDetailsObject;
                // The details are handed to the fragment before the refresh or update so it holds
                // the latest object either way.
                subFragment.setCourseDetails(courseDetailsObject);
                if (isFromLeaveActivity) {
                    subFragment.refreshCourse(false);
                } else {
                    subFragment.updateCourseDetails(courseDetailsObject);
                }
            }
        });
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    @SuppressLint("ApplySharedPref")
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onDestroy() {
        // Unregisters the three receivers registered in onCreate, before super.onDestroy().
        LocalBroadcastManager.getInstance(this).unregisterReceiver(purchasedReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(testAttemptedReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(partnerCoursePurchasedReceiver);
        // Closes any progress dialog the helper still shows, so it does not outlive the activity.
        ProgressDialogHelper.dismissProgressDialog();
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        super.onBackPressed();
    }

    /**
     * Recomputes ownership from the cache, then hides the buy and price controls and the blur
     * overlay in any case; the fragment's bottom bar is hidden only when the course is owned.
     */
    public final BroadcastReceiver purchasedReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            isPurchased = CommonUtil.Companion.isCoursePurchased(userCacheManager, courseId);
            binding.llBuyNow.setVisibility(View.GONE);
            if (isPurchased) {
                subFragment.binding.bottomBar.getRoot().setVisibility(View.GONE);
            }
            binding.viewBlured.setVisibility(View.GONE);
            subFragment.binding.buyNowLayout.setVisibility(View.GONE);
            subFragment.binding.priceLayout.setVisibility(View.GONE);
            // The dialog is made cancelable and dismissed only when it exists and the activity is
            // not finishing.
            if (subFragment.purchaseDialog != null && !isFinishing()) {
                subFragment.purchaseDialog.setCancelable(true);
                subFragment.purchaseDialog.dismiss();
            }
            // true is also passed when onNewIntent gets a null result, while a leave-activity
            // return passes false.
            subFragment.refreshCourse(true);
        }
    };

    /**
     * Does the same steps as purchasedReceiver, behind a null check on the fragment.
     */
    public final BroadcastReceiver partnerCoursePurchasedReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            if (subFragment != null) {
                isPurchased = CommonUtil.Companion.isCoursePurchased(userCacheManager, courseId);
                binding.llBuyNow.setVisibility(View.GONE);
                if (isPurchased) {
                    subFragment.binding.bottomBar.getRoot().setVisibility(View.GONE);
                }
                binding.viewBlured.setVisibility(View.GONE);
                subFragment.binding.buyNowLayout.setVisibility(View.GONE);
                subFragment.binding.priceLayout.setVisibility(View.GONE);
                if (subFragment.purchaseDialog != null && !isFinishing()) {
                    subFragment.purchaseDialog.setCancelable(true);
                    subFragment.purchaseDialog.dismiss();
                }
                subFragment.refreshCourse(true);
            }
        }
    };

    public final BroadcastReceiver testAttemptedReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // Defaults to -1 when the broadcast omits the ID; a missing AttemptedTestID becomes an
            // empty string.
            viewedContentId = intent.getLongExtra("ViewedContentID", -1);
            String attemptedTestId;
            if (intent.getStringExtra("AttemptedTestID") != null) {
                attemptedTestId = intent.getStringExtra("AttemptedTestID");
            } else {
                attemptedTestId = "";
            }
            long viewedId = viewedContentId;
            // Clears the up-next title on cached details, if any, before the fragment
            // reloads its content.
            if (courseDetail2 != null) {
                courseDetail2.setUpNextCourseTitle("");
            }

            // The fragment reloads its content after the up-next title has been cleared.
            subFragment.refreshContent();
        }
    };



}
