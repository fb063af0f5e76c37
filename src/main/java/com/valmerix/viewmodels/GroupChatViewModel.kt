package com.valmerix.viewmodels

import androidx.annotation.Keep
import com.valmerix.base.BaseViewModel
import com.valmerix.remote.repository.MainRepository

/**
 * View model that the group chat tabs hand to their bindings.
 */
@Keep
class GroupChatViewModel(private val mainRepository: MainRepository) : BaseViewModel()
