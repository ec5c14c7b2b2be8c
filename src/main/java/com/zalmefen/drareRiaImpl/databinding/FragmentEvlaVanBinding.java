/*
 * Binds a FrameLayout root to the etName and etDescription EditTexts and a progress FrameLayout.
 * bind builds the binding only after finding all three, so a binding never exists with any of
 * these fields null.
 */
package com.zalmefen.drareRiaImpl.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.R;

/**
 * Typed references for fragment_edit_offer_template: the template's name and text fields and the progress.
 */
public final class FragmentEvlaVanBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final EditText etName;

  public final EditText etDescription;

  public final FrameLayout progress;

  private FragmentEvlaVanBinding(FrameLayout rootView, EditText etName, EditText etDescription, FrameLayout progress) {
    this.rootView = rootView;
    this.etName = etName;
    this.etDescription = etDescription;
    this.progress = progress;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Searches etName, etDescription and progress in that order, updating id before each search. A
   * null result breaks out of missingId, so the exception names the missing view; for example, it
   * names etDescription when only that view is absent, since etName was found.
   */
  public static FragmentEvlaVanBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etDescription;
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.progress;
      FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new FragmentEvlaVanBinding((FrameLayout) rootView, etName, etDescription, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
