/*
 * Holds the views of four different layouts in one class, and a variant number records which
 * layout an instance came from. Each constructor fixes variant (0 to 3) and places its views in
 * the shared fields, so a field such as daysText points at different views in different variants.
 * bindPlanExpiry and bindWeakTopics look up required children in a fixed order and hand them to
 * the variant 2 and variant 3 constructors; the first missing child ends in a NullPointerException
 * that names it. getRoot reads variant to pick which field holds the layout root.
 */
package com.valmerix.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.ViewIds;
import com.valmerix.util.CustomViewPager1;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.viewbinding.ViewBindings;
public final class MultiVariantBinding implements ViewBinding {
    // Selects the layout this binding was created for; the shared fields hold different views per layout.
    public final int variant;

    /**
     * Declared as the broad View type because variant 3 stores the layout root here, while other
     * variants store a TextView or ConstraintLayout.
     */
    public final View hoursText;
    public final TextView daysText;
    public final TextView expiredText;
    public final ViewGroup rootView;
    public final ViewGroup planExpireCard;
    public final View minutesText;
    public final View planTimeCard;
    public final TextView expiresText;
    public final View extendText;
    /**
     * Declared as Object because variant 0 stores nested bindings in these two fields
     * (NoDataOptionsBinding and ClaimOfferBinding) while other variants store views, so callers
     * must cast according to variant.
     */
    public final Object renewText;
    public final Object secondsText;

    /**
     * Variant 2, the plan expiry layout: two cards and eight text views under a RelativeLayout
     * root, with arguments stored in the same order bindPlanExpiry finds them.
     */
    public MultiVariantBinding(RelativeLayout rootView, CardView cardView, CardView cardView2, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8) {
        this.variant = 2;
        this.rootView = rootView;
        this.planExpireCard = cardView;
        this.planTimeCard = cardView2;
        this.daysText = textView;
        this.expiredText = textView2;
        this.expiresText = textView3;
        this.extendText = textView4;
        this.hoursText = textView5;
        this.minutesText = textView6;
        this.renewText = textView7;
        this.secondsText = textView8;
    }

