/*
 * Binds the upload complete page: a LinearLayout root and one text view, each looked up by id
 * once.
 */
package com.zalmefen.dalbeDexImpl.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.dalbeDexImpl.R;

/**
 * View binding of the documents check's upload complete page (fragment_doc_validation_doc_upload_complete): its close label.
 */
public final class FragmentDalbeDexDocUploadCompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child field, and bind never builds a binding without it.
   */
  @NonNull
  public final TextView secondText;

  private FragmentDalbeDexDocUploadCompleteBinding(@NonNull LinearLayout rootView, @NonNull TextView secondText) {
    this.rootView = rootView;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDalbeDexDocUploadCompleteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.secondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        // Without secondText in the layout, break skips the constructor and bind throws a
        // NullPointerException naming that id, so it never returns a half-filled binding.
        break missingId;
      }

      return new FragmentDalbeDexDocUploadCompleteBinding((LinearLayout) rootView, secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
