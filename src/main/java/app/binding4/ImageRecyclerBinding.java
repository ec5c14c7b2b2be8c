/*
 * Collects a ConstraintLayout root's header AppCompatImageView, RecyclerView and title TextView
 * into final fields. bind resolves them in that order through b_2.a and null-checks each result.
 * It throws a NullPointerException carrying the resource name of the first id that yields null.
 * The root is cast to ConstraintLayout only in the final constructor call, after all three
 * children are present.
 */
package app.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.features2.ViewIds;
import k8.a_2;
import k8.b_2;

public final class ImageRecyclerBinding implements a_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleView;

  private ImageRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  @NonNull
  public static ImageRecyclerBinding bind(@NonNull View rootView) {
    // A missing child breaks out to the error below with its id.
    int id;
    missingId: {
      // A view under headerImage that is not an AppCompatImageView fails this cast with
      // ClassCastException, not with the missing-view error.
      id = ViewIds.headerImage;
      AppCompatImageView imageView = (AppCompatImageView) b_2.a(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.itemList;
      RecyclerView recyclerView = (RecyclerView) b_2.a(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // listTitle is checked last. With headerImage and itemList both present and listTitle
      // absent, the message names listTitle.
      id = ViewIds.listTitle;
      TextView titleView = (TextView) b_2.a(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ImageRecyclerBinding((ConstraintLayout) rootView, imageView, recyclerView,
          titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
