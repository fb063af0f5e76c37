/*
 * Shows purchased bundles as cards, each inflated from a layout resource and wrapped in a
 * VariantRootBinding. ListAdapter diffs incoming lists by bundle id, and onBindViewHolder passes
 * each item with both constructor callbacks to PurchaseViewHolder.bind. Binding picks one of three
 * card states from the item's isExpired and showRenewButton flags, sets the expiry line and the
 * footer button's look and label, and sends footer taps to onExtendOrRenewClick. Any running
 * animation on a holder is cleared when it is recycled.
 */
package com.valmerix.adapterk

import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.ColorResources
import com.valmerix.DrawableResources
import com.valmerix.LayoutRes
import com.valmerix.StringResources
import com.valmerix.databinding.VariantRootBinding
import com.valmerix.model.PurchasesData
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale

class PurchasesAdapter(
    private val cardClick: (PurchasesData) -> Unit, private val onExtendOrRenewClick: (PurchasesData) -> Unit
) : ListAdapter<PurchasesData, PurchasesAdapter.PurchaseViewHolder>(DIFF_CALLBACK) {
    private val dateFormatter = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
    private val decimalFormat = DecimalFormat("#.##")

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PurchaseViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(
            LayoutRes.item_my_purchase_new, parent, false
        )
        return PurchaseViewHolder(VariantRootBinding.bind(itemView))
    }

    override fun onBindViewHolder(holder: PurchaseViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, cardClick, onExtendOrRenewClick)
    }

    class PurchaseViewHolder(val binding: VariantRootBinding) :
        RecyclerView.ViewHolder(binding.rootGroup) {
        companion object {
            const val placeholderType = 0
        }


        /**
         * isExpired is checked before showRenewButton, so an expired item always gets the "Expired
         * on" state even when showRenewButton is also set. Every branch sets the footer's text,
         * text color and background and the title's visibility, so a recycled card keeps none of
         * the previous item's state in those views.
         */
        fun bind(
            data: PurchasesData,
            cardClick: (PurchasesData) -> Unit,
            onExtendOrRenewClick: (PurchasesData) -> Unit
        ) {
            binding.apply {
                subText.text = data.BundleTitle
                val cardView = rootGroup
                if (data.isExpired) {
                    // An empty or null expiry date hides the title line rather than showing
                    // "Expired on " with nothing after it.
                    if (!TextUtils.isEmpty(data.ExpiryDate)) {
                        val formattedDate =
                            ("Expired on %s").format(data.ExpiryDate)
                        titleText.text = formattedDate
                        val context = cardView.context
                        val colorResId = ColorResources.red
                        titleText.setTextColor(ContextCompat.getColor(context, colorResId))
                        titleText.visibility = View.VISIBLE
                    } else {
                        titleText.visibility = View.GONE
                    }
                    footerView.setBackgroundResource(DrawableResources.btn_common_rounded_corner_blue_4)
                    // The casts to TextView throw ClassCastException if the layout's footerView is
                    // some other kind of view.
                    val textColorResId = ColorResources.white_blue
                    (footerView as TextView).setTextColor(ContextCompat.getColor(cardView.context, textColorResId))
                    (footerView as TextView).text = cardView.context.getString(StringResources.renew_now)
                } else if (data.showRenewButton) {
                    Log.d(
                        "TAG",
                        "bind: .....shouldShowBanner--true.." + data.ExpiryDate + ".."
                    )
                    // Unlike the expired branch, this branch and the next always show the title,
                    // even when the expiry date is empty.
                    val formattedDate = "Expires on %s".format(data.ExpiryDate)
                    titleText.text = formattedDate
                    var context = cardView.context
                    val colorResId = ColorResources.red
                    titleText.setTextColor(ContextCompat.getColor(context, colorResId))
                    titleText.visibility = View.VISIBLE
                    val foreDrawableResId = DrawableResources.btn_common_rounded_corner_blue_4
                    footerView.setBackgroundResource(foreDrawableResId)
                    context = cardView.context
                    val textColorResId = ColorResources.white_blue
                    (footerView as TextView).setTextColor(ContextCompat.getColor(context, textColorResId))
                    (footerView as TextView).text = cardView.context.getString(StringResources.renew_now)
                } else {
                    Log.d(
                        "TAG",
                        "bind: .....${data.isExpired}" + "-------" + data.isExpired
                    )
                    val formattedDate = "Expires on %s".format(data.ExpiryDate)
                    titleText.text = formattedDate
                    Log.d("TAG", "bind: -----")
                    var context = cardView.context
                    // Active plans without a renew prompt get a gray date line and a grey-bordered
                    // footer that offers to extend the plan instead of the blue renew button.
                    val colorResId = ColorResources.gray
                    titleText.setTextColor(ContextCompat.getColor(context, colorResId))
                    titleText.visibility = View.VISIBLE
                    context = cardView.context
                    val textColorResId = ColorResources.pure_black
                    (footerView as TextView).setTextColor(ContextCompat.getColor(context, textColorResId))
                    footerView.setBackgroundResource(DrawableResources.border_light_grey3)
                    (footerView as TextView).text = cardView.context.getString(StringResources.extend_plan)
                }

                // The whole footer acts as the button; the expired, renew and extend states all
                // call the same callback with the item.
                footerView.setOnClickListener {
                    onExtendOrRenewClick(data)
                }
                // An empty listener still makes contentView clickable, so taps on it are consumed
                // and trigger nothing.
                contentView.setOnClickListener { }
            }
        }
    }

    companion object {
        // Purchases are matched by bundle id; contents by full equality
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PurchasesData>() {
            override fun areItemsTheSame(oldItem: PurchasesData, newItem: PurchasesData): Boolean {
                return oldItem.BundleId == newItem.BundleId
            }

            override fun areContentsTheSame(
                oldItem: PurchasesData,
                newItem: PurchasesData
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * Clearing the animation stops a view animation started on this row from carrying over when
     * the holder is reused for another item.
     */
    override fun onViewRecycled(holder: PurchaseViewHolder) {
        holder.itemView.clearAnimation()
    }
}
