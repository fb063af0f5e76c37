/*
 * Shows a class's leaderboard screen in one of three modes chosen from its arguments: an invite
 * panel when there are too few users, a common-test list alone, or a four-tab pager of
 * ClassInnerLeaderboardFragment pages together with the common-test list. onCreateView binds every
 * view by hand, wires all clicks to onClick and picks the mode. loadCommonTest and the filter card
 * both request data through LeaderboardViewModel and read the results back from its LiveData
 * fields. Invite views share or copy classInviteLink, and picking a test opens its detail screen
 * with request code 56, whose OK result and onStop both close the dialog.
 */
package com.valmerix.leaderboardgroupchat;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.valmerix.ViewIds;
import com.valmerix.LayoutRes;
import com.valmerix.StringResources;
import com.valmerix.adapter.ClassCommonTestAdapter;
import com.valmerix.adapter.FragmentTabAdapter;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.databinding.FragmentLeaderboardBinding;
import com.valmerix.datamodels.ClassDetails;
import com.valmerix.datamodels.ClassTestModel;
import com.valmerix.datamodels.RadioOption;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CustomTabLayout;
import com.valmerix.util.CustomViewPager;
import com.valmerix.util.UserCacheManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.util.ArrayList;
import androidx.viewbinding.ViewBindings;

/**
 * The fragment is its own click listener for the card, link and invite views. It is also the
 * ItemClickListener whose onItemClick receives positions into tests.
 */
