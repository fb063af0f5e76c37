package androidx.databinding;

/**
 * The app's data binding component. The data binding compiler generates this interface for the
 * app; the app declares no binding adapters, so it has no methods.
 */
public interface DataBindingComponent {
}
