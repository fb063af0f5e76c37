/*
 * Shows a vertical list of course content items that it parses from a JSON argument, and sends a
 * tap on an item to the matching screen. Locked items go to a payment screen or the host's payment
 * options, and open items go to a viewer, flashcard, test-instructions or test screen.
 * onCreateView binds the views, reads the arguments, works out the purchase state from the cached
 * user's purchased categories, builds the adapter and registers a local receiver that redraws the
 * list after a purchase. Each tap also saves "up next" data through the hosting
 * SubCourseActivity__, stores up to three recent course ids, and schedules two reminder alarms for
 * the item after the tapped one. The fragment casts its activity to SubCourseActivity__
 * throughout, so it must be hosted there.
 */
package com.valmerix.fragment;

import android.app.AlarmManager;
import android.app.PendingIntent;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.DrawableResources;
import com.valmerix.LayoutRes;
import com.valmerix.StringResources;
import com.valmerix.ViewIds;
import com.valmerix.Course.MultiActionClickListener;
import com.valmerix.Course.MultiTargetClickListener;
import com.valmerix.activity.ContentDisplayActivity;
import com.valmerix.activity.DocViewerActivity;
import com.valmerix.activity.PaymentBaseActivity;
import com.valmerix.activity.SubCourseActivity__;
import com.valmerix.activity.TestActivity;
import com.valmerix.activity.TestInstructionsActivity;
import com.valmerix.adapter.ContentAdapter2;
import com.valmerix.callback.PositionCallback;
import com.valmerix.databinding.NoDataOptionsBinding;
import com.valmerix.databinding.ScrollableListBinding;
import com.valmerix.datamodels.CategoryItem;
import com.valmerix.datamodels.CourseDetailsObject;
import com.valmerix.datamodels.ContentItem4;
import com.valmerix.datamodels.contentPage.ContentPageList;
import com.valmerix.service.MyNotificationPublisher;
import com.valmerix.ui.FlashCardActivityNew;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.DateTimeUtils;
import com.valmerix.util.UserCacheManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import androidx.viewbinding.ViewBindings;

/**
 * Implements PositionCallback so the adapter, which gets this fragment as its listener, can switch
 * the screen between the list and the empty-state panel.
 */
public class DocumentFragment extends Fragment implements PositionCallback {

