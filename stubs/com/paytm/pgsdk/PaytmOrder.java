// Stand-in for the Paytm payment SDK's order, which no registry serves here (see TransactionManager).
package com.paytm.pgsdk;

public final class PaytmOrder {
    final String orderId;
    final String mid;
    final String amount;

    public PaytmOrder(String orderId, String mid, String txnToken, String amount, String callbackUrl) {
        this.orderId = orderId;
        this.mid = mid;
        this.amount = amount;
    }
}
