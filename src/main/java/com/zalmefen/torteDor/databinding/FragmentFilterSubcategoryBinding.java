/*
 * Matches the category binding's shape for the subcategory layout: it holds a CheckFieldView and a
 * LinearLayout, found in that order below the root passed to bind. A missing view stops binding
 * with an exception naming the absent id. The root must be a LinearLayout.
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
 * Binding for fragment_filter_subcategory: the "all subcategories" check and the rows of one category's subcategories.
 */
public final class FragmentFilterSubcategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the same select-all id as the category binding's selectAll, though the field names
   * differ.
   */
  @NonNull
  public final CheckFieldView checkField;

  @NonNull
  public final LinearLayout contentLayout;

  private FragmentFilterSubcategoryBinding(@NonNull LinearLayout rootView, @NonNull CheckFieldView checkField, @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.checkField = checkField;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterSubcategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.torte_dor_filter_select_all;
      CheckFieldView checkField = ViewBindings.findChildViewById(rootView, id);
      if (checkField == null) break missingId;
      // Checked only after the select-all view was found, so a layout missing both reports
      // torte_dor_filter_select_all.
      id = R.id.torte_dor_filter_subcategory_list;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) break missingId;
      // The LinearLayout cast applies to the root, not to contentLayout, whose type comes from the
      // lookup's inferred generic.
      return new FragmentFilterSubcategoryBinding((LinearLayout) rootView, checkField, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
