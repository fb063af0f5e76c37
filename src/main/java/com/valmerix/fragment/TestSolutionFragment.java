package com.valmerix.fragment;

import androidx.fragment.app.Fragment;

import com.valmerix.callback.ItemClickListener;

/**
 * Solutions page of a course practice test; its rows report taps through TestResultClickHandler.
 */
public class TestSolutionFragment extends Fragment {

    /** Receives the tapped row of the practice solutions list. */
    public interface TestResultClickHandler extends ItemClickListener {
    }
}
