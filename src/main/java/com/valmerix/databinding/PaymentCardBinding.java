/*
 * Gives typed access to a card-payment form rooted in a RelativeLayout: card number, name, date
 * and CVV inputs, a card-type image, order totals, promotion texts and a pay action. bind checks
 * twenty-five IDs in a fixed, nested order and keeps ten of them as final fields alongside the
 * root. The other fifteen, such as both check boxes and the input layouts, only have to exist and
 * match their cast types. The first lookup that fails stops the walk with a NullPointerException
 * naming that ID, and the root is cast only after every check has passed.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.viewbinding.ViewBindings;
/**
 * Implementing ViewBinding lets generic code fetch the root through getRoot alone.
 */
public final class PaymentCardBinding implements ViewBinding {
    /**
     * The same object given to bind, narrowed to RelativeLayout.
     */
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final TextView actualAmountLabel;
    /**
     * Declared and cast as TextView rather than Button, so any TextView subclass, Button included,
     * may sit under button_pay_now.
     */
    @NonNull
    public final TextView buttonPayNow;
    /**
     * The four input fields are typed as the Material TextInputEditText, so the layout must use
     * that class or a subclass at their IDs or bind's casts throw ClassCastException.
     */
    @NonNull
    public final TextInputEditText cardNumberEdit;
    @NonNull
    public final ImageView cardTypeImage;
    @NonNull
    public final TextInputEditText cvvEdit;
    @NonNull
    public final TextInputEditText dateEdit;
    @NonNull
    public final TextInputEditText nameEdit;
    @NonNull
    public final TextView orderTotalText;
    @NonNull
    public final TextView promotionLabel;
    @NonNull
    public final TextView promotionText;

