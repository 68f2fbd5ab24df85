// Stand-in for the data-binding library's InverseBindingListener: told when a two-way bound
// attribute changes in the view.
package androidx.databinding;

public interface InverseBindingListener {
    void onChange();
}
