/*
 * Shows the questions the user has upvoted as a paged timeline, starting from a locally cached
 * copy and then replacing and extending it from the server. onCreateView binds the views,
 * registers local broadcast receivers and observes a view model that loads the cached list. That
 * delivery calls loadTimeline, which requests one page at a time. On success it merges the page
 * into the shared items list, writes the whole list back to the cache under
 * "upvoted_question_data" and may insert one banner item. The flags isReloading, shouldReset and
 * bannerAdded, together with page, carry state between calls, and broadcasts and onResume trigger
 * reloads or item removal.
 */
package com.valmerix.fragment;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.DrawableResources;
import com.valmerix.LayoutRes;
import com.valmerix.StringResources;
import com.valmerix.ViewIds;
import com.valmerix.activity.OfflineContentActivity;
import com.valmerix.adapter.TimelineAdapter;
import com.valmerix.databinding.DialogTestDemoBinding;
import com.valmerix.databinding.NoDataOptionsBinding;
import com.valmerix.datamodels.FeedItem2;
import com.valmerix.datamodels.FeedPage;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.sqlite.ContentPageContract;
import com.valmerix.ui.activities.DiscusQuestionsActivity;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.ProgressWheel;
import com.valmerix.util.UserCacheManager;
import com.valmerix.util.WrapContentLinearLayoutManager;
import com.valmerix.viewmodels.DiscussTabViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;

import retrofit2.Call;
import androidx.viewbinding.ViewBindings;

public class MyUpvotesFragment extends Fragment {

	public static final int DEFAULT_INDEX = 0;
	public RecyclerView recyclerView;
	/**
	 * Shared with TimelineAdapter, so every change must be followed by an adapter notify; a null
	 * entry at the end stands for a loading row and is removed before new items are added or on
	 * error.
	 */
	public ArrayList<FeedItem2> items;
	public TimelineAdapter timelineAdapter;

	public ProgressWheel progressWheel;
	public RelativeLayout placeholderLayout;
	public TextView placeholderText;
	public LinearLayout noInternetLayout;
	public SharedPreferences preferences;

	/**
	 * Set by Try again and by onResume after an upvote change; it makes the next loadTimeline
	 * clear the list and restart at page 0, and it is cleared once the response or error arrives.
	 */
	public boolean isReloading = false;
	/**
	 * Set when cached items were put into the list, so the first non-empty server page replaces
	 * them instead of being appended.
	 */
	public boolean shouldReset = false;
	/**
	 * Limits the banner to one insertion per list; it is reset only when a reload starts over.
	 */
	public boolean bannerAdded = false;
	public String userName;
	public boolean isSubscribed;
	public String userId;
	/**
	 * Next page to request: it starts at 0, goes up by one after each successful response and
	 * returns to 0 on reload.
	 */
	public int page = 0;
	public Handler handler;
	public UserCacheManager userCacheManager;
	public DialogTestDemoBinding binding;
	public Context context;
	/**
	 * Set by the upvote_updated broadcast and consumed in onResume, so the reload waits until the
	 * fragment resumes.
	 */
	public boolean upvoteUpdated;

