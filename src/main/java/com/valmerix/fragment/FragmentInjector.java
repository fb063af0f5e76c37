/*
 * Declares the single injection hook called by the Hilt fragment base.
 */
package com.valmerix.fragment;

public interface FragmentInjector {
    public void injectRecentDiscussionFragment();
}
