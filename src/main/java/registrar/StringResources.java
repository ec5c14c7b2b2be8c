package registrar;

/**
 * Represents a resource ID.
 *
 */
public final class StringResources {
    /**
     * Compile-time constant, so callers get this value inlined and must be recompiled if it
     * changes.
     */
    public static final int stringResId = 2131689487;
}
