package com.zalmefen.dalbeDexImpl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the documents check's upload error dialog: its root (the dialog's binding function binds no child view).
 */
public final class DialogDalbeDexUploadErrorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private DialogDalbeDexUploadErrorBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDalbeDexUploadErrorBinding bind(@NonNull View rootView) {
    return new DialogDalbeDexUploadErrorBinding(rootView);
  }
}
