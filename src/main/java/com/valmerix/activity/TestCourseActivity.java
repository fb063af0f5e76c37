/*
 * Lets the user pick chapters of a course before starting a dynamic test. onCreate binds the
 * layout by hand and reads the course from the intent. It then requests the course's sub-courses
 * through CourseListResolver and registers a local receiver that closes the screen when a dynamic
 * test starts. The proceed button joins the ids of added sub-courses and opens
 * DynamicTestBottomSheet, or shows an upgrade sheet when AppConstants.NO_POSITION is above 1.
 * onResume separately requests the user's dynamic test count through TestCourseStatsResolver.
 */
package com.valmerix.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.LayoutRes;
import com.valmerix.StringResources;
import com.valmerix.ViewIds;
import com.valmerix.adapter.ChapterAdapter;
import com.valmerix.constant.AppConstants;
import com.valmerix.databinding.DialogReportUserBinding;
import com.valmerix.databinding.DynamicTestBottomSheetBinding;
import com.valmerix.databinding.HeaderCourseBinding;
import com.valmerix.databinding.UpgradeSheetBinding;
import com.valmerix.datamodels.SubCourseItem;
import com.valmerix.fragment.DynamicTestBottomSheet;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import androidx.viewbinding.ViewBindings;

public class TestCourseActivity extends AppCompatActivity implements ChapterAdapter.ChapterListener {
    /**
     * Set to 0 in the static initializer at the end of the class.
     */
    public static final int DEFAULT_VALUE;
    public String catId;
    public String catName;
    public ArrayList<String> chapterList;
    public ArrayList<SubCourseItem> subCourseList;
    public FirebaseAnalytics analytics;
    /**
     * Number of marked chapters; the proceed button refuses to continue at 0 or below, and this
     * class assigns it nothing beyond its default.
     */
    public int selectedCount;
    /**
     * When it equals the last index of subCourseList, proceeding clears the id list and uses
     * courseName as the sheet title.
     */
    public int selectedIndex;
    public int bundleId;
    /**
     * Final, so onDestroy unregisters the same instance that onCreate registered.
     */
    public final BroadcastReceiver finishReceiver;
    /**
     * Holds the hand-built view binding; its reportButton field carries the header binding and is
     * cast back to HeaderCourseBinding.
     */
    public DialogReportUserBinding binding;
    public UserCacheManager userCacheManager;
    public ChapterAdapter chapterAdapter;
    /**
     * Comma-joined ids of added sub-courses, rebuilt from empty on each proceed click.
     */
    public String selectedSubCourseIds;
    public String courseId;
    public String courseName;
    public SharedPreferences preferences;
    public DynamicTestBottomSheet dynamicTestSheet;
    public BottomSheetDialog bottomSheetDialog;
    /**
     * Alias of this, set in onCreate and used as the context for the bottom sheet, toasts and
     * inflation.
     */
    public TestCourseActivity thisActivity;

