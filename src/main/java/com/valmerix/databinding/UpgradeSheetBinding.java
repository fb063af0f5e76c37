/*
 * Binds either of two upgrade prompts, each with a LinearLayout root, an image and texts;
 * inflateDownload builds variant 0 and inflateInfinity builds variant 1. Each factory inflates its
 * layout without a parent and requires four children by id in order. It then keeps the root, the
 * image and two of the three texts. getRoot and getRootLayout both return root whatever the
 * variant, so variant only tells callers which layout filled the fields.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import androidx.viewbinding.ViewBindings;

/** @noinspection ClassCanBeRecord*/
public final class UpgradeSheetBinding implements ViewBinding {
    // Selects which of the shared layouts this binding holds.
    public final int variant;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView upgradeText;

    public UpgradeSheetBinding(@NonNull LinearLayout root, @NonNull ImageView imageView,
                               @NonNull TextView cancelText, @NonNull TextView upgradeText, int variant) {
        this.variant = variant;
        this.root = root;
        this.imageView = imageView;
        this.cancelText = cancelText;
        this.upgradeText = upgradeText;
    }

    @NonNull
    @Override
    public View getRoot() {
        int currentVariant = variant;
        LinearLayout rootLayout = this.root;
        // There is only a default branch, so every variant returns the same root.
        switch (currentVariant) {
            default:
                return rootLayout;
        }
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return root;
    }

    @NonNull
    public static UpgradeSheetBinding inflateDownload(@NonNull LayoutInflater inflater) {
        View view = inflater.inflate(LayoutRes.dialog_download_unsubscribed, null, false);
        // On a failed lookup, id still holds the id being checked, and the exception message names
        // that resource.
        int id = ViewIds.ivImage;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = ViewIds.tvCancel;
            TextView cancelText = (TextView) ViewBindings.findChildViewById(view, id);
            if (cancelText != null) {
                // tvMessage must be found for the call to succeed, though no field keeps it.
                id = ViewIds.tvMessage;
                TextView messageText = (TextView) ViewBindings.findChildViewById(view, id);
                if (messageText != null) {
                    id = ViewIds.tvUpgrade;
                    TextView upgradeText = (TextView) ViewBindings.findChildViewById(view, id);
                    if (upgradeText != null) {
                        // The root is cast to LinearLayout only after all four lookups succeed.
                        return new UpgradeSheetBinding((LinearLayout) view, imageView, cancelText, upgradeText, 0);
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static UpgradeSheetBinding inflateInfinity(@NonNull LayoutInflater inflater) {
        View view = inflater.inflate(LayoutRes.dynamic_test_infinity_bottom_sheet, null, false);
        int id = ViewIds.ivinfinty;
        ImageView ivinfinty = (ImageView) ViewBindings.findChildViewById(view, id);
        if (ivinfinty != null) {
            id = ViewIds.tvUpgrade;
            // ViewIds.tvUpgrade is also looked up by inflateDownload, so both layouts use that id.
            TextView tvupgrage = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvupgrage != null) {
                id = ViewIds.tvdynamictest;
                TextView tvdynamictest = (TextView) ViewBindings.findChildViewById(view, id);
                if (tvdynamictest != null) {
                    id = ViewIds.tvunlimited;
                    TextView tvunlimited = (TextView) ViewBindings.findChildViewById(view, id);
                    if (tvunlimited != null) {
                        // In this variant the view found under ViewIds.tvUpgrade is stored in
                        // cancelText and the one under tvunlimited in upgradeText. tvdynamictest
                        // is required but not kept.
                        return new UpgradeSheetBinding((LinearLayout) view, ivinfinty, tvupgrage, tvunlimited, 1);
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
