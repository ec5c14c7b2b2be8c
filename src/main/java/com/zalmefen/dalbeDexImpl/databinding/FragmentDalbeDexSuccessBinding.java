/*
 * Binds the success page's LinearLayout root and its one Button, looked up by id once.
 */
package com.zalmefen.dalbeDexImpl.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.dalbeDexImpl.R;

/**
 * View binding of the documents check's success page (fragment_doc_validation_success): its one button.
 */
public final class FragmentDalbeDexSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed Button, so the layout's actionButton view must be a Button or a subclass, or its
   * assignment in bind fails the cast.
   */
  @NonNull
  public final Button actionButton;

  private FragmentDalbeDexSuccessBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDalbeDexSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        // On a null lookup, bind throws a NullPointerException naming actionButton and never
        // returns a partly filled binding.
        break missingId;
      }

      return new FragmentDalbeDexSuccessBinding((LinearLayout) rootView, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
