/*
 * Watches the card-number field in the card layout of CourseSubFragment. After each edit, the text
 * is rewritten through CommonUtil formatCardNumber. While the text is longer than six characters,
 * the card type is detected once, its icon is shown, and length limits are set on the CVV and
 * card-number fields. The detected type stays cached in cardType until the text drops to six
 * characters or fewer; that drop resets the icon and clears the CVV. The updating flag stops the
 * watcher from reacting to its own setText call.
 */
package com.valmerix.fragment;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.valmerix.util.CommonUtil;
import com.valmerix.util.PaymentUtil;
import com.google.android.material.textfield.TextInputEditText;

import java.util.Objects;

public final class CardNumberTextWatcher implements TextWatcher {
    /**
     * Card type code detected from the digits. It is null until more than six characters are
     * typed, and it goes back to null when the text shrinks to six or fewer.
     */
    public String cardType;
    public final CourseSubFragment fragment;
    public final EditText editText;
    public final PaymentUtil util;
    /**
     * True only while afterTextChanged writes the formatted text back, so the nested
     * afterTextChanged call triggered by setText returns at once instead of reformatting in a
     * loop.
     */
    public boolean updating;

    public CardNumberTextWatcher(CourseSubFragment courseSubFragment, PaymentUtil paymentUtil, TextInputEditText textInputEditText) {
        this.fragment = courseSubFragment;
        this.util = paymentUtil;
        this.editText = textInputEditText;
        this.updating = false;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (this.updating) {
            return;
        }
        String m = CommonUtil.Companion.formatCardNumber(editable.toString());
        if (m.equals(null)) {
            return;
        }
        this.updating = true;
        EditText editText = this.editText;
        // setText moves the caret, so the selection is put at the end of the rewritten text and
        // further typing appends.
        editText.setText(m);
        editText.setSelection(m.length());
        this.updating = false;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        int length = charSequence.length();
        CourseSubFragment courseSubFragment = this.fragment;
        // The length includes spaces. For example, "4111 11" has 7 characters and triggers
        // detection; spaces are stripped before the type lookup.
        if (length > 6) {
            String str = this.cardType;
            PaymentUtil paymentUtil = this.util;
            // The type is looked up only once. Later edits reuse the cached type even if the
            // leading digits change, until the length falls back to six or fewer.
            if (str == null) {
                this.cardType = PaymentUtil.getCardType(charSequence.toString().replace(" ", ""));
            }
            (new StringBuilder("isssues")).append(this.cardType).append("sss").toString();
            String str2 = this.cardType;
            if (str2 != null && str2.length() > 1) {
                courseSubFragment.binding.cardLayout.cardTypeIcon.setImageResource(paymentUtil.getCardIconRes(this.cardType));
                // The CVV field is limited to 4 characters for AMEX and to 3 for every other
                // detected type.
                if (Objects.equals(this.cardType, "AMEX")) {
                    courseSubFragment.binding.cardLayout.cvvEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
                } else {
                    courseSubFragment.binding.cardLayout.cvvEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
                }
                String str3 = this.cardType;
                int c;
                // Maps the cached type code to a case index for the length switch below. Any
                // unlisted code gets -1 and falls to the default limit.
                switch (str3) {
                    case "AMEX":
                        c = 0;
                        break;
                    case "DINR":
                        c = 1;
                        break;
                    case "MAES":
                        c = 2;
                        break;
                    case "SMAE":
                        c = 3;
                        break;
                    default:
                        c = -1;
                        break;
                }
                // Maximum length of the formatted card number depends on the card type
                TextView textView = this.editText;
                // Limits include spaces: AMEX 18, DINR 17, MAES and SMAE 23, and any other type
                // 19.
                switch (c) {
                    case 0:
                        textView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
                        break;
                    case 1:
                        textView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(17)});
                        break;
                    case 2:
                    case 3:
                        textView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(23)});
                        break;
                    default:
                        textView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(19)});
                        break;
                }
            }
        } else {
            // Six characters or fewer counts as no card: the type, icon and CVV are all reset.
            this.cardType = null;
            courseSubFragment.binding.cardLayout.cardTypeIcon.setImageResource(com.valmerix.DrawableResources.icon_card);
            courseSubFragment.binding.cardLayout.cvvEditText.getText().clear();
        }
    }
}
