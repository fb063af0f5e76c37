package branotia;

/**
 * One of the three fingerprint facts sent with each request: a sensor, enrolled fingers, and use
 * switched on in the module.
 */
public enum FingerprintState {
    YES,
    NO;

    public static FingerprintState of(boolean value) {
        return value ? YES : NO;
    }
}
