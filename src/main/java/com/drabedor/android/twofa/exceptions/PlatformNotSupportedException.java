package com.drabedor.android.twofa.exceptions;

public class PlatformNotSupportedException extends Exception {

    /**
     * Generates a PlatformNotSupportedException object.
     */
    public PlatformNotSupportedException() {
    }

    /**
     * Generates a PlatformNotSupportedException object with specified message.
     * @param message error message
     */
    public PlatformNotSupportedException(String message) {
        super(message);
    }
}
