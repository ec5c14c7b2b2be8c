/*
 * Holds a header text, an action layout and a RecyclerView found under a FrameLayout root. bind
 * resolves those three by id in order and throws a NullPointerException naming the first missing
 * one. The root is also stored as footerContainer, so that field and getRoot() refer to the same
 * view.
 */
package app.feature.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.registrar.alt.Ids;

public final class ListHeaderBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final FrameLayout footerContainer;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final RecyclerView recyclerView;


  private ListHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull TextView headerText, @NonNull LinearLayout actionLayout,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout footerContainer) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.footerContainer = footerContainer;
    this.headerText = headerText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Failing lookups break out of this block to the throw. For example, a missing
    // Ids.actionLayout is reported even if Ids.recyclerView would also be missing, because lookups
    // stop at the first failure.
    missingId: {
      id = Ids.listHeader;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = Ids.actionLayout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = Ids.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No child lookup: the root itself is reused, and the cast fails with ClassCastException for
      // a root that is not a FrameLayout.
      FrameLayout footerContainer = (FrameLayout) rootView;

      return new ListHeaderBinding((FrameLayout) rootView, headerText, actionLayout,
          recyclerView, footerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
