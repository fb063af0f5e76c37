/*
 * Takes a currency value from an RxJava stream and saves three strings in the default shared
 * preferences: the currency symbol, the raw conversion amount, and the fixed amount 50.0 divided
 * by that amount. Only onNext acts, and subscription, errors and completion are ignored.
 */
package com.valmerix.util

import android.app.Activity
import android.text.TextUtils
import androidx.preference.PreferenceManager
import com.valmerix.datamodels.CurrencyInfo
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.text.DecimalFormat

class EarnedEmoneyObserver(
    private val activity: Activity,
) : Observer<Any> {

    override fun onSubscribe(d: Disposable) {

    }

    override fun onError(e: Throwable) {

    }

    override fun onComplete() {

    }

    override fun onNext(value: Any) {
        val currency = value as CurrencyInfo?
        if (currency != null) {
            val pref = PreferenceManager.getDefaultSharedPreferences(activity)
            val df = DecimalFormat("#.##")
            val approxCurrency = currency.currencySymbol
            val convertedCur = currency.conversionamount
            pref.edit().putString("total_emoney_currency", approxCurrency).apply()
            pref.edit().putString("user_currency_converter", convertedCur).apply()

            val eMoney = 50.0
            val converter = if (!TextUtils.isEmpty(currency.conversionamount)) currency.conversionamount
                .toDouble() else 1.0
            val orgVal = eMoney / converter

            // For example, an amount of "4" gives 50.0 / 4 = 12.5, stored as the symbol followed
            // by "12.5", while "3" gives 16.666…, which "#.##" writes as "16.67".
            pref.edit().putString("converted_earn_emoney", approxCurrency + df.format(orgVal))
                .apply()
        }
    }
}
