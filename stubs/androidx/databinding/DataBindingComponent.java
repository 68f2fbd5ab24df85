// Stand-in for the data-binding library's DataBindingComponent: the (empty) type of the component
// passed to bindings.
package androidx.databinding;

public interface DataBindingComponent {
}
