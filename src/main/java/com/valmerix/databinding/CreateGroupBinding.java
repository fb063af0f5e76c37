/*
 * Holds the views of one of several layouts in a single set of fields, and variant records which
 * constructor filled them and so which concrete types the fields hold. The static factories
 * inflate or receive a layout, require each listed child by id in a fixed order, and pass the
 * found views to the matching constructor. getRoot, getCardRoot and getConstraintRoot branch on
 * variant to cast the shared fields back to the root type that layout uses. A lookup that returns
 * null stops the chain and throws a NullPointerException naming the resource of the id that
 * failed.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import androidx.viewbinding.ViewBindings;

/** @noinspection ClassCanBeRecord*/
public final class CreateGroupBinding implements ViewBinding {
    // Selects which of the shared layouts this binding holds.
    public final int variant;

    /**
     * A ConstraintLayout for variants 0 and 3, the same CardView as mainView for variant 2, and
     * the inner ConstraintLayout for variant 4, where the card itself is kept in mainView.
     */
    @NonNull
    public final ViewGroup rootGroup;

    @NonNull
    public final View mainView;

    /**
     * Not final and not annotated because the variant 4 constructor never assigns it, so it stays
     * null there; variants 0, 2 and 3 set it.
     */
    public ImageView imageView;

    @NonNull
    public final View detailView;

    @NonNull
    public final View footerView;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    /**
     * Variant 0, built by inflate: mainView holds the EditText, and the four texts fill
     * primaryText, secondaryText, detailView and footerView in argument order.
     */
    public CreateGroupBinding(@NonNull ConstraintLayout rootGroup, @NonNull EditText mainView,
                              @NonNull ImageView imageView, @NonNull TextView primaryText, @NonNull TextView secondaryText,
                              @NonNull TextView detailView, @NonNull TextView footerView) {
        variant = 0;
        this.rootGroup = rootGroup;
        this.mainView = mainView;
        this.imageView = imageView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.detailView = detailView;
        this.footerView = footerView;
    }

