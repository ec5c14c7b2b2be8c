/*
 * Exposes the required views of a scrolling list screen under a FrameLayout root: a
 * NestedScrollView, two RecyclerViews, an IconFieldView, header and empty-state texts, and several
 * layouts and containers. bind finds each child by id in a fixed order and throws
 * NullPointerException naming the first absent id. Unlike the other fields, bottomContainer is not
 * looked up. It is the root itself, so it and getRoot() return the same object.
 */
package app.feature.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.designSystem.view.IconFieldView;
import feature.R;

public final class ScrollListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final IconFieldView iconFieldView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView emptyTextView;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final FrameLayout contentContainer;

  /**
   * Refers to the root FrameLayout rather than a child, so changes made through this field, such
   * as adding views, act on the root.
   */
  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final RecyclerView secondRecyclerView;

  private ScrollListBinding(@NonNull FrameLayout rootView, @NonNull NestedScrollView scrollView,
      @NonNull RecyclerView recyclerView, @NonNull IconFieldView iconFieldView,
      @NonNull LinearLayout headerLayout, @NonNull TextView titleView, @NonNull TextView subtitleView,
      @NonNull LinearLayout emptyLayout, @NonNull TextView emptyTextView,
      @NonNull LinearLayout actionLayout, @NonNull FrameLayout contentContainer,
      @NonNull FrameLayout bottomContainer, @NonNull RecyclerView secondRecyclerView) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.iconFieldView = iconFieldView;
    this.headerLayout = headerLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.emptyLayout = emptyLayout;
    this.emptyTextView = emptyTextView;
    this.actionLayout = actionLayout;
    this.contentContainer = contentContainer;
    this.bottomContainer = bottomContainer;
    this.secondRecyclerView = secondRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.scroll;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.iconField;
      IconFieldView iconFieldView = ViewBindings.findChildViewById(rootView, id);
      if (iconFieldView == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.listTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // subtitleView uses the id subtitle, and the next two lookups bind emptyLayout to info and
      // emptyTextView to heading.
      id = R.id.subtitle;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.info;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView emptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextView == null) {
        break missingId;
      }

      id = R.id.actions;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      // contentContainer is the descendant with id container; because the search starts below the
      // root, the root itself never matches, even if it carries the same id.
      id = R.id.container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // The root is cast once here, before the last lookup, so a non-FrameLayout root throws
      // ClassCastException even when secondRecycler is missing.
      FrameLayout rootView_ = (FrameLayout) rootView;

      id = R.id.secondRecycler;
      RecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (secondRecyclerView == null) {
        break missingId;
      }

      // rootView_ is passed twice, as the root and as bottomContainer.
      return new ScrollListBinding(rootView_, scrollView, recyclerView, iconFieldView, headerLayout,
          titleView, subtitleView, emptyLayout, emptyTextView, actionLayout, contentContainer,
          rootView_, secondRecyclerView);
    }
    // Reached only by a break; id then names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
