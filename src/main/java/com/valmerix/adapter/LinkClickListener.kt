/*
 * Opens the profile of the given author on tap, using the adapter's context and the author's id as
 * text.
 */
package com.valmerix.adapter

import android.view.View
import com.valmerix.datamodels.PackageDetails
import com.valmerix.util.AppNavigator

class LinkClickListener(
    val parent: CreatedByAdapter,
    val item: PackageDetails.Author
) : View.OnClickListener {
    override fun onClick(v: View?) {
        AppNavigator.openProfile(parent.context, item.getId().toString())
    }
}
