/*
 * Loads one forum post by forumId and shows its answers through a ForumAdapter that is given the
 * answers list and whose PostActionListener callbacks land in this activity. fetchPostDetails
 * starts every load, and ForumPostDetailsResolver handles the reply. Answering, editing and
 * deleting each build a token and apiKey request map with CommonParams and pass the call to a
 * resolver that receives this activity. The answer box and the add-answer entry swap visibility:
 * opening one hides the other, and cancel or onDismiss swaps them back. Extras can open the answer
 * box or a share sheet as soon as the screen starts.
 */
package com.valmerix.activity;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.valmerix.LayoutRes;
import com.valmerix.R;
import com.valmerix.StringResources;
import com.valmerix.ViewIds;
import com.valmerix.adapter.ForumAdapter;
import com.valmerix.datamodels.ForumPost;
import com.valmerix.datamodels.RecommendedListModel;
import com.valmerix.datamodels.TopCourseListModel;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.sqlite.ContentPageContract;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.ProgressWheel;
import com.valmerix.util.UserCacheManager;

import java.util.ArrayList;

/**
 * One forum question with its answers: answer it, edit or delete one's own post, share it.
 */
public class QuestionActivity extends AppCompatActivity implements ForumAdapter.PostActionListener {

    public String forumId;
    public String questionText;
    public boolean openAnswerDialog;
    public boolean openShareDialog;
    public boolean isSubscribed;
    public boolean isPaid;
    public boolean answerFlag;
    public boolean infinityShown;
    public boolean postPending;
    public boolean isLoadingMore;
    public int loadAttempts;
    public int questionsViewed;
    public long infinityTimeMillis;

    public UserCacheManager userCache;
    public FirebaseAnalytics analytics;
    public SharedPreferences prefs;
    public SharedPreferences questionPrefs;

    public final ArrayList<ForumPost> answers = new ArrayList<>();
    public final ArrayList<ForumPost> allAnswers = new ArrayList<>();
    public ForumPost currentPost;
    public ForumAdapter answerAdapter;

    public ProgressWheel progressWheel;
    public View placeholderLayout;
    public TextView placeholderText;
    public View noInternetLayout;
    public View viewAllCard;
    public TextView viewAllText;
    public View addAnswerLayout;
    public View answerLayout;
    public EditText answerInput;
    public View cancelButton;
    public View editAnswerButton;

    public View relatedLayout;
    public TextView relatedDocText;
    public View shimmerLayout;
    public final ArrayList<RecommendedListModel> relatedList = new ArrayList<>();
    public RecyclerView.Adapter<?> relatedAdapter;
    public View topLayout;
    public TextView topDocText;
    public View topShimmerLayout;
    public final ArrayList<TopCourseListModel> topList = new ArrayList<>();
    public RecyclerView.Adapter<?> topAdapter;

    public View infinityLayout;
    public TextView infinityMainText;
    public View oldInfinityLayout;
    public TextView infinityAdMainText;
    public TextView timerText;

    public BottomSheetDialog shareSheet;
    public androidx.appcompat.app.AlertDialog answerEditDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtil.Companion.prepareActivity(this);
        setContentView(R.layout.activity_question);

        // Missing extras fall back to an empty Bundle, so every key below takes its default:
        // forumId "" and both flags false.
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        forumId = extras.getString("forum_id", "");
        openAnswerDialog = extras.getBoolean("OpenAnswerDialog", false);
        openShareDialog = extras.getBoolean("ShareQuestionDialog", false);

        userCache = new UserCacheManager(this);
        analytics = FirebaseAnalytics.getInstance(this);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        questionPrefs = getSharedPreferences("question_prefs", MODE_PRIVATE);
        // The viewed count lives in the separate question_prefs file, not in the default
        // preferences.
        questionsViewed = questionPrefs.getInt("questions_viewed", 0);
        isSubscribed = userCache.isSubscribed();
        isPaid = userCache.isPaidUser();

