/*
 * Binds the greetings page's FrameLayout root and seven children. bind checks them one after
 * another and builds the binding only when every one is present, so page code can use each field
 * without null checks. The fields hold the views themselves rather than copies of their state, so
 * changes made through them act on the inflated page.
 */
package com.zalmefen.dalbeDexImpl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import com.zalmefen.designSystem.view.NoInternetErrorView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.dalbeDexImpl.R;

/**
 * View binding of the documents check's greetings page (fragment_doc_validation_greetings): the toolbar, the
 * content with the avatar, name and continue label, the progress and the error view.
 */
public final class FragmentDalbeDexGreetingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed LinearLayout, so the layout's view with this id must be a LinearLayout or a subclass.
   * Another class fails with a cast exception at its lookup in bind.
   */
  @NonNull
  public final LinearLayout rootConstraint;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView titleText;

  /**
   * footerLayout holds a ProgressBar, so code using the field gets ProgressBar methods only.
   */
  @NonNull
  public final ProgressBar footerLayout;

  /**
   * The layout must use NoInternetErrorView or a subclass under this id, or the assignment in bind
   * fails its cast.
   */
  @NonNull
  public final NoInternetErrorView errorView;

  private FragmentDalbeDexGreetingsBinding(@NonNull FrameLayout rootView, @NonNull Toolbar toolbar, @NonNull LinearLayout rootConstraint, @NonNull ImageView avatarView, @NonNull TextView statusText, @NonNull TextView titleText, @NonNull ProgressBar footerLayout, @NonNull NoInternetErrorView errorView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.rootConstraint = rootConstraint;
    this.avatarView = avatarView;
    this.statusText = statusText;
    this.titleText = titleText;
    this.footerLayout = footerLayout;
    this.errorView = errorView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDalbeDexGreetingsBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups in field order. The first missing view ends the search and the later ones are
    // never tried, so adding one missing id can expose the next on the following bind.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.rootConstraint;
      // The generic result is cast to LinearLayout at this assignment, so a view of another class
      // with this id throws here, not later.
      LinearLayout rootConstraint = ViewBindings.findChildViewById(rootView, id);
      if (rootConstraint == null) {
        break missingId;
      }

      id = R.id.avatarView;
      ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      ProgressBar footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.errorView;
      NoInternetErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // The FrameLayout cast on the root comes after all lookups, so a root of the wrong type
      // shows up only once every child exists.
      return new FragmentDalbeDexGreetingsBinding((FrameLayout) rootView, toolbar, rootConstraint, avatarView, statusText, titleText, footerLayout, errorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
