/*
 * Inflates the dialog_answer_subscription layout and keeps typed references to its input field,
 * image, title row and the skip, submit and title labels. inflate looks the six views up one after
 * another beneath the root and builds the binding only when all are found; otherwise it throws
 * with the name of the first ID that was not found. getRoot returns the LinearLayout at the top of
 * the tree.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import androidx.viewbinding.ViewBindings;
public final class DialogAnswerSubscriptionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText etUserInput;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final TextView tvSkip;

    @NonNull
    public final TextView tvSubmit;

    @NonNull
    public final TextView tvTitle;

    /**
     * Assigns each view unchecked; only inflate ensures none is absent.
     */
    public DialogAnswerSubscriptionBinding(@NonNull LinearLayout rootView,
                                           @NonNull EditText etUserInput,
                                           @NonNull ImageView ivImage,
                                           @NonNull LinearLayout llTitle,
                                           @NonNull TextView tvSkip,
                                           @NonNull TextView tvSubmit,
                                           @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.etUserInput = etUserInput;
        this.ivImage = ivImage;
        this.llTitle = llTitle;
        this.tvSkip = tvSkip;
        this.tvSubmit = tvSubmit;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static DialogAnswerSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent and not attached, so the caller must place getRoot() into its
        // dialog or container.
        View root = inflater.inflate(LayoutRes.dialog_answer_subscription, null, false);

        // Each step stores its ID in id before searching, so if etUserInput and ivImage resolve
        // but llTitle does not, the nesting ends with id set to ViewIds.llTitle and the exception
        // names that resource.
        int id = ViewIds.etUserInput;
        EditText etUserInput = (EditText) ViewBindings.findChildViewById(root, id);
        if (etUserInput != null) {
            id = ViewIds.ivImage;
            ImageView ivImage = (ImageView) ViewBindings.findChildViewById(root, id);
            if (ivImage != null) {
                id = ViewIds.llTitle;
                LinearLayout llTitle = (LinearLayout) ViewBindings.findChildViewById(root, id);
                if (llTitle != null) {
                    id = ViewIds.tvSkip;
                    TextView tvSkip = (TextView) ViewBindings.findChildViewById(root, id);
                    if (tvSkip != null) {
                        id = ViewIds.tvSubmit;
                        TextView tvSubmit = (TextView) ViewBindings.findChildViewById(root, id);
                        if (tvSubmit != null) {
                            id = ViewIds.tvTitle;
                            TextView tvTitle = (TextView) ViewBindings.findChildViewById(root, id);
                            if (tvTitle != null) {
                                // The cast requires the layout's top element to be a LinearLayout,
                                // otherwise ClassCastException is thrown here.
                                return new DialogAnswerSubscriptionBinding(
                                        (LinearLayout) root,
                                        etUserInput,
                                        ivImage,
                                        llTitle,
                                        tvSkip,
                                        tvSubmit,
                                        tvTitle
                                );
                            }
                        }
                    }
                }
            }
        }
        // The resource name is resolved only on this failure path, so a successful inflate never
        // pays for the string lookup.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
