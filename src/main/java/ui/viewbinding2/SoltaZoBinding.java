/*
 * Gives typed access to a LinearLayout root that holds an avatar image, a search input, tabs with
 * a ViewPager, a toolbar, a title, a frame and a SoltaZoContentView. bind resolves the eight
 * children by id in a fixed order. At the first one absent, it throws a NullPointerException with
 * that id's resource name, so the binding is built only when all eight are found.
 */
package ui.viewbinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;
import com.zalmefen.createTaskImpl.suggests.android.content.SoltaZoContentView;
import createtask.R;

public final class SoltaZoBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView avatarImage;

  public final EditText searchInput;

  public final TabLayout tabLayout;

  /**
   * Filled from R.id.suggestFrame.
   */
  public final FrameLayout frameLayout;

  public final Toolbar toolbar;

  /**
   * Filled from R.id.suggestContent. The found view is cast to SoltaZoContentView on assignment,
   * so a view of another class there throws ClassCastException.
   */
  public final SoltaZoContentView suggestContent;

  public final ViewPager pager;

  /**
   * Filled from R.id.suggestTitle.
   */
  public final TextView titleView;

  private SoltaZoBinding(LinearLayout rootView, ImageView avatarImage,
      EditText searchInput, TabLayout tabLayout,
      FrameLayout frameLayout, Toolbar toolbar,
      SoltaZoContentView suggestContent, ViewPager pager,
      TextView titleView) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.searchInput = searchInput;
    this.tabLayout = tabLayout;
    this.frameLayout = frameLayout;
    this.toolbar = toolbar;
    this.suggestContent = suggestContent;
    this.pager = pager;
    this.titleView = titleView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SoltaZoBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // avatarImage is checked first and pager last. The constructor takes the views in a
      // different order, which does not change which id gets reported.
      id = R.id.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.suggestTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.suggestFrame;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.searchInput;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.suggestContent;
      SoltaZoContentView suggestContent = ViewBindings.findChildViewById(rootView, id);
      if (suggestContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout.
      return new SoltaZoBinding((LinearLayout) rootView, avatarImage, searchInput, tabLayout,
          frameLayout, toolbar, suggestContent, pager, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
