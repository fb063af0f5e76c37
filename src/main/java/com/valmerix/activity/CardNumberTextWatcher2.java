/*
 * Formats and classifies a card number as it is typed on PaymentOptionActivity. afterTextChanged
 * writes formatted text back into the field and uses isFormatting to skip the nested callback that
 * its own setText triggers. Once more than six characters are present, onTextChanged works out the
 * card type a single time. It then uses that type to set the card icon, the CVV length and the
 * card field's maximum length. Dropping back to six or fewer characters clears the type so it is
 * worked out again.
 */
package com.valmerix.activity;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;

import com.valmerix.util.CommonUtil;
import com.valmerix.util.PaymentUtil;
import com.google.android.material.textfield.TextInputEditText;

import java.util.Objects;

public final class CardNumberTextWatcher2 implements TextWatcher {
    public final PaymentOptionActivity activity;
    public final PaymentUtil util;
    /**
     * Cached card type; null means it has not been worked out since the text last had six or fewer
     * characters.
     */
    public String cardType;
    public final EditText cardNumberField;
    public boolean isFormatting;

    public CardNumberTextWatcher2(PaymentOptionActivity paymentOptionActivity, PaymentUtil paymentUtil, TextInputEditText textInputEditText) {
        this.activity = paymentOptionActivity;
        this.util = paymentUtil;
        this.cardNumberField = textInputEditText;
        this.isFormatting = false;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        EditText cardNumberField = this.cardNumberField;
        try {
            // Returns while the text is being written back, because setText calls this method
            // again; without the flag it would recurse.
            if (this.isFormatting) {
                return;
            }
            String formatted = CommonUtil.Companion.formatCardNumber(editable.toString());
            if (!formatted.equals(null)) {
                // guards against re-entry while the formatted text is written back
                this.isFormatting = true;
                cardNumberField.setText(formatted);
                // Puts the cursor at the end, since setText moves it to the start.
                cardNumberField.setSelection(formatted.length());
                this.isFormatting = false;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        StringBuilder stringBuilder;
        if (charSequence.length() > 6) {
            // The type is only worked out once per stretch of input longer than six characters, so
            // later edits keep the first result until the text is shortened.
            if (this.cardType == null) {
                // Spaces are removed before the type is worked out, because the formatted text in
                // the field can contain them.
                this.cardType = PaymentUtil.getCardType(charSequence.toString().replace(" ", ""));
            }
            stringBuilder = new StringBuilder("isssues");
            stringBuilder.append(this.cardType);
            stringBuilder.append("sss");

            // The icon and length limits are set only when a type of more than one character was
            // found.
            if (this.cardType != null && this.cardType.length() > 1) {
                this.activity.binding.cardDetails.cardTypeIcon.setImageResource(this.util.getCardIconRes(this.cardType));
                if (Objects.equals(this.cardType, "AMEX")) {
                    this.activity.binding.cardDetails.cvvInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
                } else {
                    this.activity.binding.cardDetails.cvvInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
                }
                // The maximum card field length depends on the type: AMEX 18, DINR 17, MAES and
                // SMAE 23, and any other type 19.
                switch (this.cardType) {
                    case "AMEX":
                        this.cardNumberField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
                        break;
                    case "DINR":
                        this.cardNumberField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(17)});
                        break;
                    case "MAES":
                    case "SMAE":
                        this.cardNumberField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(23)});
                        break;
                    default:
                        this.cardNumberField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(19)});
                        break;
                }
            }
        } else {
            // At six or fewer characters the type is cleared, the generic card icon is restored
            // and any CVV already entered is erased.
            this.cardType = null;
            this.activity.binding.cardDetails.cardTypeIcon.setImageResource(com.valmerix.DrawableResources.icon_card);
            this.activity.binding.cardDetails.cvvInput.getText().clear();
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
