/*
 * Passes a row click to the adapter's listener, along with the position captured when the row was
 * bound and the clicked view.
 */
package com.valmerix.adapter

import android.view.View

internal class CurrencyClickListener(val adapter: CurrencyAdapter, val position: Int): View.OnClickListener {
    override fun onClick(p0: View?) {
        adapter.listener.onItemClick(position, p0)
    }
}
