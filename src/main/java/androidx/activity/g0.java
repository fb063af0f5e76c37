package androidx.activity;

/**
 * Defines a class that can receive dispatches from an {@link
 * OnBackPressedDispatcher}.
 */
public interface g0 extends androidx.lifecycle.LifecycleOwner {

    /**
     * Return an {@link OnBackPressedDispatcher} that can receive back press
     * callbacks.
     *
     * @return an {@link OnBackPressedDispatcher} instance that can receive back
     * press callbacks.
     */
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
