package com.valmerix.viewmodels

import androidx.lifecycle.ViewModel

/**
 * View model of the edit-profile screen; the screen's requests go through its resolvers.
 */
class EditProfileViewModel : ViewModel()
