/*
 * Collects typed references to the onboarding creation screen under a FrameLayout root. bind looks
 * up eight ids in turn, each into a local, and returns a binding only when all are found.
 * Otherwise a labeled break carries the id of the first missing view to the exception. The fields
 * have no nullness annotations, but bind never stores null in any of them.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.R;
import com.zalmefen.createTaskImpl.telroVanCreating.android.TelroVanCreatingPlaceholderView;

/**
 * Typed references for fragment_start_creating_with_onboarding: the toolbar, the content with its
 * title, placeholder field, separator, hint and list, and the progress.
 */
public final class FragmentStartCreatingWithOnboardingBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final Toolbar toolbar;

  /**
   * Bound from R.id.motionLayout but typed as LinearLayout. If the view under that id is of
   * another class, the assignment in bind throws ClassCastException.
   */
  public final LinearLayout motionLayout;

  /**
   * Bound from R.id.placeholderTitle. Several fields here have names that differ from their ids:
   * separator comes from divider and hintView from placeholderSubtitle. Match fields to the layout
   * by id.
   */
  public final TextView titleView;

  public final TelroVanCreatingPlaceholderView placeholderView;

  public final View separator;

  public final TextView hintView;

  public final RecyclerView recyclerView;

  /**
   * Bound from R.id.frameLayout.
   */
  public final FrameLayout contentFrame;

  private FragmentStartCreatingWithOnboardingBinding(FrameLayout rootView, Toolbar toolbar,
      LinearLayout motionLayout, TextView titleView, TelroVanCreatingPlaceholderView placeholderView,
      View separator, TextView hintView, RecyclerView recyclerView, FrameLayout contentFrame) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.motionLayout = motionLayout;
    this.titleView = titleView;
    this.placeholderView = placeholderView;
    this.separator = separator;
    this.hintView = hintView;
    this.recyclerView = recyclerView;
    this.contentFrame = contentFrame;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentStartCreatingWithOnboardingBinding bind(View rootView) {
    int id;
    // Each step sets id, then looks the view up and tests it. A break leaves id on the failed
    // lookup, and the code after the block runs only after such a break.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.motionLayout;
      LinearLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      id = R.id.placeholderTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.placeholder;
      TelroVanCreatingPlaceholderView placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.divider;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.placeholderSubtitle;
      TextView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // Locals are passed in the constructor's parameter order. The root cast throws
      // ClassCastException unless the root is a FrameLayout.
      return new FragmentStartCreatingWithOnboardingBinding((FrameLayout) rootView, toolbar,
          motionLayout, titleView, placeholderView, separator, hintView, recyclerView, contentFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
