/*
 * Binds a FrameLayout root to a plain content view and a RecyclerView. bind looks up content and
 * then the list, leaves the labeled block on the first miss, and throws NullPointerException with
 * that ID's resource name.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.R;

/**
 * Typed references for fragment_create_task_by_category_subcategories: the list and its progress.
 */
public final class FragmentCreateTaskByCategorySubcategoriesBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * The field is typed only as View, so any widget with this ID passes the lookup.
   */
  public final View content;

  public final RecyclerView recyclerView;

  private FragmentCreateTaskByCategorySubcategoriesBinding(FrameLayout rootView, View content,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.content = content;
    this.recyclerView = recyclerView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * This method has no nullness annotations, yet it never stores a null, because a missing view
   * throws before the constructor runs.
   */
  public static FragmentCreateTaskByCategorySubcategoriesBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentCreateTaskByCategorySubcategoriesBinding((FrameLayout) rootView, content,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
