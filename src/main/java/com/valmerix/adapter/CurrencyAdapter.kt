/*
 * Lists currency options as radio rows. The selected row is checked and drawn in the black Lato
 * font, and the other rows use the regular one. Each bind first marks as selected every option
 * whose short code matches `selectedCurrency`, ignoring case, which changes the shared list
 * itself. It then fills the row with a code, a description, a symbol and an amount. Clicks go
 * through CurrencyClickListener to `listener.onItemClick` with the bound position.
 */
package com.valmerix.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.R
import com.valmerix.activity.CurrencySelectListener
import com.valmerix.callback.ItemClickListener
import com.valmerix.databinding.CurrencyOptionBinding
import com.valmerix.datamodels.PriceDetails
import java.util.ArrayList

internal class CurrencyAdapter(
    private val context: Context,
    private val currencies: ArrayList<PriceDetails.CurrencyOption>?,
    private val selectedCurrency: String,
    listener: CurrencySelectListener
) : RecyclerView.Adapter<CurrencyAdapter.CurrencyViewHolder>() {
    /**
     * The constructor's CurrencySelectListener is stored under the ItemClickListener type, so it
     * has to be a subtype of it. CurrencyClickListener calls this field.
     */
    val listener: ItemClickListener = listener

    class CurrencyViewHolder(val binding: CurrencyOptionBinding): RecyclerView.ViewHolder(binding.root) {
        val l: LinearLayout = itemView.findViewById<LinearLayout>(R.id.llCurrencyOptions)
        val rb: RadioButton = itemView.findViewById<RadioButton>(R.id.rbOption)
        val tv: TextView = itemView.findViewById<TextView>(R.id.tvFullName)

    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): CurrencyViewHolder {
        // The parent is cast to RecyclerView, so this adapter only works when the parent is a
        // RecyclerView.
        val binding = CurrencyOptionBinding.inflate(LayoutInflater.from(context), viewGroup as RecyclerView)
        return CurrencyViewHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: CurrencyViewHolder, position: Int) {
        // Both typefaces are loaded from assets again on every bind.
        val fromAsset = Typeface.createFromAsset(context.assets, "fonts/lato_black.ttf")
        val fromAsset2 = Typeface.createFromAsset(context.assets, "fonts/lato_regular.ttf")
        // With a null list, getItemCount returns 0, so bind is not reached.
        val currencyListResponse = currencies!![position]
        // The loop only ever sets `isSelected` to true, so a flag that was set earlier is never
        // cleared here. The match ignores case, so "usd" matches "USD".
        for (i in currencies.indices) {
            if (currencies[i].currencySortN.equals(
                    this.selectedCurrency,
                    ignoreCase = true
                )
            ) {
                Log.e("currencyTypeNew1122", "" + this.selectedCurrency)
                currencies[i].isSelected = true
            }
        }
        if (currencyListResponse.isSelected) {
            (holder.binding.rbOption as RadioButton).isChecked = true
            (holder.binding.tvFullName as TextView).typeface = fromAsset
        } else {
            (holder.binding.rbOption as RadioButton).isChecked = false
            (holder.binding.tvFullName as TextView).typeface = fromAsset2
        }
        // For example, code "ABC", description "Name", symbol "$" and amount "5" give " ABC - Name
        // ($5)", with a leading space.
        val str = " %s - %s (%s%s)"
        (holder.binding.tvFullName as TextView).text = str.format(
            currencyListResponse.currencybigN,
            currencyListResponse.currencyDesc,
            currencyListResponse.currencySymbol,
            currencyListResponse.currencyAmount
        )
        // A new listener is created on every bind and holds the position it was bound with.
        holder.binding.llCurrencyOptions.setOnClickListener(CurrencyClickListener(this, position))
    }

    override fun getItemCount(): Int {
        return currencies?.size ?: 0
    }

}
