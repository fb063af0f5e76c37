/*
 * Screen where the user types a question and then either searches existing answers or asks the AI,
 * and where questions from a chosen attempted test are listed. onCreate builds three adapters
 * around lists the activity owns: goBackFrom for questions, filterNames for filter rows and
 * suggestions for similar posts. It then requests the filter options and hands the response to
 * ForumObserver. Tapping a row in the filter sheet sets selectedFilter, confirming sets quizId,
 * and loadQuestions fetches question pages for that quiz, replacing the list on page zero and
 * appending after that. Free AI attempts are counted in the default shared preferences under
 * freeAttemptsForAi.
 */
package com.valmerix.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.widget.NestedScrollView;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.ViewIds;
import com.valmerix.StringResources;
import com.valmerix.StyleIds;
import com.valmerix.DrawableResources;
import com.valmerix.adapter.DiscussQuestionAdapter;
import com.valmerix.adapter.RadioOptionAdapter2;
import com.valmerix.adapter.SimilarQuestionAdapter;
import com.valmerix.commondialog.MessageDialog;
import com.valmerix.commondialog.TwoButtonDialog;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.databinding.ActivityForumBinding;
import com.valmerix.databinding.CancelSubmitDialogBinding;
import com.valmerix.databinding.FilterDialogBinding;
import com.valmerix.datamodels.ForumItem;
import com.valmerix.datamodels.ForumPost;
import com.valmerix.datamodels.Question;
import com.valmerix.datamodels.QuestionList;
import com.valmerix.datamodels.StudyGroup;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;
import com.valmerix.adapter.CloseDialogClickListener;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.truecaller.android.sdk.TruecallerSDK;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

/**
 * Acts as the click listener for the submit, AI, ask, filter and overlay views registered in
 * onCreate. FilterConfirmListener and ResetPageRunnable read and write its public fields directly.
 */
public class ForumActivity1 extends BaseActivity implements View.OnClickListener {

    public ActivityForumBinding binding;
    /**
     * Page that loadQuestions requests; page 0 replaces the question list and later pages append
     * to it.
     */
    public int pageNumber = 0;
    public int lastPosition;
    /**
     * Each page response with a non-null list sets loading to false and sets hasMore from the
     * response's load-more flag.
     */
    public boolean loading = false, hasMore = true;
    /**
     * FilterConfirmListener uses the same index into this list as into the filter adapter, so the
     * option ids line up with the rows in filterNames.
     */
    public ArrayList<ForumItem> filterOptions;
    public SimilarQuestionAdapter suggestionAdapter;
    public ArrayList<ForumPost> suggestions;
    public RadioOptionAdapter2 filterAdapter;
    /**
     * Index of the filter row last tapped; it starts at 0 and is only set to indices inside
     * filterNames.
     */
    public int selectedFilter;
    public String screenName = "";
    public int classId;
    public UserCacheManager userCache;
    /**
     * Set to this in onCreate and used as the Context by the anonymous listeners and
     * ResetPageRunnable.
     */
    public ForumActivity1 context;
    public FirebaseAnalytics analytics;
    public ArrayList<StudyGroup> categories;
    /**
     * Id of the confirmed filter option, sent as testId when loading questions and as QuizId when
     * a question is discussed.
     */
    public String quizId;
    public DiscussQuestionAdapter questionAdapter;
    public LinearLayoutManager layoutManager;
    public int pendingCount, filterCount;
    public SharedPreferences prefs;
    /**
     * Backing list of questionAdapter; loadQuestions clears and fills it, and the question click
     * listener indexes into it.
     */
    public ArrayList<Question> goBackFrom;
    public ArrayList<String> filterNames;
    public static int requestCodeBuyTest;
    /**
     * Collects the question-page subscriptions so that onDestroy can dispose them together.
     */
    private final CompositeDisposable questionDisposables = new CompositeDisposable();

