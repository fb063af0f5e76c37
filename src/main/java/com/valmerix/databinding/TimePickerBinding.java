/*
 * Inflates the bottom sheet time picker layout and binds it on two levels. The reminderSuggestion
 * child is looked up first and its LinearLayout children are checked inside it, then the remaining
 * outer views are looked up in the top view. The inner views are wrapped in a
 * ContainerRelativeBinding that becomes the reminderSuggestion field, alongside three Wheel3DView
 * pickers and several TextViews. A missing view at either level ends in a NullPointerException
 * naming its resource id, resolved from the view tree where the lookup ran.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valmerix.Ids;
import com.valmerix.Layouts;
import com.valmerix.wheelview.Wheel3DView;
import androidx.viewbinding.ViewBindings;
public final class TimePickerBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;
    /**
     * Built during inflate from the reminderSuggestion RelativeLayout and four of its
     * LinearLayouts.
     */
    public final ContainerRelativeBinding reminderSuggestion;
    public final TextView tvQuit;
    public final TextView tvReminderMessage;
    public final TextView tvSetReminder;
    public final TextView tvStudyReminder;
    public final TextView tvWhenWantReminder;
    public final Wheel3DView whReminderAMPM;
    public final Wheel3DView whReminderHours;
    public final Wheel3DView whReminderMinute;

    /**
     * Stores the arguments unchecked; inflate supplies them only after each lookup has returned
     * non-null.
     */
    public TimePickerBinding(ConstraintLayout constraintLayout, ContainerRelativeBinding reminderSuggestion, TextView tvQuit, TextView tvReminderMessage, TextView tvSetReminder, TextView tvStudyReminder, TextView tvWhenWantReminder, Wheel3DView whReminderAMPM, Wheel3DView whReminderHours, Wheel3DView whReminderMinute) {
        this.root = constraintLayout;
        this.reminderSuggestion = reminderSuggestion;
        this.tvQuit = tvQuit;
        this.tvReminderMessage = tvReminderMessage;
        this.tvSetReminder = tvSetReminder;
        this.tvStudyReminder = tvStudyReminder;
        this.tvWhenWantReminder = tvWhenWantReminder;
        this.whReminderAMPM = whReminderAMPM;
        this.whReminderHours = whReminderHours;
        this.whReminderMinute = whReminderMinute;
    }

    public static TimePickerBinding inflate(LayoutInflater layoutInflater) {
        // Inflated with a null parent and attachToRoot false, so the view comes back detached and
        // layout params on the XML root are not resolved against a parent.
        View view = layoutInflater.inflate(Layouts.bottomsheet_time_picker, (ViewGroup) null, false);
        int i = Ids.reminderSuggestion;
        // Kept as a plain View because it is searched as a parent below and is cast to
        // RelativeLayout only once all its children are found.
        View suggestionView = ViewBindings.findChildViewById(view, i);
        // The label lets an outer-view failure jump past the inner throw, so that message is built
        // from i and the top view rather than from i2 and suggestionView.
        lookup:
        if (suggestionView != null) {
            // i2 tracks the inner lookup in progress, separate from i, so each throw reports the
            // id it was searching for: with llEvening missing, i2 equals Ids.llEvening and the
            // throw after this block names it.
            int i2 = Ids.llAfternoon;
            // llAfternoon must exist but is not kept, so ContainerRelativeBinding gets only
            // llEarlyMorning, llEvening, llMorning and llNight.
            if (((LinearLayout) ViewBindings.findChildViewById(suggestionView, i2)) != null) {
                i2 = Ids.llEarlyMorning;
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(suggestionView, i2);
                if (linearLayout2 != null) {
                    i2 = Ids.llEvening;
                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(suggestionView, i2);
                    if (linearLayout3 != null) {
                        i2 = Ids.llMorning;
                        LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(suggestionView, i2);
                        if (linearLayout4 != null) {
                            i2 = Ids.llNight;
                            LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(suggestionView, i2);
                            if (linearLayout5 != null) {
                                RelativeLayout relativeLayout = (RelativeLayout) suggestionView;
                                // Built before any outer view is checked, so it is discarded if a
                                // later lookup fails; the RelativeLayout is passed twice, in first
                                // and sixth position, with 1 as the last argument.
                                ContainerRelativeBinding containerRelativeBinding = new ContainerRelativeBinding(relativeLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, relativeLayout, 1);
                                // From here i tracks the outer lookups again; tvOR and
                                // tvSuggestion are only checked for presence and are not stored.
                                i = Ids.tvOR;
                                if (((TextView) ViewBindings.findChildViewById(view, i)) != null) {
                                    i = Ids.tvQuit;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (textView != null) {
                                        i = Ids.tvReminderMessage;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (textView2 != null) {
                                            i = Ids.tvSetReminder;
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (textView3 != null) {
                                                i = Ids.tvStudyReminder;
                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                                if (textView4 != null) {
                                                    i = Ids.tvSuggestion;
                                                    if (((TextView) ViewBindings.findChildViewById(view, i)) != null) {
                                                        i = Ids.tvWhenWantReminder;
                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                                        if (textView5 != null) {
                                                            i = Ids.whReminderAMPM;
                                                            Wheel3DView wheel3DView = (Wheel3DView) ViewBindings.findChildViewById(view, i);
                                                            if (wheel3DView != null) {
                                                                i = Ids.whReminderHours;
                                                                Wheel3DView wheel3DView2 = (Wheel3DView) ViewBindings.findChildViewById(view, i);
                                                                if (wheel3DView2 != null) {
                                                                    i = Ids.whReminderMinute;
                                                                    Wheel3DView wheel3DView3 = (Wheel3DView) ViewBindings.findChildViewById(view, i);
                                                                    if (wheel3DView3 != null) {
                                                                        // The top view must be a ConstraintLayout; a
                                                                        // different root type fails here with
                                                                        // ClassCastException after every lookup has
                                                                        // succeeded.
                                                                        return new TimePickerBinding((ConstraintLayout) view, containerRelativeBinding, textView, textView2, textView3, textView4, textView5, wheel3DView, wheel3DView2, wheel3DView3);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // A view of the outer layout is missing; report it below.
                                break lookup;
                            }
                        }
                    }
                }
            }
            // Reached only when an inner lookup fails, so it uses suggestionView's resources and
            // the id in i2.
            throw new NullPointerException("Missing required view with ID: ".concat(suggestionView.getResources().getResourceName(i2)));
        }
        // Reached when reminderSuggestion itself is missing, with i still Ids.reminderSuggestion,
        // or through break lookup when an outer view is missing, with i holding that view's id,
        // for example Ids.tvQuit.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
