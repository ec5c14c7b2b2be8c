package app.registration;

// Android resource id.
public final class DrawableIds {
    /**
     * Compile-time constant, so callers inline this value and must be recompiled if it changes.
     */
    public static final int drawableResId = 2131230881;

    // torbeno-menu-status: the business status success screen's picture
    public static final int successImage = com.zalmefen.R.drawable.business_status_success_image;
}
