/*
 * Shows one course's content list in a RecyclerView and sends each tapped item to a viewer, a test
 * or a payment screen. onCreateView reads the arguments, sets isPurchased from the cached user's
 * purchased courses, parses the content JSON and builds the adapter, whose clicks reach
 * onContentItemClick. Before routing a tap, that method stores up to three following items in
 * courseDetails as up-next content and saves up to three recent course ids in the database. A
 * local broadcast redraws the list after a purchase, a scroll listener is attached between onStart
 * and onStop, and onResume shows the chapter header only when the items span more than one
 * chapter.
 */
package com.valmerix.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valmerix.DrawableResources;
import com.valmerix.StringResources;
import com.valmerix.activity.ClickRouter;
import com.valmerix.activity.ContentDisplayActivity;
import com.valmerix.activity.DispatchClickListener2;
import com.valmerix.activity.DocViewerActivity;
import com.valmerix.activity.PaymentBaseActivity;
import com.valmerix.activity.SubCourseActivity__;
import com.valmerix.activity.TestActivity;
import com.valmerix.activity.TestInstructionsActivity;
import com.valmerix.adapter.ContentAdapter2;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.callback.PositionCallback;
import com.valmerix.datamodels.CategoryItem;
import com.valmerix.datamodels.CourseDetailsObject;
import com.valmerix.datamodels.ContentItem4;
import com.valmerix.datamodels.contentPage.ContentPageList;
import com.valmerix.databinding.FragmentVideoBinding;
import com.valmerix.ui.FlashCardActivityNew;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.stream.Collectors;

public class VideoFragment extends Fragment implements PositionCallback {

    public static final int DEFAULT_POSITION = 0;

    /**
     * Set in onCreateView. Every lifecycle method below reads it, so none of them may run before
     * the view exists.
     */
    public FragmentVideoBinding binding;
    private VideoScrollListener scrollListener;
    public String courseId, catId, catName, hierarchy, baseCourseId;
    public ContentAdapter2 adapter;
    public boolean isPurchased = false;
    /**
     * Starts as the list parsed from the arguments and is replaced by the adapter's filteredItems
     * on each tap, so click positions always index the filtered list.
     */
    public ArrayList<ContentItem4> contentList;
    public UserCacheManager userCacheManager;
    public SharedPreferences prefs;
    public final ArrayList<ContentPageList> pageList = new ArrayList<>();
    /**
     * Parcelable from the arguments. onContentItemClick writes the up-next data into it and passes
     * it to the host activity, so taps need it to be non-null.
     */
    public CourseDetailsObject courseDetails;

    /**
     * Reused on every tap: it is cleared, then filled with up to three items that follow the
     * tapped one, and then handed to courseDetails as the up-next list.
     */
    public final ArrayList<ContentItem4> selectedItems = new ArrayList<>();
    /**
     * Recent course ids, newest first. Each tap that has up-next items pushes the current courseId
     * to the front.
     */
    public ArrayList<String> courseIdList = new ArrayList<>();
    public FirebaseAnalytics analytics;

    @Override
    public void onPositionSelected(int position) {
        // Position 0 swaps the list for the empty-state view with a "not viewed any video" message
        // and a continue button. Any other position shows the list again.
        if (position == 0) {
            binding.rvCourseContents.setVisibility(View.GONE);
            binding.nodataView.rootView.setVisibility(View.VISIBLE);
            binding.nodataView.emptyImageView.setImageResource(DrawableResources.ic_oops_icon);
            binding.nodataView.noDataText.setText(getString(StringResources.you_havnt_view_any_video));
            binding.nodataView.buttonText.setText(getString(StringResources.continue_learning));
        } else {
            binding.rvCourseContents.setVisibility(View.VISIBLE);
            binding.nodataView.rootView.setVisibility(View.GONE);
        }
    }

    public boolean isInfinity = false;
    public int bundleId;

