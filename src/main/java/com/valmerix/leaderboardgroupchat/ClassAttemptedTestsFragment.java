/*
 * Shows the tests the user has attempted, loaded from the server, with pull-to-refresh and a
 * placeholder panel for the loading, empty, error and offline states. onCreate reads the class id
 * from the arguments before onCreateView builds the binding, the shared items list and an adapter
 * over that list, and starts the first fetch. Each swipe calls fetchAttemptedTests again. Its
 * callbacks change items in place and notify the adapter, so the fragment and adapter keep sharing
 * one list.
 */
package com.valmerix.leaderboardgroupchat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valmerix.LayoutRes;
import com.valmerix.StringResources;
import com.valmerix.ViewIds;
import com.valmerix.adapter.TestListAdapter;
import com.valmerix.databinding.ItemViewHorizontalBinding;
import com.valmerix.databinding.RelativeLayoutBinding;
import com.valmerix.datamodels.Test;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.ProgressWheel;
import com.valmerix.util.UserCacheManager;

import java.util.ArrayList;
import androidx.viewbinding.ViewBindings;

public class ClassAttemptedTestsFragment extends Fragment
{
	public static final int DEFAULT_TYPE = 0x0;
	public RelativeLayoutBinding binding;
	public TestListAdapter adapter;
	public ArrayList<Test> items;
	public int classId;
	public UserCacheManager userCacheManager;

    @Override public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
		View view  = inflater.inflate(LayoutRes.fragment_class_attempted_test, null, false);
		// The lookups are nested: each view is searched for only after the previous one was found,
		// so the first absent view ends the chain and reaches the exception at the bottom.
		int i = ViewIds.mSwipeRefreshLayout;
		SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, i);
		if(refreshLayout != null)
		{
			i = ViewIds.placeholder;
			View placeholder = ViewBindings.findChildViewById(view, i);
			if(placeholder != null)
			{
				ItemViewHorizontalBinding placeholderBinding = ItemViewHorizontalBinding.bind(placeholder);
				i = ViewIds.rvAttemptedTest;
				RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
				if(recyclerView != null)
				{
					RelativeLayout root = (RelativeLayout)view;
					// In this binding, childView holds the swipe layout, siblingView the list and
					// content the placeholder binding. The rest of the class reaches them through
					// these fields with casts.
					binding = new RelativeLayoutBinding(DEFAULT_TYPE, refreshLayout, recyclerView, root, placeholderBinding);
					items = new ArrayList<>();
					userCacheManager = new UserCacheManager(getActivity());
					// The adapter is given the items list itself, so a later change to items
					// followed by notifyDataSetChanged shows in the list. classId was set in
					// onCreate, which runs before onCreateView.
					adapter = new TestListAdapter(getActivity(), items, classId, true);
					((RecyclerView) binding.siblingView).setLayoutManager(new LinearLayoutManager(getActivity()));
					((RecyclerView) binding.siblingView).setAdapter(adapter);
					((SwipeRefreshLayout) binding.childView).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

						@Override public final void onRefresh()
						{
							fetchAttemptedTests();
						}
					});
					// The first load runs when the view is created; after that, loads come only
					// from the swipe gesture.
					fetchAttemptedTests();
					return binding.getRelativeRoot();
				}
			}
		}
		// i holds the id of the first view that could not be found
		String s = "Missing required view with ID: ";
        s = s.concat(view.getResources().getResourceName(i));
		NullPointerException nullPointerException = new NullPointerException(s);
        throw nullPointerException;
    }

	@Override public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Bundle.getInt returns 0 when the key is absent, so classId stays 0 unless the caller
		// stored it.
		if(getArguments() != null)
		{
			classId = getArguments().getInt("classId");
		}
	}
	public final void fetchAttemptedTests()
	{
		// The full placeholder and its spinner appear only while no rows are loaded. A refresh
		// that starts with rows on screen shows only the swipe layout's own indicator, and the
		// list stays visible.
		if(items.size() == 0)
		{
			((RelativeLayout) ((ItemViewHorizontalBinding) binding.content).rlLayout).setVisibility(View.VISIBLE);
			((ItemViewHorizontalBinding) binding.content).tvPlaceholder.setText(CommonUtil.Companion.getLoadingText(getActivity()));
			((ProgressWheel) ((ItemViewHorizontalBinding) binding.content).progressWheel).startSpinning();
			((ProgressWheel) ((ItemViewHorizontalBinding) binding.content).progressWheel).setVisibility(View.VISIBLE);
			((ItemViewHorizontalBinding) binding.content).llNoInternet.setVisibility(View.GONE);
		}
		CommonParams.Builder builder = new CommonParams.Builder();
		// In each addIfNotNull call the value comes first and the key second.
		builder.addIfNotNull(userCacheManager.getToken(), "token");
		builder.addIfNotNull("YOUR_API_KEY", "apiKey");
		builder.addIfNotNull(userCacheManager.getUserId(), "UserId");
		CommonParams commonParams = new CommonParams(builder);
		// The call is enqueued, so the callbacks below run later, after this method has returned.
		RestClient.getNewApiInterface().getAttemptedTests(commonParams.getMap()).enqueue(new ResponseResolver<ArrayList<Test>>(getActivity(), "Class_EnrolledTest", commonParams.toString())
		{
			@Override public void success(ArrayList<Test> tests)
			{
				((ItemViewHorizontalBinding) binding.content).llNoInternet.setVisibility(View.GONE);
				((SwipeRefreshLayout) binding.childView).setRefreshing(false);
				((ProgressWheel) ((ItemViewHorizontalBinding) binding.content).progressWheel).stopSpinning();
				((ProgressWheel) ((ItemViewHorizontalBinding) binding.content).progressWheel).setVisibility(View.GONE);
				// An empty response clears any earlier rows and shows the no-tests-attempted
				// message.
				if(tests.size() != 0)
				{
					// Clearing before adding replaces the rows instead of appending. A refresh
					// that returns the same three tests still shows three rows, not six.
					items.clear();
					items.addAll(tests);
					adapter.notifyDataSetChanged();
					((RelativeLayout) ((ItemViewHorizontalBinding) binding.content).rlLayout).setVisibility(View.GONE);
				}
				else
				{
					items.clear();
					adapter.notifyDataSetChanged();
					((ItemViewHorizontalBinding) binding.content).tvPlaceholder.setText(StringResources.no_tests_attempted);
					((RelativeLayout) ((ItemViewHorizontalBinding) binding.content).rlLayout).setVisibility(View.VISIBLE);
				}
			}

			// On failure the items list is not touched, so rows from an earlier successful load
			// stay visible. The placeholder panel's visibility is not changed here.
			@Override public final void onApiError(APIError error)
			{
				((SwipeRefreshLayout) binding.childView).setRefreshing(false);
				// A network error reveals the offline panel and leaves the placeholder text as it
				// was. Any other error puts its message into the placeholder text and hides the
				// offline panel.
				if(error.isNetworkError())
				{
					((ItemViewHorizontalBinding) binding.content).llNoInternet.setVisibility(View.VISIBLE);
				}
				else
				{
					((ItemViewHorizontalBinding) binding.content).tvPlaceholder.setText(error.getMessage());
					((ItemViewHorizontalBinding) binding.content).llNoInternet.setVisibility(View.GONE);
				}
				((ProgressWheel) ((ItemViewHorizontalBinding) binding.content).progressWheel).stopSpinning();
				((ProgressWheel) ((ItemViewHorizontalBinding) binding.content).progressWheel).setVisibility(View.GONE);
			}
		});
	}

}
