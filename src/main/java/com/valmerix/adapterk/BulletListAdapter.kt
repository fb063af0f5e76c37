/*
 * Shows a list of strings as bullet rows in a RecyclerView, one row per list entry, with each
 * row's text view filled through the insight item binding.
 */
package com.valmerix.adapterk

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.databinding.ItemViewInsightsBinding

class BulletListAdapter(private val items: ArrayList<String?>) :
    RecyclerView.Adapter<BulletListAdapter.BulletViewHolder>() {
    init {
        Log.d("TAG", "99999:INIT ")
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BulletViewHolder {
        // The cast requires parent to be a RecyclerView; any other ViewGroup throws
        // ClassCastException here.
        val binding = ItemViewInsightsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent as RecyclerView
        )
        return BulletViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: BulletViewHolder,
        position: Int
    ) {
        // Prefixes a bullet and three spaces; a null entry prints as the text null, e.g. "Iron"
        // gives "•   Iron".
        holder.binding.tvInsight.text =
            "\u2022   " + items[position]
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class BulletViewHolder(val binding: ItemViewInsightsBinding) :
        RecyclerView.ViewHolder(binding.root)
}
