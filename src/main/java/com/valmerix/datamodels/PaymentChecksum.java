/*
 * Holds three strings with getters but no setters or annotations, so reflection-based parsing or
 * same-package code fills them.
 */
package com.valmerix.datamodels;

public final class PaymentChecksum {

    String txnid;
    String base64string;
    String checksum;

    public String getTxnid() {
        return txnid;
    }

    public String getBase64string() {
        return base64string;
    }

    public String getChecksum() {
        return checksum;
    }
}
