/*
 * Lets the user search within one course. A text field collects the query, and either the
 * keyboard's search action or the search icon sends it to the course search endpoint, whose
 * results fill a vertical list. Both triggers use the same gate: at least three trimmed
 * characters, and a query that differs from lastSearchText when case is ignored. Repeating the
 * last query therefore does nothing until that field is reset. While a request runs, performSearch
 * shows the progress views and blocks window touches; its success or error callback unblocks them
 * and rewrites the results list that the adapter displays.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valmerix.ViewIds;
import com.valmerix.adapter.SearchCourseAdapter;
import com.valmerix.databinding.SearchCourseBinding;
import com.valmerix.datamodels.CourseSearchItem;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.util.ArrayList;
import com.valmerix.util.DisplayUtils;
import androidx.recyclerview.widget.LinearLayoutManager;

public class SearchCourseActivity extends BaseActivity implements View.OnClickListener {

    /**
     * performSearch clears and refills this same list instance, then notifies the adapter that was
     * built with it.
     */
    public ArrayList<CourseSearchItem> results;
    public SearchCourseAdapter adapter;
    /**
     * lastSearchText holds the most recent text sent to performSearch. SearchTextWatcher resets it
     * to "" on ordinary edits, and a failed request resets it too, so the same query can search again.
     */
    public String courseId, lastSearchText = "";
    public int bundleId;
    /**
     * Handler on the main thread; onDestroy removes pendingSearch from it.
     */
    public final Handler handler = new Handler();
    public Runnable pendingSearch;
    public EditText searchInput;
    public SearchCourseBinding binding;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SearchCourseBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);

        CommonUtil.Companion.setupActivity(this);
        results = new ArrayList<>();
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(this);
        Gson gson = new Gson();
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/lato_bold.ttf");
        ImageView backButtonIV = findViewById(ViewIds.ivBackButton);
        ImageView searchButtonIV = findViewById(ViewIds.ivSearch);

        // Keeps the soft keyboard open on entry, with focus placed in the search field just below.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        searchInput = findViewById(ViewIds.etSearch);
        searchInput.requestFocus();


        // A missing courseId extra leaves courseId null, and a missing bundleId gives 0. Both are
        // handed to the adapter, and courseId is also sent with each search.
        if (getIntent() != null) {
            courseId = getIntent().getStringExtra("courseId");
            bundleId = getIntent().getIntExtra("bundleId", 0);
        }

        backButtonIV.setOnClickListener(this);
        searchButtonIV.setOnClickListener(this);

        // setFilters replaces any filters already on the field, such as a length limit from the
        // layout, with this single filter.
        searchInput.setFilters(new InputFilter[]{new com.valmerix.util.EmojiInputFilter()});
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. Returning true consumes it even
                // when the query fails the gate; false leaves other actions to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchText = searchInput.getText().toString().trim();
                    // Example: "ab" is too short, and "Java" right after a search for "java" is
                    // skipped because the comparison ignores case.
                    if (!searchText.isEmpty() && searchText.length() >= 3 && !lastSearchText.equalsIgnoreCase(searchText))
                        performSearch(searchText, binding.rlLayout, binding.progressWheel);
                    return true;
                }
                return false;
            }
        });
        adapter = new SearchCourseAdapter(this, results, bundleId, courseId);
        binding.rvSuggestions.setLayoutManager(new LinearLayoutManager(binding.rvSuggestions.getContext(), LinearLayoutManager.VERTICAL, false));
        binding.rvSuggestions.setAdapter(adapter);

        searchInput.addTextChangedListener(new CourseSearchTextWatcher(this));
        DisplayUtils.dpToPx(10);

        DisplayUtils.dpToPx(5);
    }


    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // If pendingSearch is still posted when the screen closes, removing it stops a search from
        // starting on a destroyed activity.
        if (handler != null) {
            handler.removeCallbacks(pendingSearch);
        }

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A screen started with request code 9000 that comes back with RESULT_OK closes this
        // screen as well.
        if (requestCode == 9000 && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.ivBackButton) {
            finish();
            // Zero animation ids close the screen with no exit transition.
            overridePendingTransition(0, 0);
        }

        if (v.getId() == ViewIds.ivSearch) {
            String searchText = searchInput.getText().toString().trim();
            // Same gate as the keyboard search action, so both triggers accept and reject the same
            // text.
            if (searchText.isEmpty() || searchText.length() < 3 || lastSearchText.equalsIgnoreCase(searchText))
                return;
            this.performSearch(searchText, binding.rlLayout, binding.progressWheel);
        }
    }

    public final void performSearch(String search, RelativeLayout rlProgressOuter, ProgressBar progressWheel) {
        // Recorded before the request is sent, so another tap with the same text is ignored while
        // this one is in flight.
        lastSearchText = search;
        progressWheel.setIndeterminate(true);
        rlProgressOuter.setVisibility(View.VISIBLE);
        progressWheel.setVisibility(View.VISIBLE);
        // Touches on the whole window stay blocked until the success or error callback clears this
        // flag.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        binding.llSearchIcon.setVisibility(View.GONE);
        CommonParams.Builder builder = new CommonParams.Builder();
        // Values are added first and keys second: the API key, the session token from the user
        // cache, the course id and the query.
        builder.add("YOUR_API_KEY", "apiKey");
        UserCacheManager cache = new UserCacheManager(this);
        builder.add(cache.getToken(), "token");
        builder.add(this.courseId, "courseId");
        builder.add(search, "searchText");

        CommonParams commonParams = new CommonParams(builder);
        // ResponseResolver receives a tag and the parameter string along with the callbacks; the
        // body is read as a list of CourseSearchItem.
        RestClient.getNewApiInterface().getSearchInCourse(commonParams.getMap()).enqueue(new ResponseResolver<ArrayList<CourseSearchItem>>(this, "Search_Course_AutoComplete", commonParams.toString()) {
            @Override
            public void success(ArrayList<CourseSearchItem> courseSearchItems) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                // A null or empty list shows the no-data view and empties the list. Otherwise the
                // no-data view is hidden and the new items replace the old ones.
                if (courseSearchItems == null || courseSearchItems.size() == 0) {
                    binding.llNoData.setVisibility(View.VISIBLE);
                    results.clear();
                    adapter.notifyDataSetChanged();
                } else {
                    binding.llNoData.setVisibility(View.GONE);
                    results.clear();
                    results.addAll(courseSearchItems);
                    adapter.notifyDataSetChanged();
                }

                progressWheel.setIndeterminate(false);
                progressWheel.setVisibility(View.GONE);
            }

            @Override
            public void onApiError(APIError error) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                // Clearing lastSearchText lets the same query be sent again after a failure. The
                // list is emptied, but the no-data view keeps whatever state it had.
                lastSearchText = "";
                progressWheel.setIndeterminate(false);
                progressWheel.setVisibility(View.GONE);
                results.clear();
                adapter.notifyDataSetChanged();
            }
        });

    }

}
