package com.zalmefen.dalbeDexImpl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the documents check's upload progress dialog: its root (the dialog's binding function binds no child view).
 */
public final class DialogDalbeDexUploadProgressBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private DialogDalbeDexUploadProgressBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDalbeDexUploadProgressBinding bind(@NonNull View rootView) {
    return new DialogDalbeDexUploadProgressBinding(rootView);
  }
}
