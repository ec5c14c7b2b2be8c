package registrar;

/**
 * Represents a resource ID.
 *
 */
public final class DrawableResources {
    /**
     * Compile-time constant, so callers get this value inlined and must be recompiled if it
     * changes.
     */
    public static final int drawableResId = 2131231681;
}