public class ClassLeaderboardFragment extends Fragment implements View.OnClickListener, ItemClickListener {
    /**
     * onCreateView builds this by hand, and every other method here assumes it is set, so none of
     * them may run before the view exists.
     */
    public FragmentLeaderboardBinding binding;
    /**
     * ViewModelProvider scopes this to the fragment. The request callbacks receive it, and its
     * commonTestLiveData and testListLiveData are observed here to get the results.
     */
    public LeaderboardViewModel viewModel;
    /**
     * This is read from the "classDetailBean" argument only in the has-data branch of
     * onCreateView. Its leaderboard detail goes into each tab's bundle.
     */
    public ClassDetails classDetails;
    /**
     * This is the sentinel for an unset class: classId starts at this value, and loadCommonTest
     * sends no request while it still equals it.
     */
    public static final int DEFAULT_VALUE = 0;
    public FirebaseAnalytics analytics;
    /**
     * Holds the latest list from commonTestLiveData; the View all toggle uses its size as the
     * expanded row count.
     */
    public ArrayList<ClassTestModel> leaderboardList;
    /**
     * Rebuilt on each non-empty common-test result. Its itemCount field sets how many rows show, 5
     * when collapsed.
     */
    public ClassCommonTestAdapter adapter;
    /**
     * Holds the rows offered in the filter dialog; onItemClick reads the test name and guid at the
     * clicked position.
     */
    public ArrayList<RadioOption> tests;
    public int classId = DEFAULT_VALUE;
    /**
     * Both flags stay false when the arguments are absent or lack them, and that selects the
     * has-data branch.
     */
    public boolean isNoDataAvailable, isLessThanMinUser;
    /**
     * classInviteLink comes from the arguments. className goes into the share text and the extras
     * for InviteLinkActivity.
     */
    public String classInviteLink, className;
    /**
     * The index order matches the four pages added in onCreateView: Percentage, then Accuracy,
     * then Tests for most active and Tests for least active.
     */
    public final String[] tabTitles = new String[]{"Top Scorers", "Top Accuracy", "Most Active", "Least Active"};
    /**
     * The filter dialog, closed on an OK result for request 56 and whenever the fragment stops, if
     * it is showing.
     */
    public Dialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Taken first because the has-data branch and the common-test observer both log events
        // through it.
        analytics = FirebaseAnalytics.getInstance(getActivity());
        // With a null parent, the root's layout attributes are not resolved against the container
        // passed to this method.
        View view = getLayoutInflater().inflate(LayoutRes.fragment_leaderboard, null, false);
        // Every required view is looked up in turn; a missing one ends in the exception below.
        int i = ViewIds.copyLink;
        TextView copyLink = (TextView) ViewBindings.findChildViewById(view, i);
        if (copyLink != null) {
            i = ViewIds.cvFilterTest;
            CardView cvFilterTest = (CardView) ViewBindings.findChildViewById(view, i);
            if (cvFilterTest != null) {
                i = ViewIds.invite;
                Button invite = (Button) ViewBindings.findChildViewById(view, i);
                if (invite != null) {
                    i = ViewIds.invite2;
                    Button invite2 = (Button) ViewBindings.findChildViewById(view, i);
                    if (invite2 != null) {
                        i = ViewIds.invite3;
                        Button invite3 = (Button) ViewBindings.findChildViewById(view, i);
                        if (invite3 != null) {
                            i = ViewIds.ivUserImage;
                            ImageView ivUserImage = (ImageView) ViewBindings.findChildViewById(view, i);
                            if (ivUserImage != null) {
                                i = ViewIds.label_leaderboard;
                                TextView label_leaderboard = (TextView) ViewBindings.findChildViewById(view, i);
                                if (label_leaderboard != null) {
                                    i = ViewIds.ll_inviteLink;
                                    LinearLayout ll_inviteLink = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                    if (ll_inviteLink != null) {
                                        i = ViewIds.ll_leaderboard_data;
                                        RelativeLayout ll_leaderboard_data = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                        if (ll_leaderboard_data != null) {
                                            i = ViewIds.ll_Or;
                                            LinearLayout ll_Or = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                            if (ll_Or != null) {
                                                i = ViewIds.llinviteButton;
                                                LinearLayout llinviteButton = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                if (llinviteButton != null) {
                                                    i = ViewIds.llinviteButton2;
                                                    LinearLayout llinviteButton2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                    if (llinviteButton2 != null) {
                                                        i = ViewIds.llinviteButton3;
                                                        LinearLayout llinviteButton3 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                        if (llinviteButton3 != null) {
                                                            i = ViewIds.mViewPager;
                                                            CustomViewPager mViewPager = (CustomViewPager) ViewBindings.findChildViewById(view, i);
                                                            if (mViewPager != null) {
                                                                i = ViewIds.rl_attempt_test;
                                                                RelativeLayout rl_attempt_test = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                                if (rl_attempt_test != null) {
                                                                    i = ViewIds.rl_invite_link_data;
                                                                    RelativeLayout rl_invite_link_data = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                                    if (rl_invite_link_data != null) {
                                                                        i = ViewIds.rvCommonTest;
                                                                        RecyclerView rvCommonTest = (RecyclerView) ViewBindings.findChildViewById(view, i);
                                                                        if (rvCommonTest != null) {
                                                                            i = ViewIds.seperator;
                                                                            View seperator = ViewBindings.findChildViewById(view, i);
                                                                            if (seperator != null) {
                                                                                i = ViewIds.seperatorLeaderBoard;
                                                                                View seperatorLeaderBoard = ViewBindings.findChildViewById(view, i);
                                                                                if (seperatorLeaderBoard != null) {
                                                                                    i = ViewIds.seperatorViewAll;
                                                                                    View seperatorViewAll = ViewBindings.findChildViewById(view, i);
                                                                                    if (seperatorViewAll != null) {
                                                                                        i = ViewIds.shareLink;
                                                                                        TextView shareLink = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                        if (shareLink != null) {
                                                                                            i = ViewIds.tabs;
                                                                                            CustomTabLayout tabs = (CustomTabLayout) ViewBindings.findChildViewById(view, i);
                                                                                            if (tabs != null) {
                                                                                                i = ViewIds.tvAttemptTestMessage;
                                                                                                TextView tvAttemptTestMessage = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                if (tvAttemptTestMessage != null) {
                                                                                                    i = ViewIds.tvInviteLabel;
                                                                                                    TextView tvInviteLabel = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                    if (tvInviteLabel != null) {
                                                                                                        i = ViewIds.tvInviteLink;
                                                                                                        TextView tvInviteLink = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                        if (tvInviteLink != null) {
                                                                                                            i = ViewIds.tvMessage;
                                                                                                            TextView tvMessage = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                            if (tvMessage != null) {
                                                                                                                i = ViewIds.tvSelectTest;
                                                                                                                TextView tvSelectTest = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                if (tvSelectTest != null) {
                                                                                                                    i = ViewIds.tvViewAll;
                                                                                                                    TextView tvViewAll = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                    if (tvViewAll != null) {
                                                                                                                        i = ViewIds.tvaddmoreText;
                                                                                                                        TextView tvaddmoreText = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                        if (tvaddmoreText != null) {
                                                                                                                            // The root must be a NestedScrollView, or this cast
                                                                                                                            // fails. Later code reaches views only through these
                                                                                                                            // binding fields, for example rl_invite_link_data as
                                                                                                                            // rlInviteLinkData.
                                                                                                                            binding = new FragmentLeaderboardBinding((NestedScrollView) view, copyLink, cvFilterTest, invite, invite2, invite3, ivUserImage,
                                                                                                                                    ll_leaderboard_data, mViewPager, rl_attempt_test, rl_invite_link_data, rvCommonTest,
                                                                                                                                    seperator, seperatorLeaderBoard, seperatorViewAll, shareLink, tabs,
                                                                                                                                    tvInviteLink, tvMessage, tvViewAll);


                                                                                                                            // All eight listeners point at this fragment, and
                                                                                                                            // onClick tells the views apart by id.
                                                                                                                            cvFilterTest.setOnClickListener(this);
                                                                                                                            binding.copyLink.setOnClickListener(this);
                                                                                                                            binding.shareLink.setOnClickListener(this);
                                                                                                                            binding.invite.setOnClickListener(this);
                                                                                                                            binding.invite2.setOnClickListener(this);
                                                                                                                            binding.invite3.setOnClickListener(this);
                                                                                                                            binding.tvViewAll.setOnClickListener(this);
                                                                                                                            binding.tvInviteLink.setOnClickListener(this);

                                                                                                                            // This must be created before loadCommonTest runs
                                                                                                                            // below, since that method and the filter click both
                                                                                                                            // write to and observe this view model.
                                                                                                                            viewModel = new ViewModelProvider(this).get(LeaderboardViewModel.class);

                                                                                                                            // Links the tab strip to the pager. The pager gets
                                                                                                                            // its adapter only in the has-data branch, so in
                                                                                                                            // both no-data modes it has no pages.
                                                                                                                            binding.tabs.setupWithViewPager((ViewPager) binding.mViewPager);

                                                                                                                            // Missing arguments leave both flags false and
                                                                                                                            // classInviteLink null.
                                                                                                                            if (getArguments() != null) {
                                                                                                                                isNoDataAvailable = getArguments().getBoolean("isNoDataAvailable", false);
                                                                                                                                isLessThanMinUser = getArguments().getBoolean("isLessThanMinUser", false);
                                                                                                                                classInviteLink = getArguments().getString("classInviteLink");
                                                                                                                            }

                                                                                                                            // There are three outcomes. With no data and too few
                                                                                                                            // users, only the invite panel shows, with the
                                                                                                                            // add-friends message. With no data but enough
                                                                                                                            // users, loadCommonTest switches to the attempt-test
                                                                                                                            // area. Otherwise the leaderboard pager shows and
                                                                                                                            // the common tests load as well. For example,
                                                                                                                            // isNoDataAvailable true and isLessThanMinUser false
                                                                                                                            // gives the attempt-test area with the leaderboard
                                                                                                                            // hidden.
                                                                                                                            if (isNoDataAvailable) {

                                                                                                                                if (isLessThanMinUser) {
                                                                                                                                    binding.rlInviteLinkData.setVisibility(View.VISIBLE);
                                                                                                                                    binding.rlAttemptTest.setVisibility(View.GONE);
                                                                                                                                    binding.tvMessage.setText(StringResources.add_friends_or_classmates_to_activate_leaderboard);
                                                                                                                                } else {
                                                                                                                                    loadCommonTest();
                                                                                                                                }
                                                                                                                                // The leaderboard area is hidden in both no-data
                                                                                                                                // cases, whichever panel was chosen above.
                                                                                                                                binding.llLeaderboardData.setVisibility(View.GONE);
                                                                                                                            } else {
                                                                                                                                if (getArguments() != null) {
                                                                                                                                    classDetails = getArguments().getParcelable("classDetailBean");
                                                                                                                                }
                                                                                                                                binding.llLeaderboardData.setVisibility(View.VISIBLE);
                                                                                                                                binding.rlInviteLinkData.setVisibility(View.GONE);

                                                                                                                                // The four bundles differ only in isTopList and
                                                                                                                                // ResultType. Percentage, Accuracy and Tests go with
                                                                                                                                // isTopList true, then Tests with isTopList false
                                                                                                                                // for the least active page. All four carry the
                                                                                                                                // invite link and the leaderboard detail from
                                                                                                                                // classDetails.
                                                                                                                                final ViewPager viewPager = (ViewPager) binding.mViewPager;
                                                                                                                                    Bundle topScorersArgs = new Bundle();
                                                                                                                                    topScorersArgs.putBoolean("isTopList", true);
                                                                                                                                    topScorersArgs.putString("classInviteLink", classInviteLink);
                                                                                                                                    topScorersArgs.putString("ResultType", "Percentage");
                                                                                                                                    topScorersArgs.putParcelable("classLeaderBoardDetail", classDetails.getClassLeaderBoardDetail());

                                                                                                                                    Bundle topAccuracyArgs = new Bundle();
                                                                                                                                    topAccuracyArgs.putBoolean("isTopList", true);
                                                                                                                                    topAccuracyArgs.putString("ResultType", "Accuracy");
                                                                                                                                    topAccuracyArgs.putString("classInviteLink", classInviteLink);
                                                                                                                                    topAccuracyArgs.putParcelable("classLeaderBoardDetail", classDetails.getClassLeaderBoardDetail());

                                                                                                                                    Bundle mostActiveArgs = new Bundle();
                                                                                                                                    mostActiveArgs.putBoolean("isTopList", true);
                                                                                                                                    mostActiveArgs.putString("classInviteLink", classInviteLink);
                                                                                                                                    mostActiveArgs.putString("ResultType", "Tests");
                                                                                                                                    mostActiveArgs.putParcelable("classLeaderBoardDetail", classDetails.getClassLeaderBoardDetail());

                                                                                                                                    Bundle leastActiveArgs = new Bundle();
                                                                                                                                    leastActiveArgs.putBoolean("isTopList", false);
                                                                                                                                    leastActiveArgs.putString("ResultType", "Tests");
                                                                                                                                    leastActiveArgs.putString("classInviteLink", classInviteLink);
                                                                                                                                    leastActiveArgs.putParcelable("classLeaderBoardDetail", classDetails.getClassLeaderBoardDetail());

                                                                                                                                    // The pages are child fragments, so the child
                                                                                                                                    // fragment manager holds them. The order of the
                                                                                                                                    // addFragment calls fixes each page's tab position
                                                                                                                                    // and its title from tabTitles.
                                                                                                                                    FragmentTabAdapter adapter = new FragmentTabAdapter(getChildFragmentManager());
                                                                                                                                    adapter.addFragment(ClassInnerLeaderboardFragment.newInstance(topScorersArgs), tabTitles[0]);
                                                                                                                                    adapter.addFragment(ClassInnerLeaderboardFragment.newInstance(topAccuracyArgs), tabTitles[1]);
                                                                                                                                    adapter.addFragment(ClassInnerLeaderboardFragment.newInstance(mostActiveArgs), tabTitles[2]);
                                                                                                                                    adapter.addFragment(ClassInnerLeaderboardFragment.newInstance(leastActiveArgs), tabTitles[3]);

                                                                                                                                    viewPager.setAdapter(adapter);
                                                                                                                                    viewPager.setPageTransformer(false, new com.valmerix.activity.ZoomPageTransformer());

                                                                                                                                // This event is logged whenever the has-data branch
                                                                                                                                // is taken, before the common-test request is sent.
                                                                                                                                analytics.logEvent("gp_leader_commonTest_view", null);
                                                                                                                                // This runs after the pager is set up, so the
                                                                                                                                // common-test area sits alongside the leaderboard
                                                                                                                                // rather than replacing it.
                                                                                                                                loadCommonTest();
                                                                                                                            }

                                                                                                                            // This applies in all three modes; with no
                                                                                                                            // "classInviteLink" argument the link text is null.
                                                                                                                            binding.tvInviteLink.setText(classInviteLink);

                                                                                                                            return binding.getRoot();
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. i then holds that view's id, so the
        // message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * The share text joins the join text, the class name, the follow-link text and the invite link
     * with single spaces. className is set by the screen that creates this fragment.
     */
    private void shareInviteLink() {
        // The send intent is wrapped in a chooser titled with the invite_friends string, so the
        // user picks the target app each time.
        startActivity(Intent.createChooser(
                androidx.activity.b.newIntentWithExtra(Intent.ACTION_SEND, "text/plain",
                        Intent.EXTRA_TEXT, getString(StringResources.join_text) + " " + className
                                + " " + getString(StringResources.group_name_follow_link) + " " + classInviteLink),
                getString(StringResources.invite_friends)));
    }

    /**
     * This always swaps the invite panel for the attempt-test area first. It then loads only when
     * classId differs from DEFAULT_VALUE; otherwise that area stays visible with no rows.
     */
    private void loadCommonTest() {
        binding.rlInviteLinkData.setVisibility(View.GONE);
        binding.rlAttemptTest.setVisibility(View.VISIBLE);

        if (classId != DEFAULT_VALUE) {
            LeaderboardViewModel leaderboardViewModel = viewModel;
            FragmentActivity activity = getActivity();

            leaderboardViewModel.userCacheManager = new UserCacheManager(activity);

            CommonParams.Builder builder = androidx.activity.n.newParamsBuilder("YOUR_API_KEY", "apiKey");
            // The request map carries the API key, the cached token and classId.
            builder.addIfNotNull(leaderboardViewModel.userCacheManager.getToken(), "token");
            builder.add(classId, "classId");
            CommonParams commonParams = new CommonParams(builder);

            leaderboardViewModel.userCacheManager.getToken();

            // The callback gets the view model and the activity. This method takes the list from
            // viewModel.commonTestLiveData below, not from the call itself.
            RestClient.getNewApiInterface().getClassCommonTest(commonParams.getMap())
                    .enqueue(new CommonTestCallback(leaderboardViewModel, activity, commonParams.toString()));

            // The observer is tied to the activity's lifecycle, not the fragment's view. The raw
            // Observer type is why the value is cast below.
            viewModel.commonTestLiveData.observe(getActivity(), new Observer() {
                @Override
                public void onChanged(Object object) {
                    ArrayList<ClassTestModel> top = (ArrayList<ClassTestModel>) object;
                    leaderboardList = top;

                    // A null or empty list replaces the attempt-test area with the invite panel
                    // and the add-more-friends message.
                    if (top == null || top.size() == 0) {
                        binding.rlInviteLinkData.setVisibility(View.VISIBLE);
                        binding.rlAttemptTest.setVisibility(View.GONE);
                        binding.tvMessage.setText(StringResources.add_more_friends_or_classmates_to_compete_with_them);

                    } else {
                        analytics.logEvent("gp_leader_commonTest_view", null);

                        // A new adapter and layout manager are set on each non-empty result,
                        // replacing the ones from any earlier load.
                        adapter = new ClassCommonTestAdapter(getActivity(), top);
                        binding.rvCommonTest.setLayoutManager(new LinearLayoutManager(getActivity()));
                        binding.rvCommonTest.setAdapter(adapter);
                        // Worked example: 3 rows give itemCount 3 and hide View all. 8 rows give
                        // itemCount 5 and show View all, which can later expand the list to all 8.
                        if (top.size() <= 5) {
                            binding.tvViewAll.setVisibility(View.GONE);
                            adapter.itemCount = top.size();
                        } else {
                            binding.tvViewAll.setVisibility(View.VISIBLE);
                            adapter.itemCount = 5;
                        }
                        adapter.notifyDataSetChanged();
                    }
                    // The observer removes itself after its first value, so each loadCommonTest
                    // call handles one delivery and repeated calls do not pile up observers.
                    viewModel.commonTestLiveData.removeObserver(this);
                }
            });
        }
    }

    /**
     * Runs each id check in turn and acts on the one that matches the clicked view.
     */
    @Override
    public void onClick(View v) {
        // The filter card builds the same kind of parameters as loadCommonTest but asks for the
        // class's test list. TestListObserver receives this fragment and, as the note in
        // onItemClick says, sets tests for the filter dialog. A new observer is registered on
        // every click.
        if (v.getId() == ViewIds.cvFilterTest) {
            int classId = this.classId;
            LeaderboardViewModel viewModel = this.viewModel;
            FragmentActivity activity = getActivity();

            viewModel.userCacheManager = new UserCacheManager(activity);

            CommonParams.Builder builder = androidx.activity.n.newParamsBuilder("YOUR_API_KEY", "apiKey");
            builder.addIfNotNull(viewModel.userCacheManager.getToken(), "token");
            builder.add(classId, "classId");
            CommonParams commonParams = new CommonParams(builder);

            viewModel.userCacheManager.getToken();

            RestClient.getNewApiInterface().getClassTestList(commonParams.getMap())
                    .enqueue(new TestListCallback(viewModel, activity, commonParams.toString()));

            viewModel.testListLiveData.observe(getActivity(), new TestListObserver(this));
        }

        if (v.getId() == ViewIds.copyLink) {
            // Copies whatever tvInviteLink shows, which onCreateView set from classInviteLink, and
            // confirms it in a toast.
            String message = binding.tvInviteLink.getText().toString();
            ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("message", message + "");
            cm.setPrimaryClip(clip);
            Toast.makeText(getActivity(), "Copied " + message, Toast.LENGTH_SHORT).show();
        }

        if (v.getId() == ViewIds.shareLink) {
            shareInviteLink();
        }

        // shareLink, both invite buttons and the link text itself all open the same share chooser.
        if (v.getId() == ViewIds.invite || v.getId() == ViewIds.invite2) {
            shareInviteLink();
        }

        if (v.getId() == ViewIds.invite3) {
            // invite3 passes className and classInviteLink to InviteLinkActivity instead of
            // sharing directly.
            Intent intent = new Intent(getActivity(), InviteLinkActivity.class);
            intent.putExtra("className", className);
            intent.putExtra("classInviteLink", classInviteLink);
            startActivity(intent);
        }

        if (v.getId() == ViewIds.tvInviteLink) {
            shareInviteLink();
        }

        // The toggle reads the button's current label. When it reads view_all, the label becomes
        // view_less and every row in leaderboardList shows; otherwise it reverts to view_all and 5
        // rows. With 8 rows, one tap shows 8 and a second tap shows 5 again. The button only
        // becomes visible once a list of more than 5 rows has set adapter and leaderboardList.
        if (v.getId() == ViewIds.tvViewAll) {
            if (binding.tvViewAll.getText().toString().equals(getActivity().getString(StringResources.view_all))) {
                binding.tvViewAll.setText(StringResources.view_less);
                adapter.itemCount = leaderboardList.size();
            } else {
                binding.tvViewAll.setText(StringResources.view_all);
                adapter.itemCount = 5;
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(int position, View view) {
        // The filter click is logged before the detail screen opens.
        analytics.logEvent("gp_leader_filter_by_test_click", null);
        // Opens TestDetailTableActivity for the clicked position in tests, passing that test's
        // name and guid along with classId.
        Intent intent = new Intent(getActivity(), TestDetailTableActivity.class);
        // tests holds the list that the filter dialog shows (set by TestListObserver).
        intent.putExtra("testName", tests.get(position).getTestName());
        intent.putExtra("TestGuid", tests.get(position).getTestGuid());
        intent.putExtra("classId", classId);
        if (getActivity() != null) {
            // The detail screen is started through the hosting activity with request code 56, the
            // code onActivityResult checks. Nothing starts when the fragment has no activity.
            getActivity().startActivityForResult(intent, 56);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for request 56 counts; other codes and cancelled results leave the
        // dialog as it is.
        if (requestCode == 56 && resultCode == Activity.RESULT_OK) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // A still-open filter dialog is closed when the fragment stops, so it does not remain on
        // screen while the fragment is out of view.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
