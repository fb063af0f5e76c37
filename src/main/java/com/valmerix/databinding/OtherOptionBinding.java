/*
 * Collects the views of one inflated layout into final fields so callers use them directly:
 * forty-five lookups, seven of which wrap a sub-layout in its own binding. inflate builds the view
 * tree from the layout id in LayoutRes.other_option and passes its root to bind. bind resolves
 * each id in a fixed order, stops at the first one that is missing and throws a
 * NullPointerException naming it, so every returned instance has all fields filled. Ids come from
 * both R.id and ViewIds; both are stored in the same int id and looked up the same way.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;

public final class OtherOptionBinding implements ViewBinding {
  /**
   * The root passed to bind, kept so getRoot can return it; it is the same view the child lookups
   * searched from.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCollapse;

  @NonNull
  public final TextView tvEnroll;

  @NonNull
  public final TextView tvSubscribe;

  @NonNull
  public final TextView tvPerMonth;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final ImageView ivUserImage;

  @NonNull
  public final TextView tvViews;

  @NonNull
  public final TextView tvLikes;

  @NonNull
  public final LinearLayout llAddToCal;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llReport;

  @NonNull
  public final LinearLayout llSaveToList;

  @NonNull
  public final LinearLayout llRemoveFromList;

  @NonNull
  public final LinearLayout llWhatsApp;

  @NonNull
  public final LinearLayout llFacebook;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llReferralDemo;

  @NonNull
  public final TextView tvReferEarn;

  @NonNull
  public final LinearLayout llReferEarn;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as RecyclerView, so the view under R.id.rvUpNext must be one, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final RecyclerView rvUpNext;

  @NonNull
  public final TextView tvViewAll;

  @NonNull
  public final TextView tvUpNextTitle;

  @NonNull
  public final TextView tvRate;

  /**
   * Held as a plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View viewOptionsBg;

  @NonNull
  public final ImageView ivSwipeHint;

  /**
   * Not a view but the binding built from the view under R.id.layoutRating; its own fields reach
   * the children of that sub-tree.
   */
  @NonNull
  public final DocRatingLayoutBinding layoutRating;

  @NonNull
  public final PlayStoreRateBinding playStoreRate;

  @NonNull
  public final ImageView bookmarkIcon;

  @NonNull
  public final TextView bookmarkText;

  @NonNull
  public final View btnOptions;

  @NonNull
  public final TextView pmonthPriceText;

  @NonNull
  public final LinearLayout premiumPriceLayout;

  @NonNull
  public final LinearLayout reportLayout;

  @NonNull
  public final ImageView saveIcon;

  @NonNull
  public final TextView saveText;

  @NonNull
  public final ImageView saveVideoIcon;

  /**
   * Like layoutRating, a nested binding over the view found under this id.
   */
  @NonNull
  public final DocInputLayoutBinding inputLayout;

  @NonNull
  public final DocBannerContainerBinding bannerContainer;

  @NonNull
  public final DocOtherOptionsLayoutBinding otherOptionsLayout;

  @NonNull
  public final DocLayoutOverlayBinding layoutOverlay;

  @NonNull
  public final View viewMore;

  @NonNull
  public final LinearLayout optionsBottomLayout;

  @NonNull
  public final DocMoreOptionsBinding layoutMoreOptions;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every parameter
   * in declaration order.
   */
  private OtherOptionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCollapse, @NonNull TextView tvEnroll, @NonNull TextView tvSubscribe, @NonNull TextView tvPerMonth, @NonNull LinearLayout llUser, @NonNull TextView tvUserName, @NonNull ImageView ivUserImage, @NonNull TextView tvViews, @NonNull TextView tvLikes, @NonNull LinearLayout llAddToCal, @NonNull LinearLayout llShare, @NonNull LinearLayout llReport, @NonNull LinearLayout llSaveToList, @NonNull LinearLayout llRemoveFromList, @NonNull LinearLayout llWhatsApp, @NonNull LinearLayout llFacebook, @NonNull LinearLayout llMore, @NonNull LinearLayout llReferralDemo, @NonNull TextView tvReferEarn, @NonNull LinearLayout llReferEarn, @NonNull ImageView ivClose, @NonNull RecyclerView rvUpNext, @NonNull TextView tvViewAll, @NonNull TextView tvUpNextTitle, @NonNull TextView tvRate, @NonNull View viewOptionsBg, @NonNull ImageView ivSwipeHint, @NonNull DocRatingLayoutBinding layoutRating, @NonNull PlayStoreRateBinding playStoreRate, @NonNull ImageView bookmarkIcon, @NonNull TextView bookmarkText, @NonNull View btnOptions, @NonNull TextView pmonthPriceText, @NonNull LinearLayout premiumPriceLayout, @NonNull LinearLayout reportLayout, @NonNull ImageView saveIcon, @NonNull TextView saveText, @NonNull ImageView saveVideoIcon, @NonNull DocInputLayoutBinding inputLayout, @NonNull DocBannerContainerBinding bannerContainer, @NonNull DocOtherOptionsLayoutBinding otherOptionsLayout, @NonNull DocLayoutOverlayBinding layoutOverlay, @NonNull View viewMore, @NonNull LinearLayout optionsBottomLayout, @NonNull DocMoreOptionsBinding layoutMoreOptions) {
    this.rootView = rootView;
    this.ivCollapse = ivCollapse;
    this.tvEnroll = tvEnroll;
    this.tvSubscribe = tvSubscribe;
    this.tvPerMonth = tvPerMonth;
    this.llUser = llUser;
    this.tvUserName = tvUserName;
    this.ivUserImage = ivUserImage;
    this.tvViews = tvViews;
    this.tvLikes = tvLikes;
    this.llAddToCal = llAddToCal;
    this.llShare = llShare;
    this.llReport = llReport;
    this.llSaveToList = llSaveToList;
    this.llRemoveFromList = llRemoveFromList;
    this.llWhatsApp = llWhatsApp;
    this.llFacebook = llFacebook;
    this.llMore = llMore;
    this.llReferralDemo = llReferralDemo;
    this.tvReferEarn = tvReferEarn;
    this.llReferEarn = llReferEarn;
    this.ivClose = ivClose;
    this.rvUpNext = rvUpNext;
    this.tvViewAll = tvViewAll;
    this.tvUpNextTitle = tvUpNextTitle;
    this.tvRate = tvRate;
    this.viewOptionsBg = viewOptionsBg;
    this.ivSwipeHint = ivSwipeHint;
    this.layoutRating = layoutRating;
    this.playStoreRate = playStoreRate;
    this.bookmarkIcon = bookmarkIcon;
    this.bookmarkText = bookmarkText;
    this.btnOptions = btnOptions;
    this.pmonthPriceText = pmonthPriceText;
    this.premiumPriceLayout = premiumPriceLayout;
    this.reportLayout = reportLayout;
    this.saveIcon = saveIcon;
    this.saveText = saveText;
    this.saveVideoIcon = saveVideoIcon;
    this.inputLayout = inputLayout;
    this.bannerContainer = bannerContainer;
    this.otherOptionsLayout = otherOptionsLayout;
    this.layoutOverlay = layoutOverlay;
    this.viewMore = viewMore;
    this.optionsBottomLayout = optionsBottomLayout;
    this.layoutMoreOptions = layoutMoreOptions;
  }

  /**
   * Returns the same LinearLayout instance that was given to bind; after inflate, that is the root
   * of the inflated tree, not the parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent; with a null parent, LayoutInflater does not apply the root element's
   * layout_ attributes, so the caller supplies layout params when adding the root somewhere.
   */
  @NonNull
  public static OtherOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so the addView branch cannot run.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because addView is then
   * called on it. Passing parent to inflate lets the root get layout params from it even when the
   * root is not attached.
   */
  @NonNull
  public static OtherOptionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true, inflate would return parent rather than the
    // new root, and bind would then search from the wrong view.
    View root = inflater.inflate(LayoutRes.other_option, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps root as the value passed to bind below.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every field from rootView in the order the lookups appear and returns a fully
   * populated binding; the first absent id ends the search and is reported by name in a
   * NullPointerException. rootView must be a LinearLayout, because the final constructor call
   * casts it.
   */
  @NonNull
  public static OtherOptionBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: break missingId jumps to the statements after the block and skips the return,
    // while id still holds the id whose lookup failed. The label shares its name with the String
    // declared later; Java allows this because labels live in a separate namespace.
    missingId: {
      // id is written before each lookup, never after, so the failing id is the one left in it on
      // break.
      id = ViewIds.ivCollapse;
      // A view of a different class under an id fails at this assignment with ClassCastException,
      // because findChildViewById is generic and the cast happens where the result is stored.
      ImageView ivCollapse = ViewBindings.findChildViewById(rootView, id);
      if (ivCollapse == null) {
        break missingId;
      }

      id = ViewIds.tvEnroll;
      TextView tvEnroll = ViewBindings.findChildViewById(rootView, id);
      if (tvEnroll == null) {
        break missingId;
      }

      // Ids switch between R.id and ViewIds from one lookup to the next; both are passed to
      // findChildViewById in the same way.
      id = R.id.tvSubscribe;
      TextView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribe == null) {
        break missingId;
      }

      id = R.id.tvPerMonth;
      TextView tvPerMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvPerMonth == null) {
        break missingId;
      }

      id = ViewIds.llUser;
      LinearLayout llUser = ViewBindings.findChildViewById(rootView, id);
      if (llUser == null) {
        break missingId;
      }

      id = ViewIds.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = ViewIds.ivUserImage;
      ImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = ViewIds.tvViews;
      TextView tvViews = ViewBindings.findChildViewById(rootView, id);
      if (tvViews == null) {
        break missingId;
      }

      id = R.id.tvLikes;
      TextView tvLikes = ViewBindings.findChildViewById(rootView, id);
      if (tvLikes == null) {
        break missingId;
      }

      id = ViewIds.llAddToCal;
      LinearLayout llAddToCal = ViewBindings.findChildViewById(rootView, id);
      if (llAddToCal == null) {
        break missingId;
      }

      id = ViewIds.llShare;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = ViewIds.llReport;
      LinearLayout llReport = ViewBindings.findChildViewById(rootView, id);
      if (llReport == null) {
        break missingId;
      }

      id = R.id.llSaveToList;
      LinearLayout llSaveToList = ViewBindings.findChildViewById(rootView, id);
      if (llSaveToList == null) {
        break missingId;
      }

      id = R.id.llRemoveFromList;
      LinearLayout llRemoveFromList = ViewBindings.findChildViewById(rootView, id);
      if (llRemoveFromList == null) {
        break missingId;
      }

      id = R.id.llWhatsApp;
      LinearLayout llWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (llWhatsApp == null) {
        break missingId;
      }

      id = R.id.llFacebook;
      LinearLayout llFacebook = ViewBindings.findChildViewById(rootView, id);
      if (llFacebook == null) {
        break missingId;
      }

      id = R.id.llMore;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.llReferralDemo;
      LinearLayout llReferralDemo = ViewBindings.findChildViewById(rootView, id);
      if (llReferralDemo == null) {
        break missingId;
      }

      id = R.id.tvReferEarn;
      TextView tvReferEarn = ViewBindings.findChildViewById(rootView, id);
      if (tvReferEarn == null) {
        break missingId;
      }

      id = R.id.llReferEarn;
      LinearLayout llReferEarn = ViewBindings.findChildViewById(rootView, id);
      if (llReferEarn == null) {
        break missingId;
      }

      id = ViewIds.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Example: if all earlier lookups succeed but nothing has the rvUpNext id, id equals
      // R.id.rvUpNext at the break and the message ends in id/rvUpNext. tvViewAll, the nested
      // bindings and everything after are never looked up.
      id = R.id.rvUpNext;
      RecyclerView rvUpNext = ViewBindings.findChildViewById(rootView, id);
      if (rvUpNext == null) {
        break missingId;
      }

      id = ViewIds.tvViewAll;
      TextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      id = R.id.tvUpNextTitle;
      TextView tvUpNextTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpNextTitle == null) {
        break missingId;
      }

      id = ViewIds.tvRate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.viewOptionsBg;
      View viewOptionsBg = ViewBindings.findChildViewById(rootView, id);
      if (viewOptionsBg == null) {
        break missingId;
      }

      id = R.id.ivSwipeHint;
      ImageView ivSwipeHint = ViewBindings.findChildViewById(rootView, id);
      if (ivSwipeHint == null) {
        break missingId;
      }

      // Nested layouts take two steps. First the container is found by id and checked for null
      // here, so a missing container is reported under its own id; then it is handed to the
      // sub-binding's bind.
      id = R.id.layoutRating;
      // Kept as a plain View local; the field stores the binding built from it, not this view.
      View layoutRatingView = ViewBindings.findChildViewById(rootView, id);
      if (layoutRatingView == null) {
        break missingId;
      }
      // Whatever DocRatingLayoutBinding.bind throws for its own children leaves this method at
      // once, before playStoreRate and the later lookups run.
      DocRatingLayoutBinding layoutRating = DocRatingLayoutBinding.bind(layoutRatingView);

      id = R.id.playStoreRate;
      View playStoreRateView = ViewBindings.findChildViewById(rootView, id);
      if (playStoreRateView == null) {
        break missingId;
      }
      // Same two-step pattern; it runs only once the rating sub-binding has been built.
      PlayStoreRateBinding playStoreRate = PlayStoreRateBinding.bind(playStoreRateView);

      id = R.id.bookmarkIcon;
      ImageView bookmarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkIcon == null) {
        break missingId;
      }

      id = R.id.bookmarkText;
      TextView bookmarkText = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkText == null) {
        break missingId;
      }

      // Plain View type, so the class of the view under btnOptions does not matter here.
      id = R.id.btnOptions;
      View btnOptions = ViewBindings.findChildViewById(rootView, id);
      if (btnOptions == null) {
        break missingId;
      }

      id = R.id.pmonthPriceText;
      TextView pmonthPriceText = ViewBindings.findChildViewById(rootView, id);
      if (pmonthPriceText == null) {
        break missingId;
      }

      id = R.id.premiumPriceLayout;
      LinearLayout premiumPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (premiumPriceLayout == null) {
        break missingId;
      }

      id = R.id.reportLayout;
      LinearLayout reportLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportLayout == null) {
        break missingId;
      }

      id = R.id.saveIcon;
      ImageView saveIcon = ViewBindings.findChildViewById(rootView, id);
      if (saveIcon == null) {
        break missingId;
      }

      id = R.id.saveText;
      TextView saveText = ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      id = R.id.saveVideoIcon;
      ImageView saveVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (saveVideoIcon == null) {
        break missingId;
      }

      // Same find, check, then bind order as layoutRating.
      id = R.id.inputLayout;
      View inputLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutView == null) {
        break missingId;
      }
      DocInputLayoutBinding inputLayout = DocInputLayoutBinding.bind(inputLayoutView);

      id = R.id.bannerContainer;
      View bannerContainerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainerView == null) {
        break missingId;
      }
      DocBannerContainerBinding bannerContainer = DocBannerContainerBinding.bind(bannerContainerView);

      id = R.id.otherOptionsLayout;
      View otherOptionsLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (otherOptionsLayoutView == null) {
        break missingId;
      }
      DocOtherOptionsLayoutBinding otherOptionsLayout = DocOtherOptionsLayoutBinding.bind(otherOptionsLayoutView);

      id = R.id.layoutOverlay;
      View layoutOverlayView = ViewBindings.findChildViewById(rootView, id);
      if (layoutOverlayView == null) {
        break missingId;
      }
      DocLayoutOverlayBinding layoutOverlay = DocLayoutOverlayBinding.bind(layoutOverlayView);

      id = R.id.viewMore;
      View viewMore = ViewBindings.findChildViewById(rootView, id);
      if (viewMore == null) {
        break missingId;
      }

      // Direct views and nested bindings are interleaved, so moving a lookup changes which missing
      // id is reported first when several are absent.
      id = R.id.optionsBottomLayout;
      LinearLayout optionsBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsBottomLayout == null) {
        break missingId;
      }

      id = R.id.layoutMoreOptions;
      View layoutMoreOptionsView = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoreOptionsView == null) {
        break missingId;
      }
      // Last nested binding; like the six before it, the sub-binding's bind is called only after
      // its container is known to be non-null.
      DocMoreOptionsBinding layoutMoreOptions = DocMoreOptionsBinding.bind(layoutMoreOptionsView);

      // Reached only when every lookup and nested bind has succeeded. The LinearLayout cast still
      // throws ClassCastException if the root is another class, even though all the children were
      // found.
      return new OtherOptionBinding((LinearLayout) rootView, ivCollapse, tvEnroll, tvSubscribe, tvPerMonth, llUser, tvUserName, ivUserImage, tvViews, tvLikes, llAddToCal, llShare, llReport, llSaveToList, llRemoveFromList, llWhatsApp, llFacebook, llMore, llReferralDemo, tvReferEarn, llReferEarn, ivClose, rvUpNext, tvViewAll, tvUpNextTitle, tvRate, viewOptionsBg, ivSwipeHint, layoutRating, playStoreRate, bookmarkIcon, bookmarkText, btnOptions, pmonthPriceText, premiumPriceLayout, reportLayout, saveIcon, saveText, saveVideoIcon, inputLayout, bannerContainer, otherOptionsLayout, layoutOverlay, viewMore, optionsBottomLayout, layoutMoreOptions);
    }
    // getResourceName maps the int id to its package:type/entry name, for example one ending in
    // id/saveText, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is partly built before this throw, because the constructor runs only on the success
    // path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
