/*
 * Resolves the four views of the filter-address screen below a given root and keeps them as final
 * fields: a TextFieldView, a FieldIconDisclosureView, a RecyclerView and a TextView. bind looks
 * them up in field order and stops at the first one missing, throwing an exception that names its
 * resource. Otherwise it builds the binding with the root cast to LinearLayout, and nothing
 * changes after construction.
 */
package com.zalmefen.torteDor.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.R;
import com.zalmefen.designSystem.view.FieldIconDisclosureView;
import com.zalmefen.designSystem.view.TextFieldView;

/**
 * Binding for fragment_filter_address: the place search field, the "my location" field, the suggestions and the empty state.
 */
public final class FragmentFilterAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextFieldView search;

  /**
   * Looked up under torte_dor_filter_address_my_location.
   */
  @NonNull
  public final FieldIconDisclosureView field;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView empty;

  private FragmentFilterAddressBinding(@NonNull LinearLayout rootView, @NonNull TextFieldView search, @NonNull FieldIconDisclosureView field, @NonNull RecyclerView list, @NonNull TextView empty) {
    this.rootView = rootView;
    this.search = search;
    this.field = field;
    this.list = list;
    this.empty = empty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterAddressBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order search, my location, list, empty. If two views are missing, only
    // the first in this order is reported; with both list and empty absent, the message names
    // torte_dor_filter_address_list.
    missingId: {
      id = R.id.torte_dor_filter_address_search;
      TextFieldView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) break missingId;
      id = R.id.torte_dor_filter_address_my_location;
      FieldIconDisclosureView field = ViewBindings.findChildViewById(rootView, id);
      if (field == null) break missingId;
      id = R.id.torte_dor_filter_address_list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) break missingId;
      id = R.id.torte_dor_filter_address_empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) break missingId;
      return new FragmentFilterAddressBinding((LinearLayout) rootView, search, field, list, empty);
    }
    // getResourceName turns the numeric id into its package-qualified name, so the error names the
    // layout id instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
