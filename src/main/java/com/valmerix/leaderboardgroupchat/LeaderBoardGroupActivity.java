/*
 * Hosts a class group screen with a discussion tab and a leaderboard tab. onCreate inflates and
 * checks the layout, shows a one-time intro dialog and reads the class extras. It then asks
 * LeaderboardViewModel for class details and registers ClassDetailsObserver on the result, while
 * setupPages builds the two tab fragments from the activity's classId, groupName and
 * classInviteLink. The settings icon opens GroupDetailActivity with request code 55, and its
 * result either renames the title or closes this screen. Back finishes with RESULT_OK when the
 * screen came from home or the name changed.
 */
package com.valmerix.leaderboardgroupchat;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.valmerix.AnimResources;
import com.valmerix.LayoutRes;
import com.valmerix.StringResources;
import com.valmerix.ViewIds;
import com.valmerix.adapter.FragmentTabAdapter;
import com.valmerix.databinding.CouponLayoutBinding;
import com.valmerix.datamodels.ClassDetails;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.CustomTabLayout;
import com.valmerix.util.UserCacheManager;

import retrofit2.Call;
import androidx.viewbinding.ViewBindings;

public class LeaderBoardGroupActivity extends AppCompatActivity implements View.OnClickListener {

    public static final int defaultValue = 0;

