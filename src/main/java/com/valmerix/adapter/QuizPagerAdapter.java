/*
 * Builds one pager page per quiz question and grades the answers given on it. instantiateItem
 * inflates a page and fills in the question and up to five options, as plain text or web content.
 * It wires the option taps, the mark-for-review toggle, the check button and the submit card, then
 * returns the view as the page key. Grading runs on a check tap, on a stored answer in difficulty
 * mode, or through the one-shot reviewing flag. It writes a score and attempt status into the
 * Question, updates the shared streak counter and milestone flags, and may add the question to the
 * retry map. showMilestoneToast and showIncorrectToast read that adapter state to choose feedback,
 * and the host is told of answers and submission through QuizListener.
 */
package com.valmerix.adapter;

import android.view.Gravity;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Vibrator;
import android.text.Html;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.PagerAdapter;

import com.valmerix.ColorResources;
import com.valmerix.DrawableResources;
import com.valmerix.LayoutRes;
import com.valmerix.RawIds;
import com.valmerix.StringResources;
import com.valmerix.ViewIds;
import com.valmerix.activity.CalculatorActivity;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.datamodels.Question;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.TapAwareLinearLayout;
import com.valmerix.util.UserCacheManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.HashMap;

public final class QuizPagerAdapter extends PagerAdapter {
    /**
     * Static, so one toast slot is shared by every adapter instance. Each feedback method
     * overwrites it with a newly built Toast before showing it, so only the latest toast is held
     * here.
     */
    public static Toast sharedToast;
    /**
     * Time of the last finger-down on the question web view. The touch listener reads it on
     * finger-up to tell a quick tap from a longer press or drag.
     */
    public long lastTapTime;
    /**
     * Reassigned on every instantiateItem call, so it refers to the submit view of the page built
     * most recently. That is not always the page on screen, because the pager also builds
     * neighbouring pages.
     */
    public TextView submitView;
    /**
     * Created only for single-choice pages, with that page's position. Like submitView, each later
     * single-choice page replaces it.
     */
    public SelectPositionRunnable timer;
    /**
     * The page view inflated by the latest instantiateItem call. The method adds it to the
     * container and also returns it as the page key.
     */
    public View itemView;
    /**
     * Host callbacks. Every call site checks for null first, so pages work without a listener.
     */
    public QuizListener listener;
    /**
     * Read through isCalculatorEnabled while a page is built, so a change only affects pages
     * instantiated afterwards.
     */
    public boolean calculatorEnabled = false;
    /**
     * When true, the last page shows the submit card even in difficulty mode. Every page also
     * hides the bookmark icon and anchors the incorrect-marks label to the parent's end.
     */
    public boolean showSubmit = false;

    /**
     * Once-per-band flags for the score milestones in showMilestoneToast. Each one receives its
     * own marker value once its toast has shown, from 1 for good start up to 8 for trophy. Nothing
     * in this adapter clears them, so each band toast appears at most once per adapter instance.
     */
    public Integer goodStartMilestone = 0;
    public Integer gettingBetterMilestone = 0;
    public Integer impressiveMilestone = 0;
    public Integer okayMilestone = 0;
    public Integer fireMilestone = 0;
    public Integer brainMilestone = 0;
    public Integer growthMilestone = 0;
    public Integer trophyMilestone = 0;
    /**
     * Streak flags, compared against 1, 2 and 3 in showMilestoneToast. Unlike the band flags
     * above, every wrong answer in the check handler sets all three back to 0.
     */
    public Integer hatTrickMilestone = 0;
    public Integer fiveInRowMilestone = 0;
    public Integer winningStreakMilestone = 0;

    /**
     * One-shot flag for the next instantiateItem call. That page starts invisible, shows its
     * solution and correct options, then fades in. instantiateItem clears the flag at once, so
     * only one page is affected. The check handler leaves streakCount unchanged while it is true.
     */
    public boolean reviewing = false;
    public final Activity activity;
    /**
     * The pager's data. getCount reads its size, and each page reads its entry by position and
     * writes it back after setup.
     */
    public final ArrayList<Question> questions;
    /**
     * Retry map keyed by question id. A wrongly checked question is added after prepareForRetry
     * when progress is saved outside review mode. A correct single-choice check in review mode
     * removes it.
     */
    public final HashMap<String, Question> answeredQuestions;
    /**
     * Difficulty mode: a stored answer is graded as soon as its page is built and the difficulty
     * badge appears. On the last page the submit card also needs showSubmit.
     */
    public final boolean showDifficultyLevel;
    /**
     * Review mode shows the reattempt icon, suppresses both feedback toasts and keeps the check
     * handler from adding wrong answers to the retry map.
     */
    public final boolean reviewMode;
    /**
     * Supplies the token sent with each mark-for-review request.
     */
    public final UserCacheManager cacheManager;
    /**
     * An empty quiz id skips the mark-for-review request entirely; the local marked state still
     * changes.
     */
    public final String quizId;
    /**
     * Logs events for mark-for-review taps and for the submit card's display and click.
     */
    public final FirebaseAnalytics analytics;
    /**
     * Fonts loaded once per adapter from the assets folder. The Lato faces are the default. The
     * Roboto faces are chosen when the content contains a <sub> tag.
     */
    public final Typeface latoBold;
    public final Typeface latoBlack;
    public final Typeface latoRegular;
    public final Typeface robotoBlack;
    public final Typeface robotoBold;
    public final Typeface robotoRegular;
    /**
     * Resolved once from colour resources. Green marks correct choices; red marks the user's own
     * wrong choice.
     */
    public final int greenColor;
    public final int redColor;
    public final int correctDelay;
    /**
     * Created with no Looper argument, so it posts to the thread that built the adapter. It runs
     * the delayed solution scroll and the reveal steps of the reviewing path.
     */
    public final Handler handler;
    /**
     * Hides the discuss card and both marks labels, keeps the report link visible after grading
     * and removes the submit card from every page.
     */
    public final boolean hideNavigation;
    public boolean allowRetry;
    /**
     * Shows the report link as soon as a page is built, but only outside difficulty mode.
     */
    public final boolean showReportButton;
    /**
     * Count of consecutive correct checks. A correct answer raises it and a wrong one resets it to
     * 0, in both cases only while reviewing is false. showMilestoneToast reads it after that
     * update.
     */
    public int streakCount = 0;
    /**
     * Played only for a correct single-choice check. The other question types grade silently.
     */
    public final MediaPlayer correctSound;
    /**
     * Receives onItemClick(0, view) for text, decimal and numeric checks, just before the answer
     * is compared.
     */
    public final ItemClickListener clickListener;
    /**
     * When false, the check handler never adds wrong answers to the retry map; the difficulty-mode
     * regrade does not consult it.
     */
    public final boolean saveProgress;

    /**
     * Loads six typefaces and two colours and creates the cache manager, analytics instance and
     * sound player from the activity, then stores the flags. The question list and the retry map
     * are kept by reference, so grading writes into the host's own objects.
     */
    public QuizPagerAdapter(boolean saveProgressData, Activity activity, ArrayList<Question> arrListQues,
                            boolean showDifficultyLevel, String quizId, boolean allowRetry, boolean hideNavigation,
                            HashMap<String, Question> markedQuestions, boolean reviewMode, boolean showReportButton,
                            ItemClickListener itemClickListener) {
        this.activity = activity;
        this.questions = arrListQues;
        this.answeredQuestions = markedQuestions;
        this.showDifficultyLevel = showDifficultyLevel;
        this.reviewMode = reviewMode;
        this.cacheManager = new UserCacheManager(activity);
        this.quizId = quizId;
        this.analytics = FirebaseAnalytics.getInstance(activity);
        this.latoBold = Typeface.createFromAsset(activity.getAssets(), "fonts/lato_bold.ttf");
        this.latoBlack = Typeface.createFromAsset(activity.getAssets(), "fonts/lato_black.ttf");
        this.latoRegular = Typeface.createFromAsset(activity.getAssets(), "fonts/lato_regular.ttf");
        this.robotoBlack = Typeface.createFromAsset(activity.getAssets(), "fonts/roboto_black.ttf");
        this.robotoBold = Typeface.createFromAsset(activity.getAssets(), "fonts/roboto_bold.ttf");
        this.robotoRegular = Typeface.createFromAsset(activity.getAssets(), "fonts/roboto_regular.ttf");
        this.greenColor = ContextCompat.getColor(activity, ColorResources.green);
        this.redColor = ContextCompat.getColor(activity, ColorResources.red);
        int delay = 0;
        // Derives correctDelay: 1500 ms in difficulty mode, 0 otherwise.
        if (showDifficultyLevel)
            delay = 1500;
        this.correctDelay = delay;
        this.handler = new Handler();
        this.hideNavigation = hideNavigation;
        this.allowRetry = allowRetry;
        this.showReportButton = showReportButton;
        this.streakCount = 0;
        this.correctSound = MediaPlayer.create(activity, RawIds.correct_1);
        MediaPlayer wrongSound = MediaPlayer.create(activity, RawIds.wrong_ans);
        if (wrongSound != null) wrongSound.release();
        correctSound.setVolume(0.2F, 0.2F);
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(activity);
        this.clickListener = itemClickListener;
        this.saveProgress = saveProgressData;
    }

