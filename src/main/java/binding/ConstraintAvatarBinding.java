/*
 * Binds an avatar layout whose root is a ConstraintLayout by finding five required children by id:
 * two images and three texts. bind looks them up in order, stops at the first absent one and
 * throws with its resource name. Otherwise it casts the root and builds the binding. The cast
 * comes after all lookups, so a root of the wrong type fails with ClassCastException only once
 * every child has been found.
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

public final class ConstraintAvatarBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final ImageView avatar;

   @NonNull
   public final ImageView badge;

   @NonNull
   public final TextView title;

   @NonNull
   public final TextView subtitle;

   @NonNull
   public final TextView caption;

   private ConstraintAvatarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
       @NonNull ImageView badge, @NonNull TextView title, @NonNull TextView subtitle,
       @NonNull TextView caption) {
      this.rootView = rootView;
      this.avatar = avatar;
      this.badge = badge;
      this.title = title;
      this.subtitle = subtitle;
      this.caption = caption;
   }

   /**
    * Returns the concrete ConstraintLayout type, which still overrides ViewBinding's View getRoot
    * through a covariant return type.
    */
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ConstraintAvatarBinding bind(@NonNull View rootView) {
      // A missing child breaks out with its id still set for the error below.
      int id;
      missingId: {
         id = ViewIdRes.avatar;
         ImageView avatar = ViewBindings.findChildViewById(rootView, id);
         if (avatar == null) {
            break missingId;
         }

         id = ViewIdRes.badge;
         ImageView badge = ViewBindings.findChildViewById(rootView, id);
         if (badge == null) {
            break missingId;
         }

         // The title and subtitle come from the avatar-specific ids, while caption uses the
         // caption id that other bindings also use, so this layout needs all three as separate
         // ids.
         id = ViewIdRes.avatarTitle;
         TextView title = ViewBindings.findChildViewById(rootView, id);
         if (title == null) {
            break missingId;
         }

         id = ViewIdRes.avatarSubtitle;
         TextView subtitle = ViewBindings.findChildViewById(rootView, id);
         if (subtitle == null) {
            break missingId;
         }

         id = ViewIdRes.caption;
         TextView caption = ViewBindings.findChildViewById(rootView, id);
         if (caption == null) {
            break missingId;
         }

         return new ConstraintAvatarBinding((ConstraintLayout) rootView, avatar, badge, title,
             subtitle, caption);
      }
      // The name lookup runs only on the failure path; a successful bind returns from inside the
      // labelled block and never reaches it.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
