/*
 * Groups the views of a report screen around a RelativeLayout root: three cards, two
 * NonScrollExpandableListView lists, two scroll containers, five RecyclerViews, a header held as a
 * nested ItemViewHorizontalBinding, a progress bar and eight text views. The constructor is the
 * only way to create it and stores each argument once in a final field, so the set of views is
 * fixed for the life of the object. getRoot returns the stored RelativeLayout for the caller to
 * attach.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.util.NonScrollExpandableListView;

public final class ExpandableReportBinding implements ViewBinding {

    /**
     * The top view returned by getRoot.
     */
    public final RelativeLayout rootLayout;
    @NonNull
    public final Button btnAction;
    @NonNull
    public final CardView cardPrimary;

    @NonNull
    public final CardView cardSecondary;

    @NonNull
    public final CardView cardTertiary;

    /**
     * Typed by the util class NonScrollExpandableListView, so their scrolling and measuring
     * behaviour is whatever that class defines.
     */
    @NonNull
    public final NonScrollExpandableListView expandableListPrimary;

    @NonNull
    public final NonScrollExpandableListView expandableListSecondary;

    @NonNull
    public final ImageView imagePrimary;

    @NonNull
    public final ImageView imageSecondary;

    @NonNull
    public final ImageView imageTertiary;

    @NonNull
    public final LinearLayout layoutPrimary;

    @NonNull
    public final LinearLayout layoutSecondary;

    @NonNull
    public final NestedScrollView scrollPrimary;

    @NonNull
    public final NestedScrollView scrollSecondary;

    /**
     * A whole binding rather than a view, so callers reach the header's own views through that
     * binding's fields.
     */
    @NonNull
    public final ItemViewHorizontalBinding headerBinding;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Five RecyclerViews told apart only by ordinal names; which view lands in each is fixed by
     * the order of the constructor's arguments.
     */
    @NonNull
    public final RecyclerView recyclerPrimary;

    @NonNull
    public final RecyclerView recyclerSecondary;

    @NonNull
    public final RecyclerView recyclerTertiary;

    @NonNull
    public final RecyclerView recyclerQuaternary;


    @NonNull
    public final RecyclerView recyclerQuinary;

    @NonNull
    public final View separatorView;

    /**
     * Eight TextViews with ordinal names; like the recyclers, each is whatever the caller passed
     * in that position.
     */
    @NonNull
    public final TextView textPrimary;

    @NonNull
    public final TextView textSecondary  ;

    @NonNull
    public final TextView textTertiary  ;

    @NonNull
    public final     TextView textQuaternary       ;

    @NonNull
    public final TextView textQuinary              ;

    @NonNull
    public final TextView textSenary       ;

    @NonNull
    public final TextView textSeptenary        ;

    @NonNull
    public final TextView textOctonary    ;
    /**
     * Parameters are positional and many share a type, such as eight TextViews in a row, so
     * swapping two of them still compiles but binds the wrong view; keep every caller's argument
     * order matching this list.
     */
    public ExpandableReportBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull Button btnAction,
            @NonNull CardView cardPrimary,
            @NonNull CardView cardSecondary,
            @NonNull CardView cardTertiary,
            @NonNull NonScrollExpandableListView expandableListPrimary,
            @NonNull NonScrollExpandableListView expandableListSecondary,
            @NonNull ImageView imagePrimary,
            @NonNull ImageView imageSecondary,
            @NonNull ImageView imageTertiary,
            @NonNull LinearLayout layoutPrimary,
            @NonNull LinearLayout layoutSecondary,
            @NonNull NestedScrollView scrollPrimary,
            @NonNull NestedScrollView scrollSecondary,
            @NonNull ItemViewHorizontalBinding headerBinding,
            @NonNull ProgressBar progressBar,
            @NonNull RecyclerView recyclerPrimary,
            @NonNull RecyclerView recyclerSecondary,
            @NonNull RecyclerView recyclerTertiary,
            @NonNull RecyclerView recyclerQuaternary,
            @NonNull RecyclerView recyclerQuinary,
            @NonNull View separatorView,
            @NonNull TextView textPrimary,
            @NonNull TextView textSecondary,
            @NonNull TextView textTertiary,
            @NonNull TextView textQuaternary,
            @NonNull TextView textQuinary,
            @NonNull TextView textSenary,
            @NonNull TextView textSeptenary,
            @NonNull TextView textOctonary
    ) {
        // Each field is assigned once in parameter order with no checks; @NonNull is not enforced
        // at runtime, so a null passed here is stored as is.
        this.rootLayout = rootLayout;
        this.btnAction = btnAction;
        this.cardPrimary = cardPrimary;
        this.cardSecondary = cardSecondary;
        this.cardTertiary = cardTertiary;
        this.expandableListPrimary = expandableListPrimary;
        this.expandableListSecondary = expandableListSecondary;
        this.imagePrimary = imagePrimary;
        this.imageSecondary = imageSecondary;
        this.imageTertiary = imageTertiary;
        this.layoutPrimary = layoutPrimary;
        this.layoutSecondary = layoutSecondary;
        this.scrollPrimary = scrollPrimary;
        this.scrollSecondary = scrollSecondary;
        // Stored as given; this class neither inflates nor binds the nested header itself.
        this.headerBinding = headerBinding;
        this.progressBar = progressBar;
        this.recyclerPrimary = recyclerPrimary;
        this.recyclerSecondary = recyclerSecondary;
        this.recyclerTertiary = recyclerTertiary;
        this.recyclerQuaternary = recyclerQuaternary;
        this.recyclerQuinary = recyclerQuinary;
        this.separatorView = separatorView;


        this.textPrimary = textPrimary;
        this.textSecondary = textSecondary;
        this.textTertiary = textTertiary;
        this.textQuaternary = textQuaternary;
        this.textQuinary = textQuinary;

        this.textSenary = textSenary;
        this.textSeptenary = textSeptenary;
        this.textOctonary = textOctonary;



    }


    /**
     * @return the root view
     */
    @NonNull
    @Override
    public View getRoot() {
        // rootLayout is already typed RelativeLayout, so the cast has no effect at runtime.
        return (RelativeLayout) rootLayout;
    }

}
