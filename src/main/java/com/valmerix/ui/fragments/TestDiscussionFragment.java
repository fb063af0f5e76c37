/*
 * Discussion screen for a course, chapter or test. onCreateView binds the layout by hand, reads
 * ids from arguments and preferences, and wires the filter bottom sheet, upgrade button, scroll
 * listener and back handler before requesting the first page. loadDiscussions fetches one page
 * with RxJava and, on the main thread, fills or extends discussionList, which the adapter shares,
 * or shows an attempt-the-test dialog when the server reports failure. pageNumber, hasMore,
 * testList and selectedIndex are state shared with the listener classes that receive this
 * fragment. Back presses lead to the chapter-wise tests screen.
 */
package com.valmerix.ui.fragments;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.i0;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import com.valmerix.activity.PaymentBaseActivity;
import com.valmerix.adapter.AnswerAdapter;
import com.valmerix.adapter.TestFilterAdapter;
import com.valmerix.databinding.NoDataOptionsBinding;
import com.valmerix.databinding.TestDiscussionBinding;
import com.valmerix.datamodels.CategoryItem;
import com.valmerix.datamodels.DiscussionResponse;
import com.valmerix.datamodels.FeedItem2;
import com.valmerix.datamodels.SelectableTest;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import androidx.viewbinding.ViewBindings;
import com.valmerix.util.BundleUtils;

public class TestDiscussionFragment extends Fragment {
    /**
     * Built in onCreateView; every later method and callback assumes it is set.
     */
    public TestDiscussionBinding binding;
    public UserProfile2 userData;
    public UserCacheManager userCacheManager;
    public LinearLayoutManager layoutManager;
    public AnswerAdapter discussionAdapter;
    /**
     * Changed in place and followed by notifyDataSetChanged, because the adapter was given this
     * list.
     */
    public ArrayList<FeedItem2> discussionList;
    /**
     * Replaced from the arguments in onCreateView; courseId is read without a default, so it is
     * null when that argument is absent.
     */
    public String courseId = "", testId = "", chapterId = "";
    public FirebaseAnalytics analytics;
    public SharedPreferences prefs;
    /**
     * Position in testList of the test marked selected; -1 means none.
     */
    public int selectedIndex = -1;
    /**
     * Zero marks the first page: it shows the shimmer, replaces the list, may fill testList and
     * may show the no-data panel.
     */
    public int pageNumber = 0;
    /**
     * hasMore is overwritten by each successful response.
     */
    public boolean isLoading = false, hasMore = true;
    /**
     * Filled only by the first successful response that arrives while it is empty, then kept; the
     * filter sheet adapter is given it.
     */
    public ArrayList<SelectableTest> testList;
    public AlertDialog unattemptedDialog;
    /**
     * Set in onCreateView when courseId matches one of the user's category ids, and passed to the
     * filter adapter each time the sheet opens.
     */
    public boolean isAttempted = false;
    /**
     * Recomputed in onStart.
     */
    public boolean isPaid = false;
    public String categoryId;
    public String categoryName;
    public int visibleItemCount;
    public int totalItemCount;
    public int firstVisibleItem;

