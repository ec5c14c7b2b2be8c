/*
 * Holds a FrameLayout root with a container and a RecyclerView inside it. bind finds the container
 * first and then the list, and throws a NullPointerException naming the first missing id. getRoot
 * returns the root given to bind.
 */
package app.feature.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.registrar.alt.Ids;

public final class ListContainerBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout listContainer;

  @NonNull
  public final RecyclerView recyclerView;


  private ListContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout listContainer, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.listContainer = listContainer;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListContainerBinding bind(@NonNull View rootView) {
    int id;
    // A break here leaves id at the failed lookup. If Ids.container resolves but Ids.recyclerView
    // does not, the message names Ids.recyclerView.
    missingId: {
      id = Ids.container;
      FrameLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = Ids.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast only after both children are found.
      return new ListContainerBinding((FrameLayout) rootView, listContainer, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
