/*
 * Runnable that delivers a synchronous result for one request code. It looks up the key registered
 * for that code. It then either passes the value to the callback stored for that key or keeps the
 * value as a pending result.
 */
package androidx.activity;

public final class i implements Runnable {
    public final ComponentActivity$a c;
    public final int a;
    public final androidx.activity.result.contract.a.a_2 b;

    public i(ComponentActivity$a registry, int requestCode, androidx.activity.result.contract.a.a_2 synchronousResult) {
        this.c = registry;
        this.a = requestCode;
        this.b = synchronousResult;
    }

    @Override
    public final void run() {
        Object value = b.a;
        androidx.activity.result.e registry = this.c;
        // With no key for this request code, nothing happens and the value is dropped.
        String key = (String) registry.a_4.get(this.a);
        if (key != null) {
            androidx.activity.result.e.a callbackAndContract = (androidx.activity.result.e.a) registry.e.get(key);
            if (callbackAndContract != null) {
                androidx.activity.result.a callback = callbackAndContract.a;
                if (callback != null) {
                    // remove returns true only while the key is still in d, so the value is
                    // delivered at most once for each entry there. A callback whose key is absent
                    // gets nothing.
                    if (registry.d.remove(key)) {
                        callback.b(value);
                        return;
                    }
                    return;
                }
            }
            // With no callback, the key is dropped from g and the value is stored in f, replacing
            // any value already under that key.
            registry.g.remove(key);
            registry.f.put(key, value);
        }
    }
}
