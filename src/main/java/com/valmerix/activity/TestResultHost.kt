package com.valmerix.activity

import com.valmerix.fragment.QuizScoreFragment

/**
 * Lets the score page reach the result screen that shows it.
 */
class TestResultHost(val activity: TestResultActivity) : QuizScoreFragment.ResultHost