    public CouponLayoutBinding binding;
    public LeaderboardViewModel viewModel;
    /**
     * Nothing in this class assigns it, so onClick and onActivityResult null-check it before use.
     */
    public ClassDetails classDetails;
    public FragmentTabAdapter pagerAdapter;
    /**
     * Holds -1 when the intent lacks a classId extra.
     */
    public int classId;
    public String classInviteLink;
    public String groupName,sourceUrl;
    /**
     * Either flag makes onBackPressed finish with RESULT_OK instead of the default back handling.
     */
    public boolean isGroupNameUpdated,isFromHome;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtil.Companion.prepareActivity(this);
        // bind the layout's views; the first missing one fails with its resource name
        View view = getLayoutInflater().inflate(LayoutRes.activity_leader_board, null, false);
        // Each break out of bindViews jumps to the throw after the block; a full pass ends with
        // the return, so that throw only fires for a missing view.
        int viewId;
        bindViews:
        {
            viewId = ViewIds.ivBackButton;
            ImageView ivBackButton = (ImageView) ViewBindings.findChildViewById(view, viewId);
            if (ivBackButton == null) break bindViews;
            viewId = ViewIds.ivSettings;
            ImageView ivSettings = (ImageView) ViewBindings.findChildViewById(view, viewId);
            if (ivSettings == null) break bindViews;
            viewId = ViewIds.rlLeftSideIcon;
            RelativeLayout rlLeftSideIcon = (RelativeLayout) ViewBindings.findChildViewById(view, viewId);
            if (rlLeftSideIcon == null) break bindViews;
            viewId = ViewIds.rlRightSideIcon;
            LinearLayout rlRightSideIcon = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
            if (rlRightSideIcon == null) break bindViews;
            viewId = ViewIds.tabs;
            CustomTabLayout tabs = (CustomTabLayout) ViewBindings.findChildViewById(view, viewId);
            if (tabs == null) break bindViews;
            viewId = ViewIds.toolbar;
            LinearLayout toolbar = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
            if (toolbar == null) break bindViews;
            viewId = ViewIds.tvTitle;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, viewId);
            if (tvTitle == null) break bindViews;
            viewId = ViewIds.viewPager;
            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, viewId);
            if (viewPager == null) break bindViews;

            // The layout root must be a RelativeLayout for this cast and for CouponLayoutBinding.
            RelativeLayout rootView = (RelativeLayout) view;
            binding = new CouponLayoutBinding(rootView, ivBackButton, ivSettings, rlLeftSideIcon, rlRightSideIcon,
                    tabs, toolbar, tvTitle, viewPager);
            setContentView(rootView);

            // Runs only while the pref_has_opened_leaderboard preference is false; it is set to
            // true right after the dialog is shown, so later launches skip it. A missing intro
            // view throws before the preference is written.
            introDialog:
            if (!CommonUtil.Companion.getBooleanPreference(this, "pref_has_opened_leaderboard")) {
                Dialog dialog = new Dialog(this);
                // Back presses and touches outside the dialog leave it open.
                dialog.setCancelable(false);

                View introView = getLayoutInflater().inflate(LayoutRes.dialog_class_leaderboard_first_open_intro, null, false);
                int introViewId;
                // Only tvAccept is kept; the other lookups just confirm the intro layout has those
                // views, with introViewId naming the one that failed.
                bindIntro:
                {
                    introViewId = ViewIds.image1;
                    if ((ImageView) ViewBindings.findChildViewById(introView, introViewId) == null) break bindIntro;
                    introViewId = ViewIds.image2;
                    if ((ImageView) ViewBindings.findChildViewById(introView, introViewId) == null) break bindIntro;
                    introViewId = ViewIds.image3;
                    if ((ImageView) ViewBindings.findChildViewById(introView, introViewId) == null) break bindIntro;
                    introViewId = ViewIds.image4;
                    if ((ImageView) ViewBindings.findChildViewById(introView, introViewId) == null) break bindIntro;
                    introViewId = ViewIds.image5;
                    if ((ImageView) ViewBindings.findChildViewById(introView, introViewId) == null) break bindIntro;
                    introViewId = ViewIds.llButtonLayout;
                    if ((LinearLayout) ViewBindings.findChildViewById(introView, introViewId) == null) break bindIntro;
                    introViewId = ViewIds.rl_fifthText;
                    if ((LinearLayout) ViewBindings.findChildViewById(introView, introViewId) == null) break bindIntro;
                    introViewId = ViewIds.rl_firstText;
                    if ((LinearLayout) ViewBindings.findChildViewById(introView, introViewId) == null) break bindIntro;
                    introViewId = ViewIds.rl_fourthText;
                    if ((LinearLayout) ViewBindings.findChildViewById(introView, introViewId) == null) break bindIntro;
                    introViewId = ViewIds.rl_secondText;
                    if ((LinearLayout) ViewBindings.findChildViewById(introView, introViewId) == null) break bindIntro;
                    introViewId = ViewIds.rl_thirdText;
                    if ((LinearLayout) ViewBindings.findChildViewById(introView, introViewId) == null) break bindIntro;
                    introViewId = ViewIds.tvAccept;
                    View tvAccept = (TextView) ViewBindings.findChildViewById(introView, introViewId);
                    if (tvAccept == null) break bindIntro;
                    introViewId = ViewIds.tvContentTitle;
                    if ((TextView) ViewBindings.findChildViewById(introView, introViewId) == null) break bindIntro;

                    dialog.setContentView((RelativeLayout) introView);
                    // A transparent window background leaves only the intro layout's own drawing
                    // visible around its content.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    tvAccept.setOnClickListener(new com.valmerix.adapter.DialogDismissListener(dialog));
                    dialog.show();

                    CommonUtil.Companion.putBooleanPreference(this, "pref_has_opened_leaderboard", true);
                    // Leaving through this label skips the throw below, which only runs after a
                    // break out of bindIntro.
                    break introDialog;
                }
                throw new NullPointerException("Missing required view with ID: "
                        .concat(introView.getResources().getResourceName(introViewId)));
            }

            // groupName may be null, and String.format then gives "null Group"; with groupName
            // "Maths" the title reads "Maths Group".
            if(getIntent()!=null) {
                sourceUrl = getIntent().getStringExtra("sourceUrl");
                classId = getIntent().getIntExtra("classId", -1);
                classInviteLink = getIntent().getStringExtra("classInviteLink");
                groupName = getIntent().getStringExtra("ClassGroupName");
                isFromHome = getIntent().getBooleanExtra("is_from_home_to_leaderboard",false); // true when open leaderboard from home part
            }

            // ViewModelProvider returns the same LeaderboardViewModel for this activity across
            // configuration changes.
            viewModel = new ViewModelProvider(this).get(LeaderboardViewModel.class);
            binding.expiredTextView.setText(String.format("%s Group", groupName));
            binding.offImage.setVisibility(View.VISIBLE);
            ((ImageView) binding.viewMoreLayout).setVisibility(View.VISIBLE);
            ((ImageView) binding.viewMoreLayout).setOnClickListener(this);
            binding.offImage.setOnClickListener(this);

            ((CustomTabLayout) binding.tabLayout).setupWithViewPager((ViewPager) binding.viewPager);

            // fetch class details
            if (viewModel != null) {
                // The view model's token source is replaced with one built from this activity
                // before the token is read.
                viewModel.userCacheManager = new UserCacheManager(this);
                CommonParams.Builder builder = androidx.activity.n.newParamsBuilder("YOUR_API_KEY", "apiKey");
                builder.addIfNotNull(viewModel.userCacheManager.getToken(), "token");
                builder.addIfNotNull(classId, "classId");
                builder.addIfNotNull(sourceUrl, "sourceUrl");
                CommonParams params = new CommonParams(builder);
                String.valueOf(classId);
                viewModel.userCacheManager.getToken();
                Call<ClassDetails> classDetailCall = RestClient.getNewApiInterface().getClassDetail(params.getMap());
                classDetailCall.enqueue(new ClassDetailsResolver(viewModel, this, params.toString()));
                // Observing with this activity as owner limits delivery to when it is at least
                // started and drops the observer on destroy; registering after enqueue still
                // works, as LiveData hands its current value to an observer once it becomes
                // active.
                viewModel.classDetailsData.observe(this,new ClassDetailsObserver(this));
            }
            return;
        }
        // viewId holds the id of the first view that was not found, for example ViewIds.tabs when
        // the tab layout is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }


    @Override
    public void onClick(View view) {
        // The two checks are not chained, but a view has one id, so at most one branch runs.
        if (view.getId() == ViewIds.ivBackButton)onBackPressed();
        if (view.getId() == ViewIds.ivSettings) {
            // Settings needs the loaded class details; before they arrive it only shows a toast.
            if(classDetails != null) {
                Intent intent = new Intent(this, GroupDetailActivity.class);
                intent.putExtra("classDetailBean", classDetails.getClassDetailBean());
                intent.putExtra("classInviteLink", classInviteLink);
                // Request code 55 is matched in onActivityResult.
                startActivityForResult(intent, 55);
                overridePendingTransition(AnimResources.fade_in, AnimResources.fade_out);
            }else {
                Toast.makeText(this, "Data not found", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with other request codes, or with a code other than RESULT_OK, are ignored.
        if (requestCode == 55) {
            if (resultCode == RESULT_OK) {
                // A non-empty ClassGroupName means a rename: the title updates and back will later
                // return RESULT_OK. A RESULT_OK with no data or an empty name closes this screen
                // too, passing RESULT_OK back to its own caller.
                if(data!=null && !TextUtils.isEmpty(data.getStringExtra("ClassGroupName"))) {
                    groupName = data.getStringExtra("ClassGroupName");
                    // Keeps the cached bean in step, so a later settings tap sends the new name to
                    // GroupDetailActivity.
                    if(classDetails!=null) classDetails.getClassDetailBean().setName(groupName);
                    binding.expiredTextView.setText(String.format("%s Group", groupName));
                    isGroupNameUpdated = true;
                }else {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        }
    }

    /**
     * Builds a new adapter each call, so calling again replaces both tabs rather than appending.
     * The leaderboard bundle's isLessThanMinUser key carries the isNoDataAvailable argument, while
     * its isNoDataAvailable key is always true.
     */
    public static void setupPages(LeaderBoardGroupActivity activity,boolean isNoDataAvailable) {
        Bundle bundle = new Bundle();
        bundle.putInt("classId", activity.classId);
        bundle.putString("ClassGroupName", activity.groupName);
        bundle.putBoolean("isLessThanMinUser",isNoDataAvailable);
        bundle.putBoolean("isNoDataAvailable", true);
        bundle.putString("classInviteLink", activity.classInviteLink);

        activity.pagerAdapter = new FragmentTabAdapter(activity.getSupportFragmentManager());

        Fragment chatFragment = new ClassGroupChatFragment();
        Bundle chatArguments = new Bundle();
        chatArguments.putInt("classId", activity.classId);
        chatArguments.putString("ClassGroupName", activity.groupName);
        chatFragment.setArguments(chatArguments);
        // Added first, so the discussion tab sits at position 0 and the leaderboard at 1.
        activity.pagerAdapter.addFragment(chatFragment, activity.getString(StringResources.discussion));

        ClassLeaderboardFragment leaderboardFragment = new ClassLeaderboardFragment();
        int leaderboardClassId = bundle.getInt("classId");
        String leaderboardGroupName = bundle.getString("ClassGroupName");
        // Set both as fields and through the arguments bundle; only the bundle is restored if the
        // system recreates the fragment.
        leaderboardFragment.classId = leaderboardClassId;
        leaderboardFragment.className = leaderboardGroupName;
        String.valueOf(leaderboardClassId);
        leaderboardFragment.setArguments(bundle);
        activity.pagerAdapter.addFragment(leaderboardFragment, activity.getString(StringResources.leaderboard_title));
        ((ViewPager) activity.binding.viewPager).setAdapter(activity.pagerAdapter);
        activity.pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onBackPressed() {
        // When neither flag is set, default back handling finishes with whatever result was set,
        // RESULT_CANCELED if none.
        if (isFromHome || isGroupNameUpdated) {
            setResult(RESULT_OK);
            finish();
        } else super.onBackPressed();
    }
}
