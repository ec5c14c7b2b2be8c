package com.zalmefen.pelvaLioImpl.databinding;

import android.view.View;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.pelvaLioImpl.R;

public final class FinishTaskFinishWithArbitrationBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button arbitrationButton;

  private FinishTaskFinishWithArbitrationBinding(@NonNull View rootView,
      @NonNull Button arbitrationButton) {
    this.rootView = rootView;
    this.arbitrationButton = arbitrationButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FinishTaskFinishWithArbitrationBinding bind(@NonNull View rootView) {
    int id = R.id.arbitrationButton;
    Button arbitrationButton = ViewBindings.findChildViewById(rootView, id);
    if (arbitrationButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new FinishTaskFinishWithArbitrationBinding(rootView, arbitrationButton);
  }
}
