/*
 * Wraps an already inflated LinearLayout root that holds pagers, tab strips, toolbars, text and
 * image views, a WebView, an animation view and twelve included sub-layouts, and exposes each as a
 * final field. bind is the only factory. It resolves each child by id in one fixed order and wraps
 * every included sub-layout in its own binding class straight after finding it. The binding is
 * constructed only once every lookup has succeeded. The first missing id ends the chain with a
 * NullPointerException naming that id, so a returned binding never has a null field.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.valmerix.ViewIds;

public final class HomeContentBinding implements ViewBinding {
  /**
   * The root passed to bind, kept for getRoot. Every other field is a descendant found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding of the included block at R.id.cardDetails. Its views are reached through this object
   * rather than as fields here.
   */
  @NonNull
  public final CardDetailsBinding cardDetails;

  @NonNull
  public final HomeContentInfinityBannerBinding infinityBanner;

  /**
   * Separate from viewPager below: the two come from different ids, homeViewPager from R.id and
   * viewPager from ViewIds.
   */
  @NonNull
  public final ViewPager homeViewPager;

  @NonNull
  public final TextView connectionStatusText;

  /**
   * Held as plain View. Like the other View-typed fields here, bind accepts any widget class at
   * its id and checks only that it exists.
   */
  @NonNull
  public final View offlineAccessLayout;

  @NonNull
  public final HomeContentProgressLayoutBinding progressLayout;

  @NonNull
  public final OfferBannerBinding offerBanner;

  @NonNull
  public final WhyWaitBannerBinding whyWaitBanner;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View noStreakView;

  @NonNull
  public final View streakView;

  /**
   * Distinct from emoneyText and tvWalletAmount, since each is its own lookup with its own id.
   */
  @NonNull
  public final TextView tvEmoney;

  /**
   * Looked up at ViewIds.tabLayout. tabHeader below is a second TabLayout at R.id.tabHeader.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ImageView ivMoreAnim;

  @NonNull
  public final ImageView ivAnimated;

  @NonNull
  public final View homeTabOverlay;

  @NonNull
  public final View extraHeader;

  @NonNull
  public final View subHeader;

  @NonNull
  public final View homeHeader;

  @NonNull
  public final TabLayout tabHeader;

  @NonNull
  public final TopBannerBinding topBanner;

  @NonNull
  public final View overlayBanner;

  /**
   * A FrameLayout or subclass must sit at R.id.floatingBanner, and any other class is rejected
   * with ClassCastException.
   */
  @NonNull
  public final FrameLayout floatingBanner;

  @NonNull
  public final HomeContentPaymentCardBinding paymentCard;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final View overlayLayout;

  @NonNull
  public final View popupLayout;

  @NonNull
  public final TextView emoneyText;

  @NonNull
  public final LottieAnimationView animatedLayout;

  /**
   * This fullScreenBanner is an included binding. fullscreenBanner below, differing only in case,
   * is an EditText at another id, and the compiler tells them apart only by type.
   */
  @NonNull
  public final HomeContentFullScreenBannerBinding fullScreenBanner;

  @NonNull
  public final HomeContentFullScreenBannerTwoBinding fullScreenBannerTwo;

  /**
   * Typed as WebView, so the layout must place a WebView or subclass at R.id.loadingOverlay or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final WebView loadingOverlay;

  @NonNull
  public final View fullScreenContainer;

  @NonNull
  public final EditText fullscreenBanner;

  @NonNull
  public final View learnTabIndicator;

  /**
   * A LinearLayout container. tvWalletAmount is a separate field resolved from the root, so it
   * need not sit inside llWallet.
   */
  @NonNull
  public final LinearLayout llWallet;

  /**
   * androidx.appcompat Toolbar, not android.widget.Toolbar, and the view at this id must be of
   * that class.
   */
  @NonNull
  public final Toolbar toolbarActions;

  @NonNull
  public final Toolbar toolbarSecondary;

  @NonNull
  public final View learnActions;

  @NonNull
  public final View discussActions;

  @NonNull
  public final View storeAction;

  @NonNull
  public final ImageView ivTitleArrow;

  @NonNull
  public final TextView tvWalletAmount;

  @NonNull
  public final HomeContentCategoryBannerBinding categoryBanner;

  @NonNull
  public final HomeContentPromoBannerBinding promoBanner;

  @NonNull
  public final View restrictionBanner;

  /**
   * An EditText, like fullscreenBanner, so the cast rejects any other widget class at
   * R.id.cardLayout.
   */
  @NonNull
  public final EditText cardLayout;

  @NonNull
  public final HomeContentBundleBannerBinding bundleBanner;

  /**
   * Private, so bind is the only source. The long positional list repeats types such as View,
   * TextView and ViewPager many times, so swapped arguments in the call from bind would compile
   * and bind the wrong views to fields.
   */
  private HomeContentBinding(@NonNull LinearLayout rootView, @NonNull CardDetailsBinding cardDetails, @NonNull HomeContentInfinityBannerBinding infinityBanner, @NonNull ViewPager homeViewPager, @NonNull TextView connectionStatusText, @NonNull View offlineAccessLayout, @NonNull HomeContentProgressLayoutBinding progressLayout, @NonNull OfferBannerBinding offerBanner, @NonNull WhyWaitBannerBinding whyWaitBanner, @NonNull TextView tvTitle, @NonNull View noStreakView, @NonNull View streakView, @NonNull TextView tvEmoney, @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager, @NonNull ImageView ivMoreAnim, @NonNull ImageView ivAnimated, @NonNull View homeTabOverlay, @NonNull View extraHeader, @NonNull View subHeader, @NonNull View homeHeader, @NonNull TabLayout tabHeader, @NonNull TopBannerBinding topBanner, @NonNull View overlayBanner, @NonNull FrameLayout floatingBanner, @NonNull HomeContentPaymentCardBinding paymentCard, @NonNull TextView categoryTitle, @NonNull View overlayLayout, @NonNull View popupLayout, @NonNull TextView emoneyText, @NonNull LottieAnimationView animatedLayout, @NonNull HomeContentFullScreenBannerBinding fullScreenBanner, @NonNull HomeContentFullScreenBannerTwoBinding fullScreenBannerTwo, @NonNull WebView loadingOverlay, @NonNull View fullScreenContainer, @NonNull EditText fullscreenBanner, @NonNull View learnTabIndicator, @NonNull LinearLayout llWallet, @NonNull Toolbar toolbarActions, @NonNull Toolbar toolbarSecondary, @NonNull View learnActions, @NonNull View discussActions, @NonNull View storeAction, @NonNull ImageView ivTitleArrow, @NonNull TextView tvWalletAmount, @NonNull HomeContentCategoryBannerBinding categoryBanner, @NonNull HomeContentPromoBannerBinding promoBanner, @NonNull View restrictionBanner, @NonNull EditText cardLayout, @NonNull HomeContentBundleBannerBinding bundleBanner) {
    this.rootView = rootView;
    this.cardDetails = cardDetails;
    this.infinityBanner = infinityBanner;
    this.homeViewPager = homeViewPager;
    this.connectionStatusText = connectionStatusText;
    this.offlineAccessLayout = offlineAccessLayout;
    this.progressLayout = progressLayout;
    this.offerBanner = offerBanner;
    this.whyWaitBanner = whyWaitBanner;
    this.tvTitle = tvTitle;
    this.noStreakView = noStreakView;
    this.streakView = streakView;
    this.tvEmoney = tvEmoney;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.ivMoreAnim = ivMoreAnim;
    this.ivAnimated = ivAnimated;
    this.homeTabOverlay = homeTabOverlay;
    this.extraHeader = extraHeader;
    this.subHeader = subHeader;
    this.homeHeader = homeHeader;
    this.tabHeader = tabHeader;
    this.topBanner = topBanner;
    this.overlayBanner = overlayBanner;
    this.floatingBanner = floatingBanner;
    this.paymentCard = paymentCard;
    this.categoryTitle = categoryTitle;
    this.overlayLayout = overlayLayout;
    this.popupLayout = popupLayout;
    this.emoneyText = emoneyText;
    this.animatedLayout = animatedLayout;
    this.fullScreenBanner = fullScreenBanner;
    this.fullScreenBannerTwo = fullScreenBannerTwo;
    this.loadingOverlay = loadingOverlay;
    this.fullScreenContainer = fullScreenContainer;
    this.fullscreenBanner = fullscreenBanner;
    this.learnTabIndicator = learnTabIndicator;
    this.llWallet = llWallet;
    this.toolbarActions = toolbarActions;
    this.toolbarSecondary = toolbarSecondary;
    this.learnActions = learnActions;
    this.discussActions = discussActions;
    this.storeAction = storeAction;
    this.ivTitleArrow = ivTitleArrow;
    this.tvWalletAmount = tvWalletAmount;
    this.categoryBanner = categoryBanner;
    this.promoBanner = promoBanner;
    this.restrictionBanner = restrictionBanner;
    this.cardLayout = cardLayout;
    this.bundleBanner = bundleBanner;
  }

  /**
   * Returns the LinearLayout type rather than View, narrowing the ViewBinding contract so callers
   * avoid a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Takes a view that must already contain the whole hierarchy. bind inflates nothing, so callers
   * supply a root inflated elsewhere or included in a parent layout.
   */
  @NonNull
  public static HomeContentBinding bind(@NonNull View rootView) {
    // Tracks the current lookup. The exception after the block names it, so each lookup must
    // assign it first.
    int id;
    missingId: {
      id = R.id.cardDetails;
      // findChildViewById searches beneath rootView and returns null for no match, which breaks
      // out to the error path. The nested bind runs at once, so an exception from the included
      // layout escapes before later ids are tried and is not turned into this method's message.
      View cardDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (cardDetailsView == null) {
        break missingId;
      }
      CardDetailsBinding cardDetails = CardDetailsBinding.bind(cardDetailsView);

      id = R.id.infinityBanner;
      View infinityBannerView = ViewBindings.findChildViewById(rootView, id);
      if (infinityBannerView == null) {
        break missingId;
      }
      HomeContentInfinityBannerBinding infinityBanner = HomeContentInfinityBannerBinding.bind(infinityBannerView);

      id = R.id.homeViewPager;
      // The generic result is cast to ViewPager on assignment, so a view of another class at this
      // id throws ClassCastException instead of the missing-view error.
      ViewPager homeViewPager = ViewBindings.findChildViewById(rootView, id);
      if (homeViewPager == null) {
        break missingId;
      }

      id = R.id.connectionStatusText;
      // Must be a TextView or a subclass such as Button or EditText, and a plain View at this id
      // fails the cast.
      TextView connectionStatusText = ViewBindings.findChildViewById(rootView, id);
      if (connectionStatusText == null) {
        break missingId;
      }

      id = R.id.offlineAccessLayout;
      View offlineAccessLayout = ViewBindings.findChildViewById(rootView, id);
      if (offlineAccessLayout == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      View progressLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (progressLayoutView == null) {
        break missingId;
      }
      HomeContentProgressLayoutBinding progressLayout = HomeContentProgressLayoutBinding.bind(progressLayoutView);

      id = R.id.offerBanner;
      View offerBannerView = ViewBindings.findChildViewById(rootView, id);
      if (offerBannerView == null) {
        break missingId;
      }
      OfferBannerBinding offerBanner = OfferBannerBinding.bind(offerBannerView);

      id = R.id.whyWaitBanner;
      View whyWaitBannerView = ViewBindings.findChildViewById(rootView, id);
      if (whyWaitBannerView == null) {
        break missingId;
      }
      WhyWaitBannerBinding whyWaitBanner = WhyWaitBannerBinding.bind(whyWaitBannerView);

      // This id comes from ViewIds, as do those of tvEmoney, tabLayout, viewPager and
      // tvWalletAmount. The other ids use R.id, and the message uses whichever was set last.
      id = ViewIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.noStreakView;
      View noStreakView = ViewBindings.findChildViewById(rootView, id);
      if (noStreakView == null) {
        break missingId;
      }

      id = R.id.streakView;
      View streakView = ViewBindings.findChildViewById(rootView, id);
      if (streakView == null) {
        break missingId;
      }

      id = ViewIds.tvEmoney;
      TextView tvEmoney = ViewBindings.findChildViewById(rootView, id);
      if (tvEmoney == null) {
        break missingId;
      }

      id = ViewIds.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ViewIds.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.ivMoreAnim;
      ImageView ivMoreAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreAnim == null) {
        break missingId;
      }

      // ivMoreAnim and ivAnimated are two ImageViews at separate ids, and both must exist.
      id = R.id.ivAnimated;
      ImageView ivAnimated = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimated == null) {
        break missingId;
      }

      id = R.id.homeTabOverlay;
      View homeTabOverlay = ViewBindings.findChildViewById(rootView, id);
      if (homeTabOverlay == null) {
        break missingId;
      }

      id = R.id.extraHeader;
      View extraHeader = ViewBindings.findChildViewById(rootView, id);
      if (extraHeader == null) {
        break missingId;
      }

      id = R.id.subHeader;
      View subHeader = ViewBindings.findChildViewById(rootView, id);
      if (subHeader == null) {
        break missingId;
      }

      // extraHeader, subHeader and homeHeader are independent lookups from the root, so none need
      // sit inside another.
      id = R.id.homeHeader;
      View homeHeader = ViewBindings.findChildViewById(rootView, id);
      if (homeHeader == null) {
        break missingId;
      }

      id = R.id.tabHeader;
      TabLayout tabHeader = ViewBindings.findChildViewById(rootView, id);
      if (tabHeader == null) {
        break missingId;
      }

      id = R.id.topBanner;
      View topBannerView = ViewBindings.findChildViewById(rootView, id);
      if (topBannerView == null) {
        break missingId;
      }
      TopBannerBinding topBanner = TopBannerBinding.bind(topBannerView);

      id = R.id.overlayBanner;
      View overlayBanner = ViewBindings.findChildViewById(rootView, id);
      if (overlayBanner == null) {
        break missingId;
      }

      id = R.id.floatingBanner;
      FrameLayout floatingBanner = ViewBindings.findChildViewById(rootView, id);
      if (floatingBanner == null) {
        break missingId;
      }

      id = R.id.paymentCard;
      View paymentCardView = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardView == null) {
        break missingId;
      }
      HomeContentPaymentCardBinding paymentCard = HomeContentPaymentCardBinding.bind(paymentCardView);

      id = R.id.categoryTitle;
      TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      // overlayLayout, popupLayout and overlayBanner are plain Views, so only their presence is
      // checked.
      id = R.id.overlayLayout;
      View overlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      id = R.id.popupLayout;
      View popupLayout = ViewBindings.findChildViewById(rootView, id);
      if (popupLayout == null) {
        break missingId;
      }

      id = R.id.emoneyText;
      TextView emoneyText = ViewBindings.findChildViewById(rootView, id);
      if (emoneyText == null) {
        break missingId;
      }

      id = R.id.animatedLayout;
      // LottieAnimationView from the Lottie library, so the layout must use that class or a
      // subclass at R.id.animatedLayout.
      LottieAnimationView animatedLayout = ViewBindings.findChildViewById(rootView, id);
      if (animatedLayout == null) {
        break missingId;
      }

      // fullScreenBanner and fullScreenBannerTwo are separate includes, each bound by its own
      // class.
      id = R.id.fullScreenBanner;
      View fullScreenBannerView = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenBannerView == null) {
        break missingId;
      }
      HomeContentFullScreenBannerBinding fullScreenBanner = HomeContentFullScreenBannerBinding.bind(fullScreenBannerView);

      id = R.id.fullScreenBannerTwo;
      View fullScreenBannerTwoView = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenBannerTwoView == null) {
        break missingId;
      }
      HomeContentFullScreenBannerTwoBinding fullScreenBannerTwo = HomeContentFullScreenBannerTwoBinding.bind(fullScreenBannerTwoView);

      id = R.id.loadingOverlay;
      WebView loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      id = R.id.fullScreenContainer;
      View fullScreenContainer = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenContainer == null) {
        break missingId;
      }

      id = R.id.fullscreenBanner;
      // Lowercase s: this is R.id.fullscreenBanner, an EditText, not the included fullScreenBanner
      // above.
      EditText fullscreenBanner = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenBanner == null) {
        break missingId;
      }

      id = R.id.learnTabIndicator;
      View learnTabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (learnTabIndicator == null) {
        break missingId;
      }

      id = R.id.llWallet;
      LinearLayout llWallet = ViewBindings.findChildViewById(rootView, id);
      if (llWallet == null) {
        break missingId;
      }

      id = R.id.toolbarActions;
      Toolbar toolbarActions = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActions == null) {
        break missingId;
      }

      id = R.id.toolbarSecondary;
      Toolbar toolbarSecondary = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSecondary == null) {
        break missingId;
      }

      id = R.id.learnActions;
      View learnActions = ViewBindings.findChildViewById(rootView, id);
      if (learnActions == null) {
        break missingId;
      }

      id = R.id.discussActions;
      View discussActions = ViewBindings.findChildViewById(rootView, id);
      if (discussActions == null) {
        break missingId;
      }

      // Found from the root independently of toolbarActions and toolbarSecondary, so it need not
      // live inside either toolbar.
      id = R.id.storeAction;
      View storeAction = ViewBindings.findChildViewById(rootView, id);
      if (storeAction == null) {
        break missingId;
      }

      id = R.id.ivTitleArrow;
      ImageView ivTitleArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleArrow == null) {
        break missingId;
      }

      id = ViewIds.tvWalletAmount;
      TextView tvWalletAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletAmount == null) {
        break missingId;
      }

      // categoryBanner, promoBanner and bundleBanner are included sub-layouts, each wrapped by its
      // own binding class right after its lookup.
      id = R.id.categoryBanner;
      View categoryBannerView = ViewBindings.findChildViewById(rootView, id);
      if (categoryBannerView == null) {
        break missingId;
      }
      HomeContentCategoryBannerBinding categoryBanner = HomeContentCategoryBannerBinding.bind(categoryBannerView);

      id = R.id.promoBanner;
      View promoBannerView = ViewBindings.findChildViewById(rootView, id);
      if (promoBannerView == null) {
        break missingId;
      }
      HomeContentPromoBannerBinding promoBanner = HomeContentPromoBannerBinding.bind(promoBannerView);

      id = R.id.restrictionBanner;
      View restrictionBanner = ViewBindings.findChildViewById(rootView, id);
      if (restrictionBanner == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      EditText cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      // The last lookup, so a layout missing only this view still runs every earlier lookup and
      // nested bind before failing.
      id = R.id.bundleBanner;
      View bundleBannerView = ViewBindings.findChildViewById(rootView, id);
      if (bundleBannerView == null) {
        break missingId;
      }
      HomeContentBundleBannerBinding bundleBanner = HomeContentBundleBannerBinding.bind(bundleBannerView);

      // Reached only when every lookup has returned a view. The argument order must mirror the
      // constructor exactly, and the cast requires the root to be a LinearLayout.
      return new HomeContentBinding((LinearLayout) rootView, cardDetails, infinityBanner, homeViewPager, connectionStatusText, offlineAccessLayout, progressLayout, offerBanner, whyWaitBanner, tvTitle, noStreakView, streakView, tvEmoney, tabLayout, viewPager, ivMoreAnim, ivAnimated, homeTabOverlay, extraHeader, subHeader, homeHeader, tabHeader, topBanner, overlayBanner, floatingBanner, paymentCard, categoryTitle, overlayLayout, popupLayout, emoneyText, animatedLayout, fullScreenBanner, fullScreenBannerTwo, loadingOverlay, fullScreenContainer, fullscreenBanner, learnTabIndicator, llWallet, toolbarActions, toolbarSecondary, learnActions, discussActions, storeAction, ivTitleArrow, tvWalletAmount, categoryBanner, promoBanner, restrictionBanner, cardLayout, bundleBanner);
    }
    // getResourceName turns the integer id into its package:type/entry name. For an id with no
    // resource entry it throws Resources.NotFoundException instead of producing the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
