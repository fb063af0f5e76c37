/*
 * Posts one question, taken from the "question" extra, to the forum-ask endpoint and shows it on
 * screen. While it waits, three progress messages are scheduled two seconds apart. The token, the
 * question and the optional "chat_group_id" extra form the request parameters.
 * SaveForumPostCallback receives the reply, together with the time of sending and the parameters
 * as a string. The back, share, ask-another and long-press listeners each receive this activity.
 * onDestroy drops all pending messages, so no delayed update runs after the screen is gone.
 */
package com.valmerix.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valmerix.Course.ViewActionClickListener;
import com.valmerix.databinding.ActivityAskValmerixAiBinding;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Asks one doubt and shows the answer that comes back for it, with a copy menu on the answer and
 * share and ask-again actions.
 */
public class AskValmerixAi extends AppCompatActivity {
    public ActivityAskValmerixAiBinding binding;
    public FirebaseAnalytics firebaseAnalytics;
    public UserCacheManager userCache;
    public ArrayList<String> textList;
    public String message;
    public String formattedAnswer;
    /**
     * Bound to the main looper, so the delayed text updates run on the UI thread; onDestroy clears
     * it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtil.Companion.prepareActivity(this);
        binding = ActivityAskValmerixAiBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        userCache = new UserCacheManager(this);

        // A missing extras bundle is replaced by an empty one, so message becomes "" and
        // chat_group_id is null.
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        message = extras.getString("question", "");
        binding.tvQuestion.setText(message);
        binding.ivBack.setOnClickListener(new MultiClickListener(this, 0));
        binding.tvShare.setOnClickListener(new ViewClickListener(this, 0));
        binding.tvAskAnother.setOnClickListener(new ViewActionClickListener(this, 1));
        binding.tvAnswer.setOnLongClickListener(new AskValmerixAiLongClickListener(this));

        textList = new ArrayList<>(Arrays.asList("Reading your question...", "Looking through the answers...", "Writing your answer..."));
        for (int i = 0; i < textList.size(); i++) {
            // Message i is posted after i × 2000 ms: index 0 at once, index 1 at 2 s and index 2
            // at 4 s.
            handler.postDelayed(new AskValmerixAiTextUpdater(this, i), i * 2000L);
        }

        CommonParams.Builder builder = new CommonParams.Builder();
        builder.addIfNotNull(userCache.getToken(), "token");
        builder.addIfNotNull(message, "question");
        builder.addIfNotNull(extras.getString("chat_group_id"), "ChatForumCategoryId");
        CommonParams params = new CommonParams(builder);
        // The current time is captured when the call is queued and passed to the callback with the
        // parameter string.
        RestClient.getNewApiInterface().askForumQuestion(params.getMap())
                .enqueue(new SaveForumPostCallback(this, System.currentTimeMillis(), params.toString()));
    }

    public ActivityAskValmerixAiBinding getBinding() {
        return binding;
    }

    public CharSequence getAnswerText() {
        return binding.tvAnswer.getText();
    }

    @Override
    protected void onDestroy() {
        // A null token removes every callback and message on this handler, including progress text
        // not yet shown.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