    /**
     * Routes a tap by the item's type. For type 1, 2 and 4, an item whose price parses above zero,
     * when the course is not purchased, goes to a paywall; type 3 goes to the paywall whenever the
     * course is not purchased, whatever the price. Each paywall tap opens PaymentBaseActivity and
     * raises a stored open counter. Once that counter is above 3 and bundleId equals the stored
     * payment bundle id, the host's payment options are shown instead and the counter stops
     * rising. Any other tap opens the content or test screen.
     */
    public void onContentItemClick(int position) {
        contentList = adapter.filteredItems;
        ContentItem4 item = contentList.get(position);
        // A missing preference reads as 0, so only a bundleId of 0 would match it then.
        int paymentBundleId = prefs.getInt("payment_bundle_id", 0);

        selectedItems.clear();
        // Picks the up-next items after the tapped position. With 10 items: position 5 adds 6, 7
        // and 8; position 7 adds 8 and 9; position 8 adds 9; position 9 adds nothing.
        if (contentList.size() >= position + 4 && position <= (contentList.size() - 3)) {
            selectedItems.add(contentList.get(position + 1));
            selectedItems.add(contentList.get(position + 2));
            selectedItems.add(contentList.get(position + 3));
        } else if (contentList.size() >= position + 3) {
            selectedItems.add(contentList.get(position + 1));
            selectedItems.add(contentList.get(position + 2));
        } else if (contentList.size() >= position + 2) {
            selectedItems.add(contentList.get(position + 1));
        }

        // Every cast in this method assumes the host is SubCourseActivity__; any other host throws
        // ClassCastException here.
        courseDetails.setUpNextCourseTitle(((SubCourseActivity__) getActivity()).upNextMainCourseTitle);
        courseDetails.setUpNextInfinity(isInfinity);
        courseDetails.setUpNextCurrentBundleId(bundleId);
        courseDetails.setUpNextCourseContentList(selectedItems);

        ((SubCourseActivity__) requireActivity()).saveCourseDetails(courseDetails);

        // keep the most recent course ids, at most three, in the database
        if (courseIdList == null) {
            courseIdList = ((SubCourseActivity__) requireActivity()).courseIds;
        }
        // Only taps that have something up next, meaning any tap but the last item, update the
        // stored ids. Example: [b, a, c] with courseId a becomes [a, b, a, c], and the
        // LinkedHashSet keeps the first of each id, giving [a, b, c].
        if (selectedItems.size() > 0) {
            courseIdList.add(0, courseId);
            LinkedHashSet hashSet = new LinkedHashSet<>(courseIdList);
            courseIdList.clear();
            courseIdList.addAll(hashSet);

            List listAllShare;
            // Both branches keep the first three ids, which are the most recent. The list is
            // serialized right away, so the sublist view on older APIs is not held beyond this
            // call.
            if (courseIdList.size() > 3) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    listAllShare = courseIdList.stream().limit(3).collect(Collectors.toList());
                } else {
                    listAllShare = courseIdList.subList(0, 3);
                }
            } else {
                listAllShare = new ArrayList<>(courseIdList);
            }
            Gson gson = new Gson();
            ((SubCourseActivity__) requireActivity()).insertIntoDB("courseId_list", gson.toJson(listAllShare));
        }

        // content types
        // 1 - Content
        // 2 - Quiz
        // 3 - Dynamic test
        // 4 - Live Class
        if (item.getItemType() == 1) {
            // getPrice must parse as an int; any other text throws NumberFormatException from this
            // tap.
            if (Integer.parseInt(item.getPrice()) > 0 && !isPurchased) {
                // The paywall needs a connection; offline, the tap ends with a toast before any
                // analytics or counter change.
                if (!CommonUtil.Companion.isInternetAvailable(getActivity())) {
                    androidx.compose.foundation.text.o1.showNoInternetToast(getActivity());
                    return;
                }

                analytics.logEvent("App_unlock_content_click", null);
                // The counter is shared by every item type. Starting at 0, the first four paywall
                // taps open the payment screen and raise it to 4; from the fifth tap on, a
                // matching bundle shows the payment options instead.
                int openCount = prefs.getInt("infinityOpenCount", 0);

                if (openCount > 3 && bundleId == paymentBundleId)
                    ((SubCourseActivity__) requireActivity()).showPaymentOptions(item.getItemType(), item.getContentType());
                else {
                    CommonUtil.Companion.logPaymentClick(requireActivity(), "Paid Content");

                    Bundle bundle = new Bundle();
                    bundle.putString("courseId", baseCourseId);
                    bundle.putString("catId", catId);
                    bundle.putString("catName", catName);
                    bundle.putString("source", "Paid Content");
                    bundle.putInt("bundleId", bundleId);
                    // The id string is "did=" followed by the content id.
                    bundle.putBoolean("isInfinity", isInfinity);
                    bundle.putString("id", new StringBuilder("did=").append(item.getId()).toString());

                    // The loader text depends on content type: "p" or "t" is described as a
                    // document, "f" as a flashcard, and anything else as a video.
                    if (item.getContentType().equalsIgnoreCase("p") || item.getContentType().equalsIgnoreCase("t")) {
                        bundle.putString("loader", "Locked Document \nPart of ValmeRix Infinity Package");
                    } else if (item.getContentType().equalsIgnoreCase("f")) {
                        bundle.putString("loader", "Locked Flashcard \nPart of ValmeRix Infinity Package");
                    } else {
                        bundle.putString("loader", "Locked Video \nPart of ValmeRix Infinity Package");
                    }
                    Intent intent = new Intent(requireActivity(), PaymentBaseActivity.class);
                    intent.putExtras(bundle);
                    // Request code 200 lets the host activity pick out the payment result in its
                    // onActivityResult.
                    requireActivity().startActivityForResult(intent, 200);

                    openCount++;
                    prefs.edit().putInt("infinityOpenCount", openCount).apply();
                }
            } else {
                // taskPosition is the index of the last pageList entry whose content id matches,
                // or -1 when none does. It is passed on as the starting position.
                int taskPosition = -1;

                for (ContentPageList con : pageList) {
                    if (item.getId() == con.getConId()) {
                        taskPosition = pageList.indexOf(con);
                    }
                }
                // The item is marked viewed before any screen opens, even if the offline check
                // below then ends the tap.
                item.markViewed();

                if (item.getContentType().equalsIgnoreCase("c") || item.getContentType().equalsIgnoreCase("v")) {
                    analytics.logEvent(
                            "Course_Screen_Video_Click",
                            null
                    );
                } else if (item.getContentType().equalsIgnoreCase("f")) {
                    analytics.logEvent(
                            "Course_Screen_FlashCard_Click",
                            null
                    );
                } else {
                    analytics.logEvent(
                            "Course_Screen_Document_Click",
                            null
                    );
                }

                // Flashcards open without a connection check; every other content type needs a
                // connection.
                if (item.getContentType().equalsIgnoreCase("f")) {
                    Intent intent = new Intent(requireActivity(), FlashCardActivityNew.class);
                    intent.putExtra("content_ID", String.valueOf(item.getId()));
                    intent.putExtra("courseId", baseCourseId);
                    requireActivity().startActivity(intent);
                } else {
                    if (!CommonUtil.Companion.isInternetAvailable(getActivity())) {
                        androidx.compose.foundation.text.o1.showNoInternetToast(getActivity());
                        return;
                    }

                    Bundle bundle = new Bundle();
                    bundle.putInt("position", taskPosition);
                    // The viewer receives the whole pageList as JSON, together with the starting
                    // position, rather than only the tapped item.
                    bundle.putString("docsVideosList", new Gson().toJson(pageList));
                    bundle.putLong("conId", item.getId());
                    bundle.putBoolean("isCalledFromCourse", true);
                    bundle.putString("contentType", item.getContentType());
                    bundle.putString("videoUrl", item.getVideoUrl());
                    bundle.putString("cntTitle", item.getTitle());
                    bundle.putString("hierarchy", hierarchy);
                    bundle.putString("click_src", "SubCourse Doc Screen");
                    bundle.putString("click_src_name", "Course");
                    bundle.putString("catName", catName);
                    bundle.putInt("bundleId", bundleId);

                    bundle.putInt("sourceType", 2);
                    bundle.putString("sourceId", courseId);
                    bundle.putString("baseCourseId", baseCourseId);

                    // The icon link prefers the video URL and falls back to the item's icon link
                    // when the URL is null or empty.
                    if (TextUtils.isEmpty(item.getVideoUrl()))
                        bundle.putString("content_icon_link", item.getIconLink());
                    else
                        bundle.putString("content_icon_link", item.getVideoUrl());

                    Intent intent = new Intent(requireActivity(), DocViewerActivity.class);
                    // DocViewerActivity is the default. Only types "c" and "v" switch the target,
                    // and the bundle is attached after that choice.
                    if (item.getContentType().equalsIgnoreCase("c")
                            || item.getContentType().equalsIgnoreCase("v")) {
                        // videos and courses open in ContentDisplayActivity
                        intent = new Intent(requireActivity(), ContentDisplayActivity.class);
                    }
                    intent.putExtras(bundle);

                    requireActivity().startActivity(intent);

                    CommonUtil.Companion.logContentOpen(requireContext(), "SubCourse Doc Screen", item.getContentType());
                }
            }
        } else if (item.getItemType() == 2) {
            if (Integer.parseInt(item.getPrice()) > 0 && !isPurchased) {
                int openCount = prefs.getInt("infinityOpenCount", 0);

                if (openCount > 3 && bundleId == paymentBundleId) {
                    ((SubCourseActivity__) requireActivity()).showPaymentOptions(item.getItemType(), item.getContentType());
                } else {
                    CommonUtil.Companion.logPaymentClick(requireActivity(), "Paid Test");

                    Bundle bundle = new Bundle();
                    bundle.putString("courseId", baseCourseId);
                    bundle.putString("catId", catId);
                    bundle.putString("catName", catName);
                    bundle.putString("source", "Paid Test");
                    bundle.putString("loader", "Locked Test \nPart of ValmeRix Infinity Package");
                    bundle.putInt("bundleId", bundleId);
                    bundle.putBoolean("isInfinity", isInfinity);
                    // Tests are identified to the payment screen by "qid=" followed by the quiz
                    // id, unlike content, which uses the content id.
                    bundle.putString("id", new StringBuilder("qid=").append(item.getQuizId()).toString());

                    Intent intent = new Intent(requireActivity(), PaymentBaseActivity.class);
                    intent.putExtras(bundle);
                    requireActivity().startActivityForResult(intent, 200);

                    openCount++;
                    prefs.edit().putInt("infinityOpenCount", openCount).apply();
                }
            } else {

                // The event is tagged as a practice test only when the practice flag is set and
                // the duration string equals that exact value. Otherwise it counts as a one-time
                // test.
                if (item.isPracticeTest() && item.getDuration().equals("518400")) {
                    analytics.logEvent(
                            "Course_Screen_Prctice_Test_Click",
                            null
                    );
                } else {
                    analytics.logEvent(
                            "Course_Screen_OneTime_Test_Click",
                            null
                    );
                }

                int taskPosition = -1;

                // Entries are matched by quiz id when the item has one, and by content id
                // otherwise. The last match wins, and -1 means no match.
                for (ContentPageList test : pageList) {
                    if (!TextUtils.isEmpty(item.getQuizId())) {
                        if (item.getQuizId().equalsIgnoreCase(test.getQuizId())) {
                            taskPosition = pageList.indexOf(test);
                        }
                    } else {
                        if (item.getId() == test.getConId()) {
                            taskPosition = pageList.indexOf(test);
                        }
                    }
                }
                // Tests already attempted, and practice tests, go to the host's attempt-again
                // sheet instead of the instructions screen. logTestOpen below runs in both cases.
                if (item.isAttempted() || item.isPracticeTest()) {
                    ((SubCourseActivity__) requireActivity()).showAttemptAgainSheet(item);
                } else {
                    Intent intent = new Intent(requireActivity(), TestInstructionsActivity.class);
                    intent.putExtra("quizId", item.getQuizId());
                    intent.putExtra("quizGuid", "");
                    intent.putExtra("courseId", baseCourseId);
                    intent.putExtra("subCourseId", courseId);
                    intent.putExtra("docsVideosList", new Gson().toJson(pageList));
                    intent.putExtra("position", taskPosition);

                    intent.putExtra("sourceType", 2);
                    intent.putExtra("sourceId", courseId);

                    requireActivity().startActivity(intent);
                }
                CommonUtil.Companion.logTestOpen(requireContext(), requireActivity().getClass().getSimpleName());
            }
        } else if (item.getItemType() == 3) {
            // Dynamic tests have no price check: any user without a purchase gets the paywall
            // path, and the click event is logged on both paths.
            if (!isPurchased) {
                int openCount = prefs.getInt("infinityOpenCount", 0);
                Bundle bundle1 = new Bundle();
                bundle1.putString("Type", item.getContentType());
                analytics.logEvent(
                        "SubCourseScr_content_dynamic_test_click",
                        bundle1
                );

                if (openCount > 3 && bundleId == paymentBundleId)
                    ((SubCourseActivity__) requireActivity()).showPaymentOptions(item.getItemType(), item.getContentType());
                else {
                    CommonUtil.Companion.logPaymentClick(requireActivity(), "Paid Test");

                    Bundle bundle = new Bundle();
                    bundle.putString("courseId", baseCourseId);
                    bundle.putString("catId", catId);
                    bundle.putString("catName", catName);
                    bundle.putString("source", "Paid Test");
                    bundle.putString("loader", "Locked Dynamic Test \nPart of ValmeRix Infinity Package");
                    bundle.putInt("bundleId", bundleId);
                    bundle.putBoolean("isInfinity", isInfinity);
                    bundle.putString("id", new StringBuilder("qid=").append(item.getQuizId()).toString());

                    Intent intent = new Intent(requireActivity(), PaymentBaseActivity.class);
                    intent.putExtras(bundle);
                    requireActivity().startActivityForResult(intent, 200);

                    openCount++;
                    prefs.edit().putInt("infinityOpenCount", openCount).apply();
                }
            } else {
                // Difficulty maps Easy to 1, Medium to 2 and Hard to 3, matched case-sensitively;
                // any other content type leaves level 0.
                int quesLevel = 0;
                switch (item.getContentType()) {
                    case "Medium":
                        quesLevel = 2;
                        break;
                    case "Easy":
                        quesLevel = 1;
                        break;
                    case "Hard":
                        quesLevel = 3;
                        break;
                }
                Bundle bundle1 = new Bundle();
                bundle1.putString("Type", item.getContentType());
                analytics.logEvent(
                        "SubCourseScr_content_dynamic_test_click",
                        bundle1
                );

                Intent intent = new Intent(requireActivity(), TestActivity.class);
                intent.putExtra("courseId", baseCourseId);
                intent.putExtra("subCourseId", courseId);
                // getQuestionCount must parse as an int, or this tap throws before the test opens.
                intent.putExtra("count", Integer.parseInt(item.getQuestionCount()));
                intent.putExtra("name", hierarchy);
                intent.putExtra("quesLevel", quesLevel);
                requireActivity().startActivity(intent);
            }
        } else if (item.getItemType() == 4) {
            // Live classes use the same paywall rules as content, including the "did=" id built
            // from the content id.
            if (Integer.parseInt(item.getPrice()) > 0 && !isPurchased) {
                int openCount = prefs.getInt("infinityOpenCount", 0);

                if (openCount > 3 && bundleId == paymentBundleId)
                    ((SubCourseActivity__) requireActivity()).showPaymentOptions(item.getItemType(), item.getContentType());
                else {
                    CommonUtil.Companion.logPaymentClick(requireActivity(), "Paid Content");

                    Bundle bundle = new Bundle();
                    bundle.putString("courseId", baseCourseId);
                    bundle.putString("catId", catId);
                    bundle.putString("catName", catName);
                    bundle.putString("source", "Paid Content");
                    bundle.putInt("bundleId", bundleId);
                    bundle.putBoolean("isInfinity", isInfinity);
                    bundle.putString("id", new StringBuilder("did=").append(item.getId()).toString());
                    bundle.putString("loader", "Locked Live class \nPart of ValmeRix Infinity Package");

                    Intent intent = new Intent(requireActivity(), PaymentBaseActivity.class);
                    intent.putExtras(bundle);
                    requireActivity().startActivityForResult(intent, 200);

                    openCount++;
                    prefs.edit().putInt("infinityOpenCount", openCount).apply();
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentVideoBinding.inflate(getLayoutInflater());
        userCacheManager = new UserCacheManager(getActivity());
        prefs = PreferenceManager.getDefaultSharedPreferences(requireActivity());

        if (getArguments() != null) {
            courseId = getArguments().getString("courseId", "");
            baseCourseId = getArguments().getString("baseCourseId", "");
            catId = getArguments().getString("catId", "");
            catName = getArguments().getString("catName", "");
            hierarchy = getArguments().getString("hierarchy", "");
            isInfinity = getArguments().getBoolean("isInfinity", false);
            bundleId = getArguments().getInt("bundleId");

            // May be null if the argument is missing, and onContentItemClick writes to it without
            // a check.
            courseDetails = getArguments().getParcelable("courseDetailsObject");

        }
        // The course counts as purchased when the cached user is paid and any purchased course id,
        // written as a string, equals courseId or baseCourseId. For example, id 42 matches "42".
        if (userCacheManager.getUserData() != null) {
            ArrayList<String> list = new ArrayList<>();
            // programs
            if(userCacheManager.isPaidUser()){
                List<CategoryItem> categoryList = userCacheManager.getUserData().getPurchasedCourses();
                for (int i = 0; i < categoryList.size(); i++) {
                    if (String.valueOf(categoryList.get(i).getCourseId()).equals(courseId) || String.valueOf(categoryList.get(i).getCourseId()).equals(baseCourseId)){
                        isPurchased = true;
                        break;
                    }
                }
            }
        }

        int bundleId = getArguments().getInt("bundleId");
        boolean isInfinity = getArguments().getBoolean("isInfinity", false);

        analytics = FirebaseAnalytics.getInstance(getActivity());
        Gson gson = new Gson();
        ArrayList<ContentItem4> contentItems = new ArrayList<>();
        // "[]" is used when the argument is missing, so the parse gives an empty list rather than
        // failing.
        String emptyJson = gson.toJson(contentItems);
        contentList = gson.fromJson(getArguments().getString("course_content", emptyJson), new TypeToken<ArrayList<ContentItem4>>() {
        }.getType());

        // With no items the adapter stays null; the receiver and the listener setup below check
        // for null for that reason.
        if (contentList != null && contentList.size() != 0) {
            binding.rvCourseContents.setVisibility(View.VISIBLE);
            adapter = new ContentAdapter2(isPurchased, requireActivity(), contentList, new ItemClickListener() {
                @Override
                public void onItemClick(int position, View v) {
                    onContentItemClick(position);
                }
            });
            binding.rvCourseContents.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.rvCourseContents.setAdapter(adapter);
        } else {
            binding.rvCourseContents.setVisibility(View.GONE);
        }
        if (getActivity() != null) {
            // Registered here and unregistered in onDestroyView, so it lives exactly as long as
            // the view.
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(
                    purchaseReceiver,
                    new IntentFilter("content_purchased")
            );
        }
        if (getActivity() != null) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
            String monthCost = prefs.getString("per_month_cost", "99");
            String currency = prefs.getString("total_emoney_currency", "\u20b9");

        }
        // Created here but attached only in onStart and detached in onStop, so it receives scroll
        // events only while the fragment is started.
        scrollListener = new VideoScrollListener(this);
        binding.nodataView.rootView.setVisibility(View.GONE);
        if (adapter != null) {
            // This makes onPositionSelected receive the adapter's position callbacks.
            adapter.listener = this;
        }

        binding.tvViewed.setOnClickListener(new DispatchClickListener2(this, 8));
        binding.tvNotViewed.setOnClickListener(new ClickRouter(this, 5));

        // The empty-state button acts as a tap on tvNotViewed and reuses that tab's handler.
        binding.nodataView.buttonText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.tvNotViewed.performClick();
            }
        });
        return binding.getRoot();
    }

    /**
     * Any "content_purchased" broadcast redraws every row; it is a no-op when no adapter was
     * built.
     */
    public final BroadcastReceiver purchaseReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        binding.mScroll.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    @Override
    public void onStop() {
        // Removed before super.onStop so the listener is detached while the binding still holds
        // the scroll view.
        binding.mScroll.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        if (getActivity() != null) {
            // Mirrors the registration in onCreateView; both use the activity's
            // LocalBroadcastManager.
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(purchaseReceiver); // Unregister
        }
        super.onDestroyView();
    }

    public boolean isDirty = false;

    @Override
    public void onResume() {
        super.onResume();
        // With no items there is nothing to group, so the header is hidden and the chapter scan is
        // skipped.
        if (contentList == null || contentList.isEmpty()) {
            binding.llHeader.setVisibility(View.GONE);
            return;
        }
        String name = contentList.get(0).getChapterName();
        boolean hasMultipleChapters = false;

        // The scan stops at the first chapter name that differs, ignoring case, from the first
        // item's. For example, ["A", "a", "B"] shows the header, while ["A", "a"] hides it.
        for (int i = 1; i < contentList.size(); i++) {
            if (!contentList.get(i).getChapterName().equalsIgnoreCase(name)) {
                hasMultipleChapters = true;
                break;
            }
        }
        if (hasMultipleChapters) {
            binding.llHeader.setVisibility(View.VISIBLE);
        } else {
            binding.llHeader.setVisibility(View.GONE);
        }
    }
}
