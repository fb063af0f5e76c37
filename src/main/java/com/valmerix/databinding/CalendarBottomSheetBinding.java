/*
 * Binds calendar_bottom_sheet, one layout whose 32 required children cover reminder time wheels,
 * day check boxes, a rating bar with a comment input and a submit view, invite and share texts,
 * and practice and test texts. inflate builds the tree and passes its root to bind, which looks
 * every child up by id in a fixed order and stops with an exception naming the first one absent.
 * Once built, the holder is immutable and exposes the views directly, and setting values,
 * listeners and visibility is left to the caller.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.wheelview.WheelView;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;

public final class CalendarBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * WheelView comes from the project's wheelview package, and bind only finds the three wheels, so
   * their items and listeners must be set by the caller.
   */
  @NonNull
  public final WheelView whReminderHours;

  @NonNull
  public final WheelView whReminderMinute;

  @NonNull
  public final WheelView whReminderAMPM;

  /**
   * The day boxes are split: Monday, Tuesday, every day and Sunday come first and Wednesday to
   * Saturday come later, and the same split holds in the constructor and in bind.
   */
  @NonNull
  public final CheckBox cbEveryMonday;

  @NonNull
  public final CheckBox cbEveryTue;

  /**
   * The holder keeps no link between this box and the single-day boxes, so any rule that ties them
   * together must live in the caller.
   */
  @NonNull
  public final CheckBox cbEveryDay;

  @NonNull
  public final CheckBox cbEverySun;

  @NonNull
  public final RatingBar ratingGroup;

  @NonNull
  public final TextView titleText;

  /**
   * Typed as plain View, as is submitButton, so only View methods such as visibility and click
   * listeners are reachable without a cast.
   */
  @NonNull
  public final View commentLayout;

  @NonNull
  public final View submitButton;

  @NonNull
  public final EditText commentInput;

  @NonNull
  public final TextView tvReminderMessage;

  @NonNull
  public final TextView tvDeleteAlarm;

  @NonNull
  public final CheckBox cbEveryWed;

  @NonNull
  public final CheckBox cbEveryThu;

  @NonNull
  public final CheckBox cbEveryFri;

  @NonNull
  public final CheckBox cbEverySat;

  @NonNull
  public final TextView tvCourseReminder;

  @NonNull
  public final TextView tvSetReminder;

  @NonNull
  public final TextView tvQuit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvFriendBenefit;

  @NonNull
  public final TextView tvYourBenefit;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvWhatsapp;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvShareText;

  /**
   * A LinearLayout container with its own id, apart from tvShare and tvShareText, so its children
   * can be changed or hidden as a group.
   */
  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvPractice;

  @NonNull
  public final TextView tvStartTest;

  /**
   * Private, so only bind builds the holder. The 32 arguments are positional and most share a
   * type, so a reorder here or in bind's call compiles yet puts views in the wrong fields.
   */
  private CalendarBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull WheelView whReminderHours, @NonNull WheelView whReminderMinute, @NonNull WheelView whReminderAMPM, @NonNull CheckBox cbEveryMonday, @NonNull CheckBox cbEveryTue, @NonNull CheckBox cbEveryDay, @NonNull CheckBox cbEverySun, @NonNull RatingBar ratingGroup, @NonNull TextView titleText, @NonNull View commentLayout, @NonNull View submitButton, @NonNull EditText commentInput, @NonNull TextView tvReminderMessage, @NonNull TextView tvDeleteAlarm, @NonNull CheckBox cbEveryWed, @NonNull CheckBox cbEveryThu, @NonNull CheckBox cbEveryFri, @NonNull CheckBox cbEverySat, @NonNull TextView tvCourseReminder, @NonNull TextView tvSetReminder, @NonNull TextView tvQuit, @NonNull TextView tvTitle, @NonNull TextView tvFriendBenefit, @NonNull TextView tvYourBenefit, @NonNull TextView tvInvite, @NonNull TextView tvWhatsapp, @NonNull ImageView ivClose, @NonNull TextView tvShareText, @NonNull LinearLayout llShare, @NonNull TextView tvShare, @NonNull TextView tvPractice, @NonNull TextView tvStartTest) {
    this.rootView = rootView;
    this.whReminderHours = whReminderHours;
    this.whReminderMinute = whReminderMinute;
    this.whReminderAMPM = whReminderAMPM;
    this.cbEveryMonday = cbEveryMonday;
    this.cbEveryTue = cbEveryTue;
    this.cbEveryDay = cbEveryDay;
    this.cbEverySun = cbEverySun;
    this.ratingGroup = ratingGroup;
    this.titleText = titleText;
    this.commentLayout = commentLayout;
    this.submitButton = submitButton;
    this.commentInput = commentInput;
    this.tvReminderMessage = tvReminderMessage;
    this.tvDeleteAlarm = tvDeleteAlarm;
    this.cbEveryWed = cbEveryWed;
    this.cbEveryThu = cbEveryThu;
    this.cbEveryFri = cbEveryFri;
    this.cbEverySat = cbEverySat;
    this.tvCourseReminder = tvCourseReminder;
    this.tvSetReminder = tvSetReminder;
    this.tvQuit = tvQuit;
    this.tvTitle = tvTitle;
    this.tvFriendBenefit = tvFriendBenefit;
    this.tvYourBenefit = tvYourBenefit;
    this.tvInvite = tvInvite;
    this.tvWhatsapp = tvWhatsapp;
    this.ivClose = ivClose;
    this.tvShareText = tvShareText;
    this.llShare = llShare;
    this.tvShare = tvShare;
    this.tvPractice = tvPractice;
    this.tvStartTest = tvStartTest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params, and the caller adds getRoot
    // where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarBottomSheetBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params from it without adding
    // the root. addView below does the adding, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutRes.calendar_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block stands in for 32 nested ifs: any break skips the return and lands on the
    // error code after the block.
    missingId: {
      // Ids come from both ViewIds and R.id, but both are plain ints here and bind treats them
      // alike.
      id = ViewIds.whReminderHours;
      // findChildViewById is generic, so assigning its result to WheelView casts it, and a view of
      // another class under this id throws ClassCastException here rather than returning null.
      WheelView whReminderHours = ViewBindings.findChildViewById(rootView, id);
      if (whReminderHours == null) {
        break missingId;
      }

      id = ViewIds.whReminderMinute;
      WheelView whReminderMinute = ViewBindings.findChildViewById(rootView, id);
      if (whReminderMinute == null) {
        break missingId;
      }

      id = ViewIds.whReminderAMPM;
      WheelView whReminderAMPM = ViewBindings.findChildViewById(rootView, id);
      if (whReminderAMPM == null) {
        break missingId;
      }

      id = ViewIds.cbEveryMonday;
      CheckBox cbEveryMonday = ViewBindings.findChildViewById(rootView, id);
      if (cbEveryMonday == null) {
        break missingId;
      }

      id = ViewIds.cbEveryTue;
      CheckBox cbEveryTue = ViewBindings.findChildViewById(rootView, id);
      if (cbEveryTue == null) {
        break missingId;
      }

      id = ViewIds.cbEveryDay;
      CheckBox cbEveryDay = ViewBindings.findChildViewById(rootView, id);
      if (cbEveryDay == null) {
        break missingId;
      }

      id = ViewIds.cbEverySun;
      CheckBox cbEverySun = ViewBindings.findChildViewById(rootView, id);
      if (cbEverySun == null) {
        break missingId;
      }

      // The rating and comment views follow the wheels and the first day boxes, so if several
      // views are missing the error names whichever is searched first in this order.
      id = R.id.ratingGroup;
      RatingBar ratingGroup = ViewBindings.findChildViewById(rootView, id);
      if (ratingGroup == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Declared as View, so this lookup and submitButton's accept a view of any class, and only a
      // missing id stops them.
      id = R.id.commentLayout;
      View commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.submitButton;
      View submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.commentInput;
      EditText commentInput = ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      id = ViewIds.tvReminderMessage;
      TextView tvReminderMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvReminderMessage == null) {
        break missingId;
      }

      id = ViewIds.tvDeleteAlarm;
      TextView tvDeleteAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAlarm == null) {
        break missingId;
      }

      id = ViewIds.cbEveryWed;
      CheckBox cbEveryWed = ViewBindings.findChildViewById(rootView, id);
      if (cbEveryWed == null) {
        break missingId;
      }

      id = ViewIds.cbEveryThu;
      CheckBox cbEveryThu = ViewBindings.findChildViewById(rootView, id);
      if (cbEveryThu == null) {
        break missingId;
      }

      id = ViewIds.cbEveryFri;
      CheckBox cbEveryFri = ViewBindings.findChildViewById(rootView, id);
      if (cbEveryFri == null) {
        break missingId;
      }

      id = ViewIds.cbEverySat;
      CheckBox cbEverySat = ViewBindings.findChildViewById(rootView, id);
      if (cbEverySat == null) {
        break missingId;
      }

      id = ViewIds.tvCourseReminder;
      TextView tvCourseReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseReminder == null) {
        break missingId;
      }

      id = ViewIds.tvSetReminder;
      TextView tvSetReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvSetReminder == null) {
        break missingId;
      }

      id = ViewIds.tvQuit;
      TextView tvQuit = ViewBindings.findChildViewById(rootView, id);
      if (tvQuit == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvFriendBenefit;
      TextView tvFriendBenefit = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendBenefit == null) {
        break missingId;
      }

      id = R.id.tvYourBenefit;
      TextView tvYourBenefit = ViewBindings.findChildViewById(rootView, id);
      if (tvYourBenefit == null) {
        break missingId;
      }

      id = R.id.tvInvite;
      TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tvWhatsapp;
      TextView tvWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsapp == null) {
        break missingId;
      }

      // ivClose is the only ImageView, and a view of another class under this id fails the cast on
      // assignment.
      id = ViewIds.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvShareText;
      TextView tvShareText = ViewBindings.findChildViewById(rootView, id);
      if (tvShareText == null) {
        break missingId;
      }

      // llShare is bound as a LinearLayout, so the view under this id must be a LinearLayout or
      // one of its subclasses.
      id = ViewIds.llShare;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = ViewIds.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = ViewIds.tvPractice;
      TextView tvPractice = ViewBindings.findChildViewById(rootView, id);
      if (tvPractice == null) {
        break missingId;
      }

      // tvStartTest is the last lookup, so reaching the return means all 32 views were found.
      id = ViewIds.tvStartTest;
      TextView tvStartTest = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTest == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's top view is a LinearLayout,
      // and it runs only after all 32 lookups succeed.
      return new CalendarBottomSheetBinding((LinearLayout) rootView, whReminderHours, whReminderMinute, whReminderAMPM, cbEveryMonday, cbEveryTue, cbEveryDay, cbEverySun, ratingGroup, titleText, commentLayout, submitButton, commentInput, tvReminderMessage, tvDeleteAlarm, cbEveryWed, cbEveryThu, cbEveryFri, cbEverySat, tvCourseReminder, tvSetReminder, tvQuit, tvTitle, tvFriendBenefit, tvYourBenefit, tvInvite, tvWhatsapp, ivClose, tvShareText, llShare, tvShare, tvPractice, tvStartTest);
    }
    // getResourceName gives the full resource name of the missing id and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
