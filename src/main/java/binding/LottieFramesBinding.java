/*
 * Binds a FrameLayout that holds three frames and a LottieAnimationView, implementing a_2 and
 * using b_2.a for each lookup. bind resolves firstFrame, secondFrame, animation and thirdFrame in
 * order and throws with the resource name of the first missing id; otherwise it casts the root. It
 * binds the same four ids as LottieFramesAltBinding and also declares getRoot.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;

import k8.a_2;
import k8.b_2;
import res.ViewIdRes;

public final class LottieFramesBinding implements a_2 {
   @NonNull
   private final FrameLayout rootView;

   @NonNull
   public final FrameLayout frameOne;

   @NonNull
   public final FrameLayout frameTwo;

   @NonNull
   public final LottieAnimationView animation;

   @NonNull
   public final FrameLayout frameThree;

   private LottieFramesBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameOne,
       @NonNull FrameLayout frameTwo, @NonNull LottieAnimationView animation,
       @NonNull FrameLayout frameThree) {
      this.rootView = rootView;
      this.frameOne = frameOne;
      this.frameTwo = frameTwo;
      this.animation = animation;
      this.frameThree = frameThree;
   }

   /**
    * Returns the root as its concrete FrameLayout type.
    */
   @NonNull
   public FrameLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static LottieFramesBinding bind(@NonNull View rootView) {
      // A missing child breaks out with its id still set for the error below.
      int id;
      missingId: {
         id = ViewIdRes.firstFrame;
         FrameLayout frameOne = b_2.a(rootView, id);
         if (frameOne == null) {
            break missingId;
         }

         id = ViewIdRes.secondFrame;
         FrameLayout frameTwo = b_2.a(rootView, id);
         if (frameTwo == null) {
            break missingId;
         }

         id = ViewIdRes.animation;
         LottieAnimationView animation = b_2.a(rootView, id);
         if (animation == null) {
            break missingId;
         }

         id = ViewIdRes.thirdFrame;
         FrameLayout frameThree = b_2.a(rootView, id);
         if (frameThree == null) {
            break missingId;
         }

         // The root cast happens only after all four non-null checks, so a missing child is
         // reported before a wrong root type.
         return new LottieFramesBinding((FrameLayout) rootView, frameOne, frameTwo, animation, frameThree);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
