/*
 * Shows either the followers or the followed users of the user whose id is passed in the
 * arguments. onCreateView binds the views, builds the adapter over the shared followList and wires
 * swipe-refresh and try-again to fetchFollowList. fetchFollowList picks the request from the
 * api_type argument. Followers are handled by FollowersResolver, which writes into this fragment's
 * public fields, and followings are handled by the inline resolver. Both resolvers clear and
 * refill followList in place, then notify the adapter.
 */
package com.valmerix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valmerix.LayoutRes;
import com.valmerix.StringResources;
import com.valmerix.ViewIds;
import com.valmerix.adapter.FollowAdapter;
import com.valmerix.datamodels.ContentItem2;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.ProgressWheel;
import com.valmerix.util.UserCacheManager;

import java.util.ArrayList;

public class FollowFragment extends Fragment {

	public static final int DEFAULT_VALUE = 0;
	public FollowAdapter adapter;
	public SwipeRefreshLayout swipeRefreshLayout;
	/**
	 * The adapter holds this same list. It is only cleared and refilled, never reassigned after
	 * onCreateView, so that notifyDataSetChanged shows the new rows.
	 */
	public ArrayList<ContentItem2> followList;
	public TextView placeholderText, retryText;
	public RelativeLayout placeholderLayout;
	public LinearLayout noInternetLayout;
	public CardView retryCard;
	public ProgressWheel progressWheel;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
		View view = inflater.inflate(LayoutRes.fragment_follow, container, false);
		// The list is created before the adapter and before the first fetchFollowList, which reads
		// its size.
		followList = new ArrayList<>();
		progressWheel = view.findViewById(ViewIds.progress_wheel);
		swipeRefreshLayout = view.findViewById(ViewIds.mSwipeRefreshLayout);
		swipeRefreshLayout.setOnRefreshListener(
				new SwipeRefreshLayout.OnRefreshListener() {
					@Override
					public void onRefresh() {
						fetchFollowList();
					}
				}
		);

		placeholderLayout = view.findViewById(ViewIds.rlPlaceholder);
		placeholderText = view.findViewById(ViewIds.tvPlaceholder);
		retryText = view.findViewById(ViewIds.tvRetry);
		noInternetLayout = view.findViewById(ViewIds.llNoInternet);
		retryCard = view.findViewById(ViewIds.cvRetry);

		CardView inviteCard = view.findViewById(ViewIds.cvInvite);
		RecyclerView rvPeople = view.findViewById(ViewIds.rvPeople);
		rvPeople.setNestedScrollingEnabled(false);

		// With no arguments, api_type is 0. The same value decides in fetchFollowList which
		// request is sent.
		int existFrom = getArguments() != null ? getArguments().getInt("api_type") : 0;
		boolean isFromOthersFollowing = getArguments().getBoolean("isFromOthersFollowing", false);

		adapter = new FollowAdapter(getActivity(), followList, existFrom, isFromOthersFollowing);
		rvPeople.setLayoutManager(new LinearLayoutManager(getActivity()));
		rvPeople.setAdapter(adapter);

		inviteCard.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Inviting needs an attached fragment with a live activity.
				if (isAdded() && getActivity() != null)
					CommonUtil.Companion.inviteFriends(getActivity());
			}
		});

		TextView tvTryAgain = view.findViewById(ViewIds.tvTryAgain);
		tvTryAgain.setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						fetchFollowList();
					}
				}
		);
		// The first load starts as soon as the view is created.
		fetchFollowList();
		return view;
	}

	public final void fetchFollowList() {
		// The placeholder and progress wheel appear only while the list is empty. A refresh over
		// existing rows keeps those rows on screen and shows only the swipe indicator.
		if (followList.size() == 0) {
			placeholderLayout.setVisibility(View.VISIBLE);
			placeholderText.setText(CommonUtil.Companion.getNetworkErrorMessage(getActivity()));
			progressWheel.start();
			progressWheel.setVisibility(View.VISIBLE);
			noInternetLayout.setVisibility(View.GONE);
		}
		CommonParams.Builder builder = androidx.activity.n.newParamsBuilder("YOUR_API_KEY", "apiKey");
		// The target user's id comes from the "userid" argument and defaults to an empty string.
		builder.addIfNotNull(getArguments().getString("userid", ""), "UserId");
		builder.addIfNotNull(new UserCacheManager(getActivity()).getToken(), "token");
		CommonParams commonParams = new CommonParams(builder);
		// Any api_type other than 1 or 2 sends no request.
		int existFrom = getArguments().getInt("api_type");
		// api_type 1 loads the followers, 2 loads the followed users
		if (existFrom == 1)
			RestClient.getNewApiInterface().getFollowers(commonParams.getMap()).enqueue(new FollowersResolver(this, getActivity(), commonParams.toString()));
		else if (existFrom == 2)
			RestClient.getNewApiInterface().getFollowing(commonParams.getMap()).enqueue(new ResponseResolver<ArrayList<ContentItem2>>(getActivity(), "GetFollowings", commonParams.toString()) {
				@Override
				public void success(final ArrayList<ContentItem2> followList2) {
					// Views are touched only while the fragment is still added, since the reply
					// can arrive after it is detached.
					if (isAdded()) {
						progressWheel.stop();
						progressWheel.setVisibility(View.GONE);
						swipeRefreshLayout.setRefreshing(false);

						// The shared list is cleared and refilled in place. An empty reply
						// therefore leaves it empty and shows the no-people text.
						followList.clear();
						followList.addAll(followList2);
						if (followList.size() != 0) {
							placeholderText.setText("");
							placeholderLayout.setVisibility(View.GONE);
							adapter.notifyDataSetChanged();
						} else {
							// The shared list was cleared above, so the adapter is told to drop
							// the rows it still shows.
							adapter.notifyDataSetChanged();
							placeholderLayout.setVisibility(View.VISIBLE);
							placeholderText.setText(StringResources.no_people_found);
						}
					}
				}

				@Override
				public void onApiError(APIError error) {
					progressWheel.stop();
					progressWheel.setVisibility(View.GONE);
					swipeRefreshLayout.setRefreshing(false);
					// A network failure shows the no-internet layout. Any other error puts its
					// message in the placeholder text and keeps that layout hidden.
					if (error.isNetworkError()) {
						noInternetLayout.setVisibility(View.VISIBLE);
					} else {
						placeholderText.setText(error.getMessage());
						noInternetLayout.setVisibility(View.GONE);
					}
				}
			});
	}
}
