/*
 * Mutable holder for an activity's request and result codes, data and a FileEntry callback; both
 * codes start at -1.
 */
package branotia;

public final class ActivityResult2 {
    public FileEntry callback;
    public int resultCode = -1;
    public int requestCode = -1;
    public Object data = null;

    public ActivityResult2() {
    }

    public ActivityResult2(int code) {
        this.requestCode = 1;
        this.resultCode = code;
    }
}
