/*
 * Holds typed references to a layout's root LinearLayout, its name text and its options image. The
 * references are obtained once through bind. bind looks up each child by id and returns the
 * binding only when both are found; otherwise it throws naming the missing id.
 */
package app.drareria.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.R;

/**
 * Typed references for item_offer_template: the template's name and its menu button.
 */
public final class ItemWelroBexBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView name;

  public final ImageView options;

  private ItemWelroBexBinding(LinearLayout rootView, TextView name, ImageView options) {
    this.rootView = rootView;
    this.name = name;
    this.options = options;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemWelroBexBinding bind(View rootView) {
    int id;
    // The labelled block gives one exit for a missing view. The id is updated before each lookup,
    // so after the break it holds the first id that was not found.
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.options;
      ImageView options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with a cast exception rather than the
      // missing-view error.
      return new ItemWelroBexBinding((LinearLayout) rootView, name, options);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
