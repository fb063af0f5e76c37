/*
 * Binds the banner layout: inflate builds it from LayoutRes.banner and bind finds fourteen
 * children, one of which, streakBinding, is itself bound through StreakBindingBinding.bind into a
 * nested binding. A second public constructor builds the object from a card's views instead,
 * leaving the fields that only the banner layout supplies null, so code holding a BannerBinding
 * cannot assume every field is set. The root field is typed ViewGroup, which lets it hold both the
 * LinearLayout from bind and the CardView from that constructor.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class BannerBinding implements ViewBinding {
  @NonNull
  private final ViewGroup rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView quotesView;

  /**
   * Holds a nested binding for the included streak view rather than the view itself; its own views
   * are reached through it.
   */
  @NonNull
  public final StreakBindingBinding streakBinding;

  @NonNull
  public final View rootCardView;

  @NonNull
  public final RecyclerView parentGroup;

  @NonNull
  public final TextView chapterTitleText;

  @NonNull
  public final View cardView;

  @NonNull
  public final TextView unlockCoursesText;

  @NonNull
  public final TextView catNameText;

  @NonNull
  public final View catIcon;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView loadingText;

  /**
   * Parameter order matches the argument list in bind; rootView and rootCardView, and several
   * TextView parameters in a row, share types, so a swap compiles silently.
   */
  private BannerBinding(@NonNull ViewGroup rootView, @NonNull RecyclerView recyclerView, @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView quotesView, @NonNull StreakBindingBinding streakBinding, @NonNull View rootCardView, @NonNull RecyclerView parentGroup, @NonNull TextView chapterTitleText, @NonNull View cardView, @NonNull TextView unlockCoursesText, @NonNull TextView catNameText, @NonNull View catIcon, @NonNull TextView thirdTextView, @NonNull TextView secondTextView, @NonNull TextView loadingText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.shimmerLayout = shimmerLayout;
    this.quotesView = quotesView;
    this.streakBinding = streakBinding;
    this.rootCardView = rootCardView;
    this.parentGroup = parentGroup;
    this.chapterTitleText = chapterTitleText;
    this.cardView = cardView;
    this.unlockCoursesText = unlockCoursesText;
    this.catNameText = catNameText;
    this.catIcon = catIcon;
    this.thirdTextView = thirdTextView;
    this.secondTextView = secondTextView;
    this.loadingText = loadingText;
  }

  /**
   * The dynamic_banner_new card of RecentlyUsedBannerAdapter: the card is the root and cardView,
   * and the views of the banner layout stay null.
   */
  public BannerBinding(@NonNull CardView rootView, @NonNull CardView cardView, @NonNull TextView resultText, @NonNull ImageView catIcon, @NonNull TextView attemptAgainText, @NonNull TextView catNameText, @NonNull TextView unlockCoursesText) {
    // Maps the card's views onto banner fields: resultText goes to secondTextView,
    // attemptAgainText to thirdTextView, and rootView fills both root and rootCardView.
    this(rootView, null, null, null, null, rootView, null, null, cardView, unlockCoursesText, catNameText, catIcon, attemptAgainText, resultText, null);
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attach false keeps the returned view the banner's own root; if attachToParent is true,
    // parent must be non-null for the manual addView.
    View root = inflater.inflate(LayoutRes.banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so the break leaves the id of the first missing view
    // for the message below.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.quotesView;
      TextView quotesView = ViewBindings.findChildViewById(rootView, id);
      if (quotesView == null) {
        break missingId;
      }

      id = R.id.streakBinding;
      // The included view is found first and only then handed to StreakBindingBinding.bind; if the
      // view is absent, id still names streakBinding.
      View streakBindingView = ViewBindings.findChildViewById(rootView, id);
      if (streakBindingView == null) {
        break missingId;
      }
      StreakBindingBinding streakBinding = StreakBindingBinding.bind(streakBindingView);

      id = R.id.rootCardView;
      View rootCardView = ViewBindings.findChildViewById(rootView, id);
      if (rootCardView == null) {
        break missingId;
      }

      id = R.id.parentGroup;
      RecyclerView parentGroup = ViewBindings.findChildViewById(rootView, id);
      if (parentGroup == null) {
        break missingId;
      }

      id = R.id.chapterTitleText;
      TextView chapterTitleText = ViewBindings.findChildViewById(rootView, id);
      if (chapterTitleText == null) {
        break missingId;
      }

      id = ViewIds.cardView;
      // The local is typed TextView, so whatever sits at ViewIds.cardView must be a TextView, even
      // though the field accepts any View.
      TextView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.unlockCoursesText;
      TextView unlockCoursesText = ViewBindings.findChildViewById(rootView, id);
      if (unlockCoursesText == null) {
        break missingId;
      }

      id = R.id.catNameText;
      TextView catNameText = ViewBindings.findChildViewById(rootView, id);
      if (catNameText == null) {
        break missingId;
      }

      id = R.id.catIcon;
      View catIcon = ViewBindings.findChildViewById(rootView, id);
      if (catIcon == null) {
        break missingId;
      }

      id = R.id.thirdTextView;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = R.id.secondTextView;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.loadingText;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast, although the field it fills is a ViewGroup.
      return new BannerBinding((LinearLayout) rootView, recyclerView, shimmerLayout, quotesView, streakBinding, rootCardView, parentGroup, chapterTitleText, cardView, unlockCoursesText, catNameText, catIcon, thirdTextView, secondTextView, loadingText);
    }
    // For example, if everything through catNameText is found but catIcon is not, id stays at
    // R.id.catIcon and the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
