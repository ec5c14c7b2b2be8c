/*
 * Binds a FrameLayout root to two EditText children and one FrameLayout child. bind finds them in
 * a fixed order and either returns a binding that holds all three or throws, naming the first one
 * it could not find.
 */
package com.zalmefen.drareRiaImpl.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.R;

/**
 * Typed references for fragment_create_offer_template: the template's name and text fields and the progress.
 */
public final class FragmentCreateWelroBexBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final EditText nameInput;

  public final EditText descriptionInput;

  public final FrameLayout progress;

  private FragmentCreateWelroBexBinding(FrameLayout rootView, EditText nameInput, EditText descriptionInput, FrameLayout progress) {
    this.rootView = rootView;
    this.nameInput = nameInput;
    this.descriptionInput = descriptionInput;
    this.progress = progress;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run nameInput, then descriptionInput, then progress, and id is reassigned before each
   * one, so when a lookup returns null, id still holds that view's ID for the message. Example: if
   * descriptionInput and progress are both absent, only descriptionInput is named, because the
   * break happens before progress is searched.
   */
  public static FragmentCreateWelroBexBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.nameInput;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.descriptionInput;
      EditText descriptionInput = ViewBindings.findChildViewById(rootView, id);
      if (descriptionInput == null) {
        break missingId;
      }

      id = R.id.progress;
      FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new FragmentCreateWelroBexBinding((FrameLayout) rootView, nameInput, descriptionInput, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
