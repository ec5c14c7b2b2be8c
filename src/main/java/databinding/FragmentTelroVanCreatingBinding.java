/*
 * Wraps an inflated creation screen with typed references to its toolbar, list and a FrameLayout.
 * bind looks the three ids up in that order and builds the binding only if all are found;
 * otherwise it names the first missing id.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.R;

/**
 * Typed references for fragment_white_start_creating: the toolbar, the list and its progress.
 */
public final class FragmentTelroVanCreatingBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final Toolbar toolbar;

  public final RecyclerView recyclerView;

  public final FrameLayout frameLayout;

  private FragmentTelroVanCreatingBinding(FrameLayout rootView, Toolbar toolbar,
      RecyclerView recyclerView, FrameLayout frameLayout) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.frameLayout = frameLayout;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentTelroVanCreatingBinding bind(View rootView) {
    // id tracks the current lookup so the exception after the labeled block can name whichever
    // view was missing. For example, a missing list leaves id at R.id.recyclerView.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentTelroVanCreatingBinding((FrameLayout) rootView, toolbar, recyclerView,
          frameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
