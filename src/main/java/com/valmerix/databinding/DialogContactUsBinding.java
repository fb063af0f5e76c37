/*
 * Gives typed access to the dialog_contact_us layout, whose root is a LinearLayout. The inflate
 * overloads build the tree from LayoutRes.dialog_contact_us and pass it to bind. bind looks up
 * twenty-four required children in a fixed order and constructs the holder only when all are
 * found; any absent one makes bind throw, naming it. There are no nested bindings here, so every
 * field is a view found under the root, and none can be null once construction succeeds.
 */
package com.valmerix.databinding;

import android.widget.ListView;
import com.valmerix.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;

public final class DialogContactUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvSubHeader;

  /**
   * The lookup in bind casts to ListView, so any other class under lvOptions throws
   * ClassCastException.
   */
  @NonNull
  public final ListView lvOptions;

  @NonNull
  public final TextView tvSubmitProblem;

  /**
   * This is a separate view from tvSubmitProblem, with its own id; likewise tvCheckFaq1 sits
   * beside tvCheckFaq, and bind requires all four.
   */
  @NonNull
  public final TextView tvSubmitProblem1;

  @NonNull
  public final TextView tvCheckFaq;

  @NonNull
  public final TextView tvCheckFaq1;

  /**
   * Typed as RatingBar whatever its name, so the view under ratingLayout must be a RatingBar or a
   * subclass, not a layout container.
   */
  @NonNull
  public final RatingBar ratingLayout;

  /**
   * Plain View, distinct from the Button in btnSubmit below; each has its own id and both are
   * required.
   */
  @NonNull
  public final View submitButton;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final View statusView;

  @NonNull
  public final EditText etProblem;

  @NonNull
  public final View viewAllLayout;

  /**
   * A TextView, so the view under this id must be a TextView or a subclass.
   */
  @NonNull
  public final TextView viewLessCoursesCard;

  @NonNull
  public final TextView viewAllText;

  /**
   * Plain View, unlike lvOptions, so any class is accepted under this id.
   */
  @NonNull
  public final View lvHelp;

  @NonNull
  public final LinearLayout llOtherProblems;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final TextView tvFaq;

  @NonNull
  public final LinearLayout llFaq;

  @NonNull
  public final EditText etQuery;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private DialogContactUsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvHeader, @NonNull TextView tvSubHeader, @NonNull ListView lvOptions, @NonNull TextView tvSubmitProblem, @NonNull TextView tvSubmitProblem1, @NonNull TextView tvCheckFaq, @NonNull TextView tvCheckFaq1, @NonNull RatingBar ratingLayout, @NonNull View submitButton, @NonNull EditText etComment, @NonNull View statusView, @NonNull EditText etProblem, @NonNull View viewAllLayout, @NonNull TextView viewLessCoursesCard, @NonNull TextView viewAllText, @NonNull View lvHelp, @NonNull LinearLayout llOtherProblems, @NonNull ImageView ivInfo, @NonNull TextView tvFaq, @NonNull LinearLayout llFaq, @NonNull EditText etQuery, @NonNull Button btnSubmit, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvHeader = tvHeader;
    this.tvSubHeader = tvSubHeader;
    this.lvOptions = lvOptions;
    this.tvSubmitProblem = tvSubmitProblem;
    this.tvSubmitProblem1 = tvSubmitProblem1;
    this.tvCheckFaq = tvCheckFaq;
    this.tvCheckFaq1 = tvCheckFaq1;
    this.ratingLayout = ratingLayout;
    this.submitButton = submitButton;
    this.etComment = etComment;
    this.statusView = statusView;
    this.etProblem = etProblem;
    this.viewAllLayout = viewAllLayout;
    this.viewLessCoursesCard = viewLessCoursesCard;
    this.viewAllText = viewAllText;
    this.lvHelp = lvHelp;
    this.llOtherProblems = llOtherProblems;
    this.ivInfo = ivInfo;
    this.tvFaq = tvFaq;
    this.llFaq = llFaq;
    this.etQuery = etQuery;
    this.btnSubmit = btnSubmit;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the LinearLayout that bind received, typed more narrowly than ViewBinding's View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the caller adds getRoot() to its hierarchy
   * itself and the root has no layout parameters from a container.
   */
  @NonNull
  public static DialogContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is passed as false even when attachToParent is true, so inflate returns the
   * layout's own root for bind to cast rather than parent; the root is then added by hand. A null
   * parent with attachToParent true throws NullPointerException at addView.
   */
  @NonNull
  public static DialogContactUsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.dialog_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Before each search, id is set to the id being sought. A null result breaks out of the labelled
   * block with id naming that view, and the lines after the block turn it into the exception
   * message. Only the first missing view in this order is reported. For example, if the first
   * seven TextViews and ratingLayout are found but submitButton is not, id holds R.id.submitButton
   * and the message ends with its resource name.
   */
  @NonNull
  public static DialogContactUsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = ViewIds.tvSubHeader;
      TextView tvSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSubHeader == null) {
        break missingId;
      }

      id = ViewIds.lvOptions;
      ListView lvOptions = ViewBindings.findChildViewById(rootView, id);
      if (lvOptions == null) {
        break missingId;
      }

      id = ViewIds.tvSubmitProblem;
      TextView tvSubmitProblem = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitProblem == null) {
        break missingId;
      }

      id = ViewIds.tvSubmitProblem1;
      TextView tvSubmitProblem1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitProblem1 == null) {
        break missingId;
      }

      id = ViewIds.tvCheckFaq;
      TextView tvCheckFaq = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckFaq == null) {
        break missingId;
      }

      id = ViewIds.tvCheckFaq1;
      TextView tvCheckFaq1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckFaq1 == null) {
        break missingId;
      }

      id = R.id.ratingLayout;
      RatingBar ratingLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingLayout == null) {
        break missingId;
      }

      id = R.id.submitButton;
      View submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ViewIds.etComment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.statusView;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.etProblem;
      EditText etProblem = ViewBindings.findChildViewById(rootView, id);
      if (etProblem == null) {
        break missingId;
      }

      id = R.id.viewAllLayout;
      View viewAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewAllLayout == null) {
        break missingId;
      }

      id = R.id.viewLessCoursesCard;
      TextView viewLessCoursesCard = ViewBindings.findChildViewById(rootView, id);
      if (viewLessCoursesCard == null) {
        break missingId;
      }

      id = R.id.viewAllText;
      TextView viewAllText = ViewBindings.findChildViewById(rootView, id);
      if (viewAllText == null) {
        break missingId;
      }

      id = R.id.lvHelp;
      View lvHelp = ViewBindings.findChildViewById(rootView, id);
      if (lvHelp == null) {
        break missingId;
      }

      id = R.id.llOtherProblems;
      LinearLayout llOtherProblems = ViewBindings.findChildViewById(rootView, id);
      if (llOtherProblems == null) {
        break missingId;
      }

      id = ViewIds.ivInfo;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.tvFaq;
      TextView tvFaq = ViewBindings.findChildViewById(rootView, id);
      if (tvFaq == null) {
        break missingId;
      }

      id = R.id.llFaq;
      LinearLayout llFaq = ViewBindings.findChildViewById(rootView, id);
      if (llFaq == null) {
        break missingId;
      }

      id = R.id.etQuery;
      EditText etQuery = ViewBindings.findChildViewById(rootView, id);
      if (etQuery == null) {
        break missingId;
      }

      // Here the cast target is Button, so unlike submitButton this view must be a Button or a
      // subclass.
      id = ViewIds.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = ViewIds.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens only after all twenty-four lookups succeed, so a root that is not a
      // LinearLayout fails with ClassCastException, not with the missing-view message.
      return new DialogContactUsBinding((LinearLayout) rootView, tvHeader, tvSubHeader, lvOptions, tvSubmitProblem, tvSubmitProblem1, tvCheckFaq, tvCheckFaq1, ratingLayout, submitButton, etComment, statusView, etProblem, viewAllLayout, viewLessCoursesCard, viewAllText, lvHelp, llOtherProblems, ivInfo, tvFaq, llFaq, etQuery, btnSubmit, tvSubTitle, tvTitle);
    }
    // If id has no resource entry, getResourceName throws Resources.NotFoundException, and that
    // replaces the missing-view NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
