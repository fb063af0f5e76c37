/*
 * Shows the user's recently answered questions in a vertical RecyclerView backed by FeedAdapter.
 * onCreate binds the views. The try-again button, the swipe-refresh gesture and the first start
 * each call loadRecentAnswers. That method shows the placeholder with a loading message and
 * spinner and sends the token and API key. An anonymous ResponseResolver then either refills the
 * questions list or updates the placeholder. The list handed to the adapter is never replaced,
 * only cleared and refilled.
 */
package com.valmerix.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valmerix.Course.SwitchClickListener2;
import com.valmerix.R;
import com.valmerix.adapter.FeedAdapter;
import com.valmerix.datamodels.FeedItem2;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.ProgressWheel;
import com.valmerix.util.UserCacheManager;

import java.util.ArrayList;

import retrofit2.Call;
import androidx.recyclerview.widget.LinearLayoutManager;

public class ViewAnswersActivity extends AppCompatActivity {

    public TextView placeholderText;

    public SwipeRefreshLayout swipeRefresh;
    public RelativeLayout placeholderLayout;
    public ProgressWheel progressWheel;
    public LinearLayout noInternetLayout;

    public UserCacheManager userCache;

    public FeedAdapter adapter;
    /**
     * Created once in onCreate and kept as the same object; loadRecentAnswers swaps its contents
     * and then calls notifyDataSetChanged.
     */
    public ArrayList<FeedItem2> questions;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtil.Companion.prepareActivity(this);
        setContentView(R.layout.activity_view_answers);

        ((TextView)findViewById(R.id.tvTitle)).setText(R.string.recent_answers);
        ImageView ivBack = findViewById(R.id.ivBackButton);
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new SwitchClickListener2(this, 4));

        userCache = new UserCacheManager(this);

        placeholderLayout = findViewById(R.id.rlPlaceholder);
        placeholderText = findViewById(R.id.tvPlaceholder);
        progressWheel = findViewById(R.id.progress_wheel);
        noInternetLayout = findViewById(R.id.llNoInternet);
        TextView tvTryAgain = findViewById(R.id.tvTryAgain);
        tvTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadRecentAnswers();
            }
        });

        swipeRefresh = findViewById(R.id.mSwipeRefreshLayout);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadRecentAnswers();
            }
        });

        RecyclerView rvList = findViewById(R.id.rvRecentAnswers);

        // Built before FeedAdapter because the adapter is given this list. The first load runs
        // only after the RecyclerView has its layout manager and adapter.
        questions = new ArrayList<>();
        adapter = new FeedAdapter(this, questions, "recentAnswered");
        rvList.setLayoutManager(new LinearLayoutManager(rvList.getContext(), LinearLayoutManager.VERTICAL, false));
        rvList.setAdapter(adapter);

        loadRecentAnswers();
    }

    public static final int DEFAULT_INDEX = 0;

    public final void loadRecentAnswers() {
        // Each load shows the placeholder again. A success with data, or an error with results
        // already listed, hides it.
        placeholderLayout.setVisibility(View.VISIBLE);
        placeholderText.setText(CommonUtil.Companion.getLoadingMessage(this));
        progressWheel.startSpinning();
        progressWheel.setVisibility(View.VISIBLE);
        CommonParams.Builder builder = new CommonParams.Builder();
        // The token is read from the user cache on every call, so a refresh picks up the current
        // value.
        builder.addIfNotNull(userCache.getToken(), "token");
        builder.addIfNotNull("YOUR_API_KEY", "apiKey");
        CommonParams params = new CommonParams(builder);
        Call<ArrayList<FeedItem2>> call = RestClient.getNewApiInterface().getRecentAnsweredQuestions(params.getMap());
        call.enqueue(new ResponseResolver<ArrayList<FeedItem2>>(this, "Get_Recent_UnAnsweredQuestionsListWith_CatId", params.toString()) {
            @Override
            public void onApiError(APIError error) {
                // The error replaces the placeholder text only when there is nothing to show. If
                // earlier results are in the list, the placeholder is hidden so they stay visible.
                if (questions == null || questions.size() == 0) {
                    if (error.isNoInternet()) {
                        noInternetLayout.setVisibility(View.VISIBLE);
                    } else {
                        placeholderText.setText(error.getMessage());
                        noInternetLayout.setVisibility(View.GONE);
                    }
                } else {
                    placeholderLayout.setVisibility(View.GONE);
                }
                swipeRefresh.setRefreshing(false);
                progressWheel.stopSpinning();
                progressWheel.setVisibility(View.GONE);
            }

            @Override
            public void success(ArrayList<FeedItem2> data) {
                swipeRefresh.setRefreshing(false);
                progressWheel.stopSpinning();
                progressWheel.setVisibility(View.GONE);
                // Empty data leaves the old questions in place and keeps the placeholder from the
                // start of the load, now showing the nothing-here-yet text.
                if (data.size() != 0) {
                    for (FeedItem2 item : data) {
                        // Items arriving with view type 0 get type 18 when their content is null
                        // or empty and 20 otherwise, so type 0 with content "hi" becomes 20. Items
                        // with any other type keep it.
                        if (item.getViewType() == 0) {
                            if (TextUtils.isEmpty(item.getContent()))
                                item.setViewType(18);
                            else
                                item.setViewType(20);
                        }
                    }
                    // Done after the type rewrite so the adapter receives the adjusted types.
                    questions.clear();
                    questions.addAll(data);
                    adapter.notifyDataSetChanged();
                    placeholderLayout.setVisibility(View.GONE);
                } else {
                    placeholderText.setText(R.string.nothing_here_yet);
                }
            }
        });
    }
}
