/*
 * Binds a FrameLayout card with two images and two texts, and exposes the root again as
 * secondFrame. bind finds cardImage, casts the root, then finds leadingImage, subtitle and
 * caption, throwing with the resource name of the first missing id. Because the cast comes after
 * the first lookup, a wrong root type surfaces only when cardImage exists, and before any later
 * child is checked.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import res.ViewIdRes;

public final class FrameCardBinding implements ViewBinding {
   @NonNull
   private final FrameLayout rootView;

   @NonNull
   public final ImageView firstImage;

   /**
    * Holds the root itself rather than a child, so it and getRoot refer to the same FrameLayout.
    */
   @NonNull
   public final FrameLayout secondFrame;

   @NonNull
   public final ImageView secondImage;

   @NonNull
   public final TextView firstText;

   @NonNull
   public final TextView secondText;

   private FrameCardBinding(@NonNull FrameLayout rootView, @NonNull ImageView firstImage,
       @NonNull FrameLayout secondFrame, @NonNull ImageView secondImage,
       @NonNull TextView firstText, @NonNull TextView secondText) {
      this.rootView = rootView;
      this.firstImage = firstImage;
      this.secondFrame = secondFrame;
      this.secondImage = secondImage;
      this.firstText = firstText;
      this.secondText = secondText;
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static FrameCardBinding bind(@NonNull View rootView) {
      // A missing child breaks out with its id still set for the error below.
      int id;
      missingId: {
         id = ViewIdRes.cardImage;
         ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
         if (firstImage == null) {
            break missingId;
         }

         // Casting here, before the remaining lookups, means a non-FrameLayout root throws
         // ClassCastException even if leadingImage, subtitle or caption is also missing.
         FrameLayout secondFrame = (FrameLayout) rootView;

         // The leadingImage id is also bound by ConstraintImagesBinding, where it supplies
         // firstImage.
         id = ViewIdRes.leadingImage;
         ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
         if (secondImage == null) {
            break missingId;
         }

         id = ViewIdRes.subtitle;
         TextView firstText = ViewBindings.findChildViewById(rootView, id);
         if (firstText == null) {
            break missingId;
         }

         id = ViewIdRes.caption;
         TextView secondText = ViewBindings.findChildViewById(rootView, id);
         if (secondText == null) {
            break missingId;
         }

         return new FrameCardBinding((FrameLayout) rootView, firstImage, secondFrame, secondImage,
             firstText, secondText);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
