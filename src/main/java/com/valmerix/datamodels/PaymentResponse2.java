/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.valmerix.datamodels;

public class PaymentResponse2 {
}
