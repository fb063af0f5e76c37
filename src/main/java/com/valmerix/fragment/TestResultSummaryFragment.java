package com.valmerix.fragment;

import android.app.Dialog;

import androidx.fragment.app.Fragment;

/**
 * Summary page of a test result; its result dialog leads on to the solutions page.
 */
public class TestResultSummaryFragment extends Fragment {
    public Dialog resultDialog;

    /** Click target of the result dialog's options. */
    public static final class CheckedListener {
        public final TestResultSummaryFragment outer;

        public CheckedListener(TestResultSummaryFragment outer) {
            this.outer = outer;
        }

        /** The view-solutions action of the result dialog. */
        public static final class DialogCallback {
            public final CheckedListener startTest;

            public DialogCallback(CheckedListener startTest) {
                this.startTest = startTest;
            }
        }
    }
}
