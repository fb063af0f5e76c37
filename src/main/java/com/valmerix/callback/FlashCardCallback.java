/*
 * Single-method callback that receives a card position through onNext.
 */
package com.valmerix.callback;

public interface FlashCardCallback {
    void onNext(int cardPosition);
}
