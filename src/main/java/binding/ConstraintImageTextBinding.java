/*
 * Binds a ConstraintLayout with one image and one text child, implementing a_2 instead of
 * ViewBinding and finding each child through b_2.a. bind checks image before message. It throws
 * with the resource name of the first id for which b_2.a returns null. The root is cast only after
 * both children are found.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import k8.a_2;
import k8.b_2;
import res.ViewIdRes;

public final class ConstraintImageTextBinding implements a_2 {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final ImageView image;

   /**
    * Filled from the message id rather than an id named after the field.
    */
   @NonNull
   public final TextView text;

   private ConstraintImageTextBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
       @NonNull TextView text) {
      this.rootView = rootView;
      this.image = image;
      this.text = text;
   }

   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ConstraintImageTextBinding bind(@NonNull View rootView) {
      // A missing child breaks out with its id still set for the error below.
      int id;
      missingId: {
         id = ViewIdRes.image;
         ImageView image = b_2.a(rootView, id);
         if (image == null) {
            break missingId;
         }

         id = ViewIdRes.message;
         TextView text = b_2.a(rootView, id);
         if (text == null) {
            break missingId;
         }

         return new ConstraintImageTextBinding((ConstraintLayout) rootView, image, text);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