    public TestCourseActivity() {
        this.selectedIndex = 0;
        // bundleId stays 0 unless the intent supplies one.
        this.bundleId = 0;
        this.finishReceiver = new BroadcastReceiver() {

            @Override
            public final void onReceive(Context context, Intent intent) {
                // Any "dynamic_test_started" local broadcast closes this screen.
                TestCourseActivity.this.finish();
            }
        };
        this.selectedSubCourseIds = "";
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String str = CommonUtil.LOG_TAG;
        // Runs before inflation, so any theme it applies is in place when the views are created.
        CommonUtil.Companion.applyAppTheme(this);
        this.thisActivity = this;
        View viewInflate = getLayoutInflater().inflate(LayoutRes.activity_test_course, null, false);
        // cvProceed holds the id of the view currently being looked up, so when a lookup returns
        // null the exception at the end names that exact view.
        int cvProceed = ViewIds.cvProceed;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(viewInflate, cvProceed);
        if (linearLayout != null) {
            cvProceed = ViewIds.rvTestsChapter;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(viewInflate, cvProceed);
            if (recyclerView != null) {
                cvProceed = ViewIds.toolbar;
                View childAt = ViewBindings.findChildViewById(viewInflate, cvProceed);
                if (childAt != null) {
                    HeaderCourseBinding header = HeaderCourseBinding.bind(childAt);
                    cvProceed = ViewIds.tvPopularTestTitle;
                    TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, cvProceed);
                    if (textView != null) {
                        // All four required views were found, so the binding can be built and set
                        // as the content view.
                        this.binding = new DialogReportUserBinding((RelativeLayout) viewInflate, linearLayout, recyclerView, header, textView, 0);
                        setContentView(this.binding.getRelativeRoot());
                        this.userCacheManager = new UserCacheManager(this);
                        this.preferences = PreferenceManager.getDefaultSharedPreferences(this);
                        ((HeaderCourseBinding) this.binding.reportButton).titleView.setText(StringResources.select_a_chapter);
                        ((HeaderCourseBinding) this.binding.reportButton).backButton.setVisibility(View.VISIBLE);
                        ((HeaderCourseBinding) this.binding.reportButton).backButton.setOnClickListener(new ViewClickDispatcher(this, 2));
                        // Category id and name come from default preferences, falling back to "0"
                        // when absent.
                        this.catId = this.preferences.getString("catId", "0");
                        this.catName = this.preferences.getString("catName", "0");
                        this.analytics = FirebaseAnalytics.getInstance(this);
                        this.bottomSheetDialog = new BottomSheetDialog(this.thisActivity);
                        DynamicTestBottomSheetBinding.inflate(this.thisActivity.getLayoutInflater());
                        this.userCacheManager.isGuestUser();
                        // Without an intent, setup stops here: no course request is made, the
                        // finish receiver is not registered and the proceed button gets no
                        // listener.
                        if (getIntent() == null) {
                            return;
                        }
                        this.courseId = getIntent().getStringExtra("courseId");
                        this.courseName = getIntent().getStringExtra("name");
                        this.bundleId = getIntent().getIntExtra("bundleId", 0);
                        String courseIdParam = this.courseId;
                        // Builds parameters named apiKey, token and courseId; their string form
                        // also serves as the resolver's key.
                        CommonParams.Builder builder = new CommonParams.Builder();
                        builder.addIfNotNull("YOUR_API_KEY", "apiKey");
                        builder.addIfNotNull(this.userCacheManager.getToken(), "token");
                        builder.addIfNotNull(courseIdParam, "courseId");
                        CommonParams params = new CommonParams(builder);
                        // The sub-course list is fetched asynchronously; CourseListResolver
                        // receives this activity as both listener target and context.
                        RestClient.getNewApiInterface().getSubCoursesListWithCourseId(params.getMap())
                                .enqueue(new CourseListResolver(this, this, params.toString()));
                        // Registered only after the course request is queued; onDestroy pairs it
                        // with an unregister.
                        LocalBroadcastManager.getInstance(this).registerReceiver(this.finishReceiver, new IntentFilter("dynamic_test_started"));
                        // Proceed click: validates the selection, then opens either the upgrade
                        // sheet or the dynamic test sheet.
                        this.binding.userInput.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public final void onClick(View view) {
                                TestCourseActivity activity = TestCourseActivity.this;
                                activity.analytics.logEvent("DynamicTest_select_chapter_proceed", null);
                                // A selectedCount of 0 or less blocks proceeding with a toast.
                                if (activity.selectedCount <= 0) {
                                    Toast.makeText(activity.thisActivity, "Select atleast one chapter.", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // When AppConstants.NO_POSITION exceeds 1, the upgrade sheet
                                // replaces the test sheet and the handler stops there.
                                if (AppConstants.NO_POSITION > 1) {
                                    UpgradeSheetBinding upgradeSheetBindingInflateInfinity = UpgradeSheetBinding.inflateInfinity(activity.thisActivity.getLayoutInflater());
                                    upgradeSheetBindingInflateInfinity.cancelText.setOnClickListener(new DynamicTestClickListener(activity));
                                    activity.bottomSheetDialog.setContentView(upgradeSheetBindingInflateInfinity.root);
                                    // Skips showing the dialog while the activity is finishing or
                                    // destroyed, since a window cannot be shown for an activity
                                    // that is going away.
                                    if (activity.thisActivity.isFinishing() || activity.thisActivity.isDestroyed()) {
                                        return;
                                    }
                                    activity.bottomSheetDialog.show();
                                    return;
                                }
                                String subCourseId = "";
                                // Cleared first so ids from an earlier click do not carry over.
                                activity.selectedSubCourseIds = "";
                                // comma-separated ids of the chapters the user picked
                                for (SubCourseItem next : activity.subCourseList) {
                                    if (next.isAdded()) {
                                        // The empty check decides whether a comma is needed, e.g.
                                        // added ids 12, 40 and 7 build 12, then 12,40, then
                                        // 12,40,7.
                                        if (activity.selectedSubCourseIds.equalsIgnoreCase("")) {
                                            activity.selectedSubCourseIds = next.getSubCourseId();
                                        } else {
                                            activity.selectedSubCourseIds = activity.selectedSubCourseIds + "," + next.getSubCourseId();
                                        }
                                    }
                                }
                                // Choosing the last entry drops all specific ids, so the sheet
                                // receives an empty id string.
                                if (activity.selectedIndex == activity.subCourseList.size() - 1) {
                                    activity.selectedSubCourseIds = "";
                                }
                                TextUtils.isEmpty(activity.selectedSubCourseIds);
                                // The title is courseName for the last entry and otherwise the
                                // local subCourseId.
                                String title = activity.selectedIndex == activity.subCourseList.size() - 1 ? activity.courseName : subCourseId;
                                Integer initialValue = AppConstants.INITIAL_VALUE;
                                // courseId fills two argument positions of the sheet.
                                activity.dynamicTestSheet = new DynamicTestBottomSheet(title, activity.courseId, activity.selectedSubCourseIds, activity.courseId, false);
                                // Same lifecycle guard as the upgrade branch, here before a
                                // fragment transaction.
                                if (activity.isFinishing() || activity.isDestroyed()) {
                                    return;
                                }
                                activity.dynamicTestSheet.show(activity.getSupportFragmentManager(), "DynamicDialog");
                            }
                        });
                        return;
                    }
                }
            }
        }
        // Reached only when one of the four view lookups returned null; cvProceed then holds that
        // view's id.
        String resourceName = viewInflate.getResources().getResourceName(cvProceed);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        // Unregisters before super.onDestroy so no broadcast reaches a finished activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.finishReceiver);
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Returns early when the cache manager or its user data is absent.
        if (this.userCacheManager == null || this.userCacheManager.getUserData() == null) {
            return;
        }
        // Guest users never request the dynamic test count.
        if (this.userCacheManager.isGuestUser()) {
            return;
        }
        // Rebuilt on every resume, so the count is requested again each time the screen returns to
        // the front.
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.addIfNotNull(this.userCacheManager.getToken(), "token");
        builder.addIfNotNull("YOUR_API_KEY", "apiKey");
        CommonParams params = new CommonParams(builder);
        RestClient.getNewApiInterface().getUserDynamicTestCount(params.getMap())
                .enqueue(new TestCourseStatsResolver(this, this.thisActivity, params.toString()));
    }

    static {
        // The only assignment of DEFAULT_VALUE, which is final and static.
        DEFAULT_VALUE = 0;
    }
}
