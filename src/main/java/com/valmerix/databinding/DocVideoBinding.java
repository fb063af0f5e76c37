/*
 * Holds fifteen typed view references for a LinearLayout-rooted screen with text labels, two
 * recycler views, loaders, a no-data area and a play control. The inflate overloads build the view
 * tree from LayoutRes.doc_video and then call bind. bind looks up every view in a fixed order and
 * returns the holder only if all are present. Ids come from two sources: ViewIds for the first
 * nine lookups and R.id for the last six. One child is bound as a nested NodataViewBinding.
 * Callers either inflate here or pass an existing root straight to bind.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;

public final class DocVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvViewed;

  @NonNull
  public final TextView tvRated;

  @NonNull
  public final TextView tvSaved;

  @NonNull
  public final TextView tvViewStudyActivity;

  /**
   * One of two RecyclerView fields: this one is found through ViewIds.mRecyclerView, the other
   * through R.id.recyclerView, and both must exist.
   */
  @NonNull
  public final RecyclerView mRecyclerView;

  /**
   * Stores the nested binding rather than the raw view, so callers reach the no-data view through
   * that holder.
   */
  @NonNull
  public final NodataViewBinding nodataView;

  @NonNull
  public final ProgressBar pbLoader;

  @NonNull
  public final View lrShimmer;

  @NonNull
  public final RelativeLayout rlNodata;

  @NonNull
  public final View playButton;

  @NonNull
  public final View loadMoreProgress;

  @NonNull
  public final View loadingLayout;

  @NonNull
  public final View savedListLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View listHeader;

  private DocVideoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvViewed, @NonNull TextView tvRated, @NonNull TextView tvSaved, @NonNull TextView tvViewStudyActivity, @NonNull RecyclerView mRecyclerView, @NonNull NodataViewBinding nodataView, @NonNull ProgressBar pbLoader, @NonNull View lrShimmer, @NonNull RelativeLayout rlNodata, @NonNull View playButton, @NonNull View loadMoreProgress, @NonNull View loadingLayout, @NonNull View savedListLayout, @NonNull RecyclerView recyclerView, @NonNull View listHeader) {
    this.rootView = rootView;
    this.tvViewed = tvViewed;
    this.tvRated = tvRated;
    this.tvSaved = tvSaved;
    this.tvViewStudyActivity = tvViewStudyActivity;
    this.mRecyclerView = mRecyclerView;
    this.nodataView = nodataView;
    this.pbLoader = pbLoader;
    this.lrShimmer = lrShimmer;
    this.rlNodata = rlNodata;
    this.playButton = playButton;
    this.loadMoreProgress = loadMoreProgress;
    this.loadingLayout = loadingLayout;
    this.savedListLayout = savedListLayout;
    this.recyclerView = recyclerView;
    this.listHeader = listHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes cannot be resolved against one, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocVideoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, passing parent only so the root's layout params are built for it.
    // Attaching is done by hand below, so the inflater returns the new root itself rather than the
    // parent, and bind receives that root either way.
    View root = inflater.inflate(LayoutRes.doc_video, parent, false);
    // When attachToParent is true, parent must not be null, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind, not the inflater, is what checks every required view, so a layout missing one fails
    // here right after inflation.
    return bind(root);
  }

  @NonNull
  public static DocVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.tvViewed;
      TextView tvViewed = ViewBindings.findChildViewById(rootView, id);
      if (tvViewed == null) {
        break missingId;
      }

      id = ViewIds.tvRated;
      TextView tvRated = ViewBindings.findChildViewById(rootView, id);
      if (tvRated == null) {
        break missingId;
      }

      id = ViewIds.tvSaved;
      TextView tvSaved = ViewBindings.findChildViewById(rootView, id);
      if (tvSaved == null) {
        break missingId;
      }

      id = ViewIds.tvViewStudyActivity;
      TextView tvViewStudyActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvViewStudyActivity == null) {
        break missingId;
      }

      id = ViewIds.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      // Checking for null before the nested bind keeps this error on nodataView itself; any
      // exception from NodataViewBinding.bind surfaces before pbLoader and the later views are
      // looked up.
      id = ViewIds.nodataView;
      View nodataViewView = ViewBindings.findChildViewById(rootView, id);
      if (nodataViewView == null) {
        break missingId;
      }
      NodataViewBinding nodataView = NodataViewBinding.bind(nodataViewView);

      id = ViewIds.pbLoader;
      ProgressBar pbLoader = ViewBindings.findChildViewById(rootView, id);
      if (pbLoader == null) {
        break missingId;
      }

      id = ViewIds.lrShimmer;
      View lrShimmer = ViewBindings.findChildViewById(rootView, id);
      if (lrShimmer == null) {
        break missingId;
      }

      id = ViewIds.rlNodata;
      RelativeLayout rlNodata = ViewBindings.findChildViewById(rootView, id);
      if (rlNodata == null) {
        break missingId;
      }

      // From here on the ids come from R.id rather than ViewIds; lookup and error handling stay
      // the same.
      id = R.id.playButton;
      View playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.loadMoreProgress;
      View loadMoreProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreProgress == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.savedListLayout;
      View savedListLayout = ViewBindings.findChildViewById(rootView, id);
      if (savedListLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.listHeader;
      View listHeader = ViewBindings.findChildViewById(rootView, id);
      if (listHeader == null) {
        break missingId;
      }

      return new DocVideoBinding((LinearLayout) rootView, tvViewed, tvRated, tvSaved, tvViewStudyActivity, mRecyclerView, nodataView, pbLoader, lrShimmer, rlNodata, playButton, loadMoreProgress, loadingLayout, savedListLayout, recyclerView, listHeader);
    }
    // Example: with every ViewIds view present but loadingLayout missing, id is
    // R.id.loadingLayout, and savedListLayout, recyclerView and listHeader are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
