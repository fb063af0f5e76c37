package androidx.activity;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class u {

    /**
     * Whether this callback currently intercepts back events; settable after construction.
     */
    public boolean enabled;
    /**
     * Copy-on-write so listeners can be added or removed while the list is being iterated.
     */
    public final CopyOnWriteArrayList<Cancellable>
            cancellables = new CopyOnWriteArrayList<>();

    public kotlin.jvm.functions.Function0<kotlin.Unit> enabledChangedCallback;

    /**
     * Create a new instance of this base class.
     *
     * @param enabled the initial state of whether this callback
     *                is enabled and should intercept back press events.
     */
    public u(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Callback for handling the back press event.
     */
    public abstract void handleOnBackPressed();

}
