/*
 * Formats a card number field as the user types and adapts the payment form to the card network it
 * detects. Once more than six characters are present, onTextChanged detects the type, then sets
 * the card icon, the CVV length and the maximum number length. afterTextChanged writes the text
 * back through CommonUtil's formatter, and the updating flag stops that write from re-entering the
 * watcher. The cached cardType is cleared whenever the text drops to six characters or fewer.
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

public final class CardNumberWatcher2 implements TextWatcher {
    public final SubCourseActivity__ activity;
    public final PaymentUtil paymentUtil;
    public final EditText cardNumberField;
    /**
     * True only while afterTextChanged is writing the formatted text back into the field.
     */
    public boolean updating = false;
    /**
     * Detected card type, cached until the text shrinks to six characters or fewer; null until a
     * type is found.
     */
    public String cardType;

    public CardNumberWatcher2(SubCourseActivity__ activity, PaymentUtil paymentUtil, TextInputEditText cardNumber) {
        this.activity = activity;
        this.paymentUtil = paymentUtil;
        this.cardNumberField = cardNumber;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 6) {
            // Detection runs once per entry: the type found from the first seven or more
            // characters is kept while more digits are typed. If getCardType returns null,
            // detection is tried again on the next change.
            if (cardType == null) {
                String ccNum = s.toString().replace(" ", "");
                cardType = paymentUtil.getCardType(ccNum);
            }
            (new StringBuilder("isssues")).append(cardType).append("sss").toString();
            // A type of zero or one character leaves the icon and both length limits as they were.
            if (cardType != null && cardType.length() > 1) {
                int cardIcon = paymentUtil.getCardIconRes(cardType);
                activity.binding.llCardRazorPay.ivCardType.setImageResource(cardIcon);
                if (Objects.equals(cardType, "AMEX")) {
                    activity.binding.llCardRazorPay.etCvv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
                } else {
                    activity.binding.llCardRazorPay.etCvv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
                }

                // The limit applies to the field text as formatted, so it counts any separators
                // the formatter inserts. For example, "AMEX" caps the field at 18 characters and
                // any unlisted type at 19.
                switch (cardType) {
                    case "SMAE":
                    case "MAES":
                        cardNumberField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(23)});
                        break;
                    case "AMEX":
                        cardNumberField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
                        break;
                    case "DINR":
                        cardNumberField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(17)});
                        break;
                    default:
                        cardNumberField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(19)});
                        break;
                }

            }
        } else {
            // Resets everything that depends on the type, so a newly typed number is detected
            // fresh and the old CVV cannot be reused.
            cardType = null;
            activity.binding.llCardRazorPay.ivCardType.setImageResource(com.valmerix.DrawableResources.icon_card);
            activity.binding.llCardRazorPay.etCvv.getText().clear();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // setText below fires this watcher again; without this check the formatting would recurse
        // without end.
        if (updating) return;
        String buffer = s.toString();
        buffer = CommonUtil.Companion.formatCardNumber(buffer);
        if (!buffer.equals(null)) {
            updating = true;
            cardNumberField.setText(buffer);
            // Moves the cursor to the end, because replacing the text would otherwise reset the
            // cursor position.
            cardNumberField.setSelection(buffer.length());
            updating = false;
        }
    }
}
