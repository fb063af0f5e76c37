/*
 * Holds the views of a card section in one of two root layouts, told apart by layoutType. bind
 * builds the LinearLayout variant from an existing view, checking each required id in order and
 * throwing a NullPointerException with the first missing id's resource name. The other constructor
 * takes a RelativeLayout root and nested bindings. getRoot casts rootLayout to whichever class the
 * type implies.
 */
package com.valmerix.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.ViewIds;
import androidx.viewbinding.ViewBindings;
public final class LearnMoreBinding implements ViewBinding {
    // Selects which layout this shared binding was created for
    public final int layoutType;
    public final ViewGroup rootLayout;
    public final CardView learnMoreCard;
    public final ImageView goToLearnTabIcon;
    /**
     * Typed Object because it holds different things by type. When built by bind it is the same
     * LinearLayout as rootLayout; for type 0 it is an ItemViewHorizontalBinding.
     */
    public final Object containerLayout;
    public final TextView learnMoreText;
    public final TextView limitText;
    /**
     * A TextView for type 1, but for type 0 it receives the HeaderCourseBinding passed as header.
     * Cast it only after checking layoutType.
     */
    public final Object limitMessageText;

    public LearnMoreBinding(LinearLayout rootLayout, CardView learnMoreCard, ImageView ivGoToLearnTab, LinearLayout container, TextView tvLearnMore, TextView tvLimit, TextView tvLimitMessage) {
        this.layoutType = 1;
        this.rootLayout = rootLayout;
        this.learnMoreCard = learnMoreCard;
        this.goToLearnTabIcon = ivGoToLearnTab;
        this.containerLayout = container;
        this.learnMoreText = tvLearnMore;
        this.limitText = tvLimit;
        this.limitMessageText = tvLimitMessage;
    }

    /**
     * The fourth and fifth arguments are nested bindings that land in containerLayout and
     * limitMessageText, not in text fields. tvLearnMore and tvLimit come after them.
     */
    public LearnMoreBinding(RelativeLayout rootLayout, CardView learnMoreCard, ImageView ivGoToLearnTab, ItemViewHorizontalBinding itemViewHorizontal, HeaderCourseBinding header, TextView tvLearnMore, TextView tvLimit) {
        this.layoutType = 0;
        this.rootLayout = rootLayout;
        this.learnMoreCard = learnMoreCard;
        this.goToLearnTabIcon = ivGoToLearnTab;
        this.containerLayout = itemViewHorizontal;
        this.limitMessageText = header;
        this.learnMoreText = tvLearnMore;
        this.limitText = tvLimit;
    }

    public static LearnMoreBinding bind(View view) {
        int viewId = ViewIds.cvLearnMore;
        CardView learnMoreCard = (CardView) ViewBindings.findChildViewById(view, viewId);
        if (learnMoreCard != null) {
            viewId = ViewIds.ivGoToLearnTab;
            ImageView goToLearnTabIcon = (ImageView) ViewBindings.findChildViewById(view, viewId);
            if (goToLearnTabIcon != null) {
                // The bound view itself is cast here, after the card and icon checks, and serves
                // as both rootLayout and containerLayout. A view of another class throws
                // ClassCastException before the text views are looked up.
                LinearLayout containerLayout = (LinearLayout) view;
                viewId = ViewIds.tvLearnMore;
                TextView learnMoreText = (TextView) ViewBindings.findChildViewById(view, viewId);
                if (learnMoreText != null) {
                    viewId = ViewIds.tvLimit;
                    TextView limitText = (TextView) ViewBindings.findChildViewById(view, viewId);
                    if (limitText != null) {
                        viewId = ViewIds.tvLimitMessage;
                        TextView limitMessageText = (TextView) ViewBindings.findChildViewById(view, viewId);
                        if (limitMessageText != null) {
                            return new LearnMoreBinding(containerLayout, learnMoreCard, goToLearnTabIcon, containerLayout, learnMoreText, limitText, limitMessageText);
                        }
                    }
                }
            }
        }
        // viewId holds the id that was not found, for example tvLimitMessage when only that view
        // is absent.
        String pageLayout = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(pageLayout));
    }

    @Override
    public final View getRoot() {
        // Type 0 gives a RelativeLayout. Every other value, including the 1 set by bind, gives a
        // LinearLayout.
        int type = layoutType;
        ViewGroup rootLayout = this.rootLayout;
        switch (type) {
            case 0:
                return (RelativeLayout) rootLayout;
            default:
                return (LinearLayout) rootLayout;
        }
    }
}
