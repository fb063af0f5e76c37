package com.valmerix.viewmodels

import androidx.annotation.Keep
import com.valmerix.base.BaseViewModel

/**
 * View model that the recent discussion tab hands to its binding.
 */
@Keep
class DiscussionViewModel : BaseViewModel()
