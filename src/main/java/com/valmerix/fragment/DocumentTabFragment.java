/*
 * Shows one user's documents in a pull-to-refresh list, either the uploaded ones (api_type 0) or
 * the rated ones (api_type 1). The first load runs from onCreateView and each pull-down runs
 * onRefresh. Both reset lastDate to "0" and call loadContent with the user_id and api_type from
 * the fragment arguments. loadContent builds the request parameters and picks the endpoint by
 * type. On success it replaces the contents of the items list, which the adapter also holds, and
 * refreshView settles the spinner, the refresh indicator and the placeholder.
 */
package com.valmerix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valmerix.ColorResources;
import com.valmerix.LayoutRes;
import com.valmerix.StringResources;
import com.valmerix.ViewIds;
import com.valmerix.adapter.RatedContentAdapter;
import com.valmerix.datamodels.Content;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.ProgressWheel;
import com.valmerix.util.UserCacheManager;

import java.util.ArrayList;

import retrofit2.Call;

public class DocumentTabFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

	public RecyclerView recyclerView;
	public ArrayList<Content> items;
	public RatedContentAdapter adapter;
	public ProgressWheel progressWheel;
	public RelativeLayout placeholderLayout;
	public TextView placeholderText;
	public SwipeRefreshLayout swipeRefresh;
	/**
	 * Date cursor sent to the server as lastUpldDT or lastRatedDT; each load sets it to "0" first
	 * and nothing here changes it afterwards.
	 */
	public String lastDate;
	/**
	 * The api_type value for uploaded documents; loadContent and refreshView treat 1 as rated
	 * documents.
	 */
	public static final int DEFAULT_TYPE = 0;

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(LayoutRes.fragment_tab_document, container, false);
		// The adapter gets this same list object, so later clear and addAll calls on items change
		// what it shows once it is notified.
		items = new ArrayList<>();
		recyclerView = view.findViewById(ViewIds.lvCustomList);
		adapter = new RatedContentAdapter(getActivity(), items);
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		recyclerView.setAdapter(adapter);
		progressWheel = view.findViewById(ViewIds.progress_wheel);
		placeholderLayout = view.findViewById(ViewIds.rlPlaceholder);
		placeholderText = (TextView) view.findViewById(ViewIds.tvPlaceholder);
		swipeRefresh = view.findViewById(ViewIds.mSwipeRefreshLayout);
		swipeRefresh.setOnRefreshListener(this);
		swipeRefresh.setColorSchemeResources(ColorResources.colorPrimary, ColorResources.red);

		// Without arguments no request is made here and the list stays empty.
		if (getArguments() != null) {
			String userId = getArguments().getString("user_id", "");
			int apiType = getArguments().getInt("api_type");
			lastDate = "0";
			loadContent(apiType, userId);
		}

		return view;
	}

	@Override
	public void onRefresh() {
		int apiType = getArguments().getInt("api_type");
		String userId = getArguments().getString("user_id");
		// Restarting from "0" makes a refresh reload the whole list rather than add to it.
		lastDate = "0";
		loadContent(apiType, userId);
	}

	public void loadContent(final int apiType, String userId) {
		// The loading placeholder and spinner appear only over an empty list; a refresh over
		// existing items shows just the swipe indicator.
		if (items.size() == 0) {
			placeholderLayout.setVisibility(View.VISIBLE);
			placeholderText.setText(CommonUtil.Companion.getLoadingMessage(getActivity()));
			progressWheel.spin();
			progressWheel.setVisibility(View.VISIBLE);
		}

		CommonParams.Builder builder = androidx.activity.n.newParamsBuilder("YOUR_API_KEY", "apiKey");
		UserCacheManager cacheManager = new UserCacheManager(getActivity());
		builder.addIfNotNull(cacheManager.getToken(), "token");
		builder.addIfNotNull(userId, "userId");

		// The same lastDate value goes out under a different key per list: lastUpldDT for uploads
		// and lastRatedDT for any other type.
		if (apiType == DEFAULT_TYPE) {
			builder.addIfNotNull(lastDate, "lastUpldDT");
		} else {
			builder.addIfNotNull(lastDate, "lastRatedDT");
		}

		// Only types 0 and 1 send a request; any other value builds the parameters and stops here.
		if (apiType == DEFAULT_TYPE) {
			Call<ArrayList<Content>> call = RestClient.getNewApiInterface().getUploadedContent(new CommonParams(builder).getMap());
			call.enqueue(new ResponseResolver<ArrayList<Content>>(getActivity(), "UploadedDocs",new CommonParams(builder).toString()) {
				@Override
				public void onApiError(APIError error) {
					// An error leaves items as they were, shows the server's message in the
					// placeholder and stops both the spinner and the swipe indicator.
					swipeRefresh.setRefreshing(false);
					placeholderLayout.setVisibility(View.VISIBLE);
					placeholderText.setText(error.getMessage());
					progressWheel.stopSpinning();
					progressWheel.setVisibility(View.GONE);
				}

				@Override
				public void success(ArrayList<Content> response) {
					// The list and views are touched only while the fragment is attached; a
					// response that arrives after it is removed is dropped.
					if (isAdded()) {
						items.clear();
						items.addAll(response);
						refreshView(DocumentTabFragment.this, apiType);
					}
				}
			});
		} else if (apiType == 1) {
			Call<ArrayList<Content>> call = RestClient.getNewApiInterface().getRatedContent(new CommonParams(builder).getMap());
			call.enqueue(new ResponseResolver<ArrayList<Content>>(getActivity(), "RatedDocs",new CommonParams(builder).toString()) {
				@Override
				public void onApiError(APIError error) {
					swipeRefresh.setRefreshing(false);
					placeholderLayout.setVisibility(View.VISIBLE);
					placeholderText.setText(error.getMessage());
					progressWheel.stopSpinning();
					progressWheel.setVisibility(View.GONE);
				}

				@Override
				public void success(ArrayList<Content> response) {
					if (isAdded()) {
						items.clear();
						items.addAll(response);
						refreshView(DocumentTabFragment.this, apiType);
					}
				}
			});
		}
	}

	/**
	 * Runs after each successful load. It always stops the spinner and the swipe indicator. An
	 * empty list then gets the placeholder with a message that matches apiType. Otherwise the
	 * placeholder is hidden and its text is cleared. Both branches notify the adapter so it
	 * redraws from the replaced items.
	 */
	public static void refreshView(DocumentTabFragment fragment, int apiType) {
		fragment.progressWheel.stopSpinning();
		fragment.progressWheel.setVisibility(View.GONE);
		fragment.swipeRefresh.setRefreshing(false);
		if (fragment.items.size() == 0) {
			fragment.adapter.notifyDataSetChanged();
			fragment.placeholderLayout.setVisibility(View.VISIBLE);
			if (apiType == DEFAULT_TYPE) {
				fragment.placeholderText.setText(StringResources.no_uploaded_documents);
			} else if (apiType == 1) {
				fragment.placeholderText.setText(StringResources.not_rated_documents);
			}
		} else {
			fragment.placeholderLayout.setVisibility(View.GONE);
			fragment.placeholderText.setText("");
			fragment.adapter.notifyDataSetChanged();
		}
	}
}
