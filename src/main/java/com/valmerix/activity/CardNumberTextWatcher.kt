/*
 * Formats card-number input and adapts the payment form to the detected card brand.
 * afterTextChanged rewrites the field with the formatted text, while onTextChanged detects the
 * brand once more than six characters are present and sets the icon, CVV length and card-number
 * length, resetting when the text shrinks.
 */
package com.valmerix.activity

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import com.valmerix.util.CommonUtil
import com.valmerix.util.PaymentUtil

class CardNumberTextWatcher(val fragment: PlansPurchaseFragment) : TextWatcher {
    var isEditing = false
    val paymentUtil = PaymentUtil(fragment.requireActivity())
    var cardType: String? = null
    var imageResource: Int = 0

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable) {
        if (isEditing) return

        val input = s.toString()

        // Format the input using CommonUtil
        val formattedText = CommonUtil.formatCardNumber(input)

        if (formattedText != null) {
            // setText fires this watcher again; the flag makes that nested call return at once,
            // after which the cursor moves to the end.
            isEditing = true
            fragment.binding.section.etCardNumber.setText(formattedText)
            fragment.binding.section.etCardNumber.setSelection(formattedText.length)
            isEditing = false
        }
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if(s.length > 6) {
            // The brand is detected once per entry from the spaceless text and recomputed only
            // after the else branch clears cardType.
            if (cardType==null) {
                val text = s.toString().replace(" ", "")
                cardType = PaymentUtil.getCardType(text)
            }
            StringBuilder("isssues").append(cardType).append("sss").toString()
            cardType?.let {
                // Brand strings of one character or less leave icon and filters unchanged.
                if (it.length > 1) {
                    imageResource = paymentUtil.getCardIconRes(it)
                    fragment.binding.section.cardTypeIcon.setImageResource(imageResource)
                    if(cardType== "AMEX") fragment.binding.section.etCvv.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(4))
                    else fragment.binding.section.etCvv.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(3))
                    // These limits count every character in the field, including any spaces the
                    // formatter inserts.
                    when (cardType) {
                        "AMEX" -> fragment.binding.section.etCardNumber.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(18))
                        "DINR" -> fragment.binding.section.etCardNumber.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(17))
                        "MAES", "SMAE" -> fragment.binding.section.etCardNumber.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(23))
                        else -> fragment.binding.section.etCardNumber.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(19))
                    }
                }
            }
        }else{
            // Six or fewer characters forget the brand, restore the generic icon and clear the
            // CVV; the length filters stay as last set.
            cardType = null
            fragment.binding.section.cardTypeIcon.setImageResource(com.valmerix.R.drawable.ic_debit_card)
            val edit = fragment.binding.section.etCvv.text
            edit?.clear()
        }
    }


}
