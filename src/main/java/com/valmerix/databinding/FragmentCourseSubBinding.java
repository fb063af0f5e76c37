/*
 * Holds the course screen's views: plain views as fields, and five small holder classes for
 * included sections, each looking up its own views under its include's root. bind casts the given
 * view to NestedScrollView, and the constructor then resolves everything with findViewById without
 * checking any result. A field is therefore null whenever its id is absent from the layout.
 * inflate never lets the inflater attach the root; it adds the root to parent itself when asked.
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
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;

/**
 * The course screen of CourseSubFragment: price, enrol and buy bar, rating, continue learning,
 * card form and payment success sections.
 */
public final class FragmentCourseSubBinding implements ViewBinding {
  /**
   * Keeps only the include's root; a null root from a missing include id is stored as is and
   * returned by getRoot.
   */
  public static final class Section {
    @NonNull
    private final View rootView;

    Section(@NonNull View rootView) {
      this.rootView = rootView;
    }

    @NonNull
    public View getRoot() {
      return rootView;
    }
  }

  /**
   * Looks up five card-entry views under the given root. A null root throws NullPointerException
   * at the first lookup, errorView; an absent child just leaves its field null.
   */
  public static final class CardForm {
    @NonNull
    public final TextView errorView;

    @NonNull
    public final TextInputEditText nameField;

    @NonNull
    public final TextInputEditText numberField;

    @NonNull
    public final EditText expiryField;

    @NonNull
    public final EditText cvvField;

    CardForm(@NonNull View rootView) {
      this.errorView = rootView.findViewById(R.id.errorView);
      this.nameField = rootView.findViewById(R.id.nameField);
      this.numberField = rootView.findViewById(R.id.numberField);
      this.expiryField = rootView.findViewById(R.id.expiryField);
      this.cvvField = rootView.findViewById(R.id.cvvField);
    }
  }

  /**
   * Two lookups under the cardLayout include, with the same null rules as CardForm.
   */
  public static final class CardLayout {
    @NonNull
    public final ImageView cardTypeIcon;

    @NonNull
    public final EditText cvvEditText;

    CardLayout(@NonNull View rootView) {
      this.cardTypeIcon = rootView.findViewById(R.id.cardTypeIcon);
      this.cvvEditText = rootView.findViewById(R.id.cvvEditText);
    }
  }

  /**
   * Container and list of the continue-learning include, both searched only below the root passed
   * in.
   */
  public static final class ContinueLearning {
    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final RecyclerView rvContinueLearning;

    ContinueLearning(@NonNull View rootView) {
      this.llContainer = rootView.findViewById(R.id.llContainer);
      this.rvContinueLearning = rootView.findViewById(R.id.rvContinueLearning);
    }
  }

  /**
   * Single lookup of offerText under the offerLayout include; a null root throws
   * NullPointerException here.
   */
  public static final class OfferLayout {
    @NonNull
    public final TextView offerText;

    OfferLayout(@NonNull View rootView) {
      this.offerText = rootView.findViewById(R.id.offerText);
    }
  }

  /**
   * Container and statement text of the success section, found under the successLayout include.
   */
  public static final class SuccessLayout {
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView statement;

    SuccessLayout(@NonNull View rootView) {
      this.container = rootView.findViewById(R.id.container);
      this.statement = rootView.findViewById(R.id.statement);
    }
  }

  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Section bottomBar;

  @NonNull
  public final Section includeRating;

  @NonNull
  public final CardForm cardForm;

  @NonNull
  public final CardLayout cardLayout;

  @NonNull
  public final ContinueLearning includeContinueLearning;

  @NonNull
  public final OfferLayout offerLayout;

  @NonNull
  public final SuccessLayout successLayout;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final View buyNowLayout;

  @NonNull
  public final View priceLayout;

  @NonNull
  public final View contentLayout;

  @NonNull
  public final View courseRemoveLayout;

  @NonNull
  public final View enrollInfoView;

  @NonNull
  public final View enrollView;

  @NonNull
  public final View enrolledView;

  @NonNull
  public final View progressView;

  @NonNull
  public final View rateCourseLayout;

  @NonNull
  public final View ratingLayout;

  /**
   * Each holder receives the result of one findViewById on the root and searches only below that
   * view, so its ids are matched inside its own include. If an include id is missing, Section
   * keeps the null, while the other four holders throw NullPointerException as they look up under
   * it.
   */
  private FragmentCourseSubBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
    this.bottomBar = new Section(rootView.findViewById(R.id.bottomBar));
    this.includeRating = new Section(rootView.findViewById(R.id.includeRating));
    this.cardForm = new CardForm(rootView.findViewById(R.id.cardForm));
    this.cardLayout = new CardLayout(rootView.findViewById(R.id.cardLayout));
    this.includeContinueLearning = new ContinueLearning(rootView.findViewById(R.id.includeContinueLearning));
    this.offerLayout = new OfferLayout(rootView.findViewById(R.id.offerLayout));
    this.successLayout = new SuccessLayout(rootView.findViewById(R.id.successLayout));
    // The remaining views are plain fields found anywhere under the root; none is checked for
    // null.
    this.ratingText = rootView.findViewById(R.id.ratingText);
    this.buyNowLayout = rootView.findViewById(R.id.buyNowLayout);
    this.priceLayout = rootView.findViewById(R.id.priceLayout);
    this.contentLayout = rootView.findViewById(R.id.contentLayout);
    this.courseRemoveLayout = rootView.findViewById(R.id.courseRemoveLayout);
    this.enrollInfoView = rootView.findViewById(R.id.enrollInfoView);
    this.enrollView = rootView.findViewById(R.id.enrollView);
    this.enrolledView = rootView.findViewById(R.id.enrolledView);
    this.progressView = rootView.findViewById(R.id.progressView);
    this.rateCourseLayout = rootView.findViewById(R.id.rateCourseLayout);
    this.ratingLayout = rootView.findViewById(R.id.ratingLayout);
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseSubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater; attaching happens below, which needs
    // a non-null parent when attachToParent is true even though parent is @Nullable.
    View root = inflater.inflate(R.layout.fragment_course_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseSubBinding bind(@NonNull View rootView) {
    // A root that is not a NestedScrollView throws ClassCastException here, before any lookup
    // runs.
    return new FragmentCourseSubBinding((NestedScrollView) rootView);
  }
}
