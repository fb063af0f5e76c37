package branotia;

/**
 * Receives the button a dialog was closed with (1 confirm, 2 cancel) and the dialog's payload.
 */
public interface Callback2 {
    void onResult(int action, Object data);
}
