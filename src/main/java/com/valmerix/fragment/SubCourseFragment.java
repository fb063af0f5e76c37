/*
 * Shows one sub-course: its content items, its nested sub-courses and its practice and
 * dynamic-test entry points, all driven by fragment arguments. onCreateView reads the arguments,
 * decides isActiveSubscription by matching the user's course ids, builds the content list and
 * wires the listeners. onResume rebuilds the nested sub-course list on every resume. Content
 * clicks are routed by item type to viewers, test screens or the payment screen. Paywall decisions
 * share the "infinityOpenCount" and "payment_bundle_id" preferences: once a user has opened the
 * payment screen more than three times for the bundle stored as the payment bundle, the host
 * activity's payment options are shown instead. A local "content_purchased" broadcast refreshes
 * the content adapter, and the scroll listener is attached only between onStart and onStop.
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
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.ViewIds;
import com.valmerix.activity.ContentDisplayActivity;
import com.valmerix.activity.DocViewerActivity;
import com.valmerix.activity.PaymentBaseActivity;
import com.valmerix.activity.SubCourseActivity__;
import com.valmerix.activity.TestActivity;
import com.valmerix.activity.TestInstructionsActivity;
import com.valmerix.adapter.ContentAdapter2;
import com.valmerix.adapter.SubCourseAdapter;
import com.valmerix.databinding.DynamicTestBottomSheetBinding;
import com.valmerix.databinding.FragmentSubCourseBinding;
import com.valmerix.databinding.SheetAndDialogBinding;
import com.valmerix.datamodels.CategoryItem;
import com.valmerix.datamodels.Course;
import com.valmerix.datamodels.CourseDetailsObject;
import com.valmerix.datamodels.ContentItem4;
import com.valmerix.datamodels.QuestionTypeCount;
import com.valmerix.datamodels.UserProfile2;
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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import retrofit2.Call;

public class SubCourseFragment extends BaseHiltFragment2
{
    public FragmentSubCourseBinding binding;
    /**
     * Both come from the arguments and are passed on to the sub-course adapter and to payment
     * bundles.
     */
    public boolean isEnrolled,isInfinity;
    /**
     * Each defaults to an empty string when its key is missing from non-null arguments; they stay
     * null if there are no arguments at all.
     */
    public String baseCourseId, catId, catName, hierarchy, courseId;
    /**
     * Compared against the stored "payment_bundle_id" to decide whether repeated paywall hits show
     * the in-activity payment options.
     */
    public int bundleId;
    public BottomSheetDialog bottomSheetDialog;
    public DynamicTestBottomSheet dynamicDialog;
    public SharedPreferences preferences;
    /**
     * Zero serves both as the fallback for preference counters and as the initial bundle id.
     */
    public static final int DEFAULT_VALUE = 0;
    public ArrayList<ContentItem4> contentList;
    /**
     * Searched by content or quiz id to find the "position" passed to viewers. The whole list is
     * serialised to JSON as "docsVideosList".
     */
    public final ArrayList<ContentPageList> contentPages = new ArrayList<>();
    /**
     * Cleared and refilled on every content click, so it holds only the up-next items for the
     * latest tap.
     */
    public final ArrayList<ContentItem4> selectedContent = new ArrayList<>();
    public UserCacheManager userCacheManager;
    /**
     * Created only when a non-empty token is cached, just before the question-count request.
     */
    public HashMap<Integer,ContentItem4> contentById;
    /**
     * Taken lazily from the host activity on the first content click that reaches it. This assigns
     * the same list object, so reordering it here also changes the activity's list.
     */
    public ArrayList<String> courseIdList;

    public FirebaseAnalytics analytics;

    public CourseDetailsObject courseDetails;
    public RecyclerView subCoursesRecycler;
    /**
     * Set in onCreateView and used by listeners for analytics and intents, so it is null until the
     * view has been created.
     */
    public FragmentActivity hostActivity;
    public ContentAdapter2 contentAdapter;
    /**
     * Built in onCreateView and added in onStart, so onStart relies on onCreateView having run
     * first.
     */
    private SubCourseScrollListener scrollListener;
    public SubCourseFragment() {
        bundleId = DEFAULT_VALUE;
    }

    /**
     * Static counterpart of the itemType 3 branch of onContentItemClick, taking the fragment
     * explicitly. Unsubscribed users hit the paywall. With more than three recorded payment-screen
     * openings and a bundle id equal to the stored payment bundle, the activity's payment options
     * are shown. Otherwise the payment screen opens, only when online, and the counter goes up.
     * Subscribed users go straight to TestActivity.
     */
    public static void onDynamicTestClick(SubCourseFragment fragment, ContentItem4 item) {
        int quesLevel = 0;
        if (!fragment.isActiveSubscription) {
            int paymentBundleId = fragment.preferences.getInt("payment_bundle_id", DEFAULT_VALUE);
            int infinityOpenCount = fragment.preferences.getInt("infinityOpenCount", DEFAULT_VALUE);
            Bundle bundle = new Bundle();
            bundle.putString("Type", item.getType());
            fragment.analytics.logEvent("SubCourseScr_content_dynamic_test_click", bundle);
            // For example, counts 0 through 3 each open the payment screen and raise the counter,
            // so from a stored 4 onward the payment options appear. This only happens when
            // bundleId also matches; otherwise the payment screen keeps opening.
            if (infinityOpenCount > 3 && fragment.bundleId == paymentBundleId) {
                ((SubCourseActivity__) fragment.requireActivity()).showPaymentOptions(item.getItemType(), item.getType());
            } else {
                if (!CommonUtil.Companion.isOnline(fragment.getActivity())) {
                    androidx.compose.foundation.text.o1.showNoInternetToast(fragment.getActivity());
                } else {
                    CommonUtil.Companion.trackPaidClick(fragment.requireActivity(), "Paid Test");
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("courseId", fragment.baseCourseId);
                    bundle1.putString("catId", fragment.catId);
                    bundle1.putString("catName", fragment.catName);
                    bundle1.putString("source", "Paid Test");
                    bundle1.putString("loader", "Locked Dynamic Test " + "\nPart of StudyHub Infinity Package");
                    bundle1.putInt("bundleId", fragment.bundleId);
                    bundle1.putBoolean("isInfinity", fragment.isInfinity);
                    bundle1.putString("id", new StringBuilder("qid=")
                            .append(item.getQuizId()).toString());
                    Intent intent = new Intent(fragment.requireActivity(), PaymentBaseActivity.class);
                    intent.putExtras(bundle1);
                    // Started from the activity with request code 200, so the result is delivered
                    // to the host activity, not to this fragment.
                    fragment.requireActivity().startActivityForResult(intent, 200);
                    infinityOpenCount++;
                    fragment.preferences.edit().putInt("infinityOpenCount", infinityOpenCount).apply();
                }
            }
        } else {
            // Easy, Medium and Hard map to 1, 2 and 3. Any other type leaves quesLevel at 0, and a
            // null type would throw in the string switch.
            switch (item.getType()) {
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
            Bundle bundle = new Bundle();
            bundle.putString("Type", item.getType());
            fragment.analytics.logEvent("SubCourseScr_content_dynamic_test_click", bundle);
            Intent intent = new Intent(fragment.requireActivity(), TestActivity.class);
            intent.putExtra("courseId", fragment.baseCourseId);
            intent.putExtra("subCourseId", fragment.courseId);
            // parseInt throws NumberFormatException if the question count is not a plain integer
            // string.
            intent.putExtra("count", Integer.parseInt(item.getQuestionCount()));
            intent.putExtra("name", fragment.hierarchy);
            intent.putExtra("quesLevel", quesLevel);
            fragment.requireActivity().startActivity(intent);
        }
    }

    /**
     * Setup order matters: the arguments must be read before the subscription check, because it
     * compares courseId and baseCourseId. The subscription flag must be set before the content
     * adapter and the listeners capture or read it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentSubCourseBinding.inflate(getLayoutInflater(), null, false);

        super.onCreateView(inflater, container,savedInstanceState);

        // Looked up in the activity's view hierarchy, so getActivity() must be non-null here.
        TextView tvTitle = getActivity().findViewById(ViewIds.tvContentTitle);

        hostActivity = getActivity();
        View v = binding.root;
        userCacheManager = new UserCacheManager(hostActivity);
        // These default shared preferences hold the counters read by the click paths and by
        // AttemptClickListener.
        preferences = PreferenceManager.getDefaultSharedPreferences(requireActivity());

        UserCacheManager cacheManager = new UserCacheManager(getActivity());
        String token = cacheManager.getToken();
        analytics = FirebaseAnalytics.getInstance(hostActivity);
        bottomSheetDialog = new BottomSheetDialog(hostActivity);
        DynamicTestBottomSheetBinding.inflate(hostActivity.getLayoutInflater());
        CardView cvTest = v.findViewById(ViewIds.cvDynamicTest);
        final RecyclerView contentRecycler = v.findViewById(ViewIds.rvCourseContents);
        contentRecycler.setNestedScrollingEnabled(false);
        subCoursesRecycler = v.findViewById(ViewIds.rvSubCourses);
        SheetAndDialogBinding practiceRevise = binding.practiceRevise;
        subCoursesRecycler.setNestedScrollingEnabled(false);


        if(getArguments()!=null)
        {
            isEnrolled = getArguments().getBoolean("isEnrolled", false);
            courseId =  getArguments().getString("courseId", "");
            baseCourseId =  getArguments().getString("baseCourseId", "");
            catId =  getArguments().getString("catId", "");
            catName =  getArguments().getString("catName", "");
            hierarchy =  getArguments().getString("hierarchy", "");
            // getInt without a default yields 0 when "bundleId" is missing.
            bundleId =  getArguments().getInt("bundleId");
            isInfinity =  getArguments().getBoolean("isInfinity", false);
            courseDetails = getArguments().getParcelable("courseDetailsObject");
        }

        // The subscription applies only when cached user data exists, the user is subscribed, and
        // one of their course ids, as a string, equals courseId or baseCourseId. For example, a
        // course id 42 matches a courseId of "42". The loop stops at the first match, and
        // otherwise the flag stays false.
        if(userCacheManager.getUserData()!=null)
        {
            ArrayList<String> courses = new ArrayList<>();
            if(userCacheManager.isSubscribed())
            {
                List<CategoryItem> Cat = userCacheManager.getUserData().getCourses();
                for( int i=0;i<Cat.size();i++)
                {
                    if(String.valueOf(Cat.get(i).getId()).equals(courseId) || String.valueOf(Cat.get(i).getId()).equals(baseCourseId))
                    {
                        isActiveSubscription = true;
                        break;
                    }
                }
            }
        }

        // When "course_content" is missing, the serialised empty list is parsed, giving an empty
        // list rather than null. An explicit JSON null would still give null, which the checks
        // below handle.
        Gson gson = new Gson();
        String list = gson.toJson(new ArrayList<ContentItem4>());
        Type listType = new TypeToken<ArrayList<ContentItem4>>(){
        }.getType();
        contentList = gson.fromJson(getArguments().getString("course_content", list),listType);

        if(contentList!=null && contentList.size()!=0) {
            contentRecycler.setVisibility(View.VISIBLE);
            // The adapter gets the subscription flag as it stands now. Its item clicks are
            // forwarded by position to onContentItemClick.
            contentAdapter = new ContentAdapter2(isActiveSubscription, requireActivity(), contentList, (pos, view) -> onContentItemClick(pos));

            // The practice card appears only when the adapter reports at least 10 questions and
            // practice is enabled. For example, 9 questions hide it. The check runs about 10 ms
            // later on the main thread's looper.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    if(contentAdapter.totalQuestions >= 10 && CommonUtil.isPracticeEnabled(getActivity()))
                    {
                        binding.cvPersonalPractice.setVisibility(View.VISIBLE);
                    }
                    else {
                        binding.cvPersonalPractice.setVisibility(View.GONE);
                    }
                }
            }, 10);


            contentRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            contentRecycler.setAdapter(contentAdapter);
        }
        else {
            contentRecycler.setVisibility(View.GONE);
            binding.cvPersonalPractice.setVisibility(View.GONE);
        }

        // Collects every item with itemType 2. If there are any, the test card is hidden and the
        // secondary dynamic-test view gets its click handler.
        ArrayList<ContentItem4> dynamicsList = new ArrayList<>();

        if(contentList!=null) {
            for (ContentItem4 item : contentList) {
                if (item.getItemType() == 2) {
                    dynamicsList.add(item);

                }
            }
        }

        if(dynamicsList.size()!=0)
        {
            cvTest.setVisibility(View.GONE);

            binding.dynamicTest.secondView.setOnClickListener(view -> {
                FirebaseAnalytics.getInstance(hostActivity).logEvent("PrctRev_create_infinity_click",null);

                // This check uses the cached user's general subscription, not
                // isActiveSubscription. Unsubscribed users with user data trigger a dynamic-test
                // count request handled by PracticeStatsResolver, and everyone else gets the
                // dialog at once.
                if(isAdded()) {
                    if (userCacheManager!=null &&
                            userCacheManager.getUserData() != null &&
                            !userCacheManager.isSubscribed()) {
                        UserProfile2 profile = userCacheManager.getUserData();
                        CommonParams.Builder builder = new CommonParams.Builder();
                        builder.addIfNotNull(profile.getToken(), "token");
                        builder.addIfNotNull("YOUR_API_KEY", "apiKey");
                        CommonParams commonParams = new CommonParams(builder);
                        RestClient.getNewApiInterface().getUserDynamicTestCount(commonParams.getMap()).enqueue(
                                new PracticeStatsResolver(SubCourseFragment.this,hostActivity, commonParams.toString()));
                    }
                    else {
                        showDynamicDialog();
                    }
                }
            });
        }

        // The stored attempt count is read once here and shared through this array, so
        // AttemptClickListener's increments carry over between clicks for the life of this view.
        final int[] attempts = new int[]{preferences.getInt("practiceOpenCount", DEFAULT_VALUE)};

        practiceRevise.startInfinityText.setOnClickListener(new AttemptClickListener(this, attempts));


        // Question-type counts are requested only with a token. The secondary label and the easy
        // and medium images stay hidden until SubCourseQuestionCountResolver handles the reply.
        if (!TextUtils.isEmpty(token)) {
            contentById = new HashMap<>();
            CommonParams.Builder builder = new CommonParams.Builder(token, "token", "YOUR_API_KEY", "apiKey");
            CommonParams commonParams = builder.build(this.courseId, "subCourseId");
            binding.easyMediumHard.secondaryText.setVisibility(View.GONE);
            binding.easyMediumHard.easyImage.setVisibility(View.GONE);
            binding.easyMediumHard.mediumImage.setVisibility(View.GONE);
            Call<QuestionTypeCount> callTypeCount = RestClient.getNewApiInterface().getQuestionTypeCount(commonParams.getMap());
            callTypeCount.enqueue(new SubCourseQuestionCountResolver(this, getActivity(), commonParams.toString()));
        }

        if (getActivity() != null) {

            // Paired with the unregister in onDestroyView. Registering in each onCreateView and
            // unregistering in each onDestroyView keeps the receiver count balanced.
            IntentFilter intentFilter = new IntentFilter("content_purchased");
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(contentPurchasedReceiver, intentFilter);
        }
        // Shows the hierarchy argument as the title's second line.
        binding.title.secondText.setText(hierarchy);


        if(getActivity() != null){
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
            prefs.getString("per_month_cost", "99");
            prefs.getString("total_emoney_currency", "\u20b9");
        }

        // The scroll listener is added while the screen is started and removed when it stops.
        scrollListener = new SubCourseScrollListener(this);

        return v;
    }

    /**
     * Builds a fresh sheet on every call. It is shown only while the fragment is attached and the
     * host is neither finishing nor destroyed, and any exception from show() is printed and not
     * rethrown.
     */
    public final void showDynamicDialog(){
        dynamicDialog = new DynamicTestBottomSheet("","","",courseId,false);
        if(isAdded() && !hostActivity.isFinishing() && !hostActivity.isDestroyed()){
            try {
                dynamicDialog.show(getChildFragmentManager(), "DynamicDialog");
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Added here and removed in onStop, so scroll callbacks arrive only while the fragment is
        // started.
        binding.mScroll.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    @Override
    public void onStop() {
        // Removed before super.onStop(), while the binding is still valid.
        binding.mScroll.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        if (getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(contentPurchasedReceiver);
        }
        super.onDestroyView();
    }


    /**
     * Redraws the whole content list on a "content_purchased" broadcast. contentAdapter stays null
     * when there is no content, hence the null check.
     */
    public final BroadcastReceiver contentPurchasedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            RecyclerView.Adapter adapter1 = contentAdapter;
            if (adapter1 != null) {
                adapter1.notifyDataSetChanged();
            }
        }
    };

    /**
     * False until onCreateView finds a matching course. It is read by AttemptClickListener,
     * onDynamicTestClick and every paywall check in onContentItemClick.
     */
    public boolean isActiveSubscription =false;

    public boolean isSubscriptionChecked = false;

    /**
     * The sub-course adapter is rebuilt from the "subcourse" argument on every resume. A missing
     * or empty list hides the recycler. The activity's up-next title is copied into the adapter
     * after it is attached.
     */
    @Override
    public void onResume() {
        super.onResume();


        Gson gson = new Gson();
        String list = gson.toJson(new ArrayList<Course>());
        Type listType = new TypeToken<ArrayList<Course>>(){
        }.getType();
        ArrayList<Course> courses = gson.fromJson(getArguments().getString("subcourse", list),listType);

        if(courses!=null && courses.size()!=0) {
            SubCourseAdapter subCourseAdapter = new SubCourseAdapter(getActivity(), courses, isEnrolled, baseCourseId, bundleId, isInfinity);
            subCoursesRecycler.setVisibility(View.VISIBLE);
            subCoursesRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            subCoursesRecycler.setAdapter(subCourseAdapter);
            if(getActivity() != null){
                SubCourseActivity__ subCourseActivity = (SubCourseActivity__) getActivity();
                subCourseAdapter.title = subCourseActivity.upNextMainCourseTitle;
            }
        }
        else {
            subCoursesRecycler.setVisibility(View.GONE);
        }

    }
    /**
     * With no course details, the click opens nothing and only shows the no-internet toast when
     * offline. Otherwise it saves up-next data, updates the recent course ids, and then branches
     * on itemType: 1 for documents, videos and flashcards, 2 for tests, 3 for dynamic tests and 4
     * for live classes. Any other type does nothing.
     */
    public final void onContentItemClick(final int position){
        if(courseDetails==null){
            if(!CommonUtil.Companion.isOnline(getActivity())){
                androidx.compose.foundation.text.o1.showNoInternetToast(getActivity());
                return;
            }
        }
        else {
            final ContentItem4 item = contentList.get(position);
            final int paymentBundleId = preferences.getInt("payment_bundle_id", DEFAULT_VALUE);
            // queue up to three following items, skipping dynamic tests, as up-next content
            selectedContent.clear();
            // With 10 items, position 5 looks at 6, 7 and 8, position 7 at 8 and 9, and position 8
            // at 9 only. Position 9 adds nothing. Skipped type-3 items can leave fewer entries.
            if (contentList.size() >= (position + 4) && position <= contentList.size() - 3) {
                if (contentList.get(position + 1).getItemType() != 3)
                    selectedContent.add(contentList.get(position + 1));
                if (contentList.get(position + 2).getItemType() != 3)
                    selectedContent.add(contentList.get(position + 2));
                if (contentList.get(position + 3).getItemType() != 3)
                    selectedContent.add(contentList.get(position + 3));
            } else if (contentList.size() >= (position + 3)) {
                if (contentList.get(position + 1).getItemType() != 3)
                    selectedContent.add(contentList.get(position + 1));
                if (contentList.get(position + 2).getItemType() != 3)
                    selectedContent.add(contentList.get(position + 2));
            } else if (contentList.size() >= (position + 2)) {
                if (contentList.get(position + 1).getItemType() != 3)
                    selectedContent.add(contentList.get(position + 1));
            }


            // The up-next title, bundle, infinity flag and the items chosen above are saved
            // through the activity before any navigation starts.
            if(getActivity() != null) {
                SubCourseActivity__ subCourseActivity = (SubCourseActivity__) getActivity();
                courseDetails.setUpNextCourseTitle(subCourseActivity.upNextMainCourseTitle);
            }
            courseDetails.setUpNextInfinity(isInfinity);
            courseDetails.setUpNextCurrentBundleId(bundleId);
            courseDetails.setUpNextCourseContentList(selectedContent);
            SubCourseActivity__ subCourseActivity = (SubCourseActivity__) requireActivity();
            subCourseActivity.saveCourseDetails(courseDetails);

            if(this.courseIdList ==null) {
                this.courseIdList = subCourseActivity.courseIds;
            }
            // The current course moves to the front, duplicates are dropped keeping first
            // occurrences, and at most three ids are kept. For example, ["7","3","9","5"] with
            // courseId "9" becomes ["9","7","3"]. This runs only when up-next content exists.
            if(selectedContent.size() > 0) {
                courseIdList.add(0, courseId);
                Set<String> set = new LinkedHashSet<>(courseIdList);
                courseIdList.clear();
                courseIdList.addAll(set);
                List<String> subCourseList;
                if (courseIdList.size() > 3) {
                    // Streams need API 24 (N), so older devices take the first three through
                    // subList instead. Either way Gson writes a JSON array.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                        subCourseList = courseIdList.stream().limit(3).collect(Collectors.toList());
                    }
                    else {
                        subCourseList = courseIdList.subList(0, 3);
                    }
                }
                else {
                    subCourseList = new ArrayList<>(courseIdList);
                }
                Gson gson = new Gson();
                String ids = gson.toJson(subCourseList);
                subCourseActivity.insertIntoDB("courseId_list", ids);
            }

            //docs
            if (item.getItemType() == 1) {
                // The price must parse as an integer or this throws. A positive price without a
                // subscription leads to the paywall, which needs a connection before anything
                // else.
                if (Integer.parseInt(item.getPrice()) > 0 && !isActiveSubscription) {
                    if (!CommonUtil.Companion.isOnline(getActivity())) {
                        androidx.compose.foundation.text.o1.showNoInternetToast(getActivity());
                        return;
                    }
                    analytics.logEvent("App_unlock_content_click", null);

                    int infinityOpenCount = preferences.getInt("infinityOpenCount", DEFAULT_VALUE);
                    // Same threshold as the other paywalls: more than three recorded
                    // payment-screen openings for the stored payment bundle switch to the
                    // activity's payment options.
                    if (infinityOpenCount > 3 && bundleId == paymentBundleId) {
                        ((SubCourseActivity__) requireActivity()).showPaymentOptions(item.getItemType(), item.getType());
                    } else {
                        CommonUtil.Companion.trackPaidClick(requireActivity(), "Paid Content");
                        Intent intent = new Intent(requireActivity(), PaymentBaseActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("courseId", baseCourseId);
                        bundle.putString("catId", catId);
                        bundle.putString("catName", catName);
                        bundle.putString("source", "Paid Content");
                        bundle.putInt("bundleId", bundleId);
                        bundle.putBoolean("isInfinity", isInfinity);
                        bundle.putString("id", new StringBuilder("did=")
                                .append(item.getConId()).toString());
                        // The loader text depends on the type: "p" or "t" is a document, "f" a
                        // flashcard, and anything else a video.
                        if (item.getType().equalsIgnoreCase("p") || item.getType().equalsIgnoreCase("t")) {
                            bundle.putString("loader", "Locked Document " + "\nPart of StudyHub Infinity Package");
                        } else if (item.getType().equalsIgnoreCase("f")) {
                            bundle.putString("loader", "Locked Flashcard " + "\nPart of StudyHub Infinity Package");
                        } else {
                            bundle.putString("loader", "Locked Video " + "\nPart of StudyHub Infinity Package");
                        }
                        intent.putExtras(bundle);
                        requireActivity().startActivityForResult(intent, 200);
                        infinityOpenCount++;
                        preferences.edit().putInt("infinityOpenCount", infinityOpenCount).apply();
                    }
                } else {
                    // The loop does not stop at a match, so the last matching page wins. The index
                    // stays -1 when no page has this content id.
                    int index = -1;
                    for (ContentPageList list : contentPages) {
                        if (item.getConId() == list.getConId()) {
                            index = contentPages.indexOf(list);
                        }
                    }
                    // The item is marked viewed before its screen is opened, even if the online
                    // check below then returns.
                    item.markViewed();
                    if (item.getType().equalsIgnoreCase("c") || item.getType().equalsIgnoreCase("v")) {
                        analytics.logEvent("Course_Screen_Video_Click", null);
                    } else if (item.getType().equalsIgnoreCase("f")) {
                        analytics.logEvent("Course_Screen_FlashCard_Click", null);
                    } else {
                        analytics.logEvent("Course_Screen_Document_Click", null);
                    }
                    // Flashcards open without a connectivity check. Types "p" and "v" require a
                    // connection, "t" and "p" open the document viewer, and every other type opens
                    // ContentDisplayActivity.
                    if (item.getType().equalsIgnoreCase("f")) {
                        Intent intent = new Intent(requireActivity(), FlashCardActivityNew.class);
                        intent.putExtra("content_ID", String.valueOf(item.getConId()));
                        intent.putExtra("courseId", baseCourseId);
                        requireActivity().startActivity(intent);
                    }
                    else {
                        Intent intent;
                        if (item.getType().equalsIgnoreCase("p") || item.getType().equalsIgnoreCase("v")) {

                            if (!CommonUtil.Companion.isOnline(getActivity())) {
                                androidx.compose.foundation.text.o1.showNoInternetToast(getActivity());
                                return;
                            }
                        }
                        Bundle bundle = new Bundle();
                        bundle.putInt("position", index);
                        bundle.putString("docsVideosList", new Gson().toJson(contentPages));
                        bundle.putLong("conId", item.getConId());
                        bundle.putString("docsVideosList", new Gson().toJson(contentPages));
                        bundle.putString("videoUrl", item.getVideoUrl());
                        bundle.putString("cntTitle", item.getTitle());
                        bundle.putBoolean("isCalledFromCourse", true);
                        bundle.putString("contentType", item.getType());
                        bundle.putString("hierarchy", hierarchy);
                        bundle.putString("click_src", "SubCourse Doc Screen");
                        bundle.putString("click_src_name", "Course");
                        bundle.putString("catName", catName);
                        bundle.putInt("bundleId", bundleId);
                        bundle.putInt("sourceType", 2);
                        bundle.putString("sourceId", courseId);
                        bundle.putString("baseCourseId", baseCourseId);
                        if (item.getType().equalsIgnoreCase("t") || item.getType().equalsIgnoreCase("p")) {
                            intent = new Intent(getActivity(), DocViewerActivity.class);
                        } else {
                            intent = new Intent(getActivity(), ContentDisplayActivity.class);
                        }
                        intent.putExtras(bundle);
                        startActivity(intent);
                        CommonUtil.Companion.trackContentClick(requireContext(), "SubCourse Doc Screen", item.getType());
                    }
                }
            }

            //test
            else if (item.getItemType() == 2) {
                // A paid test without a subscription follows the same counter and payment-bundle
                // rules as paid documents, with a "qid=" identifier.
                if (Integer.parseInt(item.getPrice()) > 0  && !isActiveSubscription) {
                    int infinityOpenCount = preferences.getInt("infinityOpenCount", DEFAULT_VALUE);
                    if (infinityOpenCount > 3 && bundleId == paymentBundleId) {
                        ((SubCourseActivity__) requireActivity()).showPaymentOptions(item.getItemType(), item.getType());
                    } else {
                        CommonUtil.Companion.trackPaidClick(requireActivity(), "Paid Test");
                        Intent intent = new Intent(requireActivity(), PaymentBaseActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("courseId", baseCourseId);
                        bundle.putString("catId", catId);
                        bundle.putString("catName", catName);
                        bundle.putString("source", "Paid Test");
                        bundle.putString("loader", "Locked Test " + "\nPart of StudyHub Infinity Package");
                        bundle.putInt("bundleId", bundleId);
                        bundle.putBoolean("isInfinity", isInfinity);
                        bundle.putString("id", new StringBuilder("qid=")
                                .append(item.getQuizId()).toString());
                        intent.putExtras(bundle);
                        requireActivity().startActivityForResult(intent, 200);
                        infinityOpenCount++;
                        preferences.edit().putInt("infinityOpenCount", infinityOpenCount).apply();
                    }
                } else {

                    // Free or subscribed tests need a connection before anything is logged or
                    // opened.
                    if (!CommonUtil.Companion.isOnline(getActivity())) {
                        androidx.compose.foundation.text.o1.showNoInternetToast(getActivity());
                        return;
                    }
                    // The practice-test event is logged only when the item is a practice test and
                    // its duration string equals that exact value; every other test logs the
                    // one-time event.
                    if (item.isPractice() && item.getDuration().equals("518400")) {
                        analytics.logEvent("Course_Screen_Prctice_Test_Click", null);
                    } else {
                        analytics.logEvent("Course_Screen_OneTime_Test_Click", null);
                    }
                    // Pages are matched case-insensitively by quiz id when the item has one, and
                    // by content id otherwise. The last match wins.
                    int index = -1;
                    for (ContentPageList list : contentPages) {
                        if (!TextUtils.isEmpty(item.getQuizId())) {
                            if (item.getQuizId().equalsIgnoreCase(list.getQuizId())) {
                                index = contentPages.indexOf(list);
                            }
                        } else if (item.getConId() == list.getConId()) {
                            index = contentPages.indexOf(list);
                        }
                    }
                    // Attempted or practice tests go to the activity's attempt-again sheet, and
                    // others open the instructions screen with an empty quiz GUID. The test-click
                    // tracking below runs in both cases.
                    if (item.isAttempted() || item.isPractice()) {
                        ((SubCourseActivity__) requireActivity()).showAttemptAgainSheet(item);
                    } else {
                        Intent intent = new Intent(requireActivity(), TestInstructionsActivity.class);
                        intent.putExtra("quizId", item.getQuizId());
                        intent.putExtra("quizGuid", "");
                        intent.putExtra("courseId", baseCourseId);
                        intent.putExtra("subCourseId", courseId);
                        intent.putExtra("docsVideosList", new Gson().toJson(contentPages));
                        intent.putExtra("position", index);
                        intent.putExtra("sourceType", 2);
                        intent.putExtra("sourceId", courseId);
                        requireActivity().startActivity(intent);
                    }
                    CommonUtil.Companion.trackTestClick(requireContext(), requireActivity().getClass().getSimpleName());
                }
            }

            //dynamic
            else if (item.getItemType() == 3) {
                // Same rules as onDynamicTestClick, except that this path opens the payment screen
                // without first checking connectivity.
                int quesLevel = 0;
                if (!isActiveSubscription) {
                    int infinityOpenCount = preferences.getInt("infinityOpenCount", DEFAULT_VALUE);
                    Bundle bundle = new Bundle();
                    bundle.putString("Type", item.getType());
                    analytics.logEvent("SubCourseScr_content_dynamic_test_click", bundle);
                    if (infinityOpenCount > 3 && bundleId == paymentBundleId) {
                        ((SubCourseActivity__) requireActivity()).showPaymentOptions(item.getItemType(), item.getType());
                    } else {
                        CommonUtil.Companion.trackPaidClick(requireActivity(), "Paid Test");
                        Intent intent = new Intent(requireActivity(), PaymentBaseActivity.class);
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("courseId", baseCourseId);
                        bundle1.putString("catId", catId);
                        bundle1.putString("catName", catName);
                        bundle1.putString("source", "Paid Test");
                        bundle1.putString("loader", "Locked Dynamic Test " + "\nPart of StudyHub Infinity Package");
                        bundle1.putInt("bundleId", bundleId);
                        bundle1.putBoolean("isInfinity", isInfinity);
                        bundle1.putString("id", new StringBuilder("qid=")
                                .append(item.getQuizId()).toString());
                        intent.putExtras(bundle1);
                        requireActivity().startActivityForResult(intent, 200);
                        infinityOpenCount++;
                        preferences.edit().putInt("infinityOpenCount", infinityOpenCount).apply();
                    }
                } else {
                    switch (item.getType()) {
                        case "Easy":
                            quesLevel = 1;
                            break;
                        case "Medium":
                            quesLevel = 2;
                            break;
                        case "Hard":
                            quesLevel = 3;
                            break;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("Type", item.getType());
                    analytics.logEvent("SubCourseScr_content_dynamic_test_click", bundle);
                    Intent intent = new Intent(requireActivity(), TestActivity.class);
                    intent.putExtra("courseId", baseCourseId);
                    intent.putExtra("subCourseId", courseId);
                    intent.putExtra("count", Integer.parseInt(item.getQuestionCount()));
                    intent.putExtra("name", hierarchy);
                    intent.putExtra("quesLevel", quesLevel);
                    requireActivity().startActivity(intent);
                }
            }

            //liveClass
            else if (item.getItemType() == 4) {
                if (Integer.parseInt(item.getPrice()) > 0 && !isActiveSubscription) {
                    int infinityOpenCount = preferences.getInt("infinityOpenCount", DEFAULT_VALUE);
                    if (infinityOpenCount > 3 && bundleId == paymentBundleId) {
                        ((SubCourseActivity__) requireActivity()).showPaymentOptions(item.getItemType(), item.getType());
                    } else {
                        CommonUtil.Companion.trackPaidClick(requireActivity(), "Paid Content");
                        Intent intent = new Intent(requireActivity(), PaymentBaseActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("courseId", baseCourseId);
                        bundle.putString("catId", catId);
                        bundle.putString("catName", catName);
                        bundle.putString("source", "Paid Content");
                        bundle.putInt("bundleId", bundleId);
                        bundle.putBoolean("isInfinity", isInfinity);
                        bundle.putString("id", new StringBuilder("did=")
                                .append(item.getConId()).toString());
                        bundle.putString("loader", "Locked Live class " + "\nPart of StudyHub Infinity Package");
                        intent.putExtras(bundle);
                        requireActivity().startActivityForResult(intent, 200);
                        infinityOpenCount++;
                        preferences.edit().putInt("infinityOpenCount", infinityOpenCount).apply();
                    }
                }
            }
        }
    }
}
