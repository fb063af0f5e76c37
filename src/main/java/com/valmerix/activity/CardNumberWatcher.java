/*
 * Keeps the payment card form in step with the card number as it is typed. On each change it works
 * out the card type once the raw text is longer than six characters. It then sets the type icon,
 * the CVV length and the card number's maximum length from that type. After each change it writes
 * the number back in spaced form. The updating flag stops the write-back from formatting its own
 * change again.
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

public final class CardNumberWatcher implements TextWatcher {
    public final EditText cardNumberField;
    /**
     * The detected card type. It stays null until the text passes six characters and is set back
     * to null when the text shrinks to six or fewer.
     */
    public String cardType;
    public final HomeActivity homeActivity;
    public final PaymentUtil paymentUtil;
    /**
     * True only while afterTextChanged is writing the formatted text back. The setText call fires
     * this watcher again, and that nested call must return at once instead of reformatting in a
     * loop.
     */
    public boolean updating;

    public CardNumberWatcher(HomeActivity homeActivity, PaymentUtil paymentUtil, TextInputEditText textInputEditText) {
        this.homeActivity = homeActivity;
        this.paymentUtil = paymentUtil;
        this.cardNumberField = textInputEditText;
        this.updating = false;
    }

    /**
     * Replaces the field's text with the spaced form from formatCardNumber, then puts the cursor
     * after the last character.
     */
    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        if (this.updating) {
            return;
        }
        String spaceFormattedCardNumber = CommonUtil.Companion.formatCardNumber(editable.toString());
        if (spaceFormattedCardNumber.equals(null)) {
            return;
        }
        this.updating = true;
        EditText editText = this.cardNumberField;
        editText.setText(spaceFormattedCardNumber);
        // Without this, setText would leave the cursor at the start of the field rather than after
        // the text just typed.
        editText.setSelection(spaceFormattedCardNumber.length());
        this.updating = false;
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // This is the raw field text, so spaces count too. For example, "4111 11" has 7 characters
        // but only 6 digits, and it already passes the check below.
        int length = charSequence.length();
        HomeActivity homeActivity = this.homeActivity;
        if (length > 6) {
            String str = this.cardType;
            PaymentUtil paymentUtil = this.paymentUtil;
            // The type is detected only while it is null. Later edits keep the first result until
            // the text drops to six characters or fewer.
            if (str == null) {
                String cardNumber = charSequence.toString().replace(" ", "");
                paymentUtil.getClass();
                this.cardType = PaymentUtil.getCardType(cardNumber);
            }
            StringBuilder sb = new StringBuilder("isssues");
            sb.append(this.cardType).append("sss").toString();
            String str2 = this.cardType;
            // A null or one-character type leaves the icon and both length filters as they were.
            if (str2 == null || str2.length() <= 1) {
                return;
            }
            homeActivity.binding.homeContent.paymentCard.cardTypeIcon.setImageResource(paymentUtil.getCardIconRes(this.cardType));
            // The CVV field takes 4 digits for AMEX and 3 for every other type. setFilters
            // replaces any filters already on the field.
            if (Objects.equals(this.cardType, "AMEX")) {
                homeActivity.binding.homeContent.paymentCard.cvvEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
            } else {
                homeActivity.binding.homeContent.paymentCard.cvvEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
            }
            String str3 = this.cardType;
            str3.hashCode();
            // Maximum length of the space-separated card number for each card type
            switch (str3) {
                case "AMEX":
                    this.cardNumberField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
                    break;
                case "DINR":
                    this.cardNumberField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(17)});
                    break;
                case "MAES":
                    this.cardNumberField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(23)});
                    break;
                case "SMAE":
                    this.cardNumberField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(23)});
                    break;
                // The default of 19 fits, for example, 16 digits with 3 spaces between groups.
                default:
                    this.cardNumberField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(19)});
                    break;
            }
            return;
        }
        // With six or fewer characters, the type is cleared so the next longer input is detected
        // afresh. The icon also goes back to the generic card and the CVV text is emptied.
        this.cardType = null;
        homeActivity.binding.homeContent.paymentCard.cardTypeIcon.setImageResource(com.valmerix.DrawableResources.icon_card);
        homeActivity.binding.homeContent.paymentCard.cvvEdit.getText().clear();
    }
}
