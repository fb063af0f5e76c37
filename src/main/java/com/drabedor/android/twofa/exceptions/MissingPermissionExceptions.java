/*
 * Checked exception with no message, signalling that a permission is missing.
 */
package com.drabedor.android.twofa.exceptions;

public class MissingPermissionExceptions extends Exception{
    public MissingPermissionExceptions() {
        super();
    }
}
