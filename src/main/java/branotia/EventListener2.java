package branotia;

/**
 * Generic event callback keyed by a numeric event id.
 */
public interface EventListener2 {
    /**
     * Callback function to handle event on an activity
     * @param eventId the id associated with the event
     * @param eventData the event data if any; null otherwise
     */
    void onEvent(final int eventId, Object eventData);
}
