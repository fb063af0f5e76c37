package branotia;

import java.io.Serializable;

/**
 * The bank app checkout credentials: the aggregator id the bank app knows the request by, and the
 * base64 AES key its payload is encrypted with.
 */
public final class CheckoutInfo implements Serializable {
    public final String requestId;
    public final String secretKey;

    public CheckoutInfo(String requestId, String secretKey) {
        this.requestId = requestId;
        this.secretKey = secretKey;
    }
}