    /**
     * Read from the arguments and compared with the stored "payment_bundle_id" to decide whether a
     * locked item goes straight to the host's payment options.
     */
    public int bundleId;
    public ContentAdapter2 adapter;
    /**
     * Each string is read from the arguments with "" as the default, so a missing key gives an
     * empty string rather than null.
     */
    public String courseId, baseCourseId, catName, catId, hierarchy;
    /**
     * Filled from the "course_content" JSON, then replaced on every tap by the adapter's filtered
     * items, so tap positions index what is on screen.
     */
    public ArrayList<ContentItem4> contentList;
    /**
     * The position value that onPositionSelected treats as having nothing to show.
     */
    public final static int DEFAULT_VALUE = 0;
    public ScrollableListBinding binding;
    private ScrollVisibilityListener scrollListener;
    /**
     * Holds up to three items that follow the tapped one. It is cleared and refilled on every tap
     * and handed to courseDetails as the up-next list.
     */
    public final ArrayList<ContentItem4> upcomingContents = new ArrayList<>();
    public boolean isInfinity;
    /**
     * Only read in this class. While it is empty, the position lookups in onContentClick leave the
     * position at -1, and the JSON sent to the viewers is an empty array.
     */
    public final ArrayList<ContentPageList> pageList = new ArrayList<>();
    public CourseDetailsObject courseDetails;
    public SharedPreferences preferences;
    public FirebaseAnalytics analytics;
    /**
     * Taken from the host's courseIds on the first tap. It is the host's own list object, not a
     * copy, so the edits in onContentClick change the host's list as well.
     */
    public ArrayList<String> courseIdList;
    /**
     * Set once in onCreateView and passed to the adapter there. When true, items with a paid count
     * are opened instead of sent to payment.
     */
    public boolean isPurchased = false;
    public UserCacheManager userCacheManager;
    /**
     * Registered in onCreateView and unregistered in onDestroyView, so it only runs while the view
     * exists.
     */
    public final ContentPurchasedReceiver contentPurchasedReceiver = new ContentPurchasedReceiver();
    public boolean scrollFlag = false;

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated without a parent and with attachToRoot false, because the root is returned
        // directly and the fragment manager attaches it.
        View rootView = getLayoutInflater().inflate(LayoutRes.fragment_document, null, false);
        // Each required child is looked up in turn and the next lookup only runs when the previous
        // one found its view. i always holds the id of the last lookup, so the exception at the
        // end can name the view that was missing.
        int i = ViewIds.llHeader;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
        if (linearLayout != null) {
            i = ViewIds.mScroll;
            NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, i);
            if (nestedScrollView != null) {
                i = ViewIds.nodataView;
                View F = ViewBindings.findChildViewById(rootView, i);
                if (F != null) {
                    NoDataOptionsBinding a10 = NoDataOptionsBinding.bind(F);
                    i = ViewIds.rvCourseContents;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, i);
                    if (recyclerView != null) {
                        i = ViewIds.tvNotViewed;
                        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
                        if (textView != null) {
                            i = ViewIds.tvViewed;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, i);
                            if (textView2 != null) {
                                RelativeLayout relativeLayout = (RelativeLayout) rootView;
                                binding = new ScrollableListBinding(relativeLayout,linearLayout,nestedScrollView,a10,recyclerView,textView,textView2);

                                // The cache manager and preferences are created before anything
                                // that reads them: the purchase check just below and the counters
                                // read in onContentClick.
                                userCacheManager = new UserCacheManager(getActivity());
                                preferences = PreferenceManager.getDefaultSharedPreferences(requireActivity());

                                contentList = new ArrayList<>();
                                analytics = FirebaseAnalytics.getInstance(requireActivity());
                                // Without arguments, the ids stay null, bundleId stays 0 and
                                // courseDetails stays null.
                                if (getArguments() != null) {
                                    courseId = getArguments().getString("courseId", "");
                                    baseCourseId = getArguments().getString("baseCourseId", "");
                                    catId = getArguments().getString("catId", "");
                                    catName = getArguments().getString("catName", "");
                                    hierarchy = getArguments().getString("hierarchy", "");
                                    isInfinity = getArguments().getBoolean("isInfinity", false);
                                    bundleId = getArguments().getInt("bundleId");
                                    courseDetails = getArguments().getParcelable("courseDetailsObject");
                                }

                                // The course counts as purchased when any purchased category's id,
                                // as a string, equals courseId or baseCourseId. For example,
                                // category id 42 matches courseId "42". The loop stops at the
                                // first match.
                                if(userCacheManager.getUserCache()!=null) {
                                    ArrayList<String> coursePurchased = new ArrayList<>();
                                    if (userCacheManager.hasPurchasedCourses()) {
                                        List<CategoryItem> categoryList = userCacheManager.getUserCache().getPurchasedCategories();
                                        for (int i1 = 0; i1 < categoryList.size(); i1++) {
                                            if (String.valueOf(categoryList.get(i1).getId()).equals(courseId) || String.valueOf(categoryList.get(i1).getId()).equals(baseCourseId)) {
                                                isPurchased = true;
                                                break;
                                            }
                                        }
                                    }
                                }

                                // Gson writes an empty list as "[]", so a missing "course_content"
                                // argument parses to an empty list, and the list is hidden below.
                                String defaultList = new Gson().toJson(new ArrayList<>());
                                String json = getArguments().getString("course_content", defaultList);
                                Gson gson = new Gson();
                                // The type token keeps the element type, so Gson builds
                                // ContentItem4 objects rather than generic maps.
                                contentList = gson.fromJson(json, new ContentListTypeToken().getType());

                                // The adapter is only created for a non-empty list. With an empty
                                // or null list the recycler is hidden and adapter stays null, so
                                // the later steps that use it skip it.
                                if (contentList != null && contentList.size() != 0) {
                                    binding.recyclerView.setVisibility(View.VISIBLE);
                                    adapter = new ContentAdapter2(isPurchased, requireActivity(), contentList, (position, v) -> onContentClick(position));
                                    binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
                                    binding.recyclerView.setAdapter(adapter);
                                } else {
                                    binding.recyclerView.setVisibility(View.GONE);
                                }

                                // Listens for the local "content_purchased" action; the matching
                                // unregister is in onDestroyView.
                                if (getActivity() != null) {
                                    LocalBroadcastManager.getInstance(getActivity()).registerReceiver(contentPurchasedReceiver,
                                            new IntentFilter("content_purchased"));
                                }
                                if (getActivity() != null) {
                                    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getActivity());
                                    String monthlyCost = pref.getString("per_month_cost", "99");
                                    String currency = pref.getString("total_emoney_currency", "\u20b9");
                                }

                                // Created here because onStart attaches it to the scroll view's
                                // tree observer, and onStart runs after onCreateView.
                                scrollListener = new ScrollVisibilityListener(this);

                                // The empty-state panel starts hidden; onPositionSelected shows it
                                // when the adapter reports nothing to display.
                                binding.contentInclude.getRoot().setVisibility(View.GONE);
                                if (adapter != null) {
                                    adapter.listener = this;
                                }
                                binding.errorText.setOnClickListener(new MultiActionClickListener(this, 7));

                                binding.emptyText.setOnClickListener(new MultiTargetClickListener(this, 6));

                                // The button inside the empty-state panel forwards its tap to
                                // emptyText, so both run the same listener.
                                binding.contentInclude.buttonText.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        binding.emptyText.performClick();
                                    }
                                });
                                return relativeLayout;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the required child views was not found; i holds that view's id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    /**
     * Runs for every tap on an adapter row. It first does the shared steps: saving the up-next
     * list, the recent course ids and two reminders. It then branches on the item type: 1 is
     * content, 2 is a test, 3 is a dynamic test and 4 is a live class. Locked items go to payment
     * and open items go to their screen.
     */
    public void onContentClick(int position) {

        // The position comes from the adapter's filtered list, so that list replaces contentList
        // and every neighbour lookup below uses the same indices.
        ArrayList<ContentItem4> filtered = adapter.filteredItems;
        contentList = filtered;

        ContentItem4 item = filtered.get(position);
        ContentItem4 nextItem = null;
        // A next item exists unless the tapped one is last. With 5 items, position 3 gives item 4
        // as next, and position 4 gives none.
        if (contentList.size() > 0 && position <= contentList.size() - 2) {
            nextItem = contentList.get(position + 1);
        }

        // infinityOpenCount goes up by one each time a payment screen is launched. Once it is
        // above 3 and this bundle matches the stored payment bundle id, locked taps open the
        // host's payment options instead. For example, a count of 4 with a matching bundle shows
        // the options.
        int currentBundleId = preferences.getInt("payment_bundle_id", 0);
        int openCount = preferences.getInt("infinityOpenCount", 0);

        upcomingContents.clear();
        // Takes up to three of the following items. With 10 items: position 6 takes 7, 8 and 9;
        // position 7 takes 8 and 9; position 8 takes 9; position 9 takes none.
        if (contentList.size() >= position + 4 && position <= contentList.size() - 3) {
            upcomingContents.add(contentList.get(position + 1));
            upcomingContents.add(contentList.get(position + 2));
            upcomingContents.add(contentList.get(position + 3));
        } else if (contentList.size() >= position + 3) {
            upcomingContents.add(contentList.get(position + 1));
            upcomingContents.add(contentList.get(position + 2));
        } else if (contentList.size() >= position + 2) {
            upcomingContents.add(contentList.get(position + 1));
        }

        // courseDetails comes from the arguments and must be present here. The host's up-next
        // title, the flags and the upcoming list are set on it before the host saves it.
        courseDetails.setUpNextCourseTitle(((SubCourseActivity__) getActivity()).upNextMainCourseTitle);
        courseDetails.setUpNextInfinity(isInfinity);
        courseDetails.setUpNextCurrentBundleId(bundleId);
        courseDetails.setUpNextCourseContentList(upcomingContents);
        ((SubCourseActivity__)requireActivity()).saveCourseDetails(courseDetails);
        if (courseIdList == null)
            courseIdList = ((SubCourseActivity__) requireActivity()).courseIds;

        // Moves courseId to the front, removes duplicates while keeping the first occurrence, then
        // keeps at most three. For example, ["B","A","C"] with courseId "A" becomes
        // ["A","B","A","C"], then ["A","B","C"], which is stored as JSON. This only runs when
        // there is at least one upcoming item.
        if (upcomingContents.size() > 0) {
            courseIdList.add(0, courseId);
            // Quick dedupe + cap, order-preserving
            Set<String> set = new LinkedHashSet<>(courseIdList);
            courseIdList.clear();
            courseIdList.addAll(set);
            List<String> limited;
            if (courseIdList.size() > 3) {
                // Both branches keep the first three ids: the stream is used from API 24 on, and
                // subList on older versions.
                limited = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                        ? courseIdList.stream().limit(3).collect(Collectors.toList())
                        : courseIdList.subList(0, 3);
            } else {
                limited = new ArrayList<>(courseIdList);
            }
            // The capped list is saved through the host under the key "courseId_list".
            String courseIdStr = new Gson().toJson(limited);
            ((SubCourseActivity__) requireActivity()).insertIntoDB("courseId_list", courseIdStr);
        }


        // Two reminders for the next item, due after 6 and after 24 hours. They use different
        // request codes (271 and 272), so the second does not replace the first. The millisecond
        // delays fit in an int: 86,400,000 is below 2,147,483,647.
        if (nextItem != null) {
            scheduleNotification(requireActivity(), 6 * 60 * 60 * 1000, nextItem, 271);
            scheduleNotification(requireActivity(), 24 * 60 * 60 * 1000, nextItem, 272);
        }

        // Content item. getPaidCount must hold an integer string, because parseInt throws on
        // anything else.
        if (item.getItemType() == 1) {
            if (Integer.parseInt(item.getPaidCount()) > 0 && !isPurchased) {
                // Of the locked branches, only this one checks the network and returns early when
                // it is down.
                if (!CommonUtil.Companion.isNetworkAvailable(getActivity())) {
                    androidx.compose.foundation.text.o1.showNoInternetToast(getActivity());
                    return;
                }

                analytics.logEvent("App_unlock_content_click", null);

                if (openCount > 3 && bundleId == currentBundleId) {
                    ((SubCourseActivity__) requireActivity()).showPaymentOptions(item.getItemType(), item.getTypeCode());
                } else {
                    String contentType = "Paid Content";

                    CommonUtil.Companion.trackPaidAccess(requireActivity(), contentType);

                    Bundle bundle = new Bundle();
                    bundle.putString("courseId", baseCourseId);
                    bundle.putString("catId", catId);
                    bundle.putString("catName", catName);
                    bundle.putString("source", "Paid Content");
                    bundle.putInt("bundleId", bundleId);

                    // The payment screen gets the id as "did=" followed by the item id, so item
                    // 1234 gives "did=1234". Tests use "qid=" with the quiz id instead.
                    StringBuilder id = new StringBuilder("did=");
                    bundle.putBoolean("isInfinity", isInfinity);
                    id.append(item.getId());
                    bundle.putString("id", id.toString());

                    // The loader text depends on the type code: p or t gives the document text, f
                    // the flashcard text, and anything else the video text.
                    if (item.getTypeCode().equalsIgnoreCase("p") || item.getTypeCode().equalsIgnoreCase("t"))
                        bundle.putString("loader", "Locked Document \nPart of ValmeRix Infinity Package");
                    else if (item.getTypeCode().equalsIgnoreCase("f"))
                        bundle.putString("loader", "Locked Flashcard \nPart of ValmeRix Infinity Package");
                    else
                        bundle.putString("loader", "Locked Video \nPart of ValmeRix Infinity Package");

                    Intent navigationIntent = new Intent(requireActivity(), PaymentBaseActivity.class);
                    navigationIntent.putExtras(bundle);
                    // Started from the activity with request code 200, so the result goes to the
                    // activity rather than to this fragment.
                    requireActivity().startActivityForResult(navigationIntent, 200);

                    // The counter is written back only after the payment screen has been launched.
                    // This is what eventually switches later taps to the payment options.
                    openCount += 1;
                    preferences.edit().putInt("infinityOpenCount", openCount).apply();
                }
            } else {
                // pos stays -1 when no page entry has the item's conId; if several match, the last
                // one found sets it.
                int pos = -1;
                for (ContentPageList obj : pageList) {
                    if (item.getConId() == obj.getConId()) {
                        pos = pageList.indexOf(obj);
                    }
                }
                // The item is marked viewed before any screen opens, including before the network
                // check below that may return early.
                item.markViewed();
                if (item.getTypeCode().equalsIgnoreCase("c") || item.getTypeCode().equalsIgnoreCase("v"))
                    analytics.logEvent("Course_Screen_Video_Click", null);
                else if (item.getTypeCode().equalsIgnoreCase("f"))
                    analytics.logEvent("Course_Screen_FlashCard_Click", null);
                else
                    analytics.logEvent("Course_Screen_Document_Click", null);

                // Flashcards open FlashCardActivityNew with the content id as a string. They skip
                // the network check, which applies only to the p and v codes.
                if (item.getTypeCode().equalsIgnoreCase("f")) {
                    Intent intent = new Intent(requireActivity(), FlashCardActivityNew.class);
                    intent.putExtra("content_ID", item.getId() + "");
                    intent.putExtra("courseId", baseCourseId);
                    requireActivity().startActivity(intent);
                } else {
                    if (item.getTypeCode().equalsIgnoreCase("p") || item.getTypeCode().equalsIgnoreCase("v")) {
                        if (!CommonUtil.Companion.isNetworkAvailable(getActivity())) {
                            androidx.compose.foundation.text.o1.showNoInternetToast(getActivity());
                            return;
                        }
                    }
                    // The viewer gets the whole page list as a JSON string, together with the
                    // index of the item inside it.
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", pos);
                    bundle.putString("docsVideosList", new Gson().toJson(pageList));
                    bundle.putLong("conId", item.getId());
                    bundle.putBoolean("isCalledFromCourse", true);
                    bundle.putString("contentType", item.getTypeCode());
                    bundle.putString("hierarchy", hierarchy);
                    bundle.putString("click_src", "SubCourse Doc Screen");
                    bundle.putString("click_src_name", "Course");
                    bundle.putString("cntTitle", item.getTitle());
                    bundle.putString("catName", catName);
                    bundle.putInt("bundleId", bundleId);

                    bundle.putInt("sourceType", 2);
                    bundle.putString("sourceId", courseId);
                    bundle.putString("baseCourseId", baseCourseId);

                    // The c and v codes open ContentDisplayActivity, and every other code opens
                    // DocViewerActivity. scheduleNotification chooses the target the same way.
                    Intent myIntent = new Intent(requireActivity(), DocViewerActivity.class);
                    if (item.getTypeCode().equalsIgnoreCase("c") || item.getTypeCode().equalsIgnoreCase("v"))
                        myIntent = new Intent(requireActivity(), ContentDisplayActivity.class);
                    myIntent.putExtras(bundle);

                    requireActivity().startActivity(myIntent);
                    CommonUtil.Companion.trackDocumentOpen(requireContext(), "SubCourse Doc Screen", item.getTypeCode());
                }
            }
        } else if (item.getItemType() == 2) {
            // Test item. It uses the same lock rule as content but without the network check; the
            // payment id uses the quiz id.
            if (Integer.parseInt(item.getPaidCount()) > 0 && !isPurchased) {
                if (openCount > 3 && bundleId == currentBundleId) {
                    ((SubCourseActivity__) requireActivity()).showPaymentOptions(item.getItemType(), item.getTypeCode());
                } else {
                    CommonUtil.Companion.trackPaidAccess(requireActivity(), "Paid Test");

                    Bundle bundle = new Bundle();
                    bundle.putString("courseId", baseCourseId);
                    bundle.putString("catId", catId);
                    bundle.putString("catName", catName);
                    bundle.putString("source", "Paid Test");
                    bundle.putString("loader", "Locked Test \nPart of ValmeRix Infinity Package");
                    bundle.putInt("bundleId", bundleId);


                    StringBuilder id = new StringBuilder("qid=");
                    bundle.putBoolean("isInfinity", isInfinity);
                    id.append(item.getQuizId());
                    bundle.putString("id", id.toString());

                    Intent navigationIntent = new Intent(requireActivity(), PaymentBaseActivity.class);
                    navigationIntent.putExtras(bundle);

                    requireActivity().startActivityForResult(navigationIntent, 200);

                    openCount += 1;
                    preferences.edit().putInt("infinityOpenCount", openCount).apply();
                }
            } else {

                // The practice event needs both isPractice and a validity string equal to that
                // exact value. Any other combination logs the one-time event.
                if (item.isPractice() && item.getValidity().equals("518400"))
                    analytics.logEvent("Course_Screen_Prctice_Test_Click", null);
                else
                    analytics.logEvent("Course_Screen_OneTime_Test_Click", null);

                // The page entry is matched by quiz id when the item has one, otherwise by conId.
                // As above, the last match wins and -1 means no match.
                int pos = -1;
                for (ContentPageList obj : pageList) {
                    if (!TextUtils.isEmpty(item.getQuizId())) {
                        if (item.getQuizId().equalsIgnoreCase(obj.getQuizId())) {
                            pos = pageList.indexOf(obj);
                        }
                    } else {
                        if (item.getConId() == obj.getConId()) {
                            pos = pageList.indexOf(obj);
                        }
                    }
                }
                // A test that is neither attempted nor a practice test opens the instructions
                // screen. Any other test goes to the host's attempt-again sheet. The test-open
                // tracking runs in both cases.
                if (!item.isAttempted() && !item.isPractice()) {
                    Intent intent = new Intent(requireActivity(), TestInstructionsActivity.class);
                    intent.putExtra("quizId", item.getQuizId());
                    intent.putExtra("quizGuid", "");
                    intent.putExtra("courseId", baseCourseId);
                    intent.putExtra("subCourseId", courseId);
                    intent.putExtra("docsVideosList", new Gson().toJson(pageList));
                    intent.putExtra("position", pos);
                    intent.putExtra("sourceType", 2);
                    intent.putExtra("sourceId", courseId);

                    requireActivity().startActivity(intent);
                } else {
                    ((SubCourseActivity__) requireActivity()).showAttemptAgainSheet(item);
                }
                CommonUtil.Companion.trackTestOpen(requireContext(), requireActivity().getClass().getSimpleName());
            }
        } else if (item.getItemType() == 3) {
            // A dynamic test is locked only by the purchase state; its paid count is not checked.
            // The analytics event is logged in both branches.
            if (!isPurchased) {
                Bundle bundle = new Bundle();
                bundle.putString("Type", item.getTypeCode());
                analytics.logEvent("SubCourseScr_content_dynamic_test_click", bundle);

                if (openCount > 3 && bundleId == currentBundleId) {
                    ((SubCourseActivity__) requireActivity()).showPaymentOptions(item.getItemType(), item.getTypeCode());
                } else {
                    CommonUtil.Companion.trackPaidAccess(requireActivity(), "Paid Test");

                    Bundle bundle1 = new Bundle();
                    bundle1.putString("courseId", baseCourseId);
                    bundle1.putString("catId", catId);
                    bundle1.putString("catName", catName);
                    bundle1.putString("source", "Paid Test");
                    bundle1.putString("loader", "Locked Dynamic Test \nPart of ValmeRix Infinity Package");
                    bundle1.putInt("bundleId", bundleId);

                    StringBuilder id = new StringBuilder("qid=");
                    bundle1.putBoolean("isInfinity", isInfinity);
                    id.append(item.getQuizId());
                    bundle1.putString("id", id.toString());

                    Intent navigationIntent = new Intent(requireActivity(), PaymentBaseActivity.class);
                    navigationIntent.putExtras(bundle1);

                    requireActivity().startActivityForResult(navigationIntent, 200);

                    openCount += 1;
                    preferences.edit().putInt("infinityOpenCount", openCount).apply();
                }
            } else {
                // The type code maps Easy to 1, Medium to 2 and Hard to 3. The match is
                // case-sensitive, and any other code leaves the level at 0.
                int quesLevel = 0;
                switch (item.getTypeCode()) {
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
                bundle.putString("Type", item.getTypeCode());
                analytics.logEvent("SubCourseScr_content_dynamic_test_click", bundle);

                Intent intent = new Intent(requireActivity(), TestActivity.class);
                intent.putExtra("courseId", baseCourseId);
                intent.putExtra("subCourseId", courseId);
                // The question count must parse as an int; it is sent as the number of questions
                // for TestActivity.
                intent.putExtra("count", Integer.parseInt(item.getQuestionCount()));
                intent.putExtra("name", hierarchy);
                intent.putExtra("quesLevel", quesLevel);
                requireActivity().startActivity(intent);
            }
        } else if (item.getItemType() == 4) {
            // Live class. Only the locked case is handled: an open type-4 item, or any item type
            // other than 1 to 4, opens nothing after the shared steps above.
            if (Integer.parseInt(item.getPaidCount()) > 0 && !isPurchased) {
                if (openCount > 3 && bundleId == currentBundleId) {
                    ((SubCourseActivity__) requireActivity()).showPaymentOptions(item.getItemType(), item.getTypeCode());
                } else {
                    String contentType = "Paid Content";

                    CommonUtil.Companion.trackPaidAccess(requireActivity(), contentType);

                    Bundle bundle = new Bundle();
                    bundle.putString("courseId", baseCourseId);
                    bundle.putString("catId", catId);
                    bundle.putString("catName", catName);
                    bundle.putString("source", "Paid Content");
                    bundle.putInt("bundleId", bundleId);

                    StringBuilder id = new StringBuilder("did=");
                    bundle.putBoolean("isInfinity", isInfinity);
                    id.append(item.getId());
                    bundle.putString("id", id.toString());
                    bundle.putString("loader", "Locked Live class \nPart of ValmeRix Infinity Package");

                    Intent navigationIntent = new Intent(requireActivity(), PaymentBaseActivity.class);

                    navigationIntent.putExtras(bundle);
                    requireActivity().startActivityForResult(navigationIntent, 200);

                    openCount += 1;
                    preferences.edit().putInt("infinityOpenCount", openCount).apply();
                }
            }
        }
    }

    /**
     * Builds a broadcast Intent for MyNotificationPublisher, with extras that depend on the item
     * type, and wraps it in a PendingIntent keyed by id. It sets an alarm for now plus delay
     * milliseconds, moved to 8:00 when that time falls in quiet hours.
     */
    public void scheduleNotification(FragmentActivity requireActivity, int delay, ContentItem4 item, int id) {
        long futureInMillis;
        Intent notificationIntent = new Intent(requireActivity, MyNotificationPublisher.class);
        // Types 1, 2 and 3 each get a target activity Intent and their own title and icon. Any
        // other type gets only the text and id extras added after this block.
        if (item.getItemType() == 1) {

            Intent myIntent = new Intent(requireActivity, DocViewerActivity.class);
            if (item.getTypeCode().equalsIgnoreCase("c") || item.getTypeCode().equalsIgnoreCase("v"))
                myIntent = new Intent(requireActivity, ContentDisplayActivity.class);

            notificationIntent.putExtra("conId", item.getId());
            notificationIntent.putExtra("contentType", item.getItemType());
            // The Intent for the screen to open is nested as an extra, for the publisher to use
            // when the notification is built.
            notificationIntent.putExtra("intent", myIntent);
            notificationIntent.putExtra("title", "Continue studying " + hierarchy);
            notificationIntent.putExtra("icon", DrawableResources.document_noti);
            notificationIntent.putExtra("offlineNotificationTypeID", "3556");
            notificationIntent.putExtra("offlineNotificationName", "Notif_trig_cont_study_content");


        } else if (item.getItemType() == 2) {
            Intent myIntent = new Intent(requireActivity, TestInstructionsActivity.class);

            notificationIntent.putExtra("quizId", item.getQuizId());
            notificationIntent.putExtra("courseId", baseCourseId);
            notificationIntent.putExtra("intent", myIntent);
            notificationIntent.putExtra("title", "Test what you learnt in " + hierarchy);
            notificationIntent.putExtra("icon", DrawableResources.test_noti);
            notificationIntent.putExtra("offlineNotificationTypeID", "3964");
            notificationIntent.putExtra("offlineNotificationName", "Notif_trig_cont_study_test");


        } else if (item.getItemType() == 3) {
            Intent myIntent = new Intent(requireActivity, TestActivity.class);

            notificationIntent.putExtra("quizId", item.getQuizId());
            notificationIntent.putExtra("courseId", baseCourseId);
            notificationIntent.putExtra("intent", myIntent);
            notificationIntent.putExtra("title", "Test what you learnt in " + hierarchy);
            notificationIntent.putExtra("icon", DrawableResources.test_noti);
            notificationIntent.putExtra("offlineNotificationTypeID", "3964");
            notificationIntent.putExtra("offlineNotificationName", "Notif_trig_cont_study_test");


        }

        notificationIntent.putExtra("text", item.getTitle());
        // The notification id equals the PendingIntent request code, so each reminder slot has one
        // id for both its alarm and its notification.
        notificationIntent.putExtra("notification_id", id);

        PendingIntent pendingIntent;
        // FLAG_UPDATE_CURRENT replaces the extras of an existing pending intent with the same
        // request code, so a later tap changes what a pending reminder shows. FLAG_IMMUTABLE is
        // only added from API 23, where it exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntent = PendingIntent.getBroadcast(requireActivity, id, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(requireActivity, id, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        AlarmManager manager = (AlarmManager) requireActivity.getSystemService(Context.ALARM_SERVICE);
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(System.currentTimeMillis() + delay);

        // The due time is formatted in the default time zone for the quiet-hours check. If that
        // check throws ParseException, no alarm is set at all.
        SimpleDateFormat sdfTime2 = new SimpleDateFormat("HH:mm:ss");
        String nowTime = sdfTime2.format(time.getTime());

        try {
            if (DateTimeUtils.isQuietHours(nowTime)) {
                // The next 8:00 after the due time: the same morning for a due time after
                // midnight, the following day otherwise.
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(time.getTimeInMillis());
                Date currentDate = calendar.getTime();
                if (calendar.get(Calendar.HOUR_OF_DAY) >= 8)
                    calendar.add(Calendar.DAY_OF_YEAR, 1);
                // Only the hour and minute are set, so the seconds and milliseconds of the due
                // time carry over. For example, a due time of 23:15:42 becomes 08:00:42 on the
                // next day, and 02:30:10 becomes 08:00:10 on the same day.
                calendar.set(Calendar.HOUR_OF_DAY, 8);
                calendar.set(Calendar.MINUTE, 0);
                Date date1 = calendar.getTime();
                futureInMillis = calendar.getTimeInMillis();

                // From API 31, an exact alarm is used only when the app may schedule one;
                // otherwise an inexact alarm is set. Cancelling first clears any alarm already set
                // with the same PendingIntent.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                    if (manager != null && manager.canScheduleExactAlarms()) {
                        manager.cancel(pendingIntent);
                        manager.setExact(AlarmManager.RTC_WAKEUP, futureInMillis, pendingIntent);
                    } else {
                        manager.cancel(pendingIntent);
                        manager.set(AlarmManager.RTC_WAKEUP, futureInMillis, pendingIntent);
                    }
                } else {
                    if (manager != null) {
                        manager.cancel(pendingIntent);
                        manager.setExact(AlarmManager.RTC_WAKEUP, futureInMillis, pendingIntent);
                    }
                }
            } else {
                // Outside quiet hours, the alarm uses the unshifted due time, with the same
                // exact-or-inexact choice.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                    if (manager != null && manager.canScheduleExactAlarms()) {
                        manager.cancel(pendingIntent);
                        manager.setExact(AlarmManager.RTC_WAKEUP, time.getTimeInMillis(), pendingIntent);
                    } else {
                        manager.cancel(pendingIntent);
                        manager.set(AlarmManager.RTC_WAKEUP, time.getTimeInMillis(), pendingIntent);
                    }
                } else {
                    if (manager != null) {
                        manager.cancel(pendingIntent);
                        manager.setExact(AlarmManager.RTC_WAKEUP, time.getTimeInMillis(), pendingIntent);
                    }
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * A subclass that keeps the ArrayList<ContentItem4> type at runtime for Gson.
     */
    private class ContentListTypeToken extends com.google.gson.reflect.TypeToken<ArrayList<ContentItem4>> {
    }

    /**
     * Attaches the scroll listener for as long as the fragment is started; onStop removes it, so
     * it does not fire while the fragment is stopped.
     */
    @Override
    public void onStart() {
        super.onStart();
        binding.scrollView.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    @Override
    public void onStop() {
        binding.scrollView.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in onCreateView, so the receiver never touches the adapter
        // of a destroyed view.
        if (getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(contentPurchasedReceiver);
        }
        super.onDestroyView();
    }

    /**
     * On "content_purchased" it only redraws the adapter's rows. It does not recompute isPurchased
     * or pass a new purchase state to the adapter.
     */
    private class ContentPurchasedReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onPositionSelected(int position) {
        // A value of 0 hides the list and shows the empty-state panel with its image, message and
        // button text; any other value shows the list.
        if (position == DEFAULT_VALUE) { // No active Documents.
            binding.recyclerView.setVisibility(View.GONE);
            binding.contentInclude.getRoot().setVisibility(View.VISIBLE);
            binding.contentInclude.emptyImageView.setImageResource(DrawableResources.ic_oops_icon);
            binding.contentInclude.noDataText.setText(getString(StringResources.you_havnt_view_any_document));
            binding.contentInclude.buttonText.setText(getString(StringResources.continue_learning));
        } else
        {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.contentInclude.getRoot().setVisibility(View.GONE);
        }
    }

    /**
     * The header is shown only when the items belong to more than one sub-course. Each item's
     * subCourseId is compared with the first one, ignoring case. For example, "12", "12", "15"
     * shows the header, while a single item or an empty list hides it.
     */
    @Override
    public void onResume() {
        super.onResume();
        boolean is_new_bundle = false;
        if (contentList != null && !contentList.isEmpty()) {
            String sub_id = contentList.get(0).getSubCourseId();
            for (int i = 1; i < contentList.size(); i++) {
                if (!contentList.get(i).getSubCourseId().equalsIgnoreCase(sub_id)) {
                    is_new_bundle = true;
                    break;
                }
            }
        }

        if (is_new_bundle) {
            binding.headerLayout.setVisibility(View.VISIBLE);
        } else {
            binding.headerLayout.setVisibility(View.GONE);
        }
    }
}
