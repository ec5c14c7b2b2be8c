/*
 * Binds a ConstraintLayout with a title, an icon, a subtitle and a caption, implementing a_2 and
 * finding each child through b_2.a. bind tries label, badge, summary and caption in turn. It
 * throws with the resource name of the first id for which b_2.a returns null; otherwise it casts
 * the root and stores all four.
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

public final class ConstraintTitleBinding implements a_2 {
   @NonNull
   private final ConstraintLayout rootView;

   /**
    * Filled from the label id; likewise icon comes from badge and subtitle from summary, so the
    * field names do not match the layout ids.
    */
   @NonNull
   public final TextView title;

   @NonNull
   public final ImageView icon;

   @NonNull
   public final TextView subtitle;

   @NonNull
   public final TextView caption;

   private ConstraintTitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
       @NonNull ImageView icon, @NonNull TextView subtitle, @NonNull TextView caption) {
      this.rootView = rootView;
      this.title = title;
      this.icon = icon;
      this.subtitle = subtitle;
      this.caption = caption;
   }

   @NonNull
   public static ConstraintTitleBinding bind(@NonNull View rootView) {
      // A missing child breaks out with its id still set for the error below.
      int id;
      missingId: {
         id = ViewIdRes.label;
         TextView title = b_2.a(rootView, id);
         if (title == null) {
            break missingId;
         }

         id = ViewIdRes.badge;
         ImageView icon = b_2.a(rootView, id);
         if (icon == null) {
            break missingId;
         }

         id = ViewIdRes.summary;
         TextView subtitle = b_2.a(rootView, id);
         if (subtitle == null) {
            break missingId;
         }

         id = ViewIdRes.caption;
         TextView caption = b_2.a(rootView, id);
         if (caption == null) {
            break missingId;
         }

         // The root cast runs only after all four lookups returned non-null.
         return new ConstraintTitleBinding((ConstraintLayout) rootView, title, icon, subtitle,
             caption);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
