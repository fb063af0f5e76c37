package com.valmerix.adapter

import android.view.View
import com.valmerix.datamodels.PackageDetails

class LinkClickListener(
    val parent: CreatedByAdapter,
    val item: PackageDetails.Author
) : View.OnClickListener {
    /**
     * Opens the profile for the author's id, passed as its string form.
     */
    override fun onClick(v: View?) {
        kotlin.jvm.internal.k.t(parent.context, item.getId().toString())
    }
}
