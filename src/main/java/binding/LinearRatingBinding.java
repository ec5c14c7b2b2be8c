/*
 * Binds a LinearLayout rating block made of a title, a subtitle, a YoudoRatingBar and a count
 * text. bind looks up ratingTitle, ratingSubtitle, ratingBar and ratingCount in order and throws
 * with the resource name of the first one missing. When all four are found, it casts the root to
 * LinearLayout and returns the binding.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalmefen.designSystem.view.YoudoRatingBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import res.ViewIdRes;

public final class LinearRatingBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final TextView title;

   @NonNull
   public final TextView subtitle;

   @NonNull
   public final YoudoRatingBar ratingBar;

   @NonNull
   public final TextView count;

   private LinearRatingBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
       @NonNull TextView subtitle, @NonNull YoudoRatingBar ratingBar, @NonNull TextView count) {
      this.rootView = rootView;
      this.title = title;
      this.subtitle = subtitle;
      this.ratingBar = ratingBar;
      this.count = count;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static LinearRatingBinding bind(@NonNull View rootView) {
      // A missing child breaks out with its id still set for the error below.
      int id;
      missingId: {
         id = ViewIdRes.ratingTitle;
         TextView title = ViewBindings.findChildViewById(rootView, id);
         if (title == null) {
            break missingId;
         }

         id = ViewIdRes.ratingSubtitle;
         TextView subtitle = ViewBindings.findChildViewById(rootView, id);
         if (subtitle == null) {
            break missingId;
         }

         id = ViewIdRes.ratingBar;
         // If the view under this id is not a YoudoRatingBar, the generic assignment throws
         // ClassCastException rather than the missing-view error.
         YoudoRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
         if (ratingBar == null) {
            break missingId;
         }

         id = ViewIdRes.ratingCount;
         TextView count = ViewBindings.findChildViewById(rootView, id);
         if (count == null) {
            break missingId;
         }

         // The root is cast only after all four children are found, so a missing child is reported
         // before a wrong root type.
         return new LinearRatingBinding((LinearLayout) rootView, title, subtitle, ratingBar, count);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