    /**
     * Does nothing in review mode. Otherwise builds a fresh long toast at the top and picks
     * feedback in order. A streak toast at exactly 3, 5 or 8 comes first if not yet shown. Failing
     * that, an optional toast for streaks above 8 is followed by a score-band toast whose flag is
     * still clear. Failing both, a short "correct" toast appears if the question has no saved
     * answer.
     */
    public static void showMilestoneToast(QuizPagerAdapter adapter, Question question) {
        if (!adapter.reviewMode) {
            View view = View.inflate(adapter.activity, LayoutRes.toast_practise_test, null);
            Toast toast = new Toast(adapter.activity);
            sharedToast = toast;
            // Pinned to the top and stretched across the width, 20 px below the edge.
            toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 20);
            sharedToast.setDuration(Toast.LENGTH_LONG);
            sharedToast.setView(view);

            ImageView imageView = (ImageView) view.findViewById(ViewIds.ivInspirationToast);
            TextView tvHeadingInspirationToast = (TextView) view.findViewById(ViewIds.tvHeadingInspirationToast);
            // Card behind the icon and heading. Every branch tints it except Good Start, which
            // keeps the layout's own background.
            View blX = (LinearLayout) view.findViewById(ViewIds.llCard);

            ArrayList<Question> questions = adapter.questions;

            // Questions whose attempt status is 5, the value the graders set on a first correct
            // grading.
            int FiveCount = 0;
            for (Question question1 : questions) {
                if (question1.getAttemptStatus() == 5) {
                    FiveCount++;
                }
            }
            // Multiplied by 100 so that the integer division below gives a whole number from 0 to
            // 100. The denominator counts status 5 too, so the quotient cannot exceed 100.
            int countCorrect = FiveCount * 100;

            // Counts statuses 99, 5 and 55. Questions first graded wrong (55) are therefore also
            // part of the denominator.
            int correctAnswers = 0;
            for (Question question1 : questions) {
                if (question1.getAttemptStatus() == 99 || question1.getAttemptStatus() == 5 || question1.getAttemptStatus() == 55) {
                    correctAnswers++;
                }
            }

            // Questions with status 9 or 99999 are added to the denominator too.
            int attemptedQuestions = 0;
            for (Question question1 : questions) {
                if (question1.getAttemptStatus() == 9 || question1.getAttemptStatus() == 99999) {
                    attemptedQuestions++;
                }
            }
            // percentage of questions answered correctly
            int pointsPerCorrectAnswer = countCorrect / (correctAnswers + attemptedQuestions);
            // Each streak toast is guarded by its own flag value (1, 2 or 3), so a streak of
            // exactly 3, 5 or 8 shows its toast only once. The flags are cleared again on wrong
            // answers in the single-choice, multi-choice, text and numeric paths.
            if (adapter.streakCount == 3 && adapter.hatTrickMilestone != 1) {
                imageView.setImageResource(DrawableResources.ic_dart_board);
                tvHeadingInspirationToast.setText("That\u2019s a Hat-trick!");
                blX.setBackgroundColor(Color.parseColor("#BCD4FF"));
                sharedToast.show();
                adapter.hatTrickMilestone = 1;
            } else if (adapter.streakCount == 5 && adapter.fiveInRowMilestone != 2) {
                imageView.setImageResource(DrawableResources.ic_wow);
                blX.setBackgroundColor(Color.parseColor("#FFD15B"));
                tvHeadingInspirationToast.setText("Superb, 5 in a row!");
                sharedToast.show();
                adapter.fiveInRowMilestone = 2;
            } else if (adapter.streakCount == 8 && adapter.winningStreakMilestone != 3) {
                imageView.setImageResource(DrawableResources.ic_hot_streak);
                tvHeadingInspirationToast.setText("You are on a winning streak!");
                blX.setBackgroundColor(Color.parseColor("#97D5FF"));
                sharedToast.show();
                adapter.winningStreakMilestone = 3;
            } else {
                // Streaks above 8 show their count every time, with no flag. Execution then
                // continues into the score bands below, which reuse the same toast and views.
                if (adapter.streakCount > 8) {
                    imageView.setImageResource(DrawableResources.ic_smileyy);
                    tvHeadingInspirationToast.setText(adapter.streakCount + " in a row - winning streak!");
                    blX.setBackgroundColor(Color.parseColor("#DF99C1"));
                    sharedToast.show();
                }
                // Bands are 12.5 points wide. If the value's own band has already fired, its flag
                // check fails and no later band matches, so the chain ends in the plain correct
                // toast. A value of 100 also ends there. Example: 60 with fireMilestone already at
                // 5 skips every band.
                if (pointsPerCorrectAnswer >= 0 && pointsPerCorrectAnswer < 12.5 && adapter.goodStartMilestone != 1) {
                    imageView.setImageResource(DrawableResources.ic_pencil_rocket);
                    tvHeadingInspirationToast.setText("Good Start!");
                    sharedToast.show();
                    adapter.goodStartMilestone = 1;
                } else if (pointsPerCorrectAnswer >= 12.5 && pointsPerCorrectAnswer < 25 && adapter.gettingBetterMilestone != 2) {
                    imageView.setImageResource(DrawableResources.ic_thumbs_up);
                    tvHeadingInspirationToast.setText("Getting Better!");
                    blX.setBackgroundColor(Color.parseColor("#FFEC9B"));
                    sharedToast.show();
                    adapter.gettingBetterMilestone = 2;
                } else if (pointsPerCorrectAnswer >= 25 && pointsPerCorrectAnswer < 37.5 && adapter.impressiveMilestone != 3) {
                    imageView.setImageResource(DrawableResources.ic_congo);
                    tvHeadingInspirationToast.setText("Getting impressive!");
                    blX.setBackgroundColor(Color.parseColor("#FFCA7F"));
                    sharedToast.show();
                    adapter.impressiveMilestone = 3;
                } else if (pointsPerCorrectAnswer >= 37.5 && pointsPerCorrectAnswer < 50 && adapter.okayMilestone != 4) {
                    imageView.setImageResource(DrawableResources.ic_okay);
                    tvHeadingInspirationToast.setText("Good going, keep it up!");
                    blX.setBackgroundColor(Color.parseColor("#D9FFD0"));
                    sharedToast.show();
                    adapter.okayMilestone = 4;
                } else if (pointsPerCorrectAnswer >= 50 && pointsPerCorrectAnswer < 62.5 && adapter.fireMilestone != 5) {
                    imageView.setImageResource(DrawableResources.ic_fire);
                    tvHeadingInspirationToast.setText("Superb, you're on fire!");
                    blX.setBackgroundColor(Color.parseColor("#D3EB77"));
                    sharedToast.show();
                    adapter.fireMilestone = 5;
                } else if (pointsPerCorrectAnswer >= 62.5 && pointsPerCorrectAnswer < 75 && adapter.brainMilestone != 6) {
                    imageView.setImageResource(DrawableResources.ic_brain);
                    tvHeadingInspirationToast.setText("Hidden Genius?");
                    blX.setBackgroundColor(Color.parseColor("#FFEC9B"));
                    sharedToast.show();
                    adapter.brainMilestone = 6;
                } else if (pointsPerCorrectAnswer >= 75 && pointsPerCorrectAnswer < 87.5 && adapter.growthMilestone != 7) {
                    imageView.setImageResource(DrawableResources.ic_growth);
                    tvHeadingInspirationToast.setText("Getting close to Perfection!");
                    blX.setBackgroundColor(Color.parseColor("#FFB17E"));
                    sharedToast.show();
                    adapter.growthMilestone = 7;
                } else if (pointsPerCorrectAnswer >= 87.5 && pointsPerCorrectAnswer < 100 && adapter.trophyMilestone != 8) {
                    imageView.setImageResource(DrawableResources.ic_trophy);
                    tvHeadingInspirationToast.setText("You are the MASTER ");
                    blX.setBackgroundColor(Color.parseColor("#FFF16A"));
                    sharedToast.show();
                    adapter.trophyMilestone = 8;
                } else {
                    // Only a question with no saved answer, or one saved as N in either case, gets
                    // the plain toast. Otherwise nothing more is shown.
                    boolean qAns = TextUtils.isEmpty(question.getSavedAnswer()) || question.getSavedAnswer().equalsIgnoreCase("N");
                    if (qAns) {
                        View correctView = View.inflate(adapter.activity, LayoutRes.toast_correct, null);
                        // Replaces the shared slot with a new toast, because the milestone toast
                        // built above uses a different view, gravity and duration.
                        sharedToast = new Toast(adapter.activity);
                        // The plain result toast is centred vertically and uses the short duration.
                        // Milestone toasts use the long duration.
                        sharedToast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                        sharedToast.setDuration(Toast.LENGTH_SHORT);
                        sharedToast.setView(correctView);
                        sharedToast.show();
                    }
                }
            }
        }
    }

    /**
     * Shows a short centred "incorrect" toast after a wrong check. It is skipped in review mode
     * and for questions that already hold a saved answer other than N.
     */
    public static void showIncorrectToast(QuizPagerAdapter adapter, Question question) {
        if (adapter.reviewMode) {
            return;
        }
        boolean unanswered = TextUtils.isEmpty(question.getSavedAnswer()) || question.getSavedAnswer().equalsIgnoreCase("N");
        if (!unanswered) return;
        View view = View.inflate(adapter.activity, LayoutRes.toast_incorrect, null);
        Toast toast = new Toast(adapter.activity);
        sharedToast = toast;
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        sharedToast.setDuration(Toast.LENGTH_SHORT);
        sharedToast.setView(view);
        sharedToast.show();
    }

    /**
     * Same <sub> rule as pickOptionTypeface but using the regular weights. Null or empty text gets
     * Lato Regular.
     */
    public static Typeface pickBodyTypeface(QuizPagerAdapter adapter, String text) {
        return !TextUtils.isEmpty(text) && text.contains("<sub>") ? adapter.robotoRegular : adapter.latoRegular;
    }

    /**
     * The object is the page view returned by instantiateItem, so the teardown is just removing it
     * from the container.
     */
    @Override
    public final void destroyItem(ViewGroup viewGroup, int i, Object object) {
        viewGroup.removeView((View) object);
    }

    /**
     * Builds the page for one position in fixed stages: inflate and look up views, configure by
     * question type, and render the question and options. It then wires listeners, restores or
     * grades a stored answer, sets the button layouts and submit card, and adds the view to the
     * container.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final Object instantiateItem(final ViewGroup container, final int position) {
        // If inflating the web-view layout throws, the fallback layout is inflated. The web-view
        // references below may then be null, which is why each use checks for null first.
        try {
            itemView = LayoutInflater.from(activity).inflate(LayoutRes.item_view_quiz, container, false);
        } catch (Exception e3) {
            itemView = LayoutInflater.from(activity).inflate(LayoutRes.item_view_quiz_no_webview, container, false);
        }
        // Drawable used to reset rows that are not selected.
        final int blue_bg_selector = DrawableResources.blue_bg_selector;
        final Question question = questions.get(position);
        TextView tvMarksForCorrect = (TextView) itemView.findViewById(ViewIds.tvMarksForCorrect);
        TextView tvMarksForIncorrect = (TextView) itemView.findViewById(ViewIds.tvMarksForIncorrect);
        final TextView tvQuestionNo = (TextView) itemView.findViewById(ViewIds.tvQuestionNo);
        final TextView tvOptionA = (TextView) itemView.findViewById(ViewIds.tvOptionA);
        final TextView tvOptionB = (TextView) itemView.findViewById(ViewIds.tvOptionB);
        final TextView tvOptionC = (TextView) itemView.findViewById(ViewIds.tvOptionC);
        final TextView tvOptionD = (TextView) itemView.findViewById(ViewIds.tvOptionD);
        final TextView tvOptionE = (TextView) itemView.findViewById(ViewIds.tvOptionE);
        final LinearLayout mainLayout = (LinearLayout) itemView.findViewById(ViewIds.llMain);
        final CardView markedcard = (CardView) itemView.findViewById(ViewIds.cvMarkedd);
        final TextView marked = (TextView) itemView.findViewById(ViewIds.tvmarked);
        // Same view id as mainLayout, so both names point at one layout. This name is used for
        // hiding it while reviewing and fading it in later.
        final LinearLayout mainLayoutHidden = (LinearLayout) itemView.findViewById(ViewIds.llMain);
        if (reviewing) mainLayoutHidden.setVisibility(View.INVISIBLE);
        final TextView tvOptionALabel = (TextView) itemView.findViewById(ViewIds.tvOptionALabel);
        final TextView tvOptionBLabel = (TextView) itemView.findViewById(ViewIds.tvOptionBLabel);
        final TextView tvOptionCLabel = (TextView) itemView.findViewById(ViewIds.tvOptionCLabel);
        final TextView tvOptionDLabel = (TextView) itemView.findViewById(ViewIds.tvOptionDLabel);
        final TextView tvOptionELabel = (TextView) itemView.findViewById(ViewIds.tvOptionELabel);
        final TextView tvOptionAStatus = (TextView) itemView.findViewById(ViewIds.tvOptionAStatus);
        final TextView tvOptionBStatus = (TextView) itemView.findViewById(ViewIds.tvOptionBStatus);
        final TextView tvOptionCStatus = (TextView) itemView.findViewById(ViewIds.tvOptionCStatus);
        final TextView tvOptionDStatus = (TextView) itemView.findViewById(ViewIds.tvOptionDStatus);
        final TextView tvOptionEStatus = (TextView) itemView.findViewById(ViewIds.tvOptionEStatus);
        final TextView tvQuestion = (TextView) itemView.findViewById(ViewIds.tvQuestion);
        final TextView tvSeeMore = (TextView) itemView.findViewById(ViewIds.tvSeeMore);
        final TextView tvSolution = (TextView) itemView.findViewById(ViewIds.tvSolution);
        final WebView wvQuestion = (WebView) itemView.findViewById(ViewIds.wvQuestion);
        final WebView wvOptionA = (WebView) itemView.findViewById(ViewIds.wvOptionA);
        final WebView wvOptionB = (WebView) itemView.findViewById(ViewIds.wvOptionB);
        final WebView wvOptionC = (WebView) itemView.findViewById(ViewIds.wvOptionC);
        final WebView wvOptionD = (WebView) itemView.findViewById(ViewIds.wvOptionD);
        final WebView wvOptionE = (WebView) itemView.findViewById(ViewIds.wvOptionE);
        final WebView wvSolution = (WebView) itemView.findViewById(ViewIds.wvSolution);
        final ImageView ivMarkFORreview = (ImageView) itemView.findViewById(ViewIds.ivMarkFORreview);
        final TextView tvCorrectAnswer = (TextView) itemView.findViewById(ViewIds.tvCorrectAnswer);
        final TextView tvMultipleMsg = (TextView) itemView.findViewById(ViewIds.tvMultipleMsg);
        final TextView tvDifficultyLevel = (TextView) itemView.findViewById(ViewIds.tvDifficultyLevel);
        // Overwrites the adapter-wide field with this page's submit view.
        submitView = (TextView) itemView.findViewById(ViewIds.tvSubmit);
        final TextView tvMark = (TextView) itemView.findViewById(ViewIds.tvMark);
        final ImageView ivReattempt = (ImageView) itemView.findViewById(ViewIds.ivReattempt);
        final EditText etAnswer = (EditText) itemView.findViewById(ViewIds.etAnswer);
        final CardView cvMarks = (CardView) itemView.findViewById(ViewIds.cvMarks);
        final TextView marks = (TextView) itemView.findViewById(ViewIds.tvmarkmarkss);
        final TapAwareLinearLayout llOptionALayout = (TapAwareLinearLayout) itemView.findViewById(ViewIds.llOptionALayout);
        final TapAwareLinearLayout llOptionBLayout = (TapAwareLinearLayout) itemView.findViewById(ViewIds.llOptionBLayout);
        final TapAwareLinearLayout llOptionCLayout = (TapAwareLinearLayout) itemView.findViewById(ViewIds.llOptionCLayout);
        final TapAwareLinearLayout llOptionDLayout = (TapAwareLinearLayout) itemView.findViewById(ViewIds.llOptionDLayout);
        final TapAwareLinearLayout llOptionELayout = (TapAwareLinearLayout) itemView.findViewById(ViewIds.llOptionELayout);
        final LinearLayout llOptionLayout = (LinearLayout) itemView.findViewById(ViewIds.llOptionLayout);
        final LinearLayout llSolution = (LinearLayout) itemView.findViewById(ViewIds.llSolution);
        final LinearLayout llAnswer = (LinearLayout) itemView.findViewById(ViewIds.llAnswer);
        final LinearLayout llOneTimeButtonLayout = (LinearLayout) itemView.findViewById(ViewIds.llOneTimeButtonLayout);
        final LinearLayout llPracticeButtonLayout = (LinearLayout) itemView.findViewById(ViewIds.llPracticeButtonLayout);
        final TextView btnMark = (TextView) itemView.findViewById(ViewIds.btnMark);
        final TextView btnCheck = (TextView) itemView.findViewById(ViewIds.btnCheck);
        final CardView cvDiscuss = (CardView) itemView.findViewById(ViewIds.cvDiscuss);
        CardView cvMark = (CardView) itemView.findViewById(ViewIds.cvMark);
        TextView btnCalculator = (TextView) itemView.findViewById(ViewIds.btnCalculator);
        View space = itemView.findViewById(ViewIds.space);
        CardView cvSubmit = (CardView) itemView.findViewById(ViewIds.cvSubmit);
        final NestedScrollView scrollView = (NestedScrollView) itemView.findViewById(ViewIds.scrollView);
        final LinearLayout llQuesAnswer = (LinearLayout) itemView.findViewById(ViewIds.llQuesAnswer);
        final TextView tvReportQues = (TextView) itemView.findViewById(ViewIds.tvReportQues);

        if (reviewMode) ivReattempt.setVisibility(View.VISIBLE);
        else ivReattempt.setVisibility(View.GONE);

        if (hideNavigation) {
            cvDiscuss.setVisibility(View.GONE);
            tvMarksForCorrect.setVisibility(View.GONE);
            tvMarksForIncorrect.setVisibility(View.GONE);
        }

        // The report and marks-label listeners are separate classes that receive the views they
        // update.
        tvReportQues.setOnClickListener(new ReportClickListener(this, position, tvReportQues));
        tvMarksForCorrect.setText(String.format("+%s", question.getPositiveMarks()));
        tvMarksForIncorrect.setText(String.format("-%s", question.getNegativeMarks()));

        tvMarksForCorrect.setOnClickListener(new CorrectScoreClickListener(marks, question, cvMarks));
        tvMarksForIncorrect.setOnClickListener(new IncorrectScoreClickListener(marks, question, cvMarks));
        // Single-element array so the anonymous layout listener can change it. It limits the
        // see-more measurement to the first layout pass.
        final boolean[] firstLayout = {true};

        // When enabled, the calculator opens as a separate activity on top of the quiz.
        if (isCalculatorEnabled()) {
            btnCalculator.setVisibility(View.VISIBLE);
            btnCalculator.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.startActivity(new Intent(activity, CalculatorActivity.class));
                }
            });
        } else {
            btnCalculator.setVisibility(View.GONE);
        }

        // Kept in an array so the delayed reveal runnable can write it back. Types 1 to 5 are
        // configured below; any other value keeps the layout's defaults.
        final int[] questionType = new int[1];
        questionType[0] = question.getQuestionType();
        // Multi-choice pages hide the spacer view; every other type shows it.
        if (questionType[0] == 2) {
            space.setVisibility(View.GONE);
        } else {
            space.setVisibility(View.VISIBLE);
        }

        // True for single choice. It controls creating the timer and hiding the check button in
        // difficulty or review mode. Together with difficulty mode it also triggers the check of a
        // saved answer.
        final boolean singleTestType = questionType[0] == 1;

        if (singleTestType) {
            timer = new SelectPositionRunnable(this, position);
        }

        if (!showDifficultyLevel && showReportButton) {
            tvReportQues.setVisibility(View.VISIBLE);
        }

        // Types 1 and 2 show the option rows and hide the text box. Types 3 to 5 do the reverse,
        // each with its own input setup.
        switch (questionType[0]) {
            case 1: //MCSinglechoice
                tvMultipleMsg.setVisibility(View.GONE);
                llOptionLayout.setVisibility(View.VISIBLE);
                etAnswer.setVisibility(View.GONE);
                break;
            case 2: //MCMultichoice
                tvMultipleMsg.setVisibility(View.VISIBLE);
                llOptionLayout.setVisibility(View.VISIBLE);
                etAnswer.setVisibility(View.GONE);
                break;
            case 3: //TFtrueorfalse
                tvMultipleMsg.setVisibility(View.GONE);
                llOptionLayout.setVisibility(View.GONE);
                etAnswer.setVisibility(View.VISIBLE);
                etAnswer.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case 4: //DEdecimaltype
                tvMultipleMsg.setVisibility(View.GONE);
                llOptionLayout.setVisibility(View.GONE);
                etAnswer.setVisibility(View.VISIBLE);
                // Each setInputType call replaces the previous input type. setKeyListener then
                // sets the accepted characters: digits with an optional sign and one decimal
                // point.
                etAnswer.setInputType(InputType.TYPE_CLASS_NUMBER);
                etAnswer.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL);
                etAnswer.setKeyListener(DigitsKeyListener.getInstance(true, true));
                break;
            case 5: //NUnumerictype
                tvMultipleMsg.setVisibility(View.GONE);
                llOptionLayout.setVisibility(View.GONE);
                etAnswer.setVisibility(View.VISIBLE);
                // Accepts only digits, '.' and ','. Unlike type 4, no sign is allowed.
                etAnswer.setInputType(InputType.TYPE_CLASS_NUMBER);
                etAnswer.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL);
                etAnswer.setKeyListener(DigitsKeyListener.getInstance("0123456789.,"));
                break;
        }

        // Kept in an array so the delayed reveal runnable can reuse the slot. It starts as the
        // one-based question number, so position 0 shows Question 1, and later holds a drawable
        // id.
        final int[] tempPosInner = {position + 1};
        tvQuestionNo.setText("Question " + tempPosInner[0]);

        // Marked is stored as the string "1". Any other value, including null or empty, shows the
        // unmarked state with the blue bookmark.
        if (!TextUtils.isEmpty(question.getMarked()) && question.getMarked().equalsIgnoreCase("1")) {
            tvMark.setText(StringResources.marked);
            btnMark.setText(StringResources.marked);
            tvMark.setTextColor(ContextCompat.getColor(activity, ColorResources.orange_new));
            btnMark.setTextColor(ContextCompat.getColor(activity, ColorResources.orange_new));
            tvMark.setCompoundDrawablesRelativeWithIntrinsicBounds(0, DrawableResources.ic_mark_question_20dp, 0, 0);
            btnMark.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableResources.ic_mark_question, 0, 0, 0);
            ivMarkFORreview.setImageDrawable(activity.getResources().getDrawable(DrawableResources.ic_mark_question_20dp));
        } else {
            ivMarkFORreview.setImageDrawable(activity.getResources().getDrawable(DrawableResources.ic_bookmark));
            tvMark.setText(StringResources.mark_for_review);
            btnMark.setText(StringResources.mark_for_review);
            tvMark.setTextColor(ContextCompat.getColor(activity, ColorResources.text_Blue));
            btnMark.setTextColor(ContextCompat.getColor(activity, ColorResources.text_Blue));
            tvMark.setCompoundDrawablesRelativeWithIntrinsicBounds(0, DrawableResources.ic_bookmark_blue, 0, 0);
            btnMark.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        }

        //Question
        if (!TextUtils.isEmpty(question.getQuestion())) {
            // A question containing an image or an ordered list goes to the web view when one
            // exists. All others use the text view, which is also the fallback when the web view
            // is missing.
            if ((question.getQuestion().contains("<img") || question.getQuestion().contains("<ol")) && wvQuestion != null) {
                tvQuestion.setVisibility(View.GONE);
                wvQuestion.setVisibility(View.VISIBLE);

                // Images are capped at the page width on a white background, and the built page is
                // placed between bold tags before loading.
                wvQuestion.loadDataWithBaseURL("", "<b>" + buildHtmlPage(question.getQuestion()
                        .replaceAll("<img ", "<img style='max-width: 100%; background-color:#FFFFFF' ").
                                replaceAll("\"", "\""), true) + "</b>", "text/html; charset=utf-8", "UTF-8", "");

                wvQuestion.setWebViewClient(new WebViewHeightClient(mainLayout));
                wvQuestion.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                wvQuestion.setOnLongClickListener(new ConsumeLongClickZero());
                // A down followed by an up within the system tap timeout plus 50 ms counts as a
                // tap and opens the raw question HTML full screen. For example, a 100 ms timeout
                // allows 150 ms. Exceptions from opening are swallowed. Returning true for every
                // event keeps the web view from handling touches itself.
                wvQuestion.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            lastTapTime = System.currentTimeMillis();
                        } else if (event.getAction() == MotionEvent.ACTION_UP) {
                            long tapDuration = System.currentTimeMillis() - lastTapTime;
                            if (tapDuration <= ViewConfiguration.getTapTimeout() + 50) {
                                try {
                                    CommonUtil.Companion.showFullScreenContent(activity, question.getQuestion());
                                } catch (Exception ignored) {
                                }
                            }
                        }
                        return true;
                    }
                });
            } else {
                // Subscript questions use Roboto Black; otherwise the text view keeps its layout
                // font.
                if (question.getQuestion().contains("<sub>")) tvQuestion.setTypeface(robotoBlack);
                tvQuestion.setVisibility(View.VISIBLE);
                if (wvQuestion != null) wvQuestion.setVisibility(View.GONE);

                try {
                    // Wraps each sub and sup body in two small tags, shrinking the script text
                    // twice relative to the line. If conversion or trimming throws, the raw
                    // question HTML is converted without these changes.
                    String questionHtml = question.getQuestion()
                            .replaceAll("<sub>", "<sub><small><small>")
                            .replaceAll("</sub>", "</small></small></sub>")
                            .replaceAll("<sup>", "<sup><small><small>")
                            .replaceAll("</sup>", "</small></small></sup>");
                    Spanned spanned = CommonUtil.Companion.fromHtml(questionHtml);
                    tvQuestion.setText(new SpannableStringBuilder(CommonUtil.Companion.trimSpanned(spanned.length(), spanned)));
                } catch (Exception e2) {
                    tvQuestion.setText(CommonUtil.Companion.fromHtml(question.getQuestion()));
                }

                ViewTreeObserver.OnGlobalLayoutListener listener;
                // Runs after layout so the measured heights are real. Only the first pass does
                // anything, guarded by firstLayout.
                scrollView.getViewTreeObserver().addOnGlobalLayoutListener(listener = new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        int bottom = scrollView.getChildAt(0).getBottom();
                        int height = scrollView.getHeight();
                        int scrollY = scrollView.getScrollY();
                        if (firstLayout[0]) {

                            firstLayout[0] = false;

                            final DisplayMetrics dm = new DisplayMetrics();
                            int widthPixels = activity.getResources().getDisplayMetrics().widthPixels;
                            int heightDp = activity.getResources().getDisplayMetrics().heightPixels;
                            int height1 = mainLayout.getMeasuredHeight();
                            int height2 = llQuesAnswer.getMeasuredHeight();
                            float density = activity.getResources().getDisplayMetrics().density;

                            int paddingTop = scrollView.getChildAt(0).getPaddingTop();
                            int paddingBottom = scrollView.getChildAt(0).getPaddingBottom();
                            int height3 = scrollView.getHeight();
                            int height4 = scrollView.getChildAt(0).getMeasuredHeight();
                            int paddingTop1 = height4 + scrollView.getPaddingTop();
                            int paddingBottom1 = paddingTop1 + scrollView.getPaddingBottom();
                            String msg = String.valueOf(paddingBottom1);
                            int j = llQuesAnswer.getMeasuredHeight();

                            int l = llQuesAnswer.getMeasuredHeightAndState();

                            // Content height is the child's height plus the scroll view's top and
                            // bottom padding. Example: an 1800 px child with 16 px padding on each
                            // side gives 1832. A 1500 px scroll view then clamps the question to 7
                            // lines and shows see more.
                            int height5 = scrollView.getHeight();
                            int height6 = scrollView.getChildAt(0).getHeight();
                            int paddingTop2 = height6 + scrollView.getPaddingTop();
                            int paddingBottom2 = paddingTop2 + scrollView.getPaddingBottom();

                            if (height5 < paddingBottom2) { // content taller than the scroll view
                                tvSeeMore.setVisibility(View.VISIBLE);
                                tvSeeMore.setMovementMethod(LinkMovementMethod.getInstance());
                                // A zero-duration maxLines animation applies the 7-line limit at
                                // once. The other branch lifts the limit to 500 lines over 100 ms.
                                ObjectAnimator.ofInt(tvQuestion, "maxLines", 7).setDuration(0).start();
                            } else {
                                ObjectAnimator.ofInt(tvQuestion, "maxLines", 500).setDuration(100).start();
                                tvSeeMore.setVisibility(View.GONE);
                            }

                            // A question of four lines or fewer never gets see more and is
                            // enlarged to 23 sp. This overrides the visibility chosen just above.
                            if (tvQuestion.getLineCount() <= 4) {
                                tvSeeMore.setVisibility(View.GONE);
                                tvQuestion.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23);
                            }
                        }

                        tvQuestion.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    }
                });

                // Tapping see more hands the question text view and the link itself to
                // ExpandTextClickListener.
                tvSeeMore.setOnClickListener(new ExpandTextClickListener(tvQuestion, tvSeeMore));
            }
        }

        // The 0xFFFFFF mask drops the alpha byte, and toHexString does not pad. Opaque black
        // therefore becomes "0", while 0xFF1A2B3C becomes "1a2b3c".
        String blackHex = Integer.toHexString(ContextCompat.getColor(activity, ColorResources.pure_black) & 0xFFFFFF);


        //OPTION A
        if (!TextUtils.isEmpty(question.getOptionA())) {
            // An option containing an image goes to its web view when one exists. Otherwise the
            // text view shows it, with the HTML flattened onto one line.
            if (question.getOptionA().contains("<img") && wvOptionA != null) {
                buildHtmlPage(question.getOptionA(), false);
                tvOptionA.setVisibility(View.GONE);
                wvOptionA.setVisibility(View.VISIBLE);
                wvOptionA.loadDataWithBaseURL("", "<p>" + buildHtmlPage(question.getOptionA(), false) + "</p>", "text/html; charset=utf-8", "UTF-8", "");
                wvOptionA.setOnLongClickListener(new ConsumeLongClickC());
            } else {
                tvOptionA.setVisibility(View.VISIBLE);
                if (wvOptionA != null) wvOptionA.setVisibility(View.GONE);

                // Removes line breaks and every opening or closing tag whose name starts with p or
                // br, so the option renders inline. It then shrinks sub and sup text as for the
                // question. Example: "<p>H<sub>2</sub>O</p>" becomes
                // "H<sub><small><small>2</small></small></sub>O".
                String s = question.getOptionA()
                        .replaceAll("\n", "")
                        .replaceAll("</*p.*?>", "")
                        .replaceAll("</*br.*?>", "")
                        .replaceAll("<sub>", "<sub><small><small>")
                        .replaceAll("</sub>", "</small></small></sub>")
                        .replaceAll("<sup>", "<sup><small><small>")
                        .replaceAll("</sup>", "</small></small></sup>");

                // Subscript options switch to Roboto Regular.
                if (s.contains("<sub>")) tvOptionA.setTypeface(robotoRegular);

                // The span sets the text colour from blackHex. The character '!' and "important"
                // join to form "!important" inside the style value.
                tvOptionA.setText(Html.fromHtml("<span style=color:#" + blackHex + " " + '!' + "important;>" + s + "</span>"));
            }
        }

        //OPTION B
        if (!TextUtils.isEmpty(question.getOptionB())) {
            if (question.getOptionB().contains("<img") && wvOptionB != null) {
                tvOptionB.setVisibility(View.GONE);
                wvOptionB.setVisibility(View.VISIBLE);
                wvOptionB.loadDataWithBaseURL("", "<p>" + buildHtmlPage(question.getOptionB(), false) + "</p>", "text/html; charset=utf-8", "UTF-8", "");
                wvOptionB.setOnLongClickListener(new ConsumeLongClickD());
            } else {
                tvOptionB.setVisibility(View.VISIBLE);
                if (wvOptionB != null) wvOptionB.setVisibility(View.GONE);
                String s = question.getOptionB()
                        .replaceAll("\n", "")
                        .replaceAll("</*p.*?>", "")
                        .replaceAll("</*br.*?>", "")
                        .replaceAll("<sub>", "<sub><small><small>")
                        .replaceAll("</sub>", "</small></small></sub>")
                        .replaceAll("<sup>", "<sup><small><small>")
                        .replaceAll("</sup>", "</small></small></sup>");

                if (s.contains("<sub>")) tvOptionB.setTypeface(robotoRegular);

                tvOptionB.setText(Html.fromHtml("<span style=color:#" + blackHex + " " + '!' + "important;>" + s + "</span>"));
            }
        }

        //Option C
        if (!TextUtils.isEmpty(question.getOptionC())) {
            if (question.getOptionC().contains("<img") && wvOptionC != null) {
                tvOptionC.setVisibility(View.GONE);
                wvOptionC.setVisibility(View.VISIBLE);
                wvOptionC.loadDataWithBaseURL("", "<p>" + buildHtmlPage(question.getOptionC(), false) + "</p>", "text/html; charset=utf-8", "UTF-8", "");
                wvOptionC.setOnLongClickListener(new ConsumeLongClickE());
            } else {
                tvOptionC.setVisibility(View.VISIBLE);
                if (wvOptionC != null) wvOptionC.setVisibility(View.GONE);
                String s = question.getOptionC()
                        .replaceAll("\n", "")
                        .replaceAll("</*p.*?>", "")
                        .replaceAll("</*br.*?>", "")
                        .replaceAll("<sub>", "<sub><small><small>")
                        .replaceAll("</sub>", "</small></small></sub>")
                        .replaceAll("<sup>", "<sup><small><small>")
                        .replaceAll("</sup>", "</small></small></sup>");

                if (s.contains("<sub>")) tvOptionC.setTypeface(robotoRegular);

                tvOptionC.setText(Html.fromHtml("<span style=color:#" + blackHex + " " + '!' + "important;>" + s + "</span>"));
            }
        } else {
            // Options C, D and E hide their whole row when empty. The rows for A and B stay
            // visible even when their text is empty.
            llOptionCLayout.setVisibility(View.GONE);
        }

        //Option D
        if (!TextUtils.isEmpty(question.getOptionD())) {
            if (question.getOptionD().contains("<img") && wvOptionD != null) {
                tvOptionD.setVisibility(View.GONE);
                wvOptionD.setVisibility(View.VISIBLE);
                wvOptionD.loadDataWithBaseURL("", "<p>" + buildHtmlPage(question.getOptionD(), false) + "</p>", "text/html; charset=utf-8", "UTF-8", "");
                wvOptionD.setOnLongClickListener(new ConsumeLongClickF());

            } else {
                tvOptionD.setVisibility(View.VISIBLE);
                if (wvOptionD != null) wvOptionD.setVisibility(View.GONE);
                String s = question.getOptionD()
                        .replaceAll("\n", "")
                        .replaceAll("</*p.*?>", "")
                        .replaceAll("</*br.*?>", "")
                        .replaceAll("<sub>", "<sub><small><small>")
                        .replaceAll("</sub>", "</small></small></sub>")
                        .replaceAll("<sup>", "<sup><small><small>")
                        .replaceAll("</sup>", "</small></small></sup>");

                if (s.contains("<sub>")) tvOptionD.setTypeface(robotoRegular);

                tvOptionD.setText(Html.fromHtml("<span style=color:#" + blackHex + " " + '!' + "important;>" + s + "</span>"));
            }
        } else {
            llOptionDLayout.setVisibility(View.GONE);
        }

        //Option E
        if (!TextUtils.isEmpty(question.getOptionE())) {
            if (question.getOptionE().contains("<img") && wvOptionE != null) {
                tvOptionE.setVisibility(View.GONE);
                wvOptionE.setVisibility(View.VISIBLE);
                wvOptionE.loadDataWithBaseURL("", "<p>" + buildHtmlPage(question.getOptionE(), false) + "</p>", "text/html; charset=utf-8", "UTF-8", "");
                wvOptionE.setOnLongClickListener(new ConsumeLongClickG());
            } else {
                tvOptionE.setVisibility(View.VISIBLE);
                if (wvOptionE != null) wvOptionE.setVisibility(View.GONE);

                String s = question.getOptionE()
                        .replaceAll("\n", "")
                        .replaceAll("</*p.*?>", "")
                        .replaceAll("</*br.*?>", "")
                        .replaceAll("<sub>", "<sub><small><small>")
                        .replaceAll("</sub>", "</small></small></sub>")
                        .replaceAll("<sup>", "<sup><small><small>")
                        .replaceAll("</sup>", "</small></small></sup>");

                if (s.contains("<sub>")) tvOptionE.setTypeface(robotoRegular);

                tvOptionE.setText(Html.fromHtml("<span style=color:#" + blackHex + " " + '!' + "important;>" + s + "</span>"));
            }
        } else {
            llOptionELayout.setVisibility(View.GONE);
        }

        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);

        // Each row's listener gets every row, text view and label so it can select its own row and
        // clear the others. It also gets the check button and the single-choice flag. The order of
        // these arguments is not the same for the five listener classes, so match each call to its
        // own constructor.
        llOptionALayout.setOnClickListener(new OptionAClickListener(blue_bg_selector, position, tvOptionB, tvOptionBLabel, tvOptionCLabel, tvOptionDLabel, tvOptionELabel, tvOptionC, tvOptionD, tvOptionE, tvOptionA, tvOptionALabel, btnCheck, this, question, llOptionBLayout, llOptionCLayout, llOptionDLayout, llOptionELayout, llOptionALayout, singleTestType));

        llOptionBLayout.setOnClickListener(new OptionBClickListener(blue_bg_selector, position, tvOptionA, tvOptionALabel, tvOptionCLabel, tvOptionDLabel, tvOptionELabel, tvOptionC, tvOptionD, tvOptionE, tvOptionB, tvOptionBLabel, btnCheck, this, question, llOptionALayout, llOptionCLayout, llOptionDLayout, llOptionELayout, llOptionBLayout, singleTestType));

        llOptionCLayout.setOnClickListener(new OptionCClickListener(blue_bg_selector, position, tvOptionA, tvOptionALabel, tvOptionB, tvOptionBLabel, tvOptionD, tvOptionDLabel, tvOptionE, tvOptionELabel, tvOptionC, tvOptionCLabel, btnCheck, this, question, llOptionALayout, llOptionBLayout, llOptionDLayout, llOptionELayout, llOptionCLayout, singleTestType));

        llOptionDLayout.setOnClickListener(new OptionDClickListener(blue_bg_selector, position, tvOptionA, tvOptionALabel, tvOptionB, tvOptionBLabel, tvOptionC, tvOptionCLabel, tvOptionE, tvOptionELabel, tvOptionD, tvOptionDLabel, btnCheck, this, question, llOptionALayout, llOptionBLayout, llOptionCLayout, llOptionELayout, llOptionDLayout, singleTestType));

        llOptionELayout.setOnClickListener(new OptionEClickListener(blue_bg_selector, position, tvOptionA, tvOptionALabel, tvOptionB, tvOptionBLabel, tvOptionC, tvOptionCLabel, tvOptionD, tvOptionDLabel, tvOptionE, tvOptionELabel, btnCheck, this, question, llOptionALayout, llOptionBLayout, llOptionCLayout, llOptionDLayout, llOptionELayout, singleTestType));


        etAnswer.addTextChangedListener(new InputTextWatcher(question, etAnswer));

        // In difficulty mode the bookmark icon is hidden and the incorrect-marks label is anchored
        // to the parent's end. The showSubmit block below does the same.
        if (showDifficultyLevel) {
            ivMarkFORreview.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params =
                    (RelativeLayout.LayoutParams) tvMarksForIncorrect.getLayoutParams();
            params.addRule(RelativeLayout.ALIGN_PARENT_END);
            tvMarksForIncorrect.setLayoutParams(params);
        }
        if (showSubmit) {
            ivMarkFORreview.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params =
                    (RelativeLayout.LayoutParams) tvMarksForIncorrect.getLayoutParams();
            params.addRule(RelativeLayout.ALIGN_PARENT_END);
            tvMarksForIncorrect.setLayoutParams(params);
        }

        // Decides between marking and unmarking by reading btnMark's current text. The branches
        // therefore depend on the displayed strings being exactly "Mark for review" (any case) or
        // "Marked". Marking shows a confirmation card for 1.2 s; unmarking shows one for 1 s.
        ivMarkFORreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                analytics.logEvent("TestScr_mark_for_review", null);
                // Sent as 1 unless the unmark branch ran. Text that matches neither label leaves
                // the state unchanged and still reports 1.
                boolean selectedValue = true;
                if (btnMark.getText().toString().equalsIgnoreCase("Mark for review")) {
                    question.setMarked(("1"));
                    tvMark.setText(StringResources.marked);
                    btnMark.setText(StringResources.marked);
                    tvMark.setTextColor(ContextCompat.getColor(activity, ColorResources.orange_new));
                    btnMark.setTextColor(ContextCompat.getColor(activity, ColorResources.orange_new));
                    tvMark.setCompoundDrawablesRelativeWithIntrinsicBounds(0, DrawableResources.ic_mark_question_20dp, 0, 0);
                    btnMark.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableResources.ic_mark_question, 0, 0, 0);
                    ivMarkFORreview.setImageDrawable(activity.getResources().getDrawable(DrawableResources.ic_mark_question_20dp));
                    markedcard.setVisibility(View.VISIBLE);
                    marked.setText(StringResources.marked_for_review);

                    // A new Handler is created per tap and bound to the calling thread, which for
                    // a click is the main thread.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            markedcard.setVisibility(View.INVISIBLE);
                        }
                    }, 1200L);

                } else {
                    if (btnMark.getText().equals("Marked")) {
                        question.setMarked(("0"));
                        marked.setText("Unmarked");
                        markedcard.setVisibility(View.VISIBLE);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                markedcard.setVisibility(View.INVISIBLE);
                            }
                        }, 1000L);
                        tvMark.setText(StringResources.mark_for_review);
                        btnMark.setText(StringResources.mark_for_review);
                        tvMark.setTextColor(ContextCompat.getColor(activity, ColorResources.text_Blue));
                        btnMark.setTextColor(ContextCompat.getColor(activity, ColorResources.text_Blue));
                        tvMark.setCompoundDrawablesRelativeWithIntrinsicBounds(0, DrawableResources.ic_bookmark, 0, 0);
                        btnMark.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);

                        ivMarkFORreview.setImageDrawable(activity.getResources().getDrawable(DrawableResources.ic_bookmark));
                        selectedValue = false;
                    }
                }

                // The new state is sent to the server only when a quiz id is present. The response
                // goes to MarkForReviewResolver together with the request parameters rendered as
                // text.
                if (!TextUtils.isEmpty(quizId)) {
                    CommonParams.Builder builder = new CommonParams.Builder();
                    builder.addIfNotNull(quizId, "quizid");
                    builder.addIfNotNull(question.getQuestionId(), "QuestionId");
                    builder.addIfNotNull(selectedValue ? 1 : 0, "selectedValue");
                    builder.addIfNotNull(cacheManager.getToken(), "token");
                    builder.addIfNotNull("YOUR_API_KEY", "apiKey");
                    CommonParams commonParams = new CommonParams(builder);
                    RestClient.getNewApiInterface().markForReview(commonParams.getMap()).enqueue(new MarkForReviewResolver(activity, commonParams.toString()));
                }
            }
        });

        // The card is a larger tap target that runs the icon's own handler.
        cvMark.setOnClickListener(v -> ivMarkFORreview.performClick());
        cvDiscuss.setOnClickListener(new DiscussQuestionClickListener(this, question));

        // Grades the current user answer. It returns at once when there is none. Otherwise it
        // switches to the practice buttons, tells the host, grades by type, shows the solution and
        // sets the difficulty badge.
        @SuppressLint("ClickableViewAccessibility")
        View.OnClickListener listener1 = new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                String answer = question.getUserAnswer();
                question.getUserAnswer();
                if (TextUtils.isEmpty(answer)) return;

                btnCheck.setVisibility(View.GONE);
                llPracticeButtonLayout.setVisibility(View.VISIBLE);
                llOneTimeButtonLayout.setVisibility(View.GONE);
                int type = question.getQuestionType();
                // Every type except single choice also shows the answer area.
                if (type != 1) llAnswer.setVisibility(View.VISIBLE);
                if (listener != null) listener.onAnswered();
                // color starts green. The multi-choice wrong branch changes it to red for the
                // chosen rows. Single choice keeps a separate selectedColor so green stays
                // available for the correct rows.
                int color = greenColor;
                switch (type) {

                    case 1: { //MCSingleChoice
                        int border;
                        int status;
                        int selectedColor;
                        boolean showCorrect;
                        // Compares the whole strings ignoring case, so "b" matches "B".
                        if (answer.equalsIgnoreCase(question.getCorrectAnswer())) {
                            correctSound.start();
                            if (!reviewing) {
                                streakCount++;
                            }
                            border = DrawableResources.green_border;
                            status = StringResources.correct_answer_emoji;
                            // Attempt status is written only once. A question already at 5 or 55
                            // keeps that value, so a correct check after an earlier wrong one
                            // leaves 55.
                            if (question.getAttemptStatus() != 5 && question.getAttemptStatus() != 55) {
                                question.setAttemptStatus(5);
                            }
                            // Called after streakCount and the attempt status are updated, because
                            // the toast logic reads both.
                            showMilestoneToast(QuizPagerAdapter.this, question);
                            // In review mode a correct single-choice answer is taken out of the
                            // retry map.
                            if (reviewMode)
                                answeredQuestions.remove(question.getQuestionId());
                            // The score becomes the positive marks parsed from text. A non-numeric
                            // marks string makes parseDouble throw NumberFormatException.
                            question.setScore(Double.parseDouble(question.getPositiveMarks()));
                            showCorrect = false;
                            selectedColor = color;
                        } else {
                            if (!reviewing) {
                                streakCount = 0;
                            }
                            // Unlike streakCount, these flags are cleared even while reviewing is
                            // true.
                            hatTrickMilestone = 0;
                            fiveInRowMilestone = 0;
                            winningStreakMilestone = 0;
                            border = DrawableResources.button_rounded_corner_red;
                            status = StringResources.your_answer_emoji;
                            // Only the first wrong answer for an id is stored, after
                            // prepareForRetry. Later wrong checks of the same id leave the
                            // existing entry as it is.
                            if (!reviewMode && saveProgress && !answeredQuestions.containsKey(question.getQuestionId())) {
                                question.prepareForRetry();
                                answeredQuestions.put(question.getQuestionId(), question);
                            }
                            // Example: negative marks of "0.25" give a score of -0.25.
                            question.setScore(0.0d - Double.parseDouble(question.getNegativeMarks()));
                            if (question.getAttemptStatus() != 5 && question.getAttemptStatus() != 55) {
                                question.setAttemptStatus(55);
                            }
                            showIncorrectToast(QuizPagerAdapter.this, question);
                            selectedColor = redColor;
                            showCorrect = true;
                        }
                        // Only uppercase letters are checked here. Each matching branch also
                        // resets the other four rows to the plain selector. If the answer holds
                        // several letters, the last matching letter keeps the coloured border.
                        if (answer.contains("A")) {
                            llOptionALayout.setBackgroundResource(border);
                            tvOptionA.setTypeface(pickOptionTypeface(question.getOptionA()));
                            tvOptionA.setTextColor(selectedColor);
                            tvOptionALabel.setTypeface(latoBlack);
                            tvOptionALabel.setTextColor(selectedColor);
                            llOptionALayout.setSelected(true);
                            llOptionBLayout.setBackgroundResource(blue_bg_selector);
                            llOptionCLayout.setBackgroundResource(blue_bg_selector);
                            llOptionDLayout.setBackgroundResource(blue_bg_selector);
                            llOptionELayout.setBackgroundResource(blue_bg_selector);
                            llOptionBLayout.setSelected(false);
                            llOptionCLayout.setSelected(false);
                            llOptionDLayout.setSelected(false);
                            llOptionELayout.setSelected(false);
                            tvOptionAStatus.setText(status);
                            tvOptionAStatus.setVisibility(View.VISIBLE);
                        }
                        if (answer.contains("B")) {
                            llOptionBLayout.setBackgroundResource(border);
                            tvOptionB.setTypeface(pickOptionTypeface(question.getOptionB()));
                            tvOptionB.setTextColor(selectedColor);
                            tvOptionBLabel.setTypeface(latoBlack);
                            tvOptionBLabel.setTextColor(selectedColor);
                            llOptionBLayout.setSelected(true);
                            llOptionALayout.setBackgroundResource(blue_bg_selector);
                            llOptionCLayout.setBackgroundResource(blue_bg_selector);
                            llOptionDLayout.setBackgroundResource(blue_bg_selector);
                            llOptionELayout.setBackgroundResource(blue_bg_selector);
                            llOptionALayout.setSelected(false);
                            llOptionCLayout.setSelected(false);
                            llOptionDLayout.setSelected(false);
                            llOptionELayout.setSelected(false);
                            tvOptionBStatus.setText(status);
                            tvOptionBStatus.setVisibility(View.VISIBLE);
                        }
                        if (answer.contains("C")) {
                            llOptionCLayout.setBackgroundResource(border);
                            tvOptionC.setTypeface(pickOptionTypeface(question.getOptionC()));
                            tvOptionC.setTextColor(selectedColor);
                            tvOptionCLabel.setTypeface(latoBlack);
                            tvOptionCLabel.setTextColor(selectedColor);
                            llOptionCLayout.setSelected(true);
                            llOptionALayout.setBackgroundResource(blue_bg_selector);
                            llOptionBLayout.setBackgroundResource(blue_bg_selector);
                            llOptionDLayout.setBackgroundResource(blue_bg_selector);
                            llOptionELayout.setBackgroundResource(blue_bg_selector);
                            llOptionALayout.setSelected(false);
                            llOptionBLayout.setSelected(false);
                            llOptionDLayout.setSelected(false);
                            llOptionELayout.setSelected(false);
                            tvOptionCStatus.setText(status);
                            tvOptionCStatus.setVisibility(View.VISIBLE);
                        }
                        if (answer.contains("D")) {
                            llOptionDLayout.setBackgroundResource(border);
                            tvOptionD.setTypeface(pickOptionTypeface(question.getOptionD()));
                            tvOptionD.setTextColor(selectedColor);
                            tvOptionDLabel.setTypeface(latoBlack);
                            tvOptionDLabel.setTextColor(selectedColor);
                            llOptionDLayout.setSelected(true);
                            llOptionALayout.setBackgroundResource(blue_bg_selector);
                            llOptionBLayout.setBackgroundResource(blue_bg_selector);
                            llOptionCLayout.setBackgroundResource(blue_bg_selector);
                            llOptionELayout.setBackgroundResource(blue_bg_selector);
                            llOptionALayout.setSelected(false);
                            llOptionBLayout.setSelected(false);
                            llOptionCLayout.setSelected(false);
                            llOptionELayout.setSelected(false);
                            tvOptionDStatus.setText(status);
                            tvOptionDStatus.setVisibility(View.VISIBLE);
                        }
                        if (answer.contains("E")) {
                            llOptionELayout.setBackgroundResource(border);
                            tvOptionE.setTypeface(pickOptionTypeface(question.getOptionE()));
                            tvOptionE.setTextColor(selectedColor);
                            tvOptionELabel.setTypeface(latoBlack);
                            tvOptionELabel.setTextColor(selectedColor);
                            llOptionELayout.setSelected(true);
                            llOptionALayout.setBackgroundResource(blue_bg_selector);
                            llOptionBLayout.setBackgroundResource(blue_bg_selector);
                            llOptionCLayout.setBackgroundResource(blue_bg_selector);
                            llOptionDLayout.setBackgroundResource(blue_bg_selector);
                            llOptionALayout.setSelected(false);
                            llOptionBLayout.setSelected(false);
                            llOptionCLayout.setSelected(false);
                            llOptionDLayout.setSelected(false);
                            tvOptionEStatus.setText(status);
                            tvOptionEStatus.setVisibility(View.VISIBLE);
                        }
                        if (showCorrect) {
                            // highlight the right option after a wrong answer
                            int correctBorder = DrawableResources.green_border;
                            // Letters match in either case, and the correct rows are painted green
                            // after the user's red row. A wrong answer therefore shows both rows.
                            String correct = question.getCorrectAnswer();
                            if (correct.contains("A") || correct.contains("a")) {
                                llOptionALayout.setBackgroundResource(correctBorder);
                                tvOptionA.setTypeface(pickOptionTypeface(question.getOptionA()));
                                tvOptionA.setTextColor(color);
                                tvOptionALabel.setTypeface(latoBlack);
                                tvOptionALabel.setTextColor(color);
                                llOptionALayout.setSelected(true);
                                tvOptionAStatus.setText(StringResources.correct_answer_without_emoji);
                                tvOptionAStatus.setVisibility(View.VISIBLE);
                            }
                            if (correct.contains("B") || correct.contains("b")) {
                                llOptionBLayout.setBackgroundResource(correctBorder);
                                tvOptionB.setTypeface(pickOptionTypeface(question.getOptionB()));
                                tvOptionB.setTextColor(color);
                                tvOptionBLabel.setTypeface(latoBlack);
                                tvOptionBLabel.setTextColor(color);
                                llOptionBLayout.setSelected(true);
                                tvOptionBStatus.setText(StringResources.correct_answer_without_emoji);
                                tvOptionBStatus.setVisibility(View.VISIBLE);
                            }
                            if (correct.contains("C") || correct.contains("c")) {
                                llOptionCLayout.setBackgroundResource(correctBorder);
                                tvOptionC.setTypeface(pickOptionTypeface(question.getOptionC()));
                                tvOptionC.setTextColor(color);
                                tvOptionCLabel.setTypeface(latoBlack);
                                tvOptionCLabel.setTextColor(color);
                                llOptionCLayout.setSelected(true);
                                tvOptionCStatus.setText(StringResources.correct_answer_without_emoji);
                                tvOptionCStatus.setVisibility(View.VISIBLE);
                            }
                            if (correct.contains("D") || correct.contains("d")) {
                                llOptionDLayout.setBackgroundResource(correctBorder);
                                tvOptionD.setTypeface(pickOptionTypeface(question.getOptionD()));
                                tvOptionD.setTextColor(color);
                                tvOptionDLabel.setTypeface(latoBlack);
                                tvOptionDLabel.setTextColor(color);
                                llOptionDLayout.setSelected(true);
                                tvOptionDStatus.setText(StringResources.correct_answer_without_emoji);
                                tvOptionDStatus.setVisibility(View.VISIBLE);
                            }
                            if (correct.contains("E") || correct.contains("e")) {
                                llOptionELayout.setBackgroundResource(correctBorder);
                                tvOptionE.setTypeface(pickOptionTypeface(question.getOptionE()));
                                tvOptionE.setTextColor(color);
                                tvOptionELabel.setTypeface(latoBlack);
                                tvOptionELabel.setTextColor(color);
                                llOptionELayout.setSelected(true);
                                tvOptionEStatus.setText(StringResources.correct_answer_without_emoji);
                                tvOptionEStatus.setVisibility(View.VISIBLE);
                            }
                        }
                        // Clearing the row listeners locks the choice once it has been graded.
                        llOptionALayout.setOnClickListener(null);
                        llOptionBLayout.setOnClickListener(null);
                        llOptionCLayout.setOnClickListener(null);
                        llOptionDLayout.setOnClickListener(null);
                        llOptionELayout.setOnClickListener(null);
                        break;
                    }
                    case 2: { //MCSMultichoice
                        int border;
                        int status;
                        // Multi choice needs the exact letter string, ignoring case. "AC" against
                        // "AC" is correct, but "CA" is not.
                        if (answer.equalsIgnoreCase(question.getCorrectAnswer())) {
                            if (!reviewing) {
                                streakCount++;
                            }
                            question.setScore(Double.parseDouble(question.getPositiveMarks()));
                            border = DrawableResources.green_border;
                            status = StringResources.correct_answer_emoji;
                            if (question.getAttemptStatus() != 5 && question.getAttemptStatus() != 55) {
                                question.setAttemptStatus(5);
                            }
                            showMilestoneToast(QuizPagerAdapter.this, question);
                        } else {
                            if (!reviewing) {
                                streakCount = 0;
                            }
                            if (!reviewMode && saveProgress && !answeredQuestions.containsKey(question.getQuestionId())) {
                                question.prepareForRetry();
                                answeredQuestions.put(question.getQuestionId(), question);
                            }
                            // A wrong answer here clears the three streak-milestone flags so the
                            // streak toasts can appear again. The single-choice path clears
                            // them too.
                            hatTrickMilestone = 0;
                            fiveInRowMilestone = 0;
                            winningStreakMilestone = 0;
                            question.setScore(0.0d - Double.parseDouble(question.getNegativeMarks()));
                            border = DrawableResources.button_rounded_corner_red;
                            status = StringResources.your_answer_emoji;
                            if (question.getAttemptStatus() != 5 && question.getAttemptStatus() != 55) {
                                question.setAttemptStatus(55);
                            }
                            showIncorrectToast(QuizPagerAdapter.this, question);
                            // Only the user's chosen rows are coloured. Unlike single choice, the
                            // correct rows are not highlighted after a wrong answer.
                            color = redColor;
                        }
                        if (answer.contains("A") || answer.contains("a")) {
                            llOptionALayout.setBackgroundResource(border);
                            tvOptionA.setTypeface(pickOptionTypeface(question.getOptionA()));
                            tvOptionA.setTextColor(color);
                            tvOptionALabel.setTypeface(latoBlack);
                            tvOptionALabel.setTextColor(color);
                            llOptionALayout.setSelected(true);
                            tvOptionAStatus.setText(status);
                            tvOptionAStatus.setVisibility(View.VISIBLE);
                        }
                        if (answer.contains("B") || answer.contains("b")) {
                            llOptionBLayout.setBackgroundResource(border);
                            tvOptionB.setTypeface(pickOptionTypeface(question.getOptionB()));
                            tvOptionB.setTextColor(color);
                            tvOptionBLabel.setTypeface(latoBlack);
                            tvOptionBLabel.setTextColor(color);
                            llOptionBLayout.setSelected(true);
                            tvOptionBStatus.setText(status);
                            tvOptionBStatus.setVisibility(View.VISIBLE);
                        }
                        if (answer.contains("C") || answer.contains("c")) {
                            llOptionCLayout.setBackgroundResource(border);
                            tvOptionC.setTypeface(pickOptionTypeface(question.getOptionC()));
                            tvOptionC.setTextColor(color);
                            tvOptionCLabel.setTypeface(latoBlack);
                            tvOptionCLabel.setTextColor(color);
                            llOptionCLayout.setSelected(true);
                            tvOptionCStatus.setText(status);
                            tvOptionCStatus.setVisibility(View.VISIBLE);
                        }
                        if (answer.contains("D") || answer.contains("d")) {
                            llOptionDLayout.setBackgroundResource(border);
                            tvOptionD.setTypeface(pickOptionTypeface(question.getOptionD()));
                            tvOptionD.setTextColor(color);
                            tvOptionDLabel.setTypeface(latoBlack);
                            tvOptionDLabel.setTextColor(color);
                            llOptionDLayout.setSelected(true);
                            tvOptionDStatus.setText(status);
                            tvOptionDStatus.setVisibility(View.VISIBLE);
                        }
                        if (answer.contains("E") || answer.contains("e")) {
                            llOptionELayout.setBackgroundResource(border);
                            tvOptionE.setTypeface(pickOptionTypeface(question.getOptionE()));
                            tvOptionE.setTextColor(color);
                            tvOptionELabel.setTypeface(latoBlack);
                            tvOptionELabel.setTextColor(color);
                            llOptionELayout.setSelected(true);
                            tvOptionEStatus.setText(status);
                            tvOptionEStatus.setVisibility(View.VISIBLE);
                        }

                        llOptionALayout.setOnClickListener(null);
                        llOptionBLayout.setOnClickListener(null);
                        llOptionCLayout.setOnClickListener(null);
                        llOptionDLayout.setOnClickListener(null);
                        llOptionELayout.setOnClickListener(null);
                        break;
                    }
                    case 3: { //TFTrueFalse
                        // For types 3 to 5 the host callback runs before the answer is compared.
                        clickListener.onItemClick(0, view);
                        // The streak is raised before the comparison and set back to 0 in the
                        // wrong branch. The net effect on the streak matches the other types.
                        if (!reviewing) {
                            streakCount++;
                        }
                        int border;
                        // Text answers match only when equal ignoring case, so any extra space
                        // makes the answer count as wrong.
                        if (answer.equalsIgnoreCase(question.getCorrectAnswer())) {
                            question.setScore(Double.parseDouble(question.getPositiveMarks()));
                            if (question.getAttemptStatus() != 5 && question.getAttemptStatus() != 55) {
                                question.setAttemptStatus(5);
                            }
                            showMilestoneToast(QuizPagerAdapter.this, question);
                            border = DrawableResources.green_border;
                        } else {
                            if (!reviewing) {
                                streakCount = 0;
                            }
                            if (!reviewMode && saveProgress && !answeredQuestions.containsKey(question.getQuestionId())) {
                                question.prepareForRetry();
                                answeredQuestions.put(question.getQuestionId(), question);
                            }
                            hatTrickMilestone = 0;
                            fiveInRowMilestone = 0;
                            winningStreakMilestone = 0;
                            question.setScore(0.0d - Double.parseDouble(question.getNegativeMarks()));
                            border = DrawableResources.button_rounded_corner_red;
                            if (question.getAttemptStatus() != 5 && question.getAttemptStatus() != 55) {
                                question.setAttemptStatus(55);
                            }
                            showIncorrectToast(QuizPagerAdapter.this, question);
                        }
                        // The box is coloured and then disabled, so the graded answer cannot be
                        // edited.
                        etAnswer.setBackgroundResource(border);
                        etAnswer.setEnabled(false);
                        etAnswer.setFocusable(false);
                        break;
                    }
                    case 4: { //DEdecimaltype
                        clickListener.onItemClick(0, view);
                        // Both sides are parsed as doubles and compared exactly, so "2.50" matches
                        // "2.5". Non-numeric text on either side becomes 0.0, so two non-numeric
                        // values compare equal.
                        double correctValue = CommonUtil.Companion.isNumeric(question.getCorrectAnswer()) ? Double.parseDouble(question.getCorrectAnswer()) : 0.0d;
                        int border;
                        if ((CommonUtil.Companion.isNumeric(answer) ? Double.parseDouble(answer) : 0.0d) == correctValue) {
                            if (!reviewing) {
                                streakCount++;
                            }
                            question.setScore(Double.parseDouble(question.getPositiveMarks()));
                            if (question.getAttemptStatus() != 5 && question.getAttemptStatus() != 55) {
                                question.setAttemptStatus(5);
                            }
                            showMilestoneToast(QuizPagerAdapter.this, question);
                            border = DrawableResources.green_border;
                        } else {
                            if (!reviewing) {
                                streakCount = 0;
                            }
                            if (!reviewMode && saveProgress && !answeredQuestions.containsKey(question.getQuestionId())) {
                                question.prepareForRetry();
                                answeredQuestions.put(question.getQuestionId(), question);
                            }
                            hatTrickMilestone = 0;
                            fiveInRowMilestone = 0;
                            winningStreakMilestone = 0;
                            question.setScore(0.0d - Double.parseDouble(question.getNegativeMarks()));
                            border = DrawableResources.button_rounded_corner_red;
                            if (question.getAttemptStatus() != 5 && question.getAttemptStatus() != 55) {
                                question.setAttemptStatus(55);
                            }
                            showIncorrectToast(QuizPagerAdapter.this, question);
                        }
                        etAnswer.setBackgroundResource(border);
                        etAnswer.setEnabled(false);
                        etAnswer.setFocusable(false);
                        break;
                    }
                    case 5: { //NUnumerictype
                        clickListener.onItemClick(0, view);
                        // the correct answer is a "min,max" range
                        String[] rangeBounds = question.getCorrectAnswer().split(",");
                        if (rangeBounds.length > 0) {
                            double rangeMin = CommonUtil.Companion.isNumeric(rangeBounds[0]) ? Double.parseDouble(rangeBounds[0]) : 0.0d;
                            double rangeMax = rangeBounds.length > 1 && CommonUtil.Companion.isNumeric(rangeBounds[1]) ? Double.parseDouble(rangeBounds[1]) : 0.0d;
                            double answerValue;
                            if (CommonUtil.Companion.isNumeric(answer)) {
                                answerValue = Double.parseDouble(answer);
                            } else {
                                answerValue = 0.0d;
                            }
                            int border;
                            // Both ends of the range count, so 3.5 against "2.5,3.5" is correct.
                            if (rangeMin <= answerValue && rangeMax >= answerValue) {
                                if (!reviewing) {
                                    streakCount++;
                                }
                                question.setScore(Double.parseDouble(question.getPositiveMarks()));
                                if (question.getAttemptStatus() != 5 && question.getAttemptStatus() != 55) {
                                    question.setAttemptStatus(5);
                                }
                                showMilestoneToast(QuizPagerAdapter.this, question);
                                border = DrawableResources.green_border;
                            } else {
                                if (!reviewing) {
                                    streakCount = 0;
                                }
                                if (!reviewMode && saveProgress && !answeredQuestions.containsKey(question.getQuestionId())) {
                                    question.prepareForRetry();
                                    answeredQuestions.put(question.getQuestionId(), question);
                                }
                                hatTrickMilestone = 0;
                                fiveInRowMilestone = 0;
                                winningStreakMilestone = 0;
                                question.setScore(0.0d - Double.parseDouble(question.getNegativeMarks()));
                                border = DrawableResources.button_rounded_corner_red;
                                if (question.getAttemptStatus() != 5 && question.getAttemptStatus() != 55) {
                                    question.setAttemptStatus(55);
                                }
                                showIncorrectToast(QuizPagerAdapter.this, question);
                            }
                            etAnswer.setBackgroundResource(border);
                            etAnswer.setEnabled(false);
                            etAnswer.setFocusable(false);
                        }
                        break;
                    }
                }

                // The solution is shown after every check, with images capped at the page width.
                // With a web view, the page is loaded and the scroll view is flung 600 ms later.
                // Without one, the HTML is converted into the text view.
                if (!TextUtils.isEmpty(question.getSolution())) {
                    llSolution.setVisibility(View.VISIBLE);
                    String replaceAll = question.getSolution().replace("<img ", "<img style=\"max-width: 100%\" ")
                            .replaceAll("\"", "\"");
                    if (wvSolution != null) {
                        buildHtmlPage(replaceAll, true);
                        wvSolution.loadDataWithBaseURL("", buildHtmlPage(replaceAll, true), "text/html; charset=utf-8", "UTF-8", "");
                        wvSolution.setVisibility(View.VISIBLE);
                        tvReportQues.setVisibility(View.VISIBLE);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // A large positive velocity flings the content toward its end.
                                scrollView.fling(10000);
                            }
                        }, 600L);

                    } else {
                        Spanned msg = CommonUtil.Companion.fromHtml(replaceAll);
                        tvSolution.setText(msg);
                        tvSolution.setVisibility(View.VISIBLE);
                    }
                } else {
                    llSolution.setVisibility(View.GONE);
                }

                if (hideNavigation) {
                    tvReportQues.setVisibility(View.VISIBLE);
                }

                // Difficulty levels 1 to 3 get an icon. Other non-zero values show only the text
                // from getDifficultyText, and 0 hides the badge.
                if (showDifficultyLevel && question.getDifficultyLevel() != 0) {
                    tvDifficultyLevel.setVisibility(View.VISIBLE);
                    tvDifficultyLevel.setText(CommonUtil.Companion.getDifficultyText(question.getDifficultyLevel()));
                    switch (question.getDifficultyLevel()) {
                        case 1: {
                            tvDifficultyLevel.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableResources.ic_level_easy, 0, 0, 0);
                            break;
                        }
                        case 2: {
                            tvDifficultyLevel.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableResources.ic_level_medium, 0, 0, 0);
                            break;
                        }
                        case 3: {
                            tvDifficultyLevel.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableResources.ic_level_hard, 0, 0, 0);
                            break;
                        }
                    }
                } else {
                    tvDifficultyLevel.setVisibility(View.GONE);
                }
            }
        };
        btnCheck.setOnClickListener(listener1);
        // Reveal path for a page built while reviewing is set. The flag is cleared at once and the
        // solution filled in; 100 ms later the map entry, buttons, correct options and badge are
        // set and the page is made visible. Meanwhile the rows are locked, the page fades in over
        // 800 ms, and a scroll runnable runs after 1000 ms.
        if (reviewing) {
            reviewing = false;
            if (hideNavigation) {
                tvReportQues.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(question.getSolution())) {
                llSolution.setVisibility(View.VISIBLE);
                String solutionHtml = question.getSolution().replace("<img ", "<img style=\"max-width: 100%\" ").replaceAll("\"", "\"");
                if (wvSolution != null) {
                    wvSolution.loadDataWithBaseURL("", buildHtmlPage(solutionHtml, true), "text/html; charset=utf-8", "UTF-8", "");
                    wvSolution.setVisibility(View.VISIBLE);
                    tvReportQues.setVisibility(View.VISIBLE);
                } else {
                    tvSolution.setText(CommonUtil.Companion.fromHtml(solutionHtml));
                    tvSolution.setVisibility(View.VISIBLE);
                }
            } else {
                llSolution.setVisibility(View.GONE);
            }
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Added without prepareForRetry and regardless of saveProgress or reviewMode.
                    if (!answeredQuestions.containsKey(question.getQuestionId())) {
                        answeredQuestions.put(question.getQuestionId(), question);
                    }
                    btnCheck.setVisibility(View.GONE);
                    llPracticeButtonLayout.setVisibility(View.VISIBLE);
                    llOneTimeButtonLayout.setVisibility(View.GONE);
                    int type = question.getQuestionType();
                    // Refreshes the shared type slot from the question before branching on it.
                    questionType[0] = type;
                    if (type != 1) {
                        llAnswer.setVisibility(View.VISIBLE);
                    }
                    if (listener != null) {
                        listener.onAnswered();
                    }
                    int type1 = questionType[0];
                    // Types 3 to 5 need nothing more here. Type 2 only locks its rows, and type 1
                    // shows every correct option in green.
                    if (type1 != 1) {
                        if (type1 == 2) {
                            llOptionALayout.setOnClickListener(null);
                            llOptionBLayout.setOnClickListener(null);
                            llOptionCLayout.setOnClickListener(null);
                            llOptionDLayout.setOnClickListener(null);
                            llOptionELayout.setOnClickListener(null);
                        }
                    } else {
                        // The question-number slot is reused here to hold the green border id
                        // applied to the rows below.
                        tempPosInner[0] = DrawableResources.green_border;
                        String nQuestionAns = question.getCorrectAnswer();
                        if (nQuestionAns.contains("A") || nQuestionAns.contains("a")) {
                            llOptionALayout.setBackgroundResource(tempPosInner[0]);
                            tvOptionA.setTypeface(pickOptionTypeface(question.getOptionA()));
                            tvOptionA.setTextColor(greenColor);
                            tvOptionALabel.setTypeface(latoBlack);
                            tvOptionALabel.setTextColor(greenColor);
                            llOptionALayout.setSelected(true);
                            tvOptionAStatus.setText(StringResources.correct_answer_without_emoji);
                            tvOptionAStatus.setVisibility(View.VISIBLE);
                        }
                        if (nQuestionAns.contains("B") || nQuestionAns.contains("b")) {
                            llOptionBLayout.setBackgroundResource(tempPosInner[0]);
                            tvOptionB.setTypeface(pickOptionTypeface(question.getOptionB()));
                            tvOptionB.setTextColor(greenColor);
                            tvOptionBLabel.setTypeface(latoBlack);
                            tvOptionBLabel.setTextColor(greenColor);
                            llOptionBLayout.setSelected(true);
                            tvOptionBStatus.setText(StringResources.correct_answer_without_emoji);
                            tvOptionBStatus.setVisibility(View.VISIBLE);
                        }
                        if (nQuestionAns.contains("C") || nQuestionAns.contains("c")) {
                            llOptionCLayout.setBackgroundResource(tempPosInner[0]);
                            tvOptionC.setTypeface(pickOptionTypeface(question.getOptionC()));
                            tvOptionC.setTextColor(greenColor);
                            tvOptionCLabel.setTypeface(latoBlack);
                            tvOptionCLabel.setTextColor(greenColor);
                            llOptionCLayout.setSelected(true);
                            tvOptionCStatus.setText(StringResources.correct_answer_without_emoji);
                            tvOptionCStatus.setVisibility(View.VISIBLE);
                        }
                        if (nQuestionAns.contains("D") || nQuestionAns.contains("d")) {
                            llOptionDLayout.setBackgroundResource(tempPosInner[0]);
                            tvOptionD.setTypeface(pickOptionTypeface(question.getOptionD()));
                            tvOptionD.setTextColor(greenColor);
                            tvOptionDLabel.setTypeface(latoBlack);
                            tvOptionDLabel.setTextColor(greenColor);
                            llOptionDLayout.setSelected(true);
                            tvOptionDStatus.setText(StringResources.correct_answer_without_emoji);
                            tvOptionDStatus.setVisibility(View.VISIBLE);
                        }
                        if (nQuestionAns.contains("E") || nQuestionAns.contains("e")) {
                            llOptionELayout.setBackgroundResource(tempPosInner[0]);
                            tvOptionE.setTypeface(pickOptionTypeface(question.getOptionE()));
                            tvOptionE.setTextColor(greenColor);
                            tvOptionELabel.setTypeface(latoBlack);
                            tvOptionELabel.setTextColor(greenColor);
                            llOptionELayout.setSelected(true);
                            tvOptionEStatus.setText(StringResources.correct_answer_without_emoji);
                            tvOptionEStatus.setVisibility(View.VISIBLE);
                        }
                    }
                    if (showDifficultyLevel && question.getDifficultyLevel() != 0) {
                        tvDifficultyLevel.setVisibility(View.VISIBLE);
                        tvDifficultyLevel.setText(CommonUtil.Companion.getDifficultyText(question.getDifficultyLevel()));
                        switch (question.getDifficultyLevel()) {
                            case 1:
                                tvDifficultyLevel.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableResources.ic_level_easy, 0, 0, 0);
                                break;
                            case 2:
                                tvDifficultyLevel.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableResources.ic_level_medium, 0, 0, 0);
                                break;
                            case 3:
                                tvDifficultyLevel.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableResources.ic_level_hard, 0, 0, 0);
                                break;
                        }
                    } else {
                        tvDifficultyLevel.setVisibility(View.GONE);
                    }
                    mainLayoutHidden.setVisibility(View.VISIBLE);
                }
            }, 100L);
            llOptionALayout.setOnClickListener(null);
            llOptionBLayout.setOnClickListener(null);
            llOptionCLayout.setOnClickListener(null);
            llOptionDLayout.setOnClickListener(null);
            llOptionELayout.setOnClickListener(null);
            // Alpha runs from 0 to 1 over 800 ms. The layout stays INVISIBLE until the 100 ms
            // runnable makes it visible, so the fade is seen from that point on.
            ObjectAnimator ObjectAni = ObjectAnimator.ofFloat(mainLayoutHidden, "alpha", 0.0F, 1.0F);
            ObjectAni.setDuration(800L);
            ObjectAni.setInterpolator(new AccelerateDecelerateInterpolator());
            AnimatorSet set = new AnimatorSet();
            set.play(ObjectAni);
            set.start();
            handler.postDelayed(new ScrollLongRunnable(scrollView), 1000L);
        }

        // Restores a user answer. Each row whose letter appears in either case is selected, with a
        // bold black label. The letter checks run for every type, but for types 3 to 5 the option
        // rows are hidden, so matches there have no visible effect.
        if (!TextUtils.isEmpty(question.getUserAnswer())) {
            String nAnswer = question.getUserAnswer();
            if (nAnswer.contains("A") || nAnswer.contains("a")) {
                tvOptionA.setTypeface(pickOptionTypeface(question.getOptionA()));
                tvOptionALabel.setTypeface(latoBlack);
                tvOptionALabel.setTextColor(ContextCompat.getColor(activity, ColorResources.pure_black));
                llOptionALayout.setSelected(true);
            }
            if (nAnswer.contains("B") || nAnswer.contains("b")) {
                tvOptionB.setTypeface(pickOptionTypeface(question.getOptionB()));
                tvOptionBLabel.setTypeface(latoBlack);
                tvOptionBLabel.setTextColor(ContextCompat.getColor(activity, ColorResources.pure_black));
                llOptionBLayout.setSelected(true);
            }
            if (nAnswer.contains("C") || nAnswer.contains("c")) {
                tvOptionC.setTypeface(pickOptionTypeface(question.getOptionC()));
                tvOptionCLabel.setTypeface(latoBlack);
                tvOptionCLabel.setTextColor(ContextCompat.getColor(activity, ColorResources.pure_black));
                llOptionCLayout.setSelected(true);
            }
            if (nAnswer.contains("D") || nAnswer.contains("d")) {
                tvOptionD.setTypeface(pickOptionTypeface(question.getOptionD()));
                tvOptionDLabel.setTypeface(latoBlack);
                tvOptionDLabel.setTextColor(ContextCompat.getColor(activity, ColorResources.pure_black));
                llOptionDLayout.setSelected(true);
            }
            if (nAnswer.contains("E") || nAnswer.contains("e")) {
                tvOptionE.setTypeface(pickOptionTypeface(question.getOptionE()));
                tvOptionELabel.setTypeface(latoBlack);
                tvOptionELabel.setTextColor(ContextCompat.getColor(activity, ColorResources.pure_black));
                llOptionELayout.setSelected(true);
            }

            // trim() keeps a blank answer out of the box. For text types the cursor is placed
            // after the last character.
            if (!nAnswer.trim().isEmpty() && questionType[0] >= 3) {
                etAnswer.setText(nAnswer);
                etAnswer.setSelection(nAnswer.length());
            }

            // In difficulty mode a stored answer is regraded at once, without sound, toasts or
            // item callbacks. Streaks are neither raised nor reset here.
            if (showDifficultyLevel) {
                // Only a wrong single-choice answer is added to the retry map here, without
                // prepareForRetry and whatever saveProgress says. The other types only update the
                // score, status and colours.
                String strcheckanswer = question.getUserAnswer();
                btnCheck.setVisibility(View.GONE);
                llPracticeButtonLayout.setVisibility(View.VISIBLE);
                llOneTimeButtonLayout.setVisibility(View.GONE);
                int strcheckanswerType = question.getQuestionType();
                if (strcheckanswerType != 1) {
                    llAnswer.setVisibility(View.VISIBLE);
                }
                if (listener != null) {
                    listener.onAnswered();
                }
                int color = greenColor;
                switch (strcheckanswerType) {
                    case 1: {
                        int selectedColor;
                        int status;
                        int border;
                        boolean showCorrect;
                        // This regrade runs each time the page is built. The score is rewritten on
                        // every rebuild, while the attempt status keeps its first value.
                        if (strcheckanswer.equalsIgnoreCase(question.getCorrectAnswer())) {
                            border = DrawableResources.green_border;
                            status = StringResources.correct_answer_emoji;
                            if (question.getAttemptStatus() != 5 && question.getAttemptStatus() != 55) {
                                question.setAttemptStatus(5);
                            }
                            if (reviewMode) {
                                answeredQuestions.remove(question.getQuestionId());
                            }
                            question.setScore(Double.parseDouble(question.getPositiveMarks()));
                            selectedColor = color;
                            showCorrect = false;
                        } else {
                            border = DrawableResources.button_rounded_corner_red;
                            status = StringResources.your_answer_emoji;
                            if (!reviewMode && !answeredQuestions.containsKey(question.getQuestionId())) {
                                answeredQuestions.put(question.getQuestionId(), question);
                            }
                            question.setScore(0.0d - Double.parseDouble(question.getNegativeMarks()));
                            if (question.getAttemptStatus() != 5 && question.getAttemptStatus() != 55) {
                                question.setAttemptStatus(55);
                            }
                            selectedColor = redColor;
                            showCorrect = true;
                        }
                        if (strcheckanswer.contains("A")) {
                            llOptionALayout.setBackgroundResource(border);
                            tvOptionA.setTypeface(pickOptionTypeface(question.getOptionA()));
                            tvOptionA.setTextColor(selectedColor);
                            tvOptionALabel.setTypeface(latoBlack);
                            tvOptionALabel.setTextColor(selectedColor);
                            llOptionALayout.setSelected(true);
                            llOptionBLayout.setBackgroundResource(blue_bg_selector);
                            llOptionCLayout.setBackgroundResource(blue_bg_selector);
                            llOptionDLayout.setBackgroundResource(blue_bg_selector);
                            llOptionELayout.setBackgroundResource(blue_bg_selector);
                            llOptionBLayout.setSelected(false);
                            llOptionCLayout.setSelected(false);
                            llOptionDLayout.setSelected(false);
                            llOptionELayout.setSelected(false);
                            tvOptionAStatus.setText(status);
                            tvOptionAStatus.setVisibility(View.VISIBLE);
                        }
                        if (strcheckanswer.contains("B")) {
                            llOptionBLayout.setBackgroundResource(border);
                            tvOptionB.setTypeface(pickOptionTypeface(question.getOptionB()));
                            tvOptionB.setTextColor(selectedColor);
                            tvOptionBLabel.setTypeface(latoBlack);
                            tvOptionBLabel.setTextColor(selectedColor);
                            llOptionBLayout.setSelected(true);
                            llOptionALayout.setBackgroundResource(blue_bg_selector);
                            llOptionCLayout.setBackgroundResource(blue_bg_selector);
                            llOptionDLayout.setBackgroundResource(blue_bg_selector);
                            llOptionELayout.setBackgroundResource(blue_bg_selector);
                            llOptionALayout.setSelected(false);
                            llOptionCLayout.setSelected(false);
                            llOptionDLayout.setSelected(false);
                            llOptionELayout.setSelected(false);
                            tvOptionBStatus.setText(status);
                            tvOptionBStatus.setVisibility(View.VISIBLE);
                        }
                        if (strcheckanswer.contains("C")) {
                            llOptionCLayout.setBackgroundResource(border);
                            tvOptionC.setTypeface(pickOptionTypeface(question.getOptionC()));
                            tvOptionC.setTextColor(selectedColor);
                            tvOptionCLabel.setTypeface(latoBlack);
                            tvOptionCLabel.setTextColor(selectedColor);
                            llOptionCLayout.setSelected(true);
                            llOptionALayout.setBackgroundResource(blue_bg_selector);
                            llOptionBLayout.setBackgroundResource(blue_bg_selector);
                            llOptionDLayout.setBackgroundResource(blue_bg_selector);
                            llOptionELayout.setBackgroundResource(blue_bg_selector);
                            llOptionALayout.setSelected(false);
                            llOptionBLayout.setSelected(false);
                            llOptionDLayout.setSelected(false);
                            llOptionELayout.setSelected(false);
                            tvOptionCStatus.setText(status);
                            tvOptionCStatus.setVisibility(View.VISIBLE);
                        }
                        if (strcheckanswer.contains("D")) {
                            llOptionDLayout.setBackgroundResource(border);
                            tvOptionD.setTypeface(pickOptionTypeface(question.getOptionD()));
                            tvOptionD.setTextColor(selectedColor);
                            tvOptionDLabel.setTypeface(latoBlack);
                            tvOptionDLabel.setTextColor(selectedColor);
                            llOptionDLayout.setSelected(true);
                            llOptionALayout.setBackgroundResource(blue_bg_selector);
                            llOptionBLayout.setBackgroundResource(blue_bg_selector);
                            llOptionCLayout.setBackgroundResource(blue_bg_selector);
                            llOptionELayout.setBackgroundResource(blue_bg_selector);
                            llOptionALayout.setSelected(false);
                            llOptionBLayout.setSelected(false);
                            llOptionCLayout.setSelected(false);
                            llOptionELayout.setSelected(false);
                            tvOptionDStatus.setText(status);
                            tvOptionDStatus.setVisibility(View.VISIBLE);
                        }
                        if (strcheckanswer.contains("E")) {
                            llOptionELayout.setBackgroundResource(border);
                            tvOptionE.setTypeface(pickOptionTypeface(question.getOptionE()));
                            tvOptionE.setTextColor(selectedColor);
                            tvOptionELabel.setTypeface(latoBlack);
                            tvOptionELabel.setTextColor(selectedColor);
                            llOptionELayout.setSelected(true);
                            llOptionALayout.setBackgroundResource(blue_bg_selector);
                            llOptionBLayout.setBackgroundResource(blue_bg_selector);
                            llOptionCLayout.setBackgroundResource(blue_bg_selector);
                            llOptionDLayout.setBackgroundResource(blue_bg_selector);
                            llOptionALayout.setSelected(false);
                            llOptionBLayout.setSelected(false);
                            llOptionCLayout.setSelected(false);
                            llOptionDLayout.setSelected(false);
                            tvOptionEStatus.setText(status);
                            tvOptionEStatus.setVisibility(View.VISIBLE);
                        }

                        if (showCorrect) {
                            int correctBorder = DrawableResources.green_border;
                            String correct = question.getCorrectAnswer();
                            if (correct.contains("A") || correct.contains("a")) {
                                llOptionALayout.setBackgroundResource(correctBorder);
                                tvOptionA.setTypeface(pickOptionTypeface(question.getOptionA()));
                                tvOptionA.setTextColor(color);
                                tvOptionALabel.setTypeface(latoBlack);
                                tvOptionALabel.setTextColor(color);
                                llOptionALayout.setSelected(true);
                                tvOptionAStatus.setText(StringResources.correct_answer_without_emoji);
                                tvOptionAStatus.setVisibility(View.VISIBLE);
                            }
                            if (correct.contains("B") || correct.contains("b")) {
                                llOptionBLayout.setBackgroundResource(correctBorder);
                                tvOptionB.setTypeface(pickOptionTypeface(question.getOptionB()));
                                tvOptionB.setTextColor(color);
                                tvOptionBLabel.setTypeface(latoBlack);
                                tvOptionBLabel.setTextColor(color);
                                llOptionBLayout.setSelected(true);
                                tvOptionBStatus.setText(StringResources.correct_answer_without_emoji);
                                tvOptionBStatus.setVisibility(View.VISIBLE);
                            }
                            if (correct.contains("C") || correct.contains("c")) {
                                llOptionCLayout.setBackgroundResource(correctBorder);
                                tvOptionC.setTypeface(pickOptionTypeface(question.getOptionC()));
                                tvOptionC.setTextColor(color);
                                tvOptionCLabel.setTypeface(latoBlack);
                                tvOptionCLabel.setTextColor(color);
                                llOptionCLayout.setSelected(true);
                                tvOptionCStatus.setText(StringResources.correct_answer_without_emoji);
                                tvOptionCStatus.setVisibility(View.VISIBLE);
                            }
                            if (correct.contains("D") || correct.contains("d")) {
                                llOptionDLayout.setBackgroundResource(correctBorder);
                                tvOptionD.setTypeface(pickOptionTypeface(question.getOptionD()));
                                tvOptionD.setTextColor(color);
                                tvOptionDLabel.setTypeface(latoBlack);
                                tvOptionDLabel.setTextColor(color);
                                llOptionDLayout.setSelected(true);
                                tvOptionDStatus.setText(StringResources.correct_answer_without_emoji);
                                tvOptionDStatus.setVisibility(View.VISIBLE);
                            }
                            if (correct.contains("E") || correct.contains("e")) {
                                llOptionELayout.setBackgroundResource(correctBorder);
                                tvOptionE.setTypeface(pickOptionTypeface(question.getOptionE()));
                                tvOptionE.setTextColor(color);
                                tvOptionELabel.setTypeface(latoBlack);
                                tvOptionELabel.setTextColor(color);
                                llOptionELayout.setSelected(true);
                                tvOptionEStatus.setText(StringResources.correct_answer_without_emoji);
                                tvOptionEStatus.setVisibility(View.VISIBLE);
                            }
                        }
                        llOptionALayout.setOnClickListener(null);
                        llOptionBLayout.setOnClickListener(null);
                        llOptionCLayout.setOnClickListener(null);
                        llOptionDLayout.setOnClickListener(null);
                        llOptionELayout.setOnClickListener(null);
                        break;
                    }
                    // A wrong multi-choice answer here only colours the chosen rows red. The
                    // correct rows stay unmarked and nothing is added to the retry map.
                    case 2: {
                        int border;
                        int status;
                        if (strcheckanswer.equalsIgnoreCase(question.getCorrectAnswer())) {
                            question.setScore(Double.parseDouble(question.getPositiveMarks()));
                            border = DrawableResources.green_border;
                            status = StringResources.correct_answer_emoji;
                            if (question.getAttemptStatus() != 5 && question.getAttemptStatus() != 55) {
                                question.setAttemptStatus(5);
                            }
                        } else {
                            question.setScore(0.0d - Double.parseDouble(question.getNegativeMarks()));
                            border = DrawableResources.button_rounded_corner_red;
                            status = StringResources.your_answer_emoji;
                            if (question.getAttemptStatus() != 5 && question.getAttemptStatus() != 55) {
                                question.setAttemptStatus(55);
                            }
                            color = redColor;
                        }
                        if (strcheckanswer.contains("A") || strcheckanswer.contains("a")) {
                            llOptionALayout.setBackgroundResource(border);
                            tvOptionA.setTypeface(pickOptionTypeface(question.getOptionA()));
                            tvOptionA.setTextColor(color);
                            tvOptionALabel.setTypeface(latoBlack);
                            tvOptionALabel.setTextColor(color);
                            llOptionALayout.setSelected(true);
                            tvOptionAStatus.setText(status);
                            tvOptionAStatus.setVisibility(View.VISIBLE);
                        }
                        if (strcheckanswer.contains("B") || strcheckanswer.contains("b")) {
                            llOptionBLayout.setBackgroundResource(border);
                            tvOptionB.setTypeface(pickOptionTypeface(question.getOptionB()));
                            tvOptionB.setTextColor(color);
                            tvOptionBLabel.setTypeface(latoBlack);
                            tvOptionBLabel.setTextColor(color);
                            llOptionBLayout.setSelected(true);
                            tvOptionBStatus.setText(status);
                            tvOptionBStatus.setVisibility(View.VISIBLE);
                        }
                        if (strcheckanswer.contains("C") || strcheckanswer.contains("c")) {
                            llOptionCLayout.setBackgroundResource(border);
                            tvOptionC.setTypeface(pickOptionTypeface(question.getOptionC()));
                            tvOptionC.setTextColor(color);
                            tvOptionCLabel.setTypeface(latoBlack);
                            tvOptionCLabel.setTextColor(color);
                            llOptionCLayout.setSelected(true);
                            tvOptionCStatus.setText(status);
                            tvOptionCStatus.setVisibility(View.VISIBLE);
                        }
                        if (strcheckanswer.contains("D") || strcheckanswer.contains("d")) {
                            llOptionDLayout.setBackgroundResource(border);
                            tvOptionD.setTypeface(pickOptionTypeface(question.getOptionD()));
                            tvOptionD.setTextColor(color);
                            tvOptionDLabel.setTypeface(latoBlack);
                            tvOptionDLabel.setTextColor(color);
                            llOptionDLayout.setSelected(true);
                            tvOptionDStatus.setText(status);
                            tvOptionDStatus.setVisibility(View.VISIBLE);
                        }
                        if (strcheckanswer.contains("E") || strcheckanswer.contains("e")) {
                            llOptionELayout.setBackgroundResource(border);
                            tvOptionE.setTypeface(pickOptionTypeface(question.getOptionE()));
                            tvOptionE.setTextColor(color);
                            tvOptionELabel.setTypeface(latoBlack);
                            tvOptionELabel.setTextColor(color);
                            llOptionELayout.setSelected(true);
                            tvOptionEStatus.setText(status);
                            tvOptionEStatus.setVisibility(View.VISIBLE);
                        }
                        llOptionALayout.setOnClickListener(null);
                        llOptionBLayout.setOnClickListener(null);
                        llOptionCLayout.setOnClickListener(null);
                        llOptionDLayout.setOnClickListener(null);
                        llOptionELayout.setOnClickListener(null);
                        break;
                    }
                    case 3: {
                        int border;
                        if (strcheckanswer.equalsIgnoreCase(question.getCorrectAnswer())) {
                            question.setScore(Double.parseDouble(question.getPositiveMarks()));
                            if (question.getAttemptStatus() != 5 && question.getAttemptStatus() != 55) {
                                question.setAttemptStatus(5);
                            }
                            border = DrawableResources.green_border;
                        } else {
                            question.setScore(0.0d - Double.parseDouble(question.getNegativeMarks()));
                            border = DrawableResources.button_rounded_corner_red;
                            if (question.getAttemptStatus() != 5 && question.getAttemptStatus() != 55) {
                                question.setAttemptStatus(55);
                            }
                        }
                        etAnswer.setBackgroundResource(border);
                        etAnswer.setEnabled(false);
                        etAnswer.setFocusable(false);
                        break;
                    }
                    case 4: {
                        double dQuestionValue = CommonUtil.Companion.isNumeric(question.getCorrectAnswer()) ? Double.parseDouble(question.getCorrectAnswer()) : 0.0d;
                        int border;
                        if ((CommonUtil.Companion.isNumeric(strcheckanswer) ? Double.parseDouble(strcheckanswer) : 0.0d) == dQuestionValue) {
                            question.setScore(Double.parseDouble(question.getPositiveMarks()));
                            if (question.getAttemptStatus() != 5 && question.getAttemptStatus() != 55) {
                                question.setAttemptStatus(5);
                            }
                            border = DrawableResources.green_border;
                        } else {
                            question.setScore(0.0d - Double.parseDouble(question.getNegativeMarks()));
                            border = DrawableResources.button_rounded_corner_red;
                            if (question.getAttemptStatus() != 5 && question.getAttemptStatus() != 55) {
                                question.setAttemptStatus(55);
                            }
                        }
                        etAnswer.setBackgroundResource(border);
                        etAnswer.setEnabled(false);
                        etAnswer.setFocusable(false);
                        break;
                    }
                    case 5: {
                        // Same "min,max" rule as the check handler. String.split always returns at
                        // least one element, so index 0 is present.
                        String[] rangeBounds = question.getCorrectAnswer().split(",");
                        double rangeMin = CommonUtil.Companion.isNumeric(rangeBounds[0]) ? Double.parseDouble(rangeBounds[0]) : 0.0d;
                        double rangeMax = rangeBounds.length > 1 && CommonUtil.Companion.isNumeric(rangeBounds[1]) ? Double.parseDouble(rangeBounds[1]) : 0.0d;
                        double answerValue;
                        if (CommonUtil.Companion.isNumeric(strcheckanswer)) {
                            answerValue = Double.parseDouble(strcheckanswer);
                        } else {
                            answerValue = 0.0d;
                        }
                        int border;
                        if (rangeMin <= answerValue && rangeMax >= answerValue) {
                            question.setScore(Double.parseDouble(question.getPositiveMarks()));
                            if (question.getAttemptStatus() != 5 && question.getAttemptStatus() != 55) {
                                question.setAttemptStatus(5);
                            }
                            border = DrawableResources.green_border;
                        } else {
                            question.setScore(0.0d - Double.parseDouble(question.getNegativeMarks()));
                            border = DrawableResources.button_rounded_corner_red;
                            if (question.getAttemptStatus() != 5 && question.getAttemptStatus() != 55) {
                                question.setAttemptStatus(55);
                            }
                        }
                        etAnswer.setBackgroundResource(border);
                        etAnswer.setEnabled(false);
                        etAnswer.setFocusable(false);
                        break;
                    }
                }

                // Same solution display as the check handler. The delayed scroll here is done by
                // ScrollToSolutionRunnable after 600 ms.
                if (!TextUtils.isEmpty(question.getSolution())) {
                    llSolution.setVisibility(View.VISIBLE);
                    String solution = question.getSolution().replace("<img ", "<img style=\"max-width: 100%\" ").replaceAll("\"", "\"");
                    if (wvSolution != null) {
                        buildHtmlPage(solution, true);
                        wvSolution.loadDataWithBaseURL("", buildHtmlPage(solution, true), "text/html; charset=utf-8", "UTF-8", "");
                        wvSolution.setVisibility(View.VISIBLE);
                        tvReportQues.setVisibility(View.VISIBLE);
                        handler.postDelayed(new ScrollToSolutionRunnable(scrollView), 600L);
                    } else {
                        tvSolution.setText(CommonUtil.Companion.fromHtml(solution));
                        tvSolution.setVisibility(View.VISIBLE);
                    }
                } else {
                    llSolution.setVisibility(View.GONE);
                }
                if (hideNavigation) {
                    tvReportQues.setVisibility(View.VISIBLE);
                }
                if (showDifficultyLevel && question.getDifficultyLevel() != 0) {
                    tvDifficultyLevel.setVisibility(View.VISIBLE);
                    tvDifficultyLevel.setText(CommonUtil.Companion.getDifficultyText(question.getDifficultyLevel()));
                    switch (question.getDifficultyLevel()) {
                        case 1:
                            tvDifficultyLevel.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableResources.ic_level_easy, 0, 0, 0);
                            break;
                        case 2:
                            tvDifficultyLevel.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableResources.ic_level_medium, 0, 0, 0);
                            break;
                        case 3:
                            tvDifficultyLevel.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableResources.ic_level_hard, 0, 0, 0);
                            break;
                    }
                } else {
                    tvDifficultyLevel.setVisibility(View.GONE);
                }
            }
        } else {
            // With no user answer, a saved answer other than "n" restores the selection the same
            // way. For types 3 to 5 it also fills and locks the text box.
            if (!TextUtils.isEmpty(question.getSavedAnswer())) {
                String savedAnswer = question.getSavedAnswer();
                if (savedAnswer != null && !savedAnswer.equalsIgnoreCase("n")) {
                    if (savedAnswer.contains("A") || savedAnswer.contains("a")) {
                        tvOptionA.setTypeface(pickOptionTypeface(question.getOptionA()));
                        tvOptionALabel.setTypeface(latoBlack);
                        tvOptionALabel.setTextColor(ContextCompat.getColor(activity, ColorResources.pure_black));
                        llOptionALayout.setSelected(true);
                    }
                    if (savedAnswer.contains("B") || savedAnswer.contains("b")) {
                        tvOptionB.setTypeface(pickOptionTypeface(question.getOptionB()));
                        tvOptionBLabel.setTypeface(latoBlack);
                        tvOptionBLabel.setTextColor(ContextCompat.getColor(activity, ColorResources.pure_black));
                        llOptionBLayout.setSelected(true);
                    }
                    if (savedAnswer.contains("C") || savedAnswer.contains("c")) {
                        tvOptionC.setTypeface(pickOptionTypeface(question.getOptionC()));
                        tvOptionCLabel.setTypeface(latoBlack);
                        tvOptionCLabel.setTextColor(ContextCompat.getColor(activity, ColorResources.pure_black));
                        llOptionCLayout.setSelected(true);
                    }
                    if (savedAnswer.contains("D") || savedAnswer.contains("d")) {
                        tvOptionD.setTypeface(pickOptionTypeface(question.getOptionD()));
                        tvOptionDLabel.setTypeface(latoBlack);
                        tvOptionDLabel.setTextColor(ContextCompat.getColor(activity, ColorResources.pure_black));
                        llOptionDLayout.setSelected(true);
                    }
                    if (savedAnswer.contains("E") || savedAnswer.contains("e")) {
                        tvOptionE.setTypeface(pickOptionTypeface(question.getOptionE()));
                        tvOptionELabel.setTypeface(latoBlack);
                        tvOptionELabel.setTextColor(ContextCompat.getColor(activity, ColorResources.pure_black));
                        llOptionELayout.setSelected(true);
                    }

                    if (!savedAnswer.trim().isEmpty() && questionType[0] >= 3) {
                        etAnswer.setText(savedAnswer);
                        etAnswer.setSelection(savedAnswer.length());
                        etAnswer.setEnabled(false);
                        etAnswer.setFocusable(false);
                    }
                }
                // For a single-choice question in difficulty mode, runs the check handler just as
                // a tap would.
                if (singleTestType && showDifficultyLevel) {
                    btnCheck.performClick();
                }
            }
        }
        // Writes the same Question object back into its slot in the shared list.
        questions.set(position, question);

        // Outside difficulty and review mode the page uses the one-time test layout: no check
        // button and no practice buttons.
        if (!showDifficultyLevel && !reviewMode) {
            btnCheck.setVisibility(View.GONE);
            llPracticeButtonLayout.setVisibility(View.GONE);
            llOneTimeButtonLayout.setVisibility(View.VISIBLE);
        } else {
            cvDiscuss.setVisibility(View.GONE);
            // In these modes single choice has no check button; the other types keep it visible.
            if (singleTestType) {
                btnCheck.setVisibility(View.GONE);
            } else {
                btnCheck.setVisibility(View.VISIBLE);
            }

            // A one-character correct answer is lowercased for display, so "C" shows as "c".
            // Longer answers show unchanged.
            if (!TextUtils.isEmpty(question.getCorrectAnswer()) && question.getCorrectAnswer().length() == 1) {
                tvCorrectAnswer.setText(question.getCorrectAnswer().toLowerCase());
            } else {
                tvCorrectAnswer.setText(question.getCorrectAnswer());
            }

            // Once a user answer exists, the practice buttons replace the one-time ones.
            if (!TextUtils.isEmpty(question.getUserAnswer())) {
                llPracticeButtonLayout.setVisibility(View.VISIBLE);
                llOneTimeButtonLayout.setVisibility(View.GONE);
            } else {
                llPracticeButtonLayout.setVisibility(View.GONE);
                llOneTimeButtonLayout.setVisibility(View.VISIBLE);
            }
        }

        if (!hideNavigation) {
            // The submit card appears only on the last page, with navigation shown, and outside
            // difficulty mode unless showSubmit is set. With 10 questions it shows at position 9.
            // The view event is logged each time that page is built.
            if (position == getCount() - 1 && (!showDifficultyLevel || showSubmit)) {
                cvSubmit.setVisibility(View.VISIBLE);
                analytics.logEvent("TestScr_submit_btn_view", null);
                cvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Vibrates for 70 ms before logging the click and notifying the host.
                        Vibrator neo = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
                        neo.vibrate(70L);
                        analytics.logEvent("TestScr_submit_btn_click", null);
                        if (listener != null) listener.onSubmit();
                    }
                });
            } else {
                cvSubmit.setVisibility(View.GONE);
            }
        } else {
            cvSubmit.setVisibility(View.GONE);
        }
        // PagerAdapter requires the page to be added to the container here. The returned object is
        // what isViewFromObject later compares against.
        container.addView(itemView);
        return itemView;
    }

    /**
     * Wraps the body in a page that forces the text colour and the background. The background is
     * the screen colour for questions and the card colour for options and solutions, each padded to
     * six hex digits. The trailing replace pads a "#0;" in the body, which becomes "#000;".
     */
    public final String buildHtmlPage(String body, boolean isQuestion) {
        // The 16777215 mask (0xFFFFFF) drops the alpha byte before %06x formatting, so opaque
        // white prints as ffffff and opaque black as 000000.
        return ("<html><style type=\"text/css\">@font-face {\n    font-family: MyFont;\n    src: url(\"file:///android_asset/fonts/lato_regular.ttf\")\n} p {\nbackground-color: #" + String.format("%06x", ContextCompat.getColor(activity, isQuestion ? ColorResources.screen_bg_white : ColorResources.course_card) & 16777215) + " !important;} * ,body {color: #" + String.format("%06x", ContextCompat.getColor(activity, ColorResources.pure_black) & 16777215) + " !important; background-color: #" + String.format("%06x", ContextCompat.getColor(activity, isQuestion ? ColorResources.screen_bg_white : ColorResources.course_card) & 16777215) + " !important;},li span { color:#" + String.format("%06x", ContextCompat.getColor(activity, ColorResources.pure_black) & 16777215) + " !important; } </style><body>" + body + "</body></html>")
                .replace("#0;", "#000;");
    }

    /**
     * Bold face for graded or restored option text. Returns Roboto Bold when the option contains
     * <sub>, and Lato Bold otherwise, including for null or empty text.
     */
    public final Typeface pickOptionTypeface(String text) {
        if (!TextUtils.isEmpty(text) && text.contains("<sub>"))
            return robotoBold;
        return latoBold;
    }

    /**
     * A null list counts as zero pages.
     */
    @Override
    public final int getCount() {
        ArrayList<Question> list = questions;
        return (list == null) ? 0 : list.size();
    }

    /**
     * Returning POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged. A flag
     * such as reviewing therefore takes effect on the next rebuild.
     */
    @Override
    public final int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    /**
     * The key returned by instantiateItem is the page view itself, so an identity comparison is
     * enough.
     */
    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return (view == object);
    }

    public final boolean isCalculatorEnabled() {
        return calculatorEnabled;
    }

    /**
     * Host callbacks. In this adapter onAnswered follows each grading and the reviewing reveal,
     * and onSubmit follows a tap on the submit card.
     */
    public interface QuizListener {
        void onIndexSelected(int position);

        void onSubmit();

        void onAnswered();

        void onReviewToggled(boolean state);

        void onReset();
    }
}