        ((TextView) findViewById(R.id.tvTitle)).setText(StringResources.question);
        findViewById(R.id.ivBackButton).setOnClickListener(view -> finish());
        progressWheel = findViewById(R.id.progress_wheel);
        placeholderLayout = findViewById(R.id.rlPlaceholder);
        placeholderText = findViewById(R.id.tvPlaceholder);
        noInternetLayout = findViewById(R.id.llNoInternet);
        // Try again resets the load counters before fetching, unlike the first load in onCreate.
        findViewById(R.id.tvTryAgain).setOnClickListener(view -> resetAndReload(this));
        viewAllCard = findViewById(R.id.cvViewAll);
        viewAllText = findViewById(R.id.tvViewAll);
        viewAllCard.setOnClickListener(view -> {
            // The adapter's itemCount is raised to answers.size() and the list redrawn; the card
            // then hides, since every answer is already counted.
            answerAdapter.itemCount = answers.size();
            answerAdapter.notifyDataSetChanged();
            viewAllCard.setVisibility(View.GONE);
        });
        addAnswerLayout = findViewById(R.id.llAddAnswer);
        answerLayout = findViewById(R.id.llAnswer);
        answerInput = findViewById(R.id.etAnswer);
        cancelButton = findViewById(R.id.tvCancel);
        editAnswerButton = findViewById(R.id.tvEditAnswer);
        addAnswerLayout.setOnClickListener(view -> ForumAdapter.onAnswerClicked(answerAdapter));
        // Cancel only swaps the two layouts; the typed text stays in answerInput.
        cancelButton.setOnClickListener(view -> {
            answerLayout.setVisibility(View.GONE);
            addAnswerLayout.setVisibility(View.VISIBLE);
        });
        findViewById(R.id.tvSubmitAnswer).setOnClickListener(view -> saveAnswer());
        // The header share icon passes false, so shareLink sends 27 to shareContent.
        findViewById(R.id.ivShare).setOnClickListener(view -> shareLink(false));
        findViewById(R.id.ivDelete).setOnClickListener(view -> deleteQuestion());

        RecyclerView answersList = findViewById(R.id.rvAnswers);
        answerAdapter = new ForumAdapter(this, answers, forumId);
        answerAdapter.listener = this;
        answersList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        answersList.setAdapter(answerAdapter);
        // The share sheet is built only when the extra asks for it, so shareSheet stays null
        // otherwise.
        if (openShareDialog) {
            View shareView = LayoutInflater.from(this).inflate(LayoutRes.dialog_answer_share, null);
            shareSheet = new BottomSheetDialog(this);
            shareSheet.setContentView(shareView);
            shareView.findViewById(ViewIds.cvShare).setOnClickListener(new QuestionShareClickListener(this));
            shareView.findViewById(ViewIds.ivClose).setOnClickListener(new QuestionDismissListener(this));
            shareSheet.show();
        }

