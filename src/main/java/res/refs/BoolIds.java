/*
 * Two int literal ids, compile-time constants inlined into every reader.
 */
package res.refs;

/**
 * Resource ids.
 */
public final class BoolIds {

    public static final int ID_BOOL_FIRST = 2131099724;

    public static final int ID_BOOL_SECOND = 2131099725;
}
