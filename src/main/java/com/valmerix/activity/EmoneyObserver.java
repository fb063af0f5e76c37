/*
 * Receives currency info from an RxJava stream and stores the currency symbol, the conversion rate
 * and a converted earn amount in the activity's preferences; onSubscribe, onError and onComplete
 * take no action.
 */
package com.valmerix.activity;

import android.text.TextUtils;

import com.valmerix.datamodels.CurrencyInfo;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class EmoneyObserver implements Observer {
    public final PhoneVerifyActivity activity;

    public EmoneyObserver(PhoneVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSubscribe(Disposable d) {

    }

    @Override
    public final void onNext(Object t) {
        // The item is cast without a check, so anything other than CurrencyInfo throws
        // ClassCastException; a null item is skipped.
        CurrencyInfo currencyInfo = (CurrencyInfo) t;
        if (currencyInfo != null) {
            NumberFormat df = new DecimalFormat("#.##");
            String currencyLabel = currencyInfo.getCurrencySymbol();
            String currencyConverter = currencyInfo.getConversionRate();
            androidx.activity.n.putString(activity.prefs,
                    "total_emoney_currency", currencyLabel);
            activity.prefs.edit().putString("user_currency_converter", currencyConverter).apply();
            // An empty rate falls back to 1.0, so the amount stays 50. Example: symbol "$" and
            // rate "3" give 50 / 3 = 16.666..., which "#.##" formats as "$16.67"; rate "2" gives
            // "$25" with no trailing zeros.
            double amount = !TextUtils.isEmpty(currencyInfo.getConversionRate()) ? Double.parseDouble(currencyInfo.getConversionRate()) : 1.0;
            double value = 50.0 / amount;
            String convertedEmoneyWithCurrency = androidx.activity.i0.newStringBuilder(currencyLabel).append(df.format(value)).toString();
            activity.prefs.edit().putString("converted_earn_emoney", convertedEmoneyWithCurrency).apply();
        }

    }

    @Override
    public final void onError(Throwable e) {

    }

    @Override
    public final void onComplete() {

    }
}
