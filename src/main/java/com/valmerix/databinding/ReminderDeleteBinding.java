/*
 * Holds one of the reminder delete layouts, and variant decides how getRoot casts the root field:
 * 0 as RelativeLayout, any other value as LinearLayout. inflate builds variant 2 by inflating the
 * layout detached and finding its children in order, and it throws a NullPointerException naming
 * the first id not found. The six-argument constructor builds variant 1 from views the caller
 * already holds. The loosely typed fields primary, secondary and accessory carry different views
 * depending on which path built the object.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valmerix.Ids;
import com.valmerix.Layouts;
import androidx.viewbinding.ViewBindings;
public final class ReminderDeleteBinding implements androidx.viewbinding.ViewBinding {
    // Selects which of the shared layouts this binding holds.
    public final int variant;
    public final ViewGroup root;
    public final ViewGroup container;
    /**
     * Declared as Object, so reading it as a view needs a cast to the type the building path
     * stored: an ImageView from inflate, a TextView in variant 1.
     */
    public final Object primary;
    public final View secondary;
    public final Object accessory;
    public final TextView label;

    /**
     * Takes variant explicitly, so the caller must pass a value whose root type getRoot can cast:
     * 0 needs a RelativeLayout root and any other value a LinearLayout.
     */
    public ReminderDeleteBinding(ViewGroup root, ViewGroup container, Object primary, ViewGroup secondary, Object accessory, TextView label, int variant) {
        this.variant = variant;
        this.root = root;
        this.container = container;
        this.primary = primary;
        this.secondary = secondary;
        this.accessory = accessory;
        this.label = label;
    }

    public final LinearLayout getLinearRoot() {
        switch (this.variant) {
            case 1:
                return (LinearLayout) this.root;
            default:
                return (LinearLayout) this.root;
        }
    }

    @Override
    public final View getRoot() {
        switch (this.variant) {
            case 0:
                return (RelativeLayout) this.root;
            default:
                return getLinearRoot();
        }
    }

    public ReminderDeleteBinding(LinearLayout linearLayout, CardView cardView, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.variant = 1;
        this.root = linearLayout;
        this.container = cardView;
        this.label = textView;
        this.primary = textView2;
        this.secondary = textView3;
        this.accessory = textView4;
    }

    public static ReminderDeleteBinding inflate(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(Layouts.layout_reminder_delete, (ViewGroup) null, false);
        int i = Ids.clDelete;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
        if (constraintLayout != null) {
            i = Ids.ivCalender;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                LinearLayout linearLayout = (LinearLayout) view;
                i = Ids.mCardView;
                CardView cardView = (CardView) ViewBindings.findChildViewById(view, i);
                if (cardView != null) {
                    i = Ids.reminderDeleteMessage;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView != null) {
                        // Passes the root LinearLayout as both root and secondary and the
                        // mCardView CardView as accessory; variant 2 makes getRoot go through
                        // getLinearRoot.
                        return new ReminderDeleteBinding(linearLayout, constraintLayout, imageView, linearLayout, cardView, textView, 2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
