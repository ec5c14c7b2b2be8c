/*
 * Binds the subcategories page layout. bind finds, in this order, the toolbar, the list, the
 * content frame, the done text and a progress bar. The progress bar is held in the field named
 * container. The first missing id stops the lookups and is named in a NullPointerException.
 * Otherwise the binding holds all five views with the root cast to FrameLayout.
 */
package com.zalmefen.zenreRiaSettingsImpl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.R;

/**
 * Binding of the subcategories page (fragment_tasks_subscription_subcategories): the toolbar, the list, the apply block and the progress.
 */
public final class FragmentTeldeRaSubcategoriesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final TextView title;

  @NonNull
  public final ProgressBar container;

  private FragmentTeldeRaSubcategoriesBinding(@NonNull FrameLayout rootView, @NonNull Toolbar toolbar, @NonNull RecyclerView list, @NonNull FrameLayout content, @NonNull TextView title, @NonNull ProgressBar container) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.list = list;
    this.content = content;
    this.title = title;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeldeRaSubcategoriesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // In this layout the content frame is a direct field, with no nested empty-result binding.
      id = R.id.settings_notifications_content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.settings_notifications_done;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.settings_notifications_container;
      // Under this layout the settings_notifications_container id is typed as a ProgressBar, while
      // the region page's binding finds a FrameLayout under the same id name.
      ProgressBar container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed.
      return new FragmentTeldeRaSubcategoriesBinding((FrameLayout) rootView, toolbar, list, content, title, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
