package com.valmerix.viewmodels

import androidx.annotation.Keep
import com.valmerix.base.BaseViewModel

/**
 * View model of the question search results; the factory builds it with the first page index.
 */
@Keep
class QuestionSearchViewModel(val pageNumber: Int) : BaseViewModel()
