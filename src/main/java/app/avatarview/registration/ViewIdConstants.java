package app.avatarview.registration;

import com.zalmefen.R;

public final class ViewIdConstants {
   /**
    * Reads R.id, so the value tracks whatever id the build gives this name.
    */
   public static final int firstId = R.id.ll_avatar;

   /**
    * Also taken from R.id rather than a literal.
    */
   public static final int secondId = R.id.rounded_view_1;

   /** The viewer's views that ImageViewerBinding looks up. */
   public static final int photoView = R.id.photoView;

   public static final int toolbar = R.id.toolbar;
}
