/*
 * Gives typed access to a CheckFieldView and a LinearLayout inside a category-filter view tree.
 * bind finds the check first and the list container second, throwing if either is absent. It wraps
 * both together with the root, which must be a LinearLayout.
 */
package com.zalmefen.torteDor.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.R;
import com.zalmefen.designSystem.view.CheckFieldView;

/**
 * Binding for fragment_filter_category: the "all categories" check and the list of category rows.
 */
public final class FragmentFilterCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckFieldView selectAll;

  /**
   * Typed as a plain LinearLayout, not a RecyclerView, and found under
   * torte_dor_filter_category_list.
   */
  @NonNull
  public final LinearLayout list;

  private FragmentFilterCategoryBinding(@NonNull LinearLayout rootView, @NonNull CheckFieldView selectAll, @NonNull LinearLayout list) {
    this.rootView = rootView;
    this.selectAll = selectAll;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The subcategory binding uses the same id; that causes no clash, because each bind searches
      // only below its own root.
      id = R.id.torte_dor_filter_select_all;
      CheckFieldView selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) break missingId;
      id = R.id.torte_dor_filter_category_list;
      LinearLayout list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) break missingId;
      return new FragmentFilterCategoryBinding((LinearLayout) rootView, selectAll, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
