package branotia;

/**
 * How a payment is made; the code keys the server's per-bank settings.
 */
public enum AuthMethod {
    CREDIT(1),
    DEBIT(2),
    NET_BANKING(3);

    public final int code;

    AuthMethod(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * A bank page passes 1 for a credit card and 2 for a debit card.
     */
    public static AuthMethod fromCardType(int cardType) {
        return cardType == 1 ? CREDIT : (cardType == 2 ? DEBIT : null);
    }
}
