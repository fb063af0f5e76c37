/*
 * Holds one error message string, exposed read-only through its getter.
 */
package com.valmerix.datamodels;

public class ErrorResponse {
    private String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }
}
