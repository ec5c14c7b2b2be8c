/*
 * One int literal id, a compile-time constant inlined into its readers.
 */
package res.refs;

/**
 * Resource id.
 */
public final class AnimatorIds {
    public static final int ID_ANIMATOR = 2132017507;
}
