/*
 * Binds a LinearLayout root to a toolbar, a search EditText, an ImageView, a RecyclerView and a
 * FrameLayout footer. bind walks the five IDs in field order, sets id before each lookup and
 * leaves the labeled block on the first null, so the NullPointerException names exactly the first
 * missing view. When all five are found, the root is cast to LinearLayout and the views go to the
 * private constructor in the same order.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.dalbeDexImpl.R;

/**
 * View binding of the citizenship check's country list page (fragment_doc_validation_citizenship_check_country_list): the toolbar, the search field and its clear icon, the list, the footer.
 */
public final class FragmentDalbeDexCitizenshipCheckCountryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EditText searchField;

  /**
   * The code gives this view no role beyond being an ImageView found by its ID.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout footerLayout;

  private FragmentDalbeDexCitizenshipCheckCountryListBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull EditText searchField, @NonNull ImageView imageView, @NonNull RecyclerView recyclerView, @NonNull FrameLayout footerLayout) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.searchField = searchField;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDalbeDexCitizenshipCheckCountryListBinding bind(@NonNull View rootView) {
    // Each lookup is assigned straight to its declared type, so a view with the right ID but
    // another class throws ClassCastException at that line instead of the missing-view error.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.searchField;
      EditText searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      FrameLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // The cast comes after the lookups, so a root that is not a LinearLayout passes every search
      // and fails only here.
      return new FragmentDalbeDexCitizenshipCheckCountryListBinding((LinearLayout) rootView, toolbar, searchField, imageView, recyclerView, footerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
