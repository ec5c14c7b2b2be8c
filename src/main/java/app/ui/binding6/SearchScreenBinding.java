/*
 * Holds a FrameLayout-rooted search screen with an image, header and footer FrameLayouts, a
 * RecyclerView, an EditText and an appcompat Toolbar. bind() resolves all six children through
 * k8.b_2.a in field order. It throws NullPointerException naming the first id that returned null.
 * The root is cast only after every lookup has passed.
 */
package app.ui.binding6;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.resources.ViewIds;

public final class SearchScreenBinding implements k8.a_2 {
  private final FrameLayout rootView;

  public final ImageView imageView;

  public final FrameLayout headerLayout;

  public final FrameLayout footerLayout;

  public final RecyclerView recyclerView;

  public final EditText searchField;

  public final Toolbar toolbar;

  private SearchScreenBinding(FrameLayout rootView, ImageView imageView,
      FrameLayout headerLayout, FrameLayout footerLayout,
      RecyclerView recyclerView, EditText searchField,
      Toolbar toolbar) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.recyclerView = recyclerView;
    this.searchField = searchField;
    this.toolbar = toolbar;
  }

  public static SearchScreenBinding bind(View rootView) {
    // Breaks out to report the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.searchImage;
      ImageView imageView = (ImageView) k8.b_2.a(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Each cast matches the declared view class; a child that exists under the id but has
      // another class throws ClassCastException rather than the missing-view error.
      id = ViewIds.searchHeaderLayout;
      FrameLayout headerLayout = (FrameLayout) k8.b_2.a(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ViewIds.footerLayout;
      FrameLayout footerLayout = (FrameLayout) k8.b_2.a(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ViewIds.recyclerView;
      RecyclerView recyclerView = (RecyclerView) k8.b_2.a(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.searchField;
      EditText searchField = (EditText) k8.b_2.a(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = (Toolbar) k8.b_2.a(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // headerLayout and footerLayout share a type and sit next to each other in the call, so
      // swapping them would compile and bind the wrong frame.
      return new SearchScreenBinding((FrameLayout) rootView, imageView, headerLayout, footerLayout,
          recyclerView, searchField, toolbar);
    }
    // If the search field is absent after the first four lookups succeed, id is
    // ViewIds.searchField and the message names it; the toolbar is then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
