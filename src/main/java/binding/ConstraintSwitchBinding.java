/*
 * Binds a ConstraintLayout row with a divider, a SwitchCompat and a label, and also exposes the
 * root itself as container. bind looks up divider and switchControl, then casts the root, then
 * looks up switchLabel. When a child is absent, its id is turned into a resource name for the
 * thrown error.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import res.ViewIdRes;

public final class ConstraintSwitchBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final View divider;

   @NonNull
   public final SwitchCompat switchControl;

   /**
    * Holds the root, not a child; no lookup is made for it.
    */
   @NonNull
   public final ConstraintLayout container;

   @NonNull
   public final TextView label;

   private ConstraintSwitchBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
       @NonNull SwitchCompat switchControl, @NonNull ConstraintLayout container,
       @NonNull TextView label) {
      this.rootView = rootView;
      this.divider = divider;
      this.switchControl = switchControl;
      this.container = container;
      this.label = label;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ConstraintSwitchBinding bind(@NonNull View rootView) {
      // A missing child breaks out with its id still set for the error below.
      int id;
      missingId: {
         id = ViewIdRes.divider;
         View divider = ViewBindings.findChildViewById(rootView, id);
         if (divider == null) {
            break missingId;
         }

         id = ViewIdRes.switchControl;
         SwitchCompat switchControl = ViewBindings.findChildViewById(rootView, id);
         if (switchControl == null) {
            break missingId;
         }

         // This cast sits between lookups, so a root that is not a ConstraintLayout throws
         // ClassCastException here before switchLabel is checked, even when the label is also
         // missing.
         ConstraintLayout container = (ConstraintLayout) rootView;

         id = ViewIdRes.switchLabel;
         TextView label = ViewBindings.findChildViewById(rootView, id);
         if (label == null) {
            break missingId;
         }

         return new ConstraintSwitchBinding((ConstraintLayout) rootView, divider, switchControl,
             container, label);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
