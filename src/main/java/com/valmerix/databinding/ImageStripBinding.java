/*
 * Inflates a layout rooted at a RelativeLayout, requires four ImageViews and two included views,
 * and wraps the included views in their own bindings. inflate checks each id in turn and throws a
 * NullPointerException naming the first one it cannot find. The constructor only stores its
 * arguments.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.viewbinding.ViewBindings;
import com.valmerix.R;
import com.valmerix.ViewIds;

/**
 * Binding for a RelativeLayout with four images, a nested ScheduledTestBinding and the up-next documents list.
 */
public final class ImageStripBinding implements androidx.viewbinding.ViewBinding {

    public final RelativeLayout rootLayout;
    public final ImageView image1;
    public final ImageView image2;
    public final ImageView image3;
    public final ImageView image4;
    public final ScheduledTestBinding included;
    public final ImageStripLayoutDocsBinding layoutDocs;

    public ImageStripBinding(RelativeLayout rootLayout, ImageView image1, ImageView image2, ImageView image3, ImageView image4, ScheduledTestBinding included, ImageStripLayoutDocsBinding layoutDocs){
        this.rootLayout = rootLayout;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        this.included = included;
        this.layoutDocs = layoutDocs;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * Inflates the test instructions screen: its toolbar icons and the scheduled-test card.
     */
    public static ImageStripBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller must add getRoot() to a window
        // or container.
        View root = inflater.inflate(R.layout.activity_test_instructions, null, false);
        int id;
        // The labeled block lets any failed check break straight to the shared throw below, with
        // id still holding the id that failed. The return inside the block is the only exit that
        // does not throw.
        missingId: {
            id = ViewIds.image1;
            // The generic findChildViewById infers ImageView, so a view of another class under
            // this id fails with ClassCastException rather than a null.
            ImageView image1 = ViewBindings.findChildViewById(root, id);
            if (image1 == null) {
                break missingId;
            }
            id = ViewIds.image2;
            ImageView image2 = ViewBindings.findChildViewById(root, id);
            if (image2 == null) {
                break missingId;
            }
            id = ViewIds.image3;
            ImageView image3 = ViewBindings.findChildViewById(root, id);
            if (image3 == null) {
                break missingId;
            }
            id = ViewIds.image4;
            ImageView image4 = ViewBindings.findChildViewById(root, id);
            if (image4 == null) {
                break missingId;
            }
            // The two included views are looked up as plain Views. They are turned into nested
            // bindings only at the return, after both have been found.
            id = R.id.included;
            View included = ViewBindings.findChildViewById(root, id);
            if (included == null) {
                break missingId;
            }
            id = R.id.layoutDocs;
            View layoutDocs = ViewBindings.findChildViewById(root, id);
            if (layoutDocs == null) {
                break missingId;
            }
            // The (RelativeLayout) cast runs last, so a root of another class fails only after
            // every child was found.
            return new ImageStripBinding((RelativeLayout) root, image1, image2, image3, image4, ScheduledTestBinding.bind(included), ImageStripLayoutDocsBinding.bind(layoutDocs));
        }
        // The String reuses the label's name. Java keeps labels separate from variables, so the
        // two do not clash. getResourceName throws Resources.NotFoundException if id is not a
        // known resource.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
