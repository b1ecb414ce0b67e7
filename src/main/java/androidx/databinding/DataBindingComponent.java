package androidx.databinding;

/**
 * The component that binding adapters may be looked up on. This app uses static adapters only, so
 * it declares none.
 */
public interface DataBindingComponent {
}
