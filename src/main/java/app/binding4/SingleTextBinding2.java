/*
 * Wraps a layout that is a single TextView. rootView and text hold the same object, so getRoot()
 * and text are interchangeable.
 */
package app.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class SingleTextBinding2 implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text;

  private SingleTextBinding2(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleTextBinding2 bind(@NonNull View rootView) {
    // @NonNull is only an annotation. Without this check a null root would pass both casts and
    // yield a holder whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup takes place; a root that is not a TextView throws ClassCastException here.
    TextView text = (TextView) rootView;
    return new SingleTextBinding2((TextView) rootView, text);
  }
}
