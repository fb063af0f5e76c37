package com.valmerix.fragment;

/**
 * Injects QuizScoreFragment; the fragment component implements it.
 */
public interface QuizScoreFragment_GeneratedInjector {
    void injectQuizScoreFragment();
}
