/*
 * A single callback that receives an integer code and an untyped payload.
 */
package branotia;

public interface ResultCallback {
    void onResult(int code, Object payload);
}
