/*
 * Shows a course section's content and tests in a list and sends each tap to a payment screen, the
 * host's payment options, a viewer, a flashcard screen, a test instructions screen or a test
 * screen. onCreateView reads the arguments and sets hasActiveSubscription from the cached user's
 * purchased courses. It then parses the JSON content list into the adapter, wires the click
 * listeners and may start a question-count request. Row taps reach onContentClick, which first
 * saves up-next items and recent course ids through the host, then branches on item type and
 * subscription. Locked paths share the "infinityOpenCount" preference with openDynamicTest.
 */
package com.valmerix.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valmerix.R;
import com.valmerix.activity.ContentDisplayActivity;
import com.valmerix.activity.DocViewerActivity;
import com.valmerix.activity.PaymentBaseActivity;
import com.valmerix.activity.SubCourseActivity__;
import com.valmerix.activity.TestActivity;
import com.valmerix.activity.TestInstructionsActivity;
import com.valmerix.adapter.ContentAdapter2;
import com.valmerix.callback.PositionCallback;
import com.valmerix.databinding.DynamicTestBottomSheetBinding;
import com.valmerix.databinding.FragmentTestBinding;
import com.valmerix.datamodels.ContentItem4;
import com.valmerix.datamodels.CourseDetailsObject;
import com.valmerix.datamodels.QuestionTypeCount;
import com.valmerix.datamodels.contentPage.ContentPageList;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.ui.FlashCardActivityNew;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import retrofit2.Call;

/**
 * Implements PositionCallback so the adapter and the two tab buttons can switch between the list
 * and the empty-state view through onPositionSelected.
 */
public class TestFragment extends Fragment implements PositionCallback {
    /**
     * Question level sent for dynamic tests whose content type is not Easy, Medium or Hard.
     */
    public static final int ZERO_VALUE = 0;
    public FragmentTestBinding binding;
    private TestScrollListener scrollListener;

    /**
     * Filled from the arguments in onCreateView; each defaults to an empty string when its key is
     * absent.
     */
    public String courseId, baseCourseId, catId, catName, hierarchy;
    /**
     * Stays 0 when the arguments lack it, because getInt returns 0. It is compared with the saved
     * "payment_bundle_id" to choose between the payment screen and the host's payment options.
     */
    public int bundleId = 0;
    public DynamicTestBottomSheet dynamicDialog;
    public FragmentActivity activity;
    /**
     * Set to true only when the cached user is subscribed and some purchased course id equals
     * courseId or baseCourseId; it is decided once, in onCreateView.
     */
    public boolean hasActiveSubscription = false;
    /**
     * Starts as the parsed argument list and is replaced by the adapter's filtered list on each
     * row tap, so onResume later scans whichever list was tapped last.
     */
    public ArrayList<ContentItem4> contentList;
    /**
     * Rebuilt on every row tap with up to three following items, then handed to courseDetails as
     * the up-next list.
     */
    public final ArrayList<ContentItem4> unlockedContents = new ArrayList<>();
    public HashMap<Integer, ContentItem4> contentMap;
    public UserCacheManager userCache;
    public SharedPreferences preferences;
    /**
     * Recent course ids, with the current one first and no duplicates; onContentClick stores the
     * first three as JSON.
     */
    public ArrayList<String> courseIdList = new ArrayList<>();
    /**
     * Searched by content id or quiz id to find the tapped item's index, and serialized as JSON
     * into the viewer and test instruction intents.
     */
    public final ArrayList<ContentPageList> contentPages = new ArrayList<>();
    /**
     * Parcelable taken from the arguments; onContentClick writes up-next data into it, so it must
     * be non-null by then.
     */
    public CourseDetailsObject courseDetails;
    public ArrayList contentIds;
    public boolean isInfinity;
    public ContentAdapter2 adapter;
    public FirebaseAnalytics analytics;
    public boolean isProcessed = false;

    public TestFragment() {
    }

