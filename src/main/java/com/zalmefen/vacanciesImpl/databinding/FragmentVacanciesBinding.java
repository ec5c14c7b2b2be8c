/*
 * Binds the vacancies layout's progress bar, toolbar and WebView by ID into one object. bind looks
 * up each view under the given root and throws if any is absent. getRoot returns the root, cast to
 * ConstraintLayout.
 */
package com.zalmefen.vacanciesImpl.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.vacanciesImpl.VacanciesResourceIds;

/**
 * View binding of the vacancies page's layout (fragment_vacancies): its toolbar, the WebView and
 * the progress bar.
 */
public final class FragmentVacanciesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webView;

  private FragmentVacanciesBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progress,
      @NonNull Toolbar toolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.progress = progress;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVacanciesBinding bind(@NonNull View rootView) {
    int id;
    // In this labelled block, each lookup stores its ID in id before searching. A break therefore
    // leaves id naming the first view that was not found, and full success returns from inside the
    // block.
    missingId: {
      id = VacanciesResourceIds.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      id = VacanciesResourceIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = VacanciesResourceIds.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }
      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentVacanciesBinding((ConstraintLayout) rootView, progress, toolbar, webView);
    }
    // getResourceName turns the missing numeric ID into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
