/*
 * Typing feeds SearchTextWatcher, and a keyboard search or a tapped suggestion both run
 * SearchSuggestionClickListener for the chosen text. performSearch records the query, shows the
 * results area and spinner, and calls getSearchSuggestions, handing the spinner to
 * SearchAutoCompleteResolver. Trending queries come from getTopSearchQueries once at start.
 * SuggestionAdapter reads the suggestions list directly, so whoever fills it must notify the
 * adapter. saveRecentSearch keeps a JSON list in the default preferences.
 */
package com.valmerix.activity;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.valmerix.databinding.SearchBinding;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.DisplayUtils;
import com.valmerix.util.ProgressWheel;
import com.valmerix.util.UserCacheManager;

import java.util.ArrayList;

/**
 * Search screen: suggestions while typing, trending queries, and the results screen for a chosen
 * query.
 */
public class SearchActivity extends AppCompatActivity {
    public SearchBinding binding;
    public FirebaseAnalytics firebaseAnalytics;
    public UserCacheManager userCacheManager;
    public SharedPreferences preferences;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Runnable searchRunnable;
    public boolean typingLogged;
    public String lastQuery = "";
    public EditText searchEditText;
    public final ArrayList<String> suggestions = new ArrayList<>();
    public SuggestionAdapter suggestionAdapter;
    public final ArrayList<String> queries = new ArrayList<>();
    public Typeface typeface;
    public int padding;
    public int margin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtil.Companion.prepareActivity(this);
        binding = SearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        userCacheManager = new UserCacheManager(this);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Both are 8dp; padding sets the insets of the suggestion rows.
        padding = DisplayUtils.dpToPx(8);
        margin = DisplayUtils.dpToPx(8);

        searchEditText = binding.searchEditText;
        typeface = searchEditText.getTypeface();
        searchEditText.addTextChangedListener(new SearchTextWatcher(this));
        // Returning true consumes every editor action, searching or not, so the keyboard's default
        // handling never runs; a search with blank text does nothing.
        searchEditText.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            String query = textView.getText().toString().trim();
            if (actionId == EditorInfo.IME_ACTION_SEARCH && query.length() != 0) {
                new SearchSuggestionClickListener(this, query).onClick(textView);
            }
            return true;
        });
        // Clearing goes through setText, so the text watcher sees the change like any other edit.
        binding.clearButton.setOnClickListener(view -> searchEditText.setText(""));
        binding.ivBack.setOnClickListener(view -> finish());

        suggestionAdapter = new SuggestionAdapter();
        binding.rvResults.setLayoutManager(new LinearLayoutManager(this));
        binding.rvResults.setAdapter(suggestionAdapter);

        // Trending queries are requested once per creation, with only the token.
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.addIfNotNull(userCacheManager.getToken(), "token");
        CommonParams params = new CommonParams(builder);
        RestClient.getNewApiInterface().getTopSearchQueries(params.getMap())
                .enqueue(new TopSearchQueriesResolver(this, this, params.toString()));
    }

    public static void performSearch(SearchActivity activity, String searchText, View resultsLayout, ProgressWheel progressWheel) {
        // lastQuery is updated before the request is sent, so it holds the newest query even while
        // older replies are still pending.
        activity.lastQuery = searchText;
        resultsLayout.setVisibility(View.VISIBLE);
        progressWheel.setVisibility(View.VISIBLE);
        progressWheel.spin();
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.addIfNotNull(activity.userCacheManager.getToken(), "token");
        builder.addIfNotNull(searchText, "searchText");
        CommonParams params = new CommonParams(builder);
        RestClient.getNewApiInterface().getSearchSuggestions(params.getMap())
                .enqueue(new SearchAutoCompleteResolver(activity, activity, params.toString(), progressWheel));
    }

    /** Keeps the last ten searched queries, newest first. */
    public void saveRecentSearch(String query) {
        Gson gson = new Gson();
        // Stored as a JSON array under recent_searches, defaulting to "[]" when absent, and read
        // back as an ArrayList through the SearchActivity$13 type.
        ArrayList<String> recent = gson.fromJson(preferences.getString("recent_searches", "[]"), new SearchActivity$13().getType());
        // Removing first keeps each query once: searching "c" in ["a","b","c"] gives
        // ["c","a","b"].
        recent.remove(query);
        recent.add(0, query);
        // Only the end is trimmed: an eleventh distinct query drops the oldest entry.
        while (recent.size() > 10) {
            recent.remove(recent.size() - 1);
        }
        preferences.edit().putString("recent_searches", gson.toJson(recent)).apply();
    }

    /**
     * Inner, not static, so it can read the activity's suggestions list and padding.
     */
    public final class SuggestionAdapter extends RecyclerView.Adapter<SuggestionAdapter.ViewHolder> {

        public final class ViewHolder extends RecyclerView.ViewHolder {
            public final TextView textView;

            public ViewHolder(TextView textView) {
                super(textView);
                this.textView = textView;
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView textView = new TextView(parent.getContext());
            // With padding at 8dp, the rows get 16dp left and right and 8dp top and bottom.
            textView.setPadding(padding * 2, padding, padding * 2, padding);
            return new ViewHolder(textView);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.textView.setText(suggestions.get(position));
            // Each bind attaches a new listener carrying that row's text, so a recycled row
            // searches for the text it now shows.
            holder.textView.setOnClickListener(new SearchSuggestionClickListener(SearchActivity.this, suggestions.get(position)));
        }

        @Override
        public int getItemCount() {
            // The row count follows the shared list, so changes there show only after a notify
            // call.
            return suggestions.size();
        }
    }
}
