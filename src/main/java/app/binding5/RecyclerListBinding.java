/*
 * Wraps a view whose root is a LinearLayout, exposing the RecyclerView with id contentList as
 * itemList and the TextView with id headerText as titleText. bind looks them up in that order
 * through b_2.a and builds the holder only when both are non-null. Otherwise it throws a
 * NullPointerException carrying the resource name of the id that failed.
 */
package app.binding5;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import finishtask.ViewIds;
import k8.a_2;
import k8.b_2;

public final class RecyclerListBinding implements a_2 {
  private final LinearLayout root;

  public final RecyclerView itemList;

  public final TextView titleText;

  private RecyclerListBinding(LinearLayout root, RecyclerView itemList, TextView titleText) {
    this.root = root;
    this.itemList = itemList;
    this.titleText = titleText;
  }

  public static RecyclerListBinding bind(View rootView) {
    int id;
    // When contentList is missing, the headerText lookup never runs, so if both views are absent
    // the message names contentList.
    missingId: {
      id = ViewIds.contentList;
      RecyclerView itemList = (RecyclerView) b_2.a(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = ViewIds.headerText;
      TextView titleText = (TextView) b_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new RecyclerListBinding((LinearLayout) rootView, itemList, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
