/*
 * Binds a LinearLayout root with three required children: a RecyclerView list, a FrameLayout
 * container and a CentringToolbar. bind checks them in that order and leaves the labeled block at
 * the first null, then throws NullPointerException naming that view's id. Otherwise it casts the
 * root and returns the binding.
 */
package app.taskcard.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di.registrar.RegionIds;
import com.zalmefen.designSystem.view.CentringToolbar;

public final class ListToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CentringToolbar toolbar;

  private ListToolbarBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list,
      @NonNull FrameLayout container, @NonNull CentringToolbar toolbar) {
    this.rootView = rootView;
    this.list = list;
    this.container = container;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListToolbarBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      // Reordering these lookups changes which id is reported when more than one view is missing.
      id = RegionIds.listId;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = RegionIds.containerId;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = RegionIds.toolbarId;
      CentringToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only reached with all three views non-null; the root is cast here, after the lookups.
      return new ListToolbarBinding((LinearLayout) rootView, list, container, toolbar);
    }
    // id holds the last id assigned, which is the one whose lookup returned null. For example, a
    // missing toolbar after list and container succeed reports RegionIds.toolbarId.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