    /**
     * Finds the two cards and then eight text views, one after another; each step assigns i first,
     * so if a search fails, i still holds the id that was missing. For example, when tvHours is
     * absent, the chain stops there, and the message names tvHours, not tvMinutes or a later id.
     */
    public static MultiVariantBinding bindPlanExpiry(View view) {
        int i = ViewIds.cvPlanExpire;
        CardView cardView = (CardView) ViewBindings.findChildViewById(view, i);
        if (cardView != null) {
            i = ViewIds.cvplanTime;
            CardView cardView2 = (CardView) ViewBindings.findChildViewById(view, i);
            if (cardView2 != null) {
                i = ViewIds.tvDays;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    i = ViewIds.tvEpired;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView2 != null) {
                        i = ViewIds.tvEpires;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView3 != null) {
                            i = ViewIds.tvExtend;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView4 != null) {
                                i = ViewIds.tvHours;
                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView5 != null) {
                                    i = ViewIds.tvMinutes;
                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (textView6 != null) {
                                        i = ViewIds.tvRenew;
                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (textView7 != null) {
                                            i = ViewIds.tvSeconds;
                                            TextView textView8 = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (textView8 != null) {
                                                // Reaching this line means all ten children exist;
                                                // the cast then requires the bound view to be a
                                                // RelativeLayout.
                                                return new MultiVariantBinding((RelativeLayout) view, cardView, cardView2, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8);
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
        // getResourceName turns the numeric id of the missing child into its resource name, so the
        // failure says which view the layout lacks.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Finds ten children in a fixed order: two title texts, two LinearLayouts, two RecyclerViews
     * and four more texts. It stops at the first one that is absent and reports it through the
     * shared error path below.
     */
    public static MultiVariantBinding bindWeakTopics(View view) {
        int i = ViewIds.MainTitleImpWeakTv;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = ViewIds.MainTitleTopicWiseTv;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView2 != null) {
                i = ViewIds.llTestWise;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                if (linearLayout != null) {
                    i = ViewIds.llTopicWise;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                    if (linearLayout2 != null) {
                        i = ViewIds.rvWeakTests;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                        if (recyclerView != null) {
                            i = ViewIds.rvWeakTopics;
                            RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, i);
                            if (recyclerView2 != null) {
                                i = ViewIds.testWiseTV1;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView3 != null) {
                                    i = ViewIds.testwiseDescTv2;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (textView4 != null) {
                                        i = ViewIds.topicWiseSpaceTv;
                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (textView5 != null) {
                                            i = ViewIds.topicWiseTv1;
                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (textView6 != null) {
                                                // Routes to the variant 3 constructor, so the bound
                                                // view becomes hoursText and the found llTestWise
                                                // layout becomes rootView; getRoot relies on this by
                                                // returning hoursText for variant 3.
                                                return new MultiVariantBinding((LinearLayout) view, textView, textView2, linearLayout, linearLayout2, recyclerView, recyclerView2, textView3, textView4, textView5, textView6);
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
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Variant 3, the weak topics layout: hoursText receives the layout root, and the two
     * RecyclerViews go into minutesText and planTimeCard.
     */
    public MultiVariantBinding(LinearLayout hoursText, TextView daysText, TextView expiredText, LinearLayout rootView, LinearLayout planExpireCard, RecyclerView minutesText, RecyclerView planTimeCard, TextView expiresText, TextView extendText, TextView renewText, TextView secondsText) {
        this.variant = 3;
        this.hoursText = hoursText;
        this.daysText = daysText;
        this.expiredText = expiredText;
        this.rootView = rootView;
        this.planExpireCard = planExpireCard;
        this.minutesText = minutesText;
        this.planTimeCard = planTimeCard;
        this.expiresText = expiresText;
        this.extendText = extendText;
        this.renewText = renewText;
        this.secondsText = secondsText;
    }

    /**
     * Variant 1: a RelativeLayout root with an image, two ConstraintLayouts, three texts and a
     * CustomViewPager1 stored in secondsText. No binder in this class calls this constructor.
     */
    public MultiVariantBinding(RelativeLayout rootView, RelativeLayout planExpireCard, ImageView planTimeCard, View extendText, ConstraintLayout hoursText, ConstraintLayout minutesText, TextView daysText, TextView expiredText, TextView expiresText, TextView renewText, CustomViewPager1 secondsText) {
        this.variant = 1;
        this.rootView = rootView;
        this.planExpireCard = planExpireCard;
        this.planTimeCard = planTimeCard;
        this.extendText = extendText;
        this.hoursText = hoursText;
        this.minutesText = minutesText;
        this.daysText = daysText;
        this.expiredText = expiredText;
        this.expiresText = expiresText;
        this.renewText = renewText;
        this.secondsText = secondsText;
    }

    /**
     * Variant 0: a RelativeLayout root with a floating action button, a list and two nested
     * bindings kept in renewText and secondsText.
     */
    public MultiVariantBinding(RelativeLayout rootView, FloatingActionButton extendText, LinearLayout hoursText, RecyclerView minutesText, NoDataOptionsBinding renewText, RelativeLayout planExpireCard, RelativeLayout planTimeCard, TextView daysText, TextView expiredText, TextView expiresText, ClaimOfferBinding secondsText) {
        this.variant = 0;
        this.rootView = rootView;
        this.extendText = extendText;
        this.hoursText = hoursText;
        this.minutesText = minutesText;
        this.renewText = renewText;
        this.planExpireCard = planExpireCard;
        this.planTimeCard = planTimeCard;
        this.daysText = daysText;
        this.expiredText = expiredText;
        this.expiresText = expiresText;
        this.secondsText = secondsText;
    }

    @Override
    public View getRoot() {
        // Variants 0 to 2 all have a RelativeLayout root and go through getRelativeRoot. Any other
        // value, in practice 3 from bindWeakTopics, returns hoursText, because that variant keeps
        // its root there.
        switch (variant) {
            case 0:
                return getRelativeRoot();
            case 1:
                return getRelativeRoot();
            case 2:
                return getRelativeRoot();
            default:
                return (LinearLayout) hoursText;
        }
    }

    /**
     * Each branch casts rootView the same way, so the result is rootView viewed as a
     * RelativeLayout whatever the variant.
     */
    public final RelativeLayout getRelativeRoot() {
        switch (variant) {
            case 0:
                return (RelativeLayout) rootView;
            case 1:
                return (RelativeLayout) rootView;
            default:
                return (RelativeLayout) rootView;
        }
    }
}
