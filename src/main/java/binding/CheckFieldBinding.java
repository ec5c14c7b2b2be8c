/*
 * Wraps a view that is itself a CheckFieldView and exposes it both as the root and as checkField,
 * with no child lookups.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.zalmefen.designSystem.view.CheckFieldView;

import androidx.viewbinding.ViewBinding;

public final class CheckFieldBinding implements ViewBinding {
   @NonNull
   private final CheckFieldView rootView;

   /**
    * Same object as rootView, because bind passes the one cast view for both arguments.
    */
   @NonNull
   public final CheckFieldView checkField;

   private CheckFieldBinding(@NonNull CheckFieldView rootView, @NonNull CheckFieldView checkField) {
      this.rootView = rootView;
      this.checkField = checkField;
   }

   @Override
   @NonNull
   public CheckFieldView getRoot() {
      return rootView;
   }

   @NonNull
   public static CheckFieldBinding bind(@NonNull View rootView) {
      // This check raises a NullPointerException naming "rootView" despite the non-null
      // annotation; a root of any other type fails at the cast below with ClassCastException.
      if (rootView == null) {
         throw new NullPointerException("rootView");
      }

      CheckFieldView checkField = (CheckFieldView) rootView;
      return new CheckFieldBinding((CheckFieldView) rootView, checkField);
   }
}
