/*
 * Binds a ConstraintLayout that shows an image, a progress bar and a text, each looked up by id
 * inside the root. bind checks progressImage, then progressBar, then progressText, and throws with
 * the resource name of the first one that is absent. Otherwise it casts the root and stores the
 * three children.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import res.ViewIdRes;

public final class ConstraintProgressBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final ImageView image;

   @NonNull
   public final ProgressBar progress;

   @NonNull
   public final TextView text;

   private ConstraintProgressBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
       @NonNull ProgressBar progress, @NonNull TextView text) {
      this.rootView = rootView;
      this.image = image;
      this.progress = progress;
      this.text = text;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ConstraintProgressBinding bind(@NonNull View rootView) {
      // A missing child breaks out with its id still set for the error below.
      int id;
      missingId: {
         id = ViewIdRes.progressImage;
         ImageView image = ViewBindings.findChildViewById(rootView, id);
         if (image == null) {
            break missingId;
         }

         id = ViewIdRes.progressBar;
         // findChildViewById is generic, so the result is cast to ProgressBar on assignment; a
         // view with this id of another type throws ClassCastException here instead of the
         // missing-view error.
         ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
         if (progress == null) {
            break missingId;
         }

         id = ViewIdRes.progressText;
         TextView text = ViewBindings.findChildViewById(rootView, id);
         if (text == null) {
            break missingId;
         }

         // The root cast happens only after all three lookups returned non-null.
         return new ConstraintProgressBinding((ConstraintLayout) rootView, image, progress, text);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
