/*
 * Binds a LinearLayout root to a header TextView, a TabLayout and a ViewPager. bind finds them in
 * that order and leaves the labeled block on the first null, so the thrown NullPointerException
 * names that ID. The root is cast and the binding built only when all three views exist. The
 * binding stores the tabs and the pager but does not link them.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.zalmefen.R;

/** The view binding of layout payments_fragment_drane_za_variants. */
public final class FragmentDraneZaViaVariantsPaymentBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView header;

  public final TabLayout tabs;

  public final ViewPager pager;

  private FragmentDraneZaViaVariantsPaymentBinding(LinearLayout rootView, TextView header, TabLayout tabs, ViewPager pager) {
    this.rootView = rootView;
    this.header = header;
    this.tabs = tabs;
    this.pager = pager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentDraneZaViaVariantsPaymentBinding bind(View rootView) {
    // id holds the ID being searched, which is what the throw below reports after a break.
    int id;
    missingId: {
      id = R.id.payments_variants_header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      id = R.id.payments_variants_tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }
      id = R.id.payments_variants_pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }
      return new FragmentDraneZaViaVariantsPaymentBinding((LinearLayout) rootView, header, tabs, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
