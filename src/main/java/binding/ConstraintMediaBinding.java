/*
 * Binds a ConstraintLayout with a divider, two images and a caption, and also exposes the root a
 * second time as container. bind checks divider, mediaImage, trailingImage and mediaCaption in
 * that order and throws with the resource name of the first missing id. The root is cast only
 * after all four are found, so the container field and getRoot return the same object.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import res.ViewIdRes;

public final class ConstraintMediaBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final View divider;

   @NonNull
   public final ImageView firstImage;

   @NonNull
   public final ImageView secondImage;

   @NonNull
   public final TextView caption;

   /**
    * Not a child view: bind fills it with the root itself, so changes made through container and
    * through getRoot affect the same layout.
    */
   @NonNull
   public final ConstraintLayout container;

   private ConstraintMediaBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
       @NonNull ImageView firstImage, @NonNull ImageView secondImage, @NonNull TextView caption,
       @NonNull ConstraintLayout container) {
      this.rootView = rootView;
      this.divider = divider;
      this.firstImage = firstImage;
      this.secondImage = secondImage;
      this.caption = caption;
      this.container = container;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ConstraintMediaBinding bind(@NonNull View rootView) {
      // A missing child breaks out with its id still set for the error below.
      int id;
      missingId: {
         id = ViewIdRes.divider;
         View divider = ViewBindings.findChildViewById(rootView, id);
         if (divider == null) {
            break missingId;
         }

         id = ViewIdRes.mediaImage;
         ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
         if (firstImage == null) {
            break missingId;
         }

         id = ViewIdRes.trailingImage;
         ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
         if (secondImage == null) {
            break missingId;
         }

         id = ViewIdRes.mediaCaption;
         TextView caption = ViewBindings.findChildViewById(rootView, id);
         if (caption == null) {
            break missingId;
         }

         // This is the first cast of the root, so a root that is not a ConstraintLayout fails here
         // with ClassCastException, and only after all four children were found.
         ConstraintLayout container = (ConstraintLayout) rootView;

         return new ConstraintMediaBinding((ConstraintLayout) rootView, divider, firstImage,
             secondImage, caption, container);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
