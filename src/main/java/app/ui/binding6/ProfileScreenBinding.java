/*
 * Holds a FrameLayout-rooted profile screen with sixteen public views: fifteen are children
 * resolved through k8.b_2.a, and contentLayout is the root itself. bind() runs the lookups in a
 * fixed order, from ViewIds.sectionLayout to ViewIds.innerLayout, and builds the binding only when
 * every one is non-null. The first null ends the labelled block, and the NullPointerException then
 * names that id's resource. When several views are absent, only the earliest in this order is
 * reported.
 */
package app.ui.binding6;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.resources.ViewIds;

import com.zalmefen.designSystem.view.AvatarView;
import com.zalmefen.designSystem.view.CentringToolbar;
import com.zalmefen.designSystem.view.NoInternetErrorView;

public final class ProfileScreenBinding implements k8.a_2 {
  private final FrameLayout rootView;

  public final AvatarView avatarView;

  public final ConstraintLayout rootConstraint;

  public final ImageView badgeImage;

  public final FrameLayout contentLayout;

  public final View dividerView;

  public final FrameLayout footerLayout;

  public final FrameLayout headerLayout;

  public final ConstraintLayout innerConstraint;

  public final TextView infoText;

  public final LinearLayout infoLayout;

  public final NoInternetErrorView errorView;

  public final TextView nameText;

  public final View separatorView;

  public final TextView statusText;

  public final CentringToolbar toolbar;

  public final TextView titleText;

  /**
   * Being private, the constructor is reached only through bind(), which supplies every argument
   * after checking each looked-up view for null.
   */
  private ProfileScreenBinding(FrameLayout rootView, AvatarView avatarView,
      ConstraintLayout rootConstraint, ImageView badgeImage,
      FrameLayout contentLayout, View dividerView,
      FrameLayout footerLayout, FrameLayout headerLayout,
      ConstraintLayout innerConstraint, TextView infoText, LinearLayout infoLayout,
      NoInternetErrorView errorView, TextView nameText,
      View separatorView, TextView statusText,
      CentringToolbar toolbar, TextView titleText) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.rootConstraint = rootConstraint;
    this.badgeImage = badgeImage;
    this.contentLayout = contentLayout;
    this.dividerView = dividerView;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.innerConstraint = innerConstraint;
    this.infoText = infoText;
    this.infoLayout = infoLayout;
    this.errorView = errorView;
    this.nameText = nameText;
    this.separatorView = separatorView;
    this.statusText = statusText;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  public static ProfileScreenBinding bind(View rootView) {
    // Breaks out to report the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.sectionLayout;
      // rootConstraint is read from ViewIds.sectionLayout and must be a ConstraintLayout, or the
      // cast throws ClassCastException instead of the missing-view error.
      ConstraintLayout rootConstraint = (ConstraintLayout) k8.b_2.a(rootView, id);
      if (rootConstraint == null) {
        break missingId;
      }

      id = ViewIds.profileTitleText;
      TextView titleText = (TextView) k8.b_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.dividerView;
      // Kept as a plain View with no cast, so only a null result can stop the chain here;
      // separatorView below is handled the same way.
      View dividerView = k8.b_2.a(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ViewIds.headerLayout;
      FrameLayout headerLayout = (FrameLayout) k8.b_2.a(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ViewIds.nameText;
      TextView nameText = (TextView) k8.b_2.a(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ViewIds.statusText;
      TextView statusText = (TextView) k8.b_2.a(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ViewIds.errorView;
      NoInternetErrorView errorView = (NoInternetErrorView) k8.b_2.a(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = ViewIds.contentLayout;
      // footerLayout comes from ViewIds.contentLayout; the contentLayout field itself is filled
      // from the root on the next step.
      FrameLayout footerLayout = (FrameLayout) k8.b_2.a(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // Not a lookup: eight children have already been found at this point, so a root that is not
      // a FrameLayout throws ClassCastException here, and contentLayout and the private rootView
      // end up as the same object.
      FrameLayout contentLayout = (FrameLayout) rootView;

      id = ViewIds.separatorView;
      View separatorView = k8.b_2.a(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = ViewIds.infoLayout;
      LinearLayout infoLayout = (LinearLayout) k8.b_2.a(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = ViewIds.infoText;
      TextView infoText = (TextView) k8.b_2.a(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      CentringToolbar toolbar = (CentringToolbar) k8.b_2.a(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.avatarView;
      AvatarView avatarView = (AvatarView) k8.b_2.a(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = ViewIds.badgeImage;
      ImageView badgeImage = (ImageView) k8.b_2.a(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = ViewIds.innerLayout;
      ConstraintLayout innerConstraint = (ConstraintLayout) k8.b_2.a(rootView, id);
      if (innerConstraint == null) {
        break missingId;
      }

      // The argument order follows the constructor, not the lookups. Many parameters share a type:
      // headerLayout and footerLayout are both FrameLayout, and four views are TextViews. A swap
      // would therefore compile and bind the wrong view.
      return new ProfileScreenBinding((FrameLayout) rootView, avatarView, rootConstraint,
          badgeImage, contentLayout, dividerView, footerLayout, headerLayout, innerConstraint,
          infoText, infoLayout, errorView, nameText, separatorView, statusText, toolbar, titleText);
    }
    // For example, with the first seven lookups passing and ViewIds.contentLayout returning null,
    // id holds ViewIds.contentLayout and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
