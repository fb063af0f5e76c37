package com.valmerix.viewmodels

import androidx.lifecycle.ViewModel
import com.valmerix.remote.repository.MainRepository

/**
 * View model of the congratulation screen; the screen reads nothing from it yet.
 */
class CongratulationViewModel(val repository: MainRepository) : ViewModel()
