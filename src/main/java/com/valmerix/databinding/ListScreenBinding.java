/*
 * Holds the views of three layouts that share a RelativeLayout root, with variant recording which
 * constructor ran and so which concrete class each shared field holds. It is built only through
 * its constructors, and none of them inflates or looks up views. getRoot returns rootView for
 * every variant, while callers read the other fields by casting them to the types of their
 * variant. The three constructors are told apart by their second parameter: a TextView, a CardView
 * or a LinearLayout.
 */
package com.valmerix.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/** @noinspection ClassCanBeRecord*/
public final class ListScreenBinding implements ViewBinding {
    // Selects which of the shared layouts this binding holds.
    public final int variant;

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final LinearLayout listLayout;

    @NonNull
    public final View sectionView;

    @NonNull
    public final View headerView;

    /**
     * A LinearLayout in variants 0 and 2, and a RelativeLayout in variant 1.
     */
    @NonNull
    public final ViewGroup containerGroup;

    @NonNull
    public final View actionView;

    @NonNull
    public final View statusView;

    @NonNull
    public final View bodyView;

    @NonNull
    public final View extraView;

    /**
     * Typed Object because it holds a nested HeaderCourseBinding in variant 0, an EditText in
     * variant 1 and a RecyclerView in variant 2, so check variant before casting.
     */
    @NonNull
    public final Object footerItem;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Variant 0: actionView is a Button, statusView an ImageView, bodyView a ScrollView and
     * headerView a TextView, while sectionView and containerGroup are LinearLayouts.
     */
    public ListScreenBinding(@NonNull RelativeLayout rootView, @NonNull TextView labelText, @NonNull TextView titleText,
                             @NonNull Button actionView, @NonNull ImageView statusView, @NonNull LinearLayout listLayout,
                             @NonNull LinearLayout sectionView, @NonNull LinearLayout containerGroup, @NonNull ScrollView bodyView,
                             @NonNull View extraView, @NonNull TextView subtitleText, @NonNull HeaderCourseBinding footerItem,
                             @NonNull TextView headerView) {
        variant = 0;
        this.rootView = rootView;
        this.titleText = titleText;
        this.actionView = actionView;
        this.statusView = statusView;
        this.listLayout = listLayout;
        this.sectionView = sectionView;
        this.containerGroup = containerGroup;
        this.bodyView = bodyView;
        this.extraView = extraView;
        this.subtitleText = subtitleText;
        this.footerItem = footerItem;
        this.headerView = headerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The switch has only a default branch, so the result does not depend on variant.
        int currentVariant = variant;
        RelativeLayout root = this.rootView;
        switch (currentVariant) {
            default:
                return root;
        }
    }

    /**
     * Variant 1: headerView and actionView are CardViews, statusView and sectionView are
     * ImageViews, and bodyView, extraView and footerItem are EditTexts.
     */
    public ListScreenBinding(@NonNull RelativeLayout rootView, @NonNull CardView headerView, @NonNull CardView actionView,
                             @NonNull ImageView statusView, @NonNull ImageView sectionView, @NonNull LinearLayout listLayout,
                             @NonNull RelativeLayout containerGroup, @NonNull TextView labelText, @NonNull TextView titleText,
                             @NonNull EditText bodyView, @NonNull TextView subtitleText, @NonNull EditText extraView,
                             @NonNull EditText footerItem) {
        variant = 1;
        this.rootView = rootView;
        this.headerView = headerView;
        this.actionView = actionView;
        this.statusView = statusView;
        this.sectionView = sectionView;
        this.listLayout = listLayout;
        this.containerGroup = containerGroup;
        this.titleText = titleText;
        this.bodyView = bodyView;
        this.subtitleText = subtitleText;
        this.extraView = extraView;
        this.footerItem = footerItem;
    }

    /**
     * Variant 2: headerView is a RelativeLayout and statusView a SwipeRefreshLayout, while
     * actionView, bodyView, extraView and footerItem are RecyclerViews.
     */
    public ListScreenBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout listLayout, @NonNull LinearLayout sectionView,
                             @NonNull RelativeLayout headerView, @NonNull LinearLayout containerGroup, @NonNull RecyclerView actionView,
                             @NonNull SwipeRefreshLayout statusView, @NonNull RecyclerView bodyView, @NonNull RecyclerView extraView,
                             @NonNull RecyclerView footerItem, @NonNull TextView labelText, @NonNull TextView titleText,
                             @NonNull TextView subtitleText) {
        variant = 2;
        this.rootView = rootView;
        this.listLayout = listLayout;
        this.sectionView = sectionView;
        this.headerView = headerView;
        this.containerGroup = containerGroup;
        this.actionView = actionView;
        this.statusView = statusView;
        this.bodyView = bodyView;
        this.extraView = extraView;
        this.footerItem = footerItem;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
