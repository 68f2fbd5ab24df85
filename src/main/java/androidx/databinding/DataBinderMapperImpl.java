/*
 * Builds one flat list of binding mappers and answers each binding request by asking them in list
 * order. The constructor seeds the list with LayoutBinderMapper, and addMapper then walks each
 * mapper's collectDependencies depth-first. A parent is therefore always asked before its
 * dependencies, and the first non-null answer ends the search.
 */
package androidx.databinding;

import android.view.View;

import app.calc.LayoutBinderMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's mapper entry point: hands on to the app's LayoutBinderMapper and, recursively, the
 * mappers it depends on, returning the first binding any of them gives.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The list is filled only in the constructor, and its order decides which mapper answers
     * first.
     */
    private final List<DataBinderMapper> mMappers = new ArrayList<>();

    public DataBinderMapperImpl() {
        addMapper(new LayoutBinderMapper());
    }

    private void addMapper(DataBinderMapper mapper) {
        mMappers.add(mapper);
        // No duplicate check is made, so a mapper reached by two paths appears twice in the list.
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            addMapper(dependency);
        }
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Returns the live list rather than a copy, so a caller that changes it changes the lookup
        // order.
        return mMappers;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Returns null only when no mapper knows layoutId.
        for (DataBinderMapper mapper : mMappers) {
            ViewDataBinding binding = mapper.getDataBinder(component, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        for (DataBinderMapper mapper : mMappers) {
            ViewDataBinding binding = mapper.getDataBinder(component, views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }
}
