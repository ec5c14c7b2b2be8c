/*
 * Data binding mapper that builds no bindings itself. Both getDataBinder overloads return null
 * after a tag check, getLayoutId reads an empty tag table, and only the binding-id names are
 * filled in.
 */
package com.zalmefen.supportImpl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
	@Override
	public List<DataBinderMapper> collectDependencies() {
		ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
		result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
		result.add(new com.fensanix.sdk.DataBinderMapperImpl());
		return result;
	}

	@Override
	public String convertBrIdToString(int id) {
		// SparseArray.get returns null for an id not stored in BrIdHolder, so id 2 gives "view"
		// and id 4 gives null.
		String tmpBrId = BrIdHolder.brIds.get(id);
		return tmpBrId;
	}

	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
		// SparseIntArray.get returns 0 for an absent key, so only layout ids stored with a
		// positive value require the view to carry a tag.
		if (requiredTagIds.get(layoutId) > 0) {
			if (view.getTag() == null) {
				throw new RuntimeException("view must have a tag");
			}
		}
		return null;
	}

	@Override
	public int getLayoutId(String tag) {
		if (tag == null) {
			return 0;
		}
		final Integer tmpVal = LayoutIdHolder.layoutIds.get(tag);
		return tmpVal == null ? 0 : tmpVal;
	}

	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
		// This check runs before views[0] is read, so a null or empty array returns null instead
		// of throwing. Only the first view's tag is tested.
		if (views == null || views.length == 0) {
			return null;
		}
		if (requiredTagIds.get(layoutId) > 0) {
			if (views[0].getTag() == null) {
				throw new RuntimeException("view must have a tag");
			}
		}

		return null;
	}

	private static final SparseIntArray requiredTagIds = new SparseIntArray(0);

	/**
	 * The nested holder classes are initialized only when first accessed, so their tables are
	 * built on first lookup.
	 */
	private static class LayoutIdHolder {
		final static HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
	}

	private static class BrIdHolder {
		final static SparseArray<String> brIds = new SparseArray<String>(4);
		static {
			brIds.put(0, "_all");
			brIds.put(1, "fragment");
			brIds.put(2, "view");
			brIds.put(3, "viewModel");
		}
	}

}
