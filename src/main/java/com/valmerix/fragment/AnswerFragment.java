/*
 * Fetches questions through getDifficultQuestions and shows them in a RecyclerView driven by a
 * FeedAdapter over the shared questions list. onCreateView binds the views, builds the adapter on
 * that list, starts loadDifficultQuestions and registers a receiver for the content_purchased
 * local broadcast, which onDestroyView unregisters. A successful load normalizes item types, may
 * insert one banner item, replaces the list contents in place and then chains a request for recent
 * questions. The load and the purchase receiver both use hasSubscription, so after a purchase
 * later loads no longer insert the banner.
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
import com.valmerix.databinding.PermissionSheetBinding;
import com.valmerix.databinding.ItemViewHorizontalBinding;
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

public class AnswerFragment extends Fragment
{

    public static final int DEFAULT_INDEX = 0;
    /**
     * Set once a banner item is placed during a load; loadDifficultQuestions resets it at its
     * start, so each load places at most one banner.
     */
    public boolean bannerAdded;
    /**
     * Built in onCreateView; its ivClose field holds the placeholder panel (spinner, message,
     * no-internet and retry views), and rootView is used as the RecyclerView that shows the
     * questions.
     */
    public PermissionSheetBinding binding;
    public FeedAdapter feedAdapter;
    public boolean hasSubscription;
    /**
     * The one list the adapter renders; it is created once in onCreateView and is only changed in
     * place, so the adapter always sees the current contents.
     */
    public ArrayList<FeedItem2> questions;
    public SharedPreferences sharedPreferences;
    public UserCacheManager userCacheManager;
    /**
     * Runs on the content_purchased local broadcast registered in onCreateView and removed in
     * onDestroyView.
     */
    public final BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public final void onReceive(Context context, Intent intent)
        {
            // Later loads must not insert the banner again for this user.
            hasSubscription = true;
            // Nothing loaded yet means nothing to strip, so only the flag is updated.
            if(questions == null || questions.size() == 0)
                return;
            // After a purchase, drop the banner items (1006) and the items of type 59
            FeedItem2 item;
            // Iterator.remove lets items be dropped while walking the list without a
            // ConcurrentModificationException.
            for(Iterator<FeedItem2> iterator = questions.iterator(); iterator.hasNext();)
            {
                item = iterator.next();
                if(item.getType() != 1006 && item.getType() != 59)
                    continue;
                iterator.remove();
            }

            // The adapter holds this same list, so a full refresh is enough to show the removals.
            feedAdapter.notifyDataSetChanged();
        }
    };

    public AnswerFragment()
    {
        bannerAdded = false;
    }

    /**
     * Each call resets bannerAdded, shows the placeholder with a quote and a running spinner, and
     * sends the user's token and key; the resolver below either reports the error or fills the
     * list and then starts the recent-questions request.
     */
    public final void loadDifficultQuestions()
    {
        bannerAdded = false;
        ((RelativeLayout) ((ItemViewHorizontalBinding) binding.ivClose).rlLayout).setVisibility(View.VISIBLE);
        TextView placeholderText = ((ItemViewHorizontalBinding) binding.ivClose).tvPlaceholder;
        placeholderText.setText(CommonUtil.Companion.getQuote(getActivity()));
        ((ProgressWheel) ((ItemViewHorizontalBinding) binding.ivClose).progressWheel).startSpinning();
        ((ProgressWheel) ((ItemViewHorizontalBinding) binding.ivClose).progressWheel).setVisibility(View.VISIBLE);
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.addIfNotNull(userCacheManager.getToken(), "token");
        builder.addIfNotNull("YOUR_API_KEY", "apiKey");
        CommonParams commonparams = new CommonParams(builder);
        userCacheManager.getToken();
        Call call = RestClient.getNewApiInterface().getDifficultQuestions(commonparams.getMap());
        String tag = "Get_Recent_UnAnsweredQuestionsListWith_CatId";
        String paramsText = commonparams.toString();
        call.enqueue(new ResponseResolver<ArrayList<FeedItem2>>(getActivity(), tag, paramsText) {

            @Override
            public final void onApiError(final APIError error)
            {
                // With no questions on screen the placeholder stays up and shows either the
                // no-internet view or the server's message; if a list is already shown, the
                // placeholder is hidden so that list stays visible.
                if(questions == null || questions.size() == 0)
                {
                    if(error.isNoInternet())
                    {
                        ((ItemViewHorizontalBinding) binding.ivClose).llNoInternet.setVisibility(View.VISIBLE);
                    } else
                    {
                        ((ItemViewHorizontalBinding) binding.ivClose).tvPlaceholder.setText(error.getMessage());
                        ((ItemViewHorizontalBinding) binding.ivClose).llNoInternet.setVisibility(View.GONE);
                    }
                } else
                    ((RelativeLayout) ((ItemViewHorizontalBinding) binding.ivClose).rlLayout).setVisibility(View.GONE);
                ((ProgressWheel) ((ItemViewHorizontalBinding) binding.ivClose).progressWheel).stopSpinning();
                ((ProgressWheel) ((ItemViewHorizontalBinding) binding.ivClose).progressWheel).setVisibility(View.GONE);
            }

            @Override
            public void success(final ArrayList<FeedItem2> list)
            {
                ((ProgressWheel) ((ItemViewHorizontalBinding) binding.ivClose).progressWheel).stopSpinning();
                ((ProgressWheel) ((ItemViewHorizontalBinding) binding.ivClose).progressWheel).setVisibility(View.GONE);
                // An empty result leaves the current list untouched and only changes the
                // placeholder text.
                if(list.size() != 0)
                {
                    // Items of type 0 get a concrete type from their image: 18 when getImageUrl is
                    // empty or null, 20 otherwise; every other type is kept.
                    for(FeedItem2 item : list)
                    {
                        if(item.getType() == 0)
                            if(TextUtils.isEmpty(item.getImageUrl()))
                                item.setType(18);
                            else
                                item.setType(20);
                    }

                    // Subscribed users never get a banner; for others it needs a non-empty
                    // "banner_data" preference and no banner placed yet in this load.
                    if(!hasSubscription)
                    {
                        String bannerData = sharedPreferences.getString("banner_data", "");
                        if(!bannerAdded && !TextUtils.isEmpty(bannerData))
                        {
                            FeedItem2 banner = new FeedItem2();
                            banner.setType(1006);
                            // With more than five items the banner goes in at index 4, so 8 items
                            // become 9 with the banner fifth; with 5 or fewer it is appended, so 5
                            // items become 6 with the banner last.
                            if(list.size() > 5)
                                list.add(4, banner);
                            else
                                list.add(banner);
                            bannerAdded = true;
                        }
                    }
                    // Clearing and refilling keeps the list object the adapter holds; assigning a
                    // new list here would leave the adapter showing old data.
                    questions.clear();
                    questions.addAll(list);
                    (new StringBuilder()).append(questions.size()).append("");
                    feedAdapter.notifyDataSetChanged();
                    ((RelativeLayout) ((ItemViewHorizontalBinding) binding.ivClose).rlLayout).setVisibility(View.GONE);
                } else
                {
                    ((ItemViewHorizontalBinding) binding.ivClose).tvPlaceholder.setText(StringResources.nothing_here_yet);
                }
                // Follow up with the recent questions
                ((RelativeLayout) ((ItemViewHorizontalBinding) binding.ivClose).rlLayout).setVisibility(View.VISIBLE);
                // The placeholder and spinner are shown again for the second request, whether or
                // not the first returned items.
                TextView placeholderText1 = ((ItemViewHorizontalBinding) binding.ivClose).tvPlaceholder;
                placeholderText1.setText(CommonUtil.Companion.getQuote(AnswerFragment.this.getActivity()));
                ((ProgressWheel) ((ItemViewHorizontalBinding) binding.ivClose).progressWheel).startSpinning();
                ((ProgressWheel) ((ItemViewHorizontalBinding) binding.ivClose).progressWheel).setVisibility(View.VISIBLE);
                CommonParams.Builder builder = new CommonParams.Builder();
                builder.addIfNotNull(userCacheManager.getToken(), "token");
                builder.addIfNotNull("YOUR_API_KEY", "apiKey");
                CommonParams commonparams = new CommonParams(builder);
                // The second request uses the same token and key parameters and runs after every
                // successful first load; RecentUnansweredResolver receives this fragment to handle
                // its result.
                Call call2 = RestClient.getNewApiInterface().getRecentQuestions(commonparams.getMap());
                call2.enqueue(new RecentUnansweredResolver(AnswerFragment.this, AnswerFragment.this.getActivity(), commonparams.toString()));
            }
        });
    }

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        View view = getLayoutInflater().inflate(LayoutRes.fragment_difficult_question, viewgroup, false);
        int id = ViewIds.llPlaceHolder;
        // Each required child is looked up in turn and id always holds the last id tried, so the
        // exception at the end names the first view that was missing.
        View placeholderView = ViewBindings.findChildViewById(view, id);
        if(placeholderView != null)
        {
            ItemViewHorizontalBinding placeholder = ItemViewHorizontalBinding.bind(placeholderView);
            id = ViewIds.rvDifficultQuestions;
            RecyclerView rvDifficultQuestions = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if(rvDifficultQuestions != null)
            {
                id = ViewIds.tvCourseQuestionH;
                TextView tvCourseQuestionH = (TextView) ViewBindings.findChildViewById(view, id);
                if(tvCourseQuestionH != null)
                {
                    id = ViewIds.tvHeading;
                    TextView tvHeading = (TextView) ViewBindings.findChildViewById(view, id);
                    if(tvHeading != null)
                    {
                        id = ViewIds.tvSubheading;
                        TextView tvSubheading = (TextView) ViewBindings.findChildViewById(view, id);
                        if(tvSubheading != null)
                        {
                            // Reached only when all five views exist; everything below depends on
                            // this binding.
                            binding = new PermissionSheetBinding((RelativeLayout) view, placeholder, rvDifficultQuestions, tvCourseQuestionH, tvHeading, tvSubheading, 1);
                            userCacheManager = new UserCacheManager(getActivity());
                            // A missing cached user counts as not subscribed, which keeps the
                            // banner eligible.
                            hasSubscription = userCacheManager.getUser() != null && userCacheManager.getUser().isSubscribed();
                            if(getActivity() != null)
                                sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
                            ((ItemViewHorizontalBinding) binding.ivClose).tvTryAgain.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public final void onClick(View view)
                                {
                                    // Retrying reruns the full load, including the banner reset
                                    // and the chained second request.
                                    loadDifficultQuestions();
                                }
                            });
                            ((CardView) ((ItemViewHorizontalBinding) binding.ivClose).cvViewDownloads).setOnClickListener(new View.OnClickListener() {

                                @Override
                                public final void onClick(View view)
                                {
                                    Intent intent = new Intent(getActivity(), OfflineContentActivity.class);
                                    startActivity(intent);
                                }
                            });
                            // The list must exist before the adapter is built on it and before
                            // loadDifficultQuestions, whose callbacks clear and refill it.
                            questions = new ArrayList<>();
                            FirebaseAnalytics.getInstance(requireContext()).logEvent("Discuss_hdrQues_Answer_view", null);
                            FragmentActivity activity = getActivity();
                            String source = "difficultUnanswered";
                            ArrayList<FeedItem2> arraylist = questions;
                            feedAdapter = new FeedAdapter(activity, arraylist, source);
                            LinearLayoutManager linearlayoutmanager = new LinearLayoutManager(getActivity());
                            ((RecyclerView) binding.rootView).setLayoutManager(linearlayoutmanager);
                            ((RecyclerView) binding.rootView).setAdapter(feedAdapter);
                            // The first load starts before the receiver is registered; the
                            // receiver checks for an empty list, so an early broadcast only sets
                            // the flag.
                            loadDifficultQuestions();
                            if(getActivity() != null)
                            {
                                LocalBroadcastManager manager = LocalBroadcastManager.getInstance(getActivity());
                                IntentFilter intentfilter = new IntentFilter("content_purchased");
                                manager.registerReceiver(receiver, intentfilter);
                            }
                            return binding.getRoot();
                        }
                    }
                }
            }
        }
        // For example, if tvHeading is absent, id equals ViewIds.tvHeading here and its resource
        // name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroyView()
    {
        // Pairs with the registration in onCreateView so the receiver is not kept after the view
        // goes away.
        if(getActivity() != null)
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
        super.onDestroyView();
    }


}
