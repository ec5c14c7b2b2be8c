/*
 * Maps data-binding layout tags and binding ids for this module, and names two further mappers to
 * consult for layouts it does not bind. Its lookup tables are filled once in static initializers
 * and never changed afterwards, so getLayoutId returns 0 for any tag, and both getDataBinder
 * overloads return null once their tag check passes.
 */
package com.zalmefen;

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
  /**
   * Layouts whose root view must carry a tag; it is built with no entries, so get returns 0 for
   * every id and neither tag check throws.
   */
  private static final SparseIntArray tagRequiredIds;

  static {
    tagRequiredIds = new SparseIntArray(0);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Other mappers consulted for layouts this one does not bind; the capacity of 2 matches the
    // two entries added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zalmefen.supportImpl.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for a missing key, so any id outside 0 to 3 gives null.
    return BrIdNameLookup.brNames.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    if(tagRequiredIds.get(layoutId) > 0) {
      if(view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if(tag == null) {
      return 0;
    }
    // A tag absent from the map gives 0, the same result as a null tag.
    Integer mapped = LayoutIdLookup.layoutIdsByName.get(tag);
    if(mapped == null) {
      return 0;
    }
    return mapped;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View[] view, int layoutId) {
    // A null or empty array returns null before view[0] is read.
    if(view == null || view.length == 0) {
      return null;
    }
    if(tagRequiredIds.get(layoutId) > 0) {
      if(view[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  private static class LayoutIdLookup {
    static final HashMap<String, Integer> layoutIdsByName;

    static {
      layoutIdsByName = new HashMap<String, Integer>(0);
    }
  }
  private static class BrIdNameLookup {
    static final SparseArray<String> brNames;

    static {
      brNames = new SparseArray<String>(4);
      brNames.put(0, "_all");
      brNames.put(1, "fragment");
      brNames.put(2, "view");
      brNames.put(3, "viewModel");
    }
  }
}
