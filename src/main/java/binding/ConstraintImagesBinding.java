/*
 * Binds a ConstraintLayout that holds two images, two texts and a divider, all of them required.
 * bind resolves them in the order leadingImage, trailingImage, headline, caption, bottomDivider,
 * so a layout missing several reports only the earliest. On success the root is cast to
 * ConstraintLayout and every field is set. Because each lookup is null-checked before
 * construction, no field of a built instance is ever null.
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

public final class ConstraintImagesBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   /**
    * Field names follow position rather than ids: firstImage comes from leadingImage, secondImage
    * from trailingImage, firstText from headline and secondText from caption.
    */
   @NonNull
   public final ImageView firstImage;

   @NonNull
   public final ImageView secondImage;

   @NonNull
   public final TextView firstText;

   @NonNull
   public final TextView secondText;

   @NonNull
   public final View divider;

   private ConstraintImagesBinding(@NonNull ConstraintLayout rootView,
       @NonNull ImageView firstImage, @NonNull ImageView secondImage,
       @NonNull TextView firstText, @NonNull TextView secondText, @NonNull View divider) {
      this.rootView = rootView;
      this.firstImage = firstImage;
      this.secondImage = secondImage;
      this.firstText = firstText;
      this.secondText = secondText;
      this.divider = divider;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ConstraintImagesBinding bind(@NonNull View rootView) {
      // A missing child breaks out with its id still set for the error below.
      int id;
      missingId: {
         id = ViewIdRes.leadingImage;
         ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
         if (firstImage == null) {
            break missingId;
         }

         id = ViewIdRes.trailingImage;
         ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
         if (secondImage == null) {
            break missingId;
         }

         id = ViewIdRes.headline;
         TextView firstText = ViewBindings.findChildViewById(rootView, id);
         if (firstText == null) {
            break missingId;
         }

         id = ViewIdRes.caption;
         TextView secondText = ViewBindings.findChildViewById(rootView, id);
         if (secondText == null) {
            break missingId;
         }

         // The bottomDivider id is checked last, so it is reported only when all four earlier
         // children are present.
         id = ViewIdRes.bottomDivider;
         View divider = ViewBindings.findChildViewById(rootView, id);
         if (divider == null) {
            break missingId;
         }

         return new ConstraintImagesBinding((ConstraintLayout) rootView, firstImage, secondImage,
             firstText, secondText, divider);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
