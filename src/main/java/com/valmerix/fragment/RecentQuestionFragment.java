/*
 * Shows a list of recent questions, fetched from the REST API, in a RecyclerView inside a
 * placeholder layout that also shows progress, error text and a retry link. onCreateView binds the
 * views, builds the adapter on the shared questions list and starts the first load.
 * loadRecentQuestions fills that same list on success or shows an error when there is nothing to
 * display. A local "content_purchased" broadcast removes items of types 1006 and 59 from the list.
 * The receiver is registered when the view is created and unregistered when the view is destroyed.
 */
package com.valmerix.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.LayoutRes;
import com.valmerix.StringResources;
import com.valmerix.ViewIds;
import com.valmerix.activity.OfflineContentActivity;
import com.valmerix.adapter.FeedAdapter;
import com.valmerix.databinding.ItemViewHorizontalBinding;
import com.valmerix.databinding.SurveyBinding;
import com.valmerix.datamodels.FeedItem2;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.ProgressWheel;
import com.valmerix.util.UserCacheManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Iterator;

import retrofit2.Call;
import androidx.viewbinding.ViewBindings;

public class RecentQuestionFragment extends Fragment {

  public static final int DEFAULT_POSITION = 0;
  /**
   * Backing list passed to feedAdapter; it is changed in place and followed by
   * notifyDataSetChanged, never replaced, so the adapter and this fragment keep working on the
   * same items.
   */
  public ArrayList<FeedItem2> questions;
  public FeedAdapter feedAdapter;
  public SurveyBinding binding;
  public UserCacheManager userCacheManager;
  /**
   * Read once in onCreateView from the cached user data; false when no user data is cached.
   */
  public boolean isPremium;
  public SharedPreferences prefs;
  /**
   * Set after the single banner item is inserted so later reloads, such as a retry, do not add
   * another.
   */
  public boolean bannerAdded = false;
  /**
   * Runs on the UI thread through LocalBroadcastManager, so it can change the list and the adapter
   * directly.
   */
  public final BroadcastReceiver purchaseReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      if (questions == null || questions.size() == 0) {
        return;
      }
      // Removal goes through the iterator; calling questions.remove inside a for-each loop would
      // throw ConcurrentModificationException.
      for (Iterator<FeedItem2> iterator = questions.iterator(); iterator.hasNext(); ) {
        FeedItem2 item = iterator.next();
        if (item.getType() == 1006 || item.getType() == 59) {
          iterator.remove();
        }
      }
      // Called even when nothing was removed.
      feedAdapter.notifyDataSetChanged();
    }
  };

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Each lookup below stores its id in the variable id first, so the exception at the end names
    // the view that was missing.
    View view = getLayoutInflater().inflate(LayoutRes.fragment_recent_question, container, false);
    // Look up each required child view; a missing one ends in the exception below
    int id = ViewIds.llPlaceHolder;
    View placeholderView = ViewBindings.findChildViewById(view, id);
    if (placeholderView != null) {
      ItemViewHorizontalBinding placeholderBinding = ItemViewHorizontalBinding.bind(placeholderView);
      id = ViewIds.rvRecentQuestions;
      RecyclerView rvRecentQuestions = (RecyclerView) ViewBindings.findChildViewById(view, id);
      if (rvRecentQuestions != null) {
        id = ViewIds.tvCourseQuestionH;
        TextView tvCourseQuestionH = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvCourseQuestionH != null) {
          id = ViewIds.tvHeading;
          // Only checked for presence; the heading view is not passed to the binding.
          if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
            id = ViewIds.tvSubheading;
            TextView tvSubheading = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvSubheading != null) {
              binding = new SurveyBinding((RelativeLayout) view, placeholderBinding, rvRecentQuestions, tvCourseQuestionH, tvSubheading);

              userCacheManager = new UserCacheManager(getActivity());
              // The user data is read twice; null data counts as not premium.
              isPremium = userCacheManager.getUserData() != null && userCacheManager.getUserData().isPremiumUser();

              if (getActivity() != null) {
                prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
              }

              ((ItemViewHorizontalBinding) binding.constraintRoot).tvTryAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  loadRecentQuestions();
                }
              });
              ((CardView) ((ItemViewHorizontalBinding) binding.constraintRoot).cvViewDownloads).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  startActivity(new Intent(getActivity(), OfflineContentActivity.class));
                }
              });
              // Created before the adapter so the adapter receives this instance.
              questions = new ArrayList<>();

              feedAdapter = new FeedAdapter(getActivity(), questions, "recentUnanswered");
              LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
              ((RecyclerView) binding.guideline).setLayoutManager(linearLayoutManager);
              ((RecyclerView) binding.guideline).setAdapter(feedAdapter);
              // Starts the first fetch before the analytics event and the receiver registration;
              // the response arrives asynchronously.
              loadRecentQuestions();

              FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());
              mFirebaseAnalytics.logEvent("Discuss_hdrQues_Recent_view", null);

              // Registration depends on an attached activity, and onDestroyView unregisters under
              // the same condition.
              if (getActivity() != null) {
                LocalBroadcastManager bManager = LocalBroadcastManager.getInstance(getActivity());
                IntentFilter intentFilter = new IntentFilter("content_purchased");
                bManager.registerReceiver(purchaseReceiver, intentFilter);
              }

              return binding.getRoot();
            }
          }
        }
      }
    }
    // Reached when any lookup returns null; for example, a missing tvSubheading gives a message
    // with that view's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

  /**
   * Shows the placeholder layout and a running progress wheel, then requests the list. Also used
   * by the retry link, so it may run again while earlier items are still shown.
   */
  public final void loadRecentQuestions() {
    ((RelativeLayout) ((ItemViewHorizontalBinding) binding.constraintRoot).rlLayout).setVisibility(View.VISIBLE);
    ((ItemViewHorizontalBinding) binding.constraintRoot).tvPlaceholder.setText(CommonUtil.Companion.getHeader(getActivity()));
    ((ProgressWheel) ((ItemViewHorizontalBinding) binding.constraintRoot).progressWheel).start();
    ((ProgressWheel) ((ItemViewHorizontalBinding) binding.constraintRoot).progressWheel).setVisibility(View.VISIBLE);

    // Adds the user token and the apiKey parameter as request parameters.
    CommonParams.Builder builder = new CommonParams.Builder();
    builder.addIfNotNull(userCacheManager.getUserToken(), "token");
    builder.addIfNotNull("YOUR_API_KEY", "apiKey");

    final CommonParams params = new CommonParams(builder);
    Call<ArrayList<FeedItem2>> call = RestClient.getNewApiInterface().getRecentAnsweredQuestions(params.getMap());
    call.enqueue(new ResponseResolver<ArrayList<FeedItem2>>(getActivity(), "Get_Recent_UnAnsweredQuestionsListWith_CatId", params.toString()) {
      @Override
      public void success(ArrayList<FeedItem2> feedItems2) {
        ((ProgressWheel) ((ItemViewHorizontalBinding) binding.constraintRoot).progressWheel).stop();
        ((ProgressWheel) ((ItemViewHorizontalBinding) binding.constraintRoot).progressWheel).setVisibility(View.GONE);
        // An empty response leaves the placeholder layout visible with the "nothing here" text;
        // the progress wheel has already been stopped above.
        if (feedItems2.size() != 0) {
          for (FeedItem2 feedItem2 : feedItems2) {
            // Items of type 0 are retyped by title: an empty or null title gives 18, any other
            // title gives 20.
            if (feedItem2.getType() == 0) {
              if (TextUtils.isEmpty(feedItem2.getTitle())) {
                feedItem2.setType(18);
              } else {
                feedItem2.setType(20);
              }
            }
          }
          // Non-premium users get one banner item, added only once
          if (!isPremium) {
            String bannerData = prefs.getString("banner_data", "");
            if (!bannerAdded && !TextUtils.isEmpty(bannerData)) {
              FeedItem2 feedItem2 = new FeedItem2();
              feedItem2.setType(1006);
              // With more than five items the banner goes in at index 4; for example, 8 items
              // become 9 with the banner fifth. With five or fewer it is appended, so 3 items
              // become 4 with the banner last.
              if (feedItems2.size() > 5) {
                feedItems2.add(4, feedItem2);
              } else {
                feedItems2.add(feedItem2);
              }
              bannerAdded = true;
            }
          }
          // Clearing first means a reload replaces the old items instead of adding to them.
          questions.clear();
          questions.addAll(feedItems2);
          // The placeholder layout is hidden only after the adapter has the new items.
          feedAdapter.notifyDataSetChanged();
          ((RelativeLayout) ((ItemViewHorizontalBinding) binding.constraintRoot).rlLayout).setVisibility(View.GONE);
        } else {
          ((ItemViewHorizontalBinding) binding.constraintRoot).tvPlaceholder.setText(StringResources.nothing_here_yet);
        }
      }

      @Override
      public void onApiError(APIError error) {
        // The error view or message is shown only when no items are displayed; if items already
        // exist, the placeholder is hidden so the current list stays usable.
        if (questions == null || questions.size() == 0) {
          if (error.isNetworkError()) {
            ((ItemViewHorizontalBinding) binding.constraintRoot).llNoInternet.setVisibility(View.VISIBLE);
          } else {
            ((ItemViewHorizontalBinding) binding.constraintRoot).tvPlaceholder.setText(error.getMessage());
            ((ItemViewHorizontalBinding) binding.constraintRoot).llNoInternet.setVisibility(View.GONE);
          }
        } else {
          ((RelativeLayout) ((ItemViewHorizontalBinding) binding.constraintRoot).rlLayout).setVisibility(View.GONE);
        }
        ((ProgressWheel) ((ItemViewHorizontalBinding) binding.constraintRoot).progressWheel).stop();
        ((ProgressWheel) ((ItemViewHorizontalBinding) binding.constraintRoot).progressWheel).setVisibility(View.GONE);
      }
    });
  }

  @Override
  public final void onDestroyView() {
    // Matches the registration in onCreateView; it is skipped when the fragment has no activity.
    if (getActivity() != null) {
      LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(purchaseReceiver);
    }
    super.onDestroyView();
  }
}
