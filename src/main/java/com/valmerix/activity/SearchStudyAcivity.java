/*
 * A screen that searches study items on the server and shows the results in a one-column grid. The
 * search button, the keyboard search action and a text watcher all lead to performSearch. Each of
 * them needs more than three characters after trimming and a query that differs, ignoring case,
 * from the last one searched. performSearch records the query, shows a progress wheel and
 * subscribes to an RxJava request on the IO scheduler. onNext refills the shared results list,
 * onComplete or onError hides the keyboard and picks the panel to show, and onDestroy clears the
 * collected subscriptions.
 */
package com.valmerix.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.valmerix.adapter.ChildStudyAdapter;
import com.valmerix.databinding.SearchCourseBinding;
import com.valmerix.datamodels.QuizItem;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class SearchStudyAcivity extends AppCompatActivity {
    public SearchCourseBinding binding;
    public UserCacheManager cacheManager;
    /**
     * One list is shared across searches: onNext clears and refills it, and onComplete hands this
     * same list to a fresh adapter.
     */
    public ArrayList searchResults;
    public FirebaseAnalytics analytics;

    /**
     * Holds the last query passed to performSearch and is compared ignoring case to skip repeats;
     * because it is set before the request runs, a failed query is also skipped until the text
     * changes.
     */
    public String searchQuery = "";

    /**
     * Collects each request's subscription so onDestroy can dispose of pending ones.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public final void performSearch(String query) {
        searchQuery = query;
        // The results panel and an indeterminate wheel stay visible while the request runs.
        binding.progressWheel.setIndeterminate(true);
        binding.rlLayout.setVisibility(View.VISIBLE);
        binding.progressWheel.setVisibility(View.VISIBLE);
        CommonParams.Builder builder = new CommonParams.Builder();
        // As in the other request builders, each value comes first and the parameter name second.
        builder.add("YOUR_API_KEY", "apiKey");
        builder.add(cacheManager.getToken(), "token");
        builder.add(query, "searchData");
        CommonParams commonParams = new CommonParams(builder);
        RestClient.getApiInterfaceWithRxJava()
                .getStudySearhResult(commonParams.getMap())
                // Set the Observable to run on the IO scheduler
                .subscribeOn(Schedulers.io())
                // Run the observations on the main, UI thread
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QuizItem>() {
                    @Override
                    public void onComplete() {
                        // Hide the soft keyboard
                        InputMethodManager inputMethodManager = (InputMethodManager) SearchStudyAcivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                        View currentFocus = SearchStudyAcivity.this.getCurrentFocus();
                        // When nothing has focus, a throwaway View supplies the window token so
                        // the call still has a view to read it from.
                        inputMethodManager.hideSoftInputFromWindow((currentFocus == null ? new View(SearchStudyAcivity.this) : currentFocus)
                                .getWindowToken(), 0);
                        // A reply with no items leaves the list empty, which shows the no-data
                        // panel instead of the grid.
                        if (searchResults.size() != 0) {
                            binding.rlLayout.setVisibility(View.VISIBLE);
                            binding.llSearchIcon.setVisibility(View.GONE);
                            binding.llNoData.setVisibility(View.GONE);
                            // A new adapter is built for each successful search instead of the old
                            // one being updated.
                            ChildStudyAdapter childStudyAdapter = new ChildStudyAdapter(SearchStudyAcivity.this, searchResults, analytics,true);
                            binding.rvSuggestions.setAdapter(childStudyAdapter);
                        } else {
                            binding.rlLayout.setVisibility(View.GONE);
                            binding.llSearchIcon.setVisibility(View.GONE);
                            binding.llNoData.setVisibility(View.VISIBLE);
                        }
                        binding.progressWheel.setIndeterminate(false);
                        binding.progressWheel.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(QuizItem response) {
                        // Clearing first keeps the previous query's results from mixing with the
                        // new ones.
                        searchResults.clear();
                        if (response != null && response.getItems().size() != 0) {
                            searchResults.addAll(response.getItems());
                        }

                    }

                    // On failure the screen shows the same no-data panel as an empty result, and
                    // the results list is left as it was.
                    @Override
                    public void onError(Throwable e) {
                        // Hide the soft keyboard
                        InputMethodManager inputMethodManager = (InputMethodManager) SearchStudyAcivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                        View currentFocus = SearchStudyAcivity.this.getCurrentFocus();
                        inputMethodManager.hideSoftInputFromWindow((currentFocus == null ? new View(SearchStudyAcivity.this) : currentFocus)
                                .getWindowToken(), 0);
                        binding.progressWheel.setIndeterminate(false);
                        binding.progressWheel.setVisibility(View.GONE);
                        binding.rlLayout.setVisibility(View.GONE);
                        binding.llSearchIcon.setVisibility(View.GONE);
                        binding.llNoData.setVisibility(View.VISIBLE);
                    }
                });

    }

    /**
     * Searches at once when the typed text ends in a space, under the same rules as the search
     * button.
     */
    public final class SearchTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String textTrim = s.toString().trim();
            // For example, "math " trims to "math" (4 characters) and searches, while "abc " trims
            // to 3 characters and does not; the length guard keeps charAt from reading index -1 on
            // empty text.
            if (s.length() > 0 && s.charAt(s.length() - 1) == ' ' && textTrim.length() > 3 && !searchQuery.equalsIgnoreCase(textTrim)) {
                performSearch(textTrim);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= SearchCourseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        analytics = FirebaseAnalytics.getInstance(this);
        CommonUtil.Companion.initActivity(this);
        cacheManager = new UserCacheManager(this);
        searchResults = new ArrayList<>();
        // A grid with a span of 1 lays the items out as a single column.
        binding.rvSuggestions.setLayoutManager(new GridLayoutManager(this,1));
        binding.ivBackButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                finish();
            }
        });
        binding.ivSearch.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                String textTrim = binding.etSearch.getText().toString().trim();
                // The isEmpty test is already implied by length > 3; a query of four or more
                // characters that matches the last search is ignored without any message, and only
                // shorter text gets a toast.
                if (!textTrim.isEmpty() && textTrim.length() > 3 && !searchQuery.equalsIgnoreCase(textTrim)) {
                    performSearch(textTrim);
                } else if (textTrim.length() < 4) {
                    Toast.makeText(SearchStudyAcivity.this, "Please enter atleast four character.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        binding.etSearch.addTextChangedListener(new SearchTextWatcher());
        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Other editor actions return false so the system handles them; the search action
                // always returns true, even when no search runs.
                if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                    return false;
                }
                String textTrim = binding.etSearch.getText().toString().trim();
                if (!textTrim.isEmpty() && textTrim.length() > 3 && !searchQuery.equalsIgnoreCase(textTrim)) {
                    performSearch(textTrim);
                } else if (textTrim.length() < 4) {
                    Toast.makeText(SearchStudyAcivity.this, "Please enter atleast four characters.", Toast.LENGTH_SHORT).show();
                }
                return true;
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Clearing disposes any request still running so its callbacks stop reaching the binding
        // after the activity is destroyed.
        disposables.clear();
        super.onDestroy();
    }
}
