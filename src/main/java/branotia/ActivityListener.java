package branotia;

/**
 * Implemented by the SDK activity: fragments and dialogs pass it numbered events and get a result
 * back.
 */
public interface ActivityListener {
    Object onActivityEvent(int eventId, Object data);
}
