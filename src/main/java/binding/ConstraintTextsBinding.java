/*
 * Binds a ConstraintLayout that holds three texts and an icon, found by id. bind looks up heading,
 * label, icon and caption in that order, and id keeps the first one not found so the error names
 * it. When all four exist, it casts the root and fills the binding. The fields are positional:
 * firstText is heading, secondText is label and thirdText is caption.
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

public final class ConstraintTextsBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final TextView firstText;

   @NonNull
   public final TextView secondText;

   @NonNull
   public final ImageView icon;

   @NonNull
   public final TextView thirdText;

   private ConstraintTextsBinding(@NonNull ConstraintLayout rootView,
       @NonNull TextView firstText, @NonNull TextView secondText, @NonNull ImageView icon,
       @NonNull TextView thirdText) {
      this.rootView = rootView;
      this.firstText = firstText;
      this.secondText = secondText;
      this.icon = icon;
      this.thirdText = thirdText;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ConstraintTextsBinding bind(@NonNull View rootView) {
      // A missing child breaks out with its id still set for the error below.
      int id;
      missingId: {
         id = ViewIdRes.heading;
         TextView firstText = ViewBindings.findChildViewById(rootView, id);
         if (firstText == null) {
            break missingId;
         }

         id = ViewIdRes.label;
         TextView secondText = ViewBindings.findChildViewById(rootView, id);
         if (secondText == null) {
            break missingId;
         }

         id = ViewIdRes.icon;
         ImageView icon = ViewBindings.findChildViewById(rootView, id);
         if (icon == null) {
            break missingId;
         }

         id = ViewIdRes.caption;
         TextView thirdText = ViewBindings.findChildViewById(rootView, id);
         if (thirdText == null) {
            break missingId;
         }

         // The root is cast only here, after every lookup succeeded, so a missing child is always
         // reported before a wrong root type.
         return new ConstraintTextsBinding((ConstraintLayout) rootView, firstText, secondText,
             icon, thirdText);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
