/*
 * Lists the forum posts answered in a class, loaded from the server, with pull-to-refresh and a
 * placeholder panel for the loading, empty, error and offline states. onCreate reads the class id
 * from the arguments. onCreateView binds the views, creates the shared items list and an adapter
 * over it, and makes the first fetchQuestions call; each swipe calls it again. Before a successful
 * response replaces the contents of items in place, each post in it is stamped with the cached
 * user's image and name.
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

import com.valmerix.StringResources;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import com.valmerix.adapter.QuestionAnswerAdapter;
import com.valmerix.databinding.ItemViewHorizontalBinding;
import com.valmerix.databinding.SwipeRefreshBinding;
import com.valmerix.datamodels.ForumPost;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.ProgressWheel;
import com.valmerix.util.UserCacheManager;

import java.util.ArrayList;
import androidx.viewbinding.ViewBindings;

public class ClassQuestionsAnsweredFragment extends Fragment
{
	public SwipeRefreshBinding binding;
	public QuestionAnswerAdapter adapter;
	public ArrayList<ForumPost> items;
	public static final int DEFAULT_TYPE = 0x0;
	public int classId;
	public UserCacheManager userCacheManager;

    @Override public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
		View view  = getLayoutInflater().inflate(LayoutRes.fragment_class_answer, null, false);
		int i = ViewIds.mSwipeRefreshLayout;
		SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, i);
		// Each lookup runs only after the previous one succeeded, so the first absent view stops
		// the chain and is the one named in the exception below.
		if(refreshLayout != null)
		{
			i = ViewIds.placeholder;
			View placeholder = ViewBindings.findChildViewById(view, i);
			if(placeholder != null)
			{
				ItemViewHorizontalBinding placeholderBinding = ItemViewHorizontalBinding.bind(placeholder);
				i = ViewIds.rvAnswers;
				RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
				if(recyclerView != null)
				{
					RelativeLayout root = (RelativeLayout)view;
					binding = new SwipeRefreshBinding(root, refreshLayout, placeholderBinding, recyclerView, DEFAULT_TYPE);
					items = new ArrayList<>();
					userCacheManager = new UserCacheManager(getActivity());
					// The adapter shares the items list with this fragment. classId, set in
					// onCreate before the view exists, is passed as it stands, and the last flag
					// is false.
					adapter = new QuestionAnswerAdapter(getActivity(), items, classId, false);
					binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
					binding.recyclerView.setAdapter(adapter);
					binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
					{
						@Override public final void onRefresh()
						{
							fetchQuestions();
						}
					});
					// The first load starts as soon as the view is built, before it is returned to
					// the fragment manager.
					fetchQuestions();
					return binding.rootView;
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
		if(getArguments() != null)
		{
			// getInt returns 0 when the key is missing, so classId is 0 unless the caller stored
			// it.
			classId = getArguments().getInt("classId");
		}
	}
	public final void fetchQuestions()
	{
		// The placeholder panel with its spinner appears only while the list is empty. On a
		// refresh with rows already shown, the swipe indicator alone signals loading.
		if(items.size() == 0)
		{
			((RelativeLayout) binding.placeholder.rlLayout).setVisibility(View.VISIBLE);
			binding.placeholder.tvPlaceholder.setText(CommonUtil.Companion.getLoadingText(getActivity()));
			((ProgressWheel) binding.placeholder.progressWheel).startSpinning();
			((ProgressWheel) binding.placeholder.progressWheel).setVisibility(View.VISIBLE);
			binding.placeholder.llNoInternet.setVisibility(View.GONE);
		}
		CommonParams.Builder builder = new CommonParams.Builder();
		builder.addIfNotNull(userCacheManager.getToken(), "token");
		builder.addIfNotNull("YOUR_API_KEY", "apiKey");
		// Only the token and the key go into this request; neither classId nor a user id is added.
		CommonParams commonParams = new CommonParams(builder);
		RestClient.getNewApiInterface().getClassQuestionsAnswered(commonParams.getMap()).enqueue(new ResponseResolver<ArrayList<ForumPost>>(getActivity(), "Class_QuestionsAnswered", commonParams.toString())
		{
			@Override public void success(ArrayList<ForumPost> forumPosts)
			{
				binding.placeholder.llNoInternet.setVisibility(View.GONE);
				binding.refreshLayout.setRefreshing(false);
				((ProgressWheel) binding.placeholder.progressWheel).stopSpinning();
				((ProgressWheel) binding.placeholder.progressWheel).setVisibility(View.GONE);
				// An empty response clears items and shows the no-questions message in
				// the placeholder.
				if(forumPosts.size() != 0)
				{
					// Every returned post gets type 3 and the current user's cached image and
					// name, replacing whatever the server sent. Each row therefore shows the
					// signed-in user as its author.
					for(ForumPost f : forumPosts)
					{
						f.setType(3);
						f.setImage(userCacheManager.getUserData().getImage());
						f.setName(userCacheManager.getUserName());
					}
					// Clearing first makes a refresh replace the rows instead of appending. Two
					// posts returned twice still give two rows.
					items.clear();
					items.addAll(forumPosts);
					adapter.notifyDataSetChanged();
					((RelativeLayout) binding.placeholder.rlLayout).setVisibility(View.GONE);
				}
				else
				{
					items.clear();
					adapter.notifyDataSetChanged();
					binding.placeholder.tvPlaceholder.setText(StringResources.no_questions_found);
					((RelativeLayout) binding.placeholder.rlLayout).setVisibility(View.VISIBLE);
				}
			}

			@Override public final void onApiError(APIError error)
			{
				// Both paths stop the swipe indicator and the spinner. The items list is left
				// alone, so rows from an earlier load stay on screen.
				binding.refreshLayout.setRefreshing(false);
				// A network error shows the offline panel and keeps the current placeholder text.
				// Other errors write their message into the placeholder and hide the offline
				// panel.
				if(error.isNetworkError())
				{
					binding.placeholder.llNoInternet.setVisibility(View.VISIBLE);
				}
				else
				{
					binding.placeholder.tvPlaceholder.setText(error.getMessage());
					binding.placeholder.llNoInternet.setVisibility(View.GONE);
				}
				((ProgressWheel) binding.placeholder.progressWheel).stopSpinning();
				((ProgressWheel) binding.placeholder.progressWheel).setVisibility(View.GONE);
			}
		});
	}

}
