/*
 * Binds a ScrollView that wraps an EditText, a divider and a counter text. bind checks editText,
 * editDivider and counter in order and throws with the resource name of the first missing id.
 * Otherwise it casts the root to ScrollView and stores the three children.
 */
package binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import res.ViewIdRes;

public final class ScrollEditorBinding implements ViewBinding {
   @NonNull
   private final ScrollView rootView;

   @NonNull
   public final EditText editText;

   @NonNull
   public final View divider;

   @NonNull
   public final TextView counter;

   private ScrollEditorBinding(@NonNull ScrollView rootView, @NonNull EditText editText,
       @NonNull View divider, @NonNull TextView counter) {
      this.rootView = rootView;
      this.editText = editText;
      this.divider = divider;
      this.counter = counter;
   }

   @Override
   @NonNull
   public ScrollView getRoot() {
      return rootView;
   }

   @NonNull
   public static ScrollEditorBinding bind(@NonNull View rootView) {
      // A missing child breaks out with its id still set for the error below.
      int id;
      missingId: {
         id = ViewIdRes.editText;
         // A view under this id that is not an EditText fails on this assignment with
         // ClassCastException.
         EditText editText = ViewBindings.findChildViewById(rootView, id);
         if (editText == null) {
            break missingId;
         }

         id = ViewIdRes.editDivider;
         View divider = ViewBindings.findChildViewById(rootView, id);
         if (divider == null) {
            break missingId;
         }

         id = ViewIdRes.counter;
         TextView counter = ViewBindings.findChildViewById(rootView, id);
         if (counter == null) {
            break missingId;
         }

         // The root cast comes only after all three lookups succeeded.
         return new ScrollEditorBinding((ScrollView) rootView, editText, divider, counter);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
