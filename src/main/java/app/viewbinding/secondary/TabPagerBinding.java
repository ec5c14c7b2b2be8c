/*
 * Binds a tabbed layout whose LinearLayout root contains two FrameLayouts, a TabLayout, a
 * ConstraintLayout footer, a footer TextView and a ViewPager. bind resolves these six ids from
 * IdResources through b_2.a in a fixed order and treats a null result as missing. It either
 * returns a binding with every field set or throws a NullPointerException naming the first missing
 * resource.
 */
package app.viewbinding.secondary;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import app.draneZa.IdResources;

import com.google.android.material.tabs.TabLayout;

import k8.a_2;
import k8.b_2;

public final class TabPagerBinding implements a_2 {
  private final LinearLayout rootView;

  public final FrameLayout header;

  public final FrameLayout content;

  public final TabLayout tabs;

  public final ConstraintLayout footer;

  public final TextView footerText;

  public final ViewPager pager;

  private TabPagerBinding(LinearLayout rootView, FrameLayout header,
      FrameLayout content, TabLayout tabs, ConstraintLayout footer,
      TextView footerText, ViewPager pager) {
    this.rootView = rootView;
    this.header = header;
    this.content = content;
    this.tabs = tabs;
    this.footer = footer;
    this.footerText = footerText;
    this.pager = pager;
  }

  public static TabPagerBinding bind(View rootView) {
    // Leaves the block with id set to the first child view that is missing.
    int id;
    missingId: {
      id = IdResources.header;
      FrameLayout header = (FrameLayout) b_2.a(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = IdResources.content;
      FrameLayout content = (FrameLayout) b_2.a(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = IdResources.tabs;
      // Each cast runs before its null check, so a view under the tabs id that is not a TabLayout
      // throws ClassCastException instead of the missing-id error.
      TabLayout tabs = (TabLayout) b_2.a(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = IdResources.footer;
      ConstraintLayout footer = (ConstraintLayout) b_2.a(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = IdResources.footerText;
      TextView footerText = (TextView) b_2.a(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = IdResources.pager;
      ViewPager pager = (ViewPager) b_2.a(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The root cast to LinearLayout is the last step, reached only when all six children are
      // found.
      return new TabPagerBinding((LinearLayout) rootView, header, content, tabs, footer, footerText,
          pager);
    }
    // With header, content and tabs found but the footer absent, id is IdResources.footer here,
    // and footerText and pager were never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
