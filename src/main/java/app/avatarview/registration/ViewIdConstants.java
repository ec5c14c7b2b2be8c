package app.avatarview.registration;

public final class ViewIdConstants {
   /**
    * Reads R.id, so the value tracks whatever id the build gives this name.
    */
   public static final int firstId = R.id.ll_avatar;

   /**
    * Also taken from R.id rather than a literal.
    */
   public static final int secondId = R.id.rounded_view_1;
}
