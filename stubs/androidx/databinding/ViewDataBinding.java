// Stand-in for the data-binding library's ViewDataBinding: the base of generated bindings. It maps
// the inflated view tree (and included layouts) to binding slots, listens to the observables
// registered in its local fields, and runs executeBindings on the main thread when they change.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding extends BaseObservable {
    private final View mRoot;
    private final FieldListener[] mLocalFieldListeners;
    private ViewDataBinding mContainingBinding;
    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
        mLocalFieldListeners = new FieldListener[localFieldCount];
    }

    public View getRoot() {
        return mRoot;
    }

    public abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    public abstract void invalidateAll();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected boolean updateRegistration(int localFieldId, Observable observable) {
        FieldListener old = mLocalFieldListeners[localFieldId];
        if (old != null) {
            if (old.mObservable == observable) {
                return false;
            }
            old.mObservable.removeOnPropertyChangedCallback(old);
            mLocalFieldListeners[localFieldId] = null;
        }
        if (observable == null) {
            return old != null;
        }
        // The listener keeps this binding strongly reachable from the observable; the library
        // registers a weak listener instead.
        FieldListener listener = new FieldListener(localFieldId, observable);
        mLocalFieldListeners[localFieldId] = listener;
        observable.addOnPropertyChangedCallback(listener);
        return true;
    }

    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        // This posts to a main-looper handler at once. The library waits for a Choreographer frame
        // and, while the root is not attached to a window, holds the bindings back until it is.
        new Handler(Looper.getMainLooper()).post(this::executePendingBindings);
    }

    public void executePendingBindings() {
        if (mContainingBinding != null) {
            mContainingBinding.executePendingBindings();
            return;
        }
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        synchronized (this) {
            mPendingRebind = false;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        if (other.hasPendingBindings()) {
            other.executeBindings();
        }
    }

    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.mContainingBinding = this;
        }
    }

    protected static Object[] mapBindings(DataBindingComponent component, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(component, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent component, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = view.getTag();
        String tagString = tag instanceof String ? (String) tag : null;
        int index = -1;
        if (isRoot && tagString != null && tagString.startsWith("layout")) {
            // A root tag whose text after the last underscore is not a number throws here; the
            // library checks for digits first and leaves such a root unbound.
            index = Integer.parseInt(tagString.substring(tagString.lastIndexOf('_') + 1));
        } else if (tagString != null && tagString.startsWith("binding_")) {
            index = Integer.parseInt(tagString.substring("binding_".length()));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        String[] layouts = includes != null && index >= 0 ? includes.mLayouts[index] : null;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            int k = layouts == null ? -1 : indexOfIncludedLayout(child, layouts);
            if (k < 0) {
                mapBindings(component, child, bindings, includes, viewsWithIds, false);
                continue;
            }
            int slot = includes.mIndexes[index][k];
            if (bindings[slot] == null) {
                // Only a single root view is bound for each include; the library also gathers the
                // consecutive roots of a merge include and binds them together as an array.
                bindings[slot] = DataBindingUtil.bind(component, child, includes.mLayoutIds[index][k]);
            }
        }
    }

    // The position in layouts of the name in a "layout/NAME_0" or "layout-land/NAME_0" tag, or -1.
    private static int indexOfIncludedLayout(View child, String[] layouts) {
        Object tag = child.getTag();
        if (!(tag instanceof String) || !((String) tag).startsWith("layout")) {
            return -1;
        }
        String tagString = (String) tag;
        int slash = tagString.indexOf('/');
        int underscore = tagString.lastIndexOf('_');
        if (slash < 0 || underscore <= slash) {
            return -1;
        }
        String name = tagString.substring(slash + 1, underscore);
        for (int k = 0; k < layouts.length; k++) {
            if (layouts[k].equals(name)) {
                return k;
            }
        }
        return -1;
    }

    private class FieldListener extends Observable.OnPropertyChangedCallback {
        private final int mLocalFieldId;
        private final Observable mObservable;

        FieldListener(int localFieldId, Observable observable) {
            mLocalFieldId = localFieldId;
            mObservable = observable;
        }

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if (onFieldChange(mLocalFieldId, mObservable, propertyId)) {
                requestRebind();
            }
        }
    }

    public static class IncludedLayouts {
        private final String[][] mLayouts;
        private final int[][] mIndexes;
        private final int[][] mLayoutIds;

        public IncludedLayouts(int bindingCount) {
            mLayouts = new String[bindingCount][];
            mIndexes = new int[bindingCount][];
            mLayoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            mLayouts[index] = layouts;
            mIndexes[index] = indexes;
            mLayoutIds[index] = layoutIds;
        }
    }
}
