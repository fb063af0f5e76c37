/*
 * Builds a card payment request when the plans purchase screen's pay button is clicked. It reads
 * the card name, number, expiry and CVV fields from the fragment's binding and converts the amount
 * to whole currency subunits. It then hands a JSONObject of options to the fragment's razorpay
 * instance for validation. The amount string given here is used instead of the fragment's own
 * amount whenever it is non-empty. The currency, order id and razorpay instance all come from the
 * fragment, so they must be set before a click.
 */
package com.valmerix.activity

import android.text.TextUtils
import android.util.Log
import android.view.View
import java.util.Locale
import org.json.JSONObject

class CardPaymentClickListener(private val fragment: PlansPurchaseFragment, private val amount: String, private val phone: String, private val email: String) :
    View.OnClickListener {
    override fun onClick(view: View) {
        Log.e("pppp", "card  razorpppppppp" + fragment.amount + "__" + amount + "__" + fragment.actualAmount)
        val cardholder = fragment.binding.section.etCardName.text.toString()
        var cardNumber = fragment.binding.section.etCardNumber.text.toString()
        // Spaces typed for readability are stripped, so "4111 1111" is sent as "41111111".
        cardNumber = cardNumber.replace(" ", "")
        var month = ""
        var year = ""
        val str = fragment.binding.section.etExpiry.text.toString()
        if (!TextUtils.isEmpty(str)) {
            // expiry is entered as MM/YY
            try {
                // For "07/27" x is 2, giving month "07" and year "27". With no slash x is -1, so
                // substring throws and both month and year stay empty. "07/" gives month "07" and
                // an empty year.
                val x = str.indexOf('/')
                month = str.substring(0, x)
                try {
                    year = str.substring(x + 1)
                } catch (e1: java.lang.Exception) {
                    e1.printStackTrace()
                }
            } catch (e: java.lang.Exception) {
                month = ""
                e.printStackTrace()
            }
        }
        val cvvNumber = fragment.binding.section.etCvv.text.toString()
        // Nothing is sent unless all four fields are filled. An expiry without a slash still
        // passes this check, with an empty month.
        if (!TextUtils.isEmpty(cvvNumber) && !TextUtils.isEmpty(str) && !TextUtils.isEmpty(cardholder) && !TextUtils.isEmpty(cardNumber)) {
            var amountValue = fragment.amount
            if (!TextUtils.isEmpty(amount)) {
                amountValue = amount.toDouble()
            }
            // Converts to currency subunits, e.g. 499.5 becomes 49950.0, then it is rounded to
            // the nearest whole subunit.
            amountValue *= 100
            Log.e("pppp", "card  razorpppppppp$amountValue")
            var options: JSONObject? = null
            try {
                options = JSONObject()
                options.put("currency", fragment.currencyType!!.uppercase(Locale.getDefault()))
                // Math.round gives a Long, which is narrowed to Int; 12.345 becomes 1234.5 and
                // rounds up to 1235.
                options.put("amount", Math.round(amountValue).toInt()) //pass amount in currency subunits
                options.put("contact", phone)
                options.put("email", email)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            // options is null only if the JSONObject constructor failed. A failure in one of the
            // earlier puts leaves it set, so the card fields are still added.
            if (options != null) {
                try {
                    options.put("method", "card")
                    options.put("card[name]", cardholder)
                    options.put("card[number]", cardNumber)
                    options.put("card[expiry_month]", month)
                    options.put("card[expiry_year]", year)
                    options.put("card[cvv]", cvvNumber)
                    options.put("order_id", fragment.orderId)
                    Log.e("pppp", "ooooooooooooooooo")
                    // The listener is built with the fragment and this same options object.
                    // Exceptions here, such as a null razorpay, are only printed.
                    fragment.razorpay!!.validateFields(options, RazorpayValidationListener2(fragment, options))
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
