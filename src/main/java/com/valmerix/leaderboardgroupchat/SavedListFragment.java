/*
 * Shows the user's saved items as a swipe-to-refresh list of documents. onCreate reads the class
 * id. onCreateView binds the layout, creates the item list and the adapter that share it, and
 * starts the first load; each swipe loads again. loadSavedList shows a loading placeholder only
 * while the list is empty and requests the saved list with the cached token and an API key. On
 * success it keeps only entries with save type 1, copying their fields into Content objects. On
 * failure it shows the no-internet view or the error message.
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
import com.valmerix.databinding.RelativeLayoutBinding;
import com.valmerix.datamodels.Content;
import com.valmerix.datamodels.SavedItem;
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

public class SavedListFragment extends Fragment {

    /**
     * Inside this binding, childView holds the SwipeRefreshLayout, siblingView the RecyclerView
     * and content the placeholder binding; the loader casts each field to that type.
     */
    public RelativeLayoutBinding binding;
    public static final int DEFAULT_FLAG = 0;

    /**
     * Stays 0 without arguments. It goes to the adapter only and is not sent with the request.
     */
    public int classId;
    public ArrayList<Content> savedItems;
    public AttachDocumentAdapter savedAdapter;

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
        View view = inflater.inflate(LayoutRes.fragment_saved_list, null, false);
        // Tracks the id being looked up, so the thrown exception names the first missing view.
        int missingId = ViewIds.mSwipeRefreshLayout;
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, missingId);
        if (swipeRefreshLayout != null) {
            missingId = ViewIds.placeholder;
            View placeholderView = ViewBindings.findChildViewById(view, missingId);
            if (placeholderView != null) {
                ItemViewHorizontalBinding placeholderBinding = ItemViewHorizontalBinding.bind(placeholderView);
                missingId = ViewIds.rvSavedList;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, missingId);
                if (recyclerView != null) {
                    binding = new RelativeLayoutBinding(1, swipeRefreshLayout, recyclerView, (RelativeLayout) view, placeholderBinding);
                    // Must exist before the adapter, which is given this same instance, and before
                    // loadSavedList reads its size.
                    savedItems = new ArrayList<>();
                    savedAdapter = new AttachDocumentAdapter(getActivity(), savedItems, classId);
                    ((RecyclerView) binding.siblingView).setLayoutManager(new LinearLayoutManager(getActivity()));
                    ((RecyclerView) binding.siblingView).setAdapter(savedAdapter);
                    ((SwipeRefreshLayout) binding.childView).setOnRefreshListener(
                            new SwipeRefreshLayout.OnRefreshListener() {
                                @Override
                                public final void onRefresh() {
                                    loadSavedList();
                                }
                            }
                    );
                    // First fetch; after this, fetches come only from the swipe listener.
                    loadSavedList();
                    return binding.getRoot();
                }
            }
        }
        // Reached when any of the three views is absent, so the fragment never returns a partly
        // bound view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public final void loadSavedList() {
        // With items already listed, a refresh keeps them visible and skips the placeholder and
        // progress wheel.
        if (savedItems.size() == 0) {
            ((RelativeLayout) ((ItemViewHorizontalBinding) binding.content).rlLayout).setVisibility(View.VISIBLE);
            ((ItemViewHorizontalBinding) binding.content).tvPlaceholder.setText(CommonUtil.Companion.getLoadingMessage(getActivity()));
            ((ProgressWheel) ((ItemViewHorizontalBinding) binding.content).progressWheel).spin();
            ((ProgressWheel) ((ItemViewHorizontalBinding) binding.content).progressWheel).setVisibility(View.VISIBLE);
            ((ItemViewHorizontalBinding) binding.content).llNoInternet.setVisibility(View.GONE);
        }
        // A new cache manager is created on each load to read the current token.
        UserCacheManager cacheManager = new UserCacheManager(getActivity());
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.addIfNotNull(cacheManager.getToken(), "token");
        builder.addIfNotNull("YOUR_API_KEY", "apiKey");
        CommonParams params = new CommonParams(builder);

        // The request sends only the token and the API key, so the result is the user's whole
        // saved list.
        Call<ArrayList<SavedItem>> call = RestClient.getNewApiInterface().getUsersSavedList(params.getMap());
        call.enqueue(new ResponseResolver<ArrayList<SavedItem>>(getActivity(), "GetUsersSavedList", params.toString()) {
            @Override
            public void success(ArrayList<SavedItem> savedlist) {
                ((ItemViewHorizontalBinding) binding.content).llNoInternet.setVisibility(View.GONE);
                ((SwipeRefreshLayout) binding.childView).setRefreshing(false);
                ((ProgressWheel) ((ItemViewHorizontalBinding) binding.content).progressWheel).stopSpinning();
                ((ProgressWheel) ((ItemViewHorizontalBinding) binding.content).progressWheel).setVisibility(View.GONE);

                // A non-empty response can still produce an empty list when no entry has save type
                // 1; the empty-state message is then shown in the placeholder.
                if (savedlist.size() != 0) {
                    // Cleared before filtering, so a refresh replaces the old rows instead of
                    // adding to them.
                    savedItems.clear();
                    for (SavedItem obj : savedlist) {
                        // Entries of any other save type are dropped. For example, 5 returned
                        // entries with 2 of type 1 give a list of 2.
                        if (obj.getSaveType() == 1) {
                            // Only conId, type, average rating, title, name, link and views are
                            // copied; other Content fields keep their defaults.
                            Content content = new Content();
                            content.setConId(obj.getConId());
                            content.setType(obj.getType());
                            content.setAvgRating(obj.getAvgRating());
                            content.setTitle(obj.getTitle());
                            content.setName(obj.getName());
                            content.setLink(obj.getLink());
                            content.setViews(obj.getViews());
                            savedItems.add(content);
                        }
                    }
                    // The adapter is notified even when filtering left nothing, so earlier rows
                    // disappear.
                    savedAdapter.notifyDataSetChanged();
                    if (savedItems.isEmpty()) {
                        ((ItemViewHorizontalBinding) binding.content).tvPlaceholder.setText(StringResources.no_saved_items);
                        ((RelativeLayout) ((ItemViewHorizontalBinding) binding.content).rlLayout).setVisibility(View.VISIBLE);
                    } else {
                        ((RelativeLayout) ((ItemViewHorizontalBinding) binding.content).rlLayout).setVisibility(View.GONE);
                    }
                } else {
                    // An empty response also clears earlier rows before showing the no-saved-items
                    // text.
                    savedItems.clear();
                    savedAdapter.notifyDataSetChanged();
                    ((ItemViewHorizontalBinding) binding.content).tvPlaceholder.setText(StringResources.no_saved_items);
                    ((RelativeLayout) ((ItemViewHorizontalBinding) binding.content).rlLayout).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public final void onApiError(APIError error) {
                ((SwipeRefreshLayout) binding.childView).setRefreshing(false);
                // A network error shows the no-internet view and keeps the current placeholder
                // text. Other errors show their message instead.
                if (error.isNetworkError()) {
                    ((ItemViewHorizontalBinding) binding.content).llNoInternet.setVisibility(View.VISIBLE);
                } else {
                    ((ItemViewHorizontalBinding) binding.content).tvPlaceholder.setText(error.getMessage());
                    ((ItemViewHorizontalBinding) binding.content).llNoInternet.setVisibility(View.GONE);
                }
                ((ProgressWheel) ((ItemViewHorizontalBinding) binding.content).progressWheel).stopSpinning();
                ((ProgressWheel) ((ItemViewHorizontalBinding) binding.content).progressWheel).setVisibility(View.GONE);
            }
        });
    }

}