    @NonNull
    public static CreateGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the inflated view comes back on its own, so
        // the caller must place it in a window or dialog.
        View view = inflater.inflate(LayoutRes.dialog_create_class_group, null, false);
        // id is reassigned before each lookup, so when a check fails it still holds the id that
        // was not found. For example, if ivCreateGroup is absent, the chain stops at the second
        // check and the message ends with that resource's name.
        int id = ViewIds.etClassGroupName;
        EditText etClassGroupName = (EditText) ViewBindings.findChildViewById(view, id);
        if (etClassGroupName != null) {
            id = ViewIds.ivCreateGroup;
            ImageView ivCreateGroup = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivCreateGroup != null) {
                id = ViewIds.tvCancel;
                TextView tvCancel = (TextView) ViewBindings.findChildViewById(view, id);
                if (tvCancel != null) {
                    id = ViewIds.tvCreate;
                    TextView tvCreate = (TextView) ViewBindings.findChildViewById(view, id);
                    if (tvCreate != null) {
                        id = ViewIds.tvCreateGroup;
                        TextView tvCreateGroup = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvCreateGroup != null) {
                            id = ViewIds.tvWantCreate;
                            TextView tvWantCreate = (TextView) ViewBindings.findChildViewById(view, id);
                            if (tvWantCreate != null) {
                                // The root is cast to ConstraintLayout only after all six lookups
                                // succeed, and a root of another type throws ClassCastException
                                // rather than the missing-view error.
                                return new CreateGroupBinding((ConstraintLayout) view, etClassGroupName, ivCreateGroup,
                                                              tvCancel, tvCreate, tvCreateGroup, tvWantCreate);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name so the message is readable.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CreateGroupBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root that is not a CardView fails with
        // ClassCastException before any id is checked.
        CardView mCardView = (CardView) rootView;
        int id = ViewIds.ivMoney;
        ImageView ivMoney = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivMoney != null) {
            id = ViewIds.llApplyWallet;
            LinearLayout llApplyWallet = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llApplyWallet != null) {
                id = ViewIds.llEduMoneyLabel;
                LinearLayout llEduMoneyLabel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (llEduMoneyLabel != null) {
                    id = ViewIds.tvApplyWallet;
                    TextView tvApplyWallet = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvApplyWallet != null) {
                        id = ViewIds.tvWalletAmount;
                        TextView tvWalletAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvWalletAmount != null) {
                            // Passing the card as both rootGroup and mainView selects the variant
                            // 2 constructor. detailView and footerView then hold the two
                            // LinearLayouts, and the two texts go to primaryText and
                            // secondaryText.
                            return new CreateGroupBinding(mCardView, mCardView, ivMoney, llApplyWallet, llEduMoneyLabel, tvApplyWallet, tvWalletAmount);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CreateGroupBinding bindRewardView(@NonNull View rootView) {
        int id = ViewIds.glReward;
        // glReward is only checked for presence, and the binding keeps no field for it.
        Guideline glReward = (Guideline) ViewBindings.findChildViewById(rootView, id);
        if (glReward != null) {
            id = ViewIds.llToday;
            ConstraintLayout llToday = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (llToday != null) {
                id = ViewIds.tvBoxCouponCode;
                TextView tvBoxCouponCode = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvBoxCouponCode != null) {
                    id = ViewIds.tvBoxEarn;
                    TextView tvBoxEarn = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvBoxEarn != null) {
                        id = ViewIds.tvCouponCode;
                        TextView tvCouponCode = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvCouponCode != null) {
                            id = ViewIds.tvLearnEarn;
                            TextView tvLearnEarn = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvLearnEarn != null) {
                                // Six arguments led by a CardView match only the variant 4
                                // constructor. The card becomes mainView and llToday becomes
                                // rootGroup, so getRoot returns the card through getCardRoot.
                                return new CreateGroupBinding((CardView) rootView, llToday, tvBoxCouponCode, tvBoxEarn, tvCouponCode, tvLearnEarn);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Variant 4 leaves imageView unassigned, so callers of this variant must not read it.
     */
    public CreateGroupBinding(@NonNull CardView mainView, @NonNull ConstraintLayout rootGroup,
                              @NonNull TextView primaryText, @NonNull TextView secondaryText, @NonNull TextView detailView, @NonNull TextView footerView) {
        variant = 4;
        this.mainView = mainView;
        this.rootGroup = rootGroup;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.detailView = detailView;
        this.footerView = footerView;
    }

    /**
     * Variant 3 takes the ConstraintLayout root first and mainView last, and getRoot returns
     * rootGroup for it through getConstraintRoot.
     */
    public CreateGroupBinding(@NonNull ConstraintLayout rootGroup, @NonNull ImageView imageView,
                              @NonNull TextView primaryText, @NonNull TextView secondaryText, @NonNull TextView detailView,
                              @NonNull TextView footerView, @NonNull View mainView) {
        variant = 3;
        this.rootGroup = rootGroup;
        this.imageView = imageView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.detailView = detailView;
        this.footerView = footerView;
        this.mainView = mainView;
    }

    /**
     * Variant 2: getCardRoot returns rootGroup for this variant, so the card that is the layout
     * root belongs in rootGroup; bind passes the same card for both CardView parameters.
     */
    public CreateGroupBinding(@NonNull CardView rootGroup, @NonNull CardView mainView, @NonNull ImageView imageView,
                              @NonNull LinearLayout detailView, @NonNull LinearLayout footerView, @NonNull TextView primaryText, @NonNull TextView secondaryText) {
        variant = 2;
        this.rootGroup = rootGroup;
        this.mainView = mainView;
        this.imageView = imageView;
        this.detailView = detailView;
        this.footerView = footerView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Each case casts a field back to the root type of its variant. For example, variant 4
        // falls to default, and getCardRoot's default then returns mainView as a CardView.
        switch (variant) {
            case 0:
                return getConstraintRoot();
            case 1:
                return (LinearLayout) rootGroup;
            case 2:
                return getCardRoot();
            case 3:
                return getConstraintRoot();
            default:
                return getCardRoot();
        }
    }

    @NonNull
    public CardView getCardRoot() {
        // Variant 2 keeps the card in rootGroup, while variant 4 keeps it in mainView and has a
        // ConstraintLayout in rootGroup, so only variant 2 reads rootGroup here.
        switch (variant) {
            case 2:
                return (CardView) rootGroup;
            default:
                return (CardView) mainView;
        }
    }

    @NonNull
    public ConstraintLayout getConstraintRoot() {
        // Both branches cast rootGroup, so calling this for variant 2, where rootGroup is a
        // CardView, throws ClassCastException.
        int currentVariant = variant;
        ViewGroup group = this.rootGroup;
        switch (currentVariant) {
            case 0:
                return (ConstraintLayout) group;
            default:
                return (ConstraintLayout) group;
        }
    }
}
