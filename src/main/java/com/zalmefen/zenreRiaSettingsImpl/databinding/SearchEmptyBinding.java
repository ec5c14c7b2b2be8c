/*
 * Wraps a layout whose root is itself a TextView: bind casts the given view, throwing a
 * ClassCastException for any other type, and getRoot returns it.
 */
package com.zalmefen.zenreRiaSettingsImpl.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the search pages' empty result (settings_notifications_search_empty).
 */
public final class SearchEmptyBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private SearchEmptyBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchEmptyBinding bind(@NonNull View rootView) {
    // No child lookups, so no missing-id case can arise here.
    return new SearchEmptyBinding((TextView) rootView);
  }
}
