/*
 * Gives typed access to the group detail layout's eleven required children. Both inflate overloads
 * inflate the layout and pass its root to bind, which looks the ids up in a fixed order and throws
 * a NullPointerException naming the first absent one. The toolbar child is not kept as a plain
 * view. Once found, it is handed to ActivityGroupDetailToolbarBinding.bind, which searches beneath
 * it, and the resulting nested binding is stored, so its three views are reached through toolbar
 * rather than from this class.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;

public final class ActivityGroupDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding; its root is the toolbar view found in bind, and its fields are that
   * view's own children.
   */
  @NonNull
  public final ActivityGroupDetailToolbarBinding toolbar;

  @NonNull
  public final LinearLayout llInviteLink;

  @NonNull
  public final View exitGroup;

  @NonNull
  public final View deleteGroup;

  @NonNull
  public final LinearLayout llBlocked;

  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final RecyclerView rvBlocked;

  @NonNull
  public final TextView tvBlockedList;

  @NonNull
  public final View singleMemberView;

  @NonNull
  public final View membersView;

  @NonNull
  public final TextView tvParticipants;

  /**
   * Reached only from bind. Arguments are matched by position and several share the View or
   * RecyclerView type, so their order must follow the field list.
   */
  private ActivityGroupDetailBinding(@NonNull LinearLayout rootView, @NonNull ActivityGroupDetailToolbarBinding toolbar, @NonNull LinearLayout llInviteLink, @NonNull View exitGroup, @NonNull View deleteGroup, @NonNull LinearLayout llBlocked, @NonNull RecyclerView rvContacts, @NonNull RecyclerView rvBlocked, @NonNull TextView tvBlockedList, @NonNull View singleMemberView, @NonNull View membersView, @NonNull TextView tvParticipants) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.llInviteLink = llInviteLink;
    this.exitGroup = exitGroup;
    this.deleteGroup = deleteGroup;
    this.llBlocked = llBlocked;
    this.rvContacts = rvContacts;
    this.rvBlocked = rvBlocked;
    this.tvBlockedList = tvBlockedList;
    this.singleMemberView = singleMemberView;
    this.membersView = membersView;
    this.tvParticipants = tvParticipants;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupDetailBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root that bind expects;
    // attaching, when asked, is done by addView and needs a non-null parent.
    View root = inflater.inflate(LayoutRes.activity_group_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.toolbar;
      // Kept as a plain View because only the nested binding uses it; that binding casts it to
      // LinearLayout, so a toolbar root of another type fails inside the next call.
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // Called before the remaining outer lookups, so a child missing inside the toolbar is
      // reported, under that child's id, ahead of any missing view further down. Nothing here
      // catches its exception, so it leaves this method unchanged.
      ActivityGroupDetailToolbarBinding toolbar = ActivityGroupDetailToolbarBinding.bind(toolbarView);

      id = R.id.llInviteLink;
      LinearLayout llInviteLink = ViewBindings.findChildViewById(rootView, id);
      if (llInviteLink == null) {
        break missingId;
      }

      id = ViewIds.exitGroup;
      View exitGroup = ViewBindings.findChildViewById(rootView, id);
      if (exitGroup == null) {
        break missingId;
      }

      id = ViewIds.deleteGroup;
      View deleteGroup = ViewBindings.findChildViewById(rootView, id);
      if (deleteGroup == null) {
        break missingId;
      }

      id = R.id.ll_blocked;
      LinearLayout llBlocked = ViewBindings.findChildViewById(rootView, id);
      if (llBlocked == null) {
        break missingId;
      }

      id = ViewIds.rvContacts;
      RecyclerView rvContacts = ViewBindings.findChildViewById(rootView, id);
      if (rvContacts == null) {
        break missingId;
      }

      id = ViewIds.rvBlocked;
      RecyclerView rvBlocked = ViewBindings.findChildViewById(rootView, id);
      if (rvBlocked == null) {
        break missingId;
      }

      id = R.id.tvBlockedList;
      TextView tvBlockedList = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockedList == null) {
        break missingId;
      }

      id = com.valmerix.R.id.singleMemberView;
      View singleMemberView = ViewBindings.findChildViewById(rootView, id);
      if (singleMemberView == null) {
        break missingId;
      }

      id = com.valmerix.R.id.membersView;
      View membersView = ViewBindings.findChildViewById(rootView, id);
      if (membersView == null) {
        break missingId;
      }

      id = com.valmerix.R.id.tvParticipants;
      TextView tvParticipants = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipants == null) {
        break missingId;
      }

      // Runs only after all eleven checks pass; the root cast fails for anything but a
      // LinearLayout.
      return new ActivityGroupDetailBinding((LinearLayout) rootView, toolbar, llInviteLink, exitGroup, deleteGroup, llBlocked, rvContacts, rvBlocked, tvBlockedList, singleMemberView, membersView, tvParticipants);
    }
    // id still holds the value set just before the failed lookup, for example R.id.ll_blocked when
    // that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
