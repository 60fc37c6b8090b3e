package android.databinding;

/**
 * The component that the data binding runtime hands to every binding. The app's bindings only
 * pass it on: they call none of its getters, so it declares none.
 */
public interface DataBindingComponent {
}
