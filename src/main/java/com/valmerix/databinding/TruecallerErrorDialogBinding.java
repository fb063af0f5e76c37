/*
 * Inflates an error dialog layout and holds its root, an icon and four text views, with one class
 * covering several root types picked by layoutType. inflate finds each required id in order and
 * throws a NullPointerException naming the first one missing. Otherwise it builds a type-4 binding
 * whose root is a ConstraintLayout. getRoot casts the stored views according to the type, so
 * values given to the general constructor must match it.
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
import androidx.viewbinding.ViewBinding;

import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import androidx.viewbinding.ViewBindings;
public final class TruecallerErrorDialogBinding implements ViewBinding {
    // Selects which layout this shared binding was created for
    public final int layoutType;
    public final ViewGroup rootLayout;
    public final View titleText;
    public final View errorIcon;
    public final View retryText;
    /**
     * Object-typed. inflate stores TextViews here, so callers cast before use.
     */
    public final Object switchModeText;
    public final Object loginWithOtpText;

    /**
     * Takes titleText before errorIcon, while the type-4 constructor takes the icon first. Calling
     * the two with the same arguments in the same order swaps these fields.
     */
    public TruecallerErrorDialogBinding(ViewGroup rootLayout, View titleText, View errorIcon, View retryText, Object switchModeText, Object loginWithOtpText, int layoutType) {
        this.layoutType = layoutType;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.errorIcon = errorIcon;
        this.retryText = retryText;
        this.switchModeText = switchModeText;
        this.loginWithOtpText = loginWithOtpText;
    }

    public static TruecallerErrorDialogBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent, the root's layout_ attributes are not turned into LayoutParams, and
        // the view is not attached to anything.
        View root = layoutInflater.inflate(LayoutRes.truecaller_error_dialog, null, false);
        int i = ViewIds.ivError;
        ImageView errorIcon = (ImageView) ViewBindings.findChildViewById(root, i);
        if (errorIcon != null) {
            i = ViewIds.tvPhoneConnectTitle;
            TextView tvPhoneConnectTitle = (TextView) ViewBindings.findChildViewById(root, i);
            if (tvPhoneConnectTitle != null) {
                i = ViewIds.tvRetryNumber;
                TextView tvRetryNumber = (TextView) ViewBindings.findChildViewById(root, i);
                if (tvRetryNumber != null) {
                    i = ViewIds.tvSwitchModeMessage;
                    TextView tvSwitchModeMessage = (TextView) ViewBindings.findChildViewById(root, i);
                    if (tvSwitchModeMessage != null) {
                        i = ViewIds.tvloginWithOTP;
                        TextView tvloginWithOTP = (TextView) ViewBindings.findChildViewById(root, i);
                        if (tvloginWithOTP != null) {
                            // The root is cast only after all five lookups succeed. A missing id
                            // is therefore reported before a root of the wrong class can cause
                            // ClassCastException.
                            return new TruecallerErrorDialogBinding((ConstraintLayout) root, errorIcon, tvPhoneConnectTitle, tvRetryNumber, tvSwitchModeMessage, tvloginWithOTP);
                        }
                    }
                }
            }
        }
        String pageLayout = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(pageLayout));
    }

    /**
     * Both branches cast rootLayout the same way, so this works only when the root is a
     * LinearLayout. For a binding from inflate, whose root is a ConstraintLayout, it throws
     * ClassCastException.
     */
    public final LinearLayout getLinearRoot() {
        int type = layoutType;
        ViewGroup rootLayout = this.rootLayout;
        switch (type) {
            case 0:
                return (LinearLayout) rootLayout;
            default:
                return (LinearLayout) rootLayout;
        }
    }

    @Override
    public final View getRoot() {
        int type = layoutType;
        ViewGroup rootLayout = this.rootLayout;
        switch (type) {
            case 0:
                return getLinearRoot();
            case 1:
                return (RelativeLayout) titleText;
            case 2:
                return (CardView) rootLayout;
            case 3:
                return getLinearRoot();
            default:
                // Reached for type 4, which inflate sets, and for any other unlisted value.
                return (ConstraintLayout) rootLayout;
        }
    }

    /**
     * Fixes layoutType at 4, so getRoot returns rootLayout as a ConstraintLayout.
     */
    public TruecallerErrorDialogBinding(ConstraintLayout rootLayout, ImageView errorIcon, TextView tvPhoneConnectTitle, TextView tvRetryNumber, TextView tvSwitchModeMessage, TextView tvloginWithOTP) {
        this.layoutType = 4;
        this.rootLayout = rootLayout;
        this.errorIcon = errorIcon;
        this.titleText = tvPhoneConnectTitle;
        this.retryText = tvRetryNumber;
        this.switchModeText = tvSwitchModeMessage;
        this.loginWithOtpText = tvloginWithOTP;
    }
}