    /**
     * Uses the focused view's window token and does nothing when no view has focus.
     */
    public void hideKeyboard() {
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1578) {
            binding.etQuestion.setText("");
            binding.tvSubmit.setEnabled(true);
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        }
        else if (requestCode == 100) {
            TruecallerSDK.getInstance().onActivityResultObtained(this, requestCode, resultCode, data);
        }
    }
    @Override
    public void onBackPressed() {
        if (suggestions.size() != 0) {
            suggestions.clear();
            suggestionAdapter.notifyDataSetChanged();
            binding.transOverlay.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(binding.etQuestion.getText().toString().trim()) && binding.etQuestion.getText().toString().trim().length()>1) {
            new TwoButtonDialog(this).showTwoButtonDialog(null, "Do you want to exit without posting your question?", "Yes", "No", false, new TwoButtonDialog.TwoButtonCallback() {
                // "No" runs onPositive, which logs the "no" event and stays on the screen; "Yes"
                // runs onNegative, which exits.
                @Override
                public void onPositive() {
                    analytics.logEvent("DiscussScr_ask_exit_popup_no_click",null);
                }

                @Override
                public void onNegative() {
                    analytics.logEvent("DiscussScr_ask_exit_popup_yes_click",null);
                    // Calls the superclass handler directly, because this class's onBackPressed
                    // would see the text still present and show the dialog again.
                    ForumActivity1.super.onBackPressed();
                }
            });
        } else
            super.onBackPressed();
    }
    @Override
    public void onClick(View v) {
        if(v.getId()== ViewIds.tvCategory)
        {
            hideKeyboard();

            Intent intent = new Intent(ForumActivity1.this,ForumActivity2.class);
            Bundle bundle = new Bundle();
            // The categories go to ForumActivity2 as JSON under CategoryList, and its result
            // returns through onActivityResult with code 1578.
            bundle.putString("CategoryList",new Gson().toJson(categories));

            intent.putExtras(bundle);
            startActivityForResult(intent,1578);
        }
        if(v.getId() == ViewIds.tvAsk ||v.getId() == ViewIds.tvSubmit) {
            userCache.getUser();
            submitQuestion(false);

        }
        if (v.getId() == ViewIds.tvSubmitAi) {
            // The count defaults to 15 when never written and drops by one on each tap that takes
            // the submit branch. A non-subscriber therefore gets 15 AI submissions; on the 16th
            // tap the count is 0 and the payment screen opens.
            int attempts = prefs.getInt("freeAttemptsForAi", 15);

            if (attempts > 0 || userCache.getUser().isSubscribed()) {
                submitQuestion(true);
                prefs.edit().putInt("freeAttemptsForAi", attempts - 1).apply();
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("bundleId", 0);
                bundle.putString("loader", "Attempt Again \nFeature of ValmeRix Infinity Package");
                bundle.putBoolean("loader_icon_Invisible", true);

                Intent in = new Intent(context, PaymentBaseActivity.class);
                in.putExtras(bundle);
                startActivity(in);
            }
            // Re-reads the count after the decrement, so the lock icon appears on the tap that
            // uses the last free attempt, when the count goes from 1 to 0.
            if (!userCache.getUser().isSubscribed() && prefs.getInt("freeAttemptsForAi", 15) <= 0) {
                binding.tvSubmitAi.setCompoundDrawablesWithIntrinsicBounds(DrawableResources.ic_lock_3, 0, 0, 0);
            } else {
                binding.tvSubmitAi.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }
        if(v.getId() == ViewIds.tvFilter){
            analytics.logEvent("Discuss_HeaderAsk_attempted_filter_btn",null);
            // A new sheet is built on each filter tap, but it reuses the single filterAdapter, so
            // the highlighted row and selectedFilter carry over between openings.
            com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet2 = new com.google.android.material.bottomsheet.BottomSheetDialog(this, StyleIds.AppBottomSheetDialogTheme2);
            FilterDialogBinding filterBinding= FilterDialogBinding.inflateFilter(getLayoutInflater());
            bottomSheet2.setContentView((NestedScrollView) filterBinding.rootView);
            bottomSheet2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            RecyclerView rvFilterOptions = (RecyclerView) filterBinding.filterList;
            rvFilterOptions.setLayoutManager(new LinearLayoutManager(rvFilterOptions.getContext(), LinearLayoutManager.VERTICAL, false));
            rvFilterOptions.setAdapter(filterAdapter);
            rvFilterOptions.setNestedScrollingEnabled(false);
            CancelSubmitDialogBinding buttonBinding =(CancelSubmitDialogBinding) filterBinding.cancelSubmit;
            buttonBinding.tvSubmit.setText(getResources().getString(StringResources.confirm));
            RecyclerView.Adapter adapter = filterAdapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            // Confirm applies the selection through FilterConfirmListener; cancel is handed to
            // CloseDialogClickListener with the same sheet.
            buttonBinding.tvSubmit.setOnClickListener(new FilterConfirmListener(this, bottomSheet2));
            buttonBinding.tvCancel.setOnClickListener(new CloseDialogClickListener(bottomSheet2));
            // The sheet is shown only while the activity is neither finishing nor destroyed, and
            // an exception from show is printed instead of propagating.
            try {
                if(!isFinishing()&&!isDestroyed())
                    bottomSheet2.show();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        CommonUtil.Companion.initActivity(this);
        binding = ActivityForumBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        if (getIntent().getExtras() != null) {
            screenName = getIntent().getExtras().getString("screenName", "");
            // A class group's ask button names its class: the question is sent to that class's chat.
            classId = getIntent().getExtras().getInt("classId", 0);
            getIntent().getExtras().getString("catId", "");
            getIntent().getExtras().getString("catName","");
        }
        analytics = FirebaseAnalytics.getInstance(this);
        categories = new ArrayList<>();
        filterOptions = new ArrayList<>();
        suggestions = new ArrayList<>();
        filterNames = new ArrayList<>();
        goBackFrom = new ArrayList<>();
        (binding.ivBackButton).setOnClickListener(view -> {
            if (!TextUtils.isEmpty((binding.etQuestion).getText().toString())) {
                (binding.etQuestion).setText("");
                suggestions.clear();
                suggestionAdapter.notifyDataSetChanged();
            } else {
                onBackPressed();
            }
        });
        userCache = new UserCacheManager(this);
        // CommonUtil's first-ask handler runs only on a creation where the flag is unset, and the
        // flag is written before the call.
        if(!prefs.getBoolean("ask_a_doubt",false))
        {
            // stores the "ask_a_doubt" flag as true
            prefs.edit().putBoolean("ask_a_doubt", true).apply();
            CommonUtil.Companion.onFirstAskDoubt(context);
        }
        ArrayList<Question> arrayList1 = goBackFrom;
        // A question tap posts a discuss request with the current quizId and that question's id,
        // and ForumDiscussResolver receives the response. Indices outside goBackFrom are ignored.
        ItemClickListener listener = new ItemClickListener() {
            @Override
            public void onItemClick(int i, View view) {
                if (i > -1 && i < goBackFrom.size()) {
                    analytics.logEvent("Discuss_HeaderAsk_attempted_discuss_btn", null);
                    String questionId = goBackFrom.get(i).getQuestionId();
                    CommonParams.Builder builder = new CommonParams.Builder();
                    // adds the user token and the api key
                    androidx.activity.i0.addTokenAndParam(userCache, builder, "token", "YOUR_API_KEY", "apiKey");
                    builder.add(quizId, "QuizId");
                    builder.add(questionId, "QuestionId");
                    CommonParams commonParams = new CommonParams(builder);
                    RestClient.getNewApiInterface().discussQuestion(commonParams.getMap()).enqueue(new ForumDiscussResolver(ForumActivity1.this, ForumActivity1.this, commonParams.toString()));
                }
            }
        };
        // The adapter keeps this first listener; reassigning the local variable below for the
        // filter adapter does not change the object already passed.
        questionAdapter = new DiscussQuestionAdapter(this, listener, arrayList1);
        ArrayList<String> arrayList = filterNames;
        // Tapping a row records its index and highlights it at once; quizId changes only when the
        // sheet's confirm button is pressed.
        listener = new ItemClickListener() {
            @Override
            public void onItemClick(int i, View view) {
                if (i > -1 && i < filterNames.size()) {
                    selectedFilter = i;
                    RadioOptionAdapter2 radioOptionAdapter2 = filterAdapter;
                    radioOptionAdapter2.selectedPosition = i;
                    radioOptionAdapter2.notifyDataSetChanged();
                }
            }
        };
        filterAdapter = new RadioOptionAdapter2(this, listener, arrayList);
        // The question adapter's action callback opens the filter sheet by simulating a tap on
        // tvFilter, which reaches the filter branch of onClick.
        questionAdapter.listener = new DiscussQuestionAdapter.DiscussActionListener() {
            @Override
            public void onActionClick() {
                binding.tvFilter.performClick();
            }
        };
        layoutManager = new LinearLayoutManager(this);
        (binding.rvQuestions).setLayoutManager(layoutManager);
        (binding.rvQuestions).setAdapter(questionAdapter);
        binding.rvQuestions.setNestedScrollingEnabled(false);
        ArrayList<ForumPost> arrayList2 = suggestions;
        suggestionAdapter = new SimilarQuestionAdapter(this, arrayList2);
        binding.rvSuggestions.setLayoutManager(new LinearLayoutManager(binding.rvSuggestions.getContext(), LinearLayoutManager.VERTICAL, false));
        (binding.rvSuggestions).setAdapter(suggestionAdapter);
        // setFilters replaces any input filters the layout set with EmojiInputFilter alone.
        binding.etQuestion.setFilters(new InputFilter[]{new com.valmerix.util.EmojiInputFilter()});
        (binding.etQuestion).setOnFocusChangeListener(new QuestionFocusListener());

        (binding.etQuestion).addTextChangedListener(new TextWatcher() {
            // Suggestions are cleared and the overlay hidden only when the field becomes empty;
            // any other edit leaves them as they are.
            public void afterTextChanged(Editable editable) {
                if (editable.length() <= 0 || editable.length() <= 3 || (
                        editable.charAt(editable.length() - 1) != ' ' && editable.charAt(editable.length() - 1) != '?')) {
                    if (editable.length() == 0) {
                        suggestions.clear();
                        suggestionAdapter.notifyDataSetChanged();
                        binding.transOverlay.setVisibility(View.GONE);
                    }
                } else {
                    editable.toString();
                }
            }

            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Submit appears once the raw text reaches 15 characters. That length is counted
                // before the trimming submitQuestion applies, so 15 characters padded with spaces
                // can still be rejected. Nothing here hides the button again.
                if (charSequence.length() >= 15) {
                    binding.tvSubmit.setVisibility(View.VISIBLE);
                }
            }
        });
        // The AI button shows the lock icon when the user is not subscribed and no free attempts
        // remain; the same check runs again after each AI tap.
        if (!userCache.getUser().isSubscribed() && prefs.getInt("freeAttemptsForAi", 15) <= 0) {
            binding.tvSubmitAi.setCompoundDrawablesWithIntrinsicBounds(DrawableResources.ic_lock_3, 0, 0, 0);
        } else {
            binding.tvSubmitAi.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        (binding.transOverlay).setOnClickListener(this);
        (binding.tvSubmit).setOnClickListener(this);
        (binding.tvSubmitAi).setOnClickListener(this);
        (binding.tvAsk).setOnClickListener(this);
        (binding.tvFilter).setOnClickListener(this);
        (binding.tvQuotes).setText(CommonUtil.Companion.getRandomQuote(context));
        CommonUtil.Companion.startShimmer(binding.shimmerLayout);
        // Asks for the attempted-test filters with the api key, the user id when present and the
        // token. The call runs on the io scheduler and its result is delivered on the main thread
        // to ForumObserver.
        CommonParams.Builder builder5 = new CommonParams.Builder();
        builder5.add("YOUR_API_KEY", "apiKey");
        // adds the user id
        builder5.addIfNotNull(userCache.getUserId(), "UserId");
        builder5.add(userCache.getToken(), "token");
        CommonParams commonParams5 = new CommonParams(builder5);
        commonParams5.toString();
        RestClient.getRxService().getAttemptedTestFilters(commonParams5.getMap())
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ForumObserver(this));
        (binding.rvQuestions).addOnScrollListener(new ForumScrollListener(this));
    }

    @Override
    public void onDestroy() {
        Typeface.createFromAsset(getAssets(), "fonts/lato_bold.ttf");
        Typeface.createFromAsset(getAssets(), "fonts/lato_bold.ttf");
        ProgressDialogHelper.dismissProgressDialog();
        questionDisposables.dispose();
        super.onDestroy();
    }


    /**
     * Fetches one page for quizId and pageNumber, so callers set both first, as ResetPageRunnable
     * does by zeroing pageNumber. The list stays hidden until a response arrives.
     */
    public void loadQuestions(){
        (binding.rvQuestions).setVisibility(View.GONE);

        CommonParams.Builder builder = new CommonParams.Builder();
        builder.add(quizId, "testId");
        builder.add(pageNumber, "pageNumber");
        builder.add(userCache.getToken(), "token");
        builder.add("YOUR_API_KEY", "apiKey");
        CommonParams commonParams = new CommonParams(builder);


        RestClient.getRxService().getAttemptedTestFiltersQuestions(commonParams.getMap())
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QuestionList>() {

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable error) {
                        error.toString();
                        binding.rvQuestions.setVisibility(View.VISIBLE);
                        CommonUtil.Companion.stopShimmer(binding.shimmerLayout);
                        binding.tvSubmit.setVisibility(View.VISIBLE);
                        binding.llFilter.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(QuestionList response) {
                        response.isLoadMore();
                        String.valueOf(response.getList());
                        binding.shimmerLayout.setVisibility(View.GONE);
                        binding.shimmerLayout.stopShimmer();
                        binding.progressbarsmallnew.setVisibility(View.GONE);
                        if(response.getList()!=null) {
                            loading=false;
                            hasMore=response.isLoadMore();
                            if(pageNumber==0)
                                goBackFrom.clear();
                            if (response.getList().size() != 0) {
                                goBackFrom.addAll(response.getList());
                            }
                            binding.rvQuestions.setVisibility(View.VISIBLE);
                            questionAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        questionDisposables.add(d);
                    }

                });
    }

    /**
     * Normalises and checks the question text, then opens the AI screen when searchWithAi is true
     * and the search screen otherwise.
     */
    public void submitQuestion(boolean searchWithAi) {
        (binding.etQuestion).setError(null);
        boolean cancel = false;
         // Trims the text and collapses each run of whitespace to one space and each run of dots
         // to one dot, so "Why  is it.. so" becomes "Why is it. so" before its length is checked.
         String question=(binding.etQuestion).getText().toString().trim().
                 replaceAll("\\s+"," ").replaceAll("\\.+",".");

        // Accepted lengths run from 15 to 499 characters after normalising; a length of 14 or 500
        // shows a message dialog and returns with focus on the field.
        if (!TextUtils.isEmpty(question) && question.length() >= 15) {
            if (question.length() < 500) {

            } else {
                new MessageDialog(this).showTitledMessageDialog(null, "Your question is too long!", getString(StringResources.okay), false, new MultiTypeCallback(0));
                cancel = true;
            }
        } else {
            new MessageDialog(this).showTitledMessageDialog(null, "Your question must be atleast 15 characters long", getString(StringResources.okay), false, new MultiTypeCallback(0));
            cancel = true;

        }
        if (cancel) {
            (binding.etQuestion).requestFocus();
            return;
        }

        hideKeyboard();
        if (CommonUtil.Companion.isNetworkAvailable(this)) {
            // The event is chosen by screenName, ignoring case, and any other value, including the
            // default when the extra is missing, logs the generic ask event.
            if (screenName.equalsIgnoreCase("group")){
                analytics.logEvent("Study_Group_ask_ques_ask_submit",null);
            } else if (screenName.equalsIgnoreCase("feed")){
                analytics.logEvent("Discuss_HeaderAsk_ask_submit",null);
            } else {
                analytics.logEvent("gp_ask_askQues_btn",null);
            }
            hideKeyboard();

            // AI questions start AskValmerixAi without waiting for a result, so the field keeps
            // its text. Searches start SearchResultActivity with classId for result 1578, and its
            // return clears the field in onActivityResult.
            if (TextUtils.isEmpty(question) || searchWithAi) {
                Bundle bundle = new Bundle();
                bundle.putString("question", question);
                bundle.putInt("caseAskQ", 1);
                bundle.putBoolean("isFromQuestion", true);
                Intent intent = new Intent(this, AskValmerixAi.class);
                intent.putExtras(bundle);
                startActivity(intent);

            }
            else{
                Bundle bundle = new Bundle();
                bundle.putString("query", question);
                bundle.putInt("caseAskQ", 1);
                bundle.putInt("classId", classId);
                bundle.putBoolean("isFromQuestion", true);
                Intent intent = new Intent(this, SearchResultActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent,1578);

            }
        } else {
            // Without a network connection nothing is launched, and a long snackbar on the root
            // layout reports the error.
            View rootView = binding.llRoot;
            Snackbar snackbar = Snackbar.make(rootView, rootView.getResources().getText(StringResources.error_internet_connection), Snackbar.LENGTH_LONG);
            snackbar.show();
        }
    }
}
