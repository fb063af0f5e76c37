/*
 * Shows a class test's detail screen. onCreate logs an analytics event, inflates the layout and
 * checks its views, including the included average-data block and the header, then reads TestGuid,
 * testName and classId from the intent. It configures the header, requests the class test details
 * through LeaderboardViewModel with ClassTestDetailsResolver, and hands later results to
 * TestDetailObserver, which is given this activity. Back always finishes with RESULT_OK.
 */
package com.valmerix.leaderboardgroupchat;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import com.valmerix.databinding.HeaderCourseBinding;
import com.valmerix.databinding.ReminderDeleteBinding;
import com.valmerix.databinding.ViewPagerTabBinding;
import com.valmerix.datamodels.ClassTestDetails;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.CustomTabLayout_Stolzl;
import com.valmerix.util.UserCacheManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import retrofit2.Call;
import androidx.viewbinding.ViewBindings;

public class TestDetailTableActivity extends AppCompatActivity implements View.OnClickListener {

    public ViewPagerTabBinding binding;
    public LeaderboardViewModel viewModel;
    public String testName,testGuid;
    public ClassTestDetails testDetails;
    public int classId;
    public static final int defaultValue = 0;
    /**
     * Three labels in fixed order: index 0 is Top Scorers, 1 is Top Accuracy and 2 is Low
     * Performing.
     */
    public final String[] tabTitles = new String[]{"Top Scorers", "Top Accuracy", "Low Performing"};

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtil.Companion.prepareActivity(this);

        FirebaseAnalytics mFBA = FirebaseAnalytics.getInstance(this);
        // Logged with no parameters on every onCreate, so recreating the activity, for example
        // after rotation, logs it again.
        mFBA.logEvent("gp_test_view", null);

        // bind the layout's views; the first missing one fails with its resource name
        View view = getLayoutInflater().inflate(LayoutRes.activity_test_detail_table, null, false);
        int viewId;
        bindViews:
        {
            viewId = ViewIds.label_leaderboard;
            TextView labelLeaderboard = (TextView) ViewBindings.findChildViewById(view, viewId);
            if (labelLeaderboard == null) break bindViews;
            viewId = ViewIds.ll_avgTestData;
            // Kept as a plain View because it is the root of an included layout whose own children
            // are checked in the nested block below.
            View avgTestDataView = ViewBindings.findChildViewById(view, viewId);
            if (avgTestDataView == null) break bindViews;

            int childViewId;
            // avgTestData stays null unless all five child lookups succeed; childViewId then names
            // the missing child inside the included layout, which the throw below reports instead
            // of an outer view.
            ReminderDeleteBinding avgTestData = null;
            bindAvgTestData:
            {
                childViewId = ViewIds.mCardViewStudents;
                CardView mCardViewStudents = (CardView) ViewBindings.findChildViewById(avgTestDataView, childViewId);
                if (mCardViewStudents == null) break bindAvgTestData;
                childViewId = ViewIds.tvAvgAccuracy;
                TextView tvAvgAccuracy = (TextView) ViewBindings.findChildViewById(avgTestDataView, childViewId);
                if (tvAvgAccuracy == null) break bindAvgTestData;
                childViewId = ViewIds.tvAvgTime;
                TextView tvAvgTime = (TextView) ViewBindings.findChildViewById(avgTestDataView, childViewId);
                if (tvAvgTime == null) break bindAvgTestData;
                childViewId = ViewIds.tvQuestions;
                TextView tvQuestions = (TextView) ViewBindings.findChildViewById(avgTestDataView, childViewId);
                if (tvQuestions == null) break bindAvgTestData;
                childViewId = ViewIds.tvStudent;
                TextView tvStudent = (TextView) ViewBindings.findChildViewById(avgTestDataView, childViewId);
                if (tvStudent == null) break bindAvgTestData;
                // The included layout's root must be a LinearLayout for this cast.
                avgTestData = new ReminderDeleteBinding((LinearLayout) avgTestDataView, mCardViewStudents, tvAvgAccuracy,
                        tvAvgTime, tvQuestions, tvStudent);
            }
            if (avgTestData == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(avgTestDataView.getResources().getResourceName(childViewId)));
            }