    /**
     * Only copies references and checks nothing. Its order differs from the field declarations
     * (nameEdit before dateEdit, actualAmountLabel after the inputs, promotionText before
     * promotionLabel), so arguments must follow this signature.
     */
    public PaymentCardBinding(@NonNull RelativeLayout rootView, @NonNull TextView buttonPayNow,
                               @NonNull TextInputEditText cardNumberEdit, @NonNull ImageView cardTypeImage,
                               @NonNull TextInputEditText cvvEdit, @NonNull TextInputEditText nameEdit,
                               @NonNull TextInputEditText dateEdit, @NonNull TextView actualAmountLabel,
                               @NonNull TextView orderTotalText, @NonNull TextView promotionText,
                               @NonNull TextView promotionLabel) {
        this.rootView = rootView;
        this.buttonPayNow = buttonPayNow;
        this.cardNumberEdit = cardNumberEdit;
        this.cardTypeImage = cardTypeImage;
        this.cvvEdit = cvvEdit;
        this.nameEdit = nameEdit;
        this.dateEdit = dateEdit;
        this.actualAmountLabel = actualAmountLabel;
        this.orderTotalText = orderTotalText;
        this.promotionText = promotionText;
        this.promotionLabel = promotionLabel;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    // Views that are only checked and not stored still have to be present in the layout.
    @NonNull
    public static PaymentCardBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup so that, on failure, it still names the ID that was
        // not found.
        int id = R.id.button_pay_now;
        TextView buttonPayNow = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (buttonPayNow != null) {
            id = R.id.check_box_enable_oneclick_payment;
            // Both check boxes are found and cast to CheckBox only to prove they exist with that
            // type; their checked state is not read here.
            if (((CheckBox) ViewBindings.findChildViewById(rootView, id)) != null) {
                id = R.id.check_box_save_card;
                if (((CheckBox) ViewBindings.findChildViewById(rootView, id)) != null) {
                    id = R.id.clCard;
                    if (((ConstraintLayout) ViewBindings.findChildViewById(rootView, id)) != null) {
                        // Cast to the platform EditText, so a TextInputEditText placed here also
                        // passes because it extends EditText.
                        id = R.id.edit_text_card_label;
                        if (((EditText) ViewBindings.findChildViewById(rootView, id)) != null) {
                            id = R.id.edit_text_card_number;
                            TextInputEditText cardNumberEdit = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                            if (cardNumberEdit != null) {
                                id = R.id.header_container;
                                if (((LinearLayout) ViewBindings.findChildViewById(rootView, id)) != null) {
                                    id = R.id.image_card_type;
                                    ImageView cardTypeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (cardTypeImage != null) {
                                        id = R.id.llLabel;
                                        if (((LinearLayout) ViewBindings.findChildViewById(rootView, id)) != null) {
                                            id = R.id.llSaveCard;
                                            if (((LinearLayout) ViewBindings.findChildViewById(rootView, id)) != null) {
                                                id = R.id.tILCvv;
                                                // tILCvv and tILName must be TextInputLayout
                                                // instances; only the TextInputEditText views under
                                                // tiECvv and tiEName are kept.
                                                if (((TextInputLayout) ViewBindings.findChildViewById(rootView, id)) != null) {
                                                    id = R.id.tILName;
                                                    if (((TextInputLayout) ViewBindings.findChildViewById(rootView, id)) != null) {
                                                        id = R.id.text_view_issuing_bank_down_error;
                                                        if (((TextView) ViewBindings.findChildViewById(rootView, id)) != null) {
                                                            id = R.id.tiECvv;
                                                            // This lookup runs only after
                                                            // text_view_issuing_bank_down_error is found, so a
                                                            // missing text there stops the CVV field from ever
                                                            // being bound.
                                                            TextInputEditText cvvEdit = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                                                            if (cvvEdit != null) {
                                                                id = R.id.tiEName;
                                                                TextInputEditText nameEdit = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                                                                if (nameEdit != null) {
                                                                    // The spellings tieDate and tilDate differ from
                                                                    // tiECvv and tiEName; these are the exact resource
                                                                    // names bind looks up, so renaming either side
                                                                    // breaks the chain.
                                                                    id = R.id.tieDate;
                                                                    TextInputEditText dateEdit = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                                                                    if (dateEdit != null) {
                                                                        id = R.id.tilDate;
                                                                        if (((TextInputLayout) ViewBindings.findChildViewById(rootView, id)) != null) {
                                                                            id = R.id.tvActualAmountLabel;
                                                                            TextView actualAmountLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (actualAmountLabel != null) {
                                                                                id = R.id.tvCardNumberLabel;
                                                                                // Although its name starts with tv, this ID is cast
                                                                                // to TextInputLayout, so a plain TextView there
                                                                                // throws ClassCastException rather than being
                                                                                // accepted.
                                                                                if (((TextInputLayout) ViewBindings.findChildViewById(rootView, id)) != null) {
                                                                                    id = R.id.tvOrderSummary;
                                                                                    if (((TextView) ViewBindings.findChildViewById(rootView, id)) != null) {
                                                                                        id = R.id.tvOrderTotal;
                                                                                        // tvOrderTotal is stored as orderTotalText while
                                                                                        // tvOrderTotalLabel is only checked, so only the
                                                                                        // total value stays reachable.
                                                                                        TextView orderTotalText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (orderTotalText != null) {
                                                                                            id = R.id.tvOrderTotalLabel;
                                                                                            if (((TextView) ViewBindings.findChildViewById(rootView, id)) != null) {
                                                                                                id = R.id.tvPromotion;
                                                                                                TextView promotionText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (promotionText != null) {
                                                                                                    id = R.id.tvPromotionLabel;
                                                                                                    // tvPromotionLabel and tvPromotion are separate IDs
                                                                                                    // and both are kept, so label and value can be
                                                                                                    // changed independently.
                                                                                                    TextView promotionLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (promotionLabel != null) {
                                                                                                        id = R.id.tvTitle;
                                                                                                        if (((TextView) ViewBindings.findChildViewById(rootView, id)) != null) {
                                                                                                            // The root is cast to RelativeLayout only here,
                                                                                                            // after all twenty-five IDs resolved, so a wrong
                                                                                                            // root type shows up as ClassCastException only when
                                                                                                            // every child is present.
                                                                                                            return new PaymentCardBinding((RelativeLayout) rootView,
                                                                                                                    buttonPayNow, cardNumberEdit, cardTypeImage, cvvEdit,
                                                                                                                    nameEdit, dateEdit, actualAmountLabel, orderTotalText,
                                                                                                                    promotionText, promotionLabel);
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
        }
        // Every failed check ends here. For example, if tvOrderTotal is missing, the twenty IDs
        // before it passed, id still holds R.id.tvOrderTotal, and the message names that resource;
        // the four later IDs are never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
