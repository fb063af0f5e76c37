/*
 * Binds the quiz score layout, rooted at a LinearLayout, to several dozen typed fields so the
 * score screen can fill them without lookups. inflate builds the tree from
 * LayoutRes.fragment_quiz_score and passes it to bind, which resolves each id in a fixed order.
 * For an included layout, bind calls that layout's own binding class on the found view and stores
 * the binding instead of the raw view. toolbar and collapsedToolbar share one binding class over
 * two separate included views. The first id that cannot be found aborts binding with a
 * NullPointerException naming it.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.RelativeLayout;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;

public final class FragmentQuizScoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding for the view found under the llScholarship id. Its children are reached only through
   * this object.
   */
  @NonNull
  public final FragmentQuizScoreLlScholarshipBinding llScholarship;

  /**
   * Found with the same ViewIds.placeholder constant that FragmentPartnerBinding uses. Each lookup
   * searches only under its own root view, so the two layouts do not interfere, but they are
   * wrapped by different binding classes.
   */
  @NonNull
  public final FragmentQuizScorePlaceholderBinding placeholder;

  @NonNull
  public final NestedScrollView mScroll;

  @NonNull
  public final ImageView ivWatermark;

  @NonNull
  public final LinearLayout llViewDetailedAnalysis;

  @NonNull
  public final CardView cvAnalysis;

  @NonNull
  public final LlEasyMediumBinding llEasyMedium;

  @NonNull
  public final FragmentQuizScoreLlComparisonBinding llComparison;

  @NonNull
  public final CardView cvChallenge;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final EditText etComment;

  /**
   * Declared as TextView despite its prefix, so the view under this id must be a TextView or one
   * of its subclasses.
   */
  @NonNull
  public final TextView llContinueLearning;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivCourseImage;

  @NonNull
  public final LUpNext1Binding lUpNext1;

  @NonNull
  public final LUpNext2Binding lUpNext2;

  @NonNull
  public final LlNext3Binding llNext3;

  @NonNull
  public final ReattemptTestBinding reattemptTest;

  /**
   * Kept as plain View. bind accepts any view type under this id and checks only that it exists.
   */
  @NonNull
  public final View LLattemptInst;

  @NonNull
  public final RecyclerView rvFriendLeaderBoard;

  @NonNull
  public final RecyclerView rvLeaderBoard;

  @NonNull
  public final TextView tvAnalysis;

  @NonNull
  public final TextView tvShareScore;

  @NonNull
  public final LinearLayout llAttemptAgain;

  @NonNull
  public final CardView cvIncorrectQuestionsTest;

  @NonNull
  public final LinearLayout llLeaderBoard;

  @NonNull
  public final LinearLayout llFriendLeaderBoard;

  @NonNull
  public final View emptySpace;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvViewSolution;

  @NonNull
  public final UnlockAnswersBinding unlockAnswers;

  @NonNull
  public final LLearnEarnBannerBinding lLearnEarnBanner;

  @NonNull
  public final RadioGroup rgRating;

  @NonNull
  public final TextView tvFeedbackTitle;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LlCorrectAnswerBinding llCorrectAnswer;

  @NonNull
  public final LinearLayout llPremiumPrice;

  @NonNull
  public final TextView tvPmonthPrice;

  @NonNull
  public final RatingBinding rating;

  @NonNull
  public final TextView tvAverageTimeTaken;

  @NonNull
  public final TextView tvAverageAccuracy;

  @NonNull
  public final TextView tvAveragePercentage;

  @NonNull
  public final TextView tvSuggestionText;

  @NonNull
  public final ImageView ivSuggestionIcon;

  @NonNull
  public final TextView tvTimeTaken;

  @NonNull
  public final RelativeLayout rlRank;

  @NonNull
  public final RelativeLayout rlPercentile;

  @NonNull
  public final TextView tvSuggestionHeader;

  @NonNull
  public final TextView tvPercentage;

  @NonNull
  public final RelativeLayout rlTimeTaken;

  @NonNull
  public final TextView tvUnattemptedPercentage;

  @NonNull
  public final TextView tvTotalScore;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvPercentile;

  @NonNull
  public final TextView tvIncorrectPercentage;

  @NonNull
  public final TextView tvCorrectPercentage;

  @NonNull
  public final TextView tvAveragePercentile;

  @NonNull
  public final TextView tvAccuracy;

  @NonNull
  public final RelativeLayout rlPercentage;

  @NonNull
  public final RelativeLayout rlAccuracy;

  @NonNull
  public final RecyclerView rvSections;

  @NonNull
  public final LinearLayout highScoreLayout;

  /**
   * toolbar and collapsedToolbar have the same binding type but wrap two distinct included views,
   * so their inner fields refer to different view objects.
   */
  @NonNull
  public final FragmentQuizScoreToolbarBinding toolbar;

  @NonNull
  public final FragmentQuizScoreToolbarBinding collapsedToolbar;

  /**
   * Called from bind below. Many adjacent parameters are TextViews or RelativeLayouts, so a
   * swapped pair would compile and silently bind fields to the wrong views; the argument order in
   * bind must match this list.
   */
  private FragmentQuizScoreBinding(@NonNull LinearLayout rootView, @NonNull FragmentQuizScoreLlScholarshipBinding llScholarship, @NonNull FragmentQuizScorePlaceholderBinding placeholder, @NonNull NestedScrollView mScroll, @NonNull ImageView ivWatermark, @NonNull LinearLayout llViewDetailedAnalysis, @NonNull CardView cvAnalysis, @NonNull LlEasyMediumBinding llEasyMedium, @NonNull FragmentQuizScoreLlComparisonBinding llComparison, @NonNull CardView cvChallenge, @NonNull LinearLayout llFeedback, @NonNull EditText etComment, @NonNull TextView llContinueLearning, @NonNull TextView tvTitle, @NonNull ImageView ivCourseImage, @NonNull LUpNext1Binding lUpNext1, @NonNull LUpNext2Binding lUpNext2, @NonNull LlNext3Binding llNext3, @NonNull ReattemptTestBinding reattemptTest, @NonNull View LLattemptInst, @NonNull RecyclerView rvFriendLeaderBoard, @NonNull RecyclerView rvLeaderBoard, @NonNull TextView tvAnalysis, @NonNull TextView tvShareScore, @NonNull LinearLayout llAttemptAgain, @NonNull CardView cvIncorrectQuestionsTest, @NonNull LinearLayout llLeaderBoard, @NonNull LinearLayout llFriendLeaderBoard, @NonNull View emptySpace, @NonNull TextView tvSubmit, @NonNull TextView tvViewSolution, @NonNull UnlockAnswersBinding unlockAnswers, @NonNull LLearnEarnBannerBinding lLearnEarnBanner, @NonNull RadioGroup rgRating, @NonNull TextView tvFeedbackTitle, @NonNull LinearLayout llComment, @NonNull LlCorrectAnswerBinding llCorrectAnswer, @NonNull LinearLayout llPremiumPrice, @NonNull TextView tvPmonthPrice, @NonNull RatingBinding rating, @NonNull TextView tvAverageTimeTaken, @NonNull TextView tvAverageAccuracy, @NonNull TextView tvAveragePercentage, @NonNull TextView tvSuggestionText, @NonNull ImageView ivSuggestionIcon, @NonNull TextView tvTimeTaken, @NonNull RelativeLayout rlRank, @NonNull RelativeLayout rlPercentile, @NonNull TextView tvSuggestionHeader, @NonNull TextView tvPercentage, @NonNull RelativeLayout rlTimeTaken, @NonNull TextView tvUnattemptedPercentage, @NonNull TextView tvTotalScore, @NonNull TextView tvRank, @NonNull TextView tvPercentile, @NonNull TextView tvIncorrectPercentage, @NonNull TextView tvCorrectPercentage, @NonNull TextView tvAveragePercentile, @NonNull TextView tvAccuracy, @NonNull RelativeLayout rlPercentage, @NonNull RelativeLayout rlAccuracy, @NonNull RecyclerView rvSections, @NonNull LinearLayout highScoreLayout, @NonNull FragmentQuizScoreToolbarBinding toolbar, @NonNull FragmentQuizScoreToolbarBinding collapsedToolbar) {
    this.rootView = rootView;
    this.llScholarship = llScholarship;
    this.placeholder = placeholder;
    this.mScroll = mScroll;
    this.ivWatermark = ivWatermark;
    this.llViewDetailedAnalysis = llViewDetailedAnalysis;
    this.cvAnalysis = cvAnalysis;
    this.llEasyMedium = llEasyMedium;
    this.llComparison = llComparison;
    this.cvChallenge = cvChallenge;
    this.llFeedback = llFeedback;
    this.etComment = etComment;
    this.llContinueLearning = llContinueLearning;
    this.tvTitle = tvTitle;
    this.ivCourseImage = ivCourseImage;
    this.lUpNext1 = lUpNext1;
    this.lUpNext2 = lUpNext2;
    this.llNext3 = llNext3;
    this.reattemptTest = reattemptTest;
    this.LLattemptInst = LLattemptInst;
    this.rvFriendLeaderBoard = rvFriendLeaderBoard;
    this.rvLeaderBoard = rvLeaderBoard;
    this.tvAnalysis = tvAnalysis;
    this.tvShareScore = tvShareScore;
    this.llAttemptAgain = llAttemptAgain;
    this.cvIncorrectQuestionsTest = cvIncorrectQuestionsTest;
    this.llLeaderBoard = llLeaderBoard;
    this.llFriendLeaderBoard = llFriendLeaderBoard;
    this.emptySpace = emptySpace;
    this.tvSubmit = tvSubmit;
    this.tvViewSolution = tvViewSolution;
    this.unlockAnswers = unlockAnswers;
    this.lLearnEarnBanner = lLearnEarnBanner;
    this.rgRating = rgRating;
    this.tvFeedbackTitle = tvFeedbackTitle;
    this.llComment = llComment;
    this.llCorrectAnswer = llCorrectAnswer;
    this.llPremiumPrice = llPremiumPrice;
    this.tvPmonthPrice = tvPmonthPrice;
    this.rating = rating;
    this.tvAverageTimeTaken = tvAverageTimeTaken;
    this.tvAverageAccuracy = tvAverageAccuracy;
    this.tvAveragePercentage = tvAveragePercentage;
    this.tvSuggestionText = tvSuggestionText;
    this.ivSuggestionIcon = ivSuggestionIcon;
    this.tvTimeTaken = tvTimeTaken;
    this.rlRank = rlRank;
    this.rlPercentile = rlPercentile;
    this.tvSuggestionHeader = tvSuggestionHeader;
    this.tvPercentage = tvPercentage;
    this.rlTimeTaken = rlTimeTaken;
    this.tvUnattemptedPercentage = tvUnattemptedPercentage;
    this.tvTotalScore = tvTotalScore;
    this.tvRank = tvRank;
    this.tvPercentile = tvPercentile;
    this.tvIncorrectPercentage = tvIncorrectPercentage;
    this.tvCorrectPercentage = tvCorrectPercentage;
    this.tvAveragePercentile = tvAveragePercentile;
    this.tvAccuracy = tvAccuracy;
    this.rlPercentage = rlPercentage;
    this.rlAccuracy = rlAccuracy;
    this.rvSections = rvSections;
    this.highScoreLayout = highScoreLayout;
    this.toolbar = toolbar;
    this.collapsedToolbar = collapsedToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows ViewBinding's View return type to LinearLayout, which bind enforces with its cast.
    return rootView;
  }

  @NonNull
  public static FragmentQuizScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes get no LayoutParams until the caller adds
    // it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizScoreBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is always the layout root that bind casts.
    // When attachToParent is true, the root is added by hand below.
    View root = inflater.inflate(LayoutRes.fragment_quiz_score, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuizScoreBinding bind(@NonNull View rootView) {
    // Updated before every lookup. After a break out of missingId it still holds the id that
    // failed, which the message then names.
    int id;
    missingId: {
      // Lookup order sets which id is reported when several are missing. Reordering changes only
      // the error text, not the result when all views exist.
      id = ViewIds.llScholarship;
      View llScholarshipView = ViewBindings.findChildViewById(rootView, id);
      if (llScholarshipView == null) {
        break missingId;
      }
      // The nested bind runs before the next outer lookup. An inner failure in the scholarship
      // layout is reported before placeholder or any later id is checked.
      FragmentQuizScoreLlScholarshipBinding llScholarship = FragmentQuizScoreLlScholarshipBinding.bind(llScholarshipView);

      id = ViewIds.placeholder;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }
      // Runs FragmentQuizScorePlaceholderBinding.bind on the found view. Any failure inside it is
      // thrown from that class and is not caught here.
      FragmentQuizScorePlaceholderBinding placeholder = FragmentQuizScorePlaceholderBinding.bind(placeholderView);

      id = ViewIds.mScroll;
      NestedScrollView mScroll = ViewBindings.findChildViewById(rootView, id);
      if (mScroll == null) {
        break missingId;
      }

      id = ViewIds.ivWatermark;
      ImageView ivWatermark = ViewBindings.findChildViewById(rootView, id);
      if (ivWatermark == null) {
        break missingId;
      }

      id = ViewIds.llViewDetailedAnalysis;
      LinearLayout llViewDetailedAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (llViewDetailedAnalysis == null) {
        break missingId;
      }

      id = ViewIds.cvAnalysis;
      CardView cvAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (cvAnalysis == null) {
        break missingId;
      }

      id = ViewIds.llEasyMedium;
      View llEasyMediumView = ViewBindings.findChildViewById(rootView, id);
      if (llEasyMediumView == null) {
        break missingId;
      }
      // Wraps the view found under the llEasyMedium id. Its children are exposed only through this
      // binding object.
      LlEasyMediumBinding llEasyMedium = LlEasyMediumBinding.bind(llEasyMediumView);

      id = ViewIds.llComparison;
      View llComparisonView = ViewBindings.findChildViewById(rootView, id);
      if (llComparisonView == null) {
        break missingId;
      }
      FragmentQuizScoreLlComparisonBinding llComparison = FragmentQuizScoreLlComparisonBinding.bind(llComparisonView);

      id = ViewIds.cvChallenge;
      CardView cvChallenge = ViewBindings.findChildViewById(rootView, id);
      if (cvChallenge == null) {
        break missingId;
      }

      id = ViewIds.llFeedback;
      LinearLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      id = ViewIds.etComment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = ViewIds.llContinueLearning;
      // findChildViewById is generic, so a view found under an id but of another class fails at
      // this assignment with ClassCastException. That failure does not produce the missing-view
      // message.
      TextView llContinueLearning = ViewBindings.findChildViewById(rootView, id);
      if (llContinueLearning == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.ivCourseImage;
      ImageView ivCourseImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseImage == null) {
        break missingId;
      }

      id = ViewIds.lUpNext1;
      View lUpNext1View = ViewBindings.findChildViewById(rootView, id);
      if (lUpNext1View == null) {
        break missingId;
      }
      // lUpNext1, lUpNext2 and llNext3 are each bound right after lookup, in that order. A failure
      // in the first one stops the method before the other two are looked at.
      LUpNext1Binding lUpNext1 = LUpNext1Binding.bind(lUpNext1View);

      id = ViewIds.lUpNext2;
      View lUpNext2View = ViewBindings.findChildViewById(rootView, id);
      if (lUpNext2View == null) {
        break missingId;
      }
      LUpNext2Binding lUpNext2 = LUpNext2Binding.bind(lUpNext2View);

      id = ViewIds.llNext3;
      View llNext3View = ViewBindings.findChildViewById(rootView, id);
      if (llNext3View == null) {
        break missingId;
      }
      LlNext3Binding llNext3 = LlNext3Binding.bind(llNext3View);

      // This id, highScoreLayout and collapsedToolbar come from R.id, while every other lookup
      // here uses a ViewIds constant.
      id = R.id.reattemptTest;
      View reattemptTestView = ViewBindings.findChildViewById(rootView, id);
      if (reattemptTestView == null) {
        break missingId;
      }
      ReattemptTestBinding reattemptTest = ReattemptTestBinding.bind(reattemptTestView);

      id = ViewIds.LLattemptInst;
      // Stored as plain View, so only existence is checked for this id; no particular view type is
      // required.
      View LLattemptInst = ViewBindings.findChildViewById(rootView, id);
      if (LLattemptInst == null) {
        break missingId;
      }

      id = ViewIds.rvFriendLeaderBoard;
      RecyclerView rvFriendLeaderBoard = ViewBindings.findChildViewById(rootView, id);
      if (rvFriendLeaderBoard == null) {
        break missingId;
      }

      id = ViewIds.rvLeaderBoard;
      RecyclerView rvLeaderBoard = ViewBindings.findChildViewById(rootView, id);
      if (rvLeaderBoard == null) {
        break missingId;
      }

      id = ViewIds.tvAnalysis;
      TextView tvAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalysis == null) {
        break missingId;
      }

      id = ViewIds.tvShareScore;
      TextView tvShareScore = ViewBindings.findChildViewById(rootView, id);
      if (tvShareScore == null) {
        break missingId;
      }

      id = ViewIds.llAttemptAgain;
      LinearLayout llAttemptAgain = ViewBindings.findChildViewById(rootView, id);
      if (llAttemptAgain == null) {
        break missingId;
      }

      id = ViewIds.cvIncorrectQuestionsTest;
      CardView cvIncorrectQuestionsTest = ViewBindings.findChildViewById(rootView, id);
      if (cvIncorrectQuestionsTest == null) {
        break missingId;
      }

      id = ViewIds.llLeaderBoard;
      LinearLayout llLeaderBoard = ViewBindings.findChildViewById(rootView, id);
      if (llLeaderBoard == null) {
        break missingId;
      }

      id = ViewIds.llFriendLeaderBoard;
      LinearLayout llFriendLeaderBoard = ViewBindings.findChildViewById(rootView, id);
      if (llFriendLeaderBoard == null) {
        break missingId;
      }

      id = ViewIds.emptySpace;
      View emptySpace = ViewBindings.findChildViewById(rootView, id);
      if (emptySpace == null) {
        break missingId;
      }

      id = ViewIds.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = ViewIds.tvViewSolution;
      TextView tvViewSolution = ViewBindings.findChildViewById(rootView, id);
      if (tvViewSolution == null) {
        break missingId;
      }

      id = ViewIds.unlockAnswers;
      View unlockAnswersView = ViewBindings.findChildViewById(rootView, id);
      if (unlockAnswersView == null) {
        break missingId;
      }
      // unlockAnswers and lLearnEarnBanner are included layouts. Each stores the binding returned
      // by its class's bind, not the raw view found here.
      UnlockAnswersBinding unlockAnswers = UnlockAnswersBinding.bind(unlockAnswersView);

      id = ViewIds.lLearnEarnBanner;
      View lLearnEarnBannerView = ViewBindings.findChildViewById(rootView, id);
      if (lLearnEarnBannerView == null) {
        break missingId;
      }
      LLearnEarnBannerBinding lLearnEarnBanner = LLearnEarnBannerBinding.bind(lLearnEarnBannerView);

      id = ViewIds.rgRating;
      // A RadioGroup is needed here. A different view type under this id fails at the assignment
      // with ClassCastException.
      RadioGroup rgRating = ViewBindings.findChildViewById(rootView, id);
      if (rgRating == null) {
        break missingId;
      }

      id = ViewIds.tvFeedbackTitle;
      TextView tvFeedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackTitle == null) {
        break missingId;
      }

      id = ViewIds.llComment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = ViewIds.llCorrectAnswer;
      View llCorrectAnswerView = ViewBindings.findChildViewById(rootView, id);
      if (llCorrectAnswerView == null) {
        break missingId;
      }
      // Stores the LlCorrectAnswerBinding built from the found view. Its inner views are reached
      // through llCorrectAnswer, not through fields of this class.
      LlCorrectAnswerBinding llCorrectAnswer = LlCorrectAnswerBinding.bind(llCorrectAnswerView);

      id = ViewIds.llPremiumPrice;
      LinearLayout llPremiumPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPremiumPrice == null) {
        break missingId;
      }

      id = ViewIds.tvPmonthPrice;
      TextView tvPmonthPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPmonthPrice == null) {
        break missingId;
      }

      id = ViewIds.rating;
      View ratingView = ViewBindings.findChildViewById(rootView, id);
      if (ratingView == null) {
        break missingId;
      }
      // Any failure inside RatingBinding.bind propagates from this line, before the remaining
      // score and percentage views are checked.
      RatingBinding rating = RatingBinding.bind(ratingView);

      id = ViewIds.tvAverageTimeTaken;
      TextView tvAverageTimeTaken = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageTimeTaken == null) {
        break missingId;
      }

      id = ViewIds.tvAverageAccuracy;
      TextView tvAverageAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageAccuracy == null) {
        break missingId;
      }

      id = ViewIds.tvAveragePercentage;
      TextView tvAveragePercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvAveragePercentage == null) {
        break missingId;
      }

      id = ViewIds.tvSuggestionText;
      TextView tvSuggestionText = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestionText == null) {
        break missingId;
      }

      id = ViewIds.ivSuggestionIcon;
      ImageView ivSuggestionIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSuggestionIcon == null) {
        break missingId;
      }

      id = ViewIds.tvTimeTaken;
      TextView tvTimeTaken = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTaken == null) {
        break missingId;
      }

      // rlRank, rlPercentile, rlTimeTaken, rlPercentage and rlAccuracy must all be
      // RelativeLayouts, or the assignment fails with ClassCastException.
      id = ViewIds.rlRank;
      RelativeLayout rlRank = ViewBindings.findChildViewById(rootView, id);
      if (rlRank == null) {
        break missingId;
      }

      id = ViewIds.rlPercentile;
      RelativeLayout rlPercentile = ViewBindings.findChildViewById(rootView, id);
      if (rlPercentile == null) {
        break missingId;
      }

      id = ViewIds.tvSuggestionHeader;
      TextView tvSuggestionHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestionHeader == null) {
        break missingId;
      }

      id = ViewIds.tvPercentage;
      TextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      id = ViewIds.rlTimeTaken;
      RelativeLayout rlTimeTaken = ViewBindings.findChildViewById(rootView, id);
      if (rlTimeTaken == null) {
        break missingId;
      }

      id = ViewIds.tvUnattemptedPercentage;
      TextView tvUnattemptedPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvUnattemptedPercentage == null) {
        break missingId;
      }

      id = ViewIds.tvTotalScore;
      TextView tvTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalScore == null) {
        break missingId;
      }

      id = ViewIds.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = ViewIds.tvPercentile;
      TextView tvPercentile = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentile == null) {
        break missingId;
      }

      id = ViewIds.tvIncorrectPercentage;
      TextView tvIncorrectPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvIncorrectPercentage == null) {
        break missingId;
      }

      id = ViewIds.tvCorrectPercentage;
      TextView tvCorrectPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectPercentage == null) {
        break missingId;
      }

      id = ViewIds.tvAveragePercentile;
      TextView tvAveragePercentile = ViewBindings.findChildViewById(rootView, id);
      if (tvAveragePercentile == null) {
        break missingId;
      }

      id = ViewIds.tvAccuracy;
      TextView tvAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (tvAccuracy == null) {
        break missingId;
      }

      id = ViewIds.rlPercentage;
      RelativeLayout rlPercentage = ViewBindings.findChildViewById(rootView, id);
      if (rlPercentage == null) {
        break missingId;
      }

      id = ViewIds.rlAccuracy;
      RelativeLayout rlAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (rlAccuracy == null) {
        break missingId;
      }

      id = ViewIds.rvSections;
      RecyclerView rvSections = ViewBindings.findChildViewById(rootView, id);
      if (rvSections == null) {
        break missingId;
      }

      id = R.id.highScoreLayout;
      LinearLayout highScoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (highScoreLayout == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // Binds the view found under ViewIds.toolbar with FragmentQuizScoreToolbarBinding.
      FragmentQuizScoreToolbarBinding toolbar = FragmentQuizScoreToolbarBinding.bind(toolbarView);

      id = R.id.collapsedToolbar;
      View collapsedToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (collapsedToolbarView == null) {
        break missingId;
      }
      // Uses the same binding class as toolbar, but on the separate view found under
      // R.id.collapsedToolbar. The two bindings therefore wrap different view trees.
      FragmentQuizScoreToolbarBinding collapsedToolbar = FragmentQuizScoreToolbarBinding.bind(collapsedToolbarView);

      // Reached only after every lookup and nested bind has succeeded. The cast requires the
      // inflated root to be a LinearLayout.
      return new FragmentQuizScoreBinding((LinearLayout) rootView, llScholarship, placeholder, mScroll, ivWatermark, llViewDetailedAnalysis, cvAnalysis, llEasyMedium, llComparison, cvChallenge, llFeedback, etComment, llContinueLearning, tvTitle, ivCourseImage, lUpNext1, lUpNext2, llNext3, reattemptTest, LLattemptInst, rvFriendLeaderBoard, rvLeaderBoard, tvAnalysis, tvShareScore, llAttemptAgain, cvIncorrectQuestionsTest, llLeaderBoard, llFriendLeaderBoard, emptySpace, tvSubmit, tvViewSolution, unlockAnswers, lLearnEarnBanner, rgRating, tvFeedbackTitle, llComment, llCorrectAnswer, llPremiumPrice, tvPmonthPrice, rating, tvAverageTimeTaken, tvAverageAccuracy, tvAveragePercentage, tvSuggestionText, ivSuggestionIcon, tvTimeTaken, rlRank, rlPercentile, tvSuggestionHeader, tvPercentage, rlTimeTaken, tvUnattemptedPercentage, tvTotalScore, tvRank, tvPercentile, tvIncorrectPercentage, tvCorrectPercentage, tvAveragePercentile, tvAccuracy, rlPercentage, rlAccuracy, rvSections, highScoreLayout, toolbar, collapsedToolbar);
    }
    // For example, suppose every view through rating exists but tvAverageTimeTaken does not. Then
    // id equals ViewIds.tvAverageTimeTaken here, and getResourceName returns its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is "Missing required view with ID: " followed by that name. Throwing means no
    // partially filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