            viewId = ViewIds.mViewPager;
            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, viewId);
            if (viewPager == null) break bindViews;
            viewId = ViewIds.tabs;
            CustomTabLayout_Stolzl tabs = (CustomTabLayout_Stolzl) ViewBindings.findChildViewById(view, viewId);
            if (tabs == null) break bindViews;
            viewId = ViewIds.toolbar;
            View toolbarView = ViewBindings.findChildViewById(view, viewId);
            if (toolbarView == null) break bindViews;

            // The toolbar's own child views are looked up by HeaderCourseBinding.bind rather than
            // here.
            HeaderCourseBinding toolbar = HeaderCourseBinding.bind(toolbarView);
            RelativeLayout rootView = (RelativeLayout) view;
            binding = new ViewPagerTabBinding(rootView, labelLeaderboard, avgTestData, viewPager, tabs, toolbar);
            setContentView(rootView);

            // classId falls back to -1 when absent, and a missing testName leaves the header title
            // empty, since TextView.setText shows null as an empty string.
            this.testGuid = getIntent().getStringExtra("TestGuid");
            this.testName = getIntent().getStringExtra("testName");
            this.classId = getIntent().getIntExtra("classId", -1);

            // Same LeaderboardViewModel type as LeaderBoardGroupActivity, but scoped to this
            // activity, so the two screens do not share an instance.
            viewModel = new ViewModelProvider(this).get(LeaderboardViewModel.class);

            ((HeaderCourseBinding) binding.tabAdapter).backButton.setVisibility(View.VISIBLE);
            ((ImageView) ((HeaderCourseBinding) binding.tabAdapter).moreButton).setVisibility(View.GONE);
            ((HeaderCourseBinding) binding.tabAdapter).titleView.setText(testName);
            ((ImageView) ((HeaderCourseBinding) binding.tabAdapter).moreButton).setOnClickListener(this);
            ((HeaderCourseBinding) binding.tabAdapter).backButton.setOnClickListener(this);
            ((HeaderCourseBinding) binding.tabAdapter).userLayout.setOnClickListener(this);

            // fetch the test details
            viewModel.userCacheManager = new UserCacheManager(this);
            CommonParams.Builder builder = androidx.activity.n.newParamsBuilder("YOUR_API_KEY", "apiKey");
            androidx.activity.i0.addTokenAndParam(viewModel.userCacheManager, builder, "token", testGuid, "TestGuid");
            // classId is sent as -1 when the intent had none.
            builder.addIfNotNull(classId, "classId");
            CommonParams params = new CommonParams(builder);
            String.valueOf(classId);
            viewModel.userCacheManager.getToken();
            Call<ClassTestDetails> classTestDetailsCall = RestClient.getNewApiInterface()
                    .getClassTestDetails(params.getMap());
            // enqueue returns at once, so nothing after this line can rely on the test details
            // yet.
            classTestDetailsCall.enqueue(new ClassTestDetailsResolver(viewModel, this, params.toString()));
            // Bound to this activity's lifecycle, so updates arrive only while it is started and
            // stop after destroy.
            viewModel.testDetailsLiveData.observe(this,new TestDetailObserver(this));
            ((CustomTabLayout_Stolzl) binding.tabLayout).setupWithViewPager((ViewPager) binding.viewPager);
            // A full pass returns here, so the throw below only runs after a break out of
            // bindViews, with viewId naming the missing view.
            return;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }


    @Override
    public void onClick(View view) {
        // Only the ivBackButton id is handled; clicks from views with other ids do nothing here.
        if (view.getId() == ViewIds.ivBackButton)onBackPressed();
    }
    @Override
    public final void onBackPressed() {
        setResult(RESULT_OK);
        finish();
    }

}
