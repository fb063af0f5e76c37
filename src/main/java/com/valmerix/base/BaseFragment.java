package com.valmerix.base;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's plain (non-binding) fragments.
 */
public abstract class BaseFragment extends Fragment {
}
