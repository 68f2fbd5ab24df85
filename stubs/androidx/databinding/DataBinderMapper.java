// Stand-in for the data-binding library's DataBinderMapper: maps a layout id and its inflated
// views to the generated binding class, and names the mappers it depends on.
package androidx.databinding;

import android.view.View;

import java.util.List;

public abstract class DataBinderMapper {
    /**
     * This is abstract here; in the library it has a default that returns an empty list.
     */
    public abstract List<DataBinderMapper> collectDependencies();

    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId);
}
