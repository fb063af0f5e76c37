/*
 * Serializable holder for the customer's name, email and phone, all in public mutable fields.
 */
package com.drabedor.android.twofa.model;

import java.io.Serializable;

public final class CustomerInfo implements Serializable {
    public String firstName;
    public String lastName;
    public String email;
    public String phone;
}