        // The first load shows the generic loading message, since answers is still empty.
        fetchPostDetails(this, CommonUtil.Companion.getLoadingMessage(this));
    }

    /** Asks the server for the question and its answers. */
    public static void fetchPostDetails(QuestionActivity activity, String message) {
        // The placeholder and spinner appear only while no answers are loaded; a reload over an
        // existing list keeps the list on screen.
        if (activity.answers.isEmpty()) {
            activity.placeholderLayout.setVisibility(View.VISIBLE);
            activity.placeholderText.setText(message);
            activity.progressWheel.setVisibility(View.VISIBLE);
            activity.progressWheel.startSpinning();
        }
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.addIfNotNull(activity.userCache.getToken(), "token");
        builder.addIfNotNull("YOUR_API_KEY", "apiKey");
        builder.addIfNotNull(activity.forumId, "PostId");
        CommonParams params = new CommonParams(builder);
        // ForumPostDetailsResolver gets the activity and the request's text form to handle the
        // reply.
        RestClient.getNewApiInterface().getForumPostDetails(params.getMap())
                .enqueue(new ForumPostDetailsResolver(activity, activity, params.toString()));
    }

    /** Loads the question again after the user changed it. */
    public static void resetAndReload(QuestionActivity activity) {
        // Cleared before the fetch, so the reload starts with loadAttempts at 0 and no pending
        // post.
        activity.loadAttempts = 0;
        activity.postPending = false;
        fetchPostDetails(activity, CommonUtil.Companion.getLoadingMessage(activity));
    }

    /** Shows the asker's question text in the header and the owner's actions. */
    public static void applyPostHeader(QuestionActivity activity, ForumPost post) {
        // Ownership needs a non-empty post user id equal to the cached one; a post with an empty
        // user id is never the viewer's own.
        boolean isOwner = !TextUtils.isEmpty(post.getUserId()) && post.getUserId().equals(activity.userCache.getUserId());
        // The owner gets the delete icon and no add-answer entry; everyone else gets the reverse.
        activity.findViewById(R.id.ivDelete).setVisibility(isOwner ? View.VISIBLE : View.GONE);
        activity.addAnswerLayout.setVisibility(isOwner ? View.GONE : View.VISIBLE);
        // The OpenAnswerDialog extra opens the answer box only for non-owners; onAnswerChosen does
        // not use the post text passed to it.
        if (activity.openAnswerDialog && !isOwner) {
            activity.onAnswerChosen(post.getPost());
        }
    }

    /** Asks for the full text of the user's own post before editing it. */
    public static void showPostContent(QuestionActivity activity, ForumPost post) {
        // The given post's own id is sent, not forumId, so this request can target an answer as
        // well as the question.
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.addIfNotNull(activity.userCache.getToken(), "token");
        builder.addIfNotNull("YOUR_API_KEY", "apiKey");
        builder.addIfNotNull(post.getPostId(), "PostId");
        CommonParams params = new CommonParams(builder);
        RestClient.getNewApiInterface().editForumDetails(params.getMap())
                .enqueue(new EditDetailsResolver(activity, activity, params.toString(), post));
    }

    /**
     * Same request as showPostContent; it only forwards.
     */
    public static void showSeparator(QuestionActivity activity, ForumPost post) {
        showPostContent(activity, post);
    }

    /** Opens the edit dialog on the post's current text. */
    public static void refreshPost(QuestionActivity activity, ForumPost post) {
        View view = LayoutInflater.from(activity).inflate(LayoutRes.dialog_answer, null);
        EditText input = view.findViewById(ViewIds.etUserInput);
        // The post text goes through fromHtml, so its markup shows as formatted text in the edit
        // box.
        input.setText(CommonUtil.Companion.fromHtml(post.getPost()));
        // Back or an outside tap cannot close it; OK hands the input and the post to
        // ForumCommentClickListener, and Cancel just closes.
        new AlertDialog.Builder(activity)
                .setTitle("Edit your post")
                .setView(view)
                .setPositiveButton(StringResources.okay, new ForumCommentClickListener(activity, input, post))
                .setNegativeButton(StringResources.cancel, null)
                .setCancelable(false)
                .create()
                .show();
    }

    /** Drops the question from the offline copy. */
    public static void deleteLocalQuestion(QuestionActivity activity, String forumId) {
        // Removes every QuestionsOffline row whose post_id equals forumId; if no row matches,
        // nothing is deleted.
        activity.getContentResolver().delete(ContentPageContract.QuestionsOffline.CONTENT_URI, "post_id=?", new String[]{forumId});
    }

    public void shareLink(boolean isAnswer) {
        ForumAdapter.shareContent(answerAdapter, isAnswer, isAnswer ? 26 : 27);
    }

    public final void saveAnswer() {
        String text = answerInput.getText().toString().trim();
        // Text is trimmed first, so whitespace alone counts as empty and is rejected with no
        // request.
        if (text.isEmpty()) {
            answerInput.setError(getString(StringResources.error_field_required));
            return;
        }
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.addIfNotNull(userCache.getToken(), "token");
        builder.addIfNotNull("YOUR_API_KEY", "apiKey");
        // Parent and root are both the question's forumId, so a reply from this box always targets
        // the question, not another answer.
        builder.addIfNotNull(forumId, "ParentId");
        builder.addIfNotNull(forumId, "RootPostId");
        builder.addIfNotNull(text, "PostMessage");
        CommonParams params = new CommonParams(builder);
        RestClient.getNewApiInterface().saveForumPostReply(params.getMap())
                .enqueue(new SavePostReplyResolver(this, this, params.toString()));
    }

    public final void deleteQuestion() {
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.addIfNotNull(userCache.getToken(), "token");
        builder.addIfNotNull("YOUR_API_KEY", "apiKey");
        // The question is deleted by forumId, and DeleteForumResolver handles the reply.
        builder.addIfNotNull(forumId, "PostId");
        CommonParams params = new CommonParams(builder);
        RestClient.getNewApiInterface().deleteForumPost(params.getMap())
                .enqueue(new DeleteForumResolver(this, this, params.toString()));
    }

    @Override
    public void onAnswerChosen(String question) {
        // The question text argument is ignored; only the layouts swap and the input takes focus.
        addAnswerLayout.setVisibility(View.GONE);
        answerLayout.setVisibility(View.VISIBLE);
        answerInput.requestFocus();
    }

    @Override
    public void onDismiss() {
        // Reuses the cancel button's click, so closing the box has one code path.
        cancelButton.performClick();
    }

    @Override
    public void onRetry() {
        // Retry goes through resetAndReload, clearing the counters like the try-again button.
        resetAndReload(this);
    }
}
