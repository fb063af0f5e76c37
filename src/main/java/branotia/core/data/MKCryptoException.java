/*
 * Checked exception for crypto failures; callers pass their TAG and the cause.
 */
package branotia.core.data;

public class MKCryptoException extends Exception {
    public MKCryptoException(String message) {
        super(message);
    }

    public MKCryptoException(String message, Throwable cause) {
        super(message, cause);
    }
}
