/*
 * Wraps an inflated view with typed handles to a DescriptionView, a PhotoContainerView and a
 * CentringToolbar found under it by id. bind searches for the three children in that order through
 * ViewBindings.findChildViewById. The first miss ends the search with a NullPointerException
 * naming the absent id's resource. The root is kept as a plain View, so unlike the cast-root
 * bindings, no cast of the root can fail.
 */
package app.binding4;

import android.view.View;

import androidx.annotation.NonNull;

import app.features2.ViewIds;
import com.zalmefen.designSystem.view.CentringToolbar;
import com.zalmefen.taskCardImpl.pages.main.android.views.DescriptionView;
import com.zalmefen.taskCardImpl.pages.main.android.views.photo.PhotoContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DescriptionPhotoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final DescriptionView descriptionView;

  @NonNull
  public final PhotoContainerView photoContainerView;

  @NonNull
  public final CentringToolbar toolbar;

  private DescriptionPhotoBinding(@NonNull View rootView,
      @NonNull DescriptionView descriptionView,
      @NonNull PhotoContainerView photoContainerView, @NonNull CentringToolbar toolbar) {
    this.rootView = rootView;
    this.descriptionView = descriptionView;
    this.photoContainerView = photoContainerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Any root type is accepted. Only a child's cast to its declared class can throw
   * ClassCastException, which happens if an id belongs to a different kind of view.
   */
  @NonNull
  public static DescriptionPhotoBinding bind(@NonNull View rootView) {
    // A missing child breaks out to the error below with its id.
    int id;
    missingId: {
      id = ViewIds.description;
      DescriptionView descriptionView = (DescriptionView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = ViewIds.photoContainer;
      PhotoContainerView photoContainerView = (PhotoContainerView) ViewBindings.findChildViewById(rootView, id);
      if (photoContainerView == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      CentringToolbar toolbar = (CentringToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new DescriptionPhotoBinding(rootView, descriptionView, photoContainerView, toolbar);
    }
    // If description is found but photoContainer is not, the break leaves id at
    // ViewIds.photoContainer and toolbar is never looked up. The message therefore names
    // photoContainer only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