	@Override
	public void onAttach(@NonNull Context context) {
		super.onAttach(context);
		// Kept so showEmptyState can read strings; it stays null until the fragment is attached.
		this.context = context;
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View view = getLayoutInflater().inflate(LayoutRes.fragment_my_upvotes, null, false);
		// missingId always holds the id being looked up, so the exception at the end names the
		// first required child (fab, list, then no-data view) that was not found.
		int missingId = ViewIds.fab;
		FloatingActionButton fab = (FloatingActionButton) ViewBindings.findChildViewById(view, missingId);
		if (fab != null) {
			missingId = ViewIds.mRecyclerView;
			RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, missingId);
			if (list != null) {
				missingId = ViewIds.nodataView;
				View noDataView = ViewBindings.findChildViewById(view, missingId);
				if (noDataView != null) {
					NoDataOptionsBinding noDataBinding = NoDataOptionsBinding.bind(noDataView);
					binding = new DialogTestDemoBinding(2, fab, list, (RelativeLayout) view, noDataBinding);
					View rootView = binding.getRelativeRoot();

					userCacheManager = new UserCacheManager(getActivity());
					UserProfile2 profile = userCacheManager.getUserData();
					isSubscribed = userCacheManager.getUserData() != null && userCacheManager.getUserData().isSubscribed();
					if (getActivity()!=null)
						preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());

					String profileImageUrl = null;
					if(profile != null && !TextUtils.isEmpty(profile.getImageUrl())){
						profileImageUrl = profile.getImageUrl();
					}
					if(profile != null)
						userId = String.valueOf(userCacheManager.getUserId());

					handler = new Handler();
					items = new ArrayList<>();
					ArrayList<String> ids = new ArrayList<>();
					noInternetLayout = rootView.findViewById(ViewIds.llNoInternet);
					recyclerView = rootView.findViewById(ViewIds.mRecyclerView);
					TextView tryAgain = rootView.findViewById(ViewIds.tvTryAgain);
					CardView downloads = rootView.findViewById(ViewIds.cvViewDownloads);
					tryAgain.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							// Try again forces a full reload from page 0 instead of fetching the
							// next page.
							isReloading = true;
							loadTimeline();
						}
					});
					downloads.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							startActivity(new Intent(getActivity(), OfflineContentActivity.class));

						}
					});

					progressWheel = rootView.findViewById(ViewIds.progress_wheel);

					placeholderLayout = rootView.findViewById(ViewIds.rlPlaceholder);
					placeholderText = rootView.findViewById(ViewIds.tvPlaceholder);
					placeholderText.setText(getString(StringResources.no_more_feed_for_today));
					recyclerView.setLayoutManager(new WrapContentLinearLayoutManager());
					// Falls back to "App User" when no profile is cached; the adapter receives
					// this value once, at construction.
					userName = (userCacheManager.getUserData() == null) ? "App User" : userCacheManager.getUserData().getName();
					timelineAdapter = new TimelineAdapter(getActivity(), items, recyclerView, userId, userName, true);
					recyclerView.setAdapter(timelineAdapter);
					// Each receiver registered here is unregistered in onDestroyView, which ties
					// them to the view's lifetime.
					if(getActivity()!=null){
						LocalBroadcastManager.getInstance(getActivity()).registerReceiver(upvoteUpdatedReceiver,
								new IntentFilter("upvote_updated"));
						LocalBroadcastManager.getInstance(getActivity()).registerReceiver(profileUpdatedReceiver,
								new IntentFilter("profile_updated"));
						LocalBroadcastManager.getInstance(getActivity()).registerReceiver(upvoteRemovedReceiver,
								new IntentFilter("profile_updated"));
					}
					DiscussTabViewModel viewModel = new ViewModelProvider(this).get(DiscussTabViewModel.class);
					// Loads the list that earlier successful responses cached under this same
					// name.
					viewModel.loadData("upvoted_question_data");
					// The observer is bound to the view's lifecycle, so it is removed at
					// onDestroyView.
					viewModel.getUpvotedQuestions().observe(getViewLifecycleOwner(), new Observer<ArrayList<FeedItem2>>() {
						@Override
						public void onChanged(ArrayList<FeedItem2> feedItem2s) {
							// Cached items fill the list only when there are some, and shouldReset
							// marks them for replacement; loadTimeline runs on every delivery,
							// empty or not.
							if(feedItem2s != null && feedItem2s.size() != 0){
								items.clear();
								items.addAll(feedItem2s);
								shouldReset = true;
							}
							loadTimeline();
						}
					});

					return rootView;
				}
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
	}

	/**
	 * Fetches one page. With isReloading set it first empties the list and resets page and
	 * bannerAdded, so page 0 is requested. Otherwise it asks for the current page and shows the
	 * loading placeholder only over an empty list. The empty-state view is hidden up front and
	 * shown again only when a response comes back empty.
	 */
	public void loadTimeline() {
		showEmptyState(false);
		if (isReloading) {
			items.clear();
			timelineAdapter.notifyDataSetChanged();
			// The list was already notified above; this thread only posts one more notify through
			// handler, which runs on the looper of the thread that created it in onCreateView.
			new Thread(new Runnable() {
				@Override
				public void run() {
					handler.post(new Runnable() {
						@Override
						public void run() {
							RecyclerView.Adapter adapter = timelineAdapter;
							if (adapter != null) {
								adapter.notifyDataSetChanged();
							}
						}
					});
				}
			}).start();

			bannerAdded = false;
			page = 0;
		} else {
			if (items.size() == 0) {
				placeholderLayout.setVisibility(View.VISIBLE);
				placeholderText.setText(CommonUtil.Companion.getLoadingMessage(getActivity()));
				progressWheel.spin();
				progressWheel.setVisibility(View.VISIBLE);
			}
		}

		CommonParams.Builder builder = androidx.activity.n.newParamsBuilder("YOUR_API_KEY", "apiKey");
		builder.add(userCacheManager.getToken(), "token");
		builder.add(userId, "userid");
		// page is read at request time and success increments it, so consecutive calls walk
		// through pages 0, 1, 2 and so on.
		builder.add(page, "page");
		builder.add(22, "type");

		CommonParams commonParams = new CommonParams(builder);

		Call<FeedPage> call = RestClient.getNewApiInterface().getUserProfileTimelineForum(commonParams.getMap());
		call.enqueue(new ResponseResolver<FeedPage>(getActivity(), "UserProfile_TimeLine_Pagination",commonParams.toString()) {
			@Override
			public void onApiError(APIError error) {
				// Over an empty list a network error shows the no-internet layout and other errors
				// show their message; with items present the placeholder is just hidden and the
				// list stays.
				if (items.size() == 0) {
					if (error.isNetworkError()) {
						noInternetLayout.setVisibility(View.VISIBLE);
					} else {
						placeholderText.setText(error.getMessage());
						noInternetLayout.setVisibility(View.GONE);
					}
				} else {
					placeholderLayout.setVisibility(View.GONE);
				}

				// drop the trailing loading placeholder, if any
				if (items.size() > 0 && items.get(items.size() - 1) == null) {
					items.remove(items.size() - 1);
					timelineAdapter.notifyItemRemoved(items.size());
					timelineAdapter.notifyItemRangeChanged(items.size() - 1, items.size());
					timelineAdapter.setFirstLoad(false);
				}

				// Errors leave page unchanged, so the next call asks for the same page again.
				isReloading = false;
				progressWheel.stopSpinning();
				progressWheel.setVisibility(View.GONE);

			}

			@Override
			public void success(FeedPage response) {

				// page goes up before any merging, so a successful but empty page still advances
				// it.
				page++;
				noInternetLayout.setVisibility(View.GONE);

				// Cached items are dropped only when the server sent a non-empty page. For
				// example, 5 cached items and a 3-item page leave just those 3, while a 0-item
				// page keeps the cache and leaves shouldReset set.
				if (items.size() != 0
						&& shouldReset
						&& response.getFeedList().size() != 0){
					items.clear();
					timelineAdapter.notifyDataSetChanged();
					shouldReset = false;
				}

				// An empty list takes the page whole, and if the page is empty too the empty-state
				// view is shown; the load-more callback is attached only here, when the first
				// non-empty page lands.
				if (items.size() == 0) {
					items.addAll(response.getFeedList());
					if (items.size() == 0) {
						placeholderLayout.setVisibility(View.GONE);
						showEmptyState(true);
					} else {
						showEmptyState(false);
						placeholderLayout.setVisibility(View.GONE);
						timelineAdapter.notifyDataSetChanged();
						timelineAdapter.setClickListener(new LoadMoreCallback2(MyUpvotesFragment.this));
					}
				} else {
					// For later pages, the trailing null loading row is dropped if present and the
					// page items are appended in order; with 20 items and a 10-item page, i runs
					// from 20 to 29 while k goes from 0 to 9.
					Object adapterItem = items.get(items.size() - 1);
					if (adapterItem == null) {
						items.remove(items.size() - 1);
						timelineAdapter.notifyItemRemoved(items.size());
					}
					if (response.getFeedList().size() != 0) {
						int start = items.size();
						int end = start + response.getFeedList().size();
						int k = 0;
						for (int i = start; i < end; i++) {
							items.add(response.getFeedList().get(k));
							k++;
						}
						timelineAdapter.notifyDataSetChanged();
						timelineAdapter.setFirstLoad(false);
					}
				}

				// cache the list for offline use
				String listData = new Gson().toJson(items);
				// Serializes the whole list, then updates the row at the URI ending in
				// "upvoted_question_data" if the query finds it, or inserts a new row at the base
				// URI; the cursor is closed before either write. Exceptions are printed and
				// swallowed so the view update below still runs.
				try {
					ContentValues values = new ContentValues();
					values.put("list_name", "upvoted_question_data");
					values.put("list_data", listData);
					String[] projection = {
							"list_name"
					};

					Uri currentUri = Uri.withAppendedPath(ContentPageContract.DiscussOffline.CONTENT_URI, "upvoted_question_data");
					if(getActivity() != null) {
						Cursor cursor = getActivity().getContentResolver().query(currentUri, projection, null, null, null);
						if (cursor != null && cursor.getCount() != 0) {
							cursor.close();
							getActivity().getContentResolver().
									update(currentUri, values, null, null);
						} else {
							if (cursor != null) {
								cursor.close();
							}
							getActivity().getContentResolver().
									insert(ContentPageContract.DiscussOffline.CONTENT_URI, values);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				// Only for non-subscribers with banner_data saved in preferences: with more than 3
				// items the banner goes in at index 2, with 1 to 3 it is appended, and with none
				// it is skipped but bannerAdded is still set. The cache write above has already
				// run, so this banner is not in it.
				if(!isSubscribed){
					String bannerInfo = preferences.getString("banner_data", "");
					if (!bannerAdded && !TextUtils.isEmpty(bannerInfo)) {
						FeedItem2 feedItem = new FeedItem2();
						feedItem.setType(1006);
						if (items.size() > 3) {
							items.add(2, feedItem);
						} else if(items.size() != 0) {
							items.add(feedItem);
						}
						bannerAdded = true;
					}
				}


				timelineAdapter.notifyDataSetChanged();
				isReloading = false;
				progressWheel.stopSpinning();
				progressWheel.setVisibility(View.GONE);
			}
		});
	}

	public final MyUpvotesFragment.UpvoteRemovedReceiver upvoteRemovedReceiver = new MyUpvotesFragment.UpvoteRemovedReceiver();
	public final MyUpvotesFragment.ProfileUpdatedReceiver profileUpdatedReceiver = new MyUpvotesFragment.ProfileUpdatedReceiver();
	public final MyUpvotesFragment.UpvoteUpdatedReceiver upvoteUpdatedReceiver = new MyUpvotesFragment.UpvoteUpdatedReceiver();


	/**
	 * Removes entries of type 1006, the type loadTimeline gives the banner, and of type 59; null
	 * entries are passed over and stay in the list.
	 */
	private final class UpvoteRemovedReceiver extends BroadcastReceiver {

		@Override
		public final void onReceive(Context context, Intent intent) {

			if(MyUpvotesFragment.this.items != null && MyUpvotesFragment.this.items.size() != 0) {

				Iterator<FeedItem2> iterator = MyUpvotesFragment.this.items.iterator();

				// remove banner and profile-update items
				while(iterator.hasNext()) {
					FeedItem2 item = iterator.next();
					if (item == null || (item.getType() != 1006 && item.getType() != 59)) continue;

					iterator.remove();
				}

				MyUpvotesFragment.this.timelineAdapter.notifyDataSetChanged();
			}

		}
	}
	/**
	 * Re-reads the user's name and loads again without setting isReloading, so it requests the
	 * current page and merges it into the existing list.
	 */
	private final class ProfileUpdatedReceiver extends BroadcastReceiver {

		@Override
		public final void onReceive(Context context, Intent intent) {
			userName = (userCacheManager.getUserData() == null) ? "App User" : userCacheManager.getUserData().getName();
			loadTimeline();

		}
	}
	private final class UpvoteUpdatedReceiver extends BroadcastReceiver {

		@Override
		public final void onReceive(Context context, Intent intent) {
			// Only records the change; onResume does the reload.
			upvoteUpdated = true;
		}
	}

	/**
	 * With true it shows the no-data view with the question icon and a button that opens
	 * DiscusQuestionsActivity with showrecent and IsOpenQuestion set, and its texts are set only
	 * when context is known. With false it just hides that view.
	 */
	public void showEmptyState(boolean bool){
		if(bool) {
			((NoDataOptionsBinding) binding.viewPagerA).rootView.setVisibility(View.VISIBLE);
			((NoDataOptionsBinding) binding.viewPagerA).emptyImageView.setImageResource(DrawableResources.ic_question);
			if(context!=null) {
				((NoDataOptionsBinding) binding.viewPagerA).noDataText.setText(context.getString(StringResources.you_havnt_upvoted_any_q));
				((NoDataOptionsBinding) binding.viewPagerA).buttonText.setText(context.getString(StringResources.view_top_answers));
			}
			((NoDataOptionsBinding) binding.viewPagerA).buttonText.setVisibility(View.VISIBLE);
			((NoDataOptionsBinding) binding.viewPagerA).buttonText.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					getActivity().startActivity(new Intent(getActivity(), DiscusQuestionsActivity.class).
							putExtra("showrecent",true).
							putExtra("IsOpenQuestion", true));
				}
			});
		} else {
			((NoDataOptionsBinding) binding.viewPagerA).rootView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onDestroyView() {
		// Unregisters the three receivers from onCreateView, so broadcasts stop calling into a
		// view that is being destroyed.
		if(getActivity()!=null){
			LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(upvoteUpdatedReceiver);
			LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(profileUpdatedReceiver);
			LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(upvoteRemovedReceiver);
		}
		super.onDestroyView();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads from page 0 only if an upvote changed while away and the view still exists; the
		// flag is cleared after the call, so one change triggers one reload.
		if (this.getView() != null && this.isAdded() && upvoteUpdated) {
			isReloading = true;
			loadTimeline();
			upvoteUpdated = false;
		}
	}
}
