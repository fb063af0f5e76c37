/*
 * Holds references to the views of an included sub-layout with a LinearLayout root: timeline and
 * up-next lists, subscription and pricing buttons, contest and referral rows, save controls, and
 * two nested rating bindings. It has no inflate method. ActivityContentDisplayBinding.bind finds
 * the include's root and passes it to bind here, which looks up each child by ID in a fixed order
 * and builds the two nested bindings. Any missing view stops bind and throws a
 * NullPointerException naming that ID, so the private constructor only ever receives non-null
 * views. No adapters, click handlers or text are set on the views in this class.
 */
package com.valmerix.databinding;

import android.widget.ImageView;
import com.valmerix.R;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.ViewIds;

public final class ActivityContentDisplayOtherOptionBinding implements ViewBinding {
  /**
   * The include's root, cast to LinearLayout in bind. getRoot returns it, and every other field is
   * found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llVideoTimeline;

  @NonNull
  public final LinearLayout llTimelineHeader;

  /**
   * Stored with no adapter or layout manager. A RecyclerView needs both before it can show items.
   */
  @NonNull
  public final RecyclerView rvVideoTimeline;

  @NonNull
  public final LinearLayout llViewMore;

  @NonNull
  public final TextView tvViewMore;

  /**
   * A second, independent list under its own ID, with the same setup needs as rvVideoTimeline.
   */
  @NonNull
  public final RecyclerView rvUpNext;

  @NonNull
  public final LinearLayout llAddToCal;

  /**
   * Plain Button reference. Like every other field here, it carries no listener until some other
   * code sets one.
   */
  @NonNull
  public final Button btnSubscribe;

  @NonNull
  public final TextView tvUnlockAllVideos;

  @NonNull
  public final Button btnUnlockAllVideos;

  @NonNull
  public final TextView tvPricePerMonth;

  @NonNull
  public final Button btnBuyPlan;

  @NonNull
  public final LinearLayout llReferEarn;

  @NonNull
  public final LinearLayout llChallengeAll;

  @NonNull
  public final LinearLayout llMoreContests;

  @NonNull
  public final LinearLayout llChallenges;

  @NonNull
  public final LinearLayout llCalendar;

  @NonNull
  public final LinearLayout llRegisterTest;

  @NonNull
  public final LinearLayout llContestHome;

  @NonNull
  public final TextView tvReferEarn;

  @NonNull
  public final Button btnRate;

  @NonNull
  public final Button btnMoreActions;

  @NonNull
  public final LinearLayout llExpand;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final ImageView ivSaveList;

  @NonNull
  public final ImageView ivBookmark;

  @NonNull
  public final TextView tvSaveToMyList;

  /**
   * Nested binding built by PlayStoreRateBinding.bind on the view with R.id.playStoreRate, so its
   * fields point into that sub-tree.
   */
  @NonNull
  public final PlayStoreRateBinding playStoreRate;

  /**
   * Built by OtherOptionRatingBinding.bind on the view with R.id.layoutRating. The field follows
   * the ID's name, not the binding type's name.
   */
  @NonNull
  public final OtherOptionRatingBinding layoutRating;

  @NonNull
  public final LinearLayout layoutPriceNote;

