/*
 * Picks the data binding class for an inflated layout. The layout resource ID is mapped to an
 * index from 1 to 4, and the view's tag then selects the portrait or landscape binding class for
 * that layout. Unknown layouts return null, while a known layout with a missing or unmatched tag
 * throws.
 */
package app.calc;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.CalcDisplayBinding;
import app.binding.KeypadBinding;
import app.binding.KeypadBindingImpl;
import app.binding.MainActivityAltBinding;
import app.binding.MainActivityBinding;
import app.binding.SettingsLayoutBindingImpl;

import com.ixsavio.calculator.R;

import java.util.ArrayList;
import java.util.List;

public class LayoutBinderMapper extends DataBinderMapper {

	/**
	 * SparseIntArray.get returns 0 for an absent key, so 0 means the layout is unknown here and
	 * the indices start at 1.
	 */
	public static final SparseIntArray layoutIds = new SparseIntArray(4);

	static {
		layoutIds.put(R.layout.activity_main, 1);
		layoutIds.put(R.layout.bottom_sheet, 2);
		layoutIds.put(R.layout.display_layout, 3);
		layoutIds.put(R.layout.keyboard_layout, 4);
	}

	@Override
	public List<DataBinderMapper> collectDependencies() {
		ArrayList<DataBinderMapper> arrayList = new ArrayList<>(1);
		// Lets the data binding runtime also search the base adapters mapper for layouts this
		// mapper does not know.
		arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
		return arrayList;
	}

	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
		int layoutIndex = layoutIds.get(layoutId);
		if (layoutIndex <= 0) {
			return null;
		}
		// The root tag names the layout and its resource folder, for example
		// "layout-land/activity_main_0" for the landscape activity layout, which is what separates
		// the two binding classes.
		Object tag = view.getTag();
		if (tag == null) {
			throw new RuntimeException("view must have a tag");
		}
		if (layoutIndex == 1) {
			if ("layout/activity_main_0".equals(tag)) {
				return new MainActivityBinding(component, view);
			}
			if ("layout-land/activity_main_0".equals(tag)) {
				return new MainActivityAltBinding(component, view);
			}
			throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
		} else if (layoutIndex == 2) {
			// bottom_sheet and display_layout accept only one tag each, so any other tag for them
			// throws.
			if ("layout/bottom_sheet_0".equals(tag)) {
				return new SettingsLayoutBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for bottom_sheet is invalid. Received: " + tag);
		} else if (layoutIndex == 3) {
			if ("layout/display_layout_0".equals(tag)) {
				return new CalcDisplayBinding(component, view);
			}
			throw new IllegalArgumentException("The tag for display_layout is invalid. Received: " + tag);
		} else if (layoutIndex == 4) {
			if ("layout/keyboard_layout_0".equals(tag)) {
				return new KeypadBinding(component, view);
			}
			if ("layout-land/keyboard_layout_0".equals(tag)) {
				return new KeypadBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for keyboard_layout is invalid. Received: " + tag);
		} else {
			return null;
		}
	}

	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
		// After checking that the first view of a known layout carries a tag, this always returns
		// null, so no binding is built from a view array.
		if (views != null && views.length != 0) {
			if (layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
				throw new RuntimeException("view must have a tag");
			}
		}
		return null;
	}
}
