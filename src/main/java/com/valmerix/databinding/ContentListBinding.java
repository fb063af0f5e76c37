/*
 * Binds an already inflated view tree whose root is a LinearLayout. bind looks up each required
 * child by id in a fixed order and hands the ones it keeps to the constructor, which stores them
 * in final fields. The lookups stop at the first child that is missing, and a NullPointerException
 * names that child's resource, so a successful bind means every checked child was present. getRoot
 * returns the same LinearLayout that was passed to bind.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.Ids;
import androidx.viewbinding.ViewBindings;
public final class ContentListBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout clImprovement;
    public final CardView cvViewAll;
    public final LinearLayout llNext;
    public final LinearLayout lrShimmerLayout;
    public final RecyclerView rvContent;
    public final TextView tv3;
    public final TextView tv5;
    public final TextView tvNext;
    /**
     * The view passed to bind, cast to LinearLayout; getRoot returns this field.
     */
    public final LinearLayout root;

    /**
     * Takes the root first and the children in the order bind finds them; nothing is checked here,
     * so a null argument is stored as given.
     */
    public ContentListBinding(LinearLayout linearLayout, ConstraintLayout constraintLayout, CardView cardView, LinearLayout linearLayout2, LinearLayout linearLayout3, RecyclerView recyclerView, TextView textView, TextView textView2, TextView textView3) {
        this.root = linearLayout;
        this.clImprovement = constraintLayout;
        this.cvViewAll = cardView;
        this.llNext = linearLayout2;
        this.lrShimmerLayout = linearLayout3;
        this.rvContent = recyclerView;
        this.tv3 = textView;
        this.tv5 = textView2;
        this.tvNext = textView3;
    }

    /**
     * The view must be the root LinearLayout itself, because it is cast without a check and a
     * different root type fails with ClassCastException at the constructor call. i always holds
     * the id of the lookup just attempted, so when a lookup returns null the nested ifs fall
     * through to the throw with that id: if clImprovement is found but cvViewAll is not, i equals
     * Ids.cvViewAll and the message names it.
     */
    public static ContentListBinding bind(View view) {
        int i = Ids.clImprovement;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
        if (constraintLayout != null) {
            i = Ids.cvViewAll;
            CardView cardView = (CardView) ViewBindings.findChildViewById(view, i);
            if (cardView != null) {
                i = Ids.llNext;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                if (linearLayout != null) {
                    i = Ids.lrShimmerLayout;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                    if (linearLayout2 != null) {
                        i = Ids.rvContent;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                        if (recyclerView != null) {
                            // tv1, tv2, tv4 and tvViewAll are only checked for presence and their
                            // references are dropped, so the binding has no field for them, yet
                            // bind still fails if any of them is absent.
                            i = Ids.tv1;
                            if (((TextView) ViewBindings.findChildViewById(view, i)) != null) {
                                i = Ids.tv2;
                                if (((TextView) ViewBindings.findChildViewById(view, i)) != null) {
                                    i = Ids.tv3;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (textView3 != null) {
                                        i = Ids.tv4;
                                        if (((TextView) ViewBindings.findChildViewById(view, i)) != null) {
                                            i = Ids.tv5;
                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (textView5 != null) {
                                                i = Ids.tvNext;
                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(view, i);
                                                if (textView6 != null) {
                                                    i = Ids.tvViewAll;
                                                    if (((TextView) ViewBindings.findChildViewById(view, i)) != null) {
                                                        return new ContentListBinding((LinearLayout) view, constraintLayout, cardView, linearLayout, linearLayout2, recyclerView, textView3, textView5, textView6);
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
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the id left in i into
        // its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
