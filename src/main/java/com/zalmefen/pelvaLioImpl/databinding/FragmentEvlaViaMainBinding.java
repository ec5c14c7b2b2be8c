/*
 * Binds a screen's toolbar and progress view from a root view; bind throws naming the first id it
 * cannot find, otherwise it returns both with the root that getRoot later returns.
 */
package com.zalmefen.pelvaLioImpl.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.pelvaLioImpl.R;
import androidx.appcompat.widget.Toolbar;

public final class FragmentEvlaViaMainBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View progress;

  private FragmentEvlaViaMainBinding(@NonNull View rootView, @NonNull Toolbar toolbar, @NonNull View progress) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.progress = progress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEvlaViaMainBinding bind(@NonNull View rootView) {
    // Order matters: views[0] must be the toolbar for the cast below.
    int[] ids = {R.id.toolbar, R.id.progress};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // progress stays a plain View, so any widget with that id fits; a toolbar id on a non-Toolbar
    // view throws ClassCastException.
    return new FragmentEvlaViaMainBinding(rootView, (Toolbar) views[0], views[1]);
  }
}
