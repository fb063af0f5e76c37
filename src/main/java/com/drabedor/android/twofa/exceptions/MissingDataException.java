/*
 * Checked exception that keeps the missing field's name and the message in public final fields.
 */
package com.drabedor.android.twofa.exceptions;

public class MissingDataException extends Exception{

    public final String fieldName;

    public MissingDataException(String fieldName, String message) {
        super(message);
        this.fieldName = fieldName;
        this.message = message;
    }

    public final String message;
}
