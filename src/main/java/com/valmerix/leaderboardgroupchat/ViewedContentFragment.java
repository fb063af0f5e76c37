/*
 * Shows the user's recently viewed content as a swipe-to-refresh document list. onCreate reads the
 * class id. onCreateView binds the layout, creates the items list and the adapter that share it,
 * and triggers the first load; each swipe calls the loader again. loadViewedContent shows a
 * loading placeholder only while nothing is listed and sends the cached token and an API key. The
 * Content list the server returns is used as is, replacing the previous contents. Errors show
 * either the no-internet view or the error text.
 */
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
import com.valmerix.adapter.AttachDocumentAdapter;
import com.valmerix.databinding.ItemViewHorizontalBinding;
import com.valmerix.databinding.SwipeRefreshBinding;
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
import androidx.viewbinding.ViewBindings;

public class ViewedContentFragment extends Fragment {

    /**
     * Exposes rootView, refreshLayout, placeholder and recyclerView, which the loader uses
     * directly.
     */
    public SwipeRefreshBinding binding;
    public static final int DEFAULT_FLAG = 0;
    public AttachDocumentAdapter adapter;

    /**
     * Stays 0 without arguments. It goes to the adapter only, never into the request.
     */
    public int classId;
    public ArrayList<Content> items;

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
        View view = inflater.inflate(LayoutRes.fragment_viewed_content, null, false);
        // Updated before each lookup, so the exception at the end reports which required view was
        // missing.
        int missingId = ViewIds.mSwipeRefreshLayout;
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, missingId);
        if (swipeRefreshLayout != null) {
            missingId = ViewIds.placeholder;
            View placeholderView = ViewBindings.findChildViewById(view, missingId);
            if (placeholderView != null) {
                ItemViewHorizontalBinding placeholderBinding = ItemViewHorizontalBinding.bind(placeholderView);
                missingId = ViewIds.rvRecentlyViewed;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, missingId);
                if (recyclerView != null) {
                    // Built only after the swipe layout, placeholder and list are all found.
                    binding = new SwipeRefreshBinding((RelativeLayout) view, swipeRefreshLayout, placeholderBinding, recyclerView, 1);
                    // The adapter receives this instance, so later loads must change it in place
                    // rather than replace it.
                    items = new ArrayList<>();
                    adapter = new AttachDocumentAdapter(getActivity(), items, classId);
                    binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                    binding.recyclerView.setAdapter(adapter);
                    binding.refreshLayout.setOnRefreshListener(
                            new SwipeRefreshLayout.OnRefreshListener() {
                                @Override
                                public final void onRefresh() {
                                    loadViewedContent();
                                }
                            }
                    );
                    // First fetch; later ones come only from a swipe.
                    loadViewedContent();
                    // The inflated RelativeLayout is returned as the fragment's view.
                    return binding.rootView;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public final void loadViewedContent() {
        // When rows are already listed, the placeholder stays hidden during a refresh and only the
        // swipe spinner shows.
        if (items.size() == 0) {
            ((RelativeLayout) binding.placeholder.rlLayout).setVisibility(View.VISIBLE);
            binding.placeholder.tvPlaceholder.setText(CommonUtil.Companion.getLoadingMessage(getActivity()));
            ((ProgressWheel) binding.placeholder.progressWheel).spin();
            ((ProgressWheel) binding.placeholder.progressWheel).setVisibility(View.VISIBLE);
            binding.placeholder.llNoInternet.setVisibility(View.GONE);
        }
        // A new cache manager per load reads the current token.
        UserCacheManager cacheManager = new UserCacheManager(getActivity());
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.addIfNotNull(cacheManager.getToken(), "token");
        builder.addIfNotNull("YOUR_API_KEY", "apiKey");
        CommonParams params = new CommonParams(builder);

        // Only the token and API key are sent; classId plays no part in the request.
        Call<ArrayList<Content>> call = RestClient.getNewApiInterface().getClassRecentlyViewedContent(params.getMap());
        call.enqueue(new ResponseResolver<ArrayList<Content>>(getActivity(), "Class_Recent_ViewedContent", params.toString()) {
            @Override
            public void success(ArrayList<Content> list) {
                // Hides the no-internet view left by an earlier failed load.
                binding.placeholder.llNoInternet.setVisibility(View.GONE);
                binding.refreshLayout.setRefreshing(false);
                ((ProgressWheel) binding.placeholder.progressWheel).stopSpinning();
                ((ProgressWheel) binding.placeholder.progressWheel).setVisibility(View.GONE);

                // An empty result clears the earlier items from the list and shows the no-documents
                // text.
                if (list.size() != 0) {
                    // Clearing first means a refresh replaces old entries. For example, 4 shown
                    // and 2 returned leaves 2.
                    items.clear();
                    items.addAll(list);
                    adapter.notifyDataSetChanged();
                    ((RelativeLayout) binding.placeholder.rlLayout).setVisibility(View.GONE);
                } else {
                    items.clear();
                    adapter.notifyDataSetChanged();
                    binding.placeholder.tvPlaceholder.setText(StringResources.no_documents_found);
                    ((RelativeLayout) binding.placeholder.rlLayout).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public final void onApiError(APIError error) {
                binding.refreshLayout.setRefreshing(false);
                // A network error keeps the placeholder text and shows the no-internet view. Other
                // errors show the error message and hide that view.
                if (error.isNetworkError()) {
                    binding.placeholder.llNoInternet.setVisibility(View.VISIBLE);
                } else {
                    binding.placeholder.tvPlaceholder.setText(error.getMessage());
                    binding.placeholder.llNoInternet.setVisibility(View.GONE);
                }
                ((ProgressWheel) binding.placeholder.progressWheel).stopSpinning();
                ((ProgressWheel) binding.placeholder.progressWheel).setVisibility(View.GONE);
            }
        });
    }

}