  /**
   * Private. Only bind calls it, once every lookup has succeeded.
   */
  private ActivityContentDisplayOtherOptionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llVideoTimeline, @NonNull LinearLayout llTimelineHeader, @NonNull RecyclerView rvVideoTimeline, @NonNull LinearLayout llViewMore, @NonNull TextView tvViewMore, @NonNull RecyclerView rvUpNext, @NonNull LinearLayout llAddToCal, @NonNull Button btnSubscribe, @NonNull TextView tvUnlockAllVideos, @NonNull Button btnUnlockAllVideos, @NonNull TextView tvPricePerMonth, @NonNull Button btnBuyPlan, @NonNull LinearLayout llReferEarn, @NonNull LinearLayout llChallengeAll, @NonNull LinearLayout llMoreContests, @NonNull LinearLayout llChallenges, @NonNull LinearLayout llCalendar, @NonNull LinearLayout llRegisterTest, @NonNull LinearLayout llContestHome, @NonNull TextView tvReferEarn, @NonNull Button btnRate, @NonNull Button btnMoreActions, @NonNull LinearLayout llExpand, @NonNull TextView tvSave, @NonNull ImageView ivSave, @NonNull ImageView ivSaveList, @NonNull ImageView ivBookmark, @NonNull TextView tvSaveToMyList, @NonNull PlayStoreRateBinding playStoreRate, @NonNull OtherOptionRatingBinding layoutRating, @NonNull LinearLayout layoutPriceNote) {
    this.rootView = rootView;
    this.llVideoTimeline = llVideoTimeline;
    this.llTimelineHeader = llTimelineHeader;
    this.rvVideoTimeline = rvVideoTimeline;
    this.llViewMore = llViewMore;
    this.tvViewMore = tvViewMore;
    this.rvUpNext = rvUpNext;
    this.llAddToCal = llAddToCal;
    this.btnSubscribe = btnSubscribe;
    this.tvUnlockAllVideos = tvUnlockAllVideos;
    this.btnUnlockAllVideos = btnUnlockAllVideos;
    this.tvPricePerMonth = tvPricePerMonth;
    this.btnBuyPlan = btnBuyPlan;
    this.llReferEarn = llReferEarn;
    this.llChallengeAll = llChallengeAll;
    this.llMoreContests = llMoreContests;
    this.llChallenges = llChallenges;
    this.llCalendar = llCalendar;
    this.llRegisterTest = llRegisterTest;
    this.llContestHome = llContestHome;
    this.tvReferEarn = tvReferEarn;
    this.btnRate = btnRate;
    this.btnMoreActions = btnMoreActions;
    this.llExpand = llExpand;
    this.tvSave = tvSave;
    this.ivSave = ivSave;
    this.ivSaveList = ivSaveList;
    this.ivBookmark = ivBookmark;
    this.tvSaveToMyList = tvSaveToMyList;
    this.playStoreRate = playStoreRate;
    this.layoutRating = layoutRating;
    this.layoutPriceNote = layoutPriceNote;
  }

  /**
   * Returns the include's LinearLayout root, the same view that ActivityContentDisplayBinding
   * found under ViewIds.otherOption.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContentDisplayOtherOptionBinding bind(@NonNull View rootView) {
    // Kept outside the label so that, after a break, it still holds the ID of the lookup that
    // failed.
    int id;
    // Any break below skips the return and falls through to the exception code after this block.
    missingId: {
      id = ViewIds.llVideoTimeline;
      // The search covers the children of rootView and their descendants. A view of a different
      // class than the local's type throws ClassCastException at this assignment.
      LinearLayout llVideoTimeline = ViewBindings.findChildViewById(rootView, id);
      if (llVideoTimeline == null) {
        break missingId;
      }

      // IDs come from both R.id and ViewIds. The lookup and the failure message treat the two
      // sources the same way.
      id = R.id.llTimelineHeader;
      LinearLayout llTimelineHeader = ViewBindings.findChildViewById(rootView, id);
      if (llTimelineHeader == null) {
        break missingId;
      }

      id = ViewIds.rvVideoTimeline;
      RecyclerView rvVideoTimeline = ViewBindings.findChildViewById(rootView, id);
      if (rvVideoTimeline == null) {
        break missingId;
      }

      id = ViewIds.llViewMore;
      LinearLayout llViewMore = ViewBindings.findChildViewById(rootView, id);
      if (llViewMore == null) {
        break missingId;
      }

      id = ViewIds.tvViewMore;
      TextView tvViewMore = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMore == null) {
        break missingId;
      }

      id = R.id.rvUpNext;
      RecyclerView rvUpNext = ViewBindings.findChildViewById(rootView, id);
      if (rvUpNext == null) {
        break missingId;
      }

      id = ViewIds.llAddToCal;
      LinearLayout llAddToCal = ViewBindings.findChildViewById(rootView, id);
      if (llAddToCal == null) {
        break missingId;
      }

      id = R.id.btnSubscribe;
      Button btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.tvUnlockAllVideos;
      TextView tvUnlockAllVideos = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockAllVideos == null) {
        break missingId;
      }

      id = R.id.btnUnlockAllVideos;
      Button btnUnlockAllVideos = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlockAllVideos == null) {
        break missingId;
      }

      id = R.id.tvPricePerMonth;
      TextView tvPricePerMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvPricePerMonth == null) {
        break missingId;
      }

      id = R.id.btnBuyPlan;
      Button btnBuyPlan = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyPlan == null) {
        break missingId;
      }

      id = R.id.llReferEarn;
      LinearLayout llReferEarn = ViewBindings.findChildViewById(rootView, id);
      if (llReferEarn == null) {
        break missingId;
      }

      id = R.id.llChallengeAll;
      LinearLayout llChallengeAll = ViewBindings.findChildViewById(rootView, id);
      if (llChallengeAll == null) {
        break missingId;
      }

      id = R.id.llMoreContests;
      LinearLayout llMoreContests = ViewBindings.findChildViewById(rootView, id);
      if (llMoreContests == null) {
        break missingId;
      }

      id = R.id.llChallenges;
      LinearLayout llChallenges = ViewBindings.findChildViewById(rootView, id);
      if (llChallenges == null) {
        break missingId;
      }

      id = R.id.llCalendar;
      LinearLayout llCalendar = ViewBindings.findChildViewById(rootView, id);
      if (llCalendar == null) {
        break missingId;
      }

      id = R.id.llRegisterTest;
      LinearLayout llRegisterTest = ViewBindings.findChildViewById(rootView, id);
      if (llRegisterTest == null) {
        break missingId;
      }

      id = R.id.llContestHome;
      LinearLayout llContestHome = ViewBindings.findChildViewById(rootView, id);
      if (llContestHome == null) {
        break missingId;
      }

      id = R.id.tvReferEarn;
      TextView tvReferEarn = ViewBindings.findChildViewById(rootView, id);
      if (tvReferEarn == null) {
        break missingId;
      }

      id = R.id.btnRate;
      Button btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.btnMoreActions;
      Button btnMoreActions = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreActions == null) {
        break missingId;
      }

      id = R.id.llExpand;
      LinearLayout llExpand = ViewBindings.findChildViewById(rootView, id);
      if (llExpand == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.ivSave;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.ivSaveList;
      ImageView ivSaveList = ViewBindings.findChildViewById(rootView, id);
      if (ivSaveList == null) {
        break missingId;
      }

      id = R.id.ivBookmark;
      ImageView ivBookmark = ViewBindings.findChildViewById(rootView, id);
      if (ivBookmark == null) {
        break missingId;
      }

      id = R.id.tvSaveToMyList;
      TextView tvSaveToMyList = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveToMyList == null) {
        break missingId;
      }

      id = R.id.playStoreRate;
      View playStoreRateView = ViewBindings.findChildViewById(rootView, id);
      if (playStoreRateView == null) {
        break missingId;
      }
      // The nested bind runs right after its root is found. If anything after this fails, the
      // views found so far are dropped along with it.
      PlayStoreRateBinding playStoreRate = PlayStoreRateBinding.bind(playStoreRateView);

      id = R.id.layoutRating;
      View layoutRatingView = ViewBindings.findChildViewById(rootView, id);
      if (layoutRatingView == null) {
        break missingId;
      }
      OtherOptionRatingBinding layoutRating = OtherOptionRatingBinding.bind(layoutRatingView);

      // The last lookup. A missing layoutPriceNote is reported only when every earlier view was
      // present, because the lookups stop at the first gap.
      id = R.id.layoutPriceNote;
      LinearLayout layoutPriceNote = ViewBindings.findChildViewById(rootView, id);
      if (layoutPriceNote == null) {
        break missingId;
      }

      // The cast requires the include's root to be a LinearLayout. If it is not, a
      // ClassCastException is thrown instead of the NullPointerException path.
      return new ActivityContentDisplayOtherOptionBinding((LinearLayout) rootView, llVideoTimeline, llTimelineHeader, rvVideoTimeline, llViewMore, tvViewMore, rvUpNext, llAddToCal, btnSubscribe, tvUnlockAllVideos, btnUnlockAllVideos, tvPricePerMonth, btnBuyPlan, llReferEarn, llChallengeAll, llMoreContests, llChallenges, llCalendar, llRegisterTest, llContestHome, tvReferEarn, btnRate, btnMoreActions, llExpand, tvSave, ivSave, ivSaveList, ivBookmark, tvSaveToMyList, playStoreRate, layoutRating, layoutPriceNote);
    }
    // id is the first missing ID in lookup order. For example, if the first four views exist but
    // tvViewMore does not, the message names ViewIds.tvViewMore's resource in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
