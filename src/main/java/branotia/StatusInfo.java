package branotia;

import java.io.Serializable;

/**
 * Serializable bank support record from the init response: the consent string version, the auth
 * API version and the bank name.
 */
public final class StatusInfo implements Serializable {
    public int consentStringVersion;
    public int authApiVersion;
    public String bankName;
}
