package com.valmerix.leaderboardgroupchat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valmerix.LayoutRes;
import com.valmerix.StringResources;
import com.valmerix.ViewIds;
import com.valmerix.adapter.QuestionAnswerAdapter;
import com.valmerix.databinding.ItemViewHorizontalBinding;
import com.valmerix.databinding.MultiRootBinding;
import com.valmerix.datamodels.ForumPost;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.ProgressWheel;
import com.valmerix.util.UserCacheManager;

import java.util.ArrayList;

import retrofit2.Call;
import androidx.viewbinding.ViewBindings;

public class ClassQuestionsFragment extends Fragment {
    /**
     * Inside the binding, view holds the SwipeRefreshLayout, data the placeholder binding and
     * extra the RecyclerView; the loader casts each field to that type.
     */
    public MultiRootBinding binding;
    public static final int DEFAULT_FLAG = 0;

    /**
     * Stays 0 when the fragment has no arguments. It is passed to the adapter, not to the request.
     */
    public int classId;
    public ArrayList<ForumPost> questions;
    public QuestionAnswerAdapter adapter;
    public UserCacheManager userCacheManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            classId = getArguments().getInt("classId");
        }
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(LayoutRes.fragment_class_question, null, false);
        // Always holds the id currently being looked up, so the exception at the end names the
        // first required view that was not found.
        int missingId = ViewIds.mSwipeRefreshLayout;
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, missingId);
        if (swipeRefreshLayout != null) {
            missingId = ViewIds.placeholder;
            View placeholderView = ViewBindings.findChildViewById(view, missingId);
            if (placeholderView != null) {
                ItemViewHorizontalBinding placeholderBinding = ItemViewHorizontalBinding.bind(placeholderView);
                missingId = ViewIds.rvQuestions;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, missingId);
                if (recyclerView != null) {
                    // Set only once all three views exist; loadQuestions and its callbacks
                    // dereference this binding.
                    binding = new MultiRootBinding(1, swipeRefreshLayout, (RelativeLayout) view, placeholderBinding, recyclerView);
                    // Created before the adapter, because the adapter is given this list instance,
                    // and before loadQuestions, which reads its size.
                    questions = new ArrayList<>();
                    userCacheManager = new UserCacheManager(getActivity());
                    adapter = new QuestionAnswerAdapter(getActivity(), questions, classId, false);
                    ((RecyclerView) binding.extra).setLayoutManager(new LinearLayoutManager(getActivity()));
                    ((RecyclerView) binding.extra).setAdapter(adapter);
                    ((SwipeRefreshLayout) binding.view).setOnRefreshListener(
                            new SwipeRefreshLayout.OnRefreshListener() {
                                @Override
                                public final void onRefresh() {
                                    loadQuestions();
                                }
                            }
                    );
                    // Runs the first fetch while the view is being created. Later fetches come
                    // only from the swipe listener above.
                    loadQuestions();
                    return binding.getRoot();
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public final void loadQuestions() {

        // A refresh over questions already shown skips the placeholder, so the rows stay visible
        // while the request runs; only the swipe spinner shows progress.
        if (questions.size() == 0) {
            ((RelativeLayout) ((ItemViewHorizontalBinding) binding.data).rlLayout).setVisibility(View.VISIBLE);
            ((ItemViewHorizontalBinding) binding.data).tvPlaceholder.setText(CommonUtil.Companion.getLoadingMessage(getActivity()));
            ((ProgressWheel) ((ItemViewHorizontalBinding) binding.data).progressWheel).spin();
            ((ProgressWheel) ((ItemViewHorizontalBinding) binding.data).progressWheel).setVisibility(View.VISIBLE);
            ((ItemViewHorizontalBinding) binding.data).llNoInternet.setVisibility(View.GONE);
        }

        CommonParams.Builder builder = new CommonParams.Builder();
        builder.addIfNotNull(userCacheManager.getToken(), "token");
        builder.addIfNotNull("YOUR_API_KEY", "apiKey");
        CommonParams params = new CommonParams(builder);

        // The parameters carry only the token and the API key; classId is not part of the request.
        Call<ArrayList<ForumPost>> call = RestClient.getNewApiInterface().getClassQuestionsAsked(params.getMap());
        call.enqueue(new ResponseResolver<ArrayList<ForumPost>>(getActivity(), "Class_QuestionsAnswered", params.toString()) {
            @Override
            public void success(ArrayList<ForumPost> list) {
                ((ItemViewHorizontalBinding) binding.data).llNoInternet.setVisibility(View.GONE);
                ((SwipeRefreshLayout) binding.view).setRefreshing(false);
                ((ProgressWheel) ((ItemViewHorizontalBinding) binding.data).progressWheel).stopSpinning();
                ((ProgressWheel) ((ItemViewHorizontalBinding) binding.data).progressWheel).setVisibility(View.GONE);

                // An empty response clears any earlier questions from the list and shows the "no
                // questions" text.
                if (list.size() != 0) {
                    // Each returned post is set to type 1 and given the cached user's image and
                    // name, replacing what the server sent. For example, three posts all render
                    // with the current user's avatar and name.
                    for (ForumPost obj : list) {
                        obj.setType(1);
                        obj.setImage(userCacheManager.getUserData().getImage());
                        obj.setName(userCacheManager.getUserName());
                    }
                    // Clearing before addAll makes a refresh replace the old rows rather than
                    // append to them.
                    questions.clear();
                    questions.addAll(list);
                    adapter.notifyDataSetChanged();
                    ((RelativeLayout) ((ItemViewHorizontalBinding) binding.data).rlLayout).setVisibility(View.GONE);
                } else {
                    questions.clear();
                    adapter.notifyDataSetChanged();
                    ((ItemViewHorizontalBinding) binding.data).tvPlaceholder.setText(StringResources.no_questions_found);
                    ((RelativeLayout) ((ItemViewHorizontalBinding) binding.data).rlLayout).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public final void onApiError(APIError error) {
                ((SwipeRefreshLayout) binding.view).setRefreshing(false);
                // A network error leaves the placeholder text unchanged and shows the no-internet
                // view. Any other error puts its message into the placeholder and hides that view.
                if (error.isNetworkError()) {
                    ((ItemViewHorizontalBinding) binding.data).llNoInternet.setVisibility(View.VISIBLE);
                } else {
                    ((ItemViewHorizontalBinding) binding.data).tvPlaceholder.setText(error.getMessage());
                    ((ItemViewHorizontalBinding) binding.data).llNoInternet.setVisibility(View.GONE);
                }
                ((ProgressWheel) ((ItemViewHorizontalBinding) binding.data).progressWheel).stopSpinning();
                ((ProgressWheel) ((ItemViewHorizontalBinding) binding.data).progressWheel).setVisibility(View.GONE);
            }
        });
    }

}
