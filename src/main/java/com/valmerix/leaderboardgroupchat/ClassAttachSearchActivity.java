/*
 * Searches within a class and lists the hits, using the query, class id and search type passed as
 * intent extras. onCreate binds the required views into binding and starts the first load, and a
 * pull to refresh runs loadSearchResults again. loadSearchResults puts the shared placeholder into
 * a loading state, sends the query and picks the request by searchType. Type 1 fetches content
 * through SearchContentResolver, type 2 fetches tests through an RxJava observer, and type 3
 * fetches similar questions. Each path stops the spinner and the refresh indicator, then shows a
 * list adapter, a message or an error in the placeholder.
 */
package com.valmerix.leaderboardgroupchat;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.a2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import com.valmerix.adapter.QuestionAnswerAdapter;
import com.valmerix.databinding.HeaderCourseBinding;
import com.valmerix.databinding.ItemViewHorizontalBinding;
import com.valmerix.databinding.ReminderDeleteBinding;
import com.valmerix.datamodels.ForumPost;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.ProgressWheel;
import com.valmerix.util.UserCacheManager;

import java.util.ArrayList;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import androidx.viewbinding.ViewBindings;

public class ClassAttachSearchActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Set from the "query" extra. It is used as the toolbar title, as the value of three request
     * keys and in the result labels, including the one ContentListRunnable builds.
     */
    public String searchQuery;
    /**
     * Shared with SearchContentResolver and ContentListRunnable, which update its refresh layout,
     * placeholder, label and list. It is assigned in onCreate before any request is sent.
     */
    public ReminderDeleteBinding binding;
    /**
     * searchType selects the request in loadSearchResults (1, 2 or 3); classId is passed to the
     * adapters that show the results.
     */
    public int classId, searchType;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Inflated with no parent; the root is later cast to RelativeLayout and becomes the
        // content view.
        View view = getLayoutInflater().inflate(LayoutRes.activity_class_attach_search, null, false);
        // Each required child view is looked up in turn; the first missing one is reported below
        int viewId = ViewIds.mSwipeRefreshLayout;
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, viewId);
        if (swipeRefreshLayout != null) {
            viewId = ViewIds.placeholder;
            View placeholderView = ViewBindings.findChildViewById(view, viewId);
            if (placeholderView != null) {
                // The placeholder include holds the message text, the progress wheel, the
                // no-internet layout and rlLayout, which together show the loading, empty and
                // error states.
                ItemViewHorizontalBinding placeholderBinding = ItemViewHorizontalBinding.bind(placeholderView);
                viewId = ViewIds.rvSearchResults;
                RecyclerView rvSearchResults = (RecyclerView) ViewBindings.findChildViewById(view, viewId);
                if (rvSearchResults != null) {
                    viewId = ViewIds.toolbar;
                    View toolbarView = ViewBindings.findChildViewById(view, viewId);
                    if (toolbarView != null) {
                        HeaderCourseBinding toolbarBinding = HeaderCourseBinding.bind(toolbarView);
                        viewId = ViewIds.tvNumber;
                        TextView tvNumber = (TextView) ViewBindings.findChildViewById(view, viewId);
                        if (tvNumber != null) {
                            RelativeLayout root = (RelativeLayout) view;
                            // Later code reads the refresh layout through container, the
                            // placeholder through primary, the result list through secondary and
                            // the toolbar through accessory.
                            binding = new ReminderDeleteBinding(root, swipeRefreshLayout, placeholderBinding,
                                    rvSearchResults, toolbarBinding, tvNumber, 0);

                            setContentView(root);


                            // Without extras, searchQuery stays null and classId and searchType
                            // stay 0. The title then shows nothing, and loadSearchResults matches
                            // no case and sends no request.
                            if (getIntent().getExtras() != null) {
                                // A single missing key falls back to an empty query or to 0.
                                searchQuery = getIntent().getExtras().getString("query", "");
                                classId = getIntent().getExtras().getInt("classId", 0);
                                searchType = getIntent().getExtras().getInt("type", 0);
                            }
                            HeaderCourseBinding footerView = (HeaderCourseBinding) binding.accessory;
                            footerView.backButton.setVisibility(View.VISIBLE);
                            footerView.titleView.setText(searchQuery);
                            a2.setLinearLayoutManager(RecyclerView.VERTICAL, (RecyclerView) binding.secondary);
                            ((SwipeRefreshLayout) binding.container).setOnRefreshListener(() -> loadSearchResults());
                            ((HeaderCourseBinding) binding.accessory).backButton.setOnClickListener(v -> finish());
                            // The first load runs here. A pull to refresh runs the same method
                            // again and, on success, replaces the list adapter with a new one.
                            loadSearchResults();
                            return;
                        }
                    }
                }
            }
        }
        // viewId still holds the id of the lookup that returned null, so the message names the
        // first missing view, e.g. ViewIds.rvSearchResults when the list is absent.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(viewId));
        throw new NullPointerException(message);
    }

    /**
     * Observer of the test search, handing its results to SearchResultsRunnable.
     */
    public abstract static class SearchResultHandler implements Observer {
        public final ClassAttachSearchActivity activity;

        public SearchResultHandler(ClassAttachSearchActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Called from onCreate and from each pull to refresh. It first shows the placeholder layout
     * with the text from fetchErrorStringId, spins the wheel and hides the no-internet layout; the
     * callback of the chosen request later undoes this.
     */
    public final void loadSearchResults() {
        ItemViewHorizontalBinding placeholder = (ItemViewHorizontalBinding) binding.primary;
        ((RelativeLayout) placeholder.rlLayout).setVisibility(View.VISIBLE);
        placeholder.tvPlaceholder.setText(CommonUtil.Companion.fetchErrorStringId(ClassAttachSearchActivity.this));
        ((ProgressWheel) placeholder.progressWheel).spin();
        ((ProgressWheel) placeholder.progressWheel).setVisibility(View.VISIBLE);
        placeholder.llNoInternet.setVisibility(View.GONE);

        // The token from the user cache goes into every request below. The builder's add takes the
        // value first and the key second.
        UserCacheManager cacheManager = new UserCacheManager(this);
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.add("YOUR_API_KEY", "apiKey");
        builder.add(cacheManager.getToken(), "token");
        // All three search calls receive this same map, so the query is sent under the keys query,
        // searchText and SearchString.
        builder.add(searchQuery, "query");
        builder.add(searchQuery, "searchText");
        builder.add(searchQuery, "SearchString");
        builder.add("", "CurrentPostId");
        CommonParams commonParams = new CommonParams(builder);
        // Any searchType other than 1, 2 or 3 sends nothing and leaves the placeholder in its
        // loading state.
        switch (searchType) {
            case 1:
                // The activity is passed both as the screen to update and as the resolver's
                // context. Results reach the list through ContentListRunnable after a one-second
                // delay.
                RestClient.getNewApiInterface().searchContent(commonParams.getMap()).enqueue(new SearchContentResolver(this, this, commonParams.toString()));
                break;
            case 2:
                // The test search runs on a new thread and delivers on the Android main thread, so
                // the observer methods below can touch views directly.
                RestClient.getApiInterfaceWithRxJava().searchTest(commonParams.getMap()).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SearchResultHandler(this) {
                    @Override
                    public final void onSubscribe(Disposable d) {

                    }

                    @Override
                    public final void onNext(Object o) {
                        ArrayList tests = (ArrayList) o;
                        placeholder.llNoInternet.setVisibility(View.GONE);
                        // The tests are shown two seconds later on the main looper, through
                        // SearchResultsRunnable.
                        new Handler().postDelayed(new SearchResultsRunnable(this, tests), 2000);
                    }

                    @Override
                    public final void onError(Throwable e) {
                        ((SwipeRefreshLayout) binding.container).setRefreshing(false);
                        // The placeholder layout is still visible from the loading state, so the
                        // error message appears there.
                        placeholder.tvPlaceholder.setText(e.getMessage());
                        placeholder.llNoInternet.setVisibility(View.GONE);
                        ((ProgressWheel) placeholder.progressWheel).stopSpinning();
                        ((ProgressWheel) placeholder.progressWheel).setVisibility(View.GONE);
                    }

                    // onComplete stops the indicators at once, but results from onNext appear only
                    // two seconds later, so the wheel disappears before the list does.
                    @Override
                    public final void onComplete() {
                        ((SwipeRefreshLayout) binding.container).setRefreshing(false);
                        ((ProgressWheel) placeholder.progressWheel).stopSpinning();
                        ((ProgressWheel) placeholder.progressWheel).setVisibility(View.GONE);
                    }
                });
                break;
            case 3:
                // Similar questions are handled inline and shown with no delay, unlike the other
                // two search types.
                RestClient.getNewApiInterface().getSimilarQuestions(commonParams.getMap()).enqueue(new ResponseResolver<ArrayList<ForumPost>>(this, "SimilarQuestions", commonParams.toString()) {
                    @Override
                    public void success(ArrayList<ForumPost> list) {
                        placeholder.llNoInternet.setVisibility(View.GONE);
                        ((SwipeRefreshLayout) binding.container).setRefreshing(false);
                        ((ProgressWheel) placeholder.progressWheel).stopSpinning();
                        ((ProgressWheel) placeholder.progressWheel).setVisibility(View.GONE);
                        // An empty list keeps the placeholder and names the query, e.g. "No
                        // results found for this 'loops'..." for the query loops.
                        if (list.size() == 0) {
                            ((RelativeLayout) placeholder.rlLayout).setVisibility(View.VISIBLE);
                            placeholder.tvPlaceholder.setText(String.format("No results found for this '%s'. You can try again with a different keyword.", searchQuery));
                        } else {
                            for (ForumPost f : list) {
                                // Every post is marked with type 1 before it reaches
                                // QuestionAnswerAdapter.
                                f.setType(1);
                            }
                            int size = list.size();
                            // With three posts and the query loops, the label reads "Showing 3
                            // questions for: loops", with the query in bold through the b tag.
                            binding.label.setText(CommonUtil.Companion.fromHtml("Showing " + size + " questions for: <b>" + searchQuery + "</b>"));
                            binding.label.setVisibility(View.VISIBLE);
                            ((RelativeLayout) placeholder.rlLayout).setVisibility(View.GONE);
                            // classId and true are passed to the adapter along with the list. The
                            // new adapter replaces any one set by an earlier load.
                            QuestionAnswerAdapter adapter = new QuestionAnswerAdapter(ClassAttachSearchActivity.this, list, classId, true);
                            ((RecyclerView) binding.secondary).setAdapter(adapter);
                        }
                    }

                    // An API error for similar questions stops the spinner and refresh indicator
                    // and shows the error's message in the placeholder.
                    @Override
                    public final void onApiError(APIError error) {
                        ((SwipeRefreshLayout) binding.container).setRefreshing(false);
                        ((ProgressWheel) placeholder.progressWheel).stopSpinning();
                        ((ProgressWheel) placeholder.progressWheel).setVisibility(View.GONE);
                        ((RelativeLayout) placeholder.rlLayout).setVisibility(View.VISIBLE);
                        placeholder.tvPlaceholder.setText(error.getMessage());
                    }
                });
        }
    }
}
