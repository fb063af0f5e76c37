/*
 * Wraps a CardView-rooted layout and splits it into four nested holders, each built from one
 * sub-view and pulling its own children with plain findViewById. inflate loads the layout and
 * calls bind, which casts the root; the constructor then does all the lookups. None of these
 * lookups is checked, so an absent id yields a null field or a NullPointerException inside a
 * holder's constructor.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * The personalized practice card: the create-test card, the easy, medium and hard levels, the
 * practice card and the title row.
 */
public final class LayoutPersonalizedpBinding implements ViewBinding {
  /**
   * Built from cardView, so its tvAttempt lookup is limited to that card's subtree.
   */
  public static final class SectionOne {
    @NonNull
    public final View rootView;

    @NonNull
    public final View secondView;

    SectionOne(@NonNull View rootView) {
      this.rootView = rootView;
      this.secondView = rootView.findViewById(R.id.tvAttempt);
    }
  }

  public static final class SectionTwo {
    @NonNull
    public final View rootView;

    @NonNull
    public final View easyImage;

    @NonNull
    public final View secondaryText;

    @NonNull
    public final View mediumImage;

    SectionTwo(@NonNull View rootView) {
      this.rootView = rootView;
      this.easyImage = rootView.findViewById(R.id.ivEasy);
      this.secondaryText = rootView.findViewById(R.id.ivMedium);
      this.mediumImage = rootView.findViewById(R.id.ivHard);
    }
  }

  /**
   * Looks up tvAttempt as SectionOne does, but under practiceRevise, so the two holders reach
   * different views when each subtree has its own.
   */
  public static final class SectionThree {
    @NonNull
    public final View rootView;

    @NonNull
    public final View contentView;

    SectionThree(@NonNull View rootView) {
      this.rootView = rootView;
      this.contentView = rootView.findViewById(R.id.tvAttempt);
    }
  }

  public static final class SectionFour {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView secondText;

    SectionFour(@NonNull View rootView) {
      this.rootView = rootView;
      this.secondText = rootView.findViewById(R.id.tv2);
    }
  }

  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final SectionOne sectionOne;

  @NonNull
  public final SectionTwo sectionTwo;

  @NonNull
  public final SectionThree sectionThree;

  @NonNull
  public final SectionFour sectionFour;

  private LayoutPersonalizedpBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
    // cardView must be assigned before sectionOne, which is built from it. Reading this final
    // field before it is assigned would not compile.
    this.cardView = rootView.findViewById(R.id.dynamicTest);
    this.sectionOne = new SectionOne(cardView);
    // The result of findViewById is passed straight in, so a missing easyMediumHard,
    // practiceRevise or title id throws a NullPointerException inside the holder's constructor.
    this.sectionTwo = new SectionTwo(rootView.findViewById(R.id.easyMediumHard));
    this.sectionThree = new SectionThree(rootView.findViewById(R.id.practiceRevise));
    this.sectionFour = new SectionFour(rootView.findViewById(R.id.title));
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPersonalizedpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPersonalizedpBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_personalizedp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPersonalizedpBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the root is not a CardView. No child is checked here.
    return new LayoutPersonalizedpBinding((CardView) rootView);
  }
}
