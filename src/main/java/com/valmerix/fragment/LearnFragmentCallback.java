/*
 * Callback that receives a LearnFragmentNew once that fragment reports it is ready.
 */
package com.valmerix.fragment;

public interface LearnFragmentCallback {
    void onLearnFragmentReady(LearnFragmentNew fragment);
}
