package com.valmerix.callback;

public interface FlashCardCallback {
}
