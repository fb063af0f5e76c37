package androidx.activity;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class u {

    /**
     * Whether this callback currently intercepts back events; settable after construction.
     */
    public boolean a_4;
    /**
     * Copy-on-write so listeners can be added or removed while the list is being iterated.
     */
    public final CopyOnWriteArrayList<Cancellable>
            b = new CopyOnWriteArrayList<>();

    public kotlin.jvm.functions.Function0<kotlin.Unit> c;

    /**
     * Create a new instance of this base class.
     *
     * @param enabled the initial state of whether this callback
     *                is enabled and should intercept back press events.
     */
    public u(boolean enabled) {
        a_4 = enabled;
    }

    /**
     * Callback for handling the back press event.
     */
    public abstract void a();

}
