/*
 * Binds the profile layout's views to final fields under a LinearLayout root: its pager and tabs,
 * user labels, count rows, loaders and follow views. inflate builds the layout and passes its root
 * to bind, or bind can be called on an existing root. bind looks up each ID in a fixed order,
 * wraps the placeholder sub-layout in its own binding, and throws NullPointerException naming the
 * first ID it cannot find. Nothing changes after construction: getRoot returns the root, and each
 * field is set once.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;

/**
 * Every public field is non-null once bind returns, because each lookup is null-checked before the
 * private constructor runs.
 */
public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the androidx.viewpager ViewPager, not ViewPager2. bind assigns the found view to this
   * type, so a ViewPager2 under this ID would fail with ClassCastException.
   */
  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvInfinity;

  @NonNull
  public final LinearLayout llLevel;

  /**
   * Built by RlPlaceholderBinding.bind on the found child, so the placeholder's own required views
   * are checked at the same time.
   */
  @NonNull
  public final RlPlaceholderBinding rlPlaceholder;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvBlocked;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvSeeMore;

  @NonNull
  public final ImageView ivUserImage;

  /**
   * TabLayout comes from the Material Components library. It is found independently of viewPager,
   * and bind does not connect the two.
   */
  @NonNull
  public final TabLayout tabLayout;

  /**
   * Plain View fields such as this one only require that the ID exists; their class is not
   * checked.
   */
  @NonNull
  public final View countsContainer;

  @NonNull
  public final View countsLoader;

  @NonNull
  public final View coursesLayout;

  /**
   * Each count row is looked up as two separate IDs, a container View and its TextView, and bind
   * requires both.
   */
  @NonNull
  public final TextView coursesCountText;

  @NonNull
  public final View videosLayout;

  @NonNull
  public final TextView videosCountText;

  @NonNull
  public final View documentsLayout;

  @NonNull
  public final TextView documentsCountText;

  @NonNull
  public final View testsLayout;

  @NonNull
  public final TextView testsCountText;

  @NonNull
  public final View followersLayout;

  @NonNull
  public final TextView followersCountText;

  @NonNull
  public final View description;

  @NonNull
  public final View readMore;

  /**
   * Typed as EditText, so the view under followButton must be an EditText or a subclass, otherwise
   * bind throws ClassCastException.
   */
  @NonNull
  public final EditText followButton;

  @NonNull
  public final TextView tvReadMore;

  /**
   * Must be a ProgressBar; a different class under this ID fails the cast in bind.
   */
  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final View contentLayout;

  @NonNull
  public final TextView learningMinutesText;

  @NonNull
  public final TextView countText;

  /**
   * The constructor is private, so bind is the only creator and callers cannot build an instance
   * with null fields.
   */
  private ActivityProfileBinding(@NonNull LinearLayout rootView, @NonNull ViewPager viewPager, @NonNull TextView tvFollow, @NonNull TextView tvInfinity, @NonNull LinearLayout llLevel, @NonNull RlPlaceholderBinding rlPlaceholder, @NonNull TextView tvUserName, @NonNull TextView tvBlocked, @NonNull TextView tvLevel, @NonNull LinearLayout llAbout, @NonNull TextView tvAbout, @NonNull TextView tvSeeMore, @NonNull ImageView ivUserImage, @NonNull TabLayout tabLayout, @NonNull View countsContainer, @NonNull View countsLoader, @NonNull View coursesLayout, @NonNull TextView coursesCountText, @NonNull View videosLayout, @NonNull TextView videosCountText, @NonNull View documentsLayout, @NonNull TextView documentsCountText, @NonNull View testsLayout, @NonNull TextView testsCountText, @NonNull View followersLayout, @NonNull TextView followersCountText, @NonNull View description, @NonNull View readMore, @NonNull EditText followButton, @NonNull TextView tvReadMore, @NonNull ProgressBar progressView, @NonNull View contentLayout, @NonNull TextView learningMinutesText, @NonNull TextView countText) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.tvFollow = tvFollow;
    this.tvInfinity = tvInfinity;
    this.llLevel = llLevel;
    this.rlPlaceholder = rlPlaceholder;
    this.tvUserName = tvUserName;
    this.tvBlocked = tvBlocked;
    this.tvLevel = tvLevel;
    this.llAbout = llAbout;
    this.tvAbout = tvAbout;
    this.tvSeeMore = tvSeeMore;
    this.ivUserImage = ivUserImage;
    this.tabLayout = tabLayout;
    this.countsContainer = countsContainer;
    this.countsLoader = countsLoader;
    this.coursesLayout = coursesLayout;
    this.coursesCountText = coursesCountText;
    this.videosLayout = videosLayout;
    this.videosCountText = videosCountText;
    this.documentsLayout = documentsLayout;
    this.documentsCountText = documentsCountText;
    this.testsLayout = testsLayout;
    this.testsCountText = testsCountText;
    this.followersLayout = followersLayout;
    this.followersCountText = followersCountText;
    this.description = description;
    this.readMore = readMore;
    this.followButton = followButton;
    this.tvReadMore = tvReadMore;
    this.progressView = progressView;
    this.contentLayout = contentLayout;
    this.learningMinutesText = learningMinutesText;
    this.countText = countText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Called with no parent, so the root is neither attached nor given parent layout parameters.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attaching is requested. The parent only lends layout
    // parameters, and addView does the attaching.
    View root = inflater.inflate(LayoutRes.activity_profile, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so the failing ID survives the break.
    int id;
    // A break from any failed lookup skips to the error path, and the first missing view in this
    // order is the one reported. For example, if viewPager and tvFollow exist but tvInfinity does
    // not, id holds ViewIds.tvInfinity when the break happens, and no later lookup runs.
    missingId: {
      id = ViewIds.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = ViewIds.tvFollow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = ViewIds.tvInfinity;
      TextView tvInfinity = ViewBindings.findChildViewById(rootView, id);
      if (tvInfinity == null) {
        break missingId;
      }

      id = ViewIds.llLevel;
      LinearLayout llLevel = ViewBindings.findChildViewById(rootView, id);
      if (llLevel == null) {
        break missingId;
      }

      id = ViewIds.rlPlaceholder;
      View rlPlaceholderView = ViewBindings.findChildViewById(rootView, id);
      if (rlPlaceholderView == null) {
        break missingId;
      }
      // This runs right after the lookup, so a view missing inside the placeholder throws from the
      // nested bind before tvUserName is checked.
      RlPlaceholderBinding rlPlaceholder = RlPlaceholderBinding.bind(rlPlaceholderView);

      id = ViewIds.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = ViewIds.tvBlocked;
      TextView tvBlocked = ViewBindings.findChildViewById(rootView, id);
      if (tvBlocked == null) {
        break missingId;
      }

      id = ViewIds.tvLevel;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = ViewIds.llAbout;
      LinearLayout llAbout = ViewBindings.findChildViewById(rootView, id);
      if (llAbout == null) {
        break missingId;
      }

      id = ViewIds.tvAbout;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = ViewIds.tvSeeMore;
      TextView tvSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore == null) {
        break missingId;
      }

      id = ViewIds.ivUserImage;
      ImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = ViewIds.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // From here the IDs come from R.id instead of ViewIds. Both are ints passed to the same
      // lookup and are handled alike on failure.
      id = R.id.countsContainer;
      View countsContainer = ViewBindings.findChildViewById(rootView, id);
      if (countsContainer == null) {
        break missingId;
      }

      id = R.id.countsLoader;
      View countsLoader = ViewBindings.findChildViewById(rootView, id);
      if (countsLoader == null) {
        break missingId;
      }

      id = R.id.coursesLayout;
      View coursesLayout = ViewBindings.findChildViewById(rootView, id);
      if (coursesLayout == null) {
        break missingId;
      }

      id = R.id.coursesCountText;
      TextView coursesCountText = ViewBindings.findChildViewById(rootView, id);
      if (coursesCountText == null) {
        break missingId;
      }

      id = R.id.videosLayout;
      View videosLayout = ViewBindings.findChildViewById(rootView, id);
      if (videosLayout == null) {
        break missingId;
      }

      id = R.id.videosCountText;
      TextView videosCountText = ViewBindings.findChildViewById(rootView, id);
      if (videosCountText == null) {
        break missingId;
      }

      id = R.id.documentsLayout;
      View documentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (documentsLayout == null) {
        break missingId;
      }

      id = R.id.documentsCountText;
      TextView documentsCountText = ViewBindings.findChildViewById(rootView, id);
      if (documentsCountText == null) {
        break missingId;
      }

      id = R.id.testsLayout;
      View testsLayout = ViewBindings.findChildViewById(rootView, id);
      if (testsLayout == null) {
        break missingId;
      }

      id = R.id.testsCountText;
      TextView testsCountText = ViewBindings.findChildViewById(rootView, id);
      if (testsCountText == null) {
        break missingId;
      }

      id = R.id.followersLayout;
      View followersLayout = ViewBindings.findChildViewById(rootView, id);
      if (followersLayout == null) {
        break missingId;
      }

      id = R.id.followersCountText;
      TextView followersCountText = ViewBindings.findChildViewById(rootView, id);
      if (followersCountText == null) {
        break missingId;
      }

      // description and readMore are held as plain View, so a view of any class with these IDs
      // passes.
      id = R.id.description;
      View description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.readMore;
      View readMore = ViewBindings.findChildViewById(rootView, id);
      if (readMore == null) {
        break missingId;
      }

      id = R.id.followButton;
      EditText followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.tvReadMore;
      TextView tvReadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvReadMore == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      View contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.learningMinutesText;
      TextView learningMinutesText = ViewBindings.findChildViewById(rootView, id);
      if (learningMinutesText == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // Reached only when all lookups passed; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new ActivityProfileBinding((LinearLayout) rootView, viewPager, tvFollow, tvInfinity, llLevel, rlPlaceholder, tvUserName, tvBlocked, tvLevel, llAbout, tvAbout, tvSeeMore, ivUserImage, tabLayout, countsContainer, countsLoader, coursesLayout, coursesCountText, videosLayout, videosCountText, documentsLayout, documentsCountText, testsLayout, testsCountText, followersLayout, followersCountText, description, readMore, followButton, tvReadMore, progressView, contentLayout, learningMinutesText, countText);
    }
    // Converts the last assigned ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, the same type a caller would see from a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
