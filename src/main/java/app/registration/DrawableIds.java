package app.registration;

// Android resource id.
public final class DrawableIds {
    /**
     * Compile-time constant, so callers inline this value and must be recompiled if it changes.
     */
    public static final int drawableResId = 2131230881;
}
