/*
 * Binds a FrameLayout whose children are a container frame, an image and an overlay frame, each of
 * them required. bind checks imageContainer, frameImage and imageOverlay in order. The first null
 * stops the lookups and the error names that id; otherwise the root is cast and all three children
 * are stored.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import res.ViewIdRes;

public final class FrameImageBinding implements ViewBinding {
   @NonNull
   private final FrameLayout rootView;

   /**
    * Found by the imageContainer id inside the root, so unlike the root-aliasing fields of some
    * other bindings it is a separate view from getRoot.
    */
   @NonNull
   public final FrameLayout container;

   @NonNull
   public final ImageView image;

   @NonNull
   public final FrameLayout overlay;

   private FrameImageBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
       @NonNull ImageView image, @NonNull FrameLayout overlay) {
      this.rootView = rootView;
      this.container = container;
      this.image = image;
      this.overlay = overlay;
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static FrameImageBinding bind(@NonNull View rootView) {
      // A missing child breaks out with its id still set for the error below.
      int id;
      missingId: {
         id = ViewIdRes.imageContainer;
         FrameLayout container = ViewBindings.findChildViewById(rootView, id);
         if (container == null) {
            break missingId;
         }

         id = ViewIdRes.frameImage;
         ImageView image = ViewBindings.findChildViewById(rootView, id);
         if (image == null) {
            break missingId;
         }

         // The overlay is looked up last, so it is reported missing only when the container and
         // the image both exist.
         id = ViewIdRes.imageOverlay;
         FrameLayout overlay = ViewBindings.findChildViewById(rootView, id);
         if (overlay == null) {
            break missingId;
         }

         return new FrameImageBinding((FrameLayout) rootView, container, image, overlay);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
