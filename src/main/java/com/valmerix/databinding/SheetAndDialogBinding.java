/*
 * Wraps three small layouts in one binding type and records in layoutType which factory built it,
 * so getRoot can cast the shared rootView back to the right class. inflateReminderConfirmation
 * (type 0, ConstraintLayout root) and inflateDialogLocked (type 1, LinearLayout root) inflate
 * their layouts with no parent. bind (type 3, CardView root) wraps a view that already exists.
 * Each factory checks its required children and throws a NullPointerException naming the first
 * missing id.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import androidx.viewbinding.ViewBindings;
public final class SheetAndDialogBinding implements ViewBinding {
    // Selects which layout this binding was built for and therefore the type of the root view.
    public final int layoutType;
    /**
     * Declared as ViewGroup so that any of the three root classes fits; getRoot narrows it
     * according to layoutType.
     */
    public final ViewGroup rootView;
    /**
     * Holds ivLetter for type 0, the root LinearLayout itself for type 1, and tvAttempt for type
     * 3.
     */
    public final View startInfinityText;
    /**
     * Holds tvReminderMessage for type 0, tvDialogText for type 1 and tv1 for type 3.
     * tvStartInfinity likewise holds tvStudyReminder, tvStartInfinity or tv2.
     */
    public final TextView tvDialogText;
    public final TextView tvStartInfinity;

    public SheetAndDialogBinding(ViewGroup rootView, View startInfinityText, TextView tvDialogText, TextView tvStartInfinity, int layoutType) {
        this.layoutType = layoutType;
        this.rootView = rootView;
        this.startInfinityText = startInfinityText;
        this.tvDialogText = tvDialogText;
        this.tvStartInfinity = tvStartInfinity;
    }

    /**
     * Does not inflate anything. The given view must already be the card root, and the CardView
     * cast throws ClassCastException otherwise. The four-argument constructor sets layoutType to
     * 3.
     */
    public static SheetAndDialogBinding bind(View view) {
        int i = ViewIds.tv1;
        TextView firstText = (TextView) ViewBindings.findChildViewById(view, i);
        if (firstText != null) {
            i = ViewIds.tv2;
            TextView secondText = (TextView) ViewBindings.findChildViewById(view, i);
            if (secondText != null) {
                i = ViewIds.tvAttempt;
                TextView attemptText = (TextView) ViewBindings.findChildViewById(view, i);
                if (attemptText != null) {
                    return new SheetAndDialogBinding((CardView) view, firstText, secondText, attemptText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static SheetAndDialogBinding inflateReminderConfirmation(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(LayoutRes.bottomsheet_reminder_confirmation, (ViewGroup) null, false);
        int i = ViewIds.ivLetter;
        ImageView letterImage = (ImageView) ViewBindings.findChildViewById(view, i);
        if (letterImage != null) {
            i = ViewIds.tvReminderMessage;
            TextView reminderMessageText = (TextView) ViewBindings.findChildViewById(view, i);
            if (reminderMessageText != null) {
                i = ViewIds.tvStudyReminder;
                TextView studyReminderText = (TextView) ViewBindings.findChildViewById(view, i);
                if (studyReminderText != null) {
                    return new SheetAndDialogBinding((ConstraintLayout) view, letterImage, reminderMessageText, studyReminderText, 0);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static SheetAndDialogBinding inflateDialogLocked(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(LayoutRes.dialog_locked_course, (ViewGroup) null, false);
        // The root is cast before any lookup, so a root that is not a LinearLayout fails before
        // any missing child is reported.
        LinearLayout linearLayout = (LinearLayout) view;
        int i = ViewIds.tvDialogText;
        TextView dialogTextView = (TextView) ViewBindings.findChildViewById(view, i);
        if (dialogTextView != null) {
            i = ViewIds.tvStartInfinity;
            TextView startInfinityTextView = (TextView) ViewBindings.findChildViewById(view, i);
            if (startInfinityTextView != null) {
                return new SheetAndDialogBinding(linearLayout, linearLayout, dialogTextView, startInfinityTextView, 1);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        // Type 2 shares the LinearLayout path with type 1; none of the factories here set 2. Any
        // other value, including 3 from bind, is cast to CardView.
        switch (this.layoutType) {
            case 0:
                return (ConstraintLayout) this.rootView;
            case 1:
                return asLinearLayout();
            case 2:
                return asLinearLayout();
            default:
                return (CardView) this.rootView;
        }
    }

    /**
     * Both branches cast to LinearLayout, so this works only for a LinearLayout root such as type
     * 1. A ConstraintLayout or CardView root makes the cast throw ClassCastException.
     */
    public final LinearLayout asLinearLayout() {
        switch (this.layoutType) {
            case 1:
                return (LinearLayout) this.rootView;
            default:
                return (LinearLayout) this.rootView;
        }
    }

    public SheetAndDialogBinding(CardView rootView, TextView tvDialogText, TextView tvStartInfinity, TextView startInfinityText) {
        this.layoutType = 3;
        this.rootView = rootView;
        this.tvDialogText = tvDialogText;
        this.tvStartInfinity = tvStartInfinity;
        this.startInfinityText = startInfinityText;
    }
}
