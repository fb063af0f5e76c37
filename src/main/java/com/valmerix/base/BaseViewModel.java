package com.valmerix.base;

import androidx.lifecycle.ViewModel;

/**
 * Base of the view models that BaseBindingFragment hands to its binding.
 */
public abstract class BaseViewModel extends ViewModel {
}
