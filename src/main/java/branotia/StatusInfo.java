package branotia;

import java.io.Serializable;

/**
 * Serializable status record: a retry count, a status code and a message.
 */
public final class StatusInfo implements Serializable {
    public int retryCount;
    public int statusCode;
    public String statusMessage;
}
