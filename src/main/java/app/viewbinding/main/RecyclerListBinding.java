/*
 * Binds a ConstraintLayout-rooted list screen holding nine required child views, among them three
 * RecyclerViews, two TextViews and four views kept as plain View. bind resolves them one by one
 * through b_2.a in a fixed order and treats a null result as missing. It returns a binding only
 * when all nine are present; otherwise it throws a NullPointerException carrying the resource name
 * of the first missing id. The order of the lookups decides which id the message names when
 * several are absent.
 */
package app.viewbinding.main;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.res.refs.ScreenIds;

import k8.a_2;
import k8.b_2;

public final class RecyclerListBinding implements a_2 {
  private final ConstraintLayout rootView;

  public final View headerView;

  public final View footerView;

  public final RecyclerView primaryList;

  public final View divider;

  public final TextView emptyMessage;

  public final RecyclerView secondaryList;

  public final TextView statusText;

  public final View progressView;

  public final RecyclerView detailList;

  private RecyclerListBinding(ConstraintLayout rootView, View headerView,
      View footerView, RecyclerView primaryList, View divider,
      TextView emptyMessage, RecyclerView secondaryList,
      TextView statusText, View progressView,
      RecyclerView detailList) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.footerView = footerView;
    this.primaryList = primaryList;
    this.divider = divider;
    this.emptyMessage = emptyMessage;
    this.secondaryList = secondaryList;
    this.statusText = statusText;
    this.progressView = progressView;
    this.detailList = detailList;
  }

  public static RecyclerListBinding bind(View rootView) {
    // Leaves the block with id set to the first child view that is missing.
    int id;
    missingId: {
      id = ScreenIds.header;
      // Header, footer, divider and progress are kept as plain View with no cast, so any view
      // class under these ids is accepted. Only the RecyclerView and TextView lookups can fail
      // with ClassCastException.
      View headerView = b_2.a(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = ScreenIds.footer;
      View footerView = b_2.a(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = ScreenIds.primaryList;
      RecyclerView primaryList = (RecyclerView) b_2.a(rootView, id);
      if (primaryList == null) {
        break missingId;
      }

      id = ScreenIds.divider;
      View divider = b_2.a(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ScreenIds.emptyMessage;
      TextView emptyMessage = (TextView) b_2.a(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = ScreenIds.secondaryList;
      RecyclerView secondaryList = (RecyclerView) b_2.a(rootView, id);
      if (secondaryList == null) {
        break missingId;
      }

      id = ScreenIds.statusText;
      TextView statusText = (TextView) b_2.a(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ScreenIds.progress;
      View progressView = b_2.a(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = ScreenIds.detailList;
      RecyclerView detailList = (RecyclerView) b_2.a(rootView, id);
      if (detailList == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all nine lookups, so a wrong root
      // type is detected last.
      return new RecyclerListBinding((ConstraintLayout) rootView, headerView, footerView,
          primaryList, divider, emptyMessage, secondaryList, statusText, progressView, detailList);
    }
    // If header through divider resolve but emptyMessage does not, id is ScreenIds.emptyMessage
    // here and the remaining four lookups never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