    /**
     * Handles a dynamic test tap for the given fragment with the same steps as the item type 3
     * branch of onContentClick. For an unsubscribed user it shows the host's payment options past
     * 3 opens with a matching bundle; otherwise, if online, it opens the payment screen and stores
     * the count plus one. For a subscribed user it maps Easy, Medium and Hard to levels 1, 2 and
     * 3, or 0 otherwise, and starts the test screen.
     */
    public static void openDynamicTest(TestFragment fragment, ContentItem4 item) {
        int questionLevel = 0;
        if (!fragment.hasActiveSubscription) {
            int bundleId2 = fragment.preferences.getInt("payment_bundle_id", 0);
            int openCount = fragment.preferences.getInt("infinityOpenCount", 0);
            Bundle bundle = new Bundle();
            bundle.putString("Type", item.getContentType());
            // The event is logged before the gate, so every unsubscribed tap is counted, including
            // offline ones and those that end in payment options.
            fragment.analytics.logEvent("SubCourseScr_content_dynamic_test_click", bundle);
            // Example: a stored count of 4 with matching bundle ids goes to payment options. A
            // count of 3, or any count with a different bundle id, falls through to the network
            // check.
            if (openCount > 3 && fragment.bundleId == bundleId2) {
                ((SubCourseActivity__) fragment.requireActivity()).showPaymentOptions(item.getItemType(), item.getContentType());
            } else if (!CommonUtil.Companion.isNetworkAvailable(fragment.activity)) {
                androidx.compose.foundation.text.o1.showNoInternetToast(fragment.activity);
            } else {
                CommonUtil.Companion.logPaymentSource(fragment.requireActivity(), "Paid Test");
                Bundle paymentBundle = new Bundle();
                paymentBundle.putString("courseId", fragment.baseCourseId);
                paymentBundle.putString("catId", fragment.catId);
                paymentBundle.putString("catName", fragment.catName);
                paymentBundle.putString("source", "Paid Test");
                paymentBundle.putString("loader", "Locked Dynamic Test \nPart of Learnova Infinity Package");
                paymentBundle.putInt("bundleId", fragment.bundleId);
                paymentBundle.putBoolean("isInfinity", fragment.isInfinity);
                paymentBundle.putString("id", "qid=" + item.getQuizId());
                Intent intent = new Intent(fragment.requireActivity(), PaymentBaseActivity.class);
                intent.putExtras(paymentBundle);
                // Started from the host activity with request code 200, so any result is delivered
                // to the activity, not to this fragment.
                fragment.requireActivity().startActivityForResult(intent, 200);
                // The counter rises only when the payment screen is actually launched, not on the
                // offline path or the payment-options path.
                openCount++;
                fragment.preferences.edit().putInt("infinityOpenCount", openCount).apply();
            }
        } else {
            // A null content type would throw here, because a switch on a String dereferences it;
            // an unknown string keeps level 0.
            switch (item.getContentType()) {
                case "Medium":
                    questionLevel = 2;
                    break;
                case "Easy":
                    questionLevel = 1;
                    break;
                case "Hard":
                    questionLevel = 3;
                    break;
                default:
                    break;
            }
            Bundle bundle = new Bundle();
            bundle.putString("Type", item.getContentType());
            fragment.analytics.logEvent("SubCourseScr_content_dynamic_test_click", bundle);
            Intent intent = new Intent(fragment.requireActivity(), TestActivity.class);
            intent.putExtra("courseId", fragment.baseCourseId);
            intent.putExtra("subCourseId", fragment.courseId);
            // The question count must be a numeric string, or parseInt throws
            // NumberFormatException.
            intent.putExtra("count", Integer.parseInt(item.getQuestionCount()));
            intent.putExtra("name", fragment.hierarchy);
            intent.putExtra("quesLevel", questionLevel);
            fragment.requireActivity().startActivity(intent);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated with a null parent; the root returned at the end is attached by the fragment
        // manager.
        binding = FragmentTestBinding.bind(getLayoutInflater().inflate(R.layout.fragment_test, null, false));
        // Kept in a field because the click listeners and openDynamicTest read fragment.activity.
        activity = getActivity();

        RelativeLayout rootLayout = binding.getRoot();

        // Nested scrolling is turned off so the list moves with the outer scroll view, mScroll,
        // whose scroll changes TestScrollListener observes.
        binding.rvCourseContents.setNestedScrollingEnabled(false);

        userCache = new UserCacheManager(activity);
        // The default shared preferences hold the open counters and the saved payment bundle id
        // that the click paths read.
        preferences = PreferenceManager.getDefaultSharedPreferences(requireActivity());
        String token = new UserCacheManager(getActivity()).getToken();

        new BottomSheetDialog(activity);

        userCache.isSubscribed();

        DynamicTestBottomSheetBinding.inflate(activity.getLayoutInflater());

        analytics = FirebaseAnalytics.getInstance(activity);


        // Without arguments these fields stay unset, but the content-list parse below calls
        // getArguments() without this check, so arguments are required.
        if (getArguments() != null) {
            courseId = getArguments().getString("courseId", "");
            baseCourseId = getArguments().getString("baseCourseId", "");
            catId = getArguments().getString("catId", "");
            catName = getArguments().getString("catName", "");
            hierarchy = getArguments().getString("hierarchy", "");
            bundleId = getArguments().getInt("bundleId");
            isInfinity = getArguments().getBoolean("isInfinity", false);
            courseDetails = getArguments().getParcelable("courseDetailsObject");
        }


        // Purchased course ids are compared as strings against either the sub-course id or the
        // base course id, and the loop stops at the first match.
        if (userCache.getUserData() != null) {
            if (userCache.isSubscribed()) {
                for (int i = 0; i < userCache.getUserData().getPurchasedCourses().size(); i++) {
                    if (String.valueOf(userCache.getUserData().getPurchasedCourses().get(i).getCourseId()).equals(courseId) || String.valueOf(userCache.getUserData().getPurchasedCourses().get(i).getCourseId()).equals(baseCourseId)) {
                        hasActiveSubscription = true;
                        break;
                    }
                }
            }
        }


        Gson gson = new Gson();
        // When "course_content" is missing, the JSON of an empty list is parsed instead, which
        // gives an empty list and takes the hidden-list branch below.
        String emptyListJson = gson.toJson(new ArrayList<>());
        contentList = gson.fromJson(getArguments().getString("course_content", emptyListJson), new TypeToken<ArrayList<ContentItem4>>() {
        }.getType());

        // A null or empty result hides both the list and the personal practice card.
        if (contentList != null && contentList.size() != 0) {
            binding.rvCourseContents.setVisibility(View.VISIBLE);
            // Row taps come back as a position, which onContentClick resolves against the
            // adapter's filtered list.
            adapter = new ContentAdapter2(hasActiveSubscription, requireActivity(), contentList, (position, view1) -> onContentClick(position));

            // After a 10 ms delay, the personal practice card is shown only when the adapter
            // reports at least 10 questions and the feature is enabled; for example, 9 questions
            // keeps it hidden.
            new Handler().postDelayed(() -> {
                if (adapter.totalQuestions >= 10 && CommonUtil.isPersonalPracticeEnabled(getActivity())) {
                    binding.cvPersonalPractice.setVisibility(View.VISIBLE);
                } else {
                    binding.cvPersonalPractice.setVisibility(View.GONE);
                }
            }, 10);

            binding.rvCourseContents.setLayoutManager(new LinearLayoutManager(getActivity()));

            // Quiz ids of all items, in list order.
            contentIds = new ArrayList<>();
            for (ContentItem4 item : contentList) {
                contentIds.add(item.getQuizId());
            }

            binding.rvCourseContents.setAdapter(adapter);
        } else {
            binding.rvCourseContents.setVisibility(View.GONE);
            binding.cvPersonalPractice.setVisibility(View.GONE);
        }

        // Unsubscribed users with cached user data first trigger a server request for their
        // dynamic test count, handled by PracticeStatsResolver2. Everyone else opens the dynamic
        // test sheet directly.
        binding.dynamicTest.secondView.setOnClickListener(v -> {
            if (isAdded()) {
                FirebaseAnalytics.getInstance(activity).logEvent("SubCourseScr_testsTab_dynamic_test_click", null);
                if (userCache.getUserData() != null && !userCache.isSubscribed()) {
                    CommonParams.Builder builder = new CommonParams.Builder();
                    builder.addIfNotNull(userCache.getUserData().getToken(), "token");
                    builder.addIfNotNull("YOUR_API_KEY", "apiKey");
                    CommonParams params = new CommonParams(builder);
                    RestClient.getNewApiInterface().getUserDynamicTestCount(params.getMap())
                            .enqueue(new PracticeStatsResolver2(TestFragment.this, activity, params.toString()));
                } else {
                    showDynamicDialog();
                }
            }
        });

        // Registered here and unregistered in onDestroyView, so purchase broadcasts refresh the
        // adapter only while this view exists.
        if (getActivity() != null) {
            LocalBroadcastManager.getInstance(
                    getActivity()).registerReceiver(purchaseReceiver,
                    new IntentFilter("content_purchased")
            );
        }
        if (getActivity() != null) {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getActivity());
            pref.getString("per_month_cost", "99");
            pref.getString("total_emoney_currency", "₹");
        }

        // Created here, before onStart attaches it to the scroll view; onStop detaches it.
        scrollListener = new TestScrollListener(this);

        binding.nodataView.noDataLayout.setVisibility(View.GONE);

        // The adapter reports position selections back to this fragment.
        if (adapter != null) {
            adapter.listener = TestFragment.this;
        }
        // Both tab buttons pass a non-zero position, which onPositionSelected treats as "show the
        // list and hide the empty state".
        binding.tvAttempted.setOnClickListener(v -> {
            int currentItem = 2;
            onPositionSelected(currentItem);
        });

        binding.tvNotAttempted.setOnClickListener(v -> {
            int currentItem = 1;
            onPositionSelected(currentItem);
        });

        // The empty-state button acts like the not-attempted tab: it passes 1 and so shows the
        // list again.
        binding.nodataView.buttonText.setOnClickListener(v -> {
            binding.tvNotAttempted.performClick();
        });

        // Read once per view creation, so the listener holds this value and does not see later
        // changes to the preference.
        int practiceOpenCount = preferences.getInt("practiceOpenCount", 0);
        binding.practiceRevise.contentView.setOnClickListener(new PracticeTestClickListener(this, new int[]{practiceOpenCount}));

        contentMap = new HashMap<>();

        String categoryId = courseId;
        // The question-count request is sent only when a token is stored. The three difficulty
        // views are hidden first, and QuestionsCountResolver handles the response.
        if (!TextUtils.isEmpty(token)) {
            CommonParams.Builder builder = new CommonParams.Builder();
            builder.addIfNotNull(token, "token");
            builder.addIfNotNull("YOUR_API_KEY", "apiKey");
            builder.addIfNotNull(categoryId, "subCourseId");
            final CommonParams params = new CommonParams(builder);
            binding.easyMediumHard.secondaryText.setVisibility(View.GONE);
            binding.easyMediumHard.easyImage.setVisibility(View.GONE);
            binding.easyMediumHard.mediumImage.setVisibility(View.GONE);
            Call<QuestionTypeCount> call1 = RestClient.getNewApiInterface().getQuestionTypeCount(params.getMap());
            call1.enqueue(new QuestionsCountResolver(TestFragment.this, getActivity(), params.toString()));
        }

        // Shows the hierarchy argument as the section title.
        binding.title.secondText.setText(hierarchy);
        return rootLayout;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with onStop, so the scroll listener is attached only while the fragment is
        // started.
        binding.mScroll.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    @Override
    public void onStop() {
        binding.mScroll.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Mirrors the registration in onCreateView; both are skipped when there is no activity.
        if (getActivity() != null) {
            LocalBroadcastManager.getInstance(
                    getActivity()).unregisterReceiver(purchaseReceiver);
        }
        super.onDestroyView();
    }

    @Override
    public void onPositionSelected(int currentItem) {
        switch (currentItem) {
            case 0:
                binding.rvCourseContents.setVisibility(View.GONE);
                binding.nodataView.noDataLayout.setVisibility(View.VISIBLE);
                binding.nodataView.emptyImageView.setImageResource(R.drawable.ic_oops_icon);
                binding.nodataView.noDataText.setText(getString(R.string.you_havnt_attempted_tests));
                binding.nodataView.buttonText.setText(getString(R.string.continue_learning));
                break;
            default:
                binding.rvCourseContents.setVisibility(View.VISIBLE);
                binding.nodataView.noDataLayout.setVisibility(View.GONE);
                break;
        }
    }

    public void showDynamicDialog() {
        // The sheet is built before the guard. It is shown only while the fragment is added and
        // its activity is neither finishing nor destroyed, because the child fragment manager
        // needs an attached fragment.
        dynamicDialog = new DynamicTestBottomSheet("", "", "", courseId, false);
        if (activity.isFinishing() || !isAdded() || activity.isDestroyed())
            return;
        dynamicDialog.show(getChildFragmentManager(), "DynamicDialog");
    }

    @Override
    public void onResume() {
        super.onResume();
        // A missing or empty list hides the header and skips the scan.
        if (contentList == null || contentList.isEmpty()) {
            binding.llHeader.setVisibility(View.GONE);
            return;
        }
        // The header appears only when items differ in isFree. Example: free, free, paid sets the
        // flag at index 2, while all-free or all-paid lists keep it hidden.
        boolean isOverallFree = contentList.get(0).isFree();

        boolean flag = false;

        for (int i = 1; i < contentList.size(); i++) {
            if (contentList.get(i).isFree() != isOverallFree) {
                flag = true;
                break;
            }
        }

        if (flag)
            binding.llHeader.setVisibility(View.VISIBLE);
        else
            binding.llHeader.setVisibility(View.GONE);
    }


    /**
     * Handles a tap on row pos. It first queues up-next items and stores recent course ids through
     * the host, then branches on item type: 1 content, 2 test, 3 dynamic test, 4 live class. The
     * host must be a SubCourseActivity__ and courseDetails must be non-null.
     */
    public void onContentClick(int pos) {
        final ContentItem4 item;
        // pos refers to the adapter's filtered list, so contentList is replaced by that list
        // before indexing.
        contentList = adapter.filteredItems;
        item = contentList.get(pos);
        // Saved payment bundle id; together with the open counter it decides between the payment
        // screen and the host's payment options.
        final int bundleId2 = preferences.getInt("payment_bundle_id", 0);
        // Queue the following items as up-next content
        unlockedContents.clear();
        // Up to three following rows are queued. With 10 rows and pos 2, rows 3, 4 and 5 are taken
        // unless a row is a practice test. With 5 rows and pos 2, rows 3 and 4 are taken unless
        // they are item type 3. With 4 rows and pos 2, only row 3 is taken, and the last row
        // queues nothing.
        if (contentList.size() >= pos + 4 && pos <= contentList.size() - 3) {
            if (!contentList.get(pos + 1).isPracticeTest()) {
                unlockedContents.add(contentList.get(pos + 1));
            }
            if (!contentList.get(pos + 2).isPracticeTest()) {
                unlockedContents.add(contentList.get(pos + 2));
            }
            if (!contentList.get(pos + 3).isPracticeTest()) {
                unlockedContents.add(contentList.get(pos + 3));
            }
        } else if (contentList.size() >= pos + 3) {
            if (contentList.get(pos + 1).getItemType() != 3) {
                unlockedContents.add(contentList.get(pos + 1));
            }
            if (contentList.get(pos + 2).getItemType() != 3) {
                unlockedContents.add(contentList.get(pos + 2));
            }
        } else if (contentList.size() >= pos + 2) {
            if (contentList.get(pos + 1).getItemType() != 3) {
                unlockedContents.add(contentList.get(pos + 1));
            }
        }

        // Up-next data is written into courseDetails and saved through the host before any
        // navigation happens.
        courseDetails.setUpNextCourseTitle(((SubCourseActivity__) getActivity()).upNextMainCourseTitle);

        courseDetails.setUpNextInfinity(isInfinity);
        courseDetails.setUpNextCurrentBundleId(bundleId);
        courseDetails.setUpNextCourseContentList(unlockedContents);

        ((SubCourseActivity__) requireActivity()).saveCourseDetails(courseDetails);

        // Falls back to the host's course ids only when the list is null.
        if (courseIdList == null) {
            courseIdList = ((SubCourseActivity__) requireActivity()).courseIds;
        }

        // Recent ids are updated only when there is an up-next item. Putting courseId first and
        // passing the list through a LinkedHashSet keeps first occurrences. For example, [B, A, C,
        // D] with courseId A becomes [A, B, C, D], and [A, B, C] is stored under "courseId_list".
        if (unlockedContents.size() > 0) {
            courseIdList.add(0, courseId);
            Set<String> s = new LinkedHashSet<>(courseIdList);
            courseIdList.clear();
            courseIdList.addAll(s);

            List<String> newList = new ArrayList<>();
            if (courseIdList.size() > 3) {
                // Streams need API 24, so older devices take the same first three ids through
                // subList.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    newList = courseIdList.stream().limit(3).collect(Collectors.toList());
                } else {
                    newList = courseIdList.subList(0, 3);
                }

            } else {
                newList = new ArrayList<>(courseIdList);
            }

            String courseId_list = new Gson().toJson(newList);
            ((SubCourseActivity__) requireActivity()).insertIntoDB("courseId_list", courseId_list);
        }

        // Type 1 content is locked when paidContent parses above 0 and the user has no
        // subscription; paidContent must be numeric or parseInt throws.
        if (item.getItemType() == 1) {
            if (Integer.parseInt(item.getPaidContent()) > 0 && !hasActiveSubscription) {
                // Logged before the gate, so offline taps and taps that end in payment options are
                // counted too.
                analytics.logEvent("App_unlock_content_click", null);
                int openCount = preferences.getInt("infinityOpenCount", 0);
                // Same gate as openDynamicTest. Unlike the test paths, this payment screen is
                // started without a request code.
                if (openCount > 3 && bundleId == bundleId2) {
                    ((SubCourseActivity__) requireActivity()).showPaymentOptions(item.getItemType(), item.getContentType());
                } else {
                    if (!CommonUtil.Companion.isNetworkAvailable(getActivity())) {
                        androidx.compose.foundation.text.o1.showNoInternetToast(getActivity());
                        return;
                    }
                    CommonUtil.Companion.logPaymentSource(requireActivity(), "Paid Content");
                    Bundle bundle = new Bundle();
                    bundle.putString("courseId", baseCourseId);
                    bundle.putString("catId", catId);
                    bundle.putString("catName", catName);
                    bundle.putString("source", "Paid Content");
                    bundle.putInt("bundleId", bundleId);
                    bundle.putBoolean("isInfinity", isInfinity);
                    bundle.putString("id", "did=" + item.getContentId());
                    // The loader text depends on content type: p or t is a document, f is a
                    // flashcard, and anything else is a video.
                    if (item.getContentType().equalsIgnoreCase("p") || item.getContentType().equalsIgnoreCase("t"))
                        bundle.putString("loader", "Locked Document \nPart of Learnova Infinity Package");
                    else if (item.getContentType().equalsIgnoreCase("f"))
                        bundle.putString("loader", "Locked Flashcard \nPart of Learnova Infinity Package");
                    else
                        bundle.putString("loader", "Locked Video \nPart of Learnova Infinity Package");
                    Intent intent = new Intent(requireActivity(), PaymentBaseActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    openCount++;
                    // The counter is stored only after the payment screen has been started.
                    preferences.edit().putInt("infinityOpenCount", openCount).apply();
                }
            } else {
                // pos2 stays -1 when no page shares the content id; with several matches, the last
                // one found sets it.
                int pos2 = -1;
                for (ContentPageList item2 : contentPages) {
                    if (item.getContentId() == item2.getContentId()) {
                        pos2 = contentPages.indexOf(item2);
                    }
                }
                item.toContentPageList();

                if (item.getContentType().equalsIgnoreCase("c") || item.getContentType().equalsIgnoreCase("v"))
                    analytics.logEvent("Course_Screen_Video_Click", null);
                else if (item.getContentType().equalsIgnoreCase("f"))
                    analytics.logEvent("Course_Screen_FlashCard_Click", null);
                else
                    analytics.logEvent("Course_Screen_Document_Click", null);

                // Flashcards open without a network check; other types need a connection. v or c
                // opens ContentDisplayActivity, and every other type opens DocViewerActivity.
                if (item.getContentType().equalsIgnoreCase("f")) {
                    Intent intent = new Intent(requireActivity(), FlashCardActivityNew.class);
                    intent.putExtra("content_ID", String.valueOf(item.getContentId()));
                    intent.putExtra("courseId", baseCourseId);
                    requireActivity().startActivity(intent);
                } else {
                    if (!CommonUtil.Companion.isNetworkAvailable(getActivity())) {
                        androidx.compose.foundation.text.o1.showNoInternetToast(getActivity());
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", pos2);
                    bundle.putString("docsVideosList", new Gson().toJson(contentPages));
                    bundle.putLong("conId", item.getContentId());
                    bundle.putBoolean("isCalledFromCourse", true);
                    bundle.putString("contentType", item.getContentType());
                    bundle.putString("hierarchy", hierarchy);
                    bundle.putString("click_src", "SubCourse Doc Screen");
                    bundle.putString("click_src_name", "Course");
                    bundle.putString("catName", catName);
                    bundle.putInt("bundleId", bundleId);
                    bundle.putInt("sourceType", 2);
                    bundle.putString("sourceId", courseId);
                    bundle.putString("baseCourseId", baseCourseId);
                    Intent intent = new Intent(requireActivity(), DocViewerActivity.class);
                    if (item.getContentType().equalsIgnoreCase("v") || item.getContentType().equalsIgnoreCase("c")) {
                        intent = new Intent(requireActivity(), ContentDisplayActivity.class);
                    }

                    intent.putExtras(bundle);

                    requireActivity().startActivity(intent);
                    // Logged only after the viewer starts, so the offline return above skips it.
                    CommonUtil.Companion.logContentClick(requireContext(), "SubCourse Doc Screen", item.getContentType());
                }
            }
        } else if (item.getItemType() == 2) {
            // Type 2 tests check the network before the open counter, so offline users never reach
            // payment options here.
            if (Integer.parseInt(item.getPaidContent()) > 0 && !hasActiveSubscription) {
                if (!CommonUtil.Companion.isNetworkAvailable(getActivity())) {
                    androidx.compose.foundation.text.o1.showNoInternetToast(getActivity());
                    return;
                }
                int openCount = preferences.getInt("infinityOpenCount", 0);
                if (openCount > 3 && bundleId == bundleId2) {
                    ((SubCourseActivity__) requireActivity()).showPaymentOptions(item.getItemType(), item.getContentType());
                } else {
                    CommonUtil.Companion.logPaymentSource(requireActivity(), "Paid Test");
                    Bundle bundle = new Bundle();
                    bundle.putString("courseId", baseCourseId);
                    bundle.putString("catId", catId);
                    bundle.putString("catName", catName);
                    bundle.putString("source", "Paid Test");
                    bundle.putString("loader", "Locked Test \nPart of Learnova Infinity Package");
                    bundle.putInt("bundleId", bundleId);
                    bundle.putBoolean("isInfinity", isInfinity);
                    bundle.putString("id", "qid=" + item.getQuizId());
                    Intent intent = new Intent(requireActivity(), PaymentBaseActivity.class);
                    intent.putExtras(bundle);
                    requireActivity().startActivityForResult(intent, 200);
                    openCount++;
                    preferences.edit().putInt("infinityOpenCount", openCount).apply();
                }
            } else {
                // Only a practice test whose time limit is exactly this string logs the practice
                // event; every other test logs the one-time test event.
                if (item.isPracticeTest() && item.getTimeLimit().equals("518400")) {
                    analytics.logEvent("Course_Screen_Prctice_Test_Click", null);
                } else {
                    analytics.logEvent("Course_Screen_OneTime_Test_Click", null);
                }
                int pos2 = -1;
                // Pages are matched by quiz id, ignoring case, when the item has one, and
                // otherwise by content id; pos2 stays -1 when nothing matches.
                for (ContentPageList item2 : contentPages) {
                    if (!TextUtils.isEmpty(item.getQuizId())) {
                        if (item.getQuizId().equalsIgnoreCase(item2.getQuizId())) {
                            pos2 = contentPages.indexOf(item2);
                        }
                    } else {
                        if (item.getContentId() == item2.getContentId()) {
                            pos2 = contentPages.indexOf(item2);
                        }
                    }
                }
                // Free items and practice tests go to the host's attempt-again sheet without a
                // network check. Other tests need a connection and open the instructions screen.
                if (item.isFree() || item.isPracticeTest()) {
                    ((SubCourseActivity__) requireActivity()).showAttemptAgainSheet(item);
                } else {
                    if (!CommonUtil.Companion.isNetworkAvailable(getActivity())) {
                        androidx.compose.foundation.text.o1.showNoInternetToast(getActivity());
                        return;
                    }
                    Intent intent = new Intent(requireActivity(), TestInstructionsActivity.class);
                    intent.putExtra("quizId", item.getQuizId());
                    intent.putExtra("quizGuid", "");
                    intent.putExtra("courseId", baseCourseId);
                    intent.putExtra("subCourseId", courseId);
                    intent.putExtra("docsVideosList", new Gson().toJson(contentPages));
                    intent.putExtra("position", pos2);
                    intent.putExtra("sourceType", 2);
                    intent.putExtra("sourceId", courseId);
                    requireActivity().startActivity(intent);
                }
                // Logged for both unlocked routes, but not when the offline check returns early.
                CommonUtil.Companion.logTestClick(requireContext(), requireActivity().getClass().getSimpleName());
            }
        } else if (item.getItemType() == 3) {
            // Dynamic tests are gated on the subscription flag alone; paidContent is not read
            // here.
            if (!hasActiveSubscription) {
                int openCount = preferences.getInt("infinityOpenCount", 0);
                String ContentId = item.getContentType();
                Bundle bundle = new Bundle();
                bundle.putString("Type", ContentId);
                analytics.logEvent("SubCourseScr_content_dynamic_test_click", bundle);
                if (openCount > 3 && bundleId == bundleId2) {
                    ((SubCourseActivity__) requireActivity()).showPaymentOptions(item.getItemType(), item.getContentType());
                } else {
                    if (!CommonUtil.Companion.isNetworkAvailable(getActivity())) {
                        androidx.compose.foundation.text.o1.showNoInternetToast(getActivity());
                        return;
                    }
                    CommonUtil.Companion.logPaymentSource(requireActivity(), "Paid Test");
                    bundle = new Bundle();
                    bundle.putString("courseId", baseCourseId);
                    bundle.putString("catId", catId);
                    bundle.putString("catName", catName);
                    bundle.putString("source", "Paid Test");
                    bundle.putString("loader", "Locked Dynamic Test \nPart of Learnova Infinity Package");
                    bundle.putInt("bundleId", bundleId);
                    bundle.putBoolean("isInfinity", isInfinity);
                    bundle.putString("id", "qid=" + item.getQuizId());
                    Intent intent = new Intent(requireActivity(), PaymentBaseActivity.class);
                    intent.putExtras(bundle);
                    requireActivity().startActivityForResult(intent, 200);
                    // The counter rises only after the payment screen has been launched.
                    openCount++;
                    preferences.edit().putInt("infinityOpenCount", openCount).apply();
                }
            } else {
                // Same level mapping as openDynamicTest: Easy is 1, Medium is 2, Hard is 3, and
                // anything else is ZERO_VALUE; a null content type would throw at the switch.
                String ContentId = item.getContentType();
                int question_level;
                switch (ContentId) {
                    case "Easy":
                        question_level = 1;
                        break;
                    case "Medium":
                        question_level = 2;
                        break;
                    case "Hard":
                        question_level = 3;
                        break;
                    default:
                        question_level = ZERO_VALUE;
                        break;
                }
                Bundle bundle = new Bundle();
                bundle.putString("Type", ContentId);
                analytics.logEvent("SubCourseScr_content_dynamic_test_click", bundle);
                Intent intent = new Intent(requireActivity(), TestActivity.class);
                intent.putExtra("courseId", baseCourseId);
                intent.putExtra("subCourseId", courseId);
                // parseInt requires a numeric question count.
                intent.putExtra("count", Integer.parseInt(item.getQuestionCount()));
                intent.putExtra("name", hierarchy);
                intent.putExtra("quesLevel", question_level);
                requireActivity().startActivity(intent);
            }
        } else if (item.getItemType() == 4) {
            // Live classes only have a locked path here; an unlocked tap does nothing in this
            // method.
            if (Integer.parseInt(item.getPaidContent()) > 0 && !hasActiveSubscription) {
                int openCount = preferences.getInt("infinityOpenCount", 0);
                if (openCount > 3 && bundleId == bundleId2) {
                    ((SubCourseActivity__) requireActivity()).showPaymentOptions(item.getItemType(), item.getContentType());
                } else {
                    if (!CommonUtil.Companion.isNetworkAvailable(getActivity())) {
                        androidx.compose.foundation.text.o1.showNoInternetToast(getActivity());
                        return;
                    }
                    CommonUtil.Companion.logPaymentSource(requireActivity(), "Paid Content");
                    Bundle bundle = new Bundle();
                    bundle.putString("courseId", baseCourseId);
                    bundle.putString("catId", catId);
                    bundle.putString("catName", catName);
                    bundle.putString("source", "Paid Content");
                    bundle.putInt("bundleId", bundleId);
                    bundle.putBoolean("isInfinity", isInfinity);
                    bundle.putString("id", "did=" + item.getContentId());
                    bundle.putString("loader", "Locked Live class \nPart of Learnova Infinity Package");
                    Intent intent = new Intent(requireActivity(), PaymentBaseActivity.class);
                    intent.putExtras(bundle);
                    requireActivity().startActivityForResult(intent, 200);
                    openCount++;
                    preferences.edit().putInt("infinityOpenCount", openCount).apply();
                }
            }
        }
    }

    /**
     * Any "content_purchased" broadcast only redraws the existing adapter; hasActiveSubscription
     * and contentList keep their values.
     */
    public final BroadcastReceiver purchaseReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (adapter != null)
                adapter.notifyDataSetChanged();
        }
    };
}