    /**
     * Each required view is looked up in turn, with id holding the one being checked, so a missing
     * view falls through every nested check to the final throw, which names that id.
     */
    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the returned root is attached by the fragment host.
        View contentView = getLayoutInflater().inflate(LayoutRes.fragment_test_discussion, null, false);
        int id = ViewIds.clHeading;
        // clHeading, tvFilter, tvSubheadingUpgrade and tvSubtitle are only checked for presence
        // and are not kept in the binding.
        if ((ConstraintLayout) ViewBindings.findChildViewById(contentView, id) != null) {
            id = ViewIds.lrFilterLayout;
            LinearLayout lrFilterLayout = (LinearLayout) ViewBindings.findChildViewById(contentView, id);
            if (lrFilterLayout != null) {
                id = ViewIds.lrShimmer;
                LinearLayout lrShimmer = (LinearLayout) ViewBindings.findChildViewById(contentView, id);
                if (lrShimmer != null) {
                    id = ViewIds.lrUpgrade;
                    LinearLayout lrUpgrade = (LinearLayout) ViewBindings.findChildViewById(contentView, id);
                    if (lrUpgrade != null) {
                        id = ViewIds.nodata;
                        View nodataView = ViewBindings.findChildViewById(contentView, id);
                        if (nodataView != null) {
                            NoDataOptionsBinding nodata = NoDataOptionsBinding.bind(nodataView);
                            id = ViewIds.progressbarsmallnew;
                            ProgressBar progressbarsmallnew = (ProgressBar) ViewBindings.findChildViewById(contentView, id);
                            if (progressbarsmallnew != null) {
                                id = ViewIds.rlList;
                                RelativeLayout rlList = (RelativeLayout) ViewBindings.findChildViewById(contentView, id);
                                if (rlList != null) {
                                    id = ViewIds.rlUpgradeBtn;
                                    RelativeLayout rlUpgradeBtn = (RelativeLayout) ViewBindings.findChildViewById(contentView, id);
                                    if (rlUpgradeBtn != null) {
                                        id = ViewIds.rvDiscussions;
                                        RecyclerView rvDiscussions = (RecyclerView) ViewBindings.findChildViewById(contentView, id);
                                        if (rvDiscussions != null) {
                                            id = ViewIds.tvFilter;
                                            if ((TextView) ViewBindings.findChildViewById(contentView, id) != null) {
                                                id = ViewIds.tvQuotes;
                                                TextView tvQuotes = (TextView) ViewBindings.findChildViewById(contentView, id);
                                                if (tvQuotes != null) {
                                                    id = ViewIds.tvSubheadingUpgrade;
                                                    if ((TextView) ViewBindings.findChildViewById(contentView, id) != null) {
                                                        id = ViewIds.tvSubtitle;
                                                        if ((TextView) ViewBindings.findChildViewById(contentView, id) != null) {
                                                            id = ViewIds.tvTestName;
                                                            TextView tvTestName = (TextView) ViewBindings.findChildViewById(contentView, id);
                                                            if (tvTestName != null) {
                                                                LinearLayout rootLayout = (LinearLayout) contentView;
                                                                binding = new TestDiscussionBinding(rootLayout, lrFilterLayout, lrShimmer,
                                                                        lrUpgrade, nodata, progressbarsmallnew, rlList, rlUpgradeBtn,
                                                                        rvDiscussions, tvQuotes, tvTestName);

                                                                // Everything below needs the fragment attached and
                                                                // getArguments() non-null; requireContext throws
                                                                // when detached.
                                                                Context context = requireContext();
                                                                userCacheManager = new UserCacheManager(context);
                                                                userData = userCacheManager.getUserData();
                                                                prefs = androidx.preference.PreferenceManager.getDefaultSharedPreferences(requireContext());
                                                                courseId = getArguments().getString("courseId");
                                                                testId = getArguments().getString("testId", "");
                                                                // Category id and name come from default
                                                                // preferences, defaulting to the string "0"; here
                                                                // they are forwarded only to the payment screen.
                                                                categoryId = prefs.getString("catId", "0");
                                                                categoryName = prefs.getString("catName", "0");
                                                                chapterId = getArguments().getString("chapterid", "");
                                                                binding.tvQuotes.setText(CommonUtil.Companion.getQuote(requireContext()));

                                                                FirebaseAnalytics.getInstance(requireContext())
                                                                        .logEvent("Discuss_hdrQues_Course_QueScr_view", null);
                                                                // With a non-empty testName the filter row is hidden
                                                                // and the test name becomes the title; otherwise the
                                                                // course name is shown.
                                                                if (!TextUtils.isEmpty(getArguments().getString("testName"))) {
                                                                    binding.lrFilterLayout.setVisibility(GONE);
                                                                    binding.tvTestName.setText(getArguments().getString("testName"));
                                                                } else {
                                                                    binding.tvTestName.setText(getArguments().getString("courseName"));
                                                                }

                                                                analytics = FirebaseAnalytics.getInstance(requireContext());
                                                                getArguments().getString("testId");
                                                                getArguments().getString("chapterid");
                                                                discussionList = new ArrayList<>();
                                                                testList = new ArrayList<>();

                                                                requireContext();
                                                                layoutManager = new LinearLayoutManager(requireContext());
                                                                binding.rvDiscussions.setLayoutManager(layoutManager);

                                                                // Builds a fresh bottom sheet on each tap, so the
                                                                // options reflect testList and isAttempted at that
                                                                // moment.
                                                                binding.lrFilterLayout.setOnClickListener(view -> {
                                                                    analytics.logEvent("Discuss_hdrQues_Course_QueScr_fltr_click", null);
                                                                    final Context context1 = requireContext();
                                                                    final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context1);

                                                                    // The second call replaces the first, leaving a peek
                                                                    // height of 1500 px applied with animation.
                                                                    bottomSheetDialog.getBehavior().setPeekHeight(1800);
                                                                    bottomSheetDialog.getBehavior().setPeekHeight(1500, true);
                                                                    View viewTest = getLayoutInflater().inflate(LayoutRes.layout_filter_resyclerv_bottomsheet, null, false);
                                                                    int viewId = ViewIds.lvList;
                                                                    RecyclerView lvList = (RecyclerView) ViewBindings.findChildViewById(viewTest, viewId);
                                                                    if (lvList != null) {
                                                                        viewId = ViewIds.tvTitle;
                                                                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(viewTest, viewId);
                                                                        if (tvTitle != null) {
                                                                            bottomSheetDialog.setContentView((LinearLayout) viewTest);
                                                                            tvTitle.setText("Filter by tests");
                                                                            requireContext();
                                                                            lvList.setLayoutManager(new LinearLayoutManager(requireContext()));
                                                                            // FilterOptionClickListener receives both this
                                                                            // fragment and the sheet it belongs to.
                                                                            lvList.setAdapter(new TestFilterAdapter(requireContext(), testList, isAttempted,
                                                                                    new FilterOptionClickListener(TestDiscussionFragment.this, bottomSheetDialog)));
                                                                            // Showing is skipped once the fragment is detached
                                                                            // or its activity is finishing, so no window is
                                                                            // added to a finishing activity.
                                                                            if (isAdded() && getActivity() != null && !getActivity().isFinishing()) {
                                                                                bottomSheetDialog.show();
                                                                            }
                                                                            return;
                                                                        }
                                                                    }
                                                                    // Reached only when lvList or tvTitle is missing;
                                                                    // viewId names the one that failed.
                                                                    throw new NullPointerException("Missing required view with ID: "
                                                                            .concat(viewTest.getResources().getResourceName(viewId)));
                                                                });

                                                                // Without network, only a toast is shown and nothing
                                                                // else happens.
                                                                binding.rlUpgradeBtn.setOnClickListener(v -> {
                                                                    if (!CommonUtil.isNetworkAvailable(getActivity())) {
                                                                        androidx.compose.foundation.text.o1.showNoInternetToast(getActivity());
                                                                        return;
                                                                    } else {
                                                                        // The bundle returned after logging carries the
                                                                        // extras for the payment screen; for example, testId
                                                                        // "42" gives id "qid=42".
                                                                        Bundle bundle = BundleUtils.logEvent(analytics, "Discuss_hdrQues_Cours_QueScr_upgrd_click", null);
                                                                        bundle.putString("courseId", courseId);
                                                                        bundle.putString("catId", categoryId);
                                                                        bundle.putString("catName", categoryName);
                                                                        bundle.putString("source", "Paid Test");
                                                                        bundle.putString("loader", "Locked Test \nPart of Paid Plan");
                                                                        bundle.putString("id", "qid="+testId);
                                                                        Intent intent = new Intent(requireContext(), PaymentBaseActivity.class);
                                                                        intent.putExtras(bundle);
                                                                        requireActivity().startActivity(intent);
                                                                    }
                                                                });
                                                                // The adapter is given discussionList, which
                                                                // loadDiscussions then updates in place.
                                                                discussionAdapter = new AnswerAdapter(requireActivity(), discussionList, binding.rvDiscussions);
                                                                binding.rvDiscussions.setAdapter(discussionAdapter);

                                                                // The listener receives this fragment, so it can
                                                                // read the paging fields such as pageNumber and
                                                                // hasMore.
                                                                binding.rvDiscussions.addOnScrollListener(new TestDiscussionScrollListener(this));

                                                                // -1 loads the first page without marking any test
                                                                // selected. The response is observed on the main
                                                                // thread, so it is handled only after this method
                                                                // returns and after isAttempted is set below.
                                                                loadDiscussions(-1);

                                                                // Flag whether this course is among the user's courses
                                                                if (userData != null && userData.getCategories() != null && userData.getCategories().size() != 0) {
                                                                    // Compares ids as strings ignoring case and stops at
                                                                    // the first match; for example, courseId "15"
                                                                    // matches a category whose id is 15.
                                                                    for (CategoryItem course : userData.getCategories()) {
                                                                        if (!TextUtils.isEmpty(courseId) && courseId.equalsIgnoreCase(String.valueOf(course.getId()))) {
                                                                            isAttempted = true;
                                                                            break;
                                                                        }
                                                                    }
                                                                }

                                                                // container must be a view inside a navigation host,
                                                                // or findNavController throws IllegalStateException.
                                                                androidx.navigation.NavController navController = androidx.navigation.Navigation.findNavController(container);
                                                                BackToChaptersCallback callBack = new BackToChaptersCallback(navController);
                                                                // Tied to the view lifecycle, so the callback is
                                                                // removed when this view is destroyed and a new one
                                                                // is added with the next view.
                                                                requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callBack);

                                                                return binding.rootView;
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
        // id still holds the view that failed, so the message names it.
        throw new NullPointerException("Missing required view with ID: "
                .concat(contentView.getResources().getResourceName(id)));
    }

    /**
     * isPaid is recomputed each time the fragment starts, so it picks up changes made while
     * another screen was in front.
     */
    @Override
    public final void onStart() {
        super.onStart();
        isPaid = CommonUtil.Companion.isCoursePaid(userCacheManager, courseId);
    }

    /**
     * scrollToPosition is used only as the index of the test to mark selected, and only while
     * testList is still empty; -1 leaves the selection untouched. pageNumber is read here, not
     * changed, so the request is for whatever page it holds at the time of the call.
     */
    public final void loadDiscussions(int scrollToPosition) {
        // Only the first page replaces the list with the shimmer; later pages keep the list on
        // screen.
        if (pageNumber == 0) {
            binding.lrShimmer.setVisibility(VISIBLE);
            binding.rlList.setVisibility(GONE);
        }

        CommonParams.Builder builder = new CommonParams.Builder();
        i0.addTokenAndParam(userCacheManager, builder, "token", "YOUR_API_KEY", "apiKey");
        builder.addIfNotNull(courseId, "courseid");
        builder.addIfNotNull(chapterId, "chapterid");
        builder.addIfNotNull(testId, "testid");

        CommonParams params = builder.build(pageNumber, "pageNumber");
        params.getMap().toString();

        int index = scrollToPosition;
        // The request runs on the io scheduler and every callback below runs on the main thread,
        // where the views can be updated.
        RestClient.getApiInterfaceWithRxJava().getDiscuss(params.getMap())
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<DiscussionResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    // The shimmer and small progress bar are hidden and the list is shown before
                    // the success check, so both outcomes leave the same loading state.
                    @Override
                    public void onNext(DiscussionResponse discussionResponse) {
                        discussionResponse.getTests().size();

                        analytics.logEvent("Discuss_hdrQues_Course_QueScr_upgrd_view", null);
                        binding.lrShimmer.setVisibility(GONE);
                        binding.rlList.setVisibility(VISIBLE);

                        binding.progressbarsmallnew.setVisibility(GONE);

                        if (discussionResponse.isSuccess()) {
                            // Only successful responses update hasMore; a failure keeps the
                            // previous value.
                            hasMore = discussionResponse.hasMore();
                            // An empty first page shows the no-data panel and leaves the list as
                            // it was; an empty later page takes the else branch and appends
                            // nothing.
                            if (discussionResponse.getDiscussions().size() == 0 && pageNumber == 0) {
                                binding.nodata.rootView.setVisibility(VISIBLE);
                                binding.nodata.buttonText.setVisibility(GONE);
                                binding.nodata.noDataText.setText("No discussions found!");
                            } else {
                                if (pageNumber == 0) {
                                    discussionList.clear();
                                    discussionList.addAll(discussionResponse.getDiscussions());
                                    // Filled only on the first success while empty, so later pages
                                    // never change the filter options or the selection.
                                    if (testList.size() == 0) {
                                        testList.addAll(discussionResponse.getTests());
                                        // The filter row is shown only with two or more tests;
                                        // zero or one hides it.
                                        if (testList.size() <= 1) {
                                            binding.lrFilterLayout.setVisibility(GONE);
                                        } else {
                                            binding.lrFilterLayout.setVisibility(VISIBLE);
                                        }
                                        // Example: with selectedIndex 0 and index 2, test 0 is
                                        // unselected and test 2 is selected; index must be less
                                        // than the size of testList.
                                        if (testList.size() > 0 && index != -1) {
                                            if (selectedIndex != -1) {
                                                testList.get(selectedIndex).setSelected(false);
                                            }
                                            selectedIndex = index;
                                            testList.get(selectedIndex).setSelected(true);
                                        }
                                    }
                                } else {
                                    // Later pages are appended after the items already shown.
                                    discussionList.addAll(discussionResponse.getDiscussions());
                                }
                                discussionAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // The test has not been attempted yet: ask the user to attempt it first
                            String testId1 = testId;
                            String courseId1 = courseId;
                            // The dialog needs an attached fragment for inflation and context;
                            // when detached, the failure response is dropped without any message.
                            if (isAdded()) {
                                analytics.logEvent("Discuss_hdrQues_TestQues_atmptTest_view", null);
                                View dialog = getLayoutInflater().inflate(LayoutRes.dialog_unattempted_test, null, false);
                                int i = ViewIds.tvAttempt;
                                TextView tvAttempt = (TextView) ViewBindings.findChildViewById(dialog, i);
                                if (tvAttempt != null) {
                                    i = ViewIds.tvCancel;
                                    TextView tvCancel = (TextView) ViewBindings.findChildViewById(dialog, i);
                                    if (tvCancel != null) {
                                        LinearLayout rootLayout = (LinearLayout) dialog;
                                        tvAttempt.setOnClickListener(new StartTestClickListener(TestDiscussionFragment.this, testId1, courseId1));
                                        // DismissDialogClickListener receives the fragment, which
                                        // keeps the dialog in unattemptedDialog.
                                        tvCancel.setOnClickListener(new DismissDialogClickListener(TestDiscussionFragment.this));
                                        unattemptedDialog = new AlertDialog.Builder(requireContext())
                                                .setView(rootLayout)
                                                .create();

                                        // Checked again right before showing.
                                        if (isAdded()) {
                                            if (unattemptedDialog.getWindow() != null) {
                                                ColorDrawable backgroundColor = new ColorDrawable(Color.TRANSPARENT);
                                                // Replaces the window background with a transparent
                                                // one inset by 10 px on every side.
                                                InsetDrawable inset = new InsetDrawable(backgroundColor, 10);
                                                unattemptedDialog.getWindow().setBackgroundDrawable(inset);
                                            }
                                            unattemptedDialog.show();
                                        }
                                        // Returning here skips the missing-view throw below.
                                        return;
                                    }
                                }
                                // i names the dialog view that was missing.
                                throw new NullPointerException("Missing required view with ID: ".concat(dialog.getResources().getResourceName(i)));
                            }
                        }
                    }

                    // Restores the list and hides the loaders as onNext does, and shows the toast
                    // only when attached; pageNumber and hasMore stay unchanged.
                    @Override
                    public void onError(Throwable e) {
                        binding.lrShimmer.setVisibility(GONE);
                        binding.rlList.setVisibility(VISIBLE);
                        binding.progressbarsmallnew.setVisibility(GONE);
                        if (isAdded()) {
                            Toast.makeText(requireContext(), "Could not load discussions", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
