/*
 * Supplies the activity's default view model creation extras, read fresh from the activity on each
 * call.
 */
package com.valmerix.ui.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class EditProfileExtrasProvider(private val activity: ComponentActivity) : Function0<CreationExtras> {
    override operator fun invoke(): CreationExtras = activity.defaultViewModelCreationExtras
}
