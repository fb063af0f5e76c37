/*
 * Binds a profile screen layout with a LinearLayout root. It holds a back ImageView, text views
 * for the name, city, description, follow and see-more, three toggle labels, five view-more links
 * and five RecyclerViews. Every id here comes from R.id. inflate creates the layout from
 * LayoutRes.activity_new_comp_profile and passes it to bind, which checks nineteen ids in a fixed
 * order. bind throws at the first id that is absent, so either every field is set or no binding is
 * returned. The class only locates views and stores them; it sets no text, listeners or adapters.
 */
package com.valmerix.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import com.valmerix.R;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.LayoutRes;

public final class ActivityNewCompProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named generically and separate from the four rv-prefixed lists below; bind resolves it first.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView discussionToggleText;

  @NonNull
  public final TextView topScoresToggleText;

  @NonNull
  public final TextView uploadsToggleText;

  @NonNull
  public final TextView tvViewMoreTopResults;

  @NonNull
  public final TextView tvViewMoreRated;

  @NonNull
  public final TextView tvViewMoreCourses;

  @NonNull
  public final TextView tvViewMoreTeacherCourses;

  /**
   * A fifth, unqualified view-more link next to the four tvViewMore fields above.
   */
  @NonNull
  public final TextView tvViewMore;

  @NonNull
  public final RecyclerView rvTopResults;

  @NonNull
  public final RecyclerView rvRated;

  @NonNull
  public final RecyclerView rvUploads;

  @NonNull
  public final RecyclerView rvCourses;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvSeeMore;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvFollow;

  /**
   * Private and called only from bind, so every field is non-null once an instance exists.
   */
  private ActivityNewCompProfileBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull TextView discussionToggleText, @NonNull TextView topScoresToggleText, @NonNull TextView uploadsToggleText, @NonNull TextView tvViewMoreTopResults, @NonNull TextView tvViewMoreRated, @NonNull TextView tvViewMoreCourses, @NonNull TextView tvViewMoreTeacherCourses, @NonNull TextView tvViewMore, @NonNull RecyclerView rvTopResults, @NonNull RecyclerView rvRated, @NonNull RecyclerView rvUploads, @NonNull RecyclerView rvCourses, @NonNull ImageView ivBack, @NonNull TextView tvDescription, @NonNull TextView tvSeeMore, @NonNull TextView tvUserName, @NonNull TextView tvCity, @NonNull TextView tvFollow) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.discussionToggleText = discussionToggleText;
    this.topScoresToggleText = topScoresToggleText;
    this.uploadsToggleText = uploadsToggleText;
    this.tvViewMoreTopResults = tvViewMoreTopResults;
    this.tvViewMoreRated = tvViewMoreRated;
    this.tvViewMoreCourses = tvViewMoreCourses;
    this.tvViewMoreTeacherCourses = tvViewMoreTeacherCourses;
    this.tvViewMore = tvViewMore;
    this.rvTopResults = rvTopResults;
    this.rvRated = rvRated;
    this.rvUploads = rvUploads;
    this.rvCourses = rvCourses;
    this.ivBack = ivBack;
    this.tvDescription = tvDescription;
    this.tvSeeMore = tvSeeMore;
    this.tvUserName = tvUserName;
    this.tvCity = tvCity;
    this.tvFollow = tvFollow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewCompProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewCompProfileBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so root is the profile layout itself and not the parent;
    // attaching, when requested, happens on the next lines.
    View root = inflater.inflate(LayoutRes.activity_new_comp_profile, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewCompProfileBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the throw below can name the id that failed.
    int id;
    missingId: {
      // Checked in declaration order from recyclerView to tvFollow; if tvCity and tvFollow were
      // both absent, the message would name only tvCity.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.discussionToggleText;
      TextView discussionToggleText = ViewBindings.findChildViewById(rootView, id);
      if (discussionToggleText == null) {
        break missingId;
      }

      id = R.id.topScoresToggleText;
      TextView topScoresToggleText = ViewBindings.findChildViewById(rootView, id);
      if (topScoresToggleText == null) {
        break missingId;
      }

      id = R.id.uploadsToggleText;
      TextView uploadsToggleText = ViewBindings.findChildViewById(rootView, id);
      if (uploadsToggleText == null) {
        break missingId;
      }

      id = R.id.tvViewMoreTopResults;
      TextView tvViewMoreTopResults = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMoreTopResults == null) {
        break missingId;
      }

      id = R.id.tvViewMoreRated;
      TextView tvViewMoreRated = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMoreRated == null) {
        break missingId;
      }

      id = R.id.tvViewMoreCourses;
      TextView tvViewMoreCourses = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMoreCourses == null) {
        break missingId;
      }

      id = R.id.tvViewMoreTeacherCourses;
      TextView tvViewMoreTeacherCourses = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMoreTeacherCourses == null) {
        break missingId;
      }

      id = R.id.tvViewMore;
      TextView tvViewMore = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMore == null) {
        break missingId;
      }

      // The lists are only located here; no adapter or layout manager is set, so the caller must
      // configure them.
      id = R.id.rvTopResults;
      RecyclerView rvTopResults = ViewBindings.findChildViewById(rootView, id);
      if (rvTopResults == null) {
        break missingId;
      }

      id = R.id.rvRated;
      RecyclerView rvRated = ViewBindings.findChildViewById(rootView, id);
      if (rvRated == null) {
        break missingId;
      }

      id = R.id.rvUploads;
      RecyclerView rvUploads = ViewBindings.findChildViewById(rootView, id);
      if (rvUploads == null) {
        break missingId;
      }

      id = R.id.rvCourses;
      RecyclerView rvCourses = ViewBindings.findChildViewById(rootView, id);
      if (rvCourses == null) {
        break missingId;
      }

      id = R.id.ivBack;
      // The lone ImageView; a widget of a different class under R.id.ivBack fails with
      // ClassCastException on this assignment.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvSeeMore;
      TextView tvSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      // All nineteen ids resolved; the root must be a LinearLayout or this cast throws
      // ClassCastException.
      return new ActivityNewCompProfileBinding((LinearLayout) rootView, recyclerView, discussionToggleText, topScoresToggleText, uploadsToggleText, tvViewMoreTopResults, tvViewMoreRated, tvViewMoreCourses, tvViewMoreTeacherCourses, tvViewMore, rvTopResults, rvRated, rvUploads, rvCourses, ivBack, tvDescription, tvSeeMore, tvUserName, tvCity, tvFollow);
    }
    // Converts the int id into a readable name such as <package>:id/tvFollow for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so by its type alone a caller cannot tell a missing view
    // from other null errors.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
