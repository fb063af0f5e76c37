/*
 * Inflates the allcourse_doc_vid_fragment layout and keeps typed references to its views, so a
 * screen can reach them without repeated lookups. The static inflate builds the view tree with no
 * parent and looks up each required child by ID in a fixed order. It only calls the constructor
 * once every lookup has succeeded; the first view that is not found aborts with an exception
 * naming its resource. getRoot then hands back the RelativeLayout at the top of the tree for the
 * caller to attach.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import com.facebook.shimmer.ShimmerFrameLayout;
import androidx.viewbinding.ViewBindings;
public final class AllcourseDocVidFragmentBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView ivBlurred;

    /**
     * Nested binding for the included no-data block, built by inflate from the container view
     * found under the nodataView ID.
     */
    @NonNull
    public final NoDataOptionsBinding noDataView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView rvContent;

    @NonNull
    public final RecyclerView rvRecommendedContent;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final TextView tvQuotes;

    /**
     * Stores the views exactly as given and checks none of them; inflate is the path that
     * guarantees each one was found, so code calling this directly carries that duty itself.
     */
    public AllcourseDocVidFragmentBinding(@NonNull RelativeLayout rootView,
                                          @NonNull ImageView ivBlurred,
                                          @NonNull NoDataOptionsBinding noDataView,
                                          @NonNull ProgressBar progressBar,
                                          @NonNull RecyclerView rvContent,
                                          @NonNull RecyclerView rvRecommendedContent,
                                          @NonNull ShimmerFrameLayout shimmerLayout,
                                          @NonNull TextView tvQuotes) {
        this.rootView = rootView;
        this.ivBlurred = ivBlurred;
        this.noDataView = noDataView;
        this.progressBar = progressBar;
        this.rvContent = rvContent;
        this.rvRecommendedContent = rvRecommendedContent;
        this.shimmerLayout = shimmerLayout;
        this.tvQuotes = tvQuotes;
    }

    @NonNull
    public static AllcourseDocVidFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the returned root is not placed in any
        // container and its layout_ attributes get no parent to turn them into layout params, so
        // the caller must add getRoot() to a hierarchy itself.
        View root = inflater.inflate(LayoutRes.allcourse_doc_vid_fragment, null, false);

        // id is overwritten before every lookup so that, when a branch fails, it still holds the
        // ID that was not found. For example, if ivBlurred is found but llParent is not, control
        // falls out of the nesting with id equal to ViewIds.llParent, and the throw below names
        // that resource.
        int id = ViewIds.ivBlurred;
        ImageView ivBlurred = (ImageView) ViewBindings.findChildViewById(root, id);
        if (ivBlurred != null) {
            id = ViewIds.llParent;
            // llParent, llRecommendedContent and later rvCourseCategories must exist for inflate
            // to succeed, even though none of them is passed to the constructor.
            LinearLayout llParent = (LinearLayout) ViewBindings.findChildViewById(root, id);
            if (llParent != null) {
                id = ViewIds.llRecommendedContent;
                RelativeLayout llRecommendedContent = (RelativeLayout) ViewBindings.findChildViewById(root, id);
                if (llRecommendedContent != null) {
                    id = ViewIds.nodataView;
                    View nodataViewContainer = ViewBindings.findChildViewById(root, id);
                    if (nodataViewContainer != null) {
                        // The nested binding is created before the remaining lookups, so anything
                        // thrown by NoDataOptionsBinding.bind surfaces ahead of the checks for
                        // progressBar and the views after it.
                        NoDataOptionsBinding noDataOptions = NoDataOptionsBinding.bind(nodataViewContainer);
                        id = ViewIds.progressBArr;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, id);
                        if (progressBar != null) {
                            id = ViewIds.rvContent;
                            RecyclerView rvContent = (RecyclerView) ViewBindings.findChildViewById(root, id);
                            if (rvContent != null) {
                                id = ViewIds.rvCourseCategories;
                                RecyclerView rvCourseCategories = (RecyclerView) ViewBindings.findChildViewById(root, id);
                                if (rvCourseCategories != null) {
                                    id = ViewIds.rvRecommendedContent;
                                    RecyclerView rvRecommendedContent = (RecyclerView) ViewBindings.findChildViewById(root, id);
                                    if (rvRecommendedContent != null) {
                                        id = ViewIds.shimmerLayout;
                                        ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(root, id);
                                        if (shimmerLayout != null) {
                                            id = ViewIds.tvQuotes;
                                            TextView tvQuotes = (TextView) ViewBindings.findChildViewById(root, id);
                                            if (tvQuotes != null) {
                                                // The cast requires the layout's top element to be a
                                                // RelativeLayout; any other root class throws
                                                // ClassCastException here even after every child
                                                // lookup has passed.
                                                return new AllcourseDocVidFragmentBinding(
                                                        (RelativeLayout) root,
                                                        ivBlurred,
                                                        noDataOptions,
                                                        progressBar,
                                                        rvContent,
                                                        rvRecommendedContent,
                                                        shimmerLayout,
                                                        tvQuotes
                                                );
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
        // Reached only when some lookup returned null; getResourceName turns the int held in id
        // into its readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the same RelativeLayout on every call, the one inflate cast from the inflated
        // tree.
        return rootView;
    }
}
