/*
 * Binds a ConstraintLayout root to its title text, item list and footer text, exposed as final
 * fields. The private constructor leaves the static bind method as the only way to build an
 * instance. bind looks up each child by its ViewIds entry through b_2.a, in a fixed order. It
 * either returns a binding with every field filled or throws, naming the first id that came back
 * null.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import pelvaLio.navigation.ViewIds;
import k8.a_2;
import k8.b_2;

public final class ListScreenBinding implements a_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView footer;

  private ListScreenBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleView,
      @NonNull RecyclerView recyclerView, @NonNull TextView footer) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.recyclerView = recyclerView;
    this.footer = footer;
  }

  @NonNull
  public static ListScreenBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.title;
      TextView titleView = (TextView) b_2.a(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.itemsList;
      RecyclerView recyclerView = (RecyclerView) b_2.a(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The footer field is filled from the ViewIds.label entry, so the layout must give that id
      // to a TextView.
      id = ViewIds.label;
      TextView footer = (TextView) b_2.a(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // The root is cast unchecked here, so a root that is not a ConstraintLayout fails with
      // ClassCastException even after all three children were found.
      return new ListScreenBinding((ConstraintLayout) rootView, titleView, recyclerView, footer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
