/*
 * Serializable partner merchant record holding an id, a name and a transaction id. All three are
 * final fields set once in the constructor.
 */
package com.drabedor.android.twofa.model;

import java.io.Serializable;

public final class PartnerMerchantInfo implements Serializable {
    public final String id;
    public final String name;
    public final String transactionId;

    public PartnerMerchantInfo(String id, String name, String transactionId) {
        this.id = id;
        this.name = name;
        this.transactionId = transactionId;
    }
}
