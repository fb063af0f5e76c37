/*
 * Same shape as FlashCardCallback: one onNext call carrying a card position.
 */
package com.valmerix.callback;

public interface FlashCardNavigationListener {
    void onNext(int cardPosition);
}
