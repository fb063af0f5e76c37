package branotia;

/**
 * Enum containing fingerprint authentication action types
 */
public enum AuthActionType {

    /**
     * Change pin
     */
    CHANGE_PIN,

    /**
     * Enable or disable fingerprints
     */
    ENABLE_DISABLE_BIOMETRICS,

    /**
     * Authenticate Payment
     */
    AUTH_PAY
}
