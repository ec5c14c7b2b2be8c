/*
 * Binds two texts, headline and caption, inside a root kept as a plain View without a cast. bind
 * checks headline first, then caption, and throws with the resource name of the first missing id.
 * The constructor is private, so bind is the only way to build an instance.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import res.ViewIdRes;

public final class TextPairBinding implements ViewBinding {
   @NonNull
   private final View rootView;

   /**
    * Filled from the headline id; subtitleText is filled from caption.
    */
   @NonNull
   public final TextView titleText;

   @NonNull
   public final TextView subtitleText;

   private TextPairBinding(@NonNull View rootView, @NonNull TextView titleText,
       @NonNull TextView subtitleText) {
      this.rootView = rootView;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
   }

   @Override
   @NonNull
   public View getRoot() {
      return rootView;
   }

   @NonNull
   public static TextPairBinding bind(@NonNull View rootView) {
      // A missing child breaks out with its id still set for the error below.
      int id;
      missingId: {
         id = ViewIdRes.headline;
         TextView titleText = ViewBindings.findChildViewById(rootView, id);
         if (titleText == null) {
            break missingId;
         }

         id = ViewIdRes.caption;
         TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
         if (subtitleText == null) {
            break missingId;
         }

         return new TextPairBinding(rootView, titleText, subtitleText);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
