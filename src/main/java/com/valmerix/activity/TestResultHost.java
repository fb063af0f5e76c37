/*
 * Implements the quiz score fragment's ResultHost interface around a TestResultActivity,
 * overriding no methods here.
 */
package com.valmerix.activity;

import com.valmerix.fragment.QuizScoreFragment;

public final class TestResultHost implements QuizScoreFragment.ResultHost {
    public final TestResultActivity activity;

    public TestResultHost(TestResultActivity activity) {
        this.activity = activity;
    }
}
